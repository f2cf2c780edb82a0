package cafebabe;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;

/**
 * Stores the accessory's device row again after its versions were read from the device (the row
 * already carries the new device info).
 */
public class UpdateDeviceInfoTask implements Runnable {
    public final DeviceInfoTable deviceInfoTable;

    public final DeviceInfoEntity deviceInfo;

    public UpdateDeviceInfoTask(DeviceInfoTable deviceInfoTable, DeviceInfoEntity deviceInfo) {
        this.deviceInfoTable = deviceInfoTable;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void run() {
        DataBaseApi.updateDeviceInfo(deviceInfoTable);
        AppLogger.logInfo(true, "sg3", new Object[] {"device info updated, firmware ",
            deviceInfo == null ? "" : deviceInfo.getFirmwareVersion()});
    }
}
