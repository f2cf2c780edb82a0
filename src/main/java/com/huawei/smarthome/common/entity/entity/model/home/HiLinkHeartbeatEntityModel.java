/*
 * Carries one heartbeat interval as a string under the JSON key "interval" on its field, getter
 * and setter, with no parsing or range check.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 心跳包时间实体类
 */
public class HiLinkHeartbeatEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -4431217181769419951L;

    @JSONField(name = "interval")
    public String mInterval;

    @JSONField(name = "interval")
    public String getInterval() {
        return mInterval;
    }

    @JSONField(name = "interval")
    public void setInterval(String interval) {
        this.mInterval = interval;
    }

    /**
     * Wraps the value in single quotes, so "30" prints as
     * HiLinkHeartbeatEntityModel{interval='30'} and null prints as interval='null'.
     */
    @Override
    public String toString() {
        return "HiLinkHeartbeatEntityModel{" +
                "interval=" +'\'' + mInterval +
                '\'' +'}';
    }
}
