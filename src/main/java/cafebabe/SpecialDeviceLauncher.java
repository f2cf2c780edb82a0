package cafebabe;

import android.content.Intent;

import com.huawei.hilink.framework.kit.entity.MainHelpEntity;

/**
 * Manual-add entry of the special products (see {@link SpecialProductChecker}): they skip the
 * common guide and open the router plugin's guide of their product, as a special product found by
 * a scan does.
 */
public final class SpecialDeviceLauncher {
    private static final String TAG = "SpecialDeviceLauncher";

    private SpecialDeviceLauncher() {
    }

    public static boolean isSpecialDevice(MainHelpEntity helpEntity) {
        return helpEntity != null && DeviceCapabilityChecker.isSpecialProductId(helpEntity.getDeviceId());
    }

    public static void startSpecialDevice(MainHelpEntity helpEntity) {
        if (helpEntity == null) {
            return;
        }
        AppLogger.info(true, TAG, "startSpecialDevice, productId:", helpEntity.getDeviceId());
        Intent intent = ActivityLauncher.createRouterIntent("router_guide");
        intent.putExtra("key_device_product_id", helpEntity.getDeviceId());
        // Started from the application context, so it needs its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SafeActivityStarter.instance.startActivitySafely(AppContextHelper.getAppContext(), intent);
    }
}
