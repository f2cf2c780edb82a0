package com.huawei.smarthome.deviceadd.entity;

/**
 * 下发到云的实体类
 */
public class WalletToCloudEntity {
    /**
     * 门锁id
     */
    public String mLockId;

    /**
     * 钱包中产品id
     */
    public String mPassId;

    /**
     * 钱包中产品状态
     */
    public String mStatus;

    /**
     * 获取锁id
     *
     * @return 获取锁id
     */
    public String getLockId() {
        return mLockId;
    }

    /**
     * 获取钱包中产品id
     *
     * @return 获取钱包中产品id
     */
    public String getPassId() {
        return mPassId;
    }

    /**
     * 获取钱包中产品状态
     *
     * @return 获取钱包中产品状态
     */
    public String getStatus() {
        return mStatus;
    }

    /**
     * 设置锁id
     *
     * @param lockId 锁id
     */
    public void setLockId(String lockId) {
        mLockId = lockId;
    }

    /**
     * 设置钱包中产品id
     *
     * @param passId 钱包中产品id
     */
    public void setPassId(String passId) {
        mPassId = passId;
    }

    /**
     * 设置钱包中产品状态
     *
     * @param status 钱包中产品状态
     */
    public void setStatus(String status) {
        mStatus = status;
    }
}
