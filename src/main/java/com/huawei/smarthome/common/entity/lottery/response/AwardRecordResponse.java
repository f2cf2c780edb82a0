/*
 * Holds one page of draw records. The award_record_info array becomes a list of record entities,
 * and cursor, hasMore and total_count describe where the page sits. Every accessor reads or writes
 * one public field, and nothing ties the list length to total_count. The cursor is stored as an
 * opaque String and is never parsed here.
 */
package com.huawei.smarthome.common.entity.lottery.response;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.entity.lottery.entity.AwardRecordEntity;

import java.util.List;

/**
 * 获取抽奖记录返回
 *
 */

public class AwardRecordResponse {
    /**
     * A missing hasMore key leaves false, the same as an explicit false, so an incomplete reply
     * reads as the last page.
     */
    @JSONField(name = "hasMore")
    public boolean mHasMore;
    @JSONField(name = "cursor")
    public String mCursor;
    /**
     * This total is read from the reply independently of the list, and the two need not agree; for
     * example, a page of 10 records can come with a total of 40.
     */
    @JSONField(name = "total_count")
    public int mTotalCount;
    @JSONField(name = "result_code")
    public String mResultCode;
    @JSONField(name = "result_desc")
    public String mResultDescription;
    @JSONField(name = "award_record_info")
    public List<AwardRecordEntity> mAwardRecordList;

    /**
     * 抽奖记录列表
     *
     * @return 抽奖记录列表
     */
    @JSONField(name = "award_record_info")
    public List<AwardRecordEntity> getAwardRecordList() {
        return mAwardRecordList;
    }

    /**
     * 接口错误码
     *
     * @return 接口错误码
     */
    public String getResultCode() {
        return mResultCode;
    }

    /**
     * 接口错误返回信息
     *
     * @return 错误返回信息
     */
    @JSONField(name = "result_desc")
    public String getResultDescription() {
        return mResultDescription;
    }

    /**
     * 获取总抽奖数
     *
     * @return 总抽奖数
     */
    public int getTotalCount() {
        return mTotalCount;
    }

    /**
     * 抽奖记录列表
     *
     * @param awardRecordList 抽奖记录列表
     */
    @JSONField(name = "award_record_info")
    public void setAwardRecordList(List<AwardRecordEntity> awardRecordList) {
        mAwardRecordList = awardRecordList;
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
     * 接口出错返回信息
     *
     * @param resultDescription 接口出错返回信息
     */
    @JSONField(name = "result_desc")
    public void setResultDescription(String resultDescription) {
        mResultDescription = resultDescription;
    }

    /**
     * 设置总抽奖数
     *
     * @param totalCount 总抽奖数
     */
    public void setTotalCount(int totalCount) {
        mTotalCount = totalCount;
    }

    /**
     * 获取是否还有更多
     *
     * @return 是否还有更多
     */
    public boolean isHasMore() {
        return mHasMore;
    }

    /**
     * 获取翻页信息
     *
     * @return 翻页信息
     */
    public String getCursor() {
        return mCursor;
    }

    /**
     * 设置是否还有更多
     *
     * @param hasMore 是否还有更多
     */
    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
    }

    /**
     * 设置翻页游标
     *
     * @param cursor 翻页游标
     */
    public void setCursor(String cursor) {
        mCursor = cursor;
    }
}
