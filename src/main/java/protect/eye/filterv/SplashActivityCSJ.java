/*
 * Hosts a splash container, blocks back and home, and closes itself when brought back to the
 * foreground after being stopped.
 */
package protect.eye.filterv;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

public class SplashActivityCSJ extends Activity {
    private FrameLayout splashContainer;
    //页面是否已经停止过
    private boolean wasStopped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaiping);
        splashContainer = (FrameLayout) findViewById(R.id.splash_container);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back and home, so neither key leaves this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        wasStopped = true;
    }

    @Override
    protected void onResume() {
        //停止后重新回到前台时关闭开屏页
        if (wasStopped) {
            clearSplash();
        }
        super.onResume();
    }

    private void clearSplash() {
        // Emptying the container before finish() drops any views placed in it.
        splashContainer.removeAllViews();
        finish();
    }
}
