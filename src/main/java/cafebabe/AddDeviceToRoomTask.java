package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

import java.util.List;

/**
 * Puts devices of a home into one of its rooms in the cloud.
 */
public class AddDeviceToRoomTask extends BaseTask<Object> {
    public final String homeId;

    public final String roomId;

    public final List<String> deviceIds;

    public final BaseCallback<Object> callback;

    public AddDeviceToRoomTask(String homeId, String roomId, List<String> deviceIds, BaseCallback<Object> callback) {
        this.homeId = homeId;
        this.roomId = roomId;
        this.deviceIds = deviceIds;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The cloud endpoint of this request is not in the tree: the caller gets the failure code.
        return new ApiResult<>(-1, "AddDeviceToRoomTask not available");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
