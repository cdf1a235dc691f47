package protect.eye.filterv;

/**
 * A second after the help screen shows, it opens the settings page it explains.
 */
class MeizuFloatDelayTask implements Runnable {

    private final MeizuFloatActivity activity;

    MeizuFloatDelayTask(MeizuFloatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.requestFloatWindowPermission();
        }
    }
}
