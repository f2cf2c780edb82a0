/*
 * Receives the reply to a request that changes an award's exchange state. Three string keys are
 * copied into public fields and read back through plain accessors, and nothing is parsed further.
 */
package com.huawei.smarthome.common.entity.lottery.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 奖品修改兑换状态返回
 *
 */

public class AwardExchangeResponse {
    /**
     * This field is null if the reply lacks the key, so check it before comparing.
     */
    @JSONField(name = "result_code")
    public String mResultCode;
    @JSONField(name = "result_desc")
    public String mResultDescription;
    /**
     * This value is kept as raw text, and any structure inside it is left for the caller to parse.
     */
    @JSONField(name = "result_info")
    public String mResultInfo;

    /**
     * 获取接口错误码
     *
     * @return 接口错误码
     */
    public String getResultCode() {
        return mResultCode;
    }

    @JSONField(name = "result_desc")
    public String getResultDescription() {
        return mResultDescription;
    }

    /**
     * 获取接口返回信息
     *
     * @return 接口返回信息
     */
    public String getResultInfo() {
        return mResultInfo;
    }

    /**
     * 设置接口返回错误码
     *
     * @param resultCode 接口返回错误码
     */
    public void setResultCode(String resultCode) {
        mResultCode = resultCode;
    }

    /**
     * 设置接口返回信息
     *
     * @param resultDescription 说明
     */
    @JSONField(name = "result_desc")
    public void setResultDescription(String resultDescription) {
        mResultDescription = resultDescription;
    }

    /**
     * 设置接口返回信息
     *
     * @param resultInfo 接口返回信息
     */
    public void setResultInfo(String resultInfo) {
        mResultInfo = resultInfo;
    }
}
