/*
 * The game screen: the engine's activity, which JavaBridge reaches through instance.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;

import com.zalneto.JavaBridge;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    public static AppActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        JavaBridge.initSdk(savedInstanceState);
    }
}
