package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/**
 * Stand-in for QuickSDK's SwitchAccountNotifier: the callbacks that QuickMgr implements.
 */
public interface SwitchAccountNotifier {
	void onSuccess(UserInfo info);

	void onCancel();

	void onFailed(String error, String message);
}
