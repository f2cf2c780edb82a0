/*
 * Holds an Intent and a request code together so both travel as one value for an authorization
 * login request. The fields are public and can also be reached through plain getters and setters.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import android.content.Intent;

/**
 * 授权登录实体
 *
 */
public class AuthThirdAccountEntity {
    /**
     * 授权登录请求需要的intent
     */
    public Intent mIntent;
    /**
     * 授权登录请求码
     */
    public int mRequestCode;

    public AuthThirdAccountEntity(Intent intent, int requestCode) {
        this.mIntent = intent;
        this.mRequestCode = requestCode;
    }

    public Intent getIntent() {
        return this.mIntent;
    }

    public int getRequestCode() {
        return this.mRequestCode;
    }

    public void setIntent(Intent intent) {
        this.mIntent = intent;
    }

    public void setRequestCode(int requestCode) {
        this.mRequestCode = requestCode;
    }
}
