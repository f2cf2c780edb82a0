package cafebabe;

import android.text.TextUtils;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.db.dbtable.othertable.RoomInfoTable;
import com.huawei.smarthome.common.entity.entity.model.cloud.RoomInfoListEntity;
import com.huawei.smarthome.common.entity.entity.model.room.RoomCloudEntity;
import com.huawei.smarthome.common.entity.entity.model.room.RoomInfo;
import com.huawei.smarthome.common.entity.entity.model.room.RoomInfoEntity;

import java.util.List;

/**
 * The room requests of a home in the cloud, on the home's rooms resource under the homes base
 * address (homes/{homeId}/rooms, as the room rename uses): the local room table follows each
 * answer.
 */
public final class RoomApi {
    private static final String TAG = "RoomApi";

    private RoomApi() {
    }

    private static String roomsUrl(String homeId) {
        return HttpRequestManager.getInstance().getHomesBaseUrl() + homeId + "/rooms";
    }

    /**
     * Creates the room(s); CreateRoomCallback stores them and retries a network failure.
     */
    public static void createRoom(String homeId, RoomInfoEntity roomInfo, BaseResultCallback callback, int retryCount) {
        List<RoomInfo> rooms = roomInfo == null ? null : roomInfo.getRooms();
        String roomName = rooms == null || rooms.isEmpty() || rooms.get(0) == null ? "" : rooms.get(0).getName();
        RestfulService.post(roomsUrl(homeId), roomInfo,
            new CreateRoomCallback(homeId, roomName, callback, roomInfo, retryCount));
    }

    /**
     * Deletes a room; on HTTP 200 or 204 its local row goes too.
     */
    public static void deleteRoom(final String homeId, final String roomId, final BaseResultCallback callback) {
        RestfulService.delete(roomsUrl(homeId) + "/" + roomId, new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int statusCode, Object response) {
                if (statusCode != 200 && statusCode != 204) {
                    callback.onResult(-1, "Error", "deleteRoom");
                    return;
                }
                RoomInfoTable room = RoomUtil.getRoomTableById(homeId, roomId);
                if (room != null) {
                    HomeDataBaseApi.deleteRoomInfo(room);
                }
                callback.onResult(0, "OK", response);
            }

            @Override
            public void onRequestFailure(int statusCode, Object response) {
                callback.onResult(statusCode == 0 ? -2 : statusCode, "Error", "deleteRoom");
            }
        });
    }

    /**
     * The rooms of a home: source 0 reads the local table; otherwise the cloud's list replaces the
     * home's local rooms. A network failure (-2) is tried again while retries are left.
     */
    public static void getAllRoom(final int source, final String homeId, final BaseResultCallback callback,
            final int retryCount) {
        final String userId = DataBaseApi.getInternalStorage("last_id");
        if (source == 0) {
            callback.onResult(0, "OK", RoomUtil.toRoomCloudEntities(HomeDataBaseApi.getRoomInfo(userId, homeId)));
            return;
        }
        RestfulService.get(roomsUrl(homeId), new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int statusCode, Object response) {
                RoomInfoListEntity entity = statusCode == 200 && response instanceof String
                    ? JsonUtil3.parseObject((String) response, RoomInfoListEntity.class) : null;
                if (entity == null || entity.getRooms() == null) {
                    callback.onResult(-1, "Error", "getAllRoom");
                    return;
                }
                List<RoomCloudEntity> rooms = entity.getRooms();
                if (!TextUtils.isEmpty(userId)) {
                    HomeDataBaseApi.setRoomInfo(userId, homeId, RoomUtil.toRoomTables(userId, homeId, rooms, true));
                }
                callback.onResult(0, "OK", rooms);
            }

            @Override
            public void onRequestFailure(int statusCode, Object response) {
                int errorCode = statusCode == 0 ? -2 : statusCode;
                if (errorCode == -2 && retryCount > 0) {
                    getAllRoom(source, homeId, callback, retryCount - 1);
                    return;
                }
                AppLogger.warn(true, TAG, "getAllRoom failed ", errorCode);
                callback.onResult(errorCode, "Error", "getAllRoom");
            }
        });
    }

    /**
     * Moving devices into a room: the request (its address and body) is not in the tree, so the
     * move fails as a refused request does.
     */
    public static void addDeviceToRoom(String homeId, String roomId, List<String> deviceIds,
            BaseResultCallback callback) {
        AppLogger.warn(true, TAG, "addDeviceToRoom: no endpoint");
        callback.onResult(-1, "Error", "addDevice2Room");
    }
}
