/*
 * Exposes one process-wide CacheStore through static methods for reading and writing keyed values.
 * init must run first. Until then every read returns null or the caller's default, and every write
 * is dropped. Each method catches any exception from the store and falls back the same way, so
 * callers only ever see a missing value and never an error.
 */
package app.filter.support;

import android.content.Context;
import android.support.annotation.NonNull;

import app.filter.cache.CacheStore;
import app.filter.cache.entity.CacheValue;

/**
 * 缓存入口。
 */
public class CacheFacade {

    /**
     * Shared by all callers. It stays null until init runs, and the null checks below test exactly
     * that.
     */
    private static CacheStore store;

    public static void init(Context ctx )
    {
        // Only the first call creates the store; later calls, even with another Context, keep the
        // first one.
        if(store == null)
            store = new CacheStore(ctx);
    }

    // 取
    public static CacheValue getItem(@NonNull String key)
    {
        try
        {
            // Before init there is nothing to read, so the result is null, the same as a missing
            // key or a thrown exception.
            if(store == null)
                return null;

            return store.get(key);
        }
        catch(Exception e)
        {

        }
        return null;
    }

    // 删
    public static void removeItem(@NonNull String key)
    {
        try
        {
            if(store == null)
                return;

            store.remove(key);
        }
        catch(Exception e)
        {

        }
    }

    // 存在
    public static boolean hasItem(@NonNull String key)
    {
        try
        {
            // getItem returns null for a missing key, an uninitialized store or a store error, so
            // all three read as false here.
            if(getItem(key) != null)
            {
                return true;
            }
            return false;
        }
        catch(Exception e)
        {

        }
        return false;
    }

    // 写布尔值
    public static void putBoolean(@NonNull String key, boolean val)
    {
        try
        {
            if(store == null)
                return;

            // A write made before init is lost; it is not replayed once the store exists.
            store.putBoolean(key, val);
        }
        catch(Exception e)
        {

        }
    }

    // 读取布尔值
    public static boolean getBoolean(@NonNull String key, boolean defVal)
    {
        try
        {
            // Returning defVal here makes an uninitialized store look the same as an absent key.
            if(store == null)
                return defVal;

            return store.getBoolean(key, defVal);
        }
        catch(Exception e)
        {

        }
        return defVal;
    }

    // 写float值
    public static void putFloat(@NonNull String key, float val)
    {
        try
        {
            if(store == null)
                return;

            store.putFloat(key, val);
        }
        catch(Exception e)
        {

        }
    }

    // 读取float值
    public static float getFloat(@NonNull String key, float defVal)
    {
        try
        {
            if(store == null)
                return defVal;

            return store.getFloat(key, defVal);
        }
        catch(Exception e)
        {

        }
        return defVal;
    }

    // 写Int值
    public static void putInt(@NonNull String key, int val)
    {
        try
        {
            if(store == null)
                return;

            store.putInt(key, val);
        }
        catch(Exception e)
        {

        }
    }

    // 读取int值
    public static int getInt(@NonNull String key, int defVal)
    {
        try
        {
            if(store == null)
                return defVal;

            return store.getInt(key, defVal);
        }
        catch(Exception e)
        {

        }
        return defVal;
    }

    // put long
    public static void putLong(@NonNull String key, long val)
    {
        try
        {
            if(store == null)
                return;

            store.putLong(key, val);
        }
        catch(Exception e)
        {

        }
    }

    // set string
    public static void putString(@NonNull String key, String val)
    {
        try
        {
            if(store == null)
                return;

            store.putString(key, val);
        }
        catch(Exception e)
        {

        }
    }

}
