package com.huawei.ohos.localability;

public final class R {
    /**
     * Each field is a resource ID for a custom attribute. IDs rise with the alphabetical order of the
     * names, and gaps between neighbours are allowed. The fields are compile-time constants, so
     * callers inline the numbers: changing one here does not reach code that was compiled against the
     * old value.
     */
    public static final class attr {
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

    /**
     * Colour resource IDs. Most base names come in three forms (plain, _dark and _translucent), and
     * code that picks a form by theme relies on each of the three existing. Some names lack a form:
     * emui_black, emui_white, emui_functional_green and the gray scale have only the plain entry.
     */
    public static final class color {
    public static final int emui_accent = 2131100165;
    public static final int emui_accent_dark = 2131100166;
    public static final int emui_accent_inverse = 2131100167;
    public static final int emui_accent_inverse_dark = 2131100168;
    public static final int emui_accent_inverse_translucent = 2131100169;
    public static final int emui_accent_pressed = 2131100170;
    public static final int emui_accent_pressed_dark = 2131100171;
    public static final int emui_accent_pressed_translucent = 2131100172;
    public static final int emui_accent_translucent = 2131100173;
    public static final int emui_activated = 2131100174;
    public static final int emui_activated_dark = 2131100175;
    public static final int emui_activated_end = 2131100176;
    public static final int emui_activated_end_dark = 2131100177;
    public static final int emui_activated_end_translucent = 2131100178;
    public static final int emui_activated_start = 2131100179;
    public static final int emui_activated_start_dark = 2131100180;
    public static final int emui_activated_start_translucent = 2131100181;
    public static final int emui_activated_translucent = 2131100182;
    public static final int emui_appbar_bg = 2131100184;
    public static final int emui_appbar_bg_blur = 2131100185;
    public static final int emui_appbar_bg_blur_dark = 2131100186;
    public static final int emui_appbar_bg_blur_translucent = 2131100187;
    public static final int emui_appbar_bg_dark = 2131100188;
    public static final int emui_appbar_bg_translucent = 2131100189;
    public static final int emui_appbar_icon = 2131100190;
    public static final int emui_appbar_icon_dark = 2131100191;
    public static final int emui_appbar_icon_pressed = 2131100192;
    public static final int emui_appbar_icon_pressed_dark = 2131100193;
    public static final int emui_appbar_icon_pressed_translucent = 2131100194;
    public static final int emui_appbar_icon_translucent = 2131100195;
    public static final int emui_appbar_subtitle = 2131100199;
    public static final int emui_appbar_subtitle_dark = 2131100200;
    public static final int emui_appbar_subtitle_translucent = 2131100201;
    public static final int emui_appbar_title = 2131100202;
    public static final int emui_appbar_title_dark = 2131100203;
    public static final int emui_appbar_title_translucent = 2131100207;
    public static final int emui_badge_red = 2131100208;
    public static final int emui_badge_red_dark = 2131100209;
    public static final int emui_badge_red_translucent = 2131100210;
    public static final int emui_black = 2131100211;
    public static final int emui_bottombar_icon_off = 2131100220;
    public static final int emui_bottombar_icon_off_dark = 2131100227;
    public static final int emui_bottombar_icon_off_translucent = 2131100228;
    public static final int emui_bottombar_icon_on = 2131100229;
    public static final int emui_bottombar_icon_on_dark = 2131100236;
    public static final int emui_bottombar_icon_on_translucent = 2131100237;
    public static final int emui_bottombar_text_off = 2131100244;
    public static final int emui_bottombar_text_off_dark = 2131100245;
    public static final int emui_bottombar_text_off_translucent = 2131100246;
    public static final int emui_bottombar_text_on = 2131100247;
    public static final int emui_bottombar_text_on_dark = 2131100248;
    public static final int emui_bottombar_text_on_translucent = 2131100249;
    public static final int emui_button_default = 2131100254;
    public static final int emui_button_default_dark = 2131100255;
    public static final int emui_button_default_disabled = 2131100256;
    public static final int emui_button_default_disabled_dark = 2131100257;
    public static final int emui_button_default_disabled_translucent = 2131100258;
    public static final int emui_button_default_translucent = 2131100259;
    public static final int emui_card_bg = 2131100261;
    public static final int emui_card_bg_dark = 2131100262;
    public static final int emui_card_bg_translucent = 2131100263;
    public static final int emui_center_color = 2131100267;
    public static final int emui_center_color_dark = 2131100268;
    public static final int emui_center_color_translucent = 2131100269;
    public static final int emui_clickeffic_default_color = 2131100270;
    public static final int emui_clickeffic_default_color_dark = 2131100271;
    public static final int emui_clickeffic_default_color_translucent = 2131100272;
    /**
     * The numbered colours sort as text, not as numbers, so emui_color_10 and emui_color_11 come
     * before emui_color_1_dark.
     */
    public static final int emui_color_1 = 2131100273;
    public static final int emui_color_10 = 2131100274;
    public static final int emui_color_10_dark = 2131100275;
    public static final int emui_color_10_translucent = 2131100276;
    public static final int emui_color_11 = 2131100277;
    public static final int emui_color_11_dark = 2131100278;
    public static final int emui_color_11_translucent = 2131100279;
    public static final int emui_color_1_dark = 2131100280;
    public static final int emui_color_1_translucent = 2131100281;
    public static final int emui_color_2 = 2131100282;
    public static final int emui_color_2_dark = 2131100283;
    public static final int emui_color_2_translucent = 2131100284;
    public static final int emui_color_3 = 2131100285;
    public static final int emui_color_3_dark = 2131100286;
    public static final int emui_color_3_translucent = 2131100287;
    public static final int emui_color_4 = 2131100288;
    public static final int emui_color_4_dark = 2131100289;
    public static final int emui_color_4_translucent = 2131100290;
    public static final int emui_color_5 = 2131100291;
    public static final int emui_color_5_dark = 2131100292;
    public static final int emui_color_5_translucent = 2131100293;
    public static final int emui_color_6 = 2131100294;
    public static final int emui_color_6_dark = 2131100295;
    public static final int emui_color_6_translucent = 2131100296;
    public static final int emui_color_7 = 2131100297;
    public static final int emui_color_7_dark = 2131100298;
    public static final int emui_color_7_translucent = 2131100299;
    public static final int emui_color_8 = 2131100300;
    public static final int emui_color_8_dark = 2131100301;
    public static final int emui_color_8_translucent = 2131100302;
    public static final int emui_color_9 = 2131100303;
    public static final int emui_color_9_dark = 2131100304;
    public static final int emui_color_9_translucent = 2131100305;
    public static final int emui_color_badge = 2131100306;
    public static final int emui_color_badge_dark = 2131100307;
    public static final int emui_color_badge_translucent = 2131100308;
    public static final int emui_color_bg = 2131100309;
    public static final int emui_color_bg_dark = 2131100310;
    public static final int emui_color_bg_floating = 2131100311;
    public static final int emui_color_bg_floating_dark = 2131100312;
    public static final int emui_color_bg_floating_translucent = 2131100313;
    public static final int emui_color_bg_translucent = 2131100314;
    public static final int emui_color_connected = 2131100315;
    public static final int emui_color_connected_dark = 2131100316;
    public static final int emui_color_connected_translucent = 2131100317;
    public static final int emui_color_divider_horizontal = 2131100318;
    public static final int emui_color_divider_horizontal_dark = 2131100319;
    public static final int emui_color_divider_horizontal_translucent = 2131100320;
    public static final int emui_color_fg = 2131100321;
    public static final int emui_color_fg_3 = 2131100334;
    public static final int emui_color_fg_3_dark = 2131100335;
    public static final int emui_color_fg_3_translucent = 2131100336;
    public static final int emui_color_fg_4 = 2131100337;
    public static final int emui_color_fg_4_dark = 2131100338;
    public static final int emui_color_fg_4_translucent = 2131100339;
    public static final int emui_color_fg_6 = 2131100343;
    public static final int emui_color_fg_6_dark = 2131100344;
    public static final int emui_color_fg_6_translucent = 2131100345;
    public static final int emui_color_fg_7 = 2131100346;
    public static final int emui_color_fg_7_dark = 2131100347;
    public static final int emui_color_fg_7_translucent = 2131100348;
    public static final int emui_color_fg_8 = 2131100349;
    public static final int emui_color_fg_8_dark = 2131100350;
    public static final int emui_color_fg_8_translucent = 2131100351;
    public static final int emui_color_fg_9 = 2131100352;
    public static final int emui_color_fg_9_dark = 2131100353;
    public static final int emui_color_fg_9_translucent = 2131100354;
    public static final int emui_color_fg_dark = 2131100355;
    public static final int emui_color_fg_inverse = 2131100356;
    public static final int emui_color_fg_inverse_dark = 2131100357;
    public static final int emui_color_fg_inverse_disable = 2131100358;
    public static final int emui_color_fg_inverse_disable_dark = 2131100359;
    public static final int emui_color_fg_inverse_disable_translucent = 2131100360;
    public static final int emui_color_fg_inverse_translucent = 2131100361;
    public static final int emui_color_fg_translucent = 2131100362;
    /**
     * The gray scale has no _dark or _translucent forms. Code that appends a theme suffix to these
     * names will find no matching field.
     */
    public static final int emui_color_gray_1 = 2131100366;
    public static final int emui_color_gray_10 = 2131100367;
    public static final int emui_color_gray_2 = 2131100368;
    public static final int emui_color_gray_3 = 2131100369;
    public static final int emui_color_gray_4 = 2131100370;
    public static final int emui_color_gray_5 = 2131100371;
    public static final int emui_color_gray_6 = 2131100372;
    public static final int emui_color_gray_7 = 2131100373;
    public static final int emui_color_gray_8 = 2131100374;
    public static final int emui_color_gray_9 = 2131100375;
    public static final int emui_color_handup = 2131100376;
    public static final int emui_color_handup_dark = 2131100377;
    public static final int emui_color_handup_translucent = 2131100378;
    public static final int emui_color_list_divider = 2131100379;
    public static final int emui_color_list_divider_dark = 2131100380;
    public static final int emui_color_list_divider_translucent = 2131100381;
    public static final int emui_color_primary = 2131100383;
    public static final int emui_color_primary_dark = 2131100384;
    public static final int emui_color_primary_translucent = 2131100385;
    public static final int emui_color_progress = 2131100386;
    public static final int emui_color_progress_dark = 2131100387;
    public static final int emui_color_progress_translucent = 2131100388;
    public static final int emui_color_secondary = 2131100389;
    public static final int emui_color_secondary_dark = 2131100390;
    public static final int emui_color_secondary_translucent = 2131100391;
    public static final int emui_color_spinner_icon = 2131100392;
    public static final int emui_color_spinner_icon_dark = 2131100393;
    public static final int emui_color_spinner_icon_translucent = 2131100394;
    public static final int emui_color_subheader_divider = 2131100398;
    public static final int emui_color_subheader_divider_dark = 2131100399;
    public static final int emui_color_subheader_divider_translucent = 2131100400;
    public static final int emui_color_tertiary = 2131100401;
    public static final int emui_color_tertiary_dark = 2131100402;
    public static final int emui_color_tertiary_translucent = 2131100403;
    public static final int emui_color_text_highlight = 2131100404;
    public static final int emui_color_text_highlight_dark = 2131100405;
    public static final int emui_color_text_highlight_translucent = 2131100406;
    public static final int emui_color_text_primary = 2131100408;
    public static final int emui_color_text_primary_dark = 2131100409;
    public static final int emui_color_text_primary_translucent = 2131100410;
    public static final int emui_color_text_secondary = 2131100411;
    public static final int emui_color_text_secondary_dark = 2131100412;
    public static final int emui_color_text_secondary_translucent = 2131100413;
    public static final int emui_color_text_tertiary = 2131100414;
    public static final int emui_color_text_tertiary_dark = 2131100415;
    public static final int emui_color_text_tertiary_translucent = 2131100416;
    public static final int emui_color_tips_bg = 2131100417;
    public static final int emui_color_tips_bg_dark = 2131100418;
    public static final int emui_color_tips_bg_translucent = 2131100419;
    public static final int emui_color_tooltips_bg = 2131100420;
    public static final int emui_color_tooltips_bg_dark = 2131100421;
    public static final int emui_color_tooltips_bg_translucent = 2131100422;
    public static final int emui_color_warning = 2131100423;
    public static final int emui_color_warning_dark = 2131100424;
    public static final int emui_color_warning_translucent = 2131100425;
    public static final int emui_control_focused = 2131100426;
    public static final int emui_control_focused_dark = 2131100427;
    public static final int emui_control_focused_translucent = 2131100431;
    public static final int emui_control_highlight = 2131100432;
    public static final int emui_control_highlight_dark = 2131100433;
    public static final int emui_control_highlight_translucent = 2131100434;
    public static final int emui_control_normal = 2131100438;
    public static final int emui_control_normal_dark = 2131100439;
    public static final int emui_control_normal_disabled = 2131100440;
    public static final int emui_control_normal_disabled_dark = 2131100441;
    public static final int emui_control_normal_disabled_translucent = 2131100442;
    public static final int emui_control_normal_translucent = 2131100443;
    public static final int emui_dialog_bg = 2131100444;
    public static final int emui_dialog_bg_dark = 2131100445;
    public static final int emui_dialog_bg_translucent = 2131100446;
    public static final int emui_end_color = 2131100450;
    public static final int emui_end_color_dark = 2131100451;
    public static final int emui_end_color_translucent = 2131100452;
    public static final int emui_fab_bg_normal = 2131100453;
    public static final int emui_fab_bg_normal_dark = 2131100454;
    public static final int emui_fab_bg_normal_translucent = 2131100455;
    public static final int emui_fab_bg_pressed = 2131100456;
    public static final int emui_fab_bg_pressed_dark = 2131100457;
    public static final int emui_fab_bg_pressed_translucent = 2131100458;
    public static final int emui_fab_icon = 2131100459;
    public static final int emui_fab_icon_dark = 2131100460;
    public static final int emui_fab_icon_end = 2131100461;
    public static final int emui_fab_icon_end_dark = 2131100462;
    public static final int emui_fab_icon_end_translucent = 2131100463;
    public static final int emui_fab_icon_start = 2131100464;
    public static final int emui_fab_icon_start_dark = 2131100465;
    public static final int emui_fab_icon_start_translucent = 2131100466;
    public static final int emui_fab_icon_translucent = 2131100467;
    public static final int emui_fab_shadow_end = 2131100468;
    public static final int emui_fab_shadow_end_dark = 2131100469;
    public static final int emui_fab_shadow_end_translucent = 2131100470;
    public static final int emui_fab_shadow_start = 2131100471;
    public static final int emui_fab_shadow_start_dark = 2131100472;
    public static final int emui_fab_shadow_start_translucent = 2131100473;
    public static final int emui_focused_color_1 = 2131100475;
    public static final int emui_focused_color_1_dark = 2131100476;
    public static final int emui_focused_color_1_translucent = 2131100477;
    public static final int emui_focused_color_2 = 2131100478;
    public static final int emui_focused_color_2_dark = 2131100479;
    public static final int emui_focused_color_2_translucent = 2131100480;
    public static final int emui_focused_color_3 = 2131100481;
    public static final int emui_focused_color_3_dark = 2131100482;
    public static final int emui_focused_color_3_translucent = 2131100483;
    public static final int emui_functional_blue = 2131100484;
    public static final int emui_functional_blue_dark = 2131100485;
    public static final int emui_functional_blue_inverse = 2131100486;
    public static final int emui_functional_blue_inverse_dark = 2131100487;
    public static final int emui_functional_blue_inverse_translucent = 2131100488;
    public static final int emui_functional_blue_translucent = 2131100489;
    public static final int emui_functional_green = 2131100490;
    public static final int emui_functional_red = 2131100491;
    public static final int emui_functional_red_dark = 2131100492;
    public static final int emui_functional_red_translucent = 2131100493;
    public static final int emui_list_separator_text = 2131100500;
    public static final int emui_list_separator_text_dark = 2131100501;
    public static final int emui_list_separator_text_translucent = 2131100502;
    public static final int emui_navigationbar_bg = 2131100517;
    public static final int emui_navigationbar_bg_blur = 2131100518;
    public static final int emui_navigationbar_bg_blur_dark = 2131100519;
    public static final int emui_navigationbar_bg_blur_translucent = 2131100520;
    public static final int emui_navigationbar_bg_dark = 2131100521;
    public static final int emui_navigationbar_bg_translucent = 2131100522;
    public static final int emui_primary = 2131100524;
    public static final int emui_primary_dark = 2131100525;
    public static final int emui_primary_inverse = 2131100526;
    public static final int emui_primary_inverse_dark = 2131100527;
    public static final int emui_primary_inverse_translucent = 2131100528;
    public static final int emui_primary_translucent = 2131100529;
    public static final int emui_selector_button_default = 2131100530;
    public static final int emui_selector_button_default_dark = 2131100531;
    public static final int emui_selector_button_default_translucent = 2131100532;
    public static final int emui_selector_color_primary = 2131100536;
    public static final int emui_selector_color_primary_dark = 2131100537;
    public static final int emui_selector_color_primary_translucent = 2131100538;
    public static final int emui_selector_color_secondary = 2131100539;
    public static final int emui_selector_color_secondary_dark = 2131100540;
    public static final int emui_selector_color_secondary_translucent = 2131100541;
    public static final int emui_selector_color_tertiary = 2131100542;
    public static final int emui_selector_color_tertiary_dark = 2131100543;
    public static final int emui_selector_color_tertiary_translucent = 2131100544;
    public static final int emui_selector_control_normal = 2131100545;
    public static final int emui_selector_control_normal_dark = 2131100546;
    public static final int emui_selector_control_normal_translucent = 2131100547;
    public static final int emui_selector_text_color_highlight = 2131100548;
    public static final int emui_selector_text_color_highlight_dark = 2131100549;
    public static final int emui_selector_text_color_highlight_translucent = 2131100550;
    public static final int emui_selector_text_primary = 2131100551;
    public static final int emui_selector_text_primary_dark = 2131100552;
    public static final int emui_selector_text_primary_disable_only = 2131100553;
    public static final int emui_selector_text_primary_disable_only_dark = 2131100554;
    public static final int emui_selector_text_primary_disable_only_translucent = 2131100555;
    public static final int emui_selector_text_primary_inverse_disable_only = 2131100556;
    public static final int emui_selector_text_primary_inverse_disable_only_dark = 2131100557;
    public static final int emui_selector_text_primary_inverse_disable_only_translucent = 2131100558;
    public static final int emui_selector_text_primary_nodisable = 2131100559;
    public static final int emui_selector_text_primary_nodisable_dark = 2131100560;
    public static final int emui_selector_text_primary_nodisable_translucent = 2131100561;
    public static final int emui_selector_text_primary_translucent = 2131100562;
    public static final int emui_selector_text_secondary = 2131100563;
    public static final int emui_selector_text_secondary_dark = 2131100564;
    public static final int emui_selector_text_secondary_nodisable = 2131100565;
    public static final int emui_selector_text_secondary_nodisable_dark = 2131100566;
    public static final int emui_selector_text_secondary_nodisable_translucent = 2131100567;
    public static final int emui_selector_text_secondary_translucent = 2131100568;
    public static final int emui_selector_text_tertiary = 2131100569;
    public static final int emui_selector_text_tertiary_dark = 2131100570;
    public static final int emui_selector_text_tertiary_translucent = 2131100571;
    public static final int emui_start_color = 2131100590;
    public static final int emui_start_color_dark = 2131100591;
    public static final int emui_start_color_translucent = 2131100592;
    public static final int emui_subtab_bg = 2131100593;
    public static final int emui_subtab_bg_blur = 2131100594;
    public static final int emui_subtab_bg_blur_dark = 2131100595;
    public static final int emui_subtab_bg_blur_translucent = 2131100596;
    public static final int emui_subtab_bg_dark = 2131100597;
    public static final int emui_subtab_bg_translucent = 2131100598;
    public static final int emui_subtab_line_on = 2131100599;
    public static final int emui_subtab_line_on_dark = 2131100600;
    public static final int emui_subtab_line_on_translucent = 2131100601;
    public static final int emui_subtab_text_off = 2131100602;
    public static final int emui_subtab_text_off_dark = 2131100603;
    public static final int emui_subtab_text_off_translucent = 2131100604;
    public static final int emui_subtab_text_on = 2131100605;
    public static final int emui_subtab_text_on_dark = 2131100606;
    public static final int emui_subtab_text_on_translucent = 2131100607;
    /**
     * Only the _dark form exists for this name, so a lookup that builds the plain name will not
     * find it.
     */
    public static final int emui_text_alert_dialog_list_item_dark = 2131100614;
    public static final int emui_text_disabled = 2131100615;
    public static final int emui_text_disabled_dark = 2131100616;
    public static final int emui_text_disabled_translucent = 2131100617;
    public static final int emui_text_highlight_inverse = 2131100618;
    public static final int emui_text_highlight_inverse_dark = 2131100619;
    public static final int emui_text_highlight_inverse_translucent = 2131100620;
    public static final int emui_text_hint = 2131100621;
    public static final int emui_text_hint_dark = 2131100622;
    public static final int emui_text_hint_inverse = 2131100623;
    public static final int emui_text_hint_inverse_dark = 2131100624;
    public static final int emui_text_hint_inverse_translucent = 2131100625;
    public static final int emui_text_hint_translucent = 2131100626;
    public static final int emui_text_inverse_disable = 2131100627;
    public static final int emui_text_inverse_disable_dark = 2131100628;
    public static final int emui_text_inverse_disable_translucent = 2131100629;
    public static final int emui_text_primary = 2131100630;
    public static final int emui_text_primary_dark = 2131100631;
    public static final int emui_text_primary_inverse = 2131100632;
    public static final int emui_text_primary_inverse_dark = 2131100633;
    public static final int emui_text_primary_inverse_translucent = 2131100634;
    public static final int emui_text_primary_translucent = 2131100635;
    public static final int emui_text_secondary_inverse = 2131100636;
    public static final int emui_text_secondary_inverse_dark = 2131100637;
    public static final int emui_text_secondary_inverse_translucent = 2131100638;
    public static final int emui_text_tertiary_inverse = 2131100639;
    public static final int emui_text_tertiary_inverse_dark = 2131100640;
    public static final int emui_text_tertiary_inverse_translucent = 2131100641;
    public static final int emui_toast_bg = 2131100642;
    public static final int emui_toast_bg_dark = 2131100643;
    public static final int emui_toast_bg_translucent = 2131100644;
    public static final int emui_toolbar_bg = 2131100645;
    public static final int emui_toolbar_bg_blur = 2131100646;
    public static final int emui_toolbar_bg_blur_dark = 2131100647;
    public static final int emui_toolbar_bg_blur_translucent = 2131100648;
    public static final int emui_toolbar_bg_dark = 2131100649;
    public static final int emui_toolbar_bg_translucent = 2131100650;
    public static final int emui_toolbar_icon = 2131100651;
    public static final int emui_toolbar_icon_actived = 2131100652;
    public static final int emui_toolbar_icon_actived_dark = 2131100653;
    public static final int emui_toolbar_icon_actived_translucent = 2131100654;
    public static final int emui_toolbar_icon_dark = 2131100655;
    public static final int emui_toolbar_icon_pressed = 2131100656;
    public static final int emui_toolbar_icon_pressed_dark = 2131100657;
    public static final int emui_toolbar_icon_pressed_translucent = 2131100658;
    public static final int emui_toolbar_icon_translucent = 2131100659;
    public static final int emui_toolbar_text = 2131100663;
    public static final int emui_toolbar_text_actived = 2131100664;
    public static final int emui_toolbar_text_actived_dark = 2131100665;
    public static final int emui_toolbar_text_actived_translucent = 2131100666;
    public static final int emui_toolbar_text_dark = 2131100667;
    public static final int emui_toolbar_text_pressed = 2131100668;
    public static final int emui_toolbar_text_pressed_dark = 2131100669;
    public static final int emui_toolbar_text_pressed_translucent = 2131100670;
    public static final int emui_toolbar_text_translucent = 2131100671;
    public static final int emui_white = 2131100672;
    /**
     * The hwclickeffic and hwprogressbar colours have only plain and _dark forms, with no
     * _translucent one.
     */
    public static final int hwclickeffic_default_color_emui = 2131101004;
    public static final int hwclickeffic_default_color_emui_dark = 2131101005;
    public static final int hwprogressbar_background_color = 2131101078;
    public static final int hwprogressbar_background_color_dark = 2131101079;
    public static final int hwprogressbar_first_progress_color = 2131101081;
    public static final int hwprogressbar_first_progress_color_dark = 2131101082;
    public static final int hwprogressbar_indeterminate_color = 2131101085;
    public static final int hwprogressbar_indeterminate_color_dark = 2131101086;
    public static final int hwprogressbar_secondary_progress_color = 2131101087;
    public static final int hwprogressbar_secondary_progress_color_dark = 2131101088;
    }

    /**
     * Dimension resource IDs. As constants they are inlined into callers when those callers are
     * compiled.
     */
    public static final class dimen {
    public static final int download_bar_height = 2131165616;
    public static final int download_bar_item_icon_size = 2131165617;
    public static final int download_bar_item_min_text = 2131165618;
    public static final int download_bar_item_text = 2131165619;
    public static final int emui_corner_radius_badge = 2131165678;
    public static final int emui_corner_radius_banner = 2131165679;
    public static final int emui_corner_radius_button = 2131165681;
    public static final int emui_corner_radius_button_small = 2131165682;
    public static final int emui_corner_radius_card = 2131165683;
    public static final int emui_corner_radius_checkbox = 2131165684;
    public static final int emui_corner_radius_chips = 2131165685;
    public static final int emui_corner_radius_clicked = 2131165686;
    public static final int emui_corner_radius_dialog = 2131165687;
    public static final int emui_corner_radius_grid = 2131165688;
    public static final int emui_corner_radius_icon = 2131165689;
    public static final int emui_corner_radius_inputbox = 2131165690;
    public static final int emui_corner_radius_large = 2131165691;
    public static final int emui_corner_radius_mark = 2131165692;
    public static final int emui_corner_radius_mediums = 2131165693;
    public static final int emui_corner_radius_notification = 2131165694;
    public static final int emui_corner_radius_popwindow = 2131165695;
    public static final int emui_corner_radius_progressbar = 2131165696;
    public static final int emui_corner_radius_small = 2131165697;
    public static final int emui_corner_radius_subtab = 2131165698;
    public static final int emui_corner_radius_switchbar = 2131165699;
    public static final int emui_corner_radius_toast = 2131165700;
    public static final int emui_corner_radius_toggle = 2131165701;
    public static final int emui_corner_radius_tooltips = 2131165702;
    public static final int emui_corner_radius_xlarge = 2131165703;
    public static final int emui_corner_radius_xsmal = 2131165704;
    public static final int emui_dimens_card_end = 2131165705;
    public static final int emui_dimens_card_middle = 2131165706;
    public static final int emui_dimens_card_start = 2131165707;
    public static final int emui_dimens_default_bottom_fixed = 2131165708;
    public static final int emui_dimens_default_bottom_flexible = 2131165709;
    public static final int emui_dimens_default_end = 2131165710;
    public static final int emui_dimens_default_start = 2131165711;
    public static final int emui_dimens_default_top = 2131165712;
    public static final int emui_dimens_dialog_bottom = 2131165713;
    public static final int emui_dimens_dialog_end = 2131165714;
    public static final int emui_dimens_dialog_start = 2131165715;
    public static final int emui_dimens_element_horizontal_large = 2131165716;
    public static final int emui_dimens_element_horizontal_middle = 2131165717;
    public static final int emui_dimens_element_vertical_large = 2131165718;
    public static final int emui_dimens_element_vertical_middle = 2131165719;
    public static final int emui_dimens_max_end = 2131165720;
    public static final int emui_dimens_max_start = 2131165721;
    public static final int emui_dimens_notification_end = 2131165722;
    public static final int emui_dimens_notification_start = 2131165723;
    public static final int emui_dimens_text_horizontal = 2131165724;
    public static final int emui_dimens_text_margin_fifth = 2131165725;
    public static final int emui_dimens_text_margin_fourth = 2131165726;
    public static final int emui_dimens_text_margin_primary = 2131165727;
    public static final int emui_dimens_text_margin_secondary = 2131165728;
    public static final int emui_dimens_text_margin_tertiary = 2131165729;
    public static final int emui_dimens_text_vertical = 2131165730;
    /**
     * Despite the dimen type, the alpha entries follow the same plain, _dark and _translucent
     * triple as the colours.
     */
    public static final int emui_disabled_alpha = 2131165731;
    public static final int emui_disabled_alpha_dark = 2131165732;
    public static final int emui_disabled_alpha_translucent = 2131165733;
    public static final int emui_divider_alpha = 2131165734;
    public static final int emui_divider_alpha_dark = 2131165735;
    public static final int emui_divider_alpha_translucent = 2131165736;
    public static final int emui_highlight_bg_alpha = 2131165743;
    public static final int emui_highlight_bg_alpha_dark = 2131165744;
    public static final int emui_highlight_bg_alpha_translucent = 2131165745;
    public static final int emui_horizontal_bolded_divider_height = 2131165746;
    public static final int emui_horizontal_divider_height = 2131165747;
    public static final int emui_master_body_1 = 2131165748;
    public static final int emui_master_body_2 = 2131165749;
    public static final int emui_master_caption_1 = 2131165750;
    public static final int emui_master_caption_2 = 2131165751;
    public static final int emui_master_display_1 = 2131165752;
    public static final int emui_master_display_2 = 2131165753;
    public static final int emui_master_display_3 = 2131165754;
    public static final int emui_master_display_4 = 2131165755;
    public static final int emui_master_display_5 = 2131165756;
    public static final int emui_master_subtitle = 2131165757;
    public static final int emui_master_title_1 = 2131165758;
    public static final int emui_master_title_2 = 2131165759;
    public static final int emui_normal_bg_alpha = 2131165760;
    public static final int emui_normal_bg_alpha_dark = 2131165761;
    public static final int emui_normal_bg_alpha_translucent = 2131165762;
    public static final int emui_primary_content_alpha = 2131165767;
    public static final int emui_primary_content_alpha_dark = 2131165768;
    public static final int emui_primary_content_alpha_translucent = 2131165769;
    public static final int emui_secondary_content_alpha = 2131165781;
    public static final int emui_secondary_content_alpha_dark = 2131165782;
    public static final int emui_secondary_content_alpha_translucent = 2131165783;
    public static final int emui_tertiary_content_alpha = 2131165784;
    public static final int emui_tertiary_content_alpha_dark = 2131165785;
    public static final int emui_tertiary_content_alpha_translucent = 2131165786;
    public static final int emui_text_size_body1 = 2131165787;
    public static final int emui_text_size_body2 = 2131165788;
    public static final int emui_text_size_body3 = 2131165791;
    public static final int emui_text_size_button1 = 2131165793;
    public static final int emui_text_size_button2 = 2131165794;
    public static final int emui_text_size_caption = 2131165796;
    public static final int emui_text_size_caption1 = 2131165797;
    public static final int emui_text_size_chart1 = 2131165798;
    public static final int emui_text_size_headline1 = 2131165799;
    public static final int emui_text_size_headline2 = 2131165800;
    public static final int emui_text_size_headline3 = 2131165801;
    public static final int emui_text_size_headline4 = 2131165802;
    public static final int emui_text_size_headline5 = 2131165803;
    public static final int emui_text_size_headline6 = 2131165804;
    public static final int emui_text_size_headline7 = 2131165806;
    public static final int emui_text_size_headline8 = 2131165807;
    public static final int emui_text_size_overline = 2131165809;
    public static final int emui_text_size_space_large = 2131165810;
    public static final int emui_text_size_space_short = 2131165811;
    public static final int emui_text_size_subtitle1 = 2131165812;
    public static final int emui_text_size_subtitle2 = 2131165813;
    public static final int emui_text_size_subtitle3 = 2131165814;
    public static final int emui_tips_bg_alpha = 2131165815;
    public static final int emui_tips_bg_alpha_dark = 2131165816;
    public static final int emui_tips_bg_alpha_translucent = 2131165817;
    public static final int hwclickeffic_default_alpha_emui = 2131166556;
    public static final int hwclickeffic_default_corner_radius_emui = 2131166557;
    public static final int hwclickeffic_default_max_rec_scale_emui = 2131166558;
    public static final int hwclickeffic_default_min_rec_scale_emui = 2131166559;
    public static final int hwclickeffic_other_alpha_emui = 2131166560;
    public static final int hwcommon_focused_path_padding = 2131166597;
    public static final int hwprogressbar_default_min_width_height = 2131166747;
    public static final int hwprogressbar_max_height = 2131166748;
    public static final int hwprogressbar_min_height = 2131166749;
    public static final int hwprogressbar_progress_height = 2131166751;
    public static final int hwtextview_text_size = 2131166955;
    /**
     * The numbers in these names are only labels. The real size lives in the resource, not in the
     * name or the ID.
     */
    public static final int interwork_10_dp = 2131167021;
    public static final int interwork_15_dp = 2131167022;
    public static final int interwork_16_dp = 2131167023;
    public static final int interwork_18_dp = 2131167024;
    public static final int interwork_1_dp = 2131167025;
    public static final int interwork_20_dp = 2131167026;
    public static final int interwork_22_dp = 2131167027;
    public static final int interwork_24_dp = 2131167028;
    public static final int interwork_25_dp = 2131167029;
    public static final int interwork_36_dp = 2131167030;
    public static final int interwork_4_dp = 2131167031;
    public static final int interwork_56_dp = 2131167032;
    public static final int interwork_64_dp = 2131167033;
    public static final int interwork_6_dp = 2131167034;
    public static final int interwork_7_dp = 2131167035;
    public static final int interwork_8_dp = 2131167036;
    public static final int interwork_text_16_sp = 2131167037;
    public static final int interwork_text_20_sp = 2131167038;
    public static final int interwork_text_9_sp = 2131167039;
    public static final int linespacing_l = 2131167163;
    public static final int linespacing_m = 2131167164;
    public static final int linespacing_s = 2131167165;
    public static final int margin_l = 2131167221;
    public static final int margin_m = 2131167222;
    public static final int margin_s = 2131167223;
    public static final int margin_xl = 2131167224;
    public static final int margin_xs = 2131167225;
    public static final int padding_l = 2131167435;
    public static final int padding_m = 2131167436;
    public static final int padding_s = 2131167437;
    public static final int padding_xl = 2131167438;
    public static final int padding_xs = 2131167439;
    public static final int radius_l = 2131167494;
    public static final int radius_m = 2131167495;
    public static final int radius_s = 2131167496;
    }

    /**
     * Drawable resource IDs. The dividers come in plain and _dark pairs.
     */
    public static final class drawable {
    public static final int alert_dialog_card = 2131296682;
    public static final int default_tapped_icon = 2131296923;
    public static final int divider = 2131296978;
    public static final int emui_horizontal_bolded_divider = 2131296998;
    public static final int emui_horizontal_bolded_divider_dark = 2131296999;
    public static final int emui_horizontal_bolded_divider_no_padding = 2131297000;
    public static final int emui_horizontal_bolded_divider_no_padding_dark = 2131297001;
    public static final int emui_horizontal_divider = 2131297002;
    public static final int emui_horizontal_divider_dark = 2131297003;
    public static final int emui_horizontal_divider_nopadding = 2131297004;
    public static final int emui_horizontal_divider_nopadding_dark = 2131297005;
    public static final int error_dialog_icon = 2131297056;
    public static final int hwprogressbar_bg_emui = 2131298090;
    public static final int hwprogressbar_horizontal_emui = 2131298093;
    public static final int hwprogressbar_horizontal_emui_dark = 2131298094;
    public static final int hwprogressbar_primary_emui = 2131298097;
    public static final int hwprogressbar_secondary_emui = 2131298101;
    }

    /**
     * View and enum-value IDs. Entries such as fast, slow, normal, filledRing, noRing and tickRing
     * share this ID space with the view IDs.
     */
    public static final class id {
    public static final int button_cancel = 2131493714;
    public static final int button_error_cancel = 2131493719;
    public static final int button_error_confirm = 2131493720;
    public static final int button_open = 2131493730;
    public static final int changeSizeFirst = 2131493860;
    public static final int confirm_button_progress = 2131494031;
    public static final int constraint_dialog_icon = 2131494063;
    public static final int dialog_description = 2131494698;
    public static final int dialog_error_icon = 2131494705;
    public static final int dialog_error_layout = 2131494706;
    public static final int dialog_error_reason = 2131494707;
    public static final int dialog_error_text = 2131494708;
    public static final int dialog_icon = 2131494713;
    public static final int dialog_outer_layout = 2131494732;
    public static final int dialog_tapped_layout = 2131494735;
    public static final int dialog_title = 2131494736;
    public static final int dialog_update_remind_layout = 2131494745;
    public static final int fast = 2131495039;
    public static final int filledRing = 2131495081;
    public static final int noRing = 2131497310;
    public static final int normal = 2131497358;
    public static final int open_button_progress = 2131497444;
    public static final int slow = 2131498484;
    public static final int text_bundle_name = 2131498884;
    public static final int text_bundle_size_label = 2131498885;
    public static final int text_bundle_version_label = 2131498886;
    public static final int text_update_user_agreement = 2131498898;
    public static final int tickRing = 2131498966;
    public static final int wait_dialog_title = 2131499747;
    public static final int waiting_layout = 2131499750;
    public static final int wrapFirst = 2131499868;
    }

    public static final class integer {
    /**
     * Single integer resource ID. The value itself is read from resources at run time.
     */
    public static final int emui_device_type = 2131558409;
    }

    /**
     * Layout resource IDs, inlined into callers as constants.
     */
    public static final class layout {
    public static final int remind_update_dialog = 2131756614;
    public static final int taped_dialog = 2131756707;
    }

    /**
     * String resource IDs. The permission_list_N names sort as text, so permission_list_10 precedes
     * permission_list_2 in both the listing and the ID order.
     */
    public static final class string {
    public static final int alert_cancel_button = 2132017765;
    public static final int alert_info_1 = 2132017769;
    public static final int alert_info_3 = 2132017770;
    public static final int alert_info_connect = 2132017771;
    public static final int alert_open_button = 2132017772;
    public static final int bundle_size = 2132017967;
    public static final int bundle_version = 2132017968;
    public static final int confirm = 2132018158;
    public static final int download_failed_error_info = 2132018596;
    public static final int emui_text_font_family_medium = 2132018615;
    public static final int emui_text_font_family_regular = 2132018616;
    public static final int found_new_version = 2132018887;
    public static final int load_error = 2132020390;
    public static final int network_connect_1 = 2132020653;
    public static final int network_connect_2 = 2132020654;
    public static final int other_error_info = 2132020868;
    public static final int permission_calender = 2132020901;
    public static final int permission_calllog = 2132020902;
    public static final int permission_camera = 2132020903;
    public static final int permission_contacts = 2132020904;
    public static final int permission_list_1 = 2132020907;
    public static final int permission_list_10 = 2132020908;
    public static final int permission_list_11 = 2132020909;
    public static final int permission_list_2 = 2132020910;
    public static final int permission_list_3 = 2132020911;
    public static final int permission_list_4 = 2132020912;
    public static final int permission_list_5 = 2132020913;
    public static final int permission_list_6 = 2132020914;
    public static final int permission_list_7 = 2132020915;
    public static final int permission_list_8 = 2132020916;
    public static final int permission_list_9 = 2132020917;
    public static final int permission_location = 2132020918;
    public static final int permission_message = 2132020919;
    public static final int permission_mircophone = 2132020920;
    public static final int permission_phone = 2132020925;
    public static final int permission_phone_answer = 2132020926;
    public static final int permission_phone_call = 2132020927;
    public static final int permission_phone_continue = 2132020928;
    public static final int permission_phone_read_info = 2132020929;
    public static final int permission_physical = 2132020931;
    public static final int permission_sensors = 2132020935;
    public static final int permission_storage = 2132020937;
    public static final int permission_voicemail = 2132020939;
    public static final int phone_permission_list_1 = 2132020951;
    public static final int phone_permission_list_2 = 2132020952;
    public static final int phone_permission_list_3 = 2132020953;
    public static final int phone_permission_list_4 = 2132020954;
    public static final int phone_permission_list_5 = 2132020955;
    public static final int update_cancel = 2132022322;
    public static final int update_confirm = 2132022323;
    public static final int update_error = 2132022337;
    public static final int update_user_agreement = 2132022353;
    }

    /**
     * Style resource IDs. Most widget styles have _Dark and _Light variants, and HwTextView also has a
     * _Translucent one.
     */
    public static final class style {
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

    /**
     * Each index constant is the position of its attribute inside the matching int[] below. The index
     * and the array entry must stay paired, or reading a styled attribute will return the wrong value.
     */
    public static final class styleable {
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

}
