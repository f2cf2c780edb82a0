package com.huawei.smarthome.content.speaker.mvvm.enums;

/**
 * 位置信息
 *
 */
public enum Position
{
    /**
     * 左边位置信息
     */
    LEFT,

    /**
     * 顶部位置信息
     */
    TOP,

    /**
     * 右边位置信息
     */
    RIGHT,

    /**
     * 底部位置信息
     */
    BOTTOM
}
