package com.ji.box.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class AlipayUtil {

    /**
     * Opens the payment page of the url.
     */
    public static void startAlipayClient(Activity activity, String url) {
        // The system picks the app by the url's scheme; if nothing can handle it, startActivity
        // throws ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
