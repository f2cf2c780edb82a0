package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

/**
 * Removes one user asset (of this type and key) from the cloud. PostAssetsTask posts to the
 * user's "assets" collection; the path that deletes one entry is not in the tree, so the task
 * answers -1 (the delete chain of CloudSync goes on with the next asset either way).
 */
public class DeleteAssetTask extends BaseTask<Object> {
    public static final String TAG = DeleteAssetTask.class.getSimpleName();

    public final String type;

    public final String key;

    public final BaseCallback<Object> callback;

    public DeleteAssetTask(String type, String key, BaseCallback<Object> callback) {
        this.type = type;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The asset delete endpoint is not in the tree.
        return new ApiResult<>(-1, "asset delete endpoint not available");
    }

    @Override
    public void onPostExecute(ApiResult<Object> apiResult) {
        if (callback != null && apiResult != null) {
            callback.onResult(apiResult.code, apiResult.msg, apiResult.data);
        }
    }
}
