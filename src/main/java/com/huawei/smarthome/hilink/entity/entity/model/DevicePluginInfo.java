/*
 * Maps one plugin record from JSON into a BaseEntityModel subclass. The four String fields are
 * bound by @JSONField to the keys "manu", "prodId", "pkgName" and "apkName". Each getter and
 * setter repeats its field's key, so reading and writing use the same name. All four fields start
 * null.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * DevicePluginInfo
 *
 */
public class DevicePluginInfo extends BaseEntityModel {
    /**
     * Version
     */
    public static final long serialVersionUID = -3783667741585127657L;

    /**
     * 制造商
     */
    @JSONField(name = "manu")
    public String mManual;

    /**
     * 产品ID
     */
    @JSONField(name = "prodId")
    public String mProductId;

    /**
     * 插件包名
     */
    @JSONField(name = "pkgName")
    public String mPkgName;

    /**
     * 插件名称
     */
    @JSONField(name = "apkName")
    public String mApkName;

    /**
     * getManual
     *
     * @return String
     */
    @JSONField(name = "manu")
    public String getManual() {
        // Bound to "manu": renaming the Java field or accessor leaves the JSON key unchanged,
        // whereas editing the annotation changes it.
        return mManual;
    }

    /**
     * setManual
     *
     * @param manual manual
     */
    @JSONField(name = "manu")
    public void setManual(String manual) {
        this.mManual = manual;
    }

    /**
     * getProductId
     *
     * @return String
     */
    @JSONField(name = "prodId")
    public String getProductId() {
        return mProductId;
    }

    /**
     * setProductId
     *
     * @param productId productId
     */
    @JSONField(name = "prodId")
    public void setProductId(String productId) {
        this.mProductId = productId;
    }

    /**
     * getPkgName
     *
     * @return String
     */
    @JSONField(name = "pkgName")
    public String getPkgName() {
        // Returns null when no package name was assigned, since the field has no initializer.
        return mPkgName;
    }

    /**
     * setPkgName
     *
     * @param pkgName pkgName
     */
    @JSONField(name = "pkgName")
    public void setPkgName(String pkgName) {
        this.mPkgName = pkgName;
    }

    /**
     * getApkName
     *
     * @return String
     */
    @JSONField(name = "apkName")
    public String getApkName() {
        // Bound to "apkName", a key separate from "pkgName", so the two values are set
        // independently.
        return mApkName;
    }

    /**
     * setApkName
     *
     * @param apkName apkName
     */
    @JSONField(name = "apkName")
    public void setApkName(String apkName) {
        this.mApkName = apkName;
    }

}
