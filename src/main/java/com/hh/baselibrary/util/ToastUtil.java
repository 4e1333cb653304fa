/*
 * Shows a short toast from the application context, so no activity is needed.
 */
package com.hh.baselibrary.util;

import android.widget.Toast;

import com.hh.baselibrary.base.BaseApplication;

public class ToastUtil {

    public static void showMsg(String msg) {
        Toast.makeText(BaseApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
