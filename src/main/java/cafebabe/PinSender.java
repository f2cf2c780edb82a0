package cafebabe;

import android.net.Uri;
import android.text.TextUtils;

import com.huawei.smarthome.common.lib.constants.IotHostManager;
import com.huawei.smarthome.common.lib.constants.UriConstants;

import java.security.SecureRandom;

/**
 * Small helpers of the device network-config flows: random numbers for session ids, the current
 * home, a text with a fallback, the host of a cloud URL and whether the app is on the Wuhan (WH)
 * cloud, whose device URLs are the WH smart-home cloud's.
 */
public final class PinSender {
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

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
}
