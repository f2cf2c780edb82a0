/*
 * Models a device as exchanged in JSON, with nested DeviceInfoEntity details, a ServiceEntity
 * list, a tag map, child-device references and home and room data. It also defines an ordering and
 * an equality for use in sorted lists and collections. compareTo puts named devices before unnamed
 * ones, orders named devices through ComparatorUtils.compare and breaks ties by device id. equals
 * requires the exact class plus a matching id and name, and hashCode is a constant, so the two can
 * never disagree. The device id is bound to two JSON keys, devId and deviceId, which both write
 * the same field.
 */
package com.huawei.hilink.framework.kit.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.utils.ComparatorUtils;
import com.huawei.hilink.framework.kit.utils.FuzzyData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HiLinkDeviceEntity implements Serializable, Comparable<HiLinkDeviceEntity> {
    public static final long serialVersionUID = 8211599399697008927L;

    public static final int HASH_CODE_NUM = 42;

    /**
     * Initial capacity of the StringBuffer in toString; the buffer grows past it if the text is
     * longer.
     */
    public static final int STRING_BUFFER_LEN = 1024;

    /**
     * -1 means this entity sorts first; compareTo negates it to 1 when the other entity must come
     * first.
     */
    public static final int COMPARE_RESULT_SMALL = -1;

    @JSONField(name = "devId")
    public String mDevId;

    @JSONField(name = "devName")
    public String mDeviceName;

    @JSONField(name = "roomId")
    public Long mRoomId;

    @JSONField(name = "roomName")
    public String mRoomName;

    @JSONField(name = "services")
    public List<ServiceEntity> mServices;

    /**
     * Nested device details; getDeviceType and getProdId read through this field and fall back to
     * a default when it is null.
     */
    @JSONField(name = "devInfo")
    public DeviceInfoEntity mDevInfo;

    @JSONField(name = "devTags")
    public Map<String, String> mDevTags;

    @JSONField(name = "status")
    public String mStatus;

    @JSONField(name = "gatewayId")
    public String mGatewayId;

    /**
     * The JSON key devIds holds objects, not plain id strings: each ChildrenDeviceEntity carries
     * an id and a gatewayId.
     */
    @JSONField(name = "devIds")
    public List<ChildrenDeviceEntity> mChildrenDeviceIds;

    @JSONField(name = "nodeType")
    public String mNodeType;

    @JSONField(name = "role")
    public String mRole;

    @JSONField(name = "homeId")
    public String mHomeId;

    @JSONField(name = "homeName")
    public String mHomeName;

    @JSONField(name = "operations")
    public List<String> mOperations;

    @JSONField(name = "homeType")
    public String mHomeType;

    @JSONField(name = "thirdPartyId")
    public String mThirdPartyId;

    @JSONField(name = "familyGroupIds")
    public List<String> mFamilyGroupIds;

    /**
     * A null other sorts after this entity, and an empty or null name sorts after any non-empty
     * one. Two non-empty names go to ComparatorUtils.compare, and the device id decides only when
     * both names are empty or compare as 0. Example: this named Lamp against an unnamed other
     * returns -1; two unnamed entities with ids a and b return ComparatorUtils.compare(a, b).
     */
    @Override
    public int compareTo(HiLinkDeviceEntity other) {
        if (other == null) {
            return COMPARE_RESULT_SMALL;
        }
        if (TextUtils.isEmpty(other.getDeviceName())) {
            if (!TextUtils.isEmpty(getDeviceName())) {
                return COMPARE_RESULT_SMALL;
            }
        } else {
            if (TextUtils.isEmpty(getDeviceName())) {
                return -COMPARE_RESULT_SMALL;
            }
            int deviceNameCompare = ComparatorUtils.compare(this.mDeviceName, other.getDeviceName());
            if (deviceNameCompare != 0) {
                return deviceNameCompare;
            }
        }
        return ComparatorUtils.compare(mDevId, other.mDevId);
    }

    /**
     * A constant hash stays consistent with equals whatever the fields hold, and an entry remains
     * findable in a HashSet after its id or name changes. Every instance lands in the same bucket,
     * so lookups rely on equals.
     */
    @Override
    public int hashCode() {
        return HASH_CODE_NUM;
    }

    /**
     * Only objects of exactly this class can be equal, and only when both the device id and the
     * name match. TextUtils.equals treats two nulls as equal, so two entities whose id and name
     * are both null are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null || HiLinkDeviceEntity.class != obj.getClass()) {
            return false;
        }
        if (!(obj instanceof HiLinkDeviceEntity)) {
            return false;
        }
        HiLinkDeviceEntity other = (HiLinkDeviceEntity) obj;
        return TextUtils.equals(mDevId, other.mDevId) && TextUtils.equals(mDeviceName, other.getDeviceName());
    }

    /**
     * Prints a subset of the fields: devId and gatewayId go through FuzzyData.fuzzy and the rest
     * are appended as they are. Services, devInfo, tags, roomId and the home fields are left out.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer(STRING_BUFFER_LEN);
        sb.append("HiLinkDeviceEntity{");
        sb.append("deviceId='").append(FuzzyData.fuzzy(this.mDevId)).append('\'');
        sb.append("devName='").append(this.mDeviceName).append('\'');
        sb.append("roomName='").append(this.mRoomName).append('\'');
        sb.append("status='").append(this.mStatus).append('\'');
        sb.append(", gatewayId='").append(FuzzyData.fuzzy(this.mGatewayId)).append('\'');
        sb.append(", nodeType='").append(this.mNodeType).append('\'');
        sb.append(", role=").append(this.mRole);
        sb.append(", operations=").append(this.mOperations);
        sb.append(", homeType=").append(this.mHomeType);
        sb.append('}');
        return sb.toString();
    }

    @JSONField(name = "devId")
    public String getDevId() {
        return mDevId;
    }

    /**
     * A second JSON name for the same id: serializing emits devId and deviceId with the same
     * value, and parsing either key fills mDevId.
     */
    @JSONField(name = "deviceId")
    public String getDeviceId() {
        return mDevId;
    }

    @JSONField(name = "devName")
    public String getDeviceName() {
        return mDeviceName;
    }

    @JSONField(name = "roomId")
    public Long getRoomId() {
        return mRoomId;
    }

    @JSONField(name = "roomName")
    public String getRoomName() {
        return mRoomName;
    }

    @JSONField(name = "services")
    public List<ServiceEntity> getServices() {
        return mServices;
    }

    @JSONField(name = "devInfo")
    public DeviceInfoEntity getDeviceInfo() {
        return mDevInfo;
    }

    @JSONField(name = "devTags")
    public Map<String, String> getDevTags() {
        return mDevTags;
    }

    @JSONField(name = "status")
    public String getStatus() {
        return mStatus;
    }

    @JSONField(name = "gatewayId")
    public String getGatewayId() {
        return mGatewayId;
    }

    @JSONField(name = "devIds")
    public List<ChildrenDeviceEntity> getChildrenDeviceIds() {
        return mChildrenDeviceIds;
    }

    @JSONField(name = "nodeType")
    public String getNodeType() {
        return mNodeType;
    }

    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "homeName")
    public String getHomeName() {
        return mHomeName;
    }

    /**
     * There is no method-level JSONField here; the field annotation and the bean property name
     * both give the key operations.
     */
    public List<String> getOperations() {
        return mOperations;
    }

    @JSONField(name = "homeType")
    public String getHomeType() {
        return mHomeType;
    }

    @JSONField(name = "devId")
    public void setDevId(String deviceId) {
        this.mDevId = deviceId;
    }

    @JSONField(name = "deviceId")
    public void setDeviceId(String deviceId) {
        this.mDevId = deviceId;
    }

    @JSONField(name = "devName")
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    @JSONField(name = "roomId")
    public void setRoomId(Long roomId) {
        this.mRoomId = roomId;
    }

    @JSONField(name = "roomName")
    public void setRoomName(String roomName) {
        this.mRoomName = roomName;
    }

    @JSONField(name = "services")
    public void setServices(List<ServiceEntity> services) {
        this.mServices = services;
    }

    @JSONField(name = "devInfo")
    public void setDeviceInfo(DeviceInfoEntity deviceInfo) {
        this.mDevInfo = deviceInfo;
    }

    @JSONField(name = "devTags")
    public void setDevTags(Map<String, String> devTags) {
        this.mDevTags = devTags;
    }

    @JSONField(name = "status")
    public void setStatus(String status) {
        this.mStatus = status;
    }

    @JSONField(name = "gatewayId")
    public void setGatewayId(String gatewayId) {
        this.mGatewayId = gatewayId;
    }

    @JSONField(name = "devIds")
    public void setChildrenDeviceIds(List<ChildrenDeviceEntity> devIds) {
        this.mChildrenDeviceIds = devIds;
    }

    @JSONField(name = "nodeType")
    public void setNodeType(String nodeType) {
        this.mNodeType = nodeType;
    }

    @JSONField(name = "role")
    public void setRole(String role) {
        this.mRole = role;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "homeName")
    public void setHomeName(String homeName) {
        this.mHomeName = homeName;
    }

    public void setOperations(List<String> operations) {
        this.mOperations = operations;
    }

    @JSONField(name = "homeType")
    public void setHomeType(String homeType) {
        this.mHomeType = homeType;
    }

    @JSONField(name = "familyGroupIds")
    public List<String> getFamilyGroupIds() {
        return mFamilyGroupIds;
    }

    @JSONField(name = "familyGroupIds")
    public void setFamilyGroupIds(List<String> familyGroupIds) {
        this.mFamilyGroupIds = familyGroupIds;
    }

    /**
     * Excluded from serialization, so the device type appears only inside devInfo; returns null
     * when mDevInfo is null.
     */
    @JSONField(serialize = false)
    public String getDeviceType() {
        return mDevInfo != null ? mDevInfo.getDeviceType() : null;
    }

    /**
     * Returns an empty string, not null, when mDevInfo is null, but otherwise passes on whatever
     * getProductId returns, which may itself be null.
     */
    public String getProdId() {
        return mDevInfo != null ? mDevInfo.getProductId() : "";
    }

    @JSONField(name = "thirdPartyId")
    public String getThirdPartyId() {
        return mThirdPartyId;
    }

    @JSONField(name = "thirdPartyId")
    public void setThirdPartyId(String thirdPartyId) {
        this.mThirdPartyId = thirdPartyId;
    }

    /**
     * A reference to one child device listed under devIds; the JSON key id fills mDeviceId and
     * gatewayId fills mGatewayId.
     */
    public static class ChildrenDeviceEntity implements Serializable {
        public static final long serialVersionUID = 8212647399696882925L;

        @JSONField(name = "id")
        public String mDeviceId;

        @JSONField(name = "gatewayId")
        public String mGatewayId;

        @JSONField(name = "id")
        public String getDeviceId() {
            return mDeviceId;
        }

        @JSONField(name = "gatewayId")
        public String getGatewayId() {
            return mGatewayId;
        }

        @JSONField(name = "id")
        public void setDeviceId(String deviceId) {
            this.mDeviceId = deviceId;
        }

        @JSONField(name = "gatewayId")
        public void setGatewayId(String gatewayId) {
            this.mGatewayId = gatewayId;
        }
    }
}
