package cafebabe;

import com.alibaba.fastjson.JSONObject;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

/**
 * Answer of the device to the network config sent over a BLE add session. The session's config
 * timeout (1007) is cancelled; the caller hears 0 when the device accepted the config (a zero
 * "errcode" in its reply), else -1.
 */
public class ConfigCallback implements EntityModelListener {
    public final BleSession session;

    public final BaseCallback<String> callback;

    public ConfigCallback(BleSession session, BaseCallback<String> callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onEntityModelReceived(BaseEntityModel baseEntityModel) {
        if (session != null) {
            session.handler.removeMessages(1007);
            session.configCallback = null;
        }
        if (callback == null) {
            return;
        }
        if (!(baseEntityModel instanceof AdvBleEntityModel) || baseEntityModel.getErrorCode() != 0) {
            Log.warn(true, "b", "send config fail");
            callback.onResult(-1, "send config fail.", "");
            return;
        }
        String body = ((AdvBleEntityModel) baseEntityModel).getResponseBody();
        JSONObject reply = JsonUtil.parseObject(body);
        Integer errcode = reply == null ? null : reply.getInteger("errcode");
        if (errcode == null || errcode != 0) {
            Log.warn(true, "b", "config rejected by device");
            callback.onResult(-1, "config fail.", body);
            return;
        }
        callback.onResult(0, "", body);
    }
}
