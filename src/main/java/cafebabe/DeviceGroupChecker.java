package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

/**
 * Finds devices of the current home by id and tells device groups (several devices controlled as
 * one, node type "GROUP") from single devices.
 */
public class DeviceGroupChecker {
    private static final String GROUP_NODE_TYPE = "GROUP";

    /**
     * The device of the current home with this id, or null.
     */
    public static AiLifeDeviceEntity getDeviceEntity(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return null;
        }
        return DeviceInfoUtils.getLocalHiLinkDevice(deviceId);
    }

    public static AiLifeDeviceEntity getEntityById(String deviceId) {
        return getDeviceEntity(deviceId);
    }

    public static AiLifeDeviceEntity getDeviceById(String deviceId) {
        return getDeviceEntity(deviceId);
    }

    public static AiLifeDeviceEntity getDevice(String deviceId) {
        return getDeviceEntity(deviceId);
    }

    public static boolean isDeviceGroup(HiLinkDeviceEntity device) {
        return device != null && TextUtils.equals(GROUP_NODE_TYPE, device.getNodeType());
    }

    /**
     * The device stored in the table row, or null when the row holds none.
     */
    public static AiLifeDeviceEntity getHiLinkDeviceEntity(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null || TextUtils.isEmpty(deviceInfoTable.getDeviceInfo())) {
            return null;
        }
        return JsonUtil3.parseObject(deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class);
    }

    public static boolean isDeviceGroup(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null || TextUtils.isEmpty(deviceInfoTable.getDeviceInfo())) {
            return false;
        }
        return isDeviceGroup(JsonUtil3.parseObject(deviceInfoTable.getDeviceInfo(), AiLifeDeviceEntity.class));
    }

    public static boolean isGroupDevice(HiLinkDeviceEntity device) {
        return isDeviceGroup(device);
    }

    /**
     * Whether a device has child devices attached (a hub or gateway).
     */
    public static boolean hasChildDevices(HiLinkDeviceEntity device) {
        return device != null && device.getChildrenDeviceIds() != null && !device.getChildrenDeviceIds().isEmpty();
    }

    /**
     * Whether a device is attached to a gateway other than itself.
     */
    public static boolean isChildDevice(HiLinkDeviceEntity device) {
        return device != null && !TextUtils.isEmpty(device.getGatewayId())
            && !TextUtils.equals(device.getGatewayId(), device.getDeviceId());
    }

    public static boolean isMemberDevice(String deviceId) {
        return isChildDevice(getDeviceEntity(deviceId));
    }
}
