package com.huawei.uikit.hwcommon;

public final class R {
    /**
     * This is the resource file of attr.
     */
    
    public static final class attr {
        public static final int hwAutoSizeMinTextSize = 2130969190;

        public static final int hwAutoSizeStepGranularity = 2130969191;

        public static final int hwBarAutoWidth = 2130969196;

        public static final int hwBarWidth = 2130969197;

        public static final int hwBgColor = 2130969199;

        public static final int hwBgEndColor = 2130969200;

        public static final int hwBgStartColor = 2130969204;

        public static final int hwBlurAlpha = 2130969205;

        public static final int hwBlurEffectEnable = 2130969206;

        public static final int hwBlurEnable = 2130969207;

        public static final int hwBlurOffsetX = 2130969208;

        public static final int hwBlurOffsetY = 2130969209;

        public static final int hwBlurRadius = 2130969210;

        public static final int hwBlurWidth = 2130969211;

        public static final int hwClickAnimationEnabled = 2130969250;

        public static final int hwClickEffectAlpha = 2130969252;

        public static final int hwClickEffectColor = 2130969253;

        public static final int hwClickEffectCornerRadius = 2130969254;

        public static final int hwClickEffectForceDoScaleAnim = 2130969255;

        public static final int hwClickEffectMaxRecScale = 2130969256;

        public static final int hwClickEffectMinRecScale = 2130969257;

        public static final int hwClickEffectStyle = 2130969258;

        public static final int hwColumnEnabled = 2130969260;

        public static final int hwFlickerColor = 2130969313;

        public static final int hwFlickerEnable = 2130969314;

        public static final int hwFocusGradientFocusedElevation = 2130969318;

        public static final int hwFocusGradientFocusedMaxScale = 2130969319;

        public static final int hwFocusGradientLinearLayoutStyle = 2130969320;

        public static final int hwFocusGradientNormalElevation = 2130969321;

        public static final int hwFocusedDrawable = 2130969322;

        public static final int hwFocusedElevationEnabled = 2130969323;

        public static final int hwFocusedGradientAnimEnabled = 2130969324;

        public static final int hwFocusedItemClickAnimEnabled = 2130969325;

        public static final int hwFocusedPathColor = 2130969326;

        public static final int hwFocusedPathPadding = 2130969327;

        public static final int hwFocusedScaleAnimEnabled = 2130969328;

        public static final int hwFromXDelta = 2130969330;

        public static final int hwFromYDelta = 2130969331;

        public static final int hwHoveredDrawable = 2130969341;

        public static final int hwHoveredZoomScale = 2130969343;

        public static final int hwSensitivityMode = 2130969455;

        public static final int hwShadowEnabled = 2130969457;

        public static final int hwShadowSize = 2130969458;

        public static final int hwSizeMode = 2130969462;

        public static final int hwTextCursorColor = 2130969503;

        public static final int hwToXDelta = 2130969516;

        public static final int hwToYDelta = 2130969517;

        public static final int hwWidgetStyle = 2130969527;
    
    }

    /**
     * This is the resource file of color.
     */
    
    public static final class color {
        public static final int editor_cursor_dark = 2131100159;

        public static final int editor_cursor_dark_emphasize = 2131100160;

        public static final int editor_cursor_light = 2131100161;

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

        public static final int emui_appbar_subbg = 2131100196;

        public static final int emui_appbar_subbg_dark = 2131100197;

        public static final int emui_appbar_subbg_translucent = 2131100198;

        public static final int emui_appbar_subtitle = 2131100199;

        public static final int emui_appbar_subtitle_dark = 2131100200;

        public static final int emui_appbar_subtitle_translucent = 2131100201;

        public static final int emui_appbar_title = 2131100202;

        public static final int emui_appbar_title_dark = 2131100203;

        public static final int emui_appbar_title_off = 2131100204;

        public static final int emui_appbar_title_off_dark = 2131100205;

        public static final int emui_appbar_title_off_translucent = 2131100206;

        public static final int emui_appbar_title_translucent = 2131100207;

        public static final int emui_badge_red = 2131100208;

        public static final int emui_badge_red_dark = 2131100209;

        public static final int emui_badge_red_translucent = 2131100210;

        public static final int emui_black = 2131100211;

        public static final int emui_bottombar_bg = 2131100214;

        public static final int emui_bottombar_bg_blur = 2131100215;

        public static final int emui_bottombar_bg_blur_dark = 2131100216;

        public static final int emui_bottombar_bg_blur_translucent = 2131100217;

        public static final int emui_bottombar_bg_dark = 2131100218;

        public static final int emui_bottombar_bg_translucent = 2131100219;

        public static final int emui_bottombar_icon_off = 2131100220;

        public static final int emui_bottombar_icon_off_auxcolor_01 = 2131100221;

        public static final int emui_bottombar_icon_off_auxcolor_01_dark = 2131100222;

        public static final int emui_bottombar_icon_off_auxcolor_01_translucent = 2131100223;

        public static final int emui_bottombar_icon_off_auxcolor_02 = 2131100224;

        public static final int emui_bottombar_icon_off_auxcolor_02_dark = 2131100225;

        public static final int emui_bottombar_icon_off_auxcolor_02_translucent = 2131100226;

        public static final int emui_bottombar_icon_off_dark = 2131100227;

        public static final int emui_bottombar_icon_off_translucent = 2131100228;

        public static final int emui_bottombar_icon_on = 2131100229;

        public static final int emui_bottombar_icon_on_auxcolor_01 = 2131100230;

        public static final int emui_bottombar_icon_on_auxcolor_01_dark = 2131100231;

        public static final int emui_bottombar_icon_on_auxcolor_01_translucent = 2131100232;

        public static final int emui_bottombar_icon_on_auxcolor_02 = 2131100233;

        public static final int emui_bottombar_icon_on_auxcolor_02_dark = 2131100234;

        public static final int emui_bottombar_icon_on_auxcolor_02_translucent = 2131100235;

        public static final int emui_bottombar_icon_on_dark = 2131100236;

        public static final int emui_bottombar_icon_on_translucent = 2131100237;

        public static final int emui_bottombar_subbg = 2131100238;

        public static final int emui_bottombar_subbg_blur = 2131100239;

        public static final int emui_bottombar_subbg_blur_dark = 2131100240;

        public static final int emui_bottombar_subbg_blur_translucent = 2131100241;

        public static final int emui_bottombar_subbg_dark = 2131100242;

        public static final int emui_bottombar_subbg_translucent = 2131100243;

        public static final int emui_bottombar_text_off = 2131100244;

        public static final int emui_bottombar_text_off_dark = 2131100245;

        public static final int emui_bottombar_text_off_translucent = 2131100246;

        public static final int emui_bottombar_text_on = 2131100247;

        public static final int emui_bottombar_text_on_dark = 2131100248;

        public static final int emui_bottombar_text_on_translucent = 2131100249;

        public static final int emui_bottomsheet_bg = 2131100250;

        public static final int emui_bottomsheet_bg_dark = 2131100251;

        public static final int emui_bottomsheet_bg_translucent = 2131100252;

        public static final int emui_button_default = 2131100254;

        public static final int emui_button_default_dark = 2131100255;

        public static final int emui_button_default_disabled = 2131100256;

        public static final int emui_button_default_disabled_dark = 2131100257;

        public static final int emui_button_default_disabled_translucent = 2131100258;

        public static final int emui_button_default_translucent = 2131100259;

        public static final int emui_card_bg = 2131100261;

        public static final int emui_card_bg_dark = 2131100262;

        public static final int emui_card_bg_translucent = 2131100263;

        public static final int emui_card_panel_bg = 2131100264;

        public static final int emui_card_panel_bg_dark = 2131100265;

        public static final int emui_card_panel_bg_translucent = 2131100266;

        public static final int emui_center_color = 2131100267;

        public static final int emui_center_color_dark = 2131100268;

        public static final int emui_center_color_translucent = 2131100269;

        public static final int emui_clickeffic_default_color = 2131100270;

        public static final int emui_clickeffic_default_color_dark = 2131100271;

        public static final int emui_clickeffic_default_color_translucent = 2131100272;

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

        public static final int emui_color_fg_1 = 2131100322;

        public static final int emui_color_fg_10 = 2131100323;

        public static final int emui_color_fg_10_dark = 2131100324;

        public static final int emui_color_fg_10_translucent = 2131100325;

        public static final int emui_color_fg_11 = 2131100326;

        public static final int emui_color_fg_11_dark = 2131100327;

        public static final int emui_color_fg_11_translucent = 2131100328;

        public static final int emui_color_fg_1_dark = 2131100329;

        public static final int emui_color_fg_1_translucent = 2131100330;

        public static final int emui_color_fg_2 = 2131100331;

        public static final int emui_color_fg_2_dark = 2131100332;

        public static final int emui_color_fg_2_translucent = 2131100333;

        public static final int emui_color_fg_3 = 2131100334;

        public static final int emui_color_fg_3_dark = 2131100335;

        public static final int emui_color_fg_3_translucent = 2131100336;

        public static final int emui_color_fg_4 = 2131100337;

        public static final int emui_color_fg_4_dark = 2131100338;

        public static final int emui_color_fg_4_translucent = 2131100339;

        public static final int emui_color_fg_5 = 2131100340;

        public static final int emui_color_fg_5_dark = 2131100341;

        public static final int emui_color_fg_5_translucent = 2131100342;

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

        public static final int emui_color_fourth = 2131100363;

        public static final int emui_color_fourth_dark = 2131100364;

        public static final int emui_color_fourth_translucent = 2131100365;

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

        public static final int emui_color_subbg = 2131100395;

        public static final int emui_color_subbg_dark = 2131100396;

        public static final int emui_color_subbg_translucent = 2131100397;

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

        public static final int emui_control_focused_outline = 2131100428;

        public static final int emui_control_focused_outline_dark = 2131100429;

        public static final int emui_control_focused_outline_translucent = 2131100430;

        public static final int emui_control_focused_translucent = 2131100431;

        public static final int emui_control_highlight = 2131100432;

        public static final int emui_control_highlight_dark = 2131100433;

        public static final int emui_control_highlight_translucent = 2131100434;

        public static final int emui_control_hover = 2131100435;

        public static final int emui_control_hover_dark = 2131100436;

        public static final int emui_control_hover_translucent = 2131100437;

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

        public static final int emui_inputbox_bg = 2131100494;

        public static final int emui_inputbox_bg_dark = 2131100495;

        public static final int emui_inputbox_bg_translucent = 2131100496;

        public static final int emui_inputbox_subbg = 2131100497;

        public static final int emui_inputbox_subbg_dark = 2131100498;

        public static final int emui_inputbox_subbg_translucent = 2131100499;

        public static final int emui_list_separator_text = 2131100500;

        public static final int emui_list_separator_text_dark = 2131100501;

        public static final int emui_list_separator_text_translucent = 2131100502;

        public static final int emui_mask_light = 2131100503;

        public static final int emui_mask_light_dark = 2131100504;

        public static final int emui_mask_light_translucent = 2131100505;

        public static final int emui_mask_regular = 2131100506;

        public static final int emui_mask_regular_dark = 2131100507;

        public static final int emui_mask_regular_translucent = 2131100508;

        public static final int emui_mask_thick = 2131100509;

        public static final int emui_mask_thick_dark = 2131100510;

        public static final int emui_mask_thick_translucent = 2131100511;

        public static final int emui_mask_thin = 2131100512;

        public static final int emui_mask_thin_dark = 2131100513;

        public static final int emui_mask_thin_translucent = 2131100514;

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

        public static final int emui_selector_color_fourth = 2131100533;

        public static final int emui_selector_color_fourth_dark = 2131100534;

        public static final int emui_selector_color_fourth_translucent = 2131100535;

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

        public static final int emui_special_color_1 = 2131100572;

        public static final int emui_special_color_11 = 2131100573;

        public static final int emui_special_color_11_dark = 2131100574;

        public static final int emui_special_color_11_translucent = 2131100575;

        public static final int emui_special_color_1_dark = 2131100576;

        public static final int emui_special_color_1_translucent = 2131100577;

        public static final int emui_special_color_2 = 2131100578;

        public static final int emui_special_color_2_dark = 2131100579;

        public static final int emui_special_color_2_translucent = 2131100580;

        public static final int emui_special_color_4 = 2131100581;

        public static final int emui_special_color_4_dark = 2131100582;

        public static final int emui_special_color_4_translucent = 2131100583;

        public static final int emui_special_color_7 = 2131100584;

        public static final int emui_special_color_7_dark = 2131100585;

        public static final int emui_special_color_7_translucent = 2131100586;

        public static final int emui_special_color_9 = 2131100587;

        public static final int emui_special_color_9_dark = 2131100588;

        public static final int emui_special_color_9_translucent = 2131100589;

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

        public static final int emui_switch_bg_off = 2131100608;

        public static final int emui_switch_bg_off_dark = 2131100609;

        public static final int emui_switch_bg_off_translucent = 2131100610;

        public static final int emui_switch_outline_off = 2131100611;

        public static final int emui_switch_outline_off_dark = 2131100612;

        public static final int emui_switch_outline_off_translucent = 2131100613;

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

        public static final int emui_toolbar_subbg = 2131100660;

        public static final int emui_toolbar_subbg_dark = 2131100661;

        public static final int emui_toolbar_subbg_translucent = 2131100662;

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

        public static final int hwclickeffic_default_color_emui = 2131101004;

        public static final int hwclickeffic_default_color_emui_dark = 2131101005;

        public static final int id_fa_color_activated = 2131101213;

        public static final int id_fa_color_activated_dark = 2131101214;

        public static final int id_fa_color_alert = 2131101215;

        public static final int id_fa_color_alert_dark = 2131101216;

        public static final int id_fa_color_background = 2131101217;

        public static final int id_fa_color_background_blur = 2131101218;

        public static final int id_fa_color_background_blur_dark = 2131101219;

        public static final int id_fa_color_background_dark = 2131101220;

        public static final int id_fa_color_click_effect = 2131101221;

        public static final int id_fa_color_click_effect_dark = 2131101222;

        public static final int id_fa_color_component_normal = 2131101223;

        public static final int id_fa_color_component_normal_dark = 2131101224;

        public static final int id_fa_color_connected = 2131101225;

        public static final int id_fa_color_connected_dark = 2131101226;

        public static final int id_fa_color_emphasize = 2131101227;

        public static final int id_fa_color_emphasize_dark = 2131101228;

        public static final int id_fa_color_emphasize_outline = 2131101229;

        public static final int id_fa_color_emphasize_outline_dark = 2131101230;

        public static final int id_fa_color_foreground = 2131101231;

        public static final int id_fa_color_foreground_contrary = 2131101232;

        public static final int id_fa_color_foreground_contrary_dark = 2131101233;

        public static final int id_fa_color_foreground_dark = 2131101234;

        public static final int id_fa_color_handup = 2131101235;

        public static final int id_fa_color_handup_dark = 2131101236;

        public static final int id_fa_color_icon_fourth = 2131101237;

        public static final int id_fa_color_icon_fourth_dark = 2131101238;

        public static final int id_fa_color_icon_primary = 2131101239;

        public static final int id_fa_color_icon_primary_dark = 2131101240;

        public static final int id_fa_color_icon_secondary = 2131101241;

        public static final int id_fa_color_icon_secondary_dark = 2131101242;

        public static final int id_fa_color_icon_tertiary = 2131101243;

        public static final int id_fa_color_icon_tertiary_dark = 2131101244;

        public static final int id_fa_color_list_card_bg = 2131101245;

        public static final int id_fa_color_list_card_bg_blur = 2131101246;

        public static final int id_fa_color_list_card_bg_blur_dark = 2131101247;

        public static final int id_fa_color_list_card_bg_dark = 2131101248;

        public static final int id_fa_color_list_separator = 2131101249;

        public static final int id_fa_color_list_separator_dark = 2131101250;

        public static final int id_fa_color_palette1 = 2131101251;

        public static final int id_fa_color_palette10 = 2131101252;

        public static final int id_fa_color_palette10_dark = 2131101253;

        public static final int id_fa_color_palette11 = 2131101254;

        public static final int id_fa_color_palette11_dark = 2131101255;

        public static final int id_fa_color_palette12 = 2131101256;

        public static final int id_fa_color_palette12_dark = 2131101257;

        public static final int id_fa_color_palette1_dark = 2131101258;

        public static final int id_fa_color_palette2 = 2131101259;

        public static final int id_fa_color_palette2_dark = 2131101260;

        public static final int id_fa_color_palette3 = 2131101261;

        public static final int id_fa_color_palette3_dark = 2131101262;

        public static final int id_fa_color_palette4 = 2131101263;

        public static final int id_fa_color_palette4_dark = 2131101264;

        public static final int id_fa_color_palette5 = 2131101265;

        public static final int id_fa_color_palette5_dark = 2131101266;

        public static final int id_fa_color_palette6 = 2131101267;

        public static final int id_fa_color_palette6_dark = 2131101268;

        public static final int id_fa_color_palette7 = 2131101269;

        public static final int id_fa_color_palette7_dark = 2131101270;

        public static final int id_fa_color_palette8 = 2131101271;

        public static final int id_fa_color_palette8_dark = 2131101272;

        public static final int id_fa_color_palette9 = 2131101273;

        public static final int id_fa_color_palette9_dark = 2131101274;

        public static final int id_fa_color_primary_contrary = 2131101275;

        public static final int id_fa_color_primary_contrary_dark = 2131101276;

        public static final int id_fa_color_sub_background = 2131101277;

        public static final int id_fa_color_sub_background_dark = 2131101278;

        public static final int id_fa_color_text_activated = 2131101279;

        public static final int id_fa_color_text_activated_dark = 2131101280;

        public static final int id_fa_color_text_fourth = 2131101281;

        public static final int id_fa_color_text_fourth_dark = 2131101282;

        public static final int id_fa_color_text_primary = 2131101283;

        public static final int id_fa_color_text_primary_contrary = 2131101284;

        public static final int id_fa_color_text_primary_contrary_dark = 2131101285;

        public static final int id_fa_color_text_primary_dark = 2131101286;

        public static final int id_fa_color_text_secondary = 2131101287;

        public static final int id_fa_color_text_secondary_dark = 2131101288;

        public static final int id_fa_color_text_tertiary = 2131101289;

        public static final int id_fa_color_text_tertiary_dark = 2131101290;

        public static final int id_fa_color_warning = 2131101291;

        public static final int id_fa_color_warning_dark = 2131101292;
    
    }

    /**
     * This is the resource file of dimension.
     */
    
    public static final class dimen {
        public static final int download_bar_height = 2131165616;

        public static final int download_bar_item_icon_size = 2131165617;

        public static final int download_bar_item_min_text = 2131165618;

        public static final int download_bar_item_text = 2131165619;

        public static final int emui_corner_radius_badge = 2131165678;

        public static final int emui_corner_radius_banner = 2131165679;

        public static final int emui_corner_radius_bottomsheet = 2131165680;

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

        public static final int emui_disabled_alpha = 2131165731;

        public static final int emui_disabled_alpha_dark = 2131165732;

        public static final int emui_disabled_alpha_translucent = 2131165733;

        public static final int emui_divider_alpha = 2131165734;

        public static final int emui_divider_alpha_dark = 2131165735;

        public static final int emui_divider_alpha_translucent = 2131165736;

        public static final int emui_fourth_content_alpha = 2131165740;

        public static final int emui_fourth_content_alpha_dark = 2131165741;

        public static final int emui_fourth_content_alpha_translucent = 2131165742;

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

        public static final int emui_primary_body_1 = 2131165763;

        public static final int emui_primary_body_2 = 2131165764;

        public static final int emui_primary_caption_1 = 2131165765;

        public static final int emui_primary_caption_2 = 2131165766;

        public static final int emui_primary_content_alpha = 2131165767;

        public static final int emui_primary_content_alpha_dark = 2131165768;

        public static final int emui_primary_content_alpha_translucent = 2131165769;

        public static final int emui_primary_display_1 = 2131165770;

        public static final int emui_primary_display_2 = 2131165771;

        public static final int emui_primary_display_3 = 2131165772;

        public static final int emui_primary_display_4 = 2131165773;

        public static final int emui_primary_display_5 = 2131165774;

        public static final int emui_primary_subtitle = 2131165775;

        public static final int emui_primary_title_1 = 2131165776;

        public static final int emui_primary_title_2 = 2131165777;

        public static final int emui_scale_enlarge_large = 2131165778;

        public static final int emui_scale_enlarge_medium = 2131165779;

        public static final int emui_scale_enlarge_small = 2131165780;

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

        public static final int emui_text_size_button3 = 2131165795;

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

        public static final int emui_text_size_headline9 = 2131165808;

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

        public static final int id_fa_alpha_content_fourth = 2131166986;

        public static final int id_fa_alpha_content_fourth_dark = 2131166987;

        public static final int id_fa_alpha_content_primary = 2131166988;

        public static final int id_fa_alpha_content_primary_dark = 2131166989;

        public static final int id_fa_alpha_content_secondary = 2131166990;

        public static final int id_fa_alpha_content_secondary_dark = 2131166991;

        public static final int id_fa_alpha_content_tertiary = 2131166992;

        public static final int id_fa_alpha_content_tertiary_dark = 2131166993;

        public static final int id_fa_alpha_disabled = 2131166994;

        public static final int id_fa_alpha_disabled_dark = 2131166995;

        public static final int id_fa_alpha_highlight_bg = 2131166996;

        public static final int id_fa_alpha_highlight_bg_dark = 2131166997;

        public static final int id_fa_corner_radius_card = 2131166998;

        public static final int id_fa_corner_radius_default_s = 2131166999;

        public static final int id_fa_corner_radius_default_xs = 2131167000;

        public static final int id_fa_corner_radius_list_card_bg = 2131167001;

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
     * This is the resource file of drawable.
     */
    
    public static final class drawable {
        public static final int emui_horizontal_bolded_divider = 2131296998;

        public static final int emui_horizontal_bolded_divider_dark = 2131296999;

        public static final int emui_horizontal_bolded_divider_no_padding = 2131297000;

        public static final int emui_horizontal_bolded_divider_no_padding_dark = 2131297001;

        public static final int emui_horizontal_divider = 2131297002;

        public static final int emui_horizontal_divider_dark = 2131297003;

        public static final int emui_horizontal_divider_nopadding = 2131297004;

        public static final int emui_horizontal_divider_nopadding_dark = 2131297005;
    
    }

    /**
     * This is the resource file of id.
     */
    
    public static final class id {
        public static final int dark = 2131494268;

        public static final int fast = 2131495039;

        public static final int floating_large = 2131495126;

        public static final int floating_medium = 2131495127;

        public static final int floating_small = 2131495128;

        public static final int large = 2131496457;

        public static final int light = 2131496578;

        public static final int medium = 2131497015;

        public static final int middle = 2131497056;

        public static final int normal = 2131497358;

        public static final int slow = 2131498484;

        public static final int small = 2131498485;

        public static final int smallest = 2131498489;

        public static final int translucent = 2131499106;
    
    }

    /**
     * This is the resource file of integer.
     */
    
    public static final class integer {
        public static final int emui_device_type = 2131558409;
    
    }

    /**
     * This is the resource file of string.
     */
    
    public static final class string {
        public static final int emui_text_font_family_medium = 2132018615;

        public static final int emui_text_font_family_regular = 2132018616;
    
    }

    /**
     * This is the resource file of resources style.
     */
    
    public static final class style {
        public static final int Widget_Emui = 2132083420;

        public static final int Widget_Emui_HwClickEffectStyle = 2132083514;

        public static final int Widget_Emui_HwClickEffectStyle_Dark = 2132083515;

        public static final int Widget_Emui_HwClickEffectStyle_Light = 2132083516;
    
    }

    /**
     * This is the resource file of styleable.
     */
    
    public static final class styleable {
        public static final int[] HwClickEffect = new int[]{2130969206, 2130969252, 2130969253, 2130969254,
                2130969255, 2130969256, 2130969257};

        public static final int HwClickEffect_hwBlurEffectEnable = 0;

        public static final int HwClickEffect_hwClickEffectAlpha = 1;

        public static final int HwClickEffect_hwClickEffectColor = 2;

        public static final int HwClickEffect_hwClickEffectCornerRadius = 3;

        public static final int HwClickEffect_hwClickEffectForceDoScaleAnim = 4;

        public static final int HwClickEffect_hwClickEffectMaxRecScale = 5;

        public static final int HwClickEffect_hwClickEffectMinRecScale = 6;

        public static final int[] HwFocusGradientLinearLayout = new int[]{2130969318, 2130969319, 2130969321,
                2130969323, 2130969324, 2130969325, 2130969326, 2130969328};

        public static final int HwFocusGradientLinearLayout_hwFocusGradientFocusedElevation = 0;

        public static final int HwFocusGradientLinearLayout_hwFocusGradientFocusedMaxScale = 1;

        public static final int HwFocusGradientLinearLayout_hwFocusGradientNormalElevation = 2;

        public static final int HwFocusGradientLinearLayout_hwFocusedElevationEnabled = 3;

        public static final int HwFocusGradientLinearLayout_hwFocusedGradientAnimEnabled = 4;

        public static final int HwFocusGradientLinearLayout_hwFocusedItemClickAnimEnabled = 5;

        public static final int HwFocusGradientLinearLayout_hwFocusedPathColor = 6;

        public static final int HwFocusGradientLinearLayout_hwFocusedScaleAnimEnabled = 7;

        public static final int[] HwTranslateAnimation = new int[]{2130969330, 2130969331, 2130969516, 2130969517};

        public static final int HwTranslateAnimation_hwFromXDelta = 0;

        public static final int HwTranslateAnimation_hwFromYDelta = 1;

        public static final int HwTranslateAnimation_hwToXDelta = 2;

        public static final int HwTranslateAnimation_hwToYDelta = 3;
    
    }

/**
 * This is the resource file of the project
 */
}
