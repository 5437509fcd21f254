/*
 * Checks the first launch. Lifecycle calls reach the SDK in order. The first login asks for three
 * permissions, and the SDK inits only once, whatever the answers. Once hotCheckEnd has been
 * called, the script then gets sdk_loginCall.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.Collections;

public class StartTest extends QuickMgrTest {
	@Test
	public void launchHandsLifecycleToSdk() {
		launch();
		// restart() runs onRestart and then onStart, with no onResume, which gives the tail of the
		// expected list.
		controller.pause().stop().restart();
		activity.onNewIntent(new Intent());
		activity.onActivityResult(7, Activity.RESULT_OK, null);
		assertEquals(Arrays.asList("onStart", "onResume", "onPause", "onStop", "onRestart", "onStart",
				"onNewIntent", "onActivityResult 7"), sdkLog());
	}

	@Test
	public void firstLoginAsksPermissionsThenInitsOnce() throws Exception {
		launch();
		QuickMgr.hotCheckEnd();
		QuickMgr.login();

		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		String[] asked = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.SYSTEM_ALERT_WINDOW};
		assertArrayEquals(asked, request.requestedPermissions);
		// The SDK init waits for the permission answer.
		assertFalse(sdkLog().contains("init"));

		int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
		activity.onRequestPermissionsResult(request.requestCode, asked, denied);
		// The same answer is delivered twice to show that init is not repeated; denial still lets
		// the SDK init.
		activity.onRequestPermissionsResult(request.requestCode, asked, denied);
		assertEquals(1, Collections.frequency(sdkLog(), "init"));

		// After 800 ms and a looper idle, the delayed sdk_loginCall is the only script.
		Thread.sleep(800);
		idle();
		assertEquals(Collections.singletonList("window.sdkTools.sdk_loginCall('')"), scripts());
	}
}
