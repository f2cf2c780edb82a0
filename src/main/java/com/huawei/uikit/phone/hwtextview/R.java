package com.huawei.uikit.phone.hwtextview;

public final class R {
    /**
     * Class attr.
     */
    
    public static final class attr {
        /**
         * hwAutoSizeMinTextSize
         */
        public static final int hwAutoSizeMinTextSize = 2130969190;

        /**
         * hwAutoSizeStepGranularity
         */
        public static final int hwAutoSizeStepGranularity = 2130969191;

        /**
         * hwAutoSizeTextType
         */
        public static final int hwAutoSizeTextType = 2130969192;

        /**
         * hwBarAutoWidth
         */
        public static final int hwBarAutoWidth = 2130969196;

        /**
         * hwBarWidth
         */
        public static final int hwBarWidth = 2130969197;

        /**
         * hwBgColor
         */
        public static final int hwBgColor = 2130969199;

        /**
         * hwBgEndColor
         */
        public static final int hwBgEndColor = 2130969200;

        /**
         * hwBgStartColor
         */
        public static final int hwBgStartColor = 2130969204;

        /**
         * hwBlurAlpha
         */
        public static final int hwBlurAlpha = 2130969205;

        /**
         * hwBlurEnable
         */
        public static final int hwBlurEnable = 2130969207;

        /**
         * hwBlurOffsetX
         */
        public static final int hwBlurOffsetX = 2130969208;

        /**
         * hwBlurOffsetY
         */
        public static final int hwBlurOffsetY = 2130969209;

        /**
         * hwBlurRadius
         */
        public static final int hwBlurRadius = 2130969210;

        /**
         * hwBlurWidth
         */
        public static final int hwBlurWidth = 2130969211;

        /**
         * hwClickAnimationEnabled
         */
        public static final int hwClickAnimationEnabled = 2130969250;

        /**
         * hwColumnEnabled
         */
        public static final int hwColumnEnabled = 2130969260;

        /**
         * hwFlickerColor
         */
        public static final int hwFlickerColor = 2130969313;

        /**
         * hwFlickerEnable
         */
        public static final int hwFlickerEnable = 2130969314;

        /**
         * hwFocusedDrawable
         */
        public static final int hwFocusedDrawable = 2130969322;

        /**
         * hwFocusedElevationEnabled
         */
        public static final int hwFocusedElevationEnabled = 2130969323;

        /**
         * hwFocusedGradientAnimEnabled
         */
        public static final int hwFocusedGradientAnimEnabled = 2130969324;

        /**
         * hwFocusedPathColor
         */
        public static final int hwFocusedPathColor = 2130969326;

        /**
         * hwFocusedPathPadding
         */
        public static final int hwFocusedPathPadding = 2130969327;

        /**
         * hwFocusedScaleAnimEnabled
         */
        public static final int hwFocusedScaleAnimEnabled = 2130969328;

        /**
         * hwHoveredDrawable
         */
        public static final int hwHoveredDrawable = 2130969341;

        /**
         * hwHoveredZoomScale
         */
        public static final int hwHoveredZoomScale = 2130969343;

        /**
         * hwSensitivityMode
         */
        public static final int hwSensitivityMode = 2130969455;

        /**
         * hwShadowEnabled
         */
        public static final int hwShadowEnabled = 2130969457;

        /**
         * hwShadowSize
         */
        public static final int hwShadowSize = 2130969458;

        /**
         * hwSizeMode
         */
        public static final int hwSizeMode = 2130969462;

        /**
         * hwTextCursorColor
         */
        public static final int hwTextCursorColor = 2130969503;

        /**
         * hwTextViewStyle
         */
        public static final int hwTextViewStyle = 2130969505;

        /**
         * hwWidgetStyle
         */
        public static final int hwWidgetStyle = 2130969527;
    
    }

    /**
     * Class color.
     */
    
    public static final class color {
        /**
         * editor_cursor_dark
         */
        public static final int editor_cursor_dark = 2131100159;

        /**
         * editor_cursor_dark_emphasize
         */
        public static final int editor_cursor_dark_emphasize = 2131100160;

        /**
         * editor_cursor_light
         */
        public static final int editor_cursor_light = 2131100161;

        /**
         * emui_accent
         */
        public static final int emui_accent = 2131100165;

        /**
         * emui_accent_dark
         */
        public static final int emui_accent_dark = 2131100166;

        /**
         * emui_accent_inverse
         */
        public static final int emui_accent_inverse = 2131100167;

        /**
         * emui_accent_inverse_dark
         */
        public static final int emui_accent_inverse_dark = 2131100168;

        /**
         * emui_accent_inverse_translucent
         */
        public static final int emui_accent_inverse_translucent = 2131100169;

        /**
         * emui_accent_pressed
         */
        public static final int emui_accent_pressed = 2131100170;

        /**
         * emui_accent_pressed_dark
         */
        public static final int emui_accent_pressed_dark = 2131100171;

        /**
         * emui_accent_pressed_translucent
         */
        public static final int emui_accent_pressed_translucent = 2131100172;

        /**
         * emui_accent_translucent
         */
        public static final int emui_accent_translucent = 2131100173;

        /**
         * emui_activated
         */
        public static final int emui_activated = 2131100174;

        /**
         * emui_activated_dark
         */
        public static final int emui_activated_dark = 2131100175;

        /**
         * emui_activated_end
         */
        public static final int emui_activated_end = 2131100176;

        /**
         * emui_activated_end_dark
         */
        public static final int emui_activated_end_dark = 2131100177;

        /**
         * emui_activated_end_translucent
         */
        public static final int emui_activated_end_translucent = 2131100178;

        /**
         * emui_activated_start
         */
        public static final int emui_activated_start = 2131100179;

        /**
         * emui_activated_start_dark
         */
        public static final int emui_activated_start_dark = 2131100180;

        /**
         * emui_activated_start_translucent
         */
        public static final int emui_activated_start_translucent = 2131100181;

        /**
         * emui_activated_translucent
         */
        public static final int emui_activated_translucent = 2131100182;

        /**
         * emui_appbar_bg
         */
        public static final int emui_appbar_bg = 2131100184;

        /**
         * emui_appbar_bg_blur
         */
        public static final int emui_appbar_bg_blur = 2131100185;

        /**
         * emui_appbar_bg_blur_dark
         */
        public static final int emui_appbar_bg_blur_dark = 2131100186;

        /**
         * emui_appbar_bg_blur_translucent
         */
        public static final int emui_appbar_bg_blur_translucent = 2131100187;

        /**
         * emui_appbar_bg_dark
         */
        public static final int emui_appbar_bg_dark = 2131100188;

        /**
         * emui_appbar_bg_translucent
         */
        public static final int emui_appbar_bg_translucent = 2131100189;

        /**
         * emui_appbar_icon
         */
        public static final int emui_appbar_icon = 2131100190;

        /**
         * emui_appbar_icon_dark
         */
        public static final int emui_appbar_icon_dark = 2131100191;

        /**
         * emui_appbar_icon_pressed
         */
        public static final int emui_appbar_icon_pressed = 2131100192;

        /**
         * emui_appbar_icon_pressed_dark
         */
        public static final int emui_appbar_icon_pressed_dark = 2131100193;

        /**
         * emui_appbar_icon_pressed_translucent
         */
        public static final int emui_appbar_icon_pressed_translucent = 2131100194;

        /**
         * emui_appbar_icon_translucent
         */
        public static final int emui_appbar_icon_translucent = 2131100195;

        /**
         * emui_appbar_subbg
         */
        public static final int emui_appbar_subbg = 2131100196;

        /**
         * emui_appbar_subbg_dark
         */
        public static final int emui_appbar_subbg_dark = 2131100197;

        /**
         * emui_appbar_subbg_translucent
         */
        public static final int emui_appbar_subbg_translucent = 2131100198;

        /**
         * emui_appbar_subtitle
         */
        public static final int emui_appbar_subtitle = 2131100199;

        /**
         * emui_appbar_subtitle_dark
         */
        public static final int emui_appbar_subtitle_dark = 2131100200;

        /**
         * emui_appbar_subtitle_translucent
         */
        public static final int emui_appbar_subtitle_translucent = 2131100201;

        /**
         * emui_appbar_title
         */
        public static final int emui_appbar_title = 2131100202;

        /**
         * emui_appbar_title_dark
         */
        public static final int emui_appbar_title_dark = 2131100203;

        /**
         * emui_appbar_title_off
         */
        public static final int emui_appbar_title_off = 2131100204;

        /**
         * emui_appbar_title_off_dark
         */
        public static final int emui_appbar_title_off_dark = 2131100205;

        /**
         * emui_appbar_title_off_translucent
         */
        public static final int emui_appbar_title_off_translucent = 2131100206;

        /**
         * emui_appbar_title_translucent
         */
        public static final int emui_appbar_title_translucent = 2131100207;

        /**
         * emui_badge_red
         */
        public static final int emui_badge_red = 2131100208;

        /**
         * emui_badge_red_dark
         */
        public static final int emui_badge_red_dark = 2131100209;

        /**
         * emui_badge_red_translucent
         */
        public static final int emui_badge_red_translucent = 2131100210;

        /**
         * emui_black
         */
        public static final int emui_black = 2131100211;

        /**
         * emui_bottombar_bg
         */
        public static final int emui_bottombar_bg = 2131100214;

        /**
         * emui_bottombar_bg_blur
         */
        public static final int emui_bottombar_bg_blur = 2131100215;

        /**
         * emui_bottombar_bg_blur_dark
         */
        public static final int emui_bottombar_bg_blur_dark = 2131100216;

        /**
         * emui_bottombar_bg_blur_translucent
         */
        public static final int emui_bottombar_bg_blur_translucent = 2131100217;

        /**
         * emui_bottombar_bg_dark
         */
        public static final int emui_bottombar_bg_dark = 2131100218;

        /**
         * emui_bottombar_bg_translucent
         */
        public static final int emui_bottombar_bg_translucent = 2131100219;

        /**
         * emui_bottombar_icon_off
         */
        public static final int emui_bottombar_icon_off = 2131100220;

        /**
         * emui_bottombar_icon_off_auxcolor_01
         */
        public static final int emui_bottombar_icon_off_auxcolor_01 = 2131100221;

        /**
         * emui_bottombar_icon_off_auxcolor_01_dark
         */
        public static final int emui_bottombar_icon_off_auxcolor_01_dark = 2131100222;

        /**
         * emui_bottombar_icon_off_auxcolor_01_translucent
         */
        public static final int emui_bottombar_icon_off_auxcolor_01_translucent = 2131100223;

        /**
         * emui_bottombar_icon_off_auxcolor_02
         */
        public static final int emui_bottombar_icon_off_auxcolor_02 = 2131100224;

        /**
         * emui_bottombar_icon_off_auxcolor_02_dark
         */
        public static final int emui_bottombar_icon_off_auxcolor_02_dark = 2131100225;

        /**
         * emui_bottombar_icon_off_auxcolor_02_translucent
         */
        public static final int emui_bottombar_icon_off_auxcolor_02_translucent = 2131100226;

        /**
         * emui_bottombar_icon_off_dark
         */
        public static final int emui_bottombar_icon_off_dark = 2131100227;

        /**
         * emui_bottombar_icon_off_translucent
         */
        public static final int emui_bottombar_icon_off_translucent = 2131100228;

        /**
         * emui_bottombar_icon_on
         */
        public static final int emui_bottombar_icon_on = 2131100229;

        /**
         * emui_bottombar_icon_on_auxcolor_01
         */
        public static final int emui_bottombar_icon_on_auxcolor_01 = 2131100230;

        /**
         * emui_bottombar_icon_on_auxcolor_01_dark
         */
        public static final int emui_bottombar_icon_on_auxcolor_01_dark = 2131100231;

        /**
         * emui_bottombar_icon_on_auxcolor_01_translucent
         */
        public static final int emui_bottombar_icon_on_auxcolor_01_translucent = 2131100232;

        /**
         * emui_bottombar_icon_on_auxcolor_02
         */
        public static final int emui_bottombar_icon_on_auxcolor_02 = 2131100233;

        /**
         * emui_bottombar_icon_on_auxcolor_02_dark
         */
        public static final int emui_bottombar_icon_on_auxcolor_02_dark = 2131100234;

        /**
         * emui_bottombar_icon_on_auxcolor_02_translucent
         */
        public static final int emui_bottombar_icon_on_auxcolor_02_translucent = 2131100235;

        /**
         * emui_bottombar_icon_on_dark
         */
        public static final int emui_bottombar_icon_on_dark = 2131100236;

        /**
         * emui_bottombar_icon_on_translucent
         */
        public static final int emui_bottombar_icon_on_translucent = 2131100237;

        /**
         * emui_bottombar_subbg
         */
        public static final int emui_bottombar_subbg = 2131100238;

        /**
         * emui_bottombar_subbg_blur
         */
        public static final int emui_bottombar_subbg_blur = 2131100239;

        /**
         * emui_bottombar_subbg_blur_dark
         */
        public static final int emui_bottombar_subbg_blur_dark = 2131100240;

        /**
         * emui_bottombar_subbg_blur_translucent
         */
        public static final int emui_bottombar_subbg_blur_translucent = 2131100241;

        /**
         * emui_bottombar_subbg_dark
         */
        public static final int emui_bottombar_subbg_dark = 2131100242;

        /**
         * emui_bottombar_subbg_translucent
         */
        public static final int emui_bottombar_subbg_translucent = 2131100243;

        /**
         * emui_bottombar_text_off
         */
        public static final int emui_bottombar_text_off = 2131100244;

        /**
         * emui_bottombar_text_off_dark
         */
        public static final int emui_bottombar_text_off_dark = 2131100245;

        /**
         * emui_bottombar_text_off_translucent
         */
        public static final int emui_bottombar_text_off_translucent = 2131100246;

        /**
         * emui_bottombar_text_on
         */
        public static final int emui_bottombar_text_on = 2131100247;

        /**
         * emui_bottombar_text_on_dark
         */
        public static final int emui_bottombar_text_on_dark = 2131100248;

        /**
         * emui_bottombar_text_on_translucent
         */
        public static final int emui_bottombar_text_on_translucent = 2131100249;

        /**
         * Color_bottom_sheet_background
         */
        public static final int emui_bottomsheet_bg = 2131100250;

        /**
         * Color_bottom_sheet_background_dark
         */
        public static final int emui_bottomsheet_bg_dark = 2131100251;

        /**
         * Color_bottom_sheet_background_translucent
         */
        public static final int emui_bottomsheet_bg_translucent = 2131100252;

        /**
         * emui_button_default
         */
        public static final int emui_button_default = 2131100254;

        /**
         * emui_button_default_dark
         */
        public static final int emui_button_default_dark = 2131100255;

        /**
         * emui_button_default_disabled
         */
        public static final int emui_button_default_disabled = 2131100256;

        /**
         * emui_button_default_disabled_dark
         */
        public static final int emui_button_default_disabled_dark = 2131100257;

        /**
         * emui_button_default_disabled_translucent
         */
        public static final int emui_button_default_disabled_translucent = 2131100258;

        /**
         * emui_button_default_translucent
         */
        public static final int emui_button_default_translucent = 2131100259;

        /**
         * emui_card_bg
         */
        public static final int emui_card_bg = 2131100261;

        /**
         * emui_card_bg_dark
         */
        public static final int emui_card_bg_dark = 2131100262;

        /**
         * emui_card_bg_translucent
         */
        public static final int emui_card_bg_translucent = 2131100263;

        /**
         * emui_card_panel_bg
         */
        public static final int emui_card_panel_bg = 2131100264;

        /**
         * emui_card_panel_bg_dark
         */
        public static final int emui_card_panel_bg_dark = 2131100265;

        /**
         * emui_card_panel_bg_translucent
         */
        public static final int emui_card_panel_bg_translucent = 2131100266;

        /**
         * emui_center_color
         */
        public static final int emui_center_color = 2131100267;

        /**
         * emui_center_color_dark
         */
        public static final int emui_center_color_dark = 2131100268;

        /**
         * emui_center_color_translucent
         */
        public static final int emui_center_color_translucent = 2131100269;

        /**
         * emui_clickeffic_default_color
         */
        public static final int emui_clickeffic_default_color = 2131100270;

        /**
         * emui_clickeffic_default_color_dark
         */
        public static final int emui_clickeffic_default_color_dark = 2131100271;

        /**
         * emui_clickeffic_default_color_translucent
         */
        public static final int emui_clickeffic_default_color_translucent = 2131100272;

        /**
         * emui_color_1
         */
        public static final int emui_color_1 = 2131100273;

        /**
         * emui_color_10
         */
        public static final int emui_color_10 = 2131100274;

        /**
         * emui_color_10_dark
         */
        public static final int emui_color_10_dark = 2131100275;

        /**
         * emui_color_10_translucent
         */
        public static final int emui_color_10_translucent = 2131100276;

        /**
         * emui_color_11
         */
        public static final int emui_color_11 = 2131100277;

        /**
         * emui_color_11_dark
         */
        public static final int emui_color_11_dark = 2131100278;

        /**
         * emui_color_11_translucent
         */
        public static final int emui_color_11_translucent = 2131100279;

        /**
         * emui_color_1_dark
         */
        public static final int emui_color_1_dark = 2131100280;

        /**
         * emui_color_1_translucent
         */
        public static final int emui_color_1_translucent = 2131100281;

        /**
         * emui_color_2
         */
        public static final int emui_color_2 = 2131100282;

        /**
         * emui_color_2_dark
         */
        public static final int emui_color_2_dark = 2131100283;

        /**
         * emui_color_2_translucent
         */
        public static final int emui_color_2_translucent = 2131100284;

        /**
         * emui_color_3
         */
        public static final int emui_color_3 = 2131100285;

        /**
         * emui_color_3_dark
         */
        public static final int emui_color_3_dark = 2131100286;

        /**
         * emui_color_3_translucent
         */
        public static final int emui_color_3_translucent = 2131100287;

        /**
         * emui_color_4
         */
        public static final int emui_color_4 = 2131100288;

        /**
         * emui_color_4_dark
         */
        public static final int emui_color_4_dark = 2131100289;

        /**
         * emui_color_4_translucent
         */
        public static final int emui_color_4_translucent = 2131100290;

        /**
         * emui_color_5
         */
        public static final int emui_color_5 = 2131100291;

        /**
         * emui_color_5_dark
         */
        public static final int emui_color_5_dark = 2131100292;

        /**
         * emui_color_5_translucent
         */
        public static final int emui_color_5_translucent = 2131100293;

        /**
         * emui_color_6
         */
        public static final int emui_color_6 = 2131100294;

        /**
         * emui_color_6_dark
         */
        public static final int emui_color_6_dark = 2131100295;

        /**
         * emui_color_6_translucent
         */
        public static final int emui_color_6_translucent = 2131100296;

        /**
         * emui_color_7
         */
        public static final int emui_color_7 = 2131100297;

        /**
         * emui_color_7_dark
         */
        public static final int emui_color_7_dark = 2131100298;

        /**
         * emui_color_7_translucent
         */
        public static final int emui_color_7_translucent = 2131100299;

        /**
         * emui_color_8
         */
        public static final int emui_color_8 = 2131100300;

        /**
         * emui_color_8_dark
         */
        public static final int emui_color_8_dark = 2131100301;

        /**
         * emui_color_8_translucent
         */
        public static final int emui_color_8_translucent = 2131100302;

        /**
         * emui_color_9
         */
        public static final int emui_color_9 = 2131100303;

        /**
         * emui_color_9_dark
         */
        public static final int emui_color_9_dark = 2131100304;

        /**
         * emui_color_9_translucent
         */
        public static final int emui_color_9_translucent = 2131100305;

        /**
         * emui_color_badge
         */
        public static final int emui_color_badge = 2131100306;

        /**
         * emui_color_badge_dark
         */
        public static final int emui_color_badge_dark = 2131100307;

        /**
         * emui_color_badge_translucent
         */
        public static final int emui_color_badge_translucent = 2131100308;

        /**
         * emui_color_bg
         */
        public static final int emui_color_bg = 2131100309;

        /**
         * emui_color_bg_dark
         */
        public static final int emui_color_bg_dark = 2131100310;

        /**
         * emui_color_bg_floating
         */
        public static final int emui_color_bg_floating = 2131100311;

        /**
         * emui_color_bg_floating_dark
         */
        public static final int emui_color_bg_floating_dark = 2131100312;

        /**
         * emui_color_bg_floating_translucent
         */
        public static final int emui_color_bg_floating_translucent = 2131100313;

        /**
         * emui_color_bg_translucent
         */
        public static final int emui_color_bg_translucent = 2131100314;

        /**
         * emui_color_connected
         */
        public static final int emui_color_connected = 2131100315;

        /**
         * emui_color_connected_dark
         */
        public static final int emui_color_connected_dark = 2131100316;

        /**
         * emui_color_connected_translucent
         */
        public static final int emui_color_connected_translucent = 2131100317;

        /**
         * emui_color_divider_horizontal
         */
        public static final int emui_color_divider_horizontal = 2131100318;

        /**
         * emui_color_divider_horizontal_dark
         */
        public static final int emui_color_divider_horizontal_dark = 2131100319;

        /**
         * emui_color_divider_horizontal_translucent
         */
        public static final int emui_color_divider_horizontal_translucent = 2131100320;

        /**
         * emui_color_fg
         */
        public static final int emui_color_fg = 2131100321;

        /**
         * emui_color_fg_1
         */
        public static final int emui_color_fg_1 = 2131100322;

        /**
         * emui_color_fg_10
         */
        public static final int emui_color_fg_10 = 2131100323;

        /**
         * emui_color_fg_10_dark
         */
        public static final int emui_color_fg_10_dark = 2131100324;

        /**
         * emui_color_fg_10_translucent
         */
        public static final int emui_color_fg_10_translucent = 2131100325;

        /**
         * emui_color_fg_11
         */
        public static final int emui_color_fg_11 = 2131100326;

        /**
         * emui_color_fg_11_dark
         */
        public static final int emui_color_fg_11_dark = 2131100327;

        /**
         * emui_color_fg_11_translucent
         */
        public static final int emui_color_fg_11_translucent = 2131100328;

        /**
         * emui_color_fg_1_dark
         */
        public static final int emui_color_fg_1_dark = 2131100329;

        /**
         * emui_color_fg_1_translucent
         */
        public static final int emui_color_fg_1_translucent = 2131100330;

        /**
         * emui_color_fg_2
         */
        public static final int emui_color_fg_2 = 2131100331;

        /**
         * emui_color_fg_2_dark
         */
        public static final int emui_color_fg_2_dark = 2131100332;

        /**
         * emui_color_fg_2_translucent
         */
        public static final int emui_color_fg_2_translucent = 2131100333;

        /**
         * emui_color_fg_3
         */
        public static final int emui_color_fg_3 = 2131100334;

        /**
         * emui_color_fg_3_dark
         */
        public static final int emui_color_fg_3_dark = 2131100335;

        /**
         * emui_color_fg_3_translucent
         */
        public static final int emui_color_fg_3_translucent = 2131100336;

        /**
         * emui_color_fg_4
         */
        public static final int emui_color_fg_4 = 2131100337;

        /**
         * emui_color_fg_4_dark
         */
        public static final int emui_color_fg_4_dark = 2131100338;

        /**
         * emui_color_fg_4_translucent
         */
        public static final int emui_color_fg_4_translucent = 2131100339;

        /**
         * emui_color_fg_5
         */
        public static final int emui_color_fg_5 = 2131100340;

        /**
         * emui_color_fg_5_dark
         */
        public static final int emui_color_fg_5_dark = 2131100341;

        /**
         * emui_color_fg_5_translucent
         */
        public static final int emui_color_fg_5_translucent = 2131100342;

        /**
         * emui_color_fg_6
         */
        public static final int emui_color_fg_6 = 2131100343;

        /**
         * emui_color_fg_6_dark
         */
        public static final int emui_color_fg_6_dark = 2131100344;

        /**
         * emui_color_fg_6_translucent
         */
        public static final int emui_color_fg_6_translucent = 2131100345;

        /**
         * emui_color_fg_7
         */
        public static final int emui_color_fg_7 = 2131100346;

        /**
         * emui_color_fg_7_dark
         */
        public static final int emui_color_fg_7_dark = 2131100347;

        /**
         * emui_color_fg_7_translucent
         */
        public static final int emui_color_fg_7_translucent = 2131100348;

        /**
         * emui_color_fg_8
         */
        public static final int emui_color_fg_8 = 2131100349;

        /**
         * emui_color_fg_8_dark
         */
        public static final int emui_color_fg_8_dark = 2131100350;

        /**
         * emui_color_fg_8_translucent
         */
        public static final int emui_color_fg_8_translucent = 2131100351;

        /**
         * emui_color_fg_9
         */
        public static final int emui_color_fg_9 = 2131100352;

        /**
         * emui_color_fg_9_dark
         */
        public static final int emui_color_fg_9_dark = 2131100353;

        /**
         * emui_color_fg_9_translucent
         */
        public static final int emui_color_fg_9_translucent = 2131100354;

        /**
         * emui_color_fg_dark
         */
        public static final int emui_color_fg_dark = 2131100355;

        /**
         * emui_color_fg_inverse
         */
        public static final int emui_color_fg_inverse = 2131100356;

        /**
         * emui_color_fg_inverse_dark
         */
        public static final int emui_color_fg_inverse_dark = 2131100357;

        /**
         * emui_color_fg_inverse_disable
         */
        public static final int emui_color_fg_inverse_disable = 2131100358;

        /**
         * emui_color_fg_inverse_disable_dark
         */
        public static final int emui_color_fg_inverse_disable_dark = 2131100359;

        /**
         * emui_color_fg_inverse_disable_translucent
         */
        public static final int emui_color_fg_inverse_disable_translucent = 2131100360;

        /**
         * emui_color_fg_inverse_translucent
         */
        public static final int emui_color_fg_inverse_translucent = 2131100361;

        /**
         * emui_color_fg_translucent
         */
        public static final int emui_color_fg_translucent = 2131100362;

        /**
         * emui_color_fourth
         */
        public static final int emui_color_fourth = 2131100363;

        /**
         * emui_color_fourth_dark
         */
        public static final int emui_color_fourth_dark = 2131100364;

        /**
         * emui_color_fourth_translucent
         */
        public static final int emui_color_fourth_translucent = 2131100365;

        /**
         * emui_color_gray_1
         */
        public static final int emui_color_gray_1 = 2131100366;

        /**
         * emui_color_gray_10
         */
        public static final int emui_color_gray_10 = 2131100367;

        /**
         * emui_color_gray_2
         */
        public static final int emui_color_gray_2 = 2131100368;

        /**
         * emui_color_gray_3
         */
        public static final int emui_color_gray_3 = 2131100369;

        /**
         * emui_color_gray_4
         */
        public static final int emui_color_gray_4 = 2131100370;

        /**
         * emui_color_gray_5
         */
        public static final int emui_color_gray_5 = 2131100371;

        /**
         * emui_color_gray_6
         */
        public static final int emui_color_gray_6 = 2131100372;

        /**
         * emui_color_gray_7
         */
        public static final int emui_color_gray_7 = 2131100373;

        /**
         * emui_color_gray_8
         */
        public static final int emui_color_gray_8 = 2131100374;

        /**
         * emui_color_gray_9
         */
        public static final int emui_color_gray_9 = 2131100375;

        /**
         * emui_color_handup
         */
        public static final int emui_color_handup = 2131100376;

        /**
         * emui_color_handup_dark
         */
        public static final int emui_color_handup_dark = 2131100377;

        /**
         * emui_color_handup_translucent
         */
        public static final int emui_color_handup_translucent = 2131100378;

        /**
         * emui_color_list_divider
         */
        public static final int emui_color_list_divider = 2131100379;

        /**
         * emui_color_list_divider_dark
         */
        public static final int emui_color_list_divider_dark = 2131100380;

        /**
         * emui_color_list_divider_translucent
         */
        public static final int emui_color_list_divider_translucent = 2131100381;

        /**
         * emui_color_primary
         */
        public static final int emui_color_primary = 2131100383;

        /**
         * emui_color_primary_dark
         */
        public static final int emui_color_primary_dark = 2131100384;

        /**
         * emui_color_primary_translucent
         */
        public static final int emui_color_primary_translucent = 2131100385;

        /**
         * emui_color_progress
         */
        public static final int emui_color_progress = 2131100386;

        /**
         * emui_color_progress_dark
         */
        public static final int emui_color_progress_dark = 2131100387;

        /**
         * emui_color_progress_translucent
         */
        public static final int emui_color_progress_translucent = 2131100388;

        /**
         * emui_color_secondary
         */
        public static final int emui_color_secondary = 2131100389;

        /**
         * emui_color_secondary_dark
         */
        public static final int emui_color_secondary_dark = 2131100390;

        /**
         * emui_color_secondary_translucent
         */
        public static final int emui_color_secondary_translucent = 2131100391;

        /**
         * emui_color_spinner_icon
         */
        public static final int emui_color_spinner_icon = 2131100392;

        /**
         * emui_color_spinner_icon_dark
         */
        public static final int emui_color_spinner_icon_dark = 2131100393;

        /**
         * emui_color_spinner_icon_translucent
         */
        public static final int emui_color_spinner_icon_translucent = 2131100394;

        /**
         * emui_color_subbg
         */
        public static final int emui_color_subbg = 2131100395;

        /**
         * emui_color_subbg_dark
         */
        public static final int emui_color_subbg_dark = 2131100396;

        /**
         * emui_color_subbg_translucent
         */
        public static final int emui_color_subbg_translucent = 2131100397;

        /**
         * emui_color_subheader_divider
         */
        public static final int emui_color_subheader_divider = 2131100398;

        /**
         * emui_color_subheader_divider_dark
         */
        public static final int emui_color_subheader_divider_dark = 2131100399;

        /**
         * emui_color_subheader_divider_translucent
         */
        public static final int emui_color_subheader_divider_translucent = 2131100400;

        /**
         * emui_color_tertiary
         */
        public static final int emui_color_tertiary = 2131100401;

        /**
         * emui_color_tertiary_dark
         */
        public static final int emui_color_tertiary_dark = 2131100402;

        /**
         * emui_color_tertiary_translucent
         */
        public static final int emui_color_tertiary_translucent = 2131100403;

        /**
         * emui_color_text_highlight
         */
        public static final int emui_color_text_highlight = 2131100404;

        /**
         * emui_color_text_highlight_dark
         */
        public static final int emui_color_text_highlight_dark = 2131100405;

        /**
         * emui_color_text_highlight_translucent
         */
        public static final int emui_color_text_highlight_translucent = 2131100406;

        /**
         * emui_color_text_primary
         */
        public static final int emui_color_text_primary = 2131100408;

        /**
         * emui_color_text_primary_dark
         */
        public static final int emui_color_text_primary_dark = 2131100409;

        /**
         * emui_color_text_primary_translucent
         */
        public static final int emui_color_text_primary_translucent = 2131100410;

        /**
         * emui_color_text_secondary
         */
        public static final int emui_color_text_secondary = 2131100411;

        /**
         * emui_color_text_secondary_dark
         */
        public static final int emui_color_text_secondary_dark = 2131100412;

        /**
         * emui_color_text_secondary_translucent
         */
        public static final int emui_color_text_secondary_translucent = 2131100413;

        /**
         * emui_color_text_tertiary
         */
        public static final int emui_color_text_tertiary = 2131100414;

        /**
         * emui_color_text_tertiary_dark
         */
        public static final int emui_color_text_tertiary_dark = 2131100415;

        /**
         * emui_color_text_tertiary_translucent
         */
        public static final int emui_color_text_tertiary_translucent = 2131100416;

        /**
         * emui_color_tips_bg
         */
        public static final int emui_color_tips_bg = 2131100417;

        /**
         * emui_color_tips_bg_dark
         */
        public static final int emui_color_tips_bg_dark = 2131100418;

        /**
         * emui_color_tips_bg_translucent
         */
        public static final int emui_color_tips_bg_translucent = 2131100419;

        /**
         * emui_color_tooltips_bg
         */
        public static final int emui_color_tooltips_bg = 2131100420;

        /**
         * emui_color_tooltips_bg_dark
         */
        public static final int emui_color_tooltips_bg_dark = 2131100421;

        /**
         * emui_color_tooltips_bg_translucent
         */
        public static final int emui_color_tooltips_bg_translucent = 2131100422;

        /**
         * emui_color_warning
         */
        public static final int emui_color_warning = 2131100423;

        /**
         * emui_color_warning_dark
         */
        public static final int emui_color_warning_dark = 2131100424;

        /**
         * emui_color_warning_translucent
         */
        public static final int emui_color_warning_translucent = 2131100425;

        /**
         * emui_control_focused
         */
        public static final int emui_control_focused = 2131100426;

        /**
         * emui_control_focused_dark
         */
        public static final int emui_control_focused_dark = 2131100427;

        /**
         * emui_control_focused_outline
         */
        public static final int emui_control_focused_outline = 2131100428;

        /**
         * emui_control_focused_outline_dark
         */
        public static final int emui_control_focused_outline_dark = 2131100429;

        /**
         * emui_control_focused_outline_translucent
         */
        public static final int emui_control_focused_outline_translucent = 2131100430;

        /**
         * emui_control_focused_translucent
         */
        public static final int emui_control_focused_translucent = 2131100431;

        /**
         * emui_control_highlight
         */
        public static final int emui_control_highlight = 2131100432;

        /**
         * emui_control_highlight_dark
         */
        public static final int emui_control_highlight_dark = 2131100433;

        /**
         * emui_control_highlight_translucent
         */
        public static final int emui_control_highlight_translucent = 2131100434;

        /**
         * emui_control_hover
         */
        public static final int emui_control_hover = 2131100435;

        /**
         * emui_control_hover_dark
         */
        public static final int emui_control_hover_dark = 2131100436;

        /**
         * emui_control_hover_translucent
         */
        public static final int emui_control_hover_translucent = 2131100437;

        /**
         * emui_control_normal
         */
        public static final int emui_control_normal = 2131100438;

        /**
         * emui_control_normal_dark
         */
        public static final int emui_control_normal_dark = 2131100439;

        /**
         * emui_control_normal_disabled
         */
        public static final int emui_control_normal_disabled = 2131100440;

        /**
         * emui_control_normal_disabled_dark
         */
        public static final int emui_control_normal_disabled_dark = 2131100441;

        /**
         * emui_control_normal_disabled_translucent
         */
        public static final int emui_control_normal_disabled_translucent = 2131100442;

        /**
         * emui_control_normal_translucent
         */
        public static final int emui_control_normal_translucent = 2131100443;

        /**
         * emui_dialog_bg
         */
        public static final int emui_dialog_bg = 2131100444;

        /**
         * emui_dialog_bg_dark
         */
        public static final int emui_dialog_bg_dark = 2131100445;

        /**
         * emui_dialog_bg_translucent
         */
        public static final int emui_dialog_bg_translucent = 2131100446;

        /**
         * emui_end_color
         */
        public static final int emui_end_color = 2131100450;

        /**
         * emui_end_color_dark
         */
        public static final int emui_end_color_dark = 2131100451;

        /**
         * emui_end_color_translucent
         */
        public static final int emui_end_color_translucent = 2131100452;

        /**
         * emui_fab_bg_normal
         */
        public static final int emui_fab_bg_normal = 2131100453;

        /**
         * emui_fab_bg_normal_dark
         */
        public static final int emui_fab_bg_normal_dark = 2131100454;

        /**
         * emui_fab_bg_normal_translucent
         */
        public static final int emui_fab_bg_normal_translucent = 2131100455;

        /**
         * emui_fab_bg_pressed
         */
        public static final int emui_fab_bg_pressed = 2131100456;

        /**
         * emui_fab_bg_pressed_dark
         */
        public static final int emui_fab_bg_pressed_dark = 2131100457;

        /**
         * emui_fab_bg_pressed_translucent
         */
        public static final int emui_fab_bg_pressed_translucent = 2131100458;

        /**
         * emui_fab_icon
         */
        public static final int emui_fab_icon = 2131100459;

        /**
         * emui_fab_icon_dark
         */
        public static final int emui_fab_icon_dark = 2131100460;

        /**
         * emui_fab_icon_end
         */
        public static final int emui_fab_icon_end = 2131100461;

        /**
         * emui_fab_icon_end_dark
         */
        public static final int emui_fab_icon_end_dark = 2131100462;

        /**
         * emui_fab_icon_end_translucent
         */
        public static final int emui_fab_icon_end_translucent = 2131100463;

        /**
         * emui_fab_icon_start
         */
        public static final int emui_fab_icon_start = 2131100464;

        /**
         * emui_fab_icon_start_dark
         */
        public static final int emui_fab_icon_start_dark = 2131100465;

        /**
         * emui_fab_icon_start_translucent
         */
        public static final int emui_fab_icon_start_translucent = 2131100466;

        /**
         * emui_fab_icon_translucent
         */
        public static final int emui_fab_icon_translucent = 2131100467;

        /**
         * emui_fab_shadow_end
         */
        public static final int emui_fab_shadow_end = 2131100468;

        /**
         * emui_fab_shadow_end_dark
         */
        public static final int emui_fab_shadow_end_dark = 2131100469;

        /**
         * emui_fab_shadow_end_translucent
         */
        public static final int emui_fab_shadow_end_translucent = 2131100470;

        /**
         * emui_fab_shadow_start
         */
        public static final int emui_fab_shadow_start = 2131100471;

        /**
         * emui_fab_shadow_start_dark
         */
        public static final int emui_fab_shadow_start_dark = 2131100472;

        /**
         * emui_fab_shadow_start_translucent
         */
        public static final int emui_fab_shadow_start_translucent = 2131100473;

        /**
         * emui_focused_color_1
         */
        public static final int emui_focused_color_1 = 2131100475;

        /**
         * emui_focused_color_1_dark
         */
        public static final int emui_focused_color_1_dark = 2131100476;

        /**
         * emui_focused_color_1_translucent
         */
        public static final int emui_focused_color_1_translucent = 2131100477;

        /**
         * emui_focused_color_2
         */
        public static final int emui_focused_color_2 = 2131100478;

        /**
         * emui_focused_color_2_dark
         */
        public static final int emui_focused_color_2_dark = 2131100479;

        /**
         * emui_focused_color_2_translucent
         */
        public static final int emui_focused_color_2_translucent = 2131100480;

        /**
         * emui_focused_color_3
         */
        public static final int emui_focused_color_3 = 2131100481;

        /**
         * emui_focused_color_3_dark
         */
        public static final int emui_focused_color_3_dark = 2131100482;

        /**
         * emui_focused_color_3_translucent
         */
        public static final int emui_focused_color_3_translucent = 2131100483;

        /**
         * emui_functional_blue
         */
        public static final int emui_functional_blue = 2131100484;

        /**
         * emui_functional_blue_dark
         */
        public static final int emui_functional_blue_dark = 2131100485;

        /**
         * emui_functional_blue_inverse
         */
        public static final int emui_functional_blue_inverse = 2131100486;

        /**
         * emui_functional_blue_inverse_dark
         */
        public static final int emui_functional_blue_inverse_dark = 2131100487;

        /**
         * emui_functional_blue_inverse_translucent
         */
        public static final int emui_functional_blue_inverse_translucent = 2131100488;

        /**
         * emui_functional_blue_translucent
         */
        public static final int emui_functional_blue_translucent = 2131100489;

        /**
         * emui_functional_green
         */
        public static final int emui_functional_green = 2131100490;

        /**
         * emui_functional_red
         */
        public static final int emui_functional_red = 2131100491;

        /**
         * emui_functional_red_dark
         */
        public static final int emui_functional_red_dark = 2131100492;

        /**
         * emui_functional_red_translucent
         */
        public static final int emui_functional_red_translucent = 2131100493;

        /**
         * emui_inputbox_bg
         */
        public static final int emui_inputbox_bg = 2131100494;

        /**
         * emui_inputbox_bg_dark
         */
        public static final int emui_inputbox_bg_dark = 2131100495;

        /**
         * emui_inputbox_bg_translucent
         */
        public static final int emui_inputbox_bg_translucent = 2131100496;

        /**
         * emui_inputbox_subbg
         */
        public static final int emui_inputbox_subbg = 2131100497;

        /**
         * emui_inputbox_subbg_dark
         */
        public static final int emui_inputbox_subbg_dark = 2131100498;

        /**
         * emui_inputbox_subbg_translucent
         */
        public static final int emui_inputbox_subbg_translucent = 2131100499;

        /**
         * emui_list_separator_text
         */
        public static final int emui_list_separator_text = 2131100500;

        /**
         * emui_list_separator_text_dark
         */
        public static final int emui_list_separator_text_dark = 2131100501;

        /**
         * emui_list_separator_text_translucent
         */
        public static final int emui_list_separator_text_translucent = 2131100502;

        /**
         * emui_mask_light
         */
        public static final int emui_mask_light = 2131100503;

        /**
         * emui_mask_light_dark
         */
        public static final int emui_mask_light_dark = 2131100504;

        /**
         * emui_mask_light_translucent
         */
        public static final int emui_mask_light_translucent = 2131100505;

        /**
         * emui_mask_regular
         */
        public static final int emui_mask_regular = 2131100506;

        /**
         * emui_mask_regular_dark
         */
        public static final int emui_mask_regular_dark = 2131100507;

        /**
         * emui_mask_regular_translucent
         */
        public static final int emui_mask_regular_translucent = 2131100508;

        /**
         * emui_mask_thick
         */
        public static final int emui_mask_thick = 2131100509;

        /**
         * emui_mask_thick_dark
         */
        public static final int emui_mask_thick_dark = 2131100510;

        /**
         * emui_mask_thick_translucent
         */
        public static final int emui_mask_thick_translucent = 2131100511;

        /**
         * emui_mask_thin
         */
        public static final int emui_mask_thin = 2131100512;

        /**
         * emui_mask_thin_dark
         */
        public static final int emui_mask_thin_dark = 2131100513;

        /**
         * emui_mask_thin_translucent
         */
        public static final int emui_mask_thin_translucent = 2131100514;

        /**
         * emui_navigationbar_bg
         */
        public static final int emui_navigationbar_bg = 2131100517;

        /**
         * emui_navigationbar_bg_blur
         */
        public static final int emui_navigationbar_bg_blur = 2131100518;

        /**
         * emui_navigationbar_bg_blur_dark
         */
        public static final int emui_navigationbar_bg_blur_dark = 2131100519;

        /**
         * emui_navigationbar_bg_blur_translucent
         */
        public static final int emui_navigationbar_bg_blur_translucent = 2131100520;

        /**
         * emui_navigationbar_bg_dark
         */
        public static final int emui_navigationbar_bg_dark = 2131100521;

        /**
         * emui_navigationbar_bg_translucent
         */
        public static final int emui_navigationbar_bg_translucent = 2131100522;

        /**
         * emui_primary
         */
        public static final int emui_primary = 2131100524;

        /**
         * emui_primary_dark
         */
        public static final int emui_primary_dark = 2131100525;

        /**
         * emui_primary_inverse
         */
        public static final int emui_primary_inverse = 2131100526;

        /**
         * emui_primary_inverse_dark
         */
        public static final int emui_primary_inverse_dark = 2131100527;

        /**
         * emui_primary_inverse_translucent
         */
        public static final int emui_primary_inverse_translucent = 2131100528;

        /**
         * emui_primary_translucent
         */
        public static final int emui_primary_translucent = 2131100529;

        /**
         * emui_selector_button_default
         */
        public static final int emui_selector_button_default = 2131100530;

        /**
         * emui_selector_button_default_dark
         */
        public static final int emui_selector_button_default_dark = 2131100531;

        /**
         * emui_selector_button_default_translucent
         */
        public static final int emui_selector_button_default_translucent = 2131100532;

        /**
         * emui_selector_color_fourth
         */
        public static final int emui_selector_color_fourth = 2131100533;

        /**
         * emui_selector_color_fourth_dark
         */
        public static final int emui_selector_color_fourth_dark = 2131100534;

        /**
         * emui_selector_color_fourth_translucent
         */
        public static final int emui_selector_color_fourth_translucent = 2131100535;

        /**
         * emui_selector_color_primary
         */
        public static final int emui_selector_color_primary = 2131100536;

        /**
         * emui_selector_color_primary_dark
         */
        public static final int emui_selector_color_primary_dark = 2131100537;

        /**
         * emui_selector_color_primary_translucent
         */
        public static final int emui_selector_color_primary_translucent = 2131100538;

        /**
         * emui_selector_color_secondary
         */
        public static final int emui_selector_color_secondary = 2131100539;

        /**
         * emui_selector_color_secondary_dark
         */
        public static final int emui_selector_color_secondary_dark = 2131100540;

        /**
         * emui_selector_color_secondary_translucent
         */
        public static final int emui_selector_color_secondary_translucent = 2131100541;

        /**
         * emui_selector_color_tertiary
         */
        public static final int emui_selector_color_tertiary = 2131100542;

        /**
         * emui_selector_color_tertiary_dark
         */
        public static final int emui_selector_color_tertiary_dark = 2131100543;

        /**
         * emui_selector_color_tertiary_translucent
         */
        public static final int emui_selector_color_tertiary_translucent = 2131100544;

        /**
         * emui_selector_control_normal
         */
        public static final int emui_selector_control_normal = 2131100545;

        /**
         * emui_selector_control_normal_dark
         */
        public static final int emui_selector_control_normal_dark = 2131100546;

        /**
         * emui_selector_control_normal_translucent
         */
        public static final int emui_selector_control_normal_translucent = 2131100547;

        /**
         * emui_selector_text_color_highlight
         */
        public static final int emui_selector_text_color_highlight = 2131100548;

        /**
         * emui_selector_text_color_highlight_dark
         */
        public static final int emui_selector_text_color_highlight_dark = 2131100549;

        /**
         * emui_selector_text_color_highlight_translucent
         */
        public static final int emui_selector_text_color_highlight_translucent = 2131100550;

        /**
         * emui_selector_text_primary
         */
        public static final int emui_selector_text_primary = 2131100551;

        /**
         * emui_selector_text_primary_dark
         */
        public static final int emui_selector_text_primary_dark = 2131100552;

        /**
         * emui_selector_text_primary_disable_only
         */
        public static final int emui_selector_text_primary_disable_only = 2131100553;

        /**
         * emui_selector_text_primary_disable_only_dark
         */
        public static final int emui_selector_text_primary_disable_only_dark = 2131100554;

        /**
         * emui_selector_text_primary_disable_only_translucent
         */
        public static final int emui_selector_text_primary_disable_only_translucent = 2131100555;

        /**
         * emui_selector_text_primary_inverse_disable_only
         */
        public static final int emui_selector_text_primary_inverse_disable_only = 2131100556;

        /**
         * emui_selector_text_primary_inverse_disable_only_dark
         */
        public static final int emui_selector_text_primary_inverse_disable_only_dark = 2131100557;

        /**
         * emui_selector_text_primary_inverse_disable_only_translucent
         */
        public static final int emui_selector_text_primary_inverse_disable_only_translucent = 2131100558;

        /**
         * emui_selector_text_primary_nodisable
         */
        public static final int emui_selector_text_primary_nodisable = 2131100559;

        /**
         * emui_selector_text_primary_nodisable_dark
         */
        public static final int emui_selector_text_primary_nodisable_dark = 2131100560;

        /**
         * emui_selector_text_primary_nodisable_translucent
         */
        public static final int emui_selector_text_primary_nodisable_translucent = 2131100561;

        /**
         * emui_selector_text_primary_translucent
         */
        public static final int emui_selector_text_primary_translucent = 2131100562;

        /**
         * emui_selector_text_secondary
         */
        public static final int emui_selector_text_secondary = 2131100563;

        /**
         * emui_selector_text_secondary_dark
         */
        public static final int emui_selector_text_secondary_dark = 2131100564;

        /**
         * emui_selector_text_secondary_nodisable
         */
        public static final int emui_selector_text_secondary_nodisable = 2131100565;

        /**
         * emui_selector_text_secondary_nodisable_dark
         */
        public static final int emui_selector_text_secondary_nodisable_dark = 2131100566;

        /**
         * emui_selector_text_secondary_nodisable_translucent
         */
        public static final int emui_selector_text_secondary_nodisable_translucent = 2131100567;

        /**
         * emui_selector_text_secondary_translucent
         */
        public static final int emui_selector_text_secondary_translucent = 2131100568;

        /**
         * emui_selector_text_tertiary
         */
        public static final int emui_selector_text_tertiary = 2131100569;

        /**
         * emui_selector_text_tertiary_dark
         */
        public static final int emui_selector_text_tertiary_dark = 2131100570;

        /**
         * emui_selector_text_tertiary_translucent
         */
        public static final int emui_selector_text_tertiary_translucent = 2131100571;

        /**
         * emui_special_color_1
         */
        public static final int emui_special_color_1 = 2131100572;

        /**
         * emui_special_color_11
         */
        public static final int emui_special_color_11 = 2131100573;

        /**
         * emui_special_color_11_dark
         */
        public static final int emui_special_color_11_dark = 2131100574;

        /**
         * emui_special_color_11_translucent
         */
        public static final int emui_special_color_11_translucent = 2131100575;

        /**
         * emui_special_color_1_dark
         */
        public static final int emui_special_color_1_dark = 2131100576;

        /**
         * emui_special_color_1_translucent
         */
        public static final int emui_special_color_1_translucent = 2131100577;

        /**
         * emui_special_color_2
         */
        public static final int emui_special_color_2 = 2131100578;

        /**
         * emui_special_color_2_dark
         */
        public static final int emui_special_color_2_dark = 2131100579;

        /**
         * emui_special_color_2_translucent
         */
        public static final int emui_special_color_2_translucent = 2131100580;

        /**
         * emui_special_color_4
         */
        public static final int emui_special_color_4 = 2131100581;

        /**
         * emui_special_color_4_dark
         */
        public static final int emui_special_color_4_dark = 2131100582;

        /**
         * emui_special_color_4_translucent
         */
        public static final int emui_special_color_4_translucent = 2131100583;

        /**
         * emui_special_color_7
         */
        public static final int emui_special_color_7 = 2131100584;

        /**
         * emui_special_color_7_dark
         */
        public static final int emui_special_color_7_dark = 2131100585;

        /**
         * emui_special_color_7_translucent
         */
        public static final int emui_special_color_7_translucent = 2131100586;

        /**
         * emui_special_color_9
         */
        public static final int emui_special_color_9 = 2131100587;

        /**
         * emui_special_color_9_dark
         */
        public static final int emui_special_color_9_dark = 2131100588;

        /**
         * emui_special_color_9_translucent
         */
        public static final int emui_special_color_9_translucent = 2131100589;

        /**
         * emui_start_color
         */
        public static final int emui_start_color = 2131100590;

        /**
         * emui_start_color_dark
         */
        public static final int emui_start_color_dark = 2131100591;

        /**
         * emui_start_color_translucent
         */
        public static final int emui_start_color_translucent = 2131100592;

        /**
         * emui_subtab_bg
         */
        public static final int emui_subtab_bg = 2131100593;

        /**
         * emui_subtab_bg_blur
         */
        public static final int emui_subtab_bg_blur = 2131100594;

        /**
         * emui_subtab_bg_blur_dark
         */
        public static final int emui_subtab_bg_blur_dark = 2131100595;

        /**
         * emui_subtab_bg_blur_translucent
         */
        public static final int emui_subtab_bg_blur_translucent = 2131100596;

        /**
         * emui_subtab_bg_dark
         */
        public static final int emui_subtab_bg_dark = 2131100597;

        /**
         * emui_subtab_bg_translucent
         */
        public static final int emui_subtab_bg_translucent = 2131100598;

        /**
         * emui_subtab_line_on
         */
        public static final int emui_subtab_line_on = 2131100599;

        /**
         * emui_subtab_line_on_dark
         */
        public static final int emui_subtab_line_on_dark = 2131100600;

        /**
         * emui_subtab_line_on_translucent
         */
        public static final int emui_subtab_line_on_translucent = 2131100601;

        /**
         * emui_subtab_text_off
         */
        public static final int emui_subtab_text_off = 2131100602;

        /**
         * emui_subtab_text_off_dark
         */
        public static final int emui_subtab_text_off_dark = 2131100603;

        /**
         * emui_subtab_text_off_translucent
         */
        public static final int emui_subtab_text_off_translucent = 2131100604;

        /**
         * emui_subtab_text_on
         */
        public static final int emui_subtab_text_on = 2131100605;

        /**
         * emui_subtab_text_on_dark
         */
        public static final int emui_subtab_text_on_dark = 2131100606;

        /**
         * emui_subtab_text_on_translucent
         */
        public static final int emui_subtab_text_on_translucent = 2131100607;

        /**
         * emui_switch_bg_off
         */
        public static final int emui_switch_bg_off = 2131100608;

        /**
         * emui_switch_bg_off_dark
         */
        public static final int emui_switch_bg_off_dark = 2131100609;

        /**
         * emui_switch_bg_off_translucent
         */
        public static final int emui_switch_bg_off_translucent = 2131100610;

        /**
         * emui_switch_outline_off
         */
        public static final int emui_switch_outline_off = 2131100611;

        /**
         * emui_switch_outline_off_dark
         */
        public static final int emui_switch_outline_off_dark = 2131100612;

        /**
         * emui_switch_outline_off_translucent
         */
        public static final int emui_switch_outline_off_translucent = 2131100613;

        /**
         * emui_text_alert_dialog_list_item_dark
         */
        public static final int emui_text_alert_dialog_list_item_dark = 2131100614;

        /**
         * emui_text_disabled
         */
        public static final int emui_text_disabled = 2131100615;

        /**
         * emui_text_disabled_dark
         */
        public static final int emui_text_disabled_dark = 2131100616;

        /**
         * emui_text_disabled_translucent
         */
        public static final int emui_text_disabled_translucent = 2131100617;

        /**
         * emui_text_highlight_inverse
         */
        public static final int emui_text_highlight_inverse = 2131100618;

        /**
         * emui_text_highlight_inverse_dark
         */
        public static final int emui_text_highlight_inverse_dark = 2131100619;

        /**
         * emui_text_highlight_inverse_translucent
         */
        public static final int emui_text_highlight_inverse_translucent = 2131100620;

        /**
         * emui_text_hint
         */
        public static final int emui_text_hint = 2131100621;

        /**
         * emui_text_hint_dark
         */
        public static final int emui_text_hint_dark = 2131100622;

        /**
         * emui_text_hint_inverse
         */
        public static final int emui_text_hint_inverse = 2131100623;

        /**
         * emui_text_hint_inverse_dark
         */
        public static final int emui_text_hint_inverse_dark = 2131100624;

        /**
         * emui_text_hint_inverse_translucent
         */
        public static final int emui_text_hint_inverse_translucent = 2131100625;

        /**
         * emui_text_hint_translucent
         */
        public static final int emui_text_hint_translucent = 2131100626;

        /**
         * emui_text_inverse_disable
         */
        public static final int emui_text_inverse_disable = 2131100627;

        /**
         * emui_text_inverse_disable_dark
         */
        public static final int emui_text_inverse_disable_dark = 2131100628;

        /**
         * emui_text_inverse_disable_translucent
         */
        public static final int emui_text_inverse_disable_translucent = 2131100629;

        /**
         * emui_text_primary
         */
        public static final int emui_text_primary = 2131100630;

        /**
         * emui_text_primary_dark
         */
        public static final int emui_text_primary_dark = 2131100631;

        /**
         * emui_text_primary_inverse
         */
        public static final int emui_text_primary_inverse = 2131100632;

        /**
         * emui_text_primary_inverse_dark
         */
        public static final int emui_text_primary_inverse_dark = 2131100633;

        /**
         * emui_text_primary_inverse_translucent
         */
        public static final int emui_text_primary_inverse_translucent = 2131100634;

        /**
         * emui_text_primary_translucent
         */
        public static final int emui_text_primary_translucent = 2131100635;

        /**
         * emui_text_secondary_inverse
         */
        public static final int emui_text_secondary_inverse = 2131100636;

        /**
         * emui_text_secondary_inverse_dark
         */
        public static final int emui_text_secondary_inverse_dark = 2131100637;

        /**
         * emui_text_secondary_inverse_translucent
         */
        public static final int emui_text_secondary_inverse_translucent = 2131100638;

        /**
         * emui_text_tertiary_inverse
         */
        public static final int emui_text_tertiary_inverse = 2131100639;

        /**
         * emui_text_tertiary_inverse_dark
         */
        public static final int emui_text_tertiary_inverse_dark = 2131100640;

        /**
         * emui_text_tertiary_inverse_translucent
         */
        public static final int emui_text_tertiary_inverse_translucent = 2131100641;

        /**
         * emui_toast_bg
         */
        public static final int emui_toast_bg = 2131100642;

        /**
         * emui_toast_bg_dark
         */
        public static final int emui_toast_bg_dark = 2131100643;

        /**
         * emui_toast_bg_translucent
         */
        public static final int emui_toast_bg_translucent = 2131100644;

        /**
         * emui_toolbar_bg
         */
        public static final int emui_toolbar_bg = 2131100645;

        /**
         * emui_toolbar_bg_blur
         */
        public static final int emui_toolbar_bg_blur = 2131100646;

        /**
         * emui_toolbar_bg_blur_dark
         */
        public static final int emui_toolbar_bg_blur_dark = 2131100647;

        /**
         * emui_toolbar_bg_blur_translucent
         */
        public static final int emui_toolbar_bg_blur_translucent = 2131100648;

        /**
         * emui_toolbar_bg_dark
         */
        public static final int emui_toolbar_bg_dark = 2131100649;

        /**
         * emui_toolbar_bg_translucent
         */
        public static final int emui_toolbar_bg_translucent = 2131100650;

        /**
         * emui_toolbar_icon
         */
        public static final int emui_toolbar_icon = 2131100651;

        /**
         * emui_toolbar_icon_actived
         */
        public static final int emui_toolbar_icon_actived = 2131100652;

        /**
         * emui_toolbar_icon_actived_dark
         */
        public static final int emui_toolbar_icon_actived_dark = 2131100653;

        /**
         * emui_toolbar_icon_actived_translucent
         */
        public static final int emui_toolbar_icon_actived_translucent = 2131100654;

        /**
         * emui_toolbar_icon_dark
         */
        public static final int emui_toolbar_icon_dark = 2131100655;

        /**
         * emui_toolbar_icon_pressed
         */
        public static final int emui_toolbar_icon_pressed = 2131100656;

        /**
         * emui_toolbar_icon_pressed_dark
         */
        public static final int emui_toolbar_icon_pressed_dark = 2131100657;

        /**
         * emui_toolbar_icon_pressed_translucent
         */
        public static final int emui_toolbar_icon_pressed_translucent = 2131100658;

        /**
         * emui_toolbar_icon_translucent
         */
        public static final int emui_toolbar_icon_translucent = 2131100659;

        /**
         * emui_toolbar_subbg
         */
        public static final int emui_toolbar_subbg = 2131100660;

        /**
         * emui_toolbar_subbg_dark
         */
        public static final int emui_toolbar_subbg_dark = 2131100661;

        /**
         * emui_toolbar_subbg_translucent
         */
        public static final int emui_toolbar_subbg_translucent = 2131100662;

        /**
         * emui_toolbar_text
         */
        public static final int emui_toolbar_text = 2131100663;

        /**
         * emui_toolbar_text_actived
         */
        public static final int emui_toolbar_text_actived = 2131100664;

        /**
         * emui_toolbar_text_actived_dark
         */
        public static final int emui_toolbar_text_actived_dark = 2131100665;

        /**
         * emui_toolbar_text_actived_translucent
         */
        public static final int emui_toolbar_text_actived_translucent = 2131100666;

        /**
         * emui_toolbar_text_dark
         */
        public static final int emui_toolbar_text_dark = 2131100667;

        /**
         * emui_toolbar_text_pressed
         */
        public static final int emui_toolbar_text_pressed = 2131100668;

        /**
         * emui_toolbar_text_pressed_dark
         */
        public static final int emui_toolbar_text_pressed_dark = 2131100669;

        /**
         * emui_toolbar_text_pressed_translucent
         */
        public static final int emui_toolbar_text_pressed_translucent = 2131100670;

        /**
         * emui_toolbar_text_translucent
         */
        public static final int emui_toolbar_text_translucent = 2131100671;

        /**
         * emui_white
         */
        public static final int emui_white = 2131100672;

        /**
         * id_fa_color_activated
         */
        public static final int id_fa_color_activated = 2131101213;

        /**
         * id_fa_color_activated_dark
         */
        public static final int id_fa_color_activated_dark = 2131101214;

        /**
         * id_fa_color_alert
         */
        public static final int id_fa_color_alert = 2131101215;

        /**
         * id_fa_color_alert_dark
         */
        public static final int id_fa_color_alert_dark = 2131101216;

        /**
         * id_fa_color_background
         */
        public static final int id_fa_color_background = 2131101217;

        /**
         * id_fa_color_background_blur
         */
        public static final int id_fa_color_background_blur = 2131101218;

        /**
         * id_fa_color_background_blur_dark
         */
        public static final int id_fa_color_background_blur_dark = 2131101219;

        /**
         * id_fa_color_background_dark
         */
        public static final int id_fa_color_background_dark = 2131101220;

        /**
         * id_fa_color_click_effect
         */
        public static final int id_fa_color_click_effect = 2131101221;

        /**
         * id_fa_color_click_effect_dark
         */
        public static final int id_fa_color_click_effect_dark = 2131101222;

        /**
         * id_fa_color_component_normal
         */
        public static final int id_fa_color_component_normal = 2131101223;

        /**
         * id_fa_color_component_normal_dark
         */
        public static final int id_fa_color_component_normal_dark = 2131101224;

        /**
         * id_fa_color_connected
         */
        public static final int id_fa_color_connected = 2131101225;

        /**
         * id_fa_color_connected_dark
         */
        public static final int id_fa_color_connected_dark = 2131101226;

        /**
         * id_fa_color_emphasize
         */
        public static final int id_fa_color_emphasize = 2131101227;

        /**
         * id_fa_color_emphasize_dark
         */
        public static final int id_fa_color_emphasize_dark = 2131101228;

        /**
         * id_fa_color_emphasize_outline
         */
        public static final int id_fa_color_emphasize_outline = 2131101229;

        /**
         * id_fa_color_emphasize_outline_dark
         */
        public static final int id_fa_color_emphasize_outline_dark = 2131101230;

        /**
         * id_fa_color_foreground
         */
        public static final int id_fa_color_foreground = 2131101231;

        /**
         * id_fa_color_foreground_contrary
         */
        public static final int id_fa_color_foreground_contrary = 2131101232;

        /**
         * id_fa_color_foreground_contrary_dark
         */
        public static final int id_fa_color_foreground_contrary_dark = 2131101233;

        /**
         * id_fa_color_foreground_dark
         */
        public static final int id_fa_color_foreground_dark = 2131101234;

        /**
         * id_fa_color_handup
         */
        public static final int id_fa_color_handup = 2131101235;

        /**
         * id_fa_color_handup_dark
         */
        public static final int id_fa_color_handup_dark = 2131101236;

        /**
         * id_fa_color_icon_fourth
         */
        public static final int id_fa_color_icon_fourth = 2131101237;

        /**
         * id_fa_color_icon_fourth_dark
         */
        public static final int id_fa_color_icon_fourth_dark = 2131101238;

        /**
         * id_fa_color_icon_primary
         */
        public static final int id_fa_color_icon_primary = 2131101239;

        /**
         * id_fa_color_icon_primary_dark
         */
        public static final int id_fa_color_icon_primary_dark = 2131101240;

        /**
         * id_fa_color_icon_secondary
         */
        public static final int id_fa_color_icon_secondary = 2131101241;

        /**
         * id_fa_color_icon_secondary_dark
         */
        public static final int id_fa_color_icon_secondary_dark = 2131101242;

        /**
         * id_fa_color_icon_tertiary
         */
        public static final int id_fa_color_icon_tertiary = 2131101243;

        /**
         * id_fa_color_icon_tertiary_dark
         */
        public static final int id_fa_color_icon_tertiary_dark = 2131101244;

        /**
         * id_fa_color_list_card_bg
         */
        public static final int id_fa_color_list_card_bg = 2131101245;

        /**
         * id_fa_color_list_card_bg_blur
         */
        public static final int id_fa_color_list_card_bg_blur = 2131101246;

        /**
         * id_fa_color_list_card_bg_blur_dark
         */
        public static final int id_fa_color_list_card_bg_blur_dark = 2131101247;

        /**
         * id_fa_color_list_card_bg_dark
         */
        public static final int id_fa_color_list_card_bg_dark = 2131101248;

        /**
         * id_fa_color_list_separator
         */
        public static final int id_fa_color_list_separator = 2131101249;

        /**
         * id_fa_color_list_separator_dark
         */
        public static final int id_fa_color_list_separator_dark = 2131101250;

        /**
         * id_fa_color_palette1
         */
        public static final int id_fa_color_palette1 = 2131101251;

        /**
         * id_fa_color_palette10
         */
        public static final int id_fa_color_palette10 = 2131101252;

        /**
         * id_fa_color_palette10_dark
         */
        public static final int id_fa_color_palette10_dark = 2131101253;

        /**
         * id_fa_color_palette11
         */
        public static final int id_fa_color_palette11 = 2131101254;

        /**
         * id_fa_color_palette11_dark
         */
        public static final int id_fa_color_palette11_dark = 2131101255;

        /**
         * id_fa_color_palette12
         */
        public static final int id_fa_color_palette12 = 2131101256;

        /**
         * id_fa_color_palette12_dark
         */
        public static final int id_fa_color_palette12_dark = 2131101257;

        /**
         * id_fa_color_palette1_dark
         */
        public static final int id_fa_color_palette1_dark = 2131101258;

        /**
         * id_fa_color_palette2
         */
        public static final int id_fa_color_palette2 = 2131101259;

        /**
         * id_fa_color_palette2_dark
         */
        public static final int id_fa_color_palette2_dark = 2131101260;

        /**
         * id_fa_color_palette3
         */
        public static final int id_fa_color_palette3 = 2131101261;

        /**
         * id_fa_color_palette3_dark
         */
        public static final int id_fa_color_palette3_dark = 2131101262;

        /**
         * id_fa_color_palette4
         */
        public static final int id_fa_color_palette4 = 2131101263;

        /**
         * id_fa_color_palette4_dark
         */
        public static final int id_fa_color_palette4_dark = 2131101264;

        /**
         * id_fa_color_palette5
         */
        public static final int id_fa_color_palette5 = 2131101265;

        /**
         * id_fa_color_palette5_dark
         */
        public static final int id_fa_color_palette5_dark = 2131101266;

        /**
         * id_fa_color_palette6
         */
        public static final int id_fa_color_palette6 = 2131101267;

        /**
         * id_fa_color_palette6_dark
         */
        public static final int id_fa_color_palette6_dark = 2131101268;

        /**
         * id_fa_color_palette7
         */
        public static final int id_fa_color_palette7 = 2131101269;

        /**
         * id_fa_color_palette7_dark
         */
        public static final int id_fa_color_palette7_dark = 2131101270;

        /**
         * id_fa_color_palette8
         */
        public static final int id_fa_color_palette8 = 2131101271;

        /**
         * id_fa_color_palette8_dark
         */
        public static final int id_fa_color_palette8_dark = 2131101272;

        /**
         * id_fa_color_palette9
         */
        public static final int id_fa_color_palette9 = 2131101273;

        /**
         * id_fa_color_palette9_dark
         */
        public static final int id_fa_color_palette9_dark = 2131101274;

        /**
         * id_fa_color_primary_contrary
         */
        public static final int id_fa_color_primary_contrary = 2131101275;

        /**
         * id_fa_color_primary_contrary_dark
         */
        public static final int id_fa_color_primary_contrary_dark = 2131101276;

        /**
         * id_fa_color_sub_background
         */
        public static final int id_fa_color_sub_background = 2131101277;

        /**
         * id_fa_color_sub_background_dark
         */
        public static final int id_fa_color_sub_background_dark = 2131101278;

        /**
         * id_fa_color_text_activated
         */
        public static final int id_fa_color_text_activated = 2131101279;

        /**
         * id_fa_color_text_activated_dark
         */
        public static final int id_fa_color_text_activated_dark = 2131101280;

        /**
         * id_fa_color_text_fourth
         */
        public static final int id_fa_color_text_fourth = 2131101281;

        /**
         * id_fa_color_text_fourth_dark
         */
        public static final int id_fa_color_text_fourth_dark = 2131101282;

        /**
         * id_fa_color_text_primary
         */
        public static final int id_fa_color_text_primary = 2131101283;

        /**
         * id_fa_color_text_primary_contrary
         */
        public static final int id_fa_color_text_primary_contrary = 2131101284;

        /**
         * id_fa_color_text_primary_contrary_dark
         */
        public static final int id_fa_color_text_primary_contrary_dark = 2131101285;

        /**
         * id_fa_color_text_primary_dark
         */
        public static final int id_fa_color_text_primary_dark = 2131101286;

        /**
         * id_fa_color_text_secondary
         */
        public static final int id_fa_color_text_secondary = 2131101287;

        /**
         * id_fa_color_text_secondary_dark
         */
        public static final int id_fa_color_text_secondary_dark = 2131101288;

        /**
         * id_fa_color_text_tertiary
         */
        public static final int id_fa_color_text_tertiary = 2131101289;

        /**
         * id_fa_color_text_tertiary_dark
         */
        public static final int id_fa_color_text_tertiary_dark = 2131101290;

        /**
         * id_fa_color_warning
         */
        public static final int id_fa_color_warning = 2131101291;

        /**
         * id_fa_color_warning_dark
         */
        public static final int id_fa_color_warning_dark = 2131101292;
    
    }

    /**
     * Class dimen.
     */
    
    public static final class dimen {
        /**
         * download_bar_height
         */
        public static final int download_bar_height = 2131165616;

        /**
         * download_bar_item_icon_size
         */
        public static final int download_bar_item_icon_size = 2131165617;

        /**
         * download_bar_item_min_text
         */
        public static final int download_bar_item_min_text = 2131165618;

        /**
         * download_bar_item_text
         */
        public static final int download_bar_item_text = 2131165619;

        /**
         * emui_corner_radius_badge
         */
        public static final int emui_corner_radius_badge = 2131165678;

        /**
         * emui_corner_radius_banner
         */
        public static final int emui_corner_radius_banner = 2131165679;

        /**
         * emui_corner_radius_bottomsheet
         */
        public static final int emui_corner_radius_bottomsheet = 2131165680;

        /**
         * emui_corner_radius_button
         */
        public static final int emui_corner_radius_button = 2131165681;

        /**
         * emui_corner_radius_button_small
         */
        public static final int emui_corner_radius_button_small = 2131165682;

        /**
         * emui_corner_radius_card
         */
        public static final int emui_corner_radius_card = 2131165683;

        /**
         * emui_corner_radius_checkbox
         */
        public static final int emui_corner_radius_checkbox = 2131165684;

        /**
         * emui_corner_radius_chips
         */
        public static final int emui_corner_radius_chips = 2131165685;

        /**
         * emui_corner_radius_clicked
         */
        public static final int emui_corner_radius_clicked = 2131165686;

        /**
         * emui_corner_radius_dialog
         */
        public static final int emui_corner_radius_dialog = 2131165687;

        /**
         * emui_corner_radius_grid
         */
        public static final int emui_corner_radius_grid = 2131165688;

        /**
         * emui_corner_radius_icon
         */
        public static final int emui_corner_radius_icon = 2131165689;

        /**
         * emui_corner_radius_inputbox
         */
        public static final int emui_corner_radius_inputbox = 2131165690;

        /**
         * emui_corner_radius_large
         */
        public static final int emui_corner_radius_large = 2131165691;

        /**
         * emui_corner_radius_mark
         */
        public static final int emui_corner_radius_mark = 2131165692;

        /**
         * emui_corner_radius_mediums
         */
        public static final int emui_corner_radius_mediums = 2131165693;

        /**
         * emui_corner_radius_notification
         */
        public static final int emui_corner_radius_notification = 2131165694;

        /**
         * emui_corner_radius_popwindow
         */
        public static final int emui_corner_radius_popwindow = 2131165695;

        /**
         * emui_corner_radius_progressbar
         */
        public static final int emui_corner_radius_progressbar = 2131165696;

        /**
         * emui_corner_radius_small
         */
        public static final int emui_corner_radius_small = 2131165697;

        /**
         * emui_corner_radius_subtab
         */
        public static final int emui_corner_radius_subtab = 2131165698;

        /**
         * emui_corner_radius_switchbar
         */
        public static final int emui_corner_radius_switchbar = 2131165699;

        /**
         * emui_corner_radius_toast
         */
        public static final int emui_corner_radius_toast = 2131165700;

        /**
         * emui_corner_radius_toggle
         */
        public static final int emui_corner_radius_toggle = 2131165701;

        /**
         * emui_corner_radius_tooltips
         */
        public static final int emui_corner_radius_tooltips = 2131165702;

        /**
         * emui_corner_radius_xlarge
         */
        public static final int emui_corner_radius_xlarge = 2131165703;

        /**
         * emui_corner_radius_xsmal
         */
        public static final int emui_corner_radius_xsmal = 2131165704;

        /**
         * emui_dimens_card_end
         */
        public static final int emui_dimens_card_end = 2131165705;

        /**
         * emui_dimens_card_middle
         */
        public static final int emui_dimens_card_middle = 2131165706;

        /**
         * emui_dimens_card_start
         */
        public static final int emui_dimens_card_start = 2131165707;

        /**
         * emui_dimens_default_bottom_fixed
         */
        public static final int emui_dimens_default_bottom_fixed = 2131165708;

        /**
         * emui_dimens_default_bottom_flexible
         */
        public static final int emui_dimens_default_bottom_flexible = 2131165709;

        /**
         * emui_dimens_default_end
         */
        public static final int emui_dimens_default_end = 2131165710;

        /**
         * emui_dimens_default_start
         */
        public static final int emui_dimens_default_start = 2131165711;

        /**
         * emui_dimens_default_top
         */
        public static final int emui_dimens_default_top = 2131165712;

        /**
         * emui_dimens_dialog_bottom
         */
        public static final int emui_dimens_dialog_bottom = 2131165713;

        /**
         * emui_dimens_dialog_end
         */
        public static final int emui_dimens_dialog_end = 2131165714;

        /**
         * emui_dimens_dialog_start
         */
        public static final int emui_dimens_dialog_start = 2131165715;

        /**
         * emui_dimens_element_horizontal_large
         */
        public static final int emui_dimens_element_horizontal_large = 2131165716;

        /**
         * emui_dimens_element_horizontal_middle
         */
        public static final int emui_dimens_element_horizontal_middle = 2131165717;

        /**
         * emui_dimens_element_vertical_large
         */
        public static final int emui_dimens_element_vertical_large = 2131165718;

        /**
         * emui_dimens_element_vertical_middle
         */
        public static final int emui_dimens_element_vertical_middle = 2131165719;

        /**
         * emui_dimens_max_end
         */
        public static final int emui_dimens_max_end = 2131165720;

        /**
         * emui_dimens_max_start
         */
        public static final int emui_dimens_max_start = 2131165721;

        /**
         * emui_dimens_notification_end
         */
        public static final int emui_dimens_notification_end = 2131165722;

        /**
         * emui_dimens_notification_start
         */
        public static final int emui_dimens_notification_start = 2131165723;

        /**
         * emui_dimens_text_horizontal
         */
        public static final int emui_dimens_text_horizontal = 2131165724;

        /**
         * emui_dimens_text_margin_fifth
         */
        public static final int emui_dimens_text_margin_fifth = 2131165725;

        /**
         * emui_dimens_text_margin_fourth
         */
        public static final int emui_dimens_text_margin_fourth = 2131165726;

        /**
         * emui_dimens_text_margin_primary
         */
        public static final int emui_dimens_text_margin_primary = 2131165727;

        /**
         * emui_dimens_text_margin_secondary
         */
        public static final int emui_dimens_text_margin_secondary = 2131165728;

        /**
         * emui_dimens_text_margin_tertiary
         */
        public static final int emui_dimens_text_margin_tertiary = 2131165729;

        /**
         * emui_dimens_text_vertical
         */
        public static final int emui_dimens_text_vertical = 2131165730;

        /**
         * emui_disabled_alpha
         */
        public static final int emui_disabled_alpha = 2131165731;

        /**
         * emui_disabled_alpha_dark
         */
        public static final int emui_disabled_alpha_dark = 2131165732;

        /**
         * emui_disabled_alpha_translucent
         */
        public static final int emui_disabled_alpha_translucent = 2131165733;

        /**
         * emui_divider_alpha
         */
        public static final int emui_divider_alpha = 2131165734;

        /**
         * emui_divider_alpha_dark
         */
        public static final int emui_divider_alpha_dark = 2131165735;

        /**
         * emui_divider_alpha_translucent
         */
        public static final int emui_divider_alpha_translucent = 2131165736;

        /**
         * emui_drawable_corner_radius_card
         */
        public static final int emui_drawable_corner_radius_card = 2131165737;

        /**
         * emui_drawable_focus_outline_width
         */
        public static final int emui_drawable_focus_outline_width = 2131165738;

        /**
         * emui_drawable_padding_s
         */
        public static final int emui_drawable_padding_s = 2131165739;

        /**
         * emui_fourth_content_alpha
         */
        public static final int emui_fourth_content_alpha = 2131165740;

        /**
         * emui_fourth_content_alpha_dark
         */
        public static final int emui_fourth_content_alpha_dark = 2131165741;

        /**
         * emui_fourth_content_alpha_translucent
         */
        public static final int emui_fourth_content_alpha_translucent = 2131165742;

        /**
         * emui_highlight_bg_alpha
         */
        public static final int emui_highlight_bg_alpha = 2131165743;

        /**
         * emui_highlight_bg_alpha_dark
         */
        public static final int emui_highlight_bg_alpha_dark = 2131165744;

        /**
         * emui_highlight_bg_alpha_translucent
         */
        public static final int emui_highlight_bg_alpha_translucent = 2131165745;

        /**
         * emui_horizontal_bolded_divider_height
         */
        public static final int emui_horizontal_bolded_divider_height = 2131165746;

        /**
         * emui_horizontal_divider_height
         */
        public static final int emui_horizontal_divider_height = 2131165747;

        /**
         * emui_master_body_1
         */
        public static final int emui_master_body_1 = 2131165748;

        /**
         * emui_master_body_2
         */
        public static final int emui_master_body_2 = 2131165749;

        /**
         * emui_master_caption_1
         */
        public static final int emui_master_caption_1 = 2131165750;

        /**
         * emui_master_caption_2
         */
        public static final int emui_master_caption_2 = 2131165751;

        /**
         * emui_master_display_1
         */
        public static final int emui_master_display_1 = 2131165752;

        /**
         * emui_master_display_2
         */
        public static final int emui_master_display_2 = 2131165753;

        /**
         * emui_master_display_3
         */
        public static final int emui_master_display_3 = 2131165754;

        /**
         * emui_master_display_4
         */
        public static final int emui_master_display_4 = 2131165755;

        /**
         * emui_master_display_5
         */
        public static final int emui_master_display_5 = 2131165756;

        /**
         * emui_master_subtitle
         */
        public static final int emui_master_subtitle = 2131165757;

        /**
         * emui_master_title_1
         */
        public static final int emui_master_title_1 = 2131165758;

        /**
         * emui_master_title_2
         */
        public static final int emui_master_title_2 = 2131165759;

        /**
         * emui_normal_bg_alpha
         */
        public static final int emui_normal_bg_alpha = 2131165760;

        /**
         * emui_normal_bg_alpha_dark
         */
        public static final int emui_normal_bg_alpha_dark = 2131165761;

        /**
         * emui_normal_bg_alpha_translucent
         */
        public static final int emui_normal_bg_alpha_translucent = 2131165762;

        /**
         * emui_primary_body_1
         */
        public static final int emui_primary_body_1 = 2131165763;

        /**
         * emui_primary_body_2
         */
        public static final int emui_primary_body_2 = 2131165764;

        /**
         * emui_primary_caption_1
         */
        public static final int emui_primary_caption_1 = 2131165765;

        /**
         * emui_primary_caption_2
         */
        public static final int emui_primary_caption_2 = 2131165766;

        /**
         * emui_primary_content_alpha
         */
        public static final int emui_primary_content_alpha = 2131165767;

        /**
         * emui_primary_content_alpha_dark
         */
        public static final int emui_primary_content_alpha_dark = 2131165768;

        /**
         * emui_primary_content_alpha_translucent
         */
        public static final int emui_primary_content_alpha_translucent = 2131165769;

        /**
         * emui_primary_display_1
         */
        public static final int emui_primary_display_1 = 2131165770;

        /**
         * emui_primary_display_2
         */
        public static final int emui_primary_display_2 = 2131165771;

        /**
         * emui_primary_display_3
         */
        public static final int emui_primary_display_3 = 2131165772;

        /**
         * emui_primary_display_4
         */
        public static final int emui_primary_display_4 = 2131165773;

        /**
         * emui_primary_display_5
         */
        public static final int emui_primary_display_5 = 2131165774;

        /**
         * emui_primary_subtitle
         */
        public static final int emui_primary_subtitle = 2131165775;

        /**
         * emui_primary_title_1
         */
        public static final int emui_primary_title_1 = 2131165776;

        /**
         * emui_primary_title_2
         */
        public static final int emui_primary_title_2 = 2131165777;

        /**
         * emui_scale_enlarge_large
         */
        public static final int emui_scale_enlarge_large = 2131165778;

        /**
         * emui_scale_enlarge_medium
         */
        public static final int emui_scale_enlarge_medium = 2131165779;

        /**
         * emui_scale_enlarge_small
         */
        public static final int emui_scale_enlarge_small = 2131165780;

        /**
         * emui_secondary_content_alpha
         */
        public static final int emui_secondary_content_alpha = 2131165781;

        /**
         * emui_secondary_content_alpha_dark
         */
        public static final int emui_secondary_content_alpha_dark = 2131165782;

        /**
         * emui_secondary_content_alpha_translucent
         */
        public static final int emui_secondary_content_alpha_translucent = 2131165783;

        /**
         * emui_tertiary_content_alpha
         */
        public static final int emui_tertiary_content_alpha = 2131165784;

        /**
         * emui_tertiary_content_alpha_dark
         */
        public static final int emui_tertiary_content_alpha_dark = 2131165785;

        /**
         * emui_tertiary_content_alpha_translucent
         */
        public static final int emui_tertiary_content_alpha_translucent = 2131165786;

        /**
         * emui_text_size_body1
         */
        public static final int emui_text_size_body1 = 2131165787;

        /**
         * emui_text_size_body2
         */
        public static final int emui_text_size_body2 = 2131165788;

        /**
         * emui_text_size_body3
         */
        public static final int emui_text_size_body3 = 2131165791;

        /**
         * emui_text_size_button1
         */
        public static final int emui_text_size_button1 = 2131165793;

        /**
         * emui_text_size_button2
         */
        public static final int emui_text_size_button2 = 2131165794;

        /**
         * emui_text_size_button3
         */
        public static final int emui_text_size_button3 = 2131165795;

        /**
         * emui_text_size_caption
         */
        public static final int emui_text_size_caption = 2131165796;

        /**
         * emui_text_size_caption1
         */
        public static final int emui_text_size_caption1 = 2131165797;

        /**
         * emui_text_size_chart1
         */
        public static final int emui_text_size_chart1 = 2131165798;

        /**
         * emui_text_size_headline1
         */
        public static final int emui_text_size_headline1 = 2131165799;

        /**
         * emui_text_size_headline2
         */
        public static final int emui_text_size_headline2 = 2131165800;

        /**
         * emui_text_size_headline3
         */
        public static final int emui_text_size_headline3 = 2131165801;

        /**
         * emui_text_size_headline4
         */
        public static final int emui_text_size_headline4 = 2131165802;

        /**
         * emui_text_size_headline5
         */
        public static final int emui_text_size_headline5 = 2131165803;

        /**
         * emui_text_size_headline6
         */
        public static final int emui_text_size_headline6 = 2131165804;

        /**
         * emui_text_size_headline7
         */
        public static final int emui_text_size_headline7 = 2131165806;

        /**
         * emui_text_size_headline8
         */
        public static final int emui_text_size_headline8 = 2131165807;

        /**
         * emui_text_size_headline9
         */
        public static final int emui_text_size_headline9 = 2131165808;

        /**
         * emui_text_size_overline
         */
        public static final int emui_text_size_overline = 2131165809;

        /**
         * emui_text_size_space_large
         */
        public static final int emui_text_size_space_large = 2131165810;

        /**
         * emui_text_size_space_short
         */
        public static final int emui_text_size_space_short = 2131165811;

        /**
         * emui_text_size_subtitle1
         */
        public static final int emui_text_size_subtitle1 = 2131165812;

        /**
         * emui_text_size_subtitle2
         */
        public static final int emui_text_size_subtitle2 = 2131165813;

        /**
         * emui_text_size_subtitle3
         */
        public static final int emui_text_size_subtitle3 = 2131165814;

        /**
         * emui_tips_bg_alpha
         */
        public static final int emui_tips_bg_alpha = 2131165815;

        /**
         * emui_tips_bg_alpha_dark
         */
        public static final int emui_tips_bg_alpha_dark = 2131165816;

        /**
         * emui_tips_bg_alpha_translucent
         */
        public static final int emui_tips_bg_alpha_translucent = 2131165817;

        /**
         * hwtextview_text_size
         */
        public static final int hwtextview_text_size = 2131166955;

        /**
         * id_fa_alpha_content_fourth
         */
        public static final int id_fa_alpha_content_fourth = 2131166986;

        /**
         * id_fa_alpha_content_fourth_dark
         */
        public static final int id_fa_alpha_content_fourth_dark = 2131166987;

        /**
         * id_fa_alpha_content_primary
         */
        public static final int id_fa_alpha_content_primary = 2131166988;

        /**
         * id_fa_alpha_content_primary_dark
         */
        public static final int id_fa_alpha_content_primary_dark = 2131166989;

        /**
         * id_fa_alpha_content_secondary
         */
        public static final int id_fa_alpha_content_secondary = 2131166990;

        /**
         * id_fa_alpha_content_secondary_dark
         */
        public static final int id_fa_alpha_content_secondary_dark = 2131166991;

        /**
         * id_fa_alpha_content_tertiary
         */
        public static final int id_fa_alpha_content_tertiary = 2131166992;

        /**
         * id_fa_alpha_content_tertiary_dark
         */
        public static final int id_fa_alpha_content_tertiary_dark = 2131166993;

        /**
         * id_fa_alpha_disabled
         */
        public static final int id_fa_alpha_disabled = 2131166994;

        /**
         * id_fa_alpha_disabled_dark
         */
        public static final int id_fa_alpha_disabled_dark = 2131166995;

        /**
         * id_fa_alpha_highlight_bg
         */
        public static final int id_fa_alpha_highlight_bg = 2131166996;

        /**
         * id_fa_alpha_highlight_bg_dark
         */
        public static final int id_fa_alpha_highlight_bg_dark = 2131166997;

        /**
         * id_fa_corner_radius_card
         */
        public static final int id_fa_corner_radius_card = 2131166998;

        /**
         * id_fa_corner_radius_default_s
         */
        public static final int id_fa_corner_radius_default_s = 2131166999;

        /**
         * id_fa_corner_radius_default_xs
         */
        public static final int id_fa_corner_radius_default_xs = 2131167000;

        /**
         * id_fa_corner_radius_list_card_bg
         */
        public static final int id_fa_corner_radius_list_card_bg = 2131167001;

        /**
         * linespacing_l
         */
        public static final int linespacing_l = 2131167163;

        /**
         * linespacing_m
         */
        public static final int linespacing_m = 2131167164;

        /**
         * linespacing_s
         */
        public static final int linespacing_s = 2131167165;

        /**
         * margin_l
         */
        public static final int margin_l = 2131167221;

        /**
         * margin_m
         */
        public static final int margin_m = 2131167222;

        /**
         * margin_s
         */
        public static final int margin_s = 2131167223;

        /**
         * margin_xl
         */
        public static final int margin_xl = 2131167224;

        /**
         * margin_xs
         */
        public static final int margin_xs = 2131167225;

        /**
         * padding_l
         */
        public static final int padding_l = 2131167435;

        /**
         * padding_m
         */
        public static final int padding_m = 2131167436;

        /**
         * padding_s
         */
        public static final int padding_s = 2131167437;

        /**
         * padding_xl
         */
        public static final int padding_xl = 2131167438;

        /**
         * padding_xs
         */
        public static final int padding_xs = 2131167439;

        /**
         * radius_l
         */
        public static final int radius_l = 2131167494;

        /**
         * radius_m
         */
        public static final int radius_m = 2131167495;

        /**
         * radius_s
         */
        public static final int radius_s = 2131167496;
    
    }

    /**
     * Class drawable.
     */
    
    public static final class drawable {
        /**
         * emui_horizontal_bolded_divider
         */
        public static final int emui_horizontal_bolded_divider = 2131296998;

        /**
         * emui_horizontal_bolded_divider_dark
         */
        public static final int emui_horizontal_bolded_divider_dark = 2131296999;

        /**
         * emui_horizontal_bolded_divider_no_padding
         */
        public static final int emui_horizontal_bolded_divider_no_padding = 2131297000;

        /**
         * emui_horizontal_bolded_divider_no_padding_dark
         */
        public static final int emui_horizontal_bolded_divider_no_padding_dark = 2131297001;

        /**
         * emui_horizontal_divider
         */
        public static final int emui_horizontal_divider = 2131297002;

        /**
         * emui_horizontal_divider_dark
         */
        public static final int emui_horizontal_divider_dark = 2131297003;

        /**
         * emui_horizontal_divider_nopadding
         */
        public static final int emui_horizontal_divider_nopadding = 2131297004;

        /**
         * emui_horizontal_divider_nopadding_dark
         */
        public static final int emui_horizontal_divider_nopadding_dark = 2131297005;
    
    }

    /**
     * Class id.
     */
    
    public static final class id {
        /**
         * changeSizeFirst
         */
        public static final int changeSizeFirst = 2131493860;

        /**
         * dark
         */
        public static final int dark = 2131494268;

        /**
         * fast
         */
        public static final int fast = 2131495039;

        /**
         * floating_large
         */
        public static final int floating_large = 2131495126;

        /**
         * floating_medium
         */
        public static final int floating_medium = 2131495127;

        /**
         * floating_small
         */
        public static final int floating_small = 2131495128;

        /**
         * large
         */
        public static final int large = 2131496457;

        /**
         * light
         */
        public static final int light = 2131496578;

        /**
         * medium
         */
        public static final int medium = 2131497015;

        /**
         * middle
         */
        public static final int middle = 2131497056;

        /**
         * normal
         */
        public static final int normal = 2131497358;

        /**
         * slow
         */
        public static final int slow = 2131498484;

        /**
         * small
         */
        public static final int small = 2131498485;

        /**
         * smallest
         */
        public static final int smallest = 2131498489;

        /**
         * translucent
         */
        public static final int translucent = 2131499106;

        /**
         * wrapFirst
         */
        public static final int wrapFirst = 2131499868;
    
    }

    /**
     * Class integer.
     */
    
    public static final class integer {
        /**
         * emui_device_type
         */
        public static final int emui_device_type = 2131558409;
    
    }

    /**
     * Class string.
     */
    
    public static final class string {
        /**
         * emui_text_font_family_medium
         */
        public static final int emui_text_font_family_medium = 2132018615;

        /**
         * emui_text_font_family_regular
         */
        public static final int emui_text_font_family_regular = 2132018616;
    
    }

    /**
     * Class style.
     */
    
    public static final class style {
        /**
         * Theme_Emui_HwTextView
         */
        public static final int Theme_Emui_HwTextView = 2132083216;

        /**
         * Widget_Emui
         */
        public static final int Widget_Emui = 2132083420;

        /**
         * Widget_Emui_HwTextView
         */
        public static final int Widget_Emui_HwTextView = 2132083731;

        /**
         * Widget_Emui_HwTextView_Dark
         */
        public static final int Widget_Emui_HwTextView_Dark = 2132083732;

        /**
         * Widget_Emui_HwTextView_Light
         */
        public static final int Widget_Emui_HwTextView_Light = 2132083733;

        /**
         * Widget_Emui_HwTextView_TextAppearance
         */
        public static final int Widget_Emui_HwTextView_TextAppearance = 2132083734;

        /**
         * Widget_Emui_HwTextView_TextAppearance_Dark
         */
        public static final int Widget_Emui_HwTextView_TextAppearance_Dark = 2132083735;

        /**
         * Widget_Emui_HwTextView_TextAppearance_Translucent
         */
        public static final int Widget_Emui_HwTextView_TextAppearance_Translucent = 2132083736;

        /**
         * Widget_Emui_HwTextView_Translucent
         */
        public static final int Widget_Emui_HwTextView_Translucent = 2132083737;
    
    }

    /**
     * Class styleable.
     */
    
    public static final class styleable {
        /**
         * HwTextView_hwAutoSizeMinTextSize
         */
        public static final int HwTextView_hwAutoSizeMinTextSize = 0;

        /**
         * HwTextView_hwAutoSizeStepGranularity
         */
        public static final int HwTextView_hwAutoSizeStepGranularity = 1;

        /**
         * HwTextView_hwAutoSizeTextType
         */
        public static final int HwTextView_hwAutoSizeTextType = 2;

        /**
         * HwTextView
         */
        public static final int[] HwTextView = {
            R.attr.hwAutoSizeMinTextSize,
            R.attr.hwAutoSizeStepGranularity,
            R.attr.hwAutoSizeTextType,
        };
    
    }

/**
 * Class R
 */
}
