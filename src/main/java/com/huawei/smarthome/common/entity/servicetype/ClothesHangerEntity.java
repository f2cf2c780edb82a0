/*
 * Holds a clothes hanger's reported state: its action, pole height, lighting and three timed
 * functions (air dry, disinfect, drying), each with a gear plus a total and a remaining time.
 * parseJsonData copies each key named by the string constants into its int field, falling back to
 * the current value, so partial reports merge. mAction alone starts at a nonzero value,
 * PAUSE_STATE, while the rest start at 0. The getters and setters just read and write these same
 * fields.
 */
package com.huawei.smarthome.common.entity.servicetype;

import org.json.JSONObject;

public class ClothesHangerEntity extends BaseServiceTypeEntity {

    /**
     * 运行状态
     */
    public static final String ACTION = "action";
    /**
     * 当前晾衣杆高度
     */
    public static final String HEIGHT = "height";
    /**
     * 氛围灯
     */
    public static final String LIGHTING = "lighting";
    /**
     * 风干档位
     */
    public static final String AIR_DRY = "airDry";
    /**
     * 风干时间
     */
    public static final String AIR_DRY_TIME = "airDryTime";
    /**
     * 风干剩余限时时间
     */
    public static final String AIR_DRY_TIME_LEFT = "airDryTimeLeft";
    /**
     * 消毒档位
     */
    public static final String DISINFECT = "disinfect";
    /**
     * 消毒时间
     */
    public static final String DISINFECT_TIME = "disinfectTime";
    /**
     * 消毒剩余限时时间
     */
    public static final String DISINFECT_TIME_LEFT = "disinfectTimeLeft";
    /**
     * 烘干档位
     */
    public static final String DRYING = "drying";
    /**
     * 烘干时间
     */
    public static final String DRY_TIME = "dryTime";
    /**
     * 烘干剩余限时时间
     */
    public static final String DRY_TIME_LEFT = "dryTimeLeft";
    /**
     * 暂停状态
     */
    public static final int PAUSE_STATE = 2;
    public static final long serialVersionUID = 105248398302320465L;
    /**
     * Starts at PAUSE_STATE (2), so before any parse, or when the first payload lacks "action",
     * getAction returns 2 rather than 0.
     */
    public int mAction = PAUSE_STATE;
    /**
     * 当前晾衣杆高度
     */
    public int mHeight;

    /**
     * 氛围灯
     */
    public int mLighting;

    /**
     * 风干档位
     */
    public int mAirDry;

    /**
     * 风干时间
     */
    public int mAirDryTime;

    /**
     * 风干剩余限时时间
     */
    public int mAirDryTimeLeft;

    /**
     * 消毒档位
     */
    public int mDisinfect;

    /**
     * 消毒时间
     */
    public int mDisinfectTime;

    /**
     * 消毒剩余限时时间
     */
    public int mDisinfectTimeLeft;

    /**
     * 烘干档位
     */
    public int mDryingState;

    /**
     * 烘干时间
     */
    public int mDryTime;

    /**
     * 烘干剩余限时时间
     */
    public int mDryTimeLeft;

    /**
     * 获取action
     *
     * @return int
     */
    public int getAction() {
        // Reflects the latest "action" value or setAction call, whichever came last.
        return mAction;
    }

    /**
     * 获取高度
     *
     * @return int
     */
    public int getHeight() {
        return mHeight;
    }

    /**
     * 获取氛围灯
     *
     * @return int
     */
    public int getLighting() {
        return mLighting;
    }

    /**
     * 获取风干档位
     *
     * @return int
     */
    public int getAirDry() {
        return mAirDry;
    }

    /**
     * 获取风干时间
     *
     * @return int
     */
    public int getAirDryTime() {
        return mAirDryTime;
    }

    /**
     * 获取风干剩余限时时间
     *
     * @return int
     */
    public int getAirDryTimeLeft() {
        return mAirDryTimeLeft;
    }

    /**
     * 获取消毒档位
     *
     * @return int
     */
    public int getDisinfect() {
        return mDisinfect;
    }

    /**
     * 获取消毒时间
     *
     * @return int
     */
    public int getDisinfectTime() {
        return mDisinfectTime;
    }

    /**
     * 获取消毒剩余限时时间
     *
     * @return int
     */
    public int getDisinfectTimeLeft() {
        return mDisinfectTimeLeft;
    }

    /**
     * 获取烘干状态
     *
     * @return int
     */
    public int getDryingState() {
        return mDryingState;
    }

    /**
     * 获取烘干时间
     *
     * @return int
     */
    public int getDryTime() {
        return mDryTime;
    }

    /**
     * 获取烘干剩余限时时间
     *
     * @return int
     */
    public int getDryTimeLeft() {
        return mDryTimeLeft;
    }

    /**
     * Example: with the starting values, parsing {"height":120,"drying":1} sets mHeight to 120 and
     * mDryingState to 1 while mAction stays 2; a null object changes nothing and returns this.
     */
    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject data) {
        if (data != null) {
            // No field's value feeds another, so the order of these reads can change without
            // effect.
            mAction = data.optInt(ACTION, mAction);
            mHeight = data.optInt(HEIGHT, mHeight);
            mAirDry = data.optInt(AIR_DRY, mAirDry);
            mAirDryTimeLeft = data.optInt(AIR_DRY_TIME_LEFT, mAirDryTimeLeft);
            mAirDryTime = data.optInt(AIR_DRY_TIME, mAirDryTime);
            mDisinfect = data.optInt(DISINFECT, mDisinfect);
            mDisinfectTime = data.optInt(DISINFECT_TIME, mDisinfectTime);
            mDisinfectTimeLeft = data.optInt(DISINFECT_TIME_LEFT, mDisinfectTimeLeft);
            // The "drying" key feeds mDryingState, the only field whose name, apart from the m
            // prefix, differs from its key.
            mDryingState = data.optInt(DRYING, mDryingState);
            mDryTimeLeft = data.optInt(DRY_TIME_LEFT, mDryTimeLeft);
            mDryTime = data.optInt(DRY_TIME, mDryTime);
            mLighting = data.optInt(LIGHTING, mLighting);
        }
        return this;
    }

    /**
     * 设置action
     *
     * @param action action
     */
    public void setAction(int action) {
        // A value set here survives later parses whose JSON lacks "action"; passing PAUSE_STATE
        // restores the starting value.
        mAction = action;
    }

    /**
     * 设置高度
     *
     * @param height height
     */
    public void setHeight(int height) {
        mHeight = height;
    }

    /**
     * 设置氛围灯
     *
     * @param lighting lighting
     */
    public void setLighting(int lighting) {
        mLighting = lighting;
    }

    /**
     * 设置风干档位
     *
     * @param airDry airDry
     */
    public void setAirDry(int airDry) {
        // No check ties a gear to its times; setting mAirDry does not touch mAirDryTime or
        // mAirDryTimeLeft.
        mAirDry = airDry;
    }

    /**
     * 设置风干时间
     *
     * @param airDryTime airDryTime
     */
    public void setAirDryTime(int airDryTime) {
        mAirDryTime = airDryTime;
    }

    /**
     * 设置风干剩余限时时间
     *
     * @param airDryTimeLeft airDryTimeLeft
     */
    public void setAirDryTimeLeft(int airDryTimeLeft) {
        mAirDryTimeLeft = airDryTimeLeft;
    }

    /**
     * 设置消毒档位
     *
     * @param disinfect disinfect
     */
    public void setDisinfect(int disinfect) {
        // The gear, time and time-left setters of all three functions store values as given, with
        // no range check, so negative or out-of-range numbers are kept.
        mDisinfect = disinfect;
    }

    /**
     * 设置消毒时间
     *
     * @param disinfectTime disinfectTime
     */
    public void setDisinfectTime(int disinfectTime) {
        mDisinfectTime = disinfectTime;
    }

    /**
     * 设置消毒剩余限时时间
     *
     * @param disinfectTimeLeft disinfectTimeLeft
     */
    public void setDisinfectTimeLeft(int disinfectTimeLeft) {
        mDisinfectTimeLeft = disinfectTimeLeft;
    }

    /**
     * 设置烘干时间
     *
     * @param dryTime dryTime
     */
    public void setDryTime(int dryTime) {
        mDryTime = dryTime;
    }

    /**
     * 设置烘干剩余限时时间
     *
     * @param dryTimeLeft dryTimeLeft
     */
    public void setDryTimeLeft(int dryTimeLeft) {
        mDryTimeLeft = dryTimeLeft;
    }

    /**
     * 设置烘干档位
     *
     * @param dryingState dryingState
     */
    public void setDryingState(int dryingState) {
        // Writes the field that parseJsonData fills from the "drying" key.
        mDryingState = dryingState;
    }
}
