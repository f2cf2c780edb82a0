package cafebabe;

import com.huawei.smarthome.cust.CustCommUtil;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The device checks of {@link DeviceUtils4} under the name the plugin and FAQ pages use, with the
 * status cache under its short name.
 */
public class DeviceUtils extends DeviceUtils4 {
    public static final ConcurrentHashMap<String, Boolean> statusCache = STATUS_CACHE_MAP;

    public static void setFeedbackDevice(String prodId, String deviceType, String platform) {
        DeviceUtils2.saveDeviceInfo(prodId, deviceType, platform);
    }

    public static boolean isDomesticVersion() {
        return CustCommUtil.isDomesticVersion();
    }
}
