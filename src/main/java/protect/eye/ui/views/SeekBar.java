package protect.eye.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal 0-100 bar. A drag reports each value as fromUser with the slider down; the release
 * reports the last value as finished. setProgress reports as not from the user. While disabled
 * (filter off) or while the range is disabled (auto mode) the bar is drawn greyed, but still takes
 * a drag.
 */
public class SeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(SeekBar seekBar, double progress, boolean fromUser, boolean sliderDown,
                               boolean sliderFinished);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private double progress;
    private boolean rangeDisabled;
    private OnProgressChangedListener listener;

    public SeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double value) {
        progress = Math.max(0, Math.min(100, value));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, false, false, false);
        }
    }

    public boolean isRangeDisabled() {
        return rangeDisabled;
    }

    public void setDisabledRange(boolean disabled) {
        rangeDisabled = disabled;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) {
            return false;
        }
        progress = Math.max(0, Math.min(100, event.getX() * 100.0 / getWidth()));
        invalidate();
        boolean up = event.getAction() == MotionEvent.ACTION_UP;
        if (listener != null) {
            listener.onProgressChanged(this, progress, !up, !up, up);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float x = (float) (getWidth() * progress / 100);
        paint.setStrokeWidth(getHeight() / 4f);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, y, getWidth(), y, paint);
        paint.setColor(isEnabled() && !rangeDisabled ? Color.rgb(0xF5, 0x7C, 0x00) : Color.GRAY);
        canvas.drawLine(0, y, x, y, paint);
        canvas.drawCircle(x, y, getHeight() / 3f, paint);
    }
}
