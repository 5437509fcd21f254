package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Checks that logout after a sign-in sends sdk_loginOut, right after signIn's sdk_loginReturn at
 * index 0.
 */
public class LogoutTest extends QuickMgrTest {
	@Test
	public void logoutTellsScript() {
		startSdk();
		signIn();
		QuickMgr.logout();
		assertEquals("window.sdkTools.sdk_loginOut('')", scripts().get(1));
	}
}
