/*
 * Lists the kinds of identity an account can carry, each bound to a fixed integer code that
 * getValue returns.
 */
package com.huawei.iotplatform.appcommon.base.speke.api.entity;

public enum IdentityType {

    /**
     * 未知类型
     */
    UNKNOWN(-1),

    /**
     * 表示标识为设备标识
     */
    DEVICE(0),

    /**
     * 表示账号标识为用户标识
     */
    USER(1);

    public int mValue;

    IdentityType(int value) {
        mValue = value;
    }

    /**
     * 获取账号类型编码值
     *
     * @return 账号类型编码值
     */
    public int getValue() {
        return mValue;
    }
}
