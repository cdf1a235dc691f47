/*
 * Shows a screen that guides the user to grant a floating-window permission. onCreate wires the OK
 * button, the image and the back button to listener classes and schedules a delayed task one
 * second later. requestFloatWindowPermission opens the system app-details page for the app's
 * package and records in CacheFacade that it did so. onResume reads that flag to relabel the back
 * button. Pressing back sends two broadcasts and starts ConfigActivity before this screen closes.
 */
package protect.eye.filterv;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.mineto.activity.BaseActivity;
import app.filter.support.CacheFacade;

public class MeizuFloatActivity extends BaseActivity {

    private TextView backButton;

    Handler handler = new Handler();


    final void requestFloatWindowPermission() {
        try {
            Intent intent = new Intent();
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", "protect.eye.filterv", null));
            startActivity(intent);
            // The flag is stored only after startActivity returns without throwing; on failure it
            // stays unset and the exception is ignored.
            CacheFacade.putBoolean("mzFloatWinPermi", true);
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        this.sendBroadcast(new Intent("triggle.protect.filterv"));
        this.sendBroadcast(new Intent("show.mzDialog"));
        Intent configIntent = new Intent(this, ConfigActivity.class);
        startActivity(configIntent);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CacheFacade is initialised before anything on this screen reads or writes the flag,
        // including onResume.
        CacheFacade.init(getApplicationContext());
        setContentView(R.layout.meizu_float);
        // The delayed task and each listener receive this activity; the Handler posts to the
        // looper of the thread that created the activity.
        handler.postDelayed(new MeizuFloatDelayTask(this), 1000);
        findViewById(R.id.buttonOk).setOnClickListener(new MeizuFloatOkClickListener(this));
        findViewById(R.id.imageViewMeizuFloat).setOnClickListener(new MeizuFloatImageClickListener(this));
        backButton = (TextView) findViewById(R.id.buttonBack);
        backButton.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        backButton.getPaint().setAntiAlias(true);
        findViewById(R.id.buttonBack).setOnClickListener(new MeizuFloatBackClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // backButton is assigned in onCreate, which runs before onResume, so it is set here.
        if(CacheFacade.getBoolean("mzFloatWinPermi", false)) {
            backButton.setText(R.string.back2);
        }
        super.onResume();
    }

}
