/*
 * Fetches statistics for one device. doInBackground checks the device id, POSTs the query entity
 * to a versioned statistics path under the base URL, and parses the body as a list of statistics
 * entities, wrapping every outcome in an ApiResult. onPostExecute passes a result's code, message
 * and data to the callback.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.entity.DeviceStatisticsDataEntity;
import com.huawei.iotplatform.appcommon.devicemanager.entity.GetDeviceStatisticsDataEntity;

import java.util.List;

public class GetDeviceStatisticsTask extends BaseTask<List<DeviceStatisticsDataEntity>> {
    public static final String TAG = GetDeviceStatisticsTask.class.getSimpleName();
    public GetDeviceStatisticsDataEntity entity;
    public BaseCallback<List<DeviceStatisticsDataEntity>> callback;
    public String deviceId;

    public GetDeviceStatisticsTask(String deviceId, GetDeviceStatisticsDataEntity entity,
            BaseCallback<List<DeviceStatisticsDataEntity>> baseCallback) {
        this.deviceId = deviceId;
        this.entity = entity;
        this.callback = baseCallback;
    }

    @Override
    public ApiResult<List<DeviceStatisticsDataEntity>> doInBackground() {
        // A null or empty device id fails with code -1 before any request is made.
        if (TextUtils.isEmpty(this.deviceId)) {
            return StringUtils2.logAndBuildResult(true, TAG, new Object[] { "invalid parameter" }, -1,
                    "invalid parameter data");
        }
        String deviceId = this.deviceId;
        GetDeviceStatisticsDataEntity entity = this.entity;
        // The v2 path is used only for a non-null entity that reports query support; for device id
        // abc that gives /data-statistics/v2/devices/abc/statistics, while a null entity gives the
        // v1 path.
        String apiVersion = (entity == null || !entity.isSupportQuery()) ? "v1" : "v2";
        StringBuilder sb = new StringBuilder(AppContextHolder.getBaseUrl());
        StringUtils2.appendAll(sb, "/data-statistics/", apiVersion, "/devices/", deviceId);
        sb.append("/statistics");
        ApiResult<String> doNetCall = HttpClient2.request(Method.POST, sb.toString(), entity);
        if (!doNetCall.isSuccess()) {
            // A failed call keeps the transport's code and message but carries no data.
            return new ApiResult<>(doNetCall.code, doNetCall.message);
        }
        List<DeviceStatisticsDataEntity> parseArray = JsonUtil.parseArray(doNetCall.data,
                DeviceStatisticsDataEntity.class);
        // A body that does not parse as an array yields code -1; code 0 marks success.
        if (parseArray == null) {
            return new ApiResult<>(-1, "invalid response data format");
        }
        return new ApiResult<>(0, " GetDeviceStatisticsDataTask success", parseArray);
    }

    @Override
    public void onPostExecute(ApiResult<List<DeviceStatisticsDataEntity>> apiResult) {
        // Nothing is reported when the callback or the result is null.
        if (this.callback != null && apiResult != null) {
            this.callback.onResult(apiResult.code, apiResult.message, apiResult.data);
        }
    }
}
