package com.huawei.hiscenario.bean.scene;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 延时设置
*/
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class ScenarioActionDelay {
    /**
     * 延时类型
     */
    public String delayType;

    /**
     * 延时同步
     */
    public boolean delaySync;

    /**
     * 延时时间设置
     */
    public String time;

    public static class ScenarioActionDelayBuilder {
        public ScenarioActionDelayBuilder() {
        }
    }
}
