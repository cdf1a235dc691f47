/*
 * Connects ConfigActivity to a bound RemoteService. On connect, the binder is wrapped with
 * RemoteService.Stub.asInterface and passed to access$2800. On disconnect, the same accessor
 * receives null. After connecting, it checks access$6600 and, when that is non-null, unregisters
 * the access$6700 callback from it. A RemoteException from that call is caught and printed instead
 * of escaping into the binding framework.
 */
package protect.eye.filterv;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import protect.eye.filterv.service.RemoteService;

class ConfigServiceConnection implements ServiceConnection {
    final ConfigActivity activity;

    ConfigServiceConnection(ConfigActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // Runs before the state loop, so the activity gets the interface even if the unregister
        // step later fails.
        ConfigActivity.access$2800(this.activity, RemoteService.Stub.asInterface(service));
        String state = "\u06e2\u06da\u06dc\u06e4\u06e5\u06eb\u06ec\u06d8\u06e6\u06ec\u06e2\u06d8\u06d9\u06db\u06dc\u06d8\u06df\u06d9\u06e1\u06d8\u06e2\u06d9\u06e5\u06d8\u06eb\u06e1\u06e5\u06d9\u06d6\u06d8\u06d8";
        try {
            while (true)
                switch (state.hashCode() ^ 0xd7f15ca1) {
                    case -1459002958:
                        state = "\u06d9\u06e7\u06e1\u06e8\u06e7\u06dc\u06ec\u06d6\u06db\u06ec\u06ec\u06e6\u06d8\u06ec\u06e2\u06e8\u06d8";
                        break;
                    case -566360764:
                        // A null from access$6600 selects a state that avoids the unregister call
                        // and so avoids a NullPointerException.
                        state = ConfigActivity.access$6600(this.activity) != null ? (
                                "\u06db\u06dc\u06db\u06dc\u06df\u06e5\u06d8\u06e7\u06e1\u06da\u06eb\u06ec\u06e6\u06d8\u06e8\u06e2\u06e5\u06d8\u06e2\u06eb\u06ec"
                        ) : (
                                "\u06eb\u06da\u06e8\u06d8\u06e6\u06ec\u06e0\u06e1\u06d7\u06df\u06e8\u06dc\u06db\u06ec\u06eb\u06e6\u06d8\u06e0\u06db\u06da\u06da\u06e7\u06e6\u06d8"
                        );
                        break;
                    case 126489845:
                        return;
                    case 1749461694:
                        // A remote call can throw RemoteException if the service process has died;
                        // the catch below keeps it inside onServiceConnected.
                        ConfigActivity.access$6600(this.activity).unregisterCallback(ConfigActivity.access$6700(this.activity));
                        return;
                }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android calls this when the service's process is lost; passing null to access$2800 clears
     * the interface handed over on connect.
     */
    @Override
    public void onServiceDisconnected(ComponentName className) {
        String state = "\u06e0\u06e4\u06d7\u06ec\u06df\u06e7\u06df\u06eb\u06d8\u06e2\u06d9\u06e8\u06eb\u06da\u06eb\u06e4\u06da\u06e2\u06dc\u06d8\u06d8\u06e6\u06eb\u06e5\u06e5\u06ec";
        while (true)
            switch (state.hashCode() ^ 0x2e2 ^ 0x447c3e07) {
                case -1471550214:
                    state = "\u06e5\u06e7\u06e6\u06d8\u06e0\u06e4\u06e6\u06d7\u06da\u06e1\u06d8\u06e6\u06d6\u06e5\u06d8\u06da\u06eb\u06e5\u06d8\u06e8\u06d9\u06e2\u06dc\u06e2\u06e8\u06d8\u06d6\u06e7\u06e5\u06e7\u06d6\u06e5";
                    break;
                case -1407287132:
                    state = "\u06e7\u06e1\u06e8\u06e1\u06e1\u06e7\u06eb\u06e8\u06dc\u06d8\u06dc\u06df\u06e7\u06e8\u06d9\u06e2";
                    break;
                case 772992300:
                    return;
                case 1845157599:
                    ConfigActivity.access$2800(this.activity, null);
                    state = "\u06e0\u06ec\u06e1\u06d7\u06df\u06e1\u06d8\u06e5\u06d8\u06d8\u06e1\u06e8\u06e7\u06ec\u06d9\u06e0\u06eb\u06e2\u06df\u06e7\u06ec";
                    break;
            }

    }
}
