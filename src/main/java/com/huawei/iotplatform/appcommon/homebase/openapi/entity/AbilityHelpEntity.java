/*
 * fastjson mapping for an ability configuration document whose top-level object has abilityName,
 * serviceGroups, a data array and supportDevices. Each data entry (AbilityData) has a name and a
 * config array of ServiceConfig, and each ServiceConfig carries a type, a rule string and its own
 * device filter. Device support can therefore be declared for the whole ability and again per
 * config entry. Each field and its two accessors carry the same @JSONField name, so the JSON key
 * binds the same way whether fastjson goes through the field or the getter/setter.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 能力配置文件数据解析实体
 *
 */
public class AbilityHelpEntity {
    @JSONField(name = "abilityName")
    public String mAbilityName;

    @JSONField(name = "serviceGroups")
    public List<String> mServiceGroups;

    /**
     * The JSON key is data, not the field name; a document using another key leaves this list
     * null.
     */
    @JSONField(name = "data")
    public List<AbilityData> mAbilityData;

    @JSONField(name = "supportDevices")
    public SupportDevice mSupportDevices;

    @JSONField(name = "data")
    public List<AbilityData> getAbilityData() {
        return mAbilityData;
    }

    @JSONField(name = "abilityName")
    public String getAbilityName() {
        return mAbilityName;
    }

    @JSONField(name = "serviceGroups")
    public List<String> getServiceGroups() {
        return mServiceGroups;
    }

    @JSONField(name = "supportDevices")
    public SupportDevice getSupportDevices() {
        return mSupportDevices;
    }

    @JSONField(name = "data")
    public void setAbilityData(List<AbilityData> abilityData) {
        mAbilityData = abilityData;
    }

    @JSONField(name = "abilityName")
    public void setAbilityName(String abilityName) {
        mAbilityName = abilityName;
    }

    @JSONField(name = "serviceGroups")
    public void setServiceGroups(List<String> serviceGroups) {
        mServiceGroups = serviceGroups;
    }

    @JSONField(name = "supportDevices")
    public void setSupportDevices(SupportDevice supportDevices) {
        mSupportDevices = supportDevices;
    }

    /**
     * 单个服务能力的配置信息
     *
     */
    public static class ServiceConfig {
        /**
         * type and rule are kept as raw strings; nothing here parses or checks the rule text.
         */
        @JSONField(name = "type")
        public String type;

        @JSONField(name = "rule")
        public String rule;

        /**
         * This per-config device filter is read from the key device, while the top level reads
         * supportDevices, and both reuse the same SupportDevice type.
         */
        @JSONField(name = "device")
        public SupportDevice supportDevice;

        @JSONField(name = "type")
        public String getType() {
            return type;
        }

        @JSONField(name = "type")
        public void setType(String type) {
            this.type = type;
        }

        @JSONField(name = "rule")
        public String getRule() {
            return rule;
        }

        @JSONField(name = "rule")
        public void setRule(String rule) {
            this.rule = rule;
        }

        @JSONField(name = "device")
        public SupportDevice getSupportDevice() {
            return supportDevice;
        }

        @JSONField(name = "device")
        public void setSupportDevice(SupportDevice supportDevice) {
            this.supportDevice = supportDevice;
        }
    }

    /**
     * 每一项服务化能力
     *
     */
    public static class AbilityData {
        @JSONField(name = "name")
        public String name;

        /**
         * Each AbilityData lists its ServiceConfig entries under the key config; the list is null
         * when the key is absent.
         */
        @JSONField(name = "config")
        public List<ServiceConfig> serviceConfigs;

        @JSONField(name = "name")
        public String getName() {
            return name;
        }

        @JSONField(name = "name")
        public void setName(String name) {
            this.name = name;
        }

        @JSONField(name = "config")
        public List<ServiceConfig> getServiceConfigs() {
            return serviceConfigs;
        }

        @JSONField(name = "config")
        public void setServiceConfigs(List<ServiceConfig> serviceConfigs) {
            this.serviceConfigs = serviceConfigs;
        }
    }

    /**
     * 支持的设备列表
     *
     */
    public static class SupportDevice {
        @JSONField(name = "deviceTypeIds")
        public List<String> deviceTypeIds;

        @JSONField(name = "productIds")
        public List<String> productIds;

        @JSONField(name = "deviceTypeIds")
        public List<String> getDeviceTypIds() {
            return deviceTypeIds;
        }

        @JSONField(name = "deviceTypeIds")
        public void setDeviceTypIds(List<String> deviceTypIds) {
            this.deviceTypeIds = deviceTypIds;
        }

        @JSONField(name = "productIds")
        public List<String> getProductIds() {
            return productIds;
        }

        @JSONField(name = "productIds")
        public void setProductIds(List<String> productIds) {
            this.productIds = productIds;
        }
    }
}
