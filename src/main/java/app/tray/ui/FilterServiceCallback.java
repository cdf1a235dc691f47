/*
 * Relays filter service notifications to the fragment by posting messages 3 and 4 to its progress
 * handler, so the UI work runs on the handler's thread.
 */
package app.tray.ui;

import protect.eye.filterv.service.RemoteServiceCallback;

/**
 * Filter service receive callback
 */
class FilterServiceCallback extends RemoteServiceCallback.Stub {
    final TrayFragment fragment;

    FilterServiceCallback(TrayFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUpdate() {
        fragment.progressHandler.sendEmptyMessage(3);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (enabled) {
            fragment.progressHandler.sendEmptyMessage(3);
            // isOff is set at once on the calling thread, while the UI update waits in the handler
            // queue.
            fragment.isOff = false;
        } else {
            fragment.progressHandler.sendEmptyMessage(4);
            fragment.isOff = true;
        }
    }
}
