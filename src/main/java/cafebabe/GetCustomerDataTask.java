/*
 * A background task that fetches one user-defined data record by key from the home-manager
 * service. It then returns that record's "value" field parsed as a JSON object. doInBackground
 * makes the HTTP GET request and parses the response. onPostExecute forwards the code, message and
 * data of an ApiResult to the callback given at construction.
 */
package cafebabe;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;

/**
 * 获取用户自定义数据的任务
 *
 */
public class GetCustomerDataTask extends BaseTask<JSONObject> {
    public static final String TAG = GetCustomerDataTask.class.getSimpleName();
    public String key;
    public BaseCallback<JSONObject> callback;

    public GetCustomerDataTask(String key, BaseCallback<JSONObject> callback) {
        this.callback = callback;
        this.key = key;
    }

    @Override
    public ApiResult<JSONObject> doInBackground() {
        // An empty key fails at once with code -1, before any request is made.
        if (TextUtils.isEmpty(key)) {
            Log.warn(true, TAG, "invalid parameter");
            return new ApiResult<>(-1, "invalid parameter data");
        }
        // The key is appended to the query string as it is, with no encoding.
        StringBuilder url = new StringBuilder("/home-manager/v1/user/customerDatas");
        if (!TextUtils.isEmpty(key)) {
            url.append("?" + "key=").append(key);
        }

        ApiResult<String> response = HttpClient.request(Method.GET, url.toString(), "");
        // An HTTP failure is passed on with the response's own code and message instead of a fixed
        // error.
        if (response.isSuccess() == false) {
            return new ApiResult<>(response.code, response.msg);
        }
        // The result stays null unless every step below succeeds: the response parses,
        // "customerDatas" is non-empty, its first element exists and its "value" parses.
        JSONObject resultJsonObj = null;
        try {
            JSONObject jsonObject = JsonUtil.parseObject(response.data);
            if (jsonObject == null) {
                Log.warn(true, TAG, "jsonObject is null");
            }
            else {
                JSONArray jsonArray = jsonObject.getJSONArray("customerDatas");
                if (jsonArray == null || jsonArray.isEmpty()) {
                    Log.warn(true, TAG, "parseEntity jsonArray is null");
                }
                else {
                    // Only the first element of the array is used. Any further entries are
                    // ignored.
                    JSONObject data = jsonArray.getJSONObject(0);
                    if (data == null) {
                        Log.warn(true, TAG, TAG, "parseEntity json is null");
                    }
                    else {
                        // The "value" field holds JSON text, so it is parsed a second time to
                        // produce the returned object.
                        String valueStr = data.getString("value");
                        resultJsonObj = JsonUtil.parseObject(valueStr);
                    }
                }
            }
        }
        catch (JSONException e) {
            // Parse errors are logged but do not turn the result into a failure.
            Log.error(true, TAG, "parse JSONObject exception");
        }
        Log.info(true, TAG, "doInBackground success");
        // Code 0 is returned whenever the request succeeded, even if parsing left the data null,
        // so callers must check the data for null.
        return new ApiResult<>(0, " GetCustomerDataTask success", resultJsonObj);
    }

    @Override
    public void onPostExecute(ApiResult<JSONObject> result) {
        // Nothing is reported when either the callback or the result is null.
        if (callback != null && result != null) {
            callback.onResult(result.code, result.msg, result.data);
        }
    }
}
