/*
 * Describes one resource by an id, a type and the operation strings that go with it;
 * RefuseShareEntity and ShareInfoEntity each hold a list of these. fastjson maps every field to
 * the JSON key of the same name.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * 资源对象类
 */
public class Resource implements Serializable {
    public static final long serialVersionUID = -6030530988567934312L;

    @JSONField(name = "resourceId")
    public String mResourceId;

    @JSONField(name = "resourceType")
    public String mResourceType;

    /**
     * The setter keeps the caller's list rather than a copy, so later changes to that list show up
     * here.
     */
    @JSONField(name = "operations")
    public List<String> mOperations;

    @JSONField(name = "resourceId")
    public String getResourceId() {
        return mResourceId;
    }

    @JSONField(name = "resourceId")
    public void setResourceId(String resourceId) {
        this.mResourceId = resourceId;
    }

    @JSONField(name = "resourceType")
    public String getResourceType() {
        return mResourceType;
    }

    @JSONField(name = "resourceType")
    public void setResourceType(String resourceType) {
        this.mResourceType = resourceType;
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
