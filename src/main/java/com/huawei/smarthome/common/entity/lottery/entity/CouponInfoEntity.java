/*
 * Holds one coupon as parsed by fastjson, with camelCase keys instead of the snake_case keys used
 * by the other lottery entities. Only the fields carry @JSONField. The plain getters and setters
 * yield the same camelCase names under JavaBean naming, so field and property keys line up.
 * Numeric values are primitive ints, so a missing key reads as 0. Text values such as dates, kind
 * and status stay raw Strings that are neither parsed nor checked.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 保存抵金券信息
 */
public class CouponInfoEntity {
    /**
     * Primitive int, so an absent amount and an amount of 0 both read as 0, and callers cannot
     * tell them apart.
     */
    @JSONField(name = "amount")
    public int mAmount;

    /**
     * amtMin is also an int that is 0 when its key is missing, and no check ties it to mAmount.
     */
    @JSONField(name = "amtMin")
    public int mAmtMin;

    @JSONField(name = "applySbomCode")
    public String mApplySbomCode;

    @JSONField(name = "batchCode")
    public String mBatchCode;

    @JSONField(name = "batchId")
    public int mBatchId;

    /**
     * Begin and end dates are plain Strings, and nothing here compares them or checks that
     * mBeginDate comes before mEndDate.
     */
    @JSONField(name = "beginDate")
    public String mBeginDate;

    @JSONField(name = "couponCode")
    public String mCouponCode;

    @JSONField(name = "couponName")
    public String mCouponName;

    @JSONField(name = "deliveryFree")
    public String mDeliveryFree;

    /**
     * Discount is 0 when absent, like the other int fields.
     */
    @JSONField(name = "discount")
    public int mDiscount;

    @JSONField(name = "endDate")
    public String mEndDate;

    @JSONField(name = "kind")
    public String mKind;

    /**
     * A missing maxUseQuantity also yields 0, so 0 may mean either an absent key or an actual
     * zero.
     */
    @JSONField(name = "maxUseQuantity")
    public int mMaxUseQuantity;

    @JSONField(name = "ruleType")
    public String mRuleType;

    @JSONField(name = "salePortals")
    public String mSalePortals;

    /**
     * Status is kept as raw text, and no allowed values are enforced.
     */
    @JSONField(name = "status")
    public String mStatus;

    public int getAmount() {
        return mAmount;
    }

    public int getAmtMin() {
        return mAmtMin;
    }

    public String getApplySbomCode() {
        return mApplySbomCode;
    }

    public String getBatchCode() {
        return mBatchCode;
    }

    public int getBatchId() {
        return mBatchId;
    }

    public String getBeginDate() {
        return mBeginDate;
    }

    public String getCouponCode() {
        return mCouponCode;
    }

    public String getCouponName() {
        return mCouponName;
    }

    public String getDeliveryFree() {
        return mDeliveryFree;
    }

    public int getDiscount() {
        return mDiscount;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public String getKind() {
        return mKind;
    }

    public int getMaxUseQuantity() {
        return mMaxUseQuantity;
    }

    public String getRuleType() {
        return mRuleType;
    }

    public String getSalePortals() {
        return mSalePortals;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setAmount(int amount) {
        this.mAmount = amount;
    }

    public void setAmtMin(int amtMin) {
        this.mAmtMin = amtMin;
    }

    public void setApplySbomCode(String applySbomCode) {
        this.mApplySbomCode = applySbomCode;
    }

    public void setBatchCode(String batchCode) {
        this.mBatchCode = batchCode;
    }

    public void setBatchId(int batchId) {
        this.mBatchId = batchId;
    }

    public void setBeginDate(String beginDate) {
        this.mBeginDate = beginDate;
    }

    public void setCouponCode(String couponCode) {
        this.mCouponCode = couponCode;
    }

    public void setCouponName(String couponName) {
        this.mCouponName = couponName;
    }

    public void setDeliveryFree(String deliveryFree) {
        this.mDeliveryFree = deliveryFree;
    }

    public void setDiscount(int discount) {
        this.mDiscount = discount;
    }

    public void setEndDate(String endDate) {
        this.mEndDate = endDate;
    }

    public void setKind(String kind) {
        this.mKind = kind;
    }

    public void setMaxUseQuantity(int maxUseQuantity) {
        this.mMaxUseQuantity = maxUseQuantity;
    }

    public void setRuleType(String ruleType) {
        this.mRuleType = ruleType;
    }

    public void setSalePortals(String salePortals) {
        this.mSalePortals = salePortals;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }
}
