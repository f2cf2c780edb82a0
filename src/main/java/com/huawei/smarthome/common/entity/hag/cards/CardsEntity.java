/*
 * Holds the list of card devices under the JSON key devices. The getter and setter pass the list
 * reference through unchanged, so callers share one list, and it stays null until it is set.
 */
package com.huawei.smarthome.common.entity.hag.cards;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 卡屑设章数据
 *
 */
public class CardsEntity {
    @JSONField(name = "devices")
    public List<DeviceEntity> mDevices;

    /**
     * 获取卡屑设章列表，未期序
     *
     * @return 设章列表
     */
    @JSONField(name = "devices")
    public List<DeviceEntity> getDevices() {
        return mDevices;
    }

    /**
     * 设置卡屑设章列表，未期序
     *
     * @param devices 设章列表
     */
    @JSONField(name = "devices")
    public void setDevices(List<DeviceEntity> devices) {
        this.mDevices = devices;
    }
}
