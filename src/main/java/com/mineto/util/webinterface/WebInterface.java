/*
 * Exposes methods to JavaScript in a WebView page, all acting on the activity passed to the
 * constructor. They share one progress dialog field: showProgressBar closes any held dialog before
 * opening a new one, and dismissProgress closes it and clears the field. showMember sends a user
 * with no stored account to the third-party login screen, carrying the requested url. web2Share
 * shows the dialog and downloads the url. When the download finishes, it keeps the dialog up for
 * at least 1.5 seconds in total, then offers the downloaded file to a system share chooser.
 */
package com.mineto.util.webinterface;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.mineto.activity.MineToApplication;
import com.mineto.adwindow.R;
import com.mineto.service.ServiceFactory;
import com.mineto.service.ucenter.UCenterService;
import com.mineto.third.ThirdLoginActivity;
import com.notification.progress.DownloadTask;
import com.notification.progress.LoadingDialog;

import java.io.File;

public class WebInterface {

    /**
     * Shared between showProgressBar and dismissProgress; null whenever no dialog is held.
     */
    private Dialog mProgressDialog = null;
    Activity mActivity;

    public WebInterface(Activity a) {
        mActivity = a;
    }

    @JavascriptInterface
    public void dismissProgress() {
        try {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Cleared in finally, so the reference is dropped even if dismiss throws.
            mProgressDialog = null;
        }
    }

    @JavascriptInterface
    public void showMember(String url) {
        // Acts only when lastUser returns null; if a user is already present, the call does
        // nothing.
        if (ServiceFactory.get(UCenterService.class, mActivity).lastUser() == null) {
            Intent intent = new Intent(mActivity, ThirdLoginActivity.class);
            intent.putExtra("myUrl", url);
            // Besides the "myUrl" extra, the url is also stored in application-wide static fields,
            // with needReload set to true.
            MineToApplication.reloadUrl = url;
            MineToApplication.needReload = true;
            mActivity.startActivity(intent);
        }
    }

    /**
     * Dismisses any dialog already held before showing a new one.
     */
    @JavascriptInterface
    public void showProgressBar() {
        dismissProgress();
        mProgressDialog = new LoadingDialog(mActivity);
        // Not cancelable, so the back key does not close it; closing is left to dismissProgress.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
    }

    @JavascriptInterface
    public void web2Share(final String extra, String url) {
        showProgressBar();
        // Taken before the download starts, so the minimum display time counts the download
        // itself.
        final long start = System.currentTimeMillis();
        DownloadTask t = new DownloadTask(mActivity, url) {
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // keep the progress dialog visible for at least 1.5 seconds
                long crossTime = System.currentTimeMillis() - start;
                // If the download finished after 400 ms, the thread sleeps 1100 ms; after 2000 ms,
                // there is no sleep.
                if (crossTime < 1500) {
                    try {
                        Thread.sleep(1500 - crossTime);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                dismissProgress();
                // result is used as a local file path. A null or empty result, or a path that does
                // not exist, closes the dialog and shares nothing.
                if (!TextUtils.isEmpty(result)) {
                    File f = new File(result);
                    if (f.exists()) {
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(f));
                        intent.setType("*/*");
                        mActivity.startActivity(Intent.createChooser(intent, mActivity.getString(R.string.share_string) + extra));
                    }
                }
            }
        };
        t.execute();
    }

}
