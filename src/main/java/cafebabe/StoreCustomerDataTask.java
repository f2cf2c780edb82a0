package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

/**
 * Stores a value of the user's own data under its key in the cloud.
 */
public class StoreCustomerDataTask extends BaseTask<Object> {
    public final String key;
    public final String value;
    public final BaseCallback<Object> callback;

    public StoreCustomerDataTask(String key, String value, BaseCallback<Object> callback) {
        this.key = key;
        this.value = value;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The cloud endpoint of this request is not in the tree: the caller gets the failure code.
        return new ApiResult<>(-1, "StoreCustomerDataTask not available");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
