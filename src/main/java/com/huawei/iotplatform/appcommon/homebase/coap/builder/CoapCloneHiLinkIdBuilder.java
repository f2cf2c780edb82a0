/*
 * Sends a caller-supplied body to the /secClone resource and wraps the reply text in a
 * CoapCloneHiLinkIdEntityModel. It uses a longer 20-second timeout instead of the base 5-second
 * default.
 */
package com.huawei.iotplatform.appcommon.homebase.coap.builder;

import com.huawei.iotplatform.appcommon.homebase.coap.model.BaseEntityModel;
import com.huawei.iotplatform.appcommon.homebase.coap.model.CoapCloneHiLinkIdEntityModel;

/**
 * 复制唯一标识
 */
public class CoapCloneHiLinkIdBuilder extends BaseBuilder
{

    /**
     * 序列号
     */
    public static final long serialVersionUID = -2372437447156990215L;

    /**
     * 超时时间
     */
    public static final long SECLONE_TIMEOUT_LONG_NUMBER = 20L;

    /**
     * 请求的URL
     */
    public static final String SPEKE_URL = "/secClone";

    /**
     * 请求的内容
     */
    public String mRequestBody;

    /**
     * 构造函数
     *
     * @param requestBody 请求内容
     */
    public CoapCloneHiLinkIdBuilder(String requestBody)
    {
        super();
        // 20 × 1000 gives 20000 ms, which replaces the 5000 ms set by super().
        this.defaultTimeout = CoapCloneHiLinkIdBuilder.SECLONE_TIMEOUT_LONG_NUMBER * 1000;
        this.uri = SPEKE_URL;
        this.mRequestBody = "";

        // A null body stays "", so makeRequestStream never returns null.
        if (requestBody != null)
        {
            mRequestBody = requestBody;
        }
    }

    @Override
    public String makeRequestStream()
    {
        return mRequestBody;
    }

    @Override
    public BaseEntityModel makeResponseEntity(String responseBody)
    {
        // The raw reply is passed to the model's constructor without errcode extraction or wrapper
        // stripping.
        return new CoapCloneHiLinkIdEntityModel(responseBody);
    }


}
