/*
 * Image that acts as a check box: changeStatusToChecked shows the checked image and
 * changeStatustoNormal the empty box. The owner keeps the checked state itself and only tells
 * the view which image to show.
 */
package com.cyvotix.czpowerpile.ui.imageview;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.cyvotix.czpowerpile.R;

public class CheckboxImageView extends AppCompatImageView {

    public CheckboxImageView(Context context) {
        super(context);
    }

    public CheckboxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckboxImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 显示选中的图片
     */
    public void changeStatusToChecked() {
        setImageResource(R.mipmap.ic_checkbox_checked);
    }

    /**
     * 显示未选中的图片
     */
    public void changeStatustoNormal() {
        setImageResource(R.mipmap.ic_checkbox_normal);
    }
}
