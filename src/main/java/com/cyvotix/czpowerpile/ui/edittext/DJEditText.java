/*
 * Account input box of the login screen. It is an auto-complete edit text: typing filters the
 * saved accounts of the adapter and shows them in a drop-down under the box; picking one fills
 * the box.
 */
package com.cyvotix.czpowerpile.ui.edittext;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

public class DJEditText extends AppCompatAutoCompleteTextView {

    public DJEditText(Context context) {
        super(context);
    }

    public DJEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DJEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
