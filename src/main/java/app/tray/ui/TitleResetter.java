/*
 * Restores the title text and colour saved on the fragment, then clears both saved fields.
 */
package app.tray.ui;

class TitleResetter implements Runnable {
    final TrayFragment fragment;

    TitleResetter(TrayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.titleView.setText(fragment.savedTitle);
        fragment.titleView.setTextColor(fragment.savedTitleColor);
        fragment.savedTitle = null;
        fragment.savedTitleColor = 0;
    }
}
