/*
 * Maps the top of a HAG reply: a string code, a description, a version and the list of result
 * intents.
 */
package com.huawei.smarthome.common.entity.hag;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * hag智服返回
 *
 */
public class HagResponseBody {
    /**
     * Kept as a String, so a code of 0 arrives as the text "0", the same type as
     * HagConstant.HAG_SUCCESS.
     */
    @JSONField(name = "code")
    public String mCode;

    @JSONField(name = "desc")
    public String mDesc;

    /**
     * No default list is created, so the field stays null when resultIntents is missing from the
     * reply. Readers must check for null before iterating.
     */
    @JSONField(name = "resultIntents")
    public List<ResultIntents> mResultIntents;

    @JSONField(name = "version")
    public String mVersion;

    @JSONField(name = "code")
    public String getCode() {
        return mCode;
    }

    @JSONField(name = "desc")
    public String getDesc() {
        return mDesc;
    }

    @JSONField(name = "resultIntents")
    public List<ResultIntents> getResultIntents() {
        return mResultIntents;
    }

    @JSONField(name = "version")
    public String getVersion() {
        return mVersion;
    }

    @JSONField(name = "code")
    public void setCode(String code) {
        this.mCode = code;
    }

    @JSONField(name = "desc")
    public void setDesc(String desc) {
        this.mDesc = desc;
    }

    @JSONField(name = "resultIntents")
    public void setResultIntents(List<ResultIntents> resultIntents) {
        this.mResultIntents = resultIntents;
    }

    @JSONField(name = "version")
    public void setVersion(String version) {
        this.mVersion = version;
    }
}
