package com.huawei.smarthome.content.speaker.callback;

/**
 * 回调方法，尽量不要使用void,保留参数扩展
 */
public interface ICallback<T> {
    /**
     * 回调方法
     *
     * @param t 回调传递参数
     */
    void callback(T t);
}
