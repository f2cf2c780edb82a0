/*
 * Holds one prize tier of a lottery as fastjson reads it: the tier's id, how many of its prize
 * there are, how many have been exchanged overall and by the current user, the award records it
 * offers, the condition that gates it, and a raw extension string. Nested static classes carry the
 * rest of the tree: Condition holds a list of Rule entries, AwardRecord holds a list of Picture
 * entries, and AwardDescription and ExpandInfo model keys that the tier and AwardRecord keep only
 * as plain strings. Every value sits in a public field with a @JSONField name, and its accessor
 * pair repeats that same name, so field and accessors bind to one JSON key. Nothing here
 * validates, computes or converts anything: counts are taken as sent, and missing keys leave Java
 * defaults.
 */
package com.huawei.smarthome.common.entity.lottery.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 档位信息实体类
 */
public class GearInfoEntity {
    /**
     * 档位信息ID
     */
    @JSONField(name = "gear_info_id")
    public String mGearInfoId;

    /**
     * 档位下该奖品总数
     */
    @JSONField(name = "gear_total_num")
    public int mGearTotalNum;

    /**
     * 档位已兑换数量
     */
    @JSONField(name = "gear_exchange_num")
    public int mGearExchangeNum;

    /**
     * 用户已兑换数量
     */
    @JSONField(name = "user_exchange_num")
    public int mUserExchangeNum;

    /**
     * 奖品记录列表
     */
    @JSONField(name = "award_records")
    public List<AwardRecord> mAwardRecordList;

    /**
     * 抽奖条件
     */
    @JSONField(name = "condition")
    public Condition mCondition;

    /**
     * 扩展信息
     */
    @JSONField(name = "expand_info")
    public String mExpandInfo;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this entity.
     * It is null when the payload had no award_records key.
     */
    @JSONField(name = "award_records")
    public List<AwardRecord> getAwardRecordList() {
        return mAwardRecordList;
    }

    /**
     * The annotation must stay award_records, matching the field. Otherwise the field and this
     * accessor pair would no longer name the same key.
     */
    @JSONField(name = "award_records")
    public void setAwardRecordList(List<AwardRecord> awardRecordList) {
        // Keeps the caller's list by reference, so later edits to that list show up here.
        mAwardRecordList = awardRecordList;
    }

    /**
     * Null when the payload sends no condition object, so code that reads its rules has to check
     * both this value and the rule list inside it.
     */
    @JSONField(name = "condition")
    public Condition getCondition() {
        return mCondition;
    }

    /**
     * setCondition
     *
     * @param condition condition
     */
    @JSONField(name = "condition")
    public void setCondition(Condition condition) {
        // Replaces the whole condition in one assignment, including its relation and its rule
        // list.
        mCondition = condition;
    }

    /**
     * Returns the extension text exactly as received. Nothing in this class parses it into the
     * ExpandInfo type below, even though that type carries the maxNum and userMaxNum keys.
     */
    @JSONField(name = "expand_info")
    public String getExpandInfo() {
        return mExpandInfo;
    }

    /**
     * 扩展信息
     *
     * @param expandInfo 扩展信息
     */
    @JSONField(name = "expand_info")
    public void setExpandInfo(String expandInfo) {
        mExpandInfo = expandInfo;
    }

    /**
     * Tier-wide exchanged count, kept apart from the per-user mUserExchangeNum. If the
     * gear_exchange_num key is absent the value stays 0, which looks the same as a real zero. For
     * example, a payload with only gear_total_num 100 yields a total of 100 and an exchanged count
     * of 0.
     */
    @JSONField(name = "gear_exchange_num")
    public int getGearExchangeNum() {
        return mGearExchangeNum;
    }

    /**
     * 档位已兑换数量
     *
     * @param gearExchangeNum 档位已兑换数量
     */
    @JSONField(name = "gear_exchange_num")
    public void setGearExchangeNum(int gearExchangeNum) {
        mGearExchangeNum = gearExchangeNum;
    }

    /**
     * The tier identifier is a string with no default, so it is null when gear_info_id is missing.
     */
    @JSONField(name = "gear_info_id")
    public String getGearInfoId() {
        return mGearInfoId;
    }

    /**
     * 档位信息ID
     *
     * @param gearInfoId 档位信息ID
     */
    @JSONField(name = "gear_info_id")
    public void setGearInfoId(String gearInfoId) {
        mGearInfoId = gearInfoId;
    }

    /**
     * Stored as sent, with no check that ties it to the exchanged counts. Any remaining figure is
     * left to callers: a total of 100 with 40 exchanged would mean 60 remain.
     */
    @JSONField(name = "gear_total_num")
    public int getGearTotalNum() {
        return mGearTotalNum;
    }

    /**
     * 档位下该奖品总数
     *
     * @param gearTotalNum 档位下该奖品总数
     */
    @JSONField(name = "gear_total_num")
    public void setGearTotalNum(int gearTotalNum) {
        mGearTotalNum = gearTotalNum;
    }

    /**
     * Per-user exchanged count. Like the other counts it is a plain int and reads 0 when
     * user_exchange_num is absent.
     */
    @JSONField(name = "user_exchange_num")
    public int getUserExchangeNum() {
        return mUserExchangeNum;
    }

    /**
     * 用户已兑换数量
     *
     * @param userExchangeNum 用户已兑换数量
     */
    @JSONField(name = "user_exchange_num")
    public void setUserExchangeNum(int userExchangeNum) {
        mUserExchangeNum = userExchangeNum;
    }

    /**
     * 抽奖条件
     */
    public static class Condition {
        /**
         * relation
         */
        @JSONField(name = "relation")
        public String mRelation;

        /**
         * attribute
         */
        @JSONField(name = "attribute")
        public String mAttribute;

        /**
         * operation
         */
        @JSONField(name = "operation")
        public String mOperation;

        /**
         * ruleList
         */
        @JSONField(name = "ruleList")
        public List<Rule> mRuleList;

        /**
         * Condition keys are the bare words relation, attribute and operation plus ruleList,
         * unlike the snake_case keys of the enclosing tier. Each annotation here must match that
         * spelling exactly.
         */
        @JSONField(name = "attribute")
        public String getAttribute() {
            return mAttribute;
        }

        /**
         * setAttribute
         *
         * @param attribute attribute
         */
        @JSONField(name = "attribute")
        public void setAttribute(String attribute) {
            mAttribute = attribute;
        }

        /**
         * Returned as the raw string. No set of allowed operations is enforced here.
         */
        @JSONField(name = "operation")
        public String getOperation() {
            return mOperation;
        }

        /**
         * setOperation
         *
         * @param operation operation
         */
        @JSONField(name = "operation")
        public void setOperation(String operation) {
            mOperation = operation;
        }

        /**
         * The raw relation string. This class does not decide how it combines the entries of
         * mRuleList.
         */
        @JSONField(name = "relation")
        public String getRelation() {
            return mRelation;
        }

        /**
         * setRelation
         *
         * @param relation relation
         */
        @JSONField(name = "relation")
        public void setRelation(String relation) {
            mRelation = relation;
        }

        /**
         * Returns the live rule list. It is null when ruleList is absent, while an empty JSON
         * array gives an empty list rather than null.
         */
        @JSONField(name = "ruleList")
        public List<Rule> getRuleList() {
            return mRuleList;
        }

        /**
         * setRuleList
         *
         * @param ruleList ruleList
         */
        @JSONField(name = "ruleList")
        public void setRuleList(List<Rule> ruleList) {
            mRuleList = ruleList;
        }
    }

    /**
     * 抽奖条件规则
     */
    public static class Rule {
        /**
         * attrId
         */
        @JSONField(name = "attrId")
        public String mAttrId;

        /**
         * displayName
         */
        @JSONField(name = "displayName")
        public String mDisplayName;

        /**
         * operId
         */
        @JSONField(name = "operId")
        public String mOperateId;

        /**
         * attrName
         */
        @JSONField(name = "attrName")
        public String mAttrName;

        /**
         * value
         */
        @JSONField(name = "value")
        public String mValue;

        /**
         * valueName
         */
        @JSONField(name = "valueName")
        public String mValueName;

        /**
         * expandInfo
         */
        @JSONField(name = "expandInfo")
        public String mExpandInfo;

        /**
         * Rule keys are camelCase, such as attrId and displayName, and each accessor repeats its
         * field's key.
         */
        @JSONField(name = "attrId")
        public String getAttrId() {
            return mAttrId;
        }

        /**
         * setAttrId
         *
         * @param attrId attrId
         */
        @JSONField(name = "attrId")
        public void setAttrId(String attrId) {
            mAttrId = attrId;
        }

        @JSONField(name = "attrName")
        public String getAttrName() {
            return mAttrName;
        }

        /**
         * setAttrName
         *
         * @param attrName attrName
         */
        @JSONField(name = "attrName")
        public void setAttrName(String attrName) {
            mAttrName = attrName;
        }

        @JSONField(name = "displayName")
        public String getDisplayName() {
            return mDisplayName;
        }

        /**
         * setDisplayName
         *
         * @param displayName displayName
         */
        @JSONField(name = "displayName")
        public void setDisplayName(String displayName) {
            mDisplayName = displayName;
        }

        /**
         * This rule-level key is spelled expandInfo, unlike the tier's and AwardRecord's
         * expand_info. The two spellings must not be swapped.
         */
        @JSONField(name = "expandInfo")
        public String getExpandInfo() {
            return mExpandInfo;
        }

        /**
         * setExpandInfo
         *
         * @param expandInfo expandInfo
         */
        @JSONField(name = "expandInfo")
        public void setExpandInfo(String expandInfo) {
            mExpandInfo = expandInfo;
        }

        /**
         * The annotation alone binds this accessor to operId. The bean name derived from
         * getOperateId would be operateId, so without the annotation the accessor would no longer
         * match the field's key.
         */
        @JSONField(name = "operId")
        public String getOperateId() {
            return mOperateId;
        }

        /**
         * setOperateId
         *
         * @param operateId operateId
         */
        @JSONField(name = "operId")
        public void setOperateId(String operateId) {
            mOperateId = operateId;
        }

        /**
         * The value and its display text valueName arrive as separate strings, and nothing here
         * ties one to the other.
         */
        @JSONField(name = "value")
        public String getValue() {
            return mValue;
        }

        /**
         * setValue
         *
         * @param value value
         */
        @JSONField(name = "value")
        public void setValue(String value) {
            mValue = value;
        }

        @JSONField(name = "valueName")
        public String getValueName() {
            return mValueName;
        }

        /**
         * setValueName
         *
         * @param valueName valueName
         */
        @JSONField(name = "valueName")
        public void setValueName(String valueName) {
            mValueName = valueName;
        }
    }

    /**
     * AwardRecord
     */
    public static class AwardRecord {
        /**
         * award_item_id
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
         * award_description
         */
        @JSONField(name = "award_description")
        public String mAwardDescription;

        /**
         * award_spec_id
         */
        @JSONField(name = "award_spec_id")
        public String mAwardSpecId;

        /**
         * effective_start_time
         */
        @JSONField(name = "effective_start_time")
        public String mEffectiveStartTime;

        /**
         * effective_end_time
         */
        @JSONField(name = "effective_end_time")
        public String mEffectiveEndTime;

        /**
         * pictures
         */
        @JSONField(name = "pictures")
        public List<Picture> mPictures;

        /**
         * expand_info
         */
        @JSONField(name = "expand_info")
        public String mExpandInfo;

        /**
         * award_spec_detail_url
         */
        @JSONField(name = "award_spec_detail_url")
        public String mAwardDetailUrl;

        /**
         * Binds to award_spec_detail_url even though the field and bean names say awardDetailUrl.
         * The annotation is the only link to that key.
         */
        @JSONField(name = "award_spec_detail_url")
        public String getAwardDetailUrl() {
            return mAwardDetailUrl;
        }

        /**
         * setAwardDetailUrl
         *
         * @param awardDetailUrl awardDetailUrl
         */
        @JSONField(name = "award_spec_detail_url")
        public void setAwardDetailUrl(String awardDetailUrl) {
            mAwardDetailUrl = awardDetailUrl;
        }

        /**
         * Kept as a plain string. The AwardDescription type in this file, with startTime, endTime
         * and prize, is not produced from it by any code here.
         */
        @JSONField(name = "award_description")
        public String getAwardDescription() {
            return mAwardDescription;
        }

        /**
         * setAwardDescription
         *
         * @param awardDescription awardDescription
         */
        @JSONField(name = "award_description")
        public void setAwardDescription(String awardDescription) {
            mAwardDescription = awardDescription;
        }

        /**
         * The item id string identifies the prize inside this record. Null if award_item_id is
         * missing.
         */
        @JSONField(name = "award_item_id")
        public String getAwardItemId() {
            return mAwardItemId;
        }

        /**
         * setAwardItemId
         *
         * @param awardItemId awardItemId
         */
        @JSONField(name = "award_item_id")
        public void setAwardItemId(String awardItemId) {
            mAwardItemId = awardItemId;
        }

        @JSONField(name = "award_name")
        public String getAwardName() {
            return mAwardName;
        }

        /**
         * 奖品名称
         *
         * @param awardName 奖品名称
         */
        @JSONField(name = "award_name")
        public void setAwardName(String awardName) {
            mAwardName = awardName;
        }

        @JSONField(name = "award_spec_id")
        public String getAwardSpecId() {
            return mAwardSpecId;
        }

        /**
         * 奖品规格ID
         *
         * @param awardSpecId 奖品规格ID
         */
        @JSONField(name = "award_spec_id")
        public void setAwardSpecId(String awardSpecId) {
            mAwardSpecId = awardSpecId;
        }

        @JSONField(name = "award_sub_type")
        public String getAwardSubType() {
            return mAwardSubType;
        }

        /**
         * 奖品子类型
         *
         * @param awardSubType 奖品子类型
         */
        @JSONField(name = "award_sub_type")
        public void setAwardSubType(String awardSubType) {
            mAwardSubType = awardSubType;
        }

        /**
         * Type and subtype are free strings with no fixed set of values enforced here.
         */
        @JSONField(name = "award_type")
        public String getAwardType() {
            return mAwardType;
        }

        /**
         * 奖品类型
         *
         * @param awardType 奖品类型
         */
        @JSONField(name = "award_type")
        public void setAwardType(String awardType) {
            mAwardType = awardType;
        }

        /**
         * The validity times are unparsed strings in whatever format the payload uses, so
         * comparing them with a clock needs parsing elsewhere.
         */
        @JSONField(name = "effective_end_time")
        public String getEffectiveEndTime() {
            return mEffectiveEndTime;
        }

        /**
         * setEffectiveEndTime
         *
         * @param effectiveEndTime effectiveEndTime
         */
        @JSONField(name = "effective_end_time")
        public void setEffectiveEndTime(String effectiveEndTime) {
            mEffectiveEndTime = effectiveEndTime;
        }

        @JSONField(name = "effective_start_time")
        public String getEffectiveStartTime() {
            return mEffectiveStartTime;
        }

        /**
         * setEffectiveStartTime
         *
         * @param effectiveStartTime effectiveStartTime
         */
        @JSONField(name = "effective_start_time")
        public void setEffectiveStartTime(String effectiveStartTime) {
            mEffectiveStartTime = effectiveStartTime;
        }

        @JSONField(name = "expand_info")
        public String getExpandInfo() {
            return mExpandInfo;
        }

        /**
         * setExpandInfo
         *
         * @param expandInfo expandInfo
         */
        @JSONField(name = "expand_info")
        public void setExpandInfo(String expandInfo) {
            mExpandInfo = expandInfo;
        }

        /**
         * Returns the live list of Picture entries. It is null when pictures is missing.
         */
        @JSONField(name = "pictures")
        public List<Picture> getPictures() {
            return mPictures;
        }

        /**
         * setPictures
         *
         * @param pictures pictures
         */
        @JSONField(name = "pictures")
        public void setPictures(List<Picture> pictures) {
            mPictures = pictures;
        }
    }

    /**
     * 奖品图片信息实体类
     */
    public static class Picture {
        /**
         * 奖品图片url
         */
        @JSONField(name = "pictureUrl")
        public String mPictureUrl;

        /**
         * 图片标题
         */
        @JSONField(name = "pictureTitle")
        public String mPictureTitle;

        /**
         * Uses the same pictureUrl and pictureTitle keys as MyAwardEntity.PictureInfoEntity, but
         * the two types are separate classes and are not interchangeable.
         */
        @JSONField(name = "pictureTitle")
        public String getPictureTitle() {
            return mPictureTitle;
        }

        /**
         * 图片标题
         *
         * @param pictureTitle 图片标题
         */
        @JSONField(name = "pictureTitle")
        public void setPictureTitle(String pictureTitle) {
            mPictureTitle = pictureTitle;
        }

        /**
         * The image address is a plain string that is neither checked nor fetched here.
         */
        @JSONField(name = "pictureUrl")
        public String getPictureUrl() {
            return mPictureUrl;
        }

        /**
         * 奖品图片url
         *
         * @param pictureUrl 奖品图片url
         */
        @JSONField(name = "pictureUrl")
        public void setPictureUrl(String pictureUrl) {
            mPictureUrl = pictureUrl;
        }
    }

    /**
     * 奖品描述信息实体类
     */
    public static class AwardDescription {
        /**
         * 起始时间
         */
        @JSONField(name = "startTime")
        public String mStartTime;

        /**
         * 终止时间
         */
        @JSONField(name = "endTime")
        public String mEndTime;

        /**
         * 价值
         */
        @JSONField(name = "prize")
        public int mPrice;

        /**
         * startTime and endTime stay unparsed strings, with no check that the end comes after the
         * start.
         */
        @JSONField(name = "endTime")
        public String getEndTime() {
            return mEndTime;
        }

        /**
         * 终止时间
         *
         * @param endTime 终止时间
         */
        @JSONField(name = "endTime")
        public void setEndTime(String endTime) {
            mEndTime = endTime;
        }

        /**
         * Reads and writes the JSON key prize, not price. The bean name from getPrice would be
         * price, so the annotation is what keeps this accessor on the same key as the field. The
         * int is 0 when the key is absent.
         */
        @JSONField(name = "prize")
        public int getPrice() {
            return mPrice;
        }

        /**
         * 价值
         *
         * @param price 价值
         */
        @JSONField(name = "prize")
        public void setPrice(int price) {
            mPrice = price;
        }

        @JSONField(name = "startTime")
        public String getStartTime() {
            return mStartTime;
        }

        /**
         * setStartTime
         *
         * @param startTime startTime
         */
        @JSONField(name = "startTime")
        public void setStartTime(String startTime) {
            mStartTime = startTime;
        }
    }

    /**
     * 扩展信息实体类
     */
    public static class ExpandInfo {
        /**
         * 当天奖品总数
         */
        @JSONField(name = "maxNum")
        public int mMaxNum;

        /**
         * 每个用户当天可兑奖品个数
         */
        @JSONField(name = "userMaxNum")
        public int mUserMaxNum;

        /**
         * Both limits in this class are ints that default to 0 when absent, so a limit of 0 cannot
         * be told apart from a missing limit.
         */
        @JSONField(name = "maxNum")
        public int getMaxNum() {
            return mMaxNum;
        }

        /**
         * 当天奖品总数
         *
         * @param maxNum 当天奖品总数
         */
        @JSONField(name = "maxNum")
        public void setMaxNum(int maxNum) {
            mMaxNum = maxNum;
        }

        /**
         * Per-user daily allowance. Nothing here compares it with a tier's user exchange count, so
         * noticing that a limit of 2 has been reached after 2 exchanges is left to callers.
         */
        @JSONField(name = "userMaxNum")
        public int getUserMaxNum() {
            return mUserMaxNum;
        }

        /**
         * 每个用户当天可兑奖品个数
         *
         * @param userMaxNum 每个用户当天可兑奖品个数
         */
        @JSONField(name = "userMaxNum")
        public void setUserMaxNum(int userMaxNum) {
            mUserMaxNum = userMaxNum;
        }
    }
}
