/*
 * Keeps one SocketConnection and acts as its MessageCallback: it builds the auth, heartbeat and
 * subscription messages and dispatches each reply by its header code. Start intents steer it:
 * NETWORK_STATUS reconnects, OPEN_SERVICE connects on the thread pool and obtains the MessageBus,
 * and GET_SUB_SNAPSHOT or UNSUB_SNAPSHOT sends a subscription change for the intent's feed_id.
 * Snapshot replies go out over the MessageBus as MESSAGE_ACTION or INIT_MSG intents, the ones
 * DeviceControlManager.handlerReceiver reads; messageBus is set only on OPEN_SERVICE, so that
 * action has to arrive before replies are forwarded. feedId, D_DETAIL and seqNumber are the state
 * these paths share.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import sdk.internal.core.device.SocketConnection;
import sdk.internal.core.util.MessageBus;
import sdk.internal.core.util.ThreadPool;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import cafebabe.SharedHelpers;

import com.jd.smartcloudmobilesdk.init.AppManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceService extends Service implements SocketConnection.MessageCallback {
    public static final String OPEN_SERVICE = "open_service";
    public static final String MESSAGE_ACTION = "message_ACTION";
    public static final String INIT_MSG = "init_msg";
    public static final String NETWORK_STATUS = "network_status";
    /**
     * Action values double as the header code of the messages built from them, since
     * sendSubscription passes the action straight to connectionMsg.
     */
    public static final String GET_SUB_SNAPSHOT = "sub_snapshot";
    public static final String UNSUB_SNAPSHOT = "unsub_snapshot";
    public static final String auth = "auth";
    public SocketConnection connection;
    /**
     * Overwritten by each subscription intent, so only the latest feed is resubscribed on
     * heartbeat replies.
     */
    public String feedId;
    public MessageBus messageBus;
    /**
     * True after a GET_SUB_SNAPSHOT intent and false after UNSUB_SNAPSHOT; while true, every
     * heartbeat_resp re-sends sub_snapshot for feedId.
     */
    public boolean D_DETAIL;
    /**
     * Stamped into every outgoing header; readMsg keeps it between 100 and 1001.
     */
    public volatile int seqNumber = 100;



    @Override
    public IBinder onBind(Intent intent) {
        return new ServiceBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        connection = new SocketConnection(this, this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            getAction(intent);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    public void getAction(Intent intent) {
        String action = intent.getAction();
        if (action.equals(NETWORK_STATUS)) {
            connection.reconnect();
        } else if (action.equals(OPEN_SERVICE)) {
            // connectTask runs on the thread pool rather than here, since onStartCommand is called
            // on the main thread.
            ThreadPool.executor.execute(connection.connectTask); // 连接
            messageBus = MessageBus.getInstance(this);
        } else if (action.equals(GET_SUB_SNAPSHOT) || action.equals(UNSUB_SNAPSHOT)) {// 初始化消息
            sendSubscription(intent, action);
        }
    }

    /**
     * 发送订阅或取消订阅消息
     */
    public final void sendSubscription(Intent intent, final String action) {
        feedId = intent.getStringExtra("feed_id");
        if (TextUtils.isEmpty(feedId)) {
            return;
        }
        if (action.equals(UNSUB_SNAPSHOT)) {
            D_DETAIL = false;
        } else if (action.equals(GET_SUB_SNAPSHOT)) {
            D_DETAIL = true;
        }
        // The message is built and sent on the pool thread, reading the feedId field when the task
        // runs rather than when it is queued.
        Runnable subSnapshot = new Runnable() {
            @Override
            public void run() {
                String initMsgStr = connectionMsg(feedId, action);
                connection.send(initMsgStr);
            }
        };
        ThreadPool.executor.execute(subSnapshot);
    }

    @Override
    public void onDestroy() {
        connection.closed = true;
        // heartbeatTask is posted once more after closed is set, so that run sees the connection
        // marked closed.
        connection.handler.post(connection.heartbeatTask);
        super.onDestroy();
    }

    /**
     * Builds {"header":{...},"body":{...}} with the action as code and the current seq; feed_id
     * goes into the body only when non-empty, so connectionMsg("", "heartbeat") has body {}. Key
     * order follows HashMap iteration and is not fixed.
     */
    @Override
    public String connectionMsg(String feedId, String action) {
        Map<String, Object> map = new HashMap<>();
        JSONObject message = new JSONObject();
        map.put("code", action);
        map.put("version", "1.0");
        map.put("device_id", AppManager.getInstance().getDeviceUUID());
        map.put("plat", "android");
        map.put("os_version", Build.VERSION.RELEASE);
        map.put("app", "WeLian");
        map.put("app_version", AppManager.getInstance().getVersionName());
        map.put("network", "wifi");
        map.put("seq", seqNumber);
        JSONObject headerJSON = new JSONObject();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            try {
                headerJSON.put((String) entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject bodyJSON = new JSONObject();
        try {
            if (!TextUtils.isEmpty(feedId)) {
                bodyJSON.put("feed_id", feedId);
            }

            message.put("header", headerJSON);
            message.put("body", bodyJSON);
        } catch (JSONException e) {
            Log.d("DeviceService", SharedHelpers.newBuilder("发送数据失败=======").append(e.toString()).toString());
            e.printStackTrace();
        }
        Log.d("DeviceService", SharedHelpers.newBuilder("发送数据=======").append(message.toString()).toString());
        return message.toString();
    }

    @Override
    public String initAuth() {
        Map<String, Object> head = SharedHelpers.pairsToMap("code", auth, "version", "1.0");
        head.put("device_id", AppManager.getInstance().getDeviceUUID());
        head.put("plat", "android");
        head.put("os_version", Build.VERSION.RELEASE);
        head.put("app", "WeLian");
        head.put("app_version", AppManager.getInstance().getVersionName());
        head.put("network", "wifi");
        head.put("seq", seqNumber);
        JSONObject headerJSON = new JSONObject();
        for (Map.Entry<String, Object> stringObjectEntry : head.entrySet()) {
            try {
                headerJSON.put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        Map<String, Object> body = new HashMap<>();
        // A null tgt or pin is left out, since JSONObject.put with a null value removes the key
        // instead of storing it.
        body.put("sys_id", 114);
        body.put("tgt", AppManager.getInstance().getUserTgt());
        body.put("pin", AppManager.getInstance().getUserPin());
        JSONObject bodyJSON = new JSONObject();
        for (Map.Entry<String, Object> stringObjectEntry : body.entrySet()) {
            try {
                bodyJSON.put(stringObjectEntry.getKey(), stringObjectEntry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject message = new JSONObject();
        try {
            message.put("header", headerJSON);
            message.put("body", bodyJSON);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return message.toString();
    }

    @Override
    public void readMsg(String message) {
        // Text that is not JSON is dropped by the empty catch, and codes matched by none of the
        // branches are ignored.
        try {
            JSONObject jsonObject = new JSONObject(message);
            String code = jsonObject.optJSONObject("header").optString("code");
            int seq = jsonObject.optJSONObject("header").optInt("seq");
            // A reply echoing the current seq advances it; any other seq, or any reply once the
            // counter has passed 1000, resets it to 100. Example: at 100 a reply with seq 100
            // gives 101 and one with 99 gives 100; at 1000 a matching reply gives 1001, and the
            // next reply gives 100.
            if (seqNumber <= 1000 && seq == seqNumber) {//判断本地通信序列号有效域
                seqNumber++;
            } else {
                seqNumber = 100;
            }
            // Once auth succeeds the first heartbeat is sent and the periodic heartbeat is
            // scheduled in place of a pending check. A failed send triggers a reconnect instead.
            if (code.equals("auth_resp")) {
                String connectionMsg = connectionMsg("", "heartbeat");
                if (!connection.send(connectionMsg)) {
                    connection.reconnect();
                }
                connection.handler.removeCallbacks(connection.heartbeatTask);
                connection.handler.postDelayed(connection.heartbeatTask, connection.heartbeatInterval);
            } else if (code.equals("heartbeat_resp")) {
                if (D_DETAIL) {
                    String initMsgStr = connectionMsg(feedId, "sub_snapshot");
                    connection.send(initMsgStr);
                }
                // lastResponseTime is stamped only when it is 0, as sub_snapshot_resp leaves it,
                // so a run of heartbeat replies keeps the time of the first one.
                if (connection.lastResponseTime != 0) return;
                connection.lastResponseTime = System.currentTimeMillis();
            } else if (code.equals("sub_snapshot_resp")) {
                connection.lastResponseTime = 0;
                Intent intent = new Intent(INIT_MSG);
                // The whole raw reply travels under the extra named sub_snapshot, and snapshots
                // below use the extra snapshot, matching the names handlerReceiver reads.
                intent.putExtra("sub_snapshot", message);
                messageBus.send(intent);
            } else if (code.equals("unsub_snapshot_resp")) {
                connection.lastResponseTime = System.currentTimeMillis();
            } else if (code.equals("snapshot")) {
                Intent intent = new Intent(MESSAGE_ACTION);
                intent.putExtra("snapshot", message);
                messageBus.send(intent);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Empty; onBind returns a new one per bind, so binding gives clients no methods to call.
     */
    public class ServiceBinder extends Binder {

    }
}
