/*
 * Describes a plugin update message received over a websocket: app id, package name, status,
 * package hash and type, each mapped by @JSONField. Strings start as "" and mStatus starts at
 * DEFAULT_INVALID_FLAG (-1), so unset values are empty or -1 rather than null or 0. DOWNLOAD and
 * INSTALL are exact-case string constants ("downLoad" has a capital L), so equals comparisons must
 * match that case.
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * 插件websocket更新实体类
 */
public class PluginWebSocketUpdateEntityModel extends BaseEntityModel {
    /**
     * 升级默认无效标识
     */
    public static final int DEFAULT_INVALID_FLAG = -1;

    /**
     * downLoad
     */
    public static final String DOWNLOAD = "downLoad";

    /**
     * install
     */
    public static final String INSTALL = "install";

    public static final long serialVersionUID = -3960783168636302241L;

    /**
     * 唯一id
     */
    @JSONField(name = "appId")
    public String mAppId = "";

    /**
     * 插件包名称
     */
    @JSONField(name = "pkgName")
    public String mPkgName = "";

    /**
     * 状态
     */
    @JSONField(name = "status")
    public int mStatus = DEFAULT_INVALID_FLAG;

    /**
     * 插件包的hash值
     */
    @JSONField(name = "hash")
    public String mHash = "";

    /**
     * 类型
     */
    @JSONField(name = "type")
    public String mType = "";

    @JSONField(name = "appId")
    public String getAppId() {
        return mAppId;
    }

    @JSONField(name = "appId")
    public void setAppId(String appId) {
        this.mAppId = appId;
    }

    @JSONField(name = "pkgName")
    public String getPkgName() {
        return mPkgName;
    }

    @JSONField(name = "pkgName")
    public void setPkgName(String pkgName) {
        this.mPkgName = pkgName;
    }

    @JSONField(name = "status")
    public int getStatus() {
        return mStatus;
    }

    @JSONField(name = "status")
    public void setStatus(int status) {
        this.mStatus = status;
    }

    @JSONField(name = "hash")
    public String getHash() {
        return mHash;
    }

    @JSONField(name = "hash")
    public void setHash(String hash) {
        this.mHash = hash;
    }

    /**
     * mType is a String, not an int like mStatus; it is compared as text.
     */
    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        this.mType = type;
    }

    /**
     * Prints only mStatus and mType and leaves out app id, package name and hash. The label text
     * differs from the class name. For status 1 and type "install" it prints
     * PluginWebSocketUpdateIOEntityModel{mStatus=1, mType='install'}.
     */
    @Override
    public String toString() {
        return "PluginWebSocketUpdateIOEntityModel{" + "mStatus=" + mStatus + ", mType='" + mType + '\'' + '}';
    }
}
