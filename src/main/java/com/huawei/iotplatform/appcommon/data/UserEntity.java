/*
 * Serializable user record holding a user ID, a list of home IDs and two tip settings, which
 * fastjson maps to JSON through the annotated getters and setters. The JSON keys come from those
 * annotations, so UserId and HomeList are capitalised while the tip keys keep an m prefix.
 */
package com.huawei.iotplatform.appcommon.data;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class UserEntity implements Serializable {
    /**
     * The Constant serialVersionUID.
     */
    public static final long serialVersionUID = 8317821503680561980L;

    public String mUserId;

    /**
     * The setter stores the caller's list reference and the getter hands it back, so changes made
     * through either reference show up in this entity.
     */
    public List<String> mHomeList;

    /**
     * Starts at 0 on a new object; it is an int rather than a boolean, so it can hold values other
     * than 0 and 1.
     */
    public int mNewCardTip = 0;

    /**
     * Starts as true, so a new user shows the new-scene tip until setNewSceneTip(false) is called.
     * It is written under the key mNewSceneTip, not the field's own name.
     */
    public boolean mIsHasNewSceneTip = true;

    /**
     * User ID.
     *
     * @return mUserId
     */
    @JSONField(name = "UserId")
    public String getUserId() {
        return mUserId;
    }

    /**
     * Sets mUserId.
     *
     * @param userId 用户ID
     */
    @JSONField(name = "UserId")
    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    /**
     * @return mHomeList
     */
    @JSONField(name = "HomeList")
    public List<String> getHomeList() {
        return mHomeList;
    }

    /**
     * Sets mHomeList.
     *
     * @param homeList 家庭ID列表
     */
    @JSONField(name = "HomeList")
    public void setHomeList(List<String> homeList) {
        this.mHomeList = homeList;
    }

    /**
     * @return 获取新卡片提示
     */
    @JSONField(name = "mNewCardTip")
    public int getNewCardTip() {
        return mNewCardTip;
    }

    /**
     * @param isNewCardTip 是否是新卡片提示
     */
    @JSONField(name = "mNewCardTip")
    public void setNewCardTip(int isNewCardTip) {
        this.mNewCardTip = isNewCardTip;
    }

    /**
     * @return 是否新场景提示
     */
    @JSONField(name = "mNewSceneTip")
    public boolean isNewSceneTip() {
        return mIsHasNewSceneTip;
    }

    /**
     * @param isNewSceneTip 是否新场景提示
     */
    @JSONField(name = "mNewSceneTip")
    public void setNewSceneTip(boolean isNewSceneTip) {
        this.mIsHasNewSceneTip = isNewSceneTip;
    }
}
