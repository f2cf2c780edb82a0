/*
 * Uploads a list of user asset entities to the cloud with one POST and hands the outcome to a
 * BaseCallback. doInBackground checks the access token, sends the request and maps the answer to
 * an ApiResult. onPostExecute forwards that result's code, message and data.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.deviceadd.entity.UserAssetEntity;

import java.util.List;

public class PostAssetsTask extends BaseTask<Object> {
    public static final String TAG = PostAssetsTask.class.getSimpleName();

    public List<UserAssetEntity> assets;

    public BaseCallback<Object> callback;

    public PostAssetsTask(List<UserAssetEntity> assets2, BaseCallback<Object> callback2) {
        this.assets = assets2;
        this.callback = callback2;
    }

    @Override // com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask
    public ApiResult<Object> doInBackground() {
        // An empty token fails with code -1 before any network call is made.
        if (TextUtils.isEmpty(AppContext2.accessToken)) {
            return SharedHelpers.newLoggedIndexedValue(true, TAG, new Object[]{"at is invalid"}, -1, "at is invalid");
        }
        ApiResult submitPostRequest = HttpClient2.request(Method.POST, UserApiPaths.userPath() + "assets", this.assets);
        // A null response and a failed one both end as errors; only a success carries the response
        // data, under code 0.
        if (submitPostRequest == null) {
            return new ApiResult<>(-1, "result is null");
        }
        if (submitPostRequest.isSuccess()) {
            return new ApiResult<>(0, "postAssetsToCloud success", submitPostRequest.data);
        }
        return new ApiResult<>(submitPostRequest.code, submitPostRequest.msg);
    }

    @Override
    public void onPostExecute(ApiResult<Object> apiResult) {
        // Nothing is reported when either the callback or the result is null.
        if (this.callback != null && apiResult != null) {
            this.callback.onResult(apiResult.code, apiResult.msg, apiResult.data);
        }
    }
}
