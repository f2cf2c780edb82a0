/*
 * Holds one device-data condition of a rule as a fastjson-mapped bean: the device, an operator, a
 * compared value, a strategy, a duration and optional pass-through info, added to the type, id and
 * push message that the inherited getters supply. Each field carries the same JSONField name as
 * its getter and setter, so the JSON key for a property stays the same whichever member fastjson
 * binds. getLabel reads through the pass-through info, and toString folds the inherited values and
 * all own fields into one line.
 */
package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.TransInfoEntity;

/**
 * Device data conditional entity class
 */
public class ConditionDeviceDataEntity extends BaseConditionEntity {
    public static final long serialVersionUID = -9014160052510673619L;
    /**
     * The fields are public as well as reachable through accessors, so code may set them directly
     * and skip the setters.
     */
    @JSONField(name = "deviceInfo")
    public DeviceInfoEntity mDeviceInfo; // Device information

    @JSONField(name = "operator")
    public String mOperator; // Operator

    @JSONField(name = "value")
    public String mValue; // value

    @JSONField(name = "strategy")
    public StrategyEntity mStrategy; // policy

    /**
     * As a primitive, the duration stays 0 until set, so an unset duration and an explicit 0 look
     * the same.
     */
    @JSONField(name = "duration")
    public int mDuration; // Duration

    @JSONField(name = "transInfo")
    public TransInfoEntity mTransparentInfo;

    /**
     * Obtain equipment information.
     *
     * @return DeviceInfoEntity
     */
    @JSONField(name = "deviceInfo")
    public DeviceInfoEntity getDeviceInfo() {
        return mDeviceInfo;
    }

    /**
     * Obtain the duration time.
     *
     * @return int
     */
    @JSONField(name = "duration")
    public int getDuration() {
        return mDuration;
    }

    /**
     * Query Label
     *
     * @return String, empty if there is no transparent information
     */
    public String getLabel() {
        // Returns an empty string instead of null when no pass-through info is attached, so
        // callers need no null check here; with info present, TransInfoEntity decides the label.
        return (mTransparentInfo != null) ? mTransparentInfo.getLabel() : "";
    }

    /**
     * Obtain the operator.
     *
     * @return String
     */
    @JSONField(name = "operator")
    public String getOperator() {
        return mOperator;
    }

    /**
     * Obtain policies.
     *
     * @return StrategyEntity
     */
    @JSONField(name = "strategy")
    public StrategyEntity getStrategy() {
        return mStrategy;
    }

    /**
     * Obtain transparent information.
     *
     * @return TransInfoEntity object
     */
    @JSONField(name = "transInfo")
    public TransInfoEntity getTransparentInfo() {
        return mTransparentInfo;
    }

    /**
     * Obtain Value
     *
     * @return String
     */
    @JSONField(name = "value")
    public String getValue() {
        return mValue;
    }

    @JSONField(name = "deviceInfo")
    public void setDeviceInfo(DeviceInfoEntity mDeviceInfo) {
        this.mDeviceInfo = mDeviceInfo;
    }

    @JSONField(name = "duration")
    public void setDuration(int mDuration) {
        this.mDuration = mDuration;
    }

    @JSONField(name = "operator")
    public void setOperator(String mOperator) {
        this.mOperator = mOperator;
    }

    @JSONField(name = "strategy")
    public void setStrategy(StrategyEntity mStrategy) {
        this.mStrategy = mStrategy;
    }

    @JSONField(name = "transInfo")
    public void setTransparentInfo(TransInfoEntity mTransparentInfo) {
        this.mTransparentInfo = mTransparentInfo;
    }

    @JSONField(name = "value")
    public void setValue(String mValue) {
        this.mValue = mValue;
    }

    /**
     * Begins with the inherited type, id and push message, then the own fields in declaration
     * order; nested objects print through their own toString, and null fields print as "null".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ConditionDeviceDataEntity{");
        sb.append("type='").append(getType()).append('\'');
        sb.append(", id='").append(getId()).append('\'');
        sb.append(", pushMsg='").append(getPushMessage()).append('\'');
        sb.append(", mDeviceInfo=").append(mDeviceInfo);
        sb.append(", mOperator='").append(mOperator).append('\'');
        sb.append(", mValue='").append(mValue).append('\'');
        sb.append(", mStrategy=").append(mStrategy);
        sb.append(", mDuration=").append(mDuration);
        sb.append(", mTransparentInfo=").append(mTransparentInfo);
        sb.append('}');
        return sb.toString();
    }
}
