package com.quicksdk.entity;

/**
 * Stand-in for QuickSDK's UserInfo: the account that the SDK stand-in signs in.
 */
public class UserInfo {
	private String uid;
	private String userName;
	private String token;

	public UserInfo(String uid, String userName, String token) {
		this.uid = uid;
		this.userName = userName;
		this.token = token;
	}

	public String getUID() {
		return this.uid;
	}

	public String getUserName() {
		return this.userName;
	}

	public String getToken() {
		return this.token;
	}
}
