package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.homeservice.manager.router.HomeMbbDeviceControlManager;

/**
 * Entry points of the MBB (device type "061") flows into the router plugin: the local manager of
 * a locally managed product, and the guide that asks the user to join the device's Wi-Fi first.
 */
public class MbbDeviceHelper {
    private static final String TAG = "MbbDeviceHelper";

    /**
     * Opens the router plugin's login page in local-manager mode for this product.
     */
    public static void startLocalManager(Activity activity, String productId, String ssid) {
        if (activity == null || TextUtils.isEmpty(productId)) {
            AppLogger.warn(true, TAG, "startLocalManager activity or productId is null");
            return;
        }
        AppLogger.info(true, TAG, "startLocalManager productId: ", productId);
        Intent intent = ActivityLauncher.createRouterIntent("public_login");
        intent.putExtra("proId", productId);
        intent.putExtra("ssid", ssid);
        intent.putExtra("isMoveToMain", HomeMbbDeviceControlManager.isMoveToHilinkMainActivityAfterHomeMbbLogin());
        intent.putExtra("isEnableLocalManager", true);
        ActivityLauncher.startNewTask(activity, intent);
    }

    public static void startLocalManage(String productId, Activity activity) {
        startLocalManager(activity, productId, null);
    }

    public static void startDeviceConfigure(String productId, Activity activity) {
        startLocalManager(activity, productId, null);
    }

    public static void startMbbByProductId(Activity activity, String productId, String ssid) {
        startLocalManager(activity, productId, ssid);
    }

    /**
     * Opens the router plugin's guide, which leads the user onto the device's Wi-Fi and then into
     * the configuration.
     */
    public static void showConfigGuide(Activity activity, AddDeviceInfo deviceInfo, String ssid) {
        if (activity == null || deviceInfo == null) {
            AppLogger.warn(true, TAG, "showConfigGuide activity or deviceInfo is null");
            return;
        }
        AppLogger.info(true, TAG, "showConfigGuide ssid: ", SecurityHelper.fuzzyData(ssid));
        Intent intent = ActivityLauncher.createRouterIntent("router_guide");
        intent.putExtra("is_from_hilinkguideaddmanager", true);
        intent.putExtra("key_device_product_id", deviceInfo.getProductId());
        intent.putExtra("ssid", ssid);
        ActivityLauncher.startNewTask(activity, intent);
    }

    public static void startMbbByDeviceInfo(Activity activity, AddDeviceInfo deviceInfo, String ssid) {
        showConfigGuide(activity, deviceInfo, ssid);
    }

    /**
     * Configures the MBB device at once when the phone is on its Wi-Fi, otherwise shows the guide.
     */
    public static void connectMbbDevice(Activity activity, AddDeviceInfo deviceInfo, String ssid) {
        if (!TextUtils.isEmpty(ssid) && WifiHelper.isSsidInUse(ssid)) {
            MbbDeviceConfigHelper.getInstance().startMbbDeviceConfigure(activity, true);
        } else {
            showConfigGuide(activity, deviceInfo, ssid);
        }
    }

    /**
     * Switching to the device's Wi-Fi failed: the guide takes over so the user can join it by hand.
     */
    public static void handleConnectFailed(Activity activity, String ssid) {
        if (activity == null) {
            AppLogger.warn(true, TAG, "handleConnectFailed activity is null");
            return;
        }
        AppLogger.info(true, TAG, "handleConnectFailed ssid: ", SecurityHelper.fuzzyData(ssid));
        Intent intent = ActivityLauncher.createRouterIntent("router_guide");
        intent.putExtra("is_from_hilinkguideaddmanager", true);
        intent.putExtra("ssid", ssid);
        ActivityLauncher.startNewTask(activity, intent);
    }
}
