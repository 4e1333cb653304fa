/*
 * Each getInstance call opens the named private preferences file through the context kept by
 * BaseApplication, so it works only after that application's onCreate has run. Writes use apply:
 * the value is in memory at once and is saved to disk in the background.
 */
package com.hh.baselibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.hh.baselibrary.base.BaseApplication;

/**
 * Reads and writes one SharedPreferences file of the application.
 */
public class PreferencesUtils {
    private final SharedPreferences preferences;

    private PreferencesUtils(String name) {
        preferences = BaseApplication.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static PreferencesUtils getInstance(String name) {
        return new PreferencesUtils(name);
    }

    /**
     * An unset key reads as an empty string.
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * An unset key reads as 0.
     */
    public long getLong(String key) {
        return preferences.getLong(key, 0);
    }

    public void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
