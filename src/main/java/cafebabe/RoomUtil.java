/*
 * Static helpers that convert rooms between local database rows (RoomInfoTable), the cloud model
 * (RoomCloudEntity) and request objects (RoomInfo, RoomInfoEntity), and that look rooms up by name
 * or id. Each row stores its cloud entity as JSON in roomInfo: toRoomTable writes it with fastjson
 * and toRoomCloudEntities parses it back. Rooms come either from the home's initial rooms
 * (getAllInitRoom) or from user rooms (getUserAllRoom), and several lookups try one kind and then
 * the other. getRoomNamesOfHome, getRoomIdByName and fixDefaultRoomName map the literal name
 * "Default" to the localized default room name.
 */
package cafebabe;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.DataBaseApiBase;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.room.RoomCloudEntity;
import com.huawei.smarthome.common.entity.entity.model.room.RoomInfo;
import com.huawei.smarthome.common.entity.entity.model.room.RoomInfoEntity;
import com.huawei.smarthome.homeservice.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 房间工具类
 */
public class RoomUtil {
    public static List<RoomCloudEntity> toRoomCloudEntities(List<RoomInfoTable> roomTables) {
        if (roomTables == null || roomTables.isEmpty()) {
            return ListUtils.emptyList();
        }

        List<RoomCloudEntity> result = new ArrayList<>(roomTables.size());
        // Null rows, rows without JSON and JSON that does not parse are skipped. Each parsed
        // entity takes its homeId from the row, not from the JSON.
        for (RoomInfoTable roomTable : roomTables) {
            RoomCloudEntity roomCloudEntity = null;
            if (roomTable != null) {
                String json = roomTable.getRoomInfo();
                if (json != null) {
                    roomCloudEntity = JsonUtils.parseObject(json, RoomCloudEntity.class);
                    if (roomCloudEntity != null) {
                        roomCloudEntity.setHomeId(roomTable.getHomeId());
                    }
                }
            }

            if (roomCloudEntity == null) {
                continue;
            }

            result.add(roomCloudEntity);
        }
        return result;
    }

    /**
     * 获取房间的展示名称
     *
     * @param room 房间对象
     * @return 房间的展示名称
     */
    public static String getRoomDisplayName(RoomCloudEntity room) {
        if (room == null) {
            return null;
        }

        // An empty name falls back to responseRoomName, so either field can supply the shown name.
        String roomName = room.getName();
        if (TextUtils.isEmpty(roomName)) {
            roomName = room.getResponseRoomName();
        }
        return roomName;
    }

    /**
     * 获取roomId对应的roomName的map
     *
     * @return 返回roomId对应的roomName的map
     */
    public static HashMap<Long, String> getRoomIdNameMap() {
        HashMap<Long, String> roomIdNameMap = new HashMap<>(1);
        List<RoomInfoTable> roomTables = DataBaseApiBase.getRoomInfo();
        if (StringUtils2.isListEmpty(roomTables)) {
            return roomIdNameMap;
        }

        // Rows from every home are read; a later row with the same room id overwrites an earlier
        // one.
        for (RoomInfoTable roomTable : roomTables) {
            if (roomTable == null) {
                continue;
            }
            roomIdNameMap.put(roomTable.getRoomId(), roomTable.getRoomName());
        }
        return roomIdNameMap;
    }

    /**
     * 创建房间信息
     *
     * @param homeId   homeId
     * @param roomName 房间名
     * @return RoomInfo 房间信息
     */
    public static RoomInfo createRoomInfo(String homeId, String roomName) {
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setName(roomName);
        roomInfo.setDescription("default");
        // Only the home's initial rooms supply the initializeKey here; user rooms are not
        // consulted, unlike in createRoomInfoEntity.
        RoomInfoTable roomInfoTable = findInitRoomByName(homeId, roomName);
        if (roomInfoTable != null) {
            roomInfo.setInitializeKey(roomInfoTable.getInitializeKey());
        }
        return roomInfo;
    }

    /**
     * 获取家庭内房间名列表，包含默认房间，自定义房间，用户自定义房间
     *
     * @param homeId 家庭Id
     * @return 家庭内房间名列表，包含默认房间，自定义房间，用户自定义房间。
     */
    public static List<String> getRoomNamesOfHome(String homeId) {
        // 默认房间名
        List<RoomInfoTable> defaultRoomNames = DataBaseApiBase.getAllInitRoom(homeId);
        List<String> roomNameList = new ArrayList<>(16);

        // Initial room names come first, and user room names are appended only if not already
        // present.
        for (RoomInfoTable dbRoom : defaultRoomNames) {
            if (dbRoom == null) {
                continue;
            }
            roomNameList.add(dbRoom.getRoomName());
        }

        // 用户自定义房间名
        List<RoomInfoTable> userRooms = DataBaseApiBase.getUserAllRoom(homeId);
        for (RoomInfoTable roomInfoTable : userRooms) {
            if (roomInfoTable != null && !roomNameList.contains(roomInfoTable.getRoomName())) {
                roomNameList.add(roomInfoTable.getRoomName());
            }
        }

        String localRoomName = getDefaultRoomName();
        // Only the first "Default" entry is replaced by the localized default name.
        if (roomNameList.contains("Default")) {
            roomNameList.remove("Default");
            roomNameList.add(localRoomName);
        }

        // The HashSet removes duplicates, such as a user room already named like the localized
        // default, but the returned order is then the set's iteration order, not insertion order.
        HashSet<String> roomNameSet = new HashSet<>(roomNameList);
        roomNameList.clear();
        roomNameList.addAll(roomNameSet);
        return roomNameList;
    }

    /**
     * 通过房间名查找用户自定义房间信息
     *
     * @param roomName 房间名
     * @return 用户自定义房间信息
     */
    public static RoomInfoTable findUserRoomByName(String roomName) {
        List<RoomInfoTable> roomTables = DataBaseApiBase.getUserAllRoom();
        // Searches user rooms of every home and returns the first row whose name matches.
        for (RoomInfoTable roomTable : roomTables) {
            if (roomTable != null && TextUtils.equals(roomName, roomTable.getRoomName())) {
                return roomTable;
            }
        }
        return null;
    }

    /**
     * 创建房间信息
     *
     * @param homeId   homeId
     * @param roomName 房间名
     * @return 房间信息
     */
    public static RoomInfoEntity createRoomInfoEntity(String homeId, String roomName) {
        RoomInfo roomInfo = new RoomInfo();
        roomInfo.setName(roomName);
        roomInfo.setDescription("default");
        // A user room of that name in the home is preferred, and an initial room is the fallback.
        // Its initializeKey is copied only when non-empty.
        RoomInfoTable roomInfoTable = findUserRoomInHome(homeId, roomName);
        if (roomInfoTable == null) {
            roomInfoTable = findInitRoomByName(homeId, roomName);
        }
        if (roomInfoTable != null) {
            String initializeKey = roomInfoTable.getInitializeKey();
            if (!TextUtils.isEmpty(initializeKey)) {
                roomInfo.setInitializeKey(initializeKey);
            }
        }
        List<RoomInfo> rooms = new ArrayList<>(1);
        rooms.add(roomInfo);
        RoomInfoEntity roomInfoEntity = new RoomInfoEntity();
        roomInfoEntity.setRooms(rooms);
        return roomInfoEntity;
    }

    /**
     * 根据homeId，获取用户自定义房间列表
     *
     * @param homeId homeId
     * @return 房间列表
     */
    public static List<RoomInfoTable> getUserRooms(String homeId) {
        return DataBaseApiBase.getUserAllRoom(homeId);
    }

    /**
     * 根据roomName获取roomId
     *
     * @param roomName roomName
     * @return roomId
     */
    public static long getRoomIdByName(String roomName) {
        RoomInfoTable roomInfoTable = findUserRoomByName(roomName);
        if (roomInfoTable != null) {
            return roomInfoTable.getRoomId();
        }
        // For "Default", the lookup is repeated with the localized default name; -1 means neither
        // name matched a user room.
        if (TextUtils.equals(roomName, "Default")) {
            roomInfoTable = findUserRoomByName(getDefaultRoomName());
            if (roomInfoTable != null) {
                return roomInfoTable.getRoomId();
            }
        }
        return -1;
    }

    /**
     * 根据roomId获取RoomInfoTable
     *
     * @param homeId homeId
     * @param roomId roomId
     * @return RoomInfoTable
     */
    public static RoomInfoTable getRoomTableById(String homeId, String roomId) {
        return DataBaseApiBase.getRoomInfoTableById(homeId, roomId);
    }

    /**
     * 将 {@link RoomCloudEntity} 列表 转换为 {@link RoomInfoTable} 列表
     *
     * @param userId    userId
     * @param homeId    homeId
     * @param roomTables {@link RoomCloudEntity} 列表
     * @param isNoCache 为true时房间id、类型和名称直接取自 {@link RoomCloudEntity}
     * @return {@link RoomInfoTable} 列表
     */
    public static List<RoomInfoTable> toRoomTables(String userId, String homeId,
        List<RoomCloudEntity> roomTables, boolean isNoCache) {
        // A null list or an empty userId or homeId gives an empty list; null entries are skipped.
        if (roomTables == null || TextUtils.isEmpty(userId) || TextUtils.isEmpty(homeId)) {
            return ListUtils.emptyList();
        }

        List<RoomInfoTable> result = new ArrayList<>(roomTables.size());
        for (RoomCloudEntity entity : roomTables) {
            if (entity == null) {
                continue;
            }

            RoomInfoTable roomTable = toRoomTable(userId, homeId, entity, isNoCache);
            if (roomTable == null) {
                continue;
            }

            result.add(roomTable);
        }
        return result;
    }

    /**
     * 将 {@link RoomCloudEntity} 转换为 {@link RoomInfoTable}
     *
     * @param userId    userId
     * @param homeId    homeId
     * @param roomTable {@link RoomCloudEntity} 对象
     * @param isNoCache 为true时房间id、类型和名称直接取自 {@link RoomCloudEntity}
     * @return {@link RoomInfoTable} 对象
     */
    public static RoomInfoTable toRoomTable(String userId, String homeId, RoomCloudEntity roomTable,
        boolean isNoCache) {
        if (roomTable == null) {
            return null;
        }

        RoomInfoTable roomInfoTable = new RoomInfoTable();
        roomInfoTable.setUserId(userId);
        roomInfoTable.setHomeId(homeId);

        // The id comes from the entity's id or, failing that, responseRoomId. When both are null,
        // setRoomId is not called.
        Long roomId = getRoomId(roomTable);
        if (roomId != null) {
            roomInfoTable.setRoomId(roomId);
        }

        String zhValue = roomTable.getZhValue();
        if (!TextUtils.isEmpty(zhValue)) {
            roomInfoTable.setZhValue(zhValue);
        }

        String roomName = getRoomDisplayName(roomTable);
        roomInfoTable.setRoomName(roomName);

        String initializeKey = roomTable.getInitializeKey();
        if (!TextUtils.isEmpty(initializeKey)) {
            roomInfoTable.setInitializeKey(initializeKey);
        }

        // The JSON is taken from the cloud entity before the isNoCache overrides, so it keeps the
        // entity's own fields.
        roomInfoTable.setRoomInfo(JSON.toJSONString(roomTable));
        // Type is "default" when the display name matches an initial room of this home, otherwise
        // "custom".
        roomInfoTable.setType(findInitRoomByName(homeId, roomName) == null ? "custom" : "default");

        // Example: an entity with id null, responseRoomId 12, name "" and responseRoomName
        // "Kitchen" gives roomId 12 and name "Kitchen". With isNoCache the id stays 12, but the
        // name becomes "" from getName and the type comes from the entity.
        if (isNoCache) {
            Long tableId = roomTable.getId();
            if (tableId != null) {
                roomInfoTable.setRoomId(tableId);
            }
            roomInfoTable.setType(roomTable.getType());
            roomInfoTable.setRoomName(roomTable.getName());
        }
        return roomInfoTable;
    }

    /**
     * 获取系统默认房间
     *
     * @param homeId 家庭id
     * @return 房间列表
     */
    public static List<RoomInfoTable> getInitRooms(String homeId) {
        return DataBaseApiBase.getAllInitRoom(homeId);
    }

    /**
     * 通过房间名查找该家庭下用户自定义房间信息
     *
     * @param homeId   homeId
     * @param roomName 房间名
     * @return 用户自定义房间信息
     */
    public static RoomInfoTable findUserRoomInHome(String homeId, String roomName) {
        List<RoomInfoTable> roomTables = DataBaseApiBase.getUserAllRoom(homeId);
        for (RoomInfoTable roomTable : roomTables) {
            if (roomTable != null && TextUtils.equals(roomName, roomTable.getRoomName())) {
                return roomTable;
            }
        }
        return null;
    }

    /**
     * 获取默认房间名
     *
     * @return 默认房间名字
     */
    public static String getDefaultRoomName() {
        String res = AppContextHelper.getStringById(R.string.homecommon_sdk_smarthome_device_default_groupname);
        // When the resolved string contains "CS_", the literal "Default" is returned instead.
        if (res.contains("CS_")) {
            return "Default";
        }
        return res;
    }

    /**
     * 获取房间id
     *
     * @param room 房间对象
     * @return 房间id
     */
    public static Long getRoomId(RoomCloudEntity room) {
        if (room == null) {
            return null;
        }

        Long id = room.getId();
        if (id == null) {
            id = room.getResponseRoomId();
        }
        return id;
    }

    /**
     * 获取当前家庭的房间名称，可以作为选择房间时的数据源
     *
     * @return 房间名数组
     */
    public static String[] getCurrentHomeRoomNames() {
        // The cast holds because getRoomNamesOfHome builds and returns an ArrayList.
        final ArrayList<String> list = (ArrayList<String>) getRoomNamesOfHome(DataBaseApi.getCurrentHomeId());
        String[] roomNames = new String[list.size()];
        return list.toArray(roomNames);
    }

    /**
     * 获取排序后的房间信息
     *
     * @param context context
     * @return 房间信息
     */
    public static List<RoomCloudEntity> getSortedRoomsWithDevices(final Context context) {
        if (context == null) {
            return ListUtils.emptyList();
        }

        // 查询数据库房间信息
        List<RoomInfoTable> roomTables = DataBaseApiBase.getRoomInfo();
        ArrayList<DeviceInfoTable> deviceInfoTables = DataBaseApiBase.getDeviceInfo();
        final String roleOwner = "owner";
        HashSet<String> devicesRoomNames;
        if (StringUtils2.isListEmpty(deviceInfoTables)) {
            devicesRoomNames = new HashSet<>(0);
        } else {
            devicesRoomNames = new HashSet<>(deviceInfoTables.size());
            // Collects the room names of devices whose role is "owner"; devices with an empty room
            // name are skipped.
            for (DeviceInfoTable deviceInfoTable : deviceInfoTables) {
                if (deviceInfoTable == null) {
                    continue;
                }

                String roomName = deviceInfoTable.getRoomName();
                if (StringUtils2.isEmptyString(roomName)) {
                    roomName = "";
                }

                String role = deviceInfoTable.getRole();
                if (StringUtils2.isEmptyString(roomName)) {
                    continue;
                }

                if (StringUtils2.equalsNullSafe(role, roleOwner)) {
                    devicesRoomNames.add(roomName);
                }
            }
        }

        // 只保留有owner设备的房间
        List<RoomCloudEntity> sortRooms;
        if (roomTables == null || roomTables.isEmpty()) {
            sortRooms = ListUtils.emptyList();
        } else if (devicesRoomNames.isEmpty()) {
            sortRooms = ListUtils.emptyList();
        } else {
            // LinkedHashMap keeps database order and the first row for each room name, so each
            // owner room appears once.
            HashMap<String, RoomInfoTable> roomTableMap = new LinkedHashMap<>(roomTables.size());
            for (RoomInfoTable roomInfoTable : roomTables) {
                if (devicesRoomNames.contains(roomInfoTable.getRoomName())
                    && !roomTableMap.containsKey(roomInfoTable.getRoomName())) {
                    roomTableMap.put(roomInfoTable.getRoomName(), roomInfoTable);
                }
            }
            sortRooms = toRoomCloudEntities(new ArrayList<>(roomTableMap.values()));
        }

        if (sortRooms == null || sortRooms.isEmpty()) {
            return ListUtils.emptyList();
        }

        // 房间信息排序
        HashMap<String, RoomCloudEntity> roomsMap = new HashMap<>(sortRooms.size());
        final HashMap<String, Integer> indexLookup = new HashMap<>(sortRooms.size());
        for (RoomCloudEntity sortRoom : sortRooms) {
            if (sortRoom == null) {
                continue;
            }

            // Rooms are keyed by name, so for duplicate names the last entity is kept.
            roomsMap.put(sortRoom.getName(), sortRoom);
            indexLookup.put(sortRoom.getName(), Integer.MAX_VALUE);
        }

        // Each name's index ends up as its last position in sortRooms, overwriting the placeholder
        // MAX_VALUE. For example, [A, B, C] gives A=0, B=1, C=2.
        for (int i = 0; i < sortRooms.size(); i++) {
            String name = sortRooms.get(i).getName();
            indexLookup.put(name, i);
            if (!roomsMap.containsKey(name)) {
                RoomCloudEntity emptyRoom = new RoomCloudEntity();
                emptyRoom.setName(sortRooms.get(i).getName());
                emptyRoom.setId(-1L);
                emptyRoom.setDescription("default");
                roomsMap.put(name, emptyRoom);
            }
        }

        List<RoomCloudEntity> rooms = new ArrayList<>(roomsMap.values());
        // Sorting by those indexes puts the hash-ordered map values back into sortRooms order. A
        // null room or a name without an index counts as 0. Index subtraction cannot overflow,
        // because the indexes are list positions.
        Collections.sort(rooms, new Comparator<Object>() {
            @Override
            public int compare(Object room1, Object room2) {
                int index1 = room1 != null && indexLookup.get(((RoomCloudEntity) room1).getName()) != null
                    ? indexLookup.get(((RoomCloudEntity) room1).getName()) : 0;
                int index2 = room2 != null && indexLookup.get(((RoomCloudEntity) room2).getName()) != null
                    ? indexLookup.get(((RoomCloudEntity) room2).getName()) : 0;
                return index1 - index2;
            }
        });

        return rooms;
    }

    /**
     * 校验房间名是否合法(数据库中是否存在这个房间)
     *
     * @param roomName 房间名
     * @return true：合法
     */
    public static boolean isRoomNameValid(String roomName) {
        if (TextUtils.isEmpty(roomName)) {
            Logger2.log(true, "rf4", " checkRoomNameValid() roomNmae is empty!");
            return false;
        }

        // 数据库的房间名
        ArrayList<RoomInfoTable> roomInfoTables = DataBaseApiBase.getRoomInfo();
        if (StringUtils2.isListEmpty(roomInfoTables)) {
            return false;
        }

        List<RoomCloudEntity> roomCloudEntities = toRoomCloudEntities(roomInfoTables);
        if (StringUtils2.isListEmpty(roomCloudEntities)) {
            return false;
        }

        // Rooms of every home are checked. Unlike getRoomDisplayName, the fallback to
        // responseRoomName applies only when name is null, not when it is empty.
        for (RoomCloudEntity roomCloudEntity : roomCloudEntities) {
            if (roomCloudEntity == null) {
                continue;
            }

            String roomNameTmp = roomCloudEntity.getName();
            if (roomNameTmp == null) {
                roomNameTmp = roomCloudEntity.getResponseRoomName();
            }

            if (TextUtils.equals(roomNameTmp, roomName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通过房间名查找系统默认房间信息
     *
     * @param homeId   homeId
     * @param roomName 房间名
     * @return 系统默认房间信息
     */
    public static RoomInfoTable findInitRoomByName(String homeId, String roomName) {
        List<RoomInfoTable> roomTables = DataBaseApiBase.getAllInitRoom(homeId);
        // Returns the first initial room of the home with exactly that name, or null.
        for (RoomInfoTable roomTable : roomTables) {
            if (roomTable != null && TextUtils.equals(roomName, roomTable.getRoomName())) {
                return roomTable;
            }
        }
        return null;
    }

    /**
     * 将房间名为'Default'的设备的房间名替换为本地默认房间名
     *
     * @param device 设备实体类
     */
    public static void fixDefaultRoomName(AiLifeDeviceEntity device) {
        // Changes the device in place and only when its room name is exactly "Default".
        if (device != null && TextUtils.equals(device.getRoomName(), "Default")) {
            device.setRoomName(getDefaultRoomName());
        }
    }

    /**
     * buildRoomInfo, getRoomNames, getRoomName and getRoomList only delegate to the methods above.
     */
    public static RoomInfo buildRoomInfo(String homeId, String roomName) {
        return createRoomInfo(homeId, roomName);
    }

    public static List<String> getRoomNames(String homeId) {
        return getRoomNamesOfHome(homeId);
    }

    public static String getRoomName(RoomCloudEntity room) {
        return getRoomDisplayName(room);
    }

    public static List<RoomCloudEntity> getRoomList(Context context) {
        return getSortedRoomsWithDevices(context);
    }

    /**
     * The id of the user's room of that name in the home; null when there is no such room.
     */
    public static Long getRoomId(String homeId, String roomName) {
        // Unlike getRoomIdByName, this searches only the given home, does not map "Default", and
        // returns null instead of -1.
        RoomInfoTable roomInfoTable = findUserRoomInHome(homeId, roomName);
        return roomInfoTable == null ? null : roomInfoTable.getRoomId();
    }
}
