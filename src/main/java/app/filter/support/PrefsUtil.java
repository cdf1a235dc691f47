package app.filter.support;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/**
 * Int read/write helpers over named preference files. The "Default" variants use the file
 * "default_sp".
 */
public class PrefsUtil {
    public static final int getInt2(Context context, String sp,String key, int defValue) {
        int ret = getPrefs(context,sp).getInt(key, defValue);
        return ret;
    }

    public static final void putInt2(Context context, String sp,String key, int value) {
        // commit() blocks until the value is written.
        getPrefs(context,sp).edit().putInt(key, value).commit();
    }

    public static final int getDefaultInt(Context context, String key, int defValue) {
        return getInt2(context,"default_sp",key,defValue);
    }

    public static final void putDefaultInt(Context context, String key, int value) {
        putInt2(context,"default_sp",key,value);
    }


    private static final SharedPreferences getPrefs(Context context, String sp) {
        // The application context keeps the returned preferences from referencing an activity.
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences ret = context.getApplicationContext().getSharedPreferences(sp, 0);
        return ret;
    }

    public static final Map<String, Object> getAll(Context context, String sp) {
        Map<String, Object> ret = (Map<String, Object>) getPrefs(context,sp).getAll();
        return ret;
    }

}
