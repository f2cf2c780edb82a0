package com.huawei.hiscenario.network.bean.discovery;

import lombok.Data;

/**
 * 场景推荐Tips提示(是否展示Tips、提示什么)
 *
 */
@Data
public class WhetherToDisplayRecommendTips {
    /**
     * 是否有推荐场景
     */
    public boolean hasRecommendScenario;
    /**
     * 是否有新设备
     */
    public boolean hasNewDevice;
    /**
     * 是否少于7天
     */
    public boolean lessThanSevenDays;
    /**
     * 是否超过一半
     */
    public boolean thanHalf;
}
