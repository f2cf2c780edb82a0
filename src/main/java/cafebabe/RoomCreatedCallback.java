package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.room.RoomCloudEntity;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

/**
 * Runs on the UI thread once the room the user picked has been created in the cloud: the device is
 * then moved into it, as selectRoom does for a room that already existed.
 */
public class RoomCreatedCallback implements Runnable {
    public final AddDeviceInfoSettingActivity activity;
    public final String roomName;
    public final RoomCloudEntity room;

    public RoomCreatedCallback(AddDeviceInfoSettingActivity activity, String roomName, RoomCloudEntity room) {
        this.activity = activity;
        this.roomName = roomName;
        this.room = room;
    }

    @Override
    public void run() {
        Long roomId = RoomUtil.getRoomId(room);
        AppLogger.info(true, "AddDeviceInfoSettingActivity", "room created, move device");
        activity.modifyDeviceLocation(roomId == null ? -1L : roomId);
    }
}
