package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.activity.CategoryManageActivity.RoomManageEntity;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoManager;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoManager;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoTable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rooms of a home and the devices in each, read from the local database for the room
 * management pages: one instance for a whole home and one for the devices behind a gateway. Each
 * load replaces the room list and the map from room name to its devices.
 */
public class RoomDataManager {
    public static final RoomDataManager INSTANCE = new RoomDataManager();
    public static final RoomDataManager instance = INSTANCE;
    public static final RoomDataManager DEFAULT = INSTANCE;

    private static final RoomDataManager GATEWAY_INSTANCE = new RoomDataManager();

    /**
     * The devices of each room, by room name, from the last load.
     */
    public final Map<String, List<RoomManageEntity>> roomDeviceMap = new LinkedHashMap<>();

    /**
     * The same map, under the names other pages read.
     */
    public final Map<String, List<RoomManageEntity>> roomsByName = roomDeviceMap;
    public final Map<String, List<RoomManageEntity>> entityMap = roomDeviceMap;

    /**
     * The instance that serves the devices behind a gateway.
     */
    public static RoomDataManager getGatewayInstance() {
        return GATEWAY_INSTANCE;
    }

    public static RoomDataManager getInstance() {
        return GATEWAY_INSTANCE;
    }

    /**
     * Loads the rooms of the home with their devices; returns the rooms.
     */
    public synchronized List<RoomManageEntity> getRooms(String userId, String homeId) {
        roomDeviceMap.clear();
        List<RoomManageEntity> rooms = new ArrayList<>();
        for (RoomInfoTable room : RoomInfoManager.getRooms(userId, homeId)) {
            rooms.add(toRoomEntity(room, homeId));
            List<RoomManageEntity> devices = new ArrayList<>();
            for (DeviceInfoTable device : DeviceInfoManager.get(userId, homeId, room.getRoomId())) {
                devices.add(toDeviceEntity(device, room.getRoomName(), homeId, devices.size()));
            }
            roomDeviceMap.put(room.getRoomName(), devices);
        }
        return rooms;
    }

    /**
     * Loads the rooms that hold devices behind the gateway, with those devices; returns the rooms.
     */
    public synchronized List<RoomManageEntity> getGatewayRooms(String userId, String homeId, String gatewayId) {
        roomDeviceMap.clear();
        List<RoomManageEntity> rooms = new ArrayList<>();
        List<DeviceInfoTable> gatewayDevices = DeviceInfoManager.getHiLinkDevicesByGatewayId(gatewayId, false);
        for (RoomInfoTable room : RoomInfoManager.getRooms(userId, homeId)) {
            List<RoomManageEntity> devices = new ArrayList<>();
            for (DeviceInfoTable device : gatewayDevices) {
                if (device != null && device.getRoomId() == room.getRoomId()
                    && TextUtils.equals(device.getHomeId(), homeId)) {
                    devices.add(toDeviceEntity(device, room.getRoomName(), homeId, devices.size()));
                }
            }
            if (!devices.isEmpty()) {
                rooms.add(toRoomEntity(room, homeId));
                roomDeviceMap.put(room.getRoomName(), devices);
            }
        }
        return rooms;
    }

    public void loadRoomsForHome(String userId, String homeId) {
        getRooms(userId, homeId);
    }

    public void loadRoomsForGateway(String userId, String homeId, String gatewayId) {
        getGatewayRooms(userId, homeId, gatewayId);
    }

    public List<RoomManageEntity> getRoomEntities(String userId, String homeId) {
        return getRooms(userId, homeId);
    }

    /**
     * The ids of the rooms of the home.
     */
    public List<Long> getRoomIds(String userId, String homeId) {
        List<Long> roomIds = new ArrayList<>();
        for (RoomInfoTable room : RoomInfoManager.getRooms(userId, homeId)) {
            roomIds.add(Long.valueOf(room.getRoomId()));
        }
        return roomIds;
    }

    private static RoomManageEntity toRoomEntity(RoomInfoTable room, String homeId) {
        RoomManageEntity entity = new RoomManageEntity();
        entity.mRoomName = room.getRoomName();
        entity.mRoomId = String.valueOf(room.getRoomId());
        entity.mHomeId = homeId;
        return entity;
    }

    private static RoomManageEntity toDeviceEntity(DeviceInfoTable device, String roomName, String homeId, int index) {
        RoomManageEntity entity = new RoomManageEntity();
        entity.mDeviceId = device.getDeviceId();
        entity.mDeviceName = device.getDeviceName();
        entity.mDeviceType = device.getDeviceType();
        entity.mDeviceProdId = device.getProductId();
        entity.mRoomName = roomName;
        entity.mRoomId = String.valueOf(device.getRoomId());
        entity.mHomeId = homeId;
        entity.mIndex = index;
        return entity;
    }
}
