/*
 * Keeps a button enabled only while every given text field holds non-blank text. bind checks the
 * fields once to set the starting state. It then attaches a listener to each field that repeats
 * the check after every edit, switching the button between the enabled and disabled colors.
 */
package com.cyvotix.czpowerpile.util;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public final class InputButtonWatcher {

    TextView button;
    int disabledColor;
    int enabledColor;
    private EditText[] inputs;

    public InputButtonWatcher(EditText[] inputs, TextView button) {
        bind(inputs, button);
    }

    /**
     * Each call replaces the fields and the button that all listeners use. Listeners added by an
     * earlier bind stay on their old fields, and they then check the new set.
     */
    public final void bind(EditText[] inputs, TextView button) {
        this.inputs = inputs;
        this.button = button;
        enabledColor = Color.WHITE;
        disabledColor = 0x7fffffff;

        if (allInputsFilled()) {
            this.button.setEnabled(true);
            this.button.setTextColor(enabledColor);
        } else {
            this.button.setEnabled(false);
            this.button.setTextColor(disabledColor);
        }

        for (EditText input : inputs) {
            input.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    if (allInputsFilled()) {
                        InputButtonWatcher.this.button.setEnabled(true);
                        InputButtonWatcher.this.button.setTextColor(enabledColor);
                    } else {
                        InputButtonWatcher.this.button.setEnabled(false);
                        InputButtonWatcher.this.button.setTextColor(disabledColor);
                    }
                }
            });
        }
    }

    /**
     * Each field is trimmed before the emptiness check, so a field holding only spaces counts as
     * empty; an empty array yields true.
     */
    final boolean allInputsFilled() {
        for (EditText input : inputs) {
            if (TextUtils.isEmpty(input.getText().toString().trim())) {
                return false;
            }
        }
        return true;
    }
}
