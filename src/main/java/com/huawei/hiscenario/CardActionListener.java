package com.huawei.hiscenario;

import com.huawei.hiscenario.ui.bean.discovery.TabInfo;

/**
 * Clicks and load-more requests from the cards of the discovery page.
 */
public interface CardActionListener {
    void onBannerItemClick(int tabPosition, int cardPosition, TabInfo tabInfo);

    void onHorizontalItemClick(int tabPosition, int cardPosition, TabInfo tabInfo);

    void onRankItemClick(int tabPosition, int cardPosition, TabInfo tabInfo);

    /**
     * A horizontal list reached its end and wants more cards.
     *
     * @param tabPosition position of the tab
     * @param cardPosition position of the list's card
     */
    void onHorizontalLoadMore(int tabPosition, int cardPosition);
}
