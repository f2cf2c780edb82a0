/*
 * Turns the reply to an auth setup command into one result on the wrapped callback: 0 with "send
 * success." or -1 with "send fail.", always with empty data. A reply counts only when it is an
 * AdvBleEntityModel; its JSON body is then read for an errcode field. Every other path, including
 * a body that does not parse, ends in the failure result.
 */
package cafebabe;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

public class AuthSetupResponseCallback implements EntityModelListener {
    public final BleCommandClient mClient;
    public final BaseCallback mCallback;

    public AuthSetupResponseCallback(BleCommandClient bleCommandClient, BaseCallback baseCallback) {
        this.mClient = bleCommandClient;
        this.mCallback = baseCallback;
    }

    @Override // cafebabe.EntityModelListener
    public void onEntityModelReceived(BaseEntityModel baseEntityModel) {
        boolean isSuccess;
        // Any other model type, including null, fails at once without reading the body.
        if (!(baseEntityModel instanceof AdvBleEntityModel)) {
            Log.warn(true, "ig1", "send auth setup fail, get rsp error.");
            this.mCallback.onResult(-1, "send fail.", "");
            return;
        }
        AdvBleEntityModel advBleEntityModel = (AdvBleEntityModel) baseEntityModel;
        Log.info(true, "ig1", "send auth setup rsp code: ", Integer.valueOf(advBleEntityModel.getErrorCode()), " data: ", advBleEntityModel.getResponseBody());
        // only a zero error code with an explicit zero errcode in the response body is reported as success
        if (advBleEntityModel.getErrorCode() != 0) {
            Log.warn(true, "ig1", "send auth setup fail.");
            isSuccess = false;
        } else {
            JSONObject responseJson = JsonUtil.parseObject(advBleEntityModel.getResponseBody());
            // A body that does not parse and one without errcode both fail; for example
            // {"errcode":3} reaches the next branch and fails, while {"errcode":0} succeeds.
            if (responseJson == null || responseJson.getInteger("errcode") == null) {
                Log.warn(true, "ig1", "get auth setup rsp error.");
                isSuccess = false;
            } else {
                int errcode = responseJson.getInteger("errcode").intValue();
                Log.info(true, "ig1", "auth setup rsp code: ", Integer.valueOf(errcode));
                isSuccess = errcode == 0;
            }
        }
        // Each reply leads to exactly one onResult call on every path.
        if (isSuccess) {
            this.mCallback.onResult(0, "send success.", "");
        } else {
            Log.warn(true, "ig1", "send auth setup fail, rsp error");
            this.mCallback.onResult(-1, "send fail.", "");
        }
    }
}
