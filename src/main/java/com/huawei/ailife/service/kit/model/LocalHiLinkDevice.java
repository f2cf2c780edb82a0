/*
 * Adds to HiLinkDevice the raw data string a device returned during a local scan.
 */
package com.huawei.ailife.service.kit.model;

/**
 * 本地扫描发现的设备
 */
public class LocalHiLinkDevice extends HiLinkDevice {
    /**
     * 设备返回的数据
     */
    public String mData;

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }
}
