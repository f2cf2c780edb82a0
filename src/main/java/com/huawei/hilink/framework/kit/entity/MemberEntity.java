/*
 * Describes one member as a device id, name, role and list of allowed operations, each mapped to
 * its JSON key through fastjson annotations on the field and on its getter and setter.
 */
package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 成员列表
 */
public class MemberEntity implements Serializable {
    /**
     * 序列化id
     */
    public static final long serialVersionUID = 7661930722353763924L;

    /**
     * 设备id
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    /**
     * 成员名称
     */
    @JSONField(name = "name")
    public String mName;

    /**
     * 成员角色
     */
    @JSONField(name = "role")
    public String mRole;

    /**
     * 操作权限
     */
    @JSONField(name = "operations")
    public List<String> mOperations;

    /**
     * Getters return the fields as stored, so a key absent from the parsed JSON comes back as
     * null.
     */
    @JSONField(name = "devId")
    public String getDevId() {
        return mDeviceId;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "operations")
    public List<String> getOperations() {
        return mOperations;
    }

    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    @JSONField(name = "devId")
    public void setDevId(String deviceId) {
        this.mDeviceId = deviceId;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getOperations.
     */
    @JSONField(name = "operations")
    public void setOperations(List<String> operations) {
        this.mOperations = operations;
    }

    @JSONField(name = "role")
    public void setRole(String role) {
        this.mRole = role;
    }
}
