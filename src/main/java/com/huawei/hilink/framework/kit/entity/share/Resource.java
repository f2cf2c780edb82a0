/*
 * Describes one shared item for fastjson binding: an identifier, a type string and a list of
 * operation names. Setters keep the given list reference, so the caller and this object share one
 * list, and a null list stays null rather than becoming empty.
 */
package com.huawei.hilink.framework.kit.entity.share;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class Resource implements Serializable {
    /**
     * Java serialization compares this value with the one in the stream, and a mismatch makes
     * deserialization fail.
     */
    public static final long serialVersionUID = -6030530988567934312L;

    /**
     * operations
     */
    @JSONField(name = "operations")
    public List<String> mOperations;

    /**
     * resourceId
     */
    @JSONField(name = "resourceId")
    public String mResourceId;

    /**
     * resourceType
     */
    @JSONField(name = "resourceType")
    public String mResourceType;

    @JSONField(name = "operations")
    public List<String> getOperations() {
        return mOperations;
    }

    @JSONField(name = "resourceId")
    public String getResourceId() {
        return mResourceId;
    }

    @JSONField(name = "resourceType")
    public String getResourceType() {
        return mResourceType;
    }

    @JSONField(name = "operations")
    public void setOperations(List<String> operations) {
        mOperations = operations;
    }

    @JSONField(name = "resourceId")
    public void setResourceId(String resourceId) {
        mResourceId = resourceId;
    }

    @JSONField(name = "resourceType")
    public void setResourceType(String resourceType) {
        mResourceType = resourceType;
    }
}
