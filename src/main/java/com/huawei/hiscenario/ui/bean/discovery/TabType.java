/*
 * Lists the tab display styles, each with a fixed int id from 1 to 3 that TabInfo copies into its
 * int constants.
 */
package com.huawei.hiscenario.ui.bean.discovery;

/**
 * Tab 的样式枚举类
 *
 */
public enum TabType {
    /**
     * Banner
     */
    BANNER_TYPE(1),

    /**
     * 标准卡片
     */
    HORIZONTAL_TYPE(2),

    /**
     * 排行卡片
     */
    RANK_TYPE(3);

    public int tabId;

    TabType(int tabId) {
        this.tabId = tabId;
    }

    /**
     * getTabId
     *
     * @return tabId
     */
    public int getTabId() {
        return tabId;
    }
}
