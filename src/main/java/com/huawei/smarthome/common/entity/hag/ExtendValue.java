/*
 * Holds a start and an end value for a slot as plain strings, with no parsing and no ordering
 * check between them.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * hag槽位信息
 *
 */
public class ExtendValue {
    /**
     * end and start are independent, and either may be null.
     */
    @JSONField(name = "end")
    public String mEnd;

    @JSONField(name = "start")
    public String mStart;

    @JSONField(name = "end")
    public String getEnd() {
        return mEnd;
    }

    @JSONField(name = "start")
    public String getStart() {
        return mStart;
    }

    @JSONField(name = "end")
    public void setEnd(String end) {
        this.mEnd = end;
    }

    @JSONField(name = "start")
    public void setStart(String start) {
        this.mStart = start;
    }
}
