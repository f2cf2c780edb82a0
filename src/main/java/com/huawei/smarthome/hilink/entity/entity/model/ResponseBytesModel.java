/*
 * Wraps a raw byte array returned by an interface, exposed under the JSON key "outStream".
 */
package com.huawei.smarthome.hilink.entity.entity.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.model.BaseEntityModel;

/**
 * OPENAPI jce 接口返回
 */
public class ResponseBytesModel extends BaseEntityModel {
    public static final long serialVersionUID = 5788830951314980609L;

    public byte[] mOutStream;

    /**
     * Returns the stored array itself, not a copy, so changes made by the caller show up in this
     * model.
     */
    @JSONField(name = "outStream")
    public byte[] getOutStream() {
        return mOutStream;
    }

    @JSONField(name = "outStream")
    public void setOutStream(byte[] outStream) {
        this.mOutStream = outStream;
    }
}
