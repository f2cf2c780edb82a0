/*
 * Carries one audio player event as a plain holder: a device id, a key and a nested
 * AudioPlayerValueBean with the player state, each readable directly or through its getter and
 * setter.
 */
package com.huawei.smarthome.content.speaker.bean.event;

/**
 * 音频播放事件
 */
public class AudioPlayerEventBean {
    public static final String TAG = AudioPlayerEventBean.class.getSimpleName();

    public AudioPlayerValueBean value;

    public String devid;

    public String key;

    public String getDevid() {
        return devid;
    }

    public String getKey() {
        return key;
    }

    public AudioPlayerValueBean getValue() {
        return value;
    }

    public void setDevid(String devid) {
        this.devid = devid;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(AudioPlayerValueBean value) {
        this.value = value;
    }
}
