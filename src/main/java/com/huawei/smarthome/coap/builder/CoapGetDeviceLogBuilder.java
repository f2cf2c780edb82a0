/*
 * Builds the CoAP request for the "/.monitor/dev" path with an empty body and a 20 * 1000 timeout;
 * makeResponseEntity returns null, so a reply yields no entity and callers must not rely on one.
 */
package com.huawei.smarthome.coap.builder;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * Coap代理列取设备日志组包类
 *
 */
public class CoapGetDeviceLogBuilder extends BaseBuilder {
    /**
     * 默认序列化
     */
    public static final long serialVersionUID = 3652162932907483285L;

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String stream) {
        return null;
    }

    public CoapGetDeviceLogBuilder() {
        this.mUri = "/.monitor/dev";
        this.mDefaultTimeout = 20 * 1000L;
    }
}
