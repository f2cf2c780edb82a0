package com.huawei.hiscenario.ui.bean.recyclerview.create;

import com.huawei.hiscenario.ui.bean.recyclerview.NameBean;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Title and bubbles of the scene's global conditions, as shown under the trigger.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ConditionInfo {
    public String conditionTitle;

    public NameBean conditionNameBean;

    public static class ConditionInfoBuilder {
        public ConditionInfoBuilder() {
        }
    }
}
