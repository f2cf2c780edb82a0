/*
 * Forwards the settings page's shortcut requests for a device opened from a desktop shortcut.
 * Create and remove go to ShortCutCreateManager, and a rename goes to ShortCutExecActivity.
 */
package cafebabe;

import android.content.Context;

import com.huawei.smarthome.homepage.shortcut.ShortCutCreateManager;
import com.huawei.smarthome.homepage.shortcut.ShortCutExecActivity;

/**
 * The settings page's shortcut hook while a device was opened from a desktop shortcut.
 */
public final class ShortCutSettingHelper implements DeviceShortcutHelper {
    /**
     * This is the page the hooks belong to, and only the rename uses it.
     */
    public final ShortCutExecActivity activity;

    public ShortCutSettingHelper(ShortCutExecActivity activity) {
        this.activity = activity;
    }

    @Override
    public void createShortcut(Context context, String productId, String deviceId, String type, String deviceName) {
        AppLogger.warn(true, ShortCutExecActivity.TAG, "addDeviceShortcuts");
        // The manager takes the device name before the product and device ids, which is not this
        // method's parameter order.
        ShortCutCreateManager.addDeviceShortcut(context, deviceName, productId, deviceId, type);
    }

    @Override
    public void updateShortcutName(Context context, String deviceName, String type, String deviceId) {
        ShortCutExecActivity.updateShortcuts(activity, context, deviceName, type, deviceId);
    }

    @Override
    public void removeShortcut(Context context, String deviceName, String deviceId) {
        AppLogger.warn(true, ShortCutExecActivity.TAG, "disableShortcuts");
        // The device id comes before the name here, the reverse of this method's parameters.
        ShortCutCreateManager.disableShortCut(context, deviceId, deviceName);
    }
}
