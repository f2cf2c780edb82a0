package com.huawei.hiscenario;

import java.util.List;

/**
 * The interface Query device
 */
public interface QueryDevice {
    /**
     * query wear devices
     *
     * @return wear devices
     */
    List<ScenarioWearDevice> queryWearDevices();

    /**
     * Query all device.
     *
     * @param callback the callback
     */
    void queryAllDevice(QueryDeviceCallback callback);
}
