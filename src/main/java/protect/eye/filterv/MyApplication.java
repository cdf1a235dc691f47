/*
 * Turns on analytics debug mode at startup and holds two public filter levels, both starting at
 * 15.
 */
package protect.eye.filterv;

import android.app.Application;

import com.umeng.analytics.MobclickAgent;

public class MyApplication extends Application {
	public int filterLevelHigh = 15;
	public int filterLevelLow = 15;
	public void onCreate()    {  
        MobclickAgent.setDebugMode(true);  
    }
}
