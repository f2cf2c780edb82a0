/*
 * Queues native events for the React Native JS side and emits them in order on a background
 * thread. push builds an EventData, appends it to mEventDataList under ACCESS_LOCK, and posts a
 * drain task to mHandler. The drain task emits queued events first to last through
 * RCTDeviceEventEmitter while the React context is set and its catalyst instance is active. Events
 * pushed before init, or while the bridge is inactive, stay queued and go out on a later push's
 * drain. The single shared instance also holds an AuthRefresher for other callers.
 */
package com.huawei.smarthome.content.speaker.rnbridge;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.huawei.smarthome.content.speaker.bean.EventData;
import com.huawei.smarthome.content.speaker.callback.AuthRefresher;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.json.JsonConvert;

import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原生向RN推送消息
 *
 */
public class ModuleCallJs {
    public static final String THREAD_NAME = "ModuleCallJs";

    public static final String TAG = ModuleCallJs.class.getSimpleName();

    public static final int FIRST_ITEM = 0;

    // 当前类单例对象
    public static volatile ModuleCallJs sInstance;

    /**
     * LOCK guards creation of the singleton; ACCESS_LOCK guards the event queue.
     */
    public static final Object LOCK = new Object();

    public static final Object ACCESS_LOCK = new Object();

    // 在后台线程中向RN推送消息的Handler
    public final Handler mHandler;

    // rn侧与Android交互的上下文，非唯一
    public volatile ReactContext mContext;

    public final LinkedList<EventData> mEventDataList;

    public AuthRefresher mAuthRefresher;

    /**
     * Starts a dedicated handler thread, so every emit runs off the main thread, one at a time.
     */
    public ModuleCallJs() {
        Looper looper = SharedHelpers.startHandlerThread(THREAD_NAME).getLooper();
        mHandler = new Handler(looper);
        mEventDataList = new LinkedList<>();
    }

    /**
     * Double-checked locking; because sInstance is volatile, other threads see a fully built
     * instance.
     */
    public static ModuleCallJs getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                if (sInstance == null) {
                    sInstance = new ModuleCallJs();
                }
            }
        }
        return sInstance;
    }

    /**
     * 构建JSON数据
     *
     * @param pushId  推送id
     * @param title 推送标题
     * @param url   推送url
     * @param suffix   推送后缀
     * @return JSONObject 返回JSONObject
     */
    public JSONObject createPushData(int pushId, String title, String url, String suffix) {
        // On a JSONException an empty object is returned, which sendEventEmitter then rejects for
        // lacking push_id.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("push_id", pushId);
            jsonObject.put("push_title", title);
            jsonObject.put("push_url", url);
            jsonObject.put("suffix", suffix);
            return jsonObject;
        } catch (JSONException e) {
            Log.error(TAG, "intoAppWeb msg data is error");
            return new JSONObject();
        }
    }

    public AuthRefresher getAuthRefresher() {
        return mAuthRefresher;
    }

    public boolean hasActiveCatalystInstance() {
        // Logs the result on every call, including each step of a drain.
        boolean isActive = mContext != null && mContext.hasActiveCatalystInstance();
        Log.info(TAG, "react native is active: ", isActive);
        return isActive;
    }

    /**
     * Replaces the context used for emitting; until it is set, pushed events only accumulate.
     */
    public void init(ReactContext reactContext) {
        mContext = reactContext;
    }

    /**
     * 发送方法
     *
     * @param eventName 事件名
     * @param params    事件参数
     */
    public <T> void push(final String eventName, final T params) {
        if (TextUtils.isEmpty(eventName)) {
            Log.warn(TAG, "push event fail,eventName is null,please check!");
            return;
        }
        EventData eventData = new EventData();
        eventData.setEventName(eventName);
        if (params != null) {
            // startScene params are passed on as given and all others go through JsonConvert. If
            // that conversion fails, the event is still queued with its name but with no payload
            // set.
            if ("startScene".equals(eventName)) {
                eventData.setJson(params);
            } else {
                try {
                    eventData.setJson(JsonConvert.jsonToReactForPush(params));
                } catch (JSONException e) {
                    Log.error(TAG, "can't change to Json");
                }
            }
        }
        synchronized (ACCESS_LOCK) {
            if (this.mEventDataList != null) {
                this.mEventDataList.add(eventData);
            }
        }

        // Each push posts its own drain. A drain that finds the queue empty, because an earlier
        // one sent everything, just returns.
        mHandler.post(() -> {
            while (true) {
                EventData eventDataTemp;
                synchronized (ACCESS_LOCK) {
                    if (mContext == null || mEventDataList == null || mEventDataList.isEmpty()) {
                        return;
                    }
                    eventDataTemp = mEventDataList.getFirst();
                    // While the catalyst instance is inactive, events stay queued until the next
                    // push.
                    if (hasActiveCatalystInstance()) {
                        Log.info(TAG, "sent post message to ReactNative: ", eventDataTemp.getEventName());
                        mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                                .emit(eventDataTemp.getEventName(), eventDataTemp.getJson());
                        // The head is removed only after it is emitted, which keeps the order
                        // first to last.
                        mEventDataList.remove(FIRST_ITEM);
                    } else {
                        return;
                    }
                }
            }
        });
    }

    /**
     * 发送事件给rn
     *
     * @param msgData 消息态参数
     */
    public void sendEventEmitter(JSONObject msgData) {
        // Only objects with a push_id key are forwarded, under the pushEventEmitter event name.
        if (msgData == null || !msgData.has("push_id")) {
            Log.warn(TAG, " send pushEventEmitter json data error ");
            return;
        }
        push("pushEventEmitter", msgData);
        Log.info(TAG, " send pushEventEmitter to RN ");
    }

    public void setAuthRefresher(AuthRefresher authRefresher) {
        this.mAuthRefresher = authRefresher;
    }
}
