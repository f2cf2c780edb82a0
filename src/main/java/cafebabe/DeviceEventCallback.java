package cafebabe;

import com.huawei.ailife.service.aidl.IEventListener;
import com.huawei.iotplatform.appcommon.base.openapi.callback.EventCallback;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.util.Map;

/**
 * A client app's subscription to device events through the open service: each event of the
 * subscribed types goes to the client's listener (type and the event's JSON text), through the
 * event check that hides devices the client may not see (Logger2.dispatchEvent).
 */
public class DeviceEventCallback implements EventCallback<Object> {
    public final SubscriptionRegistry registry;

    public final IEventListener listener;

    public final String packageName;

    public final Map<String, String> typeMap;

    public DeviceEventCallback(SubscriptionRegistry registry, IEventListener listener, String packageName,
        Map<String, String> typeMap) {
        this.registry = registry;
        this.listener = listener;
        this.packageName = packageName;
        this.typeMap = typeMap;
    }

    @Override
    public void onResult(String eventType, String eventKey, Object data) {
        String deviceId = data instanceof HiLinkDeviceEntity ? ((HiLinkDeviceEntity) data).getDeviceId() : "";
        Logger2.dispatchEvent(new DeviceEventMessage(eventType, deviceId, eventKey, packageName, listener), null);
    }
}
