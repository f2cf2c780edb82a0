/*
 * Describes another user's membership in a home as received in JSON: account and user ids, profile
 * values such as birthday, height, weight, sex, portrait and icon, the home id and name, role,
 * confirmation status, sort value, and the list of devices shared. fastjson maps every field and
 * accessor pair to the key on its annotation. Every value except the device list is a plain
 * string, and nothing here parses or checks them.
 */
package com.huawei.hilink.framework.kit.entity.event;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.HiLinkDeviceEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Entity of other's member infomation
 */
public class OtherSharedDeviceMqttEntity implements Serializable {

    /**
     * Fixed Java serialization id; changing it breaks reading of earlier serialized copies.
     */
    public static final long serialVersionUID = 3489377188439938571L;

    @JSONField(name = "accountName")
    public String mAccountName;

    /**
     * Stored as the sender's raw text; no date parsing happens here.
     */
    @JSONField(name = "birthday")
    public String mBirthday;

    @JSONField(name = "confirmStatus")
    public String mConfirmStatus;

    /**
     * Elements are HiLinkDeviceEntity objects; the list is null when the payload has no "devices"
     * key.
     */
    @JSONField(name = "devices")
    public List<HiLinkDeviceEntity> mDevices;

    @JSONField(name = "headPortrait")
    public String mHeadPortrait;

    /**
     * Kept as text rather than a number, so any arithmetic first needs parsing by the caller.
     */
    @JSONField(name = "height")
    public String mHeight;

    @JSONField(name = "homeId")
    public String mHomeId;

    @JSONField(name = "homeName")
    public String mHomeName;

    @JSONField(name = "icon")
    public String mIcon;

    @JSONField(name = "memberId")
    public String mMemberId;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "role")
    public String mRole;

    @JSONField(name = "sex")
    public String mSex;

    /**
     * Held as a string; if two values are compared as strings, "10" orders before "9", so numeric
     * ordering needs parsing first.
     */
    @JSONField(name = "sort")
    public String mSort;

    @JSONField(name = "userId")
    public String mUserId;

    /**
     * Kept as text like height; units are not recorded here.
     */
    @JSONField(name = "weight")
    public String mWeight;

    @JSONField(name = "accountName")
    public String getAccountName() {
        return mAccountName;
    }

    @JSONField(name = "birthday")
    public String getBirthday() {
        return mBirthday;
    }

    @JSONField(name = "confirmStatus")
    public String getConfirmStatus() {
        return mConfirmStatus;
    }

    /**
     * Returns the stored list itself with no copy, so changes through it alter this object.
     */
    @JSONField(name = "devices")
    public List<HiLinkDeviceEntity> getDevices() {
        return mDevices;
    }

    @JSONField(name = "headPortrait")
    public String getHeadPortrait() {
        return mHeadPortrait;
    }

    @JSONField(name = "height")
    public String getHeight() {
        return mHeight;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "homeName")
    public String getHomeName() {
        return mHomeName;
    }

    @JSONField(name = "icon")
    public String getIcon() {
        return mIcon;
    }

    @JSONField(name = "memberId")
    public String getMemberId() {
        return mMemberId;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    @JSONField(name = "sex")
    public String getSex() {
        return mSex;
    }

    @JSONField(name = "sort")
    public String getSort() {
        return mSort;
    }

    @JSONField(name = "userId")
    public String getUserId() {
        return mUserId;
    }

    @JSONField(name = "weight")
    public String getWeight() {
        return mWeight;
    }

    @JSONField(name = "accountName")
    public void setAccountName(String accountName) {
        this.mAccountName = accountName;
    }

    @JSONField(name = "birthday")
    public void setBirthday(String birthday) {
        this.mBirthday = birthday;
    }

    @JSONField(name = "confirmStatus")
    public void setConfirmStatus(String confirmStatus) {
        this.mConfirmStatus = confirmStatus;
    }

    /**
     * Keeps the caller's list by reference; null is accepted.
     */
    @JSONField(name = "devices")
    public void setDevices(List<HiLinkDeviceEntity> devices) {
        this.mDevices = devices;
    }

    @JSONField(name = "headPortrait")
    public void setHeadPortrait(String headPortrait) {
        this.mHeadPortrait = headPortrait;
    }

    @JSONField(name = "height")
    public void setHeight(String height) {
        this.mHeight = height;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "homeName")
    public void setHomeName(String homeName) {
        this.mHomeName = homeName;
    }

    @JSONField(name = "icon")
    public void setIcon(String icon) {
        this.mIcon = icon;
    }

    @JSONField(name = "memberId")
    public void setMemberId(String memberId) {
        this.mMemberId = memberId;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "role")
    public void setRole(String role) {
        this.mRole = role;
    }

    @JSONField(name = "sex")
    public void setSex(String sex) {
        this.mSex = sex;
    }

    @JSONField(name = "sort")
    public void setSort(String sort) {
        this.mSort = sort;
    }

    @JSONField(name = "userId")
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    @JSONField(name = "weight")
    public void setWeight(String weight) {
        this.mWeight = weight;
    }

    /**
     * Builds a log string that begins with "MemberInfoEntity{" rather than this class's name, so
     * searches in logs must use that text.
     */
    @Override
    public String toString() {
        // Includes home id and name, member id, role, status, name, sort, portrait, icon and
        // devices; account name, user id, birthday, height, weight and sex are left out.
        StringBuilder key = new StringBuilder("MemberInfoEntity{");
        key.append("mHomeId='").append(mHomeId).append('\'');
        key.append(", mHomeName='").append(mHomeName).append('\'');
        key.append(", mMemberId='").append(mMemberId).append('\'');
        key.append(", mRole='").append(mRole).append('\'');
        key.append(", mConfirmStatus='").append(mConfirmStatus).append('\'');
        key.append(", mName='").append(mName).append('\'');
        key.append(", mSort='").append(mSort).append('\'');
        key.append(", mHeadPortrait='").append(mHeadPortrait).append('\'');
        key.append(", mIcon='").append(mIcon).append('\'');
        // The devices list prints through the list's own toString and, in turn, each element's
        // toString; a null list appears as 'null'.
        key.append(", mDevices='").append(mDevices).append('\'');
        key.append('}');
        return key.toString();
    }
}
