/*
 * Abstract base whose constructor asks the subclass for its upgrade type, stores it in the public
 * upgradeType field and passes it to a masking helper.
 */
package com.huawei.smarthome.homeservice.manager.selfupgrade.device;

import android.content.Context;

import cafebabe.SecurityHelper;

/**
 * 设备升级基类
 */
public abstract class DeviceUpgradeBase {
    public String upgradeType = "";

    public DeviceUpgradeBase(Context context) {
        upgradeType = getUpgradeType();
        SecurityHelper.maskSensitive(upgradeType);
    }

    public abstract String getUpgradeType();
}
