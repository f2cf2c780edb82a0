package com.huawei.ailife.service.openapi.model;

/**
 * Plain data holder with public fields; serializers and subclasses can read them directly as well
 * as through the getters.
 */
public class HiLinkDeviceInfo {

    public String mDeviceId;

    public String mManufacturerId;

    public String mDeviceIconUrl;

    public String mDeviceName;

    public String mProductId;

    public String mDeviceType;

    public String mRole;

    public String mHomeId;

    public String mStatus;

    public String mRoomName;

    /**
     * Primitive, so an unset room id reads as 0 rather than null.
     */
    public long mRoomId;

    public String mQuickMenuText;

    public String mDeviceSpreadingName;

    public String mSn;

    /**
     * Primitive; an unset version reads as 0.
     */
    public int mMetaVersion;

    /**
     * 赋值设备信息
     *
     * @param info 设备帮助对象的信息
     */
    public void copy(HiLinkDeviceInfo info) {
        // A null source leaves every field unchanged instead of clearing it.
        if (info == null) {
            return;
        }

        // Reads through the getters, so a subclass overriding a getter changes what is copied.
        // Every one of the fifteen fields is overwritten, including with null or 0 from the
        // source; a field added to the class must also be added here or copies will keep their old
        // value.
        mDeviceId = info.getDeviceId();
        mDeviceName = info.getDeviceName();
        mProductId = info.getProductId();
        mDeviceType = info.getDeviceType();
        mManufacturerId = info.getManufacturerId();
        mDeviceIconUrl = info.getDeviceIconUrl();
        mRole = info.getRole();
        mHomeId = info.getHomeId();
        mStatus = info.getStatus();
        mRoomId = info.getRoomId();
        mRoomName = info.getRoomName();
        mQuickMenuText = info.getQuickMenuText();
        mDeviceSpreadingName = info.getDeviceSpreadingName();
        mSn = info.getSn();
        mMetaVersion = info.getMetaVersion();
    }

    /**
     * 获取设备图标URL信息
     *
     * @return 设备图标
     */
    public String getDeviceIconUrl() {
        return mDeviceIconUrl;
    }

    /**
     * 获取设备ID
     *
     * @return 设备ID
     */
    public String getDeviceId() {
        return mDeviceId;
    }

    /**
     * 获取设备名称
     *
     * @return 获取设备名称
     */
    public String getDeviceName() {
        return mDeviceName;
    }

    /**
     * 获取设备推广名
     *
     * @return 获取设备推广名
     */
    public String getDeviceSpreadingName() {
        return mDeviceSpreadingName;
    }

    /**
     * 获取设备类型
     *
     * @return 设备类型
     */
    public String getDeviceType() {
        return mDeviceType;
    }

    /**
     * 获取家庭ID
     *
     * @return 家庭ID
     */
    public String getHomeId() {
        return mHomeId;
    }

    /**
     * 获取设备廠商ID
     *
     * @return 获取设备廠商ID
     */
    public String getManufacturerId() {
        return mManufacturerId;
    }

    /**
     * 获取设备元数据版本号
     *
     * @return 获取设备元数据版本号
     */
    public int getMetaVersion() {
        return mMetaVersion;
    }

    /**
     * 获取设备型号
     *
     * @return 获取设备型号
     */
    public String getProductId() {
        return mProductId;
    }

    /**
     * 获取快捷菜单
     *
     * @return 快捷菜单
     */
    public String getQuickMenuText() {
        return mQuickMenuText;
    }

    /**
     * 获取设备角色
     *
     * @return 获取设备角色
     */
    public String getRole() {
        return mRole;
    }

    /**
     * 获取房间id
     *
     * @return 获取房间id
     */
    public long getRoomId() {
        return mRoomId;
    }

    /**
     * 获取房间名
     *
     * @return 获取房间名
     */
    public String getRoomName() {
        return mRoomName;
    }

    /**
     * 获取序列号
     *
     * @return 获取序列号
     */
    public String getSn() {
        return mSn;
    }

    /**
     * 获取设备状态信息
     *
     * @return 状态
     */
    public String getStatus() {
        return mStatus;
    }

    /**
     * 设置设备图标
     *
     * @param deviceIconUrl 设备图标Url
     */
    public void setDeviceIconUrl(String deviceIconUrl) {
        this.mDeviceIconUrl = deviceIconUrl;
    }

    /**
     * 设置设备id
     *
     * @param deviceId 设备id
     */
    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    /**
     * 设置设备名称
     *
     * @param deviceName 设备名
     */
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    /**
     * 设置设备推广名
     *
     * @param deviceSpreadingName 推广名
     */
    public void setDeviceSpreadingName(String deviceSpreadingName) {
        this.mDeviceSpreadingName = deviceSpreadingName;
    }

    /**
     * 设置设备类型
     *
     * @param deviceType 设备类型
     */
    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    /**
     * 设置家id
     *
     * @param homeId 家id
     */
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    /**
     * 设置设备厂商id
     *
     * @param manufacturerId 设备厂商id
     */
    public void setManufacturerId(String manufacturerId) {
        this.mManufacturerId = manufacturerId;
    }

    /**
     * 设置元数据版本
     *
     * @param metaVersion 版本
     */
    public void setMetaVersion(int metaVersion) {
        this.mMetaVersion = metaVersion;
    }

    /**
     * 设置设备型号
     *
     * @param productId 设备型号
     */
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    /**
     * 设置快捷菜单
     *
     * @param quickMenuText 快捷菜单
     */
    public void setQuickMenuText(String quickMenuText) {
        this.mQuickMenuText = quickMenuText;
    }

    /**
     * 设置设备角色
     *
     * @param role 设备角色
     */
    public void setRole(String role) {
        this.mRole = role;
    }

    /**
     * 设置房间id
     *
     * @param roomId 房间id
     */
    public void setRoomId(long roomId) {
        this.mRoomId = roomId;
    }

    /**
     * 设置房间名
     *
     * @param roomName 房间名
     */
    public void setRoomName(String roomName) {
        this.mRoomName = roomName;
    }

    /**
     * 设置设备SN
     *
     * @param sn 设备SN
     */
    public void setSn(String sn) {
        this.mSn = sn;
    }

    /**
     * 设置设备状态
     *
     * @param status 设备状态
     */
    public void setStatus(String status) {
        this.mStatus = status;
    }

}
