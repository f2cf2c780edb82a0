/*
 * Holds one rule action as a Serializable bean. It inherits the service type, service id and
 * control parameters from BaseActionEntity, and adds the rule id, a long time value, and the id
 * and type of the device the action is for.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

@SuppressWarnings("PMD")
public class Action extends BaseActionEntity implements Serializable {
    /**
     * 序列化id
     */
    public static final long serialVersionUID = -4828170731251368962L;

    /**
     * 规则ID
     */
    @JSONField(name = "ruleId")
    public String mRuleId;

    /**
     * 时间戳
     */
    @JSONField(name = "mTime")
    public long mTime;

    /**
     * 设备ID
     */
    @JSONField(name = "devId")
    public String mDevId;

    /**
     * 设备类型
     */
    @JSONField(name = "devType")
    public String mDevType;

    public String getDevId() {
        return mDevId;
    }

    public String getDevType() {
        return mDevType;
    }

    public String getRuleId() {
        return mRuleId;
    }

    public long getTime() {
        return mTime;
    }

    public void setDevId(String devId) {
        this.mDevId = devId;
    }

    public void setDevType(String devType) {
        this.mDevType = devType;
    }

    public void setRuleId(String ruleId) {
        this.mRuleId = ruleId;
    }

    /**
     * Stores the value unchecked. The JSON key for this field is "mTime", with the prefix, while
     * the other fields here use keys without it.
     */
    public void setTime(long time) {
        this.mTime = time;
    }
}
