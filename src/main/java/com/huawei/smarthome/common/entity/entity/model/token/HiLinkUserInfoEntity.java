/*
 * Holds one user's id and token, which fastjson maps to the keys UserId and Token. Its toString
 * prints the id in full and hides the token.
 */
package com.huawei.smarthome.common.entity.entity.model.token;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 用户令牌信息
 */
public class HiLinkUserInfoEntity extends BaseEntityModel {
    public static final long serialVersionUID = 980816043056704523L;

    @JSONField(name = "Token")
    public String mToken;

    @JSONField(name = "UserId")
    public String mUserId;

    @JSONField(name = "Token")
    public String getToken() {
        return mToken;
    }

    @JSONField(name = "UserId")
    public String getUserId() {
        return mUserId;
    }

    @JSONField(name = "Token")
    public void setToken(String token) {
        mToken = token;
    }

    @JSONField(name = "UserId")
    public void setUserId(String userId) {
        mUserId = userId;
    }

    /**
     * The token value is masked, so anything that logs this object does not record the token.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("HiLinkUserInfoEntity{");
        builder.append("userId='").append(mUserId).append('\'');
        // Only null is tested, so an empty token also prints as ***. A log reader can therefore
        // tell a missing token from a present one but learns nothing of its value.
        builder.append(", token='").append(mToken == null ? "null" : "***").append('\'');
        builder.append('}');
        return builder.toString();
    }
}
