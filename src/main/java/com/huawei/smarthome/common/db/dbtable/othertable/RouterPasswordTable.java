/*
 * Holds one router password entry with plain accessors. After a read, the sn is the hash prefix
 * that RouterPasswordManager stores, and the password is decrypted.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import cafebabe.SecurityHelper;
import cafebabe.SharedHelpers;

/**
 * 路由密码信息表
 *
 */
public class RouterPasswordTable
{
    /**
     * 路由密码
     */
    public String mPassword;

    /**
     * 路由sn
     */
    public String mSn;
    /**
     * 获取路由器密码
     *
     * @return 密码
     */
    public String getPassword()
    {
        return mPassword;
    }

    /**
     * 获取路由器sn码
     *
     * @return sn码
     */
    public String getSn()
    {
        return mSn;
    }

    /**
     * 设置密码
     *
     * @param password 路由器密码
     */
    public void setPassword(String password)
    {
        mPassword = password;
    }

    /**
     * 设置sn码
     *
     * @param sn 路由器sn码
     */
    public void setSn(String sn)
    {
        mSn = sn;
    }

    @Override
    public String toString()
    {
        // Prints only the sn, masked by SecurityHelper.maskSensitive, and leaves the password out
        // entirely.
        return SharedHelpers.newBuilder("RouterPasswordTable{", "mSn=").append(SecurityHelper.maskSensitive(mSn))
            .append('}').toString();
    }
}
