package com.huawei.hiscenario.network.bean;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The phone as described in login and logout requests.
 */
@Data
@NoArgsConstructor
public class AppDeviceInfo {
    public String deviceID;

    public String deviceType;

    public String terminalType;
}
