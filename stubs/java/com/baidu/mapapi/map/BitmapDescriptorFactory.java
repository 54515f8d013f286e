/*
 * Stand-in for the Baidu Map SDK's BitmapDescriptorFactory: turns a view, a bitmap or a drawable
 * resource into the bitmap of an overlay icon.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.mapapi.SDKInitializer;

public final class BitmapDescriptorFactory {

    private BitmapDescriptorFactory() {
    }

    /** Measures and lays the view out at its own size and draws it into a bitmap. */
    public static BitmapDescriptor fromView(View view) {
        if (view == null) {
            return null;
        }
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDescriptor(bitmap);
    }

    /** Needs SDKInitializer.initialize(context) first, as the real one does. */
    public static BitmapDescriptor fromResource(int resourceId) {
        if (SDKInitializer.getContext() == null) {
            return null;
        }
        return fromBitmap(BitmapFactory.decodeResource(SDKInitializer.getContext().getResources(), resourceId));
    }
}
