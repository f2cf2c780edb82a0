/*
 * Models a room as the cloud returns it, accepting two JSON shapes: roomId with value, and id with
 * name. Setting id or name also copies a non-null id into mId and a non-empty name into mName, so
 * getId and getName give the room's id and name whichever shape arrived. The roomId and value
 * setters skip null and empty input, so a missing key in one shape cannot wipe what the other
 * shape set. Members, role and operations pass through unchanged.
 */
package com.huawei.hilink.framework.kit.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Room对象 云侧实体对象
 */
public class RoomCloudEntity {
    /**
     * 房间 id
     */
    @JSONField(name = "roomId")
    public Long mId;

    /**
     * 房间名
     */
    @JSONField(name = "value")
    public String mName;

    /**
     * 房间中文名
     */
    @JSONField(name = "zhValue")
    public String mZhValue;

    /**
     * 国际化key
     */
    @JSONField(name = "i18nkey")
    public String mInitializeKey;

    /**
     * 房间类型
     */
    @JSONField(name = "type")
    public String mType;

    /**
     * 成员列表
     */
    @JSONField(name = "members")
    public List<MemberEntity> mMembers;

    /**
     * 用户角色
     */
    @JSONField(name = "role")
    public String mRole;

    /**
     * 操作权限
     */
    @JSONField(name = "operations")
    public List<String> mOperations;

    /**
     * 房间描述
     */
    @JSONField(name = "description")
    public String mDescription;

    /**
     * 房间名称
     */
    @JSONField(name = "name")
    public String mResponseName;

    /**
     * 房间id
     */
    @JSONField(name = "id")
    public Long mResponseId;

    @JSONField(name = "description")
    public String getDescription() {
        return mDescription;
    }

    @JSONField(name = "roomId")
    public Long getId() {
        return mId;
    }

    @JSONField(name = "i18nkey")
    public String getInitializeKey() {
        return mInitializeKey;
    }

    @JSONField(name = "members")
    public List<MemberEntity> getMembers() {
        return mMembers;
    }

    @JSONField(name = "value")
    public String getName() {
        return mName;
    }

    @JSONField(name = "operations")
    public List<String> getOperations() {
        return mOperations;
    }

    @JSONField(name = "id")
    public Long getResponseRoomId() {
        return mResponseId;
    }

    @JSONField(name = "name")
    public String getResponseRoomName() {
        return mResponseName;
    }

    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    @JSONField(name = "zhValue")
    public String getZhValue() {
        return mZhValue;
    }

    @JSONField(name = "description")
    public void setDescription(String description) {
        this.mDescription = description;
    }

    /**
     * A null id is ignored, keeping any value already copied from the id key; for example
     * {"id":5,"roomId":null} leaves mId at 5 in either call order.
     */
    @JSONField(name = "roomId")
    public void setId(Long id) {
        if (id != null) {
            this.mId = id;
        }
    }

    @JSONField(name = "i18nkey")
    public void setInitializeKey(String initializeKey) {
        this.mInitializeKey = initializeKey;
    }

    @JSONField(name = "members")
    public void setMembers(List<MemberEntity> members) {
        this.mMembers = members;
    }

    /**
     * Null or empty names are ignored the same way, so "value":"" keeps a name already taken from
     * the name key.
     */
    @JSONField(name = "value")
    public void setName(String name) {
        if (!TextUtils.isEmpty(name)) {
            this.mName = name;
        }
    }

    @JSONField(name = "operations")
    public void setOperations(List<String> operations) {
        this.mOperations = operations;
    }

    /**
     * Stores the raw id even when null, then mirrors a non-null value into mId; when both keys
     * carry ids, whichever setter runs last decides mId.
     */
    @JSONField(name = "id")
    public void setResponseRoomId(Long responseRoomId) {
        this.mResponseId = responseRoomId;
        if (responseRoomId != null) {
            this.mId = responseRoomId;
        }
    }

    /**
     * Same mirroring for the name: mResponseName keeps the raw value, while mName changes only for
     * a non-empty one.
     */
    @JSONField(name = "name")
    public void setResponseRoomName(String responseRoomName) {
        this.mResponseName = responseRoomName;
        if (!TextUtils.isEmpty(responseRoomName)) {
            this.mName = responseRoomName;
        }
    }

    @JSONField(name = "role")
    public void setRole(String role) {
        this.mRole = role;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        this.mType = type;
    }

    @JSONField(name = "zhValue")
    public void setZhValue(String zhValue) {
        this.mZhValue = zhValue;
    }

    @Override
    public String toString() {
        // Prints id, names, i18n key, type and description; members, role, operations and the raw
        // response fields are left out.
        final StringBuilder sb = new StringBuilder("Room{");
        sb.append("mId=").append(mId);
        sb.append(", mName='").append(mName);
        sb.append(", mZhValue='").append(mZhValue);
        sb.append(", mInitializeKey='").append(mInitializeKey);
        sb.append(", mType='").append(mType).append('\'');
        sb.append(", mDescription='").append(mDescription);
        sb.append('}');
        return sb.toString();
    }
}
