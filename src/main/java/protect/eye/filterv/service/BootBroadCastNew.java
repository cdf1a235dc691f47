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
	public void onReceive(Context context, Intent intent) {

		Log.d("checkbug", "BootBroadCastNew . . intent.getAction() : " + intent.getAction());
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction()) || Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction())) {
			// Prefs must be initialised here because at boot this receiver can run before any
			// other component has set up CacheFacade.
			CacheFacade.init(context.getApplicationContext());
			bootReceived = true;
			// Clean mode is on when auto-start on boot is disabled
			boolean bCleanMode = !CacheFacade.getBoolean("bootAuto", true);
			CacheFacade.putBoolean("cleanMode", bCleanMode);
			CacheFacade.putBoolean("tempCleanMode", bCleanMode);
			FloatWindowService.start(context);
			serviceStarted = true;
		} else if ("sleep.helper.filterv".equals(intent.getAction())) {
			CacheFacade.putBoolean("sleep.helper.filterv", true);
		}else if ("stop.download.filterv".equals(intent.getAction())) {
			try {
				// Missing id yields -1, which is still passed to stopDownload.
				int dlId = intent.getIntExtra("id", -1);
				DownloadController.stopDownload(dlId);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
