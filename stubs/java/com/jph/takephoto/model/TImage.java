/*
 * Stand-in for TakePhoto's TImage (the app never names its type): originalPath (the cropped
 * image), compressPath (the compressed copy; null without compression).
 */
package com.jph.takephoto.model;

public class TImage {

    public final String originalPath;
    public String compressPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }
}
