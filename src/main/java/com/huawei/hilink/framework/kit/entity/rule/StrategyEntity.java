/*
 * Pairs a trigger string with a validity time for fastjson binding, and sets the validity time to
 * DEFAULT_TIME, 300, by default.
 */
package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class StrategyEntity implements Serializable {
    /**
     * 默认有效时间
     */
    public static final int DEFAULT_TIME = 300;

    public static final long serialVersionUID = 3355957132738890212L;

    /**
     * 触发类型
     */
    @JSONField(name = "trigger")
    public String mTrigger;

    /**
     * eValidTime
     */
    @JSONField(name = "eValidTime")
    public int mValidTime = DEFAULT_TIME;

    @JSONField(name = "trigger")
    public String getTrigger() {
        return mTrigger;
    }

    @JSONField(name = "eValidTime")
    public int getValidTime() {
        return mValidTime;
    }

    @JSONField(name = "trigger")
    public void setTrigger(String trigger) {
        mTrigger = trigger;
    }

    /**
     * Takes a boxed Integer so that a JSON null can arrive without failing to unbox; null resets
     * the value to 300, while a missing key leaves the field initializer's 300 in place.
     */
    @JSONField(name = "eValidTime")
    public void setValidTime(Integer validTime) {
        mValidTime = ((validTime == null) ? DEFAULT_TIME : validTime);
    }

    @Override
    public String toString() {
        return "StrategyEntity{" + "mTrigger='" + mTrigger + '\'' + ", mValidTime=" + mValidTime + '}';
    }
}
