package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the cocos2d-x engine's activity. There is no GL thread here, so the engine's
 * tasks run on the UI thread.
 */
public class Cocos2dxActivity extends Activity {
	public void runOnGLThread(Runnable runnable) {
		runOnUiThread(runnable);
	}
}
