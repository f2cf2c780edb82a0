/*
 * Holds an app's device filter as public fields with plain getters. The lists are returned by
 * reference and stay null unless something fills them.
 */
package com.huawei.iotplatform.appcommon.homebase.openapi.entity;

import java.util.List;

/**
 * 云端下发的接入应用设备过滤规则：domain 为应用包名，filter 列出它可见的设备
 */
public class DeviceFilterEntity {
    public String domain;

    public List<Filter> filter;

    public String getDomain() {
        return domain;
    }

    public List<Filter> getFilter() {
        return filter;
    }

    /**
     * 一条过滤规则；列表为空表示该项不限制
     */
    public static class Filter {
        /**
         * Null and an empty list are not told apart here, so a reader must handle both when
         * applying the rule.
         */
        public List<String> deviceType;

        public List<String> manufacturerId;

        public List<String> productId;

        public List<String> getDeviceType() {
            return deviceType;
        }

        public List<String> getManufacturerId() {
            return manufacturerId;
        }

        public List<String> getProductId() {
            return productId;
        }
    }
}
