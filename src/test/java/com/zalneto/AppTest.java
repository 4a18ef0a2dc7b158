/*
 * Checks the app's start-up under Robolectric: the manifest's application class and launcher, the
 * splash handing over to the game screen, the game screen's setup of JavaBridge, and both WeChat
 * entry activities closing as they open. Each test builds its own activities.
 */
package com.zalneto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quarelix.bd.R;
import com.zenralio.bd.wxapi.WXEntryActivity;
import com.zenralio.bd.wxapi.WXPayEntryActivity;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void launchOpensSplashThenGameScreen() {
        // Robolectric creates the application class named in the manifest, so this checks that the
        // manifest names GameApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof GameApplication);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.quarelix.bd");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Lets any work that the splash posted to the main looper run before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(AppActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void gameScreenSetsInstanceAndParsesAppId() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);

        assertSame(activity, AppActivity.instance);
        // appid is expected to be the app_id string resource parsed as an int. A non-numeric
        // resource makes parseInt throw here.
        assertEquals(Integer.parseInt(activity.getString(R.string.app_id)), JavaBridge.appid);
    }

    @Test
    public void weChatEntriesOpenAndFinish() {
        for (Class<? extends Activity> entry : List.of(WXEntryActivity.class, WXPayEntryActivity.class)) {
            // create() alone is enough, since each entry is expected to be finishing by the end of
            // onCreate.
            assertTrue(Robolectric.buildActivity(entry).create().get().isFinishing());
        }
    }
}
