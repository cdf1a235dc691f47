/*
 * Binder callback stub that RemoteService can invoke for ConfigActivity. As shown, both callbacks
 * only step through their state loops and return.
 */
package protect.eye.filterv;

import protect.eye.filterv.service.RemoteServiceCallback;

class ConfigServiceCallback extends RemoteServiceCallback.Stub {
    /**
     * Holds the owning activity; neither callback reads it.
     */
    final ConfigActivity activity;

    ConfigServiceCallback(ConfigActivity activity) { this.activity = activity; }

    /**
     * Runs on a binder thread when invoked remotely; it reads neither isEnabled nor activity
     * before its return case.
     */
    @Override
    public void setEnabled(boolean isEnabled) {
        String state = "\u06e7\u06e1\u06e6\u06eb\u06e1\u06d7\u06e1\u06e1\u06e1\u06d8\u06eb\u06e8\u06e5\u06d8\u06e5\u06db\u06da\u06d6\u06e6\u06e0";
        while (true)
            switch (state.hashCode() ^ 0x36f ^ 0x7e6382b3) {
                case -341684926:
                    return;
                case -234787148:
                    state = "\u06d6\u06d6\u06e7\u06d8\u06d7\u06da\u06eb\u06d6\u06e4\u06e5\u06e5\u06ec\u06df\u06db\u06da\u06e2\u06e0\u06dc\u06e6\u06e0\u06d7\u06dc";
                    break;
                case 739190458:
                    state = "\u06d6\u06dc\u06e7\u06d8\u06df\u06e6\u06dc\u06d9\u06ec\u06d7\u06da\u06e5\u06d8\u06e5\u06d6\u06d8\u06da\u06e2\u06e1\u06d9\u06eb\u06e5\u06d8";
                    break;
            }
    }

    /**
     * Like setEnabled, it only cycles state strings until the return case and has no other effect.
     */
    @Override
    public void onUpdate() {
        String state = "\u06e6\u06d8\u06df\u06e7\u06d7\u06e2\u06db\u06e2\u06e5\u06d8\u06e6\u06d6\u06e4\u06d6\u06e8\u06e1\u06ec\u06d6\u06db\u06eb\u06d9\u06d8\u06d8\u06df\u06d6";
        while (true)
            switch (state.hashCode() ^ 0x317 ^ 0xcc5546eb) {
                case -884466624:
                    state = "\u06df\u06e6\u06df\u06d7\u06d6\u06d7\u06d7\u06dc\u06e0\u06eb\u06e5\u06d6\u06d8\u06e1\u06e2\u06dc\u06d8";
                    break;
                case 1208254056:
                    return;
            }
    }
}
