/*
 * Holds the lottery configuration as public fields with getters and setters. LotteryConfigManager
 * copies String values from query maps into it and writes non-empty fields back as ContentValues.
 * toString joins the label constants declared at the top with the field values.
 */
package com.huawei.smarthome.common.db.dbtable.operationtable;

public class LotteryConfigTable {
    /**
     * Unlike the other labels, this one prints as shareCardInfo without the m prefix.
     */
    public static final String TO_STRING_COLUMN_SHARE_CARD_INFO = ", shareCardInfo='";
    public static final String TO_STRING_TABLE = "LotteryConfigTable{";
    public static final String TO_STRING_ID = "mId=";
    public static final String TO_STRING_LOTTERY_RULE_CN = ", mLotteryRuleCn='";
    public static final String TO_STRING_LOTTERY_RULE_EN = ", mLotteryRuleEn='";
    public static final String TO_STRING_ADVERTISEMENT_SPACE_LIST = ", mAdvertisementSpaceList='";
    /**
     * Closes each quoted string value that a preceding label opened.
     */
    public static final String TO_STRING_QUOTATION = "'";
    public static final String TO_STRING_END = "}";
    /**
     * Stays 0 on entities built by LotteryConfigManager, which never reads _id.
     */
    public int mId;
    public String mLotteryRuleCn;
    public String mLotteryRuleEn;
    public String mAdvertisementSpaceList;
    public String mShareCardInfo;

    public String getAdvertisementSpaceList() {
        return mAdvertisementSpaceList;
    }

    public int getId() {
        return mId;
    }

    public String getLotteryRuleCn() {
        return mLotteryRuleCn;
    }

    public String getLotteryRuleEn() {
        return mLotteryRuleEn;
    }

    public String getShareCardInfo() {
        return mShareCardInfo;
    }

    public void setAdvertisementSpaceList(String advertisementSpaceList) {
        this.mAdvertisementSpaceList = advertisementSpaceList;
    }

    public void setId(int id) {
        this.mId = id;
    }

    public void setLotteryRuleCn(String lotteryRuleCn) {
        this.mLotteryRuleCn = lotteryRuleCn;
    }

    public void setLotteryRuleEn(String lotteryRuleEn) {
        this.mLotteryRuleEn = lotteryRuleEn;
    }

    public void setShareCardInfo(String shareCardInfo) {
        this.mShareCardInfo = shareCardInfo;
    }

    @Override
    public String toString() {
        // The starting capacity of 10 is only a hint; longer rule texts make the builder grow.
        StringBuilder stringBuilder = new StringBuilder(10);
        // With id 0, rules "r" and "e", ad list "[]" and share info "s", the output is
        // LotteryConfigTable{mId=0, mLotteryRuleCn='r', mLotteryRuleEn='e',
        // mAdvertisementSpaceList='[]', shareCardInfo='s'}. Null fields print as 'null'.
        stringBuilder.append(TO_STRING_TABLE)
                .append(TO_STRING_ID).append(this.mId)
                .append(TO_STRING_LOTTERY_RULE_CN).append(this.mLotteryRuleCn)
                .append(TO_STRING_QUOTATION).append(TO_STRING_LOTTERY_RULE_EN)
                .append(this.mLotteryRuleEn)
                .append(TO_STRING_QUOTATION).append(TO_STRING_ADVERTISEMENT_SPACE_LIST)
                .append(this.mAdvertisementSpaceList)
                .append(TO_STRING_QUOTATION).append(TO_STRING_COLUMN_SHARE_CARD_INFO)
                .append(this.mShareCardInfo)
                .append(TO_STRING_QUOTATION)
                .append(TO_STRING_END);
        return stringBuilder.toString();
    }
}
