/*
 * Implements the remote service interface by saving each requested setting through
 * FloatWindowService helpers and then posting a message to one of the service's handlers, so
 * redrawing is left to those handlers rather than done inside the call. Mode changes go to the
 * work handler as message 2, while the enable switch goes to the main handler as message 5.
 */
package protect.eye.filterv.service;

import android.os.Message;
import app.permission.PrefsStore;

class FloatWindowCallback extends protect.eye.filterv.service.RemoteService.Stub {
    final FloatWindowService service;

    FloatWindowCallback(FloatWindowService service1) {
        super();
        service = service1;
    }

    @Override
    public void setMode(int i) {
        PrefsStore.putInt("color", i);
        FloatWindowService.setColor(service, i);
        // Ask the work handler to redraw with the current mode
        Message message = service.getWorkHandler().obtainMessage();
        message.what = 2;
        message.arg1 = FloatWindowService.getCurrentMode(service);
        // arg2 is always 1 here, the same value setModeEnabled sends for an enabled flag.
        message.arg2 = 1;
        message.sendToTarget();
    }

    @Override
    public void setModeEnabled(int i, boolean flag) {
        FloatWindowService.saveFilterCount(service, i);
        // Drop any pending update before posting the new one
        service.getWorkHandler().removeMessages(2);
        Message message = service.getWorkHandler().obtainMessage();
        message.what = 2;
        message.arg1 = i;
        // For example, setModeEnabled(3, false) saves 3 and posts what=2, arg1=3, arg2=0.
        message.arg2 = flag ? 1 : 0;
        message.sendToTarget();
    }

    @Override
    public void setEnabled(boolean flag) {
        FloatWindowService.saveEnabled(service, flag);
        FloatWindowService.getMainHandler().sendEmptyMessage(5);
    }

    @Override
    public void registerCallback(RemoteServiceCallback remoteservicecallback) {
        // Null callbacks are ignored rather than passed to the list.
        if (remoteservicecallback != null) {
            service.callbackList.register(remoteservicecallback);
        }
    }

    @Override
    public void unregisterCallback(RemoteServiceCallback remoteservicecallback) {
        if (remoteservicecallback != null) {
            service.callbackList.unregister(remoteservicecallback);
        }
    }

}
