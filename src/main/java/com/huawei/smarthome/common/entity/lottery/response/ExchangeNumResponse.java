/*
 * Models the redemption-code reply in three levels. The outer object holds the result code, the
 * description and the consumption_prizes_rsp object. That object, AwardConsumptionEntity, holds
 * only the consumption_prizes_list array, and each array element becomes an AwardConsumptionDetail
 * with an item id and four counters. A caller reaches one item through
 * getAwardConsumptionEntity(), then getConsumptionList(), then an index, and each level can be
 * null if its key is absent. All values are copied from the reply; none is computed or checked
 * here.
 */
package com.huawei.smarthome.common.entity.lottery.response;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 兑换码返回
 *
 */

public class ExchangeNumResponse {

    /**
     * Both nested types are public static classes, so fastjson can create them without an outer
     * ExchangeNumResponse.
     */
    @JSONField(name = "consumption_prizes_rsp")
    public AwardConsumptionEntity mAwardConsumptionEntity;

    @JSONField(name = "result_code")
    public String mResultCode;

    @JSONField(name = "result_desc")
    public String mResultDescription;

    /**
     * 获取奖品兑换信息
     *
     * @return 奖品兑换信息
     */
    @JSONField(name = "consumption_prizes_rsp")
    public AwardConsumptionEntity getAwardConsumptionEntity() {
        return mAwardConsumptionEntity;
    }

    @JSONField(name = "result_code")
    public String getResultCode() {
        return mResultCode;
    }

    @JSONField(name = "result_desc")
    public String getResultDescription() {
        return mResultDescription;
    }

    /**
     * 奖品兑换信息
     *
     * @param awardConsumptionEntity 奖品兑换信息
     */
    @JSONField(name = "consumption_prizes_rsp")
    public void setAwardConsumptionEntity(
            AwardConsumptionEntity awardConsumptionEntity) {
        mAwardConsumptionEntity = awardConsumptionEntity;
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
     * 奖品兑换情况
     *
     */
    public static class AwardConsumptionEntity {
        /**
         * The wrapper mirrors the nesting of the reply: the array key sits inside
         * consumption_prizes_rsp, so it would not be found at the outer level.
         */
        @JSONField(name = "consumption_prizes_list")
        public List<AwardConsumptionDetail> mConsumptionList;

        /**
         * 兑换奖品列表
         *
         * @return 兑换奖品列表
         */
        @JSONField(name = "consumption_prizes_list")
        public List<AwardConsumptionDetail> getConsumptionList() {
            return mConsumptionList;
        }

        /**
         * 兑换奖品列表
         *
         * @param consumptionList 兑换奖品列表
         */
        @JSONField(name = "consumption_prizes_list")
        public void setConsumptionList(
                List<AwardConsumptionDetail> consumptionList) {
            mConsumptionList = consumptionList;
        }
    }

    /**
     * 奖品兑换详情
     *
     */
    public static class AwardConsumptionDetail {
        /**
         * The award item is identified as text. Entries are not merged or deduplicated, so the
         * same id appears twice if the reply lists it twice.
         */
        @JSONField(name = "award_item_id")
        public String mAwardItemId;

        /**
         * Each counter below is an int copied as sent. A 0 stands for both a real zero and a
         * missing key, and no relation between the counters is enforced here.
         */
        @JSONField(name = "award_amount")
        public int mAwardAmount;

        /**
         * Field names differ from the keys here ("remaining" becomes Left, "consumption" becomes
         * Used), so search by the key string when tracing a value from the reply.
         */
        @JSONField(name = "award_remaining_count")
        public int mAwardLeft;

        @JSONField(name = "award_consumption_count")
        public int mAwardUsed;

        /**
         * This counts for the current user only and is kept apart from the overall consumption
         * count above.
         */
        @JSONField(name = "user_consumption_count")
        public int mAwardUserUsed;

        /**
         * 兑换券
         *
         * @return 兑换券
         */
        @JSONField(name = "award_amount")
        public int getAwardAmount() {
            return mAwardAmount;
        }

        /**
         * 奖品id
         *
         * @return 奖品id
         */
        @JSONField(name = "award_item_id")
        public String getAwardItemId() {
            return mAwardItemId;
        }

        /**
         * 获取剩余兑换
         *
         * @return 剩余兑换
         */
        @JSONField(name = "award_remaining_count")
        public int getAwardLeft() {
            return mAwardLeft;
        }

        /**
         * 获取已使用兑换券
         *
         * @return 已使用兑换券
         */
        @JSONField(name = "award_consumption_count")
        public int getAwardUsed() {
            return mAwardUsed;
        }

        /**
         * 获取用户已使用兑换券
         *
         * @return 用户已使用兑换券
         */
        @JSONField(name = "user_consumption_count")
        public int getAwardUserUsed() {
            return mAwardUserUsed;
        }

        /**
         * 设置兑换券
         *
         * @param awardAmount 兑换券
         */
        @JSONField(name = "award_amount")
        public void setAwardAmount(int awardAmount) {
            mAwardAmount = awardAmount;
        }

        /**
         * 设置奖品id
         *
         * @param awardItemId 奖品id
         */
        @JSONField(name = "award_item_id")
        public void setAwardItemId(String awardItemId) {
            mAwardItemId = awardItemId;
        }

        /**
         * 设置剩余兑换
         *
         * @param awardLeft 剩余兑换
         */
        @JSONField(name = "award_remaining_count")
        public void setAwardLeft(int awardLeft) {
            mAwardLeft = awardLeft;
        }

        /**
         * 设置已使用兑换券
         *
         * @param awardUsed 已使用兑换券
         */
        @JSONField(name = "award_consumption_count")
        public void setAwardUsed(int awardUsed) {
            mAwardUsed = awardUsed;
        }

        /**
         * 设置用户已使用兑换券
         *
         * @param awardUserUsed 用户已使用兑换券
         */
        @JSONField(name = "user_consumption_count")
        public void setAwardUserUsed(int awardUserUsed) {
            mAwardUserUsed = awardUserUsed;
        }
    }
}
