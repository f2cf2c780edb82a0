/*
 * Parses the reply to a setup-result report and keeps only its errcode.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.model;

import com.alibaba.fastjson.annotation.JSONField;

public class CoapReportSetupResultResponseEntity extends BaseEntityModel {
    public static final long serialVersionUID = 8107368279376252095L;

    /**
     * Starts at -1, so a reply without an errcode key reads as -1, not 0. The overridden
     * getErrorCode returns this field, not the one in the base class.
     */
    @JSONField(name = "errcode")
    public int mErrorCode = -1;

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
}
