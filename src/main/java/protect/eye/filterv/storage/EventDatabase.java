/*
 * Counts how many times each named event has been recorded, with one row per event id in a
 * separate SQLite file. recordEvent reads the current count and writes it back incremented inside
 * one transaction. The instance lock on recordEvent serializes its callers.
 */
package protect.eye.filterv.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import protect.eye.filterv.cache.DatabaseTableHelper;

public class EventDatabase extends DatabaseTableHelper {

	private static EventDatabase instance;
    
    private static final String EVENT_TABLE = "umengOnEvent";

    private static final String[] COLUMNS = new String[]{"eventId", "count"};

	public static synchronized EventDatabase getInstance(Context context) {
		if (instance == null) {
			instance = new EventDatabase(context);
		}
		return instance;
	}

	public EventDatabase(Context context){
		super(context, "umengOnEvent.db", null, 1);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS umengOnEvent (eventId TEXT PRIMARY KEY,count INTEGER)");
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS umengOnEvent");
		onCreate(db);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade keeps existing data and only creates the table when tableExists reports it
		// missing.
		boolean needCreate = !tableExists(db, "umengOnEvent");
		if (needCreate) {
			onCreate(db);
		}
	}


    public static class EventRecord{
        public String eventId;
        public int count;

        public EventRecord() {
        }
        public ContentValues toContentValues() {
            ContentValues values = new ContentValues();
            values.put("eventId", this.eventId);
            values.put("count", Integer.valueOf(this.count));
            return values;
        }
    }
    public synchronized void recordEvent(String name){
        SQLiteDatabase database = null;
        try {
            database = getWritableDatabase();
            // The read and the write share one transaction, so a failure between them writes
            // nothing.
            database.beginTransaction();
            Cursor cursor = database.query(EVENT_TABLE, COLUMNS, "eventId = ?", new String[]{name}, null, null, null, null);
            EventRecord eventRecord = new EventRecord();
            eventRecord.eventId = name;
            if (cursor == null) {
                return;
            }
            // A missing row starts the count at 1; a stored count of 4 is written back as 5.
            if (cursor.getCount() == 0) {
                eventRecord.count = 1;
            } else {
                cursor.moveToFirst();
                eventRecord.count = cursor.getInt(cursor.getColumnIndex("count"));
                eventRecord.count++;
            }
            cursor.close();
            // replace inserts or overwrites the row with this primary key, so each event id keeps
            // a single row.
            database.replace(EVENT_TABLE, null, eventRecord.toContentValues());
            database.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction commits only if setTransactionSuccessful ran, so the early
            // null-cursor return and any exception roll back. The database is closed after each
            // call and reopened by the next getWritableDatabase.
            if (database != null) {
                database.endTransaction();
                database.close();
            }
        }
    }
}
