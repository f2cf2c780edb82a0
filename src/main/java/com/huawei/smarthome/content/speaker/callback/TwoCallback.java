package com.huawei.smarthome.content.speaker.callback;

/**
 * 两次回调数据封装
 */
public interface TwoCallback<R, T> {
    /**
     * 回调方法
     *
     * @param r 第一次回调传递参数
     * @param t 第二次回调传递参数
     */
    void callback(R r, T t);
}
