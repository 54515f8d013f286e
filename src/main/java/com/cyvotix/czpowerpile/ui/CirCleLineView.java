/*
 * Timeline marker for one row of a vertical list: a filled circle in the middle of the view, a
 * line from the top edge down to the circle and a line from the circle down to the bottom edge.
 * The first row hides the upper line and the last row the lower one, so the rows join into one
 * continuous timeline.
 */
package com.cyvotix.czpowerpile.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.cyvotix.czpowerpile.R;
import com.cyvotix.czpowerpile.util.DensityUtils;

public class CirCleLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private boolean upLineShow = true;
    private boolean downLineShow = true;

    public CirCleLineView(Context context) {
        this(context, null);
    }

    public CirCleLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirCleLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(context.getResources().getColor(R.color.layout_color_main));
        paint.setStrokeWidth(DensityUtils.dp2px(context, 1));
        radius = DensityUtils.dp2px(context, 4);
    }

    /**
     * 是否显示圆点上方的连线
     */
    public void setUpLineShow(boolean show) {
        upLineShow = show;
        invalidate();
    }

    /**
     * 是否显示圆点下方的连线
     */
    public void setDownLineShow(boolean show) {
        downLineShow = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        if (upLineShow) {
            canvas.drawLine(cx, 0, cx, cy - radius, paint);
        }
        if (downLineShow) {
            canvas.drawLine(cx, cy + radius, cx, getHeight(), paint);
        }
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
