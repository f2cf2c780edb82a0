package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.devicemanager.entity.ShareCodeEntity;

/**
 * Asks the cloud for a code that shares the home.
 */
public class GetShareCodeTask extends BaseTask<ShareCodeEntity> {
    public final String homeId;

    public final Object shareData;

    public final BaseCallback<ShareCodeEntity> callback;

    public GetShareCodeTask(String homeId, Object shareData, BaseCallback<ShareCodeEntity> callback) {
        this.homeId = homeId;
        this.shareData = shareData;
        this.callback = callback;
    }

    @Override
    public ApiResult<ShareCodeEntity> doInBackground() {
        // The cloud endpoint of this request is not in the tree: the caller gets the failure code.
        return new ApiResult<>(-1, "GetShareCodeTask not available");
    }

    @Override
    public void onPostExecute(ApiResult<ShareCodeEntity> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
