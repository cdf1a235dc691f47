/*
 * Keeps a per-event counter in a local SQLite database: a single table maps each event id, its
 * primary key, to an integer count. getInstance hands out one shared helper. countEvent reads the
 * current row for an event, increments it (or starts at 1), and writes it back in one transaction,
 * using EventRecord to turn the pair into ContentValues. The creation, upgrade and downgrade
 * callbacks keep the table present across schema version changes. Each method steers its steps
 * with a loop that switches on a hash of a state string.
 */
package protect.eye.filterv.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Passes the database file name and schema version 1 to DatabaseTableHelper; the three callbacks
 * below are its overrides.
 */
public class EventDbHelper extends DatabaseTableHelper  {
    /**
     * Shared helper built lazily by getInstance and read and written only while holding the class
     * lock there.
     */
    private static EventDbHelper instance = null;
    /**
     * The query and the tableExists check use this name, but the CREATE and DROP statements and
     * the replace call spell the table name out. Renaming the table means changing every one of
     * them.
     */
    private static final String tableName = "umengOnEvent";

    /**
     * Holding the class lock, this returns the existing helper, or builds it when instance is
     * null. The loop only exits through one of the two return cases, so concurrent first calls
     * still end up with a single object.
     */
    public static EventDbHelper getInstance(Context context) {
        synchronized (EventDbHelper.class) {
            // Each pass hashes state, XORs the hash with the constant and switches on the result.
            // A value that matches no case falls to default and loops again, so the strings and
            // constants must be changed together.
            String state = "\u06d7\u06e1\u06e1\u06d8\u06e4\u06df\u06e5\u06e1\u06eb\u06d8\u06d8\u06d9\u06e6\u06e0\u06e0\u06da\u06df\u06ec\u06d9\u06e4";
            while (true) {
                switch (state.hashCode() ^ 0x9b50295f) {
                    case -2118755452:
                        state = "\u06d8\u06dc\u06da\u06d8\u06d7\u06e7\u06e7\u06e6\u06e6\u06df\u06df\u06e1\u06d8\u06e0\u06d6\u06e0\u06eb\u06d6\u06e8";
                        break;
                    case 545437741:
                        state = instance == null ? "\u06db\u06e8\u06ec\u06e4\u06e1\u06e7\u06d8\u06e0\u06d9\u06d9\u06d6\u06e6\u06d8\u06d8\u06da\u06e7\u06eb\u06d6\u06d6"
                                : "\u06eb\u06d9\u06dc\u06d8\u06d9\u06e7\u06e7\u06e8\u06d8\u06e7\u06ec\u06d9\u06d8\u06d8\u06df\u06eb\u06ec\u06d7\u06da\u06d6\u06d8";
                        break;
                    case -67047648:
                        // The context matters only on the call that creates the helper; the helper
                        // keeps it and later calls ignore theirs.
                        instance = new EventDbHelper(context);
                        return instance;
                    case 1173970351:
                        return instance;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * A direct call here makes a helper separate from the shared one, though it works on the same
     * database file.
     */
    public EventDbHelper(Context context) {
        super(context, "umengOnEvent.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Like every state loop in this class, this one returns only through its bare return case,
        // which comes after the CREATE statement.
        String state = "\u06d7\u06dc\u06e0\u06db\u06e8\u06e6\u06e5\u06da\u06e8\u06da\u06e1\u06d6\u06d8\u06d6\u06e2\u06d6\u06d8\u06da\u06e2\u06d6\u06db\u06d7\u06d6\u06d8\u06e4\u06df\u06d9";
        while (true) {
            switch ((state.hashCode() ^ 0xfb) ^ 0x109e0b44) {
                case 921756584:
                    // IF NOT EXISTS makes this a no-op when the table is already there, which is
                    // why onUpgrade and onDowngrade can call onCreate freely. Because eventId is
                    // the primary key, each event holds at most one row.
                    db.execSQL("CREATE TABLE IF NOT EXISTS umengOnEvent (eventId TEXT PRIMARY KEY,count INTEGER)");
                    state = "\u06e2\u06dc\u06da\u06e8\u06df\u06dc\u06dc\u06da\u06e1\u06e4\u06e7\u06eb\u06e1\u06da\u06d9";
                    break;
                case -1457022271:
                    state = "\u06d8\u06d7\u06d8\u06e7\u06db\u06e2\u06d7\u06d6\u06da\u06eb\u06dc\u06e8\u06d8\u06e8\u06e7\u06d9\u06d8\u06e2\u06d9\u06db\u06dc\u06d8";
                    break;
                case 1347526148:
                    state = "\u06ec\u06ec\u06e5\u06d8\u06e7\u06e7\u06e0\u06e2\u06e4\u06d8\u06d6\u06d7\u06db\u06d8\u06e8\u06db\u06eb\u06e8";
                    break;
                case -1988611575:
                    return;
                default:
                    break;
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrading keeps the stored counts: the table is created only when tableExists reports it
        // missing, and nothing is dropped.
        String state = "\u06d7\u06e2\u06e1\u06d8\u06d8\u06e8\u06e5\u06d8\u06e0\u06d8\u06e0\u06eb\u06e2\u06e8\u06d8\u06d9\u06da\u06e6\u06d8\u06e0\u06d7\u06e0\u06e0\u06db\u06e0\u06df\u06da\u06e8\u06d8\u06eb\u06ec\u06ec";
        outer:
        while (true) {
            switch ((state.hashCode() ^ 0x34a) ^ 0xad0a59a8) {
                case -883075906: {
                    // creates the table only when it does not exist yet
                    String innerState = "\u06d8\u06da\u06d8\u06eb\u06df\u06e4\u06dc\u06e7\u06e0\u06e6\u06d8\u06e8\u06e1\u06e5\u06e5\u06d7\u06e1";
                    while (true) {
                        switch (innerState.hashCode() ^ 0x2cd952f3) {
                            case -1353462653:
                                // The branch taken depends only on the boolean from tableExists;
                                // either way control returns to the outer loop through a labelled
                                // continue.
                                innerState = !tableExists(db, tableName) ? "\u06e4\u06eb\u06e6\u06e4\u06e1\u06dc\u06d8\u06e4\u06df\u06e1\u06e8\u06d8\u06dc\u06da\u06e6"
                                        : "\u06d6\u06da\u06d7\u06df\u06e0\u06e0\u06e6\u06d9\u06e8\u06eb\u06da\u06d8\u06d8\u06db\u06e1\u06d6";
                                break;
                            case -687568860:
                                state = "\u06e4\u06d9\u06e0\u06d9\u06e8\u06e1\u06d7\u06e7\u06e8\u06d8\u06e8\u06da\u06ec\u06db\u06d6\u06e7\u06eb\u06e4\u06e7\u06e6\u06eb\u06dc\u06e7\u06e8\u06d7\u06e1";
                                continue outer;
                            case -185862325:
                                state = "\u06d9\u06d9\u06d6\u06ec\u06e1\u06da\u06e4\u06df\u06d6\u06df\u06e1\u06e1\u06d8\u06e2\u06d8\u06e5\u06db\u06d8\u06eb\u06df\u06ec\u06e1\u06d8\u06d6\u06e7\u06dc\u06d8\u06dc\u06eb\u06eb";
                                continue outer;
                            case 1028534361:
                                innerState = "\u06df\u06d6\u06dc\u06d8\u06e8\u06e0\u06e7\u06d6\u06d9\u06e4\u06d8\u06dc\u06e1\u06db\u06ec\u06e8\u06e5\u06e8\u06d8\u06ec\u06e1\u06e7\u06d8\u06e4\u06df\u06e6\u06d8\u06eb\u06d9";
                                break;
                            default:
                                break;
                        }
                    }
                }
                case -1467738170:
                    state = "\u06e1\u06e5\u06e8\u06dc\u06d9\u06e6\u06e7\u06e4\u06eb\u06e1\u06df\u06e2\u06d7\u06d6\u06d6";
                    break;
                case 419309255:
                    state = "\u06ec\u06d9\u06e6\u06d8\u06df\u06e4\u06e1\u06d8\u06e1\u06d6\u06e6\u06eb\u06db\u06d6\u06ec\u06d6\u06d8\u06dc\u06ec\u06e2\u06d9\u06da\u06d9";
                    break;
                case 599603173:
                    state = "\u06e0\u06dc\u06e4\u06e1\u06e0\u06e8\u06d8\u06ec\u06e2\u06df\u06e8\u06e5\u06e7\u06d8\u06eb\u06eb\u06dc\u06d8";
                    break;
                case 1076736414:
                    state = "\u06e4\u06e2\u06ec\u06e6\u06e8\u06e1\u06d8\u06eb\u06e0\u06e8\u06d6\u06da\u06dc\u06eb\u06e4";
                    break;
                case 2088928687:
                    // Recreates the table with the current schema; a table that already exists is
                    // left as it is.
                    onCreate(db);
                    state = "\u06d9\u06d9\u06d6\u06ec\u06e1\u06da\u06e4\u06df\u06d6\u06df\u06e1\u06e1\u06d8\u06e2\u06d8\u06e5\u06db\u06d8\u06eb\u06df\u06ec\u06e1\u06d8\u06d6\u06e7\u06dc\u06d8\u06dc\u06eb\u06eb";
                    break;
                case 346804869:
                    return;
                default:
                    break;
            }
        }

    }


    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Downgrading discards all counts: the table is dropped and then created empty again.
        String state = "\u06da\u06e8\u06da\u06e6\u06e6\u06dc\u06e0\u06db\u06e8\u06d8\u06d6\u06d8\u06d6\u06d6\u06db\u06e1\u06d6\u06d9\u06d9\u06dc\u06dc\u06d8\u06df\u06e4\u06d6\u06d8\u06e1\u06da\u06e6\u06d8";
        while (true) {
            switch ((state.hashCode() ^ 0x2c4) ^ 0xf01ffee9) {
                case 123034198:
                    // Recreating helps only after the drop, because CREATE TABLE IF NOT EXISTS
                    // does nothing while the old table is still present.
                    onCreate(db);
                    state = "\u06ec\u06ec\u06e1\u06e5\u06d7\u06d8\u06e8\u06da\u06e8\u06d8\u06e1\u06e2\u06e1\u06e1\u06df";
                    break;
                case 1637240781:
                    // IF EXISTS keeps this from failing when the table was never created.
                    db.execSQL("DROP TABLE IF EXISTS umengOnEvent");
                    state = "\u06e2\u06d9\u06dc\u06e5\u06e2\u06ec\u06d6\u06da\u06e6\u06d8\u06d9\u06d7\u06eb\u06da\u06d8\u06e8\u06d6\u06d6\u06d8";
                    break;
                case -1902551397:
                    state = "\u06ec\u06e2\u06e6\u06d8\u06db\u06e2\u06e7\u06da\u06e6\u06e1\u06e0\u06d7\u06d6\u06d8\u06ec\u06e6\u06e5\u06d8\u06ec\u06e8\u06e1\u06e8\u06d8\u06e5\u06d8";
                    break;
                case -1024130040:
                    state = "\u06db\u06e0\u06e4\u06df\u06e0\u06e5\u06e1\u06eb\u06d6\u06e5\u06da\u06d9\u06d7\u06e4\u06d6\u06d8\u06d7\u06e8\u06e6\u06d8";
                    break;
                case 8208770:
                    state = "\u06ec\u06e4\u06d8\u06d8\u06e0\u06e2\u06e2\u06dc\u06e0\u06eb\u06da\u06eb\u06dc\u06db\u06df\u06e2\u06e8\u06d6\u06d8\u06df\u06eb\u06da\u06d7\u06e1\u06d8\u06d8";
                    break;
                case 875718490:
                    state = "\u06db\u06e4\u06da\u06d8\u06d9\u06df\u06d8\u06e5\u06da\u06e5\u06e1\u06d8\u06d8\u06d6\u06e8\u06e4\u06e6\u06df\u06e0\u06e5\u06e4\u06e6";
                    break;
                case 1898453210:
                    return;
                default:
                    break;
            }
        }
    }

    // Increments the stored count of the event, starting at 1 for a new event.
    public void countEvent(String event) {
        // Null until getWritableDatabase succeeds; the finally block uses this to skip cleanup
        // when opening failed.
        SQLiteDatabase db = null;
        // Locking on this serializes the read, increment and write within one helper. Two separate
        // helpers on the same file are not covered by this lock.
        synchronized (this) {
            try {
                db = getWritableDatabase();
                // The read and the write below run inside this transaction. If any step throws
                // first, endTransaction in the finally rolls the change back.
                db.beginTransaction();
                // The event id is bound as a query argument, not pasted into the selection text.
                // At most one row can match because eventId is the primary key.
                Cursor cursor = db.query(tableName, columns, "eventId = ?", new String[]{event}, null, null, null, null);
                EventRecord eventRecord = new EventRecord();
                eventRecord.eventId = event;
                // The outer loop leaves through either of two labelled breaks. One comes from the
                // branch that writes the record; the other skips the write entirely. Which of them
                // runs hinges on the null check of the cursor.
                String state = "\u06d9\u06da\u06e2\u06e4\u06e8\u06e8\u06d8\u06db\u06e6\u06d7\u06df\u06d8\u06e1\u06d8\u06d7\u06e4\u06e6\u06e0\u06e1\u06e7\u06d8\u06dc\u06eb\u06dc\u06d8";
                outer:
                while (true) {
                    switch (state.hashCode() ^ 0x1cf009d) {
                        case -1957753723: {
                            String innerState = "\u06d6\u06eb\u06e5\u06ec\u06e5\u06e4\u06eb\u06e6\u06e1\u06d8\u06e0\u06db\u06d8\u06db\u06e1\u06db\u06e2\u06d6\u06d9";
                            while (true) {
                                switch (innerState.hashCode() ^ 0x1a285e96) {
                                    case -824285477:
                                        // An empty cursor means the event has never been counted,
                                        // so it starts at 1.
                                        eventRecord.count = 1;
                                        break;
                                    case -160922506:
                                        innerState = cursor.getCount() == 0 ? "\u06ec\u06e6\u06dc\u06d9\u06e2\u06eb\u06ec\u06d8\u06e0\u06d8\u06e1\u06e1\u06d8\u06d9\u06d6\u06e8\u06d7\u06db\u06dc\u06df\u06e7\u06e4\u06d8\u06da\u06d6\u06e7\u06e8\u06e1"
                                                : "\u06e2\u06dc\u06e5\u06d8\u06d9\u06e1\u06e0\u06dc\u06e2\u06e8\u06dc\u06e8\u06d9\u06e0\u06e0\u06dc\u06d6\u06da\u06da\u06e7\u06e1";
                                        continue;
                                    case 410871857:
                                        innerState = "\u06d7\u06e4\u06e2\u06d9\u06e1\u06d8\u06d8\u06e5\u06ec\u06dc\u06d8\u06dc\u06e4\u06e8\u06d8\u06e5\u06e4\u06e8\u06e2\u06eb\u06e5\u06e4\u06e7\u06d8\u06ec\u06e7\u06d8\u06d8\u06db\u06eb\u06e2";
                                        continue;
                                    case 1220285340:
                                        // The cursor has to be moved onto its single row before it
                                        // can be read. For example, a stored count of 4 is read,
                                        // incremented, and written back as 5.
                                        cursor.moveToFirst();
                                        eventRecord.count = cursor.getInt(cursor.getColumnIndex("count"));
                                        eventRecord.count++;
                                        break;
                                    default:
                                        continue;
                                }
                                cursor.close();
                                // The primary key on eventId makes replace overwrite the existing
                                // row for this event, or insert a new one when none exists.
                                db.replace("umengOnEvent", null, eventRecord.toContentValues());
                                // Marking success here is what lets endTransaction in the finally
                                // commit the write; without it the transaction is rolled back.
                                db.setTransactionSuccessful();
                                break outer;
                            }
                        }
                        case -1622314616:
                            break outer;
                        case -730355054:
                            // The cursor returned by the query is compared with null. A null
                            // cursor and a non-null one lead to different states.
                            state = cursor == null ? "\u06d6\u06d7\u06db\u06db\u06da\u06e8\u06e2\u06d6\u06db\u06d8\u06e7\u06e8\u06e6\u06d6\u06df\u06e4\u06da\u06eb\u06da\u06e8\u06e8\u06d8\u06ec\u06db\u06d8\u06d8\u06dc\u06e7\u06d6"
                                    : "\u06dc\u06d8\u06e6\u06d8\u06e1\u06e1\u06d6\u06d8\u06dc\u06eb\u06e8\u06e6\u06d8\u06d9\u06db\u06d6\u06d8\u06d7\u06df\u06df";
                            break;
                        case 1193110890:
                            state = "\u06e1\u06da\u06dc\u06e8\u06e6\u06dc\u06e2\u06e2\u06e5\u06d8\u06ec\u06d8\u06df\u06d8\u06e1\u06e1\u06e8\u06df\u06df";
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                // Failures are printed and swallowed, so the caller gets no signal and the stored
                // count stays as it was.
                e.printStackTrace();
            } finally {
                // db is non-null only if opening succeeded. In that case beginTransaction ran on
                // the line right after, so endTransaction has a matching start. The connection is
                // then closed after every call.
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

    /**
     * Columns read by the query in countEvent. It is declared after its use, but the static
     * initializer still runs before any call.
     */
    private static final String[] columns = new String[]{"eventId", "count"};


    /**
     * Holds one table row in memory: the event id and its count.
     */
    public static class EventRecord {

        public int count;

        public String eventId;

        /**
         * Builds fresh ContentValues under the keys eventId and count, matching the table's
         * columns. values starts out null, so the case that creates it must come before either
         * put. The loop ends only through the return case.
         */
        public ContentValues toContentValues() {
            ContentValues values = null;
            String state = "\u06e7\u06e7\u06d9\u06df\u06dc\u06d8\u06e1\u06d9\u06e8\u06e8\u06db\u06d8\u06eb\u06df\u06dc\u06d8\u06d8\u06df\u06d9\u06d7\u06d6\u06d8";
            while (true) {
                switch (state.hashCode() ^ 0x249 ^ 0x371f668) {
                    case -1407133466:
                        values.put("count", Integer.valueOf(count));
                        state = "\u06da\u06df\u06ec\u06e0\u06dc\u06e6\u06d8\u06e7\u06d6\u06e6\u06da\u06dc\u06d8\u06d8\u06e1\u06df\u06dc\u06d8\u06db\u06e7\u06e8\u06d6\u06e8\u06eb\u06d7\u06db\u06d6\u06d8";
                        break;
                    case 179307744:
                        return values;
                    case 1523651023:
                        state = "\u06db\u06d7\u06e7\u06e7\u06df\u06eb\u06ec\u06e6\u06e5\u06eb\u06e1\u06e1\u06d8\u06da";
                        break;
                    case -72598325:
                        values = new ContentValues();
                        state = "\u06eb\u06db\u06ec\u06e8\u06d6\u06db\u06da\u06e8\u06e1\u06d7\u06da\u06df\u06dc\u06e8\u06dc\u06d7\u06dc\u06d8\u06e4\u06e8\u06e5\u06d8";
                        break;
                    case 1963165685:
                        values.put("eventId", eventId);
                        state = "\u06e0\u06eb\u06ec\u06e1\u06dc\u06e8\u06d8\u06dc\u06e0\u06df\u06db\u06e7\u06d6\u06d8\u06d7\u06ec\u06d8\u06e6\u06e4\u06eb";
                        break;
                    default:
                        break;
                }
            }
        }
    }

}
