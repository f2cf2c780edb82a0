/*
 * Fetches the list of third parties from the virtual-device endpoint, in a language chosen from
 * the default locale, and passes the result to a callback. doInBackground picks the language,
 * issues a GET request and maps the response to an ApiResult. onPostExecute forwards that result's
 * code, message and data.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;

import java.util.Locale;

/**
 * GetThirdPartyInfoTask
 * 第三方信息获取类
 *
 */
public class GetThirdPartyInfoTask extends BaseTask {
    public static final String TAG = GetThirdPartyInfoTask.class.getSimpleName();

    public BaseCallback<Object> callback;

    /**
     * 构造
     *
     * @param callback 回调
     */
    public GetThirdPartyInfoTask(BaseCallback<Object> callback) {
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        String language;
        Locale locale = Locale.getDefault();
        // The languages "ug", "bo" and "zh" map to zh_CN. Every other language, and a null locale,
        // map to en_UK; for example, "fr" gives en_UK.
        if (locale != null) {
            String langString = locale.getLanguage();
            if (TextUtils.equals(langString, "ug")
                    || TextUtils.equals(langString, "bo")
                    || TextUtils.equals(langString, "zh")) {
                language = "zh_CN";
            } else {
                language = "en_UK";
            }
        } else {
            language = "en_UK";
        }
        String url = AppContext2.getBaseUrl() + "/virtual-device/v2/third-parties?language=" + language;
        ApiResult<Object> httpData = HttpClient2.request(Method.GET, url, null);
        // A null response becomes code -1 with an empty message. A failed response keeps the
        // server's code and message but drops the data.
        if (httpData == null) {
            return new ApiResult<>(-1, "");
        }
        if (!httpData.isSuccess()) {
            return new ApiResult<>(httpData.code, httpData.message);
        }
        Log.info(true, TAG, new Object[] {"GetThirdPartyInfo success"});
        return new ApiResult<>(0, httpData.message, httpData.data);
    }

    @Override
    public void onPostExecute(Object data) {
        ApiResult<Object> result = (ApiResult<Object>) data;
        // If the result or the callback is null, nothing is reported.
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
