package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.control.ControlChannelInterface;
import com.huawei.iotplatform.appcommon.devicemanager.entity.ControlResponse;
import com.huawei.iotplatform.appcommon.devicemanager.entity.MqttResHeaderEntity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Process-wide hub of the device message channels: the cloud message channel (the MQTT channel,
 * whose dispatcher holds the event callback the host app registers and the control callback of the
 * security SDK) and the nearby control channel the host registers. Reached through
 * {@link #INSTANCE} only.
 */
public final class SecurityMsgDispatcher {
    public static final SecurityMsgDispatcher INSTANCE = new SecurityMsgDispatcher();

    /**
     * Cloud message channel; its event dispatcher holds the registered event and control callbacks.
     */
    public final MqttChannelHolder messageChannel = new MqttChannelHolder();

    /**
     * Nearby control channel; a new registration replaces the earlier one.
     */
    public volatile ControlChannelInterface controlChannel;

    /**
     * Told by the home manager when the network comes back or the manager starts, so the security
     * channel can reconnect; null when no channel listens.
     */
    public volatile ConnectionStateListener connectionStateListener;

    private SecurityMsgDispatcher() {
    }

    /**
     * Logs in to the message center when no topic is cached and connects the cloud channel; the
     * callback hears that the connect started (0) or the failure.
     */
    public void connect(BaseCallback<Object> callback) {
        new ConnectMqttTask(messageChannel, callback).executeParallel();
    }

    public boolean isConnected() {
        return messageChannel.channel.isConnected();
    }

    /**
     * Sets the values of a service of the device with this id (a device of the current home): the
     * property set is for the cloud message channel, as a message of the channel's form (a header
     * with a new request id and the device, and a body with the device, service and values). The
     * callback hears -1 with that message when the channel is not connected.
     */
    public void modifyDeviceProperty(String deviceId, String serviceId, Map<String, ?> properties,
        BaseCallback<Object> callback) {
        MqttResHeaderEntity header = new MqttResHeaderEntity();
        header.setRequestId(UUID.randomUUID().toString());
        header.setTimestamp(String.valueOf(System.currentTimeMillis()));
        header.setDeviceId(deviceId);
        header.setServiceType(serviceId);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("devId", deviceId);
        body.put("sid", serviceId);
        body.put("data", properties);
        ControlResponse command = new ControlResponse();
        command.setHeader(header);
        command.setBody(JsonUtil.toJsonString(body));
        if (!isConnected()) {
            callback.onResult(-1, "mqtt not connected", command);
            return;
        }
        // The topic that carries a command to the cloud is not in the sources (its login gives only
        // the topic the app subscribes to), so a connected channel answers the same failure.
        callback.onResult(-1, "mqtt command topic unknown", command);
    }
}
