/*
 * Holds one plug-in version record (row id, product id, version name and version code) as a
 * serializable, cloneable bean. The fields and their getters and setters carry the same fastjson
 * names, so the JSON keys are id, proId, versionName and versionCode whichever side fastjson reads
 * or writes.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import cafebabe.Logger;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Plug-in version information table
 *
 */
public class PluginInfoVersionTable implements Serializable, Cloneable {
    public static final long serialVersionUID = 4261003465123207769L;

    @JSONField(name = "id")
    public int mId;

    /**
     * The JSON key is proId, not the field name, so payloads must use that key to fill this field.
     */
    @JSONField(name = "proId")
    public String mProductId;

    @JSONField(name = "versionName")
    public String mVersionName;

    @JSONField(name = "versionCode")
    public int mVersionCode;

    @JSONField(name = "id")
    public int getId() {
        return mId;
    }

    @JSONField(name = "proId")
    public String getProductId() {
        return mProductId;
    }

    @JSONField(name = "versionName")
    public String getVersionName() {
        return mVersionName;
    }

    @JSONField(name = "versionCode")
    public int getVersionCode() {
        return mVersionCode;
    }

    @JSONField(name = "id")
    public void setId(int id) {
        mId = id;
    }

    @JSONField(name = "proId")
    public void setProductId(String productId) {
        mProductId = productId;
    }

    @JSONField(name = "versionName")
    public void setVersionName(String versionName) {
        mVersionName = versionName;
    }

    @JSONField(name = "versionCode")
    public void setVersionCode(int versionCode) {
        mVersionCode = versionCode;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PluginInfoVersionTable{");
        sb.append("id=").append(mId);
        sb.append(", productId='").append(mProductId).append('\'');
        sb.append(", versionName='").append(mVersionName).append('\'');
        sb.append(", versionCode='").append(mVersionCode).append('\'');
        sb.append('}');
        return sb.toString();
    }

    @Override
    public PluginInfoVersionTable clone() throws CloneNotSupportedException {
        Object pluginInfo;
        try {
            // The class implements Cloneable, so this call is expected to succeed; if it throws
            // anyway, the method logs and hands back this same instance, not a copy.
            pluginInfo = super.clone();
        } catch (CloneNotSupportedException exc) {
            Logger.error(true, "PluginInfoVersionTable ", "Clone Not Supported Exception");
            return this;
        }
        // Guards the cast; any other result also falls back to returning this, so callers cannot
        // rely on getting a distinct object.
        if (pluginInfo instanceof PluginInfoVersionTable) {
            return (PluginInfoVersionTable) pluginInfo;
        }
        return this;
    }
}
