package cafebabe;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

/**
 * Deletes a room of a home in the cloud (the room's address under the homes base address, as the
 * app's room requests use it); 0 with the answer, or the failure code.
 */
public class DeleteRoomTask extends BaseTask<Object> {
    public final String homeId;

    public final String roomId;

    public final BaseCallback<Object> callback;

    public DeleteRoomTask(String homeId, String roomId, BaseCallback<Object> callback) {
        this.homeId = homeId;
        this.roomId = roomId;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        String url = HttpRequestManager.getInstance().getHomesBaseUrl() + homeId + "/rooms/" + roomId;
        ApiResult<Object> result = HttpClient2.request(Method.DELETE, url, "");
        if (!result.isSuccess()) {
            return new ApiResult<>(result.code, result.message);
        }
        return new ApiResult<>(0, "DeleteRoomTask success", result.data);
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
