package com.huawei.smarthome.homeservice.manager.device;

/**
 * 控制请求队列，最多保存一个请求
 *
 */
public class ControlQueue<T> {
    /**
     * 实体队列
     */
    public T mQueue;

    /**
     * 将value请求进队列
     *
     * @param value value
     * @return true = 成功，false = 不成功
     */
    public boolean add(final T value) {
        if (mQueue != null) {
            return false;
        }
        mQueue = value;
        return true;
    }

    /**
     * 获取队列中请求
     *
     * @return value
     */
    public T get() {
        return mQueue;
    }

    /**
     * 将value请求出队列
     */
    public void clear() {
        mQueue = null;
    }
}
