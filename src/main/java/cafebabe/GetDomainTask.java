/*
 * Downloads a JSON map of domain names from the cloud in the background and merges it into
 * DeviceAddDomainTable.INSTANCE. It then hands the result to the optional callback on completion.
 * doInBackground builds the URL, fetches it and parses it, and onPostExecute relays the code,
 * message and data.
 */
package cafebabe;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.TypeReference;
import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;

import java.util.Map;

public class GetDomainTask extends BaseTask {
    public static final String TAG = GetDomainTask.class.getSimpleName();
    public BaseCallback<Object> callback;

    public GetDomainTask(@Nullable BaseCallback<Object> baseCallback) {
        this.callback = baseCallback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        String domainUrl = "";
        // The commercial cloud domain is swapped for the commercial CDN domain. The guide path
        // defaults to /device/guide/ when unset, and the JSON file path is appended after it.
        if (!TextUtils.isEmpty(AppContext2.getCloudDomain())) {
            String cloudDomain = AppContext2.getCloudDomain();
            // 拼完整域名
            domainUrl = new StringBuilder(
                TextUtils.equals(cloudDomain, DeviceAddDomainTable.INSTANCE.getDomain("domain_commercial_cloud"))
                    ? DeviceAddDomainTable.INSTANCE.getDomain("domain_commercial_cdn") : cloudDomain)
                .append(TextUtils.isEmpty(AppContext2.getGuidePath()) ? "/device/guide/" : AppContext2.getGuidePath())
                .append("domains/ailife/201910/domains.json").toString();
        }
        // 校验 domain url 合法性
        ApiResult result = TextUtils.isEmpty(domainUrl) ? new ApiResult<>(-1, "url is null")
            : HttpClient2.request(Method.GET, domainUrl, 10000, false);

        // A null result becomes code -1, and a failed one keeps the server's code and message.
        // With no cloud domain, no request is made and -1 "url is null" arrives here as a failed
        // result.
        if (result == null) {
            Log.info(true, TAG, "GetDomainTask result null");
            return new ApiResult<>(-1, "result is null");
        } else if (!result.isSuccess()) {
            Log.info(true, TAG, "GetDomainTask fail ", result.code, ", ", result.msg);
            return new ApiResult<>(result.code, result.msg);
        } else {
            DeviceAddDomainTable domainConfig = DeviceAddDomainTable.INSTANCE;
            Map<String, String> hashMap = JsonUtil.parseObject((String) result.data,
                new TypeReference<Map<String, String>>() {
                });
            // putAll overwrites entries with the same key and keeps the rest, so a partial file
            // only updates the names it lists. An empty map or null from the parser leaves the
            // table as it was, yet the task still reports code 0.
            if (hashMap != null && !hashMap.isEmpty()) {
                domainConfig.domainMap.putAll(hashMap);
            }
            Log.info(true, TAG, "getDomainFromCloud success");
            return new ApiResult<>(0, "getDomainFromCloud success", result.data);
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        ApiResult result = (ApiResult) obj;
        if (callback == null || result == null) {
            return;
        }
        callback.onResult(result.code, result.msg, result.data);
    }
}
