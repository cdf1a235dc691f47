/*
 * Static helpers for SQLite queries: combineWhere and appendArgs merge selection clauses and their
 * arguments, and insertOrUpdate uses countRows to choose between inserting and updating.
 */
package protect.eye.traylib.provider;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SQL 工具类
 */
public class SqlUtils {

    public static String combineWhere(@Nullable String where, @Nullable String otherWhere) {
        if (!TextUtils.isEmpty(where)) {
            if (TextUtils.isEmpty(otherWhere)) {
                return where;
            }
            // Each clause is put in parentheses so that an OR inside either one cannot bind across
            // the AND; e.g. "a=? OR b=?" and "c=?" become "(a=? OR b=?) AND (c=?)".
            return "(" + where + ") AND (" + otherWhere + ")";
        }
        // When the first clause is empty, the second is returned as it is, even if it is null.
        return otherWhere;
    }

    public static String[] appendArgs(@Nullable String[] origin, @Nullable String[] more) {
        if (more == null) {
            return origin;
        }
        return appendArgs(origin, Arrays.asList(more));
    }

    public static String[] appendArgs(@Nullable String[] origin, @Nullable List<String> more) {
        if (more == null) {
            return origin;
        }
        String[] result;
        // The origin arguments come first, matching the order of the placeholders after
        // combineWhere.
        if (origin != null) {
            List<String> args = new ArrayList<String>(Arrays.asList(origin));
            args.addAll(more);
            result = args.toArray(new String[args.size()]);
        } else {
            result = more.toArray(new String[more.size()]);
        }
        return result;
    }

    public static int insertOrUpdate(@Nullable SQLiteDatabase db, String table,
                                     @Nullable String selection, String[] selectionArgs, @NonNull ContentValues values,
                                     @Nullable String[] ignoreKeys) {
        if (db == null) {
            return -1;
        }
        // Returns 1 after a successful insert, -1 for a null database or a failed insert, and 0
        // after an update, whatever number of rows it changed.
        long count = countRows(db, table, selection, selectionArgs);
        if (count == 0) {
            //no select result, just insert
            long rowId = db.insert(table, null, values);
            return rowId != -1 ? 1 : -1;
        } else {
            //there is select result, if exclude keys exist, remove them
            if (ignoreKeys != null) {
                for (String key : ignoreKeys) {
                    // Removes the keys from the caller's ContentValues, so those columns keep
                    // their stored values on existing rows; the object stays changed after return.
                    values.remove(key);
                }
            }
            db.update(table, values, selection, selectionArgs);
        }
        return 0;
    }

    public static long countRows(SQLiteDatabase db, String table,
                                 String where, String[] whereArgs) {
        // The table name and the clause are joined into the SQL text, while whereArgs bind to its
        // placeholders.
        return DatabaseUtils.longForQuery(db, "select count(*) from " + table
                + (!TextUtils.isEmpty(where) ? " where " + where : ""), whereArgs);
    }
}
