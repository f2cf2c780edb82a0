/*
 * Fetches the cloud device list once per given home, or once with account-wide headers when no
 * home list is given, and merges the devices of every home into one list. doInBackground runs the
 * requests one after another, and the first null or failed answer ends the whole task with that
 * code, dropping the devices already gathered. onPostExecute then hands the code, message and list
 * to the callback.
 */
package cafebabe;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SyncCloudApiUtil;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Reads the cloud devices of the given homes, or of the account when no home is given, with the
 * same device query as DeviceListTask; the first failing home ends the task with its code.
 */
public class GetCloudDevicesTask extends BaseTask<List<HiLinkDeviceEntity>> {
    private static final String TAG = "GetCloudDevicesTask";

    public final List<String> homeIds;

    public final BaseCallback<List<HiLinkDeviceEntity>> callback;

    public GetCloudDevicesTask(List<String> homeIds, BaseCallback<List<HiLinkDeviceEntity>> callback) {
        this.homeIds = homeIds;
        this.callback = callback;
    }

    @Override
    public ApiResult<List<HiLinkDeviceEntity>> doInBackground() {
        // A one-element list holding null makes the loop run exactly once, and the null home id
        // then selects the headers that name no home.
        List<String> homes = homeIds == null || homeIds.isEmpty() ? Collections.singletonList(null) : homeIds;
        List<HiLinkDeviceEntity> devices = new ArrayList<>();
        String url = StringUtils2.buildUrl(new StringBuilder(), "/smart-life/v2/devices");
        for (String homeId : homes) {
            Map<String, String> headers = homeId == null ? SyncCloudApiUtil.genAiLifeHeaders()
                : SyncCloudApiUtil.genAiLifeHeaders(homeId);
            ApiResult<String> result = HttpClient2.requestWithHeaders(Method.GET, url, null, headers, 10000);
            // With homes A and B, a failure on B returns B's code even though A's devices were
            // already read.
            if (result == null) {
                return new ApiResult<>(-1, "result is null");
            }
            if (!result.isSuccess()) {
                Log.warn(true, TAG, new Object[] {"get cloud devices fail:", result.code});
                return new ApiResult<>(result.code, result.message);
            }
            List<HiLinkDeviceEntity> homeDevices = JsonUtil.parseArray(result.data, HiLinkDeviceEntity.class);
            // A home whose answer parses to null adds nothing, and the loop goes on to the next
            // home without failing the task.
            if (homeDevices != null) {
                devices.addAll(homeDevices);
            }
        }
        return new ApiResult<>(0, "get cloud devices success", devices);
    }

    @Override
    public void onPostExecute(ApiResult<List<HiLinkDeviceEntity>> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
