/*
 * Holds a result code, a reason and a list of CountryInfoBean entries, each giving a country, an
 * area and a serverAddress as Strings. The outer bean and the nested one are both Serializable.
 * The getters hand back the stored list itself, not a copy.
 */
package com.huawei.perrier.ota.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 查询url时返回的url内容
 */
public class NpsUrlBean implements Serializable {

    public String resCode;
    /**
     * Typed Object, not String, so callers cast or inspect it. For serialization, the stored value
     * must itself be serializable.
     */
    public Object reason;
    /**
     * Null until set. An empty list and a missing list are different states that readers have to
     * handle.
     */
    public List<CountryInfoBean> countryInfo;

    public List<CountryInfoBean> getCountryInfo() {
        return countryInfo;
    }

    public Object getReason() {
        return reason;
    }

    public String getResCode() {
        return resCode;
    }

    public void setCountryInfo(List<CountryInfoBean> countryInfo) {
        this.countryInfo = countryInfo;
    }

    public void setReason(Object reason) {
        this.reason = reason;
    }

    public void setResCode(String resCode) {
        this.resCode = resCode;
    }

    public static class CountryInfoBean implements Serializable {

        public String countryCode;
        public String countryName;
        public String areaCode;
        public String areaName;
        /**
         * Kept exactly as set; this class does no format check on it.
         */
        public String serverAddress;

        public String getAreaCode() {
            return areaCode;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getServerAddress() {
            return serverAddress;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setServerAddress(String serverAddress) {
            this.serverAddress = serverAddress;
        }
    }
}
