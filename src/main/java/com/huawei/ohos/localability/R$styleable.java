package com.huawei.ohos.localability;

/**
 * Each index constant is the position of its attribute inside the matching int[] below. The index
 * and the array entry must stay paired, or reading a styled attribute will return the wrong value.
 */
public final class R$styleable {
    public static final int HwClickEffect_hwBlurEffectEnable = 0;
    public static final int HwClickEffect_hwClickEffectAlpha = 1;
    public static final int HwClickEffect_hwClickEffectColor = 2;
    public static final int HwClickEffect_hwClickEffectCornerRadius = 3;
    public static final int HwClickEffect_hwClickEffectForceDoScaleAnim = 4;
    public static final int HwClickEffect_hwClickEffectMaxRecScale = 5;
    public static final int HwClickEffect_hwClickEffectMinRecScale = 6;
    public static final int HwProgressBar_hwFillColor = 0;
    /**
     * hwFlickerColor and hwFlickerEnable sit at indices 1 and 2 of HwProgressBar. Their IDs appear
     * only in that array and have no field in R$attr.
     */
    public static final int HwProgressBar_hwFlickerColor = 1;
    public static final int HwProgressBar_hwFlickerEnable = 2;
    public static final int HwProgressBar_hwProgressBarRingTrackColor = 3;
    public static final int HwProgressBar_hwProgressBarRingType = 4;
    public static final int HwProgressBar_hwProgressBarRingWidth = 5;
    public static final int HwProgressBar_hwProgressBarTickWidth = 6;
    public static final int HwTextView_hwAutoSizeMinTextSize = 0;
    public static final int HwTextView_hwAutoSizeStepGranularity = 1;
    public static final int HwTextView_hwAutoSizeTextType = 2;
    public static final int HwTranslateAnimation_hwFromXDelta = 0;
    public static final int HwTranslateAnimation_hwFromYDelta = 1;
    public static final int HwTranslateAnimation_hwToXDelta = 2;
    public static final int HwTranslateAnimation_hwToYDelta = 3;
    /**
     * The array entries are listed in ascending order, and index N maps to entry N. For example,
     * HwClickEffect_hwClickEffectColor = 2 selects 2130969253, which is R$attr.hwClickEffectColor.
     */
    public static final int[] HwClickEffect = {2130969206, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256,
            2130969257};
    /**
     * Indices 1 and 2 hold the two flicker attribute IDs. Index 6 is hwProgressBarTickWidth, so
     * 2130969410 (hwProgressBarStyle) is correctly left out of this array.
     */
    public static final int[] HwProgressBar = {2130969312, 2130969313, 2130969314, 2130969407, 2130969408, 2130969409,
            2130969411};
    /**
     * Index 0 is the minimum text size, index 1 the step granularity and index 2 the size type,
     * matching R$attr.
     */
    public static final int[] HwTextView = {2130969190, 2130969191, 2130969192};
    /**
     * The order is from-X, from-Y, to-X, to-Y, which matches the HwTranslateAnimation index
     * constants 0 to 3.
     */
    public static final int[] HwTranslateAnimation = {2130969330, 2130969331, 2130969516, 2130969517};
}
