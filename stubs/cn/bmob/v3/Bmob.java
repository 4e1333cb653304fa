/*
 * Stand-in for the Bmob SDK's entry point, written from this project's callers. Bmob's cloud
 * service is not rebuilt: objects are kept in this process (see BmobObject).
 */
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    private static String applicationId;

    public static void initialize(Context context, String appId) {
        applicationId = appId;
    }

    static void checkInitialized() {
        if (applicationId == null) {
            throw new IllegalStateException("Bmob.initialize was not called");
        }
    }
}
