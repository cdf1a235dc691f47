/*
 * A plain Dialog tied to the given activity whose only content, set when it is first created, is
 * the dialog_loading layout.
 */
package com.notification.progress;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import protect.eye.filterv.R;

/**
 * A spinner shown while something is fetched.
 */
public class LoadingDialog extends Dialog {

	public LoadingDialog(Activity activity) {
		super(activity);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_loading);
	}
}
