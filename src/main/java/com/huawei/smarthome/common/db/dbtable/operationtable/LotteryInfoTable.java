/*
 * Holds one award row as a plain object: public fields, a getter and setter pair for each, and a
 * toString that prints them all. LotteryInfoManager fills it from query maps and turns it back
 * into column values, so its fields follow the columns of LotteryInfoTable. The setters store
 * whatever they are given without checks. Because the fields are public, code can also assign them
 * directly, bypassing the setters. The TO_STRING constants are the fixed label pieces that
 * toString joins around the field values.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

/**
 * 营销活动奖项表结构
 *
 */
public class LotteryInfoTable {
    /**
     * tostring table头
     */
    public static final String TO_STRING_TABLE = "LotteryInfoTable{";

    /**
     * tostring 尾部
     */
    public static final String TO_STRING_END = "}";

    /**
     * tostring mId
     */
    public static final String TO_STRING_ID = "mId=";

    /**
     * tostring mLotteryId
     */
    public static final String TO_STRING_LOTTERY_ID = ", mLotteryId='";

    /**
     * tostring mAwardName
     */
    public static final String TO_STRING_AWARD_NAME = ", mAwardName='";

    /**
     * tostring mAwardDescription
     */
    public static final String TO_STRING_AWARD_DESCRIPTION = ", mAwardDescription='";

    /**
     * tostring mAwardSpecDetailUrl
     */
    public static final String TO_STRING_AWARD_SPEC_DETAIL_URL = ", mAwardSpecDetailUrl='";

    /**
     * tostring mAwardSpecId
     */
    public static final String TO_STRING_AWARD_SPEC_ID = ", mAwardSpecId='";

    /**
     * tostring mAwardSpecUnit
     */
    public static final String TO_STRING_AWARD_SPEC_UNIT = ", mAwardSpecUnit='";

    /**
     * tostring mAwardType
     */
    public static final String TO_STRING_AWARD_TYPE = ", mAwardType='";

    /**
     * tostring mAwardSubtype
     */
    public static final String TO_STRING_AWARD_SUB_TYPE = ", mAwardSubtype='";

    /**
     * tostring mFaceValue
     */
    public static final String TO_STRING_FACE_VALUE = ", mFaceValue='";

    /**
     * tostring mTicketType
     */
    public static final String TO_STRING_TICKET_TYPE = ", mTicketType='";

    /**
     * tostring mItemPicture
     */
    public static final String TO_STRING_ITEM_PICTURE = ", mItemPicture='";

    /**
     * tostring mNum
     */
    public static final String TO_STRING_NUM = ", mNum=";

    /**
     * tostring mProductKey
     */
    public static final String TO_STRING_PRODUCT_KEY = ", mProductKey='";

    /**
     * tostring mAwardSpecExchangeRelation
     */
    public static final String TO_STRING_AWARD_SPEC_EXCHANGE_RELATION = ", mAwardSpecExchangeRelation='";

    /**
     * tostring mPicInfo
     */
    public static final String TO_STRING_PIC_INFO = ", mPicInfo='";

    /**
     * tostring 单引号
     */
    public static final String TO_STRING_QUOTATION = "'";

    /**
     * 主键
     */
    public int mId;

    /**
     * 营销活动ID
     */
    public String mLotteryId;

    /**
     * 奖项名称
     */
    public String mAwardName;

    /**
     * 奖项描述
     */
    public String mAwardDescription;

    /**
     * 奖品规格配置详情页URL
     */
    public String mAwardSpecDetailUrl;

    /**
     * 奖品规格ID
     */
    public String mAwardSpecId;

    /**
     * 奖品规格单位
     */
    public String mAwardSpecUnit;

    /**
     * 奖项类型
     */
    public String mAwardType;

    /**
     * 奖项子类型
     */
    public String mAwardSubtype;

    /**
     * 面值
     */
    public String mFaceValue;

    /**
     * 奖品图片
     */
    public String mItemPicture;

    /**
     * 数量
     */
    public int mNum;

    /**
     * 奖项对应产品
     */
    public String mProductKey;

    /**
     * 券码类型
     */
    public String mTicketType;

    /**
     * 兑换关系
     */
    public String mAwardSpecExchangeRelation;

    /**
     * 图片信息
     */
    public String mPicInfo;

    /**
     * 获取主键
     *
     * @return 主键
     */
    public int getId() {
        // LotteryInfoManager.getContentValues never writes mId, so it has no effect on an insert
        // or update; the table assigns _id itself.
        return mId;
    }

    /**
     * 设置主键
     *
     * @param id 主键
     */
    public void setId(int id) {
        mId = id;
    }

    /**
     * 营销活动ID
     *
     * @return 营销活动ID
     */
    public String getLotteryId() {
        return mLotteryId;
    }

    /**
     * 设置营销活动ID
     *
     * @param lotteryId 营销活动ID
     */
    public void setLotteryId(String lotteryId) {
        // This value is the first where argument in LotteryInfoManager.update. It must be
        // non-empty for an insert, because the lotteryId column is not null.
        mLotteryId = lotteryId;
    }

    /**
     * 获取奖项名称
     *
     * @return 奖项名称
     */
    public String getAwardName() {
        return mAwardName;
    }

    /**
     * 设置奖项名称
     *
     * @param awardName 奖项名称
     */
    public void setAwardName(String awardName) {
        // awardName is also a not-null column, so an empty name set here leaves it without a value
        // on insert.
        mAwardName = awardName;
    }

    /**
     * 获取奖项描述
     *
     * @return 奖项描述
     */
    public String getAwardDescription() {
        return mAwardDescription;
    }

    /**
     * 设置奖项描述
     *
     * @param awardDescription 奖项描述
     */
    public void setAwardDescription(String awardDescription) {
        mAwardDescription = awardDescription;
    }

    /**
     * 获取奖品规格配置详情页URL
     *
     * @return 奖品规格配置详情页URL
     */
    public String getAwardSpecDetailUrl() {
        return mAwardSpecDetailUrl;
    }

    /**
     * 设置奖品规格配置详情页URL
     *
     * @param awardSpecDetailUrl 奖品规格配置详情页URL
     */
    public void setAwardSpecDetailUrl(String awardSpecDetailUrl) {
        mAwardSpecDetailUrl = awardSpecDetailUrl;
    }

    /**
     * 获取奖品规格ID
     *
     * @return 奖品规格ID
     */
    public String getAwardSpecId() {
        // Second half of the update key, together with the lottery id. Changing it before update
        // targets a different row rather than renaming this one.
        return mAwardSpecId;
    }

    /**
     * 设置奖品规格ID
     *
     * @param awardSpecId 奖品规格ID
     */
    public void setAwardSpecId(String awardSpecId) {
        // A null or empty id set here leaves the not-null awardSpecId column without a value on
        // insert.
        mAwardSpecId = awardSpecId;
    }

    /**
     * 获取奖品规格单位
     *
     * @return 奖品规格单位
     */
    public String getAwardSpecUnit() {
        return mAwardSpecUnit;
    }

    /**
     * 设置奖品规格单位
     *
     * @param awardSpecUnit 奖品规格单位
     */
    public void setAwardSpecUnit(String awardSpecUnit) {
        mAwardSpecUnit = awardSpecUnit;
    }

    /**
     * 获取奖项类型
     *
     * @return 奖项类型
     */
    public String getAwardType() {
        return mAwardType;
    }

    /**
     * 设置奖项类型
     *
     * @param awardType 奖项类型
     */
    public void setAwardType(String awardType) {
        mAwardType = awardType;
    }

    /**
     * 获取奖项子类型
     *
     * @return 奖项子类型
     */
    public String getAwardSubtype() {
        // Paired with COLUMN_AWARD_SUB_TYPE in the manager, even though this accessor spells it
        // Subtype.
        return mAwardSubtype;
    }

    /**
     * 设置奖项子类型
     *
     * @param awardSubtype 奖项子类型
     */
    public void setAwardSubtype(String awardSubtype) {
        mAwardSubtype = awardSubtype;
    }

    /**
     * 获取面值
     *
     * @return 面值
     */
    public String getFaceValue() {
        return mFaceValue;
    }

    /**
     * 设置面值
     *
     * @param faceValue 面值
     */
    public void setFaceValue(String faceValue) {
        mFaceValue = faceValue;
    }

    /**
     * 获取奖品图片
     *
     * @return 奖品图片
     */
    public String getItemPicture() {
        return mItemPicture;
    }

    /**
     * 设置奖品图片
     *
     * @param itemPicture 奖品图片
     */
    public void setItemPicture(String itemPicture) {
        mItemPicture = itemPicture;
    }

    /**
     * 获取数量
     *
     * @return 数量
     */
    public int getNum() {
        // Returns 0 if never set. The manager writes that 0 to the num column, because num is
        // always put.
        return mNum;
    }

    /**
     * 设置数量
     *
     * @param num 数量
     */
    public void setNum(int num) {
        // Accepts any int, negatives included. The manager fills it by narrowing the stored Long
        // with intValue.
        mNum = num;
    }

    /**
     * 获取奖项对应产品
     *
     * @return 奖项对应产品
     */
    public String getProductKey() {
        return mProductKey;
    }

    /**
     * 设置奖项对应产品
     *
     * @param productKey 奖项对应产品
     */
    public void setProductKey(String productKey) {
        mProductKey = productKey;
    }

    /**
     * 获取券码类型
     *
     * @return 券码类型
     */
    public String getTicketType() {
        return mTicketType;
    }

    /**
     * 设置券码类型
     *
     * @param ticketType 券码类型
     */
    public void setTicketType(String ticketType) {
        mTicketType = ticketType;
    }

    /**
     * 获取兑换关系
     *
     * @return 兑换关系
     */
    public String getAwardSpecExchangeRelation() {
        // Written to the awardSpecExchangeRelation column, declared nvarchar(1024). Neither this
        // class nor SQLite enforces that length, and the value is stored as given.
        return mAwardSpecExchangeRelation;
    }

    /**
     * 设置兑换关系
     *
     * @param awardSpecExchangeRelation 兑换关系
     */
    public void setAwardSpecExchangeRelation(String awardSpecExchangeRelation) {
        mAwardSpecExchangeRelation = awardSpecExchangeRelation;
    }

    /**
     * 获取图片信息
     *
     * @return 图片信息
     */
    public String getPicInfo() {
        return mPicInfo;
    }

    /**
     * 设置图片信息
     *
     * @param picInfo 图片信息
     */
    public void setPicInfo(String picInfo) {
        // Stored as given with no parsing. The manager writes it to the picInfo column only when
        // it is non-empty.
        mPicInfo = picInfo;
    }

    /**
     * Joins label constants and field values in field order. A null field prints as null inside
     * its quotes, and mId and mNum get no quotes. With mId 3, mLotteryId "a" and the rest unset,
     * the output starts LotteryInfoTable{mId=3, mLotteryId='a', mAwardName='null' and later shows
     * , mNum=0, mProductKey='null'.
     */
    @Override
    public String toString() {
        // 10 is only the initial capacity; the builder grows to fit the full text.
        StringBuilder builder = new StringBuilder(10);
        builder.append(TO_STRING_TABLE).append(TO_STRING_ID).append(mId)
            .append(TO_STRING_LOTTERY_ID).append(mLotteryId).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_NAME).append(mAwardName).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_DESCRIPTION).append(mAwardDescription).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_SPEC_DETAIL_URL).append(mAwardSpecDetailUrl).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_SPEC_ID).append(mAwardSpecId).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_SPEC_UNIT).append(mAwardSpecUnit).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_TYPE).append(mAwardType).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_SUB_TYPE).append(mAwardSubtype).append(TO_STRING_QUOTATION)
            .append(TO_STRING_FACE_VALUE).append(mFaceValue).append(TO_STRING_QUOTATION)
            .append(TO_STRING_ITEM_PICTURE).append(mItemPicture).append(TO_STRING_QUOTATION)
            .append(TO_STRING_NUM).append(mNum)
            .append(TO_STRING_PRODUCT_KEY).append(mProductKey).append(TO_STRING_QUOTATION)
            .append(TO_STRING_TICKET_TYPE).append(mTicketType).append(TO_STRING_QUOTATION)
            .append(TO_STRING_AWARD_SPEC_EXCHANGE_RELATION).append(mAwardSpecExchangeRelation).append(
            TO_STRING_QUOTATION)
            .append(TO_STRING_PIC_INFO).append(mPicInfo).append(TO_STRING_QUOTATION)
            .append(TO_STRING_END);
        return builder.toString();
    }
}
