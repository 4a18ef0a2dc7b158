/*
 * Stand-in for QuickSDK's account service: signs in the account named by the system property
 * quicksdk.user (default guest) with a new random token, and answers at once through the
 * notifiers kept by QuickSDK.
 */
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {

    private static final String TAG = "User";
    private static final User INSTANCE = new User();

    public static User getInstance() {
        return INSTANCE;
    }

    public void login(Activity activity) {
        QuickSDK.getInstance().getLoginNotifier().onSuccess(signIn(System.getProperty("quicksdk.user", "guest")));
    }

    /** Stands for the SDK's own account-switch window, in which the player picks the account name. */
    public void switchAccount(Activity activity, String name) {
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(signIn(name));
    }

    public void logout(Activity activity) {
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreateRole) {
        Log.d(TAG, "setGameRoleInfo " + roleInfo + " isCreateRole=" + isCreateRole);
    }

    private static UserInfo signIn(String name) {
        return new UserInfo(name, name, UUID.randomUUID().toString());
    }
}
