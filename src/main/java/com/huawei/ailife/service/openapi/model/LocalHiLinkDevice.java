package com.huawei.ailife.service.openapi.model;

/**
 * 本地服务设备类
 *
 */
public class LocalHiLinkDevice extends HiLinkDevice {
    /**
     * Extra payload on top of the copied device info; copy does not touch it.
     */
    public String mData;

    /**
     * 获取返回的数据
     *
     * @return 设备返回的数据
     */
    public String getData() {
        return mData;
    }

    /**
     * 设置返回的数据
     *
     * @param data 返回的数据
     */
    public void setData(String data) {
        mData = data;
    }
}
