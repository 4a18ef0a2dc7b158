/*
 * Shows a splash screen on a white background. When the QuickSDK splash stops, it starts
 * AppActivity and finishes itself, so Back cannot return to it.
 */
package com.zalneto;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

import org.cocos2dx.javascript.AppActivity;

public class SplashActivity extends QuickSdkSplashActivity {

    @Override
    public void onSplashStop() {
        startActivity(new Intent(SplashActivity.this, AppActivity.class));
        finish();
    }

    @Override
    public int getBackgroundColor() {
        return Color.WHITE;
    }
}
