/*
 * Maps a rule condition's id, push message and type to JSON keys for fastjson, with the key pinned
 * on each field and on its getter and setter.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Condition implements Serializable {
    public static final long serialVersionUID = 7173146172171205611L;

    @JSONField(name = "id")
    public String mId;

    /**
     * The key is pushMsg, not pushMessage; the same annotation on the getter and setter stops
     * fastjson from deriving the longer key from the accessor names.
     */
    @JSONField(name = "pushMsg")
    public String mPushMessage;

    @JSONField(name = "type")
    public String mType;

    @JSONField(name = "id")
    public String getId() {
        return this.mId;
    }

    @JSONField(name = "pushMsg")
    public String getPushMessage() {
        return this.mPushMessage;
    }

    @JSONField(name = "type")
    public String getType() {
        return this.mType;
    }

    @JSONField(name = "id")
    public void setId(String id) {
        this.mId = id;
    }

    @JSONField(name = "pushMsg")
    public void setPushMessage(String pushMessage) {
        this.mPushMessage = pushMessage;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        this.mType = type;
    }
}
