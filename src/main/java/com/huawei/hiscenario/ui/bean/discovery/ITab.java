/*
 * Contract for a discovery tab that holds typed cards, plus the fixed numeric ids of the known
 * tabs.
 */
package com.huawei.hiscenario.ui.bean.discovery;

import java.util.List;

public interface ITab<C extends IDiscoveryCard> {
    /**
     * These ids are int while getTabId returns long, so comparisons widen the constant.
     */
    int TAB_ID_BANNER = 1;
    int TAB_ID_RECOMMEND = 2;
    int TAB_ID_HOME = 3;
    int TAB_ID_FAVOURITE = 4;
    int TAB_ID_COOL_PLAY = 5;
    int TAB_ID_RANK = 6;
    int TAB_ID_SMART_HOME = 7;
    int TAB_ID_HEALTH = 8;
    int TAB_ID_TRAVEL = 9;
    int TAB_ID_DAILY_LIFE = 10;

    long getTabId();

    String getTabName();

    boolean isShowMore();

    boolean isExpend();

    void setExpend(boolean isExpend);

    List<C> getCardInfoList();
}
