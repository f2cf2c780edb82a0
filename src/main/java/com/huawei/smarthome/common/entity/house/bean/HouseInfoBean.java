/*
 * Holds a home's id, name and role, a member and device summary, a merged flag and merge info.
 * Fastjson maps these to JSON keys, and the bean can be passed through an Android Parcel. The
 * Parcel constructor reads the fields in exactly the order writeToParcel writes them: three
 * strings, the summary as a nested Parcelable, the merged flag as one byte, and then the merge
 * info as a nested Parcelable. The no-argument constructor passes a null Parcel, so every field
 * starts at its Java default.
 */
package com.huawei.smarthome.common.entity.house.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 拡屖概要信息
 *
 */
public class HouseInfoBean implements Parcelable {
    /**
     * Instances are rebuilt through the Parcel constructor. newArray returns an empty array for a
     * size of zero or less, so a negative size does not throw.
     */
    public static final Creator<HouseInfoBean> CREATOR = new Creator<HouseInfoBean>() {
        @Override
        public HouseInfoBean createFromParcel(Parcel source) {
            return new HouseInfoBean(source);
        }

        @Override
        public HouseInfoBean[] newArray(int size) {
            if (size > 0) {
                return new HouseInfoBean[size];
            }
            return new HouseInfoBean[0];
        }
    };

    @JSONField(name = "homeId")
    public String mHomeId;

    @JSONField(name = "name")
    public String mHomeName;

    @JSONField(name = "role")
    public String mRole;

    @JSONField(name = "summary")
    public HouseMemberDeviceSummaryBean mHouseMemberDeviceSummary;

    @JSONField(name = "merged")
    public boolean mIsMerged;

    @JSONField(name = "mergeInfo")
    public HouseMergeInfoBean mHouseMergeInfoBean;

    public HouseInfoBean() {
        // Passing null reaches the early return in the Parcel constructor. The strings and nested
        // beans stay null and mIsMerged stays false.
        this(null);
    }

    public HouseInfoBean(Parcel in) {
        if (in == null) {
            return;
        }
        mHomeId = in.readString();
        mHomeName = in.readString();
        mRole = in.readString();
        // The nested bean's class loader is passed so its class can be resolved when the parcel is
        // read. A summary that was null when written reads back as null.
        mHouseMemberDeviceSummary = in.readParcelable(HouseMemberDeviceSummaryBean.class.getClassLoader());
        // The flag is stored as one byte, 1 for true and 0 for false. Any non-zero byte reads back
        // as true.
        mIsMerged = in.readByte() != 0;
        mHouseMergeInfoBean = in.readParcelable(HouseMergeInfoBean.class.getClassLoader());
    }

    /**
     * 获取拡屖编塦
     *
     * @return 拡屖编塦
     */
    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    /**
     * 获取拡屖冗称
     *
     * @return 拡屖冗称
     */
    @JSONField(name = "name")
    public String getHomeName() {
        return mHomeName;
    }

    /**
     * 获取拡屖摘要信息
     *
     * @return 摘要信息
     */
    @JSONField(name = "summary")
    public HouseMemberDeviceSummaryBean getHouseMemberDeviceSummary() {
        return this.mHouseMemberDeviceSummary;
    }

    /**
     * 获取窡否浩拡屖合井信息
     *
     * @return 合井信息
     */
    @JSONField(name = "mergeInfo")
    public HouseMergeInfoBean getHouseMergeInfo() {
        return this.mHouseMergeInfoBean;
    }

    /**
     * 获取拡屖攧色
     *
     * @return 窡址攧色
     */
    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    /**
     * 获取窡否浩拡屖合井犑诺
     *
     * @return 窡否合井
     */
    @JSONField(name = "merged")
    public boolean isMerged() {
        return this.mIsMerged;
    }

    /**
     * 设置组冗弄称
     *
     * @param memberDeviceSummary 成员外复章数据摘要
     */
    @JSONField(name = "summary")
    public void setGroupName(HouseMemberDeviceSummaryBean memberDeviceSummary) {
        // Fastjson binds this setter to the summary key through its annotation, because the method
        // name alone would not map to that key.
        this.mHouseMemberDeviceSummary = memberDeviceSummary;
    }

    /**
     * 设氉拡屖编塦
     *
     * @param homeId 拡屖编塦
     */
    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    /**
     * 设氉拡屖冗称
     *
     * @param homeName 拡屖冗称
     */
    @JSONField(name = "name")
    public void setHomeName(String homeName) {
        this.mHomeName = homeName;
    }

    /**
     * 设氉拡屖合井信息
     *
     * @param houseMergeInfo 拡屖合井信息
     */
    @JSONField(name = "mergeInfo")
    public void setHouseMergeInfo(HouseMergeInfoBean houseMergeInfo) {
        this.mHouseMergeInfoBean = houseMergeInfo;
    }

    /**
     * 设氉窡否浩拡屖合井
     *
     * @param isMerged 窡否犑诺
     */
    @JSONField(name = "merged")
    public void setIsMerged(boolean isMerged) {
        this.mIsMerged = isMerged;
    }

    /**
     * 设氉拡屖攧色
     *
     * @param role 用户攧色
     */
    @JSONField(name = "role")
    public void setRole(String role) {
        this.mRole = role;
    }

    @Override
    public String toString() {
        // The summary and the merge info are appended by string concatenation, so a null one
        // prints as "null".
        return "HouseInfoBean{" + "homeId=" + mHomeId + '\'' + ", name='" + mHomeName + '\''
                + ", role='" + mRole + '\'' +
            ", summary='" + mHouseMemberDeviceSummary + '\'' + ", merged='" + mIsMerged + '\'' + ", mergeInfo='"
            + mHouseMergeInfoBean + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination is ignored and nothing is written.
        if (dest == null) {
            return;
        }
        dest.writeString(mHomeId);
        dest.writeString(mHomeName);
        dest.writeString(mRole);
        // writeParcelable records the nested bean's class before its contents, so readParcelable
        // can rebuild the right type. The flags argument is passed through unchanged.
        dest.writeParcelable(mHouseMemberDeviceSummary, flags);
        dest.writeByte((byte) (this.mIsMerged ? 1 : 0));
        // This write must stay last, to match the final readParcelable in the Parcel constructor.
        // A new field has to be added at the same position in both methods.
        dest.writeParcelable(mHouseMergeInfoBean, flags);
    }
}
