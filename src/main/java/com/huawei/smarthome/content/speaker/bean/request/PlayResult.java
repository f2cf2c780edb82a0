/*
 * Models the response to a play request: a string code, a message and an optional Result with an
 * audition flag and begin and end values. The static constants give the known code and message
 * strings, so callers compare the code field against them with equals().
 */
package com.huawei.smarthome.content.speaker.bean.request;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 播放返回的结果参数
 */
public class PlayResult {
    public static final String TAG = PlayResult.class.getSimpleName();

    public static final String MUSIC_NOT_PLAY_FOR_SPEAKER = "20100";

    public static final String MUSIC_NOT_PLAY = "401";

    public static final String KUGOU_TOKEN_INVALID = "20003";

    public static final String MUSIC_NOT_PLAY_VIP = "20101";

    public static final String MUSIC_PLAY_SUCCESS = "0";

    public static final String MUSIC_SINGLE_SONG = "20102"; // 点播单曲

    public static final String MUSIC_SPEAKER_OFFLINE = "200100"; // 音箱离线错误码

    // 当前设备不支持
    public static final String DEVICE_NOT_SUPPORT = "20108";

    // 音箱版本过低，当前版本不支持播放音乐
    public static final String DEVICE_VERSION_LOWER = "20132";

    // 音箱最大的错误码
    public static final String MUSIC_SPEAKER_MAX_ERROR = "20199";

    /**
     * Holds only three codes: 20100, 401 and 20003. The VIP, single-song, offline and device codes
     * are not in it. The list is unmodifiable, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List<String> PLAY_FAIL_CODE_LIST = Collections.unmodifiableList(
            Arrays.asList(MUSIC_NOT_PLAY_FOR_SPEAKER, MUSIC_NOT_PLAY, KUGOU_TOKEN_INVALID));

    public static final String MESSAGE_AUDITION_MODAL = "audition";

    public static final String MESSAGE_SUCCESS = "success";

    public static final String MESSAGE_VIP = "vip";

    public String code;

    public String msg;

    /**
     * This is null when the response carries no result object.
     */
    public Result result;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Result getResult() {
        return result;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Holds the audition details of a play response. Begin and end are ints that default to 0 and
     * audition defaults to false when they are not set.
     */
    public static class Result {
        public boolean audition;

        public int begin;

        public int end;

        public boolean isAudition() {
            return audition;
        }

        public int getBegin() {
            return begin;
        }

        public int getEnd() {
            return end;
        }

        public void setAudition(boolean audition) {
            this.audition = audition;
        }

        public void setBegin(int begin) {
            this.begin = begin;
        }

        public void setEnd(int end) {
            this.end = end;
        }
    }
}
