/*
 * Holds the data for one device card: identity, name, icon, home and room placement, role, status
 * and an optional quick-menu block. It is bound to JSON with fastjson. Three derived accessors
 * read the quick-menu block and tolerate its absence. They are excluded from serialization, so
 * they never add keys to the output.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.device;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.QuickMenuShowEntity;

public class DeviceCardItemEntity {
    public String deviceIconUrl;

    public String deviceId;

    public String deviceName;

    public String homeId;

    public String productId;

    /**
     * May be null when the payload has no quick-menu block; the derived accessors below treat null
     * as meaning there is no quick menu.
     */
    public QuickMenuShowEntity quickMenuInfo;

    public String role;

    /**
     * Primitive long, so it reads 0 until a value is set.
     */
    public long roomId;

    public String roomName;

    public String status;

    public String getDeviceIconUrl() {
        return deviceIconUrl;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getHomeId() {
        return homeId;
    }

    public String getProductId() {
        return productId;
    }

    public QuickMenuShowEntity getQuickMenuInfo() {
        return quickMenuInfo;
    }

    /**
     * Excluded from serialization so this derived text is not written out as a key; returns an
     * empty string instead of null when quickMenuInfo is absent.
     */
    @JSONField(serialize = false)
    public String getQuickMenuText() {
        QuickMenuShowEntity quickMenuInfo2 = this.quickMenuInfo;
        return quickMenuInfo2 == null ? "" : quickMenuInfo2.getText();
    }

    public String getRole() {
        return this.role;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    public String getStatus() {
        return this.status;
    }

    /**
     * Only a switch status of exactly 1 counts as on; null info or any other status gives false.
     */
    @JSONField(serialize = false)
    public boolean isQuickMenuOn() {
        QuickMenuShowEntity quickMenuInfo2 = this.quickMenuInfo;
        return quickMenuInfo2 != null && quickMenuInfo2.getSwitchStatus() == 1;
    }

    /**
     * Supported unless the info is null or the status is -1. So status 0 gives supported but off
     * (isQuickMenuOn false), while -1 gives both false.
     */
    @JSONField(serialize = false)
    public boolean isSupportQuickMenu() {
        QuickMenuShowEntity quickMenuInfo2 = this.quickMenuInfo;
        return quickMenuInfo2 != null && quickMenuInfo2.getSwitchStatus() != -1;
    }

    public void setDeviceIconUrl(String deviceIconUrl2) {
        this.deviceIconUrl = deviceIconUrl2;
    }

    public void setDeviceId(String deviceId2) {
        this.deviceId = deviceId2;
    }

    public void setDeviceName(String deviceName2) {
        this.deviceName = deviceName2;
    }

    public void setHomeId(String homeId2) {
        this.homeId = homeId2;
    }

    public void setProductId(String productId2) {
        this.productId = productId2;
    }

    public void setQuickMenuInfo(QuickMenuShowEntity quickMenuInfo2) {
        this.quickMenuInfo = quickMenuInfo2;
    }

    public void setRole(String role2) {
        this.role = role2;
    }

    public void setRoomId(long roomId2) {
        this.roomId = roomId2;
    }

    public void setRoomName(String roomName2) {
        this.roomName = roomName2;
    }

    public void setStatus(String status2) {
        this.status = status2;
    }
}
