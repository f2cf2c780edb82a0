package com.huawei.ohos.localability;

/**
 * Style resource IDs. Most widget styles have _Dark and _Light variants, and HwTextView also has a
 * _Translucent one.
 */
public final class R$style {
    public static final int Theme_Emui_HwProgressBar = 2132083202;
    public static final int Theme_Emui_HwTextView = 2132083216;
    /**
     * Widget_Emui has no theme variants.
     */
    public static final int Widget_Emui = 2132083420;
    public static final int Widget_Emui_HwClickEffectStyle = 2132083514;
    public static final int Widget_Emui_HwClickEffectStyle_Dark = 2132083515;
    public static final int Widget_Emui_HwClickEffectStyle_Light = 2132083516;
    public static final int Widget_Emui_HwProgressBar = 2132083623;
    public static final int Widget_Emui_HwProgressBar_Dark = 2132083624;
    public static final int Widget_Emui_HwProgressBar_FilledRing = 2132083625;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Dark = 2132083626;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Large = 2132083627;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Large_Dark = 2132083628;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Large_Light = 2132083629;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Light = 2132083630;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Small = 2132083631;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Small_Dark = 2132083632;
    public static final int Widget_Emui_HwProgressBar_FilledRing_Small_Light = 2132083633;
    public static final int Widget_Emui_HwProgressBar_Horizontal = 2132083634;
    public static final int Widget_Emui_HwProgressBar_Horizontal_Dark = 2132083635;
    public static final int Widget_Emui_HwProgressBar_Horizontal_Light = 2132083636;
    public static final int Widget_Emui_HwProgressBar_Large = 2132083638;
    public static final int Widget_Emui_HwProgressBar_Large_Dark = 2132083639;
    public static final int Widget_Emui_HwProgressBar_Large_Light = 2132083640;
    public static final int Widget_Emui_HwProgressBar_Light = 2132083641;
    public static final int Widget_Emui_HwProgressBar_Small = 2132083642;
    public static final int Widget_Emui_HwProgressBar_Small_Dark = 2132083643;
    public static final int Widget_Emui_HwProgressBar_Small_Light = 2132083644;
    public static final int Widget_Emui_HwProgressBar_TickRing = 2132083645;
    public static final int Widget_Emui_HwProgressBar_TickRing_Dark = 2132083646;
    public static final int Widget_Emui_HwProgressBar_TickRing_Light = 2132083647;
    public static final int Widget_Emui_HwTextView = 2132083731;
    public static final int Widget_Emui_HwTextView_Dark = 2132083732;
    public static final int Widget_Emui_HwTextView_Light = 2132083733;
    public static final int Widget_Emui_HwTextView_Translucent = 2132083737;
}
