/*
 * Holds configuration entries that fastjson reads from the JSON object systemConfigInfos. They go
 * into a map from string keys to InfoBean values, and each bean carries its own key and value
 * strings.
 */
package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.Map;

/**
 * 系统设置
 */
public class SystemConfigResponse extends BaseResponse {

    /**
     * Typed as a Map, so systemConfigInfos must be a JSON object keyed by strings, not an array.
     * The map key and each bean's systemConfigKey are read from separate places, and nothing here
     * checks that they match.
     */
    @JSONField(name = "systemConfigInfos")
    public Map<String, InfoBean> mSystemConfigInfoList;

    @JSONField(name = "systemConfigInfos")
    public Map<String, InfoBean> getSystemConfigInfoList() {
        return mSystemConfigInfoList;
    }

    @JSONField(name = "systemConfigInfos")
    public void setSystemConfigInfoList(Map<String, InfoBean> systemConfigInfoList) {
        mSystemConfigInfoList = systemConfigInfoList;
    }

    /**
     * InfoBean
     */
    public static class InfoBean {
        @JSONField(name = "systemConfigKey")
        public String mSystemConfigKey;

        @JSONField(name = "systemConfigValue")
        public String mSystemConfigValue;

        @JSONField(name = "systemConfigKey")
        public String getSystemConfigKey() {
            return mSystemConfigKey;
        }

        @JSONField(name = "systemConfigValue")
        public String getSystemConfigValue() {
            return mSystemConfigValue;
        }

        @JSONField(name = "systemConfigKey")
        public void setSystemConfigKey(String systemConfigKey) {
            mSystemConfigKey = systemConfigKey;
        }

        @JSONField(name = "systemConfigValue")
        public void setSystemConfigValue(String systemConfigValue) {
            mSystemConfigValue = systemConfigValue;
        }
    }
}
