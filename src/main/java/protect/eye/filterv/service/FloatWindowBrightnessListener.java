/*
 * Copies each frame of a value animation into the static FloatWindowService.currentColor,
 * which the service then paints as the overlay background colour. The animator must yield Integer
 * values, because the update casts the animated value to Integer.
 */
package protect.eye.filterv.service;

import android.animation.ValueAnimator;

class FloatWindowBrightnessListener implements ValueAnimator.AnimatorUpdateListener {
    final FloatWindowService service;

    FloatWindowBrightnessListener(FloatWindowService floatWindowService) {
        this.service = floatWindowService;
    }

    // Stores the current animated value in the service's shared counter.
    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        String state = "\u06e6\u06e8\u06e4\u06dc\u06e0\u06d6\u06d8\u06dc\u06d8\u06e1\u06da\u06e2\u06db\u06ec\u06db\u06e6\u06d8";
        while (true) {
            // The state hash is XORed with 0x5e and 0x7acdb440 to pick a case.
            switch (state.hashCode() ^ 0x5e ^ 0x7acdb440) {
                case -669818999:
                    state = "\u06e6\u06e8\u06eb\u06da\u06d6\u06e5\u06d8\u06e5\u06d9\u06dc\u06d8\u06eb\u06d6\u06d8\u06df\u06d7\u06ec\u06d9\u06d9\u06e7\u06e8\u06ec\u06ec\u06da\u06e0\u06e6\u06e4\u06e4\u06d6";
                    continue;
                case 1116550104:
                    state = "\u06e1\u06e7\u06e8\u06d8\u06e5\u06dc\u06e1\u06d8\u06e5\u06e5\u06da\u06e7\u06e5\u06e6\u06e8\u06e2\u06db\u06e5\u06e1\u06d7";
                    continue;
                case 1275575109:
                    return;
                case 1470507346:
                    // The cast throws ClassCastException if the animator yields floats, for
                    // example one built with ofFloat.
                    FloatWindowService.currentColor = (Integer) animator.getAnimatedValue();
                    state = "\u06d7\u06e5\u06e0\u06ec\u06e1\u06e5\u06d8\u06e5\u06e0\u06e2\u06d8\u06da\u06eb\u06da\u06e7\u06e8\u06e6\u06e7\u06e8\u06d8\u06e8\u06d8\u06db";
                    continue;
                default:
                    continue;
            }
        }
    }
}
