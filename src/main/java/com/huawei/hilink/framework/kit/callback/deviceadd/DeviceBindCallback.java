/*
 * Implemented by the caller to follow a device bind. Stage methods hand over intermediate results
 * such as the verify code and the network configuration, onStatus passes numeric progress, and the
 * outcome is a registration result or an error code.
 */
package com.huawei.hilink.framework.kit.callback.deviceadd;

import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceRegisterResult;
import com.huawei.hilink.framework.kit.entity.deviceadd.GetVerifyCodeEntity;
import com.huawei.hilink.framework.kit.entity.deviceadd.NetworkConfigResult;

/**
 * 设备绑定（配网加注册）过程回调
 */
public interface DeviceBindCallback {
    void onGetVerifyCodeSuccess(GetVerifyCodeEntity verifyCodeEntity);

    void onNetworkConfigSuccess(NetworkConfigResult result);

    void onStatus(int status);

    void onCreateSessionSuccess();

    void onWriteVerifyCodeSuccess();

    void onSuccess(DeviceRegisterResult result);

    void onFailure(int errorCode);
}
