/*
 * Runnable that, when run, asks DeviceInfoManager to delete redundant device records; the
 * constructor argument is not kept.
 */
package cafebabe;

import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;

/**
 * 清除冗余设备的任务
 */
public class RedundantDeviceCleaner implements Runnable {
    public RedundantDeviceCleaner(DeviceDataManager2 helper) {}

    @Override
    public void run() {
        DeviceInfoManager.deleteRedundancyDevice();
    }
}
