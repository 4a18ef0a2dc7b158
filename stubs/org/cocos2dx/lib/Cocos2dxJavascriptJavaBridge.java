/*
 * Stand-in for the Cocos2d-x engine's bridge into script: it has no script engine, so it logs the
 * script that it is given.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {

    public static void evalString(String script) {
        Log.d("Cocos2dxJavascriptJavaBridge", "evalString " + script);
    }
}
