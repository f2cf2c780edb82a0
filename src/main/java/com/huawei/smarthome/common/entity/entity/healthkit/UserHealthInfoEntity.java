/*
 * Wraps a BasicInfo under the JSON key data plus an int resultCode, both mapped by fastjson
 * through the annotated accessors. A missing resultCode reads as 0, and the nested data is filled
 * using BasicInfo's own key mappings.
 */
package com.huawei.smarthome.common.entity.entity.healthkit;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 设备向Health查询用户信息的响应参数
 *
 */
public class UserHealthInfoEntity {
    public BasicInfo mData;
    public int mResultCode;

    @JSONField(name = "data")
    public BasicInfo getData() {
        return mData;
    }

    @JSONField(name = "data")
    public void setData(BasicInfo data) {
        this.mData = data;
    }

    @JSONField(name = "resultCode")
    public int getResultCode() {
        return mResultCode;
    }

    @JSONField(name = "resultCode")
    public void setResultCode(int resultCode) {
        this.mResultCode = resultCode;
    }
}
