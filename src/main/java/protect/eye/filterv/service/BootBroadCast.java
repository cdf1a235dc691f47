/*
 * Reacts to boot, media-mount and "sleep.helper" broadcasts using the "user_info" preferences. On
 * boot or mount it lowers a stored "filtercount" above 50 to 30, sets
 * FloatWindowService.tempCleanMode to the inverse of "bootAuto", saves that value and starts the
 * service. For "sleep.helper" it only records a flag.
 */
package protect.eye.filterv.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

public class BootBroadCast extends BroadcastReceiver {

	SharedPreferences prefs;

	private int getFilterCount(Context context) {
		// Returns 45 when "state" is stored as false or no count is stored, so neither case
		// triggers the cap; for example, a stored 60 is returned as 60 and then rewritten as 30.
		if (!prefs.getBoolean("state", true) || !prefs.contains("filtercount"))
			return 45;

		int enhance = prefs.getInt("filtercount", 45);
		return enhance;
	}

	private void saveFilterCount(int warmLevel, Context context) {
		Log.d("ConfigActivity", "save " + warmLevel);
		prefs.edit().putInt("filtercount", warmLevel).commit();
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		Log.d("BootBroadCast", "onReceive" + intent.getAction());
		// prefs is reloaded on every broadcast, before the helper methods that depend on it run.
		prefs = context.getSharedPreferences("user_info", 0);
		if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())
				|| "android.intent.action.MEDIA_MOUNTED".equals(intent.getAction())) {
			int filterCount = getFilterCount(context);
			if (filterCount > 50)
				saveFilterCount(30, context);
			FloatWindowService.tempCleanMode = prefs.getBoolean(
					"bootAuto", true) ? false : true;
			prefs.edit()
					.putBoolean("tempCleanMode", FloatWindowService.tempCleanMode)
					.commit();
			FloatWindowService.start(context);

		} else if ("sleep.helper".equals(intent.getAction())) {
			prefs.edit().putBoolean("sleep.helper", true).commit();
		}
	}

}
