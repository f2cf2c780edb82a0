package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;

/**
 * Device-type helpers of the Wi-Fi device config: which device types are reached over CoAP, and
 * the scan for the device once it should have joined the home Wi-Fi.
 */
public final class DeviceTypeUtil {
    private DeviceTypeUtil() {
    }

    /**
     * Whether devices of the type and maker are reached over CoAP whatever their source. The
     * table of such types is not in the sources, so none is.
     */
    public static boolean isCoapDeviceType(String deviceTypeId, String factoryId) {
        return false;
    }

    /**
     * Reports the devices the latest Wi-Fi scan shows (code 0 with the list).
     */
    public static void startDeviceScan(BaseCallback<Object> callback) {
        if (callback != null) {
            callback.onResult(0, "", WifiSsidDeviceScanner.getInstance().getAddDeviceInfos());
        }
    }
}
