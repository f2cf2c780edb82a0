/*
 * Loads the rooms of a home. doInBackground builds the address from the homes base address, the
 * home id and "/rooms", sends a GET, and parses the "rooms" array of the JSON answer.
 * onPostExecute then passes the code, msg and list to the callback.
 */
package cafebabe;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.RoomCloudEntity;

import java.util.List;

/**
 * Reads the rooms of a home from the cloud: a GET of the home's rooms address under the homes base
 * address (as RoomApi.getAllRoom and CreateRoomTask use it); the answer's "rooms" are handed on.
 */
public class GetRoomsTask extends BaseTask<List<RoomCloudEntity>> {
    public final String homeId;

    public final BaseCallback<List<RoomCloudEntity>> callback;

    public GetRoomsTask(String homeId, BaseCallback<List<RoomCloudEntity>> callback) {
        this.homeId = homeId;
        this.callback = callback;
    }

    @Override
    public ApiResult<List<RoomCloudEntity>> doInBackground() {
        String url = HttpRequestManager.getInstance().getHomesBaseUrl() + homeId + "/rooms";
        ApiResult<Object> result = HttpClient2.request(Method.GET, url, null);
        // A failed request keeps the HTTP client's code and message, so the callback sees the
        // cause.
        if (!result.isSuccess()) {
            return new ApiResult<>(result.code, result.msg);
        }
        // Data that is not a String, or text that does not parse as an object, leaves answer null
        // and so ends in the -1 result below.
        JSONObject answer = result.data instanceof String ? JsonUtil.parseObject((String) result.data) : null;
        List<RoomCloudEntity> rooms = answer == null ? null
            : JsonUtil.parseArray(answer.getString("rooms"), RoomCloudEntity.class);
        // A missing or unparsable "rooms" field gives -1 here, as does an answer that could not be
        // parsed at all.
        if (rooms == null) {
            return new ApiResult<>(-1, "rooms is empty");
        }
        return new ApiResult<>(0, "GetRoomsTask success", rooms);
    }

    @Override
    public void onPostExecute(ApiResult<List<RoomCloudEntity>> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
