package cafebabe;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;

/**
 * Checks for products whose add flow differs from the common one (special products and routers
 * the phone is already joined to).
 */
public final class SpecialProductChecker {
    private static final String TAG = SpecialProductChecker.class.getSimpleName();

    private SpecialProductChecker() {
    }

    /**
     * Special products show the help-center dialog when their configuration fails.
     *
     * @param productId product id
     * @return true for a special product
     */
    public static boolean isSpecialProduct(String productId) {
        return DeviceCapabilityChecker.isSpecialProductId(productId);
    }

    /**
     * Puts the device type id and name of the product into a FAQ intent.
     *
     * @param intent FAQ intent
     * @param deviceTypeId device type id
     * @param deviceName device name
     */
    public static void addDeviceExtras(Intent intent, String deviceTypeId, String deviceName) {
        if (intent == null) {
            return;
        }
        intent.putExtra("device_type", deviceTypeId);
        intent.putExtra("device_name", deviceName);
    }

    /**
     * A special product found as a router opens the router guide of its product instead of the
     * router dialog.
     *
     * @param activity current activity
     * @param addDeviceInfo found device
     * @return true when the product was handled here
     */
    public static boolean handleSpecialProduct(Activity activity, AddDeviceInfo addDeviceInfo) {
        if (activity == null || addDeviceInfo == null || !isSpecialProduct(addDeviceInfo.getProductId())) {
            return false;
        }
        AppLogger.info(true, TAG, "handleSpecialProduct, productId:", addDeviceInfo.getProductId());
        Intent intent = ActivityLauncher.createRouterIntent("router_guide");
        intent.putExtra("key_device_product_id", addDeviceInfo.getProductId());
        SafeActivityStarter.instance.startActivitySafely(activity, intent);
        return true;
    }

    /**
     * The router is configured over the network the phone is on when the phone is joined to the
     * router's own Wi-Fi.
     *
     * @param context context
     * @param addDeviceInfo found router
     * @return true when the current SSID is the router's
     */
    public static boolean isRouterConfigure(Context context, AddDeviceInfo addDeviceInfo) {
        if (context == null || addDeviceInfo == null || TextUtils.isEmpty(addDeviceInfo.getSsid())) {
            return false;
        }
        return TextUtils.equals(NetworkUtils.getCurrentSsid(context), addDeviceInfo.getSsid());
    }

    public static boolean isConnectRouterConfigured(Context context, AddDeviceInfo addDeviceInfo) {
        return isRouterConfigure(context, addDeviceInfo);
    }
}
