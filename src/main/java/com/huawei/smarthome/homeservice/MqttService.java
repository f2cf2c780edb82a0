/*
 * A bound service that keeps a static map from a uuid to an MqttCallback. Each callback is
 * one-shot: dispatchReceivedMsg removes it before invoking it. The handler turns a what-0 message
 * into a dispatch that uses msg.obj as the uuid and an empty payload.
 */
package com.huawei.smarthome.homeservice;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import cafebabe.IMqttService;
import cafebabe.AppLogger;
import cafebabe.MqttCallback;
import cafebabe.SecurityHelper;

import java.util.HashMap;
import java.util.Map;
import com.huawei.hilink.framework.kit.utils.ObjectConvertUtil;

public class MqttService extends Service {
    public static final String TAG = MqttService.class.getSimpleName();
    /**
     * The map is static, so it is shared by every instance of the service and outlives any single
     * binding.
     */
    public static Map<String, MqttCallback> mUuidCallback = new HashMap<>(10);
    public final IBinder mBinder = new IMqttService.MqttServiceStub() {
    };
    /**
     * The no-argument Handler binds to the looper of the thread that creates the service.
     */
    public Handler mMessageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) {
                return;
            }
            super.handleMessage(msg);
            if (msg.what == 0) {
                MqttService.dispatchReceivedMsg(ObjectConvertUtil.convertToGenerics(msg.obj, String.class), "");
            }
        }
    };

    /**
     * An unknown uuid, or one mapped to null, logs an error and returns. Because the entry is
     * removed before the call, a RemoteException still leaves it gone.
     */
    public static void dispatchReceivedMsg(String uuid, String payLoadStr) {
        MqttCallback callback;
        if (mUuidCallback.containsKey(uuid)) {
            callback = mUuidCallback.get(uuid);
        } else {
            callback = null;
        }
        if (callback == null) {
            AppLogger.error(true, TAG, new Object[]{"onReceiveMsg callback is null"});
            return;
        }
        try {
            mUuidCallback.remove(uuid);
            callback.onMqttMessage(payLoadStr);
        } catch (RemoteException e) {
            AppLogger.error(true, TAG, new Object[]{"MqttServer onReceiveMsg exception. uuid:", SecurityHelper.maskSensitive(uuid)});
        }
    }

    /**
     * Putting a uuid that is already present replaces its earlier callback.
     */
    public static void addCallback(MqttService service, String uuid, MqttCallback callback) {
        mUuidCallback.put(uuid, callback);
        AppLogger.info(true, TAG, new Object[]{"mUuidCallback put:", SecurityHelper.maskSensitive(uuid)});
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        AppLogger.info(true, TAG, new Object[]{"MqttService onBind"});
        return this.mBinder;
    }
}
