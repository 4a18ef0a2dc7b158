/*
 * Stand-in for QuickSDK's channel extras: one channel, 0, and no extra functions.
 */
package com.quicksdk;

import android.app.Activity;

public class Extend {

    private static final Extend INSTANCE = new Extend();

    public static Extend getInstance() {
        return INSTANCE;
    }

    public int getChannelType() {
        return 0;
    }

    public boolean isFunctionSupported(int functionType) {
        return false;
    }

    public void callFunctionWithParamsCallBack(Activity activity, int functionType, BaseCallBack callBack) {
        callBack.onFailed("function " + functionType + " is not supported");
    }
}
