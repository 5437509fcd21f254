/*
 * Checks the login path. A cancelled dialog sends sdk_loginFailed. Each login call reaches the
 * SDK, and a sign-in then sends sdk_loginReturn with the account, the channel code and the device
 * id.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;

import com.alibaba.fastjson.JSONObject;
import com.quicksdk.Extend;

import org.junit.Test;

import java.util.Collections;

public class LoginTest extends QuickMgrTest {
	@Test
	public void cancelFailsThenSignInReturnsAccount() {
		startSdk();
		QuickMgr.login();
		click(AlertDialog.BUTTON_NEGATIVE);
		// startSdk's own login only inited the SDK, so the failure is the first script.
		assertEquals(Collections.singletonList("window.sdkTools.sdk_loginFailed('')"), scripts());

		QuickMgr.login();
		QuickMgr.login();
		// Repeated login calls are not merged: each one opens a dialog at the SDK.
		assertEquals(2, Collections.frequency(sdkLog(), "login"));
		click(AlertDialog.BUTTON_POSITIVE);
		JSONObject info = payload("window.sdkTools.sdk_loginReturn", scripts().get(1));
		assertEquals("1", info.getString("uid"));
		assertFalse(info.getString("token").isEmpty());
		// 1 matches AppConfig.getChannelType here, and device_id is the one Extend returns.
		assertEquals(1, info.getIntValue("channel_code"));
		assertEquals(Extend.getInstance().getDeviceID(activity), info.getString("device_id"));
	}
}
