package com.huawei.zhixuan.vmalldata.network.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Answer of the store's server time request.
 */
public class NtpTimeResponse extends BaseResponse {
    /**
     * Server time in milliseconds.
     */
    @JSONField(name = "timestamp")
    public long mTimestamp;

    @JSONField(name = "timestamp")
    public long getTimestamp() {
        return mTimestamp;
    }

    @JSONField(name = "timestamp")
    public void setTimestamp(long timestamp) {
        mTimestamp = timestamp;
    }
}
