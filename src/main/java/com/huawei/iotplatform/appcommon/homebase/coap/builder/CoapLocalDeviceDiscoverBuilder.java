/*
 * Builds the local device discovery request: each call yields a new non-confirmable GET to the
 * well-known core resource with a localControl2 query, tagged with
 * AppContextHolder.phoneAccountId. Replies are parsed as JSON into CoapLocalDeviceDiscoverModel,
 * and byte replies are decoded as UTF-8 first.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.builder;

import cafebabe.AppContextHolder;

import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapLocalDeviceDiscoverModel;

import java.nio.charset.StandardCharsets;

import org.eclipse.californium.core.coap.CoAP;
import org.eclipse.californium.core.coap.Option;
import org.eclipse.californium.core.coap.Request;

public class CoapLocalDeviceDiscoverBuilder extends CoapBaseBuilder {
    public static final long serialVersionUID = -6335868819142955110L;
    public String mRequestBody = "";

    public CoapLocalDeviceDiscoverBuilder() {
        this.uri = "/.well-known/core?st=localControl2";
        // 1500 matches the millisecond scale the sibling builders reach by multiplying seconds by
        // 1000, so it gives 1.5 seconds.
        this.defaultTimeout = 1500;
    }

    @Override
    public String makeRequestStream() {
        return this.mRequestBody;
    }

    @Override
    public Request makeCoapRequest(Request request, int stateCode) {
        // Starts from a new GET on each call instead of reusing the given request.
        Request request2 = Request.newGet();
        String str = AppContextHolder.phoneAccountId;
        // Custom CoAP option 2056 carries the discovery value
        Option option = new Option();
        option.setNumber(2056);
        option.setStringValue(str);
        request2.getOptions().addOption(option);
        // NON means the request is sent without a CoAP acknowledgement, so no retransmission
        // happens.
        request2.setType(CoAP.Type.NON);
        return request2;
    }

    @Override
    public BaseEntityModel makeResponseEntity(String responseStream) {
        return JsonUtil.parseObject(responseStream, CoapLocalDeviceDiscoverModel.class);
    }

    @Override
    public BaseEntityModel makeResponseEntity(byte[] responseStream) {
        String str = "";
        // A null or zero-length array leaves the string empty, and the empty string still goes to
        // the JSON parser.
        if (!(responseStream == null || responseStream.length == 0)) {
            str = new String(responseStream, StandardCharsets.UTF_8);
        }
        return makeResponseEntity(str);
    }
}
