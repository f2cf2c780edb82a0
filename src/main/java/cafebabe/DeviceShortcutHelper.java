package cafebabe;

import android.content.Context;

/**
 * Creates, renames and removes the desktop shortcut of a device (set up by ShortcutInitializer).
 */
public interface DeviceShortcutHelper {
    void createShortcut(Context context, String productId, String deviceId, String type, String deviceName);

    void updateShortcutName(Context context, String deviceName, String type, String deviceId);

    void removeShortcut(Context context, String deviceName, String deviceId);
}
