package com.huawei.iotplatform.appcommon.homebase.openapi.event;

import java.util.Map;

/**
 * 打点事件收集器，由宿主应用实现
 */
public interface EventCollector {
    /**
     * 上报一个事件
     *
     * @param eventType 事件类型，可为空
     * @param eventId 事件ID
     * @param requestId 请求ID，可为空
     * @param params 事件参数
     */
    void event(String eventType, String eventId, String requestId, Map<String, Object> params);
}
