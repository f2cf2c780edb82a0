/*
 * Holds one event message: an int message type and a list of user token entries, which fastjson
 * maps to the capitalised keys MsgType and UserInfo. toString prints the list through each
 * HiLinkUserInfoEntity.toString, so the tokens in the list appear masked.
 */
package com.huawei.smarthome.common.entity.entity.model.token;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

import java.util.List;

/**
 * 事件消息体
 */
public class HiLinkEventEntity extends BaseEntityModel {
    public static final long serialVersionUID = 2197306853508242234L;
    /**
     * MsgType reads 0 when the key is absent, the same as an explicit 0.
     */
    @JSONField(name = "MsgType")
    public int mMsgType;

    @JSONField(name = "UserInfo")
    public List<HiLinkUserInfoEntity> mUserInfo;

    @JSONField(name = "MsgType")
    public int getMsgType() {
        return mMsgType;
    }

    @JSONField(name = "UserInfo")
    public List<HiLinkUserInfoEntity> getUserInfo() {
        return mUserInfo;
    }

    @JSONField(name = "MsgType")
    public void setMsgType(int msgType) {
        mMsgType = msgType;
    }

    @JSONField(name = "UserInfo")
    public void setUserInfo(List<HiLinkUserInfoEntity> userInfo) {
        mUserInfo = userInfo;
    }

    @Override
    public String toString() {
        return "HiLinkEventEntity{" + "msgType=" + mMsgType + ", userInfo=" + mUserInfo + '}';
    }
}
