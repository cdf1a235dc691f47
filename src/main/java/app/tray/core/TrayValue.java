/*
 * An item of a TrayStore: the cache entry under its Tray name.
 */
package app.tray.core;

import app.filter.cache.entity.CacheValue;

public class TrayValue extends CacheValue {

    public TrayValue(String key, String value) {
        super(key, value);
    }
}
