/*
 * One device card for a list: ids for the device, home, product and room, plus status, name, icon,
 * role, room name and optional quick-menu data. The quick-menu helpers read mQuickMenuInfo and
 * treat null as having no quick menu. They are marked serialize=false so fastjson does not write
 * them as extra keys next to the real fields.
 */
package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设备列表单独接口
 */
public class DeviceCardItemEntity {
    // 设备id
    public String mDeviceId;

    // 所属家庭id
    public String mHomeId;

    // 设备产品id
    public String mProductId;

    // 房间id
    public long mRoomId;

    // online 或者 offline
    public String mStatus;

    // 设备名称
    public String mDeviceName;

    // 设备图标
    public String mDeviceIconUrl;

    // 我的角色（设备权限）
    public String mRole;

    // 房间名称
    public String mRoomName;

    /**
     * Optional, and may be null. Every derived helper below checks it for null before reading it.
     */
    public QuickMenuShowEntity mQuickMenuInfo;

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public String getHomeId() {
        return mHomeId;
    }

    public void setHomeId(String mHomeId) {
        this.mHomeId = mHomeId;
    }

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String mProductId) {
        this.mProductId = mProductId;
    }

    /**
     * A primitive long, so a card with no room set reads 0 rather than null.
     */
    public long getRoomId() {
        return mRoomId;
    }

    public void setRoomId(long mRoomId) {
        this.mRoomId = mRoomId;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public String getDeviceName() {
        return mDeviceName;
    }

    public void setDeviceName(String mDeviceName) {
        this.mDeviceName = mDeviceName;
    }

    public String getDeviceIconUrl() {
        return mDeviceIconUrl;
    }

    public void setDeviceIconUrl(String mDeviceIconUrl) {
        this.mDeviceIconUrl = mDeviceIconUrl;
    }

    public String getRole() {
        return mRole;
    }

    public void setRole(String mRole) {
        this.mRole = mRole;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public void setRoomName(String mRoomName) {
        this.mRoomName = mRoomName;
    }

    public QuickMenuShowEntity getQuickMenuInfo() {
        return mQuickMenuInfo;
    }

    public void setQuickMenuInfo(QuickMenuShowEntity mQuickMenuInfo) {
        this.mQuickMenuInfo = mQuickMenuInfo;
    }

    /**
     * Excluded from JSON output so this derived value does not appear as a "quickMenuText" key
     * when the card is serialized.
     */
    @JSONField(serialize = false)
    public String getQuickMenuText() {
        // Returns "" instead of null when there is no quick-menu data, so callers can use the
        // result as text directly.
        return mQuickMenuInfo == null ? "" : mQuickMenuInfo.getText();
    }

    @JSONField(serialize = false)
    public boolean isQuickMenuOn() {
        // On only when the open status equals 1. With no quick-menu data it is false, and a status
        // of 0 or -1 is also off.
        return mQuickMenuInfo == null ? false : mQuickMenuInfo.getOpenStatus() == 1;
    }

    @JSONField(serialize = false)
    public boolean isSupportQuickMenu() {
        // Supported unless the open status is -1. A status of 0 means supported but off, 1 means
        // supported and on, and missing quick-menu data means not supported.
        return mQuickMenuInfo != null && mQuickMenuInfo.getOpenStatus() != -1;
    }

    @JSONField(serialize = false)
    public boolean isQuickMenuChange(String serviceId) {
        // True only when the service-id list exists and contains serviceId by equals. A null menu
        // or a null list gives false.
        return mQuickMenuInfo != null && mQuickMenuInfo.getServiceIdList() != null
                && mQuickMenuInfo.getServiceIdList().contains(serviceId);
    }
}
