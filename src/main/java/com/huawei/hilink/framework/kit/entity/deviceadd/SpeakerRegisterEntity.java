/*
 * Groups an AddDeviceInfo and a BleConfigInfo under the keys addDeviceInfo and bleConfigInfo.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取SpeakerRegister配网所需数据实体类
 */
public class SpeakerRegisterEntity {
    @JSONField(name = "addDeviceInfo")
    public AddDeviceInfo mAddDeviceInfo;

    @JSONField(name = "bleConfigInfo")
    public BleConfigInfo mBleConfigInfo;

    @JSONField(name = "addDeviceInfo")
    public AddDeviceInfo getAddDeviceInfo() {
        return mAddDeviceInfo;
    }

    @JSONField(name = "addDeviceInfo")
    public void setAddDeviceInfo(AddDeviceInfo addDeviceInfo) {
        this.mAddDeviceInfo = addDeviceInfo;
    }

    public BleConfigInfo getBleConfigInfo() {
        return mBleConfigInfo;
    }

    public void setBleConfigInfo(BleConfigInfo bleConfigInfo) {
        this.mBleConfigInfo = bleConfigInfo;
    }
}
