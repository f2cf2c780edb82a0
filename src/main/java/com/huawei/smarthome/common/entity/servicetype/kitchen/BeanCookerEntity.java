/*
 * Holds the four integer readings of a soybean-milk cooker (status, action, mode and program) and
 * fills them from a device JSON object through parseJsonData, which changes only the fields whose
 * keys are present.
 */
package com.huawei.smarthome.common.entity.servicetype.kitchen;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 豆浆机entity
 *
 */
public class BeanCookerEntity extends BaseServiceTypeEntity {
    /**
     * 状态
     */
    public static final String STATUS = "status";

    /**
     * 动作
     */
    public static final String ACTION = "action";

    /**
     * 模式
     */
    public static final String MODE = "mode";

    /**
     * 程序
     */
    public static final String PROGRAM = "program";
    public static final long serialVersionUID = 3803151052594319556L;
    /**
     * Only status has accessors, so action, mode and program are read or written through the
     * public fields directly.
     */
    public int mStatus;
    public int mAction;
    public int mMode;
    public int mProgram;

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject param) {
        // A null object is ignored and every field keeps its value. A key that is missing or not
        // numeric also keeps that field's earlier value, because optInt falls back to the current
        // field.
        if (param != null) {
            mStatus = param.optInt(STATUS, mStatus);
            mAction = param.optInt(ACTION, mAction);
            mMode = param.optInt(MODE, mMode);
            mProgram = param.optInt(PROGRAM, mProgram);
        }
        return this;
    }
}
