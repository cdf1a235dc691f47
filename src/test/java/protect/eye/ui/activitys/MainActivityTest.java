package protect.eye.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import protect.eye.filterv.R;
import protect.eye.ui.a.d;
import protect.eye.ui.views.CircularSeekBar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsTheRingPageOpensAndClosesTheMenuAndTheRingTakesATouch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.main_content);
        assertSame(d.Q, content.getChildAt(0));

        View menu = activity.findViewById(R.id.menu);
        activity.findViewById(R.id.Menu1).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(0.2f, d.Q.getAlpha(), 0.001f);
        activity.findViewById(R.id.touch_bk).performClick();
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertEquals(1f, d.Q.getAlpha(), 0.001f);

        CircularSeekBar ring = (CircularSeekBar) d.Q;
        ring.requestLayout();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        float right = ring.getWidth() - CircularSeekBar.dpToPx(activity, 12);
        long now = SystemClock.uptimeMillis();
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, right, ring.getHeight() / 2f, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, right, ring.getHeight() / 2f, 0));
        assertEquals(25, ring.getProgress());

        activity.findViewById(R.id.finish).performClick();
        assertTrue(activity.isFinishing());
    }
}
