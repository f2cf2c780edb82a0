/*
 * Holds one device's summary fields and its HiLink platform entity in a mutable bean; Lombok
 * supplies the builder, getters, setters and both constructors, and the fields are also public for
 * direct access.
 */
package com.huawei.hiscenario.ui.bean;

import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 设备概要信息
 */
@Builder
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class DeviceBriefInfo {
    /**
     * 设备Id
     */
    public String deviceId;

    /**
     * 设备Name
     */
    public String deviceName;

    /**
     * 房间名称
     */
    public String roomName;

    /**
     * 设备信息URI
     */
    public String deviceUri;

    /**
     * 产品Id
     */
    public String prodId;

    /**
     * 设备类型
     */
    public String deviceType;

    /**
     * 设备状态
     */
    public String status;

    /**
     * mac地址
     */
    public String mac;

    /**
     * 协议类型
     */
    public String protType;

    /**
     * 设备所在家庭名
     */
    public String mHomeName;

    /**
     * 设备官方信息（Hilink平台）
     */
    public HiLinkDeviceEntity deviceEntity;

    /**
     * Overrides Object's default so logging a device shows only its product id; every other field,
     * including the name, room and mac, stays out of the output.
     */
    @Override
    public String toString() {
        // For example, prodId "A1" gives "[A1]", and a null prodId gives "[null]" through string
        // concatenation.
        return "[" + prodId + "]";
    }
}
