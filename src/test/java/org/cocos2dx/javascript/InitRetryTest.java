/*
 * Checks that a failed SDK init is retried by the next login. With no active network, Sdk.init
 * reports the error "network". Once the network is back, a second login inits again and succeeds.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.cocos2dx.lib.Cocos2dxLocalStorage;
import org.junit.Test;

import java.util.Collections;

public class InitRetryTest extends QuickMgrTest {
	@Test
	public void loginRetriesInitAfterItFailed() {
		// Set before launch, like startSdk does, so login inits the SDK at once and skips the
		// permission prompt.
		Cocos2dxLocalStorage.setItem("javaCheck1", "12345");
		launch();
		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = connectivity.getActiveNetworkInfo();
		// The original network is kept so that it can be restored below.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		QuickMgr.login();
		assertTrue(logs("QuickMgr").contains("初始化失败:network"));

		shadowOf(connectivity).setActiveNetworkInfo(network);
		QuickMgr.login();
		// Two inits are logged: the first failed and the second succeeded.
		assertEquals(2, Collections.frequency(sdkLog(), "init"));
		assertTrue(logs("QuickMgr").contains("初始化成功"));
	}
}
