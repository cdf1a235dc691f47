/*
 * Sends a broadcast with the action "triggle.protect.filterv" from a FloatWindowService when run.
 * The run method is a loop that picks each step from the hash of a state string: one step builds
 * the intent, one adds a "temp" flag, one sends it, one calls
 * FloatWindowService.access$6700(false) and one returns. Two steps only choose a branch, one from
 * FloatWindowService.access$7000() and one from FilterOverlay.isFilterShowing().
 */
package protect.eye.filterv.service;

import android.content.Intent;

class TriggerBroadcaster implements Runnable {

    TriggerBroadcaster(FloatWindowService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Stays null until the intent-building state assigns it, so the states that add the extra
        // and send it rely on that state having run earlier in the same call.
        Intent intent = null;
        // Control flow is driven by the hash codes of the state strings.
        String state = "\u06e4\u06e5\u06dc\u06d8\u06dc\u06e5\u06dc\u06d8\u06e8\u06e8\u06d6\u06e0\u06dc\u06e1\u06e0\u06eb\u06d7\u06e8\u06eb\u06d9";
        outer: while (true) {
            // Each state string is hashed and XORed with two constants, and the result picks the
            // case; a value matching no case goes to default and loops with state unchanged.
            states: switch (state.hashCode() ^ 0x3df ^ 0x9770ed25) {
            case -1964939807:
                state = "\u06e5\u06e1\u06d6\u06d6\u06d7\u06d6\u06d8\u06d9\u06ec\u06e5\u06d8\u06e2\u06db\u06e8\u06da\u06d7\u06d6\u06d8\u06d7\u06d7\u06db\u06e5\u06e5\u06d8\u06d8\u06e7\u06e8\u06e2\u06e2\u06e5";
                continue;

            case -1846765186:
                intent.putExtra("temp", true);
                state = "\u06e1\u06e5\u06d6\u06d8\u06eb\u06d7\u06e7\u06d6\u06e0\u06d6\u06ec\u06d8\u06d8\u06db\u06e7\u06d6\u06d8\u06df\u06df\u06e0\u06d7\u06d7\u06e4\u06d7\u06ec\u06ec\u06da";
                continue;

            // Runs its own smaller loop over the access$7000() result: one path sets state and resumes
            // the outer loop, another leaves the switch and lands on the assignment after it.
            case -1783313554: {
                String inner = "\u06d9\u06db\u06e0\u06dc\u06e2\u06e7\u06d7\u06d8\u06e0\u06da\u06dc\u06d8\u06e5\u06e4\u06d8\u06d9\u06db\u06df";
                while (true) {
                    switch (inner.hashCode() ^ 0xe912f309) {
                    case -1822832975:
                        break states;
                    case -1406182587:
                        state = "\u06da\u06d6\u06e8\u06d8\u06e1\u06e6\u06e6\u06e1\u06eb\u06e2\u06d6\u06dc\u06e0\u06df\u06e6\u06e2\u06ec\u06e5\u06ec";
                        continue outer;
                    case 682979127:
                        inner = FloatWindowService.access$7000()
                                ? "\u06e7\u06e8\u06e8\u06d7\u06da\u06e6\u06d8\u06db\u06e2\u06e6\u06e6\u06da\u06e0\u06e8\u06df\u06da\u06db\u06df\u06e1\u06ec\u06e0"
                                : "\u06db\u06e8\u06eb\u06e4\u06e8\u06e6\u06d8\u06e5\u06e7\u06d8\u06e0\u06e8\u06e5\u06d8\u06d6\u06e1\u06d8\u06d8\u06e6\u06d8\u06ec\u06d7\u06da\u06db\u06ec\u06dc\u06d8\u06ec\u06eb\u06d9";
                        continue;
                    case 2060822974:
                        inner = "\u06e0\u06e6\u06dc\u06dc\u06e6\u06e6\u06d8\u06e5\u06e5\u06d9\u06da\u06db\u06eb\u06d7\u06d9\u06e7\u06d7\u06e1\u06d8";
                        continue;
                    default:
                        continue;
                    }
                }
            }

            case -491794443:
                // The only exit from run; no value is kept between calls, since intent is a local
                // built anew each time.
                return;

            case -449988080:
                // Sends with the service as the Context, so the broadcast leaves from the service
                // that owns this runnable.
                service.sendBroadcast(intent);
                state = "\u06e0\u06e7\u06e2\u06e5\u06d7\u06eb\u06e5\u06da\u06d8\u06d8\u06ec\u06e0\u06e8\u06d8\u06e6\u06e8\u06e6\u06d8\u06df\u06eb\u06e7";
                continue;

            case 408706570:
                // Leads to the same next state as leaving the switch by break, since both assign
                // the identical string to state.
                FloatWindowService.access$6700(false);
                state = "\u06ec\u06da\u06e6\u06df\u06dc\u06df\u06e0\u06e6\u06e0\u06e0\u06e1\u06d8\u06e4\u06d8\u06e8\u06d8\u06e0\u06e8\u06e2";
                continue;

            // Branches on whether FilterOverlay.isFilterShowing() is false, either moving the
            // outer loop to a new state or leaving the switch.
            case 491913365: {
                String inner = "\u06e6\u06e0\u06ec\u06d9\u06e1\u06ec\u06e7\u06e6\u06e4\u06e1\u06db\u06ec\u06e8\u06d9\u06db\u06e8\u06df\u06ec\u06dc\u06e2\u06d9\u06dc\u06d6\u06dc";
                while (true) {
                    switch (inner.hashCode() ^ 0xbbe10bbe) {
                    case -1080269373:
                        inner = "\u06e4\u06da\u06e0\u06db\u06d8\u06d6\u06d8\u06dc\u06d7\u06db\u06e2\u06da\u06e6\u06d8\u06da\u06e2\u06e2\u06d8\u06d9\u06e6\u06e1\u06dc\u06d8\u06d6\u06e8\u06d8";
                        continue;
                    case -1038071989:
                        state = "\u06e5\u06d7\u06d8\u06d8\u06e5\u06db\u06d9\u06e0\u06e7\u06eb\u06e0\u06da\u06da\u06e0\u06eb\u06e7\u06dc\u06ec";
                        continue outer;
                    case -411731545:
                        inner = !FilterOverlay.isFilterShowing()
                                ? "\u06e5\u06eb\u06e5\u06d8\u06dc\u06e6\u06ec\u06da\u06da\u06eb\u06e4\u06d6\u06d8\u06e1\u06e5\u06e5\u06d9\u06d6\u06e8\u06d8\u06eb\u06da\u06d7\u06dc\u06e1\u06e0"
                                : "\u06eb\u06e2\u06e8\u06d8\u06e1\u06da\u06db\u06e6\u06ec\u06e5\u06d8\u06da\u06e4\u06e1\u06e8\u06d9\u06d6\u06d8";
                        continue;
                    case -157018040:
                        break states;
                    default:
                        continue;
                    }
                }
            }

            case 2075201509:
                // The isFromSrv extra set to true lets a receiver tell this broadcast apart from
                // one sent elsewhere.
                intent = (new Intent("triggle.protect.filterv")).putExtra("isFromSrv", true);
                state = "\u06d9\u06eb\u06d8\u06d8\u06db\u06df\u06dc\u06d8\u06dc\u06d6\u06d6\u06d8\u06d8\u06db\u06eb\u06e6\u06e5\u06d9\u06db\u06dc\u06e7\u06e7\u06e5";
                continue;

            default:
                continue;
            }
            // Reached only by a break out of the switch from one of the two inner loops.
            state = "\u06ec\u06da\u06e6\u06df\u06dc\u06df\u06e0\u06e6\u06e0\u06e0\u06e1\u06d8\u06e4\u06d8\u06e8\u06d8\u06e0\u06e8\u06e2";
        }
    }

    /**
     * Set once by the constructor and used only as the Context that sends the broadcast.
     */
    final FloatWindowService service;


}
