/*
 * Stand-in for TakePhoto's TResult: the image taken (image).
 */
package com.jph.takephoto.model;

public class TResult {

    public final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }
}
