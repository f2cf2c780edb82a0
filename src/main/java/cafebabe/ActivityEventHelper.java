package cafebabe;

import com.huawei.smarthome.deviceadd.ui.activity.HandDeviceAddActivity;

/**
 * Page events of the manual device add page that depend on the kind of device being added. A
 * device without a router has no home Wi-Fi password to check: its failed configuration leaves
 * the page the way the page's "no router" failure dialog does.
 */
public class ActivityEventHelper {
    public final HandDeviceAddActivity activity;

    public ActivityEventHelper(HandDeviceAddActivity activity) {
        this.activity = activity;
    }

    public void handleNoRouterDevice(String productId) {
        AppLogger.info(true, HandDeviceAddActivity.TAG, new Object[] {"handleNoRouterDevice ", productId});
        HandDeviceAddActivity.handleBackNavigation(activity);
    }
}
