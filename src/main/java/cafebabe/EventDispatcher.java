package cafebabe;

import java.util.Vector;

/**
 * The event hub under another name (its bus, events and listeners are EventBus's), which also
 * forwards named string events to the listeners it holds.
 */
public class EventDispatcher extends EventBus {
    public static final Object listenerLock = new Object();

    public static EventDispatcher sharedInstance = new EventDispatcher();

    public Vector<com.huawei.hilink.framework.kit.callback.EventListener> listeners = new Vector<>(10);

    /**
     * 发送事件到各个注册的接口
     *
     * @param eventId   事件信息 { 事件名}
     * @param eventData 事件数据
     */
    public void notifyListeners(String eventId, String eventData) {
        // Listeners are called while holding the lock, so a listener that blocks also holds up
        // other notifications.
        synchronized (listenerLock) {
            for (com.huawei.hilink.framework.kit.callback.EventListener listener : listeners) {
                // The first null entry ends the dispatch, so listeners after it receive nothing.
                if (listener == null) {
                    return;
                }
                // 事件发送
                listener.onEvent(eventId, eventData);
            }
        }
    }
}
