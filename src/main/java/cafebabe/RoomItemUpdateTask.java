package cafebabe;

import android.text.TextUtils;

import com.huawei.app.devicecontrol.activity.devices.DeviceSettingActivity;
import com.huawei.app.devicecontrol.view.SettingItemView;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;

/**
 * Reads the hub device's room from the database off the main thread, then shows it on the settings
 * page's room item ("Default" or no room shows the localized default room name).
 */
public class RoomItemUpdateTask implements Runnable {
    public final DeviceSettingActivity activity;

    public final SettingItemView roomItem;

    public RoomItemUpdateTask(DeviceSettingActivity activity, SettingItemView roomItem) {
        this.activity = activity;
        this.roomItem = roomItem;
    }

    @Override
    public void run() {
        if (activity.deviceEntity == null || TextUtils.isEmpty(activity.deviceEntity.getDeviceId())) {
            return;
        }
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(activity.deviceEntity.getDeviceId());
        if (deviceInfoTable == null) {
            return;
        }
        String roomName = deviceInfoTable.getRoomName();
        if (TextUtils.isEmpty(roomName) || TextUtils.equals(roomName, "Default")) {
            roomName = RoomUtil.getDefaultRoomName();
        }
        final String shownName = roomName;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                roomItem.setItemValue(shownName);
            }
        });
    }
}
