/*
 * Stand-in for QuickSDK's application class (QuickSDK is a sign-in and billing service that is
 * not rebuilt here): a plain Application.
 */
package com.quicksdk;

import android.app.Application;

public class QuickSdkApplication extends Application {
}
