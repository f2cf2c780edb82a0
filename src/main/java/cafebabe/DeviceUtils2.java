package cafebabe;

import com.huawei.smarthome.cust.CustCommUtil;

/**
 * Region and build checks the main page, the feedback pages and the car screen cards make.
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
     * Whether the car screen's scene cards may be refreshed or removed: the car service serves them
     * outside the global region only (it answers nothing there).
     */
    public static boolean isDeviceReady() {
        return !CustCommUtil.isGlobalRegion();
    }

    /**
     * The feedback page asks for a contact (and checks its form) on the domestic version only.
     */
    public static boolean isContactRequired() {
        return CustCommUtil.isDomesticVersion();
    }

    /**
     * Keeps the product the FAQ page is about as the product of the feedback started next; the
     * feedback form carries only the product id, so type and platform are not kept.
     */
    public static void saveDeviceInfo(String prodId, String deviceType, String platform) {
        FaqFeedbackManager.getInstance().prodId = prodId;
    }
}
