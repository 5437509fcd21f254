/*
 * Checks that after changeOnLogin, a second sign-in reaches the script as sdk_changeAccount. User
 * reports it as a switch because an account is still held. The account has uid 2, a token and the
 * channel code, but no device_id.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

public class SwitchAccountTest extends QuickMgrTest {
	@Test
	public void signInWhileSignedInChangesAccount() {
		startSdk();
		signIn();
		QuickMgr.changeOnLogin();
		signIn();
		JSONObject info = payload("window.sdkTools.sdk_changeAccount", scripts().get(1));
		assertEquals("2", info.getString("uid"));
		assertFalse(info.getString("token").isEmpty());
		assertEquals(1, info.getIntValue("channel_code"));
		assertFalse(info.containsKey("device_id"));
	}
}
