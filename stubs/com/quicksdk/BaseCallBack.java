/*
 * Stand-in for QuickSDK's generic callback of Extend's functions.
 */
package com.quicksdk;

public interface BaseCallBack {

    void onSuccess(Object... value);

    void onFailed(Object... value);
}
