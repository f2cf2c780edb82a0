/*
 * Holds the reply to a submission as two Strings. The accessors read and write resCode and reason
 * under the names ResponseCode and ResponseDesc.
 */
package com.huawei.perrier.ota.bean;

import java.io.Serializable;

/**
 * NPS问卷提交的返回bean
 */
public class NpsSubmitResponseBean implements Serializable {

    public String resCode;
    public String reason;

    public String getResponseCode() {
        return resCode;
    }

    public String getResponseDesc() {
        return reason;
    }

    public void setResponseCode(String resCode) {
        this.resCode = resCode;
    }

    public void setResponseDesc(String reason) {
        this.reason = reason;
    }
}
