package org.cocos2dx.lib;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the cocos2d-x engine's local storage: the items are kept in memory for the life
 * of the process.
 */
public class Cocos2dxLocalStorage {
	private static Map<String, String> items = new HashMap<String, String>();

	/**
	 * This stub's init does nothing, whereas the engine's init opens an SQLite store that outlives
	 * the process.
	 */
	public static void init(String dbName, String tableName) {
	}

	public static String getItem(String key) {
		return items.get(key);
	}

	public static void setItem(String key, String value) {
		items.put(key, value);
	}
}
