/*
 * Builds a router intent for the "router_guide" page and sets the is_from_hilinkguideaddmanager
 * flag. When the manager has device info, it adds that device's product id, then starts the page
 * through SafeActivityStarter.
 */
package cafebabe;

import android.app.Activity;
import android.content.Intent;

import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;

/**
 * Starts the router plugin's guide for an outdoor CPE that is not configured yet.
 */
public class OutdoorCpeGuideHelper {
    private static final String TAG = "OutdoorCpeGuideHelper";

    public static void startGuide(Activity activity) {
        if (activity == null) {
            AppLogger.warn(true, TAG, "startGuide activity is null");
            return;
        }
        Intent intent = ActivityLauncher.createRouterIntent("router_guide");
        intent.putExtra("is_from_hilinkguideaddmanager", true);
        DeviceInfoTable deviceInfo = OutdoorCpeControlManager.getDeviceInfo();
        // Without stored device info the guide still starts, only without the product id extra.
        if (deviceInfo != null) {
            intent.putExtra("key_device_product_id", deviceInfo.getProductId());
        }
        SafeActivityStarter.instance.startActivitySafely(activity, intent);
    }
}
