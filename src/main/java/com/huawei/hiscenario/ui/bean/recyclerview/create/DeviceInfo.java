/*
 * Describes one connectable device in a list, with display, identity, protocol, ability and
 * ownership fields, and orders devices by their member role. Instances come from the full
 * constructor, from the builder (whose build passes its fields by position to that constructor),
 * from a HiLinkDeviceInfo that fills six fields, or from the empty constructor plus setters.
 * compareTo looks up each side's memberRole in the shared static MEMBER_PRIORITY table through
 * getPriority. equals and hashCode cover all thirteen instance fields, so equal devices hash
 * alike.
 */
package com.huawei.hiscenario.ui.bean.recyclerview.create;

import com.huawei.hiscenario.message.dto.HiLinkDeviceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 可连接设备bean
 */
public class DeviceInfo implements Comparable<DeviceInfo> {
    /**
     * These priorities are used only by subtraction in compareTo, so smaller values sort first.
     * Owner and the default share 50, and family gets 60.
     */
    public static final int OWNER_PRIORITY = 50;
    public static final int FAMILY_PRIORITY = 60;
    public static final int DEFAULT_PRIORITY = 50;
    public static final String BLE_HILINK_DEVICE_PROTTYPE = "4";

    public String deviceIcon;
    public String deviceName;
    public String deviceLocation;
    public String deviceId;
    public String prodId;
    public String deviceType;
    public String status;
    public String protType;
    public boolean hasActionAbility;
    public boolean hasEventAbility;
    public String mac;
    /**
     * member角色，本人是"owner"，家庭内是"family"
     */
    public String memberRole;
    public String houseName;

    /**
     * The table is shared by every instance and read on each compareTo call, so adding or changing
     * an entry here changes the order of all devices.
     */
    public static final Map<String, Integer> MEMBER_PRIORITY = new HashMap<>();

    static {
        // HashMap accepts a null key, so a device with no memberRole gets the owner priority
        // through the same lookup as named roles.
        MEMBER_PRIORITY.put(null, OWNER_PRIORITY);
        MEMBER_PRIORITY.put("owner", OWNER_PRIORITY);
        MEMBER_PRIORITY.put("family", FAMILY_PRIORITY);
    }

    /**
     * build in the builder depends on this parameter order. Eleven of the parameters are Strings,
     * so swapping two of them still compiles but quietly moves values between fields.
     */
    public DeviceInfo(final String deviceIcon, final String deviceName, final String deviceLocation, final String deviceId, final String prodId, final String deviceType, final String status,
            final String protType, final boolean hasActionAbility, final boolean hasEventAbility, final String mac, final String memberRole, final String houseName) {
        this.deviceIcon = deviceIcon;
        this.deviceName = deviceName;
        this.deviceLocation = deviceLocation;
        this.deviceId = deviceId;
        this.prodId = prodId;
        this.deviceType = deviceType;
        this.status = status;
        this.protType = protType;
        this.hasActionAbility = hasActionAbility;
        this.hasEventAbility = hasEventAbility;
        this.mac = mac;
        this.memberRole = memberRole;
        this.houseName = houseName;
    }

    /**
     * Takes only the icon URL, device ID, type, name, product ID and member role from the HiLink
     * record. Location, status, protType, mac and houseName stay null, and both ability flags stay
     * false until set. A null argument throws NullPointerException when the first getter is called
     * on it.
     */
    public DeviceInfo(HiLinkDeviceInfo hiLinkDeviceInfo){
        deviceIcon = hiLinkDeviceInfo.getIconUrl();
        deviceId = hiLinkDeviceInfo.getDeviceId();
        deviceType = hiLinkDeviceInfo.getDeviceType();
        deviceName = hiLinkDeviceInfo.getDeviceName();
        prodId = hiLinkDeviceInfo.getProductId();
        memberRole = hiLinkDeviceInfo.getMemberRole();
    }

    public DeviceInfo() {
    }

    public static DeviceInfoBuilder builder() {
        return new DeviceInfoBuilder();
    }

    /**
     * Turns a role into its priority. The table gives 50 for null or "owner" and 60 for "family".
     * Any other string is missing from the table, so get returns null and the method falls back to
     * DEFAULT_PRIORITY, which is 50.
     */
    private int getPriority(String memberRole){
        Integer priority = MEMBER_PRIORITY.get(memberRole);
        return (priority == null) ? DEFAULT_PRIORITY : priority;
    }

    /**
     * Returns true for any DeviceInfo, subclasses included, so equals rejects a subclass instance
     * only if that subclass overrides this method.
     */
    public boolean canEqual(final Object other) {
         return other instanceof DeviceInfo;
     }

    /**
     * 按member角色排序
     * @param info other
     * @return 按member角色优先级排序的差值
     */
    @Override
    public int compareTo(DeviceInfo info){
        // The subtraction is negative when this device has the smaller priority. For an owner
        // device against a family device, 50 - 60 = -10, so an ascending sort puts owner and
        // role-less devices before family ones. Two owner devices give 0, and a stable sort such
        // as Collections.sort keeps them in their incoming order. No other field affects the
        // result, so 0 here does not mean equals is true. A null argument throws
        // NullPointerException.
        return getPriority(this.memberRole) - getPriority(info.getMemberRole());
    }

    @Override
    public boolean equals(final Object other) {
        // The identity check returns true before any fields are compared. A null argument fails
        // the instanceof test below and returns false.
        if (other == this) {
            return true;
        }
        if (!(other instanceof DeviceInfo)) {
            return false;
        }
        final DeviceInfo other2 = (DeviceInfo) other;
        // The reverse canEqual check keeps equality symmetric if a subclass restricts canEqual.
        if (!other2.canEqual(this)) {
            return false;
        }
        final Object this$deviceIcon = getDeviceIcon();
        final Object other$deviceIcon = other2.getDeviceIcon();
        if (this$deviceIcon == null ? other$deviceIcon != null : !this$deviceIcon.equals(other$deviceIcon)) {
            return false;
        }
        final Object this$deviceName = getDeviceName();
        final Object other$deviceName = other2.getDeviceName();
        if (this$deviceName == null ? other$deviceName != null : !this$deviceName.equals(other$deviceName)) {
            return false;
        }
        final Object this$deviceLocation = getDeviceLocation();
        final Object other$deviceLocation = other2.getDeviceLocation();
        if (this$deviceLocation == null ? other$deviceLocation != null : !this$deviceLocation.equals(other$deviceLocation)) {
            return false;
        }
        final Object this$deviceId = getDeviceId();
        final Object other$deviceId = other2.getDeviceId();
        if (this$deviceId == null ? other$deviceId != null : !this$deviceId.equals(other$deviceId)) {
            return false;
        }
        final Object this$prodId = getProdId();
        final Object other$prodId = other2.getProdId();
        if (this$prodId == null ? other$prodId != null : !this$prodId.equals(other$prodId)) {
            return false;
        }
        final Object this$deviceType = getDeviceType();
        final Object other$deviceType = other2.getDeviceType();
        if (this$deviceType == null ? other$deviceType != null : !this$deviceType.equals(other$deviceType)) {
            return false;
        }
        final Object this$status = getStatus();
        final Object other$status = other2.getStatus();
        if (this$status == null ? other$status != null : !this$status.equals(other$status)) {
            return false;
        }
        final Object this$protType = getProtType();
        final Object other$protType = other2.getProtType();
        if (this$protType == null ? other$protType != null : !this$protType.equals(other$protType)) {
            return false;
        }
        // The two ability flags are primitives, so they are compared with != instead of the
        // null-safe test used for the String fields.
        if (isHasActionAbility() != other2.isHasActionAbility()) {
            return false;
        }
        if (isHasEventAbility() != other2.isHasEventAbility()) {
            return false;
        }
        final Object this$mac = getMac();
        final Object other$mac = other2.getMac();
        if (this$mac == null ? other$mac != null : !this$mac.equals(other$mac)) {
            return false;
        }
        // memberRole is compared as a plain string here, so null and "owner" are different for
        // equals even though compareTo ranks them the same.
        final Object this$memberRole = getMemberRole();
        final Object other$memberRole = other2.getMemberRole();
        if (this$memberRole == null ? other$memberRole != null : !this$memberRole.equals(other$memberRole)) {
            return false;
        }
        final Object this$houseName = getHouseName();
        final Object other$houseName = other2.getHouseName();
        if (this$houseName == null ? other$houseName != null : !this$houseName.equals(other$houseName)) {
            return false;
        }
        return true;
    }

    public String getDeviceIcon() {
        return this.deviceIcon;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDeviceLocation() {
        return this.deviceLocation;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public String getHouseName() {
        return this.houseName;
    }

    public String getMac() {
        return this.mac;
    }

    public String getMemberRole() {
        return this.memberRole;
    }

    public String getProdId() {
        return this.prodId;
    }

    public String getProtType() {
        return this.protType;
    }

    public String getStatus() {
        return this.status;
    }

    @Override
    public int hashCode() {
        // Mixes the same thirteen fields in the same order as equals. Each step multiplies by 59,
        // a null field adds 43, and the flags add 79 for true or 97 for false; int overflow simply
        // wraps. Any field added to equals must be added here too, or equal devices could hash
        // differently.
        int result = 1;
        final Object $deviceIcon = getDeviceIcon();
        result = result * 59 + ($deviceIcon == null ? 43 : $deviceIcon.hashCode());
        final Object $deviceName = getDeviceName();
        result = result * 59 + ($deviceName == null ? 43 : $deviceName.hashCode());
        final Object $deviceLocation = getDeviceLocation();
        result = result * 59 + ($deviceLocation == null ? 43 : $deviceLocation.hashCode());
        final Object $deviceId = getDeviceId();
        result = result * 59 + ($deviceId == null ? 43 : $deviceId.hashCode());
        final Object $prodId = getProdId();
        result = result * 59 + ($prodId == null ? 43 : $prodId.hashCode());
        final Object $deviceType = getDeviceType();
        result = result * 59 + ($deviceType == null ? 43 : $deviceType.hashCode());
        final Object $status = getStatus();
        result = result * 59 + ($status == null ? 43 : $status.hashCode());
        final Object $protType = getProtType();
        result = result * 59 + ($protType == null ? 43 : $protType.hashCode());
        // With true this step adds 79 and with false it adds 97, so flipping only this flag
        // changes the hash.
        result = result * 59 + (isHasActionAbility() ? 79 : 97);
        result = result * 59 + (isHasEventAbility() ? 79 : 97);
        final Object $mac = getMac();
        result = result * 59 + ($mac == null ? 43 : $mac.hashCode());
        final Object $memberRole = getMemberRole();
        result = result * 59 + ($memberRole == null ? 43 : $memberRole.hashCode());
        final Object $houseName = getHouseName();
        result = result * 59 + ($houseName == null ? 43 : $houseName.hashCode());
        return result;
    }

    public boolean isHasActionAbility() {
        return this.hasActionAbility;
    }

    public boolean isHasEventAbility() {
        return this.hasEventAbility;
    }

    public void setDeviceIcon(final String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceLocation(final String deviceLocation) {
        this.deviceLocation = deviceLocation;
    }

    public void setDeviceName(final String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceType(final String deviceType) {
        this.deviceType = deviceType;
    }

    public void setHasActionAbility(final boolean hasActionAbility) {
        this.hasActionAbility = hasActionAbility;
    }

    public void setHasEventAbility(final boolean hasEventAbility) {
        this.hasEventAbility = hasEventAbility;
    }

    public void setHouseName(final String houseName) {
        this.houseName = houseName;
    }

    public void setMac(final String mac) {
        this.mac = mac;
    }

    /**
     * Changing memberRole can change the device's rank in a sorted list, but this call does not
     * re-sort any list that already holds the device.
     */
    public void setMemberRole(final String memberRole) {
        this.memberRole = memberRole;
    }

    public void setProdId(final String prodId) {
        this.prodId = prodId;
    }

    public void setProtType(final String protType) {
        this.protType = protType;
    }

    public void setStatus(final String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Builds the text by calling the getters in field order; null fields print as "null".
        return "DeviceInfo(deviceIcon=" + getDeviceIcon() + ", deviceName=" + getDeviceName() + ", deviceLocation=" + getDeviceLocation() + ", deviceId="
                + getDeviceId() + ", prodId=" + getProdId() + ", deviceType=" + getDeviceType() + ", status=" + getStatus() + ", protType=" + getProtType()
                + ", hasActionAbility=" + isHasActionAbility() + ", hasEventAbility=" + isHasEventAbility() + ", mac=" + getMac() + ", memberRole="
                + getMemberRole() + ", houseName=" + getHouseName() + ")";
    }

    /**
     * A new builder starts with every String null and both flags false, so any field not set on
     * the builder reaches the device with those values.
     */
    public static class DeviceInfoBuilder {
        public String deviceIcon;
        public String deviceName;
        public String deviceLocation;
        public String deviceId;
        public String prodId;
        public String deviceType;
        public String status;
        public String protType;
        public boolean hasActionAbility;
        public boolean hasEventAbility;
        public String mac;
        public String memberRole;
        public String houseName;

        public DeviceInfoBuilder() {
        }

        /**
         * Each call creates a new DeviceInfo from the builder's current values, so one builder can
         * produce several devices. Later builder changes do not affect devices already built.
         */
        public DeviceInfo build() {
            return new DeviceInfo(this.deviceIcon, this.deviceName, this.deviceLocation, this.deviceId, this.prodId, this.deviceType, this.status, this.protType,
                    this.hasActionAbility, this.hasEventAbility, this.mac, this.memberRole, this.houseName);
        }

        /**
         * Each setter returns this so that calls can be chained. If the same setter is called
         * twice, only the last value is kept.
         */
        public DeviceInfoBuilder deviceIcon(final String deviceIcon) {
            this.deviceIcon = deviceIcon;
            return this;
        }

        public DeviceInfoBuilder deviceId(final String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        public DeviceInfoBuilder deviceLocation(final String deviceLocation) {
            this.deviceLocation = deviceLocation;
            return this;
        }

        public DeviceInfoBuilder deviceName(final String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public DeviceInfoBuilder deviceType(final String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public DeviceInfoBuilder hasActionAbility(final boolean hasActionAbility) {
            this.hasActionAbility = hasActionAbility;
            return this;
        }

        public DeviceInfoBuilder hasEventAbility(final boolean hasEventAbility) {
            this.hasEventAbility = hasEventAbility;
            return this;
        }

        public DeviceInfoBuilder houseName(final String houseName) {
            this.houseName = houseName;
            return this;
        }

        public DeviceInfoBuilder mac(final String mac) {
            this.mac = mac;
            return this;
        }

        public DeviceInfoBuilder memberRole(final String memberRole) {
            this.memberRole = memberRole;
            return this;
        }

        public DeviceInfoBuilder prodId(final String prodId) {
            this.prodId = prodId;
            return this;
        }

        public DeviceInfoBuilder protType(final String protType) {
            this.protType = protType;
            return this;
        }

        public DeviceInfoBuilder status(final String status) {
            this.status = status;
            return this;
        }

        @Override
        public String toString() {
            return "DeviceInfo.DeviceInfoBuilder(deviceIcon=" + this.deviceIcon + ", deviceName=" + this.deviceName + ", deviceLocation=" + this.deviceLocation
                    + ", deviceId=" + this.deviceId + ", prodId=" + this.prodId + ", deviceType=" + this.deviceType + ", status=" + this.status + ", protType="
                    + this.protType + ", hasActionAbility=" + this.hasActionAbility + ", hasEventAbility=" + this.hasEventAbility + ", mac=" + this.mac + ", memberRole="
                    + this.memberRole + ", houseName=" + this.houseName + ")";
        }
    }
}
