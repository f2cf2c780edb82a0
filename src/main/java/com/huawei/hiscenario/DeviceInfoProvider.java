package com.huawei.hiscenario;

/**
 * The device (or merged devices) a scene event, condition or action is being added for.
 */
public interface DeviceInfoProvider {
    String getDeviceIds();

    String getDeviceName();

    String getDeviceType();

    String getProductId();

    String getDeviceNickName();
}
