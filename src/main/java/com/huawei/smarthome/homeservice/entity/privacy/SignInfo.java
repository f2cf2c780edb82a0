/*
 * Describes the state of one signed document inside PrivacyInfoEntity: its type name, a branch id,
 * a version number and whether the user agreed. Field and accessor pairs share the JSON keys
 * agreeType, branchId, version and isAgree, so fastjson binds either form to the same key.
 */
package com.huawei.smarthome.homeservice.entity.privacy;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 协议状态信息
 *
 */
public class SignInfo {

    @JSONField(name = "agreeType")
    public String mAgrType;

    /**
     * The int fields default to 0 and the boolean to false when their keys are missing, so an
     * absent key cannot be told apart from an explicit zero or false.
     */
    @JSONField(name = "branchId")
    public int mBranchId;

    @JSONField(name = "isAgree")
    public boolean mIsAgree;

    @JSONField(name = "version")
    public int mVersion;

    /**
     * 请求字段
     *
     * @return 协议名称
     */
    @JSONField(name = "agreeType")
    public String getAgrType() {
        return this.mAgrType;
    }

    /**
     * 请求字段
     *
     * @return 分支id
     */
    @JSONField(name = "branchId")
    public int getBranchId() {
        return this.mBranchId;
    }

    /**
     * 请求字段
     *
     * @return 版本号
     */
    @JSONField(name = "version")
    public int getVersion() {
        return this.mVersion;
    }

    /**
     * 请求字段
     *
     * @return 是否同意
     */
    @JSONField(name = "isAgree")
    public boolean isAgree() {
        return this.mIsAgree;
    }

    /**
     * 响应字段
     *
     * @param agrType 协议名称
     */
    @JSONField(name = "agreeType")
    public void setAgrType(String agrType) {
        this.mAgrType = agrType;
    }

    /**
     * 请求字段
     *
     * @param branch 分支id
     */
    @JSONField(name = "branchId")
    public void setBranchId(int branch) {
        this.mBranchId = branch;
    }

    /**
     * 请求字段
     *
     * @param varIsAgree 是否同意
     */
    @JSONField(name = "isAgree")
    public void setIsAgree(boolean varIsAgree) {
        this.mIsAgree = varIsAgree;
    }

    /**
     * 响应字段
     *
     * @param version 版本号
     */
    @JSONField(name = "version")
    public void setVersion(int version) {
        this.mVersion = version;
    }
}
