/*
 * Device configuration response: a data string, a last modification time held as text, and an
 * IotResultBean with result codes. They are mapped from JSON keys data, lastModifyTime and result.
 */
package com.huawei.smarthome.content.speaker.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设备配置实体
 */
public class IotConfigBean {
    /**
     * Kept as a raw string; this class does not parse it.
     */
    @JSONField(name = "data")
    public String mData;

    @JSONField(name = "lastModifyTime")
    public String mLastModifyTime;

    @JSONField(name = "result")
    public IotResultBean mResult;

    public String getData() {
        return mData;
    }

    public String getLastModifyTime() {
        return mLastModifyTime;
    }

    public IotResultBean getResult() {
        return mResult;
    }

    public void setData(String data) {
        mData = data;
    }

    public void setLastModifyTime(String lastModifyTime) {
        mLastModifyTime = lastModifyTime;
    }

    public void setResult(IotResultBean result) {
        mResult = result;
    }
}
