package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK's LogoutNotifier: the callbacks that QuickMgr implements.
 */
public interface LogoutNotifier {
	void onSuccess();

	void onFailed(String error, String message);
}
