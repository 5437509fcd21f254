package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

/**
 * Stand-in for QuickSDK's payment service: logs the order and answers unpaid, as no billing
 * service is behind it.
 */
public class Payment {
	private static Payment mInstance = new Payment();

	public static Payment getInstance() {
		return mInstance;
	}

	public void pay(Activity activity, OrderInfo order, GameRoleInfo role) {
		Log.d(QuickSDK.TAG, "pay " + order + " role " + role);
		QuickSDK.getInstance().payNotifier.onFailed(order.getCpOrderID(), "unpaid", "");
	}
}
