/*
 * Stand-in for TakePhoto's TakePhotoOptions, under its obfuscated names: a = withOwnGallery,
 * b = correctImage; a_2 is its Builder, whose field a is the options being built.
 */
package com.jph.takephoto.b;

import java.io.Serializable;

public class k implements Serializable {

    public boolean a;
    public boolean b;

    public static class a_2 {
        public final k a = new k();
    }
}
