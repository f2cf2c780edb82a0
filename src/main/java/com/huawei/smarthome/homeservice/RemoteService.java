/*
 * Relays messages from the home network and the IoT cloud to IPC callbacks that same-uid clients
 * register through RemoteBinder, and manages a websocket connection to the local router. Incoming
 * JSON enters through handleEvent, handleMqttMessage or handleControlResponse. parseHiLinkMessage
 * completes any pending device request that matches the request id, and handleNotifyType then
 * routes the message by its notify type. Outgoing events go through sendEventMessage, which posts
 * message 7 to the static MqttHandler, so broadcastToCallbacks runs on the single "Mqtt" thread.
 * That handler also drives connect attempts (2), capability retries (20), login restarts (4, 6),
 * websocket state (5), IoT login resumption (8) and scene ids (11). Bodies that arrive before the
 * first registerCallback are queued in sDelayMessageList and replayed when it happens.
 */
package com.huawei.smarthome.homeservice;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.Process;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.ProfileManager;
import cafebabe.RemoteServiceProxy;
import cafebabe.BroadcastUtil;
import cafebabe.RemoteCallbackStub;
import cafebabe.EventBus;
import cafebabe.HiLinkRequestSender;
import cafebabe.HomeDeviceSession;
import cafebabe.AppContextHelper;
import cafebabe.BackgroundResumeManager;
import cafebabe.ConfigUtils;
import cafebabe.ConnectionModeManager;
import cafebabe.DeviceCacheApiImpl;
import cafebabe.DeviceConfigManager;
import cafebabe.ExtraDataStore;
import cafebabe.HilinkLoginManager2;
import cafebabe.HomeAppUtils;
import cafebabe.HostNotifier;
import cafebabe.JsonUtil3;
import cafebabe.ListUtils;
import cafebabe.AppLogger;
import cafebabe.LoginStatusNotifier;
import cafebabe.NetworkUtils;
import cafebabe.OutdoorCpeSession;
import cafebabe.DeviceResponseCallback;
import cafebabe.BaseResultCallback;
import cafebabe.SecurityGuardUtils;
import cafebabe.SharedHelpers;
import cafebabe.BackgroundTaskExecutor;
import cafebabe.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;
import com.huawei.hilink.framework.kit.entity.ServiceEntity;
import com.huawei.hilink.framework.kit.entity.event.ControlResponse;
import com.huawei.hilink.framework.kit.entity.event.MqttResHeaderEntity;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.device.AiLifeDeviceEntity;
import com.huawei.smarthome.common.entity.entity.model.home.WanDetectInfoEntityModel;
import com.huawei.smarthome.common.entity.entity.model.remote.AccountNotifyMsgEntity;
import com.huawei.smarthome.common.entity.entity.model.remote.DataMatchEntity;
import com.huawei.smarthome.common.entity.entity.model.remote.DuplicateLoginEntity;
import com.huawei.smarthome.common.entity.entity.model.remote.HiLinkResMsgEntity;
import com.huawei.smarthome.common.entity.entity.model.remote.HiLinkWanStatusEntity;
import com.huawei.smarthome.common.entity.sdk.DeviceUtils;
import com.huawei.smarthome.common.entity.utils.DeviceTypeUtils;
import com.huawei.smarthome.cust.CustCommUtil;
import com.huawei.smarthome.hilink.entity.entity.model.CradleStatusInfoOutputEntityModel;
import com.huawei.smarthome.hilink.entity.entity.model.MonitoringStatusEntityModel;
import com.huawei.smarthome.hilink.lib.utils.CommonLibUtil;
import com.huawei.smarthome.homeservice.manager.network.NetworkUtil;
import com.huawei.smarthome.homeservice.manager.network.OutdoorCpeConnectManager;
import com.huawei.smarthome.homeservice.manager.network.SmartConnectionManager;
import com.huawei.smarthome.homeservice.manager.router.OutdoorCpeControlManager;
import com.huawei.smarthome.homeservice.service.DeviceControlService;
import com.huawei.smarthome.homeservice.utils.RemoteBroadcastUtils;

import java.nio.channels.NotYetConnectedException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.java_websocket.exceptions.WebsocketNotConnectedException;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * The static fields are shared by every instance, while the callback list, the websocket client
 * and the dedup records belong to each instance; the handler passes its messages to whichever
 * instance last ran onCreate.
 */
public class RemoteService extends Service {
    public static final String TAG = RemoteService.class.getSimpleName();
    /**
     * Guards the switch of sCanHandleMqtt together with additions to sDelayMessageList, so a
     * queued body is either added before the replay in registerCallback runs or handled directly
     * after it, and is not lost between the two.
     */
    public static final Object DELAY_MSG_QUEUE_LOCK = new Object();
    public static RemoteService sInstance = null;
    /**
     * Handler on the "Mqtt" thread that handles codes 2, 4, 5, 6, 7, 8, 11 and 20; each onCreate
     * rebinds it to the new instance while keeping the same looper.
     */
    public static Handler sHandler = null;
    /**
     * Set true by resetConnection and false by stopConnection.
     */
    public static boolean sReconnectEnabled = true;
    /**
     * Volatile so that the unlocked first check in handleEvent and registerCallback sees the value
     * written under DELAY_MSG_QUEUE_LOCK; it stays false until the first callback registers.
     */
    public static volatile boolean sCanHandleMqtt = false;
    /**
     * Holds raw message bodies that arrived before any callback was registered; being
     * copy-on-write, iterating it never fails because of a concurrent change.
     */
    public static List<String> sDelayMessageList = new CopyOnWriteArrayList<>();
    /**
     * Serialises register, unregister and broadcast on mCallbackList, and every use of
     * mRecentDataMatches.
     */
    public final Object mCallbackLock = new Object();
    public RemoteBroadcastUtils.NetChangeReceiver mNetChangeReceiver;
    public RemoteBroadcastUtils.DeviceControlReceiver mDeviceControlReceiver;
    /**
     * Replaced by each connect attempt (message 2) after the old client is closed, and closed and
     * cleared by stopConnection; both paths run on the Mqtt thread.
     */
    public HomeDeviceSession mWebSocketClient;
    public RemoteBinder mRemoteBinder;
    /**
     * Loaded by resetConnection; while it is null, message 2 makes no connection attempt at all.
     */
    public String mLocalAddress;
    /**
     * Counts connect attempts since the last resetConnection; at 3 the handler stops retrying and
     * schedules a login restart five minutes later.
     */
    public int mConnectCount;
    /**
     * Result callback handed to every network-type check started here. It ignores errCode: it
     * always announces the connection change and the network change to callbacks, then
     * re-announces the scan type on the Mqtt thread.
     */
    public BaseResultCallback mSetConnectType = new BaseResultCallback() {
        @Override
        public void onResult(int errCode, String errMsg, Object obj) {
            AppLogger.info(true, TAG, "send NETWORK_CHANGED callback!");
            sendEventMessage("remote_app_msg", "connecttion_changed");
            sendEventMessage("remote_app_msg", "network_changed");
            if (sHandler != null) {
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 网络类型状态更新后 透传广播 "com.huawei.smarthome.SMART_SCANTYPE_CHANGED"
                        refreshScanType(RemoteService.this);
                    }
                });
            }
        }
    };
    /**
     * 增加回调列表，实现IPC通信中事件主动投递
     */
    public RemoteCallbackList<RemoteCallbackStub> mCallbackList = new RemoteCallbackList<>();
    /**
     * 已上报数据的去重记录
     */
    public LinkedHashSet<DataMatchEntity> mRecentDataMatches = new LinkedHashSet<>(64);
    /**
     * -2 before any report, 0 after "Connected" or "901", and -1 after "Disconnected".
     * handleWebsocketState acts only when the state actually changes, and the initial -2 makes the
     * first report of either kind count as a change.
     */
    public int mWebsocketState = -2;

    /**
     * 广播
     *
     * @param service 服务
     * @param msg     发送信息
     */
    public static void publishRemoteData(RemoteService service, Message msg) {
        // Runs on the Mqtt thread for message 7 and reads back the two keys that sendEventMessage
        // stored; a message without a data bundle is dropped silently.
        if (service == null || msg == null) {
            AppLogger.error(true, TAG, "publishRemoteDate object or msg is null");
            return;
        }
        Bundle bundle = msg.getData();
        if (bundle != null) {
            service.broadcastToCallbacks(bundle.getString("event_type"),
                    bundle.getString("data"));
        }
    }

    /**
     * Passes the service to WeakHandler, which hands it back to handleMessage as ref; each case
     * that uses the service checks it for null first.
     */
    public static class MqttHandler extends WeakHandler {
        public MqttHandler(RemoteService remoteService, Looper looper) {
            super(remoteService, looper);
        }

        @Override
        public void handleMessage(Object ref, Message msg) {
            RemoteService service = (RemoteService) ref;
            if (msg == null) {
                return;
            }
            // Codes: 2 is a connect attempt, 7 delivers an event to callbacks, 4 and 6 ask clients
            // to restart the websocket login, 5 reports websocket state, 8 resumes IoT login, 20
            // is a capability retry, and 11 carries a scene id.
            switch (msg.what) {
                case 2:
                    if (service == null) {
                        AppLogger.error(true, TAG, "webSocketConnect object is null");
                        return;
                    }
                    String ipAddr = service.mLocalAddress;
                    // Attempts stop when no local address is known or after three attempts. After
                    // resetConnection they run at about 0 s, 10 s and 20 s (count 1, 2, 3); the
                    // run at about 30 s sees count 3 and replaces any pending message 4 with one
                    // due five minutes later.
                    if (ipAddr == null || service.mConnectCount >= 3) {
                        if (service.mConnectCount >= 3) {
                            AppLogger.info(true, TAG, "mConnectCount = ", service.mConnectCount);
                            HomeAppUtils.getSwitchValue("module-switch");
                            DeviceTypeUtils.isMbbDevice();
                            if (sHandler != null) {
                                sHandler.removeMessages(4);
                                // 300000=5*60*1000，5分钟后重新发起登录
                                sHandler.sendEmptyMessageDelayed(4, 300000);
                            }
                        }
                        return;
                    }
                    // The count rises before the attempt, so attempts that create no client, for
                    // lack of a router IP, still use up one of the three tries.
                    service.mConnectCount++;
                    AppLogger.info(true, TAG, "mConnectCount = ", service.mConnectCount);
                    String lastAddr = ipAddr;
                    // Any previous session is closed first, so at most one client created here
                    // stays open.
                    if (service.mWebSocketClient != null) {
                        // 先关闭 在创建
                        service.mWebSocketClient.close();
                        service.mWebSocketClient = null;
                    }

                    if (!TextUtils.isEmpty(lastAddr)) {
                        String routerIp = NetworkUtils.getRouterIp(AppContextHelper.getAppContext());
                        // With no router IP no client is made this round, but the 10-second re-arm
                        // below still happens.
                        if (TextUtils.isEmpty(routerIp)) {
                            AppLogger.info(true, TAG, "routerip is empty ...");
                        } else {
                            service.mWebSocketClient = HomeDeviceSession.create(lastAddr, routerIp);
                            if (service.mWebSocketClient != null) {
                                RemoteBroadcastUtils.RemoteServiceCallback callback
                                        = new RemoteBroadcastUtils.RemoteServiceCallback(service);
                                // Both callbacks are attached before connect() is called, so they
                                // are in place for the first event the new session raises.
                                service.mWebSocketClient.serviceCallback = callback;
                                RemoteBroadcastUtils.RemoteServiceHandler handlerCallback
                                        = new RemoteBroadcastUtils.RemoteServiceHandler(service);
                                service.mWebSocketClient.serviceHandler = handlerCallback;
                                service.mWebSocketClient.connect();
                            }
                        }
                    }
                    // Re-arms the attempt every 10 seconds whether or not connect succeeded; the
                    // loop ends through the count check above, or when message 2 is removed, as
                    // resetConnection and stopConnection do.
                    if (sHandler != null) {
                        sHandler.removeMessages(2);
                        // 延迟10S
                        sHandler.sendEmptyMessageDelayed(2, 10000);
                    }
                    break;
                case 7:
                    publishRemoteData(service, msg);
                    break;
                case 4:
                case 6:
                    if (service == null) {
                        break;
                    }
                    service.sendEventMessage("remote_app_msg", "start_hilink_login_for_websocket");
                    break;
                case 5:
                    if (service == null) {
                        break;
                    }
                    handleWebsocketState(service, msg);
                    break;
                case 8:
                    resumeIotLogin(service);
                    break;
                case 20:
                    if (service == null) {
                        break;
                    }
                    // msg.obj carries the retry count set by retryWebSocket; Integer.MIN_VALUE is
                    // treated as an unreadable count and ends the retry chain.
                    int duplicateLoginRetryCount = ListUtils.objectToInt(msg.obj);
                    if (duplicateLoginRetryCount == Integer.MIN_VALUE) {
                        break;
                    }
                    service.retryWebSocket(duplicateLoginRetryCount);
                    break;
                case 11:
                    // notifySceneId boxes the id as an Integer, so its messages pass this check;
                    // any other object is ignored.
                    if (msg.obj instanceof Integer) {
                        HostNotifier.setSceneId(ListUtils.parseInt(msg.obj.toString()));
                    }
                    break;
                default:
                    break;
            }
        }

        /**
         * Converts msg.obj to a String state and updates mWebsocketState, acting on connection
         * changes only, not on repeated reports.
         */
        private void handleWebsocketState(RemoteService service, Message msg) {
            String state = ObjectConvertUtil.convertToGenerics(msg.obj, String.class);
            if (state == null) {
                return;
            }
            switch (state) {
                case "Connected":
                case "901":
                    // "Connected" and "901" are treated alike; only the change into state 0
                    // resumes the background login, so repeated connected reports do nothing.
                    if (service.mWebsocketState != 0) {
                        AppLogger.info(true, TAG, "websocket net connect, login iot cloud");
                        service.mWebsocketState = 0;
                        BackgroundResumeManager.getInstance().resumeLogin();
                    }
                    break;
                case "Disconnected":
                    // Only the first "Disconnected" after another state stores network type 2 and
                    // tells callbacks the scan type changed.
                    if (service.mWebsocketState == -1) {
                        return;
                    }
                    AppLogger.info(true, TAG, "websocket report net disconnect");
                    service.mWebsocketState = -1;
                    DataBaseApi.setNetworkType(2);
                    service.sendEventMessage("remote_app_msg", "scantype_changed");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Acts only while AppContextHelper.canResumeLogin is set, and clears the flag before resuming,
     * so a burst of message 8 resumes once. It then starts an immediate network-type check that
     * reports to mSetConnectType.
     */
    public static void resumeIotLogin(RemoteService service) {
        if (service == null) {
            return;
        }
        boolean appCanResumeLogin = AppContextHelper.getInstance().canResumeLogin;
        AppContextHelper appContextHelper = AppContextHelper.getInstance();
        if (appContextHelper.canResumeLogin) {
            appContextHelper.canResumeLogin = false;
            BackgroundResumeManager.getInstance().resumeLogin();
            // 尝试能否联网
            SmartConnectionManager.getInstance().startCheckNetworkTypeNoDelay(service.mSetConnectType);
        }
    }

    /**
     * Does nothing when the stored scan type is above 3; otherwise it sends the local
     * SMART_SCANTYPE_CHANGED broadcast and the scantype_changed event. service is dereferenced
     * directly, so it must not be null.
     */
    public static void refreshScanType(RemoteService service) {
        if (DataBaseApi.getScanType() > 3) {
            return;
        }
        Intent intent = new Intent("com.huawei.smarthome.SMART_SCANTYPE_CHANGED");
        BroadcastUtil.sendLocalBroadcast(AppContextHelper.getAppContext(), intent);
        service.sendEventMessage("remote_app_msg", "scantype_changed");
    }

    /**
     * Static entry point to handleEvent; service is dereferenced directly, so it must not be null.
     */
    public static void dispatchEvent(RemoteService service, String event, String body) {
        service.handleEvent(event, body);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returns the binder made in onCreate, so every bind gets the same RemoteBinder.
        return this.mRemoteBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // sHandler is static and shared across instances. Only the first onCreate starts the
        // "Mqtt" thread; later ones bind a new handler on that thread to this instance.
        if (sHandler == null) {
            HandlerThread handlerThread = SharedHelpers.startHandlerThread("Mqtt");
            sHandler = new MqttHandler(this, handlerThread.getLooper());
        } else {
            sHandler = new MqttHandler(this, sHandler.getLooper());
        }
        this.mRemoteBinder = new RemoteBinder();
        // The connectivity receiver is registered with the system, and the device-control receiver
        // only for in-app local broadcasts; onDestroy unregisters each the same way it was
        // registered.
        mNetChangeReceiver = new RemoteBroadcastUtils.NetChangeReceiver();
        mDeviceControlReceiver = new RemoteBroadcastUtils.DeviceControlReceiver();
        IntentFilter intentSystemFilter = new IntentFilter();
        intentSystemFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        BroadcastUtil.registerSystemReceiver(getApplicationContext(), mNetChangeReceiver, intentSystemFilter);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.huawei.smarthome.permission.CONTROL_DEVICE_OFFLINE");
        intentFilter.addAction("com.huawei.smarthome.ACTION_BACKGROUND_NETWORK_CHANGE");
        BroadcastUtil.registerLocalReceiver(AppContextHelper.getAppContext(), mDeviceControlReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Each receiver is unregistered and nulled, so a repeated onDestroy skips it. sHandler and
        // its thread are not touched, which lets the next onCreate reuse the looper.
        if (this.mNetChangeReceiver != null) {
            BroadcastUtil.unregisterSystemReceiver(getApplicationContext(), mNetChangeReceiver);
            this.mNetChangeReceiver = null;
        }
        if (this.mDeviceControlReceiver != null) {
            BroadcastUtil.unregisterLocalReceiver(getApplicationContext(), mDeviceControlReceiver);
            this.mDeviceControlReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * 获取实例
     *
     * @return 实例
     */
    public static RemoteService getInstance() {
        // Creates the object with the plain constructor on the first call and returns that same
        // object on later calls.
        if (sInstance == null) {
            sInstance = new RemoteService();
        }
        return sInstance;
    }

    /**
     * Any pending scene-id message is removed first, so when several ids arrive quickly only the
     * latest reaches HostNotifier on the Mqtt thread.
     */
    public final void notifySceneId(int sceneId) {
        if (sHandler == null) {
            return;
        }
        sHandler.removeMessages(11);
        Message msg = sHandler.obtainMessage();
        msg.what = 11;
        msg.obj = sceneId;
        sHandler.sendMessage(msg);
    }

    /**
     * 发送事件信息
     * 中转
     *
     * @param eventType 事件类型
     * @param msg       信息
     */
    public void sendEventMessage(String eventType, String msg) {
        // Every outgoing event passes here. It is packed into a Bundle under event_type and data
        // and posted as message 7, so callbacks run on the Mqtt thread in posting order. Empty
        // arguments, or a handler not yet created, drop the event.
        if (TextUtils.isEmpty(eventType) || TextUtils.isEmpty(msg)) {
            AppLogger.info(true, TAG, "eventType or payload empty, do not send msg!");
            return;
        }
        if (sHandler != null) {
            Message message = Message.obtain();
            message.what = 7;
            Bundle data = new Bundle();
            data.putString("event_type", eventType);
            data.putString("data", msg);
            message.setData(data);
            sHandler.sendMessage(message);
        }
    }

    /**
     * 广播
     *
     * @param eventType 事件类型
     * @param msg       广播信息
     */
    public final void broadcastToCallbacks(String eventType, String msg) {
        // RemoteCallbackList allows only one broadcast in progress at a time. The lock keeps
        // concurrent callers from nesting beginBroadcast calls. finishBroadcast must run on every
        // exit path, which is why it is in the finally block.
        synchronized (mCallbackLock) {
            try {
                // len counts the callbacks registered when this broadcast begins; a callback
                // registered during the loop is reached from the next broadcast on.
                int len = mCallbackList.beginBroadcast();
                AppLogger.info(true, TAG, "current interface number = ", len);
                for (int i = 0; i < len; i++) {
                    RemoteCallbackStub mallRemoteDataCallback = mCallbackList.getBroadcastItem(i);
                    if (mallRemoteDataCallback != null) {
                        try {
                            // A callback receives the event once for each matching entry in its
                            // declared event types. An exception from one callback's getEventTypes
                            // or onRemoteData is logged, and the loop goes on with the next
                            // callback.
                            for (String eventId : mallRemoteDataCallback.getEventTypes()) {
                                if (TextUtils.equals(eventType, eventId)) {
                                    mallRemoteDataCallback.onRemoteData(eventType, msg);
                                }
                            }
                        } catch (RemoteException ex) {
                            AppLogger.error(true, TAG, "publishRemoteData exception");
                        }
                    }
                }
            } finally {
                mCallbackList.finishBroadcast();
            }
        }
    }

    /**
     * Returns the body to forward, taking XML out of a JSON data field, and as a side effect
     * completes any pending request registered under the header's request id in the static builder
     * and callback maps of DeviceControlService. A null header or body gives null.
     */
    public final String parseHiLinkMessage(MqttResHeaderEntity header, String body) {
        if (header == null || body == null) {
            AppLogger.error(true, TAG, "parseHiLinkMsg header or body is null");
            return null;
        }

        String requestId = header.getRequestId();
        CommonLibUtil.processStringValue(requestId);
        // This is a substring test on the raw text, not a key check: any body containing all three
        // words also goes out as a local iot_push_msg broadcast.
        if (body.contains("sid") && body.contains("router") && body.contains("event")) {
            Intent intent = new Intent();
            intent.setAction("iot_push_msg");
            intent.putExtra("notifyBody", body);
            BroadcastUtil.sendLocalBroadcast(AppContextHelper.getAppContext(), intent);
        }

        BaseEntityModel responseEntity = null;
        // Example: a body like {"data":"  <?xml ...>"} is replaced by the trimmed XML text, while
        // a data field not starting with "<?" leaves the body unchanged.
        if (JsonUtil3.isJson(body)) {
            JSONObject dataObj = JsonUtil3.parseObject(body);
            if (dataObj != null && dataObj.getString("data") != null) {
                String data = dataObj.getString("data").trim();
                if (data.startsWith("<?")) {
                    // data为XML时直接作为消息体
                    body = data;
                }
            }
        }
        // Without a request id there is nothing to match, so the body is returned as it is.
        if (TextUtils.isEmpty(requestId)) {
            return body;
        }
        Map<String, BaseBuilder> builderMap = DeviceControlService.builderMap;
        Map<String, DeviceResponseCallback> callbackMapGet = DeviceControlService.getCallbackMap;
        Map<String, DeviceResponseCallback> callbackMapPost = DeviceControlService.postCallbackMap;
        if (builderMap == null || (callbackMapGet == null && callbackMapPost == null)) {
            return body;
        }
        // The builder is looked up once for both the GET and POST paths. A pending GET callback
        // without a builder falls through to the POST check, which also needs a builder, so its
        // entries stay registered.
        BaseBuilder builder = builderMap.get(requestId);
        if (callbackMapGet != null && callbackMapGet.get(requestId) != null) {
            DeviceResponseCallback callback = callbackMapGet.get(requestId);
            // Only bodies that contain the text errcode get their error code adjusted from the
            // device's errcode; other GET answers take the entity as the builder makes it.
            if (builder != null && callback != null && body.contains("errcode")) {
                String responseStr = HiLinkRequestSender.convertResponse(body, builder);
                BaseEntityModel resultEntity = builder.makeResponseEntity(responseStr);
                JSONObject jsonObject = JsonUtil3.parseObject(body);
                if (jsonObject != null && resultEntity != null) {
                    int errCode = JsonUtil3.getInt(jsonObject, "errcode", -1);
                    // Mapping: 404 becomes 100003, 5002 becomes 100004, and any other errcode
                    // replaces the entity's code only if the entity already reports a non-zero
                    // code. Example: errcode 7 with an entity code of 0 keeps 0, while with an
                    // entity code of 1 it becomes 7.
                    if (errCode == 404) {
                        resultEntity.errorCode = 100003;
                    } else if (errCode == 5002) {
                        resultEntity.errorCode = 100004;
                    } else if (resultEntity.errorCode != 0) {
                        //errCode 非0的，重新设置
                        resultEntity.errorCode = errCode;
                    }
                    responseEntity = resultEntity;
                } else {
                    AppLogger.error(true, TAG, "handleHiLinkMsgErrCode jsonObject or resultEntity is null");
                }
                // Both entries are removed before the callback runs, so each request is answered
                // once and a repeated response for the same id finds nothing to complete. The
                // callback gets null when the JSON or the entity could not be built.
                builderMap.remove(requestId);
                callbackMapGet.remove(requestId);
                callback.onResponse(responseEntity);
                return body;
            } else if (builder != null && callback != null) {
                String responseStr = HiLinkRequestSender.convertResponse(body, builder);
                responseEntity = builder.makeResponseEntity(responseStr);
                builderMap.remove(requestId);
                callbackMapGet.remove(requestId);
                callback.onResponse(responseEntity);
                return body;
            }
        }
        // A POST is completed only when both its callback and its builder exist. An errorCode of 1
        // from a source other than /api/system/user_login, whose converted response mentions both
        // csrf and Menu.csrf_err, then triggers refreshCsrf. Every branch returns the body.
        if (callbackMapPost != null && callbackMapPost.get(requestId) != null && builder != null) {
            DeviceResponseCallback callback = callbackMapPost.get(requestId);
            String responseStr = HiLinkRequestSender.convertResponse(body, builder);
            responseEntity = builder.makeResponseEntity(responseStr);
            builderMap.remove(requestId);
            callbackMapPost.remove(requestId);
            callback.onResponse(responseEntity);
            if (responseEntity == null) {
                AppLogger.error(true, TAG, "getAndUpdateCsrf resultEntity or header is null");
            } else if (responseEntity.errorCode == 1 && header.getFrom() != null
                    && !header.getFrom().contains("/api/system/user_login")) {
                if (responseStr != null && responseStr.contains("csrf") && responseStr.contains("Menu.csrf_err")) {
                    // csrf校验失败，刷新csrf
                    HiLinkRequestSender.refreshCsrf();
                    return body;
                }
                return body;
            } else {
                return body;
            }
        }
        return body;
    }

    /**
     * Builds the dedup key for filterAndSend from the first service in the device JSON: device id,
     * service id, the report id (or the service timestamp when the report id is empty) and the
     * event name. It returns null when the body has no services, and filterAndSend then sends
     * nothing.
     */
    public final DataMatchEntity buildDataMatchEntity(String event, String body) {
        AiLifeDeviceEntity deviceEntity = JsonUtil3.fromJson(body, AiLifeDeviceEntity.class);
        DataMatchEntity dataMatchEntity = null;
        if (deviceEntity != null && deviceEntity.getServices() != null && !deviceEntity.getServices().isEmpty()) {
            ServiceEntity serviceEntity = ListUtils.getFirst(deviceEntity.getServices());
            if (serviceEntity == null) {
                return null;
            }
            dataMatchEntity = new DataMatchEntity();
            dataMatchEntity.setDeviceId(deviceEntity.getDeviceId());
            dataMatchEntity.setServiceId(serviceEntity.getServiceId());
            String reportId = serviceEntity.getReportId();
            dataMatchEntity.setFilterId(reportId.isEmpty() ? serviceEntity.getTimeStamp() : reportId);
            dataMatchEntity.setType(event);
        }
        return dataMatchEntity;
    }

    public final void handleNotifyType(String notifyType, String body, String originMessage, boolean isLocal,
                                       ControlResponse entity) {
        if (notifyType == null) {
            AppLogger.error(true, TAG, "handleNotifyType notifyType is null");
            return;
        }
        // Every notify type, including those later handled without forwarding, is cached with its
        // body first.
        DeviceCacheApiImpl.INSTANCE.cacheNotify(notifyType, body);
        boolean isCurrent;
        String event = "remote_mqtt_msg";
        int sceneId = -1;
        switch (notifyType) {
            case "deviceDataChanged":
                JSONObject deviceJson = JsonUtil3.parseObject(body);
                if (deviceJson != null) {
                    String gatewayId = deviceJson.getString("gatewayId");
                    String currentId = DataBaseApi.getInternalStorage("current_gateway_id");
                    // A message counts as current only while the websocket login is active and
                    // both ids are non-empty. The match is a substring test, so a gateway id that
                    // contains the stored id also counts. Current data go through duplicate
                    // filtering, while other gateways' data are forwarded unfiltered; a body that
                    // is not JSON sends nothing.
                    isCurrent = DataBaseApi.getWebsocketLoginState() && !TextUtils.isEmpty(gatewayId)
                            && !TextUtils.isEmpty(currentId) && gatewayId.contains(currentId);
                    if (isCurrent) {
                        // isLocal is true only for messages that came through the binder's
                        // sendMqttMessage; those use remote_device_msg, and all others use
                        // remote_mqtt_msg.
                        filterAndSend(isLocal ? "remote_device_msg" : event, originMessage, body);
                    } else {
                        sendEventMessage("remote_mqtt_msg", originMessage);
                    }
                }
                break;
            case "deviceDeleted":
                JSONObject deviceUnbindJson = JsonUtil3.parseObject(body);
                if (deviceUnbindJson != null) {
                    String tempGatewayId = deviceUnbindJson.getString("devId");
                    String currentId = DataBaseApi.getInternalStorage("current_gateway_id");
                    // Unbinding the current gateway clears the log path and rechecks the network
                    // type. Unbinding the connected outdoor CPE deletes it and restarts the CPE
                    // connection checks. The two checks are independent, and the original message
                    // is forwarded in every case.
                    if (TextUtils.equals(tempGatewayId, currentId)) {
                        AppLogger.info(true, TAG, "Home&&Mbb device unbind, devId = ",
                                CommonLibUtil.processString(tempGatewayId));
                        // 设备解绑时清除日志落盘路径
                        DeviceControlService.clearLogPrefix();
                        SmartConnectionManager.getInstance().startCheckNetworkType(mSetConnectType);
                    }
                    // 解绑后重新检测手机连接状态
                    if (OutdoorCpeControlManager.isConnectThisDevice(tempGatewayId)) {
                        OutdoorCpeControlManager.onDeleteOutdoorCpe();
                        // 启动Cpe连接检测
                        OutdoorCpeConnectManager.getInstance().startCheckConnection();
                    }
                }
                sendEventMessage("remote_mqtt_msg", originMessage);
                break;
            case "bindDevice":
                AppLogger.debug(true, TAG, "body is empty:", TextUtils.isEmpty(body));
                HiLinkDeviceEntity deviceEntity = JsonUtil3.fromJson(body, AiLifeDeviceEntity.class);
                if (deviceEntity != null && deviceEntity.getDeviceInfo() != null) {
                    String deviceType = deviceEntity.getDeviceInfo().getDeviceType();
                    // A device type of 001 or 061, or a repeater as DeviceUtils judges from type
                    // and manufacturer, qualifies. A network check then starts only when the
                    // connect type is 4 and the bound device is not the one being registered; the
                    // message is forwarded either way.
                    isCurrent = "001".equals(deviceType) || "061".equals(deviceType);
                    boolean huaweiRepeter = DeviceUtils.isHuaweiRepeter(deviceType,
                            deviceEntity.getDeviceInfo().getManu());
                    isCurrent = isCurrent || huaweiRepeter;
                    AppLogger.debug(true, TAG, "deviceType:", deviceType);

                    if (isCurrent) {
                        int connectType = DataBaseApi.getConnectType();
                        AppLogger.debug(true, TAG, "connectType is", connectType);
                        String registingDeviceId = DataBaseApi.getInternalStorage(
                                "registing_gateway_id");
                        if (connectType == 4 && !TextUtils.equals(registingDeviceId, deviceEntity.getDeviceId())) {
                            SmartConnectionManager.getInstance().startCheckNetworkType(mSetConnectType);
                        } else {
                            AppLogger.debug(true, TAG, "deviceId already exit");
                        }
                    }
                }
                sendEventMessage("remote_mqtt_msg", originMessage);
                break;
            case "duplicateLogin":
                // Needs a parsable body and non-empty remote and local client ids; only their
                // presence is checked, not whether they differ. The handler then flags the
                // duplicate login, logs out of the websocket if the local login is active, reports
                // status -6 and sends a permission-guarded broadcast, without forwarding to
                // callbacks.
                if (entity == null || entity.getBody() == null) {
                    break;
                }
                DuplicateLoginEntity duplicateLoginEntity
                        = JsonUtil3.fromJson(entity.getBody(), DuplicateLoginEntity.class);
                if (duplicateLoginEntity == null) {
                    break;
                }
                String newClientId = duplicateLoginEntity.getMqttClientId();
                String localClientId = DataBaseApi.getInternalStorage("last_id");
                if (TextUtils.isEmpty(newClientId) || TextUtils.isEmpty(localClientId)) {
                    break;
                }
                // 触发账号冲突标识，并发送广播
                AppContextHelper.getInstance().duplicateLogin = true;
                if (DataBaseApi.getHilinkLoginState()) {
                    HilinkLoginManager2.getInstance(null).logoutWebSocket();
                    AppLogger.info(true, TAG, "Logout Websocket ...");
                }
                AppLogger.info(true, TAG, "Smart duplicatelogin, account has already login at other device");
                int logoutCode = -6;
                LoginStatusNotifier.getInstance().notifyLoginStatus(logoutCode, true);
                Intent intent = new Intent("com.huawei.smarthome.action.duplicate.login");
                String duplicateLoginCurrentPermission = CustCommUtil.getPermission(".permission.DUPLICATE_LOGIN");
                if (TextUtils.isEmpty(duplicateLoginCurrentPermission)) {
                    AppLogger.info(true, TAG, "receiverPermission is empty");
                    break;
                }
                BroadcastUtil.sendPermissionBroadcast(AppContextHelper.getAppContext(), intent,
                        duplicateLoginCurrentPermission);
                break;
            case "serviceTokenUpdated":
                AccountNotifyMsgEntity notifyMsgEntity = JsonUtil3.fromJson(entity.getBody(),
                        AccountNotifyMsgEntity.class);
                AppLogger.info(true, TAG, "account password has been modified, need refresh AT");
                // A missing or non-numeric scene id in the body leaves sceneId at -1, and that
                // value is still passed to notifySceneId before the security guard is opened.
                String sceneIdStr = String.valueOf(-1);
                if (notifyMsgEntity != null && !TextUtils.isEmpty(notifyMsgEntity.getSceneId())) {
                    sceneIdStr = notifyMsgEntity.getSceneId();
                }
                try {
                    sceneId = Integer.parseInt(sceneIdStr);
                } catch (NumberFormatException e) {
                    AppLogger.error(true, TAG, "sceneId parseInt failed");
                }
                notifySceneId(sceneId);
                SecurityGuardUtils.openSecurityGuard();
                break;
            case "bindDeviceFailed":
                sendEventMessage("remote_mqtt_msg", originMessage);
                break;
            case "denial":
                // denial and unsubscribe only send the fixed scene ids 4 and 3, and are not
                // forwarded to callbacks.
                notifySceneId(4);
                break;
            case "unsubscribe":
                notifySceneId(3);
                break;
            default:
                // Unknown notify types, like bindDeviceFailed, reach callbacks as the unchanged
                // original message.
                sendEventMessage("remote_mqtt_msg", originMessage);
                break;
        }
    }

    /**
     * Handles the named events here and treats any other event as an MQTT message whose body is
     * the raw JSON. event must not be null, because the string switch dereferences it.
     */
    public final void handleEvent(String event, String body) {
        switch (event) {
            case "mainHelpUpdate":
                DeviceConfigManager.updateMainHelp();
                break;
            case "deviceProfileUpdate":
                Handler handler = sHandler;
                if (handler != null) {
                    // Debounce: removing and re-posting message 30 each time leaves a single
                    // pending message, due 500 ms after the last of several quick updates.
                    handler.removeMessages(30);
                    // 延迟500ms
                    sHandler.sendEmptyMessageDelayed(30, 500);
                }
                if (!TextUtils.isEmpty(body)) {
                    AppLogger.debug(true, TAG, "profile update:", body);
                    DeviceConfigManager.updateProfile(body);
                }
                break;
            case "Security_SyncHiLinkIdSuccess":
                ProfileManager.getInstance().onHiLinkIdSynced();
                break;
            case "Security_DeleteDevices":
                EventBus.dispatch(new EventBus.Event2("Security_DeleteDevices", body));
                break;
            default:
                // Double-checked: the unlocked read skips the lock once handling is enabled.
                // Inside the lock a body is queued only if registerCallback has not flipped the
                // flag yet, so it cannot be added after the replay has run. Only the body is kept;
                // the event name is only logged.
                if (!sCanHandleMqtt) {
                    synchronized (DELAY_MSG_QUEUE_LOCK) {
                        if (!sCanHandleMqtt) {
                            // 进程启动先不响应外部push，等注册回调后再处理
                            AppLogger.debug(true, TAG, "add to delay message list ", event);
                            sDelayMessageList.add(body);
                            return;
                        }
                    }
                }
                handleMqttMessage(body, false);
                break;
        }
    }

    /**
     * 处理MQTT消息入口
     *
     * @param msg       MQTT消息体
     * @param isNetCall 是否通过Binder接口传入
     */
    public void handleMqttMessage(String msg, boolean isNetCall) {
        // Each early return below drops the message silently: empty text, text not parsable as a
        // ControlResponse, a missing header or body, or a missing notify type.
        ControlResponse controlResEntity;
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        controlResEntity = JsonUtil3.fromJson(msg, ControlResponse.class);
        if (controlResEntity == null) {
            return;
        }
        MqttResHeaderEntity header = controlResEntity.getHeader();
        String body = controlResEntity.getBody();
        if (header == null || TextUtils.isEmpty(body)) {
            return;
        }
        String category = header.getCategory();
        AppLogger.debug(true, TAG, "category =", category);
        String notifyType = header.getNotifyType();
        if (TextUtils.isEmpty(notifyType)) {
            return;
        }
        String requestId = header.getRequestId();
        // A request id registered with MqttService gets the whole raw message there, bypassing the
        // request matching and notify routing here.
        if (MqttService.mUuidCallback.containsKey(requestId)) {
            MqttService.dispatchReceivedMsg(header.getRequestId(), msg);
        } else {
            body = parseHiLinkMessage(header, body);
            // This runs after parseHiLinkMessage, so the delay fields are read from the body after
            // any XML substitution.
            if (TextUtils.equals("commandRsp", notifyType)) {
                // 缓存当前UUID下的deviceDelay,deviceCtlType
                cacheResponseDelays(header, body);
            }
            // isNetCall becomes isLocal in handleNotifyType, where it only changes the event name
            // used for data from the current gateway.
            handleNotifyType(notifyType, body, msg, isNetCall, controlResEntity);
        }
    }

    /**
     * 处理MQTT请求的回调通知
     *
     * @param controlResEntity 控制应答类
     * @param requestId        请求Id
     * @param originMessage    原始回调消息体
     */
    public void handleControlResponse(ControlResponse controlResEntity,
                                      String requestId, String originMessage) {
        // Routes an already parsed response the same way as handleMqttMessage, but without the
        // MqttService check. A non-empty requestId overrides the header's own before matching, so
        // pending callbacks registered under that id are completed. A null notify type ends at
        // handleNotifyType's null check, after any pending request has been answered.
        if (controlResEntity == null) {
            AppLogger.error(true, TAG, "ControlResponse entity is null");
            return;
        }
        String body = controlResEntity.getBody();
        MqttResHeaderEntity header = controlResEntity.getHeader();
        if (header == null || body == null) {
            AppLogger.error(true, TAG, "parseHiLinkMsg header or body is null");
            return;
        }
        if (!TextUtils.isEmpty(requestId)) {
            header.setRequestId(requestId);
        }
        String notifyType = header.getNotifyType();
        String notifyBody = body;
        body = parseHiLinkMessage(header, notifyBody);
        if (TextUtils.equals("commandRsp", notifyType)) {
            // 缓存当前UUID下的deviceDelay,deviceCtlType
            cacheResponseDelays(header, body);
        }
        handleNotifyType(notifyType, body, originMessage, false, controlResEntity);
    }

    /**
     * Clears the entries for this request id in ConfigUtils and ExtraDataStore, then, if the body
     * is JSON, records devicedelay and devicectltype under that id. Example: {"devicedelay":3}
     * stores 3 and -1. The removals run before the puts, so they do not undo the new values.
     */
    public final void cacheResponseDelays(MqttResHeaderEntity header, String body) {
        if (header == null) {
            return;
        }
        String requestId = header.getRequestId();
        CommonLibUtil.processString(requestId);
        ConfigUtils.removeRequest(requestId);
        ExtraDataStore.removeRequest(requestId);
        JSONObject bodyJson = JsonUtil3.parseObject(body);
        if (bodyJson == null) {
            return;
        }
        Integer deviceDelay = bodyJson.getInteger("devicedelay");
        Integer deviceCtlType = bodyJson.getInteger("devicectltype");
        // 默认为-1
        int deviceDelayNo = ListUtils.getIntValue(deviceDelay, -1);
        int deviceCtlTypeNo = ListUtils.getIntValue(deviceCtlType, -1);
        if (requestId != null) {
            // 默认为-1
            ConfigUtils.deviceDelayMap.put(requestId, deviceDelayNo);
        }
        if (requestId != null) {
            // 默认为-1
            ConfigUtils.deviceCtlTypeMap.put(requestId, deviceCtlTypeNo);
        }
    }

    /**
     * 过滤掉相同的包，并发送数据
     *
     * @param event   消息类型
     * @param msg     下发的数据
     * @param jsonRaw 消息体
     */
    public final void filterAndSend(String event, String msg, String jsonRaw) {
        // All three arguments must be non-empty: msg is what gets sent, while jsonRaw is used only
        // to build the dedup key.
        if (TextUtils.isEmpty(event) || TextUtils.isEmpty(msg)
                || TextUtils.isEmpty(jsonRaw)) {
            AppLogger.info(true, TAG, "filtrateRemoteData : eventType or payload or body "
                    + "is empty, do not send msg!");
            return;
        }
        // The lock guards mRecentDataMatches. sendEventMessage only posts a message, so no
        // broadcast runs while the lock is held here.
        synchronized (mCallbackLock) {
            DataMatchEntity dataMatchEntity = buildDataMatchEntity(event, jsonRaw);
            if (dataMatchEntity != null) {
                // Evicts the oldest records in insertion order until fewer than 128 remain, so the
                // set holds at most 128 after the add; the 64 given at construction is only an
                // initial capacity.
                while (mRecentDataMatches.size() >= 128) {
                    Iterator<DataMatchEntity> iterator = mRecentDataMatches.iterator();
                    if (iterator.hasNext()) {
                        iterator.next();
                        iterator.remove();
                    }
                }
                // A new record is sent. A record equal to one already present, as DataMatchEntity
                // defines equality, is not sent and is removed instead, so the next identical
                // report counts as new. Example: three identical reports in a row give send, skip,
                // send.
                if (mRecentDataMatches.add(dataMatchEntity)) {
                    sendEventMessage(event, msg);
                    AppLogger.info(true, TAG, "filtrateRemoteData : ADD！");
                } else {
                    mRecentDataMatches.remove(dataMatchEntity);
                    AppLogger.info(true, TAG, "filtrateRemoteData : REMOVE！");
                }
            }
        }
    }

    /**
     * websocket重试次数
     *
     * @param count 重试次数
     */
    public void retryWebSocket(int count) {
        // Each call below 3 sends a CapNotify message whose Cap list holds RegAcross, and
        // schedules the next call through message 20 with count + 1 five seconds later. Starting
        // from 0, sends happen at about 0 s, 5 s and 10 s, and the run at 15 s with count 3
        // rebuilds the connection.
        if (count < 3) {
            JSONObject jsonCapNotify = SharedHelpers.newJsonPair("Method", "CapNotify");
            List<String> capList = Arrays.asList("RegAcross");
            jsonCapNotify.put("Cap", capList);
            String raw = jsonCapNotify.toJSONString();
            if (mRemoteBinder != null) {
                mRemoteBinder.sendToWebSocket(raw);
            }
            AppLogger.info(true, TAG, "sendToWebSocket msg");
            if (sHandler != null) {
                Message msg = sHandler.obtainMessage(20, count + 1);
                // 5s 重试一次
                sHandler.sendMessageDelayed(msg, 5000);
            }
        } else {
            // 3次重试后重建连接
            AppLogger.error(true, TAG, "reCreateWebsocket");
            // This call runs on the Mqtt thread outside any binder transaction, where
            // Binder.getCallingUid returns this process's own uid, so resetConnection's uid check
            // passes.
            mRemoteBinder.resetConnection();
        }
    }

    /**
     * RemoteService对外提供的Binder
     */
    public class RemoteBinder extends RemoteServiceProxy.Stub {
        /**
         * Every binder method starts with the same uid check, and onTransact below already answers
         * calls from other uids before dispatch. Direct calls from this process's own threads
         * outside a binder transaction see their own uid and pass.
         */
        @Override
        public void getRouterCapStatus(int taskType, String uuid, String routerId) throws RemoteException {
            if (Process.myUid() != Binder.getCallingUid()) {
                return;
            }
            ConnectionModeManager.getInstance().getRouterCapStatus(uuid, routerId);
        }

        @Override
        public void getRouteTokenByCloud(int taskType, String uuid, String deviceId) throws RemoteException {
            if (Process.myUid() != Binder.getCallingUid()) {
                return;
            }
            ConnectionModeManager.getInstance().getRouteTokenByCloud(uuid, deviceId);
        }

        @Override
        public void startNetworkCheck() throws RemoteException {
            if (Process.myUid() != Binder.getCallingUid()) {
                return;
            }
            SmartConnectionManager.getInstance().startCheckNetworkType(mSetConnectType);
        }

        @Override
        public void onDataChanged(String status) throws RemoteException {
            AppLogger.info(true, TAG, "data send datachange");
            if (Process.myUid() != Binder.getCallingUid()) {
                return;
            }
            // An empty status is ignored; any other value only signals a device change, and the
            // text itself is not used.
            if (TextUtils.isEmpty(status)) {
                return;
            }
            SmartConnectionManager.getInstance().onDevicesChange();
        }

        @Override
        public void unregisterCallback(RemoteCallbackStub callback) throws RemoteException {
            if (Process.myUid() != Binder.getCallingUid()) {
                return;
            }
            // A null callback is ignored; unregistering runs under the same lock as broadcasts, so
            // it never happens while a broadcast is in progress.
            if (callback != null) {
                synchronized (mCallbackLock) {
                    mCallbackList.unregister(callback);
                }
            }
        }

        @Override
        public void registerCallback(RemoteCallbackStub callback) throws RemoteException {
            if (Process.myUid() != Binder.getCallingUid()) {
                return;
            }
            if (callback != null) {
                synchronized (mCallbackLock) {
                    // mCallbackList is not final, so it is recreated here if it was ever cleared.
                    if (mCallbackList == null) {
                        mCallbackList = new RemoteCallbackList<>();
                    }
                    mCallbackList.register(callback);
                }
                // 设置接口可以处理Mqtt信息
                if (!sCanHandleMqtt) {
                    synchronized (DELAY_MSG_QUEUE_LOCK) {
                        if (!sCanHandleMqtt) {
                            // 设置可以处理Mqtt信息
                            sCanHandleMqtt = true;
                            AppLogger.debug(true, TAG, "sCanHandleMqtt be true");
                            // 处理堆积在队列的Mqtt信息
                            for (String delayMessage : sDelayMessageList) {
                                BackgroundTaskExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        handleMqttMessage(delayMessage, false);
                                    }
                                });
                            }
                        }
                    }
                }
            }
        }

        @Override
        public void handleLoginAndScanType() throws RemoteException {
            if (Process.myUid() != Binder.getCallingUid()) {
                return;
            }
            int connectType = DataBaseApi.getNetworkType();
            // Network types -1 and 0 end the call before any login or scan-type work.
            if (connectType == -1 || connectType == 0) {
                return;
            }
            if (DataBaseApi.getHilinkLoginState()) {
                AppLogger.info(true, TAG, "Hilink login ok");
                sendEventMessage("remote_app_msg", "hilink_local_login_done");
                // On errCode 0 the WAN query result becomes a wanStatus connStatus: WanDetectInfo
                // gives its status text, CradleStatusInfo its numeric status as text, and
                // MonitoringStatus gives "901" when either its connectionStatus or its
                // wifiConnectionStatus is 901. Any other result leaves connStatus unset but is
                // still sent.
                ConnectionModeManager.getInstance().getWandetect(new BaseResultCallback() {
                    @Override
                    public void onResult(int errCode, String errorMsg, Object result) {
                        if (errCode != 0) {
                            return;
                        }
                        // 自己的进程才继续执行
                        RemoteBinder binder = RemoteBinder.this;
                        // The uid is compared again inside the callback; on a thread outside any
                        // binder transaction the check passes.
                        if (Process.myUid() != Binder.getCallingUid()) {
                            return;
                        }
                        if (result == null) {
                            AppLogger.error(true, TAG, "handleConnectResult obj is null");
                        } else {
                            HiLinkWanStatusEntity hiLinkWanStatusEntity = new HiLinkWanStatusEntity();
                            if (result instanceof WanDetectInfoEntityModel) {
                                String statusR = ((WanDetectInfoEntityModel) result).getConnectionStatus();
                                hiLinkWanStatusEntity.setConnStatus(statusR);
                            } else if (result instanceof CradleStatusInfoOutputEntityModel) {
                                int status = ((CradleStatusInfoOutputEntityModel) result).getConnectStatus();
                                hiLinkWanStatusEntity.setConnStatus(String.valueOf(status));
                            } else if (result instanceof MonitoringStatusEntityModel) {
                                MonitoringStatusEntityModel monitoringStatusEntityModel = (MonitoringStatusEntityModel) result;
                                if ("901".equals(monitoringStatusEntityModel.connectionStatus)) {
                                    hiLinkWanStatusEntity.setConnStatus(monitoringStatusEntityModel.connectionStatus);
                                } else if (monitoringStatusEntityModel.wifiConnectionStatus == 901) {
                                    int status = monitoringStatusEntityModel.wifiConnectionStatus;
                                    hiLinkWanStatusEntity.setConnStatus(String.valueOf(status));
                                }
                            }
                            // 包装成统一结构后发送 {"eventType":"wanStatus","payload":"实体类字符串"}
                            HiLinkResMsgEntity hiLinkResMsgEntity = new HiLinkResMsgEntity();
                            hiLinkResMsgEntity.setEventType("wanStatus");
                            hiLinkResMsgEntity.setPayload(JSON.toJSONString(hiLinkWanStatusEntity));
                            binder.getRemoteService().sendEventMessage("remote_hilink_msg",
                                    JSON.toJSONString(hiLinkResMsgEntity));
                            AppLogger.info(true, TAG, "connectionStatus");
                        }
                    }
                });
            } else {
                AppLogger.info(true, TAG, "Hilink login err");
            }
            // Runs whether or not the local login succeeded. A scan type of at least 3, or -6, is
            // stored and announced. Any other value, or a non-Integer result, restarts the
            // network-type check. When the uid check fails, the callback returns without storing
            // or restarting.
            NetworkUtil.getScanType(DataBaseApi.getConnectType(), new BaseResultCallback() {
                @Override
                public void onResult(int errCode, String errorMsg, Object result) {
                    if (result instanceof Integer) {
                        int scanType = (Integer) result;
                        if (scanType >= 3 || scanType == -6) {
                            RemoteBinder binder = RemoteBinder.this;
                            if (Process.myUid() == Binder.getCallingUid()) {
                                DataBaseApi.setScanType(scanType);
                                AppLogger.info(true, TAG, " SmartConnectionManager ",
                                        " | after hilink login | ConnectType is : ", DataBaseApi.getConnectType(),
                                        " NetworkType is : ", DataBaseApi.getNetworkType(), " scanType is:", scanType);
                                Intent intent = new Intent("com.huawei.smarthome.SMART_SCANTYPE_CHANGED");
                                BroadcastUtil.sendLocalBroadcast(AppContextHelper.getAppContext(), intent);
                                binder.getRemoteService().sendEventMessage("remote_app_msg", "scantype_changed");
                            }
                            return;
                        }
                    }
                    AppLogger.info(true, TAG, " SmartConnectionManager ",
                            " | NetworkType set err | ConnectType is : ", DataBaseApi.getConnectType(),
                            " NetworkType is : ", DataBaseApi.getNetworkType());
                    SmartConnectionManager.getInstance().startCheckNetworkType(mSetConnectType);
                }
            });
        }

        @Override
        public void sendMqttMessage(String msg) {
            if (Process.myUid() != Binder.getCallingUid()) {
                return;
            }
            // Messages entering here are marked as binder calls, which selects remote_device_msg
            // for data from the current gateway.
            handleMqttMessage(msg, true);
        }

        @Override
        public void resetConnection() {
            if (Process.myUid() != Binder.getCallingUid()) {
                return;
            }
            // Reloads the local address, restarts the attempt counter and replaces any pending
            // connect or login-restart message with an immediate connect attempt on the Mqtt
            // thread.
            mLocalAddress = OutdoorCpeSession.getLocalAddress();
            sReconnectEnabled = true;
            mConnectCount = 0;
            if (sHandler != null) {
                if (sHandler.hasMessages(2)) {
                    sHandler.removeMessages(2);
                }
                if (sHandler.hasMessages(4)) {
                    sHandler.removeMessages(4);
                }
                if (sHandler.hasMessages(6)) {
                    sHandler.removeMessages(6);
                }
                sHandler.sendEmptyMessage(2);
            }
        }

        @Override
        public void startMqttHandler() throws RemoteException {
            if (Process.myUid() != Binder.getCallingUid()) {
                return;
            }
            // Creates the Mqtt thread if no handler exists yet. Message 8 is posted only when none
            // is pending, so calls within 2 s lead to a single resumeIotLogin; device control
            // status is reset on every call.
            if (sHandler == null) {
                HandlerThread handlerThread = SharedHelpers.startHandlerThread("Mqtt");
                sHandler = new MqttHandler(RemoteService.this, handlerThread.getLooper());
            }
            if (!sHandler.hasMessages(8)) {
                // IOT资源恢复，2s防抖一次
                sHandler.sendEmptyMessageDelayed(8, 2000);
            }
            DataBaseApi.resetAllDevicesControlStatus();
        }

        @Override
        public void stopConnection() {
            if (Process.myUid() != Binder.getCallingUid()) {
                return;
            }
            // Withdraws reconnect permission and cancels pending connect, login-restart and state
            // messages before the client is closed.
            sReconnectEnabled = false;
            if (sHandler != null) {
                sHandler.removeMessages(2);
                sHandler.removeMessages(4);
                sHandler.removeMessages(5);
                sHandler.removeMessages(6);
            }
            Runnable closeTask = new Runnable() {
                @Override
                public void run() {
                    if (mWebSocketClient != null) {
                        mWebSocketClient.close();
                        mWebSocketClient = null;
                    }
                }
            };
            // Closing on the Mqtt thread keeps it ordered with connect attempts.
            if (sHandler != null) {
                sHandler.post(closeTask);
            } else {
                BackgroundTaskExecutor.execute(closeTask);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, @Nullable Parcel reply, int flag) {
            // Callers from other uids get true without dispatch, so their call appears handled
            // with nothing done; a RemoteException during dispatch is logged and also answered
            // with true.
            if (Process.myUid() != Binder.getCallingUid()) {
                return true;
            }
            try {
                return super.onTransact(code, data, reply, flag);
            } catch (RemoteException ex) {
                // 服务端抛出的异常
                AppLogger.error(true, "RemoteService RemoteException");
            }
            return true;
        }

        @Override
        public void sendToWebSocket(String msg) {
            if (Process.myUid() != Binder.getCallingUid()) {
                return;
            }
            // Drops the text when there is no client or nothing to send; sending on a client that
            // is not connected is logged rather than thrown. retryWebSocket calls this from the
            // Mqtt thread.
            if (mWebSocketClient == null || TextUtils.isEmpty(msg)) {
                return;
            }
            AppLogger.info(true, TAG, "sendToWebSocket thread = ", Thread.currentThread().getName());
            try {
                mWebSocketClient.sendText(msg);
            } catch (NotYetConnectedException | WebsocketNotConnectedException exception) {
                AppLogger.error(true, TAG, "sendToWebSocket connectexception");
            }
        }

        @Override
        public void handleRouterEvent(int taskType, String deviceId, String routerIp, String localIp)
                throws RemoteException {
            if (Process.myUid() != Binder.getCallingUid()) {
                return;
            }
            // Passes the device id and both addresses on to ConnectionModeManager, which does the
            // work.
            ConnectionModeManager.getInstance().handleRouterEvent(deviceId, routerIp, localIp);
        }

        @Override
        public void handleRouterEventExtended(int taskType, String deviceId, String secDeviceIp,
                                              String routerIp, String localIp) throws RemoteException {
            if (Process.myUid() != Binder.getCallingUid()) {
                return;
            }
            // Same as handleRouterEvent, with the extra secondary device address passed along.
            ConnectionModeManager.getInstance().handleRouterEventExtended(deviceId, secDeviceIp, routerIp, localIp);
        }

        /**
         * Gives the anonymous callbacks in handleLoginAndScanType access to the enclosing service.
         */
        RemoteService getRemoteService() {
            return RemoteService.this;
        }

        @Override
        public void onNoop() throws RemoteException {
            // Nothing beyond the uid check runs, so a same-uid call simply completes.
            if (Process.myUid() != Binder.getCallingUid()) {
                return;
            }
        }
    }
}
