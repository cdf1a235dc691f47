/*
 * Keeps one shared view, built on the application context, and adds it straight to the
 * WindowManager as a full-screen translucent overlay. show does nothing while the view is already
 * attached. Releasing Back while the view has focus removes it, and the same instance can then be
 * shown again. setBoxImage swaps the pictured setting at any time.
 */
package protect.eye.filterv.service;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import protect.eye.filterv.R;

/**
 * The follow guide window: a picture of the setting to open, over the screen until Back is pressed.
 */
public class WeixinGuideWindowView extends FrameLayout {

    private static WeixinGuideWindowView instance;

    private final WindowManager windowManager;
    private final ImageView boxImage;

    private WeixinGuideWindowView(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.weixin_guide_layout, this);
        boxImage = (ImageView) findViewById(R.id.weixin_guide_box);
        // Lets the view take focus so it receives the Back key in dispatchKeyEvent.
        setFocusableInTouchMode(true);
    }

    public static WeixinGuideWindowView getInstance(Context context) {
        if (instance == null) {
            // Application context, so the static instance does not hold on to an activity.
            instance = new WeixinGuideWindowView(context.getApplicationContext());
        }
        return instance;
    }

    public void setBoxImage(int drawableId) {
        boxImage.setImageResource(drawableId);
    }

    public void show() {
        // A parent means the view is already in the window manager, and adding it twice would
        // throw.
        if (getParent() != null) {
            return;
        }
        // The window type depends on the API level; flags 0 leave the window focusable, so key
        // events reach it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 2038 : 2002, 0, PixelFormat.TRANSLUCENT);
        windowManager.addView(this, params);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the release of Back removes the view; the press still goes to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            windowManager.removeView(this);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
