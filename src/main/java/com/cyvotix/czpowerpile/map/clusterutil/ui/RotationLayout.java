/*
 * Container at the root of the text bubble layout (text_bubble); TextBubble finds its text view
 * inside it. It lays out and draws its content like a FrameLayout.
 */
package com.cyvotix.czpowerpile.map.clusterutil.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RotationLayout extends FrameLayout {

    public RotationLayout(Context context) {
        super(context);
    }

    public RotationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
