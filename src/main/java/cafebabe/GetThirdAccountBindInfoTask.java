/*
 * Reports a fixed failure for a third-party account binding query. doInBackground logs the request
 * label and returns code -1 without any network call, and onPostExecute passes that result to the
 * callback.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

/**
 * The account binding of one third-party platform. The tree names no endpoint for it (only the
 * platform list, GetThirdPartyInfoTask), so the callback gets -1.
 */
public class GetThirdAccountBindInfoTask extends BaseTask {
    public static final String TAG = GetThirdAccountBindInfoTask.class.getSimpleName();

    public final String thirdPartyId;

    public final BaseCallback<Object> callback;

    /**
     * This label is used only in the warning log. The public constructor sets it to "account bind
     * info", and subclasses can pass their own through the protected constructor.
     */
    private final String request;

    public GetThirdAccountBindInfoTask(String thirdPartyId, BaseCallback<Object> callback) {
        this(thirdPartyId, callback, "account bind info");
    }

    protected GetThirdAccountBindInfoTask(String thirdPartyId, BaseCallback<Object> callback, String request) {
        this.thirdPartyId = thirdPartyId;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        Log.warn(true, TAG, new Object[] {request + " endpoint not in the tree"});
        return new ApiResult<>(-1, "endpoint not in the tree");
    }

    @Override
    public void onPostExecute(Object data) {
        // The raw BaseTask type gives onPostExecute an Object, so it is cast back to the ApiResult
        // that doInBackground returned.
        ApiResult<Object> result = (ApiResult<Object>) data;
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
