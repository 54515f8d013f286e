/*
 * Stand-in for TakePhoto's CompressConfig, under its obfuscated names: a = maxPixel (longest side
 * in pixels, default 1200), b = maxSize (bytes, default 100 KB); a_3 is its Builder, whose field
 * a is the config being built.
 */
package com.jph.takephoto.a;

import java.io.Serializable;

public class a_2 implements Serializable {

    public int a = 1200;
    public int b = 100 * 1024;

    public static class a_3 {
        public final a_2 a = new a_2();
    }
}
