/*
 * Turns a function name and a single argument into one script call, and queues it to run on the
 * engine's thread, so that Java callbacks can reach the game's script.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Calls the game's script from Java, on the engine's GL thread.
 */
public class BridgeTools {
	/**
	 * Evaluates funcName('param'), e.g. window.sdkTools.sdk_loginCall('').
	 */
	public static void CallJS(String funcName, String param) {
		final String script = funcName + "('" + param + "')";
		Cocos2dxActivity activity = (Cocos2dxActivity) QuickMgr.getInstance().getContext();
		// runOnGLThread takes the evaluation off the caller's thread, so CallJS can return before
		// the script runs.
		activity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxJavascriptJavaBridge.evalString(script);
			}
		});
	}
}
