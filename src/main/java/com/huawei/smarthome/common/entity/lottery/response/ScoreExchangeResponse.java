/*
 * Models the reply to a points-for-award exchange in three levels. The outer object holds the
 * result code, the description and involve_result. That key becomes ExchangeResultEntity, which
 * holds a type string and gift_result, and gift_result becomes GiftResultEntity, which holds the
 * awards list of MyAwardEntity. A caller reaches the awards through getInvolveResult(),
 * getGiftResult() and getMyAwardList() in turn, and each step returns null when its key is absent.
 * Nothing is computed here.
 */
package com.huawei.smarthome.common.entity.lottery.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;

import java.util.List;

/**
 * 积分兑换奖品请求返回
 *
 */

public class ScoreExchangeResponse {
    @JSONField(name = "result_code")
    public String mResultCode;

    @JSONField(name = "result_desc")
    public String mResultDescription;

    /**
     * The nested classes are public and static, so fastjson can create them without an outer
     * instance.
     */
    @JSONField(name = "involve_result")
    public ExchangeResultEntity mInvolveResult;

    /**
     * 结果
     */
    public static class GiftResultEntity {
        /**
         * This uses the same awards key and entity type as the list in MyAwardsResponse, so both
         * replies yield MyAwardEntity items.
         */
        @JSONField(name = "awards")
        public List<MyAwardEntity> mMyAwardList;

        /**
         * 奖品列表
         *
         * @return 奖品列表
         */
        @JSONField(name = "awards")
        public List<MyAwardEntity> getMyAwardList() {
            return mMyAwardList;
        }

        /**
         * 设置奖品列表
         *
         * @param myAwardList 奖品列表
         */
        @JSONField(name = "awards")
        public void setMyAwardList(List<MyAwardEntity> myAwardList) {
            mMyAwardList = myAwardList;
        }
    }

    /**
     * 积分兑换结果
     *
     */
    public static class ExchangeResultEntity {
        /**
         * The type is kept as a String and not checked against any set of values; gift_result is
         * read whatever this type says.
         */
        @JSONField(name = "involve_result_type")
        public String mInvolveType;

        /**
         * This is null when the reply omits gift_result, whatever the type above holds.
         */
        @JSONField(name = "gift_result")
        public GiftResultEntity mGiftResult;

        /**
         * 获取兑换结果
         *
         * @return 兑换结果
         */
        @JSONField(name = "gift_result")
        public GiftResultEntity getGiftResult() {
            return mGiftResult;
        }

        /**
         * 参与类型
         *
         * @return 参与类型
         */
        @JSONField(name = "involve_result_type")
        public String getInvolveType() {
            return mInvolveType;
        }

        /**
         * 兑换结果
         *
         * @param giftResult 兑换结果
         */
        @JSONField(name = "gift_result")
        public void setGiftResult(GiftResultEntity giftResult) {
            mGiftResult = giftResult;
        }

        /**
         * 设置参与类型
         *
         * @param involveType 参与类型
         */
        @JSONField(name = "involve_result_type")
        public void setInvolveType(String involveType) {
            mInvolveType = involveType;
        }
    }

    /**
     * 错误码
     *
     * @return 错误码
     */
    @JSONField(name = "result_code")
    public String getResultCode() {
        return mResultCode;
    }

    /**
     * 错误描述
     *
     * @return 错误描述
     */
    @JSONField(name = "result_desc")
    public String getResultDescription() {
        return mResultDescription;
    }

    /**
     * 参与结果
     *
     * @return 参与结果
     */
    @JSONField(name = "involve_result")
    public ExchangeResultEntity getInvolveResult() {
        return mInvolveResult;
    }

    /**
     * 设置错误码
     *
     * @param resultCode 错误码
     */
    @JSONField(name = "result_code")
    public void setResultCode(String resultCode) {
        mResultCode = resultCode;
    }

    /**
     * 设置错误描述
     *
     * @param resultDescription 错误描述
     */
    @JSONField(name = "result_desc")
    public void setResultDescription(String resultDescription) {
        mResultDescription = resultDescription;
    }

    /**
     * 设置参与结果
     *
     * @param involveResult 参与结果
     */
    @JSONField(name = "involve_result")
    public void setInvolveResult(ExchangeResultEntity involveResult) {
        mInvolveResult = involveResult;
    }
}
