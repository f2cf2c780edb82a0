/*
 * Gives each running situation of an event three flags that say whether a cloud, local or mixed
 * condition may be added to it. Each constant fixes its flags through the constructor, and the
 * getters return them unchanged.
 */
package com.huawei.wisescenario.fragment.create.logic;

public enum EventRunningSituation {

    // 情况1 本地事件 与外部的所有组合
    RUNNING_ENVIRONMENT_LOCAL(false, true, true),

    // 情况2 云端事件 与外部的所有组合
    RUNNING_ENVIRONMENT_CLOUD(true, false, true),

    // 情况3 混合事件 与外部的所有组合
    RUNNING_ENVIRONMENT_MIXED(false, false, true),

    // 情况4 所有条件无法与外部组合
    ENVIRONMENT_ALL_NOT_SUPPORT(false, false, false),

    // 情况5 设备的执行环境未确定
    ENVIRONMENT_UNDETERMINED(true, true, true);

    public boolean isSupportCloudCondition; // 当前事件 添加云端条件 是否支持

    public boolean isSupportLocalCondition; // 当前事件 添加本地条件 是否支持

    public boolean isSupportMixCondition; // 当前事件 添加混合条件 是否支持

    /**
     * Arguments come in the order cloud, local, mixed; for example RUNNING_ENVIRONMENT_LOCAL
     * passes (false, true, true), so it accepts local and mixed conditions but not cloud ones.
     */
    EventRunningSituation(boolean isSupportCloudCondition, boolean isSupportLocalCondition,
        boolean isSupportMixCondition) {
        this.isSupportCloudCondition = isSupportCloudCondition;
        this.isSupportLocalCondition = isSupportLocalCondition;
        this.isSupportMixCondition = isSupportMixCondition;
    }

    public boolean isSupportCloudCondition() {
        return isSupportCloudCondition;
    }

    public boolean isSupportLocalCondition() {
        return isSupportLocalCondition;
    }

    public boolean isSupportMixCondition() {
        return isSupportMixCondition;
    }
}
