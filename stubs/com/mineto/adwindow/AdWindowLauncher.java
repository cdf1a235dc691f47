/*
 * Part of the house-ad stand-in (README): opens an ad's page in the app's web page screen.
 */
package com.mineto.adwindow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.mineto.activity.MyWebViewActivity;

public class AdWindowLauncher {

    public static void launch(Context context, String url, int flags) {
        context.startActivity(new Intent(context, MyWebViewActivity.class).putExtra("myUrl", url).addFlags(flags));
    }

    public static void launch(Activity activity, String url, String title, int flags) {
        activity.startActivity(new Intent(activity, MyWebViewActivity.class)
                .putExtra("myUrl", url).putExtra("myTitle", title).addFlags(flags));
    }
}
