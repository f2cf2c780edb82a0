/*
 * One page of discovery cards for a tab, with its paging cursor, a flag for further results, the
 * total count and the tab name.
 */
package com.huawei.hiscenario.network.bean.discovery;

import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

/**
 * hasMore is primitive and defaults to false, while the Integer fields stay null when unset, for
 * example after the no-args constructor.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class CardsInfo {
    /**
     * card info list
     */
    public List<DiscoveryCardInfo> cardInfoList;
    /**
     * cursor
     */
    public Integer cursor;
    /**
     * tabId
     */
    public Integer tabId;
    /**
     * 是否还有更多资源
     */
    public boolean hasMore;
    /**
     * card total number
     */
    public Integer total;
    /**
     * tab name
     */
    public String tabName;
}
