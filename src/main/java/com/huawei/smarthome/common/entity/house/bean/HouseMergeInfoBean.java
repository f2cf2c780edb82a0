/*
 * Carries a single owner home id between JSON, under the key ownerHomeId, and Android parcels. The
 * Parcel constructor reads that one string and writeToParcel writes it, so the two stay paired by
 * position, with CREATOR linking them for the framework.
 */
package com.huawei.smarthome.common.entity.house.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 合屋信息
 *
 */
public class HouseMergeInfoBean implements Parcelable {
    @JSONField(name = "ownerHomeId")
    public String mOwnerHomeId;

    /**
     * This is the only constructor, so every instance is built from a parcel, either directly or
     * through CREATOR. A null parcel leaves mOwnerHomeId null.
     */
    public HouseMergeInfoBean(Parcel parcel) {
        if (parcel == null) {
            return;
        }
        mOwnerHomeId = parcel.readString();
    }

    @JSONField(name = "ownerHomeId")
    public String getOwnerHomeId() {
        return mOwnerHomeId;
    }

    @JSONField(name = "ownerHomeId")
    public void setOwnerHomeId(String ownerHomeId) {
        mOwnerHomeId = ownerHomeId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HouseMergeInfoBean{");
        sb.append("ownerHomeId=");
        sb.append(mOwnerHomeId).append('\'');
        sb.append('}');
        return sb.toString();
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
        dest.writeString(mOwnerHomeId);
    }

    public static final Creator<HouseMergeInfoBean> CREATOR = new Creator<HouseMergeInfoBean>() {
        @Override
        public HouseMergeInfoBean createFromParcel(Parcel parcel) {
            return new HouseMergeInfoBean(parcel);
        }

        @Override
        public HouseMergeInfoBean[] newArray(int size) {
            // As in the member bean, a zero or negative size yields an empty array rather than an
            // exception.
            if (size > 0) {
                return new HouseMergeInfoBean[size];
            }
            return new HouseMergeInfoBean[0];
        }
    };
}
