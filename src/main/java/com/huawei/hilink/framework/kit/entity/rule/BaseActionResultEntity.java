package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.TransInfoEntity;

import java.io.Serializable;

/**
 * base action result entity class
 */
public class BaseActionResultEntity implements Serializable {
    /**
     * Base of every action result type; each subclass adds its own fields and UID.
     */
    public static final long serialVersionUID = 8834390900883941410L;

    /**
     * Action type
     */
    @JSONField(name = "type")
    public String mType;

    /**
     * Action id
     */
    @JSONField(name = "id")
    public String mId;

    /**
     * execute time
     */
    @JSONField(name = "executeTime")
    public String mExecuteTime;

    /**
     * Transparent transfer information
     */
    @JSONField(name = "transInfo")
    public TransInfoEntity mTransparentInfo;

    /**
     * get action type value
     *
     * @return action type value
     */
    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    /**
     * get action id value
     *
     * @return action id value
     */
    @JSONField(name = "id")
    public String getId() {
        return mId;
    }

    /**
     * get execute time value
     *
     * @return execute time value
     */
    @JSONField(name = "executeTime")
    public String getExecuteTime() {
        return mExecuteTime;
    }

    /**
     * Get transparent transfer information value
     *
     * @return TransInfoEntity value
     */
    @JSONField(name = "transInfo")
    public TransInfoEntity getTransparentInfo() {
        return mTransparentInfo;
    }

    /**
     * set action type value
     *
     * @param type action type value
     */
    @JSONField(name = "type")
    public void setType(String type) {
        this.mType = type;
    }

    /**
     * set action id value
     *
     * @param id action id value
     */
    @JSONField(name = "id")
    public void setId(String id) {
        this.mId = id;
    }

    /**
     * set execute time value
     *
     * @param executeTime execute time value
     */
    @JSONField(name = "executeTime")
    public void setExecuteTime(String executeTime) {
        this.mExecuteTime = executeTime;
    }

    /**
     * Set transparent transfer information value
     *
     * @param transparentInfo TransInfoEntity value
     */
    @JSONField(name = "transInfo")
    public void setTransparentInfo(TransInfoEntity transparentInfo) {
        this.mTransparentInfo = transparentInfo;
    }

    /**
     * Subclasses override this and print only the parts they choose, usually just executeTime of
     * the base fields.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("BaseActionResultEntity{");
        builder.append("mType='");
        builder.append(mType);
        builder.append('\'');
        builder.append(", mId='");
        builder.append(mId);
        builder.append('\'');
        builder.append(", mExecuteTime='");
        builder.append(mExecuteTime);
        builder.append('\'');
        builder.append(", mTransparentInfo=");
        builder.append(mTransparentInfo);
        builder.append('}');
        return builder.toString();
    }
}
