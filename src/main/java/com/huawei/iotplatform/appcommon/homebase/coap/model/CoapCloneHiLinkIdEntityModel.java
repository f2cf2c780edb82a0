package com.huawei.iotplatform.appcommon.homebase.coap.model;

/**
 * CloneHilinkId CoAP 响应体实体类
 */
public class CoapCloneHiLinkIdEntityModel extends BaseEntityModel {
    public static final long serialVersionUID = 3222819737565480850L;

    public String mResponseBody = "";

    /**
     * 构造函数。
     *
     * @param rspBody 可以直接用String构造CoapCloneHiLinkIdEntityModel对象 response body
     */
    public CoapCloneHiLinkIdEntityModel(String rspBody) {
        // A null body becomes the empty string, so getResponseBody never returns null.
        if (rspBody != null) {
            this.mResponseBody = rspBody;
        }
    }

    /**
     * 获取响应体字符串{@hide}
     *
     * @return 响应体数据 return
     */
    public String getResponseBody() {
        return mResponseBody;
    }
}
