/*
 * TextView that measures as a square with the side of its larger measured dimension and shifts its
 * drawing by half the added space so the content stays centred. onMeasure records the offsets and
 * draw uses them, so draw relies on the most recent measure pass.
 */
package com.cyvotix.czpowerpile.map.clusterutil.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 对于TextView的拓展，偏移，刚好用作自定义标记
 * @description 正方形标记
 */
@SuppressLint("AppCompatCustomView")
public class SquareTextView extends TextView {
    // 偏移
    private int offsetX = 0;
    /**
     * Together with offsetX, holds the extra pixels added to the shorter axis by the last
     * onMeasure; one of the two is always zero.
     */
    private int offsetY = 0;

    public SquareTextView(Context context) {
        super(context);
    }

    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 修改大小，使之成为正方形
     * @param widthMeasureSpec int 当前的适中的宽度
     * @param heightMeasureSpec int 当前的适中的高度
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 使用父类修改，避免大小问题
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // 根据计算，两者取大的那个修改为正方形，小的根据偏移量补齐
        int size = Math.max(width, height);
        // For example, 80x50 gives size 80 and offsetY 30, so drawing shifts 15 px down; equal
        // sides leave both offsets at zero.
        if (width > height) {
            offsetX = 0;
            offsetY = width - height;
        } else {
            offsetX = height - width;
            offsetY = 0;
        }
        // 重新设置标记的大小，所有的,修改为正方形
        setMeasuredDimension(size, size);
    }

    /**
     * 正方形TextView显示
     * @param canvas 画布
     */
    @Override
    public void draw(Canvas canvas) {
        // Integer division drops the odd pixel, so a difference of 31 shifts the drawing by 15.
        canvas.translate(offsetX / 2, offsetY / 2);
        super.draw(canvas);
    }
}
