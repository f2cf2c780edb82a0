/*
 * Represents a home-level room message: home id and name, an error code, and a list of
 * RoomMemberInfoEntity rooms with their devices, all mapped by fastjson key names. The error code
 * is a primitive int, so a message without errcode leaves 0, the same value as
 * ErrorCode.COMMON_SUCCESS. toString masks the home id and renders each room through
 * RoomMemberInfoEntity.toString.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.io.Serializable;
import java.util.List;

public class RoomMqttEntity implements Serializable {
    public static final long serialVersionUID = -5039038088053599479L;
    /**
     * Primitive int: an absent errcode reads as 0, not null.
     */
    @JSONField(name = "errcode")
    public int mErrorCode;
    @JSONField(name = "homeId")
    public String mHomeId;
    @JSONField(name = "homeName")
    public String mHomeName;
    @JSONField(name = "roomMemberInfo")
    public List<RoomMemberInfoEntity> mRoomMemberInfo;

    @JSONField(name = "errcode")
    public int getErrorCode() {
        return this.mErrorCode;
    }

    @JSONField(name = "errcode")
    public void setErrorCode(int errorCode) {
        this.mErrorCode = errorCode;
    }

    @JSONField(name = "homeId")
    public String getHomeId() {
        return this.mHomeId;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        this.mHomeId = homeId;
    }

    @JSONField(name = "homeName")
    public String getHomeName() {
        return this.mHomeName;
    }

    @JSONField(name = "homeName")
    public void setHomeName(String homeName) {
        this.mHomeName = homeName;
    }

    @JSONField(name = "roomMemberInfo")
    public List<RoomMemberInfoEntity> getRoomMemberInfo() {
        return this.mRoomMemberInfo;
    }

    @JSONField(name = "roomMemberInfo")
    public void setRoomMemberInfo(List<RoomMemberInfoEntity> roomMemberInfo) {
        this.mRoomMemberInfo = roomMemberInfo;
    }

    @Override
    public String toString() {
        // The home id goes through Log.fuzzy, while the home name and error code print as they
        // are.
        return SharedHelpers.newBuilder("RoomMqttEntity{", "homeId=").append(Log.fuzzy(this.mHomeId))
                .append(", homeName='").append(this.mHomeName).append("', roomMemberInfo='")
                .append(this.mRoomMemberInfo).append("', errcode='").append(this.mErrorCode).append("}").toString();
    }
}
