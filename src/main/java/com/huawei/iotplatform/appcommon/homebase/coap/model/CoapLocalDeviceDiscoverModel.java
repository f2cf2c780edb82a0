/*
 * Holds the result of a local device discovery: an error code, a local auth code id and a session
 * id. fastjson binds them from the JSON keys errcode, localAuthCodeId and sessId.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CoapLocalDeviceDiscoverModel extends BaseEntityModel {
    public static final long serialVersionUID = 789316796832962934L;

    @JSONField(name = "errcode")
    public int mErrorCode;

    @JSONField(name = "localAuthCodeId")
    public String mLocalAuthCodeId;

    @JSONField(name = "sessId")
    public String mSessionId;

    /**
     * Overrides the base accessor to read this class's own mErrorCode, so callers holding a
     * BaseEntityModel get the parsed errcode. The value is 0 when the key is absent.
     */
    @Override // com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel
    @JSONField(name = "errcode")
    public int getErrorCode() {
        return this.mErrorCode;
    }

    @Override // com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel
    @JSONField(name = "errcode")
    public void setErrorCode(int mErrorCode) {
        this.mErrorCode = mErrorCode;
    }

    @JSONField(name = "localAuthCodeId")
    public String getLocalAuthCodeId() {
        return this.mLocalAuthCodeId;
    }

    @JSONField(name = "localAuthCodeId")
    public void setLocalAuthCodeId(String mLocalAuthCodeId) {
        this.mLocalAuthCodeId = mLocalAuthCodeId;
    }

    @JSONField(name = "sessId")
    public String getSessionId() {
        return this.mSessionId;
    }

    @JSONField(name = "sessId")
    public void setSessionId(String mSessionId) {
        this.mSessionId = mSessionId;
    }
}
