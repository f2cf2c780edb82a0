/*
 * Carries a file key together with the inherited error code, through a plain getter and setter.
 */
package com.huawei.smarthome.ble.jsentity;

/**
 * Js Ble Upgrade Info
 *
 */
public class JsBleUpgradeInfo extends BaseErrcode {
    public String mFileKey;

    public String getFileKey() {
        return mFileKey;
    }

    public void setFileKey(String fileKey) {
        mFileKey = fileKey;
    }
}
