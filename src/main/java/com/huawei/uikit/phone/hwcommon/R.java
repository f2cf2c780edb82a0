package com.huawei.uikit.phone.hwcommon;

public final class R {
    public static final class attr {
    public static final int hwAutoSizeMinTextSize = 0x7f040266;

    public static final int hwAutoSizeStepGranularity = 0x7f040267;

    public static final int hwBarAutoWidth = 0x7f04026c;

    public static final int hwBarWidth = 0x7f04026d;

    public static final int hwBgColor = 0x7f04026f;

    public static final int hwBgEndColor = 0x7f040270;

    public static final int hwBgStartColor = 0x7f040274;

    public static final int hwBlurAlpha = 0x7f040275;

    public static final int hwBlurEffectEnable = 0x7f040276;

    public static final int hwBlurEnable = 0x7f040277;

    public static final int hwBlurOffsetX = 0x7f040278;

    public static final int hwBlurOffsetY = 0x7f040279;

    public static final int hwBlurRadius = 0x7f04027a;

    public static final int hwBlurWidth = 0x7f04027b;

    public static final int hwClickAnimationEnabled = 0x7f0402a2;

    public static final int hwClickEffectAlpha = 0x7f0402a4;

    public static final int hwClickEffectColor = 0x7f0402a5;

    public static final int hwClickEffectCornerRadius = 0x7f0402a6;

    public static final int hwClickEffectForceDoScaleAnim = 0x7f0402a7;

    public static final int hwClickEffectMaxRecScale = 0x7f0402a8;

    public static final int hwClickEffectMinRecScale = 0x7f0402a9;

    public static final int hwClickEffectStyle = 0x7f0402aa;

    public static final int hwColumnEnabled = 0x7f0402ac;

    public static final int hwFlickerColor = 0x7f0402e1;

    public static final int hwFlickerEnable = 0x7f0402e2;

    public static final int hwFocusGradientFocusedElevation = 0x7f0402e6;

    public static final int hwFocusGradientFocusedMaxScale = 0x7f0402e7;

    public static final int hwFocusGradientLinearLayoutStyle = 0x7f0402e8;

    public static final int hwFocusGradientNormalElevation = 0x7f0402e9;

    public static final int hwFocusedDrawable = 0x7f0402ea;

    public static final int hwFocusedElevationEnabled = 0x7f0402eb;

    public static final int hwFocusedGradientAnimEnabled = 0x7f0402ec;

    public static final int hwFocusedItemClickAnimEnabled = 0x7f0402ed;

    public static final int hwFocusedPathColor = 0x7f0402ee;

    public static final int hwFocusedPathPadding = 0x7f0402ef;

    public static final int hwFocusedScaleAnimEnabled = 0x7f0402f0;

    public static final int hwFromXDelta = 0x7f0402f2;

    public static final int hwFromYDelta = 0x7f0402f3;

    public static final int hwHoveredDrawable = 0x7f0402fd;

    public static final int hwHoveredZoomScale = 0x7f0402ff;

    public static final int hwSensitivityMode = 0x7f04036f;

    public static final int hwShadowEnabled = 0x7f040371;

    public static final int hwShadowSize = 0x7f040372;

    public static final int hwSizeMode = 0x7f040376;

    public static final int hwTextCursorColor = 0x7f04039f;

    public static final int hwToXDelta = 0x7f0403ac;

    public static final int hwToYDelta = 0x7f0403ad;

    public static final int hwWidgetStyle = 0x7f0403b7;
  
    }

    public static final class color {
    public static final int editor_cursor_dark = 0x7f0601ff;

    public static final int editor_cursor_dark_emphasize = 0x7f060200;

    public static final int editor_cursor_light = 0x7f060201;

    public static final int emui_accent = 0x7f060205;

    public static final int emui_accent_dark = 0x7f060206;

    public static final int emui_accent_inverse = 0x7f060207;

    public static final int emui_accent_inverse_dark = 0x7f060208;

    public static final int emui_accent_inverse_translucent = 0x7f060209;

    public static final int emui_accent_pressed = 0x7f06020a;

    public static final int emui_accent_pressed_dark = 0x7f06020b;

    public static final int emui_accent_pressed_translucent = 0x7f06020c;

    public static final int emui_accent_translucent = 0x7f06020d;

    public static final int emui_activated = 0x7f06020e;

    public static final int emui_activated_dark = 0x7f06020f;

    public static final int emui_activated_end = 0x7f060210;

    public static final int emui_activated_end_dark = 0x7f060211;

    public static final int emui_activated_end_translucent = 0x7f060212;

    public static final int emui_activated_start = 0x7f060213;

    public static final int emui_activated_start_dark = 0x7f060214;

    public static final int emui_activated_start_translucent = 0x7f060215;

    public static final int emui_activated_translucent = 0x7f060216;

    public static final int emui_appbar_bg = 0x7f060218;

    public static final int emui_appbar_bg_blur = 0x7f060219;

    public static final int emui_appbar_bg_blur_dark = 0x7f06021a;

    public static final int emui_appbar_bg_blur_translucent = 0x7f06021b;

    public static final int emui_appbar_bg_dark = 0x7f06021c;

    public static final int emui_appbar_bg_translucent = 0x7f06021d;

    public static final int emui_appbar_icon = 0x7f06021e;

    public static final int emui_appbar_icon_dark = 0x7f06021f;

    public static final int emui_appbar_icon_pressed = 0x7f060220;

    public static final int emui_appbar_icon_pressed_dark = 0x7f060221;

    public static final int emui_appbar_icon_pressed_translucent = 0x7f060222;

    public static final int emui_appbar_icon_translucent = 0x7f060223;

    public static final int emui_appbar_subbg = 0x7f060224;

    public static final int emui_appbar_subbg_dark = 0x7f060225;

    public static final int emui_appbar_subbg_translucent = 0x7f060226;

    public static final int emui_appbar_subtitle = 0x7f060227;

    public static final int emui_appbar_subtitle_dark = 0x7f060228;

    public static final int emui_appbar_subtitle_translucent = 0x7f060229;

    public static final int emui_appbar_title = 0x7f06022a;

    public static final int emui_appbar_title_dark = 0x7f06022b;

    public static final int emui_appbar_title_off = 0x7f06022c;

    public static final int emui_appbar_title_off_dark = 0x7f06022d;

    public static final int emui_appbar_title_off_translucent = 0x7f06022e;

    public static final int emui_appbar_title_translucent = 0x7f06022f;

    public static final int emui_badge_red = 0x7f060230;

    public static final int emui_badge_red_dark = 0x7f060231;

    public static final int emui_badge_red_translucent = 0x7f060232;

    public static final int emui_black = 0x7f060233;

    public static final int emui_bottombar_bg = 0x7f060236;

    public static final int emui_bottombar_bg_blur = 0x7f060237;

    public static final int emui_bottombar_bg_blur_dark = 0x7f060238;

    public static final int emui_bottombar_bg_blur_translucent = 0x7f060239;

    public static final int emui_bottombar_bg_dark = 0x7f06023a;

    public static final int emui_bottombar_bg_translucent = 0x7f06023b;

    public static final int emui_bottombar_icon_off = 0x7f06023c;

    public static final int emui_bottombar_icon_off_auxcolor_01 = 0x7f06023d;

    public static final int emui_bottombar_icon_off_auxcolor_01_dark = 0x7f06023e;

    public static final int emui_bottombar_icon_off_auxcolor_01_translucent = 0x7f06023f;

    public static final int emui_bottombar_icon_off_auxcolor_02 = 0x7f060240;

    public static final int emui_bottombar_icon_off_auxcolor_02_dark = 0x7f060241;

    public static final int emui_bottombar_icon_off_auxcolor_02_translucent = 0x7f060242;

    public static final int emui_bottombar_icon_off_dark = 0x7f060243;

    public static final int emui_bottombar_icon_off_translucent = 0x7f060244;

    public static final int emui_bottombar_icon_on = 0x7f060245;

    public static final int emui_bottombar_icon_on_auxcolor_01 = 0x7f060246;

    public static final int emui_bottombar_icon_on_auxcolor_01_dark = 0x7f060247;

    public static final int emui_bottombar_icon_on_auxcolor_01_translucent = 0x7f060248;

    public static final int emui_bottombar_icon_on_auxcolor_02 = 0x7f060249;

    public static final int emui_bottombar_icon_on_auxcolor_02_dark = 0x7f06024a;

    public static final int emui_bottombar_icon_on_auxcolor_02_translucent = 0x7f06024b;

    public static final int emui_bottombar_icon_on_dark = 0x7f06024c;

    public static final int emui_bottombar_icon_on_translucent = 0x7f06024d;

    public static final int emui_bottombar_subbg = 0x7f06024e;

    public static final int emui_bottombar_subbg_blur = 0x7f06024f;

    public static final int emui_bottombar_subbg_blur_dark = 0x7f060250;

    public static final int emui_bottombar_subbg_blur_translucent = 0x7f060251;

    public static final int emui_bottombar_subbg_dark = 0x7f060252;

    public static final int emui_bottombar_subbg_translucent = 0x7f060253;

    public static final int emui_bottombar_text_off = 0x7f060254;

    public static final int emui_bottombar_text_off_dark = 0x7f060255;

    public static final int emui_bottombar_text_off_translucent = 0x7f060256;

    public static final int emui_bottombar_text_on = 0x7f060257;

    public static final int emui_bottombar_text_on_dark = 0x7f060258;

    public static final int emui_bottombar_text_on_translucent = 0x7f060259;

    public static final int emui_bottomsheet_bg = 0x7f06025a;

    public static final int emui_bottomsheet_bg_dark = 0x7f06025b;

    public static final int emui_bottomsheet_bg_translucent = 0x7f06025c;

    public static final int emui_button_default = 0x7f06025e;

    public static final int emui_button_default_dark = 0x7f06025f;

    public static final int emui_button_default_disabled = 0x7f060260;

    public static final int emui_button_default_disabled_dark = 0x7f060261;

    public static final int emui_button_default_disabled_translucent = 0x7f060262;

    public static final int emui_button_default_translucent = 0x7f060263;

    public static final int emui_card_bg = 0x7f060265;

    public static final int emui_card_bg_dark = 0x7f060266;

    public static final int emui_card_bg_translucent = 0x7f060267;

    public static final int emui_card_panel_bg = 0x7f060268;

    public static final int emui_card_panel_bg_dark = 0x7f060269;

    public static final int emui_card_panel_bg_translucent = 0x7f06026a;

    public static final int emui_center_color = 0x7f06026b;

    public static final int emui_center_color_dark = 0x7f06026c;

    public static final int emui_center_color_translucent = 0x7f06026d;

    public static final int emui_clickeffic_default_color = 0x7f06026e;

    public static final int emui_clickeffic_default_color_dark = 0x7f06026f;

    public static final int emui_clickeffic_default_color_translucent = 0x7f060270;

    public static final int emui_color_1 = 0x7f060271;

    public static final int emui_color_10 = 0x7f060272;

    public static final int emui_color_10_dark = 0x7f060273;

    public static final int emui_color_10_translucent = 0x7f060274;

    public static final int emui_color_11 = 0x7f060275;

    public static final int emui_color_11_dark = 0x7f060276;

    public static final int emui_color_11_translucent = 0x7f060277;

    public static final int emui_color_1_dark = 0x7f060278;

    public static final int emui_color_1_translucent = 0x7f060279;

    public static final int emui_color_2 = 0x7f06027a;

    public static final int emui_color_2_dark = 0x7f06027b;

    public static final int emui_color_2_translucent = 0x7f06027c;

    public static final int emui_color_3 = 0x7f06027d;

    public static final int emui_color_3_dark = 0x7f06027e;

    public static final int emui_color_3_translucent = 0x7f06027f;

    public static final int emui_color_4 = 0x7f060280;

    public static final int emui_color_4_dark = 0x7f060281;

    public static final int emui_color_4_translucent = 0x7f060282;

    public static final int emui_color_5 = 0x7f060283;

    public static final int emui_color_5_dark = 0x7f060284;

    public static final int emui_color_5_translucent = 0x7f060285;

    public static final int emui_color_6 = 0x7f060286;

    public static final int emui_color_6_dark = 0x7f060287;

    public static final int emui_color_6_translucent = 0x7f060288;

    public static final int emui_color_7 = 0x7f060289;

    public static final int emui_color_7_dark = 0x7f06028a;

    public static final int emui_color_7_translucent = 0x7f06028b;

    public static final int emui_color_8 = 0x7f06028c;

    public static final int emui_color_8_dark = 0x7f06028d;

    public static final int emui_color_8_translucent = 0x7f06028e;

    public static final int emui_color_9 = 0x7f06028f;

    public static final int emui_color_9_dark = 0x7f060290;

    public static final int emui_color_9_translucent = 0x7f060291;

    public static final int emui_color_badge = 0x7f060292;

    public static final int emui_color_badge_dark = 0x7f060293;

    public static final int emui_color_badge_translucent = 0x7f060294;

    public static final int emui_color_bg = 0x7f060295;

    public static final int emui_color_bg_dark = 0x7f060296;

    public static final int emui_color_bg_floating = 0x7f060297;

    public static final int emui_color_bg_floating_dark = 0x7f060298;

    public static final int emui_color_bg_floating_translucent = 0x7f060299;

    public static final int emui_color_bg_translucent = 0x7f06029a;

    public static final int emui_color_connected = 0x7f06029b;

    public static final int emui_color_connected_dark = 0x7f06029c;

    public static final int emui_color_connected_translucent = 0x7f06029d;

    public static final int emui_color_divider_horizontal = 0x7f06029e;

    public static final int emui_color_divider_horizontal_dark = 0x7f06029f;

    public static final int emui_color_divider_horizontal_translucent = 0x7f0602a0;

    public static final int emui_color_fg = 0x7f0602a1;

    public static final int emui_color_fg_1 = 0x7f0602a2;

    public static final int emui_color_fg_10 = 0x7f0602a3;

    public static final int emui_color_fg_10_dark = 0x7f0602a4;

    public static final int emui_color_fg_10_translucent = 0x7f0602a5;

    public static final int emui_color_fg_11 = 0x7f0602a6;

    public static final int emui_color_fg_11_dark = 0x7f0602a7;

    public static final int emui_color_fg_11_translucent = 0x7f0602a8;

    public static final int emui_color_fg_1_dark = 0x7f0602a9;

    public static final int emui_color_fg_1_translucent = 0x7f0602aa;

    public static final int emui_color_fg_2 = 0x7f0602ab;

    public static final int emui_color_fg_2_dark = 0x7f0602ac;

    public static final int emui_color_fg_2_translucent = 0x7f0602ad;

    public static final int emui_color_fg_3 = 0x7f0602ae;

    public static final int emui_color_fg_3_dark = 0x7f0602af;

    public static final int emui_color_fg_3_translucent = 0x7f0602b0;

    public static final int emui_color_fg_4 = 0x7f0602b1;

    public static final int emui_color_fg_4_dark = 0x7f0602b2;

    public static final int emui_color_fg_4_translucent = 0x7f0602b3;

    public static final int emui_color_fg_5 = 0x7f0602b4;

    public static final int emui_color_fg_5_dark = 0x7f0602b5;

    public static final int emui_color_fg_5_translucent = 0x7f0602b6;

    public static final int emui_color_fg_6 = 0x7f0602b7;

    public static final int emui_color_fg_6_dark = 0x7f0602b8;

    public static final int emui_color_fg_6_translucent = 0x7f0602b9;

    public static final int emui_color_fg_7 = 0x7f0602ba;

    public static final int emui_color_fg_7_dark = 0x7f0602bb;

    public static final int emui_color_fg_7_translucent = 0x7f0602bc;

    public static final int emui_color_fg_8 = 0x7f0602bd;

    public static final int emui_color_fg_8_dark = 0x7f0602be;

    public static final int emui_color_fg_8_translucent = 0x7f0602bf;

    public static final int emui_color_fg_9 = 0x7f0602c0;

    public static final int emui_color_fg_9_dark = 0x7f0602c1;

    public static final int emui_color_fg_9_translucent = 0x7f0602c2;

    public static final int emui_color_fg_dark = 0x7f0602c3;

    public static final int emui_color_fg_inverse = 0x7f0602c4;

    public static final int emui_color_fg_inverse_dark = 0x7f0602c5;

    public static final int emui_color_fg_inverse_disable = 0x7f0602c6;

    public static final int emui_color_fg_inverse_disable_dark = 0x7f0602c7;

    public static final int emui_color_fg_inverse_disable_translucent = 0x7f0602c8;

    public static final int emui_color_fg_inverse_translucent = 0x7f0602c9;

    public static final int emui_color_fg_translucent = 0x7f0602ca;

    public static final int emui_color_fourth = 0x7f0602cb;

    public static final int emui_color_fourth_dark = 0x7f0602cc;

    public static final int emui_color_fourth_translucent = 0x7f0602cd;

    public static final int emui_color_gray_1 = 0x7f0602ce;

    public static final int emui_color_gray_10 = 0x7f0602cf;

    public static final int emui_color_gray_2 = 0x7f0602d0;

    public static final int emui_color_gray_3 = 0x7f0602d1;

    public static final int emui_color_gray_4 = 0x7f0602d2;

    public static final int emui_color_gray_5 = 0x7f0602d3;

    public static final int emui_color_gray_6 = 0x7f0602d4;

    public static final int emui_color_gray_7 = 0x7f0602d5;

    public static final int emui_color_gray_8 = 0x7f0602d6;

    public static final int emui_color_gray_9 = 0x7f0602d7;

    public static final int emui_color_handup = 0x7f0602d8;

    public static final int emui_color_handup_dark = 0x7f0602d9;

    public static final int emui_color_handup_translucent = 0x7f0602da;

    public static final int emui_color_list_divider = 0x7f0602db;

    public static final int emui_color_list_divider_dark = 0x7f0602dc;

    public static final int emui_color_list_divider_translucent = 0x7f0602dd;

    public static final int emui_color_primary = 0x7f0602df;

    public static final int emui_color_primary_dark = 0x7f0602e0;

    public static final int emui_color_primary_translucent = 0x7f0602e1;

    public static final int emui_color_progress = 0x7f0602e2;

    public static final int emui_color_progress_dark = 0x7f0602e3;

    public static final int emui_color_progress_translucent = 0x7f0602e4;

    public static final int emui_color_secondary = 0x7f0602e5;

    public static final int emui_color_secondary_dark = 0x7f0602e6;

    public static final int emui_color_secondary_translucent = 0x7f0602e7;

    public static final int emui_color_spinner_icon = 0x7f0602e8;

    public static final int emui_color_spinner_icon_dark = 0x7f0602e9;

    public static final int emui_color_spinner_icon_translucent = 0x7f0602ea;

    public static final int emui_color_subbg = 0x7f0602eb;

    public static final int emui_color_subbg_dark = 0x7f0602ec;

    public static final int emui_color_subbg_translucent = 0x7f0602ed;

    public static final int emui_color_subheader_divider = 0x7f0602ee;

    public static final int emui_color_subheader_divider_dark = 0x7f0602ef;

    public static final int emui_color_subheader_divider_translucent = 0x7f0602f0;

    public static final int emui_color_tertiary = 0x7f0602f1;

    public static final int emui_color_tertiary_dark = 0x7f0602f2;

    public static final int emui_color_tertiary_translucent = 0x7f0602f3;

    public static final int emui_color_text_highlight = 0x7f0602f4;

    public static final int emui_color_text_highlight_dark = 0x7f0602f5;

    public static final int emui_color_text_highlight_translucent = 0x7f0602f6;

    public static final int emui_color_text_primary = 0x7f0602f8;

    public static final int emui_color_text_primary_dark = 0x7f0602f9;

    public static final int emui_color_text_primary_translucent = 0x7f0602fa;

    public static final int emui_color_text_secondary = 0x7f0602fb;

    public static final int emui_color_text_secondary_dark = 0x7f0602fc;

    public static final int emui_color_text_secondary_translucent = 0x7f0602fd;

    public static final int emui_color_text_tertiary = 0x7f0602fe;

    public static final int emui_color_text_tertiary_dark = 0x7f0602ff;

    public static final int emui_color_text_tertiary_translucent = 0x7f060300;

    public static final int emui_color_tips_bg = 0x7f060301;

    public static final int emui_color_tips_bg_dark = 0x7f060302;

    public static final int emui_color_tips_bg_translucent = 0x7f060303;

    public static final int emui_color_tooltips_bg = 0x7f060304;

    public static final int emui_color_tooltips_bg_dark = 0x7f060305;

    public static final int emui_color_tooltips_bg_translucent = 0x7f060306;

    public static final int emui_color_warning = 0x7f060307;

    public static final int emui_color_warning_dark = 0x7f060308;

    public static final int emui_color_warning_translucent = 0x7f060309;

    public static final int emui_control_focused = 0x7f06030a;

    public static final int emui_control_focused_dark = 0x7f06030b;

    public static final int emui_control_focused_outline = 0x7f06030c;

    public static final int emui_control_focused_outline_dark = 0x7f06030d;

    public static final int emui_control_focused_outline_translucent = 0x7f06030e;

    public static final int emui_control_focused_translucent = 0x7f06030f;

    public static final int emui_control_highlight = 0x7f060310;

    public static final int emui_control_highlight_dark = 0x7f060311;

    public static final int emui_control_highlight_translucent = 0x7f060312;

    public static final int emui_control_hover = 0x7f060313;

    public static final int emui_control_hover_dark = 0x7f060314;

    public static final int emui_control_hover_translucent = 0x7f060315;

    public static final int emui_control_normal = 0x7f060316;

    public static final int emui_control_normal_dark = 0x7f060317;

    public static final int emui_control_normal_disabled = 0x7f060318;

    public static final int emui_control_normal_disabled_dark = 0x7f060319;

    public static final int emui_control_normal_disabled_translucent = 0x7f06031a;

    public static final int emui_control_normal_translucent = 0x7f06031b;

    public static final int emui_dialog_bg = 0x7f06031c;

    public static final int emui_dialog_bg_dark = 0x7f06031d;

    public static final int emui_dialog_bg_translucent = 0x7f06031e;

    public static final int emui_end_color = 0x7f060322;

    public static final int emui_end_color_dark = 0x7f060323;

    public static final int emui_end_color_translucent = 0x7f060324;

    public static final int emui_fab_bg_normal = 0x7f060325;

    public static final int emui_fab_bg_normal_dark = 0x7f060326;

    public static final int emui_fab_bg_normal_translucent = 0x7f060327;

    public static final int emui_fab_bg_pressed = 0x7f060328;

    public static final int emui_fab_bg_pressed_dark = 0x7f060329;

    public static final int emui_fab_bg_pressed_translucent = 0x7f06032a;

    public static final int emui_fab_icon = 0x7f06032b;

    public static final int emui_fab_icon_dark = 0x7f06032c;

    public static final int emui_fab_icon_end = 0x7f06032d;

    public static final int emui_fab_icon_end_dark = 0x7f06032e;

    public static final int emui_fab_icon_end_translucent = 0x7f06032f;

    public static final int emui_fab_icon_start = 0x7f060330;

    public static final int emui_fab_icon_start_dark = 0x7f060331;

    public static final int emui_fab_icon_start_translucent = 0x7f060332;

    public static final int emui_fab_icon_translucent = 0x7f060333;

    public static final int emui_fab_shadow_end = 0x7f060334;

    public static final int emui_fab_shadow_end_dark = 0x7f060335;

    public static final int emui_fab_shadow_end_translucent = 0x7f060336;

    public static final int emui_fab_shadow_start = 0x7f060337;

    public static final int emui_fab_shadow_start_dark = 0x7f060338;

    public static final int emui_fab_shadow_start_translucent = 0x7f060339;

    public static final int emui_focused_color_1 = 0x7f06033b;

    public static final int emui_focused_color_1_dark = 0x7f06033c;

    public static final int emui_focused_color_1_translucent = 0x7f06033d;

    public static final int emui_focused_color_2 = 0x7f06033e;

    public static final int emui_focused_color_2_dark = 0x7f06033f;

    public static final int emui_focused_color_2_translucent = 0x7f060340;

    public static final int emui_focused_color_3 = 0x7f060341;

    public static final int emui_focused_color_3_dark = 0x7f060342;

    public static final int emui_focused_color_3_translucent = 0x7f060343;

    public static final int emui_functional_blue = 0x7f060344;

    public static final int emui_functional_blue_dark = 0x7f060345;

    public static final int emui_functional_blue_inverse = 0x7f060346;

    public static final int emui_functional_blue_inverse_dark = 0x7f060347;

    public static final int emui_functional_blue_inverse_translucent = 0x7f060348;

    public static final int emui_functional_blue_translucent = 0x7f060349;

    public static final int emui_functional_green = 0x7f06034a;

    public static final int emui_functional_red = 0x7f06034b;

    public static final int emui_functional_red_dark = 0x7f06034c;

    public static final int emui_functional_red_translucent = 0x7f06034d;

    public static final int emui_inputbox_bg = 0x7f06034e;

    public static final int emui_inputbox_bg_dark = 0x7f06034f;

    public static final int emui_inputbox_bg_translucent = 0x7f060350;

    public static final int emui_inputbox_subbg = 0x7f060351;

    public static final int emui_inputbox_subbg_dark = 0x7f060352;

    public static final int emui_inputbox_subbg_translucent = 0x7f060353;

    public static final int emui_list_separator_text = 0x7f060354;

    public static final int emui_list_separator_text_dark = 0x7f060355;

    public static final int emui_list_separator_text_translucent = 0x7f060356;

    public static final int emui_mask_light = 0x7f060357;

    public static final int emui_mask_light_dark = 0x7f060358;

    public static final int emui_mask_light_translucent = 0x7f060359;

    public static final int emui_mask_regular = 0x7f06035a;

    public static final int emui_mask_regular_dark = 0x7f06035b;

    public static final int emui_mask_regular_translucent = 0x7f06035c;

    public static final int emui_mask_thick = 0x7f06035d;

    public static final int emui_mask_thick_dark = 0x7f06035e;

    public static final int emui_mask_thick_translucent = 0x7f06035f;

    public static final int emui_mask_thin = 0x7f060360;

    public static final int emui_mask_thin_dark = 0x7f060361;

    public static final int emui_mask_thin_translucent = 0x7f060362;

    public static final int emui_navigationbar_bg = 0x7f060365;

    public static final int emui_navigationbar_bg_blur = 0x7f060366;

    public static final int emui_navigationbar_bg_blur_dark = 0x7f060367;

    public static final int emui_navigationbar_bg_blur_translucent = 0x7f060368;

    public static final int emui_navigationbar_bg_dark = 0x7f060369;

    public static final int emui_navigationbar_bg_translucent = 0x7f06036a;

    public static final int emui_primary = 0x7f06036c;

    public static final int emui_primary_dark = 0x7f06036d;

    public static final int emui_primary_inverse = 0x7f06036e;

    public static final int emui_primary_inverse_dark = 0x7f06036f;

    public static final int emui_primary_inverse_translucent = 0x7f060370;

    public static final int emui_primary_translucent = 0x7f060371;

    public static final int emui_selector_button_default = 0x7f060372;

    public static final int emui_selector_button_default_dark = 0x7f060373;

    public static final int emui_selector_button_default_translucent = 0x7f060374;

    public static final int emui_selector_color_fourth = 0x7f060375;

    public static final int emui_selector_color_fourth_dark = 0x7f060376;

    public static final int emui_selector_color_fourth_translucent = 0x7f060377;

    public static final int emui_selector_color_primary = 0x7f060378;

    public static final int emui_selector_color_primary_dark = 0x7f060379;

    public static final int emui_selector_color_primary_translucent = 0x7f06037a;

    public static final int emui_selector_color_secondary = 0x7f06037b;

    public static final int emui_selector_color_secondary_dark = 0x7f06037c;

    public static final int emui_selector_color_secondary_translucent = 0x7f06037d;

    public static final int emui_selector_color_tertiary = 0x7f06037e;

    public static final int emui_selector_color_tertiary_dark = 0x7f06037f;

    public static final int emui_selector_color_tertiary_translucent = 0x7f060380;

    public static final int emui_selector_control_normal = 0x7f060381;

    public static final int emui_selector_control_normal_dark = 0x7f060382;

    public static final int emui_selector_control_normal_translucent = 0x7f060383;

    public static final int emui_selector_text_color_highlight = 0x7f060384;

    public static final int emui_selector_text_color_highlight_dark = 0x7f060385;

    public static final int emui_selector_text_color_highlight_translucent = 0x7f060386;

    public static final int emui_selector_text_primary = 0x7f060387;

    public static final int emui_selector_text_primary_dark = 0x7f060388;

    public static final int emui_selector_text_primary_disable_only = 0x7f060389;

    public static final int emui_selector_text_primary_disable_only_dark = 0x7f06038a;

    public static final int emui_selector_text_primary_disable_only_translucent = 0x7f06038b;

    public static final int emui_selector_text_primary_inverse_disable_only = 0x7f06038c;

    public static final int emui_selector_text_primary_inverse_disable_only_dark = 0x7f06038d;

    public static final int emui_selector_text_primary_inverse_disable_only_translucent = 0x7f06038e;

    public static final int emui_selector_text_primary_nodisable = 0x7f06038f;

    public static final int emui_selector_text_primary_nodisable_dark = 0x7f060390;

    public static final int emui_selector_text_primary_nodisable_translucent = 0x7f060391;

    public static final int emui_selector_text_primary_translucent = 0x7f060392;

    public static final int emui_selector_text_secondary = 0x7f060393;

    public static final int emui_selector_text_secondary_dark = 0x7f060394;

    public static final int emui_selector_text_secondary_nodisable = 0x7f060395;

    public static final int emui_selector_text_secondary_nodisable_dark = 0x7f060396;

    public static final int emui_selector_text_secondary_nodisable_translucent = 0x7f060397;

    public static final int emui_selector_text_secondary_translucent = 0x7f060398;

    public static final int emui_selector_text_tertiary = 0x7f060399;

    public static final int emui_selector_text_tertiary_dark = 0x7f06039a;

    public static final int emui_selector_text_tertiary_translucent = 0x7f06039b;

    public static final int emui_special_color_1 = 0x7f06039c;

    public static final int emui_special_color_11 = 0x7f06039d;

    public static final int emui_special_color_11_dark = 0x7f06039e;

    public static final int emui_special_color_11_translucent = 0x7f06039f;

    public static final int emui_special_color_1_dark = 0x7f0603a0;

    public static final int emui_special_color_1_translucent = 0x7f0603a1;

    public static final int emui_special_color_2 = 0x7f0603a2;

    public static final int emui_special_color_2_dark = 0x7f0603a3;

    public static final int emui_special_color_2_translucent = 0x7f0603a4;

    public static final int emui_special_color_4 = 0x7f0603a5;

    public static final int emui_special_color_4_dark = 0x7f0603a6;

    public static final int emui_special_color_4_translucent = 0x7f0603a7;

    public static final int emui_special_color_7 = 0x7f0603a8;

    public static final int emui_special_color_7_dark = 0x7f0603a9;

    public static final int emui_special_color_7_translucent = 0x7f0603aa;

    public static final int emui_special_color_9 = 0x7f0603ab;

    public static final int emui_special_color_9_dark = 0x7f0603ac;

    public static final int emui_special_color_9_translucent = 0x7f0603ad;

    public static final int emui_start_color = 0x7f0603ae;

    public static final int emui_start_color_dark = 0x7f0603af;

    public static final int emui_start_color_translucent = 0x7f0603b0;

    public static final int emui_subtab_bg = 0x7f0603b1;

    public static final int emui_subtab_bg_blur = 0x7f0603b2;

    public static final int emui_subtab_bg_blur_dark = 0x7f0603b3;

    public static final int emui_subtab_bg_blur_translucent = 0x7f0603b4;

    public static final int emui_subtab_bg_dark = 0x7f0603b5;

    public static final int emui_subtab_bg_translucent = 0x7f0603b6;

    public static final int emui_subtab_line_on = 0x7f0603b7;

    public static final int emui_subtab_line_on_dark = 0x7f0603b8;

    public static final int emui_subtab_line_on_translucent = 0x7f0603b9;

    public static final int emui_subtab_text_off = 0x7f0603ba;

    public static final int emui_subtab_text_off_dark = 0x7f0603bb;

    public static final int emui_subtab_text_off_translucent = 0x7f0603bc;

    public static final int emui_subtab_text_on = 0x7f0603bd;

    public static final int emui_subtab_text_on_dark = 0x7f0603be;

    public static final int emui_subtab_text_on_translucent = 0x7f0603bf;

    public static final int emui_switch_bg_off = 0x7f0603c0;

    public static final int emui_switch_bg_off_dark = 0x7f0603c1;

    public static final int emui_switch_bg_off_translucent = 0x7f0603c2;

    public static final int emui_switch_outline_off = 0x7f0603c3;

    public static final int emui_switch_outline_off_dark = 0x7f0603c4;

    public static final int emui_switch_outline_off_translucent = 0x7f0603c5;

    public static final int emui_text_alert_dialog_list_item_dark = 0x7f0603c6;

    public static final int emui_text_disabled = 0x7f0603c7;

    public static final int emui_text_disabled_dark = 0x7f0603c8;

    public static final int emui_text_disabled_translucent = 0x7f0603c9;

    public static final int emui_text_highlight_inverse = 0x7f0603ca;

    public static final int emui_text_highlight_inverse_dark = 0x7f0603cb;

    public static final int emui_text_highlight_inverse_translucent = 0x7f0603cc;

    public static final int emui_text_hint = 0x7f0603cd;

    public static final int emui_text_hint_dark = 0x7f0603ce;

    public static final int emui_text_hint_inverse = 0x7f0603cf;

    public static final int emui_text_hint_inverse_dark = 0x7f0603d0;

    public static final int emui_text_hint_inverse_translucent = 0x7f0603d1;

    public static final int emui_text_hint_translucent = 0x7f0603d2;

    public static final int emui_text_inverse_disable = 0x7f0603d3;

    public static final int emui_text_inverse_disable_dark = 0x7f0603d4;

    public static final int emui_text_inverse_disable_translucent = 0x7f0603d5;

    public static final int emui_text_primary = 0x7f0603d6;

    public static final int emui_text_primary_dark = 0x7f0603d7;

    public static final int emui_text_primary_inverse = 0x7f0603d8;

    public static final int emui_text_primary_inverse_dark = 0x7f0603d9;

    public static final int emui_text_primary_inverse_translucent = 0x7f0603da;

    public static final int emui_text_primary_translucent = 0x7f0603db;

    public static final int emui_text_secondary_inverse = 0x7f0603dc;

    public static final int emui_text_secondary_inverse_dark = 0x7f0603dd;

    public static final int emui_text_secondary_inverse_translucent = 0x7f0603de;

    public static final int emui_text_tertiary_inverse = 0x7f0603df;

    public static final int emui_text_tertiary_inverse_dark = 0x7f0603e0;

    public static final int emui_text_tertiary_inverse_translucent = 0x7f0603e1;

    public static final int emui_toast_bg = 0x7f0603e2;

    public static final int emui_toast_bg_dark = 0x7f0603e3;

    public static final int emui_toast_bg_translucent = 0x7f0603e4;

    public static final int emui_toolbar_bg = 0x7f0603e5;

    public static final int emui_toolbar_bg_blur = 0x7f0603e6;

    public static final int emui_toolbar_bg_blur_dark = 0x7f0603e7;

    public static final int emui_toolbar_bg_blur_translucent = 0x7f0603e8;

    public static final int emui_toolbar_bg_dark = 0x7f0603e9;

    public static final int emui_toolbar_bg_translucent = 0x7f0603ea;

    public static final int emui_toolbar_icon = 0x7f0603eb;

    public static final int emui_toolbar_icon_actived = 0x7f0603ec;

    public static final int emui_toolbar_icon_actived_dark = 0x7f0603ed;

    public static final int emui_toolbar_icon_actived_translucent = 0x7f0603ee;

    public static final int emui_toolbar_icon_dark = 0x7f0603ef;

    public static final int emui_toolbar_icon_pressed = 0x7f0603f0;

    public static final int emui_toolbar_icon_pressed_dark = 0x7f0603f1;

    public static final int emui_toolbar_icon_pressed_translucent = 0x7f0603f2;

    public static final int emui_toolbar_icon_translucent = 0x7f0603f3;

    public static final int emui_toolbar_subbg = 0x7f0603f4;

    public static final int emui_toolbar_subbg_dark = 0x7f0603f5;

    public static final int emui_toolbar_subbg_translucent = 0x7f0603f6;

    public static final int emui_toolbar_text = 0x7f0603f7;

    public static final int emui_toolbar_text_actived = 0x7f0603f8;

    public static final int emui_toolbar_text_actived_dark = 0x7f0603f9;

    public static final int emui_toolbar_text_actived_translucent = 0x7f0603fa;

    public static final int emui_toolbar_text_dark = 0x7f0603fb;

    public static final int emui_toolbar_text_pressed = 0x7f0603fc;

    public static final int emui_toolbar_text_pressed_dark = 0x7f0603fd;

    public static final int emui_toolbar_text_pressed_translucent = 0x7f0603fe;

    public static final int emui_toolbar_text_translucent = 0x7f0603ff;

    public static final int emui_white = 0x7f060400;

    public static final int hwclickeffic_default_color_emui = 0x7f06054c;

    public static final int hwclickeffic_default_color_emui_dark = 0x7f06054d;

    public static final int id_fa_color_activated = 0x7f06061d;

    public static final int id_fa_color_activated_dark = 0x7f06061e;

    public static final int id_fa_color_alert = 0x7f06061f;

    public static final int id_fa_color_alert_dark = 0x7f060620;

    public static final int id_fa_color_background = 0x7f060621;

    public static final int id_fa_color_background_blur = 0x7f060622;

    public static final int id_fa_color_background_blur_dark = 0x7f060623;

    public static final int id_fa_color_background_dark = 0x7f060624;

    public static final int id_fa_color_click_effect = 0x7f060625;

    public static final int id_fa_color_click_effect_dark = 0x7f060626;

    public static final int id_fa_color_component_normal = 0x7f060627;

    public static final int id_fa_color_component_normal_dark = 0x7f060628;

    public static final int id_fa_color_connected = 0x7f060629;

    public static final int id_fa_color_connected_dark = 0x7f06062a;

    public static final int id_fa_color_emphasize = 0x7f06062b;

    public static final int id_fa_color_emphasize_dark = 0x7f06062c;

    public static final int id_fa_color_emphasize_outline = 0x7f06062d;

    public static final int id_fa_color_emphasize_outline_dark = 0x7f06062e;

    public static final int id_fa_color_foreground = 0x7f06062f;

    public static final int id_fa_color_foreground_contrary = 0x7f060630;

    public static final int id_fa_color_foreground_contrary_dark = 0x7f060631;

    public static final int id_fa_color_foreground_dark = 0x7f060632;

    public static final int id_fa_color_handup = 0x7f060633;

    public static final int id_fa_color_handup_dark = 0x7f060634;

    public static final int id_fa_color_icon_fourth = 0x7f060635;

    public static final int id_fa_color_icon_fourth_dark = 0x7f060636;

    public static final int id_fa_color_icon_primary = 0x7f060637;

    public static final int id_fa_color_icon_primary_dark = 0x7f060638;

    public static final int id_fa_color_icon_secondary = 0x7f060639;

    public static final int id_fa_color_icon_secondary_dark = 0x7f06063a;

    public static final int id_fa_color_icon_tertiary = 0x7f06063b;

    public static final int id_fa_color_icon_tertiary_dark = 0x7f06063c;

    public static final int id_fa_color_list_card_bg = 0x7f06063d;

    public static final int id_fa_color_list_card_bg_blur = 0x7f06063e;

    public static final int id_fa_color_list_card_bg_blur_dark = 0x7f06063f;

    public static final int id_fa_color_list_card_bg_dark = 0x7f060640;

    public static final int id_fa_color_list_separator = 0x7f060641;

    public static final int id_fa_color_list_separator_dark = 0x7f060642;

    public static final int id_fa_color_palette1 = 0x7f060643;

    public static final int id_fa_color_palette10 = 0x7f060644;

    public static final int id_fa_color_palette10_dark = 0x7f060645;

    public static final int id_fa_color_palette11 = 0x7f060646;

    public static final int id_fa_color_palette11_dark = 0x7f060647;

    public static final int id_fa_color_palette12 = 0x7f060648;

    public static final int id_fa_color_palette12_dark = 0x7f060649;

    public static final int id_fa_color_palette1_dark = 0x7f06064a;

    public static final int id_fa_color_palette2 = 0x7f06064b;

    public static final int id_fa_color_palette2_dark = 0x7f06064c;

    public static final int id_fa_color_palette3 = 0x7f06064d;

    public static final int id_fa_color_palette3_dark = 0x7f06064e;

    public static final int id_fa_color_palette4 = 0x7f06064f;

    public static final int id_fa_color_palette4_dark = 0x7f060650;

    public static final int id_fa_color_palette5 = 0x7f060651;

    public static final int id_fa_color_palette5_dark = 0x7f060652;

    public static final int id_fa_color_palette6 = 0x7f060653;

    public static final int id_fa_color_palette6_dark = 0x7f060654;

    public static final int id_fa_color_palette7 = 0x7f060655;

    public static final int id_fa_color_palette7_dark = 0x7f060656;

    public static final int id_fa_color_palette8 = 0x7f060657;

    public static final int id_fa_color_palette8_dark = 0x7f060658;

    public static final int id_fa_color_palette9 = 0x7f060659;

    public static final int id_fa_color_palette9_dark = 0x7f06065a;

    public static final int id_fa_color_primary_contrary = 0x7f06065b;

    public static final int id_fa_color_primary_contrary_dark = 0x7f06065c;

    public static final int id_fa_color_sub_background = 0x7f06065d;

    public static final int id_fa_color_sub_background_dark = 0x7f06065e;

    public static final int id_fa_color_text_activated = 0x7f06065f;

    public static final int id_fa_color_text_activated_dark = 0x7f060660;

    public static final int id_fa_color_text_fourth = 0x7f060661;

    public static final int id_fa_color_text_fourth_dark = 0x7f060662;

    public static final int id_fa_color_text_primary = 0x7f060663;

    public static final int id_fa_color_text_primary_contrary = 0x7f060664;

    public static final int id_fa_color_text_primary_contrary_dark = 0x7f060665;

    public static final int id_fa_color_text_primary_dark = 0x7f060666;

    public static final int id_fa_color_text_secondary = 0x7f060667;

    public static final int id_fa_color_text_secondary_dark = 0x7f060668;

    public static final int id_fa_color_text_tertiary = 0x7f060669;

    public static final int id_fa_color_text_tertiary_dark = 0x7f06066a;

    public static final int id_fa_color_warning = 0x7f06066b;

    public static final int id_fa_color_warning_dark = 0x7f06066c;
  
    }

    public static final class dimen {
    public static final int download_bar_height = 0x7f0701b0;

    public static final int download_bar_item_icon_size = 0x7f0701b1;

    public static final int download_bar_item_min_text = 0x7f0701b2;

    public static final int download_bar_item_text = 0x7f0701b3;

    public static final int emui_corner_radius_badge = 0x7f0701ee;

    public static final int emui_corner_radius_banner = 0x7f0701ef;

    public static final int emui_corner_radius_bottomsheet = 0x7f0701f0;

    public static final int emui_corner_radius_button = 0x7f0701f1;

    public static final int emui_corner_radius_button_small = 0x7f0701f2;

    public static final int emui_corner_radius_card = 0x7f0701f3;

    public static final int emui_corner_radius_checkbox = 0x7f0701f4;

    public static final int emui_corner_radius_chips = 0x7f0701f5;

    public static final int emui_corner_radius_clicked = 0x7f0701f6;

    public static final int emui_corner_radius_dialog = 0x7f0701f7;

    public static final int emui_corner_radius_grid = 0x7f0701f8;

    public static final int emui_corner_radius_icon = 0x7f0701f9;

    public static final int emui_corner_radius_inputbox = 0x7f0701fa;

    public static final int emui_corner_radius_large = 0x7f0701fb;

    public static final int emui_corner_radius_mark = 0x7f0701fc;

    public static final int emui_corner_radius_mediums = 0x7f0701fd;

    public static final int emui_corner_radius_notification = 0x7f0701fe;

    public static final int emui_corner_radius_popwindow = 0x7f0701ff;

    public static final int emui_corner_radius_progressbar = 0x7f070200;

    public static final int emui_corner_radius_small = 0x7f070201;

    public static final int emui_corner_radius_subtab = 0x7f070202;

    public static final int emui_corner_radius_switchbar = 0x7f070203;

    public static final int emui_corner_radius_toast = 0x7f070204;

    public static final int emui_corner_radius_toggle = 0x7f070205;

    public static final int emui_corner_radius_tooltips = 0x7f070206;

    public static final int emui_corner_radius_xlarge = 0x7f070207;

    public static final int emui_corner_radius_xsmal = 0x7f070208;

    public static final int emui_dimens_card_end = 0x7f070209;

    public static final int emui_dimens_card_middle = 0x7f07020a;

    public static final int emui_dimens_card_start = 0x7f07020b;

    public static final int emui_dimens_default_bottom_fixed = 0x7f07020c;

    public static final int emui_dimens_default_bottom_flexible = 0x7f07020d;

    public static final int emui_dimens_default_end = 0x7f07020e;

    public static final int emui_dimens_default_start = 0x7f07020f;

    public static final int emui_dimens_default_top = 0x7f070210;

    public static final int emui_dimens_dialog_bottom = 0x7f070211;

    public static final int emui_dimens_dialog_end = 0x7f070212;

    public static final int emui_dimens_dialog_start = 0x7f070213;

    public static final int emui_dimens_element_horizontal_large = 0x7f070214;

    public static final int emui_dimens_element_horizontal_middle = 0x7f070215;

    public static final int emui_dimens_element_vertical_large = 0x7f070216;

    public static final int emui_dimens_element_vertical_middle = 0x7f070217;

    public static final int emui_dimens_max_end = 0x7f070218;

    public static final int emui_dimens_max_start = 0x7f070219;

    public static final int emui_dimens_notification_end = 0x7f07021a;

    public static final int emui_dimens_notification_start = 0x7f07021b;

    public static final int emui_dimens_text_horizontal = 0x7f07021c;

    public static final int emui_dimens_text_margin_fifth = 0x7f07021d;

    public static final int emui_dimens_text_margin_fourth = 0x7f07021e;

    public static final int emui_dimens_text_margin_primary = 0x7f07021f;

    public static final int emui_dimens_text_margin_secondary = 0x7f070220;

    public static final int emui_dimens_text_margin_tertiary = 0x7f070221;

    public static final int emui_dimens_text_vertical = 0x7f070222;

    public static final int emui_disabled_alpha = 0x7f070223;

    public static final int emui_disabled_alpha_dark = 0x7f070224;

    public static final int emui_disabled_alpha_translucent = 0x7f070225;

    public static final int emui_divider_alpha = 0x7f070226;

    public static final int emui_divider_alpha_dark = 0x7f070227;

    public static final int emui_divider_alpha_translucent = 0x7f070228;

    public static final int emui_drawable_corner_radius_card = 0x7f070229;

    public static final int emui_drawable_focus_outline_width = 0x7f07022a;

    public static final int emui_drawable_padding_s = 0x7f07022b;

    public static final int emui_fourth_content_alpha = 0x7f07022c;

    public static final int emui_fourth_content_alpha_dark = 0x7f07022d;

    public static final int emui_fourth_content_alpha_translucent = 0x7f07022e;

    public static final int emui_highlight_bg_alpha = 0x7f07022f;

    public static final int emui_highlight_bg_alpha_dark = 0x7f070230;

    public static final int emui_highlight_bg_alpha_translucent = 0x7f070231;

    public static final int emui_horizontal_bolded_divider_height = 0x7f070232;

    public static final int emui_horizontal_divider_height = 0x7f070233;

    public static final int emui_master_body_1 = 0x7f070234;

    public static final int emui_master_body_2 = 0x7f070235;

    public static final int emui_master_caption_1 = 0x7f070236;

    public static final int emui_master_caption_2 = 0x7f070237;

    public static final int emui_master_display_1 = 0x7f070238;

    public static final int emui_master_display_2 = 0x7f070239;

    public static final int emui_master_display_3 = 0x7f07023a;

    public static final int emui_master_display_4 = 0x7f07023b;

    public static final int emui_master_display_5 = 0x7f07023c;

    public static final int emui_master_subtitle = 0x7f07023d;

    public static final int emui_master_title_1 = 0x7f07023e;

    public static final int emui_master_title_2 = 0x7f07023f;

    public static final int emui_normal_bg_alpha = 0x7f070240;

    public static final int emui_normal_bg_alpha_dark = 0x7f070241;

    public static final int emui_normal_bg_alpha_translucent = 0x7f070242;

    public static final int emui_primary_body_1 = 0x7f070243;

    public static final int emui_primary_body_2 = 0x7f070244;

    public static final int emui_primary_caption_1 = 0x7f070245;

    public static final int emui_primary_caption_2 = 0x7f070246;

    public static final int emui_primary_content_alpha = 0x7f070247;

    public static final int emui_primary_content_alpha_dark = 0x7f070248;

    public static final int emui_primary_content_alpha_translucent = 0x7f070249;

    public static final int emui_primary_display_1 = 0x7f07024a;

    public static final int emui_primary_display_2 = 0x7f07024b;

    public static final int emui_primary_display_3 = 0x7f07024c;

    public static final int emui_primary_display_4 = 0x7f07024d;

    public static final int emui_primary_display_5 = 0x7f07024e;

    public static final int emui_primary_subtitle = 0x7f07024f;

    public static final int emui_primary_title_1 = 0x7f070250;

    public static final int emui_primary_title_2 = 0x7f070251;

    public static final int emui_scale_enlarge_large = 0x7f070252;

    public static final int emui_scale_enlarge_medium = 0x7f070253;

    public static final int emui_scale_enlarge_small = 0x7f070254;

    public static final int emui_secondary_content_alpha = 0x7f070255;

    public static final int emui_secondary_content_alpha_dark = 0x7f070256;

    public static final int emui_secondary_content_alpha_translucent = 0x7f070257;

    public static final int emui_tertiary_content_alpha = 0x7f070258;

    public static final int emui_tertiary_content_alpha_dark = 0x7f070259;

    public static final int emui_tertiary_content_alpha_translucent = 0x7f07025a;

    public static final int emui_text_size_body1 = 0x7f07025b;

    public static final int emui_text_size_body2 = 0x7f07025c;

    public static final int emui_text_size_body3 = 0x7f07025f;

    public static final int emui_text_size_button1 = 0x7f070261;

    public static final int emui_text_size_button2 = 0x7f070262;

    public static final int emui_text_size_button3 = 0x7f070263;

    public static final int emui_text_size_caption = 0x7f070264;

    public static final int emui_text_size_caption1 = 0x7f070265;

    public static final int emui_text_size_chart1 = 0x7f070266;

    public static final int emui_text_size_headline1 = 0x7f070267;

    public static final int emui_text_size_headline2 = 0x7f070268;

    public static final int emui_text_size_headline3 = 0x7f070269;

    public static final int emui_text_size_headline4 = 0x7f07026a;

    public static final int emui_text_size_headline5 = 0x7f07026b;

    public static final int emui_text_size_headline6 = 0x7f07026c;

    public static final int emui_text_size_headline7 = 0x7f07026e;

    public static final int emui_text_size_headline8 = 0x7f07026f;

    public static final int emui_text_size_headline9 = 0x7f070270;

    public static final int emui_text_size_overline = 0x7f070271;

    public static final int emui_text_size_space_large = 0x7f070272;

    public static final int emui_text_size_space_short = 0x7f070273;

    public static final int emui_text_size_subtitle1 = 0x7f070274;

    public static final int emui_text_size_subtitle2 = 0x7f070275;

    public static final int emui_text_size_subtitle3 = 0x7f070276;

    public static final int emui_tips_bg_alpha = 0x7f070277;

    public static final int emui_tips_bg_alpha_dark = 0x7f070278;

    public static final int emui_tips_bg_alpha_translucent = 0x7f070279;

    public static final int hwclickeffic_default_alpha_emui = 0x7f07055c;

    public static final int hwclickeffic_default_corner_radius_emui = 0x7f07055d;

    public static final int hwclickeffic_default_max_rec_scale_emui = 0x7f07055e;

    public static final int hwclickeffic_default_min_rec_scale_emui = 0x7f07055f;

    public static final int hwclickeffic_other_alpha_emui = 0x7f070560;

    public static final int hwcommon_focused_path_padding = 0x7f070585;

    public static final int id_fa_alpha_content_fourth = 0x7f07070a;

    public static final int id_fa_alpha_content_fourth_dark = 0x7f07070b;

    public static final int id_fa_alpha_content_primary = 0x7f07070c;

    public static final int id_fa_alpha_content_primary_dark = 0x7f07070d;

    public static final int id_fa_alpha_content_secondary = 0x7f07070e;

    public static final int id_fa_alpha_content_secondary_dark = 0x7f07070f;

    public static final int id_fa_alpha_content_tertiary = 0x7f070710;

    public static final int id_fa_alpha_content_tertiary_dark = 0x7f070711;

    public static final int id_fa_alpha_disabled = 0x7f070712;

    public static final int id_fa_alpha_disabled_dark = 0x7f070713;

    public static final int id_fa_alpha_highlight_bg = 0x7f070714;

    public static final int id_fa_alpha_highlight_bg_dark = 0x7f070715;

    public static final int id_fa_corner_radius_card = 0x7f070716;

    public static final int id_fa_corner_radius_default_s = 0x7f070717;

    public static final int id_fa_corner_radius_default_xs = 0x7f070718;

    public static final int id_fa_corner_radius_list_card_bg = 0x7f070719;

    public static final int linespacing_l = 0x7f0707bb;

    public static final int linespacing_m = 0x7f0707bc;

    public static final int linespacing_s = 0x7f0707bd;

    public static final int margin_l = 0x7f0707f5;

    public static final int margin_m = 0x7f0707f6;

    public static final int margin_s = 0x7f0707f7;

    public static final int margin_xl = 0x7f0707f8;

    public static final int margin_xs = 0x7f0707f9;

    public static final int padding_l = 0x7f0708cb;

    public static final int padding_m = 0x7f0708cc;

    public static final int padding_s = 0x7f0708cd;

    public static final int padding_xl = 0x7f0708ce;

    public static final int padding_xs = 0x7f0708cf;

    public static final int radius_l = 0x7f070906;

    public static final int radius_m = 0x7f070907;

    public static final int radius_s = 0x7f070908;
  
    }

    public static final class drawable {
    public static final int emui_horizontal_bolded_divider = 0x7f0902e6;

    public static final int emui_horizontal_bolded_divider_dark = 0x7f0902e7;

    public static final int emui_horizontal_bolded_divider_no_padding = 0x7f0902e8;

    public static final int emui_horizontal_bolded_divider_no_padding_dark = 0x7f0902e9;

    public static final int emui_horizontal_divider = 0x7f0902ea;

    public static final int emui_horizontal_divider_dark = 0x7f0902eb;

    public static final int emui_horizontal_divider_nopadding = 0x7f0902ec;

    public static final int emui_horizontal_divider_nopadding_dark = 0x7f0902ed;
  
    }

    public static final class id {
    public static final int dark = 0x7f0c057c;

    public static final int fast = 0x7f0c087f;

    public static final int floating_large = 0x7f0c08d6;

    public static final int floating_medium = 0x7f0c08d7;

    public static final int floating_small = 0x7f0c08d8;

    public static final int large = 0x7f0c0e09;

    public static final int light = 0x7f0c0e82;

    public static final int medium = 0x7f0c1037;

    public static final int middle = 0x7f0c1060;

    public static final int normal = 0x7f0c118e;

    public static final int slow = 0x7f0c15f4;

    public static final int small = 0x7f0c15f5;

    public static final int smallest = 0x7f0c15f9;

    public static final int translucent = 0x7f0c1862;
  
    }

    public static final class integer {
    public static final int emui_device_type = 0x7f0d0009;
  
    }

    public static final class string {
    public static final int emui_text_font_family_medium = 0x7f1405b7;

    public static final int emui_text_font_family_regular = 0x7f1405b8;
  
    }

    public static final class style {
    public static final int Widget_Emui = 0x7f1502dc;

    public static final int Widget_Emui_HwClickEffectStyle = 0x7f15033a;

    public static final int Widget_Emui_HwClickEffectStyle_Dark = 0x7f15033b;

    public static final int Widget_Emui_HwClickEffectStyle_Light = 0x7f15033c;
  
    }

    public static final class styleable {
    public static final int[] HwClickEffect = { 0x7f040276, 0x7f0402a4, 0x7f0402a5, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8, 0x7f0402a9 };

    public static final int HwClickEffect_hwBlurEffectEnable = 0;

    public static final int HwClickEffect_hwClickEffectAlpha = 1;

    public static final int HwClickEffect_hwClickEffectColor = 2;

    public static final int HwClickEffect_hwClickEffectCornerRadius = 3;

    public static final int HwClickEffect_hwClickEffectForceDoScaleAnim = 4;

    public static final int HwClickEffect_hwClickEffectMaxRecScale = 5;

    public static final int HwClickEffect_hwClickEffectMinRecScale = 6;

    public static final int[] HwFocusGradientLinearLayout = { 0x7f0402e6, 0x7f0402e7, 0x7f0402e9, 0x7f0402eb, 0x7f0402ec, 0x7f0402ed, 0x7f0402ee, 0x7f0402f0 };

    public static final int HwFocusGradientLinearLayout_hwFocusGradientFocusedElevation = 0;

    public static final int HwFocusGradientLinearLayout_hwFocusGradientFocusedMaxScale = 1;

    public static final int HwFocusGradientLinearLayout_hwFocusGradientNormalElevation = 2;

    public static final int HwFocusGradientLinearLayout_hwFocusedElevationEnabled = 3;

    public static final int HwFocusGradientLinearLayout_hwFocusedGradientAnimEnabled = 4;

    public static final int HwFocusGradientLinearLayout_hwFocusedItemClickAnimEnabled = 5;

    public static final int HwFocusGradientLinearLayout_hwFocusedPathColor = 6;

    public static final int HwFocusGradientLinearLayout_hwFocusedScaleAnimEnabled = 7;

    public static final int[] HwTranslateAnimation = { 0x7f0402f2, 0x7f0402f3, 0x7f0403ac, 0x7f0403ad };

    public static final int HwTranslateAnimation_hwFromXDelta = 0;

    public static final int HwTranslateAnimation_hwFromYDelta = 1;

    public static final int HwTranslateAnimation_hwToXDelta = 2;

    public static final int HwTranslateAnimation_hwToYDelta = 3;
  
    }

}
