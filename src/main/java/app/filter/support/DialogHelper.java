/*
 * Builds custom-layout dialogs for an activity: a two-button choice, a one-button notice, a rate
 * prompt built on the choice dialog, and a privacy consent dialog whose text comes from a raw
 * resource. The choice, notice and privacy builders each create an AlertDialog and show it only
 * while the activity is alive. They then swap in their layout and wire each button to close the
 * dialog and act. The privacy dialog also stores the user's answer under ConfigActivity.startedKey
 * in the "user" preferences. It finishes the activity on refusal.
 */
package app.filter.support;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import protect.eye.filterv.ConfigActivity;
import protect.eye.filterv.R;

public class DialogHelper {

    /**
     * Year labels "1900" through "2099", 200 entries, filled once when the class loads.
     */
    private static String[] years;

    static {
        // This runs during class initialisation, so years is still null here and the list is
        // always built; its 200 entries match the 100 + 100 length test.
        if (null == years || years.length != 100 + 100) {
            List<String> yearList = new ArrayList<String>();
            for (int i = 1900; i < 2000 + 100; i++) {
                yearList.add(i + "");
            }
            years = yearList.toArray(new String[yearList.size()]);
        }
    }

    public static Dialog showChoiceDialog(final Activity activity, String title, String msg, String commitText, String cancelText, final ConfirmListener listener) {
        // While the activity is finishing the dialog is not shown, but it is still configured and
        // returned unshown.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
        // The layout is set after show() so it replaces the content the dialog installs when first
        // shown; the findViewById calls below depend on this layout being in place.
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_choose_yes_or_no);
        TextView tvTrue = (TextView) dialog.findViewById(R.id.dialog_choose_yes_or_no_btn_confirm);
        final TextView tvFalse = (TextView) dialog.findViewById(R.id.dialog_choose_yes_or_no_btn_cancel);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_choose_yes_or_no_tv_title);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.dialog_choose_yes_or_no_tv_content);
        tvTitle.setText(title);
        tvMsg.setText(msg);

        // A null or empty label keeps the text from the layout.
        if (!TextUtils.isEmpty(commitText)) {
            tvTrue.setText(commitText);
        }
        tvTrue.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismissal is skipped for a finishing activity or an already closed dialog, but
                // the listener is still told the result.
                if (activity != null && !activity.isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                listener.onResult(true);
            }
        });

        if (!TextUtils.isEmpty(cancelText)) {
            tvFalse.setText(cancelText);
        }
        tvFalse.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (activity != null && !activity.isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                listener.onResult(false);
            }
        });
        // Only outside taps are blocked; the back key can still cancel the dialog, and then
        // onResult is not called at all.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Receives true from the confirm button and false from the cancel button.
     */
    public interface ConfirmListener {
        void onResult(boolean isConfirm);
    }

    /**
     * Agreeing stores true under startedKey; refusing or pressing back stores false and finishes
     * the activity.
     */
    public static Dialog showPrivacyDialog(final Activity activity) {
            final AlertDialog dialog = new AlertDialog.Builder(activity).create();


                if (activity != null && !activity.isFinishing()) {
                dialog.show();
            }
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dialog_confirm_guide);
            TextView tvCommon = (TextView) dialog.findViewById(R.id.dialog_confirm_guide_btn_confirm);
            final TextView tvExit = (TextView) dialog.findViewById(R.id.dialog_confirm_guide_btn_cancel);
            TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_confirm_guide_tv_title);
            TextView tvMsg = (TextView) dialog.findViewById(R.id.dialog_confirm_guide_tv_content);
            // Lets the policy text scroll inside its view, since the whole resource is loaded into
            // it.
            tvMsg.setMovementMethod(new ScrollingMovementMethod());
            tvTitle.setText("用户隐私政策须知");
            // Shows empty text if the resource cannot be read.
            String txt = loadPrivacyText(activity);
            tvMsg.setText(txt);

            tvCommon.setText("同意");
            tvCommon.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (activity != null && !activity.isFinishing()) {
                        if (dialog != null && dialog.isShowing()) {
                            // commit() writes synchronously, so the flag is stored before the
                            // dialog closes; nothing is stored if the activity is finishing or the
                            // dialog already closed.
                            activity.getSharedPreferences("user", 0).edit().putBoolean(ConfigActivity.startedKey, true).commit();
                            dialog.dismiss();
                        }
                    }
                }
            });

            tvExit.setText("拒绝并退出");
            tvExit.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (activity != null && !activity.isFinishing()) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                    // The activity is finished and the flag cleared even when the dialog could not
                    // be dismissed.
                    if (activity!=null) {
                        activity.finish();
                        activity.getSharedPreferences("user", 0).edit().putBoolean(ConfigActivity.startedKey, false).commit();
                    }
                }
            });
            dialog.setCanceledOnTouchOutside(false);
            Log.d("DialogUtils","setOnKeyListener");
        // Back closes the dialog through its default handling, and this listener also finishes the
        // activity, matching the refuse button.
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                Log.d("DialogUtils","onKey"+event);
                // This fires once, on release of the key. Returning false still lets the dialog
                // handle back itself.
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK &&event.getAction() == KeyEvent.ACTION_UP){
                    if (activity!=null) {
                        activity.finish();
                        activity.getSharedPreferences("user", 0).edit().putBoolean(ConfigActivity.startedKey, false).commit();
                    }
                }
                return false;
            }
        });
            return dialog;

    }

    /**
     * Asks the user to rate the app; yes opens the app's page in the market app.
     */
    public static Dialog showRateDialog(final Activity activity) {
        return showChoiceDialog(activity, activity.getString(R.string.rate_title), activity.getString(R.string.rate_msg),
                null, null, new ConfirmListener() {
                    @Override
                    public void onResult(boolean isConfirm) {
                        // The null button texts above keep the layout's labels. Only the confirm
                        // button opens the store page. On a device with no app for the market
                        // link, a toast is shown instead.
                        if (isConfirm) {
                            try {
                                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + activity.getPackageName())));
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(activity, R.string.playstore_not_found, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    public interface ConfirmCallback {
        void onConfirm();
    }

    /**
     * One-button form of showChoiceDialog: the callback runs on every confirm click, after any
     * dismissal, and a back-key cancel skips it.
     */
    public static Dialog showNoticeDialog(final Activity activity, String title, String msg, String commitText, final ConfirmCallback callback) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        if (activity != null && !activity.isFinishing()) {
            dialog.show();
        }
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_choose_yes);
        TextView tvTrue = (TextView) dialog.findViewById(R.id.dialog_choose_yes_btn_confirm);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.dialog_choose_yes_tv_title);
        TextView tvMsg = (TextView) dialog.findViewById(R.id.dialog_choose_yes_tv_content);
        tvTitle.setText(title);
        tvMsg.setText(msg);

        if (!TextUtils.isEmpty(commitText)) {
            tvTrue.setText(commitText);
        }
        tvTrue.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (activity != null && !activity.isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                callback.onConfirm();
            }
        });

        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }



    /**
     * Returns the privacy text, or an empty string when opening or reading the resource throws.
     */
    private static String loadPrivacyText(Activity activity) {
        String s="";
        try {
          InputStream in =  activity.getResources().openRawResource(R.raw.privacy);
          s = readText(in);
          in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Decodes the stream as UTF-8 line by line and ends every line, the last included, with "\n":
     * a resource holding "A\r\nB" yields "A\nB\n". A read error keeps the lines read so far.
     */
    private static String readText(InputStream rawResource) {
        StringBuffer sb = null;
                InputStreamReader is = null;
                try {
                    is = new InputStreamReader(rawResource, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                BufferedReader reader = new BufferedReader(is);
                sb = new StringBuffer("");
                String line;
                try {
                    while ((line = reader.readLine()) != null) {
                        sb.append(line).append("\n");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return sb.toString();
    }
}
