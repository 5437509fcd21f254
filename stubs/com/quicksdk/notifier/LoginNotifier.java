package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

/**
 * Stand-in for QuickSDK's LoginNotifier: the callbacks that QuickMgr implements.
 */
public interface LoginNotifier {
	void onSuccess(UserInfo info);

	void onCancel();

	void onFailed(String error, String message);
}
