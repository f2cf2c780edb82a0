/*
 * Holds a doorbell call's four int attributes (play event, play times, sequence and volume). They
 * are filled either from an org.json object through parseJsonData or by fastjson, which the
 * @JSONField annotations bind to the same key constants. parseJsonData overwrites a field only
 * when its key is present.
 */
package com.huawei.smarthome.common.entity.servicetype.securitygateway;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 门铃呼叫信息
 *
 */
public class HornBellEntity extends BaseServiceTypeEntity {
    /**
     * 门铃呼叫特征 playEvent
     */
    public static final String PLAY_EVENT = "playEvent";

    /**
     * 门铃呼叫特征 playTimes
     */
    public static final String PLAY_TIMES = "playTimes";

    /**
     * 门铃呼叫特征 seq
     */
    public static final String SEQUENCE = "seq";

    /**
     * 门铃呼叫特征 volume
     */
    public static final String VOLUME = "volume";

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = -2948604609968334015L;

    /**
     * 门铃呼叫特征 playEvent
     */
    @JSONField(name = PLAY_EVENT)
    public int mPlayEvent;

    /**
     * 门铃呼叫特征 playTimes
     */
    @JSONField(name = PLAY_TIMES)
    public int mPlayTimes;

    /**
     * 门铃呼叫特征 seq
     */
    @JSONField(name = SEQUENCE)
    public int mSequence;

    /**
     * 门铃呼叫特征 volume
     */
    @JSONField(name = VOLUME)
    public int mVolume;

    /**
     * Each accessor carries the same key name as its field, so fastjson reads and writes one
     * property per key.
     */
    @JSONField(name = PLAY_EVENT)
    public int getPlayEvent() {
        return mPlayEvent;
    }

    @JSONField(name = PLAY_TIMES)
    public int getPlayTimes() {
        return mPlayTimes;
    }

    @JSONField(name = SEQUENCE)
    public int getSequence() {
        return mSequence;
    }

    @JSONField(name = VOLUME)
    public int getVolume() {
        return mVolume;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        // Null input returns the instance unchanged.
        if (jsonObject == null) {
            return this;
        }
        // A missing or non-numeric key keeps the existing value, so after {"volume":3} a previous
        // mPlayTimes of 2 remains 2. mSequence is read from the key seq.
        mPlayEvent = jsonObject.optInt(PLAY_EVENT, mPlayEvent);
        mSequence = jsonObject.optInt(SEQUENCE, mSequence);
        mPlayTimes = jsonObject.optInt(PLAY_TIMES, mPlayTimes);
        mVolume = jsonObject.optInt(VOLUME, mVolume);
        return this;
    }

    /**
     * Setters assign without bounds checks.
     */
    @JSONField(name = PLAY_EVENT)
    public void setPlayEvent(int playEvent) {
        mPlayEvent = playEvent;
    }

    @JSONField(name = PLAY_TIMES)
    public void setPlayTimes(int playTimes) {
        mPlayTimes = playTimes;
    }

    @JSONField(name = SEQUENCE)
    public void setSequence(int sequence) {
        mSequence = sequence;
    }

    @JSONField(name = VOLUME)
    public void setVolume(int volume) {
        mVolume = volume;
    }
}
