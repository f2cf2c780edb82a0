/*
 * Holds the JSON reply to a session request, filled by JsonUtil.parseObject in the session
 * builders. Each field and accessor is bound by @JSONField to its wire key, for example "sessId"
 * to mSessionId and "errcode" to mErrorcode. The numeric fields start at -1, so a key missing from
 * the reply leaves -1 in place.
 */
package com.huawei.iotplatform.appcommon.localcontrol.model.session;

import cafebabe.SharedHelpers;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;

public class CoapSessionResponseModel extends BaseEntityModel {
    public static final long serialVersionUID = -1074804273256729256L;

    @JSONField(name = "appIp")
    public String mAppIp;

    /**
     * -1 stays when the reply has no dtlsPort key, which sets it apart from any port in the 0 to
     * 65535 range.
     */
    @JSONField(name = "dtlsPort")
    public int mDtlsPort = -1;

    @JSONField(name = "errcode")
    public int mErrorcode = -1;

    @JSONField(name = "modeResp")
    public int mModeResp = -1;

    @JSONField(name = "securityData")
    public String mSecurityData;

    @JSONField(name = "seq")
    public long mSeq = -1;

    @JSONField(name = "sessId")
    public String mSessionId;

    @JSONField(name = "sn2")
    public String mSn2;

    @JSONField(name = "appIp")
    public String getAppIp() {
        return this.mAppIp;
    }

    @JSONField(name = "dtlsPort")
    public int getDtlsPort() {
        return this.mDtlsPort;
    }

    @JSONField(name = "errcode")
    public int getErrorcode() {
        return this.mErrorcode;
    }

    @JSONField(name = "modeResp")
    public int getModeResp() {
        return this.mModeResp;
    }

    @JSONField(name = "securityData")
    public String getSecurityData() {
        return this.mSecurityData;
    }

    @JSONField(name = "seq")
    public long getSeq() {
        return this.mSeq;
    }

    @JSONField(name = "sessId")
    public String getSessionId() {
        return this.mSessionId;
    }

    @JSONField(name = "sn2")
    public String getSn2() {
        return this.mSn2;
    }

    @JSONField(name = "appIp")
    public void setAppIp(String appIp) {
        this.mAppIp = appIp;
    }

    @JSONField(name = "dtlsPort")
    public void setDtlsPort(int dtlsPort) {
        this.mDtlsPort = dtlsPort;
    }

    @JSONField(name = "errcode")
    public void setErrorcode(int errorcode) {
        this.mErrorcode = errorcode;
    }

    /**
     * Takes a boxed Integer and unboxes it, so a null modeResp throws NullPointerException; a
     * value must be passed.
     */
    @JSONField(name = "modeResp")
    public void setModeResp(Integer modeResp) {
        this.mModeResp = modeResp.intValue();
    }

    @JSONField(name = "securityData")
    public void setSecurityData(String securityData) {
        this.mSecurityData = securityData;
    }

    /**
     * Unboxes into the primitive long field, so seq must not be null.
     */
    @JSONField(name = "seq")
    public void setSeq(Long seq) {
        this.mSeq = seq.longValue();
    }

    @JSONField(name = "sessId")
    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    @JSONField(name = "sn2")
    public void setSn2(String sn2) {
        this.mSn2 = sn2;
    }

    @Override
    public String toString() {
        return SharedHelpers.startBuilder("CoapSessionResponseEntityModel{", "mErrorcode=").append(this.mErrorcode).append(", mModeResp=")
                .append(this.mModeResp).append(", appip=").append(Log.fuzzy(this.mAppIp)).append('}').toString();
    }
}
