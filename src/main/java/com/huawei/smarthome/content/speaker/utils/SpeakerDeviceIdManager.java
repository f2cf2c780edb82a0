package com.huawei.smarthome.content.speaker.utils;

/**
 * SpeakerDeviceIdManager
 */
public class SpeakerDeviceIdManager {
    public static final Object LOCK = new Object();
    /**
     * Volatile so the double-checked lock below never hands out a partly built instance.
     */
    public static volatile SpeakerDeviceIdManager sInstance;
    public String mProdId;
    public String mXinDeviceId;

    /**
     * getInstance
     * @return SpeakerDeviceIdManager
     */
    public static SpeakerDeviceIdManager getInstance() {
        if (sInstance == null) {
            synchronized (LOCK) {
                // Checked again under the lock because another thread may have created it after
                // the first check.
                if (sInstance == null) {
                    sInstance = new SpeakerDeviceIdManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * 获取ProdId
     *
     * @return String
     */
    public String getProdId() {
        return mProdId;
    }

    /**
     * 获取XinDeviceId
     * @return String
     */
    public String getXinDeviceId() {
        return mXinDeviceId;
    }

    /**
     * 设置ProdId
     * @param prodId prodId
     * @see String
     */
    public void setProdId(String prodId) {
        // Plain field writes without locking; values are null until set.
        mProdId = prodId;
    }

    /**
     * 设置 XinDeviceId
     * @param xinDeviceId 设备id
     * @see String
     */
    public void setXinDeviceId(String xinDeviceId) {
        mXinDeviceId = xinDeviceId;
    }
}
