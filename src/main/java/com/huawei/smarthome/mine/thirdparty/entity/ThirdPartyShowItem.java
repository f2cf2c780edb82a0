package com.huawei.smarthome.mine.thirdparty.entity;

import java.io.Serializable;

/**
 * 三方设备上报列表item
 */
public class ThirdPartyShowItem implements Serializable {
    /**
     * Changing this value breaks deserialization of earlier serialized items.
     */
    public static final long serialVersionUID = 2019030511336120878L;

    /**
     * 设备id
     */
    public String mDeviceId;

    /**
     * 设备名称
     */
    public String mDeviceName;

    /**
     * 设备头像
     */
    public String mDeviceAvatar;

    /**
     * 区域
     */
    public String mArea;

    /**
     * 是否新设备
     */
    public boolean mIsNew;

    /**
     * getDeviceId
     *
     * @return mDeviceId
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * getDeviceName
     *
     * @return mDeviceName
     */
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * getDeviceAvatar
     *
     * @return mDeviceAvatar
     */
    public String getDeviceAvatar() {
        return mDeviceAvatar;
    }

    /**
     * getArea
     *
     * @return mArea
     */
    public String getArea() {
        return mArea;
    }

    /**
     * isNew
     *
     * @return mIsNew
     */
    public boolean isNew() {
        return mIsNew;
    }

    /**
     * setDeviceId
     *
     * @param deviceId id
     */
    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    /**
     * setDeviceName
     *
     * @param deviceName name
     */
    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }

    /**
     * setDeviceAvatar
     *
     * @param deviceAvatar avatar
     */
    public void setDeviceAvatar(String deviceAvatar) {
        mDeviceAvatar = deviceAvatar;
    }

    /**
     * setArea
     *
     * @param area area
     */
    public void setArea(String area) {
        mArea = area;
    }

    /**
     * setNew
     *
     * @param isNew isNew
     */
    public void setNew(boolean isNew) {
        // The setter is named setNew and the getter isNew, so reflection-based mappers pair them
        // under the property name new.
        mIsNew = isNew;
    }
}
