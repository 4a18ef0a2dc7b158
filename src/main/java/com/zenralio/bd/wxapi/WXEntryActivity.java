/*
 * An entry activity with no code of its own; all of its behaviour comes from QGWXEntryActivity.
 */
package com.zenralio.bd.wxapi;

import com.quickgamesdk.activity.QGWXEntryActivity;

public class WXEntryActivity extends QGWXEntryActivity {
}
