/*
 * Holds a current and a target opening level as integers, filled from the "currentLevel" and
 * "targetLevel" keys of a JSON object or set directly.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

/**
 * 智能设备openlevel serviceType
 */

public class OpenLevelEntity extends BaseServiceTypeEntity {
    public static final String CURRENT_LEVEL = "currentLevel";

    public static final String TARGET_LEVEL = "targetLevel";

    public static final long serialVersionUID = -6267844621037809554L;

    public int mTargetLevel;

    public int mCurrentLevel;

    public int getTargetLevel() {
        return mTargetLevel;
    }

    public int getCurrentLevel() {
        return mCurrentLevel;
    }

    public void setTargetLevel(int targetLevel) {
        this.mTargetLevel = targetLevel;
    }

    public void setCurrentLevel(int currentLevel) {
        this.mCurrentLevel = currentLevel;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject properties) {
        if (properties == null) {
            return this;
        }

        // Target is read before current, but the two are independent: each missing key keeps its
        // own old value. For example, {"targetLevel":50} sets the target to 50 and leaves the
        // current level as it was.
        mTargetLevel = properties.optInt(TARGET_LEVEL, this.mTargetLevel);
        mCurrentLevel = properties.optInt(CURRENT_LEVEL, this.mCurrentLevel);
        return this;
    }
}
