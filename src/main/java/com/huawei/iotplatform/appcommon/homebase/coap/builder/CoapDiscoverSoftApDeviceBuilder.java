/*
 * Discovers devices by querying "/.well-known/core?st=monitordev" with an empty request body and a
 * one-second timeout. Replies are mapped directly onto CoapDiscoverSoftApDeviceEntityModel through
 * JsonUtil.parseObject, both by the makeResponseEntity(String) override and by
 * makeBroadcastResponseEntity. The overload that takes an address and port ignores all of its
 * inputs.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.builder;

import android.text.TextUtils;

import com.huawei.iotplatform.appcommon.base.openapi.log.Log;
import com.huawei.iotplatform.appcommon.base.openapi.utils.JsonUtil;
import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapDiscoverSoftApDeviceEntityModel;

/**
 * SoftAp设备信息接口数据<br/>
 *
 */
public class CoapDiscoverSoftApDeviceBuilder extends BaseBuilder
{
    /**
     * 获取设备信息超时时间
     */
    public static final int DISCOVER_SOFT_AP_TIMEOUT = 1;

    /**
     * 序列号
     */
    public static final long serialVersionUID = 7488274908890983051L;

    /**
     * tag
     */
    public static final String TAG = CoapDiscoverSoftApDeviceBuilder.class.getSimpleName();

    /**
     * 构造函数
     */
    public CoapDiscoverSoftApDeviceBuilder()
    {
        super();
        this.uri = "/.well-known/core?st=monitordev";
        // 1 × 1000L gives 1000 ms, which replaces the 5000 ms base default.
        this.defaultTimeout = CoapDiscoverSoftApDeviceBuilder.DISCOVER_SOFT_AP_TIMEOUT * 1000L;
    }

    /**
     * 构造请求报文
     *
     * @return 请求报文
     */
    @Override
    public String makeRequestStream()
    {
        return "";
    }

    /**
     * 构造返回消息体实体
     *
     * @param requestModel 返回json
     * @return BaseEntityModel 返回给下层的实体
     */
    @Override
    public BaseEntityModel makeResponseEntity(String requestModel, String recvIp, int recvPort)
    {
        // All three arguments are ignored, and an empty base model is returned.
        return new BaseEntityModel();
    }

    /**
     * 构造返回消息体实体
     *
     * @param data 返回json
     * @return BaseEntityModel 返回给下层的实体
     */
    public CoapDiscoverSoftApDeviceEntityModel makeBroadcastResponseEntity(String data)
    {
        // Null or empty payload yields a fresh empty model instead of going to the JSON parser.
        if (TextUtils.isEmpty(data))
        {
            Log.warn(true, TAG, "payLoad is null");
            return new CoapDiscoverSoftApDeviceEntityModel();
        }
        // The whole reply is bound to the model class by JsonUtil without stripping the reply
        // wrapper or reading errcode separately.
        return JsonUtil.parseObject(data,CoapDiscoverSoftApDeviceEntityModel.class);
    }

    /**
     * 构造返回消息体实体
     *
     * @param data 返回json
     * @return BaseEntityModel 返回给下层的实体
     */
    @Override
    public BaseEntityModel makeResponseEntity(String data)
    {
        CoapDiscoverSoftApDeviceEntityModel model = new CoapDiscoverSoftApDeviceEntityModel();
        if (TextUtils.isEmpty(data))
        {
            Log.warn(true, TAG, "stream is null");
            return model;
        }
        // Same JSON binding as makeBroadcastResponseEntity, returned as the base type to match the
        // abstract method.
        return JsonUtil.parseObject(data,CoapDiscoverSoftApDeviceEntityModel.class);
    }
}
