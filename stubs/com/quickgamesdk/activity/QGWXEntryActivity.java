/*
 * Stand-in for QuickGame SDK's WeChat entry activity: it has no WeChat response to hand on, so it
 * finishes itself as it opens.
 */
package com.quickgamesdk.activity;

import android.app.Activity;
import android.os.Bundle;

public class QGWXEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
