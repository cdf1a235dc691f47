package app.filter.ui.fragment;

import app.tray.ui.TrayFragment;

/**
 * The main screen's seek-bar tab, under the name ConfigActivity gives it.
 */
public class MainSeekBarFragment extends TrayFragment {
}
