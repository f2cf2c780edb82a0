package cafebabe;

import com.huawei.ailife.service.aidl.IEventListener;

/**
 * One device event for a client: its type, the device it concerns, the JSON payload, the client id
 * and the listener it is delivered to.
 */
public class DeviceEventMessage {
    public final String eventType;
    public final String deviceId;
    public final String payload;
    public final String clientId;
    public final IEventListener listener;

    public DeviceEventMessage(String eventType, String deviceId, String payload, String clientId,
            IEventListener listener) {
        this.eventType = eventType;
        this.deviceId = deviceId;
        this.payload = payload;
        this.clientId = clientId;
        this.listener = listener;
    }
}
