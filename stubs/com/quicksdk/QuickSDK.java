package com.quicksdk;

import android.util.Log;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

/**
 * Stand-in for QuickSDK, the channel SDK for sign-in and payment: keeps the notifiers that the
 * game registers, for the other stand-ins to answer.
 */
public class QuickSDK {
	static final String TAG = "QuickSDK";
	private static QuickSDK mInstance = new QuickSDK();

	InitNotifier initNotifier;
	LoginNotifier loginNotifier;
	LogoutNotifier logoutNotifier;
	SwitchAccountNotifier switchAccountNotifier;
	PayNotifier payNotifier;
	ExitNotifier exitNotifier;

	public static QuickSDK getInstance() {
		return mInstance;
	}

	public void setIsLandScape(boolean isLandScape) {
		Log.d(TAG, "setIsLandScape " + isLandScape);
	}

	// The stand-in has no exit dialog of its own.
	public boolean isShowExitDialog() {
		return false;
	}

	public QuickSDK setInitNotifier(InitNotifier notifier) {
		this.initNotifier = notifier;
		return this;
	}

	public QuickSDK setLoginNotifier(LoginNotifier notifier) {
		this.loginNotifier = notifier;
		return this;
	}

	public QuickSDK setLogoutNotifier(LogoutNotifier notifier) {
		this.logoutNotifier = notifier;
		return this;
	}

	public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) {
		this.switchAccountNotifier = notifier;
		return this;
	}

	public QuickSDK setPayNotifier(PayNotifier notifier) {
		this.payNotifier = notifier;
		return this;
	}

	public QuickSDK setExitNotifier(ExitNotifier notifier) {
		this.exitNotifier = notifier;
		return this;
	}
}
