package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Set;

/**
 * 表示某一个菜单的内容
 */
public class QuickMenuShowEntity {
    /**
     * 菜单名称
     */
    public String mText = "";

    /**
     * 菜单图标
     */
    public String mIcon = "";

    /**
     * serviceId合集
     */
    public Set<String> mServiceIdList = null;

    /**
     * 开关状态，默认为 -1
     */
    public int mOpenStatus = -1;

    /**
     * 获取图标地址
     *
     * @return 图标地址
     */
    @JSONField(name = "icon")
    public String getIcon() {
        // Fields start as "" and -1, but the setters store any value given, null included.
        return mIcon;
    }

    /**
     * 设置图标地址
     *
     * @param icon 图标地址
     */
    @JSONField(name = "icon")
    public void setIcon(String icon) {
        mIcon = icon;
    }

    /**
     * 获取开关状态
     *
     * @return 开关状态
     */
    @JSONField(name = "openStatus")
    public int getOpenStatus() {
        // -1 is the default when the JSON has no openStatus key.
        return mOpenStatus;
    }

    /**
     * 设置开关状态
     *
     * @param openStatus 开关状态
     */
    @JSONField(name = "openStatus")
    public void setOpenStatus(int openStatus) {
        mOpenStatus = openStatus;
    }

    /**
     * 获取serviceId合集
     *
     * @return serviceId合集
     */
    @JSONField(name = "serviceIdList")
    public Set<String> getServiceIdList() {
        // Null until it is set; callers must handle a missing serviceIdList.
        return mServiceIdList;
    }

    /**
     * 设置serviceId合集
     *
     * @param serviceIdList serviceId合集
     */
    @JSONField(name = "serviceIdList")
    public void setServiceIdList(Set<String> serviceIdList) {
        mServiceIdList = serviceIdList;
    }

    /**
     * 获取 menu名称
     *
     * @return menu名称
     */
    @JSONField(name = "text")
    public String getText() {
        return mText;
    }

    /**
     * menu名称
     *
     * @param text 名称
     */
    @JSONField(name = "text")
    public void setText(String text) {
        mText = text;
    }
}
