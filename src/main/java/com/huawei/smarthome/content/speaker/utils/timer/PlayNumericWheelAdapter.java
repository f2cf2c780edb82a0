package com.huawei.smarthome.content.speaker.utils.timer;

import java.util.Locale;

/**
 * 播放相关，数字格式化器
 *
 */
public class PlayNumericWheelAdapter implements PlayWheelAdapter {
    /**
     * DEFAULT_INIT
     */
    public static final int DEFAULT_INIT = -1;

    /**
     * 滚动最小间隔
     */
    public static final int ROLLING_INTERVAL = 1;

    /**
     * 最大天数，用来控制不超过31天
     */
    public static final int DAY_OF_MONTH_MAX_VALUE = 31;

    /**
     * 默认item的数量为1
     */
    public static final int DEFAULT_ITEM_COUNT = 1;
    public int mMinValue;
    public int mMaxValue;
    public String mFormat;

    /**
     * PlayNumericWheelAdapter
     *
     * @param minValue minValue
     * @param maxValue maxValue
     * @param format   format
     */
    public PlayNumericWheelAdapter(int minValue, int maxValue, String format) {
        this.mMinValue = minValue;
        this.mMaxValue = maxValue;
        this.mFormat = format;
    }

    /**
     * 获取item值
     *
     * @param index 位于上下两边的item索引
     * @return item值
     */
    @Override
    public String getItem(int index) {
        // Valid indexes are 0 to getItemsCount() - 1; anything else yields an empty string instead
        // of a value below mMinValue or above mMaxValue.
        if (index >= 0 && index < getItemsCount()) {
            int value = mMinValue + index * ROLLING_INTERVAL;
            // Locale.ROOT keeps the digits ASCII whatever the device locale is; with "%02d" the
            // value 5 shows as "05".
            return mFormat != null ? String.format(Locale.ROOT, mFormat, value) : Integer.toString(value);
        } else {
            return "";
        }
    }

    /**
     * 获取item数字值
     *
     * @param index index of item (0..getItemsCount() - 1)
     * @return item 数字值
     */
    public int getItemValue(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return mMinValue + index * ROLLING_INTERVAL;
        } else {
            // Integer.MIN_VALUE marks an out-of-range index, so callers can tell it apart from any
            // real item value.
            return Integer.MIN_VALUE;
        }
    }

    /**
     * 获取item的数量
     *
     * @return item数量
     */
    @Override
    public int getItemsCount() {
        // The range is inclusive, so 0 to 23 gives 24 items and 0 to 59 gives 60.
        return (mMaxValue - mMinValue) / ROLLING_INTERVAL + DEFAULT_ITEM_COUNT;
    }

    /**
     * item索引
     *
     * @param value value
     * @return item索引
     */
    public int index(int value) {
        if (value < mMinValue || value > mMaxValue) {
            return DEFAULT_INIT;
        }
        return (value - mMinValue) / ROLLING_INTERVAL;
    }

    /**
     * 设置最大时间，目前最大天不能超过31天
     *
     * @param maxTime 最大时间
     */
    public void setMaximumValue(int maxTime) {
        // Values below 0 or above 31 are ignored and the old maximum stays in place.
        if (maxTime < 0 || maxTime > DAY_OF_MONTH_MAX_VALUE) {
            return;
        }
        mMaxValue = maxTime;
    }
}
