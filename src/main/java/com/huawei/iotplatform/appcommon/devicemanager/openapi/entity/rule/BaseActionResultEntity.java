/*
 * Describes one action result with a type, an id, an execution time and a nested TransInfoEntity.
 * Each field is bound to its JSON key through fastjson annotations, and toString renders all four.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.rule;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BaseActionResultEntity implements Serializable {

    /**
     * Fixed Java serialization version; changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    public static final long serialVersionUID = 8834390900883941410L;

    @JSONField(name = "executeTime")
    public String mExecuteTime;

    @JSONField(name = "id")
    public String mId;

    /**
     * TransInfoEntity is also Serializable, so this object and its nested block can be
     * Java-serialized together.
     */
    @JSONField(name = "transInfo")
    public TransInfoEntity mTransInfo;

    @JSONField(name = "type")
    public String mType;

    public String getExecuteTime() {
        return this.mExecuteTime;
    }

    public String getId() {
        return this.mId;
    }

    public TransInfoEntity getTransInfo() {
        return this.mTransInfo;
    }

    public String getType() {
        return this.mType;
    }

    public void setExecuteTime(String executeTime) {
        this.mExecuteTime = executeTime;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setTransInfo(TransInfoEntity transInfo) {
        this.mTransInfo = transInfo;
    }

    public void setType(String type) {
        this.mType = type;
    }

    /**
     * Builds the text through SharedHelpers for type, id and executeTime, each followed by a quote
     * character. It then adds transInfo via StringBuilder.append, which writes a null reference as
     * the text null.
     */
    @Override
    public String toString() {
        StringBuilder append = SharedHelpers.createBuilder("BaseActionResultEntity{", "type='");
        SharedHelpers.append(append, this.mType, '\'', ", id='");
        SharedHelpers.append(append, this.mId, '\'', ", executeTime='");
        SharedHelpers.append(append, this.mExecuteTime, '\'', ", transInfo=");
        append.append(this.mTransInfo);
        append.append('}');
        return append.toString();
    }
}
