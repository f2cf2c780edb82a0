/*
 * Wraps a list of TimeTaskSwitchParam entries as one Serializable parameter object for a
 * timed-task switch.
 */
package com.huawei.smarthome.common.entity.entity.model.device;

import java.io.Serializable;
import java.util.List;

/**
 * 时机任务开关信息参数
 */
public class TimeTaskParamInfo implements Serializable {
    public static final long serialVersionUID = 1009841779392026583L;

    /**
     * 联动参数
     */
    public List<TimeTaskSwitchParam> mParamList;

    public TimeTaskParamInfo(List<TimeTaskSwitchParam> params) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // here; a null list is kept as null.
        mParamList = params;
    }

    public List<TimeTaskSwitchParam> getParamList() {
        return mParamList;
    }

    public void setParamList(List<TimeTaskSwitchParam> paramList) {
        mParamList = paramList;
    }
}
