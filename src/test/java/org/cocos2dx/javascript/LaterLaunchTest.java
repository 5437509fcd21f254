/*
 * Checks a later launch: login inits the SDK with no permission prompt. Because hotCheckEnd is
 * never called, sdk_loginCall never reaches the script, even after the wait that lets StartTest
 * see it.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class LaterLaunchTest extends QuickMgrTest {
	@Test
	public void initsWithoutPromptAndNoLoginCallUnlessHotCheckEnded() throws Exception {
		startSdk();
		assertNull(shadowOf(activity).getLastRequestedPermission());
		assertTrue(sdkLog().contains("init"));

		Thread.sleep(800);
		idle();
		assertTrue(scripts().isEmpty());
	}
}
