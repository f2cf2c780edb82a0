package com.huawei.smarthome.content.speaker.callback;

import androidx.annotation.Nullable;

/**
 * 接口回调
 *
 */
public interface SpeakerCallback {
    /**
     * 接口回调方法
     *
     * @param resultCode 错误码
     * @param msg        错误信息
     * @param obj        结果
     */
    void onResult(int resultCode, String msg, @Nullable Object obj);
}
