package com.huawei.smarthome.content.speaker.view.widget.banner;

/**
 * 获取缓存页面数量
 *
 */
public interface ParamCallback {
    /**
     * getOffscreenPageLimit
     *
     * @return int
     */
    int getOffscreenPageLimit();
}
