/*
 * Keeps one InternalInfo record with the last profile update time, stored through SpCache under
 * internal_values, and decides from it whether a profile refresh is due. The singleton is created
 * eagerly. setLastUpdateProfileTime reads the whole record, changes it and writes it back.
 */
package com.huawei.iotplatform.appcommon.devicemanager.database;

import cafebabe.SpCache;

import java.io.Serializable;

/**
 * InternalManager
 */
public class InternalManager extends SpCache<InternalManager.InternalInfo> {
    public static final String TAG = "InternalManager";

    public static final String SAVE_KEY = "internal_values";

    // 更新profile时间间隔
    public static final long UPDATE_PROFILE_INTERVAL = 1000 * 60 * 60 * 24;
    public static InternalManager sInstance = new InternalManager();

    /**
     * 获取 InternalManager 实例
     *
     * @return InternalManager
     */
    public static InternalManager getInstance() {
        return sInstance;
    }

    public static class InternalInfo implements Serializable {
        public static final long serialVersionUID = -285488597701289119L;
        /**
         * Zero means no time was ever recorded, which makes isNeedUpdateProfile return true.
         */
        public long mLastUpdateProfileTime = 0;

        public long getLastUpdateProfileTime() {
            return mLastUpdateProfileTime;
        }

        public void setLastUpdateProfileTime(long mLastUpdateProfileTime) {
            this.mLastUpdateProfileTime = mLastUpdateProfileTime;
        }
    }

    @Override
    public Class<InternalInfo> getDataClass() {
        return InternalInfo.class;
    }

    @Override
    public String getSaveName() {
        return SAVE_KEY;
    }

    public boolean isNeedUpdateProfile() {
        InternalInfo internalInfo = get();
        // True when nothing is stored or more than 86,400,000 ms (24 hours) have passed; with a
        // stored time of 1,000, it turns true once the clock passes 86,401,000.
        return internalInfo == null || internalInfo.getLastUpdateProfileTime() + UPDATE_PROFILE_INTERVAL < System.currentTimeMillis();
    }

    /**
     * 设置profile更新时间
     * @param time 时间
     */
    public void setLastUpdateProfileTime(long time) {
        InternalInfo internalInfo = get();
        if (internalInfo == null) {
            internalInfo = new InternalInfo();
        }
        internalInfo.setLastUpdateProfileTime(time);
        set(internalInfo);
    }
}
