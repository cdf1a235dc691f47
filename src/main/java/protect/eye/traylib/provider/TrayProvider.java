/*
 * The Tray store of one named cache, kept in SQLite: table TrayPreferences holds each item as
 * (module, key, value), table TrayVersions the version of each module.
 */
package protect.eye.traylib.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.tray.core.TrayItem;
import app.tray.core.TrayValue;

/**
 * Stores items for the module named by getName() in SQLite. Every query filters on that name, so
 * providers with different names share the database file without seeing each other's items.
 */
public class TrayProvider extends TrayItem {

    private static final String ITEMS = "TrayPreferences";

    private static final String VERSIONS = "TrayVersions";

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            // Database file tray.db at schema version 1; the tables are created once, when the
            // file is first opened.
            super(context, "tray.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The composite key allows one row per key within a module, so a second put for the
            // same key must update rather than insert.
            db.execSQL("CREATE TABLE " + ITEMS + " (module TEXT NOT NULL, key TEXT NOT NULL, value TEXT,"
                    + " PRIMARY KEY (module, key))");
            db.execSQL("CREATE TABLE " + VERSIONS + " (module TEXT PRIMARY KEY, version INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private final SQLiteOpenHelper helper;

    public TrayProvider(@NonNull Context context, @NonNull String name, Scope scope) {
        super(name, scope);
        // The application context lets the helper outlive the caller's activity; each provider
        // opens its own helper on the same file.
        helper = new Helper(context.getApplicationContext());
    }

    @Nullable
    @Override
    public TrayValue get(@NonNull String key) {
        Cursor cursor = helper.getReadableDatabase().query(ITEMS, new String[]{"value"},
                "module = ? AND key = ?", new String[]{getName(), key}, null, null, null);
        try {
            // No row gives null; a row whose value column is NULL still gives a TrayValue, holding
            // null.
            return cursor.moveToFirst() ? new TrayValue(key, cursor.getString(0)) : null;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void put(@NonNull String key, @Nullable Object value) {
        ContentValues values = new ContentValues();
        values.put("module", getName());
        values.put("key", key);
        // Any value is kept as its text, e.g. 42 becomes "42" and true becomes "true"; null is
        // stored as SQL NULL.
        values.put("value", value == null ? null : String.valueOf(value));
        SqlUtils.insertOrUpdate(helper.getWritableDatabase(), ITEMS, "module = ? AND key = ?",
                new String[]{getName(), key}, values, null);
    }

    @Override
    public void remove(@NonNull String key) {
        helper.getWritableDatabase().delete(ITEMS, "module = ? AND key = ?", new String[]{getName(), key});
    }

    @Override
    public int getVersion() {
        Cursor cursor = helper.getReadableDatabase().query(VERSIONS, new String[]{"version"},
                "module = ?", new String[]{getName()}, null, null, null);
        try {
            // A module that was never given a version reads as 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void setVersion(int version) {
        ContentValues values = new ContentValues();
        values.put("module", getName());
        values.put("version", version);
        // The same update-or-insert as put, on the version table, keyed by module alone.
        SqlUtils.insertOrUpdate(helper.getWritableDatabase(), VERSIONS, "module = ?",
                new String[]{getName()}, values, null);
    }
}
