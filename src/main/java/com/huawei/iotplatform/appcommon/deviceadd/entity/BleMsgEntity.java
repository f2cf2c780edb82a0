/*
 * A JSON message aimed at one characteristic of one device, addressed by MAC, service UUID and
 * characteristic UUID, with a payload and an integer type. The payload is a String rather than
 * bytes, so any binary data must already be encoded by the caller; this class neither encodes nor
 * checks it.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class BleMsgEntity {
    @JSONField(name = "characteristicUuid")
    public String mCharacteristicUuid;

    /**
     * Holds the payload as text exactly as given.
     */
    @JSONField(name = "data")
    public String mData;

    @JSONField(name = "mac")
    public String mMac;

    @JSONField(name = "serviceUuid")
    public String mServiceUuid;

    /**
     * A plain int that defaults to 0 when unset or missing from the JSON; this class gives no
     * meaning to its values.
     */
    @JSONField(name = "type")
    public int mType;

    @JSONField(name = "characteristicUuid")
    public String getCharacteristicUuid() {
        return mCharacteristicUuid;
    }

    @JSONField(name = "characteristicUuid")
    public void setCharacteristicUuid(String characteristicUuid) {
        this.mCharacteristicUuid = characteristicUuid;
    }

    @JSONField(name = "data")
    public String getData() {
        return mData;
    }

    @JSONField(name = "data")
    public void setData(String data) {
        this.mData = data;
    }

    @JSONField(name = "mac")
    public String getMac() {
        return mMac;
    }

    @JSONField(name = "mac")
    public void setMac(String mac) {
        this.mMac = mac;
    }

    @JSONField(name = "serviceUuid")
    public String getServiceUuid() {
        return mServiceUuid;
    }

    @JSONField(name = "serviceUuid")
    public void setServiceUuid(String serviceUuid) {
        this.mServiceUuid = serviceUuid;
    }

    @JSONField(name = "type")
    public int getType() {
        return mType;
    }

    @JSONField(name = "type")
    public void setType(int type) {
        this.mType = type;
    }
}
