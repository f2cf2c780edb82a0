/*
 * Wraps one lyric string in a SelectBaseModel so the lyric carries that base class's selection
 * flags.
 */
package com.huawei.smarthome.content.speaker.bean.share;

/**
 * 歌词内容类
 */
public class LyricInfo extends SelectBaseModel {
    public String mInfo;

    public LyricInfo(String info) {
        mInfo = info;
    }

    public String getInfo() {
        return mInfo;
    }

    public void setInfo(String info) {
        mInfo = info;
    }
}
