/*
 * Holds one MQTT message as a JSON-mapped pair: a body kept as a raw string and a header parsed
 * into an MqttResHeaderEntity. fastjson fills the public fields by the keys "body" and "header".
 */
package com.huawei.hilink.framework.kit.entity.event;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Mqtt消息
 */
public class ControlResponse implements Serializable {
    public static final long serialVersionUID = 3656352781023135069L;

    public static final String TAG = "ControlResponse";

    /**
     * body
     */
    @JSONField(name = "body")
    public String mBody;

    /**
     * header
     */
    @JSONField(name = "header")
    public MqttResHeaderEntity mHeader;

    public String getBody() {
        return mBody;
    }

    public MqttResHeaderEntity getHeader() {
        return mHeader;
    }

    public void setBody(String body) {
        this.mBody = body;
    }

    public void setHeader(MqttResHeaderEntity header) {
        mHeader = header;
    }

    @Override
    public String toString() {
        // Prints only the header through its own toString, so the body text never appears in this
        // output.
        return "MqttMsg{"
                + "header=" + mHeader +
                '}';
    }
}
