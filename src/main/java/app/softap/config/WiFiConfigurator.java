package app.softap.config;

import com.jd.smartcloudmobilesdk.confignet.WiFiConfigItem;
import com.jd.smartcloudmobilesdk.confignet.wifi.JDSoftApConfig;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigCallback;
import com.jd.smartcloudmobilesdk.confignet.wifi.WiFiConfigParam;

/**
 * Runs the partner SDK's Wi-Fi configuration of a device, one run at a time, in the mode its caller
 * names: "1114" through the device's own hotspot (soft-AP); "11XX" (one-step), "1113"
 * (SmartConfig) and "1903" (the scan) are encodings of the SDK's native library.
 */
public class WiFiConfigurator {
    private static final String MODE_SOFT_AP = "1114";

    /**
     * The run in progress, or null.
     */
    public BaseConfig2 config;

    /**
     * Stops the run in progress and starts one in the given mode; its steps and failures reach the
     * callback.
     */
    public void startConfig(String mode, WiFiConfigItem item, WiFiConfigCallback callback) {
        stopConfig();
        if (!MODE_SOFT_AP.equals(mode)) {
            // The native library's one-step, SmartConfig and scan encodings are not in the sources.
            if (callback != null) {
                callback.onFailure("config mode " + mode + " not available");
            }
            return;
        }
        // No product description goes with the item, so the run finds the device's hotspot by the
        // name the device gives it (JYAP and the module's uuid) and activates it the plain way.
        WiFiConfigParam param = new WiFiConfigParam(null);
        param.setWifiSSID(item.wifiSSID);
        param.setWifiPwd(item.wifiPwd);
        param.setProductUuid(item.productUuid);
        param.setDeviceMac(item.deviceMac);
        JDSoftApConfig softApConfig = new JDSoftApConfig();
        softApConfig.configParam = param;
        softApConfig.callback = callback;
        config = softApConfig;
        softApConfig.startConfig();
    }

    public void stopConfig() {
        if (config != null) {
            config.stopConfig();
            config = null;
        }
    }
}
