package cafebabe;

import com.huawei.iotplatform.appcommon.base.openapi.callback.EventCallback;

/**
 * The numbered event reports of {@link EventReporter2}, under the name part of the code uses, and
 * the events passed to the event callback that the host app registered.
 */
public class EventReporter extends EventReporter2 {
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
}
