package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;

/**
 * Writes a device whose data changed back to the local device table, off the caller's thread.
 */
public class DeviceModifyTask implements Runnable {
    public final DeviceDataManager2 host;

    public final AiLifeDeviceEntity deviceEntity;

    public DeviceModifyTask(DeviceDataManager2 host, AiLifeDeviceEntity deviceEntity) {
        this.host = host;
        this.deviceEntity = deviceEntity;
    }

    @Override
    public void run() {
        // A null home id makes the conversion take the home of the stored device row.
        DataBaseApiBase.updateSingleDevice(GetDeviceInfoUtils.convertHilinkDeviceEntity2DeviceInfoTable(null, deviceEntity));
    }
}
