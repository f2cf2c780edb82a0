package com.huawei.hiscenario;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the device picker: a device (itemType 0) or a group header, with the picker's checked
 * flag. A device group holds its members in subDevices.
 */
public class DeviceBean implements Serializable {
    public String deviceId;

    public String deviceName;

    public String deviceLocation;

    public String houseName;

    public String deviceIcon;

    public String deviceType;

    public String prodId;

    /**
     * Protocol type; "4" marks a device that joins through a gateway.
     */
    public String protType;

    /**
     * "online" or another connection status.
     */
    public String status;

    /**
     * "family" for a device shared by the family.
     */
    public String memberRole;

    public int itemType;

    public boolean checked;

    public List<DeviceBean> subDevices;

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
