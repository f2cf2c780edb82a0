/*
 * Holds a response made of a code, a description and a nested ResponseDataBean, all as public
 * fields with getters and setters. The nested bean is also Serializable, so the whole object can
 * go through Java serialization.
 */
package com.huawei.perrier.ota.bean;

import java.io.Serializable;

public class NpsIntervalBean implements Serializable {

    /**
     * Text, not an int, so any comparison against it is a string comparison.
     */
    public String responseCode;
    /**
     * Null until set. Readers check it before calling the nested getters.
     */
    public ResponseDataBean responseData;
    public String responseDesc;

    public String getResponseCode() {
        return responseCode;
    }

    public ResponseDataBean getResponseData() {
        return responseData;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseData(ResponseDataBean responseData) {
        this.responseData = responseData;
    }

    public void setResponseDesc(String responseDesc) {
        this.responseDesc = responseDesc;
    }

    /**
     * Groups qty, batch, npsId, intervals and npsTitle. Every value, even qty and intervals, is
     * kept as a String, so callers parse any number themselves.
     */
    public static class ResponseDataBean implements Serializable {

        public String qty;
        public String batch;
        public String npsId;
        public String intervals;
        public String npsTitle;

        public String getBatch() {
            return batch;
        }

        public String getIntervals() {
            return intervals;
        }

        public String getNpsId() {
            return npsId;
        }

        public String getNpsTitle() {
            return npsTitle;
        }

        public String getQty() {
            return qty;
        }

        public void setBatch(String batch) {
            this.batch = batch;
        }

        public void setIntervals(String intervals) {
            this.intervals = intervals;
        }

        public void setNpsId(String npsId) {
            this.npsId = npsId;
        }

        public void setNpsTitle(String npsTitle) {
            this.npsTitle = npsTitle;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }
    }
}
