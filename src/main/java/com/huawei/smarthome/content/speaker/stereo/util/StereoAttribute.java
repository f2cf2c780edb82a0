package com.huawei.smarthome.content.speaker.stereo.util;

import java.io.Serializable;

/**
 * 立体声的属性
 *
 */
public class StereoAttribute implements Serializable {
    /**
     * Fixed id so serialized instances stay compatible.
     */
    public static final long serialVersionUID = -2808280070955468800L;

    // 声道模式
    public String channelMode;

    // 立体声模式
    public String mode;

    // 立体声名称
    public String name;

    /**
     * 获取声道模式
     *
     * @return 声道模式
     */
    public String getChannelMode() {
        return channelMode;
    }

    /**
     * 获取立体声模式
     *
     * @return 模式
     */
    public String getMode() {
        return mode;
    }

    /**
     * 获取立体声名称
     *
     * @return 名称
     */
    public String getName() {
        return name;
    }

    /**
     * 设置声道模式
     *
     * @param channelMode 声道模式
     */
    public void setChannelMode(String channelMode) {
        this.channelMode = channelMode;
    }

    /**
     * 设置立体声模式
     *
     * @param mode 模式
     */
    public void setMode(String mode) {
        this.mode = mode;
    }

    /**
     * 设置立体声名称
     *
     * @param name 名称
     */
    public void setName(String name) {
        this.name = name;
    }
}
