/*
 * Holds one award row as plain string fields, the in-memory counterpart of the table that
 * ScoreAwardManager manages. ScoreAwardManager fills it through the setters when reading rows and
 * reads it through the getters when writing, though the fields are also public. mGearTotalNum is
 * the only field that starts non-null, holding DEFAULT_TOTAL_NUM; the other strings start null and
 * mId starts at 0. toString joins the TO_STRING fragments into one line, passing six identifier
 * and link fields through SecurityHelper.maskSensitive first.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

import cafebabe.SecurityHelper;

/**
 * 积分奖品表
 */
public class ScoreAwardTable {

    /**
     * Initial value of mGearTotalNum, and the value left in place when ScoreAwardManager reads a
     * row whose gearTotalNum column is NULL or not a String.
     */
    public static final String DEFAULT_TOTAL_NUM = "-2";

    /**
     * Fragments that toString joins in field order. Each field label ends in an opening quote that
     * TO_STRING_QUOTATION closes after the value, except TO_STRING_ID, because mId is printed
     * without quotes.
     */
    public static final String TO_STRING_TABLE = "ScoreAwardTable{";
    public static final String TO_STRING_ID = "mId=";
    public static final String TO_STRING_ACTIVITY_CODE = ", mActivityCode='";
    public static final String TO_STRING_LOTTERY_ID = ", mLotteryId='";
    public static final String TO_STRING_AWARD_SPECIAL_ID = ", mAwardSpecialId='";
    public static final String TO_STRING_AWARD_ITEM_ID = ", mAwardItemId='";
    public static final String TO_STRING_AWARD_TYPE = ", mAwardType='";
    public static final String TO_STRING_SUB_AWARD_TYPE = ", mSubAwardType='";
    public static final String TO_STRING_AWARD_NAME = ", mAwardName='";
    public static final String TO_STRING_AWARD_PICTURE_TITLE = ", mAwardPictureTitle='";
    public static final String TO_STRING_AWARD_PICTURE_URL = ", mAwardPictureUrl='";
    public static final String TO_STRING_AWARD_PRICE = ", mAwardPrice='";
    public static final String TO_STRING_AWARD_START_TIME = ", mAwardStartTime='";
    public static final String TO_STRING_AWARD_END_TIME = ", mAwardEndTime='";
    public static final String TO_STRING_GEAR_EXCHANGE_NUM = ", mGearExchangeNum='";
    public static final String TO_STRING_GEAR_TOTAL_NUM = ", mGearTotalNum='";
    public static final String TO_STRING_EXCHANGE_STATUS = ", mExchangeStatus='";
    public static final String TO_STRING_AWARD_DETAIL_URL = ", mAwardDetailUrl='";
    public static final String TO_STRING_COUPON_EFFECTIVE_START_TIME = ", mCouponEffectiveStartTime='";
    public static final String TO_STRING_COUPON_EFFECTIVE_END_TIME = ", mCouponEffectiveEndTime='";
    public static final String TO_STRING_USER_EXCHANGE_NUM = ", mUserExchangeNum='";
    public static final String TO_STRING_USER_MAX_NUM = ", mUserMaxNum='";
    public static final String TO_STRING_QUOTATION = "'";
    public static final String TO_STRING_END = "}";

    /**
     * Has no getter or setter and is neither read nor written by ScoreAwardManager's conversions,
     * so it stays 0 unless set directly; toString is its only reader here.
     */
    public int mId;

    /**
     * 积分活动唯一ID
     */
    public String mActivityCode;

    /**
     * 活动大奖ID
     */
    public String mLotteryId;

    /**
     * 专属奖品ID
     */
    public String mAwardSpecialId;

    /**
     * 奖品ID
     */
    public String mAwardItemId;

    /**
     * 奖品类型
     */
    public String mAwardType;

    /**
     * 卡券子类型
     */
    public String mSubAwardType;

    /**
     * 奖品名称
     */
    public String mAwardName;

    /**
     * 预览图片的文字标题
     */
    public String mAwardPictureTitle;

    /**
     * 奖品预览图片链接
     */
    public String mAwardPictureUrl;

    /**
     * 奖品积分价格
     */
    public String mAwardPrice;

    /**
     * 奖品上架时间
     */
    public String mAwardStartTime;

    /**
     * 奖品下架时间
     */
    public String mAwardEndTime;

    /**
     * 该档奖品已兑换数量
     */
    public String mGearExchangeNum;

    /**
     * 该档奖品总数量
     */
    public String mGearTotalNum = DEFAULT_TOTAL_NUM;

    /**
     * 兑换状态
     */
    public String mExchangeStatus;

    /**
     * 奖品详情链接
     */
    public String mAwardDetailUrl;

    /**
     * 卡券有效期开始时间
     */
    public String mCouponEffectiveStartTime;

    /**
     * 卡券失效时间
     */
    public String mCouponEffectiveEndTime;

    /**
     * 已兑换该档奖品数量
     */
    public String mUserExchangeNum;

    /**
     * 每个用户可参与兑换该奖品数量总数
     */
    public String mUserMaxNum;

    /**
     * 关联产品id
     */
    public String mRelatedProd;

    /**
     * 关联产品名称
     */
    public String mRelatedProdName;

    /**
     * 描述
     */
    public String mAwardDescription;

    /**
     * Getters return fields unchanged, null included; getContentValues then drops null and empty
     * results from what it writes.
     */
    public String getActivityCode() {
        return mActivityCode;
    }

    public String getAwardDescription() {
        return mAwardDescription;
    }

    public String getAwardDetailUrl() {
        return mAwardDetailUrl;
    }

    public String getAwardEndTime() {
        return mAwardEndTime;
    }

    /**
     * batchUpdateNumByItemId binds this value to its awardItemId = ? clause, so it selects which
     * row each award updates.
     */
    public String getAwardItemId() {
        return mAwardItemId;
    }

    public String getAwardName() {
        return mAwardName;
    }

    public String getAwardPictureTitle() {
        return mAwardPictureTitle;
    }

    public String getAwardPictureUrl() {
        return mAwardPictureUrl;
    }

    public String getAwardPrice() {
        return mAwardPrice;
    }

    /**
     * Reads mRelatedProd, which ScoreAwardManager stores in the productId column.
     */
    public String getAwardRelatedProd() {
        return mRelatedProd;
    }

    public String getAwardRelatedProdName() {
        return mRelatedProdName;
    }

    /**
     * ScoreAwardManager.update uses this value as its where argument, so it decides which rows
     * change.
     */
    public String getAwardSpecialId() {
        return mAwardSpecialId;
    }

    public String getAwardStartTime() {
        return mAwardStartTime;
    }

    /**
     * Together with getSubAwardType, decides whether the award survives ScoreAwardManager's
     * whitelist: type "1" always does, and type "2" only with certain subtypes.
     */
    public String getAwardType() {
        return mAwardType;
    }

    public String getCouponEffectiveEndTime() {
        return mCouponEffectiveEndTime;
    }

    public String getCouponEffectiveStartTime() {
        return mCouponEffectiveStartTime;
    }

    public String getExchangeStatus() {
        return mExchangeStatus;
    }

    public String getGearExchangeNum() {
        return mGearExchangeNum;
    }

    /**
     * Returns "-2" for an award never given a total, because the field starts at
     * DEFAULT_TOTAL_NUM.
     */
    public String getGearTotalNum() {
        return mGearTotalNum;
    }

    public String getLotteryId() {
        return mLotteryId;
    }

    public String getSubAwardType() {
        return mSubAwardType;
    }

    public String getUserExchangeNum() {
        return mUserExchangeNum;
    }

    public String getUserMaxNum() {
        return mUserMaxNum;
    }

    /**
     * Setters store the argument as given, null included; ScoreAwardManager calls them only with
     * String column values.
     */
    public void setActivityCode(String activityCode) {
        this.mActivityCode = activityCode;
    }

    public void setAwardDescription(String description) {
        this.mAwardDescription = description;
    }

    public void setAwardDetailUrl(String awardDetailUrl) {
        this.mAwardDetailUrl = awardDetailUrl;
    }

    public void setAwardEndTime(String awardEndTime) {
        this.mAwardEndTime = awardEndTime;
    }

    public void setAwardItemId(String awardItemId) {
        this.mAwardItemId = awardItemId;
    }

    public void setAwardName(String awardName) {
        this.mAwardName = awardName;
    }

    public void setAwardPictureTitle(String awardPictureTitle) {
        this.mAwardPictureTitle = awardPictureTitle;
    }

    public void setAwardPictureUrl(String awardPictureUrl) {
        this.mAwardPictureUrl = awardPictureUrl;
    }

    public void setAwardPrice(String awardPrice) {
        this.mAwardPrice = awardPrice;
    }

    /**
     * Sets mRelatedProd, the field that holds the value read back from the productId column.
     */
    public void setAwardRelatedProd(String relatedProd) {
        this.mRelatedProd = relatedProd;
    }

    public void setAwardRelatedProdName(String relatedProdName) {
        this.mRelatedProdName = relatedProdName;
    }

    public void setAwardSpecialId(String awardSpecialId) {
        this.mAwardSpecialId = awardSpecialId;
    }

    public void setAwardStartTime(String awardStartTime) {
        this.mAwardStartTime = awardStartTime;
    }

    public void setAwardType(String awardType) {
        this.mAwardType = awardType;
    }

    public void setCouponEffectiveEndTime(String couponEffectiveEndTime) {
        this.mCouponEffectiveEndTime = couponEffectiveEndTime;
    }

    public void setCouponEffectiveStartTime(String couponEffectiveStartTime) {
        this.mCouponEffectiveStartTime = couponEffectiveStartTime;
    }

    public void setExchangeStatus(String exchangeStatus) {
        this.mExchangeStatus = exchangeStatus;
    }

    public void setGearExchangeNum(String gearExchangeNum) {
        this.mGearExchangeNum = gearExchangeNum;
    }

    /**
     * Overwrites DEFAULT_TOTAL_NUM. Passing null leaves the field null, and getContentValues then
     * leaves gearTotalNum out of the written row.
     */
    public void setGearTotalNum(String gearTotalNum) {
        this.mGearTotalNum = gearTotalNum;
    }

    public void setLotteryId(String lotteryId) {
        this.mLotteryId = lotteryId;
    }

    public void setSubAwardType(String subAwardType) {
        this.mSubAwardType = subAwardType;
    }

    public void setUserExchangeNum(String userExchangeNum) {
        this.mUserExchangeNum = userExchangeNum;
    }

    public void setUserMaxNum(String userMaxNum) {
        this.mUserMaxNum = userMaxNum;
    }

    /**
     * Builds ScoreAwardTable{mId=0, mActivityCode='...', ...} with fields in declaration order.
     * The activity code, lottery id, special id, item id, picture URL and detail URL go through
     * SecurityHelper.maskSensitive. The rest are appended as they are, and a null field shows as
     * null inside its quotes. The related product fields and the description are not included.
     */
    @Override
    public String toString() {
        // 10 is only the starting capacity; the builder grows as the fragments are appended.
        StringBuilder sb = new StringBuilder(10);
        sb.append(TO_STRING_TABLE)
            .append(TO_STRING_ID)
            .append(mId)
            .append(TO_STRING_ACTIVITY_CODE)
            .append(SecurityHelper.maskSensitive(mActivityCode)).append(TO_STRING_QUOTATION)
            .append(TO_STRING_LOTTERY_ID)
            .append(SecurityHelper.maskSensitive(mLotteryId)).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_SPECIAL_ID)
            .append(SecurityHelper.maskSensitive(mAwardSpecialId)).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_ITEM_ID)
            .append(SecurityHelper.maskSensitive(mAwardItemId)).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_TYPE)
            .append(mAwardType).append(TO_STRING_QUOTATION)
            .append(TO_STRING_SUB_AWARD_TYPE)
            .append(mSubAwardType).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_NAME)
            .append(mAwardName).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_PICTURE_TITLE)
            .append(mAwardPictureTitle).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_PICTURE_URL)
            .append(SecurityHelper.maskSensitive(mAwardPictureUrl)).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_PRICE)
            .append(mAwardPrice).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_START_TIME)
            .append(mAwardStartTime).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_END_TIME)
            .append(mAwardEndTime).append(TO_STRING_QUOTATION)
            .append(TO_STRING_GEAR_EXCHANGE_NUM)
            .append(mGearExchangeNum).append(TO_STRING_QUOTATION)
            .append(TO_STRING_GEAR_TOTAL_NUM)
            .append(mGearTotalNum).append(TO_STRING_QUOTATION)
            .append(TO_STRING_EXCHANGE_STATUS)
            .append(mExchangeStatus).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_DETAIL_URL)
            .append(SecurityHelper.maskSensitive(mAwardDetailUrl)).append(TO_STRING_QUOTATION)
            .append(TO_STRING_COUPON_EFFECTIVE_START_TIME)
            .append(mCouponEffectiveStartTime).append(TO_STRING_QUOTATION)
            .append(TO_STRING_COUPON_EFFECTIVE_END_TIME)
            .append(mCouponEffectiveEndTime).append(TO_STRING_QUOTATION)
            .append(TO_STRING_USER_EXCHANGE_NUM)
            .append(mUserExchangeNum).append(TO_STRING_QUOTATION)
            .append(TO_STRING_USER_MAX_NUM)
            .append(mUserMaxNum).append(TO_STRING_QUOTATION)
            .append(TO_STRING_END);
        return sb.toString();
    }
}
