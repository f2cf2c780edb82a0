package com.huawei.smarthome.content.speaker.utils.timer;

/**
 * 播放相关，滑轮item项目适配接口
 *
 */
public interface PlayWheelAdapter {
    /**
     * 获取item项目
     *
     * @param index index item项
     * @return item项
     */
    String getItem(int index);

    /**
     * 获取item的项目数量
     *
     * @return item项目数量
     */
    int getItemsCount();
}
