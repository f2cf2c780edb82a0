// Stand-in for the update SDK ApkUpgradeInfo (not served as a jar): only what this app calls.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

/**
 * What the app store says about a newer version of an app; filled from JSON.
 */
public class ApkUpgradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String downurl_;

    private String icon_;

    private long longSize_;

    private String name_;

    private String newFeatures_;

    private String sha256_;

    private int size_;

    private int versionCode_;

    private String version_;

    public String getDownurl_() {
        return downurl_;
    }

    public void setDownurl_(String downurl) {
        this.downurl_ = downurl;
    }

    public String getIcon_() {
        return icon_;
    }

    public void setIcon_(String icon) {
        this.icon_ = icon;
    }

    public long getLongSize_() {
        return longSize_;
    }

    public void setLongSize_(long longSize) {
        this.longSize_ = longSize;
    }

    public String getName_() {
        return name_;
    }

    public void setName_(String name) {
        this.name_ = name;
    }

    public String getNewFeatures_() {
        return newFeatures_;
    }

    public void setNewFeatures_(String newFeatures) {
        this.newFeatures_ = newFeatures;
    }

    public String getSha256_() {
        return sha256_;
    }

    public void setSha256_(String sha256) {
        this.sha256_ = sha256;
    }

    public int getSize_() {
        return size_;
    }

    public void setSize_(int size) {
        this.size_ = size;
    }

    public int getVersionCode_() {
        return versionCode_;
    }

    public void setVersionCode_(int versionCode) {
        this.versionCode_ = versionCode;
    }

    public String getVersion_() {
        return version_;
    }

    public void setVersion_(String version) {
        this.version_ = version;
    }
}
