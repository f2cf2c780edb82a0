package com.huawei.uikit.hwadvancednumberpicker.utils;

import android.view.ViewConfiguration;

/**
 * This class uses to store some constants.
 */
public class HwConstants {
    /**
     * The number of the selector items.
     */
    public static final int PICKER_LINES_DEFAULT = 7;

    /**
     * The landscape of the selector items.
     */
    public static final int PICKER_LINES_LAND = 7;

    /**
     * the alpha of color gradient.
     */
    public static final float ALPHALIGHTPERCENT = 0.3f;

    /**
     * ARRAY_DEFAULT_LEN.
     */
    public static final int ARRAY_DEFAULT_LEN = 10;

    /**
     * CACHE_NUM.
     */
    public static final int CACHE_NUM = 62;

    /**
     * SELECTOR_WHEEL_STATE_NONE.
     */
    public static final int SELECTOR_WHEEL_STATE_NONE = 0;

    /**
     * SELECTOR_WHEEL_STATE_SMALL.
     */
    public static final int SELECTOR_WHEEL_STATE_SMALL = 1;

    /**
     * SELECTOR_WHEEL_STATE_LARGE.
     */
    public static final int SELECTOR_WHEEL_STATE_LARGE = 2;

    /**
     * UNITS_NUM.
     */
    public static final int UNITS_NUM = 1000;

    /**
     * TIME_PICK_ADJUST_HEIGHT.
     */
    public static final int TIME_PICK_ADJUST_HEIGHT = 21;

    /**
     * RIGHT_BOUNDS.
     */
    public static final int RIGHT_BOUNDS = 50;

    /**
     * CHANGE_COLOR.
     */
    public static final int CHANGE_COLOR = 103;

    /**
     * NUM 10.
     */
    public static final int NUM_TEN = 10;

    /**
     * MIN_LESS_TEN.
     */
    public static final String MIN_LESS_TEN = "0";

    /**
     * TIMESPINNERLAND18_9.
     */
    public static final int TIMESPINNERLAND18_9 = 10;

    /**
     * SYSTEM_TEXT_SIZE_100.
     */
    public static final int SYSTEM_TEXT_SIZE_100 = 100;

    /**
     * SYSTEM_TEXT_SIZE_115.
     */
    public static final int SYSTEM_TEXT_SIZE_115 = 115;

    /**
     * SYSTEM_TEXT_SIZE_130.
     */
    public static final int SYSTEM_TEXT_SIZE_130 = 130;

    /**
     * The upper and bottom shader strength.
     */
    public static final float TOP_AND_BOTTOM_FADING_EDGE_STRENGTH = 0.9f;

    /**
     * The min width.
     */
    public static final int MIN_WIDTH = 96;

    /**
     * The size unspecified.
     */
    public static final int SIZE_UNSPECIFIED = -1;

    /**
     * The show input controls delay millis.
     */
    public static final int SHOW_INPUT_CONTROLS_DELAY_MILLIS =
            ViewConfiguration.getDoubleTapTimeout();

    /**
     * The lines above selector.
     */
    public static final int LINES_ABOVE_SELECTOR = 2;

    /**
     * The default index of the middle selector item.
     */
    public static final int SELECTOR_DEFAULT_MIDDLE_ITEM_INDEX = 3;

    /**
     * Unscaled default selection divider height.
     */
    public static final int UNSCALED_DEFAULT_SELECTION_DIVIDER_HEIGHT = 2;

    /**
     * Unscaled default selection dividers distance.
     */
    public static final int UNSCALED_DEFAULT_SELECTION_DIVIDERS_DISTANCE = 40;

    /**
     * Text gap height point.
     */
    public static final double SELECTOR_TEXT_GAP_HEIGHT_PONIT = 1.44;

    /**
     * Selector top offset for next item.
     */
    public static final int SELECTOR_TOP_OFFSET = 15;

    /**
     * Selector bottom offset for next item.
     */
    public static final int SELECTOR_BOTTOM_OFFSET = 11;

    /**
     * The wheel full alpha.
     */
    public static final int SELECTOR_WHEEL_BRIGHT_ALPHA = 255;

    /**
     * Selector max fling velocity adjustment.
     */
    public static final int SELECTOR_MAX_FLING_VELOCITY_ADJUSTMENT = 4;

    /**
     * Default selector color.
     */
    public static final int DEFAULT_SELECTOR_COLOR = 0xff007dff;

    /**
     * DEFAULT_SECONDARY_COLOR.
     */
    public static final int DEFAULT_SECONDARY_COLOR = 0xe5000000;

    /**
     * Default slaver color.
     */
    @Deprecated
    public static final int DEFAULT_SLAVER_COLOR = 0xe5000000;

    /**
     * The DEFAULT_LONGPRESS update interval millisecond for the repeat clicking.
     */
    public static final long DEFAULT_LONG_PRESS_UPDATE_INTERVAL = 300;
}
