package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.devicemanager.entity.ShareInfoEntity;

/**
 * Shares devices of the home with a member in the cloud.
 */
public class ShareToMemberTask extends BaseTask<Object> {
    public final String homeId;
    public final ShareInfoEntity shareInfo;
    public final int shareType;
    public final BaseCallback<Object> callback;

    public ShareToMemberTask(String homeId, ShareInfoEntity shareInfo, int shareType, BaseCallback<Object> callback) {
        this.homeId = homeId;
        this.shareInfo = shareInfo;
        this.shareType = shareType;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The cloud endpoint of this request is not in the tree: the caller gets the failure code.
        return new ApiResult<>(-1, "ShareToMemberTask not available");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
