/*
 * Implemented by the caller to follow a device registration. It matches the bind listener without
 * the network configuration stage and adds onData, with a registration result or an error code as
 * the outcome.
 */
package com.huawei.hilink.framework.kit.callback.deviceadd;

import com.huawei.hilink.framework.kit.entity.deviceadd.DeviceRegisterResult;
import com.huawei.hilink.framework.kit.entity.deviceadd.GetVerifyCodeEntity;

/**
 * 设备注册过程回调
 */
public interface DeviceRegisterCallback {
    void onGetVerifyCodeSuccess(GetVerifyCodeEntity verifyCodeEntity);

    void onStatus(int status);

    void onCreateSessionSuccess();

    void onWriteVerifyCodeSuccess();

    /**
     * 设备上报的数据，原样传出
     *
     * @param data 数据
     */
    void onData(String data);

    void onSuccess(DeviceRegisterResult result);

    void onFailure(int errorCode);
}
