/*
 * Holds a share code and a timestamp, both kept as strings, with JSON key names set only on the
 * fields; the plain getters and setters read and write those same fields.
 */
package com.huawei.hilink.framework.kit.entity.share;

import com.alibaba.fastjson.annotation.JSONField;

public class ShareCodeEntity {
    @JSONField(name = "shareCode")
    public String mShareCode;

    @JSONField(name = "timestamp")
    public String mTimestamp;

    /**
     * default constructor
     */
    public ShareCodeEntity() {
    }

    public String getShareCode() {
        return this.mShareCode;
    }

    public String getTimestamp() {
        return this.mTimestamp;
    }

    public void setShareCode(String shareCode) {
        this.mShareCode = shareCode;
    }

    public void setTimestamp(String timestamp) {
        this.mTimestamp = timestamp;
    }
}
