/*
 * Response envelope for the details of the song now playing, read from JSON keys code, msg and
 * result, where result is an array.
 */
package com.huawei.smarthome.content.speaker.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 歌曲详情
 */
public class HomePlayingData {
    @JSONField(name = "msg")
    public String mMsg;

    @JSONField(name = "code")
    public int mCode;

    @JSONField(name = "result")
    public PlayingMusicDetails[] mResult;

    public int getCode() {
        return mCode;
    }

    public String getMsg() {
        return mMsg;
    }

    public PlayingMusicDetails[] getResult() {
        // Returns a shallow copy, so callers cannot replace or reorder the stored slots, but the
        // element objects are shared. Null stays null.
        return mResult != null ? mResult.clone() : null;
    }

    public void setCode(int code) {
        mCode = code;
    }

    public void setMsg(String msg) {
        mMsg = msg;
    }

    public void setResult(PlayingMusicDetails[] result) {
        // Null is checked first because calling clone on null would throw.
        if (result != null) {
            mResult = result.clone();
        } else {
            mResult = null;
        }
    }
}
