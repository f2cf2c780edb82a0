/*
 * Holds one version row for a product: product id, version text, numeric version code, category
 * and status, mapped to JSON keys by fastjson. Unlike DeviceVersionEntity, the version code is
 * already an int here. toString builds a text form and sends the product id and category through
 * Log.fuzzy.
 */
package com.huawei.iotplatform.appcommon.devicemanager.profile.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.io.Serializable;

public class DeviceVersionInfoTable implements Serializable {
    public static final long serialVersionUID = 6780243431284961823L;

    public static final String CATEGORY_NAME = "android";

    /**
     * Names status 0; because mStatus is a primitive, a row parsed without a status key also reads
     * as 0.
     */
    public static final int VERSION_INFO_TABLE_STATUS_TRUE = 0;

    @JSONField(name = "prodId")
    public String mProductId;

    @JSONField(name = "version")
    public String mVersion;

    /**
     * A primitive, so a missing versionCode key leaves 0.
     */
    @JSONField(name = "versionCode")
    public int mVersionCode;

    @JSONField(name = "category")
    public String mCategory;

    @JSONField(name = "status")
    public int mStatus;

    @JSONField(name = "category")
    public String getCategory() {
        return mCategory;
    }

    @JSONField(name = "prodId")
    public String getProductId() {
        return mProductId;
    }

    @JSONField(name = "status")
    public int getStatus() {
        return mStatus;
    }

    @JSONField(name = "version")
    public String getVersion() {
        return mVersion;
    }

    @JSONField(name = "versionCode")
    public int getVersionCode() {
        return mVersionCode;
    }

    @JSONField(name = "category")
    public void setCategory(String category) {
        mCategory = category;
    }

    @JSONField(name = "prodId")
    public void setProductId(String productId) {
        mProductId = productId;
    }

    @JSONField(name = "status")
    public void setStatus(int status) {
        mStatus = status;
    }

    @JSONField(name = "version")
    public void setVersion(String version) {
        mVersion = version;
    }

    @JSONField(name = "versionCode")
    public void setVersionCode(int versionCode) {
        mVersionCode = versionCode;
    }

    @Override
    public String toString() {
        // Appends field by field; version, versionCode and status are written as they are, and
        // only the product id and category pass through Log.fuzzy.
        final StringBuffer sb = new StringBuffer("DeviceVersionInfoTable{");

        sb.append("prodId='");
        sb.append(Log.fuzzy(mProductId));
        sb.append('\'');

        sb.append(", version='");
        sb.append(mVersion);
        sb.append('\'');

        sb.append(", versionCode='");
        sb.append(mVersionCode);
        sb.append('\'');

        sb.append(", category='");
        sb.append(Log.fuzzy(mCategory));
        sb.append('\'');

        sb.append(", status='");
        sb.append(mStatus);
        sb.append('}');
        return sb.toString();
    }
}
