/*
 * Maps one element of a device group's "devIds" array to an integer action code and a device id
 * string, both read by the keys on the annotations.
 */
package com.huawei.hilink.framework.kit.entity.event;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Entity of device group member
 */
public class DeviceGroupMemberDeviceEntity implements Serializable {
    public static final long serialVersionUID = -8730409124369597964L;
    /**
     * Primitive int, so a payload without an "action" key leaves it at 0 rather than null.
     */
    @JSONField(name = "action")
    public int mAction;

    @JSONField(name = "id")
    public String mId;

    @JSONField(name = "action")
    public int getAction() {
        return mAction;
    }

    @JSONField(name = "id")
    public String getId() {
        return mId;
    }

    @JSONField(name = "action")
    public void setAction(int action) {
        this.mAction = action;
    }

    @JSONField(name = "id")
    public void setId(String id) {
        this.mId = id;
    }
}
