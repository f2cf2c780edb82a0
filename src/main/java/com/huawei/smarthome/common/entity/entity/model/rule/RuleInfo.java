/*
 * Carries one automation rule as fastjson maps it: each field and its getter and setter carry the
 * same @JSONField key, so reading or writing through either path uses keys such as ruleId or
 * timeRange. The object is a plain holder with no checks. The Action and Condition lists and the
 * TimeRangeEntity are held by reference. Any field missing from the input keeps its Java default,
 * which is null for objects and 0 for numbers.
 */
package com.huawei.smarthome.common.entity.entity.model.rule;

import com.alibaba.fastjson.annotation.JSONField;
import com.huawei.hilink.framework.kit.entity.rule.TimeRangeEntity;

import java.util.List;

/**
 * 规则对象
 */
public class RuleInfo {
    /**
     * 用户级规则
     */
    public static final int RULE_TYPE_FOR_USER = 1;
    /**
     * 设备级规则
     */
    public static final int RULE_TYPE_FOR_DEVICE = 2;

    /**
     * The list is stored and returned as the same reference, so changes a caller makes to it after
     * setActions or getActions show up in this rule.
     */
    @JSONField(name = "actions")
    public List<Action> mActions;

    @JSONField(name = "author")
    public String mAuthor;

    @JSONField(name = "conditions")
    public List<Condition> mConditions;

    @JSONField(name = "description")
    public String mDescription;

    @JSONField(name = "executor")
    public String mExecutor;

    /**
     * logic, matchNow and status are kept as free text, and nothing in this class parses or checks
     * their values.
     */
    @JSONField(name = "logic")
    public String mLogic;

    @JSONField(name = "matchNow")
    public String mMatchNow;

    @JSONField(name = "name")
    public String mName;

    /**
     * reserved and reserved1 read 0 when the key is absent, the same as an explicit 0, so the two
     * cases cannot be told apart after parsing.
     */
    @JSONField(name = "reserved")
    public int mReserved;

    @JSONField(name = "reserved1")
    public int mReserved1;

    @JSONField(name = "ruleId")
    public String mRuleId;

    /**
     * RULE_TYPE_FOR_USER is 1 and RULE_TYPE_FOR_DEVICE is 2, but this field is a plain int and
     * setRuleType stores any value, so a parsed 0 or 3 passes through unchanged.
     */
    @JSONField(name = "ruleType")
    public int mRuleType;

    /**
     * sceneId is a long, so values above the int range parse without overflow, and it reads 0 when
     * the key is absent.
     */
    @JSONField(name = "sceneId")
    public long mSceneId;

    @JSONField(name = "status")
    public String mStatus;

    /**
     * timeRange is a nested object and stays null when the key is absent, so callers must check it
     * before reading its parts.
     */
    @JSONField(name = "timeRange")
    public TimeRangeEntity mTimeRange;

    /**
     * timezone is stored as text beside timeRange, and nothing here converts between them.
     */
    @JSONField(name = "timezone")
    public String mTimezone;

    @JSONField(name = "actions")
    public List<Action> getActions() {
        return mActions;
    }

    @JSONField(name = "author")
    public String getAuthor() {
        return mAuthor;
    }

    @JSONField(name = "conditions")
    public List<Condition> getConditions() {
        return mConditions;
    }

    @JSONField(name = "description")
    public String getDescription() {
        return mDescription;
    }

    @JSONField(name = "executor")
    public String getExecutor() {
        return mExecutor;
    }

    @JSONField(name = "logic")
    public String getLogic() {
        return mLogic;
    }

    @JSONField(name = "matchNow")
    public String getMatchNow() {
        return mMatchNow;
    }

    @JSONField(name = "name")
    public String getName() {
        return mName;
    }

    @JSONField(name = "reserved")
    public int getReserved() {
        return mReserved;
    }

    @JSONField(name = "reserved1")
    public int getReserved1() {
        return mReserved1;
    }

    @JSONField(name = "ruleId")
    public String getRuleId() {
        return mRuleId;
    }

    @JSONField(name = "ruleType")
    public int getRuleType() {
        return mRuleType;
    }

    @JSONField(name = "sceneId")
    public long getSceneId() {
        return mSceneId;
    }

    @JSONField(name = "status")
    public String getStatus() {
        return mStatus;
    }

    @JSONField(name = "timeRange")
    public TimeRangeEntity getTimeRange() {
        return mTimeRange;
    }

    @JSONField(name = "timezone")
    public String getTimezone() {
        return mTimezone;
    }

    @JSONField(name = "actions")
    public void setActions(List<Action> actions) {
        mActions = actions;
    }

    @JSONField(name = "author")
    public void setAuthor(String author) {
        mAuthor = author;
    }

    @JSONField(name = "conditions")
    public void setConditions(List<Condition> conditions) {
        mConditions = conditions;
    }

    @JSONField(name = "description")
    public void setDescription(String description) {
        mDescription = description;
    }

    @JSONField(name = "executor")
    public void setExecutor(String executor) {
        mExecutor = executor;
    }

    @JSONField(name = "logic")
    public void setLogic(String logic) {
        mLogic = logic;
    }

    @JSONField(name = "matchNow")
    public void setMatchNow(String matchNow) {
        mMatchNow = matchNow;
    }

    @JSONField(name = "name")
    public void setName(String name) {
        mName = name;
    }

    @JSONField(name = "reserved")
    public void setReserved(int reserved) {
        mReserved = reserved;
    }

    @JSONField(name = "reserved1")
    public void setReserved1(int reserved1) {
        mReserved1 = reserved1;
    }

    @JSONField(name = "ruleId")
    public void setRuleId(String ruleId) {
        mRuleId = ruleId;
    }

    @JSONField(name = "ruleType")
    public void setRuleType(int ruleType) {
        mRuleType = ruleType;
    }

    @JSONField(name = "sceneId")
    public void setSceneId(long sceneId) {
        mSceneId = sceneId;
    }

    @JSONField(name = "status")
    public void setStatus(String status) {
        mStatus = status;
    }

    @JSONField(name = "timeRange")
    public void setTimeRange(TimeRangeEntity timeRange) {
        mTimeRange = timeRange;
    }

    @JSONField(name = "timezone")
    public void setTimezone(String timezone) {
        mTimezone = timezone;
    }
}
