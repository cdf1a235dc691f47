/*
 * Wraps CacheFacade with typed getters and setters keyed by strings. Text reads go through
 * getString, which unwraps the stored CacheValue. Int and boolean reads, and all writes, pass
 * straight to the facade's typed calls. Each getter takes a default that it returns when the key
 * has no value.
 */
package com.mineto.util;

import app.filter.cache.entity.CacheValue;
import app.filter.support.CacheFacade;

/**
 * The module's settings, kept in the app's store (CacheFacade) as typed values.
 */
public class PrefStore {

	/** The stored value as text, or null when there is none. */
	public static String getString(String key) {
		CacheValue value = CacheFacade.getItem(key);
		return value == null ? null : value.getValue();
	}

	public static boolean contains(String key) {
		return CacheFacade.hasItem(key);
	}

	public static void remove(String key) {
		CacheFacade.removeItem(key);
	}

	/**
	 * A missing value, signalled by null from getString, yields defVal; any stored text is
	 * returned as it is.
	 */
	public static String get(String key, String defVal) {
		String value = getString(key);
		return value == null ? defVal : value;
	}

	public static int get(String key, int defVal) {
		return CacheFacade.getInt(key, defVal);
	}

	public static boolean get(String key, boolean defVal) {
		return CacheFacade.getBoolean(key, defVal);
	}

	/**
	 * Parses the stored text. With no value, the default's own text is parsed back, and text such
	 * as "abc" makes parseLong throw, so defVal is returned.
	 */
	public static long get(String key, long defVal) {
		try {
			return Long.parseLong(get(key, String.valueOf(defVal)));
		} catch (NumberFormatException e) {
			return defVal;
		}
	}

	public static void put(String key, String value) {
		CacheFacade.putString(key, value);
	}

	public static void put(String key, int value) {
		CacheFacade.putInt(key, value);
	}

	public static void put(String key, boolean value) {
		CacheFacade.putBoolean(key, value);
	}

	public static void put(String key, long value) {
		CacheFacade.putLong(key, value);
	}
}
