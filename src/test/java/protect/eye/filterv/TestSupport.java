package protect.eye.filterv;

import java.lang.reflect.Field;

import app.filter.support.CacheFacade;
import protect.eye.filterv.service.FilterState;

/**
 * Robolectric keeps static fields from one test to the next in the same class loader; a new
 * process of the app starts without them.
 */
public class TestSupport {

    public static void freshProcess() {
        try {
            set(CacheFacade.class, "store", null);
            set(app.filter.support.EyeGuideDialog.class, "instance", null);
            set(FilterState.class, "windowManager", null);
            set(protect.eye.filterv.service.FloatWindowService.class, "cleanMode", false);
            set(protect.eye.filterv.service.FloatWindowService.class, "sHandler", null);
            FilterState.floatWindow = null;
            FilterState.layoutParams = null;
            MyApp.appReady = false;
            MyApp.adLoaded = false;
            MyApp.lastAdTime = 0L;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static void set(Class<?> owner, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }
}
