package com.huawei.smarthome.common.entity.entity.model.cloud;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 获取令牌时的提交数据
 */
@Keep
public class GetTokenEntity {
    @JSONField(name = "code")
    public String mCode;

    @JSONField(name = "appId")
    public String mAppId;

    /**
     * get app id
     *
     * @return app id
     */
    @JSONField(name = "appId")
    public String getAppId() {
        return mAppId;
    }

    /**
     * get code
     *
     * @return code
     */
    @JSONField(name = "code")
    public String getCode() {
        return mCode;
    }

    /**
     * set app id
     *
     * @param appId app id
     */
    @JSONField(name = "appId")
    public void setAppId(String appId) {
        this.mAppId = appId;
    }

    /**
     * set code
     *
     * @param code code
     */
    @JSONField(name = "code")
    public void setCode(String code) {
        this.mCode = code;
    }
}
