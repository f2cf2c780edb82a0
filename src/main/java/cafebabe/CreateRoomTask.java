package cafebabe;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.RoomCloudEntity;

import java.util.List;

/**
 * Creates a room in a home in the cloud: the room info goes to the home's rooms address under the
 * homes base address (as the app's room requests send it); the answer's "rooms" are handed on.
 */
public class CreateRoomTask extends BaseTask<List<RoomCloudEntity>> {
    public final String homeId;

    public final String roomName;

    public final BaseCallback<List<RoomCloudEntity>> callback;

    public CreateRoomTask(String homeId, String roomName, BaseCallback<List<RoomCloudEntity>> callback) {
        this.homeId = homeId;
        this.roomName = roomName;
        this.callback = callback;
    }

    @Override
    public ApiResult<List<RoomCloudEntity>> doInBackground() {
        String url = HttpRequestManager.getInstance().getHomesBaseUrl() + homeId + "/rooms";
        ApiResult<Object> result = HttpClient2.request(Method.POST, url, RoomUtil.createRoomInfoEntity(homeId, roomName));
        // The cloud answers a created room with 201, which the client reports with the body as
        // its message.
        String body;
        if (result.isSuccess()) {
            body = result.data instanceof String ? (String) result.data : null;
        } else if (result.code == 201) {
            body = result.message;
        } else {
            return new ApiResult<>(result.code, result.message);
        }
        JSONObject answer = body == null ? null : JsonUtil.parseObject(body);
        List<RoomCloudEntity> rooms = answer == null ? null
            : JsonUtil.parseArray(answer.getString("rooms"), RoomCloudEntity.class);
        if (rooms == null) {
            return new ApiResult<>(-1, "rooms is empty");
        }
        return new ApiResult<>(0, "CreateRoomTask success", rooms);
    }

    @Override
    public void onPostExecute(ApiResult<List<RoomCloudEntity>> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
