package cafebabe;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the phone can talk to BLE devices.
 */
public class BleSupportUtil {
    public static boolean isSupportBle(Context context) {
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }
}
