package cafebabe;

import com.huawei.smarthome.common.entity.entity.model.room.RoomInfo;

/**
 * Renames a room in the cloud: the new room info goes to the room's address under the homes base
 * address (homes/{homeId}/rooms/{roomId}); the callback gets 0 with the reply, or the failure code.
 */
public class UpdateRoomNameTask implements Runnable {
    public final CloudServiceControl control;
    public final String homeId;
    public final String roomId;
    public final RoomInfo roomInfo;
    public final BaseResultCallback callback;
    public final String requestKey;

    public UpdateRoomNameTask(CloudServiceControl control, String homeId, String roomId, RoomInfo roomInfo,
        BaseResultCallback callback, String requestKey) {
        this.control = control;
        this.homeId = homeId;
        this.roomId = roomId;
        this.roomInfo = roomInfo;
        this.callback = callback;
        this.requestKey = requestKey;
    }

    @Override
    public void run() {
        String url = HttpRequestManager.getInstance().getHomesBaseUrl() + homeId + "/rooms/" + roomId;
        RestfulService.put(url, roomInfo, new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int statusCode, Object response) {
                callback.onResult(0, "OK", response);
            }

            @Override
            public void onRequestFailure(int errorCode, Object response) {
                AppLogger.warn(true, requestKey, "update room failed ", errorCode);
                callback.onResult(errorCode, "Error", response);
            }
        });
    }
}
