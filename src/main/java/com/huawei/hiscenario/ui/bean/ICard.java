package com.huawei.hiscenario.ui.bean;

/**
 * card view types
 */
public interface ICard {

    /**
     * play a scenario card
     */
    int SCENARIO_CARD = 0;

    /**
     * 
     * play a banner card
     */
    int VIEW_ID_BANNER = 1;

    /**
     * play a half bg color card
     */
    int VIEW_ID_HALF_BG_COLOR = 2;

    /**
     * play a half pic card
     */
    int VIEW_ID_HALF_BG_PIC = 3;

    /**
     * play a full pic card
     */
    int VIEW_ID_FULL = 4;

    /**
     * play a cool play card
     */
    int VIEW_ID_COOL_PLAY = 5;

    /**
     * play a rank card
     */
    int VIEW_ID_RANK = 6;

    /**
     * play a second page list card
     */
    int VIEW_ID_SECOND_PAGE_LIST=7;
}
