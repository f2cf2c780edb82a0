/*
 * Carries a member invitation received as JSON: the invited account name, member id and nickname,
 * a share code, and the devices shared with that member. fastjson fills the public fields by their
 * annotated keys. The outer accessors carry no annotation, but their bean names (accountName,
 * devices, memberId, nickName, shareCode) equal those keys, so both access paths use the same JSON
 * names. Each shared device is a Devices holding its id, name and product id.
 */
package com.huawei.hilink.framework.kit.entity.event;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * MemberInfo Entity
 */
public class MemberInviteMqttEntity implements Serializable {
    /**
     * Fixed Java serialization id; serialized copies written with a different value are rejected
     * on reading.
     */
    public static final long serialVersionUID = -7783260028077724916L;

    /**
     * accountName
     */
    @JSONField(name = "accountName")
    public String mAccountName;

    /**
     * devices
     */
    @JSONField(name = "devices")
    public List<Devices> mDevices;

    /**
     * memberId
     */
    @JSONField(name = "memberId")
    public String mMemberId;

    /**
     * nickName
     */
    @JSONField(name = "nickName")
    public String mNickName;

    /**
     * shareCode
     */
    @JSONField(name = "shareCode")
    public String mShareCode;

    public void setAccountName(String accountName) {
        mAccountName = accountName;
    }

    /**
     * Stores the caller's list by reference with no copy, so later changes to that list show
     * through getDevices; null is accepted and leaves the field null.
     */
    public void setDevices(List<Devices> devices) {
        mDevices = devices;
    }

    public void setMemberId(String memberId) {
        mMemberId = memberId;
    }

    public void setNickName(String nickName) {
        mNickName = nickName;
    }

    public void setShareCode(String shareCode) {
        mShareCode = shareCode;
    }

    public String getAccountName() {
        return mAccountName;
    }

    /**
     * Returns null when the payload had no "devices" key.
     */
    public List<Devices> getDevices() {
        return mDevices;
    }

    public String getMemberId() {
        return mMemberId;
    }

    public String getNickName() {
        return mNickName;
    }

    public String getShareCode() {
        return mShareCode;
    }

    /**
     * One element of the "devices" array; the JSON keys are short forms (devId, devName, prodId)
     * that differ from the field names.
     */
    public static class Devices implements Serializable {
        public static final long serialVersionUID = -4149884180948169480L;

        /**
         * devId
         */
        @JSONField(name = "devId")
        public String mDeviceId;

        /**
         * devName
         */
        @JSONField(name = "devName")
        public String mDeviceName;

        /**
         * prodId
         */
        @JSONField(name = "prodId")
        public String mProductId;

        /**
         * The field, setter and getter of each device property all name the same short key, so
         * renaming a Java member is harmless while changing an annotation breaks parsing.
         */
        @JSONField(name = "devId")
        public void setDeviceId(String deviceId) {
            mDeviceId = deviceId;
        }

        @JSONField(name = "devName")
        public void setDeviceName(String deviceName) {
            mDeviceName = deviceName;
        }

        @JSONField(name = "prodId")
        public void setProductId(String productId) {
            mProductId = productId;
        }

        @JSONField(name = "devId")
        public String getDeviceId() {
            return mDeviceId;
        }

        @JSONField(name = "devName")
        public String getDeviceName() {
            return mDeviceName;
        }

        @JSONField(name = "prodId")
        public String getProductId() {
            return mProductId;
        }
    }
}
