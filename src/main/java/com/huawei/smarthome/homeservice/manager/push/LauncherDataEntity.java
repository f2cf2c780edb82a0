/*
 * Serializable data holder with no logic: each field has a plain getter and setter pair, and every
 * field is also public. Callers can fill and read it either way. It carries string identifiers,
 * two int fields, a boolean flag, a string map and a string list, all packed and unpacked as a
 * unit by Java serialization.
 */
package com.huawei.smarthome.homeservice.manager.push;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LauncherDataEntity implements Serializable {
    /**
     * Fixed serialization id; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = -7418113838515857148L;

    /**
     * Fields are public and the accessors add no checks, so direct field access and the getters
     * and setters always see the same value.
     */
    public String mType;
    public String mSubtype;
    public String mProductId;
    public String mDeviceId;
    public String mSn;
    public String mFlag;
    public String mExtendData;

    /**
     * Constructor
     */
    public LauncherDataEntity() {
    }

    public String getAccessPointMac() {
        return mAccessPointMac;
    }

    public String getAction() {
        return mAction;
    }

    public Map<String, String> getBundleMap() {
        return mBundleMap;
    }

    public int getBusinessId() {
        return mBusinessId;
    }

    public String getConditionId() {
        return mConditionId;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceInfo() {
        return mDeviceInfo;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getExtendData() {
        return mExtendData;
    }

    public String getExtendParam() {
        return mExtendParam;
    }

    public int getFeedId() {
        return mFeedId;
    }

    public List<String> getFeedKeys() {
        return mFeedKeys;
    }

    /**
     * Boolean getter without the usual is prefix; it reads mIsFirstGuide, which setFirstGuide
     * writes.
     */
    public boolean getFirstGuide() {
        return mIsFirstGuide;
    }

    public String getFlag() {
        return mFlag;
    }

    public String getFlagJumpFrom() {
        return mFlagJumpFrom;
    }

    public String getMenu() {
        return mMenu;
    }

    public String getPin() {
        return mPin;
    }

    public String getProductId() {
        return mProductId;
    }

    public String getSn() {
        return mSn;
    }

    public String getStationMac() {
        return mStationMac;
    }

    public String getSubtype() {
        return mSubtype;
    }

    public String getType() {
        return mType;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setAccessPointMac(String accessPointMac) {
        mAccessPointMac = accessPointMac;
    }

    public void setAction(String action) {
        mAction = action;
    }

    /**
     * Stores the caller's map reference as is, so later changes to that map show through
     * getBundleMap and are included when this object is serialized.
     */
    public void setBundleMap(Map<String, String> bundleMap) {
        mBundleMap = bundleMap;
    }

    public void setBusinessId(int businessId) {
        this.mBusinessId = businessId;
    }

    public void setConditionId(String conditionId) {
        mConditionId = conditionId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setDeviceInfo(String deviceInfo) {
        mDeviceInfo = deviceInfo;
    }

    public void setDeviceType(String deviceType) {
        mDeviceType = deviceType;
    }

    public void setExtendData(String extendData) {
        mExtendData = extendData;
    }

    public void setExtendParam(String extendParam) {
        mExtendParam = extendParam;
    }

    public void setFeedId(int feedId) {
        this.mFeedId = feedId;
    }

    /**
     * Keeps the caller's list reference as is, the same way as setBundleMap.
     */
    public void setFeedKeys(List<String> feedKeys) {
        this.mFeedKeys = feedKeys;
    }

    public void setFirstGuide(boolean isFirstGuide) {
        this.mIsFirstGuide = isFirstGuide;
    }

    public void setFlag(String flag) {
        mFlag = flag;
    }

    public void setFlagJumpFrom(String flagJumpFrom) {
        mFlagJumpFrom = flagJumpFrom;
    }

    public void setMenu(String menu) {
        this.mMenu = menu;
    }

    public void setPin(String pin) {
        mPin = pin;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    /**
     * The parameter sbn is stored into mSn, which getSn returns.
     */
    public void setSn(String sbn) {
        mSn = sbn;
    }

    public void setStationMac(String stationMac) {
        mStationMac = stationMac;
    }

    public void setSubtype(String subtype) {
        mSubtype = subtype;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }

    /**
     * These fields are declared after the accessors. Until set, the int fields read as 0, the
     * boolean as false and the references as null.
     */
    public int mBusinessId;
    public boolean mIsFirstGuide;
    public String mDeviceType;
    public String mPin;
    public String mAction;
    public String mAccessPointMac;
    public String mUserId;
    public String mStationMac;
    public String mDeviceInfo;
    public String mConditionId;
    /**
     * Serialization succeeds only if the map instance and its contents are serializable; otherwise
     * writing the object throws NotSerializableException.
     */
    public Map<String, String> mBundleMap;
    public String mFlagJumpFrom;
    public String mExtendParam;
    public String mMenu;
    public List<String> mFeedKeys;
    public int mFeedId;
}
