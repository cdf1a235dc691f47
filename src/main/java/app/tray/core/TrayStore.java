/*
 * Declares a keyed store in which items are read, written and removed by string key, while the
 * store as a whole carries an integer version tag that callers can read and replace.
 */
package app.tray.core;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface TrayStore<T> {

    /**
     * Returns the item stored under the given key, or null.
     */
    @Nullable public T get(@NonNull String key);

    /**
     * Stores a value under the given key.
     */
    void put(@NonNull String key, @Nullable Object value);

    /**
     * Removes the item with the given key.
     */
    void remove(@NonNull String key);

    /**
     * Returns the version tag assigned to the current cache.
     */
    int getVersion();

    /**
     * Sets a version tag for the current cache.
     */
    void setVersion(int version);
}
