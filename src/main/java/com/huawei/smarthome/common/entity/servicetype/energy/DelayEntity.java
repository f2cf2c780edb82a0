/*
 * Holds the delay setting of an energy device: a count, an action and a list of delay entries.
 * fastjson maps "num" and "delay" through the JSONField names. parseJsonData reads the same keys
 * with org.json, and the delay list is handed to JsonUtil.parseArray as text. mAction has no
 * accessors and is reached through its public field.
 */
package com.huawei.smarthome.common.entity.servicetype.energy;

import cafebabe.JsonUtil;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.entity.model.device.DeviceTimeDelayValueEntity;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import java.util.List;

import org.json.JSONObject;

/**
 * 延时实体类
 *
 */
public class DelayEntity extends BaseServiceTypeEntity {
    /**
     * parseJsonData reads these key constants, and they match the JSONField names on the fields.
     */
    public static final String NUMBER = "num";

    public static final String ACTION = "action";

    public static final String DELAY = "delay";

    public static final long serialVersionUID = 6537364650626813732L;

    /**
     * 数量
     */
    @JSONField(name = "num")
    public int mNumber;

    /**
     * 行为 1 开，0 关
     */
    @JSONField(name = "action")
    public int mAction;

    /**
     * 延时列表
     */
    @JSONField(name = "delay")
    public List<DeviceTimeDelayValueEntity> mDelay;

    /**
     * Getter and setter carry the same JSONField name as the field, keeping fastjson on a single
     * "num" key.
     */
    @JSONField(name = "num")
    public int getNumber() {
        return this.mNumber;
    }

    @JSONField(name = "num")
    public void setNumber(int number) {
        this.mNumber = number;
    }

    @JSONField(name = "delay")
    public List<DeviceTimeDelayValueEntity> getDelay() {
        return this.mDelay;
    }

    @JSONField(name = "delay")
    public void setDelay(List<DeviceTimeDelayValueEntity> delay) {
        this.mDelay = delay;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonData) {
        if (jsonData != null) {
            // num and action keep their current values when the keys are missing or not numeric.
            mNumber = jsonData.optInt(NUMBER, mNumber);
            mAction = jsonData.optInt(ACTION, mAction);
            // optString turns a "delay" array into its JSON text for parseArray. The list is
            // replaced on every call, and an absent key passes an empty string.
            mDelay = JsonUtil.parseArray(jsonData.optString(DELAY), DeviceTimeDelayValueEntity.class);
        }
        return this;
    }
}
