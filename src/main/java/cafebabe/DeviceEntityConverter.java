package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.sdk.GetDeviceInfoUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Converts between the local device table rows and the device entities, and fills the parts of an
 * entity (name, room) that the cloud data may leave empty.
 */
public class DeviceEntityConverter {
    private static final String TAG = "DeviceEntityConverter";

    /**
     * Default device names by product id; they depend on the app language.
     */
    private static final Map<String, String> DEFAULT_NAMES = new ConcurrentHashMap<>();

    private DeviceEntityConverter() {
    }

    /**
     * Parses the entity stored in a table row, with the row's room name filled in.
     *
     * @param deviceInfoTable table row
     * @return the entity, or null when the row holds none
     */
    public static AiLifeDeviceEntity convert(DeviceInfoTable deviceInfoTable) {
        AiLifeDeviceEntity entity = GetDeviceInfoUtils.convertDeviceInfoTable2HilinkDeviceEntity(deviceInfoTable);
        if (entity != null && TextUtils.isEmpty(entity.getRoomName())) {
            entity.setRoomName(getRoomName(deviceInfoTable));
        }
        return entity;
    }

    public static AiLifeDeviceEntity toEntity(DeviceInfoTable deviceInfoTable) {
        return convert(deviceInfoTable);
    }

    public static AiLifeDeviceEntity toHiLinkEntity(DeviceInfoTable deviceInfoTable) {
        return convert(deviceInfoTable);
    }

    public static AiLifeDeviceEntity toAiLifeDeviceEntity(DeviceInfoTable deviceInfoTable) {
        return convert(deviceInfoTable);
    }

    /**
     * Converts table rows; rows without an entity are left out.
     *
     * @param deviceInfoTables table rows
     * @return the entities, never null
     */
    public static ArrayList<AiLifeDeviceEntity> toEntityList(List<DeviceInfoTable> deviceInfoTables) {
        ArrayList<AiLifeDeviceEntity> entities = new ArrayList<>(10);
        if (deviceInfoTables == null) {
            return entities;
        }
        for (DeviceInfoTable deviceInfoTable : deviceInfoTables) {
            AiLifeDeviceEntity entity = convert(deviceInfoTable);
            if (entity != null) {
                entities.add(entity);
            }
        }
        return entities;
    }

    public static ArrayList<AiLifeDeviceEntity> toAiLifeDevices(List<DeviceInfoTable> deviceInfoTables) {
        return toEntityList(deviceInfoTables);
    }

    /**
     * Builds the table row of an entity for the given user and home.
     *
     * @param lastId          user id
     * @param homeId          home id, or null to keep the home the device is stored under
     * @param deviceEntity    device entity
     * @param isChangePrimary whether the device comes to this user through a family share
     * @return the row, or null for a null entity
     */
    public static DeviceInfoTable toDeviceInfoTable(String lastId, String homeId, AiLifeDeviceEntity deviceEntity,
            boolean isChangePrimary) {
        DeviceInfoTable table = GetDeviceInfoUtils.convertHilinkDeviceEntity2DeviceInfoTable(homeId, deviceEntity);
        if (table != null) {
            table.setUserId(lastId);
            table.setIsShared(isChangePrimary ? 1 : 0);
            // the gateway a device is reached through, as the cloud device list task keeps it
            table.setGatewayId(deviceEntity.getGatewayId());
        }
        return table;
    }

    public static DeviceInfoTable toDeviceInfoTable(String homeId, AiLifeDeviceEntity deviceEntity) {
        return GetDeviceInfoUtils.convertHilinkDeviceEntity2DeviceInfoTable(homeId, deviceEntity);
    }

    /**
     * Fills an empty device name with the product's default name and an empty room name with the
     * room stored for the device.
     *
     * @param deviceEntity device entity, changed in place
     */
    public static void convert(AiLifeDeviceEntity deviceEntity) {
        if (deviceEntity == null) {
            return;
        }
        if (TextUtils.isEmpty(deviceEntity.getDeviceName())) {
            deviceEntity.setDeviceName(getDefaultName(deviceEntity.getProdId()));
        }
        if (TextUtils.isEmpty(deviceEntity.getRoomName()) && !TextUtils.isEmpty(deviceEntity.getDeviceId())) {
            DeviceInfoTable table = DataBaseApiBase.getSingleDevice(deviceEntity.getDeviceId());
            if (table != null) {
                deviceEntity.setRoomName(getRoomName(table));
            }
        }
    }

    private static String getDefaultName(String prodId) {
        if (TextUtils.isEmpty(prodId)) {
            return "";
        }
        return DEFAULT_NAMES.computeIfAbsent(prodId, GetDeviceInfoUtils::getDefaultDeviceName);
    }

    /**
     * Drops the cached default names, e.g. after the app language changed.
     */
    public static void resetCache() {
        DEFAULT_NAMES.clear();
    }

    /**
     * The room a row is shown in: the locally set room name first, then the cloud one.
     *
     * @param deviceInfoTable table row
     * @return the room name, or "" for a null row
     */
    public static String getRoomName(DeviceInfoTable deviceInfoTable) {
        if (deviceInfoTable == null) {
            return "";
        }
        String localRoomName = deviceInfoTable.getLocalRoomName();
        return TextUtils.isEmpty(localRoomName) ? deviceInfoTable.getRoomName() : localRoomName;
    }

    /**
     * Whether a device name begins with the spreading (marketing) name of its product.
     *
     * @param prodId        product id
     * @param spreadingName spreading name of the product
     * @param deviceName    device name
     * @return true when the name starts with the spreading name
     */
    public static boolean matchSpreadingName(String prodId, String spreadingName, String deviceName) {
        return !TextUtils.isEmpty(prodId) && !TextUtils.isEmpty(spreadingName) && deviceName != null
            && deviceName.startsWith(spreadingName);
    }

    /**
     * The message for an error code of the device calls.
     *
     * @param errorCode error code
     * @return its message
     */
    public static String getErrorMessage(int errorCode) {
        switch (errorCode) {
            case 0:
                return "success";
            case -2:
                return "Timeout";
            case -3:
                return "Channel Error";
            default:
                return "Error";
        }
    }

    /**
     * The stored devices that belong to the home (with the home's merged-home rules applied).
     */
    public static List<AiLifeDeviceEntity> getFilteredLocalDevices(String homeId) {
        ArrayList<AiLifeDeviceEntity> devices = toEntityList(DataBaseApiBase.getDeviceInfo());
        return DeviceCapabilityChecker.filterDevicesByHome(
            HomeDataBaseApi.getHomeInfo(DataBaseApi.getInternalStorage("last_id"), homeId), devices, true);
    }
}
