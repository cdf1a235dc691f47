/*
 * Counts how often each event id has been recorded, in the table umengOnEvent of umengOnEvent.db.
 * recordEvent reads the current count inside a transaction, adds one and writes the row back. A
 * downgrade drops and recreates the table; an upgrade only creates the table when tableExists
 * reports it missing.
 */
package protect.eye.filterv.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import protect.eye.filterv.cache.DatabaseTableHelper;

public class EventDatabase extends DatabaseTableHelper {

    /**
     * Columns read back when looking up an event's current count.
     */
    private static final String[] columns = new String[] { "eventId", "count" };
    private static EventDatabase instance;

    public EventDatabase(Context context) {
        super(context, "umengOnEvent.db", null, 1);
    }

    /**
     * Hands out one shared instance, created on the first call.
     */
    public static synchronized EventDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new EventDatabase(context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS umengOnEvent (eventId TEXT PRIMARY KEY,count INTEGER)");
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS umengOnEvent");
        this.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (!tableExists(db, "umengOnEvent")) {
            this.onCreate(db);
        }
    }

    /**
     * Example: the first call for an id finds no row and writes count 1; the next call reads 1 and
     * writes 2. synchronized plus the transaction keep the read and write together.
     */
    public synchronized void recordEvent(String eventId) {

        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.beginTransaction();

            Cursor cursor = db.query("umengOnEvent", columns, "eventId = ?", new
                    String[] { eventId }, null, null, null, null);
            EventRecord rec = new EventRecord();
            rec.eventId = eventId;
            // A null cursor returns early; the finally block still ends the transaction without it
            // being marked successful, so nothing is committed.
            if (cursor != null) {

                if (cursor.getCount() == 0) {
                    rec.count = 1;
                } else {
                    cursor.moveToFirst();
                    rec.count = cursor.getInt(cursor.getColumnIndex("count"));
                    rec.count += 1;
                }
                cursor.close();
            } else return;

            // replace relies on eventId being the primary key, so the old row is overwritten
            // rather than duplicated.
            db.replace("umengOnEvent", null, rec.toContentValues());
            db.setTransactionSuccessful();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                // endTransaction commits only if setTransactionSuccessful ran and rolls back
                // otherwise; the database is then closed on every call.
                db.endTransaction();
                db.close();
            }
        }
    }

    public static class EventRecord {
        public String eventId;
        public int count;

        public EventRecord() {
        }

        public ContentValues toContentValues() {
            ContentValues values = new ContentValues();
            values.put("eventId", this.eventId);
            values.put("count", this.count);
            return values;
        }
    }
}
