/*
 * Data bean for one action row in a recycler list, holding its id, flags, promotion text, card
 * cid, connection status and bubbles; Lombok generates its accessors and constructors.
 */
package com.huawei.hiscenario.ui.bean.recyclerview;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ActionItem implements EcaItem {
    /**
     * 动作id
     */
    public String actionId;

    /**
     * 是否选中
     */
    public boolean isChecked;

    /**
     * 动作是否改变
     */
    public boolean isChanged;

    public  boolean isEnableChange;

    /**
     * 是否无法运行
     */
    public boolean isGrayAndSink;

    /**
     * 促销文案
     */
    public String promotion;

    /**
     * 小卡片的cid
     */
    public String cid;

    /**
     * 设备断连提示
     */
    public ECAStatus ecaStatus;

    public String nameDescription;

    public List<BubbleBean> bubbleBeans;

    /**
     * Lombok adds the fluent setters and build() to this declared class, and its public
     * constructor allows creating the builder with new.
     */
    public static class ActionItemBuilder {
        public ActionItemBuilder() {
        }
    }
}
