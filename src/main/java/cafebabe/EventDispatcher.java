package cafebabe;

import java.util.Vector;

public class EventDispatcher {
    public static final Object listenerLock = new Object();

    public static EventDispatcher sharedInstance = new EventDispatcher();

    public Vector<EventListener2> listeners = new Vector<>(10);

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
            for (EventListener2 listener : listeners) {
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
