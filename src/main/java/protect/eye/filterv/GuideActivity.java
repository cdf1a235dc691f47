/*
 * Shows the guide screen. It initialises CacheFacade, requests the remote config through
 * ConfigManager and shows the privacy dialog; both the start button and the back key open
 * ConfigActivity and finish this screen.
 */
package protect.eye.filterv;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.filter.support.CacheFacade;
import app.filter.support.DialogHelper;

import protect.eye.filterv.storage.ConfigManager;

public class GuideActivity extends Activity {
    /**
     * Set in onCreate so that ConfigActivity.onCreate can finish this screen while it is still
     * open.
     */
    public static Activity currentInstance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_guide);
        CacheFacade.init(this.getApplicationContext());
        currentInstance=this;
        ConfigManager.getInstance(this).requestRemoteConfig(this);
        findViewById(R.id.bt_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GuideActivity.this,ConfigActivity.class));
                GuideActivity.this.finish();
            }
        });
        DialogHelper.showPrivacyDialog(this);
    }

    @Override
    public void onBackPressed() {
        // Back also opens the main screen instead of only leaving.
        startActivity(new Intent(this,ConfigActivity.class));
        this.finish();
        super.onBackPressed();
    }
}
