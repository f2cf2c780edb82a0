/*
 * Converts, logs and repairs lists of device entities. Conversion maps each entity to a database
 * row and drops those that fail to convert. Logging prints either an empty marker or a device
 * description. Name filling walks the list in place and gives every non-null device a name through
 * a chain of fallbacks.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.hilink.framework.kit.entity.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.MainHelpEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;
import com.huawei.smarthome.homeservice.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Device list utils
 *
 */
public class DeviceListUtils extends RequestGuard {
    /**
     * Converts device entities to db device tables.
     */
    public static List<DeviceInfoTable> toDeviceInfoTables(String userId, String homeId,
            List<AiLifeDeviceEntity> deviceInfoEntities) {
        List<DeviceInfoTable> tables = new ArrayList<>(10);
        // A null list yields an empty, modifiable list rather than null.
        if (deviceInfoEntities == null) {
            return tables;
        }
        for (AiLifeDeviceEntity entity : deviceInfoEntities) {
            // Entities the converter cannot map come back as null and are left out, so the result
            // may be shorter than the input.
            DeviceInfoTable table = GetDeviceInfoUtils.convertHilinkDeviceEntity2DeviceInfoTable(homeId, entity);
            if (table != null) {
                tables.add(table);
            }
        }
        return tables;
    }

    public static void logDeviceList(String tag, String content, List<AiLifeDeviceEntity> list) {
        // Null and empty lists log the same marker.
        if (list == null || list.isEmpty()) {
            AppLogger.info(true, tag, new Object[] {content, " list.isEmpty"});
            return;
        }
        String deviceContent = AiLifeDeviceApi.describeDevices(list).toString();
        AppLogger.info(true, tag, new Object[] {content, deviceContent});
    }

    /**
     * Fills empty device names from the help data, the device type or a default name.
     */
    public static List<AiLifeDeviceEntity> fillDeviceNames(
            String from, List<AiLifeDeviceEntity> aiLifeDevices) {
        // A null list is returned as is; otherwise the same list object is returned with its
        // entries changed in place.
        if (aiLifeDevices == null) {
            return aiLifeDevices;
        }

        // device name
        for (int i = 0; i < aiLifeDevices.size(); i++) {
            AiLifeDeviceEntity device = aiLifeDevices.get(i);
            if (device == null) {
                continue;
            }
            // get device name from device.
            String name = device.getDeviceName();
            DeviceInfoEntity deviceInfoEntity = device.getDeviceInfo();
            // First fallback: the help data found for the product id supplies a spread device
            // name, which is used only when non-empty.
            if (TextUtils.isEmpty(name) && deviceInfoEntity != null) {
                Logger2.warn(true, from, new Object[] {"device name is null"});
                String productId = deviceInfoEntity.getProductId();
                if (!TextUtils.isEmpty(productId)) {
                    MainHelpEntity mainHelpEntity = BackgroundWorker
                        .getSingleDevice(productId);
                    if (mainHelpEntity != null) {
                        String deviceName = GetDeviceInfoUtils.getDeviceNameSpreading(
                            mainHelpEntity);
                        if (!TextUtils.isEmpty(deviceName)) {
                            DeviceNameHelper.updateName(device, deviceName);
                            name = deviceName;
                        }
                    }
                }
            }

            // Second fallback, reached when the help data gave nothing: the name for the device
            // type, taken even if it is empty.
            if (TextUtils.isEmpty(name) && deviceInfoEntity != null) {
                String deviceName = GetDeviceInfoUtils.getDeviceTypeName(
                    deviceInfoEntity.getDeviceType());
                DeviceNameHelper.updateName(device, deviceName);
                name = deviceName;
            }
            // The last fallback is the localized unknown-device string; for example, a device with
            // no name and no device info skips both earlier steps and gets this name.
            if (TextUtils.isEmpty(name)) {
                name = AppContext2.getAppContext()
                    .getString(R.string.ifttt_unknown_device_name);
            }
            // The name is written back even for devices whose name was present from the start.
            if (!TextUtils.isEmpty(name)) {
                device.setDeviceName(name);
            }
        }
        return aiLifeDevices;
    }
}
