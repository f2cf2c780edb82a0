/*
 * Holds one pairing of an app version with a branch name as a serializable bean. Each field and
 * its getter and setter carry the same JSONField name, so fastjson maps the JSON keys appVersion
 * and branchName onto the m-prefixed fields whichever path it binds through.
 */
package com.huawei.iotplatform.appcommon.homebase.task;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 应用版本与分支的映射关系
 */
public class MainHelpBranchConfig implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable across compatible changes
     * to this class.
     */
    public static final long serialVersionUID = -6511550309982541000L;

    /**
     * 应用版本
     */
    @JSONField(name = "appVersion")
    public String mAppVersion;

    /**
     * 分支名称
     */
    @JSONField(name = "branchName")
    public String mBranchName;

    @JSONField(name = "appVersion")
    public String getAppVersion() {
        return mAppVersion;
    }

    @JSONField(name = "branchName")
    public String getBranchName() {
        return mBranchName;
    }

    @JSONField(name = "appVersion")
    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }

    @JSONField(name = "branchName")
    public void setBranchName(String branchName) {
        mBranchName = branchName;
    }
}
