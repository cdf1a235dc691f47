/*
 * Runnable that moves the fragment's seek bar back to zero.
 */
package app.tray.ui;

class ProgressResetter implements Runnable {
    final TrayFragment fragment;

    ProgressResetter(TrayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.seekBar.setProgress(0);
    }
}
