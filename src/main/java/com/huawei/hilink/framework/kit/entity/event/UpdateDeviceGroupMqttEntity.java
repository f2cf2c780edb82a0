/*
 * Maps a JSON payload listing device groups whose membership changed under the key "devGroupInfo".
 * Each DeviceGroupUpdateInfo pairs a group id with a "devIds" array whose elements are
 * DeviceGroupMemberDeviceEntity objects, each an action code with a device id. fastjson maps every
 * field and accessor pair to its annotated key at both levels.
 */
package com.huawei.hilink.framework.kit.entity.event;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * Entity of device group update
 */
public class UpdateDeviceGroupMqttEntity implements Serializable {
    /**
     * Fixed Java serialization id; changing it breaks reading of earlier serialized copies.
     */
    public static final long serialVersionUID = -2235862037679119271L;

    @JSONField(name = "devGroupInfo")
    public List<DeviceGroupUpdateInfo> mDeviceGroupInfo;

    @JSONField(name = "devGroupInfo")
    public List<DeviceGroupUpdateInfo> getDeviceGroupInfo() {
        return mDeviceGroupInfo;
    }

    /**
     * Stores the caller's list by reference with no copy; null is accepted.
     */
    @JSONField(name = "devGroupInfo")
    public void setDeviceGroupInfo(List<DeviceGroupUpdateInfo> deviceGroupUpdateInfos) {
        this.mDeviceGroupInfo = deviceGroupUpdateInfos;
    }

    /**
     * One changed group: its id plus the per-device entries; the nested type has its own
     * serialization id.
     */
    public static class DeviceGroupUpdateInfo implements Serializable {
        public static final long serialVersionUID = 3560987905844842000L;

        @JSONField(name = "devGroupId")
        public String mDeviceGroupId;

        /**
         * Despite the key name "devIds", each element is read as an object with "action" and "id"
         * keys, not as a bare id string.
         */
        @JSONField(name = "devIds")
        public List<DeviceGroupMemberDeviceEntity> mMemberDeviceEntities;

        @JSONField(name = "devGroupId")
        public String getDeviceGroupId() {
            return mDeviceGroupId;
        }

        /**
         * Null when the group entry has no "devIds" key.
         */
        @JSONField(name = "devIds")
        public List<DeviceGroupMemberDeviceEntity> getMemberDeviceEntities() {
            return mMemberDeviceEntities;
        }

        @JSONField(name = "devGroupId")
        public void setDeviceGroupId(String deviceGroupId) {
            this.mDeviceGroupId = deviceGroupId;
        }

        @JSONField(name = "devIds")
        public void setMemberDeviceEntities(List<DeviceGroupMemberDeviceEntity> memberDeviceEntities) {
            this.mMemberDeviceEntities = memberDeviceEntities;
        }
    }
}
