package com.huawei.smarthome.content.speaker.callback;

/**
 * 分享成功之后返回的结果
 */
public interface OnShareResultListener {
    /**
     * 分享结果
     *
     * @param result 分享的结果 true成功
     */
    void onShareResult(boolean result);
}
