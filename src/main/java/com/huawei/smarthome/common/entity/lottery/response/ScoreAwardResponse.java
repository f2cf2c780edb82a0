/*
 * Receives the points reply: an int result code, a description, and the activity_info object
 * parsed into an exchange activity entity. Each is reached through a getter and setter annotated
 * with the same key as its field.
 */
package com.huawei.smarthome.common.entity.lottery.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.lottery.entity.ExchangeActivityInfoEntity;

/**
 * 积分返回
 *
 */

public class ScoreAwardResponse {
    /**
     * This shares the result_code key with the lottery replies but is an int, so it is compared as
     * a number and is 0 when the key is absent.
     */
    @JSONField(name = "result_code")
    public int mResultCode;

    @JSONField(name = "result_desc")
    public String mResultDesc;

    /**
     * The field name differs from the key, so follow activity_info when matching it to the reply.
     */
    @JSONField(name = "activity_info")
    public ExchangeActivityInfoEntity mExchangeActivityInfoEntity;

    /**
     * 获取接口错误码
     *
     * @return 接口错误码
     */
    @JSONField(name = "result_code")
    public int getResultCode() {
        return mResultCode;
    }

    @JSONField(name = "result_desc")
    public String getResultDesc() {
        return mResultDesc;
    }

    /**
     * 设置接口错误码
     *
     * @param resultCode 接口错误码
     */
    @JSONField(name = "result_code")
    public void setResultCode(int resultCode) {
        mResultCode = resultCode;
    }

    /**
     * 获取用户积分结果
     *
     * @return 用户积分结果
     */
    @JSONField(name = "activity_info")
    public ExchangeActivityInfoEntity getExchangeActivityInfoEntity() {
        return mExchangeActivityInfoEntity;
    }

    /**
     * 积分返回结果
     *
     * @param exchangeActivityInfoEntity 积分信息
     */
    @JSONField(name = "activity_info")
    public void setExchangeActivityInfoEntity(
            ExchangeActivityInfoEntity exchangeActivityInfoEntity) {
        mExchangeActivityInfoEntity = exchangeActivityInfoEntity;
    }

    @JSONField(name = "result_desc")
    public void setResultDesc(String resultDesc) {
        mResultDesc = resultDesc;
    }
}
