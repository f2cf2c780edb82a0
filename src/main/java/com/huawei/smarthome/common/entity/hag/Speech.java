/*
 * Holds three strings that fastjson maps to the JSON keys ssml, text and type. Each has a plain
 * getter and setter that neither checks nor converts the value.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

public class Speech {
    @JSONField(name = "ssml")
    public String mSsml;

    @JSONField(name = "text")
    public String mText;

    @JSONField(name = "type")
    public String mType;

    @JSONField(name = "ssml")
    public String getSsml() {
        return mSsml;
    }

    @JSONField(name = "text")
    public String getText() {
        return mText;
    }

    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    @JSONField(name = "ssml")
    public void setSsml(String ssml) {
        this.mSsml = ssml;
    }

    @JSONField(name = "text")
    public void setText(String text) {
        this.mText = text;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        this.mType = type;
    }
}
