package com.huawei.ailife.service.kit.callback;

/**
 * 设备绑定过程回调
 */
public interface DeviceBindCallback {
    /**
     * 绑定过程状态
     *
     * @param status 状态
     */
    void onStatus(int status);

    /**
     * 绑定成功
     *
     * @param data 服务返回的结果数据
     */
    void onSuccess(String data);

    /**
     * 绑定失败
     *
     * @param errorCode 错误码
     */
    void onFailure(int errorCode);
}
