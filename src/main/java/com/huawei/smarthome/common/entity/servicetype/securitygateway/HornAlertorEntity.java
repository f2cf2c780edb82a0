/*
 * Holds a security gateway alarm unit's settings and events in eight int fields and supports two
 * JSON routes. parseJsonData reads an org.json object key by key and keeps the current value for
 * any absent key. The fastjson @JSONField annotations on fields, getters and setters give fastjson
 * the same wire names when it serializes or builds the object. Both routes use the same key
 * constants and write the same public fields, so changing one constant renames that key for both.
 */
package com.huawei.smarthome.common.entity.servicetype.securitygateway;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 安防网关报警器
 *
 */
public class HornAlertorEntity extends BaseServiceTypeEntity {
    /**
     * 设备 alertorEnable 字段
     */
    public static final String ALERTOR_ENABLE = "alertorEnable";

    /**
     * 设备 alertorEvent 字段
     */
    public static final String ALERTOR_EVENT = "alertorEvent";

    /**
     * 设备 alarmEvent 字段
     */
    public static final String ALARM_EVENT = "alarmEvent";

    /**
     * 设备 volume 字段
     */
    public static final String VOLUME = "volume";

    /**
     * 设备 alarmVoiceSeq 字段
     */
    public static final String ALARM_VOICE_SEQUENCE = "alarmVoiceSeq";

    /**
     * 设备 duration 字段
     */
    public static final String DURATION = "duration";

    /**
     * 设备 delayWork 字段
     */
    public static final String DELAY_WORK = "delayWork";

    /**
     * 设备 leftDelayTime 字段
     */
    public static final String LEFT_DELAY_TIME = "leftDelayTime";

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -5181303256429828017L;

    /**
     * 0-不使能，1-布防, 2-撤防, 3-在家布防 4-紧急状态, 5-准备, 6-延时布防, 7-开始, 8-重新开始, 9-重启, 10暂停, 11正在停止
     */
    @JSONField(name = ALERTOR_ENABLE)
    public int mAlertorEnable;

    /**
     * 1-报警器鸣叫不可取消，2-报警器鸣叫可取消，3-开始延时布防，4-取消延时布防，5-接近预警
     */
    @JSONField(name = ALERTOR_EVENT)
    public int mAlertorEvent;

    /**
     * alarmEvent: 1不取消报警音（包含紧急按钮设备类型通知APP：0-紧急按钮单击，1-紧急按钮长按, 2-紧急状态），2取消报警音
     */
    @JSONField(name = ALARM_EVENT)
    public int mAlarmEvent;

    /**
     * 报警备序号，枚举值如下，0-用常规报警， 1-煤气泄露报警 , 2-烟雾天然气报警 , 3-火警 ,  4-非法闯入, 5-采集气浓度过高。
     */
    @JSONField(name = ALARM_VOICE_SEQUENCE)
    public int mAlarmVoiceSequence;

    /**
     * 报警时长，单位秒
     */
    @JSONField(name = DURATION)
    public int mDuration;

    /**
     * 音量
     */
    @JSONField(name = VOLUME)
    public int mVolume;

    /**
     * 3-开始延时布放
     */
    @JSONField(name = DELAY_WORK)
    public int mDelayWork;

    /**
     * 延时时长 单位秒
     */
    @JSONField(name = LEFT_DELAY_TIME)
    public int mLeftDelayTime;

    /**
     * @return 1-报警器鸣叫
     */
    @JSONField(name = ALARM_EVENT)
    public int getAlarmEvent() {
        return mAlarmEvent;
    }

    /**
     * 报警备序号
     *
     * @return 报警备序号
     */
    @JSONField(name = ALARM_VOICE_SEQUENCE)
    public int getAlarmVoiceSequence() {
        return mAlarmVoiceSequence;
    }

    /**
     * @return 0：不使能，1：布防，2：撤防，3：在家布防
     */
    @JSONField(name = ALERTOR_ENABLE)
    public int getAlertorEnable() {
        return mAlertorEnable;
    }

    /**
     * Binds the alertorEvent key for fastjson. It returns whatever the last parse, setter or
     * direct assignment stored, and 0 before any of them.
     */
    @JSONField(name = ALERTOR_EVENT)
    public int getAlertorEvent() {
        return mAlertorEvent;
    }

    /**
     * Binds the delayWork key. The value is written by parseJsonData, setDelayWork or direct
     * assignment to the public field.
     */
    @JSONField(name = DELAY_WORK)
    public int getDelayWork() {
        return mDelayWork;
    }

    /**
     * 报警时长，单位秒
     *
     * @return 报警时长，单位秒
     */
    @JSONField(name = DURATION)
    public int getDuration() {
        return mDuration;
    }

    /**
     * @return 剩余延时时长
     */
    @JSONField(name = LEFT_DELAY_TIME)
    public int getLeftDelayTime() {
        return mLeftDelayTime;
    }

    /**
     * 音量
     *
     * @return 音量
     */
    @JSONField(name = VOLUME)
    public int getVolume() {
        return mVolume;
    }

    /**
     * Merges an org.json report into this instance and returns the same instance.
     */
    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        // Null input changes nothing.
        if (jsonObject == null) {
            return this;
        }
        // optInt falls back to the current value when a key is missing or not numeric, so a report
        // carrying only alertorEvent leaves alertorEnable and the other fields as they were. For
        // example, mVolume 5 stays 5 after {"alertorEvent":2}.
        mAlertorEnable = jsonObject.optInt(ALERTOR_ENABLE, mAlertorEnable);
        mAlertorEvent = jsonObject.optInt(ALERTOR_EVENT, mAlertorEvent);
        mAlarmEvent = jsonObject.optInt(ALARM_EVENT, mAlarmEvent);
        mAlarmVoiceSequence = jsonObject.optInt(ALARM_VOICE_SEQUENCE, mAlarmVoiceSequence);
        // duration and leftDelayTime hold whole seconds, so a fractional JSON value such as 12.5
        // is stored as 12.
        mDuration = jsonObject.optInt(DURATION, mDuration);
        mVolume = jsonObject.optInt(VOLUME, mVolume);
        mDelayWork = jsonObject.optInt(DELAY_WORK, mDelayWork);
        mLeftDelayTime = jsonObject.optInt(LEFT_DELAY_TIME, mLeftDelayTime);
        // Returning this lets a caller parse and pass on the object in one expression.
        return this;
    }

    @JSONField(name = ALARM_EVENT)
    public void setAlarmEvent(int alarmEvent) {
        mAlarmEvent = alarmEvent;
    }

    /**
     * 报警备序号
     *
     * @param alarmVoiceSequence 报警备序号
     */
    @JSONField(name = ALARM_VOICE_SEQUENCE)
    public void setAlarmVoiceSequence(int alarmVoiceSequence) {
        mAlarmVoiceSequence = alarmVoiceSequence;
    }

    /**
     * 设置 0：不使能，1：布防，2：撤防，3：在家布防
     *
     * @param enable 0：不使能，1：布防，2：撤防，3：在家布防
     */
    @JSONField(name = ALERTOR_ENABLE)
    public void setAlertorEnable(int enable) {
        mAlertorEnable = enable;
    }

    /**
     * Stores the value as given, with no range check against the listed event codes.
     */
    @JSONField(name = DELAY_WORK)
    public void setDelayWork(int delayWork) {
        mDelayWork = delayWork;
    }

    /**
     * 报警时长，单位秒
     *
     * @param duration 报警时长，单位秒
     */
    @JSONField(name = DURATION)
    public void setDuration(int duration) {
        mDuration = duration;
    }

    /**
     * Stores the value unchecked, so a negative delay is kept as is.
     */
    @JSONField(name = LEFT_DELAY_TIME)
    public void setLeftDelayTime(int leftDelayTime) {
        mLeftDelayTime = leftDelayTime;
    }

    /**
     * 音量
     *
     * @param volume 音量
     */
    @JSONField(name = VOLUME)
    public void setVolume(int volume) {
        mVolume = volume;
    }

    /**
     * The method name carries an extra m, but fastjson takes the key from the annotation, so this
     * setter still binds to alertorEvent.
     */
    @JSONField(name = ALERTOR_EVENT)
    public void setmAlertorEvent(int alertorEvent) {
        mAlertorEvent = alertorEvent;
    }
}
