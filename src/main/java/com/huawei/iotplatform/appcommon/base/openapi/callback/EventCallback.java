package com.huawei.iotplatform.appcommon.base.openapi.callback;

/**
 * 事件回调
 *
 * @param <T> 事件数据类型
 */
public interface EventCallback<T> {
    /**
     * 事件通知
     *
     * @param eventType 事件类型
     * @param eventKey 事件内容
     * @param data 事件数据
     */
    void onResult(String eventType, String eventKey, T data);
}
