/*
 * Holds basic NPS survey settings that fastjson maps from JSON keys. The privacy and interval
 * getters return defaults ("false" and "1") when their field is null or empty, so callers always
 * get a non-empty value for those two. The other getters may return null.
 */
package com.huawei.smarthome.homeservice.nps.util;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 问卷基本信息
 *
 */
@Keep
public class NpsInfo {
    public String mCheckPrivacy;
    public String mDeviceType;
    public String mInterval;
    public String mNpsId;
    public String mOfferingName;
    public String mProductId;

    /**
     * No parsing happens: null or "" becomes "false", and any other string, such as "true" or
     * "yes", is returned unchanged.
     */
    @JSONField(name = "privacy")
    public String getCheckPrivacy() {
        if (TextUtils.isEmpty(mCheckPrivacy)) {
            return "false";
        } else {
            return mCheckPrivacy;
        }
    }

    @JSONField(name = "deviceType")
    public String getDeviceType() {
        return mDeviceType;
    }

    /**
     * Kept as text; an empty value reads back as "1", and a non-numeric string is returned as is.
     */
    @JSONField(name = "interval")
    public String getInterval() {
        if (TextUtils.isEmpty(mInterval)) {
            return "1";
        } else {
            return mInterval;
        }
    }

    @JSONField(name = "npsId")
    public String getNpsId() {
        return mNpsId;
    }

    @JSONField(name = "offeringName")
    public String getOfferingName() {
        return mOfferingName;
    }

    @JSONField(name = "productId")
    public String getProductId() {
        return mProductId;
    }

    /**
     * Stores the raw value, so the field can stay empty while the getter still reports "false";
     * serializing through the getter writes that default out.
     */
    @JSONField(name = "privacy")
    public void setCheckPrivacy(String privacy) {
        this.mCheckPrivacy = privacy;
    }

    @JSONField(name = "deviceType")
    public void setDeviceType(String deviceType) {
        this.mDeviceType = deviceType;
    }

    @JSONField(name = "interval")
    public void setInterval(String interval) {
        // Same as privacy: an empty interval is stored as is and only replaced by "1" when read.
        this.mInterval = interval;
    }

    @JSONField(name = "npsId")
    public void setNpsId(String npsId) {
        this.mNpsId = npsId;
    }

    @JSONField(name = "offeringName")
    public void setOfferingName(String offeringName) {
        this.mOfferingName = offeringName;
    }

    @JSONField(name = "productId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }
}
