/*
 * Holds one timed-task operation parameter as Serializable strings: a service id, a parameter name
 * and its value.
 */
package com.huawei.smarthome.common.entity.entity.model.device;

import java.io.Serializable;

/**
 * 时机任务操作参数
 */
public class TimeTaskSwitchParam implements Serializable {
    public static final long serialVersionUID = 5285616222489293064L;

    /**
     * 服务Id
     */
    public String mServiceId;

    /**
     * 参数名字
     */
    public String mParamName;

    /**
     * 参数值
     */
    public String mParam;

    /**
     * The value comes before its name in the arguments, the opposite of the field order, so
     * callers must pass serviceId, then the value, then the name.
     */
    public TimeTaskSwitchParam(String serviceId, String param, String paramName) {
        mServiceId = serviceId;
        mParam = param;
        mParamName = paramName;
    }

    public String getParam() {
        return mParam;
    }

    public String getParamName() {
        return mParamName;
    }

    public String getServiceId() {
        return mServiceId;
    }

    public void setParam(String param) {
        mParam = param;
    }

    public void setParamName(String paramName) {
        mParamName = paramName;
    }

    public void setServiceId(String serviceId) {
        mServiceId = serviceId;
    }
}
