package com.huawei.smarthome.common.entity.entity.model.cloud;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Body of a device rename request: the new device name.
 */
public class ModifyDeviceNameEntity {
    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }
}
