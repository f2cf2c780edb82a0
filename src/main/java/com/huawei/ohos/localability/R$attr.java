package com.huawei.ohos.localability;

/**
 * Each field is a resource ID for a custom attribute. IDs rise with the alphabetical order of the
 * names, and gaps between neighbours are allowed. The fields are compile-time constants, so
 * callers inline the numbers: changing one here does not reach code that was compiled against the
 * old value.
 */
public final class R$attr {
    public static final int hwAutoSizeMinTextSize = 2130969190;
    public static final int hwAutoSizeStepGranularity = 2130969191;
    public static final int hwAutoSizeTextType = 2130969192;
    public static final int hwBgEndColor = 2130969200;
    public static final int hwBgStartColor = 2130969204;
    /**
     * hwBlurEffectEnable is also the first entry of R$styleable.HwClickEffect, so both places must
     * hold the same number.
     */
    public static final int hwBlurEffectEnable = 2130969206;
    public static final int hwClickAnimationEnabled = 2130969250;
    public static final int hwClickEffectAlpha = 2130969252;
    public static final int hwClickEffectColor = 2130969253;
    public static final int hwClickEffectCornerRadius = 2130969254;
    public static final int hwClickEffectForceDoScaleAnim = 2130969255;
    public static final int hwClickEffectMaxRecScale = 2130969256;
    public static final int hwClickEffectMinRecScale = 2130969257;
    public static final int hwClickEffectStyle = 2130969258;
    public static final int hwColumnEnabled = 2130969260;
    public static final int hwFillColor = 2130969312;
    public static final int hwFocusedElevationEnabled = 2130969323;
    public static final int hwFocusedGradientAnimEnabled = 2130969324;
    public static final int hwFocusedPathColor = 2130969326;
    public static final int hwFocusedScaleAnimEnabled = 2130969328;
    public static final int hwFromXDelta = 2130969330;
    public static final int hwFromYDelta = 2130969331;
    /**
     * The ring, width and tick attributes reappear in R$styleable.HwProgressBar, whose index
     * constants depend on these exact values.
     */
    public static final int hwProgressBarRingTrackColor = 2130969407;
    public static final int hwProgressBarRingType = 2130969408;
    public static final int hwProgressBarRingWidth = 2130969409;
    public static final int hwProgressBarStyle = 2130969410;
    public static final int hwProgressBarTickWidth = 2130969411;
    public static final int hwSensitivityMode = 2130969455;
    public static final int hwTextViewStyle = 2130969505;
    public static final int hwToXDelta = 2130969516;
    public static final int hwToYDelta = 2130969517;
}
