package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.lib.constants.IotHostManager;

/**
 * The IoT cloud URL that devices added through the app are to register with.
 */
public final class CloudUrlHelper {
    private CloudUrlHelper() {
    }

    /**
     * The app's IoT cloud URL, or the fallback while the app knows no cloud host.
     */
    public static String getCloudUrl(String fallback) {
        IotHostManager hostManager = IotHostManager.getInstance();
        if (TextUtils.isEmpty(hostManager.getCloudHostServer())) {
            return fallback;
        }
        return hostManager.getCloudUrl();
    }
}
