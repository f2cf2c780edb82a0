/*
 * Holds one page of the user's own awards. The outer object carries the result code and text plus
 * paging data (cursor, hasMore, total_count), while the awards_result key is parsed into the
 * nested AwardsResultEntity, which holds the award list and an award_num count. Every accessor is
 * annotated with the same key as its field, so fastjson uses the same name whether it goes through
 * the field or the method. Reaching the list takes getAwardsResult() and then getMyAwardList(),
 * and either can return null.
 */
package com.huawei.smarthome.common.entity.lottery.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.lottery.entity.MyAwardEntity;

import java.util.List;

/**
 * 本人获奖记录返回
 *
 */

public class MyAwardsResponse {
    @JSONField(name = "result_code")
    public String mResultCode;

    @JSONField(name = "result_desc")
    public String mResultDescription;

    /**
     * This is a public static nested type, so fastjson can build it without an outer instance.
     */
    @JSONField(name = "awards_result")
    public AwardsResultEntity mAwardsResult;

    /**
     * The cursor is an opaque paging token kept as a String; it is never parsed here.
     */
    @JSONField(name = "cursor")
    public String mCursor;

    /**
     * This defaults to false when absent, the same as an explicit false.
     */
    @JSONField(name = "hasMore")
    public boolean mHasMore;

    /**
     * This total is also independent of award_num and of the list length; each number is whatever
     * its key held, or 0.
     */
    @JSONField(name = "total_count")
    public int mTotalCount;

    /**
     * 获奖结果内容
     *
     */
    public static class AwardsResultEntity {
        @JSONField(name = "awards")
        public List<MyAwardEntity> mMyAwardList;

        /**
         * This count is read separately from the list and not derived from its size; a list of 2
         * arriving with award_num 5 is stored as is.
         */
        @JSONField(name = "award_num")
        public int mAwardNum;

        /**
         * 获取本人的奖品列表
         *
         * @return 本人的奖品列表
         */
        @JSONField(name = "awards")
        public List<MyAwardEntity> getMyAwardList() {
            return mMyAwardList;
        }

        /**
         * 获取当前奖品数量
         *
         * @return 当前奖品数量
         */
        @JSONField(name = "award_num")
        public int getAwardNum() {
            return mAwardNum;
        }

        /**
         * 当前奖品数量
         *
         * @param awardNum 当前奖品数量
         */
        @JSONField(name = "award_num")
        public void setAwardNum(int awardNum) {
            mAwardNum = awardNum;
        }

        /**
         * 奖品列表
         *
         * @param myAwardList 奖品列表
         */
        @JSONField(name = "awards")
        public void setMyAwardList(List<MyAwardEntity> myAwardList) {
            mMyAwardList = myAwardList;
        }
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
     * 接口错误码
     *
     * @param resultCode 接口错误码
     */
    @JSONField(name = "result_code")
    public void setResultCode(String resultCode) {
        mResultCode = resultCode;
    }

    /**
     * 接口错误返回信息
     *
     * @param resultDescription 接口错误返回信息
     */
    @JSONField(name = "result_desc")
    public void setResultDescription(String resultDescription) {
        mResultDescription = resultDescription;
    }

    /**
     * 获取抽奖返回结果
     *
     * @return 抽奖返回结果
     */
    @JSONField(name = "awards_result")
    public AwardsResultEntity getAwardsResult() {
        return mAwardsResult;
    }

    /**
     * 设置抽奖返回
     *
     * @param awardsResult 抽奖返回
     */
    @JSONField(name = "awards_result")
    public void setAwardsResult(AwardsResultEntity awardsResult) {
        mAwardsResult = awardsResult;
    }

    /**
     * 获取翻页游标
     *
     * @return 翻页游标
     */
    @JSONField(name = "cursor")
    public String getCursor() {
        return mCursor;
    }

    /**
     * 翻页游标
     *
     * @param cursor 翻页游标
     */
    @JSONField(name = "cursor")
    public void setCursor(String cursor) {
        mCursor = cursor;
    }

    /**
     * 是否还有更多
     *
     * @return 是否还有更多
     */
    @JSONField(name = "hasMore")
    public boolean isHasMore() {
        return mHasMore;
    }

    /**
     * 设置是否还有更多
     *
     * @param hasMore 是否还有更多
     */
    @JSONField(name = "hasMore")
    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    /**
     * 获取总数量
     *
     * @return 总数量
     */
    @JSONField(name = "total_count")
    public int getTotalCount() {
        return mTotalCount;
    }

    /**
     * 设置总数量
     *
     * @param totalCount 总数量
     */
    @JSONField(name = "total_count")
    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }
}
