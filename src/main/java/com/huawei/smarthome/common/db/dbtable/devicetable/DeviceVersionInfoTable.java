/*
 * Holds the latest version information for one device product, read from or written to JSON with
 * fastjson. Each field carries a JSONField name, and the same names are repeated on its getters
 * and setters. Parsing and serialization therefore use keys such as "prodId" whichever access path
 * fastjson takes. Integer constants give the values used for the match result and the status.
 */
package com.huawei.smarthome.common.db.dbtable.devicetable;

import cafebabe.SecurityHelper;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 设备最新版本信息表
 *
 *
 */
public class DeviceVersionInfoTable implements Serializable {
    /**
     * Values for mMatched: 1 marks a match and 0 marks none. A fresh object starts at 0.
     */
    public static final int MATCHED_TRUE = 1;

    public static final int MATCHED_FASLE = 0;

    /**
     * For mStatus, 0 is the value treated as true, the reverse of the matched flags.
     */
    public static final int VERSION_INFO_TABLE_STATUS_TRUE = 0;

    public static final long serialVersionUID = 6780243431284961823L;

    @JSONField(name = "prodId")
    public String mProductId;

    @JSONField(name = "version")
    public String mVersion;

    /**
     * Numeric counterpart of mVersion, kept as an int, so it stays 0 when the key is absent from
     * the parsed JSON.
     */
    @JSONField(name = "versionCode")
    public int mVersionCode;

    @JSONField(name = "category")
    public String mCategory;

    @JSONField(name = "status")
    public int mStatus;

    @JSONField(name = "appVersionMatch")
    public String mAppVersionMatch;

    @JSONField(name = "matched")
    public int mMatched;

    @JSONField(name = "prodId")
    public String getProductId() {
        return mProductId;
    }

    @JSONField(name = "prodId")
    public void setProductId(String productId) {
        mProductId = productId;
    }

    @JSONField(name = "version")
    public String getVersion() {
        return mVersion;
    }

    @JSONField(name = "version")
    public void setVersion(String version) {
        mVersion = version;
    }

    @JSONField(name = "versionCode")
    public int getVersionCode() {
        return mVersionCode;
    }

    @JSONField(name = "versionCode")
    public void setVersionCode(int versionCode) {
        mVersionCode = versionCode;
    }

    @JSONField(name = "category")
    public String getCategory() {
        return mCategory;
    }

    @JSONField(name = "category")
    public void setCategory(String category) {
        mCategory = category;
    }

    @JSONField(name = "status")
    public int getStatus() {
        return mStatus;
    }

    @JSONField(name = "status")
    public void setStatus(int status) {
        mStatus = status;
    }

    @JSONField(name = "appVersionMatch")
    public String getAppVersionMatch() {
        return mAppVersionMatch;
    }

    @JSONField(name = "appVersionMatch")
    public void setAppVersionMatch(String appVersionMatch) {
        mAppVersionMatch = appVersionMatch;
    }

    @JSONField(name = "matched")
    public int getMatched() {
        return mMatched;
    }

    @JSONField(name = "matched")
    public void setMatched(int matched) {
        mMatched = matched;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("DeviceVersionInfoTable{");
        // Product id, category and app version match are masked. Version, version code, status and
        // matched are printed as stored.
        sb.append("prodId='").append(SecurityHelper.maskSensitive(mProductId)).append('\'');
        sb.append(", version='").append(mVersion).append('\'');
        sb.append(", versionCode='").append(mVersionCode).append('\'');
        sb.append(", category='").append(SecurityHelper.maskSensitive(mCategory)).append('\'');
        sb.append(", status='").append(mStatus).append('\'');
        sb.append(", appVersionMatch='").append(SecurityHelper.maskSensitive(mAppVersionMatch)).append('\'');
        sb.append(", matched='").append(mMatched).append('}');
        return sb.toString();
    }
}
