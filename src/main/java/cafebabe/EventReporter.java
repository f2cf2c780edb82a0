package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.EventCallback;
import com.huawei.iotplatform.appcommon.deviceadd.manager.AddDeviceOhsHiViewManager;
import com.huawei.iotplatform.appcommon.homebase.openapi.manager.CollectManager;

import java.util.Map;

/**
 * The events passed to the event callback that the host app registered, and the add-device record.
 */
public class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    /**
     * Hands the event (its type as text, its key and data) to the registered event callback;
     * without one the event is dropped.
     */
    public void report(int eventType, String eventKey, String data) {
        EventCallback<Object> callback = SecurityMsgDispatcher.INSTANCE.messageChannel.eventDispatcher.eventCallback;
        if (callback != null) {
            callback.onResult(String.valueOf(eventType), eventKey, data);
        }
    }

    /**
     * Reports the record of one device-add attempt (field name -> value) as the add-device event,
     * as AddDeviceOhsHiViewManager.recordAddDeviceEventToHiView does for the open API's flows.
     */
    public static void report(Map<String, Object> addDeviceData) {
        if (addDeviceData != null) {
            CollectManager.getInstance().event(AddDeviceOhsHiViewManager.DEVICE_ADD_EVENT_ID, addDeviceData);
        }
    }
}
