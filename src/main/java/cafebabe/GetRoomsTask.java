package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.RoomCloudEntity;

import java.util.List;

/**
 * Reads the rooms of a home from the cloud.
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
        // The cloud endpoint of this request is not in the tree: the caller gets the failure code.
        return new ApiResult<>(-1, "GetRoomsTask not available");
    }

    @Override
    public void onPostExecute(ApiResult<List<RoomCloudEntity>> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
