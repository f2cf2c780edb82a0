/*
 * Bundles the identifiers and payload used to change a device's properties: user, home, gateway,
 * uuid, device and product ids, device type, peer id, a cookie, a service id, a retry count and a
 * map of values. It does not extend BaseServiceTypeEntity and has no JSON parsing of its own. Its
 * fastjson @JSONField annotations rename mMap to "map" and mProductId to "proId", and each renamed
 * member carries the same name on the field and on both accessors, so the key stays consistent.
 */
package com.huawei.smarthome.common.entity.servicetype;

import cafebabe.SecurityHelper;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

/**
 * 修改设备信息实体类
 */

public class ModifyDevicePropertyEntity {
    public String mUserId;

    public String mHomeId;

    public String mGatewayId;

    public String mUuid;

    public String mDeviceId;

    public String mDeviceType;

    public String mPeerId;

    public int mCookie;

    /**
     * Declared with a wildcard value type, so setMap accepts any Map<String, X>. Values read back
     * are typed only as Object, and nothing except null can be put in through this reference.
     */
    @JSONField(name = "map")
    public Map<String, ?> mMap;

    public String mServiceId;

    @JSONField(name = "proId")
    public String mProductId;

    public int mRetryCount;

    public String getUserId() {
        return mUserId;
    }

    public String getHomeId() {
        return mHomeId;
    }

    public String getGatewayId() {
        return mGatewayId;
    }

    public String getUuid() {
        return mUuid;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getDeviceType() {
        return mDeviceType;
    }

    public String getPeerId() {
        return mPeerId;
    }

    public int getCookie() {
        return mCookie;
    }

    @JSONField(name = "map")
    public Map<String, ?> getMap() {
        return mMap;
    }

    public String getServiceId() {
        return mServiceId;
    }

    @JSONField(name = "proId")
    public String getProductId() {
        return mProductId;
    }

    public int getRetryCount() {
        return mRetryCount;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    public void setGatewayId(String gatewayId) {
        this.mGatewayId = gatewayId;
    }

    public void setUuid(String uuid) {
        this.mUuid = uuid;
    }

    public void setDeviceId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    public void setCookie(int cookie) {
        this.mCookie = cookie;
    }

    public void setPeerId(String peerId) {
        this.mPeerId = peerId;
    }

    @JSONField(name = "map")
    public void setMap(Map<String, ?> map) {
        this.mMap = map;
    }

    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    @JSONField(name = "proId")
    public void setProductId(String proId) {
        this.mProductId = proId;
    }

    public void setRetryCount(int retryCount) {
        this.mRetryCount = retryCount;
    }

    @Override
    public String toString() {
        // This sets only the initial capacity; the StringBuilder grows past it as the appends
        // below need.
        final int maxLength = 16;
        StringBuilder sb = new StringBuilder(maxLength);
        // User, gateway, uuid and device ids go through SecurityHelper.mask before appending,
        // while home id, service id, product id and retry count are appended as they are. Device
        // type, peer id, cookie and map are left out.
        sb.append("ModifyDevicePropertyEntity{")
            .append("mUserId=")
            .append(SecurityHelper.mask(mUserId))
            .append(", mHomeId=")
            .append(mHomeId)
            .append(", mGatewayId='")
            .append(SecurityHelper.mask(mGatewayId))
            .append(", mUuid=")
            .append(SecurityHelper.mask(mUuid))
            .append(", mDeviceId=")
            .append(SecurityHelper.mask(mDeviceId))
            .append(", mServiceId=")
            .append(mServiceId)
            .append(", mProductId=")
            .append(mProductId)
            .append(", mRetryCount=")
            .append(mRetryCount)
            .append('}');
        return sb.toString();
    }
}
