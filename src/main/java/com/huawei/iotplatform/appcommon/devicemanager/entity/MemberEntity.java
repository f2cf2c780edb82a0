/*
 * Holds one member record as fastjson maps it: a device id under the JSON key devId, a role, a
 * name and a list of operation strings, each reachable through a plain getter and setter.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 成员对象类
 */
public class MemberEntity implements Serializable {
    public static final long serialVersionUID = 7661930722353763924L;

    /**
     * The Java name differs from the JSON key; the accessors are named getDevId and setDevId to
     * match the key devId.
     */
    @JSONField(name = "devId")
    public String mDeviceId;

    @JSONField(name = "role")
    public String mRole;

    @JSONField(name = "name")
    public String mName;

    /**
     * Operation strings as received; the setter stores the list handed in, without copying it.
     */
    @JSONField(name = "operations")
    public List<String> mOperations;

    @JSONField(name = "devId")
    public String getDevId() {
        return mDeviceId;
    }

    @JSONField(name = "devId")
    public void setDevId(String devId) {
        this.mDeviceId = devId;
    }

    @JSONField(name = "role")
    public String getRole() {
        return mRole;
    }

    @JSONField(name = "role")
    public void setRole(String role) {
        this.mRole = role;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        this.mName = name;
    }

    @JSONField(name = "operations")
    public List<String> getOperations() {
        return mOperations;
    }

    @JSONField(name = "operations")
    public void setOperations(List<String> operations) {
        this.mOperations = operations;
    }
}
