/*
 * Carries a room listing for one home as received in JSON: an error code, the home id and name,
 * and a list of RoomMemberInfo entries, one per room. fastjson maps every field and accessor pair
 * to its annotated key, and the nested rooms are parsed the same way.
 */
package com.huawei.hilink.framework.kit.entity.event;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * room info
 */
public class RoomMqttEntity implements Serializable {
    /**
     * Fixed Java serialization id; changing it breaks reading of earlier serialized copies.
     */
    public static final long serialVersionUID = -5039038088053599479L;

    /**
     * errcode
     */
    @JSONField(name = "errcode")
    public int mErrorCode;

    /**
     * homeId
     */
    @JSONField(name = "homeId")
    public String mHomeId;

    /**
     * HomeName
     */
    @JSONField(name = "homeName")
    public String mHomeName;

    /**
     * roomMemberInfo
     */
    @JSONField(name = "roomMemberInfo")
    public List<RoomMemberInfo> mRoomMemberInfo;

    /**
     * Primitive int, so a payload without "errcode" reads as 0, the same as an explicit 0.
     */
    @JSONField(name = "errcode")
    public int getErrorCode() {
        return mErrorCode;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return mHomeId;
    }

    @JSONField(name = "homeName")
    public String getHomeName() {
        return mHomeName;
    }

    /**
     * Null when the payload has no "roomMemberInfo" key.
     */
    @JSONField(name = "roomMemberInfo")
    public List<RoomMemberInfo> getRoomMemberInfo() {
        return mRoomMemberInfo;
    }

    @JSONField(name = "errcode")
    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "homeName")
    public void setHomeName(String homeName) {
        this.mHomeName = homeName;
    }

    @JSONField(name = "roomMemberInfo")
    public void setRoomMemberInfo(List<RoomMemberInfo> roomMemberInfo) {
        this.mRoomMemberInfo = roomMemberInfo;
    }

    @Override
    public String toString() {
        // Masks the home name as "*", omits the home id, and prints each room through
        // RoomMemberInfo.toString, which masks room and device names too; for error code 5 the
        // text ends with errcode='5}.
        return "RoomMqttEntity{"
                + ", homeName='" + "*"
                + "', roomMemberInfo='" + mRoomMemberInfo
                + "', errcode='" + mErrorCode + "}";
    }
}
