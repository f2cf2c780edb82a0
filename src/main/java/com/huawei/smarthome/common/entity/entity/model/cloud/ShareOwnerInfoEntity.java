/*
 * Holds a share owner's nickname, confirm value and share code, which fastjson binds to the JSON
 * keys nickName, confirm and shareCode through both the fields and the accessors.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * ShareOwnerInfoEntity
 *
 */
public class ShareOwnerInfoEntity {
    /**
     * All three fields are public, so callers and fastjson can write them directly as well as
     * through the setters.
     */
    @JSONField(name = "nickName")
    public String mNickName;
    @JSONField(name = "confirm")
    public String mConfirm;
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
