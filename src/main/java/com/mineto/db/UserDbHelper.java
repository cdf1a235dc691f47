/*
 * Keeps server user ids as rows of the user table, one row per saveUser call, reads back the
 * newest and deletes by server id.
 */
package com.mineto.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.dranoza.ucenter.domain.User;

/**
 * The users signed in on this device, in the order they were saved.
 */
public class UserDbHelper {

	private final MinetoDatabase database;

	public UserDbHelper(Context context) {
		database = MinetoDatabase.get(context);
	}

	public User getLastUser() {
		// The newest row by autoincrement _id; null when the table is empty.
		Cursor c = database.getReadableDatabase().rawQuery("SELECT id FROM user ORDER BY _id DESC LIMIT 1", null);
		try {
			if (!c.moveToFirst()) {
				return null;
			}
			User user = new User();
			user.setId(c.getInt(0));
			return user;
		} finally {
			c.close();
		}
	}

	public void deleteUser(int id) {
		// Removes every row with this id, since saving one user twice leaves two rows.
		database.getWritableDatabase().delete("user", "id = ?", new String[]{String.valueOf(id)});
	}

	public void saveUser(User user) {
		ContentValues values = new ContentValues();
		values.put("id", user.getId());
		database.getWritableDatabase().insert("user", null, values);
	}
}
