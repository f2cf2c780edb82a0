/*
 * Maps a room from two JSON shapes, one using the keys "roomId" and "value", the other "id" and
 * "name". The response setters copy a non-null id or non-empty name into mId and mName, so getId
 * and getName serve both shapes. setId and setName ignore null and empty input, so a value copied
 * in from the other key is never wiped by a later null. When both keys of a pair arrive, whichever
 * setter runs last decides mId or mName. For example {"id":12,"name":"Kitchen"} yields mResponseId
 * 12 and mId 12, and mResponseName and mName both "Kitchen".
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity;

import android.text.TextUtils;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.devicemanager.entity.MemberEntity;

import java.io.Serializable;
import java.util.List;

public class RoomCloudEntity implements Serializable {
    public static final long serialVersionUID = 6995885220473585481L;
    @JSONField(name = "description")
    public String mDescription;
    @JSONField(name = "roomId")
    public Long mId;
    @JSONField(name = "i18nkey")
    public String mInitializeKey;
    @JSONField(name = "members")
    public List<MemberEntity> mMembers;
    @JSONField(name = "value")
    public String mName;
    @JSONField(name = "operations")
    public List<String> mOperations;
    @JSONField(name = "id")
    public Long mResponseId;
    @JSONField(name = "name")
    public String mResponseName;
    @JSONField(name = "role")
    public String mRole;
    @JSONField(name = "type")
    public String mType;
    @JSONField(name = "zhValue")
    public String mZhValue;

    @JSONField(name = "roomId")
    public Long getId() {
        return this.mId;
    }

    @JSONField(name = "roomId")
    public void setId(Long id) {
        // A null id leaves mId as it was, for example the value copied from the "id" key.
        if (id != null) {
            this.mId = id;
        }
    }

    @JSONField(name = "id")
    public Long getResponseRoomId() {
        return this.mResponseId;
    }

    // A non-null response id also becomes the room id.
    @JSONField(name = "id")
    public void setResponseRoomId(Long id) {
        // The response id is stored even when null, while mId keeps its earlier value in that
        // case.
        this.mResponseId = id;
        if (id != null) {
            this.mId = this.mResponseId;
        }
    }

    @JSONField(name = "value")
    public String getName() {
        return this.mName;
    }

    @JSONField(name = "value")
    public void setName(String name) {
        // TextUtils.isEmpty treats null and "" alike, so neither can replace an existing name.
        if (!TextUtils.isEmpty(name)) {
            this.mName = name;
        }
    }

    @JSONField(name = "name")
    public String getResponseRoomName() {
        return this.mResponseName;
    }

    // A non-empty response name also becomes the room name.
    @JSONField(name = "name")
    public void setResponseRoomName(String name) {
        // The raw name is kept even when empty, so getResponseRoomName can return "" while getName
        // still returns the earlier name.
        this.mResponseName = name;
        if (!TextUtils.isEmpty(name)) {
            this.mName = this.mResponseName;
        }
    }

    @JSONField(name = "zhValue")
    public String getZhValue() {
        return this.mZhValue;
    }

    @JSONField(name = "zhValue")
    public void setZhValue(String zhValue) {
        this.mZhValue = zhValue;
    }

    @JSONField(name = "i18nkey")
    public String getInitializeKey() {
        return this.mInitializeKey;
    }

    @JSONField(name = "i18nkey")
    public void setInitializeKey(String initializeKey) {
        this.mInitializeKey = initializeKey;
    }

    @JSONField(name = "type")
    public String getType() {
        return this.mType;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        this.mType = type;
    }

    @JSONField(name = "description")
    public String getDescription() {
        return this.mDescription;
    }

    @JSONField(name = "description")
    public void setDescription(String description) {
        this.mDescription = description;
    }

    @JSONField(name = "role")
    public String getRole() {
        return this.mRole;
    }

    @JSONField(name = "role")
    public void setRole(String role) {
        this.mRole = role;
    }

    @JSONField(name = "operations")
    public List<String> getOperations() {
        return this.mOperations;
    }

    @JSONField(name = "operations")
    public void setOperations(List<String> operations) {
        this.mOperations = operations;
    }

    @JSONField(name = "members")
    public List<MemberEntity> getMembers() {
        return this.mMembers;
    }

    @JSONField(name = "members")
    public void setMembers(List<MemberEntity> members) {
        this.mMembers = members;
    }

    @Override
    public String toString() {
        // Prints id, name, zhValue, i18n key, type and description; members, operations, role and
        // the response fields are left out.
        return SharedHelpers.newBuilder("Room{", "mId=").append(this.mId).append(", mName='").append(this.mName)
                .append(", mZhValue='").append(this.mZhValue).append(", mInitializeKey='").append(this.mInitializeKey)
                .append(", mType='").append(this.mType).append("', mDescription='").append(this.mDescription)
                .append("', mDevices=").append("}").toString();
    }
}
