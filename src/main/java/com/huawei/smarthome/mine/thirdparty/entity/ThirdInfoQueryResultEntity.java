package com.huawei.smarthome.mine.thirdparty.entity;

import com.huawei.smarthome.common.db.dbtable.othertable.ThirdPartyInfoTable;

import java.util.List;

/**
 * tp信息查询请求返回实例
 */
public class ThirdInfoQueryResultEntity {
    /**
     * language
     */
    public String language;

    /**
     * 版本信息
     */
    public String version;

    /**
     * 三方平台信息列表
     */
    public List<ThirdPartyInfoTable> thirdParties;

    /**
     * getLanguage
     *
     * @return language
     */
    public String getLanguage() {
        // Holds whatever the query result carried; nothing here checks for null or an empty
        // string.
        return language;
    }

    /**
     * getThirdParties
     *
     * @return thirdParties
     */
    public List<ThirdPartyInfoTable> getThirdParties() {
        // Returns the stored list itself, so callers that modify it change this entity; it may be
        // null when the result had no list.
        return thirdParties;
    }

    /**
     * getVersion
     *
     * @return version
     */
    public String getVersion() {
        return version;
    }

    /**
     * setter
     *
     * @param language language
     */
    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * setter
     *
     * @param thirdParties thirdParties
     */
    public void setThirdParties(List<ThirdPartyInfoTable> thirdParties) {
        // Stores the caller's list as given; later changes by the caller show through this entity.
        this.thirdParties = thirdParties;
    }

    /**
     * setter
     *
     * @param version version
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
