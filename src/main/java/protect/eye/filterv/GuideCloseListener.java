/*
 * Click handler for the guide screen that starts ConfigActivity and finishes the guide activity it
 * holds. Both actions run inside one selector loop whose hashed string chooses each step, and the
 * handler returns once the loop reaches its return case.
 */
package protect.eye.filterv;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class GuideCloseListener implements View.OnClickListener {
    final GuideActivity activity;

    GuideCloseListener(GuideActivity activity) {
        this.activity = activity;
    }

    // Opens the config screen and closes the guide.
    @Override
    public void onClick(View view) {
        // Local copy of the guide activity, used both as the Context for the Intent and as the
        // activity that starts it; it stays null until the assigning case runs.
        Activity activitya = null;
        String state = "\u06db\u06d9\u06dc\u06d8\u06df\u06eb\u06d6\u06d8\u06e1\u06d6\u06dc\u06d8\u06d7\u06df\u06db\u06e2\u06e1\u06eb";
        while (true) {
            switch (state.hashCode() ^ 0xf ^ 0x9933b4) {
                case -1349914064:
                    // The explicit intent names ConfigActivity directly, and with no flags the new
                    // activity joins the guide activity's task.
                    activitya.startActivity(new Intent(activitya, ConfigActivity.class));
                    state = "\u06df\u06e6\u06e0\u06eb\u06d9\u06d8\u06d8\u06e7\u06d6\u06d6\u06d8\u06e2\u06d8\u06d6\u06d8\u06db\u06da\u06e2";
                    continue;
                case 717619130:
                    activitya = this.activity;
                    state = "\u06ec\u06ec\u06e8\u06d8\u06e7\u06e6\u06e7\u06d8\u06eb\u06e1\u06d9\u06d6\u06e5\u06df\u06e5\u06e4\u06e1\u06d8\u06da\u06e5\u06e8\u06d8\u06e7\u06d6\u06d8";
                    continue;
                case 722626243:
                    state = "\u06eb\u06da\u06e7\u06e6\u06e1\u06d8\u06da\u06da\u06e0\u06e0\u06eb\u06e5\u06d8\u06df\u06e1\u06e4\u06d8\u06e8\u06d8\u06d8\u06db\u06e6\u06e6\u06d8\u06dc\u06e1\u06dc";
                    continue;
                case 1393275369:
                    state = "\u06e7\u06da\u06d8\u06d8\u06ec\u06d8\u06e2\u06da\u06e7\u06dc\u06d8\u06e2\u06e8\u06e5\u06d8\u06d6\u06ec\u06e1\u06d8\u06eb\u06d8\u06e6\u06d8\u06d9\u06d8\u06d7\u06d7\u06e5\u06e1\u06d8\u06e4";
                    continue;
                case 1834028679:
                    return;
                case 1844950216:
                    // Finishing only removes the guide and does not undo the started activity.
                    // finish does not stop execution, so the loop still continues to its return.
                    this.activity.finish();
                    state = "\u06e8\u06db\u06d8\u06d8\u06e6\u06e1\u06d9\u06d6\u06e6\u06e0\u06d6\u06eb\u06e5\u06d6\u06da\u06d7\u06dc\u06e7\u06d8\u06e4\u06d8\u06eb\u06da\u06d7\u06d8\u06df\u06e5\u06eb";
                    continue;
                default:
                    continue;
            }
        }
    }
}
