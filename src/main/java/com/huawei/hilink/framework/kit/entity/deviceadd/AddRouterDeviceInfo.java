/*
 * Extends the device record with a list of MAC addresses and a router SSID, read and written under
 * the JSON keys macs and routerSsid. It can be built empty or seeded from an existing
 * AddDeviceInfo, and its equals, hashCode and toString use the parent's, so the two extra fields
 * never affect comparison, hashing or printed output.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 添加路由器设备的信息
 */
public class AddRouterDeviceInfo extends AddDeviceInfo {
    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 8704768640280338165L;

    /**
     * mac地址列表
     */
    @JSONField(name = "macs")
    public List<String> mMacs;

    /**
     * 路由器SSID
     */
    @JSONField(name = "routerSsid")
    public String mRouterSsid;

    /**
     * 构造函数
     */
    public AddRouterDeviceInfo() {
        // Delegating with null skips every copy, leaving all fields at their declared defaults.
        this(null);
    }

    /**
     * 根据另一个对象实例化对象
     *
     * @param addDeviceInfo AddDeviceInfo
     */
    public AddRouterDeviceInfo(AddDeviceInfo addDeviceInfo) {
        // Copies ten values through the parent setters; device id and source type are not copied,
        // so the copy keeps a null device id and "unknown" source type, and it never equals a
        // plain AddDeviceInfo source because equals requires the same class.
        if (addDeviceInfo != null) {
            super.setSsid(addDeviceInfo.getSsid());
            super.setDeviceVersionCode(addDeviceInfo.getDeviceVersionCode());
            super.setFactoryId(addDeviceInfo.getFactoryId());
            super.setDeviceSn(addDeviceInfo.getDeviceSn());
            super.setDeviceTypeId(addDeviceInfo.getDeviceTypeId());
            super.setDeviceTypeCode(addDeviceInfo.getDeviceTypeCode());
            super.setDeviceTypeName(addDeviceInfo.getDeviceTypeName());
            super.setFactoryName(addDeviceInfo.getFactoryName());
            super.setDeviceNameSpreading(addDeviceInfo.getDeviceNameSpreading());
            super.setEncryptMode(addDeviceInfo.getEncryptMode());
        }
    }

    /**
     * 获取 mac地址列表
     *
     * @return mac地址列表
     */
    @JSONField(name = "macs")
    public List<String> getMacs() {
        return mMacs;
    }

    /**
     * 获取路由器SSID
     *
     * @return 路由器SSID
     */
    @JSONField(name = "routerSsid")
    public String getRouterSsid() {
        return mRouterSsid;
    }

    /**
     * 设置 mac地址列表
     *
     * @param macs mac地址列表
     */
    @JSONField(name = "macs")
    public void setMacs(List<String> macs) {
        this.mMacs = macs;
    }

    /**
     * 设置路由器SSID
     *
     * @param routerSsid 路由器SSID
     */
    @JSONField(name = "routerSsid")
    public void setRouterSsid(String routerSsid) {
        this.mRouterSsid = routerSsid;
    }

    /**
     * equals
     *
     * @param obj obj
     * @return true false
     */
    @Override
    public boolean equals(Object obj) {
        // Router records compare equal only to other router records with matching parent identity
        // fields; macs and routerSsid are ignored.
        return super.equals(obj);
    }

    /**
     * hashCode
     *
     * @return hashCode
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * toString
     *
     * @return 实体信息
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
