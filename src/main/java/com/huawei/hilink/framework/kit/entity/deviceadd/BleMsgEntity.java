/*
 * Holds one message description as a plain fastjson-mapped bean: a mac string, service and
 * characteristic UUID strings, a data string and an int type, with public fields and accessors
 * that do no checking.
 */
package com.huawei.hilink.framework.kit.entity.deviceadd;

import com.alibaba.fastjson.annotation.JSONField;

public class BleMsgEntity {
    @JSONField(name = "characteristicUuid")
    public String mCharacteristicUuid;
    /**
     * data is a String, and this class does no encoding or decoding of it, so whatever text is set
     * is what gets written out.
     */
    @JSONField(name = "data")
    public String mData;
    @JSONField(name = "mac")
    public String mMac;
    @JSONField(name = "serviceUuid")
    public String mServiceUuid;
    /**
     * mType is an int that defaults to 0 when the JSON omits type, and no constants here list its
     * values.
     */
    @JSONField(name = "type")
    public int mType;

    @JSONField(name = "characteristicUuid")
    public String getCharacteristicUuid() {
        return this.mCharacteristicUuid;
    }

    @JSONField(name = "characteristicUuid")
    public void setCharacteristicUuid(String characteristicUuid) {
        this.mCharacteristicUuid = characteristicUuid;
    }

    @JSONField(name = "data")
    public String getData() {
        return this.mData;
    }

    @JSONField(name = "data")
    public void setData(String data) {
        this.mData = data;
    }

    @JSONField(name = "mac")
    public String getMac() {
        return this.mMac;
    }

    @JSONField(name = "mac")
    public void setMac(String mac) {
        this.mMac = mac;
    }

    @JSONField(name = "serviceUuid")
    public String getServiceUuid() {
        return this.mServiceUuid;
    }

    @JSONField(name = "serviceUuid")
    public void setServiceUuid(String serviceUuid) {
        this.mServiceUuid = serviceUuid;
    }

    @JSONField(name = "type")
    public int getType() {
        return this.mType;
    }

    @JSONField(name = "type")
    public void setType(int type) {
        this.mType = type;
    }
}
