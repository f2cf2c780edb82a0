package cafebabe;

import android.net.Uri;
import android.text.TextUtils;

import com.huawei.android.net.wifi.WifiManagerEx;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.deviceadd.entity.CloudUrlInfo;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.constants.UriConstants;

import java.security.SecureRandom;

/**
 * Small helpers of the device network-config flows: random numbers for session ids, the current
 * home, a text with a fallback, the host of a cloud URL and whether the app is on the Wuhan (WH)
 * cloud, whose device URLs are the WH smart-home cloud's.
 */
public final class PinSender {
    private static final String TAG = "PinSender";

    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    /**
     * The device cloud URL a registration writes when the cached host info names none: the app's
     * IoT cloud URL, set by {@link #initCloudUrlInfo}.
     */
    public static volatile String defaultCloudUrl = "";

    private PinSender() {
    }

    public static SecureRandom getSecureRandom() {
        return SECURE_RANDOM;
    }

    public static SecureRandom getRandom() {
        return SECURE_RANDOM;
    }

    /**
     * The value, or the fallback when the value is empty.
     */
    public static String getOrDefault(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    /**
     * The host of the URL ("" when it has none); a bare host name is returned as it is.
     */
    public static String getHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String host = Uri.parse(url.contains("://") ? url : "https://" + url).getHost();
        return host == null ? "" : host;
    }

    /**
     * True when the app's cloud host is the Wuhan (vendor) cloud, as PluginLauncher's cloud status
     * query tells it.
     */
    public static boolean isAlternateCloud() {
        return TextUtils.equals(IotHostManager.getInstance().getCloudHostServer(),
            UriConstants.getWuhanAppCloudHostName());
    }

    /**
     * Whether device queries go through the cloud open API: only when its address is known
     * (else the smart-life device list request is used).
     */
    public static boolean isOpenApiEnabled() {
        return !TextUtils.isEmpty(OpenApiRequestFactory.getRequestUrl());
    }

    /**
     * Prepares the cloud info a device registration writes: the country code of this
     * registration, and the app's IoT cloud URL as {@link #defaultCloudUrl}. The host info's role
     * is only logged, as the sources give no per-role cloud values.
     */
    public static void initCloudUrlInfo(CloudUrlInfo cloudUrlInfo, int role) {
        Log.info(true, TAG, "initCloudUrlInfo role ", role);
        defaultCloudUrl = getOrDefault(IotHostManager.getInstance().getCloudUrl(), "");
        CloudConfigUtil.loadUrlKeyInfo(cloudUrlInfo);
    }

    /**
     * Whether the phone is on a HiLink cascade network (network type 1), where the router
     * registers the devices added through it and the add checks the cloud device list by MAC.
     */
    public static boolean isRouterClientMode() {
        return DataBaseApi.getNetworkType() == 1;
    }

    /**
     * The Wi-Fi Aware capability this phone lacks for a device announcing the key version: 0 when
     * the phone supports Wi-Fi Aware and the version is a valid one, 1 otherwise.
     */
    public static byte getNanCapability(int version) {
        byte[] info = WifiManagerEx.getWifiAwareInfo(AppContext2.context, WifiManagerEx.QUERY_NAN_SUPPORT, null);
        boolean isPhoneSupported = info != null && info.length > 0 && info[0] == 1;
        return (byte) (isPhoneSupported && version >= 0 ? 0 : 1);
    }
}
