package com.huawei.ailife.service.kit.callback;

/**
 * 数据请求结果回调
 *
 * @param <T> 数据类型
 */
public interface DataCallback<T> {
    /**
     * 请求成功
     *
     * @param data 结果数据
     */
    void onSuccess(T data);

    /**
     * 请求失败
     *
     * @param errorCode 错误码
     * @param errorMsg 错误描述
     */
    void onFailure(int errorCode, String errorMsg);
}
