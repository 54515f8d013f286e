/*
 * NestedScrollView whose descendants tagged "sticky" (android:tag="sticky") stay pinned to the
 * top edge once the page scrolls past them, like a tab bar that stays in view above a long list.
 * The pinned view is drawn over the content at the top edge; the next sticky view pushes it up as
 * it arrives. Touches on the pinned copy are passed on to the real view, so its tabs and buttons
 * keep working.
 */
package com.cyvotix.czpowerpile.ui.scrolloview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class StickyScrollView extends NestedScrollView {

    private static final String STICKY_TAG = "sticky";

    /**
     * Sticky views in layout order, rebuilt on every layout.
     */
    private final List<View> stickyViews = new ArrayList<>();
    private View currentSticky;
    /** 当前吸顶 View 被下一个吸顶 View 顶上去的距离(<=0) */
    private int stickyOffset;
    /**
     * Decided on ACTION_DOWN and kept for the whole gesture, so move and up events go to the same
     * target as the down.
     */
    private boolean redirectTouch;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Rebuilt on each layout so views that were added, removed or re-tagged are picked up, and
        // the pinned view is rechecked.
        stickyViews.clear();
        if (getChildCount() > 0) {
            findStickyViews(getChildAt(0));
        }
        updateSticky();
    }

    private void findStickyViews(View view) {
        // A tagged view's children are not searched, so a sticky view nested inside another sticky
        // view is not found.
        if (STICKY_TAG.equals(view.getTag())) {
            stickyViews.add(view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    /**
     * View 顶部相对滚动内容顶部的位置
     */
    private int topInContent(View view) {
        // Adds each ancestor's top until this scroll view is reached, giving the view's position
        // in the scrolled content.
        int top = view.getTop();
        View parent = (View) view.getParent();
        while (parent != null && parent != this) {
            top += parent.getTop();
            parent = (View) parent.getParent();
        }
        return top;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky();
    }

    private void updateSticky() {
        View sticky = null;
        View next = null;
        int scrollY = getScrollY();
        for (View view : stickyViews) {
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            int top = topInContent(view);
            // Among visible views at or above the scroll position, the lowest one sticks; among
            // those below it, the highest one is next.
            if (top <= scrollY) {
                if (sticky == null || top > topInContent(sticky)) {
                    sticky = view;
                }
            } else if (next == null || top < topInContent(next)) {
                next = view;
            }
        }
        currentSticky = sticky;
        stickyOffset = 0;
        if (sticky != null && next != null) {
            // With next at content y 900, scrollY 850 and a sticky height of 100, the offset is
            // 900-850-100 = -50, so the pinned view moves up 50 and sits just above next. Once
            // next is 100 or more below the top edge, the offset stays 0.
            stickyOffset = Math.min(0, topInContent(next) - scrollY - sticky.getHeight());
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (currentSticky != null) {
            canvas.save();
            // The canvas is in content coordinates, so adding getScrollY puts the copy at the
            // visible top edge. Clipping to the view's size keeps the copy within its own bounds.
            canvas.translate(leftInContent(currentSticky), getScrollY() + stickyOffset);
            canvas.clipRect(0, 0, currentSticky.getWidth(), currentSticky.getHeight());
            currentSticky.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * View 左边相对滚动内容左边的位置
     */
    private int leftInContent(View view) {
        int left = view.getLeft();
        View parent = (View) view.getParent();
        while (parent != null && parent != this) {
            left += parent.getLeft();
            parent = (View) parent.getParent();
        }
        return left;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Only a down inside the visible part of the pinned copy (its height reduced by the
            // push-up offset) is redirected.
            redirectTouch = currentSticky != null
                    && ev.getY() <= currentSticky.getHeight() + stickyOffset;
        }
        if (redirectTouch && currentSticky != null) {
            // 把落在吸顶副本上的触摸移到真实 View 所在的位置
            float dy = topInContent(currentSticky) - getScrollY() - stickyOffset;
            ev.offsetLocation(0, dy);
            boolean handled = super.dispatchTouchEvent(ev);
            // The offset is undone so the caller's event object is left as it was received.
            ev.offsetLocation(0, -dy);
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                // The gesture is over, so the next down decides again.
                redirectTouch = false;
            }
            return handled;
        }
        return super.dispatchTouchEvent(ev);
    }
}
