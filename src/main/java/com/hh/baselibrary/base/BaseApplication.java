package com.hh.baselibrary.base;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the base library's utilities.
 */
public class BaseApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until this line runs, getContext returns null, so utilities built on it must not run
        // before the application is created.
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}
