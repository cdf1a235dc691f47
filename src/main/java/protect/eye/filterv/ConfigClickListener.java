/*
 * Click listener for a ConfigActivity that, when clicked, hides the config_alert view and calls
 * the activity's access$4500 step.
 */
package protect.eye.filterv;

import android.view.View;

class ConfigClickListener implements View.OnClickListener {
    final ConfigActivity activity;

    ConfigClickListener(ConfigActivity activity) {
        this.activity = activity;
    }

    /**
     * Both actions run inside a state loop keyed on the string's mixed hash. Setting GONE takes
     * config_alert out of layout rather than just hiding it, so surrounding views reflow.
     */
    @Override
    public void onClick(View v) {
        String state = "\u06eb\u06d8\u06e5\u06d8\u06e1\u06e4\u06dc\u06df\u06e1\u06e8\u06e4\u06e7\u06ec\u06dc\u06d6\u06db\u06d6\u06d6\u06e6\u06d8\u06e5\u06d6";
        while (true)
            switch (state.hashCode() ^ 0x3cc ^ 0x6dd9a792) {
                case -1680930663:
                    ConfigActivity.access$4500(activity);
                    state = "\u06d7\u06e2\u06e6\u06e1\u06e5\u06d9\u06d8\u06ec\u06e4\u06df\u06e8\u06e0\u06dc\u06ec\u06db\u06e2\u06e1";
                    break;
                case -1465073801:
                    return;
                case -1282323348:
                    state = "\u06d8\u06da\u06d6\u06d8\u06e5\u06ec\u06db\u06e5\u06e1\u06e5\u06d8\u06e1\u06e2\u06db\u06e4\u06e5\u06e5\u06e1\u06e8\u06e6\u06d8\u06e1\u06d8\u06d8";
                    break;
                case 347759926:
                    state = "\u06dc\u06e8\u06e1\u06db\u06dc\u06e1\u06d9\u06e1\u06da\u06df\u06db\u06e4\u06dc\u06dc\u06e6\u06da\u06d9\u06e4\u06d9\u06e6\u06dc\u06d8\u06da\u06d8\u06e4\u06e7\u06d7\u06df";
                    break;
                case 786928705:
                    // The activity's current layout must contain config_alert, otherwise
                    // findViewById yields null and setVisibility throws a NullPointerException.
                    activity.findViewById(R.id.config_alert).setVisibility(View.GONE);
                    state = "\u06e6\u06e8\u06d6\u06ec\u06e4\u06df\u06d9\u06ec\u06ec\u06ec\u06e4\u06dc\u06d8\u06db\u06e0\u06e6\u06db\u06e6\u06d6\u06d8\u06ec\u06dc\u06eb";
                    break;
            }
    }
}
