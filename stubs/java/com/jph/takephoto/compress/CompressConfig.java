/*
 * Stand-in for TakePhoto's CompressConfig: maxPixel (longest side in pixels, default 1200),
 * maxSize (bytes, default 100 KB); Builder's field config is the config being built.
 */
package com.jph.takephoto.compress;

import java.io.Serializable;

public class CompressConfig implements Serializable {

    public int maxPixel = 1200;
    public int maxSize = 100 * 1024;

    public static class Builder {
        public final CompressConfig config = new CompressConfig();
    }
}
