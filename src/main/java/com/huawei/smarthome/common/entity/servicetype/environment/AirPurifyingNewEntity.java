/*
 * Mirrors a newer air purifier's state as ints parsed from one JSON object: mode, filter alarm,
 * child lock, UV, anion, air volume, particulate matter weight, screen switch and key tone switch.
 * parseJsonData merges the keys that are present into the current fields, leaves absent ones
 * unchanged and returns the same instance. Several JSON keys are short codes that differ from the
 * field names, and toString prints the fields under those JSON key names.
 */
package com.huawei.smarthome.common.entity.servicetype.environment;

import com.huawei.smarthome.common.entity.servicetype.BaseServiceTypeEntity;

import org.json.JSONObject;

/**
 * 新版空气净化器接口实体类
 *
 */
public class AirPurifyingNewEntity extends BaseServiceTypeEntity {
    public static final long serialVersionUID = 4919039483962776270L;
    /**
     * 自动模式
     */
    public static final int AUTO_MODE = 2;
    /**
     * 手动模式
     */
    public static final int MANUAL_MODE = 1;
    /**
     * The mode defaults to AUTO_MODE (2), and the getter's comment gives 1 as manual, so an
     * instance that was never parsed reads as automatic.
     */
    public int mMode = AUTO_MODE;
    public int mFilterReplaceAlarm;
    /**
     * Child lock, screen switch and key tone switch have getters but no setters here, so changing
     * them outside parseJsonData means writing the public fields directly.
     */
    public int mChildLock;
    public int mUltravioletRays;
    public int mAnion;
    public int mAirVolume;
    public int mParticulateMatterWeight;
    public int mScreenSwitch;
    public int mKeyToneSwitch;

    /**
     * 获取风量
     *
     * @return 风量
     */
    public int getAirVolume() {
        return mAirVolume;
    }

    /**
     * 获取负离子
     *
     * @return 负离子
     */
    public int getAnion() {
        return mAnion;
    }

    /**
     * 童锁
     *
     * @return 童锁
     */
    public int getChildLock() {
        return mChildLock;
    }

    /**
     * 获取滤网滤芯更换（预警）
     *
     * @return 滤网滤芯更换（预警）
     */
    public int getFilterReplaceAlarm() {
        return mFilterReplaceAlarm;
    }

    /**
     * 按键音开关
     *
     * @return 按键音开关
     */
    public int getKeyToneSwitch() {
        return mKeyToneSwitch;
    }

    /**
     * 获取模式 1-手动 2-自动
     *
     * @return 模式
     */
    public int getMode() {
        return mMode;
    }

    /**
     * 颗粒物质量
     *
     * @return 颗粒物质量
     */
    public int getParticulateMatterWeight() {
        return mParticulateMatterWeight;
    }

    /**
     * 屏幕开关
     *
     * @return 屏幕开关
     */
    public int getScreenSwitch() {
        return mScreenSwitch;
    }

    /**
     * 获取紫外线
     *
     * @return 紫外线
     */
    public int getUltravioletRays() {
        return mUltravioletRays;
    }

    @Override
    public BaseServiceTypeEntity parseJsonData(JSONObject jsonObject) {
        if (jsonObject != null) {
            // Each optInt keeps the current field when its key is missing or not numeric.
            mMode = jsonObject.optInt("mode", mMode);
            mFilterReplaceAlarm = jsonObject.optInt("filterReplaceAlarm", mFilterReplaceAlarm);
            mChildLock = jsonObject.optInt("childLock", mChildLock);
            // "UV" fills mUltravioletRays, "CAV" fills mAirVolume and "CMW" fills
            // mParticulateMatterWeight. Renaming a field does not change the key it is read from.
            mUltravioletRays = jsonObject.optInt("UV", mUltravioletRays);
            mAnion = jsonObject.optInt("anion", mAnion);
            mAirVolume = jsonObject.optInt("CAV", mAirVolume);
            mParticulateMatterWeight = jsonObject.optInt("CMW", mParticulateMatterWeight);
            mScreenSwitch = jsonObject.optInt("screenSwitch", mScreenSwitch);
            // The key is "keytoneSwitch" with a lower-case t, and JSONObject lookups are
            // case-sensitive, so "keyToneSwitch" would be ignored and the old value kept. For
            // example, {"mode":1,"keytoneSwitch":1} sets the mode to manual and the switch to 1,
            // and leaves the other seven fields as they were.
            mKeyToneSwitch = jsonObject.optInt("keytoneSwitch", mKeyToneSwitch);
        }
        return this;
    }

    /**
     * 设置风量
     *
     * @param airVolume 风量
     */
    public void setAirVolume(int airVolume) {
        mAirVolume = airVolume;
    }

    /**
     * 设置负离子
     *
     * @param anion 负离子
     */
    public void setAnion(int anion) {
        mAnion = anion;
    }

    /**
     * 设置滤网滤芯更换（预警）
     *
     * @param filterReplaceAlarm 滤网滤芯更换（预警）
     */
    public void setFilterReplaceAlarm(int filterReplaceAlarm) {
        mFilterReplaceAlarm = filterReplaceAlarm;
    }

    /**
     * 设置模式 1-手动 2-自动
     *
     * @param mode 模式
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    /**
     * 颗粒物质量
     *
     * @param particulateMatterWeight 颗粒物质量
     */
    public void setParticulateMatterWeight(int particulateMatterWeight) {
        mParticulateMatterWeight = particulateMatterWeight;
    }

    /**
     * 紫外线
     *
     * @param ultravioletRays 紫外线
     */
    public void setUltravioletRays(int ultravioletRays) {
        mUltravioletRays = ultravioletRays;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("AirPurifyingNewEntity{");
        // The labels follow the JSON keys (UV, CAV, CMW) rather than the field names, so a printed
        // line can be matched against the raw payload.
        sb.append("mode=").append(mMode);
        sb.append(", filterReplaceAlarm=").append(mFilterReplaceAlarm);
        sb.append(", childLock=").append(mChildLock);
        sb.append(", UV=").append(mUltravioletRays);
        sb.append(", anion=").append(mAnion);
        sb.append(", CAV=").append(mAirVolume);
        sb.append(", CMW=").append(mParticulateMatterWeight);
        sb.append(", screenSwitch=").append(mScreenSwitch);
        sb.append(", keytoneSwitch=").append(mKeyToneSwitch);
        sb.append('}');
        return sb.toString();
    }
}
