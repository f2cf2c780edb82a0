/*
 * Holds user settings that fastjson maps to and from fixed keys: the account name, a login flag, a
 * room sort string and a smart home name, with an error code for each of the last two. Each field
 * and accessor carries a JSONField name, so the keys do not depend on the m-prefixed field names.
 */
package com.huawei.ailife.service.openapi.model;

import com.alibaba.fastjson.annotation.JSONField;

public class UserSettingDataEntity {
    @JSONField(name = "accountName")
    public String mAccountName;

    /**
     * Bean naming would read the getter isLogin as property login and the setter setIsLogin as
     * isLogin, so this name is repeated on the field, the getter and the setter to keep one key.
     */
    @JSONField(name = "isLogin")
    public boolean mIsLogin;

    @JSONField(name = "roomSort")
    public String mRoomSort;

    /**
     * Primitive int, so it reads 0 when the key is absent.
     */
    @JSONField(name = "roomSortErrorCode")
    public int mRoomSortErrorCode;

    @JSONField(name = "smartHomeName")
    public String mSmartHomeName;

    /**
     * Like roomSortErrorCode, this defaults to 0 when not set.
     */
    @JSONField(name = "smartHomeNameErrorCode")
    public int mSmartHomeNameErrorCode;

    @JSONField(name = "accountName")
    public String getAccountName() {
        return mAccountName;
    }

    @JSONField(name = "roomSort")
    public String getRoomSort() {
        return mRoomSort;
    }

    @JSONField(name = "roomSortErrorCode")
    public int getRoomSortErrorCode() {
        return mRoomSortErrorCode;
    }

    @JSONField(name = "smartHomeName")
    public String getSmartHomeName() {
        return mSmartHomeName;
    }

    @JSONField(name = "smartHomeNameErrorCode")
    public int getSmartHomeNameErrorCode() {
        return mSmartHomeNameErrorCode;
    }

    @JSONField(name = "isLogin")
    public boolean isLogin() {
        return mIsLogin;
    }

    /**
     * Each setter repeats the key of its field, and any change to a key must match in all three
     * places.
     */
    @JSONField(name = "accountName")
    public void setAccountName(String accountName) {
        this.mAccountName = accountName;
    }

    @JSONField(name = "isLogin")
    public void setIsLogin(boolean isLogin) {
        this.mIsLogin = isLogin;
    }

    @JSONField(name = "roomSort")
    public void setRoomSort(String roomSort) {
        this.mRoomSort = roomSort;
    }

    @JSONField(name = "roomSortErrorCode")
    public void setRoomSortErrorCode(int roomSortErrorCode) {
        this.mRoomSortErrorCode = roomSortErrorCode;
    }

    @JSONField(name = "smartHomeName")
    public void setSmartHomeName(String smartHomeName) {
        this.mSmartHomeName = smartHomeName;
    }

    @JSONField(name = "smartHomeNameErrorCode")
    public void setSmartHomeNameErrorCode(int smartHomeNameErrorCode) {
        this.mSmartHomeNameErrorCode = smartHomeNameErrorCode;
    }
}
