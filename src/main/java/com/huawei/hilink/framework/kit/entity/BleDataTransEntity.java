/*
 * Carries one BLE data-transfer record for fastjson: a characteristic uuid, a service uuid, a data
 * string and an int status. Each public field and its getter and setter carry the same JSON name,
 * so the keys "characteristicUuid", "data", "serviceUuid" and "status" are used rather than the
 * m-prefixed field names. Renaming a key means changing all three annotations together.
 */
package com.huawei.hilink.framework.kit.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 数据传输
 */
public class BleDataTransEntity {
    @JSONField(name = "characteristicUuid")
    public String mCharacteristicUuid;

    /**
     * The payload is kept as a String as received, and this class does no conversion on it.
     */
    @JSONField(name = "data")
    public String mData;

    @JSONField(name = "serviceUuid")
    public String mServiceUuid;

    /**
     * An int, so it reads 0 when the key is absent from parsed JSON, with nothing to tell that
     * apart from a real status of 0.
     */
    @JSONField(name = "status")
    public int mStatus;

    @JSONField(name = "characteristicUuid")
    public String getCharacteristicUuid() {
        return mCharacteristicUuid;
    }

    @JSONField(name = "data")
    public String getData() {
        return mData;
    }

    @JSONField(name = "serviceUuid")
    public String getServiceUuid() {
        return mServiceUuid;
    }

    @JSONField(name = "status")
    public int getStatus() {
        return mStatus;
    }

    @JSONField(name = "characteristicUuid")
    public void setCharacteristicUuid(String mCharacteristicUuid) {
        this.mCharacteristicUuid = mCharacteristicUuid;
    }

    @JSONField(name = "data")
    public void setData(String mData) {
        this.mData = mData;
    }

    @JSONField(name = "serviceUuid")
    public void setServiceUuid(String mServiceUuid) {
        this.mServiceUuid = mServiceUuid;
    }

    @JSONField(name = "status")
    public void setStatus(int mStatus) {
        this.mStatus = mStatus;
    }
}
