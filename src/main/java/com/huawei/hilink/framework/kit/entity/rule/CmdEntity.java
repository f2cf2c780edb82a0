package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * CmdEntity Class
 */
public class CmdEntity implements Serializable {
    /**
     * Fixed UID keeps Java-serialized instances readable; changing it breaks reading earlier
     * serialized copies.
     */
    public static final long serialVersionUID = 6354778947987054877L;

    /**
     * messageType
     */
    @JSONField(name = "messageType")
    public String mMessageType;

    /**
     * messageBody
     */
    @JSONField(name = "messageBody")
    public JSONObject mMessageBody;

    /**
     * service id
     */
    @JSONField(name = "sid")
    public String mServiceId;

    /**
     * get messageType value
     *
     * @return messageType value
     */
    @JSONField(name = "messageType")
    public String getMessageType() {
        return mMessageType;
    }

    /**
     * get service id value
     *
     * @return service id
     */
    @JSONField(name = "sid")
    public String getServiceId() {
        return mServiceId;
    }

    /**
     * get message body value
     *
     * @return message body value
     */
    @JSONField(name = "messageBody")
    public JSONObject getMessageBody() {
        // Returns null when no body is set, so callers must check for null before use.
        if (mMessageBody == null) {
            return null;
        }
        // Hands out a copy, so callers who change the returned object do not change this command's
        // stored body.
        final Object object = mMessageBody.clone();
        // If clone does not yield a JSONObject, this returns null rather than throwing a
        // ClassCastException.
        if (!(object instanceof JSONObject)) {
            return null;
        }
        return (JSONObject) object;
    }

    /**
     * set messageType value
     *
     * @param messageType messageType value
     */
    @JSONField(name = "messageType")
    public void setMessageType(String messageType) {
        this.mMessageType = messageType;
    }

    /**
     * set service id value
     *
     * @param serviceId service id value
     */
    @JSONField(name = "sid")
    public void setServiceId(String serviceId) {
        this.mServiceId = serviceId;
    }

    /**
     * set message body value
     *
     * @param messageBody message body value
     */
    @JSONField(name = "messageBody")
    public void setMessageBody(JSONObject messageBody) {
        this.mMessageBody = messageBody;
    }

    /**
     * Prints the stored body itself, not a copy, so no clone is made just for logging.
     */
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("CMDEntity{");
        builder.append("mMessageType='");
        builder.append(mMessageType);
        builder.append('\'');
        builder.append(", mMessageBody='");
        builder.append(mMessageBody);
        builder.append('\'');
        builder.append(", mServiceId='");
        builder.append(mServiceId);
        builder.append('\'');
        builder.append('}');
        return builder.toString();
    }
}
