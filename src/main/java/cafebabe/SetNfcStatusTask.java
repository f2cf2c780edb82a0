/*
 * Background task that sends an NFC tag id and third-party device id to the open API method
 * "nfc.bind". doInBackground builds and posts the request, and onPostExecute passes the code,
 * message and data to the callback.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.deviceadd.entity.IotCloudOpenApiReqEntity;

import java.util.HashMap;

public class SetNfcStatusTask extends BaseTask {
    public static final String TAG = SetNfcStatusTask.class.getSimpleName();
    public BaseCallback<Object> callback;
    public String nfcTagId;
    public String thirdPartyDevId;

    public SetNfcStatusTask(String nfcTagId, String thirdPartyDevId, BaseCallback<Object> callback) {
        this.nfcTagId = nfcTagId;
        this.thirdPartyDevId = thirdPartyDevId;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        Log.info(true, TAG, "SetNfcStatusTask requestOpenApi");
        ApiResult result;
        // With no access token, the task returns -1 without sending any request.
        if (TextUtils.isEmpty(AppContext2.accessToken)) {
            result = SharedHelpers.logAndCreateResult(true, TAG, new Object[]{"SetNfcStatusTask at is invalid"}, -1, "at is invalid");
        } else {
            String tagId = this.nfcTagId;
            String devId = this.thirdPartyDevId;
            Log.info(true, "b", "set nfc status");
            HashMap<String, Object> params = new HashMap<>(1);
            // Both ids are added only when both are non-null. Otherwise the request is still sent
            // with empty params.
            if (tagId != null && devId != null) {
                params.put("nfcTagId", tagId);
                params.put("thirdPartyDevId", devId);
            }
            IotCloudOpenApiReqEntity iotCloudOpenApiReqEntity = OpenApiRequestFactory.buildRequestEntity("nfc.bind", params);
            ApiResult response = HttpClient2.request(Method.POST, OpenApiRequestFactory.getRequestUrl(), iotCloudOpenApiReqEntity, 5000);
            // The response goes to handleResponse before its success is checked.
            OpenApiRequestFactory.handleResponse(iotCloudOpenApiReqEntity, response);
            // A failure keeps the server's code, message and data. A success reports code 0 with a
            // fixed message and the response data.
            if (!response.isSuccess()) {
                Log.warn(true, TAG, "SetNfcStatusTask requestOpenApi fail:", Integer.valueOf(response.code), ", ", response.msg);
                result = new ApiResult<>(response.code, response.msg, response.data);
            } else {
                result = new ApiResult<>(0, "set nfc status success", response.data);
            }
        }
        return result;
    }

    @Override
    public void onPostExecute(Object obj) {
        ApiResult apiResult = (ApiResult) obj;
        BaseCallback<Object> baseCallback = this.callback;
        // The result is dropped when the callback or the result is null.
        if (baseCallback != null && apiResult != null) {
            baseCallback.onResult(apiResult.code, apiResult.msg, apiResult.data);
        }
    }
}
