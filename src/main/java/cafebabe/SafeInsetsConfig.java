/*
 * Offers a lazily created singleton plus two static helpers. One fetches the WindowManager from
 * the application context and returns null for a null context or for a service of another type.
 * The other checks, case-sensitively, whether Build.MANUFACTURER equals a fixed vendor string.
 */
package cafebabe;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

public class SafeInsetsConfig {
    public static Context appContext;
    public int retryCount = 0;
    public int retryLimit = 0;

    private SafeInsetsConfig() {
        HomeAppUtils.toDebugString("BaseUtil constructor");
    }

    /**
     * The holder class is loaded, and INSTANCE built, only when getInstance first runs.
     */
    public static final class InstanceHolder {
        public static final SafeInsetsConfig INSTANCE = new SafeInsetsConfig();
    }

    public static WindowManager getWindowManager(Context context) {
        if (context == null) {
            HomeAppUtils.toDebugString("getBluetoothManager context is null");
            return null;
        }
        Object systemService = context.getApplicationContext().getSystemService("window");
        if (systemService instanceof WindowManager) {
            return (WindowManager) systemService;
        }
        return null;
    }

    public static boolean isHuaweiDevice() {
        HomeAppUtils.toDebugString("MANUFACTURER ", Build.MANUFACTURER);
        return TextUtils.equals(Build.MANUFACTURER, "HUAWEI");
    }

    public static SafeInsetsConfig getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
