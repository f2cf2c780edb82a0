/*
 * Holds two lists of PrivacySignInfoItem: one under signInfo for agreements already signed and one
 * under agrInfo for the latest agreements. The nested item type is also used by PrivacySignResult.
 * Each item stores agreement type, country, language, agree flag, branch ID, version, sign time,
 * re-sign flag and latest version, all as Strings with @JSONField keys. Item constructors chain
 * down to the five-argument one, which sets type, country, branch ID, language and agree flag. The
 * other four String fields start as empty strings rather than null.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 隐私合规签约信息
 */
public class PrivacySignInfo {
    /**
     * 已签约信息
     */
    @JSONField(name = "signInfo")
    public List<PrivacySignInfoItem> mSignInfo;

    /**
     * 最新协议
     */
    @JSONField(name = "agrInfo")
    public List<PrivacySignInfoItem> mAgreeInfo;

    /**
     * 获取更新后的协议
     *
     * @return 更新后的协议
     */
    @JSONField(name = "agrInfo")
    public List<PrivacySignInfoItem> getAgrInfo() {
        // The field is named mAgreeInfo, but the accessors and the JSON key use agrInfo. The list
        // is null until set.
        return mAgreeInfo;
    }

    /**
     * 获取已签约信息
     *
     * @return 已签约信息
     */
    @JSONField(name = "signInfo")
    public List<PrivacySignInfoItem> getSignInfo() {
        return mSignInfo;
    }

    /**
     * 设置更新后的协议
     *
     * @param agrInfo 更新后的协议
     */
    @JSONField(name = "agrInfo")
    public void setAgrInfo(List<PrivacySignInfoItem> agrInfo) {
        this.mAgreeInfo = agrInfo;
    }

    /**
     * 设置已签约信息
     *
     * @param signInfo 已签约信息
     */
    @JSONField(name = "signInfo")
    public void setSignInfo(List<PrivacySignInfoItem> signInfo) {
        this.mSignInfo = signInfo;
    }

    /**
     * Both lists print through List.toString, which calls each item's toString. For example, an
     * unset signInfo and one item give "PrivacySignInfo{mSignInfo=null,
     * mAgreeInfo=[PrivacySignInfoItem{...}]}".
     */
    @Override
    public String toString() {
        return "PrivacySignInfo{" + "mSignInfo=" + mSignInfo + ", mAgreeInfo=" + mAgreeInfo + '}';
    }

    /**
     * 单条协议签约信息
     */
    public static class PrivacySignInfoItem {
        /**
         * 协议类型
         */
        @JSONField(name = "agrType")
        public String mAgreeType;

        /**
         * 国家码
         */
        @JSONField(name = "country")
        public String mCountry;

        /**
         * 语言编码
         */
        @JSONField(name = "language")
        public String mLanguage;

        /**
         * 用户是否同意
         */
        @JSONField(name = "isAgree")
        public String mIsAgree;

        /**
         * 签约的协议版本
         */
        @JSONField(name = "version")
        public String mVersion = "";

        /**
         * 当前协议签约的时间
         */
        @JSONField(name = "signTime")
        public String mSignTime = "";

        /**
         * 是否需要重新同意隐私协议
         */
        @JSONField(name = "needSign")
        public String mNeedSign = "";

        /**
         * 最新协议版本号
         */
        @JSONField(name = "latestVersion")
        public String mLastVersion = "";

        /**
         * 签约的分支 id
         */
        @JSONField(name = "branchId")
        public String mBranchId;

        /**
         * 获取协议类型
         *
         * @return 协议类型
         */
        @JSONField(name = "agrType")
        public String getAgrType() {
            return mAgreeType;
        }

        /**
         * 获取分支 id
         *
         * @return 分支 id
         */
        @JSONField(name = "branchId")
        public String getBranchId() {
            return mBranchId;
        }

        /**
         * 获取国家码
         *
         * @return 国家码
         */
        @JSONField(name = "country")
        public String getCountry() {
            return mCountry;
        }

        /**
         * 获取同意信息
         *
         * @return 是否同意
         */
        @JSONField(name = "isAgree")
        public String getIsAgree() {
            return mIsAgree;
        }

        /**
         * 获取语言
         *
         * @return 语言
         */
        @JSONField(name = "language")
        public String getLanguage() {
            return mLanguage;
        }

        /**
         * 获取最新协议版本
         *
         * @return 最新协议版本
         */
        @JSONField(name = "latestVersion")
        public String getLastVersion() {
            // Field mLastVersion maps to the key latestVersion. It starts as "", so an item built
            // in code returns an empty string here until set.
            return mLastVersion;
        }

        /**
         * 获取是否需要重新同意隐私协议
         *
         * @return 是否需要重新同意隐私协议
         */
        @JSONField(name = "needSign")
        public String getNeedSign() {
            return mNeedSign;
        }

        /**
         * 获取签约日期
         *
         * @return 签约日期
         */
        @JSONField(name = "signTime")
        public String getSignTime() {
            return mSignTime;
        }

        /**
         * 获取协议版本
         *
         * @return 协议版本
         */
        @JSONField(name = "version")
        public String getVersion() {
            return mVersion;
        }

        /**
         * 设置协议类型
         *
         * @param agrType 协议类型
         */
        @JSONField(name = "agrType")
        public void setAgrType(String agrType) {
            this.mAgreeType = agrType;
        }

        /**
         * 设置分支 id
         *
         * @param branchId 分支 id
         */
        @JSONField(name = "branchId")
        public void setBranchId(String branchId) {
            this.mBranchId = branchId;
        }

        /**
         * 设置国家码
         *
         * @param country 国家码
         */
        @JSONField(name = "country")
        public void setCountry(String country) {
            this.mCountry = country;
        }

        /**
         * 设置是否同意
         *
         * @param isAgree 是否同意
         */
        @JSONField(name = "isAgree")
        public void setIsAgree(String isAgree) {
            this.mIsAgree = isAgree;
        }

        /**
         * 设置语言
         *
         * @param language 语言
         */
        @JSONField(name = "language")
        public void setLanguage(String language) {
            this.mLanguage = language;
        }

        /**
         * 设置最新协议版本
         *
         * @param latestVersion 最新协议版本
         */
        @JSONField(name = "latestVersion")
        public void setLastVersion(String latestVersion) {
            this.mLastVersion = latestVersion;
        }

        /**
         * 设置是否需要重新同意隐私协议
         *
         * @param needSign 是否需要同意
         */
        @JSONField(name = "needSign")
        public void setNeedSign(String needSign) {
            this.mNeedSign = needSign;
        }

        /**
         * 设置签约时间
         *
         * @param signTime 签约时间
         */
        @JSONField(name = "signTime")
        public void setSignTime(String signTime) {
            this.mSignTime = signTime;
        }

        /**
         * 设置签约的协议版本
         *
         * @param version 协议版本
         */
        @JSONField(name = "version")
        public void setVersion(String version) {
            this.mVersion = version;
        }

        /**
         * Prints every item field except mLastVersion. Fields with "" initialisers print as ''
         * when unset, while unset type, country, language, agree flag and branch ID print as
         * 'null'.
         */
        @Override
        public String toString() {
            return "PrivacySignInfoItem{" + "mAgreeType='" + mAgreeType + '\'' + ", mCountry='" + mCountry + '\''
                    + ", mLanguage='" + mLanguage + '\'' + ", mIsAgree='" + mIsAgree + '\'' + ", mVersion='" + mVersion
                    + '\'' + ", mSignTime='" + mSignTime + '\'' + ", mNeedSign='" + mNeedSign + '\'' + ", mBranchId='"
                    + mBranchId + '\'' + '}';
        }

        /**
         * Chains through the (agrType, country) and three-argument constructors to the
         * five-argument one with all nulls. The result is an item whose five constructor-set
         * fields are null and whose other four are "".
         */
        public PrivacySignInfoItem() {
            this(null, null);
        }

        /**
         * Passes a null branch ID, which the next constructor forwards along with null language
         * and agree flag.
         */
        public PrivacySignInfoItem(String agrType, String country) {
            this(agrType, country, null);
        }

        /**
         * Takes branch ID as the third argument and passes null for language and agree flag.
         */
        public PrivacySignInfoItem(String agrType, String country, String branchId) {
            this(agrType, country, branchId, null, null);
        }

        /**
         * With four Strings, the third is language, not branch ID as in the three-argument
         * overload. For example, ("t", "CN", "zh", "x") sets mLanguage to "zh", mIsAgree to "x"
         * and mBranchId to null.
         */
        public PrivacySignInfoItem(String agrType, String country, String language, String isAgree) {
            this(agrType, country, null, language, isAgree);
        }

        /**
         * The only constructor that assigns fields. Version, sign time, re-sign flag and latest
         * version keep their "" initialisers, which run before this body.
         */
        public PrivacySignInfoItem(String agrType, String country, String branchId, String language, String isAgree) {
            this.mAgreeType = agrType;
            this.mCountry = country;
            this.mBranchId = branchId;
            this.mLanguage = language;
            this.mIsAgree = isAgree;
        }
    }

}
