/*
 * Steps the fragment's seek bar one unit at a time from its current progress toward a target,
 * posting each step to the progress handler every 20 ms. It sleeps between steps, so it blocks
 * whichever thread runs it.
 */
package app.tray.ui;

import android.os.Message;

class ProgressAnimator implements Runnable {
    final int target;
    final TrayFragment fragment;

    ProgressAnimator(TrayFragment fragment, int target) {
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public void run() {
        // Each run stamps a fresh token into the shared field; a newer run overwrites it, so the
        // older loop stops at its next check.
        final long token = fragment.animationToken = System.currentTimeMillis();
        int progress = Double.valueOf(fragment.seekBar.getProgress()).intValue();
        if (progress <= target) {
            while (progress < target) {
                if (token != fragment.animationToken) {
                    break;
                }
                Message msg = Message.obtain();
                msg.what = 0;
                // Each post is the next step, so the target itself is the last one sent; from 10
                // to 13 the posts are 11, 12 and 13.
                msg.arg1 = progress + 1;
                fragment.progressHandler.sendMessage(msg);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                progress++;
            }
        } else {
            while (progress > target) {
                if (token != fragment.animationToken) {
                    break;
                }
                Message msg = Message.obtain();
                msg.what = 0;
                msg.arg1 = progress - 1;
                fragment.progressHandler.sendMessage(msg);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                progress--;
            }
        }
    }
}
