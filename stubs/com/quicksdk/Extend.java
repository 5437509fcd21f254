package com.quicksdk;

import android.app.Activity;

import java.util.UUID;

/**
 * Stand-in for QuickSDK's Extend: an id made once for this device.
 */
public class Extend {
	private static Extend mInstance = new Extend();
	private String deviceID = UUID.randomUUID().toString();

	public static Extend getInstance() {
		return mInstance;
	}

	public String getDeviceID(Activity activity) {
		return this.deviceID;
	}
}
