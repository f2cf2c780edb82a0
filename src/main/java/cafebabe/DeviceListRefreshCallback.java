/*
 * Rebuilds the in-memory device list from the local database each time a result arrives, whatever
 * errorCode, message or obj it carries. onResult converts the stored device info to entities and
 * fills in their names. It then filters them against the home record looked up by the stored
 * last_id value and the current home id, and hands the filtered list to the shared
 * DeviceDataManager2 instance through addAllData.
 */
package cafebabe;

import androidx.annotation.Nullable;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 从数据库刷新设备列表的回调
 *
 */
public class DeviceListRefreshCallback implements GrsResultCallback {
    public DeviceListRefreshCallback(DeviceCache cache) {
    }

    @Override
    public void onResult(int errorCode, String message, @Nullable Object obj) {
        DeviceDataManager2 dataManager = DeviceDataManager2.INSTANCE;
        ArrayList<AiLifeDeviceEntity> devices = DeviceEntityConverter.toAiLifeDevices(
            DataBaseApiBase.getDeviceInfo());
        DeviceListUtils.fillDeviceNames("DeviceListRefreshCallback", devices);
        List<AiLifeDeviceEntity> filteredDevices = DeviceCapabilityChecker.filterDevicesByHome(
            HomeDataBaseApi.getHomeInfo(DataBaseApi.getInternalStorage("last_id"),
                DataBaseApi.getCurrentHomeId()), devices, true);
        dataManager.addAllData(true, filteredDevices);
    }
}
