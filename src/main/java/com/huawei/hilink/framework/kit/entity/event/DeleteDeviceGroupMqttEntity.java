/*
 * Maps a JSON payload whose "devGroupInfo" array names device groups by id. fastjson builds one
 * DeviceGroupDeleteInfo per array element and stores them as a list. The field, getter and setter
 * each carry the same JSON name, so field access and property access resolve to one key.
 */
package com.huawei.hilink.framework.kit.entity.event;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Entity of device group delete
 */
public class DeleteDeviceGroupMqttEntity implements Serializable {
    /**
     * Fixed Java serialization id; changing it makes previously serialized copies of this class
     * unreadable.
     */
    public static final long serialVersionUID = 704513595016473752L;

    /**
     * Left null when the payload has no "devGroupInfo" key, so callers need a null check before
     * iterating.
     */
    @JSONField(name = "devGroupInfo")
    public List<DeviceGroupDeleteInfo> mDeviceGroupInfo;

    @JSONField(name = "devGroupInfo")
    public List<DeviceGroupDeleteInfo> getDeviceGroupInfo() {
        return mDeviceGroupInfo;
    }

    @JSONField(name = "devGroupInfo")
    public void setDeviceGroupInfo(List<DeviceGroupDeleteInfo> deviceGroupDeleteInfo) {
        this.mDeviceGroupInfo = deviceGroupDeleteInfo;
    }

    /**
     * One element of the array; only its "devGroupId" key is read, and any other keys are ignored.
     */
    public static class DeviceGroupDeleteInfo implements Serializable {
        public static final long serialVersionUID = -7061249873077716839L;

        @JSONField(name = "devGroupId")
        public String mDeviceGroupId;

        @JSONField(name = "devGroupId")
        public String getDeviceGroupId() {
            return mDeviceGroupId;
        }

        @JSONField(name = "devGroupId")
        public void setDeviceGroupId(String deviceGroupId) {
            this.mDeviceGroupId = deviceGroupId;
        }
    }

}
