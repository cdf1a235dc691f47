/*
 * Records non-empty event names in the shared event database; null or empty names are dropped
 * without a write.
 */
package app.filter.support;

import android.content.Context;
import android.text.TextUtils;

import protect.eye.filterv.storage.EventDatabase;

public class Analytics {

    public static void logEvent(Context context, String event) {
        if (!TextUtils.isEmpty(event)) {
            EventDatabase.getInstance(context)
                    .recordEvent(event);
        }
    }

}
