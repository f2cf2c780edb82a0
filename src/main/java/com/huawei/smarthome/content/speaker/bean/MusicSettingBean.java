/*
 * One row of the settings list: title, subtitle, a resource id and three display flags. By default
 * the red flag is off, the arrow flag is on and the end flag is off.
 */
package com.huawei.smarthome.content.speaker.bean;

/**
 * 设置--bean类
 */
public class MusicSettingBean implements IDataBean {
    public String mTitle;

    public String mSubTitle;

    /**
     * Primitive, so it is 0 if never set.
     */
    public int mResId;

    public boolean mIsShowRed = false;

    public boolean mIsShowArrow = true;

    public boolean mIsEnd = false;

    public int getResId() {
        return mResId;
    }

    public String getSubTitle() {
        return mSubTitle;
    }

    public String getTitle() {
        return mTitle;
    }

    /**
     * Named isIsEnd, so bean-style tooling sees a property called isEnd.
     */
    public boolean isIsEnd() {
        return mIsEnd;
    }

    public boolean isShowArrow() {
        return mIsShowArrow;
    }

    public boolean isShowRed() {
        return mIsShowRed;
    }

    /**
     * Pairs with isIsEnd, giving the isEnd property a writer.
     */
    public void setIsEnd(boolean end) {
        mIsEnd = end;
    }

    public void setIsShowArrow(boolean showArrow) {
        mIsShowArrow = showArrow;
    }

    public void setIsShowRed(boolean showRed) {
        mIsShowRed = showRed;
    }

    public void setResId(int resId) {
        mResId = resId;
    }

    public void setSubTitle(String subTitle) {
        mSubTitle = subTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }
}
