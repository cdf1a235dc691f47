/*
 * Runs service work on the given looper's thread, chosen by message code. One code reapplies the
 * filter from the message's two arguments, and two others fan a callback out to every client in
 * the service's callback list. Other codes go to the base handler.
 */
package protect.eye.filterv.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

class ServiceHandler extends Handler {
    final FloatWindowService service;

    ServiceHandler(FloatWindowService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        int msgWhat = msg.what;
        if (msgWhat == 2) {
            // arg2 is a flag: exactly 1 means true, any other value false.
            service.updateFilter(msg.arg1, msg.arg2 == 1);
        } else if (msgWhat == 5) {
            // notify every registered callback of the current filter state
            int len = service.callbackList.beginBroadcast();
            for (int i = 0; i < len; i++) {
                // A failing client is logged and skipped, so the rest are still notified.
                try {
                    service.callbackList.getBroadcastItem(i).onFilterStateChanged(service.getFilterState());
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            // finishBroadcast must follow every beginBroadcast, or the next broadcast cannot
            // start.
            service.callbackList.finishBroadcast();
        } else if (msgWhat == 6) {
            int len = service.callbackList.beginBroadcast();
            for (int i = 0; i < len; i++) {
                try {
                    Log.i(service.TAG, "start    change100FilterCount();    ");
                    service.callbackList.getBroadcastItem(i).change100FilterCount();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            service.callbackList.finishBroadcast();
        } else {
            super.handleMessage(msg);
        }
    }
}
