/*
 * Holds one MQTT response as a header entity plus a free-form body map, with the Gson names
 * "header" and "body" binding the JSON keys to the fields, and a fixed serialVersionUID for Java
 * serialization.
 */
package com.huawei.smarthome.content.speaker.mqtt;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class MqttRespMsgEntity implements Serializable {
    public static final long serialVersionUID = 3656352781023135069L;

    @SerializedName("header")
    public MqttRespHeaderEntity mHeader;

    @SerializedName("body")
    public Map<String, Object> mBody;

    public Map<String, Object> getBody() {
        return mBody;
    }

    public MqttRespHeaderEntity getHeader() {
        return mHeader;
    }

    public void setBody(Map<String, Object> body) {
        this.mBody = body;
    }

    public void setHeader(MqttRespHeaderEntity header) {
        this.mHeader = header;
    }

    @Override
    public String toString() {
        // Builds on the header's and the map's own toString output; an unset field prints as null.
        return "MqttMsg{" + "mHeader=" + mHeader +
                ", mBody=" + mBody + '}';
    }
}
