package com.huawei.smarthome.content.speaker.callback;

/**
 *  数据过滤器
 */

public interface IFilter<T> {
    /**
     * 过滤元素
     *
     * @param t 过滤的元素
     * @return false不保留该元素
     */
    public boolean filter(T t);


}
