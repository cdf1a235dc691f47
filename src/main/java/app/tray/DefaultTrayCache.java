/*
 * Builds a user-scoped cache named after the app's package, at version 1.
 */
package app.tray;

import android.content.Context;

public class DefaultTrayCache extends TrayCache {

    public DefaultTrayCache(Context context) {
        super(context, context.getPackageName(), 1);
    }

}
