/*
 * Describes a room by string id, name and description, plus its member devices as a nested list of
 * device id and device name pairs, all mapped to JSON keys with fastjson. The id here is a String,
 * unlike the Long room id in RoomCloudEntity. For logging, the nested Members entries pass their
 * device ids through Log.fuzzy, and the outer toString shows the room's own id and name as they
 * are.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.io.Serializable;
import java.util.List;

public class RoomMemberInfoEntity implements Serializable {
    public static final long serialVersionUID = -1102729274103325791L;
    @JSONField(name = "description")
    public String mDescription;
    /**
     * Kept as a String, so it can hold the JSON id in whatever text form it arrives.
     */
    @JSONField(name = "id")
    public String mId;
    @JSONField(name = "members")
    public List<Members> mMembers;
    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "id")
    public String getId() {
        return this.mId;
    }

    @JSONField(name = "id")
    public void setId(String id) {
        this.mId = id;
    }

    @JSONField(name = "name")
    public String getName() {
        return this.mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "description")
    public String getDescription() {
        return this.mDescription;
    }

    @JSONField(name = "description")
    public void setDescription(String description) {
        this.mDescription = description;
    }

    @JSONField(name = "members")
    public List<Members> getMembers() {
        return this.mMembers;
    }

    @JSONField(name = "members")
    public void setMembers(List<Members> members) {
        this.mMembers = members;
    }

    @Override
    public String toString() {
        // The member list is appended as an object, so each element's own toString, which masks
        // device ids, supplies the member part.
        return SharedHelpers.newBuilder("RoomMemberInfo{", "id=").append(this.mId).append(", name='").append(this.mName)
                .append(", description='").append(this.mDescription).append(", members='").append(this.mMembers)
                .append("}").toString();
    }

    /**
     * One device in a room, identified by the JSON keys "devId" and "devName".
     */
    public static class Members implements Serializable {
        public static final long serialVersionUID = 6044020387879007192L;
        @JSONField(name = "devId")
        public String mDeviceId;
        @JSONField(name = "devName")
        public String mDeviceName;

        @JSONField(name = "devId")
        public String getDeviceId() {
            return this.mDeviceId;
        }

        @JSONField(name = "devId")
        public void setDeviceId(String deviceId) {
            this.mDeviceId = deviceId;
        }

        @JSONField(name = "devName")
        public String getDeviceName() {
            return this.mDeviceName;
        }

        @JSONField(name = "devName")
        public void setDeviceName(String deviceName) {
            this.mDeviceName = deviceName;
        }

        @Override
        public String toString() {
            // Only the device id goes through Log.fuzzy; the device name is printed as given.
            return SharedHelpers.newBuilder("Member{", "devId=").append(Log.fuzzy(this.mDeviceId)).append(", devName='")
                    .append(this.mDeviceName).append("}").toString();
        }
    }
}
