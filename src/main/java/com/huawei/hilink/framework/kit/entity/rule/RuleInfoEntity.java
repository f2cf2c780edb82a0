/*
 * Describes one rule for JSON exchange through fastjson: its identity, name, author, type, status
 * and logic strings, a list of conditions, a list of actions, an optional time range and timezone,
 * and a shortcut flag. Most members are plain field accessors. The shortcut flag is kept in two
 * places, the top-level mIsAddShortCutToMyhome field and the nested RuleTransInfoEntity, and the
 * annotated getter and setter keep the two coordinated. Lists and nested entities are stored and
 * returned by reference, so changes made through a returned list show up in this object.
 */
package com.huawei.hilink.framework.kit.entity.rule;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class RuleInfoEntity implements Serializable {
    public static final long serialVersionUID = 2841634578558170174L;

    /**
     * author
     */
    @JSONField(name = "author")
    public String mAuthor;

    /**
     * name
     */
    @JSONField(name = "name")
    public String mName;

    /**
     * sceneId
     */
    @JSONField(name = "sceneId")
    public Long mSceneId;

    /**
     * ruleId
     */
    @JSONField(name = "ruleId")
    public String mRuleId;

    /**
     * bitmap id
     */
    public Integer mRuleBitmapId;

    /**
     * description
     */
    @JSONField(name = "description")
    public String mDescription;

    /**
     * ruleType
     */
    @JSONField(name = "ruleType")
    public Integer mRuleType;

    /**
     * logic
     */
    @JSONField(name = "logic")
    public String mLogic;

    /**
     * status
     */
    @JSONField(name = "status")
    public String mStatus;

    /**
     * matchNow
     */
    @JSONField(name = "matchNow")
    public String mMatchNow;

    /**
     * executor
     */
    @JSONField(name = "executor")
    public String mExecutor;

    /**
     * reserved
     */
    @JSONField(name = "reserved")
    public Integer mReserved;

    /**
     * reserved1
     */
    @JSONField(name = "reserved1")
    public Integer mReserved1;

    /**
     * timezone
     */
    @JSONField(name = "timezone")
    public String mTimezone;

    /**
     * conditions
     */
    @JSONField(name = "conditions")
    public List<BaseConditionEntity> mConditions;

    /**
     * actions
     */
    @JSONField(name = "actions")
    public List<BaseActionEntity> mActions;

    /**
     * timeRange
     */
    @JSONField(name = "timeRange")
    public TimeRangeEntity mTimeRange;

    /**
     * Nested holder of the shortcut flag; when it is non-null it takes precedence over
     * mIsAddShortCutToMyhome in getAddShortCutToMyHome.
     */
    @JSONField(name = "transInfo")
    public RuleTransInfoEntity mTransInfo;

    /**
     * Fallback copy of the shortcut flag, read only when mTransInfo is null; it shares its JSON
     * key with the annotated getter and setter below.
     */
    @JSONField(name = "addShortCutToMyhome")
    public Boolean mIsAddShortCutToMyhome;

    public List<BaseActionEntity> getActions() {
        return mActions;
    }

    /**
     * Returns the flag from mTransInfo whenever that object exists, even if the flag it holds is
     * null, and otherwise returns the top-level field. For example, after
     * setAddShortCutToMyHome(TRUE) followed by setTransInfo with an entity holding FALSE, this
     * returns FALSE although mIsAddShortCutToMyhome is still TRUE.
     */
    @JSONField(name = "addShortCutToMyhome")
    public Boolean getAddShortCutToMyHome() {
        if (mTransInfo != null) {
            return mTransInfo.getAddShortCutToMyHome();
        }
        return mIsAddShortCutToMyhome;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public List<BaseConditionEntity> getConditions() {
        return mConditions;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getExecutor() {
        return mExecutor;
    }

    public String getLogic() {
        return mLogic;
    }

    public String getMatchNow() {
        return mMatchNow;
    }

    public String getName() {
        return mName;
    }

    public Integer getReserved() {
        return mReserved;
    }

    public Integer getReserved1() {
        return mReserved1;
    }

    public Integer getRuleBitmapId() {
        return mRuleBitmapId;
    }

    public String getRuleId() {
        return mRuleId;
    }

    public Integer getRuleType() {
        return mRuleType;
    }

    public Long getSceneId() {
        return mSceneId;
    }

    public String getStatus() {
        return mStatus;
    }

    public TimeRangeEntity getTimeRange() {
        return mTimeRange;
    }

    public String getTimezone() {
        return mTimezone;
    }

    public RuleTransInfoEntity getTransInfo() {
        return mTransInfo;
    }

    public void setActions(List<BaseActionEntity> actions) {
        mActions = actions;
    }

    /**
     * Writes the value into both places so they agree afterwards: first into the existing
     * mTransInfo, or into a new RuleTransInfoEntity attached through setTransInfo when none
     * exists, then into the top-level field. A null argument is stored too, and it still creates
     * the nested object when none exists.
     */
    @JSONField(name = "addShortCutToMyhome")
    public void setAddShortCutToMyHome(Boolean addShortCutToMyHome) {
        if (mTransInfo != null) {
            mTransInfo.setAddShortCutToMyHome(addShortCutToMyHome);
        } else {
            RuleTransInfoEntity entity = new RuleTransInfoEntity();
            entity.setAddShortCutToMyHome(addShortCutToMyHome);
            setTransInfo(entity);
        }
        mIsAddShortCutToMyhome = addShortCutToMyHome;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    public void setConditions(List<BaseConditionEntity> conditions) {
        mConditions = conditions;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setExecutor(String executor) {
        mExecutor = executor;
    }

    public void setLogic(String logic) {
        mLogic = logic;
    }

    public void setMatchNow(String matchNow) {
        mMatchNow = matchNow;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setReserved(Integer reserved) {
        mReserved = reserved;
    }

    public void setReserved1(Integer reserved1) {
        mReserved1 = reserved1;
    }

    public void setRuleBitmapId(Integer ruleBitmapId) {
        mRuleBitmapId = ruleBitmapId;
    }

    public void setRuleId(String ruleId) {
        mRuleId = ruleId;
    }

    public void setRuleType(Integer ruleType) {
        mRuleType = ruleType;
    }

    public void setSceneId(Long sceneId) {
        mSceneId = sceneId;
    }

    public void setStatus(String status) {
        mStatus = status;
    }

    public void setTimeRange(TimeRangeEntity timeRange) {
        mTimeRange = timeRange;
    }

    public void setTimezone(String timezone) {
        mTimezone = timezone;
    }

    /**
     * Replacing or clearing mTransInfo changes what getAddShortCutToMyHome returns: the flag in a
     * new object wins, and null falls back to the top-level field, which this setter leaves
     * untouched.
     */
    public void setTransInfo(RuleTransInfoEntity transInfo) {
        mTransInfo = transInfo;
    }
}
