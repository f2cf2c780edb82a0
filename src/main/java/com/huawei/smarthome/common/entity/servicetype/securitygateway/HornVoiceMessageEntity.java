/*
 * Holds a message whose fields are filled from an org.json JSONObject by parseJsonData, which
 * reads six keys through the key constants below and writes them into the public fields. A key
 * that is missing leaves its field as it was, so calling parseJsonData again with partial JSON
 * only updates the keys present. The method returns the same instance rather than a new one.
 */
package com.huawei.smarthome.common.entity.servicetype.securitygateway;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 喇叭语音消息对象
 *
 */
public class HornVoiceMessageEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 7947975166191205746L;

    /**
     * The key text is used exactly as written, and parseJsonData looks up this literal, so
     * changing it changes which JSON key feeds mDescription.
     */
    public static final String DESCRIPTION = "descrption";
    public static final String PLAY_EVENT = "playEvent";
    public static final String SEQUENCE = "seq";
    public static final String FRAGMENT_SEQUENCE = "fragSeq";
    public static final String FRAGMENT_DATA = "fragData";

    public static final String ACTION = "action";
    public String mDescription;
    public boolean mIsPlayEvent;
    public String mSequence;
    public int mFragmentSequence;
    public String mFragmentData;
    public int mAction;


    /**
     * 解析数据，缺少的字段保留原值
     *
     * @param jsonObject 待解析的 JSON 数据
     * @return 实体
     */
    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        // A null object leaves every field untouched and still returns this, so callers never get
        // null back from this method.
        if (jsonObject != null) {
            // Each opt call passes the field's current value as the fallback, so for input
            // {"seq":"5"} only mSequence becomes "5" and the other five fields keep their earlier
            // values.
            mDescription = jsonObject.optString(DESCRIPTION, mDescription);
            mIsPlayEvent = jsonObject.optBoolean(PLAY_EVENT, mIsPlayEvent);
            mSequence = jsonObject.optString(SEQUENCE, mSequence);
            mFragmentSequence = jsonObject.optInt(FRAGMENT_SEQUENCE, mFragmentSequence);
            mFragmentData = jsonObject.optString(FRAGMENT_DATA, mFragmentData);
            mAction = jsonObject.optInt(ACTION, mAction);
        }
        return this;
    }
}
