/*
 * Checks that loginError signs out at the SDK without telling the script, and that a later sign-in
 * and logout reach the script again.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoginErrorTest extends QuickMgrTest {
	@Test
	public void signsOutQuietlyUntilNextLogin() {
		startSdk();
		signIn();
		QuickMgr.loginError();
		assertTrue(sdkLog().contains("logout"));
		// The one script is signIn's sdk_loginReturn; the SDK logout added none.
		assertEquals(1, scripts().size());

		signIn();
		QuickMgr.logout();
		assertEquals("window.sdkTools.sdk_loginOut('')", scripts().get(2));
	}
}
