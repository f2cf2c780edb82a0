/*
 * Receives the reply to a coupon grant: a numeric result code and an info text, each bound by its
 * key on both the field and the accessors.
 */
package com.huawei.smarthome.common.entity.lottery.response;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 发放优惠券返回
 *
 */

public class CouponBoundResponse {
    /**
     * This code is an int, unlike the String result codes of the lottery replies, and it is 0 when
     * the key is absent.
     */
    @JSONField(name = "resultCode")
    public int mResultCode;
    @JSONField(name = "info")
    public String mInformation;

    /**
     * 获取错误码
     *
     * @return 错误码
     */
    @JSONField(name = "resultCode")
    public int getResultCode() {
        return mResultCode;
    }

    /**
     * 获取说明
     *
     * @return 说明
     */
    @JSONField(name = "info")
    public String getInformation() {
        return mInformation;
    }

    /**
     * 设置错误码
     *
     * @param resultCode 错误码
     */
    @JSONField(name = "resultCode")
    public void setResultCode(int resultCode) {
        mResultCode = resultCode;
    }

    /**
     * 设置说明
     *
     * @param information 说明
     */
    @JSONField(name = "info")
    public void setInformation(String information) {
        mInformation = information;
    }
}
