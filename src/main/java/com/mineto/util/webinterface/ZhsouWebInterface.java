/*
 * Exposes one method to page JavaScript, gotoAppPage, which finishes the activity given to the
 * constructor.
 */
package com.mineto.util.webinterface;

import android.app.Activity;
import android.webkit.JavascriptInterface;

public class ZhsouWebInterface {

    private Activity mActivity;

    public ZhsouWebInterface(Activity a) {
        mActivity = a;
    }

    @JavascriptInterface
    public void gotoAppPage() {
        mActivity.finish();
    }

}
