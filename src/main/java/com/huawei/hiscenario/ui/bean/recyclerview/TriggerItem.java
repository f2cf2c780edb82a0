package com.huawei.hiscenario.ui.bean.recyclerview;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * Row data for one trigger (event) entry, like ConditionItem, with a flag for the manual-run icon.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TriggerItem implements EcaItem {
    public String cid;

    public ECAStatus ecaStatus;

    public String nameDescription;

    public List<BubbleBean> bubbleBeans;

    public String promotion;

    public boolean showManualIcon;

    public static class TriggerItemBuilder {
        public TriggerItemBuilder() {
        }
    }
}
