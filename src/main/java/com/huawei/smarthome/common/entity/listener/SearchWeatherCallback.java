package com.huawei.smarthome.common.entity.listener;

/**
 * 查询天气结果回调
 */
public interface SearchWeatherCallback {

    /**
     * 查询结果回调
     *
     * @param errorCode 错误码
     * @param result 天气结果数据
     */
    void onSearchWeatherResult(int errorCode, Object result);
}
