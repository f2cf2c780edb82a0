/*
 * Holds authorization data, an appId and a scope, bound to JSON keys of the same names on both the
 * public fields and their accessors.
 */
package com.huawei.hilink.framework.kit.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

/**
 * 授权信息
 */
public class AuthInfo {
    @JSONField(name = "appId")
    public String mAppId;

    @JSONField(name = "scope")
    public String mScope;

    @JSONField(name = "appId")
    public String getAppId() {
        return mAppId;
    }

    @JSONField(name = "appId")
    public void setAppId(String appId) {
        mAppId = appId;
    }

    @JSONField(name = "scope")
    public String getScope() {
        return mScope;
    }

    @JSONField(name = "scope")
    public void setScope(String scope) {
        mScope = scope;
    }

    /**
     * Both values are routed through FuzzyData.fuzzy rather than appended directly, and no quotes
     * are placed around them.
     */
    @Override
    public String toString() {
        return "AuthInfo{"
            + "mAppId=" + FuzzyData.fuzzy(mAppId)
            + ", mScope=" + FuzzyData.fuzzy(mScope)
            + '}';
    }
}
