/*
 * Models the reply to a wheel draw. The outer object holds the result code and text, and the
 * lottery_result key is parsed into the nested DrawResultEntity, which holds the won award, the
 * remaining and daily counters and a tip text. Callers reach the award through getLotteryResult()
 * and then getAwardDraw(), and either step returns null if its key is missing. Each counter is
 * copied from the reply as is; none is computed here.
 */
package com.huawei.smarthome.common.entity.lottery.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.lottery.entity.AwardDrawEntity;

/**
 * 转盘抽奖返回
 *
 */

public class AwardDrawResponse {

    @JSONField(name = "result_code")
    public String mResultCode;
    @JSONField(name = "result_desc")
    public String mResultDescription;
    /**
     * The nested type is public and static, so fastjson can build it on its own without an outer
     * instance.
     */
    @JSONField(name = "lottery_result")
    public DrawResultEntity mLotteryResult;

    /**
     * 抽奖结果
     *
     */
    public static class DrawResultEntity {
        /**
         * This stays null when the reply has no award key, so a caller must check it before
         * reading the won item.
         */
        @JSONField(name = "award")
        public AwardDrawEntity mAwardDraw;

        /**
         * Two remaining counts are kept apart, one overall and one for the current day. The class
         * does not relate them to each other or to the drawn and maximum counts below, so any
         * check between them belongs to the caller.
         */
        @JSONField(name = "rest_draw_count")
        public int mRestDrawCount;

        @JSONField(name = "rest_day_draw_count")
        public int mRestDayDrawCount;

        @JSONField(name = "won_tip")
        public String mWonTip;

        /**
         * These two keys are camelCase while the other keys in this object are snake_case. Each
         * name must match the reply exactly, or the int keeps its default of 0.
         */
        @JSONField(name = "dayDrawnCount")
        public int mDayDrawnCount;

        @JSONField(name = "maxDayDrawCount")
        public int mMaxDayDrawCount;

        /**
         * 获取中奖物品信息
         *
         * @return 中奖物品信息
         */
        @JSONField(name = "award")
        public AwardDrawEntity getAwardDraw() {
            return mAwardDraw;
        }

        /**
         * 获取剩余抽奖总数
         *
         * @return 剩余抽奖总数
         */
        public int getRestDrawCount() {
            return mRestDrawCount;
        }

        /**
         * 获取当日剩余抽奖次数
         *
         * @return 当日剩余抽奖次数
         */
        public int getRestDayDrawCount() {
            return mRestDayDrawCount;
        }

        /**
         * 获取中奖提示
         *
         * @return  中奖提示
         */
        public String getWonTip() {
            return mWonTip;
        }

        /**
         * 获取当天抽奖次数
         *
         * @return 当天抽奖次数
         */
        public int getDayDrawnCount() {
            return mDayDrawnCount;
        }

        /**
         * 获取当天抽奖最大次数
         *
         * @return 当天抽奖最大次数
         */
        public int getMaxDayDrawCount() {
            return mMaxDayDrawCount;
        }

        /**
         * 设置中奖物品信息
         *
         * @param awardDraw 中奖物品信息
         */
        @JSONField(name = "award")
        public void setAwardDraw(AwardDrawEntity awardDraw) {
            mAwardDraw = awardDraw;
        }

        /**
         * 设置剩余抽奖总次数
         *
         * @param restDrawCount 剩余抽奖总次数
         */
        public void setRestDrawCount(int restDrawCount) {
            mRestDrawCount = restDrawCount;
        }

        /**
         * 设置当日剩余抽奖次数
         *
         * @param restDayDrawCount 当日剩余抽奖次数
         */
        public void setRestDayDrawCount(int restDayDrawCount) {
            mRestDayDrawCount = restDayDrawCount;
        }

        /**
         * 设置中奖信息提示
         *
         * @param wonTip 中奖信息提示
         */
        public void setWonTip(String wonTip) {
            mWonTip = wonTip;
        }

        /**
         * 设置当天抽奖次数
         *
         * @param dayDrawnCount 当天抽奖次数
         */
        public void setDayDrawnCount(int dayDrawnCount) {
            mDayDrawnCount = dayDrawnCount;
        }

        /**
         * 设置当天抽奖最大次数
         *
         * @param maxDayDrawCount 当天最大抽奖次数
         */
        public void setMaxDayDrawCount(int maxDayDrawCount) {
            mMaxDayDrawCount = maxDayDrawCount;
        }
    }

    /**
     * 获取接口错误码
     *
     * @return 接口错误码
     */
    public String getResultCode() {
        return mResultCode;
    }

    /**
     * 设置接口错误码
     *
     * @param resultCode 接口错误码
     */
    public void setResultCode(String resultCode) {
        mResultCode = resultCode;
    }

    /**
     * On the outer class only the description accessors carry the key name; the result code
     * accessors rely on their field.
     */
    @JSONField(name = "result_desc")
    public String getResultDescription() {
        return mResultDescription;
    }

    @JSONField(name = "result_desc")
    public void setResultDescription(String resultDescription) {
        mResultDescription = resultDescription;
    }

    /**
     * 获取抽奖结果
     *
     * @return 抽奖结果
     */
    public DrawResultEntity getLotteryResult() {
        return mLotteryResult;
    }

    /**
     * 设置抽奖结果
     *
     * @param lotteryResult 抽奖结果
     */
    public void setLotteryResult(
            DrawResultEntity lotteryResult) {
        mLotteryResult = lotteryResult;
    }
}
