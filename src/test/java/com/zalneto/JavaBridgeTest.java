/*
 * Drives JavaBridge's static calls under Robolectric against QuickSDK classes that answer at once
 * and log instead of signing in or charging for real. Each test starts from reset bridge fields
 * and a new game screen. Outcomes are read from JavaBridge's fields or from the Android log, where
 * script lines sent through Cocos2dxJavascriptJavaBridge appear. The quicksdk.user and
 * quicksdk.offline properties choose which account signs in and whether init fails.
 */
package com.zalneto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quarelix.bd.R;
import com.quicksdk.QuickSDK;
import com.quicksdk.User;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.security.Permission;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class JavaBridgeTest {

    /**
     * Script line expected in the log whenever the game is told about a logout.
     */
    private static final String ON_LOGOUT = "window.platform.onLogout()";

    /**
     * Static bridge fields and system properties outlive each test, so they are reset before
     * AppActivity is created, because its onCreate calls JavaBridge.initSdk. The log is cleared
     * last so that only the test's own calls are searched.
     */
    @Before
    public void setUp() {
        JavaBridge.inited = false;
        JavaBridge.sdk_init_success = false;
        JavaBridge.login_result = null;
        JavaBridge.switch_account_login_result = null;
        System.setProperty("quicksdk.user", "alice");
        System.clearProperty("quicksdk.offline");
        Robolectric.setupActivity(AppActivity.class);
        ShadowLog.clear();
    }

    /**
     * Matches a substring of any message logged since setUp.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void showLoginStoresLoginResultAsStrings() throws Exception {
        // There is no login result before a sign-in. Afterwards the result is expected as JSON
        // whose uid is the quicksdk.user name, whose token is a string and whose channel is the
        // string "0", not a number.
        assertNull(JavaBridge.jsCallGetLoginResult());

        assertEquals(0, JavaBridge.jsCallShowLogin());

        JSONObject result = new JSONObject(JavaBridge.jsCallGetLoginResult());
        assertEquals("alice", result.get("uid"));
        assertTrue(result.get("token") instanceof String);
        assertEquals("0", result.get("channel"));
    }

    @Test
    public void showLoginOffMainThreadInitsOnlyOnMainLooper() throws Exception {
        // Called off the main thread, the call is expected to return 1 and leave init to the main
        // looper, so sdk_init_success turns true only after idling.
        int first = Executors.newSingleThreadExecutor().submit(JavaBridge::jsCallShowLogin).get();

        assertEquals(1, first);
        assertFalse(JavaBridge.sdk_init_success);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(JavaBridge.sdk_init_success);
    }

    @Test
    public void failedInitIsRetriedByNextShowLogin() {
        // While quicksdk.offline is true, Sdk.init reports a network error and the call returns 1.
        // Once the property is cleared, the next call is expected to init again and sign in,
        // returning 0.
        System.setProperty("quicksdk.offline", "true");
        assertEquals(1, JavaBridge.jsCallShowLogin());

        System.clearProperty("quicksdk.offline");
        assertEquals(0, JavaBridge.jsCallShowLogin());
        assertNotNull(JavaBridge.jsCallGetLoginResult());
    }

    @Test
    public void switchedAccountIsHandedOverWithoutLogin() throws Exception {
        JavaBridge.jsCallShowLogin();
        String aliceToken = new JSONObject(JavaBridge.jsCallGetLoginResult()).getString("token");

        // User.switchAccount signs bob in with a new random UUID token, hence the different token.
        // A uid of bob shows that no fresh login ran, since login would read alice from the
        // property. The switch result is expected to be cleared once handed over.
        User.getInstance().switchAccount(AppActivity.instance, "bob");
        assertTrue(logged(ON_LOGOUT));

        assertEquals(0, JavaBridge.jsCallShowLogin());
        JSONObject result = new JSONObject(JavaBridge.jsCallGetLoginResult());
        assertEquals("bob", result.getString("uid"));
        assertNotEquals(aliceToken, result.getString("token"));
        assertNull(JavaBridge.switch_account_login_result);
    }

    @Test
    public void logoutClearsLoginAndTellsScript() {
        JavaBridge.jsCallShowLogin();

        JavaBridge.jsCallLogout();

        assertNull(JavaBridge.jsCallGetLoginResult());
        assertTrue(logged(ON_LOGOUT));
    }

    @Test
    public void submitUserInfoCreatesRoleOnlyForTypeOne() {
        JavaBridge.jsCallShowLogin();

        // The GameRoleID and isCreateRole texts come from the log line of User.setGameRoleInfo,
        // where GameRoleInfo prints its values as a map. Type 1 is expected to give true and type
        // 2 false.
        JavaBridge.jsCallSubmitUserInfo(1, 1001, "hero", 5, 2, 300, 1700000000, 7, "s7");
        assertTrue(logged("GameRoleID=1001"));
        assertTrue(logged("isCreateRole=true"));

        JavaBridge.jsCallSubmitUserInfo(2, 1001, "hero", 6, 2, 300, 1700000000, 7, "s7");
        assertTrue(logged("isCreateRole=false"));
    }

    @Test
    public void payLogsUnpaidAndPaidOutcomes() {
        JavaBridge.jsCallShowLogin();

        // Payment always answers through onFailed, so the unpaid line is logged at once. The paid
        // line comes from calling the pay notifier's onSuccess directly.
        JavaBridge.jsCallPay("order-1", "gem60", "60 gems", 6.0f, "7", "s7", "1001", "hero", 5, 2, "gems", 300, 1700000000);
        assertTrue(logged("支付失败:pay failed,cpOrderID:order-1"));

        QuickSDK.getInstance().getPayNotifier().onSuccess("sdk-9", "order-1", "");
        assertTrue(logged("支付成功，sdkOrderID:sdk-9,cpOrderID:order-1"));
    }

    @Test
    public void restartGameExitsSdkThenProcess() {
        JavaBridge.jsCallShowLogin();
        int[] status = {-1};
        // Turns System.exit into a SecurityException that carries the code, so the test outlives
        // the exit and can check that the code was 0. The empty checkPermission permits everything
        // else, and finally removes the manager so that later code can exit normally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int code) {
                status[0] = code;
                throw new SecurityException("exit " + code);
            }
        });
        try {
            JavaBridge.jsCallRestartGame();
            fail("System.exit was not called");
        } catch (SecurityException expected) {
            assertEquals(0, status[0]);
        } finally {
            System.setSecurityManager(null);
        }
        assertNull(JavaBridge.jsCallGetLoginResult());
    }

    @Test
    public void plainCallsAnswerOrLog() {
        // These calls need no login: the app id is the resource text and the skin is the fixed
        // "_skin1".
        assertEquals(AppActivity.instance.getString(R.string.app_id), JavaBridge.jsCallGetAppid());
        assertEquals("_skin1", JavaBridge.jsCallGetSkin());

        JavaBridge.jsCallEnterUserCenter();
        JavaBridge.jsCallAdjustTrack("level_up");
        assertTrue(logged("jsCallEnterUserCenter"));
        // The expected text uses a full-width colon, so an ASCII colon would not match.
        assertTrue(logged("jsCallAdjustTrack：level_up"));
    }
}
