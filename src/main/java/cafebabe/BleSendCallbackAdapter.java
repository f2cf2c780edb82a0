package cafebabe;

import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

/**
 * Hands the answer to a command sent over the advanced BLE channel to the command client that
 * sent it, which passes it on to the listener (null when the command failed).
 */
public class BleSendCallbackAdapter implements BleCommandSender.SendCallback {
    public final BleCommandClient client;

    public final EntityModelListener listener;

    public BleSendCallbackAdapter(BleCommandClient client, EntityModelListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void onResult(int status, BaseEntityModel response) {
        if (client == null) {
            if (listener != null) {
                listener.onEntityModelReceived(status == 0 ? response : null);
            }
            return;
        }
        client.onReply(status, response, listener);
    }
}
