/*
 * Holds a share code together with a timestamp, both as strings.
 */
package com.huawei.iotplatform.appcommon.devicemanager.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 共享码实体类
 */
public class ShareCodeEntity implements Serializable {
    public static final long serialVersionUID = -1092194335522119554L;

    /**
     * 共享码字符串
     */
    @JSONField(name = "shareCode")
    public String mShareCode;

    /**
     * 时间戳
     */
    @JSONField(name = "timestamp")
    public String mTimestamp;

    public String getShareCode() {
        return mShareCode;
    }

    public void setShareCode(String shareCode) {
        this.mShareCode = shareCode;
    }

    /**
     * Returned exactly as stored; nothing here parses it into a time value.
     */
    public String getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(String timestamp) {
        this.mTimestamp = timestamp;
    }
}
