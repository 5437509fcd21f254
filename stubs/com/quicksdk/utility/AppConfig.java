package com.quicksdk.utility;

/**
 * Stand-in for QuickSDK's AppConfig: the channel type of the stand-in's own channel.
 */
public class AppConfig {
	private static AppConfig mInstance = new AppConfig();

	public static AppConfig getInstance() {
		return mInstance;
	}

	public int getChannelType() {
		return 1;
	}
}
