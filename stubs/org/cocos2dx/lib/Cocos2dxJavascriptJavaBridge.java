package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the cocos2d-x engine's script bridge. There is no script engine here, so the
 * script that it is handed is logged.
 */
public class Cocos2dxJavascriptJavaBridge {
	public static void evalString(String value) {
		Log.d("Cocos2dxJavascriptJavaBridge", value);
	}
}
