/*
 * Carries the content, iv, offset and total keys of one JSON message, bound through the JSONField
 * names on both the fields and the accessors. Nothing is checked, so nulls and negative numbers
 * are stored as given.
 */
package com.huawei.iotplatform.appcommon.deviceadd.entity;

import com.alibaba.fastjson.annotation.JSONField;

public class UltraShortDistanceContentMsgEntity {

    @JSONField(name = "content")
    public String mContent;

    @JSONField(name = "iv")
    public String mIv;

    /**
     * Offset and total are plain ints, and nothing in this class relates one to the other.
     */
    @JSONField(name = "offset")
    public int mOffset;

    @JSONField(name = "total")
    public int mTotal;

    @JSONField(name = "content")
    public String getContent() {
        return mContent;
    }

    @JSONField(name = "iv")
    public String getIv() {
        return mIv;
    }

    @JSONField(name = "offset")
    public int getOffset() {
        return mOffset;
    }

    @JSONField(name = "total")
    public int getTotal() {
        return mTotal;
    }

    @JSONField(name = "content")
    public void setContent(String content) {
        this.mContent = content;
    }

    @JSONField(name = "iv")
    public void setIv(String iv) {
        this.mIv = iv;
    }

    @JSONField(name = "offset")
    public void setOffset(int offset) {
        this.mOffset = offset;
    }

    @JSONField(name = "total")
    public void setTotal(int total) {
        this.mTotal = total;
    }
}
