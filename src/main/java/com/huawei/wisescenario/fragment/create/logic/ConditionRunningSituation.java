/*
 * Gives each running situation of a condition four flags that say whether a cloud, local, mixed or
 * exclusive event may be added with it. Each constant fixes its flags through the constructor, and
 * the getters return them unchanged.
 */
package com.huawei.wisescenario.fragment.create.logic;

public enum ConditionRunningSituation {
    // 情况1 本地条件 与外部的所有组合
    RUNNING_ENVIRONMENT_LOCAL_ONLY(false, true, true, false),

    // 情况2 云端条件 与外部的所有组合
    RUNNING_ENVIRONMENT_CLOUD_ONLY(true, false, true, false),

    // 情况3 混合条件 与外部的所有组合
    RUNNING_ENVIRONMENT_MIXED(false, false, false, false),

    // 情况4 设备的执行环境未确定
    ENVIRONMENT_UNDETERMINED(true, true, true, true),

    /**
     * Matches ENVIRONMENT_UNDETERMINED except that exclusive events are refused; of the five
     * constants only ENVIRONMENT_UNDETERMINED allows exclusive events, and
     * RUNNING_ENVIRONMENT_MIXED allows none of the four.
     */
    RUNNING_ENVIRONMENT_ALL_SUPPORT(true, true, true, false);

    public boolean isSupportCloudEvent; // 当前条件 添加类型为云端事件 是否支持

    public boolean isSupportLocalEvent; // 当前条件 添加类型为本地事件 是否支持

    public boolean isSupportMixEvent; // 当前条件 添加类型为混合事件 是否支持

    public boolean isSupportExclusiveEvent; // 当前条件 添加类型为独占事件 是否支持

    /**
     * Arguments come in the order cloud, local, mixed, exclusive, matching the constant rows
     * above.
     */
    ConditionRunningSituation(boolean isSupportCloudEvent,
        boolean isSupportLocalEvent,
        boolean isSupportMixEvent,
        boolean isSupportExclusiveEvent) {
        this.isSupportCloudEvent = isSupportCloudEvent;
        this.isSupportLocalEvent = isSupportLocalEvent;
        this.isSupportMixEvent = isSupportMixEvent;
        this.isSupportExclusiveEvent = isSupportExclusiveEvent;
    }

    public boolean isSupportCloudEvent() {
        return isSupportCloudEvent;
    }

    public boolean isSupportExclusiveEvent() {
        return isSupportExclusiveEvent;
    }

    public boolean isSupportLocalEvent() {
        return isSupportLocalEvent;
    }

    public boolean isSupportMixEvent() {
        return isSupportMixEvent;
    }
}
