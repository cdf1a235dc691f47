/*
 * Static wrappers that call the remote service, do nothing when it is null, and print any
 * RemoteException instead of passing it to the caller. Only applyColor also catches other
 * exceptions.
 */
package protect.eye.filterv.service;

import android.os.RemoteException;

public class RemoteCaller {
    public static void applyColor(RemoteService remoteService, int mode) {
        if (remoteService != null) {
            try {
                remoteService.setMode(mode);
            } catch (RemoteException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyOverlay(RemoteService remoteService, int mode, boolean enabled) {
        if (remoteService != null) {
            try {
                remoteService.setModeEnabled(mode, enabled);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyEnabled(RemoteService remoteService, boolean enabled) {
        if (remoteService != null) {
            try {
                remoteService.setEnabled(enabled);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyColorWithOverlay(RemoteService remoteService, int mode) {
        // This always passes true, so applyColorWithOverlay(s, 4) behaves like setModeEnabled(4,
        // true): it saves 4 and posts message 2 with arg1=4 and arg2=1.
        applyOverlay(remoteService, mode, true);
    }
}
