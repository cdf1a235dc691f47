/*
 * Finishes the given KaipingActivity when run; onNoAD posts it with a 500 ms delay.
 */
package protect.eye.filterv;

class FinishRunnable implements Runnable {
    final KaipingActivity activity;

    FinishRunnable(KaipingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
