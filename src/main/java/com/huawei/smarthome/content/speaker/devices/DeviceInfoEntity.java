/*
 * Holds one device's attributes as a serializable bean: each value sits in a public field with a
 * plain getter and setter, and no method checks or converts input. Its list of DeviceServiceEntity
 * entries carries the device's services, which are serializable too. Setters keep the reference
 * passed in and getters return it, so a list or map is shared with the caller rather than copied.
 */
package com.huawei.smarthome.content.speaker.devices;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 设备信息
 *
 */
public class DeviceInfoEntity implements Serializable {
    /**
     * Fixed so serialized forms stay readable across builds as long as the fields stay compatible.
     */
    public static final long serialVersionUID = 5787920514078706988L;

    public String mManu;

    public String mSwv;

    public String mStatus;

    public String mDevType;

    public String mDeviceId;

    /**
     * Boxed, so it can be null, unlike the primitive long that getRoomId returns.
     */
    public Long mRoomId;

    public String mNodeType;

    public String mSn;

    public String mProdId;

    public String mHomeId;

    public String mRole;

    public String mHiv;

    public String mSubProdId;

    public String mGatewayId;

    public String mFwv;

    /**
     * Primitive, so it is 0 until set, while the String fields start as null.
     */
    public int mRoleType;

    public String mHwv;

    public String mRoomName;

    public String mDevName;

    /**
     * Serializing the entity needs this map and every value in it to be serializable, because its
     * values are typed Object.
     */
    public Map<String, Object> mStereoInfo;

    public String mProtType;

    public String mXinDevId;

    public String mHomeName;

    public String mMac;

    public String mModel;

    public String mDeviceType;

    /**
     * The same serialization need applies to the list instance itself.
     */
    public List<DeviceServiceEntity> mServices;

    public String mSsid;

    public String mCapabilitySetVersion;

    public String getCapabilitySetVersion() {
        return mCapabilitySetVersion;
    }

    public String getDevName() {
        return mDevName;
    }

    public String getDevType() {
        return mDevType;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getFwv() {
        return mFwv;
    }

    public String getGatewayId() {
        return mGatewayId;
    }

    public String getHiv() {
        return mHiv;
    }

    public String getHomeId() {
        return mHomeId;
    }

    public String getHomeName() {
        return mHomeName;
    }

    public String getHwv() {
        return mHwv;
    }

    public String getMac() {
        return mMac;
    }

    public String getManu() {
        return mManu;
    }

    public String getModel() {
        return mModel;
    }

    public String getNodeType() {
        return mNodeType;
    }

    public String getProdId() {
        return mProdId;
    }

    public String getProtType() {
        return mProtType;
    }

    public String getRole() {
        return mRole;
    }

    public int getRoleType() {
        return mRoleType;
    }

    /**
     * Unboxes mRoomId, so calling this while that field is null throws NullPointerException.
     */
    public long getRoomId() {
        return mRoomId;
    }

    public String getRoomName() {
        return mRoomName;
    }

    public List<DeviceServiceEntity> getServices() {
        return mServices;
    }

    public String getSn() {
        return mSn;
    }

    public String getSsid() {
        return mSsid;
    }

    public String getStatus() {
        return mStatus;
    }

    /**
     * Returns the stored map itself; edits made through it change this entity.
     */
    public Map<String, Object> getStereoInfo() {
        return mStereoInfo;
    }

    public String getSubProdId() {
        return mSubProdId;
    }

    public String getSwv() {
        return mSwv;
    }

    public String getXinDevId() {
        return mXinDevId;
    }

    public void setCapabilitySetVersion(String mCapabilitySetVersion) {
        this.mCapabilitySetVersion = mCapabilitySetVersion;
    }

    public void setDevName(String mDevName) {
        this.mDevName = mDevName;
    }

    public void setDevType(String mDevType) {
        this.mDevType = mDevType;
    }

    public void setDeviceId(String mDeviceId) {
        this.mDeviceId = mDeviceId;
    }

    public void setDeviceType(String mDeviceType) {
        this.mDeviceType = mDeviceType;
    }

    public void setFwv(String mFwv) {
        this.mFwv = mFwv;
    }

    public void setGatewayId(String mGatewayId) {
        this.mGatewayId = mGatewayId;
    }

    public void setHiv(String mHiv) {
        this.mHiv = mHiv;
    }

    public void setHomeId(String mHomeId) {
        this.mHomeId = mHomeId;
    }

    public void setHomeName(String mHomeName) {
        this.mHomeName = mHomeName;
    }

    public void setHwv(String mHwv) {
        this.mHwv = mHwv;
    }

    public void setMac(String mMac) {
        this.mMac = mMac;
    }

    public void setManu(String mManu) {
        this.mManu = mManu;
    }

    public void setModel(String mModel) {
        this.mModel = mModel;
    }

    public void setNodeType(String mNodeType) {
        this.mNodeType = mNodeType;
    }

    public void setProdId(String mProdId) {
        this.mProdId = mProdId;
    }

    public void setProtType(String mProtType) {
        this.mProtType = mProtType;
    }

    public void setRole(String mRole) {
        this.mRole = mRole;
    }

    public void setRoleType(int mRoleType) {
        this.mRoleType = mRoleType;
    }

    /**
     * Accepts null, which getRoomId then cannot return.
     */
    public void setRoomId(Long mRoomId) {
        this.mRoomId = mRoomId;
    }

    public void setRoomName(String mRoomName) {
        this.mRoomName = mRoomName;
    }

    /**
     * Keeps the given list rather than a copy.
     */
    public void setServices(List<DeviceServiceEntity> mServices) {
        this.mServices = mServices;
    }

    public void setSn(String mSn) {
        this.mSn = mSn;
    }

    public void setSsid(String mSsid) {
        this.mSsid = mSsid;
    }

    public void setStatus(String mStatus) {
        this.mStatus = mStatus;
    }

    public void setStereoInfo(Map<String, Object> mStereoInfo) {
        this.mStereoInfo = mStereoInfo;
    }

    public void setSubProdId(String mSubProdId) {
        this.mSubProdId = mSubProdId;
    }

    public void setSwv(String mSwv) {
        this.mSwv = mSwv;
    }

    public void setXinDevId(String mXinDevId) {
        this.mXinDevId = mXinDevId;
    }
}
