/*
 * Holds the application context, phone id and app version, and routes three event-bus events. init
 * stores the context and registers mEventCall on EventBus. After that, an event named data_mqtt
 * hands the intent's "data" string extra to MqttMessageManager. category_list_refresh and
 * homes_changed both make DeviceListSingleton handle device data again. The getters return null
 * until init or the matching setter has run, and the setters return this so callers can chain them
 * on INSTANCE.
 */
package com.huawei.smarthome.content.speaker;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cafebabe.EventBus;

import com.huawei.secure.android.common.intent.SafeIntent;
import com.huawei.smarthome.content.speaker.devices.DeviceListSingleton;
import com.huawei.smarthome.content.speaker.mqtt.MqttMessageManager;
import com.huawei.smarthome.content.speaker.utils.Log;

public class HiContent {
    public static final HiContent INSTANCE = new HiContent();

    /**
     * data mqtt
     */
    public static final String DATA_MQTT = "data_mqtt";
    public static final String TAG = HiContent.class.getSimpleName();
    public static final int DEFAULT_VALUE = -1;
    public static final String KEY_DATA = "data";
    public static final String KEY_DEBUG = "debug";
    public static final String ERROR_CODE = "errorCode";
    public static final int CODE_SUCCESS = 0;
    public Context mApplicationContext;
    public String mPhoneId;
    public String mAppVersion;
    /**
     * Handles each name registered in init. A null event or an event without a name is logged and
     * dropped before the switch. Names that are not listed fall to default and are ignored.
     */
    public EventBus.EventListener2 mEventCall = new EventBus.EventListener2() {
        @Override
        public void onEvent(EventBus.Event2 event) {
            if (event == null || TextUtils.isEmpty(event.name)) {
                Log.warn(true, TAG, "eventBus catch null action");
                return;
            }
            String action = event.name;
            switch (action) {
                case DATA_MQTT:
                    Intent intent = event.intent;
                    if (intent != null) {
                        // The "data" string extra is read through SafeIntent and passed to
                        // MqttMessageManager with no further check here.
                        SafeIntent safeIntent = new SafeIntent(intent);
                        String message = safeIntent.getStringExtra(KEY_DATA);
                        MqttMessageManager.getInstance().handNotifyMessage(message);
                    } else {
                        Log.warn(TAG, "Warning : the mqtt intent is null");
                    }
                    break;
                // Both device-related events end in the same handleDevicesData call; homes_changed
                // only adds a log line on the way.
                case "category_list_refresh":
                    DeviceListSingleton.getInstance().handleDevicesData();
                    break;
                case "homes_changed":
                    processHomeChange();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Does the same refresh as category_list_refresh, with an info log that records the home
     * change.
     */
    private void processHomeChange(){
        Log.info(TAG,"received processHomeChange msg from AiLife");
        DeviceListSingleton.getInstance().handleDevicesData();
    }

    /**
     * 获取apk版本
     *
     * @return app-version
     */
    public String getAppVersion() {
        return mAppVersion;
    }

    /**
     * 获取application上下文
     *
     * @return Context
     */
    public Context getApplicationContext() {
        return mApplicationContext;
    }

    /**
     * 获取手机id
     *
     * @return phoneId
     */
    public String getPhoneId() {
        return mPhoneId;
    }


    /**
     * 初始化
     *
     * @param context context
     */
    public void init(Context context) {
        // Stores the context first. It then subscribes mEventCall to the MQTT name and, in a
        // second call, to the two device names, passing 2 unchanged to both registrations.
        mApplicationContext = context;
        EventBus.register(mEventCall, 2, DATA_MQTT);
        EventBus.register(mEventCall, 2, "category_list_refresh", "homes_changed");
    }

    /**
     * 设置应用版本
     *
     * @param appVersion appVersion
     * @return HiContent
     */
    public HiContent setAppVersion(String appVersion) {
        // Returns this so calls can be chained, e.g.
        // INSTANCE.setAppVersion(version).setPhoneId(id).
        mAppVersion = appVersion;
        return this;
    }

    /**
     * 设置phoneId
     *
     * @param phoneId phoneId
     * @return HiContent
     */
    public HiContent setPhoneId(String phoneId) {
        mPhoneId = phoneId;
        return this;
    }
}
