/*
 * Holds a home member record with the devices attached to it, mapped to JSON by fastjson: home and
 * member identity, role and confirmation status, profile values such as sex, birthday, height and
 * weight, display assets and a list of HiLinkDeviceEntity. Each field and each accessor carries
 * the same JSONField name, so the key stays the same whether fastjson binds through the field or
 * through the getter and setter. Apart from the accessors, the only code is toString, which builds
 * a text form and sends the user id and the profile values through Log.fuzzy.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.share;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.openapi.entity.device.HiLinkDeviceEntity;

import java.io.Serializable;
import java.util.List;

public class OtherSharedDeviceMqttEntity implements Serializable {
    /**
     * Fixed so Java serialization stays compatible across builds; any change to it rejects streams
     * written with the old value.
     */
    public static final long serialVersionUID = 3489377188439938571L;

    @JSONField(name = "homeId")
    public String mHomeId;

    @JSONField(name = "homeName")
    public String mHomeName;

    @JSONField(name = "memberId")
    public String mMemberId;

    @JSONField(name = "userId")
    public String mUserId;

    @JSONField(name = "role")
    public String mRole;

    @JSONField(name = "confirmStatus")
    public String mConfirmStatus;

    @JSONField(name = "name")
    public String mName;

    /**
     * Profile values such as sex, birthday, height and weight are kept as strings, so no unit or
     * format is checked in this class.
     */
    @JSONField(name = "sex")
    public String mSex;

    @JSONField(name = "birthday")
    public String mBirthday;

    @JSONField(name = "height")
    public String mHeight;

    @JSONField(name = "weight")
    public String mWeight;

    @JSONField(name = "sort")
    public String mSort;

    @JSONField(name = "headPortrait")
    public String mHeadPortrait;

    @JSONField(name = "icon")
    public String mIcon;

    @JSONField(name = "accountName")
    public String mAccountName;

    /**
     * The getter returns and the setter stores the same list reference, so changes a caller makes
     * to the list are visible here; it stays null if the devices key is missing.
     */
    @JSONField(name = "devices")
    public List<HiLinkDeviceEntity> mDevices;

    /**
     * Each accessor repeats its field's JSONField name; keep the two in step when renaming a key.
     */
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
        mAccountName = accountName;
    }

    @JSONField(name = "birthday")
    public void setBirthday(String birthday) {
        mBirthday = birthday;
    }

    @JSONField(name = "confirmStatus")
    public void setConfirmStatus(String confirmStatus) {
        mConfirmStatus = confirmStatus;
    }

    /**
     * Replaces the list wholesale; null is stored as given.
     */
    @JSONField(name = "devices")
    public void setDevices(List<HiLinkDeviceEntity> devices) {
        mDevices = devices;
    }

    @JSONField(name = "headPortrait")
    public void setHeadPortrait(String headPortrait) {
        mHeadPortrait = headPortrait;
    }

    @JSONField(name = "height")
    public void setHeight(String height) {
        mHeight = height;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        mHomeId = homeId;
    }

    @JSONField(name = "homeName")
    public void setHomeName(String homeName) {
        mHomeName = homeName;
    }

    @JSONField(name = "icon")
    public void setIcon(String icon) {
        mIcon = icon;
    }

    @JSONField(name = "memberId")
    public void setMemberId(String memberId) {
        mMemberId = memberId;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "role")
    public void setRole(String role) {
        mRole = role;
    }

    @JSONField(name = "sex")
    public void setSex(String sex) {
        mSex = sex;
    }

    @JSONField(name = "sort")
    public void setSort(String sort) {
        mSort = sort;
    }

    @JSONField(name = "userId")
    public void setUserId(String userId) {
        mUserId = userId;
    }

    @JSONField(name = "weight")
    public void setWeight(String weight) {
        mWeight = weight;
    }

    @Override
    public String toString() {
        // Only the user id and the four profile values go through Log.fuzzy; home id and name,
        // member id, name, role, status, sort, portrait, icon and the device list are appended as
        // they are, the list through its own toString, and accountName is left out.
        return "MemberInfoEntity{" + "mHomeId='"
            + mHomeId
            + '\''
            + ", mHomeName='"
            + mHomeName
            + '\''
            + ", mMemberId='"
            + mMemberId
            + '\''
            + ", mUserId='"
            + Log.fuzzy(mUserId)
            + '\''
            + ", mRole='"
            + mRole
            + '\''
            + ", mConfirmStatus='"
            + mConfirmStatus
            + '\''
            + ", mName='"
            + mName
            + '\''
            + ", mSex='"
            + Log.fuzzy(mSex)
            + '\''
            + ", mBirthday='"
            + Log.fuzzy(mBirthday)
            + '\''
            + ", mHeight='"
            + Log.fuzzy(mHeight)
            + '\''
            + ", mWeight='"
            + Log.fuzzy(mWeight)
            + '\''
            + ", mSort='"
            + mSort
            + '\''
            + ", mHeadPortrait='"
            + mHeadPortrait
            + '\''
            + ", mIcon='"
            + mIcon
            + '\''
            + ", mDevices='"
            + mDevices
            + '\''
            + '}';
    }
}
