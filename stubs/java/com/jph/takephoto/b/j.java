/*
 * Stand-in for TakePhoto's TResult, under its obfuscated names: the image taken (b).
 */
package com.jph.takephoto.b;

public class j {

    public final TImage b;

    public j(TImage image) {
        b = image;
    }
}
