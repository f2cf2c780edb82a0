/*
 * Builds the request that starts the SPEKE exchange, by default at "/SPEKE" with a 1500 ms
 * timeout. The given body is sent unchanged and each reply is wrapped in a CoapSpekeEntityModel.
 * Calling setUriSpekeVersionTwo switches the shared mUri to "/SPEKE/v2".
 */
package com.huawei.smarthome.coap.builder;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.coap.model.CoapSpekeEntityModel;

/**
 * 触发Speke流程
 *
 */
public class CoapSpekeBuilder extends BaseBuilder {
    /**
     * speke请求uri
     */
    public static final String SPEKE_URL = "/SPEKE";

    /**
     * SPEKE V2 URL 协议
     */
    public static final String SPEKE_V2_URL = "/SPEKE/v2";

    /**
     * 无响应时重传的时间间隔 1.5s
     */
    public static final int SPEKE_REQUEST_RETRANSPORT_INTERVAL = 1500;

    /**
     * 无响应时重传的时间间隔 3s
     */
    public static final int SPEKE_REQUEST_RETRANSPORT_INTERVAL_OVERSEA = 3000;

    /**
     * 无响应时重传的次数
     */
    public static final int SPEKE_REQUEST_RETRANSPORT_COUNT = 5;

    public static final long serialVersionUID = 8642546981517524349L;

    /**
     * 请求体
     */
    public String mRequestBody = "";

    /**
     * 构造器
     *
     * @param requestBody String
     */
    public CoapSpekeBuilder(String requestBody) {
        // The default timeout reuses the 1.5 s retransmission interval rather than a separate
        // constant.
        mDefaultTimeout = SPEKE_REQUEST_RETRANSPORT_INTERVAL;
        mUri = SPEKE_URL;
        // A null body leaves mRequestBody as "".
        if (requestBody != null) {
            mRequestBody = requestBody;
        }
    }

    /**
     * 格式化请求体
     *
     * @return requestBody
     */
    @Override
    public String makeRequestStream() {
        return mRequestBody;
    }

    @Override
    public BaseEntityModel makeResponseEntity(String str) {
        // Wraps the raw reply with no empty or null check.
        return new CoapSpekeEntityModel(str);
    }

    /**
     * 设置 coap v2 协议 SPEKE
     */
    public void setUriSpekeVersionTwo() {
        // Overwrites the URI set in the constructor, so only uses of mUri after this call see the
        // v2 path.
        mUri = SPEKE_V2_URL;
    }

}
