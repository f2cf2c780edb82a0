package cafebabe;

import com.huawei.smarthome.homeservice.model.ItemDataInfo;

import java.util.ArrayList;

/**
 * Applies a device's reported switch or online state to the matching entry of a device group
 * list, as the group pages' own observers do; the index of the entry changed is returned (-1 for
 * none).
 */
public final class DeviceGroupStatusHelper {
    private DeviceGroupStatusHelper() {
    }

    public static int updateOnOffStatus(ItemDataInfo itemDataInfo, ArrayList<ItemDataInfo> itemDataInfos) {
        return DeviceGroupHelper.updateDeviceSwitchState(itemDataInfo, itemDataInfos);
    }

    public static int updateOnlineStatus(ItemDataInfo itemDataInfo, ArrayList<ItemDataInfo> itemDataInfos) {
        return DeviceGroupHelper.updateDeviceStatus(itemDataInfo, itemDataInfos);
    }
}
