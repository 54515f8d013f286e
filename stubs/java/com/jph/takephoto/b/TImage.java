/*
 * Stand-in for TakePhoto's TImage (the app never names its type): a = originalPath (the cropped
 * image), b = compressPath (the compressed copy; null without compression).
 */
package com.jph.takephoto.b;

public class TImage {

    public final String a;
    public String b;

    public TImage(String originalPath) {
        a = originalPath;
    }
}
