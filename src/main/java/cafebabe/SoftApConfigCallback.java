package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

/**
 * Answer of the encrypted network config sent to the device over its SoftAP: a zero error code
 * starts the wait for the device to come online (channel message 4), anything else ends the
 * config as failed (message 6).
 */
public class SoftApConfigCallback implements EntityModelListener {
    public final DeviceSpekeChannel channel;

    public SoftApConfigCallback(DeviceSpekeChannel channel) {
        this.channel = channel;
    }

    @Override
    public void onEntityModelReceived(BaseEntityModel baseEntityModel) {
        if (baseEntityModel == null || baseEntityModel.getErrorCode() != 0) {
            Log.warn(true, "h", "softap config fail");
            channel.handler.sendEmptyMessage(6);
            return;
        }
        Log.info(true, "h", "softap config success");
        channel.handler.sendEmptyMessage(4);
    }
}
