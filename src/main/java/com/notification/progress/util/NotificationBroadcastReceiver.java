/*
 * Reacts to broadcasts with the stop_down action by asking DownloadTaskManager to stop the
 * download whose id comes in the intent's id extra.
 */
package com.notification.progress.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotificationBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("stop_down".equals(intent.getAction())) {
            try {
                // A missing id extra passes -1; any exception thrown while stopping is printed and
                // swallowed, so onReceive still returns normally.
                DownloadTaskManager.stopDownload(intent.getIntExtra("id", -1));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
