/*
 * Removes the service's guideView from the window manager. Any exception, such as one for a view
 * that is not attached, is ignored.
 */
package protect.eye.filterv.service;

import android.view.WindowManager;

class FloatWindowRemoveTask implements Runnable {
    final FloatWindowService service;

    FloatWindowRemoveTask(FloatWindowService floatWindowService) {
        this.service = floatWindowService;
    }

    @Override
    public void run() {
        try {
            ((WindowManager) this.service.getSystemService("window")).removeView(this.service.guideView);
        } catch (Exception e) {
        }
    }
}
