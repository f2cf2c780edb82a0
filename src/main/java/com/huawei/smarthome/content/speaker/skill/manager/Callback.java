package com.huawei.smarthome.content.speaker.skill.manager;

/**
 * callback
 *
 */
public interface Callback<T> {
    /**
     * 发送成功的时候调用
     *
     * @param data 具体的数据
     */
    void onSuccess(T data);

    /**
     * 失败的时候调用
     *
     * @param throwable 原因
     */
    void onFail(Throwable throwable);
}
