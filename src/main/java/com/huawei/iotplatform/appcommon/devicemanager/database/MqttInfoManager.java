/*
 * Stores one push topic and its expiry time through SpCache under mqtt_connect_info. setTopic
 * saves the topic with a deadline one MQTT_TOPIC_EXPIRY_TIME ahead, and isValid checks the topic
 * and deadline together. getTopic returns the stored topic without looking at the deadline.
 */
package com.huawei.iotplatform.appcommon.devicemanager.database;

import android.text.TextUtils;

import cafebabe.SpCache;

import java.io.Serializable;

/**
 * MQTT 信息管理类
 */
public class MqttInfoManager extends SpCache<MqttInfoManager.MqttInfo> {
    public static final String TAG = "MqttInfoManager";

    public static final String SAVE_KEY = "mqtt_connect_info";

    /**
     * 86,400,000 ms.
     */
    public static final long MQTT_TOPIC_EXPIRY_TIME = 1000 * 60 * 60 * 24;

    public static MqttInfoManager sInstance = new MqttInfoManager();

    /**
     * 获取 MqttInfoManager 实例
     *
     * @return MqttInfoManager
     */
    public static MqttInfoManager getInstance() {
        return sInstance;
    }

    public static class MqttInfo implements Serializable {
        public static final long serialVersionUID = 6043236023643765517L;
        public String mTopic;
        /**
         * An absolute expiry instant in epoch milliseconds, not a duration.
         */
        public long mTimeOfValidity;

        public long getTimeOfValidity() {
            return mTimeOfValidity;
        }

        public String getTopic() {
            return mTopic;
        }

        public void setTimeOfValidity(long timeOfValidity) {
            this.mTimeOfValidity = timeOfValidity;
        }

        public void setTopic(String topic) {
            this.mTopic = topic;
        }
    }

    @Override
    public Class<MqttInfo> getDataClass() {
        return MqttInfo.class;
    }

    @Override
    public String getSaveName() {
        return SAVE_KEY;
    }

    /**
     * 获取云端推送topic
     * @return topic
     */
    public String getTopic() {
        MqttInfo mqttInfo = get();
        if (mqttInfo == null) {
            // Empty only when nothing is stored; a stored record whose topic was set to null
            // returns null.
            return "";
        }
        return mqttInfo.getTopic();
    }

    /**
     * 获取云端推送的topic是否有效
     * @return 是否有效
     */
    public boolean isValid() {
        MqttInfo mqttInfo = get();
        // For a topic saved at time T, this is true until the clock reaches T + 86,400,000; an
        // empty topic is never valid.
        return mqttInfo != null && !TextUtils.isEmpty(mqttInfo.getTopic())
                && System.currentTimeMillis() < mqttInfo.getTimeOfValidity();
    }

    /**
     * 保存云端推送的topic信息，同时设置有效时间(24小时)
     * @param topic topic
     */
    public void setTopic(String topic) {
        MqttInfo mqttInfo = get();
        if (mqttInfo == null) {
            mqttInfo = new MqttInfo();
        }
        mqttInfo.setTopic(topic);
        // Each save restarts the deadline, even when the topic is unchanged.
        mqttInfo.setTimeOfValidity(System.currentTimeMillis() + MQTT_TOPIC_EXPIRY_TIME);
        set(mqttInfo);
    }
}
