/*
 * Holds an air purifier's mode and its filter-replacement alarm, updated from the "mode" and
 * "filterReplaceAlarm" JSON keys. Parsing overwrites only the keys that are present, so the mode
 * stays at AUTO_MODE (2) and the alarm at 0 until data says otherwise.
 */
package com.huawei.smarthome.common.entity.servicetype.environment;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 空气净化器接口实体类
 *
 */
public class AirPurifyingEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 4767412396096320400L;
    /**
     * 自动模式
     */
    public static final int AUTO_MODE = 2;
    /**
     * The field starts in AUTO_MODE, so an instance that was never parsed reports 2 rather than 0.
     */
    public int mMode = AUTO_MODE;
    public int mFilterReplaceAlarm;

    /**
     * 获取滤网滤芯更换（预警）
     *
     * @return 滤网滤芯更换（预警）
     */
    public int getFilterReplaceAlarm() {
        return mFilterReplaceAlarm;
    }

    /**
     * 获取模式
     *
     * @return 模式
     */
    public int getMode() {
        return mMode;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        if (jsonObject != null) {
            mMode = jsonObject.optInt("mode", mMode);
            // A missing or non-numeric "filterReplaceAlarm" keeps the current value instead of
            // resetting it to 0.
            mFilterReplaceAlarm = jsonObject.optInt("filterReplaceAlarm",
                mFilterReplaceAlarm);
        }
        return this;
    }

    /**
     * 设置滤网滤芯更换（预警）
     *
     * @param filterReplaceAlarm 滤网滤芯更换（预警）
     */
    public void setFilterReplaceAlarm(int filterReplaceAlarm) {
        mFilterReplaceAlarm = filterReplaceAlarm;
    }

    /**
     * 设置模式
     *
     * @param mode 模式
     */
    public void setMode(int mode) {
        mMode = mode;
    }
}
