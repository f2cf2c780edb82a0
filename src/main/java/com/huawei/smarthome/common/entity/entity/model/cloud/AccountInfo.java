/*
 * Maps an account record with two JSON keys, accountType and userAccount. @Keep stops code
 * shrinking from removing or renaming the class, so fastjson can still bind it by reflection.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 账户信息
 */
@Keep
public class AccountInfo {
    @JSONField(name = "accountType")
    public int mAccountType;

    @JSONField(name = "userAccount")
    public String mUserAccount;

    @JSONField(name = "accountType")
    public int getAccountType() {
        return mAccountType;
    }

    @JSONField(name = "userAccount")
    public String getUserAccount() {
        return mUserAccount;
    }

    @JSONField(name = "accountType")
    public void setAccountType(int accountType) {
        this.mAccountType = accountType;
    }

    @JSONField(name = "userAccount")
    public void setUserAccount(String userAccount) {
        this.mUserAccount = userAccount;
    }
}
