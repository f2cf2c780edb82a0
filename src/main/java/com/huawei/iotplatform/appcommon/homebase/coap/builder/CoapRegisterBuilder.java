/*
 * Sets up a registration request to the fixed /CloudSetup/v2 path with a 5000 timeout and a
 * caller-supplied body, and wraps each reply string in a CoapRegisterEntityModel.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.builder;

import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapRegisterEntityModel;

public class CoapRegisterBuilder extends BaseBuilder {
    public static final int COAP_SECURITY_TIMEOUT = 5;
    public static final String PIN_REGISTER_URL = "/CloudSetup/v2";
    public static final long serialVersionUID = -470269336710519938L;
    public String mRequestBody = "";

    public CoapRegisterBuilder(String requestBody) {
        // 5 * 1000 scales the same five seconds as COAP_SECURITY_TIMEOUT, in the way
        // CoapQueryDeviceBuilder scales its timeout argument.
        this.defaultTimeout = 5 * 1000;
        // Same literal as PIN_REGISTER_URL, so a change to one needs the same change to the other.
        this.uri = "/CloudSetup/v2";
        // A null body leaves the empty default, so the request is sent without a payload.
        if (requestBody != null) {
            this.mRequestBody = requestBody;
        }
    }

    @Override // com.huawei.iotplatform.appcommon.homebase.coap.builder.BaseBuilder
    public String makeRequestStream() {
        return this.mRequestBody;
    }

    @Override // com.huawei.iotplatform.appcommon.homebase.coap.builder.BaseBuilder
    public BaseEntityModel makeResponseEntity(String responseStream) {
        return new CoapRegisterEntityModel(responseStream);
    }
}
