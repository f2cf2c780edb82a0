package cafebabe;

import com.huawei.smarthome.cust.CustCommUtil;

/**
 * Region and build checks the main page and the feedback pages make.
 */
public class DeviceUtils2 {
    private DeviceUtils2() {
    }

    /**
     * The shop tab is hidden where the build or region does not offer the shop.
     */
    public static boolean isVmallHidden() {
        return !CustCommUtil.isVmallEnabled();
    }

    /**
     * Keeps the product the FAQ page is about as the product of the feedback started next; the
     * feedback form carries only the product id, so type and platform are not kept.
     */
    public static void saveDeviceInfo(String prodId, String deviceType, String platform) {
        FaqFeedbackManager.getInstance().prodId = prodId;
    }
}
