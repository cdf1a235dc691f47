/*
 * Reacts to connectivity broadcasts. While a network is connected, it runs an ad update on every
 * third connected event and refreshes client environment info on each one.
 */
package com.mineto.adwindow;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Log;

import com.mineto.ad.AdUpdater;
import protect.eye.filterv.http.NetworkUtils;
import com.mineto.util.ClientEnvInfo;

public class BootBroadCast extends BroadcastReceiver {
	
	private static int triggerCount = 0;
    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("BootBroadCast", "com.mineto.adwindow " + intent.getAction());  
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
        	if (NetworkUtils.isNetworkConnected(context)) {
        		// triggerCount is static, so counting spans receiver instances in the process:
        		// connected events 1, 4 and 7 run the update. Update failures are ignored.
        		if ((triggerCount % 3) == 0) {
        			try {
        			AdUpdater.getInstance(context).update();
        			} catch( Exception ex) {
        				
        			}
        		}
        		triggerCount++;
        		ClientEnvInfo.getInstance(context).refresh();
        	}
        }
    }  
}
