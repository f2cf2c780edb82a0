/*
 * Carries a home's ID, name, room member list and an error code, as fastjson maps them from the
 * JSON keys homeId, homeName, roomMemberInfo and errcode. The class is Serializable with a fixed
 * serialVersionUID, so instances can go through Java serialization, which also needs the list and
 * its RoomMemberInfo elements to be serializable.
 */
package com.huawei.smarthome.common.entity.entity.model.cloud;

import cafebabe.SecurityHelper;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.event.RoomMemberInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 房间成员mqtt消息实体类
 *
 */
public class RoomMqttEntity implements Serializable {
    /**
     * Kept fixed so streams written earlier still deserialize; changing it makes those streams
     * fail to load.
     */
    public static final long serialVersionUID = -5039038088053599479L;

    @JSONField(name = "homeId")
    public String mHomeId;

    @JSONField(name = "homeName")
    public String mHomeName;

    @JSONField(name = "errcode")
    public int mErrorCode;

    @JSONField(name = "roomMemberInfo")
    public List<RoomMemberInfo> mRoomMemberInfo;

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

    @JSONField(name = "roomMemberInfo")
    public List<RoomMemberInfo> getRoomMemberInfo() {
        return mRoomMemberInfo;
    }

    @JSONField(name = "errcode")
    public void setErrorCode(int errCode) {
        mErrorCode = errCode;
    }

    @JSONField(name = "homeId")
    public void setHomeId(String homeId) {
        mHomeId = homeId;
    }

    @JSONField(name = "homeName")
    public void setHomeName(String homeName) {
        mHomeName = homeName;
    }

    @JSONField(name = "roomMemberInfo")
    public void setRoomMemberInfo(List<RoomMemberInfo> roomMemberInfo) {
        mRoomMemberInfo = roomMemberInfo;
    }

    @Override
    public String toString() {
        // Passes the home ID through SecurityHelper.maskSensitive and prints a single asterisk in
        // place of the home name, so neither appears as stored; member info and the error code
        // print as they are.
        return "RoomMqttEntity{" + "homeId=" + SecurityHelper.maskSensitive(mHomeId) + ", homeName='"
            + "*" + "', roomMemberInfo='" + mRoomMemberInfo + "', errcode='"
            + mErrorCode + "}";
    }
}
