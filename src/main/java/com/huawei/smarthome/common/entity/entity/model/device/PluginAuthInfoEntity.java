/*
 * Holds an app id and scope used as authorization info for fastjson, with JSONField fixing the
 * keys "appId" and "scope".
 */
package com.huawei.smarthome.common.entity.entity.model.device;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 跳转设置mf鉴权信息的model
 */
public class PluginAuthInfoEntity {
    /**
     * 默认字符串缓存器长度
     */
    public static final int STRING_BUILDER_INIT_LENGTH = 3;

    @JSONField(name = "appId")
    public String mAppId;

    @JSONField(name = "scope")
    public String mScope;

    @JSONField(name = "appId")
    public String getAppId() {
        return mAppId;
    }

    @JSONField(name = "scope")
    public String getScope() {
        return mScope;
    }

    @JSONField(name = "appId")
    public void setAppId(String appId) {
        mAppId = appId;
    }

    @JSONField(name = "scope")
    public void setScope(String scope) {
        mScope = scope;
    }

    @Override
    public String toString() {
        // The capacity of 3 is only a starting size; StringBuilder grows as the text below is
        // appended, so the output is never cut short.
        StringBuilder builder = new StringBuilder(STRING_BUILDER_INIT_LENGTH);
        builder.append("PluginAuthInfoEntity{");
        builder.append("mAppId='");
        // A null app id or scope is appended as the text "null".
        builder.append(mAppId);
        builder.append('\'');
        builder.append(", mScope='");
        builder.append(mScope);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
