/*
 * Stand-in for TakePhoto's CropOptions, under its obfuscated names: a = withOwnCrop, b = aspectX,
 * c = aspectY; a_3 is its Builder, whose field a is the options being built.
 */
package com.jph.takephoto.b;

import java.io.Serializable;

public class a_2 implements Serializable {

    public boolean a;
    public int b;
    public int c;

    public static class a_3 {
        public final a_2 a = new a_2();
    }
}
