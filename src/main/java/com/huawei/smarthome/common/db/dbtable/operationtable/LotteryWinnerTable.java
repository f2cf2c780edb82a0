/*
 * Holds one lottery winner row: the table key plus eleven string fields that mirror the string
 * columns defined by LotteryWinnerManager. Every field is public, and each getter and setter only
 * reads or writes its field. LotteryWinnerManager fills these objects from query maps and turns
 * them back into ContentValues, and toString chains the label constants into a one-line dump.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

import cafebabe.SharedHelpers;

/**
 * 抽签中奖人员数据表对象
 *
 */
public class LotteryWinnerTable {
    /**
     * Label pieces used only by toString. Every label after mId= starts with its own comma and
     * ends with an opening quote, since all fields after mId are strings; the closing quote is
     * added after each value.
     */
    public static final String TO_STRING_TABLE = "LotteryWinnerTable{";
    public static final String TO_STRING_ID = "mId=";
    public static final String TO_STRING_QUOTATION = "'";
    public static final String TO_STRING_ACTIVITY_CODE = ", mActivityCode='";
    public static final String TO_STRING_LOTTERY_ID = ", mLotteryId='";
    public static final String TO_STRING_AWARD_TYPE = ", mAwardType='";
    public static final String TO_STRING_AWARD_SUB_TYPE = ", mAwardSubType='";
    public static final String TO_STRING_TICKET_TYPE = ", mTicketType='";
    public static final String TO_STRING_ORDER_KEY = ", mOrderKey='";
    public static final String TO_STRING_ORDER_TYPE = ", mOrderType='";
    public static final String TO_STRING_ACCOUNT_ID = ", mAccountId='";
    public static final String TO_STRING_AWARD_NAME = ", mAwardName='";
    public static final String TO_STRING_AWARD_SPEC_ID = ", mAwardSpecId='";
    public static final String TO_STRING_WIN_TIME = ", mWinTime='";
    public static final String TO_STRING_END = "}";

    /**
     * Not filled when LotteryWinnerManager converts query maps, so objects it returns keep 0 here.
     * getContentValues also never writes it, leaving the key to the table's autoincrement.
     */
    public int mId;

    public String mActivityCode;

    public String mLotteryId;
    public String mAwardType;
    /**
     * Holds the grouping value that LotteryWinnerManager compares with TYPE_LOTTERY (1) or
     * TYPE_EXCHANGE (2) when querying, deleting and replacing rows.
     */
    public String mAwardSubType;
    public String mTicketType;
    public String mOrderKey;
    public String mOrderType;

    /**
     * Used by LotteryWinnerManager.update as the match key, and stored in a not null column.
     */
    public String mAccountId;
    public String mAwardName;
    /**
     * Stored in a not null column; the manager leaves an empty value out of ContentValues rather
     * than writing it.
     */
    public String mAwardSpecId;
    /**
     * Kept as text; nothing here parses or checks its format.
     */
    public String mWinTime;

    /**
     * 获取accountId
     *
     * @return mAccountId accountId
     */
    public String getAccountId() {
        return mAccountId;
    }

    /**
     * 获取activityCode
     *
     * @return mActivityCode activityCode
     */
    public String getActivityCode() {
        return mActivityCode;
    }

    /**
     * 获取奖品名称
     *
     * @return mAwardName 奖品名称
     */
    public String getAwardName() {
        return mAwardName;
    }

    /**
     * 获取SKU型号
     *
     * @return mAwardSpecId SKU型号
     */
    public String getAwardSpecId() {
        return mAwardSpecId;
    }

    /**
     * 获取奖品子类型
     *
     * @return 奖品子类型
     */
    public String getAwardSubType() {
        return mAwardSubType;
    }

    /**
     * 获取奖品类型
     *
     * @return mAwardType 奖品类型
     */
    public String getAwardType() {
        return mAwardType;
    }

    /**
     * 获取数据表主键id
     *
     * @return 数据表主键id
     */
    public int getId() {
        return mId;
    }

    /**
     * 获取抽签ID
     *
     * @return 抽签ID
     */
    public String getLotteryId() {
        return mLotteryId;
    }

    /**
     * 获取订单号
     *
     * @return 订单号
     */
    public String getOrderKey() {
        return mOrderKey;
    }

    /**
     * 获取订单类型
     *
     * @return mOrderType 订单类型
     */
    public String getOrderType() {
        return mOrderType;
    }

    /**
     * 获取券的类型
     *
     * @return mTicketType 券的类型
     */
    public String getTicketType() {
        return mTicketType;
    }

    /**
     * 获取中奖时间
     *
     * @return 中奖时间
     */
    public String getWinTime() {
        return mWinTime;
    }

    /**
     * 设置accountId
     *
     * @param accountId accountId
     */
    public void setAccountId(String accountId) {
        this.mAccountId = accountId;
    }

    /**
     * 设置activityCode
     *
     * @param activityCode activityCode
     */
    public void setActivityCode(String activityCode) {
        this.mActivityCode = activityCode;
    }

    /**
     * 设置奖品名称
     *
     * @param awardName 奖品名称
     */
    public void setAwardName(String awardName) {
        this.mAwardName = awardName;
    }

    /**
     * 设置SKU型号
     *
     * @param awardSpecId SKU型号
     */
    public void setAwardSpecId(String awardSpecId) {
        this.mAwardSpecId = awardSpecId;
    }

    /**
     * 设置奖品子类型
     *
     * @param awardSubType 奖品子类型
     */
    public void setAwardSubType(String awardSubType) {
        this.mAwardSubType = awardSubType;
    }

    /**
     * 设置奖品类型
     *
     * @param awardType 奖品类型
     */
    public void setAwardType(String awardType) {
        this.mAwardType = awardType;
    }

    /**
     * 设置数据表主键id
     *
     * @param id 数据表主键id
     */
    public void setId(int id) {
        this.mId = id;
    }

    /**
     * 设置抽签ID
     *
     * @param lotteryId 抽签ID
     */
    public void setLotteryId(String lotteryId) {
        this.mLotteryId = lotteryId;
    }

    /**
     * 设置订单号
     *
     * @param orderCode 订单号
     */
    public void setOrderKey(String orderCode) {
        // The parameter is named orderCode, but it writes mOrderKey, the value stored under the
        // orderKey column.
        this.mOrderKey = orderCode;
    }

    /**
     * 设置订单类型
     *
     * @param orderType 订单类型
     */
    public void setOrderType(String orderType) {
        this.mOrderType = orderType;
    }

    /**
     * 设置券的类型
     *
     * @param ticketTypes 券的类型
     */
    public void setTicketType(String ticketTypes) {
        // Stores the ticket type as given; unlike awardSubType, the manager never filters on it.
        this.mTicketType = ticketTypes;
    }

    /**
     * 设置中奖时间
     *
     * @param winTime 中奖时间
     */
    public void setWinTime(String winTime) {
        this.mWinTime = winTime;
    }

    /**
     * 返回包含所有字段的字符串
     *
     * @return 包含所有字段的字符串
     */
    @Override
    public String toString() {
        // Starts with the table label and mId=, then the numeric ID unquoted. Each following call
        // appends one string value, its closing quote and the next field's label, in declared
        // field order.
        StringBuilder sb = SharedHelpers.newSizedBuilderPair(10, TO_STRING_TABLE, TO_STRING_ID);
        sb.append(this.mId);
        sb.append(TO_STRING_ACTIVITY_CODE);
        SharedHelpers.appendThreeStrings(sb, this.mActivityCode, TO_STRING_QUOTATION, TO_STRING_LOTTERY_ID);
        SharedHelpers.appendThreeStrings(sb, this.mLotteryId, TO_STRING_QUOTATION, TO_STRING_AWARD_TYPE);
        SharedHelpers.appendThreeStrings(sb, this.mAwardType, TO_STRING_QUOTATION, TO_STRING_AWARD_SUB_TYPE);
        SharedHelpers.appendThreeStrings(sb, this.mAwardSubType, TO_STRING_QUOTATION, TO_STRING_TICKET_TYPE);
        SharedHelpers.appendThreeStrings(sb, this.mTicketType, TO_STRING_QUOTATION, TO_STRING_ORDER_KEY);
        SharedHelpers.appendThreeStrings(sb, this.mOrderKey, TO_STRING_QUOTATION, TO_STRING_ORDER_TYPE);
        SharedHelpers.appendThreeStrings(sb, this.mOrderType, TO_STRING_QUOTATION, TO_STRING_ACCOUNT_ID);
        SharedHelpers.appendThreeStrings(sb, this.mAccountId, TO_STRING_QUOTATION, TO_STRING_AWARD_NAME);
        SharedHelpers.appendThreeStrings(sb, this.mAwardName, TO_STRING_QUOTATION, TO_STRING_AWARD_SPEC_ID);
        SharedHelpers.appendThreeStrings(sb, this.mAwardSpecId, TO_STRING_QUOTATION, TO_STRING_WIN_TIME);
        // The last call closes the win time's quote and then appends the closing brace, so with
        // mWinTime set to t the text ends with mWinTime='t'}.
        return SharedHelpers.appendThreeStringsReturn(sb, this.mWinTime, TO_STRING_QUOTATION, TO_STRING_END);
    }
}
