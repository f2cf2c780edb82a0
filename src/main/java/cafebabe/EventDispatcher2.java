package cafebabe;

import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hilink.framework.aidl.ICommCallback;
import com.huawei.iotplatform.appcommon.base.openapi.callback.EventCallback;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.DeviceMgrOpenApi;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.DeviceDataChangeEntity;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Fans the cloud events of the open API out to the service clients that subscribed: a client of
 * the open service subscribes to event types, a client of the core service to device ids. Each
 * subscription id keeps its list of keys and one subscriber.
 */
public class EventDispatcher2 implements EventCallback<Object> {
    public static final EventDispatcher2 INSTANCE = new EventDispatcher2();

    public static final EventDispatcher2 instance = INSTANCE;

    private static final String TAG = "EventDispatcher2";

    /**
     * Subscription id -> the event types or device ids it listens to.
     */
    public final Map<String, List<String>> subscriptions = new ConcurrentHashMap<>();

    private final Map<String, EventCallback<Object>> subscribers = new ConcurrentHashMap<>();

    private final Map<String, Boolean> byDevice = new ConcurrentHashMap<>();

    /**
     * Subscribes to event types.
     */
    public void subscribe(String subscriptionId, List<String> eventTypes, EventCallback<Object> subscriber) {
        add(subscriptionId, eventTypes, subscriber, false);
    }

    /**
     * Subscribes to the events of the devices; each event goes to the callback as
     * (event type, 0, event type, event data).
     */
    public void subscribe(String subscriptionId, List<String> deviceIds, final ICommCallback callback) {
        add(subscriptionId, deviceIds, new EventCallback<Object>() {
            @Override
            public void onResult(String eventType, String eventKey, Object data) {
                try {
                    callback.onResult(eventType, 0, eventType,
                        data instanceof String ? (String) data : JsonUtil.toJsonString(data));
                } catch (RemoteException e) {
                    AppLogger.error(true, TAG, "event callback RemoteException");
                }
            }
        }, true);
    }

    private void add(String subscriptionId, List<String> keys, EventCallback<Object> subscriber, boolean isByDevice) {
        if (TextUtils.isEmpty(subscriptionId) || keys == null || subscriber == null) {
            return;
        }
        List<String> current = subscriptions.get(subscriptionId);
        List<String> merged = current == null ? new ArrayList<>() : new ArrayList<>(current);
        for (String key : keys) {
            if (!merged.contains(key)) {
                merged.add(key);
            }
        }
        subscriptions.put(subscriptionId, merged);
        subscribers.put(subscriptionId, subscriber);
        byDevice.put(subscriptionId, isByDevice);
        refresh();
    }

    /**
     * Drops the keys from the subscription; a subscription left without keys is removed.
     */
    public void unsubscribe(String subscriptionId, List<String> keys) {
        if (TextUtils.isEmpty(subscriptionId)) {
            return;
        }
        List<String> current = subscriptions.get(subscriptionId);
        if (current == null) {
            return;
        }
        List<String> left = new ArrayList<>(current);
        if (keys != null) {
            left.removeAll(keys);
        }
        if (keys == null || left.isEmpty()) {
            subscriptions.remove(subscriptionId);
            subscribers.remove(subscriptionId);
            byDevice.remove(subscriptionId);
        } else {
            subscriptions.put(subscriptionId, left);
        }
    }

    /**
     * Makes sure the open API hands its events to this dispatcher while anyone subscribes (called
     * before the controls whose results come back as events).
     */
    public void refresh() {
        if (!subscriptions.isEmpty()) {
            DeviceMgrOpenApi.registerEventCallback(this);
        }
    }

    @Override
    public void onResult(String eventType, String eventKey, Object data) {
        String deviceId = getDeviceId(data);
        for (Map.Entry<String, List<String>> entry : subscriptions.entrySet()) {
            EventCallback<Object> subscriber = subscribers.get(entry.getKey());
            if (subscriber == null) {
                continue;
            }
            boolean isMatched = Boolean.TRUE.equals(byDevice.get(entry.getKey()))
                ? deviceId != null && entry.getValue().contains(deviceId)
                : entry.getValue().contains(eventType);
            if (isMatched) {
                subscriber.onResult(eventType, eventKey, data);
            }
        }
    }

    private static String getDeviceId(Object data) {
        if (data instanceof DeviceDataChangeEntity) {
            return ((DeviceDataChangeEntity) data).getDeviceId();
        }
        if (data instanceof HiLinkDeviceEntity) {
            return ((HiLinkDeviceEntity) data).getDeviceId();
        }
        if (data instanceof String) {
            com.alibaba.fastjson.JSONObject json = JsonUtil.parseObject((String) data);
            if (json != null) {
                String devId = json.getString("devId");
                return devId != null ? devId : json.getString("deviceId");
            }
        }
        return null;
    }
}
