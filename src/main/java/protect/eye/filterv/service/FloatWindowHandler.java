/*
 * Runs on the looper given at construction and turns each message posted to it into one change to
 * the floating filter overlay or to the service's state. handleMessage walks several nested state
 * machines. In each one, a loop switches on a state string's hashCode XORed with a fixed constant,
 * and each case either assigns a new state and continues or does its work and leaves. Tests on
 * message.what for 2, 4, 5, 6 and 7 steer the loops toward one of these actions: reloading the
 * filter count, recolouring FilterOverlay.floatView, showing a WeixinGuideWindowView, or recording
 * an activity event and then calling updateActiveState(false). The static fields it reads are
 * shared with FloatWindowService, FilterOverlay and FloatWindowBrightnessListener.
 */
package protect.eye.filterv.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.permission.PrefsStore;
import app.permission.PreferenceWriter;

/**
 * Keeps the owning service so each message can read its fields and call its methods.
 */
class FloatWindowHandler extends Handler {
    /**
     * Source of filterLevel, filterAlpha and the methods the branches call; it is set once and
     * never reassigned here.
     */
    final FloatWindowService service;

    FloatWindowHandler(FloatWindowService floatWindowService, Looper looper) {
        // Binding to the given looper means messages are handled on that looper's thread, not on
        // the thread that sent them.
        super(looper);
        this.service = floatWindowService;
    }

    // Dispatches on message.what; the flow is driven by the hash codes of the state strings.
    @Override
    public void handleMessage(Message message) {
        // Read once into a local; the nested machines compare this value against 2, 4, 5, 6 and 7
        // as their states change.
        int what = message.what;
        // Initial outer state; its hash, XORed with the constant below, picks the first case to
        // run.
        String state = "\u06df\u06d8\u06dc\u06d8\u06e5\u06e6\u06d6\u06d8\u06dc\u06d8\u06e6\u06e8\u06d9\u06d6\u06dc\u06e5\u06d9\u06db\u06e0\u06ec";
        while (true) {
            // Breaking to l_1 leaves this switch and reaches the return after it. A default case
            // continues without changing the state.
            l_1: switch (state.hashCode() ^ 0xfac64904) {
                case -181018166:
                    {
                        // Second-level machine. It tests what against 4 and contains both the case
                        // that paints with the shared counter and the deeper message machine.
                        String branchState = "\u06d7\u06d6\u06e8\u06d8\u06eb\u06db\u06e8\u06ec\u06e1\u06e0\u06e8\u06e7\u06d9\u06e0\u06d9\u06d9\u06df\u06d9\u06d6\u06df\u06eb\u06e0\u06d8\u06df\u06db\u06e0\u06dc\u06d8";
                        while (true) {
                            // Each nested loop XORs with its own constant, so the same string
                            // would select different cases in different loops.
                            switch (branchState.hashCode() ^ 0xe0285fc7) {
                                case -896644709:
                                    {
                                        // Third-level machine. It tests what against 5 and holds
                                        // the filter-count refresh as well as the colour and guide
                                        // machine.
                                        String messageState = "\u06eb\u06e4\u06d8\u06d8\u06df\u06d9\u06dc\u06e5\u06e7\u06e8\u06e8\u06d8\u06e7\u06d6\u06eb\u06e5\u06e0\u06ec";
                                        while (true) {
                                            switch (messageState.hashCode() ^ 0x69a3b0ab) {
                                                case -812549079:
                                                    // The result depends only on whether what equals 5;
                                                    // the chosen string selects a case on the next pass
                                                    // of this loop.
                                                    messageState = what != 5
                                                            ? "\u06eb\u06df\u06e2\u06e2\u06da\u06d6\u06d8\u06dc\u06da\u06d8\u06d8\u06db\u06d6\u06eb\u06df\u06e4\u06e1\u06d6\u06e4\u06e0\u06d7\u06da\u06e0"
                                                            : "\u06e6\u06d7\u06e5\u06d8\u06d7\u06eb\u06e5\u06d8\u06e6\u06e0\u06d6\u06d8\u06e4\u06ec\u06df\u06df\u06d7\u06e8\u06d8";
                                                    // continue reruns only this innermost loop with the
                                                    // new state; the enclosing loops keep their own
                                                    // state strings.
                                                    continue;
                                                case -485467562:
                                                    messageState = "\u06da\u06e0\u06e6\u06e6\u06db\u06da\u06ec\u06d7\u06e5\u06d8\u06df\u06d6\u06df\u06db\u06e0\u06ec\u06d6\u06d6\u06d7\u06db\u06d7\u06db\u06d9\u06ec\u06ec";
                                                    continue;
                                                case -58290428:
                                                    {
                                                        // Fourth-level machine. It tests what against 6 and
                                                        // leads either to recolouring the overlay from arg1
                                                        // or to the guide-window machine.
                                                        String colorState = "\u06da\u06db\u06e7\u06da\u06e4\u06d9\u06d6\u06d6\u06da\u06d6\u06db\u06e7\u06e5\u06ec\u06eb\u06eb\u06d8\u06d7\u06da\u06ec\u06d7\u06e7\u06e6\u06e4\u06e8\u06d9\u06e7";
                                                        while (true) {
                                                            switch (colorState.hashCode() ^ 0xcf4a0b02) {
                                                                case -708367279:
                                                                    {
                                                                        // Innermost machine. It tests what against 7, and
                                                                        // one of its cases shows the guide window.
                                                                        String viewState = "\u06d9\u06d8\u06e0\u06da\u06db\u06e6\u06db\u06e6\u06e1\u06d8\u06da\u06db\u06d9\u06dc\u06d6\u06e1\u06e8\u06e5\u06d6\u06d8";
                                                                        while (true) {
                                                                            switch (viewState.hashCode() ^ 0xd976f842) {
                                                                                case -1639106700:
                                                                                    // A plain break reaches the labelled break below and
                                                                                    // ends handling with nothing done.
                                                                                    break;
                                                                                case -598449133:
                                                                                    {
                                                                                        // Both toasts use duration 1, which is
                                                                                        // Toast.LENGTH_LONG, with the service as context.
                                                                                        // The first joins fixed text to a string resource;
                                                                                        // the second shows a resource directly.
                                                                                        Toast.makeText(this.service,
                                                                                                "\u62a4\u773c\u541b"
                                                                                                + this.service.getString(2131427368), 1).show();
                                                                                        // The view is built with the service as context and
                                                                                        // configured before show(), so it appears with its
                                                                                        // image already set.
                                                                                        WeixinGuideWindowView view = WeixinGuideWindowView.create(this.service);
                                                                                        Toast.makeText(this.service, 2131427387, 1).show();
                                                                                        // The sender picks the box image through the
                                                                                        // message's arg1.
                                                                                        view.setBoxImage(message.arg1);
                                                                                        view.show();
                                                                                        break;
                                                                                    }
                                                                                case -93405962:
                                                                                    // Only whether what equals 7 matters here.
                                                                                    viewState = what != 7
                                                                                            ? "\u06db\u06dc\u06e6\u06d8\u06e4\u06da\u06e8\u06d8\u06dc\u06eb\u06d8\u06d8\u06d6\u06e6\u06d9\u06da\u06e5\u06dc\u06d8\u06da\u06dc\u06d7"
                                                                                            : "\u06db\u06da\u06dc\u06d8\u06e5\u06eb\u06da\u06e4\u06e2\u06e6\u06e0\u06d6\u06ec\u06e2\u06d6\u06d8\u06d8\u06da\u06dc\u06da\u06da\u06df\u06d7\u06e7\u06e4\u06dc\u06df\u06e4\u06d6\u06d8";
                                                                                    continue;
                                                                                case 2080837263:
                                                                                    viewState = "\u06e0\u06d7\u06ec\u06dc\u06db\u06e5\u06d7\u06e6\u06dc\u06e1\u06db\u06da\u06e5\u06eb\u06d6\u06d9\u06db\u06d8\u06d8\u06ec\u06e1\u06e0\u06e1\u06e5\u06d7";
                                                                                    continue;
                                                                                default:
                                                                                    continue;
                                                                            }
                                                                            // Every exit from the switch above lands on this
                                                                            // labelled break, which ends the whole handler
                                                                            // instead of returning to the colorState loop.
                                                                            break l_1;
                                                                        }
                                                                    }
                                                                case -675961940:
                                                                    colorState = "\u06e2\u06e1\u06e5\u06e8\u06ec\u06df\u06e7\u06e6\u06d6\u06e1\u06e4\u06e2\u06d8\u06e1\u06e6\u06d8\u06df\u06da\u06d8\u06d8";
                                                                    continue;
                                                                case -356368579:
                                                                    // Only whether what equals 6 matters here.
                                                                    colorState = what != 6
                                                                            ? "\u06d9\u06e1\u06e8\u06d8\u06ec\u06e0\u06da\u06e1\u06e1\u06db\u06e2\u06d6\u06df\u06d6\u06d9\u06e1\u06ec\u06e8\u06e7\u06d8\u06e6\u06d8\u06d9\u06e7\u06e7\u06e8"
                                                                            : "\u06ec\u06e0\u06e8\u06ec\u06ec\u06e8\u06d7\u06d9\u06da\u06e5\u06e6\u06e1\u06d8\u06e2\u06e1\u06e7\u06d8\u06df\u06ec\u06d8\u06d8";
                                                                    continue;
                                                                case 1753243963:
                                                                    {
                                                                        // The static field is copied into a local so that
                                                                        // the null test and the setBackgroundColor call see
                                                                        // the same view, even if the field is reassigned in
                                                                        // between.
                                                                        LinearLayout floatView = FilterOverlay.floatView;
                                                                        String viewState = "\u06d9\u06e5\u06da\u06e8\u06d6\u06d7\u06e6\u06da\u06e6\u06d8\u06d9\u06eb\u06db\u06e0\u06d6\u06df\u06dc\u06df\u06ec";
                                                                        while (true) {
                                                                            switch (viewState.hashCode() ^ 0xae8f9af0) {
                                                                                case -1564559870:
                                                                                    // The colour is computed from the sender's arg1
                                                                                    // together with the service's current filterLevel
                                                                                    // and filterAlpha. A later change to those fields
                                                                                    // therefore affects only messages handled
                                                                                    // afterwards.
                                                                                    floatView.setBackgroundColor(FilterOverlay.computeColor(message.arg1,
                                                                                            this.service.filterLevel,
                                                                                            this.service.filterAlpha));
                                                                                    break;
                                                                                case -634257057:
                                                                                    viewState = "\u06d6\u06e5\u06e2\u06db\u06d8\u06e4\u06d8\u06e4\u06df\u06d7\u06d7\u06d6\u06e1\u06d7\u06d6\u06d9\u06d6\u06d9\u06d7\u06dc\u06e2\u06da\u06e2\u06eb\u06e7\u06e4\u06dc\u06d8";
                                                                                    continue;
                                                                                case 133996892:
                                                                                    // This exit paints nothing.
                                                                                    break;
                                                                                case 1409538520:
                                                                                    // floatView may be null, so this test decides
                                                                                    // between painting and leaving.
                                                                                    viewState = floatView != null
                                                                                            ? "\u06eb\u06e6\u06eb\u06dc\u06eb\u06dc\u06d8\u06dc\u06e7\u06d8\u06e1\u06da\u06dc\u06d8\u06d6\u06eb\u06d8\u06e8\u06d6\u06dc\u06dc\u06e4\u06d8\u06d8\u06e6\u06e1\u06e1\u06e2\u06e6\u06df"
                                                                                            : "\u06d9\u06e5\u06e7\u06e6\u06e2\u06e5\u06e5\u06ec\u06dc\u06d8\u06db\u06dc\u06d8\u06e4\u06e5\u06dc\u06d8\u06d9\u06e6\u06df\u06eb\u06e4\u06e7\u06e5\u06e0\u06e6\u06d8";
                                                                                    continue;
                                                                                default:
                                                                                    continue;
                                                                            }
                                                                            // Every exit of this view switch ends the handler.
                                                                            break l_1;
                                                                        }
                                                                    }
                                                                default:
                                                                    continue;
                                                            }
                                                        }
                                                    }
                                                case 1160443667:
                                                    // Reads the stored filtercount, passing 45 as the
                                                    // fallback argument, and hands the result to the
                                                    // service.
                                                    this.service.setFilterCount(PrefsStore.getInt("filtercount", 45));
                                                    // Ends the handler right after the refresh.
                                                    break l_1;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case -449389362:
                                    branchState = "\u06e0\u06e8\u06eb\u06e6\u06eb\u06e6\u06dc\u06e5\u06e4\u06d8\u06e4\u06da\u06d9\u06e6\u06df\u06db\u06e5\u06d8\u06df\u06e1\u06eb";
                                    continue;
                                case -314386703:
                                    {
                                        // The same local copy as in the arg1 path, so the null
                                        // test and the paint refer to one view.
                                        LinearLayout floatView = FilterOverlay.floatView;
                                        String viewState = "\u06e2\u06dc\u06e6\u06df\u06e5\u06dc\u06df\u06e0\u06e5\u06d8\u06eb\u06e7\u06d6\u06da\u06e6\u06e8\u06d8\u06e2\u06d9\u06eb\u06d8\u06eb\u06db";
                                        while (true) {
                                            switch (viewState.hashCode() ^ 0x172a7141) {
                                                case -1954766515:
                                                    // Painting happens only through this test, because
                                                    // floatView may be null.
                                                    viewState = floatView != null
                                                            ? "\u06d8\u06d7\u06dc\u06d8\u06d9\u06e0\u06d7\u06eb\u06db\u06e8\u06e0\u06eb\u06e4\u06e8\u06df\u06e7\u06e0\u06df\u06e1\u06e1\u06e6"
                                                            : "\u06e1\u06e5\u06e5\u06db\u06eb\u06e0\u06dc\u06d6\u06d9\u06d8\u06df\u06d8\u06dc\u06e8\u06e1\u06df\u06d9\u06eb\u06e5\u06ec\u06eb\u06db\u06ec\u06e8\u06d8";
                                                    continue;
                                                case -1136893879:
                                                    break;
                                                case 125335270:
                                                    // Paints with the static counter that
                                                    // FloatWindowBrightnessListener writes on every
                                                    // animation frame, so each message handled here
                                                    // shows the latest animated value.
                                                    floatView.setBackgroundColor(FloatWindowService.counter);
                                                    break;
                                                case 2068231724:
                                                    viewState = "\u06db\u06e7\u06d6\u06d8\u06e0\u06d6\u06d9\u06df\u06dc\u06e7\u06e8\u06e8\u06e4\u06db\u06e7\u06e2";
                                                    continue;
                                                default:
                                                    continue;
                                            }
                                            // All exits of this loop end the handler.
                                            break l_1;
                                        }
                                    }
                                case -89049745:
                                    // Only whether what equals 4 matters here.
                                    branchState = what != 4
                                            ? "\u06d7\u06ec\u06e6\u06d8\u06e7\u06df\u06d8\u06d8\u06e6\u06e5\u06df\u06da\u06ec\u06da\u06d9\u06eb\u06dc\u06e4\u06da\u06e2"
                                            : "\u06d7\u06d6\u06e8\u06e8\u06d8\u06d7\u06e5\u06e4\u06d8\u06d8\u06e0\u06ec\u06e1\u06d8\u06e8\u06e2\u06e5\u06d8\u06ec\u06e1\u06d6\u06df\u06e5\u06d7\u06e2\u06db";
                                    continue;
                                default:
                                    continue;
                            }
                        }
                    }
                case 590445838:
                    // Only whether what equals 2 matters here. continue then re-evaluates the
                    // outer switch with the new state.
                    state = what != 2
                            ? "\u06da\u06dc\u06e1\u06e7\u06d9\u06d6\u06e2\u06dc\u06d8\u06d8\u06d6\u06d6\u06d8\u06dc\u06e8\u06e0\u06e1\u06e1\u06d8"
                            : "\u06d8\u06d9\u06e1\u06d8\u06e8\u06db\u06e1\u06d8\u06e0\u06e6\u06e8\u06df\u06e4\u06dc\u06d8\u06e1\u06e7\u06df\u06e8\u06db\u06d8\u06d8\u06db\u06d6\u06e4";
                    continue;
                case 1204114010:
                    // The whole recording path runs inside try, so any exception from it ends the
                    // handler quietly.
                    try {
                        String branchState = "\u06ec\u06d9\u06e1\u06d8\u06ec\u06e6\u06d9\u06d9\u06d7\u06e6\u06d8\u06e4\u06e5\u06d9\u06e1\u06e1\u06e5";
                        while (true) {
                            switch (branchState.hashCode() ^ 0xe159c0dd) {
                                case -912849051:
                                    // Branches on the static FloatWindowService.cleanMode flag.
                                    // The two recording cases below differ only in the event name
                                    // they pass.
                                    branchState = FloatWindowService.cleanMode
                                            ? "\u06eb\u06e6\u06e5\u06e8\u06db\u06d9\u06d6\u06eb\u06e0\u06df\u06e1\u06e7\u06d7\u06e6\u06dc\u06d8\u06e1\u06e0\u06d9"
                                            : "\u06d6\u06d6\u06e8\u06d7\u06e8\u06da\u06d6\u06e5\u06e5\u06d9\u06e0\u06eb\u06dc\u06e7\u06ec";
                                    continue;
                                case -686175068:
                                    branchState = "\u06e1\u06eb\u06e1\u06eb\u06e8\u06ec\u06db\u06da\u06d6\u06d8\u06db\u06e1\u06d7\u06d9\u06d7\u06e8\u06d8\u06da\u06e2\u06db\u06e1\u06e2\u06db\u06df\u06e5\u06e7\u06e2\u06d7";
                                    continue;
                                case 941680084:
                                    // After recording, break leaves the inner switch and falls to
                                    // the updateActiveState call.
                                    PreferenceWriter.record(this.service, "active_today_cleanMode");
                                    break;
                                case 1352288143:
                                    // Same as the case above, but with the plain event name.
                                    PreferenceWriter.record(this.service, "active_today");
                                    break;
                                default:
                                    continue;
                            }
                            // Runs after either record call, because both cases break to here. The
                            // next break leaves the while loop.
                            this.service.updateActiveState(false);
                            break;
                        }
                        // Leaves the outer switch so that the method returns.
                        break;
                    } catch (Exception e) {
                        // If record or updateActiveState throws, the handler returns the same way;
                        // a throw from record means updateActiveState is skipped.
                        break;
                    }
                case 1562553625:
                    state = "\u06dc\u06e5\u06d9\u06e6\u06e1\u06e7\u06e7\u06e8\u06d8\u06e8\u06eb\u06d8\u06d8\u06dc\u06e2\u06e4\u06e1\u06e2\u06dc\u06d8\u06d6\u06e7\u06e7\u06da\u06e5\u06e7\u06d8\u06e5\u06e2\u06dc\u06d8";
                    continue;
                default:
                    continue;
            }
            // Every break out of the outer switch ends here, so each message carries out at most
            // one branch of work.
            return;
        }
    }
}
