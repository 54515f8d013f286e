/*
 * Decodes bitmaps from bytes, files or resources and turns OutOfMemoryError into a null result, so
 * callers treat running out of memory like a failed decode. It also crops a rectangle in place to
 * a square centred on the original.
 */
package com.baidu.navisdk.util.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.baidu.navisdk.util.jar.JarUtils;

public class BitmapUtils {

    public static Bitmap decodeFromBytes(byte[] data) {
        try {
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public static Bitmap decodeFromFile(String path) {
        try {
            return BitmapFactory.decodeFile(path);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    public static Bitmap decodeFromResource(int resId) {
        try {
            return BitmapFactory.decodeResource(JarUtils.getResources(), resId);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * Changes the given Rect and returns it. For example, (0,0,100,60) gives w 100, h 60 and min
     * 60, so widthOffset is 20 and the result is left 20, right 80, which is 60 by 60. When the
     * width is the shorter side, widthOffset is 0 and only top and bottom move.
     */
    public static Rect toCenteredSquare(Rect oldR) {
        int w = oldR.right - oldR.left;
        int h = oldR.bottom - oldR.top;
        int min = Math.min(w, h);
        int widthOffset = (w - min) / 2;
        int heightOffset = (h - min) / 2;

        if (widthOffset == 0) {
            oldR.top = oldR.top + heightOffset;
            oldR.bottom = oldR.bottom - heightOffset;
        } else {
            oldR.left = oldR.left + widthOffset;
            oldR.right = oldR.right - widthOffset;
        }

        return oldR;
    }
}
