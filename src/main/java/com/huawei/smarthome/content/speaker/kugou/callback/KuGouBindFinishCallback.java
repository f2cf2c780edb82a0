package com.huawei.smarthome.content.speaker.kugou.callback;

/**
 * 酷狗绑定流程完成回调
 *
 */
public interface KuGouBindFinishCallback {
    /**
     * 绑定完成后触发。
     */
    void onFinish();
}
