package com.huawei.iotplatform.appcommon.homebase.openapi.entity.deviceprofile;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.io.Serializable;

/**
 * Holds the appId and scope pair. It is Serializable, like the other profile entities, so a
 * DeviceProfile that holds one can be serialized.
 */
public class AuthInfo implements Serializable {

    @JSONField(name = "appId")
    public String appId;

    @JSONField(name = "scope")
    public String scope;

    @JSONField(name = "appId")
    public String getAppId() {
        return this.appId;
    }

    @JSONField(name = "scope")
    public String getScope() {
        return this.scope;
    }

    @JSONField(name = "appId")
    public void setAppId(String appId) {
        this.appId = appId;
    }

    @JSONField(name = "scope")
    public void setScope(String scope) {
        this.scope = scope;
    }

    /**
     * Both values pass through Log.fuzzy so that toString output never shows them in plain form.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AuthInfo{");
        sb.append("mAppId=");
        sb.append(Log.fuzzy(this.appId));
        sb.append(", mScope=");
        sb.append(Log.fuzzy(this.scope));
        sb.append('}');
        return sb.toString();
    }
}
