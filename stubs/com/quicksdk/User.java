package com.quicksdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

/**
 * Stand-in for QuickSDK's sign-in service: a plain dialog that makes a new account on each sign
 * in. There is no account server behind it.
 */
public class User {
	private static User mInstance = new User();
	private int lastUID = 0;
	private UserInfo account;

	public static User getInstance() {
		return mInstance;
	}

	public void login(Activity activity) {
		Log.d(QuickSDK.TAG, "login");
		final QuickSDK sdk = QuickSDK.getInstance();
		new AlertDialog.Builder(activity).setTitle("Sign in")
				.setPositiveButton("Sign in", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						boolean switching = account != null;
						lastUID++;
						// Each press makes a fresh account with the next uid (1, then 2, and so
						// on) and a random token, while QuickSDK's accounts come from the
						// channel's servers.
						account = new UserInfo(String.valueOf(lastUID), "user" + lastUID, UUID.randomUUID().toString());
						if (switching) {
							sdk.switchAccountNotifier.onSuccess(account);
						} else {
							sdk.loginNotifier.onSuccess(account);
						}
					}
				})
				.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (account != null) {
							sdk.switchAccountNotifier.onCancel();
						} else {
							sdk.loginNotifier.onCancel();
						}
					}
				}).show();
	}

	public void logout(Activity activity) {
		Log.d(QuickSDK.TAG, "logout");
		if (account == null) {
			QuickSDK.getInstance().logoutNotifier.onFailed("-1", "no account signed in");
			return;
		}
		account = null;
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	public void setGameRoleInfo(Activity activity, GameRoleInfo role, boolean isCreate) {
		Log.d(QuickSDK.TAG, "setGameRoleInfo " + role + " isCreate " + isCreate);
	}
}
