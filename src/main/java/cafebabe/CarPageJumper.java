/*
 * Opens the car app's smart-home profile page for one device from the main activity, passing
 * whether the device was deleted and which entry point (system UI, shortcut, minus screen) the
 * user came from.
 */
package cafebabe;

import android.app.Activity;
import android.content.Intent;

public class CarPageJumper {
    /**
     * Id of the last device sent with deleteFlag true; it stays an empty string until such a jump,
     * and nothing here clears it.
     */
    public static String lastDeletedDeviceId = "";

    public static void jumpToCarPage(String deviceId, boolean isDeleted) {
        Activity mainActivity = AppContextHelper.mainActivity;
        if (mainActivity == null) {
            AppLogger.warn(true, "j84", "jumpToCarPage mainActivity is null");
        } else if (ProfileDeviceManager.isSupportJumpDevice(mainActivity, "com.huawei.hicar", "hicar_support_intelligent_life")) {
            AppLogger.info(true, "j84", "jumpToCarPage is delete device : ", Boolean.valueOf(isDeleted));
            Intent intent = new Intent("com.huawei.hicar.smarthome.profile");
            intent.setPackage("com.huawei.hicar");
            intent.putExtra("deviceId", deviceId);
            if (isDeleted) {
                lastDeletedDeviceId = deviceId;
                intent.putExtra("deleteFlag", true);
            } else {
                intent.putExtra("deleteFlag", false);
            }
            intent.addFlags(536870912);
            intent.putExtra("fromSystemUi", ConnectionState.getInstance().isFromSystemUi);
            intent.putExtra("fromShortcut", ConnectionState.getInstance().fromShortcut);
            intent.putExtra("fromMinus", ConnectionState.getInstance().fromMinusScreen);
            // The page's result returns to the main activity's onActivityResult with request code
            // 1000.
            mainActivity.startActivityForResult(intent, 1000);
        }
    }
}
