/*
 * Receives raw MQTT notification JSON, routes it by the header's notifyType, and fans the results
 * out to EventBus listeners, intent events and the React Native bridge. handNotifyMessage parses
 * and validates the string on the caller's thread. It then either acts on account notices directly
 * (delayed relogin, debounced unsubscribe, log only) or queues the raw string as a
 * PUBLISH_REMOTE_DATA message to a single lazily created handler thread. On that thread
 * MqttHandler calls publishRemoteData, which under MQTT_LOCK re-parses the string and passes it to
 * handleMqttMsg for device-level dispatch. The singleton and the handler are static and shared,
 * and the handler is built with the instance that first creates it.
 */
package com.huawei.smarthome.content.speaker.mqtt;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cafebabe.EventBus;
import cafebabe.StringUtils2;

import com.huawei.hilink.framework.kit.utils.StaticHandler;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.huawei.smarthome.content.speaker.rnbridge.ModuleCallJs;
import com.huawei.smarthome.content.speaker.utils.Log;
import com.huawei.smarthome.content.speaker.utils.json.JsonUtil;

import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatches MQTT notification messages.
 *
 */
public class MqttMessageManager {
    public static final String TAG = "MqttMessageManager";

    /**
     * Held by publishRemoteData around each parse-and-dispatch, so two queued remote messages are
     * not processed at the same time.
     */
    public static final Object MQTT_LOCK = new Object();

    /**
     * Five-second delay before asking for relogin
     */
    public static final int DELAY_MILLIS_5S = 5 * 1000;

    /**
     * HWACCOUNT_STATE_RELOGIN
     */
    public static final int MSG_ACCOUNT_STATE_PSW_CHANGED = 9;
    /**
     * Account status process message
     */
    public static final int MSG_ACCOUNT_STATE_UNSUBSCRIBE = 10;
    /**
     * PUBLISH_REMOTE_DATA
     */
    public static final int PUBLISH_REMOTE_DATA = 7;
    // 2000 millis
    public static final long ACCOUNT_STATE_UNSUBSCRIBE_DELAY = 2000;
    /**
     * Guards both singleton creation in getInstance and handler creation in initMqttHandler.
     */
    public static final Object INSTANCE_LOCK = new Object();
    /**
     * Created on first need by initMqttHandler; volatile so the unlocked null checks in both
     * pubRemoteData overloads see a handler published by another thread.
     */
    public static volatile Handler sMqttHandler;
    public static volatile MqttMessageManager sRemoteService;
    /**
     * REMOTE_EVENT_TYPE
     */
    public static final String REMOTE_EVENT_TYPE = "event_type";
    /**
     * REMOTE_DATA
     */
    public static final String REMOTE_DATA = "data";
    /**
     * Read by postJsEvent, which does nothing while this is null.
     */
    public ReactApplicationContext mRnContext;

    /**
     * Double-checked locking: the volatile read skips the lock once the instance exists, and the
     * second check under INSTANCE_LOCK stops two threads that both saw null from building two
     * instances.
     */
    public static MqttMessageManager getInstance() {
        if (sRemoteService == null) {
            synchronized (INSTANCE_LOCK) {
                if (sRemoteService == null) {
                    sRemoteService = new MqttMessageManager();
                }
            }
        }
        return sRemoteService;
    }

    /**
     * Only builds the handler and sends nothing. Every caller that finds sMqttHandler null calls
     * this first, and after it returns the field is non-null.
     */
    private void initMqttHandler() {
        synchronized (INSTANCE_LOCK) {
            if (sMqttHandler != null) {
                return;
            }
            HandlerThread handlerThread = StringUtils2.startHandlerThread("Mqtt");
            // The handler is bound to the looper of the thread returned by
            // StringUtils2.startHandlerThread, so all queued remote data and unsubscribe messages
            // run on that one thread in queue order.
            Looper looper = handlerThread.getLooper();
            // Creation is locked and re-checked, so concurrent first calls start only one thread.
            sMqttHandler = new MqttHandler(this, looper);
        }
    }

    /**
     * Two-argument overload that queues an eventType/data pair for the handler thread; empty
     * eventType or data is dropped with a warning. With no handler yet it creates one and calls
     * itself again, and because initMqttHandler leaves sMqttHandler set, the retry takes the send
     * branch, so the recursion goes one level deep at most.
     */
    private void pubRemoteData(String eventType, String data) {
        if (TextUtils.isEmpty(eventType) || TextUtils.isEmpty(data)) {
            Log.warn(TAG, "eventType or payload empty, do not send msg!");
            return;
        }
        Log.info(TAG, "pubRemoteData");
        if (sMqttHandler != null) {
            Message msg = Message.obtain();
            msg.what = PUBLISH_REMOTE_DATA;
            // The pair travels in the message Bundle under REMOTE_EVENT_TYPE and REMOTE_DATA, the
            // same keys MqttHandler reads back.
            Bundle bundle = new Bundle();
            bundle.putString(REMOTE_EVENT_TYPE, eventType);
            bundle.putString(REMOTE_DATA, data);
            msg.setData(bundle);
            sMqttHandler.sendMessage(msg);
        } else {
            initMqttHandler();
            pubRemoteData(eventType, data);
        }
    }

    /**
     * Emits an event to react native through the device event emitter.
     */
    private void postJsEvent(String eventName, Object params) {
        // The field is copied to a local once so the null check and getJSModule use the same
        // context even if the field changes meanwhile.
        ReactContext rnContext = mRnContext;
        if (rnContext == null) {
            Log.error(TAG, "postJsEvent:context is null");
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter jsModule =
            rnContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (jsModule == null) {
            Log.error(TAG, "postJsEvent:jsModule is null");
            return;
        }
        jsModule.emit(eventName, params);
    }

    /**
     * Posts a command response event, with or without token.
     */
    private void devicesResponse(MqttRespMsgEntity entity, Map<String, Object> body) {
        Log.info(TAG, "devicesResponse");
        Intent intentResponse = new Intent();
        intentResponse.putExtra(EventBusMsgType.ENTITY_KEY, entity);
        // The choice rests only on the type of the body's Token value: {"Token":"abc"} posts
        // CMMANDRSP_TOKEN, while a missing Token or a non-string one such as {"Token":5} posts
        // CMMANDRSP. Either way the entity rides in the intent under ENTITY_KEY.
        if (body.get(EventBusMsgType.CommandResponse.TOKEN) instanceof String) {
            StringUtils2.postIntentEvent(EventBusMsgType.CMMANDRSP_TOKEN, intentResponse);
        } else {
            StringUtils2.postIntentEvent(EventBusMsgType.CMMANDRSP, intentResponse);
        }
    }

    /**
     * When a notification message is received from MQ, distribute the message.
     *
     * @param notifyType notifyType
     * @param msgData    msgData
     * @param entity     entity
     */
    private void handleMqttMsg(String notifyType, String msgData, MqttRespMsgEntity entity) {
        // Reached on the handler thread through parseMqttMsg; a null entity or body makes the call
        // a no-op.
        if (TextUtils.isEmpty(notifyType) || entity == null) {
            return;
        }

        Map<String, Object> body = entity.getBody();
        if (body == null) {
            return;
        }
        Log.info(TAG, "body is ok ,will continue");

        // The type string is first mapped to an int code, -1 for any type not listed, and the
        // second switch dispatches on that code; an unlisted type ends in the default branch with
        // a warning.
        int notifyTypeValue = -1;

        switch (notifyType) {
            case "commandRsp":
                notifyTypeValue = 0;
                break;
            case "bindDevice":
                notifyTypeValue = 1;
                break;
            case "deviceDeleted":
                notifyTypeValue = 2;
                break;
            case "deviceDataChanged":
                notifyTypeValue = 3;
                break;
            case "deviceStatus":
                notifyTypeValue = 4;
                break;
            default:
                break;
        }
        switch (notifyTypeValue) {
            case 0: // "commandRsp"
                devicesResponse(entity, body);
                break;
            case 1: // "bindDevice"
                Log.info(TAG, "handleMqttMsg send device active notification");
                // bindDevice and deviceDeleted send the already-parsed body map to EventBus, while
                // deviceDataChanged and deviceStatus pass the raw string on to be parsed again by
                // their own handlers.
                EventBus.dispatch(new EventBus.Event2("bindDevice", body));
                break;
            case 2: // "deviceDeleted"
                Log.info(TAG, "handleMqttMsg delete device notification");
                EventBus.dispatch(new EventBus.Event2("deviceDeleted", body));
                break;
            case 3: // "deviceDataChanged"
                receiveDeviceStatusChange(msgData);
                break;
            case 4: // "deviceStatus"
                deviceOnlineOfflineMsg(msgData);
                break;
            default:
                Log.warn(TAG, "handleMqttMsg switch default");
                break;
        }
    }

    /**
     * handNotifyMessage
     *
     * @param msgData message data
     */
    public void handNotifyMessage(String msgData) {
        // Public entry point, run on the caller's thread. It drops empty input, JSON that fails to
        // parse, and messages lacking a header, a body or a notifyType, then hands off to the
        // three-argument pubRemoteData for routing.
        if (TextUtils.isEmpty(msgData)) {
            return;
        }
        try {
            MqttRespMsgEntity entity = JsonUtil.fromJson(msgData, MqttRespMsgEntity.class);
            if (entity == null) {
                return;
            }

            MqttRespHeaderEntity header = entity.getHeader();
            Map<String, Object> body = entity.getBody();
            if (header == null || body == null) {
                return;
            }

            String notifyType = header.getNotifyType();
            if (TextUtils.isEmpty(notifyType)) {
                return;
            }

            // The raw string, not the parsed entity, is what travels on, so later stages parse it
            // again on the handler thread.
            pubRemoteData(notifyType, msgData, entity);
        } catch (JSONException err) {
            Log.error(TAG, "parseMqttMsg failed, msg parse failed");
        }
    }

    /**
     * Message subscription is handled to enable the device's online/offline status.
     */
    private void deviceOnlineOfflineMsg(String msgData) {
        Log.info(TAG, "handleMqttMsg Gateway registerred device's online status changed");
        try {
            // msgData is parsed once more here, and the same body map goes both to EventBus
            // listeners and to React Native through ModuleCallJs under the name deviceStatus.
            MqttRespMsgEntity entity = JsonUtil.fromJson(msgData, MqttRespMsgEntity.class);
            if (entity == null) {
                Log.warn(TAG, "deviceOnlineOfflineMsg msgData is error");
                return;
            }
            EventBus.dispatch(new EventBus.Event2("deviceStatus", entity.getBody()));
            ModuleCallJs.getInstance().push("deviceStatus", entity.getBody());
        } catch (JSONException err) {
            Log.error(TAG, "json error");
        }
    }

    /**
     * Handles device data change messages and forwards the parsed properties.
     */
    private void receiveDeviceStatusChange(String msgData) {
        if (TextUtils.isEmpty(msgData)) {
            Log.warn(TAG, "receive status change:param miss");
            return;
        }
        Log.info(TAG, "handleMqttMsg report after device data changed");
        Map<String, Object> onePropertyMap = null;
        Map<String, Object> allPropertyMap = null;
        try {
            // Parsed as a JSONObject because both the activeState event and SidParser.parseSid
            // take the body in that form.
            JSONObject jsonObject = new JSONObject(msgData);
            if (!jsonObject.has("body")) {
                Log.warn(TAG, "Messsage from the MQTT DO NOT has body!");
                return;
            }
            JSONObject bodyJsonObject = jsonObject.getJSONObject("body");
            // activeState carries the whole body and is dispatched before SID parsing, so it still
            // goes out if parseSid later throws.
            EventBus.dispatch(new EventBus.Event2("activeState", bodyJsonObject));
            // Called with 0 and then 1; if the second call throws, onePropertyMap is kept and
            // still dispatched below while allPropertyMap stays null.
            onePropertyMap = SidParser.parseSid(bodyJsonObject, 0);
            allPropertyMap = SidParser.parseSid(bodyJsonObject, 1);
        } catch (JSONException err) {
            Log.error(TAG, "json fail");
        }
        // Each entry goes to EventBus keyed by its SID string. The React Native push happens only
        // while ModuleCallJs reports an active catalyst instance, so without one only EventBus
        // listeners see the change.
        if (onePropertyMap != null) {
            Set<Entry<String, Object>> entrySets = onePropertyMap.entrySet();
            for (Entry<String, Object> entrySet : entrySets) {
                String sid = entrySet.getKey();
                Object value = entrySet.getValue();
                EventBus.dispatch(new EventBus.Event2(sid, value));
                if (ModuleCallJs.getInstance().hasActiveCatalystInstance()) {
                    ModuleCallJs.getInstance().push(sid, value);
                    Log.info(TAG, "push onePropertyMap to react native");
                }
            }
        }
        if (allPropertyMap != null) {
            for (Entry<String, Object> entrySet : allPropertyMap.entrySet()) {
                EventBus.dispatch(new EventBus.Event2(entrySet.getKey(), entrySet.getValue()));
                if (ModuleCallJs.getInstance().hasActiveCatalystInstance()) {
                    ModuleCallJs.getInstance().push(entrySet.getKey(), entrySet.getValue());
                    Log.info(TAG, "push allPropertyMap to react native");
                }
            }
        }
    }

    /**
     * When a notification message is received from MQ, distribute the message.
     *
     * @param msgData msgData
     */
    private void parseMqttMsg(String msgData) {
        // Handler-thread counterpart of handNotifyMessage: it re-parses the string and checks the
        // header and notifyType. Unlike handNotifyMessage it does not reject a null body, leaving
        // that check to handleMqttMsg.
        Log.info(TAG, "parseMqttMsg");
        try {
            MqttRespMsgEntity entity = JsonUtil.fromJson(msgData, MqttRespMsgEntity.class);
            if (entity == null) {
                return;
            }
            MqttRespHeaderEntity header = entity.getHeader();
            if (header == null) {
                return;
            }

            String notifyType = header.getNotifyType();
            if (TextUtils.isEmpty(notifyType)) {
                return;
            }

            handleMqttMsg(notifyType, msgData, entity);
        } catch (JSONException err) {
            Log.error(TAG, "mqttMsg failed, msgData parse failed");
        }
    }

    // routes a notification by its type
    private void pubRemoteData(String notifyType, String msgData, MqttRespMsgEntity entity) {
        // Runs on the caller's thread. bindDevice, deviceDeleted, deviceDataChanged and any
        // unlisted type (for example commandRsp or deviceStatus) are queued to the handler thread
        // as remote_mqtt_msg. duplicateLogin and denial are only logged, while serviceTokenUpdated
        // and unsubscribe act on the handler directly.
        switch (notifyType) {
            case "bindDevice":
                Log.info(TAG, "parseMqttMsg send device activate notification");
                pubRemoteData("remote_mqtt_msg", msgData);
                break;
            case "deviceDeleted":
                Log.info(TAG, "parseMqttMsg delete deivce notification");
                pubRemoteData("remote_mqtt_msg", msgData);
                break;
            case "deviceDataChanged":
                Log.info(TAG, "parseMqttMsg report after device date change");
                pubRemoteData("remote_mqtt_msg", msgData);
                break;
            case "duplicateLogin":
                Log.info(TAG, "parseMqttMsg multiple loggin for HW account");
                break;
            case "serviceTokenUpdated":
                Log.info(TAG, "parseMqttMsg HW account's password changed");
                if (sMqttHandler == null) {
                    Log.info(TAG, "sMqttHandler == null");
                    initMqttHandler();
                }
                // The relogin event is posted 5 seconds after the password change notice; with
                // no handler yet, one is created first.
                sMqttHandler.postDelayed(() -> StringUtils2.postNewEvent("action_need_relogin_withoutScope"),
                    DELAY_MILLIS_5S);
                break;
            case "unsubscribe":
                Log.info(TAG, "parseMqttMsg user authorization cancelled");
                if (sMqttHandler == null) {
                    initMqttHandler();
                }
                // Pending account messages of both kinds are removed before the new one is queued,
                // so a burst of unsubscribe notices yields one UNSUBSCRIBE event 2000 ms after the
                // last notice: notices at 0 ms and 1500 ms fire once, at 3500 ms.
                sMqttHandler.removeMessages(MSG_ACCOUNT_STATE_PSW_CHANGED);
                sMqttHandler.removeMessages(MSG_ACCOUNT_STATE_UNSUBSCRIBE);
                sMqttHandler.sendEmptyMessageDelayed(MSG_ACCOUNT_STATE_UNSUBSCRIBE,
                    ACCOUNT_STATE_UNSUBSCRIBE_DELAY);
                break;
            case "denial":
                Log.info(TAG, "parseMqttMsg account unregisterred");
                break;
            default:
                Log.info(TAG, "parseMqttMsg switch default " + notifyType);
                pubRemoteData("remote_mqtt_msg", msgData);
                break;
        }
    }

    // handler for publishRemoteData
    private void publishRemoteData(String eventType, String data) {
        Log.info(TAG, "publishRemoteData eventType：", eventType);
        // Runs on the handler thread. Only the remote_mqtt_msg event type is handled, and any
        // other type is logged and dropped; the whole parse and dispatch happens inside MQTT_LOCK.
        synchronized (MQTT_LOCK) {
            if (TextUtils.isEmpty(eventType) || data == null) {
                return;
            }
            switch (eventType) {
                case "remote_mqtt_msg":
                    parseMqttMsg(data);
                    break;
                default:
                    Log.warn(TAG, "eventType is invalid");
                    break;
            }
        }
    }

    /**
     * MqttHandler
     */
    public static class MqttHandler extends StaticHandler<MqttMessageManager> {
        /**
         * Binds the handler to the given looper and to the manager that handleMessage later
         * receives as instance.
         */
        public MqttHandler(MqttMessageManager instance, Looper looper) {
            super(instance, looper);
        }

        @Override
        public void handleMessage(MqttMessageManager instance, Message msg) {
            if (instance == null || msg == null) {
                return;
            }

            switch (msg.what) {
                case PUBLISH_REMOTE_DATA:
                    Bundle bundle = msg.getData();
                    if (bundle == null) {
                        Log.warn(TAG, "PUBLISH_REMOTE_DATA msg data is null");
                        break;
                    }
                    Log.info(TAG, "  receive PUBLISH_REMOTE_DATA message");
                    String eventType = bundle.getString(REMOTE_EVENT_TYPE);
                    String data = bundle.getString(REMOTE_DATA);
                    // Repeats the empty eventType and null data checks so a malformed Bundle never
                    // reaches publishRemoteData.
                    if (TextUtils.isEmpty(eventType) || data == null) {
                        break;
                    }
                    instance.publishRemoteData(eventType, data);
                    break;
                case MSG_ACCOUNT_STATE_UNSUBSCRIBE:
                    // Tells the app that the user's authorization was cancelled.
                    StringUtils2.postNewEvent(ReportEventType.Mqtt.UNSUBSCRIBE);
                    break;
                // Any other what value, including MSG_ACCOUNT_STATE_PSW_CHANGED, only has its
                // value logged.
                default:
                    Log.warn(TAG, "msg what is: ", msg.what);
                    break;
            }
        }
    }
}
