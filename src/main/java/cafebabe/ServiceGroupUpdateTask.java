package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.homebase.db.store.ServiceGroupManager;

/**
 * Checks the service group table for an update: within eight hours of the last write nothing is
 * fetched. As with the ability help check, every result carries data true.
 */
public class ServiceGroupUpdateTask extends BaseTask<Boolean> {
    public static final String TAG = ServiceGroupUpdateTask.class.getSimpleName();

    public final BaseCallback<Boolean> callback;

    public ServiceGroupUpdateTask(BaseCallback<Boolean> callback) {
        this.callback = callback;
    }

    @Override
    public ApiResult<Boolean> doInBackground() {
        if (!ServiceGroupManager.getInstance().isOverTime()) {
            return new ApiResult<>(0, "No need to update service group.", true);
        }
        // The cloud file of the service groups is not in the tree: the caller gets the failure code.
        Log.warn(true, TAG, "service group download not available");
        return new ApiResult<>(-1, "get service group fail", true);
    }

    @Override
    public void onPostExecute(ApiResult<Boolean> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
