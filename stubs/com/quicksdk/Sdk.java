package com.quicksdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

/**
 * Stand-in for QuickSDK's Sdk: init fails with no network and else succeeds at once, exit
 * succeeds at once, and the lifecycle calls are logged.
 */
public class Sdk {
	private static Sdk mInstance = new Sdk();

	public static Sdk getInstance() {
		return mInstance;
	}

	public void init(Activity activity, String productCode, String productKey) {
		Log.d(QuickSDK.TAG, "init");
		NetworkInfo network = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
			QuickSDK.getInstance().initNotifier.onFailed("network", "no network");
			return;
		}
		QuickSDK.getInstance().initNotifier.onSuccess();
	}

	public void exit(Activity activity) {
		Log.d(QuickSDK.TAG, "exit");
		// Succeeds at once with no dialog, while QuickSDK may show the channel's exit dialog
		// first.
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}

	/**
	 * Lifecycle calls only log here; QuickSDK passes them on to the channel's SDK.
	 */
	public void onStart(Activity activity) {
		Log.d(QuickSDK.TAG, "onStart");
	}

	public void onRestart(Activity activity) {
		Log.d(QuickSDK.TAG, "onRestart");
	}

	public void onPause(Activity activity) {
		Log.d(QuickSDK.TAG, "onPause");
	}

	public void onResume(Activity activity) {
		Log.d(QuickSDK.TAG, "onResume");
	}

	public void onStop(Activity activity) {
		Log.d(QuickSDK.TAG, "onStop");
	}

	public void onDestroy(Activity activity) {
		Log.d(QuickSDK.TAG, "onDestroy");
	}

	public void onNewIntent(Intent intent) {
		Log.d(QuickSDK.TAG, "onNewIntent");
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.d(QuickSDK.TAG, "onActivityResult " + requestCode);
	}
}
