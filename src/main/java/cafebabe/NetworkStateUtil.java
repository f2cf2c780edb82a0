package cafebabe;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;

/**
 * Network state checks of the device-found dialogs.
 */
public class NetworkStateUtil {
    private static final String TAG = "NetworkStateUtil";

    /**
     * 0 without a connected network, 1 on Wi-Fi, 2 on any other connected network.
     */
    public static int getNetworkType(Context context) {
        if (context == null) {
            return 0;
        }
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(service instanceof ConnectivityManager)) {
            return 0;
        }
        NetworkInfo info = ((ConnectivityManager) service).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 0;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
    }

    /**
     * Found-device dialogs lead into a Wi-Fi configuration, so they are held back while the phone
     * is not on Wi-Fi.
     */
    public static boolean isAutoScanLimited(Context context) {
        boolean isLimited = getNetworkType(context) != 1;
        if (isLimited) {
            AppLogger.info(true, TAG, "isAutoScanLimited: phone is not on wifi");
        }
        return isLimited;
    }

    /**
     * Whether the cloud intercept is tried before the dialog of this device: routers (home, MBB,
     * repeater) can be set up locally and are not intercepted; every other found device is.
     */
    public static boolean isNeedTryIntercept(AddDeviceInfo deviceInfo) {
        if (deviceInfo == null) {
            return false;
        }
        return !DeviceUtils.isHomeOrMbbOrRepeaterDevice(deviceInfo.getDeviceTypeId(), deviceInfo.getFactoryId());
    }

    public static boolean convertDeviceInfo(AddDeviceInfo deviceInfo) {
        return isNeedTryIntercept(deviceInfo);
    }
}
