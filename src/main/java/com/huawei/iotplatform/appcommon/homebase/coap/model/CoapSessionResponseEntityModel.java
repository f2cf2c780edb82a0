/*
 * Holds the reply to a session request: app IP, error code, mode response, sequence, sn2 and
 * session id, all parsed by fastjson, plus a DTLS port. Its error code lives in mErrcode, reached
 * through getErrcode and setErrcode. These do not override the base getErrorCode, so the two codes
 * can differ.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.utils.CommonLibUtil;

public class CoapSessionResponseEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = -1074804273256729256L;

    @JSONField(name = "appIp")
    public String mAppIp;

    public int mDtlsPort;

    /**
     * Starts at -1, so a reply that lacks errcode reads as -1 rather than 0.
     */
    @JSONField(name = "errcode")
    public int mErrcode = -1;

    @JSONField(name = "modeResp")
    public int mModeResp;

    @JSONField(name = "seq")
    public long mSeq;

    @JSONField(name = "sn2")
    public String mSerialNumber2;

    @JSONField(name = "sessId")
    public String mSessionId;

    @JSONField(name = "appIp")
    public String getAppIp() {
        return this.mAppIp;
    }

    @JSONField(name = "errcode")
    public int getErrcode() {
        return this.mErrcode;
    }

    public int getDtlsPort() { return mDtlsPort; }

    @JSONField(name = "modeResp")
    public int getModeResp() {
        return this.mModeResp;
    }

    @JSONField(name = "seq")
    public long getSeq() {
        return this.mSeq;
    }

    @JSONField(name = "sn2")
    public String getSerialNumber2() {
        return this.mSerialNumber2;
    }

    @JSONField(name = "sessId")
    public String getSessionId() {
        return this.mSessionId;
    }

    @JSONField(name = "appIp")
    public void setAppIp(String mAppIp) {
        this.mAppIp = mAppIp;
    }

    @JSONField(name = "errcode")
    public void setErrcode(int mErrcode) {
        this.mErrcode = mErrcode;
    }

    public void setDtlsPort(int dtlsPort) { this.mDtlsPort = dtlsPort; }

    @JSONField(name = "modeResp")
    public void setModeResp(int mModeResp) {
        this.mModeResp = mModeResp;
    }

    @JSONField(name = "seq")
    public void setSeq(long mSeq) {
        this.mSeq = mSeq;
    }

    @JSONField(name = "sn2")
    public void setSerialNumber2(String mSerialNumber2) {
        this.mSerialNumber2 = mSerialNumber2;
    }

    @JSONField(name = "sessId")
    public void setSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }

    /**
     * Shows errcode and modeResp, plus the app IP passed through CommonLibUtil.fuzzyData rather
     * than the raw field. sessId, sn2, seq and the DTLS port are left out.
     */
    @Override
    public String toString() {
        StringBuffer stm = new StringBuffer("CoapSessionResponseEntityModel{");
        stm.append("errcode=");
        stm.append(this.mErrcode);
        stm.append(", modeResp=");
        stm.append(this.mModeResp);
        stm.append(", appip=");
        stm.append(CommonLibUtil.fuzzyData(this.mAppIp));
        stm.append('}');
        return stm.toString();
    }
}
