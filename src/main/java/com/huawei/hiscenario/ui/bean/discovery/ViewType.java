package com.huawei.hiscenario.ui.bean.discovery;

/**
 * 卡片类型
 *
 */
public enum ViewType {
    /**
     * banner type
     */
    BANNER_VIEW(1),

    /**
     * static card background
     */
    HALF_BG_COLOR_VIEW(2),

    /**
     * full card type
     */
    FULL_VIEW(4),

    /**
     * card with background picture
     */
    HALF_BG_PIC_VIEW(3),

    /**
     * cool play type
     */
    COOL_PLAY_VIEW(5),

    /**
     * rank type
     */
    RANK_VIEW(6),

    /**
     * second page list type
     */
    SECOND_PAGE_LIST_VIEW(7);
    /**
     * Ids do not follow declaration order: FULL_VIEW is 4 but declared before HALF_BG_PIC_VIEW
     * (3), so use viewId, not ordinal(), as the type key.
     */
    public int viewId;

    /**
     * Each constant has a distinct id from 1 to 7; keep them unique when adding constants.
     */
    ViewType(int viewId) {
        this.viewId = viewId;
    }

    /**
     * getViewId
     *
     * @return viewId
     */
    public int getViewId() {
        return viewId;
    }
}
