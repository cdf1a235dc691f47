/*
 * Static wrappers that call the remote service, do nothing when it is null, and print any
 * RemoteException instead of passing it to the caller. Only applyColor also catches other
 * exceptions.
 */
package protect.eye.filterv.service;

import android.os.RemoteException;

public class RemoteCaller {
    public static void applyColor(protect.eye.filterv.service.RemoteService remoteService, int i) {
        if (remoteService != null) {
            try {
                remoteService.setMode(i);
            } catch (RemoteException remoteexception) {
                remoteexception.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    public static void applyOverlay(protect.eye.filterv.service.RemoteService remoteService, int i, boolean flag) {
        if (remoteService != null) {
            try {
                remoteService.setModeEnabled(i, flag);
            } catch (RemoteException remoteexception) {
                remoteexception.printStackTrace();
            }
        }
    }

    public static void applyEnabled(protect.eye.filterv.service.RemoteService remoteService, boolean flag) {
        if (remoteService != null) {
            try {
                remoteService.setEnabled(flag);
            } catch (RemoteException remoteexception) {
                remoteexception.printStackTrace();
            }
        }
    }

    public static void applyColorWithOverlay(protect.eye.filterv.service.RemoteService remoteService, int i) {
        // This always passes true, so applyColorWithOverlay(s, 4) behaves like setModeEnabled(4,
        // true): it saves 4 and posts message 2 with arg1=4 and arg2=1.
        applyOverlay(remoteService, i, true);
    }
}
