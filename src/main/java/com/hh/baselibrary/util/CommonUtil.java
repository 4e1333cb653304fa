/*
 * Copies text to the system clipboard as a plain-text clip labelled "text", which replaces the
 * current primary clip.
 */
package com.hh.baselibrary.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class CommonUtil {

    /**
     * Puts the text on the clipboard.
     */
    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
