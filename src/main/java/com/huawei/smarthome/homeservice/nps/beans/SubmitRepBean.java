/*
 * Result of a survey submission, read from responseCode and responseDesc. The code starts at
 * DEFAULT_VALUE, -1, so a reply without responseCode can be told apart from one that returns 0.
 */
package com.huawei.smarthome.homeservice.nps.beans;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 *  问卷提交接口返回实体类
 *
 */
@Keep
public class SubmitRepBean implements Serializable {

    public static final long serialVersionUID = -7673528217815107502L;

    public static final int DEFAULT_VALUE = -1;

    /**
     * Stays at -1 unless the parsed response sets it.
     */
    public int mResCode = DEFAULT_VALUE;

    public String mReason;

    @JSONField(name = "responseDesc")
    public String getReason() {
        return mReason;
    }

    @JSONField(name = "responseCode")
    public int getResCode() {
        return mResCode;
    }

    @JSONField(name = "responseDesc")
    public void setReason(String mReason) {
        this.mReason = mReason;
    }

    @JSONField(name = "responseCode")
    public void setResCode(int mResCode) {
        this.mResCode = mResCode;
    }
}
