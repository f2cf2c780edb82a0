/*
 * Holds the fields shared by every container entry in a home-page response, filled and read by
 * fastjson. Each JSON key is bound three times, on the public field and on its getter and setter,
 * by the same @JSONField name, so the Java member names can change freely but the annotation
 * strings must match the server keys. CooperationRegion, EliteProductRegion and FloorRegion extend
 * it with their own content lists. It holds no logic: values are stored exactly as given, with no
 * checks.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 容器基本响应类
 */
public class BaseRegion {
    /**
     * 显示名称
     */
    @JSONField(name = "displayName")
    public String mDisplayName;

    /**
     * Bound to the JSON key displayPattern; if the key is absent, the int keeps the Java default
     * of 0.
     */
    @JSONField(name = "displayPattern")
    public int mDisplayPattern;

    /**
     * 容器名称
     */
    @JSONField(name = "holderName")
    public String mHolderName;

    /**
     * Bound to holderType; an absent key leaves 0, the same value a server-sent 0 would give, so
     * the two cases can't be told apart.
     */
    @JSONField(name = "holderType")
    public int mHolderType;

    /**
     * Bound to orderNum; it is stored as received, and nothing in this class sorts by it.
     */
    @JSONField(name = "orderNum")
    public int mOrderNum;

    /**
     * Bound to pageHolder; like the other String fields, it stays null when the key is missing.
     */
    @JSONField(name = "pageHolder")
    public String mPageHolder;

    /**
     * 展示名称
     */
    @JSONField(name = "seCode")
    public String mSeCode;

    /**
     * 获取显示名称
     *
     * @return 显示名称
     */
    @JSONField(name = "displayName")
    public String getDisplayName() {
        return mDisplayName;
    }

    /**
     * The getter carries the same annotation as the field, so serializing this object writes the
     * value under displayPattern.
     */
    @JSONField(name = "displayPattern")
    public int getDisplayPattern() {
        return mDisplayPattern;
    }

    /**
     * 获取容器名称
     *
     * @return 容器名称
     */
    @JSONField(name = "holderName")
    public String getHolderName() {
        return mHolderName;
    }

    @JSONField(name = "holderType")
    public int getHolderType() {
        return mHolderType;
    }

    @JSONField(name = "orderNum")
    public int getOrderNum() {
        return mOrderNum;
    }

    @JSONField(name = "pageHolder")
    public String getPageHolder() {
        return mPageHolder;
    }

    /**
     * 获取展示名称
     *
     * @return 展示名称
     */
    @JSONField(name = "seCode")
    public String getSeCode() {
        return mSeCode;
    }

    /**
     * 赋值显示名称
     *
     * @param displayName 显示名称
     */
    @JSONField(name = "displayName")
    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    /**
     * The setter is the entry point fastjson uses when it binds through methods; it stores the
     * value with no range check.
     */
    @JSONField(name = "displayPattern")
    public void setDisplayPattern(int displayPattern) {
        mDisplayPattern = displayPattern;
    }

    /**
     * 赋值容器名称
     *
     * @param holderName 容器名称
     */
    @JSONField(name = "holderName")
    public void setHolderName(String holderName) {
        mHolderName = holderName;
    }

    @JSONField(name = "holderType")
    public void setHolderType(int holderType) {
        mHolderType = holderType;
    }

    @JSONField(name = "orderNum")
    public void setOrderNum(int orderNum) {
        mOrderNum = orderNum;
    }

    @JSONField(name = "pageHolder")
    public void setPageHolder(String pageHolder) {
        mPageHolder = pageHolder;
    }

    /**
     * 赋值展示名称
     *
     * @param seCode 展示名称
     */
    @JSONField(name = "seCode")
    public void setSeCode(String seCode) {
        mSeCode = seCode;
    }
}
