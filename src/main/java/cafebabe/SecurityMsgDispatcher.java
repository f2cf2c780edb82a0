package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.BaseCallback;
import com.huawei.iotplatform.appcommon.devicemanager.control.ControlChannelInterface;

import java.util.Map;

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
     * Sets the values of a service of the device with this id (a device of the current home).
     */
    public void modifyDeviceProperty(String deviceId, String serviceId, Map<String, ?> properties,
        BaseCallback<Object> callback) {
        DeviceController.getInstance().setDeviceProperty(deviceId, serviceId, properties,
            (errorCode, msg, data) -> callback.onResult(errorCode, msg, data));
    }
}
