/*
 * Stand-in for TakePhoto's CropOptions: withOwnCrop, aspectX, aspectY; Builder's field options is
 * the options being built.
 */
package com.jph.takephoto.model;

import java.io.Serializable;

public class CropOptions implements Serializable {

    public boolean withOwnCrop;
    public int aspectX;
    public int aspectY;

    public static class Builder {
        public final CropOptions options = new CropOptions();
    }
}
