/*
 * Gives each card layout four column counts, stored as normalColumnNum, smallPadColumnNum,
 * padColumnNum and mateXColumnNum in constructor order, plus a height-to-width ratio, and maps
 * integer card codes to those layouts. AutoScreenColumn.resetItemLayoutSize multiplies an item's
 * width by the ratio to get its height.
 */
package com.huawei.hiscenario.multiscreen;

public enum CardRadio {
    SECOND_PAGE_LIST_VIEW_RADIO(1, 2, 2, 2, 1.0f),
    BANNER_VIEW_RADIO(1, 1, 1, 1, 0.5625f),

    HALF_BG_COLOR_VIEW_RADIO(2, 3, 6, 4, 1.0f),

    FULL_VIEW_RADIO(1, 2, 3, 2, 1.0f),

    /**
     * 4.0f / 3 is float division, about 1.333, so these cards are taller than wide; an integer 4 /
     * 3 would give 1.
     */
    HALF_BG_PIC_VIEW_RADIO(2, 4, 6, 4, 4.0f / 3),
    COOL_PLAY_VIEW_RADIO(1, 2, 3, 2, 0.5625f),

    RANK_VIEW_RADIO(1, 2, 2, 2, 0.5625f),

    SCENARIO_CARD_MIX(2, 3, 6, 4, 0.5f),

    DEFAULT(1, 1, 1, 1, 1f);

    public int normalColumnNum;

    public int smallPadColumnNum;

    public int padColumnNum;

    public int mateXColumnNum;

    public float radio;

    CardRadio(final int normalColNum, final int smallPadColNum, final int padColNum,
            final int mateXColNum, final float radio) {
        this.normalColumnNum = normalColNum;
        this.smallPadColumnNum = smallPadColNum;
        this.padColumnNum = padColNum;
        this.mateXColumnNum = mateXColNum;
        this.radio = radio;
    }

    /**
     * Codes 0 to 7 each select one layout; any other value, including a negative one, returns
     * DEFAULT, which uses one column everywhere and a square ratio.
     */
    public static CardRadio getCardRadio(int cardRadio) {
        switch (cardRadio) {
            case 0:
                return SCENARIO_CARD_MIX;
            case 1:
                return BANNER_VIEW_RADIO;
            case 2:
                return HALF_BG_COLOR_VIEW_RADIO;
            case 3:
                return HALF_BG_PIC_VIEW_RADIO;
            case 4:
                return FULL_VIEW_RADIO;
            case 5:
                return COOL_PLAY_VIEW_RADIO;
            case 6:
                return RANK_VIEW_RADIO;
            case 7:
                return SECOND_PAGE_LIST_VIEW_RADIO;
            default:
                return DEFAULT;
        }
    }

    public int getMateXColumnNum() {
        return mateXColumnNum;
    }

    public int getNormalColumnNum() {
        return normalColumnNum;
    }

    public int getPadColumnNum() {
        return padColumnNum;
    }

    public float getRadio() {
        return radio;
    }


    public int getSmallPadColumnNum() {
        return smallPadColumnNum;
    }
}
