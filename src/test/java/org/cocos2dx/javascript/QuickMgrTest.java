/*
 * Gives the test classes their launch, sign-in and log-reading helpers. ShadowLog is read by tag:
 * the bridge's tag holds the scripts that were evaluated, "QuickSDK" holds the SDK calls, and
 * "QuickMgr" holds QuickMgr's own messages. click and idle drive the main looper, so posted work
 * runs before a test checks the logs.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Launches AppActivity as the host does, and reads what reaches the script and the SDK stand-in.
 * QuickMgr keeps its state in statics, so each test class runs in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class QuickMgrTest {
	/**
	 * Kept so that tests can drive later lifecycle steps, as StartTest does with pause, stop and
	 * restart.
	 */
	protected ActivityController<AppActivity> controller;
	protected AppActivity activity;

	protected void launch() {
		// setup() runs create, start and resume, which is why the SDK log begins with onStart and
		// onResume.
		controller = Robolectric.buildActivity(AppActivity.class).setup();
		activity = controller.get();
	}

	/** A later launch: the script's first login() starts the SDK without the permission prompt. */
	protected void startSdk() {
		// Must be stored before launch(); InitRetryTest sets the same item the same way.
		Cocos2dxLocalStorage.setItem("javaCheck1", "12345");
		launch();
		// This login only starts the SDK. LoginTest shows it opens no sign-in dialog.
		QuickMgr.login();
	}

	protected static void signIn() {
		QuickMgr.login();
		// Each positive click makes a new account at User: uid 1, then 2, and so on.
		click(AlertDialog.BUTTON_POSITIVE);
	}

	protected static void click(int button) {
		// Only the newest dialog is clicked, so when two are open, the older one stays open.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle();
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The scripts that reached the engine's bridge. */
	protected static List<String> scripts() {
		return logs("Cocos2dxJavascriptJavaBridge");
	}

	protected static List<String> sdkLog() {
		return logs("QuickSDK");
	}

	/** The JSON handed to funcName in a script call. */
	protected static JSONObject payload(String funcName, String script) {
		assertTrue(script, script.startsWith(funcName + "('"));
		// Worked example: for funcName "f" and script "f('{}')", substring(3, 5) skips "('" and
		// drops "')", leaving "{}".
		return JSON.parseObject(script.substring(funcName.length() + 2, script.length() - 2));
	}
}
