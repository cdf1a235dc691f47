/*
 * Touch listener bound to a ConfigActivity; its onTouch consumes every touch event it receives.
 */
package protect.eye.filterv;

import android.view.MotionEvent;
import android.view.View;

class ConfigTouchListener implements View.OnTouchListener {
    /**
     * Holds the owning activity; onTouch does not read it.
     */
    final ConfigActivity activity;

    ConfigTouchListener(ConfigActivity activity) {
        this.activity = activity;
    }

    /**
     * The loop only advances its state string, and its sole exit returns true. That tells Android
     * the touch was handled, so the view's own touch processing does not run.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        String state = "\u06e7\u06e4\u06d6\u06e8\u06d9\u06dc\u06d8\u06e5\u06d9\u06e5\u06e5\u06ec\u06d8\u06e6\u06eb\u06e6\u06d8\u06e1\u06ec\u06e8\u06e0\u06e1\u06e1\u06d8";
        while (true)
            switch (state.hashCode() ^ 0x2ca ^ 0xd893efa0) {
                case -2123704030:
                    state = "\u06df\u06ec\u06e0\u06db\u06e1\u06ec\u06e0\u06e8\u06e1\u06eb\u06dc\u06d8\u06e1\u06e2\u06d8";
                    break;
                case -1898076132:
                    return true;
                case -1586121390:
                    state = "\u06e6\u06d9\u06da\u06e0\u06e1\u06e7\u06e8\u06d7\u06e6\u06d8\u06e7\u06e4\u06e1\u06db\u06e5\u06e6\u06e0\u06d8\u06e7\u06db\u06e0\u06dc\u06d8\u06e5\u06dc\u06e8\u06df\u06e2\u06e1";
                    break;
                case 1864292079:
                    state = "\u06e6\u06dc\u06e7\u06d8\u06e6\u06e2\u06dc\u06d8\u06e4\u06e1\u06d8\u06d8\u06db\u06da\u06e0\u06da\u06e0\u06e7\u06df\u06d8\u06d8\u06e6\u06db\u06e6\u06df\u06e1\u06d8";
                    break;
            }
    }
}
