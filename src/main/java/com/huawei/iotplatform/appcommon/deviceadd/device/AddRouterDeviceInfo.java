/*
 * Extends the device-adding record with a list of MACs and a router SSID. The copy constructor
 * takes ten descriptive fields from an existing AddDeviceInfo. Equality, hashing and toString all
 * defer to the base class, so the two router fields never affect them.
 */
package com.huawei.iotplatform.appcommon.deviceadd.device;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class AddRouterDeviceInfo extends AddDeviceInfo {
    public static final long serialVersionUID = 8704768640280338165L;

    @JSONField(name = "macs")
    public List<String> mMacs;

    @JSONField(name = "routerSsid")
    public String mRouterSsid;

    public AddRouterDeviceInfo() {
    }

    public AddRouterDeviceInfo(AddDeviceInfo addDeviceInfo) {
        // A null source leaves every field at its default. Device id, pin, source type, mac and
        // the remaining base fields are not copied, so they keep their defaults ("unknown" for the
        // source type).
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

    @Override
    public boolean equals(Object obj) {
        // The base method compares runtime classes, so this type is only ever equal to another
        // AddRouterDeviceInfo with the same eleven base fields.
        return super.equals(obj);
    }

    @JSONField(name = "macs")
    public List<String> getMacs() {
        return this.mMacs;
    }

    @JSONField(name = "routerSsid")
    public String getRouterSsid() {
        return this.mRouterSsid;
    }

    @Override
    public int hashCode() {
        // The hash matches the base hash over the same fields equals uses, which keeps the two
        // methods consistent.
        return super.hashCode();
    }

    @JSONField(name = "macs")
    public void setMacs(List<String> macs) {
        this.mMacs = macs;
    }

    @JSONField(name = "routerSsid")
    public void setRouterSsid(String routerSsid) {
        this.mRouterSsid = routerSsid;
    }

    @Override
    public String toString() {
        // The text still begins with "AddDeviceInfo{" and omits the MAC list and the router SSID.
        return super.toString();
    }
}
