package com.huawei.uikit.hwdatepicker.utils;

/**
 * Used to set some constants.
 */
public class HwConstants {

    /**
     * Index of the middle item in the selector.
     */
    public static final int SELECTOR_MIDDLE_ITEM_INDEX = 2;

    /**
     * Months in year for western calendar
     */
    public static final int MONTH_OF_WESTERN_YEAR = 12;

    /**
     * Max index of array for month
     */
    public static final int MONTH_MAX_INDEX = 11;

    /**
     * Default enabled state of spinner.
     */
    public static final boolean IS_DEFAULT_ENABLED_STATE = true;

    /**
     * Mill Seconds for repeat update the number picker will starts from this Mill Seconds
     */
    public static final int LONG_PRESS_MILLISEC = 100;

    /**
     * Max days in a month.
     */
    public static final int MAX_DAYS_OF_MONTH = 31;

    /**
     * Max index of array for month
     */
    public static final int MAX_MONTH_INDEX = 11;

    /**
     * Mark for end of year spinner's string.
     */
    public static final String YEAR_END_LINE = "-- --";

    /**
     * Date format for month day spinner string.
     */
    public static final String DATE_FORMAT = "MM/dd/yyyy";

    /**
     * Year spinner width weight.
     */
    public static final int YEAR_SPINNER_WIDTH_WEIGHT = 3;

    /**
     * Other spinner width weight.
     */
    public static final int OTHER_SPINNER_WIDTH_WEIGHT = 2;

    /**
     * The defalut length of month day spinner's array
     */
    public static final int ARRAY_DEFAULT_LEN = 10;

    /**
     * Lunar day String initial
     */
    public static final String LUNAR_DAY_FIRST = "\u521d\u4e00";

    /**
     * Lunar day String tweenty nine
     */
    public static final String LUNAR_DAY_TWEENTY_NINE = "\u5eff\u4e5d";

    /**
     * Lunar day String thirty
     */
    public static final String LUNAR_DAY_THIRTY = "\u4e09\u5341";

    /**
     * Lunar run '\u95f0' means a month added for a year
     */
    public static final String LUNAR_RUN = "\u95f0";

    /**
     * Lunar to Solar's range of minimum year
     */
    public static final int LUNAR_YEAR_MIN = 1900;

    /**
     * Lunar to Solar's range of max years
     */
    public static final int LUNAR_YEAR_MAX = 2100;

    /**
     * Lunar table's range of minimum year
     */
    public static final int LUNAR_YEAR_TABLE_MIN = 1898;

    /**
     * Length of each substring when one chinese lunar year name is
     * divided into two substrings
     */
    public static final int LUNAR_YEAR_STRING_SPLIT_LENGTH = 2;

    /**
     * Max length of lunar month
     */
    public static final int LUNAR_MONTH_MAX_LENGTH = 3;

    /**
     * Max index of array in 1989 year's already in 12th month for lunar
     */
    public static final int INDEX_LUNAR1989_12 = 12;

    /**
     * Max index of array in 1989 year's already in 12th month 30th day for lunar
     */
    public static final int INDEX_LUNAR1989_12_30 = 28;

    /**
     * Max index of array in 1989 year's already in 11th month for lunar
     */
    public static final int INDEX_LUNAR1989_11 = 11;

    /**
     * Lunar periodic cycle month index
     */
    public static final int FIRST_IN_LUNARMONTH = 1;

    /**
     * Lunar periodic cycle month index
     */
    public static final int SECOND_IN_LUNARMONTH = 2;

    /**
     * Prefix string for index
     */
    public static final String INDEX_LINE = "_";

}
