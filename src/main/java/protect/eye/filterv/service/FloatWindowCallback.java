/*
 * Implements the remote service interface by saving each requested setting through
 * FloatWindowService helpers and then posting a message to one of the service's handlers, so
 * redrawing is left to those handlers rather than done inside the call. Mode changes go to the
 * work handler as message 2, while the enable switch goes to the main handler as message 5.
 */
package protect.eye.filterv.service;

import android.os.Message;
import app.permission.PrefsStore;

class FloatWindowCallback extends RemoteService.Stub {
    final FloatWindowService service;

    FloatWindowCallback(FloatWindowService service) {
        super();
        this.service = service;
    }

    @Override
    public void setMode(int mode) {
        PrefsStore.putInt("color", mode);
        FloatWindowService.setColor(service, mode);
        // Ask the work handler to redraw with the current mode
        Message message = service.getWorkHandler().obtainMessage();
        message.what = 2;
        message.arg1 = FloatWindowService.getCurrentMode(service);
        // arg2 is always 1 here, the same value setModeEnabled sends for an enabled flag.
        message.arg2 = 1;
        message.sendToTarget();
    }

    @Override
    public void setModeEnabled(int mode, boolean enabled) {
        FloatWindowService.saveFilterCount(service, mode);
        // Drop any pending update before posting the new one
        service.getWorkHandler().removeMessages(2);
        Message message = service.getWorkHandler().obtainMessage();
        message.what = 2;
        message.arg1 = mode;
        // For example, setModeEnabled(3, false) saves 3 and posts what=2, arg1=3, arg2=0.
        message.arg2 = enabled ? 1 : 0;
        message.sendToTarget();
    }

    @Override
    public void setEnabled(boolean enabled) {
        FloatWindowService.saveEnabled(service, enabled);
        FloatWindowService.getMainHandler().sendEmptyMessage(5);
    }

    @Override
    public void registerCallback(RemoteServiceCallback callback) {
        // Null callbacks are ignored rather than passed to the list.
        if (callback != null) {
            service.callbackList.register(callback);
        }
    }

    @Override
    public void unregisterCallback(RemoteServiceCallback callback) {
        if (callback != null) {
            service.callbackList.unregister(callback);
        }
    }

}
