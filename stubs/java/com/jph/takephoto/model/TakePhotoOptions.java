/*
 * Stand-in for TakePhoto's TakePhotoOptions: withOwnGallery, correctImage; Builder's field options
 * is the options being built.
 */
package com.jph.takephoto.model;

import java.io.Serializable;

public class TakePhotoOptions implements Serializable {

    public boolean withOwnGallery;
    public boolean correctImage;

    public static class Builder {
        public final TakePhotoOptions options = new TakePhotoOptions();
    }
}
