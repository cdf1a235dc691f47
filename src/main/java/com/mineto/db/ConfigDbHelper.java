/*
 * Reads and writes single key-value rows of the config table in the shared MinetoDatabase
 * instance.
 */
package com.mineto.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public class ConfigDbHelper {

	private final MinetoDatabase database;

	public ConfigDbHelper(Context context) {
		database = MinetoDatabase.get(context);
	}

	/**
	 * The stored value, or null when the key has none.
	 */
	public String getValue(String key) {
		Cursor c = database.getReadableDatabase().rawQuery("SELECT value FROM config WHERE key = ?", new String[]{key});
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	public void putValue(String key, String value) {
		ContentValues values = new ContentValues();
		values.put("key", key);
		values.put("value", value);
		// replace inserts or replaces on the key primary key, so a second putValue for a key
		// overwrites its row instead of failing.
		database.getWritableDatabase().replace("config", null, values);
	}
}
