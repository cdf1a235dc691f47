/*
 * Registers every activity built on this class in the application's static list when created and
 * removes it on destroy.
 */
package com.mineto.activity;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		MineToApplication.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		MineToApplication.removeActivity(this);
		super.onDestroy();
	}
}
