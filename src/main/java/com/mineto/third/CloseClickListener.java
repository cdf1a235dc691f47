/*
 * Finishes the sign-in activity on a tap, closing the screen.
 */
package com.mineto.third;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

	private final ThirdLoginActivity activity;

	CloseClickListener(ThirdLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
