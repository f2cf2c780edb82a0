/*
 * Holds one room record in memory: a numeric row id, user and home ids, a room id, name, info
 * text, type, a Chinese display value and an initialization key. Each field has a plain getter and
 * setter that do no checking. mRoomId starts at -1, so an instance whose room id was never set can
 * be told apart from a real id. Every other field starts at its Java default of 0 or null.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import cafebabe.SharedHelpers;

/**
 * 房间数据类
 *
 */
public class RoomInfoTable
{
    /**
     * id，唯一标识
     */
    public int mId;

    /**
     * 用户ID
     */
    public String mUserId;

    /**
     * 家庭ID
     */
    public String mHomeId;

    /**
     * 房间ID
     */
    public long mRoomId = -1L;

    /**
     *  房间名称
     */
    public String mRoomName;

    /**
     * 房间信息
     */
    public String mRoomInfo;

    /**
     * 房间类型
     */
    public String mType;

    /**
     * 中文名称
     */
    public String mZhValue;

    /**
     * 初始化关键字
     */
    public String mInitializeKey;

    public String getHomeId()
    {
        return mHomeId;
    }

    public int getId()
    {
        return mId;
    }

    public String getInitializeKey()
    {
        return mInitializeKey;
    }

    /**
     * Returns -1 when setRoomId was never called, because -1 is the field's initial value.
     */
    public long getRoomId()
    {
        return mRoomId;
    }

    public String getRoomInfo()
    {
        return mRoomInfo;
    }

    public String getRoomName()
    {
        return mRoomName;
    }

    public String getType()
    {
        return mType;
    }

    public String getUserId()
    {
        return mUserId;
    }

    public String getZhValue()
    {
        return mZhValue;
    }

    public void setHomeId(String homeId)
    {
        mHomeId = homeId;
    }

    public void setId(int id)
    {
        mId = id;
    }

    public void setInitializeKey(String initializeKey)
    {
        mInitializeKey = initializeKey;
    }

    public void setRoomId(long roomId)
    {
        mRoomId = roomId;
    }

    public void setRoomInfo(String roomInfo)
    {
        mRoomInfo = roomInfo;
    }

    public void setRoomName(String roomName)
    {
        mRoomName = roomName;
    }

    public void setType(String type)
    {
        mType = type;
    }

    public void setUserId(String userId)
    {
        mUserId = userId;
    }

    public void setZhValue(String zhValue)
    {
        mZhValue = zhValue;
    }

    @Override
    public String toString()
    {
        // Builds a one-line summary in field order. The string fields are passed to SharedHelpers
        // with a '\'' character and the next label, while id and roomId are appended unquoted. All
        // nine fields appear, and initializeKey comes last before the closing brace.
        StringBuilder builder = SharedHelpers.newBuilder("RoomInfoTable{", "id=");
        builder.append(mId);
        builder.append(", userId='");
        SharedHelpers.append(mUserId, builder, '\'', ", homeId='");
        SharedHelpers.append(builder, mHomeId, '\'', ", roomId=");
        builder.append(mRoomId);
        builder.append(", roomName='");
        SharedHelpers.append(builder, mRoomName, '\'', ", roomInfo='");
        SharedHelpers.append(builder, mRoomInfo, '\'', ", type='");
        SharedHelpers.append(builder, mType, '\'', ", zhValue='");
        SharedHelpers.append(builder, mZhValue, '\'', ", initializeKey='");
        return SharedHelpers.appendToString(builder, mInitializeKey, '\'', '}');
    }
}
