/*
 * Pairs a name with a selected flag for a checkbox; the flag is set at construction and changed
 * through setIsSelected.
 */
package com.huawei.smarthome.common.entity.device;

/**
 * 用于测试是否选中checkBox的类
 *
 */
public class TestCheckBean {
    public boolean mIsSelected;
    public String mName;

    /**
     * Both values must be given at construction; the class has no no-argument constructor.
     */
    public TestCheckBean(boolean isSelected, String name) {
        this.mIsSelected = isSelected;
        this.mName = name;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setIsSelected(boolean selected) {
        this.mIsSelected = selected;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    @Override
    public String toString() {
        return "TestCheckBean{" + "mIsSelected=" + mIsSelected + ", mName='" + mName + '\'' + '}';
    }
}
