package com.mineto.third;

import android.view.MotionEvent;
import android.view.View;

/**
 * A touch outside the sign-in box closes the screen.
 */
class TouchDismissListener implements View.OnTouchListener {

	private final ThirdLoginActivity activity;

	TouchDismissListener(ThirdLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return activity.onTouchEvent(event);
	}
}
