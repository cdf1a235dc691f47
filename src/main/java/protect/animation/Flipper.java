/*
 * Drives a view's rotationY with ViewPropertyAnimator over 300 ms. flipIn only turns the view;
 * flipOut, once the turn ends, hides the panel given at construction and finishes the activity.
 */
package protect.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.view.View;

/**
 * Turns a panel about its vertical axis: in from an edge-on angle, or out to one, after which the
 * activity closes.
 */
public class Flipper {

    private static final long DURATION = 300;

    private final Activity activity;
    private final View panel;

    public Flipper(Activity activity, View panel) {
        this.activity = activity;
        this.panel = panel;
    }

    public void flipIn(View view, int fromDegrees, int toDegrees) {
        view.setRotationY(fromDegrees);
        // Clearing the listener stops an earlier flipOut's end action from finishing the activity;
        // otherwise the view's reused animator would still hold it.
        view.animate().rotationY(toDegrees).setDuration(DURATION).setListener(null);
    }

    public void flipOut(View view, int fromDegrees, int toDegrees) {
        view.setRotationY(fromDegrees);
        view.animate().rotationY(toDegrees).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                panel.setVisibility(View.INVISIBLE);
                activity.finish();
            }
        });
    }
}
