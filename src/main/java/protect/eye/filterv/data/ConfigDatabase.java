/*
 * SQLite helper singleton for the file "imagedb", whose config table maps key_string to
 * value_string. Callers share one writable connection through openDatabase and closeDatabase.
 * These keep an open count, so the connection is fetched on the first open and closed when the
 * count falls back to zero. Every data method is synchronized on the instance. saveConfigs updates
 * or inserts records, and queryConfigs reads one key or the whole table.
 */
package protect.eye.filterv.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import base.app.util.ConfigItem;
import base.app.util.DbRecord;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ConfigDatabase extends SQLiteOpenHelper {
    private int version = 7;
    private AtomicInteger openCount = new AtomicInteger();
    private static ConfigDatabase instance;
    private SQLiteDatabase database;

    private ConfigDatabase(Context context) {
        // Schema version 7; a database file with a lower stored version goes through onUpgrade.
        super(context, "imagedb", null, 7);
    }

    /**
     * synchronized so concurrent first calls still create only one instance.
     */
    public static synchronized ConfigDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigDatabase(context);
        }

        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        // Example: two nested opens raise the count to 2, but only the first fetches the
        // connection; it is closed only after both matching closeDatabase calls.
        if (this.openCount.incrementAndGet() == 1) {
            this.database = instance.getWritableDatabase();
        }
        return this.database;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS lets onUpgrade call this again without failing when the table is already
        // there.
        db.execSQL("CREATE TABLE IF NOT EXISTS config(key_string TEXT PRIMARY KEY,value_string TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.version = oldVersion;
        // Existing rows are kept; only a missing table is created.
        this.onCreate(db);
    }

    public synchronized void closeDatabase() {
        // Must be paired with an earlier openDatabase, or the count drops below zero and the
        // connection is never closed again.
        if (this.openCount.decrementAndGet() == 0) {
            this.database.close();
        }
    }

    /**
     * Returns the result for the last record only: a row count for an update, or the insert's row
     * id (-1 on insert failure). An empty list returns 0. An exception stops the remaining
     * records, but the connection count is still released.
     */
    protected synchronized long saveConfigs(String tableName, ArrayList<DbRecord> contentValues) {
        this.openDatabase();
        long result = 0;
        try {
            // Only the "packet" table is emptied before inserting; config rows are merged instead.
            if (tableName.equals("packet")) {
                this.database.execSQL("DELETE FROM packet");
            }

            for (DbRecord value : contentValues) {
                ContentValues values = value.toContentValues();
                // For config, an existing key is updated and a new key is inserted, which gives
                // one row per key.
                if (tableName.equals("config") && hasConfigKey(values.getAsString("key_string"))) {
                    result = updateConfig(values);
                } else {
                    result = this.database.insert(tableName, null, values);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.closeDatabase();
        return result;
    }

    /**
     * Opening again raises the count, so closing here cannot close the connection that saveConfigs
     * is still using.
     */
    protected synchronized int updateConfig(ContentValues contentValues) {
        int result = 0;
        this.openDatabase();
        result += this.database.update("config", contentValues, "key_string=?", new String[]{contentValues.getAsString("key_string")});
        this.closeDatabase();
        return result;
    }

    /**
     * Uses this.database directly, so openDatabase must already have been called.
     */
    private synchronized boolean hasConfigKey(String key) {
        String sql = "SELECT * FROM config WHERE key_string = ?";
        // String.valueOf turns a null key into the text "null", which is then searched for.
        Cursor cursor = this.database.rawQuery(sql, new String[]{String.valueOf(key)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                cursor.close();
                return true;
            } else {
                cursor.close();
                return false;
            }
        } else {
            return false;
        }
    }

    protected synchronized ArrayList<ConfigItem> queryConfigs(String... columns) {
        Cursor cursor = null;
        ArrayList<ConfigItem> result = new ArrayList<>();
        String sql = "SELECT * FROM config";
        String[] args = null;
        // Only columns[0] becomes the WHERE argument.
        if (columns.length > 0) {
            sql = "SELECT * FROM config" + " WHERE key_string=?";
            args = new String[]{String.valueOf(columns[0])};
        }

        this.openDatabase();

        try {
            cursor = this.database.rawQuery(sql, args);
            ConfigItem item = null;
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // Columns are looked up by name, so the order of columns in the table does not
                    // matter.
                    item = new ConfigItem(cursor.getString(cursor.getColumnIndex("key_string")), cursor.getString(cursor.getColumnIndex("value_string")));
                    result.add(item);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        this.closeDatabase();
        return result;
    }
}
