/*
 * Carries a caller-chosen body, URI and timeout for a device query request, and wraps each reply
 * string unparsed in a CoapQueryDeviceModel.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.builder;

import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapQueryDeviceModel;

public class CoapQueryDeviceBuilder extends BaseBuilder {
    public static final int COAP_SECURITY_TIMEOUT = 5;
    public static final long serialVersionUID = -6335868819142955198L;
    public String mRequestBody = "";

    /**
     * A null body keeps the empty default. The timeout is in seconds: 5 becomes 5000 here, and
     * values above about 2,147,483 overflow the int product.
     */
    public CoapQueryDeviceBuilder(String requestBody, String url, int timeout) {
        if (requestBody != null) {
            this.mRequestBody = requestBody;
        }
        this.defaultTimeout = timeout * 1000;
        this.uri = url;
    }

    @Override // com.huawei.iotplatform.appcommon.homebase.coap.builder.BaseBuilder
    public String makeRequestStream() {
        return this.mRequestBody;
    }

    @Override // com.huawei.iotplatform.appcommon.homebase.coap.builder.BaseBuilder
    public BaseEntityModel makeResponseEntity(String data) {
        return new CoapQueryDeviceModel(data);
    }
}
