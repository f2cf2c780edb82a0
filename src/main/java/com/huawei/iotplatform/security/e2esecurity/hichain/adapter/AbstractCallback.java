package com.huawei.iotplatform.security.e2esecurity.hichain.adapter;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 消息发送回调接口
 *
 */
public interface AbstractCallback {
    /**
     * 消息发送回调
     *
     * @param requestMsg 发送消息
     * @return 返回发送结果
     */
    boolean sendMsg(@NonNull JSONObject requestMsg);

    /**
     * 接口回调
     *
     * @param result 返回
     */
    void onFinished(int result);
}
