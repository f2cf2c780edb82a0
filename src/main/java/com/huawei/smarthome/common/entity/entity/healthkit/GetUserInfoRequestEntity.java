/*
 * Request body with a single profileType integer, which fastjson maps to the JSON key profileType
 * through the annotated accessors.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设备向Health查询用户信息请求体
 *
 */
public class GetUserInfoRequestEntity {
    public int mProfileType;

    @JSONField(name = "profileType")
    public int getProfileType() {
        return mProfileType;
    }

    @JSONField(name = "profileType")
    public void setProfileType(int profileType) {
        this.mProfileType = profileType;
    }
}
