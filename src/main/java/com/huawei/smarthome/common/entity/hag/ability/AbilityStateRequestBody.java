/*
 * Carries an ability id and an order value as a request body. Fastjson maps them to the JSON keys
 * abilityId and order, and the class can also be passed through an Android Parcel. The Parcel
 * constructor reads a string and then an int, in the same order that writeToParcel writes them.
 */
package com.huawei.smarthome.common.entity.hag.ability;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 分位讲解器：能力挖断性判断
 *
 */
public class AbilityStateRequestBody implements Parcelable {
    /**
     * Parcelable requires this creator. createFromParcel hands the Parcel to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<AbilityStateRequestBody> CREATOR = new Creator<AbilityStateRequestBody>() {
        @Override
        public AbilityStateRequestBody createFromParcel(Parcel source) {
            return new AbilityStateRequestBody(source);
        }

        @Override
        public AbilityStateRequestBody[] newArray(int size) {
            return new AbilityStateRequestBody[size];
        }
    };

    @JSONField(name = "abilityId")
    public String mAbilityId;

    @JSONField(name = "order")
    public int mOrder;

    public AbilityStateRequestBody(String mAbilityId, int mOrder) {
        this.mAbilityId = mAbilityId;
        this.mOrder = mOrder;
    }

    /**
     * If the Parcel is null, the constructor returns early and leaves mAbilityId null and mOrder
     * at 0.
     */
    public AbilityStateRequestBody(Parcel in) {
        if (in == null) {
            return;
        }
        // The string must be read before the int to match writeToParcel. If the two reads were
        // swapped, the parcel data would be misread.
        mAbilityId = in.readString();
        mOrder = in.readInt();
    }


    @JSONField(name = "abilityId")
    public String getAbilityId() {
        return mAbilityId;
    }

    @JSONField(name = "order")
    public int getOrder() {
        return mOrder;
    }

    @JSONField(name = "abilityId")
    public void setAbilityId(String mAbilityId) {
        this.mAbilityId = mAbilityId;
    }

    @JSONField(name = "order")
    public void setOrder(int mOrder) {
        this.mOrder = mOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null destination is ignored and nothing is written, instead of an exception being
        // thrown.
        if (dest == null) {
            return;
        }
        dest.writeString(this.mAbilityId);
        dest.writeInt(this.mOrder);
    }
}
