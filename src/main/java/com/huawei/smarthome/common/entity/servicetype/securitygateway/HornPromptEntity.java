/*
 * Holds one volume value for a sound-prompt feature. fastjson reads and writes it through its
 * @JSONField key, and parseJsonData merges it from an org.json object.
 */
package com.huawei.smarthome.common.entity.servicetype.securitygateway;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 音效特征
 *
 */
public class HornPromptEntity extends BaseServiceTypeEntity {
    /**
     * 设备 volume 字段
     */
    public static final String CHARACTERISTIC_VOLUME = "volume";

    /**
     * serialVersionUID
     */
    public static final long serialVersionUID = 2611418090799197692L;

    /**
     * 音量,录音； 播放音量键值(0,1)
     */
    @JSONField(name = CHARACTERISTIC_VOLUME)
    public int mVolume;

    /**
     * 音量,录音； 播放音量键值(0,1)
     *
     * @return 音量
     */
    @JSONField(name = CHARACTERISTIC_VOLUME)
    public int getVolume() {
        return mVolume;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        if (jsonObject == null) {
            return this;
        }
        // A missing or non-numeric volume keeps the current value. Null input is ignored, and the
        // same instance is returned either way.
        mVolume = jsonObject.optInt(CHARACTERISTIC_VOLUME, mVolume);
        return this;
    }

    /**
     * Stores the value as given, so values other than the 0 and 1 listed in the field doc are kept
     * too.
     */
    @JSONField(name = CHARACTERISTIC_VOLUME)
    public void setVolume(int volume) {
        mVolume = volume;
    }
}
