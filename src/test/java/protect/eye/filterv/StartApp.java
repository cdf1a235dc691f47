/*
 * Follows the app's start-up as a chain of activity intents: launch takes the launcher intent,
 * builds each activity in turn with start, then takes the next activity that screen started, and
 * stops when none was started or the next intent names no component. The splash screen is given
 * five seconds of looper time when it has started nothing yet. Before ConfigActivity is built,
 * start creates FloatWindowService and registers its binder so that the activity's bind succeeds.
 * After each screen is built, start prints its visible view tree, drains the started services and
 * taps the confirm button of a showing dialog. print walks views depth-first and prints switches,
 * plain text and clickable text.
 */
package protect.eye.filterv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import protect.eye.filterv.service.FloatWindowService;

/**
 * Starts the app as Android would (README): MyApp, then the launcher activity, following each
 * activity and service that the app starts and handing the bound service's binder to its client, and
 * prints what each screen shows. It runs a first start (accepting the privacy dialog), then a later
 * one. Run it with: mvn test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void run() {
        System.out.println("=== first start");
        launch();
        System.out.println("=== later start");
        // No freshProcess call comes between the two runs, so static fields and stored prefs from
        // the first run carry over; only lastAdTime is cleared.
        MyApp.lastAdTime = 0L;
        launch();
    }

    private void launch() {
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The loop ends once a screen starts no further activity.
        while (next != null) {
            Activity activity = start(next);
            next = shadowOf(app).getNextStartedActivity();
            // The splash may start nothing at first; five seconds of looper time let its delayed
            // work start the next screen before the queue is read again.
            if (next == null && activity instanceof KaipingActivity) {
                // The splash ad runs its course, then the splash goes on.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
                next = shadowOf(app).getNextStartedActivity();
            }
            // An intent with no component cannot be built by class name in start, so the walk
            // stops there.
            if (next != null && next.getComponent() == null) {
                next = null;
            }
        }
    }

    private Activity start(Intent intent) {
        String name = intent.getComponent().getClassName();
        // The binder is registered before setup() so that a bind made while the activity is being
        // created receives it.
        if (name.equals(ConfigActivity.class.getName())) {
            // BIND_AUTO_CREATE: the host creates the service and hands its binder to the client.
            Intent bind = new Intent("protect.eye.filterv.REMOTE_SERVICE");
            FloatWindowService service = Robolectric.buildService(FloatWindowService.class, bind).create().get();
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, FloatWindowService.class), service.onBind(bind));
        }
        Activity activity;
        try {
            // asSubclass throws a ClassCastException when the named class is not an Activity.
            activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // setup() does not report window focus, so it is delivered here by hand before the looper
        // runs queued work.
        activity.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("--- " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        Intent service;
        // Drains every started service now, so services started by this screen are printed only
        // once.
        while ((service = shadowOf(app).getNextStartedService()) != null) {
            System.out.println("  (starts service " + service.getAction() + ")");
        }
        // Only the latest dialog is checked; if it has the privacy confirm button, that button is
        // tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  --- dialog");
            print(dialog.getWindow().getDecorView(), "    ");
            View agree = dialog.findViewById(R.id.dialog_confirm_guide_btn_confirm);
            if (agree != null) {
                System.out.println("    (taps " + ((TextView) agree).getText() + ")");
                agree.performClick();
            }
        }
        return activity;
    }

    private void print(View view, String indent) {
        // Views that are GONE or INVISIBLE are skipped along with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // CompoundButton extends TextView, so it is tested first; otherwise a switch would print
        // as its label.
        if (view instanceof CompoundButton) {
            System.out.println(indent + "[switch " + (((CompoundButton) view).isChecked() ? "on" : "off") + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            // Text is put in brackets when it belongs to a Button or has a click listener.
            boolean button = view instanceof Button || view.hasOnClickListeners();
            System.out.println(indent + (button ? "[" + text + "]" : text));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the parent's indent, so the printed tree is flat.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
