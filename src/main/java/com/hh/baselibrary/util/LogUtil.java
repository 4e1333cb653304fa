/*
 * Writes info-level log lines under one fixed tag.
 */
package com.hh.baselibrary.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
