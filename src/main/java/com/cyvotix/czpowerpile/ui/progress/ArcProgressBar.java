/*
 * Charging progress dial: a 270-degree arc open at the bottom, a faint full-length track under a
 * bright arc whose length follows the progress (0-100), and the percentage written in the centre.
 * The dial keeps itself square inside the view and scales with its size.
 */
package com.cyvotix.czpowerpile.ui.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgressBar extends View {

    /**
     * Angles run clockwise from the right, so starting at 135 degrees (lower left) and sweeping
     * 270 ends at 45 degrees (lower right), leaving the bottom quarter open.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        // The track is white at alpha 0x4D (77 of 255, about 30%), so the opaque progress arc
        // stands out over it.
        trackPaint.setColor(Color.argb(0x4D, 0xFF, 0xFF, 0xFF));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 设置进度
     *
     * @param progress 0~100，超出范围按边界值处理
     */
    public void setProgress(int progress) {
        // Clamped so the sweep never passes the track: 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Padding as large as the view leaves no square to draw in, so nothing is drawn.
        if (size <= 0) {
            return;
        }
        // The stroke is a sixteenth of the square's side, and the radius is cut by half a stroke
        // so the stroke's outer edge just touches the square; for example, size 320 gives stroke
        // 20 and radius (320-20)/2 = 150.
        float stroke = size / 16;
        trackPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeWidth(stroke);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - stroke) / 2;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // At 0 the progress arc is skipped. Otherwise its sweep is 270 * progress / 100, so 50
        // gives 135 degrees.
        if (progress > 0) {
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, progressPaint);
        }

        textPaint.setTextSize(size / 5);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Text size is a fifth of the side; shifting the baseline by half of ascent+descent
        // centres the digits vertically on cy.
        canvas.drawText(progress + "%", cx, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
