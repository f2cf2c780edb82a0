/*
 * Carries four strings, product id, identifier, package name and param, through plain getters and
 * setters, and prints all four in quotes from toString.
 */
package com.huawei.smarthome.common.entity.entity.model.home;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * DevicePluginAddEntityModel
 *
 */
public class DevicePluginAddEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 8498294059614003044L;

    /**
     * Unlike the sibling model, no field has a JSONField annotation, and every field starts as
     * null.
     */
    public String mProductId;

    public String mIdentifier;

    public String mPkgName;

    public String mParam;

    public String getProductId() {
        return mProductId;
    }

    public void setProductId(String productId) {
        mProductId = productId;
    }

    public String getIdentifier() {
        return mIdentifier;
    }

    public void setIdentifier(String identifier) {
        mIdentifier = identifier;
    }

    public String getPkgName() {
        return mPkgName;
    }

    public void setPkgName(String pkgName) {
        mPkgName = pkgName;
    }

    public String getParam() {
        return mParam;
    }

    public void setParam(String param) {
        mParam = param;
    }

    @Override
    public String toString() {
        // Unset fields print as 'null' inside the quotes.
        StringBuilder builder = new StringBuilder("DevicePluginAddEntityModel{")
            .append("productId='")
            .append(mProductId)
            .append('\'')
            .append(", identifier='")
            .append(mIdentifier)
            .append('\'')
            .append(", pkgName='")
            .append(mPkgName)
            .append('\'')
            .append(", param='")
            .append(mParam)
            .append('\'')
            .append('}');
        return builder.toString();
    }
}
