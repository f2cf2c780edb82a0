/*
 * Wraps a control reply as a MqttResHeaderEntity header plus a raw JSON body string. Its toString
 * prints the header in full but cuts the body down to its devId and gatewayId, each passed through
 * Log.fuzzy, so logging the object leaves out the rest of the body.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("PMD")
public class ControlResponse implements Serializable {
    public static final long serialVersionUID = 3656352781023135069L;

    @JSONField(name = "header")
    public MqttResHeaderEntity mHeader;

    @JSONField(name = "body")
    public String mBody;

    public static final String TAG = "ControlResponse";

    public String getBody() {
        return mBody;
    }

    public MqttResHeaderEntity getHeader() {
        return mHeader;
    }

    public void setBody(String body) {
        mBody = body;
    }

    public void setHeader(MqttResHeaderEntity header) {
        mHeader = header;
    }

    /**
     * Returns "" for a null or empty body. The keys are read in order, so a body that fails to
     * parse or lacks devId logs one error and prints both ids as null. A missing gatewayId keeps
     * the devId: {"devId":"a"} gives {devId=<Log.fuzzy of a>, gatewayId=null}.
     */
    private String fuzzyHalfJson() {
        if (TextUtils.isEmpty(mBody)) {
            return "";
        }
        String deviceId = null;
        String gatewayId = null;
        try {
            JSONObject bodyObject = new JSONObject(mBody);
            deviceId = Log.fuzzy(bodyObject.getString("devId"));
            gatewayId = Log.fuzzy(bodyObject.getString("gatewayId"));
        } catch (JSONException e) {
            Log.error(true, TAG, "JSONException");
        }
        StringBuffer buffer = new StringBuffer("{");
        buffer.append("devId=").append(deviceId);
        buffer.append(", gatewayId=").append(gatewayId).append('}');
        return buffer.toString();

    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer("MqttMsg{");
        buffer.append("header=").append(mHeader);
        buffer.append(", body=").append(fuzzyHalfJson()).append('}');
        return buffer.toString();
    }
}
