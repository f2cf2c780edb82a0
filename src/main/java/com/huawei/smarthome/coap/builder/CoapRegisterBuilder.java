/*
 * Builds the request for the registration exchange: the constructor fixes the URI and a 5000 ms
 * default timeout and stores the body it is given. The body is sent unchanged, and any reply
 * string is wrapped in a CoapRegisterEntityModel.
 */
package com.huawei.smarthome.coap.builder;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.coap.model.CoapRegisterEntityModel;

/**
 * 注册协议组包类
 *
 */
public class CoapRegisterBuilder extends BaseBuilder {

    /**
     * 本地coap请求安全传输超时时间
     */
    public static final int COAP_SECURITY_TIMEOUT = 5;

    /**
     * coap请求Uri
     */
    public static final String PIN_REGISTER_URL = "/CloudSetup/v2";

    public static final long serialVersionUID = -470269336710519938L;

    /**
     * 请求体
     */
    public String mRequestBody = "";

    /**
     * coap注册协议组包类
     *
     * @param requestBody String
     */
    public CoapRegisterBuilder(String requestBody) {
        // Timeout in milliseconds, kept separate from COAP_SECURITY_TIMEOUT.
        mDefaultTimeout = 5000L;
        mUri = PIN_REGISTER_URL;
        // A null body is ignored, so mRequestBody stays "" and makeRequestStream never returns
        // null.
        if (requestBody != null) {
            mRequestBody = requestBody;
        }
    }

    /**
     * 格式化请求体
     *
     * @return String 请求体
     */
    @Override
    public String makeRequestStream() {
        return mRequestBody;
    }

    /**
     * 回复报文的解析
     *
     * @param str 回复报文
     * @return BaseEntityModel 实体类
     */
    @Override
    public BaseEntityModel makeResponseEntity(String str) {
        // The raw reply string goes straight to the model's constructor, with no empty or null
        // check here.
        return new CoapRegisterEntityModel(str);
    }
}
