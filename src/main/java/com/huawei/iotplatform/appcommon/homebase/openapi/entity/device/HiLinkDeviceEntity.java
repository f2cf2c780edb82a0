/*
 * Holds one device record as exchanged in JSON, with fastjson annotations on fields and accessors
 * mapping short keys such as devId, devName and devInfo onto the m-prefixed fields. Most accessors
 * just read or write one field, while getDeviceType and getProdId reach into the nested
 * DeviceInfoEntity, and the device id is reachable under both the devId and the deviceId keys.
 * Identity rests on two fields: equals and compareTo look only at the device id and the device
 * name, and hashCode is a constant, so it agrees with equals whatever the other fields hold.
 * toString builds a partial summary that routes the device id and gateway id through Log.fuzzy.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity.device;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import cafebabe.SharedHelpers;
import cafebabe.CompareUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.ble.base.entity.DeviceInfoEntity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class HiLinkDeviceEntity implements Serializable, Comparable<HiLinkDeviceEntity> {
    /**
     * Same value that compareTo returns as a literal when the other entity is null or when only
     * this entity has a name.
     */
    public static final int COMPARE_RESULT_SMALL = -1;
    /**
     * Same number as the literal that hashCode returns.
     */
    public static final int HASH_CODE_NUM = 42;
    public static final long serialVersionUID = 8211599399697008927L;
    /**
     * Initial capacity of the StringBuffer that toString fills; the buffer still grows if the
     * summary is longer.
     */
    public static final int STRING_BUFFER_LEN = 1024;
    /**
     * Child device list read from the devIds key; each element pairs a child id with its gateway
     * id.
     */
    @JSONField(name = "devIds")
    public List<ChildrenDeviceEntity> mChildrenDeviceIds;
    /**
     * Backing field for both the devId and the deviceId accessor pairs, so input under either JSON
     * key lands here.
     */
    @JSONField(name = "devId")
    public String mDevId;
    @JSONField(name = "devTags")
    public Map<String, String> mDevTags;
    /**
     * Nested device info; getDeviceType and getProdId read through it and fall back to a default
     * when it is null.
     */
    @JSONField(name = "devInfo")
    public DeviceInfoEntity mDeviceInfo;
    @JSONField(name = "devName")
    public String mDeviceName;
    @JSONField(name = "familyGroupIds")
    public List<String> mFamilyGroupIds;
    @JSONField(name = "gatewayId")
    public String mGatewayId;
    @JSONField(name = "homeId")
    public String mHomeId;
    @JSONField(name = "homeName")
    public String mHomeName;
    @JSONField(name = "homeType")
    public String mHomeType;
    @JSONField(name = "nodeType")
    public String mNodeType;
    @JSONField(name = "operations")
    public List<String> mOperations;
    @JSONField(name = "registryTime")
    public String mRegistryTime;
    @JSONField(name = "resultCode")
    public String mResultCode;
    @JSONField(name = "role")
    public String mRole;
    @JSONField(name = "roomId")
    public Long mRoomId;
    @JSONField(name = "roomName")
    public String mRoomName;
    @JSONField(name = "services")
    public List<ServiceEntity> mServices;
    @JSONField(name = "status")
    public String mStatus;
    /**
     * Primitive, so it stays 0 when the subscribeStatus key is absent, unlike the nullable fields
     * around it.
     */
    @JSONField(name = "subscribeStatus")
    public int mSubscribeStatus;
    /**
     * Filled from the operationTime key even though the field is named for the subscribe time.
     */
    @JSONField(name = "operationTime")
    public String mSubscribeTime;
    @JSONField(name = "thirdPartyId")
    public String mThirdPartyId;

    /**
     * Minimal child record inside mChildrenDeviceIds, bound to the keys id and gatewayId by both
     * its fields and its accessors.
     */
    public static class ChildrenDeviceEntity implements Serializable {
        public static final long serialVersionUID = 8212647399696882925L;
        @JSONField(name = "id")
        public String mDeviceId;
        @JSONField(name = "gatewayId")
        public String mGatewayId;

        @JSONField(name = "id")
        public String getDeviceId() {
            return this.mDeviceId;
        }

        @JSONField(name = "gatewayId")
        public String getGatewayId() {
            return this.mGatewayId;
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

    @Override
    public boolean equals(Object obj) {
        // Requires the exact class, so an instance of a subclass is never equal to a
        // HiLinkDeviceEntity.
        if (obj == null || HiLinkDeviceEntity.class != obj.getClass()) {
            return false;
        }
        if (!(obj instanceof HiLinkDeviceEntity)) {
            return false;
        }
        HiLinkDeviceEntity hiLinkDeviceEntity = (HiLinkDeviceEntity) obj;
        // Only the device id and name decide equality; TextUtils.equals treats two nulls as equal,
        // so two entities with neither id nor name set are equal.
        if (TextUtils.equals(this.mDevId, hiLinkDeviceEntity.mDevId) && TextUtils.equals(this.mDeviceName, hiLinkDeviceEntity.getDeviceName())) {
            return true;
        }
        return false;
    }

    @JSONField(name = "devIds")
    public List<ChildrenDeviceEntity> getChildrenDeviceIds() {
        return this.mChildrenDeviceIds;
    }

    @JSONField(name = "devId")
    public String getDevId() {
        return this.mDevId;
    }

    @JSONField(name = "devTags")
    public Map<String, String> getDevTags() {
        return this.mDevTags;
    }

    /**
     * Alias that exposes mDevId under the deviceId key as well, so data using either key reads and
     * fills the same field.
     */
    @JSONField(name = "deviceId")
    public String getDeviceId() {
        return this.mDevId;
    }

    @JSONField(name = "devInfo")
    public DeviceInfoEntity getDeviceInfo() {
        return this.mDeviceInfo;
    }

    @JSONField(name = "devName")
    public String getDeviceName() {
        return this.mDeviceName;
    }

    /**
     * Excluded from serialization; returns null when there is no device info, whereas getProdId
     * returns an empty string in that case.
     */
    @JSONField(serialize = false)
    public String getDeviceType() {
        DeviceInfoEntity deviceInfoEntity = this.mDeviceInfo;
        if (deviceInfoEntity != null) {
            return deviceInfoEntity.getDeviceType();
        }
        return null;
    }

    @JSONField(name = "familyGroupIds")
    public List<String> getFamilyGroupIds() {
        return this.mFamilyGroupIds;
    }

    @JSONField(name = "gatewayId")
    public String getGatewayId() {
        return this.mGatewayId;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return this.mHomeId;
    }

    @JSONField(name = "homeName")
    public String getHomeName() {
        return this.mHomeName;
    }

    @JSONField(name = "homeType")
    public String getHomeType() {
        return this.mHomeType;
    }

    @JSONField(name = "nodeType")
    public String getNodeType() {
        return this.mNodeType;
    }

    /**
     * Unlike most accessors this pair carries no JSONField annotation; the operations key comes
     * from the annotation on mOperations.
     */
    public List<String> getOperations() {
        return this.mOperations;
    }

    /**
     * Yields "" rather than null when device info is missing, so callers can compare the result
     * without a null check.
     */
    public String getProdId() {
        DeviceInfoEntity deviceInfoEntity = this.mDeviceInfo;
        if (deviceInfoEntity != null) {
            return deviceInfoEntity.getProductId();
        }
        return "";
    }

    @JSONField(name = "registryTime")
    public String getRegistryTime() {
        return this.mRegistryTime;
    }

    @JSONField(name = "resultCode")
    public String getResultCode() {
        return this.mResultCode;
    }

    @JSONField(name = "role")
    public String getRole() {
        return this.mRole;
    }

    @JSONField(name = "roomId")
    public Long getRoomId() {
        return this.mRoomId;
    }

    @JSONField(name = "roomName")
    public String getRoomName() {
        return this.mRoomName;
    }

    @JSONField(name = "services")
    public List<ServiceEntity> getServices() {
        return this.mServices;
    }

    @JSONField(name = "status")
    public String getStatus() {
        return this.mStatus;
    }

    @JSONField(name = "subscribeStatus")
    public int getSubscribeStatus() {
        return this.mSubscribeStatus;
    }

    @JSONField(name = "operationTime")
    public String getSubscribeTime() {
        return this.mSubscribeTime;
    }

    @JSONField(name = "thirdPartyId")
    public String getThirdPartyId() {
        return this.mThirdPartyId;
    }

    @JSONField(name = "devIds")
    public void setChildrenDeviceIds(List<ChildrenDeviceEntity> childrenDeviceIds) {
        this.mChildrenDeviceIds = childrenDeviceIds;
    }

    @JSONField(name = "devId")
    public void setDevId(String devId) {
        this.mDevId = devId;
    }

    @JSONField(name = "devTags")
    public void setDevTags(Map<String, String> devTags) {
        this.mDevTags = devTags;
    }

    /**
     * Writes the same field as setDevId; if input carries both devId and deviceId, whichever
     * setter runs later decides the stored value.
     */
    @JSONField(name = "deviceId")
    public void setDeviceId(String deviceId) {
        this.mDevId = deviceId;
    }

    @JSONField(name = "devInfo")
    public void setDeviceInfo(DeviceInfoEntity deviceInfoEntity) {
        this.mDeviceInfo = deviceInfoEntity;
    }

    @JSONField(name = "devName")
    public void setDeviceName(String deviceName) {
        this.mDeviceName = deviceName;
    }

    @JSONField(name = "familyGroupIds")
    public void setFamilyGroupIds(List<String> familyGroupIds) {
        this.mFamilyGroupIds = familyGroupIds;
    }

    @JSONField(name = "gatewayId")
    public void setGatewayId(String gatewayId) {
        this.mGatewayId = gatewayId;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "homeName")
    public void setHomeName(String homeName) {
        this.mHomeName = homeName;
    }

    @JSONField(name = "homeType")
    public void setHomeType(String homeType) {
        this.mHomeType = homeType;
    }

    @JSONField(name = "nodeType")
    public void setNodeType(String nodeType) {
        this.mNodeType = nodeType;
    }

    public void setOperations(List<String> operations) {
        this.mOperations = operations;
    }

    @JSONField(name = "registryTime")
    public void setRegistryTime(String registryTime) {
        this.mRegistryTime = registryTime;
    }

    @JSONField(name = "resultCode")
    public void setResultCode(String resultCode) {
        this.mResultCode = resultCode;
    }

    @JSONField(name = "role")
    public void setRole(String role) {
        this.mRole = role;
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

    @JSONField(name = "status")
    public void setStatus(String status) {
        this.mStatus = status;
    }

    @JSONField(name = "subscribeStatus")
    public void setSubscribeStatus(int subscribeStatus) {
        this.mSubscribeStatus = subscribeStatus;
    }

    @JSONField(name = "operationTime")
    public void setSubscribeTime(String subscribeTime) {
        this.mSubscribeTime = subscribeTime;
    }

    @JSONField(name = "thirdPartyId")
    public void setThirdPartyId(String thirdPartyId) {
        this.mThirdPartyId = thirdPartyId;
    }

    @Override
    public String toString() {
        // The summary includes name, room, status, node type, role, operations and home type, and
        // leaves out home id, tags, services and the remaining fields.
        StringBuffer stringBuffer = new StringBuffer(STRING_BUFFER_LEN);
        stringBuffer.append("HiLinkDeviceEntity{");
        stringBuffer.append("deviceId='");
        // Device id and gateway id are passed through Log.fuzzy instead of being appended as they
        // are.
        stringBuffer.append(Log.fuzzy(this.mDevId));
        stringBuffer.append('\'');
        stringBuffer.append("devName='");
        SharedHelpers.appendBufferCharString(stringBuffer, this.mDeviceName, '\'', "roomName='");
        SharedHelpers.appendBufferCharString(stringBuffer, this.mRoomName, '\'', "status='");
        SharedHelpers.appendBufferCharString(stringBuffer, this.mStatus, '\'', ", gatewayId='");
        stringBuffer.append(Log.fuzzy(this.mGatewayId));
        stringBuffer.append('\'');
        stringBuffer.append(", nodeType='");
        SharedHelpers.appendBufferCharString(stringBuffer, this.mNodeType, '\'', ", role=");
        // Role, operations and home type are appended directly, the operations list through its
        // own toString.
        stringBuffer.append(this.mRole);
        stringBuffer.append(", operations=");
        stringBuffer.append(this.mOperations);
        stringBuffer.append(", homeType=");
        stringBuffer.append(this.mHomeType);
        stringBuffer.append('}');
        return stringBuffer.toString();
    }

    @Override
    public int compareTo(@NonNull HiLinkDeviceEntity hiLinkDeviceEntity) {
        // Despite the NonNull annotation a null argument is handled, and this entity then sorts
        // first.
        if (hiLinkDeviceEntity == null) {
            return -1;
        }
        // An entity with a name sorts before one without, two unnamed entities fall back to their
        // device ids, and two named entities compare by name and then by device id. Example: this
        // entity named "Lamp" against one with an empty name returns -1, and the reversed pair
        // returns 1.
        if (TextUtils.isEmpty(hiLinkDeviceEntity.getDeviceName())) {
            if (TextUtils.isEmpty(getDeviceName())) {
                return CompareUtils.compare(this.mDevId, hiLinkDeviceEntity.mDevId);
            }
            return -1;
        } else if (TextUtils.isEmpty(getDeviceName())) {
            return 1;
        } else if (CompareUtils.compare(this.mDeviceName, hiLinkDeviceEntity.getDeviceName()) != 0) {
            return CompareUtils.compare(this.mDeviceName, hiLinkDeviceEntity.getDeviceName());
        } else {
            return CompareUtils.compare(this.mDevId, hiLinkDeviceEntity.mDevId);
        }
    }

    /**
     * Every instance returns 42, so objects equal under equals always share a hash code;
     * hash-based collections then tell entries apart only through equals.
     */
    @Override
    public int hashCode() {
        return 42;
    }
}
