/*
 * Runnable that applies a device data change to the stored device record. It loads the device's
 * table row by id, parses its JSON into an AiLifeDeviceEntity, merges the change into that entity
 * and queues a DeviceModifyTask on TaskExecutor with the merged result. A missing row or
 * unparseable JSON ends the run with a warning and nothing is written.
 */
package cafebabe;

import com.huawei.hilink.framework.kit.entity.DeviceDataChangeEntity;
import com.huawei.hilink.framework.kit.utils.JsonUtil;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * 设备数据变化同步任务
 *
 */
public class DeviceDataSyncTask implements Runnable {
    public final DeviceDataManager2 host;

    public final DeviceDataChangeEntity changeEntity;

    public DeviceDataSyncTask(DeviceDataManager2 deviceDataManager, DeviceDataChangeEntity deviceDataChangeEntity) {
        this.host = deviceDataManager;
        this.changeEntity = deviceDataChangeEntity;
    }

    @Override
    public void run() {
        DeviceInfoTable deviceInfoTable = DataBaseApiBase.getSingleDevice(changeEntity.getDeviceId());
        if (deviceInfoTable == null) {
            Logger2.warn(true, "cafebabe.l74", new Object[]{"device is null"});
            return;
        }
        AiLifeDeviceEntity deviceEntity = JsonUtil.parseObject(deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
        if (deviceEntity == null) {
            Logger2.warn(true, "cafebabe.l74", new Object[]{"entity is null"});
            return;
        }
        // The merge changes only this copy parsed from the row; the stored record changes only
        // when the queued modify task runs.
        DeviceHelper.mergeDeviceChange(deviceEntity, changeEntity);
        TaskExecutor.execute(new DeviceModifyTask(host, deviceEntity));
    }
}
