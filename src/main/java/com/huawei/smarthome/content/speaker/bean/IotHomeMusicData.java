/*
 * Home music page response: a code and message, both strings, plus the list of MusicHomePageInfo
 * sections, each with plain accessors.
 */
package com.huawei.smarthome.content.speaker.bean;

import java.util.List;

/**
 * 智能音乐详情
 */
public class IotHomeMusicData {
    /**
     * A string here, unlike the int code in the playing-data envelopes, so compare it with equals.
     */
    public String code;

    public String msg;

    public List<MusicHomePageInfo> musicPageInfo;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<MusicHomePageInfo> getMusicPageInfo() {
        return musicPageInfo;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMusicPageInfo(List<MusicHomePageInfo> musicPageInfo) {
        this.musicPageInfo = musicPageInfo;
    }
}
