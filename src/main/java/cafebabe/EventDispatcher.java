package cafebabe;

import com.alibaba.fastjson.JSONObject;

import java.util.Vector;

/**
 * The event hub under another name (its bus, events and listeners are EventBus's), which also
 * forwards named string events to the listeners it holds, and the wechat invitation requests of
 * the family share page (their endpoints are not in the tree: the callbacks get -1, as
 * EventDispatcher3.queryInviteInfo answers).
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

    /**
     * A wechat share code for inviting into the home; the endpoint is not in the tree.
     */
    public static void generateHouseWechatShareCode(BaseResultCallback callback, int retryCount, String homeId,
        JSONObject params) {
        failWechatRequest("generateHouseWechatShareCode", callback);
    }

    /**
     * The invitation behind a wechat share code; the endpoint is not in the tree.
     */
    public static void queryHouseWechatInviteInfo(BaseResultCallback callback, int retryCount, String shareCode) {
        failWechatRequest("queryHouseWechatInviteInfo", callback);
    }

    /**
     * Asks to join the home of a wechat share code; the endpoint is not in the tree.
     */
    public static void applyHouseJoinByWechat(BaseResultCallback callback, int retryCount, JSONObject params) {
        failWechatRequest("applyHouseJoinByWechat", callback);
    }

    private static void failWechatRequest(String request, BaseResultCallback callback) {
        AppLogger.warn(true, "EventDispatcher", request, ": endpoint not in the tree");
        if (callback != null) {
            callback.onResult(-1, "Error", null);
        }
    }
}
