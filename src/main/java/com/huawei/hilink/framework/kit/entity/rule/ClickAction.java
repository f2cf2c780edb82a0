package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * ClickAction Class
 */
public class ClickAction implements Serializable {
    /**
     * Fixed UID keeps Java-serialized instances readable; changing it breaks reading earlier
     * serialized copies.
     */
    public static final long serialVersionUID = -2219263487180640385L;

    /**
     * Click action type
     */
    @JSONField(name = "type")
    public int mType;

    /**
     * Parameter
     */
    @JSONField(name = "param")
    public ParameterJsonObject mParameter;

    /**
     * Get click action type value
     *
     * @return type value
     */
    @JSONField(name = "type")
    public int getType() {
        return mType;
    }

    /**
     * Get Parameter value
     *
     * @return Parameter value
     */
    @JSONField(name = "param")
    public ParameterJsonObject getParameter() {
        return mParameter;
    }

    /**
     * set click action type value
     *
     * @param type value
     */
    @JSONField(name = "type")
    public void setType(int type) {
        this.mType = type;
    }

    /**
     * set Parameter value
     *
     * @param parameter value
     */
    @JSONField(name = "param")
    public void setParameter(ParameterJsonObject parameter) {
        this.mParameter = parameter;
    }

    /**
     * A null parameter prints as "null"; the type always prints, because it is a primitive int
     * that defaults to 0.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ClickAction{");
        builder.append("mType=");
        builder.append(mType);
        builder.append(", mParameter=");
        builder.append(mParameter);
        builder.append('}');
        return builder.toString();
    }
}
