/*
 * Maps an acknowledgement message through fastjson, holding a device sn, an error code, a message
 * id and a station mac. The JSON keys differ from the field names, most notably "stamac" for
 * mStationMac, so the annotations define the wire format.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 超短距离应答消息Entity
 *
 */
public class UltraShortDistanceAckMsgEntity {
    /**
     * 设备SN
     */
    @JSONField(name = "sn")
    public String mDeviceSn;

    /**
     * 错误码
     */
    @JSONField(name = "errcode")
    public int mErrcode;

    /**
     * 消息Id
     */
    @JSONField(name = "msgId")
    public int mMsgId;

    /**
     * 设备mac地址
     */
    @JSONField(name = "stamac")
    public String mStationMac;

    /**
     * 获取设备SN
     *
     * @return 设备SN
     */
    @JSONField(name = "sn")
    public String getDeviceSn() {
        return mDeviceSn;
    }

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    @JSONField(name = "errcode")
    public int getErrcode() {
        // A primitive int, so a message without "errcode" reads as 0, the same as one that sent 0
        // explicitly.
        return mErrcode;
    }

    /**
     * 获取消息Id
     *
     * @return 消息Id
     */
    @JSONField(name = "msgId")
    public int getMsgId() {
        // Also an int, so it likewise reads as 0 when "msgId" is absent.
        return mMsgId;
    }

    /**
     * 获取设备mac地址
     *
     * @return 设备mac地址
     */
    @JSONField(name = "stamac")
    public String getStationMac() {
        return mStationMac;
    }

    /**
     * 设置设备SN
     *
     * @param deviceSn 设备SN
     */
    @JSONField(name = "sn")
    public void setDeviceSn(String deviceSn) {
        this.mDeviceSn = deviceSn;
    }

    /**
     * 设置错误码
     *
     * @param errcode 错误码
     */
    @JSONField(name = "errcode")
    public void setErrcode(int errcode) {
        this.mErrcode = errcode;
    }

    /**
     * 设置消息Id
     *
     * @param msgId 消息Id
     */
    @JSONField(name = "msgId")
    public void setMsgId(int msgId) {
        this.mMsgId = msgId;
    }

    /**
     * 设置设备mac地址
     *
     * @param stationMac 设备mac地址
     */
    @JSONField(name = "stamac")
    public void setStationMac(String stationMac) {
        // Written back under the "stamac" key; the value is stored without any format check.
        this.mStationMac = stationMac;
    }
}
