/*
 * Holds a session negotiation reply: app IP, DTLS port, negotiation error code, mode response,
 * sequence number, sn2 and session ID. @JSONField binds them to the JSON keys, and the DTLS port
 * carries its annotation only on the field. mErrcode starts at -1, so a reply that omits "errcode"
 * reads as -1, not as an explicit 0. toString prints only errcode, modeResp and the masked app IP.
 */
package com.huawei.smarthome.coap.model;

import cafebabe.SecurityHelper;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * CoapSession响应内容
 *
 */
public class CoapSessionResponseEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -1074804273256729256L;

    /**
     * app端ip。
     */
    @JSONField(name = "appIp")
    public String mAppIp;

    /**
     * dtls端口。
     */
    @JSONField(name = "dtlsPort")
    public int mDtlsPort;

    /**
     * 协商结果错误码
     */
    @JSONField(name = "errcode")
    public int mErrcode = -1;

    /**
     * 模式响应。
     */
    @JSONField(name = "modeResp")
    public int mModeResp;

    /**
     * session序列号。
     */
    @JSONField(name = "seq")
    public long mSeq;

    /**
     * 设备随机串。
     */
    @JSONField(name = "sn2")
    public String mSerialNumber2;

    /**
     * session ID。
     */
    @JSONField(name = "sessId")
    public String mSessionId;

    /**
     * 获取app ip。
     *
     * @return 获取app ip
     */
    @JSONField(name = "appIp")
    public String getAppIp() {
        return mAppIp;
    }

    /**
     * 设置app ip。
     *
     * @param appIp app ip
     */
    @JSONField(name = "appIp")
    public void setAppIp(String appIp) {
        mAppIp = appIp;
    }

    /**
     * 获取dtls端口。
     *
     * @return dtls端口
     */
    public int getDtlsPort() {
        // getDtlsPort and setDtlsPort carry no @JSONField, unlike the other accessors. Only the
        // field annotation names the "dtlsPort" key.
        return mDtlsPort;
    }

    /**
     * 设置dtls端口。
     *
     * @param dtlsPort dtls端口
     */
    public void setDtlsPort(int dtlsPort) {
        mDtlsPort = dtlsPort;
    }

    /**
     * 获取协商结果错误码。
     *
     * @return 协商结果错误码
     */
    @JSONField(name = "errcode")
    public int getErrcode() {
        // This errcode is its own field, apart from the errorCode inherited from BaseEntityModel.
        // Setting one does not change the other, so callers read this one for the negotiation
        // result.
        return mErrcode;
    }

    /**
     * 设置协商结果错误码。
     *
     * @param errcode 协商结果错误码
     */
    @JSONField(name = "errcode")
    public void setErrcode(int errcode) {
        mErrcode = errcode;
    }

    /**
     * 获取模式响应。
     *
     * @return 模式响应
     */
    @JSONField(name = "modeResp")
    public int getModeResp() {
        // Primitive int, so a reply without "modeResp" reads as 0.
        return mModeResp;
    }

    /**
     * 设置模式响应。
     *
     * @param modeResp 模式响应
     */
    @JSONField(name = "modeResp")
    public void setModeResp(int modeResp) {
        mModeResp = modeResp;
    }

    /**
     * 获取session序列号。
     *
     * @return session序列号
     */
    @JSONField(name = "seq")
    public long getSeq() {
        // long here but int in the request model. Comparing the two widens the int, so an equal
        // value matches.
        return mSeq;
    }

    /**
     * 设置session序列号。
     *
     * @param seq session序列号
     */
    @JSONField(name = "seq")
    public void setSeq(long seq) {
        mSeq = seq;
    }

    /**
     * 获取设备随机串。
     *
     * @return 设备随机串
     */
    @JSONField(name = "sn2")
    public String getSerialNumber2() {
        return mSerialNumber2;
    }

    /**
     * 设置设备随机串。
     *
     * @param serialNumber2 设备随机串
     */
    @JSONField(name = "sn2")
    public void setSerialNumber2(String serialNumber2) {
        mSerialNumber2 = serialNumber2;
    }

    /**
     * 获取session ID。
     *
     * @return session ID
     */
    @JSONField(name = "sessId")
    public String getSessionId() {
        // Null until it is set or parsed; the same holds for sn2 and the app IP.
        return mSessionId;
    }

    /**
     * 设置session ID。
     *
     * @param sessionId session ID
     */
    @JSONField(name = "sessId")
    public void setSessionId(String sessionId) {
        mSessionId = sessionId;
    }

    /**
     * sn2, sessId, seq and the DTLS port are left out. The app IP goes through
     * SecurityHelper.maskSensitive, while errcode and modeResp print as plain numbers.
     */
    @Override
    public String toString() {
        StringBuilder sBuilder = new StringBuilder()
                .append("CoapSessionResponseEntityModel{")
                .append("errcode=").append(mErrcode)
                .append(", modeResp=").append(mModeResp)
                .append(", appip=").append(SecurityHelper.maskSensitive(mAppIp))
                .append('}');
        return sBuilder.toString();
    }
}
