package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.deviceadd.ui.activity.AddDeviceInfoSettingActivity;

/**
 * Renames an interconnect device kept only as a local card (its registration failed): the new name
 * goes into the card row and the device info it holds, and the row is saved.
 */
public class InterconnectNameCallback implements Runnable {
    private final DeviceInfoTable deviceInfoTable;

    private final String name;

    public InterconnectNameCallback(AddDeviceInfoSettingActivity activity, DeviceInfoTable deviceInfoTable,
        String name) {
        this.deviceInfoTable = deviceInfoTable;
        this.name = name;
    }

    @Override
    public void run() {
        if (deviceInfoTable == null || TextUtils.isEmpty(name)) {
            AppLogger.warn(true, AddDeviceInfoSettingActivity.TAG, "rename local card: nothing to rename");
            return;
        }
        deviceInfoTable.setDeviceName(name);
        AiLifeDeviceEntity entity = JsonUtil3.parseObject(deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
        if (entity != null) {
            entity.setDeviceName(name);
            deviceInfoTable.setDeviceInfo(JsonUtil3.toJson(entity));
        }
        DataBaseApi.updateDeviceInfo(deviceInfoTable);
    }
}
