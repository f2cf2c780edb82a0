/*
 * Parses soft-AP discovery replies by mapping the JSON straight onto
 * CoapDiscoverSoftApDeviceEntityModel with JsonUtil.parseObject. It uses the same discovery URI as
 * device discovery but a one-second timeout and an empty request body. Broadcast replies go
 * through makeBroadcastResponseEntity and direct replies through the one-argument
 * makeResponseEntity, while the three-argument form ignores its input.
 */
package com.huawei.smarthome.coap.builder;

import android.text.TextUtils;

import cafebabe.JsonUtil;
import cafebabe.LogUtil;

import com.huawei.hilink.framework.kit.entity.model.BaseBuilder;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;
import com.huawei.smarthome.coap.model.CoapDiscoverSoftApDeviceEntityModel;

/**
 * Coap自发现SoftAp设备组包类
 *
 */
public class CoapDiscoverSoftApDeviceBuilder extends BaseBuilder {
    /**
     * log 日志
     */
    public static final String TAG = CoapDiscoverSoftApDeviceBuilder.class.getSimpleName();

    /**
     * 默认序列号
     */
    public static final long serialVersionUID = 5793991224499095395L;

    /**
     * 自发现超时时间1s
     */
    public static final int DISCOVER_SOFT_AP_TIMEOUT = 1;

    public CoapDiscoverSoftApDeviceBuilder() {
        this.mUri = "/.well-known/core?st=monitordev";
        // DISCOVER_SOFT_AP_TIMEOUT counts seconds, so multiplying by 1000 gives 1000, one second
        // in milliseconds.
        this.mDefaultTimeout = DISCOVER_SOFT_AP_TIMEOUT * 1000L;
    }

    @Override
    public String makeRequestStream() {
        return "";
    }

    @Override
    public BaseEntityModel makeResponseEntity(String stream, String baseUrl, int notifyCode) {
        // Always returns a blank BaseEntityModel, whatever stream, baseUrl or notifyCode hold.
        return new BaseEntityModel();
    }

    /**
     * 广播返回报文解析
     *
     * @param payLoad 广播返回
     * @return 响应对象
     */
    public CoapDiscoverSoftApDeviceEntityModel makeBroadcastResponseEntity(String payLoad) {
        // Unlike makeResponseEntity, empty input here yields null, so broadcast callers must
        // null-check.
        if (TextUtils.isEmpty(payLoad)) {
            LogUtil.warn(true, TAG, "payLoad is null");
            return null;
        }
        return JsonUtil.parseObject(payLoad, CoapDiscoverSoftApDeviceEntityModel.class);
    }

    @Override
    public BaseEntityModel makeResponseEntity(String stream) {
        CoapDiscoverSoftApDeviceEntityModel discoverDeviceEntityModel = new CoapDiscoverSoftApDeviceEntityModel();
        if (TextUtils.isEmpty(stream)) {
            LogUtil.warn(true, TAG, "stream is null");
            return discoverDeviceEntityModel;
        }
        // The blank model made above is replaced by whatever JsonUtil.parseObject returns, so only
        // empty input is sure to give a non-null model.
        discoverDeviceEntityModel = JsonUtil.parseObject(stream, CoapDiscoverSoftApDeviceEntityModel.class);
        return discoverDeviceEntityModel;
    }
}
