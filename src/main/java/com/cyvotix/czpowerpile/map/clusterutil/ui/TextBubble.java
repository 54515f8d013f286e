/*
 * Inflates the text_bubble layout once and keeps references to its root, to the RotationLayout
 * expected as its first child, and to the text view inside it. The dark bubble text style is
 * applied during construction, and setTextAppearance can change it later.
 */
package com.cyvotix.czpowerpile.map.clusterutil.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvotix.czpowerpile.R;

/**
 * 文字气泡视图的帮助类
 */
public final class TextBubble {
    public final Context context;
    public ViewGroup layout;
    public RotationLayout rotationLayout;
    public View contentView;
    public TextView textView;
    private float anchorX = 0.5f;
    private float anchorY = 1.0f;
    public int zIndex;

    public TextBubble(Context context) {
        this.context = context;
        layout = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.text_bubble, null);
        // The cast requires the layout's first child to be a RotationLayout; any other view throws
        // ClassCastException.
        rotationLayout = (RotationLayout) layout.getChildAt(0);
        // contentView and textView point to the same view object.
        contentView = textView = rotationLayout.findViewById(R.id.text);
        setTextAppearance(this.context, R.style.Bubble_TextAppearance_Dark);
    }

    public final void setTextAppearance(Context context, int resid) {
        // Skips styling when findViewById found no view with the text id.
        if (textView != null) {
            textView.setTextAppearance(context, resid);
        }
    }
}
