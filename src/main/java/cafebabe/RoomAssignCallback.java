/*
 * Handles the server result of assigning a device to a room. On status 200 it updates the local
 * row for each entry id in deviceIds, setting the room id and, when the home's room list has that
 * id, the room name in both the row and its stored JSON device info, then reports 0 and "OK" to
 * the callback. Other statuses and failures report an error code instead. Both paths first ask
 * RequestGuard.begin whether to stop, and end with RequestGuard.report under code 5013.
 */
package cafebabe;

import com.alibaba.fastjson.JSON;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.dbtable.devicetable.DeviceInfoTable;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoTable;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;

import java.util.Iterator;
import java.util.List;

public class RoomAssignCallback implements NetworkRequestCallback {
    /**
     * Static, so moves from every instance read, modify and write device rows one at a time.
     */
    public static final Object LOCK = new Object();
    public String homeId;
    public String deviceId;
    public String roomId;
    public BaseResultCallback callback;
    /**
     * Each entry id selects one row together with deviceId and homeId.
     */
    public List<String> deviceIds;

    public RoomAssignCallback(String homeId, String deviceId, String roomId, BaseResultCallback callback, List<String> deviceIds) {
        this.homeId = homeId;
        this.deviceId = deviceId;
        this.roomId = roomId;
        this.callback = callback;
        this.deviceIds = deviceIds;
    }

    /**
     * The row's room id is set even when no matching room name is found, and the row is saved
     * whenever it exists.
     */
    public static void moveDeviceToRoom(String entryDeviceId, String deviceId, String homeId, String roomId) {
        synchronized (LOCK) {
            DeviceInfoTable deviceRow = DataBaseApi.getSingleDevice(deviceId, homeId, entryDeviceId);
            if (deviceRow == null) {
                return;
            }
            deviceRow.setRoomId(ListUtils.parseInt(roomId));
            // If the stored JSON does not parse to an entity, only the room id change is saved.
            HiLinkDeviceEntity deviceEntity =
                    JsonUtil3.parseJson(deviceRow.getDeviceInfo(), AiLifeDeviceEntity.class);
            if (deviceEntity != null) {
                List<RoomInfoTable> userRooms = RoomUtil.getUserRooms(homeId);
                String roomName = null;
                if (userRooms != null) {
                    Iterator<RoomInfoTable> it = userRooms.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        RoomInfoTable next = it.next();
                        // The first room whose id equals the parsed roomId wins; null entries are
                        // skipped.
                        if (next != null && ListUtils.parseInt(roomId) == next.getRoomId()) {
                            roomName = next.getRoomName();
                            break;
                        }
                    }
                }
                if (roomName != null) {
                    deviceEntity.setRoomName(roomName);
                    deviceEntity.setRoomId(ListUtils.parseLong(roomId));
                    deviceRow.setDeviceInfo(JSON.toJSONString(deviceEntity));
                    deviceRow.setRoomName(roomName);
                }
            }
            DataBaseApi.updateDeviceInfo(deviceRow);
        }
    }

    @Override
    public void onRequestFailure(int errorCode, Object resultObj) {
        String action = SharedHelpers.concatPair("l64", "_onRequestFailure");
        // A true result from begin ends handling without calling the callback or report.
        if (RequestGuard.begin(action, this.callback, this.homeId, this.roomId, this.deviceIds)) {
            return;
        }
        BaseResultCallback resultCallback = this.callback;
        // A zero failure code becomes -2, so this path never hands 0, the success code, to the
        // callback.
        if (errorCode == 0) {
            errorCode = -2;
        }
        resultCallback.onResult(errorCode, "Error", "addDevice2Room");
        RequestGuard.report(action, 5013L, errorCode);
    }

    @Override
    public void onRequestSuccess(int errorCode, Object resultObj) {
        String action = SharedHelpers.concatPair("l64", "_onRequestSuccess");
        if (RequestGuard.begin(action, this.callback, this.homeId, this.roomId, this.deviceIds)) {
            return;
        }
        // Any status other than 200 reaches the callback as -1 while report gets the real status;
        // for example 500 gives callback -1 and report 500.
        if (errorCode != 200) {
            this.callback.onResult(-1, "Error", "addDevice2Room");
            RequestGuard.report(action, 5013L, errorCode);
            return;
        }
        List<String> list = this.deviceIds;
        if (list != null && list != null) {
            // Null entries are skipped, and a null or empty list still reports success.
            for (String entryDeviceId : list) {
                if (entryDeviceId != null) {
                    moveDeviceToRoom(entryDeviceId, this.deviceId, this.homeId, this.roomId);
                }
            }
        }
        // resultObj is handed to the callback unchanged as the success payload.
        this.callback.onResult(0, "OK", resultObj);
        RequestGuard.report(action, 5013L, 0);
    }
}
