/*
 * Stand-in for QuickSDK's init and exit: answers at once, on the calling thread, through the
 * notifiers kept by QuickSDK. Init fails as with no network while the quicksdk.offline property
 * is true.
 */
package com.quicksdk;

import android.app.Activity;
import android.text.TextUtils;

public class Sdk {

    private static final Sdk INSTANCE = new Sdk();

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, String productCode, String productKey) {
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) {
            QuickSDK.getInstance().getInitNotifier().onFailed("productCode and productKey must not be empty", "");
        } else if (Boolean.getBoolean("quicksdk.offline")) {
            QuickSDK.getInstance().getInitNotifier().onFailed("network error", "");
        } else {
            QuickSDK.getInstance().getInitNotifier().onSuccess();
        }
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().getExitNotifier().onSuccess();
    }
}
