/*
 * Forms the top of the request tree sent to HAG: the endpoint with device and locale, a header,
 * and the inquiry under the JSON key inquire.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * hag智服请求体
 *
 */
public class HagRequestInfo {
    @JSONField(name = "endpoint")
    public Endpoint mEndPoint;

    @JSONField(name = "header")
    public Header mHeader;

    /**
     * The Java type is IntentRequest while the JSON key is inquire; the field, getter and setter
     * all carry that key.
     */
    @JSONField(name = "inquire")
    public IntentRequest mInquire;

    @JSONField(name = "endpoint")
    public Endpoint getEndPoint() {
        return mEndPoint;
    }

    @JSONField(name = "header")
    public Header getHeader() {
        return mHeader;
    }

    @JSONField(name = "inquire")
    public IntentRequest getInquire() {
        return mInquire;
    }

    @JSONField(name = "endpoint")
    public void setEndPoint(Endpoint endPoint) {
        this.mEndPoint = endPoint;
    }

    @JSONField(name = "header")
    public void setHeader(Header header) {
        this.mHeader = header;
    }

    @JSONField(name = "inquire")
    public void setInquire(IntentRequest inquire) {
        this.mInquire = inquire;
    }
}
