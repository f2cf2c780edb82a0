/*
 * fastjson mapping for one ability's detail: a name, a config list and a supportDevices list.
 * Config entries here carry their own name, and their rule key holds a list of Rule objects, each
 * with a path. supportDevices is a JSON array of SupportDevice objects. The nested SupportDevice
 * is a separate type from AbilityHelpEntity.SupportDevice even though both have the same two
 * lists, so an instance of one cannot be passed where the other is expected.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 能力详细信息
 *
 */
public class AbilityProfile {
    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "config")
    public List<Config> mConfig;

    /**
     * supportDevices binds to an array here; each element has its own productIds and deviceTypeIds
     * lists.
     */
    @JSONField(name = "supportDevices")
    public List<SupportDevice> mSupportDevice;

    /**
     * 具体能力详细信息
     *
     */
    public static class Config {
        @JSONField(name = "name")
        public String name;

        @JSONField(name = "type")
        public String type;

        /**
         * The singular key rule binds to a list, so the JSON must hold an array of objects with a
         * path under it.
         */
        @JSONField(name = "rule")
        public List<Rule> rules;

        @JSONField(name = "name")
        public String getName() {
            return name;
        }

        @JSONField(name = "name")
        public void setName(String name) {
            this.name = name;
        }

        @JSONField(name = "type")
        public String getType() {
            return type;
        }

        @JSONField(name = "type")
        public void setType(String type) {
            this.type = type;
        }

        @JSONField(name = "rule")
        public List<Rule> getRules() {
            return rules;
        }

        @JSONField(name = "rule")
        public void setRules(List<Rule> rules) {
            this.rules = rules;
        }
    }

    /**
     * 规则信息
     *
     */
    public static class Rule {
        /**
         * The path is stored as given; nothing here resolves or checks it.
         */
        @JSONField(name = "path")
        public String path;

        @JSONField(name = "path")
        public String getPath() {
            return path;
        }

        @JSONField(name = "path")
        public void setPath(String path) {
            this.path = path;
        }
    }

    /**
     * 支持设备信息
     *
     */
    public static class SupportDevice {
        @JSONField(name = "productIds")
        public List<String> productIds;

        @JSONField(name = "deviceTypeIds")
        public List<String> deviceTypeIds;

        @JSONField(name = "productIds")
        public List<String> getProductIds() {
            return productIds;
        }

        @JSONField(name = "productIds")
        public void setProductIds(List<String> productIds) {
            this.productIds = productIds;
        }

        @JSONField(name = "deviceTypeIds")
        public List<String> getDeviceTypIds() {
            return deviceTypeIds;
        }

        @JSONField(name = "deviceTypeIds")
        public void setDeviceTypIds(List<String> deviceTypIds) {
            this.deviceTypeIds = deviceTypIds;
        }
    }

    /**
     * The top-level accessors follow the nested classes but bind the same keys as their fields:
     * name, config and supportDevices.
     */
    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "config")
    public List<Config> getConfig() {
        return mConfig;
    }

    @JSONField(name = "config")
    public void setConfig(List<Config> config) {
        this.mConfig = config;
    }

    @JSONField(name = "supportDevices")
    public List<SupportDevice> getSupportDevice() {
        return mSupportDevice;
    }

    @JSONField(name = "supportDevices")
    public void setSupportDevice(List<SupportDevice> supportDevice) {
        this.mSupportDevice = supportDevice;
    }
}
