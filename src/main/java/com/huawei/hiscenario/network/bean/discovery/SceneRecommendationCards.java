package com.huawei.hiscenario.network.bean.discovery;

import com.huawei.hiscenario.ui.bean.discovery.DiscoveryCardInfo;

import lombok.Data;

import java.util.List;

/**
 * card info list
 */
@Data
public class SceneRecommendationCards {
    /**
     * card info list
     */
    public List<DiscoveryCardInfo> cardInfoList;
    /**
     * 是否还有更多数据
     */
    public boolean hasMore;
    /**
     * the total number of cards
     */
    public int total;
}
