/*
 * Hides the fragment's status text once an animation ends; start and repeat are ignored.
 */
package app.tray.ui;

import android.view.View;
import android.view.animation.Animation;

class HideAfterAnimation implements Animation.AnimationListener {
    final TrayFragment fragment;

    HideAfterAnimation(TrayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the text also gives up its layout space.
        fragment.statusText.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
