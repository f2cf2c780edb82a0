/*
 * Builds the CoAP request for the SPEKE exchange. The body given at construction is sent unchanged
 * as the request stream, to /SPEKE or, after setUriSpekeVersionTwo, to /SPEKE/v2. Each response
 * string is wrapped in a CoapSpekeEntityModel. The constructor also sets the inherited
 * defaultTimeout to 1500.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.builder;

import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapSpekeEntityModel;

/**
 * Coap SPEKE Builder class
 *
 */
public class CoapSpekeBuilder extends BaseBuilder {
    public static final long serialVersionUID = 8642546981517524349L;

    public static final String SPEKE_URL = "/SPEKE";

    public static final String SPEKE_V2_URL = "/SPEKE/v2";

    public static final int SPEKE_REQUEST_RETRANSPORT_INTERVAL = 1500;

    public static final int SPEKE_REQUEST_RETRANSPORT_COUNT = 5;

    public static final int SPEKE_REQUEST_RETRANSPORT_INTERVAL_OVERSEA = 3000;

    public String mRequestBody = "";

    /**
     * A null body is ignored and the empty-string default is kept, so makeRequestStream never
     * returns null.
     */
    public CoapSpekeBuilder(String mRequestBody) {
        defaultTimeout = SPEKE_REQUEST_RETRANSPORT_INTERVAL;
        uri = SPEKE_URL;

        if (mRequestBody != null) {
            this.mRequestBody = mRequestBody;
        }
    }

    /**
     * Call this after construction, because the constructor always sets uri to /SPEKE.
     */
    public void setUriSpekeVersionTwo() {
        uri = SPEKE_V2_URL;
    }

    /**
     * 构造请求体数据{@hide}
     *
     * @return 序列化数据后的字符串
     */
    @Override
    public String makeRequestStream() {
        return mRequestBody;
    }

    /**
     * 构造get()到的响应结果对象
     *
     * @param responseString response string
     * @return get()结果对象
     */
    @Override
    public BaseEntityModel makeResponseEntity(String responseString) {
        CoapSpekeEntityModel spekeEntityModel = new CoapSpekeEntityModel(responseString);
        return spekeEntityModel;
    }
}
