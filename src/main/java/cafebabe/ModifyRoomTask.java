package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

/**
 * Renames a room of a home in the cloud: the room info with the new name goes to the room's
 * address under the homes base address (as UpdateRoomNameTask sends it); 0 with the answer, or
 * the failure code.
 */
public class ModifyRoomTask extends BaseTask<Object> {
    public final String homeId;

    public final String roomId;

    public final String roomName;

    public final BaseCallback<Object> callback;

    public ModifyRoomTask(String homeId, String roomId, String roomName, BaseCallback<Object> callback) {
        this.homeId = homeId;
        this.roomId = roomId;
        this.roomName = roomName;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        String url = HttpRequestManager.getInstance().getHomesBaseUrl() + homeId + "/rooms/" + roomId;
        RestfulService.put(url, RoomUtil.createRoomInfo(homeId, roomName), new NetworkRequestCallback() {
            @Override
            public void onRequestSuccess(int statusCode, Object response) {
                callback.onResult(0, "OK", response);
            }

            @Override
            public void onRequestFailure(int statusCode, Object response) {
                callback.onResult(statusCode == 0 ? -2 : statusCode, "Error", response);
            }
        });
        return null;
    }
}
