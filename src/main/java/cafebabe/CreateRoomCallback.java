/*
 * Handles the cloud reply to a create-room request and reports the outcome to a
 * BaseResultCallback. Both paths first pass the stored callback, home id, room name and room info
 * to RequestGuard.isRequestInvalid, and do nothing when it rejects them. A failure with status 0
 * or -2 is retried through CloudServiceControl while retryCount is positive. A 201 reply with a
 * parseable body is written to the local room table before the callback gets code 0.
 */
package cafebabe;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.db.HomeDataBaseApi;
import com.huawei.smarthome.common.entity.entity.model.cloud.RoomInfoListEntity;
import com.huawei.smarthome.common.entity.entity.model.room.RoomInfoEntity;

/**
 * callback for request creating room.
 */
public class CreateRoomCallback implements NetworkRequestCallback {
    private static final String TAG = "n64";
    /**
     * Only this status counts as success in onRequestSuccess; any other, such as 200, reaches the
     * callback as -1, with the real status kept in the failure report.
     */
    private static final int CREATE_ROOM_SUCCESS = 201;
    public BaseResultCallback callback;
    public String homeId;
    public String roomName;
    public RoomInfoEntity roomInfo;
    /**
     * Passed on unchanged to createRoom on a retry; at 0 or below, a -2 failure goes straight to
     * the callback.
     */
    public int retryCount;

    /**
     * create a callback for create room.
     *
     * @param roomName    room name
     * @param homeId      home id
     * @param callback    result callback
     * @param roomInfo    room info
     * @param retryCount  retry count
     */
    public CreateRoomCallback(String homeId, String roomName, BaseResultCallback callback,
        RoomInfoEntity roomInfo, int retryCount) {
        this.homeId = homeId;
        this.roomName = roomName;
        this.callback = callback;
        this.roomInfo = roomInfo;
        this.retryCount = retryCount;
    }

    @Override
    public void onRequestFailure(int statusCode, Object response) {
        final String methodName = SharedHelpers.concat(TAG, "_onRequestFailure");
        if (RequestGuard.isRequestInvalid(methodName, callback, homeId, roomName, roomInfo)) {
            return;
        }

        AppLogger.debug(true, TAG, "createRoom onRequestFailure statusCode:", statusCode);
        // A status of 0 is treated as -2, so it is retried the same way. For example, 0 with
        // retryCount 2 leads to a new createRoom call, while 500 is reported at once as 500.
        int cloudStatusCode = statusCode;
        if (cloudStatusCode == 0) {
            cloudStatusCode = -2;
        }
        if (cloudStatusCode == -2 && retryCount > 0) {
            HiCarCryptoUtils.dispatchLongEvent(5010L, -2L);
            CloudServiceControl.getInstance().createRoom(homeId, roomInfo, callback, retryCount);
            return;
        }
        // The callback and the failure report both receive the mapped status, not the raw one.
        callback.onResult(cloudStatusCode, "Error", 5010L);
        RequestGuard.reportFailure(methodName, 5010L, cloudStatusCode);
    }

    @Override
    public void onRequestSuccess(int statusCode, Object response) {
        final String methodName = SharedHelpers.concat(TAG, "_onRequestSuccess");
        if (RequestGuard.isRequestInvalid(methodName, callback, homeId, roomName, roomInfo)) {
            return;
        }

        // Only 201 counts as success. A 201 whose body is not a String is reported as an error.
        if (statusCode == CREATE_ROOM_SUCCESS) {
            if (response instanceof String) {
                RoomInfoListEntity responseEntity =
                    JsonUtil3.parseObject((String) response, RoomInfoListEntity.class);
                if (responseEntity != null) {
                    // Rooms are stored under the user id kept as last_id, and the table is updated
                    // before the caller learns of success.
                    HomeDataBaseApi.insertOrUpdateRoomInfo(RoomUtil.toRoomTables(
                        DataBaseApi.getInternalStorage("last_id"), homeId, responseEntity.getRooms(), false));
                    // 回调 callback 以及 埋点事件
                    callback.onResult(0, "OK",
                        responseEntity);
                    HiCarCryptoUtils.dispatchLongEvent(5010L, 0L);
                } else {
                    callback.onResult(-1, "Error", 5010L);
                    RequestGuard.reportFailure(methodName, 5010L, -1);
                }
            } else {
                callback.onResult(-1, "Error", 5010L);
                RequestGuard.reportFailure(methodName, 5010L, -1);
            }
        } else {
            callback.onResult(-1, "Error", 5010L);
            RequestGuard.reportFailure(methodName, 5010L, statusCode);
        }
    }
}
