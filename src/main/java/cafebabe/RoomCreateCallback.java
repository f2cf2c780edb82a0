package cafebabe;

import com.huawei.app.devicecontrol.activity.devices.DeviceH5CommonActivity;
import com.huawei.smarthome.common.lib.utils.ToastUtil;
import com.huawei.smarthome.deviceadd.ui.R;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

/**
 * Answer of creating the room a device is to move into, for the add-device settings page or a
 * device's H5 page: once the room exists (its id is found by name), the device moves into it;
 * otherwise the add-device page shows the move-failed tip and the H5 page's callback gets the
 * error code.
 */
public class RoomCreateCallback implements BaseResultCallback {
    private static final String TAG = "RoomCreateCallback";

    public final AddDeviceInfoSettingActivity addActivity;
    public final DeviceH5CommonActivity h5Activity;
    public final String resultCallback;
    public final String roomName;

    public RoomCreateCallback(AddDeviceInfoSettingActivity activity, String roomName) {
        this.addActivity = activity;
        this.h5Activity = null;
        this.resultCallback = null;
        this.roomName = roomName;
    }

    public RoomCreateCallback(DeviceH5CommonActivity activity, String resultCallback, String roomName) {
        this.addActivity = null;
        this.h5Activity = activity;
        this.resultCallback = resultCallback;
        this.roomName = roomName;
    }

    @Override
    public void onResult(int errorCode, String msg, Object data) {
        long roomId = errorCode == 0 ? RoomUtil.getRoomIdByName(roomName) : -1L;
        AppLogger.info(true, TAG, "create room result = ", errorCode, " roomId found = ", roomId != -1L);
        if (addActivity != null) {
            addActivity.runOnUiThread(() -> {
                if (roomId != -1L) {
                    addActivity.modifyDeviceLocation(roomId);
                    return;
                }
                if (addActivity.loadDialog != null && addActivity.loadDialog.isShowing()) {
                    addActivity.loadDialog.dismiss();
                }
                ToastUtil.showToast(addActivity.context, R.string.hw_common_device_modify_location_fail_tip, 0);
            });
        } else if (h5Activity != null) {
            if (roomId != -1L) {
                h5Activity.modifyDeviceRoom(roomName, roomId, resultCallback);
            } else if (h5Activity.mWebViewManager != null) {
                h5Activity.mWebViewManager.notifyFailure(errorCode == 0 ? -1 : errorCode, resultCallback);
            }
        }
    }
}
