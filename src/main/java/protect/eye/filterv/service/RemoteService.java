/*
 * Defines a cross-process Binder contract for a service that can be switched on and off, given a
 * numeric mode, have single modes turned on or off, and accept or drop client callbacks. Clients
 * get a RemoteService from Stub.asInterface, which returns the local object when it lives in the
 * same process and otherwise wraps the IBinder in Proxy. Proxy packs each call into a Parcel under
 * a fixed transaction code (unregisterCallback 1, registerCallback 2, setMode 3, setModeEnabled 4,
 * setEnabled 5) and waits for the reply. On the service side, Stub.onTransact unpacks the
 * arguments in the same order and calls the implementation, so both sides must agree on the
 * descriptor string and on argument order.
 */
package protect.eye.filterv.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method may throw RemoteException because an instance backed by Proxy crosses a process
 * boundary. Implementations in Stub subclasses run on the service side and receive arguments that
 * onTransact has already unpacked from the Parcel.
 */
public interface RemoteService extends IInterface {
    /**
     * Sent as transaction code 2. The callback travels as a strong binder reference, or as a null
     * binder when the caller passes null. The service side turns it back into a callback through
     * RemoteServiceCallback.Stub.asInterface.
     */
    void registerCallback(RemoteServiceCallback cb) throws RemoteException;

    /**
     * Sent as transaction code 5, with the flag encoded as a single int that is 1 or 0 on the
     * sending side.
     */
    void setEnabled(boolean enabled) throws RemoteException;

    /**
     * Sent as transaction code 3, with the mode written as one int. Neither side checks its range
     * in this interface, so any int value reaches the implementation unchanged.
     */
    void setMode(int mode) throws RemoteException;

    /**
     * Sent as transaction code 4: the mode int goes first and the flag int second. The order
     * matters because onTransact reads them back in exactly that order.
     */
    void setModeEnabled(int mode, boolean enabled) throws RemoteException;

    /**
     * Sent as transaction code 1, using the same binder encoding for the callback as
     * registerCallback.
     */
    void unregisterCallback(RemoteServiceCallback cb) throws RemoteException;

    /**
     * Service-side base class. Subclasses supply the five operations, and the Binder framework
     * routes incoming transactions through onTransact. Because a Stub is itself a RemoteService
     * and a Binder, asBinder returns the object itself. For the same reason, callers in the same
     * process get it back from asInterface without any marshalling.
     */
    abstract class Stub extends Binder implements RemoteService {
        public Stub() {
            // Registers this object under the descriptor, so a later queryLocalInterface with the
            // same string on this binder yields it. asInterface relies on this to skip the Proxy
            // path when client and service share a process. The string must therefore match the
            // one in asInterface, enforceInterface and writeInterfaceToken exactly.
            attachInterface(this, "protect.eye.filterv.service.IRemoteService");
        }

        // The control flow of these methods is driven by the hash codes of state strings.
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each transaction runs as a state machine. A string state is hashed and mixed with
            // constants to select a case, and the inner loops do the same with their own branch
            // string. result starts true and is reassigned in one place only, where the
            // transaction is handed to Binder's own onTransact, so every code handled here reports
            // true.
            boolean result = true;
            // Starting state of the outer dispatch. Each step either assigns a new state and
            // continues, or breaks out of the switch to reach the single return.
            String state = "\u06da\u06dc\u06e7\u06d8\u06d7\u06e7\u06d8\u06eb\u06e4\u06eb\u06eb\u06d7\u06eb\u06dc\u06e1\u06d6\u06d8\u06e2\u06d9\u06d9\u06e6\u06e5\u06e4\u06e0\u06e7\u06ec";
            // The flag for setModeEnabled is built in two steps. One case sets modeEnabledTrue to
            // true and another copies it into modeEnabled, while a separate case sets modeEnabled
            // to false. Whatever modeEnabled holds when setModeEnabled is called is what the
            // implementation receives.
            boolean modeEnabledTrue = false;
            boolean modeEnabled = false;
            // Holds the first int of a setModeEnabled request. It is read before the flag because
            // Proxy writes mode first, and it stays 0 if that read never happens.
            int mode = 0;
            // Same two-step pattern as for setModeEnabled. enabledTrue is set true in one case and
            // copied into enabled in another, and a third case sets enabled to false; setEnabled
            // receives the final value of enabled.
            boolean enabledTrue = false;
            boolean enabled = false;
            // The label lets the inner branch loops jump straight back here with continue outer
            // once they have chosen the next state. Breaking out of the switch instead leads to
            // the return below.
            outer: while (true) {
                // The selector is the state's String.hashCode XORed with two constants, and every
                // case label is a value of that expression. Changing a state string or either
                // constant changes which case a state selects.
                switch (state.hashCode() ^ 0x71 ^ 0x2fe72040) {
                    case -2145608984:
                        state = "\u06d8\u06df\u06dc\u06ec\u06d9\u06e1\u06d8\u06e4\u06d9\u06db\u06d9\u06e1\u06d6\u06e2\u06e6\u06da\u06da\u06d7\u06e2\u06ec\u06d9\u06e5\u06d8\u06e6\u06e6\u06e8\u06d8\u06e4\u06da\u06e2";
                        continue;
                    case -2096717619:
                        // enforceInterface checks that the Parcel begins with the descriptor token
                        // that Proxy writes through writeInterfaceToken, and throws
                        // SecurityException if it does not. As a result, no argument is read from
                        // a Parcel meant for another interface, and the token is consumed before
                        // the first readInt or readStrongBinder.
                        data.enforceInterface("protect.eye.filterv.service.IRemoteService");
                        state = "\u06e7\u06e5\u06e6\u06d8\u06e1\u06e1\u06e8\u06d6\u06e8\u06eb\u06d8\u06e4\u06e5\u06e8\u06eb\u06da\u06e1\u06dc\u06e1";
                        continue;
                    case -1963378795:
                        data.enforceInterface("protect.eye.filterv.service.IRemoteService");
                        state = "\u06db\u06dc\u06da\u06e2\u06df\u06e6\u06d8\u06e4\u06dc\u06e7\u06d8\u06df\u06e0\u06db\u06dc\u06d7\u06df\u06ec\u06da\u06eb\u06e6\u06df\u06d7";
                        continue;
                    case -1705102871:
                        state = "\u06e1\u06d9\u06d6\u06d8\u06d8\u06e1\u06da\u06e8\u06e8\u06ec\u06e1\u06e5\u06e1\u06db\u06e2\u06e8\u06d8";
                        continue;
                    case -1614986359:
                        {
                            // Inner branch that compares code with 2, the code
                            // Proxy.registerCallback sends. Each exit assigns the outer state
                            // before continue outer, so this loop never falls through into the
                            // next case.
                            String branch = "\u06e4\u06d9\u06df\u06e4\u06dc\u06e2\u06e8\u06dc\u06e0\u06e2\u06e6\u06d6\u06d8\u06d8\u06e1\u06d6\u06d8\u06e4\u06e7\u06ec";
                            while (true) {
                                switch (branch.hashCode() ^ 0xf224dceb) {
                                    case -531297987:
                                        state = "\u06dc\u06d9\u06e8\u06e8\u06e5\u06d7\u06d8\u06e2\u06e8\u06d8\u06ec\u06e2\u06d9\u06d8\u06d8\u06db";
                                        continue outer;
                                    case -466164185:
                                        // The ternary only picks which branch string comes next.
                                        // The comparison result takes effect on the following pass
                                        // of the inner loop, not immediately.
                                        branch = code != 2
                                                ? "\u06d8\u06db\u06e7\u06da\u06e1\u06eb\u06df\u06d6\u06e6\u06ec\u06e5\u06e8\u06eb\u06e7\u06e8\u06d8\u06e7\u06e2\u06ec\u06e1\u06d6\u06e4\u06eb\u06e1\u06e5\u06d7\u06d7"
                                                : "\u06df\u06d7\u06e7\u06ec\u06ec\u06da\u06d6\u06d9\u06eb\u06e7\u06dc\u06e5\u06e2\u06d8\u06d8\u06df\u06d8\u06db\u06d6\u06e0\u06e6";
                                        continue;
                                    case -395949694:
                                        state = "\u06da\u06e4\u06eb\u06eb\u06e6\u06e0\u06d7\u06e6\u06df\u06e4\u06d9\u06e4\u06e2\u06eb\u06d8\u06d8\u06d9\u06eb\u06e1\u06d9\u06e0\u06e1\u06df\u06ec";
                                        continue outer;
                                    case 1727568878:
                                        branch = "\u06e5\u06d9\u06e0\u06d7\u06e4\u06d8\u06e2\u06db\u06e5\u06da\u06e5\u06d6\u06db\u06e7\u06d9\u06eb\u06e1\u06d6\u06d8\u06e1\u06e4\u06d6\u06da\u06e4\u06d8\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1525154337:
                        data.enforceInterface("protect.eye.filterv.service.IRemoteService");
                        state = "\u06e6\u06eb\u06db\u06d6\u06e5\u06d8\u06e1\u06d8\u06e7\u06d6\u06d7\u06e8\u06d8\u06e0\u06eb\u06e4\u06e1\u06ec\u06e6\u06d8\u06eb\u06e1\u06da\u06dc\u06eb\u06d6\u06e2\u06d6\u06e7";
                        continue;
                    case -1275635347:
                        // Reads the binder that Proxy wrote and turns it into a
                        // RemoteServiceCallback, so the implementation never handles a raw
                        // IBinder. This must come after enforceInterface, because the token sits
                        // in front of the binder in the Parcel.
                        registerCallback(RemoteServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        state = "\u06e7\u06ec\u06dc\u06d8\u06e4\u06e2\u06d6\u06d8\u06d8\u06e2\u06e7\u06db\u06ec\u06e8\u06d8\u06d8\u06ec\u06e2\u06d7\u06e7\u06e8";
                        continue;
                    case -1154527317:
                        state = "\u06e2\u06d8\u06d7\u06d7\u06ec\u06d8\u06ec\u06d9\u06d6\u06d8\u06d9\u06da\u06dc\u06d8\u06e0\u06d8\u06d7\u06d6\u06d7\u06e6\u06d8";
                        // Copies the staged flag into the value passed on. modeEnabledTrue starts
                        // false, so unless the case that sets it to true has run, false is what
                        // gets passed.
                        modeEnabled = modeEnabledTrue;
                        continue;
                    case -1119510179:
                        state = "\u06e5\u06ec\u06e5\u06d8\u06eb\u06e6\u06db\u06df\u06da\u06d6\u06d8\u06ec\u06e4\u06d8\u06d8\u06db\u06d6\u06e6\u06d8\u06d9\u06dc\u06e8\u06d8";
                        continue;
                    case -997255363:
                        state = "\u06da\u06d9\u06d7\u06d7\u06e6\u06d8\u06e2\u06e2\u06e6\u06d8\u06e4\u06e5\u06e8\u06d8\u06d8\u06e2\u06e5\u06d7\u06e0\u06e6\u06d8\u06e4\u06e1\u06e1\u06d8\u06e5\u06e4\u06e8\u06e0\u06d7\u06e2";
                        continue;
                    case -814743788:
                        {
                            // Reads one argument that encodes a boolean as an int and picks one of
                            // two exit states depending on whether it is nonzero. Any nonzero
                            // value counts as true, not only the 1 that Proxy writes. The read
                            // happens once per entry into this block, so its place in the sequence
                            // decides which Parcel int it consumes.
                            String branch = "\u06db\u06e0\u06e1\u06d8\u06e5\u06d6\u06e1\u06e2\u06e6\u06e8\u06d8\u06e7\u06df\u06e0\u06db\u06e4\u06d9\u06eb\u06eb\u06e6\u06d6\u06e8\u06e8\u06d7\u06e2\u06e1\u06d8\u06d9\u06ec\u06da";
                            while (true) {
                                switch (branch.hashCode() ^ 0x821991f2) {
                                    case -1997778560:
                                        state = "\u06d8\u06d8\u06e7\u06d8\u06eb\u06e1\u06eb\u06dc\u06df\u06e7\u06eb\u06e0\u06e6\u06d8\u06dc\u06d7\u06d9\u06e1\u06e8\u06df";
                                        continue outer;
                                    case -341784017:
                                        state = "\u06e2\u06d8\u06d7\u06d7\u06ec\u06d8\u06ec\u06d9\u06d6\u06d8\u06d9\u06da\u06dc\u06d8\u06e0\u06d8\u06d7\u06d6\u06d7\u06e6\u06d8";
                                        continue outer;
                                    case -2748459:
                                        branch = "\u06eb\u06e2\u06e6\u06d9\u06e8\u06dc\u06d8\u06e5\u06d8\u06d8\u06e7\u06d8\u06d8\u06d8\u06dc\u06e2\u06e2\u06dc\u06e1\u06dc\u06d7\u06df\u06e5\u06dc\u06e6\u06d6\u06d8";
                                        continue;
                                    case 1796132343:
                                        branch = data.readInt() != 0
                                                ? "\u06e7\u06e8\u06d6\u06d8\u06d7\u06da\u06e2\u06e7\u06e2\u06d8\u06d8\u06db\u06d8\u06d8\u06e7\u06dc\u06d8\u06e6\u06d8\u06d6\u06e4\u06e1\u06d8\u06e8\u06dc\u06e1\u06d8\u06e8\u06eb\u06eb"
                                                : "\u06e2\u06d7\u06df\u06eb\u06eb\u06d7\u06e0\u06db\u06e1\u06d8\u06e1\u06d9\u06e6\u06e6\u06dc\u06e2";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    // These cases leave the switch and return result unchanged. Since the only
                    // other assignment is followed by its own break, result is still true here,
                    // which tells the Binder framework that the code was handled.
                    case -736697765:
                    case -314639177:
                    case -269653656:
                    case -204485866:
                    case 1154983016:
                    case 2054434832:
                        break;
                    case -533271872:
                        state = "\u06ec\u06df\u06d8\u06d8\u06d7\u06e1\u06e6\u06e5\u06d9\u06d7\u06d7\u06e6\u06d8\u06e5\u06d9\u06e5\u06d8";
                        enabledTrue = true;
                        continue;
                    case -524640999:
                        // Reads the single int that Proxy.setMode writes after the token and
                        // passes it straight through. No staging is needed because setMode takes
                        // no other argument.
                        setMode(data.readInt());
                        state = "\u06df\u06e8\u06d6\u06d8\u06d8\u06e0\u06df\u06eb\u06e8\u06d6\u06d8\u06ec\u06d9\u06eb\u06d8\u06e2\u06d9\u06e4\u06e2\u06d6\u06d8\u06d8\u06db\u06dc";
                        continue;
                    case -459406905:
                        state = "\u06e8\u06dc\u06e6\u06e5\u06e1\u06e0\u06ec\u06df\u06d7\u06e5\u06e8\u06d8\u06da\u06db\u06e8\u06d8\u06e7\u06e8\u06e7";
                        continue;
                    case -345217351:
                        data.enforceInterface("protect.eye.filterv.service.IRemoteService");
                        state = "\u06d9\u06d6\u06df\u06ec\u06e2\u06e0\u06df\u06eb\u06e7\u06da\u06db\u06e1\u06d8\u06eb\u06eb\u06ec\u06e8\u06eb\u06e5\u06e2\u06da\u06e2\u06e1";
                        continue;
                    case -332929377:
                        state = "\u06d7\u06d7\u06e5\u06d8\u06e1\u06db\u06e1\u06e5\u06e5\u06d6\u06d7\u06e5\u06e6\u06d8\u06da\u06e1\u06dc\u06d8";
                        // Assigns false directly. Together with the copy from modeEnabledTrue,
                        // this gives the two values setModeEnabled can receive.
                        modeEnabled = false;
                        continue;
                    case -124860953:
                        state = "\u06dc\u06e0\u06e1\u06d9\u06dc\u06db\u06e7\u06e7\u06e6\u06d8\u06e5\u06dc\u06d8\u06e8\u06e0\u06eb\u06db\u06df\u06d9";
                        continue;
                    case 166082602:
                        state = "\u06da\u06e0\u06e7\u06d7\u06da\u06dc\u06d8\u06e2\u06e1\u06ec\u06d8\u06eb\u06d7\u06ec\u06da\u06db";
                        continue;
                    case 193945223:
                        // writeNoException marks the reply as a normal return with no error.
                        // Proxy's readException reads this header on the client side, so it must
                        // be the first thing written into reply. None of these operations write a
                        // return value after it.
                        reply.writeNoException();
                        state = "\u06e1\u06e7\u06e1\u06e0\u06dc\u06e7\u06e7\u06e1\u06e5\u06d7\u06e8\u06e1\u06d8\u06da\u06d6\u06ec\u06e5\u06e4\u06e1\u06d8\u06eb\u06e2\u06e2\u06d7\u06e2\u06eb\u06d9\u06e5\u06e5";
                        continue;
                    case 250674832:
                        {
                            String branch = "\u06d8\u06db\u06eb\u06df\u06dc\u06db\u06e8\u06df\u06e7\u06d8\u06df\u06e8\u06e4\u06e8\u06e7\u06eb\u06d7\u06df\u06e6\u06e6\u06e2\u06d6\u06df\u06e5\u06d8\u06d7\u06e1\u06d7";
                            while (true) {
                                switch (branch.hashCode() ^ 0x5b4ce7a8) {
                                    case -944922395:
                                        branch = "\u06df\u06ec\u06e4\u06db\u06d6\u06df\u06dc\u06eb\u06dc\u06d8\u06e5\u06df\u06e6\u06eb\u06e8\u06dc\u06d8\u06df\u06db\u06e0\u06d9\u06d6\u06db\u06e6\u06d6\u06e2";
                                        continue;
                                    case -346695581:
                                        state = "\u06da\u06e6\u06e4\u06dc\u06e0\u06e6\u06d7\u06e1\u06d9\u06da\u06e0\u06db\u06e0\u06da\u06d6";
                                        continue outer;
                                    case 139957230:
                                        // Compares code with 3, the code Proxy.setMode sends. As
                                        // in the other branches, the result only selects the next
                                        // branch string.
                                        branch = code != 3
                                                ? "\u06e8\u06da\u06eb\u06e6\u06ec\u06e6\u06e8\u06e8\u06d8\u06e8\u06da\u06eb\u06e2\u06e6\u06e8\u06e5\u06e6\u06e8\u06d8"
                                                : "\u06ec\u06dc\u06e2\u06da\u06dc\u06e8\u06d8\u06e6\u06d6\u06e6\u06e1\u06d7\u06df\u06d6\u06db\u06e1";
                                        continue;
                                    case 949931789:
                                        state = "\u06d6\u06e7\u06d6\u06d6\u06ec\u06d8\u06db\u06e0\u06e2\u06d7\u06d8\u06d9\u06e7\u06db\u06da";
                                        continue outer;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 394240099:
                        {
                            String branch = "\u06e1\u06e6\u06dc\u06dc\u06db\u06e2\u06d6\u06e5\u06d6\u06d8\u06e4\u06e8\u06e4\u06d9\u06e6\u06da\u06e1\u06d9\u06d6\u06d8\u06df\u06dc\u06eb\u06e2\u06e5\u06da";
                            while (true) {
                                switch (branch.hashCode() ^ 0x22b09c3e) {
                                    case -860660909:
                                        // Compares code with 1, the code Proxy.unregisterCallback
                                        // sends.
                                        branch = code != 1
                                                ? "\u06d7\u06e2\u06d6\u06e6\u06db\u06dc\u06db\u06e4\u06e7\u06e7\u06e4\u06df\u06d9\u06e5\u06e8\u06d8"
                                                : "\u06d6\u06db\u06e0\u06df\u06e4\u06db\u06d6\u06ec\u06e6\u06e8\u06e2\u06df\u06eb\u06d8\u06e8\u06d6\u06d9\u06e1\u06d8\u06e8\u06db\u06dc\u06d8\u06ec\u06e8\u06e1\u06d8";
                                        continue;
                                    case 504432524:
                                        state = "\u06db\u06df\u06dc\u06d8\u06d8\u06e7\u06da\u06d8\u06d6\u06e7\u06d8\u06da\u06e0\u06e5\u06e5\u06db\u06da\u06e1\u06da";
                                        continue outer;
                                    case 1253977026:
                                        branch = "\u06e0\u06e2\u06df\u06e0\u06e6\u06d6\u06dc\u06e4\u06e6\u06ec\u06e4\u06e4\u06e5\u06e7\u06d8\u06df\u06dc\u06e7\u06e8\u06db\u06d9\u06e4\u06dc\u06db";
                                        continue;
                                    case 1611539129:
                                        state = "\u06df\u06e8\u06d6\u06d8\u06da\u06df\u06dc\u06d8\u06df\u06db\u06d6\u06db\u06d6\u06e6\u06da\u06d6\u06d8\u06db\u06e1\u06df\u06eb\u06d9\u06dc\u06d8\u06db\u06dc\u06e1\u06d9\u06e5\u06d8\u06d8";
                                        continue outer;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 508550230:
                        reply.writeNoException();
                        state = "\u06eb\u06ec\u06e1\u06d8\u06e2\u06e8\u06d9\u06e8\u06ec\u06ec\u06e4\u06db\u06e6\u06eb\u06d8\u06d6";
                        continue;
                    case 606525379:
                        {
                            String branch = "\u06df\u06d9\u06d6\u06d8\u06df\u06e5\u06d6\u06d8\u06d7\u06dc\u06ec\u06e2\u06d7\u06d7\u06e5\u06d6\u06d8\u06e2\u06e1\u06eb\u06d7\u06db\u06d9\u06e8\u06df\u06e8\u06d9\u06e4\u06e1";
                            while (true) {
                                switch (branch.hashCode() ^ 0x9281c35d) {
                                    case 297153991:
                                        state = "\u06df\u06eb\u06df\u06e8\u06ec\u06dc\u06d8\u06e7\u06dc\u06d8\u06da\u06ec\u06e1\u06d8\u06d6\u06d7\u06ec";
                                        continue outer;
                                    case 744914315:
                                        // 1598968902 is the value of
                                        // IBinder.INTERFACE_TRANSACTION, the code the framework
                                        // uses to ask a binder for its descriptor. It is answered
                                        // by the case that writes the descriptor string into
                                        // reply.
                                        branch = code != 1598968902
                                                ? "\u06e4\u06da\u06dc\u06d8\u06ec\u06e8\u06db\u06eb\u06e8\u06dc\u06e4\u06e6\u06d7\u06e6\u06d9\u06d8\u06db\u06ec\u06e8\u06db\u06e5\u06e8\u06ec\u06e1"
                                                : "\u06df\u06e0\u06e0\u06da\u06ec\u06d6\u06e6\u06ec\u06e5\u06e1\u06df\u06e8\u06e6\u06e4\u06e6\u06d6\u06da\u06e4\u06e0\u06e2\u06e4";
                                        continue;
                                    case 755062211:
                                        branch = "\u06da\u06e6\u06e7\u06d8\u06eb\u06eb\u06e7\u06e1\u06d9\u06ec\u06d6\u06e2\u06e6\u06ec\u06e1\u06df\u06e7\u06d7\u06dc\u06d8\u06e5\u06e2\u06db\u06d6\u06da\u06ec";
                                        continue;
                                    case 1828794509:
                                        state = "\u06e8\u06da\u06ec\u06e8\u06e5\u06d9\u06e2\u06d8\u06d7\u06db\u06e5\u06e8\u06e0\u06d7\u06e2\u06d9\u06df\u06d8\u06d8";
                                        continue outer;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 767096501:
                        // Called with both staged values. mode must already hold the int read from
                        // the Parcel and modeEnabled the decoded flag; otherwise their initial
                        // values, 0 and false, would be passed instead.
                        setModeEnabled(mode, modeEnabled);
                        state = "\u06e7\u06e2\u06e2\u06d7\u06eb\u06d7\u06e1\u06ec\u06d9\u06d9\u06e1\u06da\u06e0\u06d9\u06ec";
                        continue;
                    case 792578153:
                        data.enforceInterface("protect.eye.filterv.service.IRemoteService");
                        state = "\u06e1\u06d6\u06e6\u06d8\u06d8\u06e5\u06d9\u06eb\u06ec\u06d6\u06d9\u06e8\u06e8\u06dc\u06df\u06d9\u06d6\u06da\u06d8\u06dc\u06e5\u06e8\u06d9\u06ec\u06e4\u06df\u06df\u06e4";
                        continue;
                    case 958205134:
                        {
                            String branch = "\u06db\u06db\u06d9\u06e0\u06df\u06da\u06e8\u06d9\u06d6\u06d8\u06e4\u06d7\u06d7\u06da\u06ec\u06d6\u06e7\u06e0\u06e8\u06d8\u06d8\u06e2\u06df\u06e0\u06e6\u06e7\u06d8";
                            while (true) {
                                switch (branch.hashCode() ^ 0xc2f55da) {
                                    case -938259308:
                                        // Compares code with 4, the code Proxy.setModeEnabled
                                        // sends.
                                        branch = code != 4
                                                ? "\u06e6\u06db\u06e1\u06da\u06e5\u06d7\u06e4\u06d6\u06dc\u06df\u06e1\u06d8\u06d7\u06d6\u06e8"
                                                : "\u06eb\u06eb\u06e7\u06e5\u06da\u06d8\u06e5\u06e2\u06eb\u06e0\u06eb\u06e6\u06ec\u06eb\u06dc\u06d8\u06d9\u06e1\u06e5\u06d8\u06e5\u06e5\u06ec\u06da\u06e0\u06df\u06ec\u06e4\u06d6\u06d8";
                                        continue;
                                    case -296479577:
                                        branch = "\u06eb\u06e6\u06dc\u06eb\u06e1\u06e5\u06d8\u06e0\u06dc\u06eb\u06e2\u06e0\u06e2\u06e7\u06dc\u06e1\u06d8";
                                        continue;
                                    case 405708124:
                                        state = "\u06dc\u06d7\u06d8\u06e5\u06e5\u06e1\u06d8\u06e0\u06e8\u06e4\u06e6\u06e4\u06d8\u06d8\u06d6\u06e4\u06d9\u06e5\u06dc\u06df\u06e8\u06e8\u06d9\u06e1\u06d8\u06e8\u06ec\u06dc\u06e7";
                                        continue outer;
                                    case 459854545:
                                        state = "\u06eb\u06e5\u06e8\u06ec\u06eb\u06dc\u06df\u06df\u06e7\u06e7\u06db\u06e8\u06d8\u06d9\u06df\u06d9\u06e0\u06e7\u06e6\u06d8\u06d7\u06db\u06eb\u06d8\u06dc\u06da\u06e1\u06eb\u06d7";
                                        continue outer;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1003695703:
                        reply.writeNoException();
                        state = "\u06e8\u06d6\u06e6\u06dc\u06da\u06d8\u06d8\u06e2\u06d8\u06df\u06e1\u06e7\u06e7\u06e2\u06e1\u06d7\u06eb\u06ec\u06e0\u06ec\u06e7\u06e0\u06d9\u06d7\u06e8\u06e6\u06db\u06e8";
                        continue;
                    case 1040393823:
                        {
                            String branch = "\u06eb\u06e0\u06dc\u06d8\u06d7\u06db\u06da\u06e2\u06dc\u06e5\u06d8\u06e0\u06d9\u06ec\u06da\u06e5\u06db\u06db\u06e6\u06d9";
                            while (true) {
                                switch (branch.hashCode() ^ 0x435af347) {
                                    case -2126945947:
                                        branch = "\u06d6\u06e0\u06e8\u06d8\u06e2\u06eb\u06df\u06dc\u06e2\u06e5\u06d9\u06dc\u06d6\u06d8\u06d8\u06e0\u06d7";
                                        continue;
                                    case -1581691496:
                                        // Compares code with 5, the code Proxy.setEnabled sends.
                                        branch = code != 5
                                                ? "\u06dc\u06da\u06e5\u06dc\u06e6\u06e7\u06d8\u06db\u06df\u06dc\u06d8\u06e1\u06e0\u06e8\u06e8\u06e4\u06eb\u06eb\u06d6\u06e1\u06d8\u06da\u06eb\u06da\u06d7\u06da\u06e1\u06d8\u06e5\u06d7\u06e1\u06d8"
                                                : "\u06e0\u06e2\u06e7\u06e4\u06e7\u06dc\u06e1\u06e1\u06dc\u06d8\u06d7\u06dc\u06e7\u06e6\u06d7\u06e0\u06e7\u06e0\u06d7";
                                        continue;
                                    case 19030982:
                                        state = "\u06db\u06e6\u06e6\u06eb\u06df\u06df\u06e6\u06e4\u06e6\u06d8\u06e8\u06d9\u06db\u06e8\u06db\u06eb\u06db\u06eb\u06e2\u06df\u06dc\u06d8\u06d9\u06d8\u06d6\u06d8\u06d8\u06d8";
                                        continue outer;
                                    case 1679471232:
                                        state = "\u06e4\u06e6\u06e0\u06e6\u06e8\u06d6\u06d8\u06ec\u06ec\u06d8\u06e1\u06e0\u06e5\u06d8\u06e5\u06d6\u06da\u06d9\u06e4\u06e5\u06d8\u06dc\u06d7\u06ec";
                                        continue outer;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1284220464:
                        state = "\u06e8\u06d6\u06e6\u06d8\u06ec\u06e8\u06da\u06e7\u06e6\u06e4\u06ec\u06eb\u06e5\u06d6\u06d7\u06d6\u06e6\u06e2\u06ec";
                        modeEnabledTrue = true;
                        continue;
                    case 1345635897:
                        // Passes the decoded flag. enabled starts false and can only become true
                        // by being copied from enabledTrue after the case that sets enabledTrue
                        // has run.
                        setEnabled(enabled);
                        state = "\u06da\u06e6\u06e6\u06e2\u06d8\u06e5\u06da\u06e4\u06d9\u06da\u06da\u06e5\u06d8\u06e2\u06e7\u06df\u06da\u06d9\u06db\u06d6\u06ec\u06db";
                        continue;
                    case 1357118787:
                        // Answers the descriptor query by writing the same string used by
                        // attachInterface and enforceInterface. No writeNoException header is
                        // written on this path.
                        reply.writeString("protect.eye.filterv.service.IRemoteService");
                        state = "\u06ec\u06ec\u06d8\u06d8\u06dc\u06dc\u06d6\u06d8\u06d7\u06e7\u06d8\u06d8\u06d7\u06e7\u06e1\u06d8\u06ec\u06e2\u06e6\u06d8\u06e0\u06e8\u06e6\u06d8\u06e4\u06ec\u06dc";
                        continue;
                    case 1447274668:
                        reply.writeNoException();
                        state = "\u06e1\u06e5\u06e0\u06d8\u06e5\u06e1\u06d8\u06df\u06e1\u06e7\u06d8\u06d9\u06d7\u06d9\u06d9\u06db";
                        continue;
                    case 1516606599:
                        state = "\u06da\u06e2\u06e5\u06d9\u06e7\u06e1\u06d8\u06d6\u06db\u06d8\u06e4\u06d7\u06e1\u06e0\u06df\u06e4";
                        enabled = enabledTrue;
                        continue;
                    case 1695621466:
                        state = "\u06d9\u06dc\u06dc\u06d8\u06d8\u06d7\u06d9\u06d8\u06db\u06e0\u06e4\u06da\u06eb\u06ec\u06e6\u06da\u06e2\u06eb\u06eb\u06e1\u06e8\u06e8\u06dc\u06e1\u06d8";
                        enabled = false;
                        continue;
                    case 1776961097:
                        // Decodes the callback the same way as registerCallback, but for
                        // transaction code 1.
                        unregisterCallback(RemoteServiceCallback.Stub.asInterface(data.readStrongBinder()));
                        state = "\u06d6\u06d7\u06e8\u06d8\u06d9\u06e7\u06d9\u06db\u06ec\u06d9\u06e0\u06e6\u06d8\u06e7\u06e7\u06dc\u06d8\u06dc\u06da\u06e7\u06d7\u06e7\u06df";
                        continue;
                    case 1781033378:
                        reply.writeNoException();
                        state = "\u06e5\u06eb\u06d6\u06d8\u06d6\u06dc\u06dc\u06d8\u06dc\u06e6\u06e6\u06d8\u06db\u06d8\u06e6\u06dc\u06e7\u06d9\u06e6\u06d6\u06e1";
                        continue;
                    case 1987182294:
                        {
                            String branch = "\u06e0\u06eb\u06e5\u06dc\u06d9\u06d8\u06d8\u06e8\u06e7\u06db\u06e6\u06dc\u06e1\u06d8\u06d8\u06d9\u06e2\u06e1\u06e1\u06e8\u06d8\u06dc\u06e5\u06d8\u06d8\u06e4\u06e2\u06d6";
                            while (true) {
                                switch (branch.hashCode() ^ 0x70c87c9a) {
                                    case -1807166422:
                                        // Reads one int and branches on whether it is nonzero,
                                        // which mirrors Proxy writing 1 or 0. For example, a raw
                                        // value of 7 is taken as true just like 1.
                                        branch = data.readInt() != 0
                                                ? "\u06eb\u06db\u06da\u06e5\u06eb\u06df\u06e8\u06d7\u06e4\u06e7\u06e5\u06e2\u06eb\u06d7"
                                                : "\u06e4\u06e5\u06d8\u06d8\u06df\u06eb\u06e8\u06e5\u06e1\u06da\u06e4\u06df\u06e6\u06e2\u06db\u06e8\u06d8\u06e5\u06e7\u06e7";
                                        continue;
                                    case 585326455:
                                        state = "\u06e7\u06db\u06e1\u06d8\u06e8\u06df\u06e7\u06d9\u06e8\u06d8\u06e5\u06db\u06e5\u06da\u06e5\u06eb\u06d6\u06eb\u06e5\u06e1\u06d7";
                                        continue outer;
                                    case 1448822222:
                                        state = "\u06da\u06e2\u06e5\u06d9\u06e7\u06e1\u06d8\u06d6\u06db\u06d8\u06e4\u06d7\u06e1\u06e0\u06df\u06e4";
                                        continue outer;
                                    case 2022589200:
                                        branch = "\u06df\u06eb\u06e8\u06dc\u06e7\u06e1\u06e5\u06e2\u06da\u06d7\u06d7\u06d6\u06d8\u06d9\u06d7\u06d6\u06d8\u06e4\u06ec\u06d8\u06d8";
                                        continue;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 2009786083:
                        // Any code that none of the comparisons here recognise is passed to
                        // Binder.onTransact. Its return value, normally false for an unknown code,
                        // becomes result, and the switch then breaks to the return.
                        result = super.onTransact(code, data, reply, flags);
                        break;
                    case 2051071894:
                        // The mode is read before the flag, matching the write order in
                        // Proxy.setModeEnabled. Swapping the two reads would pass the flag's 0 or
                        // 1 as the mode and the mode as the flag.
                        mode = data.readInt();
                        state = "\u06eb\u06dc\u06da\u06eb\u06d7\u06d9\u06d7\u06e7\u06e1\u06d8\u06eb\u06d8\u06e7\u06d8\u06e2\u06d9\u06df\u06e4\u06e0\u06e8\u06db\u06dc\u06dc";
                        continue;
                    default:
                        continue;
                }
                // Single exit of onTransact. Every case that neither continues nor jumps back to
                // the outer loop reaches this return through break.
                return result;
            }
        }

        /**
         * Turns a raw IBinder into a RemoteService. Its exits return null, the locally registered
         * object cast to RemoteService, or a new Proxy around obj. The choice is made by the obj
         * == null, iin != null and instanceof tests in the branch loops below.
         */
        public static RemoteService asInterface(IBinder obj) {
            RemoteService remoteService = null;
            String state = "\u06eb\u06dc\u06ec\u06d9\u06e2\u06e0\u06e4\u06eb\u06e8\u06db\u06df\u06e7\u06e7\u06d7\u06df\u06da\u06e7\u06d7\u06d9\u06e4\u06da";
            IInterface iin = null;
            outer: while (true) {
                // Cases that break dispatch fall through to the reassignment after the switch,
                // which picks the next state. The other cases either continue the loop or return
                // directly.
                dispatch: switch (state.hashCode() ^ 0x3ad ^ 0x570e9b11) {
                    case -1512966677:
                        {
                            String branch = "\u06d9\u06d9\u06e6\u06d8\u06ec\u06e4\u06dc\u06db\u06e6\u06eb\u06da\u06e4\u06da\u06d6\u06e0\u06db\u06da\u06df";
                            while (true) {
                                switch (branch.hashCode() ^ 0xfc859198) {
                                    case -1895233683:
                                        state = "\u06d7\u06d7\u06e8\u06e0\u06e7\u06e6\u06d8\u06dc\u06d7\u06e0\u06d9\u06e1\u06dc\u06d8\u06db\u06e1\u06e5";
                                        continue outer;
                                    case -455369140:
                                        // iin is null when the binder has no local interface
                                        // registered under the descriptor, which is the situation
                                        // for a binder handed over from another process.
                                        branch = iin != null
                                                ? "\u06d7\u06e4\u06e5\u06d8\u06d7\u06da\u06e6\u06d8\u06dc\u06e6\u06e6\u06e7\u06e7\u06e8\u06e6\u06e0\u06e1\u06e5\u06e5"
                                                : "\u06d6\u06d6\u06d7\u06eb\u06e8\u06e7\u06d8\u06db\u06e0\u06e0\u06e5\u06d9\u06e8\u06d8\u06d6\u06d9\u06dc\u06d8\u06df\u06e4\u06e8\u06df\u06d8\u06e5\u06d8\u06e5\u06e1\u06e7";
                                        continue;
                                    case 432464958:
                                        branch = "\u06e7\u06e7\u06eb\u06e5\u06db\u06e4\u06d7\u06e7\u06e6\u06d7\u06e1\u06e8\u06eb\u06e1\u06dc\u06d8\u06d8\u06d8\u06e5\u06e2\u06e5\u06dc\u06e0\u06d9\u06df";
                                        continue;
                                    case 1433355725:
                                        break dispatch;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case -1377266070:
                        state = "\u06d8\u06e0\u06e6\u06eb\u06e5\u06e8\u06d8\u06e7\u06e7\u06da\u06d7\u06dc\u06e8\u06d8\u06e6\u06da\u06db\u06d9\u06d6\u06db\u06da\u06db\u06e4\u06d6\u06e8\u06e5\u06d8\u06e5\u06dc\u06e5\u06d8";
                        continue;
                    case -558771585:
                        // queryLocalInterface returns the object registered by attachInterface
                        // when the descriptor matches. The string here must therefore be identical
                        // to the one in the Stub constructor, or in-process callers would be sent
                        // through Proxy.
                        iin = obj.queryLocalInterface("protect.eye.filterv.service.IRemoteService");
                        state = "\u06e2\u06e4\u06e6\u06d8\u06ec\u06d6\u06d7\u06e6\u06dc\u06e1\u06d8\u06dc\u06d9\u06e4\u06ec\u06e1\u06e7\u06d8\u06db\u06db\u06ec\u06d9\u06dc\u06e5\u06eb\u06e6\u06da\u06eb\u06d8\u06e6";
                        continue;
                    case -206531953:
                        // Returns the in-process object itself, so calls on the result run
                        // directly on the caller's thread without any Parcel.
                        remoteService = (RemoteService) iin;
                        return remoteService;
                    case -65189685:
                        {
                            String branch = "\u06db\u06e6\u06e2\u06d6\u06db\u06e8\u06d8\u06e2\u06e0\u06e1\u06e1\u06d7\u06d6\u06dc\u06e5\u06e0\u06e1\u06d7\u06e5\u06d8\u06d6\u06e2\u06e7\u06e2\u06e6\u06eb";
                            while (true) {
                                switch (branch.hashCode() ^ 0x81632fe9) {
                                    case -304120694:
                                        // Besides being non-null, the local interface must
                                        // actually implement RemoteService before it is cast. This
                                        // test checks that.
                                        branch = iin instanceof RemoteService
                                                ? "\u06dc\u06e0\u06d9\u06dc\u06d6\u06e1\u06e4\u06d6\u06dc\u06ec\u06d7\u06d6\u06e7\u06e0\u06eb\u06e6\u06e7\u06d8\u06e6\u06eb\u06eb\u06d9\u06d9\u06e8\u06d6\u06e1"
                                                : "\u06e4\u06ec\u06d6\u06d8\u06d6\u06d7\u06e5\u06e7\u06e7\u06e1\u06e2\u06db\u06e7\u06d8\u06e4\u06e0\u06eb\u06e1\u06db\u06d6\u06e1\u06d8";
                                        continue;
                                    case 148433391:
                                        state = "\u06e1\u06e0\u06d8\u06d9\u06e0\u06e6\u06eb\u06e4\u06dc\u06d9\u06e7\u06e7\u06d8\u06e2\u06d8\u06d8\u06df\u06e1\u06d9\u06e7\u06d6\u06d7\u06e6\u06d6\u06dc\u06e8\u06d8\u06d8";
                                        continue outer;
                                    case 1560640972:
                                        branch = "\u06db\u06e5\u06ec\u06e2\u06d8\u06e5\u06df\u06d9\u06ec\u06dc\u06d7\u06d6\u06d8\u06d6\u06eb\u06e6\u06dc\u06dc\u06db\u06d8\u06e8\u06e2";
                                        continue;
                                    case 1726324284:
                                        break dispatch;
                                    default:
                                        continue;
                                }
                            }
                        }
                    case 1327526612:
                        // Wraps the binder so that each call is marshalled and sent with transact.
                        // A new Proxy is created on every such call, so two results for the same
                        // binder are distinct objects sharing one binder.
                        remoteService = new Proxy(obj);
                        return remoteService;
                    case 1422323370:
                        // remoteService is never assigned before this return, because the other
                        // two assignments are each followed immediately by their own return. This
                        // exit therefore always yields null.
                        return remoteService;
                    case 1980299368:
                        {
                            String branch = "\u06e5\u06d8\u06eb\u06e2\u06e8\u06dc\u06d8\u06eb\u06e4\u06e7\u06e7\u06e6\u06d6\u06e5\u06e8\u06eb\u06e0\u06e5\u06e8\u06d8\u06e1\u06e5\u06db\u06d6\u06e5\u06d6\u06d8\u06e8\u06e2\u06d8";
                            while (true) {
                                switch (branch.hashCode() ^ 0x5f2cc053) {
                                    case -1100236157:
                                        state = "\u06e0\u06db\u06eb\u06d9\u06eb\u06d8\u06e0\u06e7\u06e6\u06e0\u06e5\u06da\u06df\u06ec\u06d7\u06e7\u06df\u06d8\u06d8\u06e4\u06e1\u06d6";
                                        continue outer;
                                    case 1003009668:
                                        branch = "\u06db\u06e7\u06ec\u06e8\u06eb\u06e6\u06e6\u06e5\u06eb\u06d7\u06da\u06eb\u06dc\u06da\u06eb\u06e1\u06e6\u06d9\u06eb\u06e7\u06d6\u06d9\u06eb\u06e1\u06e5\u06e1";
                                        continue;
                                    case 1385366883:
                                        // Tests for a null binder, on which queryLocalInterface
                                        // cannot be called.
                                        branch = obj == null
                                                ? "\u06eb\u06e2\u06e5\u06d8\u06e1\u06da\u06e6\u06d8\u06e6\u06e1\u06da\u06df\u06db\u06e2\u06e8\u06e8\u06e6\u06e7\u06e7\u06e5\u06e6\u06e8\u06e1\u06db"
                                                : "\u06db\u06db\u06e5\u06d6\u06e4\u06e5\u06e8\u06db\u06da\u06d6\u06da\u06e5\u06d8\u06db\u06e1\u06d8\u06ec\u06d9\u06dc\u06d8\u06d8\u06d8\u06ec\u06db\u06e6\u06d8";
                                        continue;
                                    case 1871934436:
                                        state = "\u06e4\u06df\u06e8\u06d8\u06df\u06eb\u06e2\u06ec\u06e8\u06e0\u06e1\u06e7\u06e1\u06d8\u06dc\u06e8\u06eb\u06e7\u06e2\u06e6\u06d8";
                                        continue outer;
                                    default:
                                        continue;
                                }
                            }
                        }
                    default:
                        continue;
                }
                // Reached only through break dispatch from the two branch loops. It sets the state
                // for the next pass of the outer loop.
                state = "\u06ec\u06db\u06e7\u06e5\u06df\u06e7\u06e7\u06e1\u06dc\u06e5\u06d6\u06df\u06da\u06e1";
            }
        }

        /**
         * Stub is itself the Binder, so this returns this once its state loop selects the
         * returning case. Proxy instead returns the remote binder it wraps.
         */
        @Override
        public IBinder asBinder() {
            String state = "\u06df\u06db\u06e5\u06d8\u06df\u06d6\u06d9\u06d7\u06df\u06e8\u06e5\u06e6\u06d9\u06d9\u06d8\u06d9\u06e7\u06ec\u06d7\u06e4\u06e4";
            while (true) {
                switch (state.hashCode() ^ 4 ^ 0x7bfc304c) {
                    case -452271829:
                        state = "\u06d7\u06da\u06eb\u06e7\u06d9\u06e6\u06d8\u06e1\u06e1\u06d6\u06d8\u06d9\u06d9\u06d9\u06dc\u06e5\u06e0\u06e8\u06e2\u06da\u06eb\u06e8\u06df\u06df\u06e6\u06dc\u06dc\u06e6\u06e8\u06d8";
                        continue;
                    case -270305559:
                        return this;
                    default:
                        continue;
                }
            }
        }

        /**
         * Returns the process-wide fallback that Proxy methods forward to when transact reports
         * false. It reads the public static field Proxy.sDefaultImpl, which starts null and is not
         * assigned anywhere in this interface.
         */
        public static RemoteService getDefaultImpl() {
            while (true) {
                switch ("\u06d9\u06e7\u06e8\u06d8\u06d6\u06d7\u06df\u06d7\u06eb\u06db\u06db\u06e6\u06dc\u06e1\u06d9\u06dc\u06d9\u06e1\u06d8\u06d8\u06e8\u06db\u06e6\u06e7\u06e5\u06dc\u06d6\u06d9\u06db"
                        .hashCode() ^ 0x32 ^ 0xaf5188da) {
                    case 145427811:
                        // Because the switch expression is built from a constant string, the same
                        // case is selected on every call. The result is whatever sDefaultImpl
                        // holds at that moment.
                        return Proxy.sDefaultImpl;
                    default:
                        continue;
                }
            }
        }

        /**
         * Client-side implementation. Each call obtains two Parcels, writes the descriptor token
         * and then the arguments, and calls transact with flags 0 so the caller blocks until the
         * service replies. It then rethrows any exception the service reported. Apart from the
         * shared static default, the only state is the wrapped binder.
         */
        private static class Proxy implements RemoteService {
            /**
             * Public, static and shared by every Proxy in the process, so any code can install an
             * object here. When it is non-null, a method whose transact returns false forwards the
             * call to it instead of reading the reply.
             */
            public static RemoteService sDefaultImpl;
            /**
             * The binder received from asInterface. Every transact goes to it and asBinder returns
             * it.
             */
            private IBinder remote;

            /**
             * Stores the binder without checking it. asInterface only constructs a Proxy from a
             * binder that has passed its null test.
             */
            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                // Returns the wrapped remote binder, so passing a Proxy's asBinder back into
                // asInterface produces another Proxy around the same binder.
                return this.remote;
            }

            @Override
            public void registerCallback(RemoteServiceCallback callback) throws RemoteException {
                // Parcels come from the framework's pool. They are handed back in the finally
                // block even when transact or readException throws, so each obtain is paired with
                // exactly one recycle.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token must be the first thing in the Parcel, because enforceInterface in
                    // onTransact reads it before any argument.
                    _data.writeInterfaceToken("protect.eye.filterv.service.IRemoteService");
                    String state = "\u06dc\u06e1\u06dc\u06dc\u06d9\u06e5\u06d8\u06e8\u06d7\u06dc\u06e0\u06e1\u06e0\u06df\u06e2\u06d6\u06d8\u06e6\u06e0\u06e0\u06d9\u06e1\u06e1\u06d8\u06d8\u06eb\u06e2";
                    while (true) {
                        IBinder binder;
                        switch (state.hashCode() ^ 0x57a4bf59) {
                            case -1598459087:
                                // A null callback is allowed and is sent as a null binder.
                                // Otherwise the callback's own binder from asBinder is written.
                                state = callback != null
                                        ? "\u06e0\u06e6\u06e5\u06d8\u06d6\u06e1\u06ec\u06e2\u06d8\u06e6\u06d8\u06d8\u06d6\u06e0\u06d8\u06d8\u06e8"
                                        : "\u06e7\u06e1\u06e6\u06d8\u06e6\u06db\u06d7\u06eb\u06e2\u06e6\u06d7\u06eb\u06ec\u06ec\u06e8\u06d8\u06e2\u06e4\u06e5";
                                continue;
                            case -1429827073:
                                binder = null;
                                break;
                            case -287372433:
                                state = "\u06e6\u06e7\u06d8\u06d8\u06d8\u06dc\u06e6\u06d8\u06df\u06d9\u06e1\u06d8\u06ec\u06df\u06d9\u06e4\u06d8\u06e2\u06d6\u06dc\u06e4\u06e0\u06d9\u06e1\u06d8\u06df\u06dc\u06e7\u06d8";
                                continue;
                            case 1004362837:
                                binder = callback.asBinder();
                                break;
                            default:
                                continue;
                        }
                        // Writes the binder chosen above, the only argument of this transaction.
                        _data.writeStrongBinder(binder);
                        String branch = "\u06d8\u06e0\u06d6\u06d6\u06e8\u06d6\u06d8\u06e0\u06da\u06d6\u06e5\u06d7\u06e4\u06e7\u06e2\u06d7\u06d7\u06e5\u06d6\u06e2\u06da\u06e6\u06d8\u06e8\u06e0\u06d8";
                        while (true) {
                            switch (branch.hashCode() ^ 0x5c0bc9cf) {
                                case -297517919:
                                    branch = "\u06e8\u06d6\u06db\u06dc\u06e0\u06e8\u06d8\u06e4\u06da\u06d8\u06d8\u06e8\u06e8\u06e8\u06d8\u06e8\u06d6\u06d6\u06d8\u06d9\u06eb\u06eb";
                                    continue;
                                case 684765357:
                                    {
                                        String fallback = "\u06e2\u06d8\u06e5\u06d8\u06e7\u06e1\u06e4\u06dc\u06e6\u06d8\u06e1\u06e2\u06e1\u06eb\u06e7\u06e1\u06eb\u06e6\u06ec\u06e5\u06e2\u06e1\u06d7\u06e5\u06d7\u06e2\u06d8";
                                        while (true) {
                                            switch (fallback.hashCode() ^ 0xff5d7993) {
                                                case -1733719121:
                                                    Stub.getDefaultImpl().registerCallback(callback);
                                                    return;
                                                case 1116587268:
                                                    fallback = "\u06eb\u06dc\u06d7\u06e4\u06d7\u06e4\u06e6\u06e1\u06e5\u06db\u06e6\u06e1\u06e6\u06d8\u06ec\u06ec\u06e2\u06e5\u06d8\u06e5\u06d9\u06dc\u06ec\u06db\u06e4\u06e1\u06e6\u06da";
                                                    continue;
                                                case 1586782569:
                                                    // If a default implementation is installed, it
                                                    // receives the original callback and this method
                                                    // returns without reading the reply. Otherwise the
                                                    // reply is read as usual.
                                                    fallback = Stub.getDefaultImpl() != null
                                                            ? "\u06da\u06e0\u06d6\u06d7\u06e4\u06da\u06ec\u06e0\u06e8\u06e5\u06ec\u06da\u06db\u06d8\u06da\u06d6\u06dc\u06df\u06db\u06d9\u06d6\u06e1\u06d8"
                                                            : "\u06da\u06d7\u06eb\u06db\u06d8\u06e8\u06d8\u06e7\u06eb\u06d6\u06d8\u06e0\u06d8\u06db\u06e5\u06d6\u06d6\u06d8";
                                                    continue;
                                                case 1750777926:
                                                    _reply.readException();
                                                    return;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case 2059800329:
                                    break;
                                case 2107611101:
                                    // Code 2 with flags 0 is a blocking call. The ternary chooses
                                    // the next branch according to whether transact returned
                                    // false, meaning the remote side did not handle the code.
                                    branch = !this.remote.transact(2, _data, _reply, 0)
                                            ? "\u06d6\u06e6\u06dc\u06d8\u06da\u06e8\u06e6\u06e1\u06dc\u06d8\u06d8\u06e6\u06df\u06eb\u06d8\u06e5\u06e2\u06ec\u06eb\u06d7"
                                            : "\u06e6\u06db\u06da\u06e1\u06dc\u06df\u06e1\u06e4\u06da\u06e0\u06e4\u06df\u06e6\u06d8\u06dc\u06e2\u06e8\u06eb\u06e4\u06d8\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                            // readException rethrows an exception the service wrote into the reply
                            // and returns normally after writeNoException. Without this step a
                            // failure on the service side would be lost.
                            _reply.readException();
                            return;
                        }
                    }
                } finally {
                    // Recycled in reverse order of obtain. Neither Parcel may be used once this
                    // block has run.
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterCallback(RemoteServiceCallback callback) throws RemoteException {
                // Same layout as registerCallback but with transaction code 1. The fallback, the
                // binder encoding and the recycling rules are identical.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("protect.eye.filterv.service.IRemoteService");
                    String state = "\u06eb\u06db\u06eb\u06df\u06e1\u06e7\u06e1\u06da\u06d6\u06d8\u06d8\u06e2\u06ec\u06e4\u06e4\u06ec\u06d9\u06e6\u06e8\u06d8\u06d7\u06e2\u06dc\u06d8\u06db\u06e5\u06d6\u06e6\u06db\u06dc";
                    while (true) {
                        IBinder binder;
                        switch (state.hashCode() ^ 0x1479f060) {
                            case -1949633741:
                                binder = callback.asBinder();
                                break;
                            case -641390170:
                                state = "\u06da\u06e8\u06e8\u06d8\u06ec\u06e1\u06e2\u06e5\u06da\u06e7\u06d6\u06ec\u06d6\u06e6\u06eb\u06d9\u06e7\u06e2\u06e2\u06d8\u06db";
                                continue;
                            case 647140718:
                                // As in registerCallback, null becomes a null binder and any other
                                // callback is written through callback.asBinder(). For a given
                                // callback, both methods therefore send the same binder.
                                state = callback != null
                                        ? "\u06d9\u06e1\u06e6\u06d6\u06e1\u06e0\u06e2\u06e7\u06ec\u06eb\u06db\u06da\u06dc\u06e8\u06e8\u06d9\u06e2\u06db\u06d6\u06d8\u06d8"
                                        : "\u06e4\u06d7\u06e8\u06e6\u06dc\u06ec\u06d8\u06e2\u06d8\u06eb\u06eb\u06d8\u06d8\u06df\u06d7\u06e0\u06e2\u06e7\u06e1\u06ec\u06db\u06e5";
                                continue;
                            case 2069731733:
                                binder = null;
                                break;
                            default:
                                continue;
                        }
                        _data.writeStrongBinder(binder);
                        String branch = "\u06e2\u06e5\u06d7\u06e1\u06e2\u06e6\u06d8\u06d7\u06e1\u06d6\u06d8\u06dc\u06df\u06d7\u06dc\u06e7\u06e0\u06da\u06ec\u06e8\u06d8\u06dc\u06d6\u06eb\u06e6\u06d6";
                        while (true) {
                            switch (branch.hashCode() ^ 0xc24a7c7d) {
                                case -198063146:
                                    // Code 1 must stay equal to the value onTransact compares
                                    // against before unregistering. The ternary branches on
                                    // whether transact returned false.
                                    branch = !this.remote.transact(1, _data, _reply, 0)
                                            ? "\u06da\u06ec\u06e4\u06df\u06e8\u06d9\u06eb\u06e8\u06e4\u06ec\u06df\u06d8\u06d8\u06e8\u06e7\u06d8\u06e4\u06d7\u06e8\u06e5\u06e2\u06eb\u06d8\u06dc\u06e2\u06e5\u06d7\u06d6\u06d8"
                                            : "\u06ec\u06eb\u06e6\u06d8\u06df\u06d6\u06e2\u06e8\u06d9\u06ec\u06da\u06df\u06eb\u06d6\u06df\u06d9\u06e7\u06ec";
                                    continue;
                                case 348339437:
                                    break;
                                case 406432481:
                                    branch = "\u06e8\u06e5\u06e6\u06d8\u06d6\u06da\u06dc\u06d9\u06d9\u06e8\u06d8\u06e0\u06e4\u06e8\u06d8\u06e5\u06e7\u06d8\u06d8\u06df\u06dc\u06e5\u06d8\u06e4\u06eb\u06e7\u06e2\u06d8\u06dc\u06d8";
                                    continue;
                                case 2090469134:
                                    {
                                        String fallback = "\u06d8\u06e8\u06d7\u06e8\u06e8\u06ec\u06da\u06ec\u06e1\u06dc\u06ec\u06e6\u06d8\u06da\u06e8\u06d9\u06db\u06eb\u06dc\u06d8";
                                        while (true) {
                                            switch (fallback.hashCode() ^ 0x35a04cb2) {
                                                case -1028598725:
                                                    _reply.readException();
                                                    return;
                                                case 854009273:
                                                    fallback = Stub.getDefaultImpl() != null
                                                            ? "\u06e2\u06db\u06dc\u06eb\u06db\u06e5\u06e0\u06e6\u06d8\u06d9\u06e1\u06e1\u06e6\u06e0\u06eb\u06df\u06e1\u06e5\u06d7\u06e1\u06d9"
                                                            : "\u06e7\u06e4\u06e6\u06e1\u06ec\u06d8\u06d8\u06df\u06d7\u06df\u06e7\u06df\u06d7\u06e8\u06da\u06e7";
                                                    continue;
                                                case 1069107766:
                                                    fallback = "\u06d6\u06da\u06e6\u06e4\u06d9\u06e7\u06e5\u06eb\u06df\u06e2\u06d9\u06e8\u06e1\u06e1\u06e0\u06d8\u06e1\u06e8\u06e5\u06e8\u06d7\u06ec\u06e5\u06e2";
                                                    continue;
                                                case 1270019374:
                                                    // Forwards the original callback object to the
                                                    // installed default and returns without touching the
                                                    // reply.
                                                    Stub.getDefaultImpl().unregisterCallback(callback);
                                                    return;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                default:
                                    continue;
                            }
                            // Surfaces any exception the service reported while unregistering.
                            _reply.readException();
                            return;
                        }
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setEnabled(boolean enabled) throws RemoteException {
                // _arg0 is the int form of the flag. It starts at 0 and one case sets it to 1, so
                // only 0 or 1 is ever written, and onTransact treats any nonzero value as true.
                int _arg0 = 0;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("protect.eye.filterv.service.IRemoteService");
                    String state = "\u06dc\u06d9\u06e0\u06db\u06d9\u06e6\u06db\u06e2\u06e8\u06d8\u06e6\u06d6\u06d8\u06d8\u06db\u06e2\u06d6\u06d8\u06e7\u06e5\u06e7\u06d8\u06e7\u06e2\u06d9";
                    while (true) {
                        switch (state.hashCode() ^ 0x797a6f5b) {
                            case 850437063:
                                state = "\u06db\u06e8\u06d6\u06df\u06e0\u06e8\u06d8\u06d9\u06da\u06dc\u06d8\u06e4\u06d8\u06e4\u06da\u06df\u06d7\u06d7\u06d7\u06ec\u06e6\u06eb\u06e1\u06d8\u06eb\u06df\u06da\u06eb\u06df\u06e7";
                                continue;
                            case 1048875713:
                                // The ternary on enabled only chooses the next state. The flag is
                                // written after the switch breaks out, not here.
                                state = enabled ? "\u06e5\u06db\u06da\u06e5\u06e4\u06e5\u06d8\u06e5\u06e0\u06d7\u06db\u06d9\u06d6\u06d8\u06e7\u06db\u06d6\u06d8"
                                        : "\u06e2\u06e2\u06d9\u06d6\u06e2\u06e1\u06e8\u06e7\u06e4\u06ec\u06eb\u06dc\u06d8\u06dc\u06df\u06d8\u06d8\u06e6\u06df\u06e1\u06d8\u06d6\u06e8\u06e5\u06e2\u06e1\u06ec\u06e2\u06d6\u06e5";
                                continue;
                            case 1778995015:
                                // The only assignment that changes _arg0 from its initial 0.
                                _arg0 = 1;
                                break;
                            case 2082762075:
                                break;
                            default:
                                continue;
                        }
                        // Written after the token and before transact. This int is the only
                        // argument of setEnabled.
                        _data.writeInt(_arg0);
                        String branch = "\u06da\u06e0\u06eb\u06e6\u06d8\u06e6\u06d8\u06e5\u06e8\u06dc\u06d6\u06d7\u06e1\u06d8\u06d9\u06d6\u06df\u06e1\u06e5\u06e7\u06d7\u06ec\u06db\u06df\u06e5\u06d7";
                        while (true) {
                            switch (branch.hashCode() ^ 0xded6ab88) {
                                case -2105215081:
                                    {
                                        String fallback = "\u06d8\u06ec\u06d8\u06d8\u06e2\u06d9\u06e0\u06d8\u06ec\u06d7\u06e2\u06e8\u06d8\u06ec\u06d7\u06db\u06d8\u06df\u06da";
                                        while (true) {
                                            switch (fallback.hashCode() ^ 0x675c78cb) {
                                                case 188740916:
                                                    _reply.readException();
                                                    return;
                                                case 957847622:
                                                    fallback = "\u06df\u06eb\u06dc\u06e5\u06db\u06ec\u06d8\u06d8\u06e2\u06d8\u06e5\u06e5\u06e1\u06da\u06e5\u06d8\u06da\u06e7\u06d9\u06db\u06da\u06e2\u06e2\u06e5\u06e6\u06d8\u06da\u06e0\u06d7";
                                                    continue;
                                                case 1157310348:
                                                    fallback = Stub.getDefaultImpl() != null
                                                            ? "\u06db\u06d7\u06db\u06e5\u06ec\u06e6\u06d8\u06db\u06e7\u06e4\u06eb\u06dc\u06e1\u06d8\u06e6\u06d9\u06da\u06eb\u06dc\u06e1\u06e4\u06e1\u06db"
                                                            : "\u06e5\u06ec\u06dc\u06e1\u06e1\u06dc\u06d8\u06d7\u06d6\u06dc\u06d8\u06d8\u06e7\u06e5\u06e5\u06da";
                                                    continue;
                                                case 1446156726:
                                                    Stub.getDefaultImpl().setEnabled(enabled);
                                                    return;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                case -710660868:
                                    break;
                                case -419649892:
                                    // Code 5 identifies setEnabled on the service side. The next
                                    // branch depends on whether transact returned false.
                                    branch = !this.remote.transact(5, _data, _reply, 0)
                                            ? "\u06ec\u06e4\u06e0\u06db\u06db\u06db\u06e0\u06d8\u06e5\u06d8\u06e7\u06e5\u06e8\u06d8\u06eb\u06d7\u06df\u06e7\u06e4\u06d6\u06d8\u06d9\u06e1\u06e8\u06d8\u06e2\u06d8\u06d8\u06d8\u06e5\u06d7\u06e7"
                                            : "\u06e6\u06db\u06e1\u06eb\u06df\u06e4\u06ec\u06e8\u06e8\u06e2\u06e4\u06d6\u06d8\u06da\u06d9\u06d6\u06dc\u06eb\u06e5\u06df\u06d6\u06d6";
                                    continue;
                                case 888303561:
                                    branch = "\u06e2\u06d6\u06e2\u06df\u06d9\u06e1\u06ec\u06e2\u06e8\u06e2\u06d7\u06e2\u06e4\u06e0\u06eb\u06d8\u06e5\u06e5\u06d8\u06dc\u06e0\u06e0\u06e8\u06e0\u06d8";
                                    continue;
                                default:
                                    continue;
                            }
                            _reply.readException();
                            return;
                        }
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setMode(int mode) throws RemoteException {
                // Unlike the boolean methods, setMode writes its argument before entering the
                // state loop, because there is no flag to convert.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("protect.eye.filterv.service.IRemoteService");
                    // The mode goes into the Parcel exactly as given. For example, setMode(3)
                    // produces the token followed by the int 3, which onTransact reads back and
                    // passes to setMode.
                    _data.writeInt(mode);
                    String state = "\u06db\u06e7\u06e6\u06e1\u06e4\u06e5\u06e4\u06d6\u06d7\u06e7\u06e0\u06d9\u06e7\u06e4\u06e8\u06d9\u06e0\u06da\u06e1\u06e7\u06da\u06df\u06e1\u06dc\u06d8\u06d8\u06e2\u06eb";
                    while (true) {
                        switch (state.hashCode() ^ 0x7456b122) {
                            case -2068419559:
                                {
                                    String fallback = "\u06d6\u06e5\u06d8\u06d8\u06e5\u06e8\u06e8\u06e0\u06e1\u06d6\u06e5\u06d6\u06e4\u06e5\u06ec\u06e5\u06d8\u06e2\u06dc\u06d8\u06e2\u06e1\u06d8";
                                    while (true) {
                                        switch (fallback.hashCode() ^ 0x62f05b68) {
                                            case -2075317155:
                                                // Forwards the original mode to the installed
                                                // default and returns without reading the reply.
                                                Stub.getDefaultImpl().setMode(mode);
                                                return;
                                            case -427346303:
                                                fallback = Stub.getDefaultImpl() != null
                                                        ? "\u06d9\u06e5\u06eb\u06e2\u06d6\u06dc\u06d8\u06e7\u06e7\u06e8\u06d8\u06d8\u06eb\u06e2\u06ec\u06d6\u06e8"
                                                        : "\u06e2\u06e6\u06e1\u06d6\u06e6\u06e6\u06db\u06db\u06e8\u06e8\u06e1\u06d6\u06d7\u06e0\u06e5\u06d6\u06d9\u06e7\u06e7\u06eb\u06db\u06eb\u06d6\u06e1\u06e0\u06d7\u06da";
                                                continue;
                                            case 1559586150:
                                                _reply.readException();
                                                return;
                                            case 1844083398:
                                                fallback = "\u06e8\u06df\u06e1\u06d8\u06eb\u06df\u06d8\u06d8\u06d7\u06db\u06e2\u06da\u06e4\u06d7\u06db\u06e1\u06d8\u06d8\u06e5\u06d8\u06df";
                                                continue;
                                            default:
                                                continue;
                                        }
                                    }
                                }
                            case -1952627287:
                                state = "\u06e5\u06e2\u06e8\u06d8\u06e7\u06e5\u06d8\u06e5\u06d9\u06df\u06e2\u06e4\u06e5\u06d8\u06e4\u06e2\u06da\u06d7\u06e4\u06ec\u06e2\u06e7";
                                continue;
                            case -1504347144:
                                // Here the outer state itself carries the transact result, instead
                                // of a separate branch string as in the other methods.
                                state = !this.remote.transact(3, _data, _reply, 0)
                                        ? "\u06e0\u06d8\u06e6\u06d7\u06d9\u06e6\u06d8\u06eb\u06e6\u06e8\u06d8\u06d6\u06db\u06e6\u06d8\u06eb\u06e5\u06df\u06e2\u06eb\u06db\u06e0\u06e6\u06e2\u06db\u06db"
                                        : "\u06ec\u06e1\u06e8\u06d7\u06e4\u06da\u06e6\u06d9\u06e5\u06e2\u06d7\u06df\u06eb\u06e0\u06e0\u06db\u06e0\u06e2\u06e0\u06e6\u06d7\u06e7\u06d7\u06e1\u06d8\u06e4\u06e7\u06d7";
                                continue;
                            case 342338754:
                                break;
                            default:
                                continue;
                        }
                        // Surfaces any exception the service reported for setMode.
                        _reply.readException();
                        return;
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setModeEnabled(int mode, boolean enabled) throws RemoteException {
                // _arg1 holds the flag as an int. It is 0 unless the case that assigns 1 runs.
                int _arg1 = 0;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("protect.eye.filterv.service.IRemoteService");
                    // mode is written before the flag, the order in which onTransact reads them.
                    // For example, setModeEnabled(2, …) puts the token, then 2, then the flag int
                    // into the Parcel.
                    _data.writeInt(mode);
                    String state = "\u06d9\u06df\u06d9\u06db\u06eb\u06e1\u06d8\u06e8\u06ec\u06e7\u06df\u06d8\u06e8\u06d7\u06ec\u06e2";
                    while (true) {
                        switch (state.hashCode() ^ 0x201b8373) {
                            case -293330785:
                                state = "\u06e1\u06e7\u06e6\u06d8\u06e4\u06dc\u06d8\u06d8\u06e0\u06e5\u06e5\u06d8\u06e4\u06eb\u06e1\u06d8\u06e1\u06d8\u06d8\u06d8\u06d9\u06e7";
                                continue;
                            case 1558435848:
                                break;
                            case 1665739320:
                                // The only assignment that changes _arg1 from 0.
                                _arg1 = 1;
                                break;
                            case 2046470036:
                                state = enabled ? "\u06da\u06d9\u06e5\u06d8\u06e1\u06eb\u06dc\u06d8\u06ec\u06da\u06e1\u06d8\u06eb\u06eb\u06d7\u06e4\u06da\u06e7\u06e5\u06e2\u06e5\u06e2\u06e7\u06e2"
                                        : "\u06db\u06dc\u06e4\u06d9\u06e6\u06e1\u06d8\u06df\u06dc\u06e6\u06df\u06d9\u06d8\u06d8\u06dc\u06ec\u06d9\u06e7\u06e8\u06e6\u06e0\u06e7\u06dc\u06d8";
                                continue;
                            default:
                                continue;
                        }
                        // The flag is the second and last argument. Writing it before mode would
                        // make the service read the flag as the mode.
                        _data.writeInt(_arg1);
                        String branch = "\u06e5\u06df\u06e5\u06e0\u06d8\u06d8\u06d8\u06d8\u06d6\u06e7\u06dc\u06dc\u06e1\u06d8\u06e1\u06da\u06e1\u06d8";
                        while (true) {
                            switch (branch.hashCode() ^ 0xa13fc4fb) {
                                case -1696678736:
                                    branch = "\u06e0\u06e5\u06ec\u06dc\u06da\u06e6\u06d8\u06e7\u06db\u06e6\u06d8\u06e2\u06eb\u06e8\u06da\u06da\u06d9\u06df\u06ec\u06e8\u06d8\u06db\u06e6\u06d9\u06dc\u06ec\u06e4\u06da\u06d6\u06d6\u06d8";
                                    continue;
                                case -1687569402:
                                    break;
                                case -1346562250:
                                    // Code 4 identifies setModeEnabled on the service side. The
                                    // next branch depends on whether transact returned false.
                                    branch = !this.remote.transact(4, _data, _reply, 0)
                                            ? "\u06d8\u06eb\u06e6\u06d8\u06dc\u06ec\u06d9\u06e6\u06df\u06d6\u06df\u06d8\u06e5\u06d8\u06dc\u06eb\u06e1\u06d9\u06d6\u06e4\u06eb\u06dc"
                                            : "\u06ec\u06eb\u06e2\u06df\u06eb\u06d6\u06d8\u06d7\u06db\u06e8\u06d8\u06d8\u06d8\u06db\u06e2\u06d6\u06e8\u06eb\u06d8\u06e1\u06d8\u06d6\u06dc\u06e5";
                                    continue;
                                case 162804387:
                                    {
                                        String fallback = "\u06e6\u06d8\u06ec\u06db\u06d6\u06e6\u06d9\u06d9\u06eb\u06ec\u06d6\u06e8\u06d7\u06d6\u06d6";
                                        while (true) {
                                            switch (fallback.hashCode() ^ 0x36f12c33) {
                                                case -1153271752:
                                                    // Forwards both original arguments to the installed
                                                    // default, including the boolean itself rather than
                                                    // its encoded int.
                                                    Stub.getDefaultImpl().setModeEnabled(mode, enabled);
                                                    return;
                                                case -567640164:
                                                    fallback = "\u06e8\u06e0\u06db\u06e6\u06da\u06e2\u06e8\u06e1\u06db\u06e6\u06e0\u06e2\u06e1\u06e2\u06d6\u06e0\u06d9\u06dc\u06d8\u06d6\u06d7\u06dc\u06d8\u06ec\u06e1";
                                                    continue;
                                                case 337009376:
                                                    fallback = Stub.getDefaultImpl() != null
                                                            ? "\u06da\u06e8\u06eb\u06db\u06e8\u06e8\u06e5\u06e8\u06dc\u06d8\u06d9\u06d6\u06e2\u06da\u06d6\u06e2\u06e4\u06e4\u06e8\u06db\u06e0"
                                                            : "\u06da\u06df\u06e4\u06d8\u06da\u06dc\u06d8\u06d7\u06e8\u06ec\u06db\u06e4\u06df\u06eb\u06d8\u06e6\u06d7\u06eb\u06e5";
                                                    continue;
                                                case 1455878147:
                                                    _reply.readException();
                                                    return;
                                                default:
                                                    continue;
                                            }
                                        }
                                    }
                                default:
                                    continue;
                            }
                            // Surfaces any exception the service reported for setModeEnabled.
                            _reply.readException();
                            return;
                        }
                    }
                } finally {
                    // As in the other methods, both Parcels are recycled whichever return or
                    // exception left the try block.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
