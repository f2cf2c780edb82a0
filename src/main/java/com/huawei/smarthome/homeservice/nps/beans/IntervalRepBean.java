/*
 * Models the response of the interval statistics endpoint for fastjson binding. Each JSON key is
 * tied to a field by a JSONField annotation on both its getter and its setter, so the m-prefixed
 * field names never appear in JSON. The nested IntervalResponseDataBean carries the survey id,
 * quantity, batch, intervals and title. @Keep stops code shrinking from renaming or removing the
 * accessors that this reflection-based binding needs.
 */
package com.huawei.smarthome.homeservice.nps.beans;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

/**
 *  统计接口返回参数
 *
 */
@Keep
public class IntervalRepBean {

    /**
     * A primitive int, so a response without responseCode reads as 0.
     */
    public int mResponseCode;

    /**
     * Null when the response has no responseData object.
     */
    public IntervalResponseDataBean mResponseData;

    public String mResponseDesc;

    @JSONField(name = "responseCode")
    public int getResponseCode() {
        return mResponseCode;
    }

    @JSONField(name = "responseData")
    public IntervalResponseDataBean getResponseData() {
        return mResponseData;
    }

    @JSONField(name = "responseDesc")
    public String getResponseDesc() {
        return mResponseDesc;
    }

    @JSONField(name = "responseCode")
    public void setResponseCode(int mResponseCode) {
        this.mResponseCode = mResponseCode;
    }

    @JSONField(name = "responseData")
    public void setResponseData(IntervalResponseDataBean mResponseData) {
        this.mResponseData = mResponseData;
    }

    @JSONField(name = "responseDesc")
    public void setResponseDesc(String mResponseDesc) {
        this.mResponseDesc = mResponseDesc;
    }

    /**
     * responsedata实体类
     *
     */
    @Keep
    public static class IntervalResponseDataBean {
        /**
         * 问卷ID
         */
        public String mNpsId;

        /**
         * 数量
         */
        public int mQuantity;

        /**
         * 批次
         */
        public String mBatch;

        /**
         * 时间间隔
         */
        public String mIntervals;

        /**
         * nps标题名称
         */
        public String mNpsTitle;
        /**
         * Only qty is numeric; batch and intervals are bound as strings, so the caller must parse
         * any numbers inside them.
         */
        @JSONField(name = "npsId")
        public String getNpsId() {
            return mNpsId;
        }

        /**
         * The key qty maps to mQuantity, which stays 0 when the key is missing.
         */
        @JSONField(name = "qty")
        public int getQty() {
            return mQuantity;
        }

        @JSONField(name = "batch")
        public String getBatch() {
            return mBatch;
        }

        @JSONField(name = "intervals")
        public String getIntervals() {
            return mIntervals;
        }

        @JSONField(name = "npsTitle")
        public String getNpsTitle() {
            return mNpsTitle;
        }

        @JSONField(name = "npsId")
        public void setNpsId(String mNpsId) {
            this.mNpsId = mNpsId;
        }

        @JSONField(name = "qty")
        public void setQty(int mQuantity) {
            this.mQuantity = mQuantity;
        }

        @JSONField(name = "batch")
        public void setBatch(String mBatch) {
            this.mBatch = mBatch;
        }

        @JSONField(name = "intervals")
        public void setIntervals(String mIntervals) {
            this.mIntervals = mIntervals;
        }

        @JSONField(name = "npsTitle")
        public void setNpsTitle(String mNpsTitle) {
            this.mNpsTitle = mNpsTitle;
        }
    }
}
