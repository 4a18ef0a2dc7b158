/*
 * A pay entry activity that takes everything from QGWXEntryActivity, the same base class as
 * WXEntryActivity.
 */
package com.zenralio.bd.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

public class WXPayEntryActivity extends QGWXEntryActivity {
}
