package app.filter.cache;

import android.content.Context;

import app.tray.DefaultTrayCache;

/**
 * The app's settings store behind CacheFacade: the app's default Tray cache.
 */
public class CacheStore extends DefaultTrayCache {

    public CacheStore(Context context) {
        super(context);
    }
}
