/*
 * Receives broadcasts for the floating-window service and passes each context and intent unchanged
 * to the service's handleIntent. onReceive steps through a small state machine, keyed by string
 * hashes, whose only side effect is that call. It holds no state of its own beyond the service
 * reference given at construction.
 */
package protect.eye.filterv.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FloatWindowScreenReceiver extends BroadcastReceiver {
    final FloatWindowService service;

    FloatWindowScreenReceiver(FloatWindowService floatWindowService) {
        super();
        this.service = floatWindowService;
    }

    // Forwards the broadcast to the service; the flow is driven by the hash codes of the state strings.
    @Override
    public void onReceive(Context context, Intent intent) {
        String state = "\u06df\u06d7\u06e4\u06e4\u06ec\u06e0\u06e2\u06e6\u06ec\u06d9\u06d8\u06d9\u06e2\u06dc\u06eb\u06d9\u06dc\u06d9\u06e6\u06e6";
        while (true) {
            // Each state string is XORed with both 0x21d and 0x7fc9660e to pick a case; a default
            // case continues without changing the state.
            switch (state.hashCode() ^ 0x21d ^ 0x7fc9660e) {
                case -1644263987:
                    // The only exit from the loop.
                    return;
                case -1384434933:
                    // No intent action is checked here, so any broadcast delivered to this
                    // receiver goes to handleBroadcast.
                    this.service.handleIntent(context, intent);
                    state = "\u06e6\u06e1\u06e8\u06df\u06d8\u06e0\u06d6\u06db\u06e5\u06e4\u06d6\u06d7\u06eb\u06da\u06e5\u06d8\u06e1\u06db\u06d9";
                    continue;
                case -725971376:
                    state = "\u06e6\u06e5\u06e6\u06d8\u06e4\u06e0\u06d6\u06dc\u06db\u06e7\u06d9\u06e6\u06d8\u06d8\u06e6\u06e2\u06dc";
                    continue;
                case 690838339:
                    state = "\u06e6\u06e1\u06ec\u06e7\u06e8\u06e7\u06d8\u06e1\u06dc\u06d6\u06e5\u06e8\u06e4\u06d7\u06ec\u06e7\u06e8\u06ec\u06dc\u06d8\u06db\u06d9\u06e1\u06e2\u06dc\u06ec";
                    continue;
                case 2057507463:
                    state = "\u06ec\u06d9\u06dc\u06d8\u06e1\u06e5\u06e7\u06ec\u06d8\u06d9\u06e2\u06e8\u06d8\u06d8\u06eb\u06d8\u06e1\u06dc\u06d6\u06e6\u06e5\u06dc\u06d8";
                    continue;
                default:
                    continue;
            }
        }
    }
}
