/*
 * Holds two now-playing fields that fastjson maps from the JSON keys imageInfo and timeLength,
 * both kept as raw strings with no parsing or checks.
 */
package com.huawei.smarthome.content.speaker.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 正在播放音乐详细信息
 *
 */
public class PlayingMusicDetails {

    /**
     * json字段：imageInfo
     */
    @JSONField(name = "imageInfo")
    public String mImageInfo;

    /**
     * json字段：timeLength
     */
    @JSONField(name = "timeLength")
    public String mTimeLength;

    /**
     * 获取图片信息
     *
     * @return 图片信息
     */
    public String getImageInfo() {
        return mImageInfo;
    }

    /**
     * 获取播放时长
     *
     * @return 播放时长
     */
    public String getTimeLength() {
        // The length comes back as the text it was received in, so callers must convert it to a
        // number themselves; it is null if the key was absent.
        return mTimeLength;
    }

    /**
     * 设置图像信息
     *
     * @param imageInfo 图像信息
     */
    public void setImageInfo(String imageInfo) {
        this.mImageInfo = imageInfo;
    }

    /**
     * 设置时间长度
     *
     * @param timeLength 时间长度
     */
    public void setTimeLength(String timeLength) {
        this.mTimeLength = timeLength;
    }
}
