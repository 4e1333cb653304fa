package com.ji.box.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.leancloud.LCObject;
import cn.leancloud.LCQuery;
import cn.leancloud.core.AppConfiguration;
import cn.leancloud.core.LeanCloud;
import com.ji.box.R;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * LeanCloud access: SDK set-up and the remote app config.
 */
public class LcUtil {
    /** Class holding the remote app config; its first object is used. */
    private static final String CONFIG_CLASS = "Config";

    private LcUtil() {
    }

    /**
     * Initialises LeanCloud with the app id, key and server URL from resources.
     * The SDK's cache and data directories default to paths relative to the
     * working directory, so they are moved into the app's private storage.
     */
    public static void init(Context context) {
        // Persistent data goes under files, and rebuildable caches go under the cache directory,
        // which the system may clear.
        File files = new File(context.getFilesDir(), "leancloud");
        File cache = new File(context.getCacheDir(), "leancloud");
        // Set before initialize below, so the SDK starts with these paths.
        AppConfiguration.configCacheSettings(
                new File(files, "persist").getPath(),
                new File(files, "data").getPath(),
                new File(cache, "file").getPath(),
                new File(cache, "query").getPath(),
                new File(cache, "command").getPath(),
                new File(cache, "stats").getPath(),
                AppConfiguration.getDefaultSetting());
        LeanCloud.initialize(context.getString(R.string.lc_app_id),
                context.getString(R.string.lc_app_key),
                context.getString(R.string.lc_server_url));
    }

    /**
     * Reads the first {@code Config} object on an I/O thread and hands it to
     * {@code callback.success} on the main thread; any error, including no
     * object at all, goes to {@code callback.failure} there.
     */
    public static void getConfig(final HttpCallback callback) {
        // defer builds the query only on subscription, so it runs on the I/O thread chosen below
        // instead of the caller's thread.
        Observable.defer(() -> new LCQuery<LCObject>(CONFIG_CLASS).getFirstInBackground())
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .subscribe(config -> postToMain(() -> callback.success(config)),
                        error -> postToMain(() -> callback.failure(error)));
    }

    private static void postToMain(Runnable task) {
        // Both outcomes are posted here, so callbacks may update views.
        new Handler(Looper.getMainLooper()).post(task);
    }
}
