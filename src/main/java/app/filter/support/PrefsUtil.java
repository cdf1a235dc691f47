/*
 * Reads and writes int values in named private SharedPreferences files, with shorthand methods
 * bound to the file "default_sp"; each write is committed synchronously before returning.
 */
package app.filter.support;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PrefsUtil {
    public static final int getInt(Context context, String sp,String key, int defValue) {
        return getPrefs(context,sp).getInt(key, defValue);
    }

    public static final void putInt(Context context, String sp,String key, int value) {
        // commit() blocks until the value is written; its success result is discarded.
        getPrefs(context,sp).edit().putInt(key, value).commit();
    }

    public static final int getDefaultInt(Context context, String key, int defValue) {
        return getInt(context,"default_sp",key,defValue);
    }

    public static final void putDefaultInt(Context context, String key, int value) {
        putInt(context,"default_sp",key,value);
    }


    private static final SharedPreferences getPrefs(Context context, String sp) {
        // The application context keeps the returned preferences from referencing an activity.
        return context.getApplicationContext().getSharedPreferences(sp, Context.MODE_PRIVATE);
    }

    /**
     * Returns every entry of the file, each value of whatever type it was saved as; the cast is
     * unchecked.
     */
    public static final Map<String, Object> getAll(Context context, String sp) {
        return (Map<String, Object>) getPrefs(context,sp).getAll();
    }

}
