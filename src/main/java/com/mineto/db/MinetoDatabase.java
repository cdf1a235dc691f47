/*
 * Keeps one helper per process on the application context; ConfigDbHelper and UserDbHelper both
 * get it here.
 */
package com.mineto.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The client layer's own store: its config values and the users it has signed in.
 */
class MinetoDatabase extends SQLiteOpenHelper {

	private static MinetoDatabase instance;

	private MinetoDatabase(Context context) {
		super(context, "mineto.db", null, 1);
	}

	/**
	 * Synchronized so two threads can't each build a helper.
	 */
	static synchronized MinetoDatabase get(Context context) {
		if (instance == null) {
			instance = new MinetoDatabase(context.getApplicationContext());
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE config (key TEXT PRIMARY KEY, value TEXT)");
		// _id keeps save order, which getLastUser sorts by; id holds the server's user id and
		// isn't unique.
		db.execSQL("CREATE TABLE user (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
