/*
 * A NestedScrollView that stretches a header view when the user drags down while already at the
 * top, then springs it back on release. onFinishInflate picks the first child of the content
 * ViewGroup as the zoom view unless one was already set. onTouchEvent records that view's measured
 * size on the first usable touch, maps MOVE distance to a taller height through setZoom, and calls
 * replyView on UP to animate back. A drag that reaches defaultMaxValue makes the release report
 * onScrollMax to the listener.
 */
package com.cyvotix.czpowerpile.ui.scrolloview;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class ImageScrollView extends NestedScrollView {
    private float y = 0.0f;                  //触屏Y轴位置
    private View zoomView;                        //要缩放的控件
    private int zoomViewWidth = 0;               //控件的初始宽度
    private int zoomViewHeight = 0;            //控件的初始高度
    private boolean mScaling = false;         //默认为不放大
    /**
     * Scaled drag distance at which a drag counts as maximal; setMaxValue ignores values of zero
     * or less and keeps the current one.
     */
    private int defaultMaxValue = 150;
    /**
     * Set during a drag once the threshold is reached, then consumed and cleared by replyView on
     * release.
     */
    private boolean maxScollFlag;

    /**
     * Fraction of finger travel turned into growth; a 400px drag with 0.25 gives a distance of
     * 100.
     */
    private float mScaleRatio = 0.25f;    //图片放大系数
    /**
     * Upper bound on the growth factor; setZoom ignores any distance that would exceed it.
     */
    private float mScaleTimes = 2f;
    /**
     * Milliseconds of spring-back animation per pixel of distance.
     */
    private float mReplyRatio = 0.5f;      //图片复原系数

    private float mLastInterceptX, mLastInterceptY;
    private OnScrollListener mScrollListener;

    public interface OnScrollListener {
        void onScrollMax();
    }

    public ImageScrollView(Context context) {
        super(context);
    }

    public ImageScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxValue(int maxValue) {
        this.defaultMaxValue = maxValue > 0 ? maxValue : defaultMaxValue;
    }

    public void setZoomView(View zoomView) {
        this.zoomView = zoomView;
    }

    public void setmScaleRatio(float mScaleRatio) {
        this.mScaleRatio = mScaleRatio;
    }

    public void setmScaleTimes(int mScaleTimes) {
        this.mScaleTimes = mScaleTimes;
    }

    public void setmReplyRatio(float mReplyRatio) {
        this.mReplyRatio = mReplyRatio;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        if (getChildAt(0) != null && getChildAt(0) instanceof ViewGroup) {
            if (zoomView == null) {
                ViewGroup group = (ViewGroup) getChildAt(0);
                if (group.getChildCount() > 0) {
                    zoomView = group.getChildAt(0);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Measured sizes are zero before layout, so the baseline size is captured lazily and kept
        // once both values are positive.
        if (zoomView != null && (zoomViewWidth <= 0 || zoomViewHeight <= 0)) {
            zoomViewWidth = zoomView.getMeasuredWidth();
            zoomViewHeight = zoomView.getMeasuredHeight();
        }

        if (zoomView != null && zoomViewWidth > 0 && zoomViewHeight > 0) {

            switch (event.getAction()) {

                case MotionEvent.ACTION_UP:
                    mScaling = false;
                    replyView();
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (!mScaling) {
                        // Until stretching begins, the start point y is re-read on every move
                        // while at the top, so distance counts only from where the top was
                        // reached.
                        if (getScrollY() == 0) {
                            y = event.getY(); // 滚动条已到滚动到头点击位置
                        } else {
                            break; // 滚动条仍可下滚
                        }
                    }

                    int distance = (int) ((event.getY() - y) * mScaleRatio); // 滚动距离
                    // An upward drag leaves the switch and falls through to normal scrolling.
                    if (distance < 0) {
                        break; // 当拉伸距离为负数时，不做放大操作
                    }

                    if (distance >= defaultMaxValue) {
                        maxScollFlag = true;
                    }

                    mScaling = true;
                    setZoom(distance);
                    // The move is consumed so the scroll view does not also scroll while the
                    // header stretches.
                    return true;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * 通过设置LayoutParams放大
     */
    private void setZoom(float distance) {
        // Example: width 300 and distance 100 give 1.33; with the default cap of 2, any distance
        // over 300 leaves the last applied size in place.
        float scaleNum = (float) ((zoomViewWidth + distance) / (zoomViewWidth * 1.0));
        if (scaleNum > mScaleTimes) {// 最多放大到原来的m倍
            return;
        }
        ViewGroup.LayoutParams params = zoomView.getLayoutParams();
        // Width stays at its original value and only the height grows by the same ratio, so a
        // 200px height becomes 266.
        params.width = zoomViewWidth;
        params.height = (int) (zoomViewHeight * ((zoomViewWidth + distance) / zoomViewWidth));
        ((MarginLayoutParams) params).setMargins(-(params.width - zoomViewWidth) / 2, 0, 0, 0);// 设置缩放控件居中
        zoomView.setLayoutParams(params);
    }

    /**
     * 回弹动画
     */
    private void replyView() {
        // onScrollMax fires at most once per gesture, because the flag is cleared right after
        // reporting.
        if (maxScollFlag) {
            if (mScrollListener != null) {
                mScrollListener.onScrollMax();
            }
            maxScollFlag = false;
        }

        // The animator runs from this distance down to 0, calling setZoom on each frame; its
        // duration is distance times mReplyRatio milliseconds.
        final float distance = (zoomView.getMeasuredHeight() - zoomViewHeight) * (float) zoomViewWidth / zoomViewHeight;
        // 设置动画
        ValueAnimator anim = ObjectAnimator.ofFloat(distance, 0.0F).setDuration((long) (distance * mReplyRatio));
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                setZoom((Float) animation.getAnimatedValue());
            }
        });
        anim.start();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        boolean intercepted = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Compares movement since the last event that was not intercepted; mostly vertical
                // moves are taken from children, while horizontal ones still reach them.
                if (Math.abs(y - mLastInterceptY) > Math.abs(x - mLastInterceptX)) {//判断上下滚动条滑动
                    intercepted = true;
                } else {
                    intercepted = false;
                }
                break;
        }
        if (intercepted) {
            return true;
        }
        mLastInterceptX = x;
        mLastInterceptY = y;
        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollListener(OnScrollListener scrollListener) {
        mScrollListener = scrollListener;
    }

}
