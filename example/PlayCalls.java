/*
 * The start example: boots the app from its manifest under Robolectric, as Android would, then
 * plays the game script's calls from a calls file (example/calls.txt, or the one named as the first
 * argument): one JavaBridge call a line, run on a script thread of its own. "user NAME" sets the
 * account that the QuickSDK stand-in signs in; "switchAccount NAME" opens its account-switch window.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.quicksdk.User;
import com.zalneto.JavaBridge;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs as a JUnit test so that RobolectricTestRunner can supply the Android framework and the
 * app's manifest. main only hands the class to JUnit.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayCalls {

    /**
     * JUnitCore builds the test itself and passes it no arguments, so the calls path travels in
     * the calls system property. Each failure's stack trace is printed, and the exit status is 0
     * only when the test passed.
     */
    public static void main(String[] args) {
        System.setProperty("calls", args.length > 0 ? args[0] : "example/calls.txt");
        Result result = JUnitCore.runClasses(PlayCalls.class);
        result.getFailures().forEach(failure -> failure.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        // Sends android.util.Log output to standard output, so a run shows the script lines that
        // Cocos2dxJavascriptJavaBridge logs.
        ShadowLog.stream = System.out;
        // Looks up the launcher activity from the manifest instead of naming a class. Idling the
        // main looper then lets work the splash posted there run, and the intent that the splash
        // started is built and set up as the next screen.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        intent = shadowOf(splash).getNextStartedActivity();
        Robolectric.buildActivity(activityClass(intent), intent).setup();

        // A single script thread keeps the calls in file order and off the main thread. Each call
        // is awaited before the next line is read.
        ExecutorService script = Executors.newSingleThreadExecutor();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // Splits on runs of whitespace after trimming. A blank line gives one empty word,
            // which matches no branch, but the main looper is still idled for it.
            String[] words = line.trim().split("\\s+");
            // Only sets the name that User.login reads at the next sign-in. A line with no name
            // throws ArrayIndexOutOfBoundsException and ends the run.
            if (words[0].equals("user")) {
                System.setProperty("quicksdk.user", words[1]);
            } else if (words[0].equals("switchAccount")) {
                // Runs on the test thread, not the script thread, and the switch-account notifier
                // is answered before this returns.
                User.getInstance().switchAccount(AppActivity.instance, words[1]);
            } else if (!words[0].isEmpty()) {
                // Takes the first public JavaBridge method with that name. With overloads, which
                // one is found depends on the order of getMethods, which Java leaves unspecified.
                Method method = Arrays.stream(JavaBridge.class.getMethods())
                        .filter(m -> m.getName().equals(words[0])).findFirst()
                        .orElseThrow(() -> new IllegalArgumentException("no JavaBridge method " + words[0]));
                Class<?>[] types = method.getParameterTypes();
                Object[] values = new Object[types.length];
                // Each parameter takes the next word: int and float words are parsed, and every
                // other type gets the raw String, so a String argument cannot hold spaces. For a
                // method taking (int, String), the line "f 5 x" gives the values {5, "x"}. Too few
                // words throw ArrayIndexOutOfBoundsException, a non-number throws
                // NumberFormatException, and extra words are ignored.
                for (int i = 0; i < types.length; i++) {
                    String word = words[i + 1];
                    values[i] = types[i] == int.class ? Integer.valueOf(word)
                            : types[i] == float.class ? Float.valueOf(word) : word;
                }
                // Invoking with a null target works only for static methods. get() blocks until
                // the call ends and rethrows its failure wrapped in ExecutionException, which
                // fails the test.
                Object value = script.submit(() -> method.invoke(null, values)).get();
                // Void methods print nothing, and a null result prints as "null".
                if (method.getReturnType() != void.class) {
                    System.out.println(words[0] + " -> " + value);
                }
            }
            // Idling after every line lets work that a call posted to the main looper run before
            // the next line.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A class that is not an Activity gives ClassCastException, and an intent without a component
     * gives NullPointerException.
     */
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }
}
