/*
 * Binds the generic cache base to a TrayProvider created from the given context, name and scope,
 * and hands the version to the base.
 */
package app.tray;

import android.content.Context;
import android.support.annotation.NonNull;

import app.tray.core.TrayCacheBase;
import app.tray.core.TrayItem;
import protect.eye.traylib.provider.TrayProvider;

public class TrayCache extends TrayCacheBase<TrayProvider> {

    public TrayCache(@NonNull Context context, @NonNull String cacheName, int cacheVersion, TrayItem.Scope scope) {
        super(new TrayProvider(context, cacheName, scope), cacheVersion);
    }

    /**
     * Without an explicit scope, items fall under the USER scope.
     */
    public TrayCache(@NonNull Context context, @NonNull String cacheName, int cacheVersion) {
        this(context, cacheName, cacheVersion, TrayItem.Scope.USER);
    }

}
