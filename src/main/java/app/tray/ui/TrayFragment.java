package app.tray.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import app.filter.core.FilterEngine;
import app.filter.support.CacheFacade;
import protect.eye.R;
import protect.eye.filterv.ConfigActivity;
import protect.eye.filterv.service.FloatWindowService;
import protect.eye.filterv.service.RemoteCaller;
import protect.eye.ui.views.SeekBar;
import protect.eye.ui.views.springIndicator.SpringIndicator;

/**
 * The main screen's filter tab: the on/off switch, the intensity bar, the level marks, auto mode and
 * the palette. The helpers beside it in this package are its listeners, handler and tasks.
 */
public class TrayFragment extends Fragment {

    /** The level that each mark of the indicator selects. */
    static final int[] LEVELS = {20, 40, 60, 80};

    ConfigActivity context;
    final TrayMessageHandler progressHandler = new TrayMessageHandler(this);
    final FilterServiceCallback serviceCallback = new FilterServiceCallback(this);
    boolean isOff;
    boolean autoEnabled;
    long animationToken;
    int level;
    TextView statusText, titleView;
    String savedTitle;
    int savedTitleColor;
    View toggleButton, rootView;
    TextView actionButton, autoButton;
    SeekBar seekBar;
    SpringIndicator indicator;
    Animation hintAnimation, pulseAnimation;
    FilterEngine filterEngine;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = (ConfigActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_protect, container, false);
        rootView = view.findViewById(R.id.fragment_protect_filter_root);
        // The switch is a frame around its label; while the filter is off the label ignores taps,
        // which then reach the frame.
        toggleButton = view.findViewById(R.id.fragment_protect_protect_switch_new);
        actionButton = (TextView) ((ViewGroup) toggleButton).getChildAt(0);
        autoButton = (TextView) view.findViewById(R.id.fragment_protect_tv_auto_protect);
        statusText = (TextView) view.findViewById(R.id.fragment_protect_questions);
        titleView = statusText;
        seekBar = (SeekBar) view.findViewById(R.id.fragment_protect_sb_protect);
        seekBar.setOnProgressChangedListener(new SeekBarListener(this));
        indicator = (SpringIndicator) view.findViewById(R.id.fragment_protect_indicator);
        indicator.setOnIndicatorSelectListener(new IndicatorListener(this));
        hintAnimation = new AlphaAnimation(1f, 0f);
        hintAnimation.setDuration(1500);
        hintAnimation.setAnimationListener(new HideAfterAnimation(this));
        pulseAnimation = new ScaleAnimation(1f, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        pulseAnimation.setDuration(300);
        return view;
    }

    /** Follows the filter's state: the controls are greyed while it is off. */
    public void setFilterOn(boolean on) {
        serviceCallback.setEnabled(on);
    }

    /** Refreshes the controls from the stored state, as after the service changed the level. */
    public void refresh() {
        serviceCallback.onUpdate();
    }

    /** Click handler of the layout's views (through ConfigActivity.doClick). */
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_protect_protect_switch_new:
                context.sendBroadcast(new Intent("triggle.protect.filterv").putExtra("isFromSrv", true));
                break;
            case R.id.fragment_protect_tv_auto_protect:
                boolean auto = !autoEnabled;
                CacheFacade.putBoolean("isAuto", auto);
                context.startService(new Intent(context, FloatWindowService.class).putExtra("auto", auto));
                seekBar.setDisabledRange(auto);
                setAutoMode(auto);
                if (auto) {
                    if (filterEngine == null) {
                        filterEngine = new FilterEngine();
                    }
                    applyFilter(filterEngine.calculate(true).getLevel());
                }
                break;
            case R.id.fragment_protect_tv_color:
                int palette = (CacheFacade.getInt("color", 0) + 1) % 5;
                RemoteCaller.applyColor(context.getRemoteService(), palette);
                break;
        }
    }

    void selectIndicator(int idx) {
        CacheFacade.putBoolean("isAuto", false);
        seekBar.setDisabledRange(false);
        setAutoMode(false);
        level = LEVELS[idx];
        applyFilter(level);
    }

    String formatLevel(int value) {
        return value + "%";
    }

    void resetIndicator() {
        indicator.setSelection(-1);
    }

    /** Shows the bar's level in the status line. */
    void updateView() {
        statusText.setVisibility(View.VISIBLE);
        statusText.setText(formatLevel((int) seekBar.getProgress()));
    }

    /** After a drag the filter is in manual mode. */
    void updateLayout() {
        setAutoMode(false);
    }

    void setControlsEnabled(boolean enabled) {
        actionButton.setText(enabled ? R.string.off : R.string.on);
        autoButton.setEnabled(enabled);
        // The marks are only dimmed: a mark picked while the filter is off turns it on.
        indicator.setAlpha(enabled ? 1f : 0.5f);
    }

    void setAutoMode(boolean auto) {
        autoEnabled = auto;
        autoButton.setSelected(auto);
    }

    void applyFilter(int value) {
        applyFilter(value, true, true);
    }

    /**
     * Sets the filter to value: through the service when toService, and moves the bar there, in
     * 20 ms steps when animated.
     */
    void applyFilter(int value, boolean toService, boolean animated) {
        if (toService) {
            RemoteCaller.applyOverlay(context.getRemoteService(), value, true);
        }
        if (animated) {
            new Thread(new ProgressAnimator(this, value)).start();
        } else {
            seekBar.setProgress(value);
        }
    }
}
