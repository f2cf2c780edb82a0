package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.TransInfoEntity;

import java.io.Serializable;

/**
 * BaseActionEntity Class
 */
public class BaseActionEntity implements Serializable {
    /**
     * Subclasses declare their own UIDs; this one covers the base fields in their serialized form.
     */
    public static final long serialVersionUID = 2774377662086854651L;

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
     * Transparent transfer information
     */
    @JSONField(name = "transInfo")
    public TransInfoEntity mTransInfo;

    /**
     * Get type value
     *
     * @return type
     */
    @JSONField(name = "type")
    public String getType() {
        return mType;
    }

    /**
     * Get id value
     *
     * @return id
     */
    @JSONField(name = "id")
    public String getId() {
        return mId;
    }

    /**
     * Get transparent transfer information value
     *
     * @return TransInfoEntity value
     */
    @JSONField(name = "transInfo")
    public TransInfoEntity getTransInfo() {
        return mTransInfo;
    }

    /**
     * Set type value
     *
     * @param type type value
     */
    @JSONField(name = "type")
    public void setType(String type) {
        this.mType = type;
    }

    /**
     * Set id value
     *
     * @param id id value
     */
    @JSONField(name = "id")
    public void setId(String id) {
        this.mId = id;
    }

    /**
     * Set transparent transfer information value
     *
     * @param transInfo TransInfoEntity value
     */
    @JSONField(name = "transInfo")
    public void setTransInfo(TransInfoEntity transInfo) {
        this.mTransInfo = transInfo;
    }

    /**
     * Subclasses override this and most of them drop these base fields, so the base fields show
     * only when the base class itself is printed.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("BaseActionEntity{");
        builder.append("type='");
        builder.append(mType);
        builder.append('\'');
        builder.append(", id='");
        builder.append(mId);
        builder.append('\'');
        builder.append(", transInfo=");
        builder.append(mTransInfo);
        builder.append('}');
        return builder.toString();
    }
}
