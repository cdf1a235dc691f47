package protect.eye.filterv.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import common.util.download.DownloadController;
import app.filter.support.CacheFacade;

public class BootBroadCastNew extends BroadcastReceiver {
	public static boolean bootReceived;

	public static boolean serviceStarted;

	@Override
	public void onReceive(Context paramContext, Intent paramIntent) {

		Log.d("checkbug", "BootBroadCastNew . . paramIntent.getAction() : " + paramIntent.getAction());
		if (Intent.ACTION_BOOT_COMPLETED.equals(paramIntent.getAction()) || Intent.ACTION_MEDIA_MOUNTED.equals(paramIntent.getAction())) {
			// Prefs must be initialised here because at boot this receiver can run before any
			// other component has set up CacheFacade.
			CacheFacade.init(paramContext.getApplicationContext());
			bootReceived = true;
			// Clean mode is on when auto-start on boot is disabled
			boolean bCleanMode = !CacheFacade.getBoolean("bootAuto", true);
			CacheFacade.putBoolean("cleanMode", bCleanMode);
			CacheFacade.putBoolean("tempCleanMode", bCleanMode);
			FloatWindowService.start(paramContext);
			serviceStarted = true;
		} else if ("sleep.helper.filterv".equals(paramIntent.getAction())) {
			CacheFacade.putBoolean("sleep.helper.filterv", true);
		}else if ("stop.download.filterv".equals(paramIntent.getAction())) {
			try {
				// Missing id yields -1, which is still passed to stopDownload.
				int dlId = paramIntent.getIntExtra("id", -1);
				DownloadController.stopDownload(dlId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
