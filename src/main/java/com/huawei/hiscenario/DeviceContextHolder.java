package com.huawei.hiscenario;

/**
 * Holds the device picked on the device select page, for the add event/condition/action page it
 * opens.
 */
public enum DeviceContextHolder {
    INSTANCE;

    public DeviceInfoProvider mListener;
}
