/*
 * Carries one BLE data transfer record (service UUID, characteristic UUID, a data string and an
 * integer status) as a fastjson bean. The JSONField names on both the fields and the accessors map
 * each member to the same JSON key without the m prefix. Serialising and parsing therefore use the
 * same keys whether the library reads fields or accessors.
 */
package com.huawei.iotplatform.appcommon.homebase.ble.common.openapi;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 蓝牙数据传输实体
 */
public class BleDataTransEntity {
    /**
     * 服务
     */
    @JSONField(name = "serviceUuid")
    public String mServiceUuid;

    /**
     * 特征值
     */
    @JSONField(name = "characteristicUuid")
    public String mCharacteristicUuid;

    /**
     * 数据
     */
    @JSONField(name = "data")
    public String mData;

    /**
     * 状态
     */
    @JSONField(name = "status")
    public int mStatus;

    /**
     * 获取特征值
     *
     * @return 特征值
     */
    @JSONField(name = "characteristicUuid")
    public String getCharacteristicUuid() {
        return mCharacteristicUuid;
    }

    /**
     * 获取数据
     *
     * @return 数据
     */
    @JSONField(name = "data")
    public String getData() {
        return mData;
    }

    /**
     * 获取服务uuid
     *
     * @return 服务uuid
     */
    @JSONField(name = "serviceUuid")
    public String getServiceUuid() {
        return mServiceUuid;
    }

    /**
     * 获取状态
     *
     * @return 状态
     */
    @JSONField(name = "status")
    public int getStatus() {
        // Status is a primitive int, so an entity whose status is never set reports 0, while unset
        // string members stay null.
        return mStatus;
    }

    /**
     * 设置特征值
     *
     * @param characteristicUuid 特征值
     */
    @JSONField(name = "characteristicUuid")
    public void setCharacteristicUuid(String characteristicUuid) {
        mCharacteristicUuid = characteristicUuid;
    }

    /**
     * 设置数据
     *
     * @param data 数据
     */
    @JSONField(name = "data")
    public void setData(String data) {
        mData = data;
    }

    /**
     * 设置服务
     *
     * @param serviceUuid 服务uuid
     */
    @JSONField(name = "serviceUuid")
    public void setServiceUuid(String serviceUuid) {
        mServiceUuid = serviceUuid;
    }

    /**
     * 设置状态
     *
     * @param status 状态
     */
    @JSONField(name = "status")
    public void setStatus(int status) {
        mStatus = status;
    }

}
