/*
 * Describes one prize a user has won: the activity it came from, the won and exchange times and
 * status, the prize item's type, name, spec and face value, its validity window, pictures, and
 * exchange details. The snake_case JSON keys are named only on the fields, and the accessors carry
 * no annotation. mCouponInfoEntity is the one field with no JSON name at all. Values, including
 * times and face value, are kept as strings or references exactly as set, with no parsing or
 * checking.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 我的奖品实体类
 */
public class MyAwardEntity {
    /**
     * 奖品ID
     */
    @JSONField(name = "award_id")
    public String mAwardId;

    /**
     * 活动编码
     */
    @JSONField(name = "activity_code")
    public String mActivityCode;

    /**
     * 活动名称
     */
    @JSONField(name = "activity_name")
    public String mActivityName;

    /**
     * 幸运币ID
     */
    @JSONField(name = "award_hcoin_id")
    public String mAwardCoinId;

    /**
     * 动作ID
     */
    @JSONField(name = "action_id")
    public String mActionId;

    /**
     * 已兑时间
     */
    @JSONField(name = "exchange_time")
    public String mExchangeTime;

    /**
     * 兑换状态
     */
    @JSONField(name = "exchange_status")
    public String mExchangeStatus;

    /**
     * 中奖时间
     */
    @JSONField(name = "won_time")
    public String mWonTime;

    /**
     * 中奖奖品ID
     */
    @JSONField(name = "award_item_id")
    public String mAwardItemId;

    /**
     * 奖品类型
     */
    @JSONField(name = "award_type")
    public String mAwardType;

    /**
     * 奖品子类型
     */
    @JSONField(name = "award_sub_type")
    public String mAwardSubType;

    /**
     * 奖品名称
     */
    @JSONField(name = "award_name")
    public String mAwardName;

    /**
     * 奖品描述
     */
    @JSONField(name = "award_description")
    public String mAwardDescription;

    /**
     * 奖品规格ID
     */
    @JSONField(name = "award_spec_id")
    public String mAwardSpecId;

    /**
     * 奖品规格详情页面地址
     */
    @JSONField(name = "award_spec_detail_url")
    public String mAwardSpecDetailUrl;

    /**
     * 奖品规格单位
     */
    @JSONField(name = "award_spec_unit")
    public String mAwardSpecUnit;

    /**
     * 有效期开始时间
     */
    @JSONField(name = "effective_start_time")
    public String mEffectiveStartTime;

    /**
     * 有效期结束时间
     */
    @JSONField(name = "effective_end_time")
    public String mEffectiveEndTime;

    /**
     * 奖品面值
     */
    @JSONField(name = "face_value")
    public String mFaceValue;

    /**
     * 奖品图片列表
     */
    @JSONField(name = "pictures")
    public List<PictureInfoEntity> mPictures;

    /**
     * 兑换详情
     */
    @JSONField(name = "exchange")
    public ExchangeEntity mExchange;

    /**
     * 券码信息视图实体
     */
    public CouponInfoEntity mCouponInfoEntity;

    /**
     * The bean name actionId differs from the key action_id. The annotated field is the only place
     * that ties the value to that key.
     */
    public String getActionId() {
        return mActionId;
    }

    /**
     * setActionId
     *
     * @param actionId actionId
     */
    public void setActionId(String actionId) {
        mActionId = actionId;
    }

    public String getActivityCode() {
        return mActivityCode;
    }

    /**
     * setActivityCode
     *
     * @param activityCode activityCode
     */
    public void setActivityCode(String activityCode) {
        mActivityCode = activityCode;
    }

    public String getActivityName() {
        return mActivityName;
    }

    /**
     * setActivityName
     *
     * @param activityName activityName
     */
    public void setActivityName(String activityName) {
        mActivityName = activityName;
    }

    /**
     * Backed by the award_hcoin_id key, whose spelling differs from this accessor's name.
     */
    public String getAwardCoinId() {
        return mAwardCoinId;
    }

    /**
     * setAwardCoinId
     *
     * @param awardCoinId awardCoinId
     */
    public void setAwardCoinId(String awardCoinId) {
        mAwardCoinId = awardCoinId;
    }

    public String getAwardDescription() {
        return mAwardDescription;
    }

    /**
     * setAwardDescription
     *
     * @param awardDescription awardDescription
     */
    public void setAwardDescription(String awardDescription) {
        mAwardDescription = awardDescription;
    }

    /**
     * award_id and award_item_id are two separate keys held in two fields, and neither is derived
     * from the other.
     */
    public String getAwardId() {
        return mAwardId;
    }

    /**
     * setAwardId
     *
     * @param awardId awardId
     */
    public void setAwardId(String awardId) {
        mAwardId = awardId;
    }

    public String getAwardItemId() {
        return mAwardItemId;
    }

    /**
     * setAwardItemId
     *
     * @param awardItemId awardItemId
     */
    public void setAwardItemId(String awardItemId) {
        mAwardItemId = awardItemId;
    }

    public String getAwardName() {
        return mAwardName;
    }

    /**
     * setAwardName
     *
     * @param awardName awardName
     */
    public void setAwardName(String awardName) {
        mAwardName = awardName;
    }

    /**
     * Unlike GearInfoEntity.AwardRecord, the field name here keeps the spec part and matches
     * award_spec_detail_url.
     */
    public String getAwardSpecDetailUrl() {
        return mAwardSpecDetailUrl;
    }

    /**
     * setAwardSpecDetailUrl
     *
     * @param awardSpecDetailUrl awardSpecDetailUrl
     */
    public void setAwardSpecDetailUrl(String awardSpecDetailUrl) {
        mAwardSpecDetailUrl = awardSpecDetailUrl;
    }

    public String getAwardSpecId() {
        return mAwardSpecId;
    }

    /**
     * setAwardSpecId
     *
     * @param awardSpecId awardSpecId
     */
    public void setAwardSpecId(String awardSpecId) {
        mAwardSpecId = awardSpecId;
    }

    /**
     * The unit text is stored apart from mFaceValue. Joining them for display, for example a face
     * value of 10 with its unit, is left to callers.
     */
    public String getAwardSpecUnit() {
        return mAwardSpecUnit;
    }

    /**
     * setAwardSpecUnit
     *
     * @param awardSpecUnit awardSpecUnit
     */
    public void setAwardSpecUnit(String awardSpecUnit) {
        mAwardSpecUnit = awardSpecUnit;
    }

    public String getAwardSubType() {
        return mAwardSubType;
    }

    /**
     * setAwardSubType
     *
     * @param awardSubType awardSubType
     */
    public void setAwardSubType(String awardSubType) {
        mAwardSubType = awardSubType;
    }

    public String getAwardType() {
        return mAwardType;
    }

    /**
     * setAwardType
     *
     * @param awardType awardType
     */
    public void setAwardType(String awardType) {
        mAwardType = awardType;
    }

    public CouponInfoEntity getCouponInfoEntity() {
        return mCouponInfoEntity;
    }

    /**
     * setCouponInfoEntity
     *
     * @param couponInfoEntity couponInfoEntity
     */
    public void setCouponInfoEntity(CouponInfoEntity couponInfoEntity) {
        mCouponInfoEntity = couponInfoEntity;
    }

    /**
     * The validity window is two raw strings, with no parsing and no check that start comes before
     * end.
     */
    public String getEffectiveEndTime() {
        return mEffectiveEndTime;
    }

    /**
     * setEffectiveEndTime
     *
     * @param effectiveEndTime effectiveEndTime
     */
    public void setEffectiveEndTime(String effectiveEndTime) {
        mEffectiveEndTime = effectiveEndTime;
    }

    public String getEffectiveStartTime() {
        return mEffectiveStartTime;
    }

    /**
     * setEffectiveStartTime
     *
     * @param effectiveStartTime effectiveStartTime
     */
    public void setEffectiveStartTime(String effectiveStartTime) {
        mEffectiveStartTime = effectiveStartTime;
    }

    /**
     * Exchange details as a nested ExchangeEntity from the exchange key, null when absent.
     * mExchangeStatus and mExchangeTime are separate top-level strings, not read from this object.
     */
    public ExchangeEntity getExchange() {
        return mExchange;
    }

    /**
     * setExchange
     *
     * @param exchange exchange
     */
    public void setExchange(ExchangeEntity exchange) {
        mExchange = exchange;
    }

    /**
     * The status is a free string, and no set of allowed values is enforced here.
     */
    public String getExchangeStatus() {
        return mExchangeStatus;
    }

    /**
     * setExchangeStatus
     *
     * @param exchangeStatus exchangeStatus
     */
    public void setExchangeStatus(String exchangeStatus) {
        mExchangeStatus = exchangeStatus;
    }

    public String getExchangeTime() {
        return mExchangeTime;
    }

    /**
     * setExchangeTime
     *
     * @param exchangeTime exchangeTime
     */
    public void setExchangeTime(String exchangeTime) {
        mExchangeTime = exchangeTime;
    }

    /**
     * The face value is kept as a string, so arithmetic needs a parse first, turning "10" into 10,
     * and a non-numeric value would fail at that step.
     */
    public String getFaceValue() {
        return mFaceValue;
    }

    /**
     * setFaceValue
     *
     * @param faceValue faceValue
     */
    public void setFaceValue(String faceValue) {
        mFaceValue = faceValue;
    }

    /**
     * Returns the list itself, not a copy. It is null when pictures is missing, and its elements
     * are the nested PictureInfoEntity type.
     */
    public List<PictureInfoEntity> getPictures() {
        return mPictures;
    }

    /**
     * setPictures
     *
     * @param pictures pictures
     */
    public void setPictures(List<PictureInfoEntity> pictures) {
        mPictures = pictures;
    }

    /**
     * won_time and exchange_time are both unparsed strings, so ordering them needs parsing
     * elsewhere.
     */
    public String getWonTime() {
        return mWonTime;
    }

    /**
     * setWonTime
     *
     * @param wonTime wonTime
     */
    public void setWonTime(String wonTime) {
        mWonTime = wonTime;
    }

    /**
     * 奖品图片信息实体类
     */
    public static class PictureInfoEntity {
        /**
         * 图片Url
         */
        @JSONField(name = "pictureUrl")
        public String mPictureUrl;

        /**
         * 图片标题
         */
        @JSONField(name = "pictureTitle")
        public String mPictureTitle;

        /**
         * Only the fields carry the pictureUrl and pictureTitle keys. The accessor bean names are
         * the same words, so the accessors line up with them.
         */
        public String getPictureTitle() {
            return mPictureTitle;
        }

        /**
         * setPictureTitle
         *
         * @param pictureTitle pictureTitle
         */
        public void setPictureTitle(String pictureTitle) {
            mPictureTitle = pictureTitle;
        }

        /**
         * The address is a plain string that is neither checked nor fetched here.
         */
        public String getPictureUrl() {
            return mPictureUrl;
        }

        /**
         * setPictureUrl
         *
         * @param pictureUrl pictureUrl
         */
        public void setPictureUrl(String pictureUrl) {
            mPictureUrl = pictureUrl;
        }
    }
}
