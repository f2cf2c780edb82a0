/*
 * Relays HMS login-state changes from a bound Android service to remote listeners. Callers use the
 * static dispatchMessage, which drops repeated login-state events and posts a Message to the
 * handler created in onCreate. That handler's background thread runs broadcastMessage, which calls
 * onStateChanged on each callback in mCallback, the list the binder returned by onBind is built
 * with. The static sLoginState and sHandler are shared by the service instance and these static
 * callers. Nothing is delivered until onCreate has run for a supported region, and onDestroy stops
 * delivery again.
 */
package com.huawei.smarthome.homeservice.manager.login.hms;

import android.app.Service;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Arrays;

import cafebabe.LoginCallback;
import cafebabe.AppLogger;
import cafebabe.RemoteCallbackService;
import cafebabe.WeakHandler;

import com.huawei.smarthome.common.db.DataBaseApi;
import com.huawei.smarthome.cust.CustCommUtil;

/**
 * hms的登录态
 *
 */
public class HmsService extends Service {
    public static final String LOG_TAG = HmsService.class.getSimpleName();

    /**
     * Last HMS login state seen. onCreate reads it from the database, and dispatchMessage
     * refreshes it when a code-2000 event finds the stored value changed.
     */
    public static int sLoginState;

    /**
     * Set in onCreate and cleared in onDestroy; while it is null, dispatchMessage drops every
     * message.
     */
    public static HmsHandler sHandler = null;

    public HandlerThread mHandlerThread;
    public RemoteCallbackList<LoginCallback> mCallback = new RemoteCallbackList<>();
    /**
     * Constructed with mCallback, the same list that broadcastMessage walks.
     */
    public final IBinder mBinder = new RemoteCallbackService(mCallback);

    public static final class HmsHandler extends WeakHandler {
        public HmsHandler(HmsService hmsService, Looper looper) {
            super(hmsService, looper);
        }

        @Override
        public void handleMessage(Object object, Message msg) {
            HmsService hmsService = (HmsService) object;
            // Guards the cast above, so a missing service is logged and the message is dropped
            // instead of reaching broadcastMessage.
            if (hmsService == null) {
                AppLogger.logError(true, LOG_TAG, "handleMessage service is null");
                return;
            }
            broadcastMessage(hmsService, msg);
        }
    }

    /**
     * Each callback's RemoteException is caught inside the loop, so one failed listener does not
     * stop delivery to the rest.
     */
    public static void broadcastMessage(HmsService hmsService, Message msg) {
        if (msg == null) {
            AppLogger.logError(true, LOG_TAG, "handleMessage msg is null");
            return;
        }
        try {
            // beginBroadcast must always be paired with finishBroadcast, or the next
            // beginBroadcast fails; the finally block below calls it.
            int length = hmsService.mCallback.beginBroadcast();
            for (int i = 0; i < length; i++) {
                LoginCallback deviceCallback = hmsService.mCallback.getBroadcastItem(i);
                LoginCallback realCallBack;
                // Messages whose obj is not an Intent, including a null intent from
                // dispatchMessage, reach no callback, though the broadcast is still begun and
                // finished.
                if (msg.obj instanceof Intent) {
                    Intent intent = (Intent) msg.obj;
                    realCallBack = deviceCallback;
                    try {
                        realCallBack.onStateChanged(msg.what, intent);
                    } catch (RemoteException exception) {
                        AppLogger.logError(true, LOG_TAG, "publishRemoteData exception");
                    }
                }
            }
        } finally {
            hmsService.mCallback.finishBroadcast();
        }
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        boolean isSupportHms = isHmsSupportedWithTips();
        if (!isSupportHms) {
            // Leaves sHandler and mHandlerThread null, so dispatchMessage drops messages and
            // onDestroy skips quitting a thread.
            stopSelf();
            return;
        }
        sLoginState = DataBaseApi.getHmsLoginState();
        mHandlerThread = new HandlerThread(LOG_TAG);
        mHandlerThread.start();
        sHandler = new HmsHandler(this, mHandlerThread.getLooper());

        AppLogger.logInfo(true, LOG_TAG, "onCreate");
    }

    /**
     * 检查当前区域是否支持HMS，不支持时打印日志
     *
     * @return 是否支持
     */
    private static boolean isHmsSupportedWithTips() {
        // Example: region "ZH" or "FOREIGNCLOUD" returns true; any other value, a null one
        // included, logs a warning and returns false.
        String region = CustCommUtil.getRegion();
        // The check is an exact match against the entries of "ZH|FOREIGNCLOUD".
        if (!TextUtils.isEmpty("ZH|FOREIGNCLOUD")
                && Arrays.asList("ZH|FOREIGNCLOUD".split("\\|")).contains(region)) {
            return true;
        }
        AppLogger.logWarn(true, LOG_TAG, "check region, current: " + region + " support: " + "ZH|FOREIGNCLOUD");
        return false;
    }

    @Override
    public void onDestroy() {
        if (mHandlerThread != null) {
            // quitSafely lets messages that are already due finish before the looper stops.
            mHandlerThread.quitSafely();
        }
        sHandler = null;
        super.onDestroy();
    }

    /**
     * 发送消息
     *
     * @param what  状态
     * @param intent 状态信息
     */
    public static void dispatchMessage(int what, Intent intent) {
        // For code 2000 the event is sent only when the stored login state differs from
        // sLoginState. For example, cached 1 and stored 1 returns early, while stored 0 updates
        // the cache and posts. The cache is updated even when sHandler is null and the message is
        // then dropped.
        if (what == 2000) {
            // 状态相同不处理
            if (sLoginState == DataBaseApi.getHmsLoginState()) {
                return;
            }
            sLoginState = DataBaseApi.getHmsLoginState();
        }

        if (sHandler != null) {
            Message msg = Message.obtain();
            msg.what = what;
            msg.obj = intent;
            sHandler.sendMessage(msg);
        }
    }
}
