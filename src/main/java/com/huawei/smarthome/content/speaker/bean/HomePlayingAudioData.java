/*
 * Response envelope for the details of the audio now playing. It holds a numeric code, a message
 * and one PlayingAudioDetails result, read from JSON keys code, msg and result.
 */
package com.huawei.smarthome.content.speaker.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 网络电台详情
 */
public class HomePlayingAudioData {
    @JSONField(name = "msg")
    public String mMsg;

    /**
     * Primitive int, so a response without a code key leaves it at 0.
     */
    @JSONField(name = "code")
    public int mCode;

    @JSONField(name = "result")
    public PlayingAudioDetails mResult;

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public PlayingAudioDetails getResult() {
        return mResult;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public void setResult(PlayingAudioDetails result) {
        mResult = result;
    }
}
