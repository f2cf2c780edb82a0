/*
 * Posts an occupy request for a device as a background task. doInBackground checks its inputs and
 * copies the device id, plus the challenge and signature of the revoke info, into a
 * BleZombieDeviceFlagEntity. It POSTs that entity to the occupy path with the headers from
 * SyncCloudApiUtil. onPostExecute hands the resulting code, message and data to the callback.
 */
package cafebabe;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.net.Method;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.SyncCloudApiUtil;
import com.huawei.iotplatform.appcommon.deviceadd.entity.BleAdvRevokeInfoEntity;
import com.huawei.iotplatform.appcommon.deviceadd.entity.BleZombieDeviceFlagEntity;

public class DeviceOccupyTask extends BaseTask {
    /**
     * The tag is DeviceOccupyHelper's name, not this class's.
     */
    public static final String TAG = "DeviceOccupyHelper";

    public BleAdvRevokeInfoEntity revokeInfo;

    public String deviceId;

    public BaseCallback<String> callback;

    /**
     * DeviceOccupyTask
     *
     * @param revokeInfo revokeInfo
     * @param deviceId   DeviceId
     * @param callback   callback
     */
    public DeviceOccupyTask(BleAdvRevokeInfoEntity revokeInfo, String deviceId, BaseCallback<String> callback) {
        this.revokeInfo = revokeInfo;
        this.deviceId = deviceId;
        this.callback = callback;
    }

    @Override
    public void onPostExecute(Object o) {
        // The argument is cast to the ApiResult type that doInBackground returns; when the result
        // or the callback is null, nothing is reported.
        ApiResult<String> result = (ApiResult<String>) o;
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }

    @Override
    public ApiResult<String> doInBackground() {
        // A null callback or revoke info, or an empty device id, stops before any request. The
        // result then comes from SharedHelpers.newLoggedIndexedValue with code -1 and the given
        // message.
        if (callback == null || revokeInfo == null || TextUtils.isEmpty(deviceId)) {
            return SharedHelpers.newLoggedIndexedValue(true, TAG, new Object[]{"invalid parameter"}, -1,
                "invalid parameter data");
        }

        BleZombieDeviceFlagEntity bleZombieDeviceFlagEntity = new BleZombieDeviceFlagEntity();
        bleZombieDeviceFlagEntity.setDeviceId(deviceId);
        bleZombieDeviceFlagEntity.setChallenge(revokeInfo.getChallenge());
        bleZombieDeviceFlagEntity.setSignature(revokeInfo.getSignature());

        String url = SharedHelpers.buildUrl(new StringBuilder(), "/smart-life/v2/device/occupy");

        ApiResult<String> httpsResult = HttpClient2.request(Method.POST, url, bleZombieDeviceFlagEntity, SyncCloudApiUtil.genAiLifeHeaders(), 20000);
        // On failure only the server's code and message are passed on; on success the code is 0
        // and the response data is kept.
        if (!httpsResult.isSuccess()) {
            return new ApiResult<>(httpsResult.code, httpsResult.message);
        }
        return new ApiResult<>(0, " set success", httpsResult.data);
    }
}
