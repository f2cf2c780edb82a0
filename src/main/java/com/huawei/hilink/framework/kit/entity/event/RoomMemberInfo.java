/*
 * Describes one room as received in JSON: its id, name, description and the devices it holds, each
 * device being a Members with an id and name. fastjson maps every field and accessor pair to its
 * annotated key. Both toString methods hide names behind "*", so rooms and devices can be logged
 * without showing what they are called.
 */
package com.huawei.hilink.framework.kit.entity.event;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * room info
 */
public class RoomMemberInfo implements Serializable {
    /**
     * Fixed Java serialization id; changing it breaks reading of earlier serialized copies.
     */
    public static final long serialVersionUID = -1102729274103325791L;

    /**
     * description
     */
    @JSONField(name = "description")
    public String mDescription;

    /**
     * members
     */
    @JSONField(name = "members")
    public List<Members> mMembers;

    /**
     * name
     */
    @JSONField(name = "name")
    public String mName;

    /**
     * id
     */
    @JSONField(name = "id")
    public String mRoomId;

    @JSONField(name = "description")
    public String getDescription() {
        return mDescription;
    }

    @JSONField(name = "members")
    public List<Members> getMembers() {
        // Null when the payload has no "members" key; an empty array gives an empty list.
        return mMembers;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    /**
     * The payload key is "id", not "roomId", so the annotation must stay for parsing to fill this
     * field.
     */
    @JSONField(name = "id")
    public String getRoomId() {
        return mRoomId;
    }

    @JSONField(name = "description")
    public void setDescription(String description) {
        this.mDescription = description;
    }

    @JSONField(name = "members")
    public void setMembers(List<Members> members) {
        this.mMembers = members;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "id")
    public void setRoomId(String roomId) {
        this.mRoomId = roomId;
    }

    @Override
    public String toString() {
        // Prints "*" in place of the room name whatever its value, leaves out the room id, and
        // prints description and members as is.
        return "RoomMemberInfo{"
                + ", name='" + "*"
                + ", description='" + mDescription
                + ", members='" + mMembers + "}";
    }

    /**
     * member
     */
    public static class Members implements Serializable {
        /**
         * Fixed Java serialization id for the nested type; a mismatch makes earlier serialized
         * members unreadable.
         */
        public static final long serialVersionUID = 6044020387879007192L;

        /**
         * deviceId
         */
        @JSONField(name = "devId")
        public String mDeviceId;

        /**
         * deviceName
         */
        @JSONField(name = "devName")
        public String mDeviceName;

        /**
         * Reads the short "devId" key, which differs from the field name.
         */
        @JSONField(name = "devId")
        public String getDeviceId() {
            return mDeviceId;
        }

        @JSONField(name = "devName")
        public String getDeviceName() {
            return mDeviceName;
        }

        @JSONField(name = "devId")
        public void setDeviceId(String deviceId) {
            this.mDeviceId = deviceId;
        }

        @JSONField(name = "devName")
        public void setDeviceName(String deviceName) {
            this.mDeviceName = deviceName;
        }

        @Override
        public String toString() {
            // Prints only "*" for the device name and omits the device id, so no device detail
            // reaches the output.
            return "Member{"
                    + ", devName='" + "*"
                    + "}";
        }
    }

}
