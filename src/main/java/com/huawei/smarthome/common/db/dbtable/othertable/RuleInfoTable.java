/*
 * Holds one linkage rule row for RuleInfoManager: owner user id, home id, rule id, name, scene
 * type and the rule text. After RuleInfoManager reads a row, the rule text is plain text.
 * Accessors do no checking. RuleInfoManager never calls setId or setSn, so mId and mSn keep
 * whatever the caller sets.
 */
package com.huawei.smarthome.common.db.dbtable.othertable;

import cafebabe.SharedHelpers;

/**
 * 联动规则信息表
 *
 */
public class RuleInfoTable
{
    /**
     * id
     */
    public int mId;

    /**
     * 持有该规则的用户id
     */
    public String mUserId;

    /**
     * 家庭id
     */
    public String mHomeId;

    /**
     * 规则id
     */
    public String mRuleId;

    /**
     * 规则名称
     */
    public String mName;

    /**
     * 场景规则类型
     */
    public int mSceneType;

    /**
     * 规则信息
     */
    public String mRuleInfo;

    /**
     * 获取成员id
     *
     * @return String
     */
    public String getUserId()
    {
        return mUserId;
    }

    /**
     * 设置成员Id
     *
     * @param userId 成员id
     */
    public void setUserId(String userId)
    {
        this.mUserId = userId;
    }

    /**
     * 获取规则名字
     *
     * @return String
     */
    public String getName()
    {
        return mName;
    }

    /**
     * 设置规则名字
     *
     * @param name 规则名字
     */
    public void setName(String name)
    {
        this.mName = name;
    }

    /**
     * 获取id
     *
     * @return int
     */
    public int getId()
    {
        return mId;
    }

    /**
     * 设置id
     *
     * @param id Id
     */
    public void setId(int id)
    {
        this.mId = id;
    }

    /**
     * 获取规则id
     *
     * @return String
     */
    public String getRuleId()
    {
        return mRuleId;
    }

    /**
     * 设置规则id
     *
     * @param ruleId 规则id
     */
    public void setRuleId(String ruleId)
    {
        this.mRuleId = ruleId;
    }

    /**
     * 获取场景规则类型
     *
     * @return 场景规则类型
     */
    public int getSceneType()
    {
        return mSceneType;
    }

    /**
     * 设置场景规则类型
     *
     * @param sceneType 场景规则类型
     */
    public void setSceneType(int sceneType)
    {
        this.mSceneType = sceneType;
    }

    /**
     * 获取规则信息
     *
     * @return String
     */
    public String getRuleInfo()
    {
        return mRuleInfo;
    }

    /**
     * 设置规则信息
     *
     * @param ruleInfo 规则信息
     */
    public void setRuleInfo(String ruleInfo)
    {
        this.mRuleInfo = ruleInfo;
    }

    /**
     * 获取HomeId
     *
     * @return String
     */
    public String getHomeId()
    {
        return mHomeId;
    }

    /**
     * 设置HomeId
     *
     * @param homeId HomeId
     */
    public void setHomeId(String homeId)
    {
        this.mHomeId = homeId;
    }

    /**
     * mSn has no column in the RuleInfoManager table, so a value set here is lost when the rule is
     * saved and read back.
     */
    public int getSn()
    {
        return mSn;
    }

    public void setSn(int sn)
    {
        this.mSn = sn;
    }

    public int mSn;

    @Override
    public String toString() {
        // Prints id, the three ids, name, sceneType and the rule text, but not mSn. ruleInfo
        // appears in full and is decrypted if the object came from a read.
        StringBuilder stringBuilder = SharedHelpers.newBuilder("RuleInfoTable{", "id=");
        stringBuilder.append(mId);
        stringBuilder.append(", userId='");
        SharedHelpers.append(mUserId, stringBuilder, '\'', ", homeId='");
        SharedHelpers.append(stringBuilder, mHomeId, '\'', ", ruleId='");
        SharedHelpers.append(stringBuilder, mRuleId, '\'', ", name=");
        SharedHelpers.append(stringBuilder, mName, '\'', ", sceneType=");
        return SharedHelpers.appendToString(stringBuilder.append(mSceneType).append(", ruleInfo="), mRuleInfo, '}');
    }
}
