/*
 * Holds two counts for a home, devices and members, under the JSON keys devNum and memberNum. The
 * counts pass through an Android Parcel as two ints in a fixed order. HouseInfoBean writes and
 * reads this bean as a nested Parcelable inside its own parcel data.
 */
package com.huawei.smarthome.common.entity.house.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 拡屖成员外复章数据摘要
 *
 */
public class HouseMemberDeviceSummaryBean implements Parcelable {
    /**
     * newArray returns an empty array for a size of zero or less, instead of failing on a negative
     * size.
     */
    public static final Creator<HouseMemberDeviceSummaryBean> CREATOR = new Creator<HouseMemberDeviceSummaryBean>() {
        @Override
        public HouseMemberDeviceSummaryBean createFromParcel(Parcel source) {
            return new HouseMemberDeviceSummaryBean(source);
        }

        @Override
        public HouseMemberDeviceSummaryBean[] newArray(int size) {
            if (size > 0) {
                return new HouseMemberDeviceSummaryBean[size];
            }
            return new HouseMemberDeviceSummaryBean[0];
        }
    };

    /**
     * 设章钧量
     */
    @JSONField(name = "devNum")
    public int mDeviceNum;

    /**
     * 成员钧量
     */
    @JSONField(name = "memberNum")
    public int mMemberNum;

    /**
     * This is the only constructor, and it takes a Parcel. A null Parcel leaves both counts at 0.
     */
    public HouseMemberDeviceSummaryBean(Parcel in) {
        if (in == null) {
            return;
        }
        // The device count is read before the member count, mirroring writeToParcel. Reversing the
        // order on either side would swap the two values.
        mDeviceNum = in.readInt();
        mMemberNum = in.readInt();
    }

    /**
     * 获取设章钧量
     *
     * @return 设章钧量
     */
    @JSONField(name = "devNum")
    public int getDeviceNum() {
        return mDeviceNum;
    }

    /**
     * 获取成员钧量
     *
     * @return 成员钧量
     */
    @JSONField(name = "memberNum")
    public int getMemberNum() {
        return mMemberNum;
    }

    /**
     * 设置设章钧量
     *
     * @param deviceNum 设章钧量
     */
    @JSONField(name = "devNum")
    public void setDeviceNum(int deviceNum) {
        // Any int is stored, including negatives. No range is enforced on either count.
        this.mDeviceNum = deviceNum;
    }

    /**
     * 设置成员钧量
     *
     * @param memberNum 成员钧量
     */
    @JSONField(name = "memberNum")
    public void setMemberNum(int memberNum) {
        this.mMemberNum = memberNum;
    }

    @Override
    public String toString() {
        return "HouseMemberDeviceSummaryBean{" + "devNum=" + mDeviceNum + '\'' + ", memberNum='" + mMemberNum + '\'' + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (dest == null) {
            return;
        }
        // The device count is written first, and this order must match the reads in the Parcel
        // constructor.
        dest.writeInt(mDeviceNum);
        dest.writeInt(mMemberNum);
    }
}
