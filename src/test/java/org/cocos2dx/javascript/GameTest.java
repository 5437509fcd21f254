/*
 * Checks the calls the script makes into QuickMgr. pay and setUserInfo map the script's JSON into
 * the SDK's order and role objects, the back key opens a confirm dialog, and the channel name is
 * fixed.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class GameTest extends QuickMgrTest {
	@Test
	public void payHandsOrderAndRoleToSdk() {
		startSdk();
		// The JSON uses single quotes and mixes strings with the numbers count and amount.
		// QuickMgr parses it as is.
		QuickMgr.pay("{'areaId':'3','name':'hero','uid':'42','level':'10','vip':'2','rmb':'100','partyName':'p',"
				+ "'CE':'999','roleCreateTime':'1700','orderID':'o-1','goodsName':'gems','count':1,'amount':6,'goodsID':'g6'}");
		// Worked mapping: areaId 3 gives serverID 3 and serverName 3服, rmb gives gameBalance, CE
		// gives gameRolePower, and orderID gives cpOrderID. amount 6 fills both amount and price
		// as 6.0, and goodsDesc repeats goodsName.
		assertTrue(sdkLog().contains("pay {cpOrderID=o-1, goodsName=gems, count=1, amount=6.0, price=6.0, goodsID=g6, "
				+ "goodsDesc=gems} role {serverID=3, serverName=3服, gameRoleName=hero, gameRoleID=42, gameUserLevel=10, "
				+ "vipLevel=2, gameBalance=100, partyName=p, gameRolePower=999, roleCreateTime=1700}"));
		// Payment always answers onFailed with "unpaid", and QuickMgr logs that failure together
		// with the cpOrderID.
		assertTrue(logs("QuickMgr").contains("支付失败:pay failed,cpOrderID:o-1,message:unpaid"));
	}

	@Test
	public void roleIsNewOnlyForCreate() {
		launch();
		QuickMgr.setUserInfo("{'areaId':'3','name':'hero','uid':'42','type':'create'}");
		QuickMgr.setUserInfo("{'areaId':'3','name':'hero','uid':'42','type':'levelUp'}");
		List<String> log = sdkLog();
		// The second-last SDK log entry comes from the create call, and the last one from levelUp.
		String created = log.get(log.size() - 2);
		assertTrue(created, created.startsWith("setGameRoleInfo {serverID=3, serverName=3服, gameRoleName=hero, gameRoleID=42"));
		assertTrue(created.endsWith("isCreate true"));
		// Only type "create" gives isCreate true; levelUp gives false.
		assertTrue(log.get(log.size() - 1).endsWith("isCreate false"));
	}

	@Test
	public void backButtonAsksAndCancelStays() {
		launch();
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出", shadowOf(dialog).getTitle());
		assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());
		assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// The negative button closes the dialog, and no "exit" is logged, so Sdk.exit was never
		// reached.
		click(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		assertFalse(sdkLog().contains("exit"));
	}

	@Test
	public void channelNameIs100() {
		// No launch happens in this test, so getChannelName gives "100" without any activity.
		assertEquals("100", QuickMgr.getChannelName());
	}
}
