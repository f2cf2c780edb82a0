package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

/**
 * Answer of the device to the control data sent over a BLE add session: 0 with the device's reply,
 * or -1 when the command failed or the device refused it.
 */
public class ControlCallback implements EntityModelListener {
    public final BleSession session;

    public final BaseCallback<String> callback;

    public ControlCallback(BleSession session, BaseCallback<String> callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onEntityModelReceived(BaseEntityModel baseEntityModel) {
        if (callback == null) {
            return;
        }
        if (!(baseEntityModel instanceof AdvBleEntityModel) || baseEntityModel.getErrorCode() != 0) {
            Log.warn(true, "b", "send control data fail");
            callback.onResult(-1, "send fail.", "");
            return;
        }
        callback.onResult(0, "", ((AdvBleEntityModel) baseEntityModel).getResponseBody());
    }
}
