/*
 * Stand-in for the house-ad window (README): the ad server can't be had, so the ad is what a run
 * or test has put in the preferences named by the config ("title", "url"). With no ad, or once the
 * ad was opened under DONT_SHOW_AFTER_COMPLETED, the row is hidden; otherwise it shows the title
 * and a click opens the url.
 */
package com.mineto.adwindow;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

public class AdWindow {

    private final SharedPreferences config;
    private final TextView textView;
    private final ShowMode mode;
    private final View view;
    private final Activity activity;

    public AdWindow(String configName, int viewId, TextView textView, ShowMode mode, View view,
                    Activity activity, int iconRes, boolean inNotification) {
        this.config = activity.getSharedPreferences(configName, 0);
        this.textView = textView;
        this.mode = mode;
        this.view = view;
        this.activity = activity;
    }

    public void show() {
        final String url = config.getString("url", "");
        boolean completed = mode == ShowMode.DONT_SHOW_AFTER_COMPLETED && config.getBoolean("completed", false);
        if (url.isEmpty() || completed) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        textView.setText(config.getString("title", url));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                config.edit().putBoolean("completed", true).apply();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                show();
            }
        });
    }
}
