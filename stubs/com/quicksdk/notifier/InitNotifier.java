package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK's InitNotifier: the callbacks that QuickMgr implements.
 */
public interface InitNotifier {
	void onSuccess();

	void onFailed(String error, String message);
}
