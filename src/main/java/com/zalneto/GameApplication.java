/*
 * An application class that only defers to QuickSdkApplication's own start-up handling.
 */
package com.zalneto;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {

	@Override
	public void onCreate() {
		super.onCreate();
	}
}
