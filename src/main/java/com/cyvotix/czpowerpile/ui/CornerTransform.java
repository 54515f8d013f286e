/*
 * Glide transformation that crops an image to the target size (centre crop) and rounds its
 * corners with the given radius in pixels. setExceptCorner keeps chosen corners square, for
 * example the bottom two of a card image that sits on top of the card's text.
 */
package com.cyvotix.czpowerpile.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CornerTransform extends BitmapTransformation {
    /**
     * Fixed identity of this transformation for hashCode and the disk cache key, so cached results
     * of other transformations do not match.
     */
    private static final String ID = "com.cyvotix.czpowerpile.ui.CornerTransform";

    private final float radius;
    /**
     * Part of equals, hashCode and the cache key, so they should be set before Glide uses this
     * instance.
     */
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    /**
     * @param context 上下文
     * @param radius  圆角半径(px)
     */
    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /**
     * 设置不做圆角的角，true 表示该角保持直角
     */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // After centre crop the bitmap is exactly outWidth by outHeight, so the rounding is done
        // at the final size.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The paint fills every shape with the cropped image, so shapes drawn later paint image
        // pixels, not a flat colour.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // 不需要圆角的角用直角方块盖住
        if (exceptLeftTop) {
            // Redrawing a radius-sized square over a corner with the same image paint fills back
            // the part the round rect cut off.
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            // Example: a 300 by 200 image with radius 20 refills x 280 to 300 and y 180 to 200.
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerTransform)) {
            return false;
        }
        CornerTransform other = (CornerTransform) o;
        // Two instances are equal only with the same radius and the same four flags, so Glide
        // reuses results only between matching settings.
        return radius == other.radius
                && exceptLeftTop == other.exceptLeftTop && exceptRightTop == other.exceptRightTop
                && exceptLeftBottom == other.exceptLeftBottom && exceptRightBottom == other.exceptRightBottom;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 16 + cornerBits();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Eight bytes: the radius as a four-byte float, then the corner mask as a four-byte int.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(cornerBits()).array());
    }

    private int cornerBits() {
        // One bit per square corner: left-top 1, right-top 2, left-bottom 4, right-bottom 8;
        // keeping both bottom corners square gives 12.
        return (exceptLeftTop ? 1 : 0) | (exceptRightTop ? 2 : 0)
                | (exceptLeftBottom ? 4 : 0) | (exceptRightBottom ? 8 : 0);
    }
}
