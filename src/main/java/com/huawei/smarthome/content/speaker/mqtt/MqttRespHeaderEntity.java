/*
 * Gson model of an MQTT notification header that adds serviceType, category, deviceId and
 * notifyType to the fields inherited from BasePublishHeader. MqttMessageManager reads notifyType
 * from it to route each message. It is Serializable, and toString renders the four own fields,
 * passing the device id through CommonLibUtil.fuzzyData instead of appending it as is.
 */
package com.huawei.smarthome.content.speaker.mqtt;

import cafebabe.StringUtils2;

import com.google.gson.annotations.SerializedName;
import com.huawei.smarthome.content.speaker.utils.CommonLibUtil;

import java.io.Serializable;

/**
 * 按照公网特定的结构解析公网下发的消息
 *
 */
public class MqttRespHeaderEntity extends BasePublishHeader implements Serializable {
    /**
     * Appended after each rendered value in toString to close that field's single-quoted value.
     */
    public static final char CHAR_BACKSLASH = '\'';
    /**
     * Fixed so serialized instances stay readable while the field layout remains compatible.
     */
    public static final long serialVersionUID = 5930010982420841189L;

    /**
     * service type
     */
    @SerializedName("serviceType")
    public String mServiceType;

    /**
     * message category
     */
    @SerializedName("category")
    public String mCategory;

    /**
     * device id
     */
    @SerializedName("deviceId")
    public String mDeviceId;

    /**
     * notify type
     */
    @SerializedName("notifyType")
    public String mNotifyType;

    public String getServiceType() {
        return mServiceType;
    }

    public String getCategory() {
        return mCategory;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public String getNotifyType() {
        return mNotifyType;
    }

    public void setServiceType(String serviceType) {
        mServiceType = serviceType;
    }

    public void setCategory(String category) {
        mCategory = category;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public void setNotifyType(String notifyType) {
        mNotifyType = notifyType;
    }

    @Override
    public String toString() {
        StringBuilder resultBuilder = StringUtils2.newBuilderFromPair("MqttRespHeaderEntity{",
            "mCategory='");
        StringUtils2.appendStringCharString(resultBuilder, mCategory, CHAR_BACKSLASH, ", mNotifyType='");
        StringUtils2.appendStringCharString(resultBuilder, mNotifyType, CHAR_BACKSLASH, ", mDeviceId='");
        // Inherited header fields such as from or requestId are not part of the output.
        return StringUtils2.appendStringChars(
            resultBuilder.append(CommonLibUtil.fuzzyData(mDeviceId)).append(CHAR_BACKSLASH).append(", mServiceType='"),
            mServiceType, CHAR_BACKSLASH, '}');
    }
}
