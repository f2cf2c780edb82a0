package com.huawei.iotplatform.appcommon.base.openapi.callback;

/**
 * 通用结果回调
 *
 * @param <T> 结果数据类型
 */
public interface BaseCallback<T> {
    /**
     * 回调结果
     *
     * @param errorCode 错误码
     * @param errorMessage 错误描述
     * @param data 结果数据
     */
    void onResult(int errorCode, String errorMessage, T data);
}
