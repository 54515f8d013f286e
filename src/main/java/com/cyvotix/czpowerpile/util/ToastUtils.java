/*
 * Shows short or long toasts through one shared Toast. It is created from the application context
 * on first use and later reused with new text and a new duration, so each call updates that single
 * toast instead of making another.
 */
package com.cyvotix.czpowerpile.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    private static Context context;
    private static Toast toast;

    public static void showShortToast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }


    public static void showLongToast(Context context, String text) {
        if (toast == null) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
        }

        toast.show();
    }
}
