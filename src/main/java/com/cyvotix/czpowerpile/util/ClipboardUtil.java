/*
 * Copies a string to the system clipboard as plain text. It looks up the clipboard service through
 * the given context on each call.
 */
package com.cyvotix.czpowerpile.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardUtil {

    /**
     * 拷贝字符到系统剪贴板
     * @param context 上下文
     */
    public static void copyToClipboard(Context context,String str){
        ClipboardManager  cm = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The "Label" text is only the clip's description. Paste reads the string itself.
        ClipData mClipData = ClipData.newPlainText("Label", str);
        cm.setPrimaryClip(mClipData);

    }

}
