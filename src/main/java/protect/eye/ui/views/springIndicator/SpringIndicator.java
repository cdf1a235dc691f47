package protect.eye.ui.views.springIndicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of level marks, the views it holds in its layout. A tap on a mark selects it and tells the
 * listener; a tap on the selected mark reselects it.
 */
public class SpringIndicator extends LinearLayout {

    public interface IndicatorSelectListener {
        void onIndicatorSelected(int idx);

        void onIndicatorReselected(int idx);
    }

    private IndicatorSelectListener listener;
    private int selected = -1;

    public SpringIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnIndicatorSelectListener(IndicatorSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int idx = i;
            getChildAt(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (idx == selected) {
                        if (listener != null) listener.onIndicatorReselected(idx);
                        return;
                    }
                    setSelection(idx);
                    if (listener != null) listener.onIndicatorSelected(idx);
                }
            });
        }
    }

    /** Marks the mark at idx as selected; -1 clears the selection. */
    public void setSelection(int idx) {
        selected = idx;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == idx);
        }
    }
}
