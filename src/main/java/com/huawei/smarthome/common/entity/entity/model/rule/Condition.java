/*
 * Adds trigger condition fields to BaseConditionEntity: a weekday schedule, a time and a trigger
 * date-time as strings, a duration, an operator and value, device info, strategy objects and
 * pass-through info. Each field's fastjson key is repeated on its getter and setter, so field and
 * property access share one JSON name. No accessor checks or converts its value.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.TransInfoEntity;
import com.huawei.hilink.framework.kit.entity.rule.BaseConditionEntity;
import com.huawei.hilink.framework.kit.entity.rule.DeviceInfoEntity;
import com.huawei.hilink.framework.kit.entity.rule.StrategyEntity;

/**
 * Condition JSON字段
 *
 */
public class Condition extends BaseConditionEntity {
    /**
     * If instances pass through Java serialization, this value is checked when reading, so a new
     * value makes older serialized data unreadable.
     */
    public static final long serialVersionUID = 1247404932664237931L;

    /**
     * 周期（星期）
     */
    @JSONField(name = "daysOfWeek")
    public String mDaysOfWeek;

    /**
     * 关联设备信息
     */
    @JSONField(name = "deviceInfo")
    public DeviceInfoEntity mDeviceInfo;

    /**
     * 持续时间
     */
    @JSONField(name = "duration")
    public int mDuration;

    /**
     * 条件项名称
     */
    @JSONField(name = "name")
    public String mName;

    /**
     * 操作符
     */
    @JSONField(name = "operator")
    public String mOperator;

    /**
     * 结果策略
     */
    @JSONField(name = "resultStrategy")
    public int mResultStrategy;

    /**
     * 策略
     */
    @JSONField(name = "strategy")
    public StrategyEntity mStrategy;

    /**
     * 时间
     */
    @JSONField(name = "time")
    public String mTime;

    /**
     * 透传信息
     */
    @JSONField(name = "transInfo")
    public TransInfoEntity mTransparentInfo;

    /**
     * 触发时间
     */
    @JSONField(name = "triggerDateTime")
    public String mTriggerDateTime;

    /**
     * 值
     */
    @JSONField(name = "value")
    public String mValue;

    /**
     * daysOfWeek stays a raw string; it is not parsed into days here.
     */
    @JSONField(name = "daysOfWeek")
    public String getDaysOfWeek() {
        return mDaysOfWeek;
    }

    @JSONField(name = "daysOfWeek")
    public void setDaysOfWeek(String daysOfWeek) {
        mDaysOfWeek = daysOfWeek;
    }

    @JSONField(name = "deviceInfo")
    public DeviceInfoEntity getDeviceInfo() {
        return mDeviceInfo;
    }

    @JSONField(name = "deviceInfo")
    public void setDeviceInfo(DeviceInfoEntity deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    /**
     * duration is an int. When the key is absent in JSON it stays 0.
     */
    @JSONField(name = "duration")
    public int getDuration() {
        return mDuration;
    }

    @JSONField(name = "duration")
    public void setDuration(int duration) {
        mDuration = duration;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "operator")
    public String getOperator() {
        return mOperator;
    }

    @JSONField(name = "operator")
    public void setOperator(String operator) {
        mOperator = operator;
    }

    /**
     * resultStrategy is an int code held under its own key, separate from the strategy object
     * below.
     */
    @JSONField(name = "resultStrategy")
    public int getResultStrategy() {
        return mResultStrategy;
    }

    @JSONField(name = "resultStrategy")
    public void setResultStrategy(int resultStrategy) {
        mResultStrategy = resultStrategy;
    }

    @JSONField(name = "strategy")
    public StrategyEntity getStrategy() {
        return mStrategy;
    }

    @JSONField(name = "strategy")
    public void setStrategy(StrategyEntity strategy) {
        mStrategy = strategy;
    }

    /**
     * time is a String here, unlike the long time in Action, and the text is kept exactly as
     * received.
     */
    @JSONField(name = "time")
    public String getTime() {
        return mTime;
    }

    @JSONField(name = "time")
    public void setTime(String time) {
        mTime = time;
    }

    /**
     * The Java name TransparentInfo differs from the JSON key transInfo. The annotation keeps the
     * wire name, so renaming the accessor does not change the JSON.
     */
    @JSONField(name = "transInfo")
    public TransInfoEntity getTransparentInfo() {
        return mTransparentInfo;
    }

    @JSONField(name = "transInfo")
    public void setTransparentInfo(TransInfoEntity transparentInfo) {
        mTransparentInfo = transparentInfo;
    }

    /**
     * triggerDateTime uses a separate key from time; both are kept as strings.
     */
    @JSONField(name = "triggerDateTime")
    public String getTriggerDateTime() {
        return mTriggerDateTime;
    }

    @JSONField(name = "triggerDateTime")
    public void setTriggerDateTime(String triggerDateTime) {
        mTriggerDateTime = triggerDateTime;
    }

    @JSONField(name = "value")
    public String getValue() {
        return mValue;
    }

    /**
     * value is kept as a String, like mOperator beside it, whatever type is being compared.
     */
    @JSONField(name = "value")
    public void setValue(String value) {
        mValue = value;
    }
}
