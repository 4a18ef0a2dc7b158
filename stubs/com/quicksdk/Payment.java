/*
 * Stand-in for QuickSDK's billing: it takes no money, so every order answers unpaid through the
 * pay notifier's onFailed.
 */
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {

    private static final Payment INSTANCE = new Payment();

    public static Payment getInstance() {
        return INSTANCE;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(),
                "nothing was paid: the stand-in has no billing", "");
    }
}
