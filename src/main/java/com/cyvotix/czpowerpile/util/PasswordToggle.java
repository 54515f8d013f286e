/*
 * Turns an ImageView into a show/hide switch for a password EditText. Each tap flips the text
 * between plain and masked and swaps the icon to match. The current state is kept in one flag.
 */
package com.cyvotix.czpowerpile.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cyvotix.czpowerpile.R;

/**
 * 切换密码输入框
 */
public final class PasswordToggle {

    /**
     * True while the text is masked, so the first tap reveals it. The constructor sets no starting
     * icon or transformation, so the layout must start masked for the flag to match.
     */
    boolean visible = true;

    public PasswordToggle(final EditText editText, final ImageView imageView){
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(visible){
                    imageView.setImageResource(R.mipmap.ic_pwd_show);
                    editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Changing the transformation method moves the cursor, so it is put back at
                    // the end of the text.
                    editText.setSelection(editText.getText().length());
                    visible = false;
                }else{
                    imageView.setImageResource(R.mipmap.ic_pwd_hide);
                    editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    editText.setSelection(editText.getText().length());
                    visible = true;
                }
            }
        });
    }

}
