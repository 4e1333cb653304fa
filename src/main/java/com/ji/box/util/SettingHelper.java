/*
 * Reads and writes four boolean settings, each through a getter and setter pair, in the
 * PreferencesUtils store named "PasswordBox". Every getter defaults to true when its key was never
 * written, so on a fresh install all four settings are on.
 */
package com.ji.box.util;

import com.hh.baselibrary.util.PreferencesUtils;

public class SettingHelper {
    /**
     * Getter and setter must use the identical key string; changing it in only one place leaves
     * the stored value unread.
     */
    public static boolean getIsFirst() {
        return PreferencesUtils.getInstance("PasswordBox").getBoolean("SYSTEM_FRIST_SCROLLIMG_KEY", true);
    }

    public static void setIsFirst(boolean isFirst) {
        PreferencesUtils.getInstance("PasswordBox").putBoolean("SYSTEM_FRIST_SCROLLIMG_KEY", isFirst);
    }

    public static void setScreenShot(boolean screenShot) {
        PreferencesUtils.getInstance("PasswordBox").putBoolean("isScreenShot", screenShot);
    }

    /**
     * Defaults to true, so screenshots stay allowed until setScreenShot(false) is stored.
     */
    public static boolean isScreenShot() {
        return PreferencesUtils.getInstance("PasswordBox").getBoolean("isScreenShot", true);
    }

    public static void setCopyValid(boolean copyValid) {
        PreferencesUtils.getInstance("PasswordBox").putBoolean("copyValid", copyValid);
    }

    public static boolean isCopyValid() {
        return PreferencesUtils.getInstance("PasswordBox").getBoolean("copyValid", true);
    }

    public static void setBackValid(boolean backValid) {
        PreferencesUtils.getInstance("PasswordBox").putBoolean("backValid", backValid);
    }

    public static boolean isBackValid() {
        return PreferencesUtils.getInstance("PasswordBox").getBoolean("backValid", true);
    }
}
