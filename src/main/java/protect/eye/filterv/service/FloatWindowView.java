/*
 * Inflates a layout into a floating overlay view that exposes an icon image and a background
 * colour for callers to set and read. It also keeps a window manager handle and any layout
 * parameters handed in through setParams.
 */
package protect.eye.filterv.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class FloatWindowView extends LinearLayout {
    private WindowManager windowManager;
    public int viewWidth, viewHeight;
    View contentView;
    private ImageView iconView = null;
    WindowManager.LayoutParams layoutParams;

    public FloatWindowView(Context context) {
        super(context);
        windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);

        LayoutInflater.from(context).inflate(R.layout.float_window_small, this);
        contentView = findViewById(R.id.spacer);

        iconView = (ImageView) contentView.findViewById(R.id.icon);
        // The size is taken from the inflated child's declared layout parameters, so it may be a
        // match or wrap constant rather than a pixel count.
        viewWidth = contentView.getLayoutParams().width;
        viewHeight = contentView.getLayoutParams().height;
    }


    public void setIconBitmap(Bitmap bitmap) {
        iconView.setImageBitmap(bitmap);
    }

    public int getColor() {
        // The cast assumes the background is a colour drawable, as setColor leaves it.
        return ((ColorDrawable) getBackground()).getColor();
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }

    public void setParams(WindowManager.LayoutParams params) {
        layoutParams = params;
    }
}
