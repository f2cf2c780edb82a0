package com.huawei.smarthome.content.speaker.callback;

/**
 * 授权更新接口
 */
public interface AuthRefresher {
    /**
     * 更新授权回调
     */
    void refresh();
}
