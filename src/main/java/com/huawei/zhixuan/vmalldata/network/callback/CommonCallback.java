package com.huawei.zhixuan.vmalldata.network.callback;

/**
 * 网络回调
 */
public interface CommonCallback<T> {
    /**
     * 请求成功时回调
     *
     * @param response 成功时返回信息
     */
    void onResponseSucceed(T response);

    /**
     * 请求异常时回调
     *
     * @param errorCode 返回错误码
     * @param errorMsg 返回错误信息
     */
    void onResponseError(String errorCode, String errorMsg);
}
