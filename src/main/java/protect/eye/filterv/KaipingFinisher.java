/*
 * Runnable that finishes the KaipingActivity it was given when run; whoever schedules it decides
 * when that screen closes.
 */
package protect.eye.filterv;

class KaipingFinisher implements Runnable {
    final KaipingActivity activity;

    KaipingFinisher(KaipingActivity kaipingActivity) {
        this.activity = kaipingActivity;
    }

    // Closes the splash screen.
    @Override
    public void run() {
        String state = "\u06e8\u06e8\u06e5\u06db\u06eb\u06d8\u06d8\u06e5\u06dc\u06da\u06e7\u06e4\u06d8\u06d7\u06e2\u06e1\u06ec\u06e6";
        while (true) {
            // The finish case is the only side effect, and only the return case leaves the loop. A
            // selector matching no case spins the default branch forever.
            switch (state.hashCode() ^ 0x268 ^ 0xa1dd4a35) {
                case -1519211106:
                    state = "\u06eb\u06e4\u06d6\u06eb\u06d6\u06eb\u06d7\u06d7\u06e5\u06d8\u06d8\u06d6\u06e1\u06e5\u06da\u06da\u06e6\u06e6\u06df\u06da\u06d8\u06da\u06df\u06e7\u06e8\u06d8\u06e4\u06e2\u06e7";
                    continue;
                case -265063711:
                    this.activity.finish();
                    state = "\u06e5\u06e5\u06ec\u06d9\u06eb\u06d8\u06e2\u06e8\u06da\u06db\u06d6\u06d8\u06ec\u06eb\u06d9";
                    continue;
                case 422441706:
                    return;
                default:
                    continue;
            }
        }
    }
}
