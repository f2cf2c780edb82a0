package cafebabe;

import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

/**
 * OK of the add-device page's new room dialog: a valid new name (see checkRoomName) is created
 * as a room and the device moves into it.
 */
public class RoomDialogCallback implements OnTextResultListener {
    public final AddDeviceInfoSettingActivity activity;

    public RoomDialogCallback(AddDeviceInfoSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String text) {
        String roomName = text == null ? "" : text.trim();
        if (AddDeviceInfoSettingActivity.checkRoomName(activity, roomName)) {
            AddDeviceInfoSettingActivity.selectRoom(activity, roomName);
        }
    }
}
