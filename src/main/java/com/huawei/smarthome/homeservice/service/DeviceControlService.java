/*
 * Bound Android service that routes device property reads and writes either to a local sender or
 * through a cloud proxy, and can also push a write over a remote service's WebSocket link.
 * Requests first pass through convertConnectType and several overrides: channel 2 goes straight to
 * HiLinkRequestSender, channel 0 goes through the cloud proxy, and any other value is answered
 * with an entity built from an empty response. Each cloud request registers its builder and
 * callback under a fresh UUID in static maps, and a main-looper TimeoutHandler message 20 seconds
 * later answers and clears whatever is still pending. onCreate binds RemoteService, whose
 * connection supplies the proxy that setDeviceControlByWebSocket uses.
 */
package com.huawei.smarthome.homeservice.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cafebabe.ApScanSupport;
import cafebabe.AppContextHelper;
import cafebabe.CloudConfigHolder;
import cafebabe.CloudServiceControl;
import cafebabe.DeviceGetCallback;
import cafebabe.DevicePostCallback;
import cafebabe.ErrorLogger;
import cafebabe.HiLinkRequestSender;
import cafebabe.Logger;
import cafebabe.DeviceResponseCallback;
import cafebabe.BaseResultCallback;
import cafebabe.RouterApi;
import cafebabe.RemoteServiceProxy;
import cafebabe.AccountLoginHelper;
import cafebabe.SecurityHelper;
import cafebabe.WeakHandler;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hilink.framework.kit.AiLifeProxy;
import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.hilink.framework.kit.entity.model.DeviceInfoResponseEntityModel;
import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.common.entity.servicetype.ModifyDevicePropertyEntity;
import com.huawei.smarthome.hilink.entity.entity.builder.json.device.DeviceInfoBuilder;
import com.huawei.smarthome.homeservice.RemoteService;
import com.huawei.smarthome.homeservice.entity.PayloadEntity;

import java.io.Serializable;
import java.text.Normalizer;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

/**
 * Clients reach it through LocalBinder in the same process; it is also started with an intent that
 * can promote it to the foreground.
 */
public class DeviceControlService extends Service {
    public static final String LOG_TAG = DeviceControlService.class.getSimpleName();
    /**
     * Keyed by request UUID and shared by every instance and the static TimeoutHandler; entries
     * are added only on the cloud (type 0) path and removed by the timeout message.
     */
    public static Map<String, BaseBuilder> builderMap = new HashMap<>(10);
    /**
     * Write callbacks pending on the cloud path; the timeout message picks this map for any type
     * other than 0.
     */
    public static Map<String, DeviceResponseCallback> postCallbackMap = new HashMap<>(10);
    /**
     * Read callbacks pending on the cloud path; the timeout message picks this map only for type
     * 0.
     */
    public static Map<String, DeviceResponseCallback> getCallbackMap = new HashMap<>(10);
    /**
     * Guards the bind in onCreate and the building and sending of timeout messages.
     */
    public final Object mLock = new Object();
    /**
     * Set once binding has been requested, so onDestroy unbinds only a connection that was
     * actually bound; Android throws when an unbound connection is unbound.
     */
    public boolean mRemoteServiceBinderState = false;
    /**
     * Tied to the main looper, so handleMessage and the timeout callbacks it fires always run on
     * the main thread.
     */
    public TimeoutHandler mWeakHandler = new DeviceControlService.TimeoutHandler(this, Looper.getMainLooper());
    public LocalBinder mBinder = new LocalBinder();
    public RemoteServiceProxy mRemoteServiceProxy;

    public ServiceConnection mRemoteServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            Logger.info(true, LOG_TAG, "service_device_control", " , remote connect");

            // Stays null until the remote service connects; setDeviceControlByWebSocket reports failure to the
            // future when it is called before connection.
            mRemoteServiceProxy = RemoteServiceProxy.Stub.asInterface(iBinder);
        }

        // The proxy field is left as it is here, so later WebSocket sends still go to the old
        // proxy and fail with RemoteException rather than the not-connected branch.
        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            Logger.info(true, LOG_TAG, "service_device_control REMOTE connected fail");
        }
    };

    /**
     * Lets a client in the same process call the public request methods directly, without IPC.
     */
    public class LocalBinder extends Binder {
        /**
         * The service itself, for a client bound in the same process.
         *
         * @return this service
         */
        public DeviceControlService getService() {
            return DeviceControlService.this;
        }
    }

    /**
     * Sets CloudConfigHolder.logPrefix.
     */
    public static void setLogPrefix(String logPrefix){
        // Global static state, so the prefix applies to every user of CloudConfigHolder and not
        // only to this service.
        CloudConfigHolder.logPrefix = logPrefix;
    }

    /**
     * Clears CloudConfigHolder.logPrefix.
     */
    public static void clearLogPrefix(){
        CloudConfigHolder.logPrefix = "";
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Logger.info(true, LOG_TAG, "onBind() ----");
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.info(true, LOG_TAG, "onCreate() ----");

        synchronized (mLock) {
            Intent intent = new Intent(getApplicationContext(), RemoteService.class);
            // BIND_AUTO_CREATE starts RemoteService if it is not running; the proxy arrives later,
            // asynchronously, in onServiceConnected.
            bindService(intent, mRemoteServiceConnection, BIND_AUTO_CREATE);

            mRemoteServiceBinderState = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRemoteServiceBinderState) {
            unbindService(mRemoteServiceConnection);
            mRemoteServiceBinderState = false;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The system passes a null intent only when it restarts a sticky service; this service
        // always returns START_NOT_STICKY, so the check is defensive.
        if (intent == null) {
            return START_NOT_STICKY;
        }
        int intExtra = intent.getIntExtra("service_start_mode", 0);
        // Only start mode 1 on API 26 or later goes to the foreground; from API 26, a notification
        // needs a channel, and the instanceof test also rejects a null system service.
        if (intExtra == 1 && Build.VERSION.SDK_INT >= 26
            && getSystemService(Context.NOTIFICATION_SERVICE) instanceof NotificationManager) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String packageName = getApplicationContext().getPackageName();
            // The channel ID is the package name, so one channel is reused across calls; creating
            // an existing channel again does not replace it.
            NotificationChannel notificationChannel = new NotificationChannel(packageName, "DeviceControlService",
                NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            startForeground(10033, new Notification.Builder(this, packageName).build());
        }
        // START_NOT_STICKY means the system will not recreate the service after killing it unless
        // another start intent is delivered.
        return START_NOT_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Logger.info(true, LOG_TAG, "onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * Maps connect type 1 to 2 when the device is the current gateway, otherwise to 0.
     */
    public final int convertConnectType(int type, String deviceId) {
        // Any type other than 1 passes through unchanged, e.g. type 2 returns 2 and type 0 returns
        // 0. For type 1, a deviceId equal to the stored current gateway ID gives 2, and any other
        // ID, including null, gives 0.
        int i = type;
        if (type == 1) {
            String gatewayid = DataBaseApi.getInternalStorage("current_gateway_id");
            ErrorLogger.log(true, LOG_TAG, "device gatewayId:", SecurityHelper.maskSensitive(deviceId),
                    " -- currentGatewayId:", SecurityHelper.maskSensitive(gatewayid));
            if (TextUtils.equals(deviceId, gatewayid)) {
                return 2;
            }
            return 0;
        }
        return i;
    }

    /**
     * Schedules a timeout message for the pending request with the given uuid.
     */
    public final void timeOut(int type, String uuia, BaseBuilder builder) {
        // The builder goes into the Bundle as a Serializable, so BaseBuilder subclasses must be
        // serializable for the handler to rebuild a response.
        synchronized (mLock) {
            Bundle bundel = new Bundle();
            bundel.putSerializable("builder", builder);
            bundel.putString("uuid", uuia);
            // Type 0 marks a read and 1 marks a write; the handler uses it to choose
            // getCallbackMap or postCallbackMap.
            bundel.putInt("type", type);
            Message message = mWeakHandler.obtainMessage(102);
            message.setData(bundel);
            // After 20 seconds the handler answers with an empty-response entity if the callback
            // is still registered under this UUID.
            mWeakHandler.sendMessageDelayed(message, 20000L);
        }
    }

    public void hilinkPost(BaseBuilder builder, DeviceResponseCallback response, int method, String deviceId) {
        // With no callback there is nowhere to report an error, so the request is dropped
        // silently.
        if (response == null) {
            Logger.error(true, LOG_TAG, "hilinkPost: callback is null");
            return;
        }
        BaseEntityModel errEntityModel = new BaseEntityModel();
        // Reported for a missing builder or empty URI; on the fallback branch it is kept only if
        // makeResponseEntity returns null.
        errEntityModel.errorCode = -1;
        if (builder == null) {
            response.onResponse(errEntityModel);
            Logger.error(true, LOG_TAG, "hilinkPost: builder is null");
            return;
        }
        if (TextUtils.isEmpty(builder.getUri())) {
            response.onResponse(errEntityModel);
            Logger.error(true, LOG_TAG, "hilinkPost: url is null");
            return;
        }
        String uuid = UUID.randomUUID().toString();
        String uuia = uuid;
        int type = CloudServiceControl.getInstance().getCommChannel();
        Logger.info(true, LOG_TAG, "hilinkPost connectType = ", Integer.valueOf(type), ", uuid = ",
                SecurityHelper.maskSensitive(uuia), ", deviceId = ", SecurityHelper.maskSensitive(deviceId));
        int type2 = convertConnectType(type, deviceId);
        boolean isLocalIp = ApScanSupport.isHomeMbbLocal(deviceId);
        Logger.info(true, LOG_TAG, "hilinkPost: isHomeMbbLocal: ", Boolean.valueOf(isLocalIp));
        // A missing login, an empty deviceId or a local home MBB device forces channel 2, which
        // overrides whatever convertConnectType returned.
        if (!AccountLoginHelper.isHmsLoggedIn() || TextUtils.isEmpty(deviceId) || isLocalIp) {
            Logger.info(true, LOG_TAG, "hilinkPost: set network type as Hilink");
            type2 = 2;
        }
        Logger.info(true, LOG_TAG, "connectType = ", Integer.valueOf(type2));
        if (type2 == 0) {
            // Registration and the timeout come before the URL and request checks, so an early
            // return below, or a null aiLifeProxy, is still answered by the timeout after 20
            // seconds.
            builderMap.put(uuia, builder);
            postCallbackMap.put(uuia, response);
            timeOut(1, uuia, builder);
            String url = builder.getUri();
            String request = builder.makeRequestStream();
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(request)){
                Logger.info(true, LOG_TAG, " hilinkGet() url or request is null !");
                return;
            }
            // The "/api" prefix is stripped and "gateway" prepended, e.g. "/api/ntwk/wlan" becomes
            // "/ntwk/wlan" and then "gateway/ntwk/wlan"; "/ntwk/wlan" alone becomes
            // "gateway/ntwk/wlan"; replacing "//" collapses a doubled slash at the join.
            String normalize = Normalizer.normalize(url, Normalizer.Form.NFKC);
            if (normalize.startsWith("/api") && !TextUtils.isEmpty(url)){
                normalize = url.substring(4, url.length());
            }
            String url2 = ("gateway" + normalize).replace("//", "/");
            // The request body is turned into a parameter map for modifyDeviceProperty;
            // DevicePostCallback receives the UUID so its result can be matched to this request's
            // entries.
            Map params = RouterApi.parseParams(request);
            AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
            if (aiLifeProxy != null) {
                aiLifeProxy.modifyDeviceProperty(deviceId, url2, params, new DevicePostCallback(this, uuia));
            }
        } else if (type2 != 2) {
            // Any channel other than 0 and 2 is not sent anywhere; the caller gets the builder's
            // entity for an empty response, or the -1 error entity if that is null.
            BaseEntityModel entity = builder.makeResponseEntity("");
            if (entity != null) {
                errEntityModel = entity;
            }
            response.onResponse(errEntityModel);
        } else {
            HiLinkRequestSender.post(builder, method, response);
        }
    }

    public void hilinkGet3(BaseBuilder builder, DeviceResponseCallback response, String deviceId) {
        if (response == null) {
            Logger.error(true, LOG_TAG, "hilinkGet: callback is null");
            return;
        }
        BaseEntityModel errEntityModel = new BaseEntityModel();
        errEntityModel.errorCode = -1;
        // Both invalid-parameter cases report the -1 error entity once and then stop.
        boolean parameterFail = false;
        if (builder == null) {
            response.onResponse(errEntityModel);
            parameterFail = true;
            Logger.error(true, LOG_TAG, "hilinkGet: builder is null");
        } else if (TextUtils.isEmpty(builder.getUri())) {
            response.onResponse(errEntityModel);
            parameterFail = true;
            Logger.error(true, LOG_TAG, "hilinkGet: url is null");
        }
        if (parameterFail) {
            return;
        }
        String uuid = UUID.randomUUID().toString();
        String uuia = uuid;
        int type = CloudServiceControl.getInstance().getCommChannel();
        Logger.info(true, LOG_TAG, "hilinkGet connectType = ", Integer.valueOf(type), ", uuid = ",
                SecurityHelper.maskSensitive(uuia), ", deviceId = ", SecurityHelper.maskSensitive(deviceId));
        int type2 = convertConnectType(type, deviceId);
        Logger.info(true, LOG_TAG, "connectType = ", Integer.valueOf(type2));
        boolean isLocalIp = ApScanSupport.isHomeMbbLocal(deviceId);
        Logger.info(true, LOG_TAG, "hilinkGet: isHomeMbbLocal: ", Boolean.valueOf(isLocalIp));
        if (!AccountLoginHelper.isHmsLoggedIn() || TextUtils.isEmpty(deviceId) || isLocalIp) {
            Logger.info(true, LOG_TAG, "hilinkGet: set network type as Hilink2");
            type2 = 2;
        }
        // Reads use the same cloud path as hilinkPost but with timeout type 0, no parameter map,
        // and DeviceGetCallback to complete the request.
        if (type2 == 0) {
            builderMap.put(uuia, builder);
            getCallbackMap.put(uuia, response);
            timeOut(0, uuia, builder);
            String url = builder.getUri();
            // The entries and the timeout are already registered, so returning here still leaves
            // the caller to be answered by the timeout.
            if (TextUtils.isEmpty(url) || TextUtils.isEmpty(deviceId)) {
                Logger.info(true, LOG_TAG, " hilinkGet() uuid or deviceId is null!");
                return;
            }
            String normalize = Normalizer.normalize(url, Normalizer.Form.NFKC);
            // The prefix test uses the normalized form, but the substring is taken from the raw
            // URL; for a plain ASCII URL such as "/api/device/info" both give "/device/info", and
            // so "gateway/device/info".
            if (normalize.startsWith("/api")) {
                normalize = url.substring(4, url.length());
            }
            SecurityHelper.maskSensitive(normalize);
            String url2 = ("gateway" + normalize).replace("//", "/");
            AiLifeProxy aiLifeProxy = AppContextHelper.aiLifeProxy;
            if (aiLifeProxy != null) {
                aiLifeProxy.modifyDeviceProperty(deviceId, url2, null, new DeviceGetCallback(this, uuia));
            }
        } else if (type2 != 2) {
            BaseEntityModel entity = builder.makeResponseEntity("");
            if (entity != null) {
                errEntityModel = entity;
            }
            response.onResponse(errEntityModel);
        } else {
            HiLinkRequestSender.get(2, builder, response);
        }
    }

    public final boolean supportsWsControl() {
        // Uses the cached device-info JSON stored under "cur_hilink_info2"; a missing cache,
        // failed parsing or an absent WLAN capability all give false.
        String model = DataBaseApi.getInternalStorage("cur_hilink_info2");
        DeviceInfoBuilder builder = new DeviceInfoBuilder();
        BaseEntityModel cache = builder.makeResponseEntity(model);
        DeviceInfoResponseEntityModel entityModel = ObjectConvertUtil.convertToGenerics(cache, DeviceInfoResponseEntityModel.class);
        // Only a capability value of exactly 1 counts as supported.
        return entityModel != null && entityModel.getWlanModelCap() != null
            && entityModel.getWlanModelCap().getSupportWsControl() == 1;
    }

    /**
     * Sends a DEV_POST payload through the remote service. The future is notified only on
     * RemoteException or when the remote service is not connected, and is not completed when the
     * send succeeds.
     */
    public final void setDeviceControlByWebSocket(ModifyDevicePropertyEntity prop, BaseResultCallback future) {
        // Either null argument ends the call without any report, since with a null future there is
        // nowhere to send a result.
        if (prop == null) {
            return;
        }
        if (future == null) {
            return;
        }
        try {
            PayloadEntity entity = new PayloadEntity();
            // Serialized by fastjson to an object with method "DEV_POST" and a payload of devId,
            // sid and the property map as data.
            entity.setMethod("DEV_POST");
            PayloadEntity.Payload payload = new PayloadEntity.Payload();
            payload.setDevId(prop.getDeviceId());
            payload.setSid(prop.getServiceId());
            Map<String, Object> propMap = ObjectConvertUtil.convertToMapObject(prop.getMap());
            JSONObject object = new JSONObject(propMap);
            payload.setData(object);
            entity.setPayload(payload);
            String str = JSON.toJSONString(entity);
            // The field is read once into a local, so the null check and the send use the same
            // proxy even if onServiceConnected replaces it meanwhile.
            RemoteServiceProxy proxy = mRemoteServiceProxy;
            if (proxy == null) {
                // The failure is reported with the request's own UUID so the caller can match it
                // to the pending operation.
                future.onResult(-1, "WebSocket", prop.getUuid());
                Logger.error(true, LOG_TAG, "setDeviceControlByWebSocket remote service not connected");
                return;
            }
            proxy.sendMessage(str);
        } catch (RemoteException e) {
            future.onResult(-1, "WebSocket", prop.getUuid());
            Logger.error(true, LOG_TAG, "setDeviceControlByWebSocket RemoteException");
        }
    }

    /**
     * Static and built on WeakHandler, so a queued timeout message does not keep the service
     * alive; handleMessage receives the referent, which can be null once it is gone.
     */
    public static class TimeoutHandler extends WeakHandler {
        public TimeoutHandler(DeviceControlService activity, Looper looper) {
            super(activity, looper);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            DeviceControlService activity = (DeviceControlService) object;
            if (msg == null || activity == null) {
                return;
            }
            Logger.info(true, LOG_TAG, "msg.what = ", Integer.valueOf(msg.what));
            // Only what 102, the message sent by timeOut, is handled; other messages are logged
            // and ignored.
            if (msg.what == 102) {
                BaseBuilder builder = null;
                String uuid = "";
                Bundle data = msg.getData();
                if (data != null) {
                    Serializable serializable = data.getSerializable("builder");
                    if (serializable instanceof BaseBuilder) {
                        builder = (BaseBuilder) serializable;
                    }
                    uuid = data.getString("uuid");
                    int type = data.getInt("type");
                    Map<String, DeviceResponseCallback> map;
                    // Type 0 comes from hilinkGet3; any other value, including the 0 returned for
                    // a missing key, selects the post map, though a missing key makes both map
                    // lookups fail anyway.
                    if (type == 0) {
                        map = getCallbackMap;
                    } else {
                        map = postCallbackMap;
                    }
                    DeviceResponseCallback callback = map.get(uuid);
                    // A missing callback means the request was already completed and deregistered,
                    // so a late timeout is a no-op apart from the removals below.
                    if (callback != null) {
                        Logger.info(true, LOG_TAG, "time out = ", SecurityHelper.maskSensitive(uuid));
                        // If the builder could not be recovered from the Bundle, the pending
                        // callback is removed without ever being called.
                        if (builder != null) {
                            String uri = builder.getUri();
                            SecurityHelper.maskSensitive(uuid);
                            BaseEntityModel model = builder.makeResponseEntity("");

                            // The caller gets the builder's entity for an empty response, which is
                            // how a timeout shows up to callers.
                            callback.onResponse(model);
                        }
                    }
                    // Both entries are removed whether or not a callback fired, so each UUID gets
                    // at most one timeout response.
                    map.remove(uuid);
                    builderMap.remove(uuid);
                }
            }
        }
    }
}
