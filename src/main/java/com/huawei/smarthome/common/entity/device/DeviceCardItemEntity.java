/*
 * Holds the data for one device card row in a RecyclerView adapter: name, room, group, icon, ids,
 * flags and the linked AiLifeDeviceEntity. The quick-menu helpers read the optional
 * QuickMenuShowEntity. They treat a null menu as "off", "unsupported" and empty text, so callers
 * need no null check of their own. Annotated accessors give the boolean flags JSON keys that start
 * with "is".
 */
package com.huawei.smarthome.common.entity.device;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.QuickMenuShowEntity;

/**
 * 设备卡片实体类，用来存放RecyclerView适配器数据
 *
 */
public class DeviceCardItemEntity {
    /**
     * A reference to the full device entity; the card's own id and name fields are stored
     * separately and are not synced from it.
     */
    public AiLifeDeviceEntity mDeviceEntity;
    public String mDeviceId;
    public String mDeviceIconUrl;
    public String mName;
    public String mRoomName;
    /**
     * Starts as an empty string, while the other String fields start null until set.
     */
    public String mGroupName = "";
    public String mProductId;
    /**
     * 0 until setSequenceNum is called.
     */
    public int mSequenceNum;
    public boolean mIsNewDevice = false;
    public boolean mIsLightDevice = false;
    public boolean mIsOnline;
    public boolean mIsShareDevice;

    /**
     * A null value means the card has no quick-menu data; every quick-menu helper below checks for
     * it first.
     */
    public QuickMenuShowEntity mQuickMenuInfo;

    @JSONField(name = "isOnline")
    public boolean isOnline() {
        return mIsOnline;
    }

    public AiLifeDeviceEntity getDeviceEntity() {
        return mDeviceEntity;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceIconUrl() {
        return mDeviceIconUrl;
    }

    public String getName() {
        return mName;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public String getProductId() {
        return mProductId;
    }

    public int getSequenceNum() {
        return mSequenceNum;
    }

    public void setDeviceEntity(AiLifeDeviceEntity entity) {
        mDeviceEntity = entity;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setDeviceIconUrl(String url) {
        mDeviceIconUrl = url;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setRoomName(String roomName) {
        mRoomName = roomName;
    }

    public void setGroupName(String name) {
        mGroupName = name;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public void setSequenceNum(int num) {
        this.mSequenceNum = num;
    }

    /**
     * The annotation keeps the key "isOnline", the same as the getter, and not the "online"
     * fastjson would derive from isOnline.
     */
    @JSONField(name = "isOnline")
    public void setIsOnline(boolean online) {
        this.mIsOnline = online;
    }

    @JSONField(name = "isNewDevice")
    public boolean isNewDevice() {
        return mIsNewDevice;
    }

    @JSONField(name = "isNewDevice")
    public void setIsNewDevice(boolean isNewDevice) {
        this.mIsNewDevice = isNewDevice;
    }

    @JSONField(name = "quickMenuInfo")
    public QuickMenuShowEntity getQuickMenuInfo() {
        return mQuickMenuInfo;
    }

    @JSONField(name = "quickMenuInfo")
    public void setQuickMenuInfo(QuickMenuShowEntity quickMenuInfo) {
        mQuickMenuInfo = quickMenuInfo;
    }

    /**
     * 打开状态为1时，快捷菜单为打开
     */
    public boolean isQuickMenuOn() {
        if (mQuickMenuInfo == null) {
            return false;
        }
        // Only an open status of exactly 1 counts as on. For example, status 0 gives false here,
        // yet isSupportQuickMenu still returns true for it.
        return mQuickMenuInfo.getOpenStatus() == 1;
    }

    /**
     * 打开状态不为-1时，支持快捷菜单
     */
    public boolean isSupportQuickMenu() {
        // -1 marks a menu as unsupported, and every other status, including 0 and 1, counts as
        // supported. The && check stops a null menu from being dereferenced.
        return mQuickMenuInfo != null && mQuickMenuInfo.getOpenStatus() != -1;
    }

    /**
     * 返回快捷菜单名称
     */
    public String getQuickMenuText() {
        // Returns "" when there is no menu object; when there is one, getText's value is passed
        // through, which may itself be empty or null.
        if (mQuickMenuInfo == null) {
            return "";
        }
        return mQuickMenuInfo.getText();
    }

    @JSONField(name = "isShareDevice")
    public boolean isShareDevice() {
        return mIsShareDevice;
    }

    @JSONField(name = "isShareDevice")
    public void setIsShareDevice(boolean isShareDevice) {
        this.mIsShareDevice = isShareDevice;
    }

    /**
     * 判断传入的serviceId是否属于当前设备保存的快捷菜单
     *
     * @param serviceId serviceId
     * @return 是否属于当前设备保存的快捷菜单
     */
    public boolean isQuickMenuChange(String serviceId) {
        // Each null check comes before the next dereference, so a missing menu or service id list
        // gives false and does not throw.
        return mQuickMenuInfo != null && mQuickMenuInfo.getServiceIdList() != null
                && mQuickMenuInfo.getServiceIdList().contains(serviceId);
    }

    @JSONField(name = "isLightDevice")
    public boolean isLightDevice() {
        return mIsLightDevice;
    }

    /**
     * The parameter has the same name as the field, so the this. prefix is needed; without it the
     * assignment would only change the parameter.
     */
    @JSONField(name = "isLightDevice")
    public void setIsLightDevice(boolean mIsLightDevice) {
        this.mIsLightDevice = mIsLightDevice;
    }
}
