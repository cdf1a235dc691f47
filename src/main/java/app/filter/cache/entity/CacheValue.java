package app.filter.cache.entity;

/**
 * One stored cache entry: its key and its value, kept as a string. Its Tray name is
 * app.tray.core.TrayValue.
 */
public class CacheValue {

    private final String key;

    private final String value;

    public CacheValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
