/*
 * Describes one temperature option: on and off icon ids, mode, temperature, mode name, and flags
 * for selected and frequently used. getCloneEntity copies all seven fields into a new instance.
 * That lets one option be changed, for example marked selected, without changing the object it
 * came from.
 */
package com.huawei.smarthome.common.entity.servicetype.kitchen;

import java.io.Serializable;

/**
 * 温度设置
 *
 */
public class DeviceWaterTemperatureSettingEntity implements Serializable {
    public static final long serialVersionUID = 2018112014452557484L;

    /**
     * 温度图标
     */
    public int mIconId;

    /**
     * 关闭状态图标
     */
    public int mOffIconId;

    /**
     * 模式
     */
    public int mMode;

    /**
     * 温度值
     */
    public int mTemperature;

    /**
     * 模式名
     */
    public String mModeName;

    /**
     * 是否被选中
     */
    public boolean mIsSelected;

    /**
     * 是否为常用温度
     */
    public boolean mIsCommonUsed;

    /**
     * The two boolean flags default to false and the mode name to null until their setters are
     * called.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    public int getMode() {
        return mMode;
    }

    public void setIconId(int iconId) {
        mIconId = iconId;
    }

    public int getIconId() {
        return mIconId;
    }

    public int getTemperature() {
        return mTemperature;
    }

    public void setTemperature(int temperature) {
        mTemperature = temperature;
    }

    public void setModeName(String modeName) {
        mModeName = modeName;
    }

    public String getModeName() {
        return mModeName;
    }

    public void setSelected(boolean selected) {
        mIsSelected = selected;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setOffIconId(int offIconId) {
        mOffIconId = offIconId;
    }

    public int getOffIconId() {
        return mOffIconId;
    }

    public void setCommonUsed(boolean commonUsed) {
        mIsCommonUsed = commonUsed;
    }

    public boolean isCommonUsed() {
        return mIsCommonUsed;
    }

    /**
     * 深复制model
     *
     * @return entity
     */
    public DeviceWaterTemperatureSettingEntity getCloneEntity() {
        // The copy is made one field at a time through the setters. Any field added to this class
        // must also be copied here, or the clone will hold that field's default.
        DeviceWaterTemperatureSettingEntity entity = new DeviceWaterTemperatureSettingEntity();
        entity.setIconId(mIconId);
        entity.setOffIconId(mOffIconId);
        entity.setMode(mMode);
        entity.setTemperature(mTemperature);
        // The mode name reference is shared between the two objects. Because String is immutable,
        // setting a new name on either object does not affect the other.
        entity.setModeName(mModeName);
        entity.setSelected(mIsSelected);
        entity.setCommonUsed(mIsCommonUsed);

        return entity;
    }
}
