/*
 * Describes one HiCar card that Fastjson reads and writes through the annotated getters and
 * setters. Equality and hashing look only at the rule fields, so two cards with different ids or
 * texts can still count as equal. The rule id goes through AecFieldCodec on write and on read.
 */
package com.huawei.smarthome.hicar;

import android.text.TextUtils;

import androidx.annotation.Keep;

import cafebabe.AppLogger;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.smarthome.common.db.json.AecFieldCodec;

/**
 * 卡片信息实体
 */
@Keep
public class HiCarCardEntity implements Cloneable {
    /**
     * Log tag used when cloning fails.
     */
    public static final String TAG = HiCarCardEntity.class.getSimpleName();

    /**
     * 唯一标识
     */
    public int mCardId;

    /**
     * 卡片类型
     */
    public int mCardType;

    /**
     * 卡片优先级
     */
    public int mCardPriority;

    /**
     * 规则分类
     */
    public int mRuleCategory;

    /**
     * 规则id
     */
    public String mRuleId;

    /**
     * 主要内容
     */
    public String mMainText;

    /**
     * 子内容
     */
    public String mSubText;

    /**
     * 是否隐藏按钮
     */
    public boolean mIsHideButton;

    /**
     * 规则列表是否重建
     */
    public boolean mIsRebuild;

    /**
     * Compares card type, rule category and rule id only. Card id, priority, texts and both flags
     * are ignored. TextUtils.equals treats two null rule ids as equal.
     */
    private boolean detailEquals(HiCarCardEntity hiCarCardEntity) {
        return hiCarCardEntity.mCardType == this.mCardType && hiCarCardEntity.mRuleCategory == this.mRuleCategory
                && TextUtils.equals(hiCarCardEntity.mRuleId, this.mRuleId);
    }

    /**
     * Returns a shallow copy made by Object.clone. If CloneNotSupportedException is thrown, the
     * error is logged and the same instance is returned, so a caller may get back the object it
     * passed in.
     */
    @Override
    public Object clone() {
        try {
            Object obj = super.clone();
            if (obj instanceof HiCarCardEntity) {
                return (HiCarCardEntity) super.clone();
            }
        } catch (CloneNotSupportedException e) {
            AppLogger.error(true, TAG, new Object[]{"clone: not supported"});
        }
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test also rejects null, so equals(null) is false.
        if (!(obj instanceof HiCarCardEntity)) {
            return false;
        }
        return detailEquals((HiCarCardEntity) obj);
    }

    @JSONField(name = "cardId")
    public int getCardId() {
        return this.mCardId;
    }

    @JSONField(name = "cardPriority")
    public int getCardPriority() {
        return this.mCardPriority;
    }

    @JSONField(name = "cardType")
    public int getCardType() {
        return this.mCardType;
    }

    @JSONField(name = "isHideButton")
    public boolean getIsHideButton() {
        return this.mIsHideButton;
    }

    @JSONField(name = "isRebuild")
    public boolean getIsRebuild() {
        return this.mIsRebuild;
    }

    @JSONField(name = "mainText")
    public String getMainText() {
        return this.mMainText;
    }

    @JSONField(name = "ruleCategory")
    public int getRuleCategory() {
        return this.mRuleCategory;
    }

    /**
     * The rule id is serialized through AecFieldCodec. The setter below reads it back with the
     * same codec, so the two must stay paired.
     */
    @JSONField(name = "ruleId", serializeUsing = AecFieldCodec.class)
    public String getRuleId() {
        return this.mRuleId;
    }

    @JSONField(name = "subText")
    public String getSubText() {
        return this.mSubText;
    }

    /**
     * Hashes only the rule id, with null giving 0. Cards that are equal share a rule id, so they
     * also share a hash, which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        String ruleId = this.mRuleId;
        return ruleId == null ? 0 : ruleId.hashCode();
    }

    @JSONField(name = "cardId")
    public void setCardId(int cardId) {
        this.mCardId = cardId;
    }

    @JSONField(name = "cardPriority")
    public void setCardPriority(int cardPriority) {
        this.mCardPriority = cardPriority;
    }

    @JSONField(name = "cardType")
    public void setCardType(int cardType) {
        this.mCardType = cardType;
    }

    @JSONField(name = "isHideButton")
    public void setIsHideButton(boolean isHideButton) {
        this.mIsHideButton = isHideButton;
    }

    @JSONField(name = "isRebuild")
    public void setIsRebuild(boolean isRebuild) {
        this.mIsRebuild = isRebuild;
    }

    @JSONField(name = "mainText")
    public void setMainText(String mainText) {
        this.mMainText = mainText;
    }

    @JSONField(name = "ruleCategory")
    public void setRuleCategory(int ruleCategory) {
        this.mRuleCategory = ruleCategory;
    }

    @JSONField(deserializeUsing = AecFieldCodec.class, name = "ruleId")
    public void setRuleId(String ruleId) {
        this.mRuleId = ruleId;
    }

    @JSONField(name = "subText")
    public void setSubText(String subText) {
        this.mSubText = subText;
    }

    /**
     * Lists every field except mSubText, each wrapped in single quotes, e.g.
     * HiCarCardEntity{mCardId='5', mCardType='1', ...}.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("HiCarCardEntity{");
        sb.append("mCardId='");
        sb.append(this.mCardId);
        sb.append('\'');
        sb.append(", mCardType='");
        sb.append(this.mCardType);
        sb.append('\'');
        sb.append(", mCardPriority='");
        sb.append(this.mCardPriority);
        sb.append('\'');
        sb.append(", mRuleCategory='");
        sb.append(this.mRuleCategory);
        sb.append('\'');
        sb.append(", mRuleId='");
        sb.append(this.mRuleId);
        sb.append('\'');
        sb.append(", mMainText='");
        sb.append(this.mMainText);
        sb.append('\'');
        sb.append(", mIsHideButton='");
        sb.append(this.mIsHideButton);
        sb.append("\'");
        sb.append(", mIsRebuild='");
        sb.append(this.mIsRebuild);
        sb.append("\'");
        sb.append('}');
        return sb.toString();
    }
}
