package com.quicksdk.notifier;

/**
 * Stand-in for QuickSDK's ExitNotifier: the callbacks that QuickMgr implements.
 */
public interface ExitNotifier {
	void onSuccess();

	void onFailed(String error, String message);
}
