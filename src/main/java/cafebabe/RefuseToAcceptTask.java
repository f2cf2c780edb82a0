package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.devicemanager.entity.RefuseShareEntity;

import java.util.List;

/**
 * Refuses devices shared to the user's home.
 */
public class RefuseToAcceptTask extends BaseTask<Object> {
    public final String homeId;

    public final List<RefuseShareEntity> refuseList;

    public final BaseCallback<Object> callback;

    public RefuseToAcceptTask(String homeId, List<RefuseShareEntity> refuseList, BaseCallback<Object> callback) {
        this.homeId = homeId;
        this.refuseList = refuseList;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The cloud endpoint of this request is not in the tree: the caller gets the failure code.
        return new ApiResult<>(-1, "RefuseToAcceptTask not available");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
