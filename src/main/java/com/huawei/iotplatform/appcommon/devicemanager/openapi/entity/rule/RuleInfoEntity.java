/*
 * Describes a rule definition for fastjson binding: identity, name, author, description, executor,
 * logic, status, time fields, raw action and condition strings, scene and type ids, and a nested
 * RuleTransInfoEntity. Numeric and boolean fields use wrapper types, so each stays null when its
 * key is missing, which keeps absent distinct from zero or false. The class is Serializable, and
 * so is its nested transInfo type.
 */
package com.huawei.iotplatform.appcommon.devicemanager.openapi.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class RuleInfoEntity implements Serializable {

    public static final long serialVersionUID = 2841634578558170174L;

    /**
     * Actions and conditions are kept as plain strings; nothing in this class parses them.
     */
    @JSONField(name = "actions")
    public String mActions;

    /**
     * The accessor names end in MyHome with a capital H. Without the matching annotations on the
     * getter and setter, fastjson would derive the key addShortCutToMyHome instead of
     * addShortCutToMyhome.
     */
    @JSONField(name = "addShortCutToMyhome")
    public Boolean mIsAddShortCutToMyhome;

    @JSONField(name = "author")
    public String mAuthor;

    @JSONField(name = "conditions")
    public String mConditions;

    @JSONField(name = "description")
    public String mDescription;

    @JSONField(name = "executor")
    public String mExecutor;

    @JSONField(name = "logic")
    public String mLogic;

    @JSONField(name = "matchNow")
    public String mMatchNow;

    @JSONField(name = "name")
    public String mName;

    @JSONField(name = "reserved")
    public Integer mReserved;

    @JSONField(name = "reserved1")
    public Integer mReserved1;

    /**
     * Unlike every other field here it has no JSONField annotation, so its key is not pinned and
     * follows fastjson's default naming for the ruleBitmapId accessors.
     */
    public Integer mRuleBitmapId;

    @JSONField(name = "ruleId")
    public String mRuleId;

    /**
     * A boxed Integer: null means the key was absent, so unboxing it into an int without a check
     * throws NullPointerException.
     */
    @JSONField(name = "ruleType")
    public Integer mRuleType;

    /**
     * Boxed Long for the same reason; callers must check for null before unboxing.
     */
    @JSONField(name = "sceneId")
    public Long mSceneId;

    @JSONField(name = "status")
    public String mStatus;

    @JSONField(name = "timeRange")
    public String mTimeRange;

    @JSONField(name = "timezone")
    public String mTimezone;

    /**
     * Holds a second addShortCutToMyhome flag nested under transInfo, separate from the top-level
     * field; neither setter updates the other.
     */
    @JSONField(name = "transInfo")
    public RuleTransInfoEntity mTransInfo;

    public String getActions() {
        return this.mActions;
    }

    @JSONField(name = "addShortCutToMyhome")
    public Boolean getAddShortCutToMyHome() {
        return this.mIsAddShortCutToMyhome;
    }

    public String getAuthor() {
        return this.mAuthor;
    }

    public String getConditions() {
        return this.mConditions;
    }

    public String getDescription() {
        return this.mDescription;
    }

    public String getExecutor() {
        return this.mExecutor;
    }

    public String getLogic() {
        return this.mLogic;
    }

    public String getMatchNow() {
        return this.mMatchNow;
    }

    public String getName() {
        return this.mName;
    }

    public Integer getReserved() {
        return this.mReserved;
    }

    public Integer getReserved1() {
        return this.mReserved1;
    }

    public Integer getRuleBitmapId() {
        return this.mRuleBitmapId;
    }

    public String getRuleId() {
        return this.mRuleId;
    }

    public Integer getRuleType() {
        return this.mRuleType;
    }

    public Long getSceneId() {
        return this.mSceneId;
    }

    public String getStatus() {
        return this.mStatus;
    }

    public String getTimeRange() {
        return this.mTimeRange;
    }

    public String getTimezone() {
        return this.mTimezone;
    }

    public RuleTransInfoEntity getTransInfo() {
        return this.mTransInfo;
    }

    public void setActions(String actions) {
        this.mActions = actions;
    }

    /**
     * Carries the same key as the field, so parsing a payload fills mIsAddShortCutToMyhome from
     * addShortCutToMyhome.
     */
    @JSONField(name = "addShortCutToMyhome")
    public void setAddShortCutToMyHome(Boolean isAddShortCutToMyhome) {
        this.mIsAddShortCutToMyhome = isAddShortCutToMyhome;
    }

    public void setAuthor(String author) {
        this.mAuthor = author;
    }

    public void setConditions(String conditions) {
        this.mConditions = conditions;
    }

    public void setDescription(String description) {
        this.mDescription = description;
    }

    public void setExecutor(String executor) {
        this.mExecutor = executor;
    }

    public void setLogic(String logic) {
        this.mLogic = logic;
    }

    public void setMatchNow(String matchNow) {
        this.mMatchNow = matchNow;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public void setReserved(Integer reserved) {
        this.mReserved = reserved;
    }

    public void setReserved1(Integer reserved1) {
        this.mReserved1 = reserved1;
    }

    public void setRuleBitmapId(Integer ruleBitmapId) {
        this.mRuleBitmapId = ruleBitmapId;
    }

    public void setRuleId(String ruleId) {
        this.mRuleId = ruleId;
    }

    public void setRuleType(Integer ruleType) {
        this.mRuleType = ruleType;
    }

    public void setSceneId(Long sceneId) {
        this.mSceneId = sceneId;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public void setTimeRange(String timeRange) {
        this.mTimeRange = timeRange;
    }

    public void setTimezone(String timezone) {
        this.mTimezone = timezone;
    }

    public void setTransInfo(RuleTransInfoEntity transInfo) {
        this.mTransInfo = transInfo;
    }
}
