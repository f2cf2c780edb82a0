/*
 * Wraps a HiLinkEventEntity and a token string, which fastjson maps to the keys event and token.
 */
package com.huawei.smarthome.common.entity.entity.model.token;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 令牌事件信息
 */
public class HiLinkTokenEntity extends BaseEntityModel {
    public static final long serialVersionUID = 1897177350218054967L;

    @JSONField(name = "event")
    public HiLinkEventEntity mEvent;

    /**
     * Token handed back by the remote service for a local hub login.
     */
    @JSONField(name = "token")
    public String mToken;

    /**
     * The token has a getter but no setter, so it can only be assigned through the public field
     * mToken.
     */
    @JSONField(name = "token")
    public String getToken() {
        return mToken;
    }

    @JSONField(name = "event")
    public HiLinkEventEntity getEvent() {
        return mEvent;
    }

    @JSONField(name = "event")
    public void setEvent(HiLinkEventEntity event) {
        mEvent = event;
    }

    @Override
    public String toString() {
        // toString prints only the event and leaves the token out. The event part in turn masks
        // each user token it contains.
        return "HiLinkTokenEntity{" + "mEvent=" + mEvent + '}';
    }
}
