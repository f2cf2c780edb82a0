package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SyncCloudApiUtil;

/**
 * Fetches the user's home list from the cloud and hands the raw JSON array (a String) to the
 * callback, as CloudSync.getOwnerHomeId parses it to find the owner's home id.
 */
public class HomeIdTask extends BaseTask {
    public static final String LOG_TAG = HomeIdTask.class.getSimpleName();

    public BaseCallback<Object> callback;

    public HomeIdTask(BaseCallback<Object> callback) {
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        if (TextUtils.isEmpty(AppContextHolder.accessToken)) {
            return StringUtils2.newLoggedIndexedValue(true, LOG_TAG, new Object[]{"at is invalid"}, -1, "at is invalid");
        }
        // Same paths as HomeListTask (v3 for an empty, "cn" or "zh" country code); the home id
        // header carries no home.
        String countryCode = GrsUrlManager.getCountryCode();
        String path = TextUtils.isEmpty(countryCode) || countryCode.equalsIgnoreCase("cn")
            || countryCode.equalsIgnoreCase("zh") ? "/smart-life/v3/homes" : "/userApp/v1.2.0/homes";
        String url = StringUtils2.buildUrl(new StringBuilder(), path);
        ApiResult<String> result = HttpClient2.requestWithHeaders(Method.GET, url, null,
            SyncCloudApiUtil.getHomeIdHeader(""), 10000);
        if (result == null) {
            return new ApiResult<>(-1, "result is null");
        }
        if (!result.isSuccess()) {
            return new ApiResult<>(result.code, result.message);
        }
        return new ApiResult<>(0, "getHomeIdFromCloud success", result.data);
    }

    @Override
    public void onPostExecute(Object taskResult) {
        ApiResult<Object> result = (ApiResult<Object>) taskResult;
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
