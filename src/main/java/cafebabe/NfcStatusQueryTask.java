package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

/**
 * Cloud query of the configuration status of the device behind an NFC tag, asked by
 * DeviceAddApi.getNfcStatus when OhsDeviceConfigStatusDbManager holds no status for the tag.
 */
public class NfcStatusQueryTask extends BaseTask<Object> {
    private static final String TAG = "NfcStatusQueryTask";

    private final String nfcTagId;

    private final BaseCallback<Object> callback;

    public NfcStatusQueryTask(String nfcTagId, BaseCallback<Object> callback) {
        this.nfcTagId = nfcTagId;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The cloud endpoint of the NFC device config status is not in the tree.
        AppLogger.warn(true, TAG, "getNfcStatus: no cloud endpoint for tag ", CommonLibUtil.fuzzyData(nfcTagId));
        return new ApiResult<>(-1, "get nfc device config status fail");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
