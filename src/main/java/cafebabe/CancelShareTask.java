/*
 * Background task that posts an unshare request for a home and hands the outcome to a callback.
 * doInBackground builds the URL from the base URL and home id and sends the share info as the POST
 * body. onPostExecute then passes the result's code, message and data to the callback.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.devicemanager.entity.UnShareInfoEntity;

/**
 * 取消共享
 */
public class CancelShareTask extends BaseTask {
    public BaseCallback<Object> mCallback;
    public String mHomeId;
    public UnShareInfoEntity mShareInfo;

    public CancelShareTask(String homeId, UnShareInfoEntity unShareInfoEntity, BaseCallback<Object> baseCallback) {
        this.mHomeId = homeId;
        this.mShareInfo = unShareInfoEntity;
        this.mCallback = baseCallback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // An empty home id or null share info yields code -1 without any network call.
        if (TextUtils.isEmpty(this.mHomeId) || this.mShareInfo == null) {
            return SharedHelpers.logErrorResult(true, "CancelShareFromMemberTask", new Object[]{"invalid parameter"}, -1, "invalid parameter data");
        }
        StringBuilder builder = new StringBuilder(AppContext2.getBaseUrl());
        // The URL is the base URL followed by /home-manager/v1/homes/, the home id as given, and
        // /unshare.
        SharedHelpers.appendAll(builder, "/home-manager/v1/homes/", this.mHomeId, "/unshare");
        ApiResult result = HttpClient2.request(Method.POST, builder.toString(), this.mShareInfo);
        if (!result.isSuccess()) {
            // On failure only the request's code and message are passed on.
            return new ApiResult<>(result.code, result.message);
        }
        Log.info(true, "CancelShareFromMemberTask", "doInBackground success");
        return new ApiResult<>(0, "CancelShareFromMemberTask success");
    }

    @Override
    public void onPostExecute(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        BaseCallback<Object> baseCallback;
        // Nothing is delivered when the result or the callback is null.
        if (apiResult != null && (baseCallback = this.mCallback) != null) {
            baseCallback.onResult(apiResult.code, apiResult.message, apiResult.data);
        }
    }
}
