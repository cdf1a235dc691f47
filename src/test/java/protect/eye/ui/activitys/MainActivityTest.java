/*
 * Drives MainActivity and CircularSeekBar under Robolectric. The first test seeds the stored
 * filter level and binds a real FloatWindowService binder. It then taps the ring and checks that
 * the ring level, the saved "filtercount" value and the overlay colour change together. It also
 * checks that the menu's open button hides and shows the filter along with its mark, and that
 * finish ends the activity. The second test builds a ring by hand in a tall 400×800 box and checks
 * that a press at its centre reaches only the text listener.
 */
package protect.eye.ui.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.filter.support.CacheFacade;
import protect.eye.filterv.R;
import protect.eye.filterv.TestSupport;
import protect.eye.filterv.service.FilterState;
import protect.eye.filterv.service.FloatWindowService;
import protect.eye.ui.fragments.RingFragment;
import protect.eye.ui.views.CircularSeekBar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Advances the paused main looper by two seconds and runs every task that falls due in that
     * time, including delayed ones, so posted work is done before the asserts.
     */
    private void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void theRingOpensAtTheStoredLevelAndSetsTheOverlayAndTheOpenMarkFollowsTheFilter() {
        TestSupport.freshProcess();
        Application app = RuntimeEnvironment.getApplication();
        CacheFacade.init(app);
        // 35 is the level the ring must open at; the tap later rewrites the same "filtercount"
        // key.
        CacheFacade.putInt("filtercount", 35);
        Intent bind = new Intent("protect.eye.filterv.REMOTE_SERVICE");
        // Makes the activity's bindService connect to this component with the service's own
        // binder, rather than to no service at all.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FloatWindowService.class),
                Robolectric.buildService(FloatWindowService.class, bind).create().get().onBind(bind));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ViewGroup content = (ViewGroup) activity.findViewById(R.id.main_content);
        // The ring fragment keeps its view in a static field, and that view must be the content's
        // first child.
        assertSame(RingFragment.ringView, content.getChildAt(0));
        CircularSeekBar ring = (CircularSeekBar) RingFragment.ringView;
        assertEquals(35, ring.getProgress());
        // A fresh layout pass, run by idle(), gives the ring a real width and height before touch
        // points are taken from them.
        ring.requestLayout();
        idle();
        // The point sits 12 dp inside the right edge at half height; tapping there is expected to
        // move the level from 35 to 25.
        float right = ring.getWidth() - CircularSeekBar.dpToPx(activity, 12);
        long now = SystemClock.uptimeMillis();
        // DOWN and UP at the same point and time make one tap.
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, right, ring.getHeight() / 2f, 0));
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, right, ring.getHeight() / 2f, 0));
        idle();
        assertEquals(25, ring.getProgress());
        assertEquals(25, CacheFacade.getInt("filtercount", 0));
        // The overlay background must already carry computeFilterColor for level 25, 0 and the
        // current sleep mode, so the tap reaches the overlay without a further step.
        assertEquals(FilterState.computeFilterColor(25, 0, FilterState.isSleepMode()),
                ((ColorDrawable) FilterState.floatWindow.getBackground()).getColor());

        View menu = activity.findViewById(R.id.menu);
        View mark = activity.findViewById(R.id.open_switch);
        // Opening the menu dims the ring to alpha 0.2, and the open mark is selected because the
        // overlay is showing.
        activity.findViewById(R.id.Menu1).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(0.2f, RingFragment.ringView.getAlpha(), 0.001f);
        assertTrue(mark.isSelected());
        // Tapping open while the filter shows hides the overlay, clears the mark, closes the menu
        // and restores full alpha; the second menu-and-open round shows the overlay again.
        activity.findViewById(R.id.open).performClick();
        idle();
        assertFalse(FilterState.isFloatWindowShowing());
        assertFalse(mark.isSelected());
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertEquals(1f, RingFragment.ringView.getAlpha(), 0.001f);
        activity.findViewById(R.id.Menu1).performClick();
        activity.findViewById(R.id.open).performClick();
        idle();
        assertTrue(FilterState.isFloatWindowShowing());
        assertTrue(mark.isSelected());

        activity.findViewById(R.id.finish).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRingMadeInCodeDrawsAndAPressAtTheMiddleOfATallRingIsNoRingPress() {
        // The static sizes on ConfigActivity are zeroed before the ring is built and again at the
        // end, so no value left elsewhere reaches this ring and this test leaves none behind.
        protect.eye.filterv.ConfigActivity.seekBarWidth = 0;
        protect.eye.filterv.ConfigActivity.seekBarHeight = 0;
        CircularSeekBar ring = new CircularSeekBar(RuntimeEnvironment.getApplication());
        new android.widget.FrameLayout(ring.getContext()).addView(ring);
        int width = View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY);
        // Android skips onMeasure when the specs repeat and no layout was requested, so
        // forceLayout between the two measures makes the second one run again after layout.
        ring.measure(width, height);
        ring.layout(0, 0, 400, 800);
        ring.forceLayout();
        ring.measure(width, height);
        // Drawing into a 400×800 ARGB_8888 bitmap runs onDraw at that size.
        ring.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(400, 800,
                android.graphics.Bitmap.Config.ARGB_8888)));
        final StringBuilder heard = new StringBuilder();
        ring.setOnBarClickListener(() -> heard.append("ring "));
        ring.setOnTextClickListener(() -> heard.append("middle "));
        long now = SystemClock.uptimeMillis();
        // (200, 400) is the centre of the 400×800 ring; only the text listener must fire, and on
        // DOWN alone.
        ring.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 400, 0));
        assertEquals("middle ", heard.toString());
        protect.eye.filterv.ConfigActivity.seekBarWidth = 0;
        protect.eye.filterv.ConfigActivity.seekBarHeight = 0;
    }
}
