/*
 * Carries three strings, confirm, nickName and shareCode, between JSON and Java through fastjson,
 * with each field and its accessors annotated with the same key.
 */
package com.huawei.hilink.framework.kit.entity.share;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * This class does not implement Serializable, so Java object serialization of an instance, or of
 * an object holding one, throws NotSerializableException.
 */
public class OwnerInfoEntity {
    @JSONField(name = "confirm")
    public String mConfirm;

    @JSONField(name = "nickName")
    public String mNickName;

    @JSONField(name = "shareCode")
    public String mShareCode;

    @JSONField(name = "confirm")
    public String getConfirm() {
        return mConfirm;
    }

    @JSONField(name = "nickName")
    public String getNickName() {
        return mNickName;
    }

    @JSONField(name = "shareCode")
    public String getShareCode() {
        return mShareCode;
    }

    @JSONField(name = "confirm")
    public void setConfirm(String confirm) {
        mConfirm = confirm;
    }

    @JSONField(name = "nickName")
    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    @JSONField(name = "shareCode")
    public void setShareCode(String shareCode) {
        mShareCode = shareCode;
    }
}
