/*
 * Scroll wheel for picking one entry of a list of strings (setDisplayedValues with a value range
 * of 0..length-1). It is the platform NumberPicker with two additions: a hint text drawn to the
 * right of the selected row (a unit such as "小时"), and a change listener that receives this
 * view.
 */
package com.cyvotix.czpowerpile.ui.pickerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

public class NumberPickerView extends NumberPicker {

    private final Paint hintPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String hintText;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hintPaint.setColor(Color.GRAY);
        hintPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        hintPaint.setTextAlign(Paint.Align.LEFT);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /**
     * 设置显示在选中项右侧的提示文字(如单位)
     */
    public void setHintText(String hintText) {
        this.hintText = hintText;
        invalidate();
    }

    /**
     * 设置选中项变化的监听
     */
    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(listener == null ? null : new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberPickerView.this, oldVal, newVal);
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!TextUtils.isEmpty(hintText)) {
            float x = getWidth() * 3 / 4f;
            Paint.FontMetrics fm = hintPaint.getFontMetrics();
            float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
            canvas.drawText(hintText, x, y, hintPaint);
        }
    }

    /**
     * 选中项变化的监听
     */
    public interface OnValueChangeListener {
        /**
         * @param picker 滚轮
         * @param oldVal 原来选中项的序号
         * @param newVal 新选中项的序号
         */
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }
}
