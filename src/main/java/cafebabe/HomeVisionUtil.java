package cafebabe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huawei.hilink.framework.kit.entity.deviceadd.AddDeviceInfo;
import com.huawei.smarthome.deviceadd.ui.activity.HomeVisionAdderActivity;

/**
 * The add flow of a found home vision device (it is bound on its own page, HomeVisionAdderActivity,
 * not through the network configuration of other devices), with the add-device report each entry
 * path makes.
 */
public class HomeVisionUtil {
    private static final String TAG = "HomeVisionUtil";

    private HomeVisionUtil() {
    }

    /**
     * Opens the home vision bind page for an automatically found device.
     */
    public static void startConfigNetwork(Activity activity, Bundle extras, AddDeviceInfo info) {
        startBind(activity, extras, info);
    }

    /**
     * Opens the home vision bind page with the device's serial number, product and sub-product
     * (the model its icon is looked up by); extras, when given, go along.
     */
    public static void startBind(Activity activity, Bundle extras, AddDeviceInfo info) {
        if (activity == null || info == null) {
            AppLogger.warn(true, TAG, "startBind param is null");
            return;
        }
        Intent intent = new Intent(activity, HomeVisionAdderActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("deviceSn", info.getDeviceSn());
        intent.putExtra("productId", info.getProductId());
        intent.putExtra("deviceModel", info.getSubProductId());
        activity.startActivity(intent);
    }
}
