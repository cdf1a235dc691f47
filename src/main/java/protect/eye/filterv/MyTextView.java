package protect.eye.filterv;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view whose content is drawn rotated 20 degrees counter-clockwise about a point half across
 * and a quarter down.
 */
public class MyTextView extends TextView {

	public MyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Tilt the text around a point in the upper middle of the view
		canvas.rotate(-20.0f, this.getMeasuredWidth() / 2,
				this.getMeasuredHeight() / 4);
		super.onDraw(canvas);
	}
}
