/*
 * Tracks the progress of a menu sent from the cloud: menu type and id plus current, total and next
 * step numbers. The values are set one by one or merged from a JSON object by parseJsonData.
 */
package com.huawei.smarthome.common.entity.servicetype.kitchen;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 云端菜单下发步骤进度
 *
 */
public class CloudMenuEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 2774143325681119085L;

    /**
     * All five fields start at zero until they are set or parsed.
     */
    public int mMenuType;
    public int mMenuId;
    public int mCurrentStep;
    public int mTotalStep;
    public int mNextStep;

    public int getMenuType() {
        return mMenuType;
    }

    public int getMenuId() {
        return mMenuId;
    }

    public int getCurrentStep() {
        return mCurrentStep;
    }

    public int getTotalStep() {
        return mTotalStep;
    }

    public int getNextStep() {
        return mNextStep;
    }

    public void setMenuType(int menuType) {
        mMenuType = menuType;
    }

    public void setMenuId(int menuId) {
        mMenuId = menuId;
    }

    public void setCurrentStep(int currentStep) {
        mCurrentStep = currentStep;
    }

    public void setTotalStep(int totalStep) {
        mTotalStep = totalStep;
    }

    public void setNextStep(int nextStep) {
        mNextStep = nextStep;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject param) {
        // Each key is read with its field's current value as fallback. A partial report such as
        // {"currentStep":3} changes only mCurrentStep and leaves the ids and step totals from
        // earlier reports intact.
        if (param != null) {
            mMenuType = param.optInt("menuType", mMenuType);
            mMenuId = param.optInt("menuId", mMenuId);
            mCurrentStep = param.optInt("currentStep", mCurrentStep);
            mTotalStep = param.optInt("totalStep", mTotalStep);
            mNextStep = param.optInt("nextStep", mNextStep);
        }
        // Returns the same instance, so callers can chain calls or keep the updated object.
        return this;
    }
}
