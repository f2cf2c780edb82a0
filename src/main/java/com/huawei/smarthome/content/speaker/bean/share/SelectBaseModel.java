/*
 * Gives subclasses two independent boolean flags, a selection state and a temporary selection
 * state. Both are false until set, and nothing here links the two.
 */
package com.huawei.smarthome.content.speaker.bean.share;

public abstract class SelectBaseModel {
    public boolean mIsSelect;
    public boolean mIsSelectTemp;

    public boolean isSelect() {
        return mIsSelect;
    }

    public void setIsSelect(boolean isSelect) {
        mIsSelect = isSelect;
    }

    public boolean isSelectTemp() {
        return mIsSelectTemp;
    }

    public void setIsSelectTemp(boolean isSelectTemp) {
        mIsSelectTemp = isSelectTemp;
    }
}
