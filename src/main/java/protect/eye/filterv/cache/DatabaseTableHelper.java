/*
 * Answers whether a table with a given name exists in an open SQLite database by counting matching
 * rows in sqlite_master. DatabaseTableHelper wraps SQLiteOpenHelper and adds tableExists, which
 * runs as a loop over string states: each case does one step, such as a null check, the query,
 * reading the count or closing the cursor, then picks the next state string. The locals declared
 * before the loop carry values from one step to the next. Subclasses supply the schema callbacks
 * that SQLiteOpenHelper requires.
 */
package protect.eye.filterv.cache;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Declared abstract and does not implement SQLiteOpenHelper's onCreate or onUpgrade, so every
 * concrete subclass must provide them.
 */
public abstract class DatabaseTableHelper extends SQLiteOpenHelper {
	/**
	 * Passes all arguments straight to SQLiteOpenHelper, adding no state of its own.
	 */
	public DatabaseTableHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	// Looks the table up in sqlite_master; the flow is driven by the hash of a state string.
	public boolean tableExists(SQLiteDatabase db, String tableName) {
		// Never reassigned, so the exit that returns it always reports false.
		boolean result = false;
		// Stays null until the query case runs, and is closed in its own state.
		Cursor cursor = null;
		// Starting state; the next state is picked by each case, so editing any of these strings
		// changes which step runs next.
		String state = "\u06e2\u06da\u06d6\u06d8\u06db\u06e8\u06ec\u06da\u06da\u06d7\u06e5\u06eb\u06d8\u06d8\u06e7\u06e7\u06e7";
		// Set true in its own state and later copied into exists.
		boolean findTarget = false;
		// Holds the single COUNT(*) value once it has been read from the cursor.
		int totalCount = 0;
		// The value handed back by the return exists exit; several cases force it to false.
		boolean exists = false;
		stateLoop: while (true) {
			// Both constants are XORed into every hash, so the case labels only match these exact
			// strings under this combined mask.
			stateSwitch: switch (state.hashCode() ^ 0xef ^ 0x36e618f) {
			case -1961762455:
				// Releases the query cursor before moving to the next state.
				cursor.close();
				state = "\u06d9\u06d7\u06e1\u06e4\u06eb\u06ec\u06ec\u06dc\u06ec\u06eb\u06ec\u06df\u06e7\u06d7\u06e4\u06dc\u06e4";
				continue;
			case -1767747722:
				// The name is bound as a ? argument instead of being joined into the SQL text, and
				// COUNT(*) always yields exactly one row, even when nothing matches.
				cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?",
						new String[]{"table", tableName});
				state = "\u06db\u06dc\u06e6\u06d8\u06e7\u06e5\u06e2\u06d7\u06e4\u06ec\u06e0\u06e2\u06d6\u06d8\u06d7\u06e6\u06e8\u06e7\u06d9\u06e6\u06d8\u06df\u06d6\u06d9\u06eb\u06ec\u06e8\u06d8\u06da\u06ec\u06dc\u06d8";
				continue;
			case -1583061201:
				state = "\u06e1\u06eb\u06db\u06d6\u06ec\u06df\u06e6\u06e7\u06d7\u06d7\u06e2\u06d9\u06e4\u06e1\u06d6";
				continue;
			case -1516358659:
				{
					// Each inner loop has its own mask and state string, and it ends only by
					// jumping back to stateLoop or leaving the switch.
					String innerState = "\u06e7\u06e4\u06d7\u06e6\u06e7\u06d8\u06ec\u06e5\u06e1\u06d8\u06e1\u06e7\u06e8\u06e0\u06e8\u06ec\u06d8\u06db\u06d7\u06d9\u06e4\u06eb\u06d8\u06d9\u06eb\u06e7";
					while (true) {
						switch (innerState.hashCode() ^ 0xe66cfba3) {
						case -1642796592:
							innerState = "\u06e1\u06eb\u06d6\u06eb\u06db\u06e5\u06e0\u06d7\u06e8\u06d8\u06e2\u06d7\u06e1\u06da\u06d9\u06db";
							continue;
						case -88222072:
							state = "\u06e0\u06e4\u06df\u06e5\u06ec\u06e1\u06e4\u06e2\u06dc\u06d7\u06d7\u06df\u06dc\u06e8\u06d8\u06d8\u06e5\u06e2\u06dc\u06d9\u06ec\u06dc";
							continue stateLoop;
						case 91231739:
							// Chooses the next inner state by whether the database is still open.
							innerState = !db.isOpen()
									? "\u06e1\u06da\u06e0\u06e2\u06ec\u06da\u06d9\u06d7\u06d9\u06dc\u06e5\u06e8\u06d8\u06e2\u06dc\u06d8"
									: "\u06d8\u06d8\u06d9\u06e0\u06e5\u06d6\u06d8\u06e7\u06e4\u06d8\u06d6\u06ec\u06e2\u06db\u06d7\u06d8";
							continue;
						case 738140707:
							state = "\u06e1\u06dc\u06da\u06eb\u06ec\u06d6\u06d8\u06d6\u06d8\u06d6\u06d8\u06eb\u06e0\u06da\u06e0\u06e0\u06e8\u06d8\u06df\u06ec\u06e8\u06d8\u06e8\u06e6\u06e5";
							continue stateLoop;
						default:
							continue;
						}
					}
				}
			case -1465721192:
				state = "\u06e5\u06e5\u06d8\u06d7\u06d6\u06e1\u06d8\u06e7\u06d6\u06e7\u06d8\u06d7\u06e1\u06ec\u06e0\u06e7\u06d7";
				continue;
			case -761019491:
				return result;
			case -598878732:
				{
					String innerState = "\u06e8\u06e8\u06da\u06e6\u06db\u06e5\u06d8\u06d6\u06d9\u06ec\u06e2\u06e6\u06df\u06e8\u06e5\u06e6\u06dc\u06d9\u06d6\u06d8";
					while (true) {
						switch (innerState.hashCode() ^ 0x48f4ec65) {
						case 33609285:
							state = "\u06d7\u06db\u06e1\u06d8\u06e4\u06e4\u06e7\u06e7\u06da\u06e1\u06d8\u06e6\u06d9\u06d8\u06da\u06ec\u06e0\u06d9\u06d8\u06d8\u06d8\u06e6\u06e2\u06d7";
							continue stateLoop;
						case 290672047:
							innerState = "\u06d6\u06e1\u06eb\u06d8\u06e5\u06e7\u06d8\u06e4\u06ec\u06e6\u06d8\u06d8\u06e7\u06d6\u06e4\u06d7\u06e2";
							continue;
						case 942566951:
							// Leaves the outer switch, so control reaches the state assignment
							// after the switch.
							break stateSwitch;
						case 1986837585:
							// Tests db for null before any call is made on it.
							innerState = db != null
									? "\u06da\u06da\u06e1\u06e5\u06da\u06df\u06ec\u06e6\u06e0\u06e7\u06d9\u06dc\u06d8\u06ec\u06eb\u06d6\u06d8\u06e4\u06e8\u06dc\u06da\u06e6\u06dc\u06df\u06db\u06e1\u06d8\u06d7\u06e8\u06d6\u06d8"
									: "\u06e6\u06e5\u06d6\u06d8\u06d8\u06e2\u06d9\u06e8\u06e6\u06eb\u06eb\u06dc\u06e7\u06e4\u06d9\u06d9\u06e0\u06d9\u06dc\u06d8";
							continue;
						default:
							continue;
						}
					}
				}
			case -430590131:
				// Ends the switch case, so control falls to the state assignment after the switch.
				break;
			case -139156232:
				state = "\u06e8\u06df\u06e1\u06db\u06d8\u06eb\u06ec\u06da\u06ec\u06da\u06e0\u06d6\u06eb\u06d8\u06dc\u06d8\u06e7\u06df\u06e8\u06e5\u06d6\u06d6\u06d8\u06d8\u06dc\u06e2\u06e8\u06e6\u06dc\u06d8";
				// Clears the answer on this path before moving on.
				exists = false;
				continue;
			case 145497742:
				state = "\u06da\u06d7\u06e8\u06d8\u06d9\u06dc\u06d7\u06e8\u06e8\u06d8\u06e2\u06e6\u06e7\u06d8\u06e1\u06e8\u06dc\u06e8\u06dc\u06dc\u06e5\u06e0\u06e5\u06d8\u06d7\u06e4\u06e1\u06e5\u06d6\u06d8\u06d8";
				exists = false;
				continue;
			case 256412572:
				state = "\u06e6\u06e0\u06df\u06d7\u06e1\u06df\u06d8\u06e5\u06e7\u06d8\u06df\u06e1\u06d8\u06eb\u06e6\u06dc";
				// Copies the match flag into the value that return exists hands back.
				exists = findTarget;
				continue;
			case 605710734:
				{
					String innerState = "\u06ec\u06db\u06d8\u06d8\u06e0\u06d6\u06da\u06ec\u06d9\u06d8\u06d8\u06e0\u06db\u06d9\u06d7\u06e8\u06e7\u06d8\u06ec\u06e5\u06d7\u06ec\u06e0";
					while (true) {
						switch (innerState.hashCode() ^ 0xcb1d58a2) {
						case 1043835130:
							break stateSwitch;
						case 1218276694:
							// Branches on whether any sqlite_master row matched. For example, a
							// count of 1 takes the first string and a count of 0 takes the second.
							innerState = totalCount > 0
									? "\u06d7\u06e6\u06e6\u06e8\u06df\u06e0\u06dc\u06eb\u06d8\u06d9\u06e1\u06db\u06e0\u06ec\u06e4"
									: "\u06ec\u06e5\u06d9\u06da\u06e8\u06df\u06d6\u06d9\u06e0\u06dc\u06d9\u06e5\u06db\u06e5\u06d8\u06d8\u06d8\u06e5\u06eb";
							continue;
						case 1295648126:
							innerState = "\u06e2\u06ec\u06ec\u06d9\u06e6\u06e8\u06e5\u06db\u06d6\u06d8\u06e7\u06e1\u06d8\u06d8\u06e0\u06df\u06d7";
							continue;
						case 1642393295:
							state = "\u06db\u06e2\u06da\u06e0\u06e1\u06d9\u06e8\u06d8\u06d6\u06e6\u06e6\u06e5\u06e5\u06e8\u06d6\u06e1\u06df\u06e2\u06dc\u06ec\u06df";
							continue stateLoop;
						default:
							continue;
						}
					}
				}
			case 686369220:
				// Column 0 is the only column the COUNT(*) query returns.
				totalCount = cursor.getInt(0);
				state = "\u06e2\u06e8\u06da\u06e5\u06e7\u06d6\u06d8\u06df\u06eb\u06e6\u06d8\u06e4\u06d9\u06e5\u06d8\u06da\u06d8\u06e5";
				continue;
			case 716790678:
				{
					String innerState = "\u06d6\u06eb\u06db\u06e6\u06e2\u06da\u06e0\u06e5\u06e1\u06eb\u06ec\u06da\u06e2\u06eb\u06e1";
					while (true) {
						switch (innerState.hashCode() ^ 0xec994a99) {
						case -1201831293:
							state = "\u06e7\u06da\u06e4\u06e5\u06e4\u06d9\u06d9\u06e5\u06e2\u06e8\u06d7\u06e6\u06dc\u06dc\u06e7";
							continue stateLoop;
						case -1000399526:
							// moveToFirst must succeed before getInt can read the row, so this
							// branch keeps the read from running on a cursor with no row.
							innerState = !cursor.moveToFirst()
									? "\u06eb\u06ec\u06df\u06d6\u06da\u06e0\u06db\u06e5\u06e5\u06e2\u06da\u06e5\u06da\u06e2\u06e4\u06d8\u06e7\u06e0\u06df\u06d8\u06e8\u06d8\u06ec\u06df\u06d6\u06e5"
									: "\u06d7\u06d6\u06e6\u06d9\u06e5\u06e8\u06d8\u06dc\u06e8\u06eb\u06eb\u06d9\u06d8\u06e6\u06eb\u06e5\u06d8\u06e5\u06e6\u06d6\u06d8\u06e1\u06db\u06e6\u06da\u06ec\u06dc";
							continue;
						case -719699298:
							state = "\u06d6\u06e5\u06e1\u06d8\u06e5\u06e2\u06e8\u06d8\u06d7\u06e5\u06db\u06e8\u06e6\u06e8\u06e8\u06d6\u06e2";
							continue stateLoop;
						case 903692393:
							innerState = "\u06e0\u06dc\u06df\u06e0\u06eb\u06e5\u06e6\u06da\u06d6\u06d9\u06ec\u06e5\u06d7\u06e2\u06ec";
							continue;
						default:
							continue;
						}
					}
				}
			case 893796361:
				state = "\u06e0\u06e1\u06d6\u06d8\u06d9\u06da\u06df\u06ec\u06df\u06e1\u06da\u06d8\u06da\u06d7\u06e2\u06eb\u06d7\u06e7\u06da\u06e8\u06e5\u06d7\u06df";
				continue;
			case 1409932282:
				state = "\u06e0\u06e8\u06e6\u06d8\u06eb\u06d6\u06e0\u06d8\u06e6\u06e2\u06e5\u06d6\u06e8\u06d9\u06e0\u06d8\u06da\u06db\u06e4\u06e2\u06df\u06d8\u06ec\u06e0\u06db";
				// Records that a matching table was counted.
				findTarget = true;
				continue;
			case 1482697116:
				state = "\u06e7\u06d9\u06e6\u06d8\u06e6\u06d8\u06da\u06d7\u06db\u06e4\u06e0\u06e2\u06e0\u06df\u06eb";
				continue;
			case 1714858201:
				// The exit that reports the computed answer, as opposed to the one that returns
				// result.
				return exists;
			case 1894402168:
				state = "\u06d7\u06df\u06dc\u06dc\u06da\u06e1\u06da\u06e0\u06e8\u06d8\u06ec\u06d7\u06e0\u06db\u06e7\u06e6\u06d8";
				exists = false;
				continue;
			case 1900657598:
				{
					String innerState = "\u06da\u06e5\u06e1\u06e1\u06e7\u06d6\u06d8\u06eb\u06e4\u06d8\u06d8\u06e4\u06da\u06e8\u06d8\u06ec\u06eb\u06eb\u06db\u06ec\u06e7\u06e2\u06e1\u06e4";
					while (true) {
						switch (innerState.hashCode() ^ 0x3296b87b) {
						case -1494764731:
							// Guards against a null name before it is bound into the query
							// arguments.
							innerState = tableName != null
									? "\u06e4\u06e8\u06e8\u06d8\u06d7\u06dc\u06eb\u06e5\u06db\u06e5\u06d8\u06ec\u06e0\u06e6\u06d8\u06e6\u06d9\u06eb\u06df\u06d8\u06e6\u06d8\u06eb\u06e7\u06df"
									: "\u06df\u06ec\u06d8\u06df\u06d6\u06df\u06d8\u06e7\u06d7\u06da\u06d6\u06d8\u06e2\u06d8\u06da";
							continue;
						case -914165784:
							break stateSwitch;
						case -293163491:
							state = "\u06e4\u06e8\u06d7\u06e7\u06da\u06e2\u06d8\u06dc\u06d8\u06df\u06dc\u06e5\u06e8\u06e8\u06e0\u06e6\u06e6\u06e8\u06d8\u06ec\u06df\u06df\u06e6\u06dc\u06da";
							continue stateLoop;
						case 1107934330:
							innerState = "\u06e8\u06e4\u06db\u06db\u06db\u06db\u06d9\u06da\u06d9\u06e6\u06e6\u06e2\u06df\u06df";
							continue;
						default:
							continue;
						}
					}
				}
			case 1989339099:
				state = "\u06da\u06db\u06d9\u06eb\u06eb\u06d6\u06db\u06e5\u06d8\u06e7\u06e0\u06e1\u06e0\u06e2\u06d9\u06e0\u06d7\u06e8\u06d8\u06e8\u06ec\u06e8\u06d6\u06e5";
				exists = false;
				continue;
			default:
				continue;
			}
			// Reached only when a case breaks out of the switch. It moves to the same state string
			// that the exists = findTarget case sets as its next state.
			state = "\u06e6\u06e0\u06df\u06d7\u06e1\u06df\u06d8\u06e5\u06e7\u06d8\u06df\u06e1\u06d8\u06eb\u06e6\u06dc";
		}
	}
}
