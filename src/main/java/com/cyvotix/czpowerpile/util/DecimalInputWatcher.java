/*
 * Keeps an EditText to at most 21 characters and at most two digits after the first decimal point.
 * When either limit is broken, it deletes the character just before the cursor.
 */
package com.cyvotix.czpowerpile.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class DecimalInputWatcher implements TextWatcher {

    private EditText editText;

    public DecimalInputWatcher(EditText editText){
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        EditText editText = this.editText;
        String content = s.toString();
        int length = 21;
        int index = content.indexOf(".");
        int selectionStart = editText.getSelectionStart();
        if(content.length() > length){
            // For normal typing, the character before the cursor is the one just entered. Deleting
            // it fires this watcher again on the shorter text.
            s.delete(selectionStart-1, selectionStart);
            return;
        }
        // With no decimal point there is no fraction to limit.
        if (index < 0) {
            if (content.length() > length) {
                s.delete(selectionStart-1, selectionStart);
                return;
            }
            return;
        }
        // Counts the digits after the first point. For "12.345", index 2 and length 6 give dis =
        // 3, which is above 2, so the last typed digit is removed.
        int dis = content.length() - index - 1;

        if(dis > 2){
           s.delete(selectionStart-1, selectionStart);
           return;
        }
    }
}
