package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.task.BaseTask;
import com.huawei.iotplatform.appcommon.deviceadd.entity.OhsDeviceNfcRelationEntity;

/**
 * Cloud request binding an NFC tag to a third-party device id (DeviceAddApi.setNfcRelationWithThirdDevId).
 */
public class NfcRelationSetTask extends BaseTask<Object> {
    private static final String TAG = "NfcRelationSetTask";

    private final OhsDeviceNfcRelationEntity relation;

    private final BaseCallback<Object> callback;

    public NfcRelationSetTask(OhsDeviceNfcRelationEntity relation, BaseCallback<Object> callback) {
        this.relation = relation;
        this.callback = callback;
    }

    @Override
    public ApiResult<Object> doInBackground() {
        // The cloud endpoint of the NFC relation is not in the tree.
        AppLogger.warn(true, TAG, "setNfcRelation: no cloud endpoint, product ", relation.getProductId());
        return new ApiResult<>(-1, "setNfcRelationWithThirdDevId fail");
    }

    @Override
    public void onPostExecute(ApiResult<Object> result) {
        if (callback != null && result != null) {
            callback.onResult(result.code, result.message, result.data);
        }
    }
}
