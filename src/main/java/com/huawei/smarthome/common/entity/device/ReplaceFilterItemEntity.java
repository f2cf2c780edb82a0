/*
 * Describes one step of a consumable-replacement guide: a step label, a short description, a
 * detailed description and an image value, each with a plain getter and setter.
 */
package com.huawei.smarthome.common.entity.device;

/**
 * 耗材更换步骤
 *
 */
public class ReplaceFilterItemEntity {
    public String mStep;// 步骤
    public String mStepDescription;// 步骤描述
    public String mStepDetailedDescription;// 步骤详细描述
    /**
     * Stored as an int, not as a String, despite the field name; it is 0 until setStepImgUrl is
     * called.
     */
    public int mStepImgUrl;// 步骤图片

    public String getStep() {
        return mStep;
    }

    public void setStep(String dataStep) {
        this.mStep = dataStep;
    }

    public String getStepDescription() {
        return mStepDescription;
    }

    public void setStepDescription(String dataStepDescription) {
        this.mStepDescription = dataStepDescription;
    }

    public String getStepDetailedDescription() {
        return mStepDetailedDescription;
    }

    public void setStepDetailedDescription(String dataStepDetailedDescription) {
        this.mStepDetailedDescription = dataStepDetailedDescription;
    }

    public int getStepImgUrl() {
        return mStepImgUrl;
    }

    public void setStepImgUrl(int dataStepImgUrl) {
        this.mStepImgUrl = dataStepImgUrl;
    }
}
