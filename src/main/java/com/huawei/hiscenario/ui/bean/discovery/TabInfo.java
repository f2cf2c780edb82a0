/*
 * Holds one discovery tab: its name, id, display style, card list and expansion flag, with Lombok
 * generating accessors, constructors and a builder. The three int constants copy the ids from
 * TabType when the class loads, so tab types can be compared as plain ints.
 */
package com.huawei.hiscenario.ui.bean.discovery;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Discovery 页面的 tab 数据集合
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class TabInfo implements ITab<DiscoveryCardInfo> {
    /**
     * 类型一
     */
    public static final int TAB_TYPE_BANNER =  TabType.BANNER_TYPE.getTabId();
    /**
     * 类型二
     */
    public static final int TAB_TYPE_HORIZONTAL = TabType.HORIZONTAL_TYPE.getTabId();
    /**
     * 类型三
     */
    public static final int TAB_TYPE_RANK = TabType.RANK_TYPE.getTabId();

    public String tabName;

    /**
     * Returns true for every tab, whatever its fields hold.
     */
    @Override
    public boolean isShowMore() {
        return true;
    }

    public long tabId;

    public TabType tabType;

    public List<DiscoveryCardInfo> cardInfoList;

    public boolean isExpend;

}
