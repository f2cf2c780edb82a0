/*
 * Plain holder pairing a title with a list of ChildBean entries, each carrying a device name,
 * product id and status as strings. Unlike the JSON entities beside it, it has no JSONField
 * annotations. Nothing is initialized, so the list starts null until setChildBeanList is called.
 */
package com.huawei.smarthome.laboratory.entity;

import java.util.List;

/**
 * 设备数据实体
 */
public class DeviceData {
    public List<ChildBean> mChildBeanList;

    public String mTitle;

    public List<ChildBean> getChildBeanList() {
        return mChildBeanList;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setChildBeanList(List<ChildBean> childBeanList) {
        mChildBeanList = childBeanList;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    /**
     * 子Bean
     */
    public static class ChildBean {
        /**
         * Every field of a child is a free-form string, and nothing here checks or converts the
         * status.
         */
        public String mDeviceName;

        public String mProductId;

        public String mStatus;

        public String getDeviceName() {
            return mDeviceName;
        }

        public String getProductId() {
            return mProductId;
        }

        public String getStatus() {
            return mStatus;
        }

        public void setDeviceName(String deviceName) {
            mDeviceName = deviceName;
        }

        public void setProductId(String productId) {
            mProductId = productId;
        }

        public void setStatus(String status) {
            mStatus = status;
        }
    }
}
