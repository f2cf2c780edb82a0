/*
 * Holds one boolean for fastjson. The field, getter and setter all carry the JSON name
 * "isAccountSwitch", so that key maps to mIsAccountSwitch by any access path. It stays false when
 * the key is missing.
 */
package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 华为账号状态信息
 */
public class AccountStateEntity {
    @JSONField(name = "isAccountSwitch")
    public boolean mIsAccountSwitch;

    @JSONField(name = "isAccountSwitch")
    public boolean isAccountSwitch() {
        return mIsAccountSwitch;
    }

    @JSONField(name = "isAccountSwitch")
    public void setIsAccountSwitch(boolean isAccountSwitch) {
        this.mIsAccountSwitch = isAccountSwitch;
    }
}
