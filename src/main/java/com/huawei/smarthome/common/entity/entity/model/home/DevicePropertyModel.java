package com.huawei.smarthome.common.entity.entity.model.home;

import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * Answer of a device service property query: the raw response body, for the caller to parse.
 */
public class DevicePropertyModel extends BaseEntityModel {
    /**
     * 序列化版本号
     */
    public static final long serialVersionUID = 4830256615813452876L;

    private String mData;

    public String getData() {
        return mData;
    }

    public void setData(String data) {
        mData = data;
    }
}
