/*
 * Typed access to a TrayStore. Every value is stored as its string form, so a value put as a string
 * (as the legacy migration does) reads back through the typed getters too. A missing key gives the
 * default.
 */
package app.tray.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * The storage type is fixed to items of TrayValue, so get can hand back the store's own item.
 */
public class TrayCacheBase<S extends TrayStore<TrayValue>> {

    private final S storage;

    /**
     * Only the store's version number changes here; no stored values are touched.
     */
    public TrayCacheBase(S storage, int version) {
        this.storage = storage;
        if (storage.getVersion() != version) {
            TrayLog.logDebug("cache version " + storage.getVersion() + " -> " + version);
            storage.setVersion(version);
        }
    }

    @Nullable
    public TrayValue get(@NonNull String key) {
        return storage.get(key);
    }

    public void remove(@NonNull String key) {
        storage.remove(key);
    }

    public void put(@NonNull String key, @Nullable Object value) {
        // A null value reaches the store as null, not as the text "null"; any other value is
        // stored as String.valueOf, e.g. 2.5f becomes "2.5".
        storage.put(key, value == null ? null : String.valueOf(value));
    }

    public void putBoolean(@NonNull String key, boolean value) {
        // Each typed put boxes the value and goes through put, so putInt(k, 7) stores "7".
        put(key, value);
    }

    public void putFloat(@NonNull String key, float value) {
        put(key, value);
    }

    public void putInt(@NonNull String key, int value) {
        put(key, value);
    }

    public void putLong(@NonNull String key, long value) {
        put(key, value);
    }

    public void putString(@NonNull String key, String value) {
        put(key, value);
    }

    @Nullable
    public String getString(@NonNull String key, String defValue) {
        TrayValue item = get(key);
        // A present entry with a null value returns null; defValue covers only a missing key.
        return item == null ? defValue : item.getValue();
    }

    public boolean getBoolean(@NonNull String key, boolean defValue) {
        String value = getString(key, null);
        // parseBoolean never throws: any text but "true" in any case reads as false.
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public float getFloat(@NonNull String key, float defValue) {
        String value = getString(key, null);
        return value == null ? defValue : Float.parseFloat(value);
    }

    public int getInt(@NonNull String key, int defValue) {
        String value = getString(key, null);
        // These throw NumberFormatException on text that isn't a number of that type, e.g. getInt
        // on "2.5"; a present null value gives the default.
        return value == null ? defValue : Integer.parseInt(value);
    }

    public long getLong(@NonNull String key, long defValue) {
        String value = getString(key, null);
        return value == null ? defValue : Long.parseLong(value);
    }
}
