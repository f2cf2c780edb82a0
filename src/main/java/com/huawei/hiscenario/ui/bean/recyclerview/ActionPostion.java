/*
 * Groups the index positions and counts that locate one action, event, condition or global
 * condition within a scenario, with Lombok generating accessors, a builder and both constructors.
 */
package com.huawei.hiscenario.ui.bean.recyclerview;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 各要素的索引下标对象
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ActionPostion {
    /**
     * 场景的索引下标
     */
    public int scenarioPosition;
    /**
     * 事件的索引下标
     */
    public int eventPosition;

    /**
     * 动作的索引下标
     */
    public int actionPosition;

    /**
     * 事件总长度
     */
    public int eventCount;

    /**
     * 动作总长度
     */
    public int actionCount;

    /**
     * 条件的索引下标
     */
    public int conditionPosition;

    public NameBean conditionNameBean;

    public NameBean eventNameBean;

    public int eventBubbleCount;

    public int globalConditionCount;

    public int globalConditionPosition;

    public NameBean globalConditionNameBean;

    /**
     * Lombok completes this declared builder with setters and build(); int fields left unset build
     * as 0 and NameBean fields left unset build as null.
     */
    public static class ActionPostionBuilder {
        public ActionPostionBuilder() {
        }
    }
}
