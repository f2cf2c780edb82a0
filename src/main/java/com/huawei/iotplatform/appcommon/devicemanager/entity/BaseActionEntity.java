/*
 * Base bean for a rule action: it holds the service type, service id and a TransInfoEntity of
 * control parameters under the JSON keys type, id and transInfo. Action extends it with rule and
 * device fields. toString is the only method with logic.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.rule.TransInfoEntity;

import java.io.Serializable;

@SuppressWarnings("PMD")
public class BaseActionEntity implements Serializable {
    /**
     * 序列化id
     */
    public static final long serialVersionUID = 2774377662086854651L;

    /**
     * 服务类型
     */
    @JSONField(name = "type")
    public String mType;

    /**
     * 服务ID
     */
    @JSONField(name = "id")
    public String mId;

    /**
     * 控制参数列表
     */
    @JSONField(name = "transInfo")
    public TransInfoEntity mTransInfo;

    @JSONField(name = "id")
    public String getId() {
        return mId;
    }

    @JSONField(name = "transInfo")
    public TransInfoEntity getTransInfo() {
        return mTransInfo;
    }

    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    @JSONField(name = "id")
    public void setId(String id) {
        mId = id;
    }

    @JSONField(name = "transInfo")
    public void setTransInfo(TransInfoEntity transInfo) {
        mTransInfo = transInfo;
    }

    @JSONField(name = "type")
    public void setType(String type) {
        mType = type;
    }

    @Override
    public String toString() {
        // Builds text such as BaseActionEntity{type='t', id='i', transInfo=...}. transInfo prints
        // through its own toString, and a null field prints as null.
        StringBuilder baseAction = new StringBuilder();
        baseAction.append("BaseActionEntity{").append("type='");
        baseAction.append(mType).append('\'');
        baseAction.append(", id='").append(mId).append('\'');
        baseAction.append(", transInfo=").append(mTransInfo).append('}');
        return baseAction.toString();
    }
}
