package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.bean.recyclerview.create.DeviceInfo;

/**
 * A row of the device picker built from a device, or a house title row. The joined ids and names
 * are set when a selection is confirmed.
 */
public class DeviceBaseLogicInfo extends DeviceBean {
    public String deviceIds;

    public String deviceNames;

    /**
     * A device row (item type 0) with the device's fields.
     */
    public DeviceBaseLogicInfo(DeviceInfo deviceInfo) {
        deviceId = deviceInfo.deviceId;
        deviceName = deviceInfo.deviceName;
        deviceLocation = deviceInfo.deviceLocation;
        houseName = deviceInfo.houseName;
        deviceIcon = deviceInfo.deviceIcon;
        deviceType = deviceInfo.deviceType;
        prodId = deviceInfo.prodId;
        protType = deviceInfo.protType;
        status = deviceInfo.status;
        memberRole = deviceInfo.memberRole;
    }

    /**
     * A house title row (item type 3) showing the house name.
     */
    public DeviceBaseLogicInfo(String houseName) {
        this.houseName = houseName;
        itemType = 3;
    }

    public void setDeviceIds(String deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setDeviceNames(String deviceNames) {
        this.deviceNames = deviceNames;
    }
}
