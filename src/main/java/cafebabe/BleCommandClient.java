package cafebabe;

import com.alibaba.fastjson.JSON;
import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;
import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleServiceType;
import com.huawei.iotplatform.appcommon.homebase.ble.advble.AdvBleEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

import java.nio.charset.StandardCharsets;

/**
 * The commands the device-add flows send to a device over the advanced BLE channel (network
 * config version, network config, createSession and the other services), each through
 * {@link BleCommandSender}; every answer comes back through {@link #onReply}.
 */
public class BleCommandClient {
    private static final String TAG = "BleCommandClient";

    /**
     * Builds a command of the service with the value byte (how the channel encrypts it: 0 none, 1
     * the SPEKE key, 3 the secure session) and the payload.
     */
    public static BleCommandBase buildCommand(AdvBleServiceType serviceType, byte value, byte[] payload) {
        AdvServiceInfo serviceInfo = new AdvServiceInfo();
        serviceInfo.version = 1;
        serviceInfo.hasBack = 1;
        serviceInfo.applyServiceType(serviceType);
        BleCommandBase command = new BleCommandBase();
        command.serviceInfo = serviceInfo;
        command.value = value;
        command.payload = payload;
        return command;
    }

    /**
     * Sends the command to the device; its answer reaches the listener through this client.
     */
    public void send(String mac, BleCommandBase command, EntityModelListener listener) {
        BleCommandSender.send(mac, command, new BleSendCallbackAdapter(this, listener));
    }

    /**
     * Asks the device for its network config version; the callback hears 0 with the version text
     * the device answers, or -1.
     */
    public void queryDeviceVersion(String mac, BaseCallback<String> callback) {
        if (callback == null) {
            return;
        }
        send(mac, buildCommand(AdvBleServiceType.ADV_SERVICE_NET_CONFIG_VERSION, (byte) 0, null), model -> {
            if (!(model instanceof AdvBleEntityModel) || model.getErrorCode() != 0) {
                Log.warn(true, TAG, "query device version fail");
                callback.onResult(-1, "query version fail", "");
                return;
            }
            callback.onResult(0, "", ((AdvBleEntityModel) model).getResponseBody());
        });
    }

    /**
     * Sends the network config (JSON) on the SPEKE-encrypted channel 1.
     */
    public void sendConfigData(String mac, String configJson, EntityModelListener listener) {
        Log.info(true, TAG, "send config data, len: ", configJson == null ? 0 : configJson.length());
        BlePacket packet = new BlePacket((byte) 1);
        packet.payload = configJson == null ? null : configJson.getBytes(StandardCharsets.UTF_8);
        send(mac, packet, listener);
    }

    /**
     * Asks the device for a secure session (the request as JSON, in the clear).
     */
    public void createSession(String mac, CreateSessionRequest request, EntityModelListener listener) {
        String body = JSON.toJSONString(request);
        Log.info(true, TAG, "create session, sn: ", CommonLibUtil.fuzzyData(request == null ? "" : request.sn));
        send(mac, buildCommand(AdvBleServiceType.ADV_SERVICE_CREATE_SESSION, (byte) 0,
            body == null ? null : body.getBytes(StandardCharsets.UTF_8)), listener);
    }

    /**
     * Passes the answer to a command this client sent to its listener: the reply on status 0,
     * null on a failure.
     */
    public void onReply(int status, BaseEntityModel response, EntityModelListener listener) {
        Log.info(true, TAG, "command reply status: ", status);
        if (listener != null) {
            listener.onEntityModelReceived(status == 0 ? response : null);
        }
    }
}
