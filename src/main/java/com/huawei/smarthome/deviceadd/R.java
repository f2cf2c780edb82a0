package com.huawei.smarthome.deviceadd;

public final class R {
    public static final class color {
        public static final int CS_black_10_percent = 2131099648;
        public static final int CS_black_15_percent = 2131099649;
        public static final int CS_blue_text = 2131099650;
        public static final int CS_gray_color = 2131099651;
        public static final int CS_red_color = 2131099652;
        public static final int CS_white = 2131099653;
        public static final int CS_white_30_percent = 2131099654;
        public static final int aar_black = 2131099655;
        public static final int aar_gray = 2131099656;
        public static final int aar_line_divide = 2131099657;
        public static final int aar_text_black = 2131099658;
        public static final int aar_white = 2131099659;
        public static final int abc_background_cache_hint_selector_material_dark = 2131099660;
        public static final int abc_background_cache_hint_selector_material_light = 2131099661;
        public static final int abc_btn_colored_borderless_text_material = 2131099662;
        public static final int abc_btn_colored_text_material = 2131099663;
        public static final int abc_color_highlight_material = 2131099664;
        public static final int abc_decor_view_status_guard = 2131099665;
        public static final int abc_decor_view_status_guard_light = 2131099666;
        public static final int abc_hint_foreground_material_dark = 2131099667;
        public static final int abc_hint_foreground_material_light = 2131099668;
        public static final int abc_primary_text_disable_only_material_dark = 2131099669;
        public static final int abc_primary_text_disable_only_material_light = 2131099670;
        public static final int abc_primary_text_material_dark = 2131099671;
        public static final int abc_primary_text_material_light = 2131099672;
        public static final int abc_search_url_text = 2131099673;
        public static final int abc_search_url_text_normal = 2131099674;
        public static final int abc_search_url_text_pressed = 2131099675;
        public static final int abc_search_url_text_selected = 2131099676;
        public static final int abc_secondary_text_material_dark = 2131099677;
        public static final int abc_secondary_text_material_light = 2131099678;
        public static final int abc_tint_btn_checkable = 2131099679;
        public static final int abc_tint_default = 2131099680;
        public static final int abc_tint_edittext = 2131099681;
        public static final int abc_tint_seek_thumb = 2131099682;
        public static final int abc_tint_spinner = 2131099683;
        public static final int abc_tint_switch_track = 2131099684;
        public static final int about_color = 2131099689;
        public static final int accent_material_dark = 2131099690;
        public static final int accent_material_light = 2131099691;
        public static final int actionsheet_gray = 2131099692;
        public static final int add_device_btn = 2131099695;
        public static final int add_device_click_bg = 2131099696;
        public static final int add_device_qrcode_bg_color = 2131099700;
        public static final int add_device_qrcode_click_color = 2131099701;
        public static final int add_device_qrcode_scan_activity_title_color = 2131099702;
        public static final int add_device_scan_btn = 2131099707;
        public static final int add_device_scan_enabled = 2131099708;
        public static final int add_device_scan_enabled_f = 2131099709;
        public static final int add_device_scan_normal = 2131099710;
        public static final int add_device_setting_device_name_layout = 2131099711;
        public static final int album_times_end_color = 2131099778;
        public static final int album_times_start_color = 2131099779;
        public static final int androidx_core_ripple_material_light = 2131099781;
        public static final int androidx_core_secondary_text_default_material_light = 2131099782;
        public static final int app_background = 2131099783;
        public static final int background_floating_material_dark = 2131099792;
        public static final int background_floating_material_light = 2131099793;
        public static final int background_material_dark = 2131099794;
        public static final int background_material_light = 2131099795;
        public static final int background_skill = 2131099798;
        public static final int banner_select_white = 2131099802;
        public static final int banner_white = 2131099803;
        public static final int base_dialog_button_text = 2131099804;
        public static final int base_dialog_sub_title = 2131099805;
        public static final int base_dialog_title = 2131099806;
        public static final int base_subtablayout_bg_blur = 2131099807;
        public static final int base_subtablayout_click_effect_color = 2131099808;
        public static final int base_subtablayout_emui_accent = 2131099809;
        public static final int base_subtablayout_emui_color_bg = 2131099810;
        public static final int base_subtablayout_emui_subtab_text_off = 2131099811;
        public static final int base_subtablayout_emui_subtab_text_on = 2131099812;
        public static final int base_subtablayout_indicator_color = 2131099813;
        public static final int base_subtablayout_title_fiji = 2131099814;
        public static final int black = 2131099818;
        public static final int black_10 = 2131099820;
        public static final int black_100 = 2131099821;
        public static final int black_100alpha = 2131099822;
        public static final int black_10alpha = 2131099823;
        public static final int black_15_percent = 2131099824;
        public static final int black_15alpha = 2131099825;
        public static final int black_1919 = 2131099826;
        public static final int black_20_alpha = 2131099827;
        public static final int black_20alpha = 2131099828;
        public static final int black_30alpha = 2131099829;
        public static final int black_38alpha = 2131099830;
        public static final int black_3alpha = 2131099831;
        public static final int black_40_alpha = 2131099832;
        public static final int black_40alpha = 2131099833;
        public static final int black_50 = 2131099835;
        public static final int black_50_alpha = 2131099836;
        public static final int black_50_transparent = 2131099837;
        public static final int black_50alpha = 2131099838;
        public static final int black_50alpha_can_disable = 2131099839;
        public static final int black_5alpha = 2131099840;
        public static final int black_5alpha_command = 2131099841;
        public static final int black_60_alpha = 2131099842;
        public static final int black_60alpha = 2131099843;
        public static final int black_65alpha = 2131099844;
        public static final int black_70alpha = 2131099845;
        public static final int black_75 = 2131099846;
        public static final int black_75alpha = 2131099847;
        public static final int black_85alpha = 2131099848;
        public static final int black_8alpha = 2131099849;
        public static final int black_90_alpha = 2131099850;
        public static final int black_90alpha = 2131099851;
        public static final int black_normal = 2131099852;
        public static final int black_text = 2131099854;
        public static final int black_text_name = 2131099855;
        public static final int blue_005 = 2131099857;
        public static final int blue_100alpha = 2131099858;
        public static final int blue_20alpha = 2131099859;
        public static final int blue_can_disable = 2131099860;
        public static final int blur_color = 2131099863;
        public static final int blur_color_with_no_alpha = 2131099864;
        public static final int bottom_color = 2131099866;
        public static final int bridge_add_background = 2131099870;
        public static final int bridge_add_background_emui = 2131099871;
        public static final int bridge_add_line_grey = 2131099872;
        public static final int bridge_add_text_color_high = 2131099873;
        public static final int bridge_add_text_color_high_disable = 2131099874;
        public static final int bridge_add_text_color_light = 2131099875;
        public static final int bridge_scene_line = 2131099876;
        public static final int bridge_speaker_bottom_button_background = 2131099877;
        public static final int bright_foreground_disabled_material_dark = 2131099878;
        public static final int bright_foreground_disabled_material_light = 2131099879;
        public static final int bright_foreground_inverse_material_dark = 2131099880;
        public static final int bright_foreground_inverse_material_light = 2131099881;
        public static final int bright_foreground_material_dark = 2131099882;
        public static final int bright_foreground_material_light = 2131099883;
        public static final int bsp_circle_background = 2131099884;
        public static final int bsp_date_picker_view_animator = 2131099885;
        public static final int bsp_text_color_disabled_dark = 2131099886;
        public static final int bsp_text_color_disabled_light = 2131099887;
        public static final int bsp_text_color_primary_light = 2131099888;
        public static final int button_material_dark = 2131099889;
        public static final int button_material_light = 2131099890;
        public static final int cache_string_color = 2131099891;
        public static final int card_item_default_color = 2131099892;
        public static final int cardview_dark_background = 2131099893;
        public static final int cardview_light_background = 2131099894;
        public static final int cardview_shadow_end_color = 2131099895;
        public static final int cardview_shadow_start_color = 2131099896;
        public static final int catalyst_logbox_background = 2131099897;
        public static final int catalyst_redbox_background = 2131099898;
        public static final int checkbox_themeable_attribute_color = 2131099921;
        public static final int chencking_color0 = 2131099922;
        public static final int clock_content = 2131099932;
        public static final int clock_dialog_background_color = 2131099933;
        public static final int clock_line_divide = 2131099934;
        public static final int colorAccent = 2131099939;
        public static final int colorBar = 2131099940;
        public static final int colorBlack = 2131099941;
        public static final int colorBlue = 2131099942;
        public static final int colorPrimary = 2131099943;
        public static final int colorPrimaryDark = 2131099944;
        public static final int colorRed = 2131099945;
        public static final int colorWhite = 2131099946;
        public static final int color_005bba = 2131099947;
        public static final int color_007dff = 2131099948;
        public static final int color_3_1a = 2131099949;
        public static final int color_4dffffff = 2131099950;
        public static final int color_activity_main = 2131099952;
        public static final int color_black = 2131099955;
        public static final int color_black_t20p = 2131099956;
        public static final int color_black_t90p = 2131099957;
        public static final int color_blue = 2131099958;
        public static final int color_button_blue = 2131099959;
        public static final int color_button_red = 2131099960;
        public static final int color_button_selected_foreground = 2131099961;
        public static final int color_button_unselected_foreground = 2131099962;
        public static final int color_device_card_background = 2131099969;
        public static final int color_dialog_bg = 2131099972;
        public static final int color_dialog_title = 2131099973;
        public static final int color_dialog_title_new = 2131099974;
        public static final int color_gray = 2131099977;
        public static final int color_line_activate = 2131099981;
        public static final int color_nps_list_diviver = 2131099984;
        public static final int color_popwindow_background = 2131099985;
        public static final int color_positive_30alpha_background = 2131099986;
        public static final int color_positive_background = 2131099987;
        public static final int color_red_star = 2131099988;
        public static final int color_score_button_end = 2131099990;
        public static final int color_score_button_start = 2131099994;
        public static final int color_score_button_start_pressed = 2131099995;
        public static final int color_score_white_primary = 2131100010;
        public static final int color_text_blue = 2131100011;
        public static final int color_transparent = 2131100012;
        public static final int color_white = 2131100029;
        public static final int color_white_60p = 2131100030;
        public static final int color_white_background = 2131100031;
        public static final int color_white_t20p = 2131100032;
        public static final int color_white_t50p = 2131100033;
        public static final int color_white_t60p = 2131100034;
        public static final int color_white_t90p = 2131100035;
        public static final int column_sub_title = 2131100037;
        public static final int column_title = 2131100038;
        public static final int comm_base_dialog_divider_color = 2131100039;
        public static final int comm_base_dialog_title_color = 2131100040;
        public static final int common_bottom_navigationview_bg_color = 2131100042;
        public static final int common_divider_color = 2131100043;
        public static final int common_emui_background_color = 2131100044;
        public static final int common_emui_dialog_background_color = 2131100046;
        public static final int common_emui_text_primary_activated_color = 2131100050;
        public static final int common_emui_text_primary_normal_color = 2131100051;
        public static final int common_emui_toast_new_bg = 2131100052;
        public static final int common_emui_toast_new_color = 2131100053;
        public static final int common_title_action_bar = 2131100054;
        public static final int common_ui_button_black_text = 2131100055;
        public static final int common_ui_button_normal_text = 2131100056;
        public static final int container_bg = 2131100061;
        public static final int content_speaker_audio_shortcut_bg = 2131100062;
        public static final int content_speaker_sound_effect_bg = 2131100063;
        public static final int content_speaker_timer_pick = 2131100064;
        public static final int content_speaker_timer_shadow = 2131100065;
        public static final int corner_other_background_color = 2131100067;
        public static final int corner_vip_background_color = 2131100068;
        public static final int corner_vip_text_color = 2131100069;
        public static final int current_speaker_status = 2131100070;
        public static final int custom_dialog_ok_text = 2131100074;
        public static final int delete = 2131100081;
        public static final int design_bottom_navigation_shadow_color = 2131100082;
        public static final int design_box_stroke_color = 2131100083;
        public static final int design_dark_default_color_background = 2131100084;
        public static final int design_dark_default_color_error = 2131100085;
        public static final int design_dark_default_color_on_background = 2131100086;
        public static final int design_dark_default_color_on_error = 2131100087;
        public static final int design_dark_default_color_on_primary = 2131100088;
        public static final int design_dark_default_color_on_secondary = 2131100089;
        public static final int design_dark_default_color_on_surface = 2131100090;
        public static final int design_dark_default_color_primary = 2131100091;
        public static final int design_dark_default_color_primary_dark = 2131100092;
        public static final int design_dark_default_color_primary_variant = 2131100093;
        public static final int design_dark_default_color_secondary = 2131100094;
        public static final int design_dark_default_color_secondary_variant = 2131100095;
        public static final int design_dark_default_color_surface = 2131100096;
        public static final int design_default_color_background = 2131100097;
        public static final int design_default_color_error = 2131100098;
        public static final int design_default_color_on_background = 2131100099;
        public static final int design_default_color_on_error = 2131100100;
        public static final int design_default_color_on_primary = 2131100101;
        public static final int design_default_color_on_secondary = 2131100102;
        public static final int design_default_color_on_surface = 2131100103;
        public static final int design_default_color_primary = 2131100104;
        public static final int design_default_color_primary_dark = 2131100105;
        public static final int design_default_color_primary_variant = 2131100106;
        public static final int design_default_color_secondary = 2131100107;
        public static final int design_default_color_secondary_variant = 2131100108;
        public static final int design_default_color_surface = 2131100109;
        public static final int design_error = 2131100110;
        public static final int design_fab_shadow_end_color = 2131100111;
        public static final int design_fab_shadow_mid_color = 2131100112;
        public static final int design_fab_shadow_start_color = 2131100113;
        public static final int design_fab_stroke_end_inner_color = 2131100114;
        public static final int design_fab_stroke_end_outer_color = 2131100115;
        public static final int design_fab_stroke_top_inner_color = 2131100116;
        public static final int design_fab_stroke_top_outer_color = 2131100117;
        public static final int design_icon_tint = 2131100118;
        public static final int design_snackbar_background_color = 2131100119;
        public static final int device_bg_emui = 2131100121;
        public static final int device_control_bg = 2131100125;
        public static final int device_discovery_dialog_background_color = 2131100127;
        public static final int device_setting_divider = 2131100128;
        public static final int device_setting_primary_color = 2131100129;
        public static final int device_setting_secondary_color = 2131100130;
        public static final int device_upgrade_warning_background = 2131100131;
        public static final int dialog_add_device_button = 2131100132;
        public static final int dialog_add_device_line = 2131100133;
        public static final int dialog_add_device_message = 2131100134;
        public static final int dialog_add_device_message_gray = 2131100135;
        public static final int dialog_add_device_message_with_title = 2131100136;
        public static final int dialog_add_device_title_bold = 2131100137;
        public static final int dialog_area_cancel_button_color = 2131100138;
        public static final int dialog_background = 2131100139;
        public static final int dialog_btn_text_blue = 2131100140;
        public static final int dialog_confirm_button = 2131100141;
        public static final int dialog_container_bg = 2131100142;
        public static final int dialog_list_back = 2131100144;
        public static final int dialog_speaker_content_bg = 2131100145;
        public static final int dialog_text_color = 2131100146;
        public static final int dim_foreground_disabled_material_dark = 2131100147;
        public static final int dim_foreground_disabled_material_light = 2131100148;
        public static final int dim_foreground_material_dark = 2131100149;
        public static final int dim_foreground_material_light = 2131100150;
        public static final int diviver_color = 2131100153;
        public static final int edit_dialog_bottom_line_color = 2131100156;
        public static final int edit_dialog_bottom_line_focus_color = 2131100157;
        public static final int edit_dialog_line_black = 2131100158;
        public static final int editor_cursor_dark = 2131100159;
        public static final int editor_cursor_dark_emphasize = 2131100160;
        public static final int editor_cursor_light = 2131100161;
        public static final int emui_50_black = 2131100164;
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
        public static final int emui_agreement_text_bg = 2131100183;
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
        public static final int emui_blue = 2131100212;
        public static final int emui_border_bg = 2131100213;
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
        public static final int emui_button_custom = 2131100253;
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
        public static final int emui_color_list_scrollbar = 2131100382;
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
        public static final int emui_color_text_link = 2131100407;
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
        public static final int emui_dialog_red_text = 2131100447;
        public static final int emui_edit_bg = 2131100448;
        public static final int emui_edittext_empty = 2131100449;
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
        public static final int error_color_material_dark = 2131100673;
        public static final int error_color_material_light = 2131100674;
        public static final int feedback_edit_bg = 2131100689;
        public static final int feedback_faq_detail_web_bg = 2131100690;
        public static final int fiji_accent = 2131100693;
        public static final int fiji_accent_dark = 2131100694;
        public static final int fiji_appbar_icon = 2131100695;
        public static final int fiji_card_bg = 2131100696;
        public static final int fiji_card_panel_bg = 2131100697;
        public static final int fiji_clickeffic_default_color = 2131100698;
        public static final int fiji_clickeffic_default_color_dark = 2131100699;
        public static final int fiji_color_fg_inverse_dark = 2131100700;
        public static final int fiji_color_fg_inverse_disable = 2131100701;
        public static final int fiji_color_fg_inverse_disable_dark = 2131100702;
        public static final int fiji_color_fg_inverse_disable_translucent = 2131100703;
        public static final int fiji_color_primary = 2131100704;
        public static final int fiji_color_secondary = 2131100705;
        public static final int fiji_color_subbg = 2131100706;
        public static final int fiji_hwbutton_accent_dark_disable = 2131100707;
        public static final int fiji_hwbutton_color_fg_inverse_dark_disable = 2131100708;
        public static final int fiji_nps_card_bg = 2131100709;
        public static final int fiji_ota_tips_text_color = 2131100710;
        public static final int force_dark_background = 2131100712;
        public static final int force_dark_share_bottom = 2131100713;
        public static final int force_dark_share_bottom_text = 2131100714;
        public static final int force_title_color = 2131100715;
        public static final int foreground_material_dark = 2131100716;
        public static final int foreground_material_light = 2131100717;
        public static final int gray_3 = 2131100724;
        public static final int gray_bg = 2131100725;
        public static final int gray_dividing = 2131100726;
        public static final int gray_line = 2131100727;
        public static final int gray_text = 2131100728;
        public static final int hand_device_indicator_select = 2131100731;
        public static final int handaddtitle = 2131100732;
        public static final int hi_res_default = 2131100740;
        public static final int hi_res_default_album_name_text = 2131100741;
        public static final int hi_res_default_artist_name_text = 2131100742;
        public static final int hi_res_default_background = 2131100743;
        public static final int highlighted_text_material_dark = 2131100744;
        public static final int highlighted_text_material_light = 2131100745;
        public static final int hiscenario_action_bg = 2131100747;
        public static final int hiscenario_always_white_90 = 2131100748;
        public static final int hiscenario_author_black = 2131100749;
        public static final int hiscenario_author_divi_black = 2131100750;
        public static final int hiscenario_author_sub_black = 2131100751;
        public static final int hiscenario_black = 2131100752;
        public static final int hiscenario_black10 = 2131100753;
        public static final int hiscenario_black15 = 2131100754;
        public static final int hiscenario_black20 = 2131100755;
        public static final int hiscenario_black3 = 2131100756;
        public static final int hiscenario_black30 = 2131100757;
        public static final int hiscenario_black38 = 2131100758;
        public static final int hiscenario_black40 = 2131100759;
        public static final int hiscenario_black5 = 2131100760;
        public static final int hiscenario_black60 = 2131100761;
        public static final int hiscenario_black7 = 2131100762;
        public static final int hiscenario_black90 = 2131100763;
        public static final int hiscenario_blue = 2131100764;
        public static final int hiscenario_blur_color = 2131100765;
        public static final int hiscenario_bottom_sheet_bg = 2131100766;
        public static final int hiscenario_bubbleColor = 2131100767;
        public static final int hiscenario_bubble_background_color = 2131100768;
        public static final int hiscenario_buble_textview_white = 2131100769;
        public static final int hiscenario_button_disable = 2131100770;
        public static final int hiscenario_card_on_drag_bg = 2131100771;
        public static final int hiscenario_click_effect = 2131100772;
        public static final int hiscenario_colorAccent = 2131100773;
        public static final int hiscenario_colorAccent_disable = 2131100774;
        public static final int hiscenario_colorControlActivated = 2131100775;
        public static final int hiscenario_colorPrimary = 2131100776;
        public static final int hiscenario_colorPrimaryDark = 2131100777;
        public static final int hiscenario_color_sub_background = 2131100778;
        public static final int hiscenario_control_normal = 2131100779;
        public static final int hiscenario_detail_mask = 2131100780;
        public static final int hiscenario_dialog_bg_color = 2131100781;
        public static final int hiscenario_dialog_delete = 2131100782;
        public static final int hiscenario_enable_btn = 2131100783;
        public static final int hiscenario_error_color = 2131100784;
        public static final int hiscenario_gradient_color_high = 2131100785;
        public static final int hiscenario_gradient_color_low = 2131100786;
        public static final int hiscenario_grey15 = 2131100787;
        public static final int hiscenario_grey45 = 2131100788;
        public static final int hiscenario_grey50 = 2131100789;
        public static final int hiscenario_grey65 = 2131100790;
        public static final int hiscenario_grey75 = 2131100791;
        public static final int hiscenario_icon_defcolor = 2131100792;
        public static final int hiscenario_light_grey = 2131100793;
        public static final int hiscenario_manual_bg_color = 2131100794;
        public static final int hiscenario_manual_tip_white = 2131100795;
        public static final int hiscenario_map_white_bg = 2131100796;
        public static final int hiscenario_musiclight_dot_color_select = 2131100797;
        public static final int hiscenario_musiclight_dot_color_unselect = 2131100798;
        public static final int hiscenario_rank_tab_color = 2131100799;
        public static final int hiscenario_recycler_view_bg = 2131100800;
        public static final int hiscenario_red = 2131100801;
        public static final int hiscenario_scene_data_sync_bg = 2131100802;
        public static final int hiscenario_scene_detail_bg = 2131100803;
        public static final int hiscenario_scene_detail_hover = 2131100804;
        public static final int hiscenario_shadow_color_15 = 2131100805;
        public static final int hiscenario_shadow_color_16 = 2131100806;
        public static final int hiscenario_shadow_color_17 = 2131100807;
        public static final int hiscenario_shadow_color_18 = 2131100808;
        public static final int hiscenario_shadow_color_19 = 2131100809;
        public static final int hiscenario_shadow_color_20 = 2131100810;
        public static final int hiscenario_shadow_color_21 = 2131100811;
        public static final int hiscenario_shadow_color_22 = 2131100812;
        public static final int hiscenario_shadow_color_23 = 2131100813;
        public static final int hiscenario_shadow_small = 2131100814;
        public static final int hiscenario_switch_track_bg = 2131100815;
        public static final int hiscenario_tab_color = 2131100816;
        public static final int hiscenario_temperature_color_high = 2131100817;
        public static final int hiscenario_temperature_color_low = 2131100818;
        public static final int hiscenario_textColorPrimary = 2131100819;
        public static final int hiscenario_textColorPrimaryInverse = 2131100820;
        public static final int hiscenario_textColorSecond = 2131100821;
        public static final int hiscenario_textColorSecondaryInverse = 2131100822;
        public static final int hiscenario_text_red = 2131100823;
        public static final int hiscenario_theme_bg = 2131100824;
        public static final int hiscenario_theme_detail_white = 2131100825;
        public static final int hiscenario_theme_white = 2131100826;
        public static final int hiscenario_toast_bg_color = 2131100827;
        public static final int hiscenario_toast_text_color = 2131100828;
        public static final int hiscenario_transparent = 2131100829;
        public static final int hiscenario_white = 2131100830;
        public static final int hiscenario_white0 = 2131100831;
        public static final int hiscenario_white1 = 2131100832;
        public static final int hiscenario_white20 = 2131100833;
        public static final int hiscenario_white30 = 2131100834;
        public static final int hiscenario_white38 = 2131100835;
        public static final int hiscenario_white5 = 2131100836;
        public static final int hiscenario_white90 = 2131100837;
        public static final int hiscenario_white95 = 2131100838;
        public static final int hm_common_emui_background_color = 2131100839;
        public static final int home_common_divider_color = 2131100841;
        public static final int home_page_button_pressed_color = 2131100848;
        public static final int huawei_ranking_item_album_name = 2131100853;
        public static final int hwadvancedcardview_Shadow_Color_dark = 2131100854;
        public static final int hwadvancedcardview_Shadow_Color_light = 2131100855;
        public static final int hwadvancedcardview_Shadow_Color_translucent = 2131100856;
        public static final int hwadvancednumberpicker_selector_color_foreground = 2131100857;
        public static final int hwalphaindexerlistview_label_shadow_color = 2131100858;
        public static final int hwalphaindexerlistview_label_shadow_color_dark = 2131100859;
        public static final int hwalphaindexerlistview_label_shadow_color_translucent = 2131100860;
        public static final int hwalphaindexerlistview_text_bg_color = 2131100861;
        public static final int hwalphaindexerlistview_text_bg_color_dark = 2131100862;
        public static final int hwalphaindexerlistview_text_bg_color_translucent = 2131100863;
        public static final int hwappbarpattern_bg_blur = 2131100864;
        public static final int hwappbarpattern_color_disable = 2131100865;
        public static final int hwappbarpattern_color_disable_dark = 2131100866;
        public static final int hwappbarpattern_color_disable_translucent = 2131100867;
        public static final int hwappbarpattern_selector_icon_emui = 2131100868;
        public static final int hwappbarpattern_selector_icon_emui_dark = 2131100869;
        public static final int hwappbarpattern_selector_icon_emui_translucent = 2131100870;
        public static final int hwappbarpattern_selector_menu_icon_emui = 2131100871;
        public static final int hwappbarpattern_selector_menu_icon_emui_dark = 2131100872;
        public static final int hwappbarpattern_selector_menu_icon_emui_translucent = 2131100873;
        public static final int hwappbarpattern_selector_menu_text_color_emui = 2131100874;
        public static final int hwappbarpattern_selector_menu_text_color_emui_dark = 2131100875;
        public static final int hwappbarpattern_selector_menu_text_color_emui_translucent = 2131100876;
        public static final int hwbottomnavigationview_bg = 2131100877;
        public static final int hwbottomnavigationview_bg_dark = 2131100878;
        public static final int hwbottomnavigationview_bg_translucent = 2131100879;
        public static final int hwbottomnavigationview_blur_color = 2131100880;
        public static final int hwbottomnavigationview_blur_color_dark = 2131100881;
        public static final int hwbottomnavigationview_blur_color_invalid = 2131100882;
        public static final int hwbottomnavigationview_blur_color_translucent = 2131100883;
        public static final int hwbottomnavigationview_divider_color = 2131100884;
        public static final int hwbottomnavigationview_divider_color_dark = 2131100885;
        public static final int hwbottomnavigationview_item_active = 2131100886;
        public static final int hwbottomnavigationview_item_active_dark = 2131100887;
        public static final int hwbottomnavigationview_item_active_translucent = 2131100888;
        public static final int hwbottomnavigationview_item_default = 2131100889;
        public static final int hwbottomnavigationview_item_default_dark = 2131100890;
        public static final int hwbottomnavigationview_item_default_translucent = 2131100891;
        public static final int hwbottomnavigationview_item_title_active = 2131100892;
        public static final int hwbottomnavigationview_item_title_active_dark = 2131100893;
        public static final int hwbottomnavigationview_item_title_active_translucent = 2131100894;
        public static final int hwbottomnavigationview_item_title_default = 2131100895;
        public static final int hwbottomnavigationview_item_title_default_dark = 2131100896;
        public static final int hwbottomnavigationview_item_title_default_translucent = 2131100897;
        public static final int hwbottomnavigationview_message_bg = 2131100898;
        public static final int hwbottomnavigationview_message_bg_dark = 2131100899;
        public static final int hwbottomnavigationview_message_bg_translucent = 2131100900;
        public static final int hwbottomnavigationview_sub_bg = 2131100901;
        public static final int hwbottomnavigationview_sub_bg_dark = 2131100902;
        public static final int hwbottomnavigationview_sub_bg_translucent = 2131100903;
        public static final int hwbottomnavigationview_sub_blur_color = 2131100904;
        public static final int hwbottomnavigationview_sub_blur_color_dark = 2131100905;
        public static final int hwbottomnavigationview_sub_blur_color_translucent = 2131100906;
        public static final int hwbubblelayout_shadow_color_dark = 2131100907;
        public static final int hwbubblelayout_shadow_color_light = 2131100908;
        public static final int hwbubblelayout_shadow_color_translucent = 2131100909;
        public static final int hwbutton_accent_dark_disable = 2131100910;
        public static final int hwbutton_accent_disable = 2131100911;
        public static final int hwbutton_bg_stroked_color_translucent = 2131100912;
        public static final int hwbutton_bg_stroked_color_translucent_disable = 2131100913;
        public static final int hwbutton_color_emui_accent_disable = 2131100914;
        public static final int hwbutton_color_emui_accent_disable_dark = 2131100915;
        public static final int hwbutton_color_emui_accent_disable_translucent = 2131100916;
        public static final int hwbutton_color_emui_disable_translucent = 2131100917;
        public static final int hwbutton_color_fg_inverse_dark_disable = 2131100918;
        public static final int hwbutton_color_fg_inverse_disable_translucent_disable = 2131100919;
        public static final int hwbutton_color_fg_inverse_text_disable = 2131100920;
        public static final int hwbutton_color_fg_inverse_translucent = 2131100921;
        public static final int hwbutton_custom_pressed_color_layer = 2131100922;
        public static final int hwbutton_default_disable_translucent = 2131100923;
        public static final int hwbutton_default_functional_blue_dark_disable = 2131100924;
        public static final int hwbutton_default_functional_blue_disable = 2131100925;
        public static final int hwbutton_default_pressed_color_layer = 2131100926;
        public static final int hwbutton_default_pressed_color_layer_dark = 2131100927;
        public static final int hwbutton_default_pressed_color_layer_translucent = 2131100928;
        public static final int hwbutton_default_translucent_disable = 2131100929;
        public static final int hwbutton_emphasize_emui_press_translucent = 2131100930;
        public static final int hwbutton_emphasize_pressed_color_layer = 2131100931;
        public static final int hwbutton_emphasize_pressed_color_layer_dark = 2131100932;
        public static final int hwbutton_emphasize_pressed_color_layer_translucent = 2131100933;
        public static final int hwbutton_focused_path_color = 2131100934;
        public static final int hwbutton_focused_path_color_dark = 2131100935;
        public static final int hwbutton_focused_path_color_translucent = 2131100936;
        public static final int hwbutton_functional_blue_dark_disable = 2131100937;
        public static final int hwbutton_functional_blue_disable = 2131100938;
        public static final int hwbutton_functional_blue_translucent_disable = 2131100939;
        public static final int hwbutton_functional_red_dark_disable = 2131100940;
        public static final int hwbutton_functional_red_disable = 2131100941;
        public static final int hwbutton_functional_red_translucent_disable = 2131100942;
        public static final int hwbutton_selector_color_default_emui = 2131100943;
        public static final int hwbutton_selector_color_default_emui_dark = 2131100944;
        public static final int hwbutton_selector_color_emphasize_emui = 2131100945;
        public static final int hwbutton_selector_color_emphasize_emui_dark = 2131100946;
        public static final int hwbutton_selector_color_emphasize_emui_translucent = 2131100947;
        public static final int hwbutton_selector_text_emphasize_emui = 2131100948;
        public static final int hwbutton_selector_text_emphasize_emui_dark = 2131100949;
        public static final int hwbutton_selector_text_emphasize_emui_translucent = 2131100950;
        public static final int hwbutton_selector_text_emphasize_fiji = 2131100951;
        public static final int hwbutton_selector_text_emphasize_fiji_dark = 2131100952;
        public static final int hwbutton_selector_text_emphasize_fiji_translucent = 2131100953;
        public static final int hwbutton_selector_text_normal_emui = 2131100954;
        public static final int hwbutton_selector_text_normal_emui_dark = 2131100955;
        public static final int hwbutton_selector_text_normal_emui_translucent = 2131100956;
        public static final int hwbutton_selector_text_warning = 2131100957;
        public static final int hwbutton_selector_text_warning_dark = 2131100958;
        public static final int hwbutton_selector_text_warning_translucent = 2131100959;
        public static final int hwbutton_text_emphasize_emui_translucent = 2131100960;
        public static final int hwbutton_text_emphasize_emui_translucent_disable = 2131100961;
        public static final int hwbutton_text_emphasize_fiji_translucent = 2131100962;
        public static final int hwbutton_text_emphasize_fiji_translucent_disable = 2131100963;
        public static final int hwbutton_text_primary_inverse_translucent_disable = 2131100964;
        public static final int hwcheckbox_focused_path_color = 2131101003;
        public static final int hwclickeffic_default_color_emui = 2131101004;
        public static final int hwclickeffic_default_color_emui_dark = 2131101005;
        public static final int hwdatepicker_middle_color = 2131101006;
        public static final int hwdatepicker_non_middle_color = 2131101007;
        public static final int hwdotspageindicator_default_bg_start_color = 2131101008;
        public static final int hwdotspageindicator_unselected_focus_color = 2131101009;
        public static final int hwedittext_bubble_error_stroke_color = 2131101010;
        public static final int hwedittext_bubble_error_stroke_color_dark = 2131101011;
        public static final int hwedittext_bubble_error_stroke_color_translucent = 2131101012;
        public static final int hwedittext_color_click = 2131101013;
        public static final int hwedittext_color_control_highlight = 2131101014;
        public static final int hwedittext_color_cursor = 2131101015;
        public static final int hwedittext_color_cursor_dark = 2131101016;
        public static final int hwedittext_color_cursor_translucent = 2131101017;
        public static final int hwedittext_color_error = 2131101018;
        public static final int hwedittext_color_error_dark = 2131101019;
        public static final int hwedittext_color_error_translucent = 2131101020;
        public static final int hwedittext_color_hint_dark = 2131101021;
        public static final int hwedittext_linear_actived_color = 2131101022;
        public static final int hwedittext_linear_actived_color_dark = 2131101023;
        public static final int hwedittext_linear_actived_color_translucent = 2131101024;
        public static final int hwedittext_selector_text_color = 2131101025;
        public static final int hwedittext_selector_text_color_dark = 2131101026;
        public static final int hwedittext_selector_text_color_hint = 2131101027;
        public static final int hwedittext_selector_text_color_hint_dark = 2131101028;
        public static final int hwedittext_selector_text_color_hint_translucent = 2131101029;
        public static final int hwedittext_selector_text_color_translucent = 2131101030;
        public static final int hwfab_bg = 2131101031;
        public static final int hwfab_bg_dark = 2131101032;
        public static final int hwfab_bg_translucent = 2131101033;
        public static final int hwfab_black = 2131101034;
        public static final int hwfab_disabled_shadow_end = 2131101035;
        public static final int hwfab_disabled_shadow_start = 2131101036;
        public static final int hwfab_icon = 2131101037;
        public static final int hwfab_icon_dark = 2131101038;
        public static final int hwfab_icon_dark_end = 2131101039;
        public static final int hwfab_icon_dark_start = 2131101040;
        public static final int hwfab_icon_end = 2131101041;
        public static final int hwfab_icon_start = 2131101042;
        public static final int hwfab_icon_translucent = 2131101043;
        public static final int hwfab_icon_translucent_end = 2131101044;
        public static final int hwfab_icon_translucent_start = 2131101045;
        public static final int hwfab_mask_bg = 2131101046;
        public static final int hwfab_pressed = 2131101047;
        public static final int hwfab_pressed_dark = 2131101048;
        public static final int hwfab_pressed_translucent = 2131101049;
        public static final int hwfab_selector_bg_color = 2131101050;
        public static final int hwfab_shadow_end = 2131101051;
        public static final int hwfab_shadow_start = 2131101052;
        public static final int hwfab_transparent = 2131101053;
        public static final int hwid_auth_black_100_percent = 2131101054;
        public static final int hwid_auth_blue_text = 2131101055;
        public static final int hwid_auth_button_color_black = 2131101056;
        public static final int hwid_auth_button_color_blue = 2131101057;
        public static final int hwid_auth_button_color_border = 2131101058;
        public static final int hwid_auth_button_color_gray = 2131101059;
        public static final int hwid_auth_button_color_red = 2131101060;
        public static final int hwid_auth_button_color_text_black = 2131101061;
        public static final int hwid_auth_button_color_text_white = 2131101062;
        public static final int hwid_auth_button_color_white = 2131101063;
        public static final int hwid_auth_dowanload_progressbar_color = 2131101064;
        public static final int hwimagebutton_bg_pressed_color_layer = 2131101065;
        public static final int hwimagebutton_bg_pressed_color_layer_dark = 2131101066;
        public static final int hwimagebutton_focused_path_color = 2131101067;
        public static final int hwimagebutton_focused_path_color_dark = 2131101068;
        public static final int hwimagebutton_selector_circle_connected_bg_color = 2131101069;
        public static final int hwimagebutton_selector_circle_connected_bg_color_dark = 2131101070;
        public static final int hwimagebutton_selector_circle_default_bg_color = 2131101071;
        public static final int hwimagebutton_selector_circle_default_bg_color_dark = 2131101072;
        public static final int hwimagebutton_selector_handup_bg_color = 2131101073;
        public static final int hwimagebutton_selector_handup_bg_color_dark = 2131101074;
        public static final int hwimagebutton_selector_icon_color = 2131101075;
        public static final int hwimagebutton_selector_icon_color_dark = 2131101076;
        public static final int hwlistpattern_swipe_bg = 2131101077;
        public static final int hwprogressbar_background_color = 2131101078;
        public static final int hwprogressbar_background_color_dark = 2131101079;
        public static final int hwprogressbar_background_color_translucent = 2131101080;
        public static final int hwprogressbar_first_progress_color = 2131101081;
        public static final int hwprogressbar_first_progress_color_dark = 2131101082;
        public static final int hwprogressbar_first_progress_color_transcent = 2131101083;
        public static final int hwprogressbar_flicker_color = 2131101084;
        public static final int hwprogressbar_indeterminate_color = 2131101085;
        public static final int hwprogressbar_indeterminate_color_dark = 2131101086;
        public static final int hwprogressbar_secondary_progress_color = 2131101087;
        public static final int hwprogressbar_secondary_progress_color_dark = 2131101088;
        public static final int hwprogressbar_secondary_progress_color_translucent = 2131101089;
        public static final int hwprogressindicator_background_color = 2131101090;
        public static final int hwprogressindicator_background_color_dark = 2131101091;
        public static final int hwprogressindicator_bar_begin_color = 2131101092;
        public static final int hwprogressindicator_bar_begin_color_dark = 2131101093;
        public static final int hwprogressindicator_bar_end_color = 2131101094;
        public static final int hwprogressindicator_bar_end_color_dark = 2131101095;
        public static final int hwprogressindicator_flicker_color = 2131101096;
        public static final int hwprogressindicator_flicker_color_dark = 2131101097;
        public static final int hwprogressindicator_waiting_begin_color = 2131101098;
        public static final int hwprogressindicator_waiting_begin_color_dark = 2131101099;
        public static final int hwprogressindicator_waiting_end_color = 2131101100;
        public static final int hwprogressindicator_waiting_end_color_dark = 2131101101;
        public static final int hwradiobutton_invisiable_background = 2131101102;
        public static final int hwscrollbarview_selector_color_thumb = 2131101103;
        public static final int hwscrollbarview_selector_color_thumb_dark = 2131101104;
        public static final int hwscrollbarview_selector_color_thumb_translucent = 2131101105;
        public static final int hwscrollbarview_thumb = 2131101106;
        public static final int hwscrollbarview_thumb_dark = 2131101107;
        public static final int hwscrollbarview_thumb_translucent = 2131101108;
        public static final int hwscrollbarview_track = 2131101109;
        public static final int hwsearchview_color_control_highlight = 2131101110;
        public static final int hwsearchview_color_plate_bg = 2131101111;
        public static final int hwsearchview_color_plate_bg_click = 2131101112;
        public static final int hwsearchview_color_plate_bg_click_dark = 2131101113;
        public static final int hwsearchview_color_plate_bg_click_translucent = 2131101114;
        public static final int hwsearchview_color_plate_bg_dark = 2131101115;
        public static final int hwsearchview_color_plate_bg_translucent = 2131101116;
        public static final int hwsearchview_focused_path_color = 2131101117;
        public static final int hwsearchview_focused_path_color_dark = 2131101118;
        public static final int hwsearchview_focused_path_color_translucent = 2131101119;
        public static final int hwseekbar_acetate_color = 2131101120;
        public static final int hwseekbar_circle_acetate = 2131101121;
        public static final int hwseekbar_progress_track_bg_color = 2131101122;
        public static final int hwseekbar_progress_track_bg_dark_color = 2131101123;
        public static final int hwseekbar_progress_track_color = 2131101124;
        public static final int hwseekbar_progress_track_dark_color = 2131101125;
        public static final int hwseekbar_scale_color = 2131101126;
        public static final int hwseekbar_scondary_progress_color = 2131101127;
        public static final int hwseekbar_scondary_progress_dark_color = 2131101128;
        public static final int hwseekbar_secondary_progress = 2131101129;
        public static final int hwseekbar_secondary_progress_dark = 2131101130;
        public static final int hwseekbar_selector_tips_text_color = 2131101131;
        public static final int hwseekbar_selector_tips_text_dark_color = 2131101132;
        public static final int hwseekbar_step_text = 2131101133;
        public static final int hwseekbar_tip_text = 2131101134;
        public static final int hwseekbar_tip_text_dark = 2131101135;
        public static final int hwspinner_item_disabled = 2131101136;
        public static final int hwspinner_item_disabled_dark = 2131101137;
        public static final int hwspinner_list_selector_bg_activated_emui = 2131101138;
        public static final int hwspinner_list_selector_bg_activated_emui_dark = 2131101139;
        public static final int hwspinner_list_selector_bg_activated_emui_translucent = 2131101140;
        public static final int hwspinner_list_selector_bg_focused_emui = 2131101141;
        public static final int hwspinner_list_shadow_color = 2131101142;
        public static final int hwspinner_list_shadow_color_dark = 2131101143;
        public static final int hwspinner_list_shadow_color_translucent = 2131101144;
        public static final int hwspinner_selector_dropdown_item = 2131101145;
        public static final int hwspinner_selector_dropdown_item_dark = 2131101146;
        public static final int hwspinner_selector_dropdown_item_translucent = 2131101147;
        public static final int hwspinner_selector_item_emui = 2131101148;
        public static final int hwspinner_selector_item_emui_dark = 2131101149;
        public static final int hwsubtab_accent = 2131101150;
        public static final int hwsubtab_bg_blur = 2131101151;
        public static final int hwsubtab_click_effect_color = 2131101152;
        public static final int hwsubtab_click_effect_color_dark = 2131101153;
        public static final int hwsubtab_click_effect_color_translucent = 2131101154;
        public static final int hwsubtab_color_bg = 2131101155;
        public static final int hwsubtab_color_bg_dark = 2131101156;
        public static final int hwsubtab_color_bg_translucent = 2131101157;
        public static final int hwsubtab_emui_subtab_text_off = 2131101158;
        public static final int hwsubtab_emui_subtab_text_on = 2131101159;
        public static final int hwsubtab_focused_path_color = 2131101160;
        public static final int hwsubtab_focused_path_color_dark = 2131101161;
        public static final int hwsubtab_focused_path_color_translucent = 2131101162;
        public static final int hwsubtab_indicator_color = 2131101163;
        public static final int hwsubtab_indicator_color_dark = 2131101164;
        public static final int hwsubtab_indicator_color_translucent = 2131101165;
        public static final int hwsubtab_selector_title_emui = 2131101166;
        public static final int hwsubtab_selector_title_emui_dark = 2131101167;
        public static final int hwsubtab_selector_title_emui_headline = 2131101168;
        public static final int hwsubtab_selector_title_emui_headline_dark = 2131101169;
        public static final int hwsubtab_selector_title_emui_headline_translucent = 2131101170;
        public static final int hwsubtab_selector_title_emui_translucent = 2131101171;
        public static final int hwsubtab_subtab_text_off = 2131101172;
        public static final int hwsubtab_subtab_text_off_dark = 2131101173;
        public static final int hwsubtab_subtab_text_off_translucent = 2131101174;
        public static final int hwsubtab_subtab_text_on = 2131101175;
        public static final int hwsubtab_subtab_text_on_dark = 2131101176;
        public static final int hwsubtab_subtab_text_on_translucent = 2131101177;
        public static final int hwswitch_accent_dark_disable = 2131101178;
        public static final int hwswitch_accent_disable = 2131101179;
        public static final int hwswitch_accent_translucent_disable = 2131101180;
        public static final int hwswitch_bg_off_translucent_disable = 2131101181;
        public static final int hwswitch_color_fg_inverse_disable = 2131101182;
        public static final int hwswitch_emui_list_dark_disabled = 2131101183;
        public static final int hwswitch_emui_list_secondary_text_dark = 2131101184;
        public static final int hwswitch_off_track_bg = 2131101185;
        public static final int hwswitch_outline_off_dark_disable = 2131101186;
        public static final int hwswitch_outline_off_translucent_disable = 2131101187;
        public static final int hwswitch_selector_secondary_text_emui_dark = 2131101188;
        public static final int hwswitch_thumb_disable = 2131101189;
        public static final int hwtimepicker_middle_color = 2131101190;
        public static final int hwtimepicker_non_middle_color = 2131101191;
        public static final int hwtoggle_checked_bg_color = 2131101192;
        public static final int hwtoggle_checked_bg_color_dark = 2131101193;
        public static final int hwtoggle_checked_bg_color_dark_disable = 2131101194;
        public static final int hwtoggle_checked_bg_color_disable = 2131101195;
        public static final int hwtoggle_checked_bg_color_translucent = 2131101196;
        public static final int hwtoggle_checked_bg_color_translucent_disable = 2131101197;
        public static final int hwtoggle_checked_disable_txt_color = 2131101198;
        public static final int hwtoggle_checked_disable_txt_color_dark = 2131101199;
        public static final int hwtoggle_normal_disable_bg = 2131101200;
        public static final int hwtoggle_normal_disable_bg_dark = 2131101201;
        public static final int hwtoggle_normal_disable_bg_translucent = 2131101202;
        public static final int hwtoggle_selector_checked_bg_color = 2131101203;
        public static final int hwtoggle_selector_checked_bg_color_dark = 2131101204;
        public static final int hwtoggle_selector_checked_bg_color_translucent = 2131101205;
        public static final int hwtoggle_selector_checked_disable_bg_color = 2131101206;
        public static final int hwtoggle_selector_checked_disable_bg_color_dark = 2131101207;
        public static final int hwtoggle_selector_checked_disable_bg_color_translucent = 2131101208;
        public static final int hwtoggle_selector_normal_disable_bg = 2131101209;
        public static final int hwtoggle_selector_normal_disable_bg_dark = 2131101210;
        public static final int hwtoggle_selector_normal_disable_bg_translucent = 2131101211;
        public static final int hwviewpager_shadow_color = 2131101212;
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
        public static final int ihorn_hint_text_color = 2131101299;
        public static final int item_play_list_cover_artist_name = 2131101312;
        public static final int item_play_list_cover_song_name = 2131101313;
        public static final int item_play_list_divider = 2131101314;
        public static final int item_play_list_divider_light = 2131101315;
        public static final int item_play_list_hi_res_artist_name = 2131101316;
        public static final int item_play_list_hi_res_index = 2131101317;
        public static final int item_play_list_hi_res_label = 2131101318;
        public static final int item_play_list_hi_res_song_name = 2131101319;
        public static final int item_play_list_normal_artist_name = 2131101320;
        public static final int item_play_list_normal_index = 2131101321;
        public static final int item_play_list_normal_song_name = 2131101322;
        public static final int item_play_list_vip_artist_name = 2131101323;
        public static final int language_select_color = 2131101336;
        public static final int latest_song_and_album_card_background = 2131101337;
        public static final int list_devier = 2131101354;
        public static final int list_divider = 2131101355;
        public static final int list_item_default_color = 2131101356;
        public static final int list_item_enable_text_color = 2131101357;
        public static final int list_item_selected_color = 2131101358;
        public static final int listview_bg_grey = 2131101359;
        public static final int lottery_sign_none_data_bgd = 2131101361;
        public static final int main_background = 2131101363;
        public static final int main_current_speaker_info_back = 2131101364;
        public static final int main_current_speaker_name = 2131101365;
        public static final int main_speaker_list_back = 2131101367;
        public static final int main_speaker_list_status = 2131101368;
        public static final int main_speaker_list_title = 2131101369;
        public static final int main_tab_text = 2131101370;
        public static final int main_tab_text_color = 2131101371;
        public static final int main_tab_text_selected = 2131101372;
        public static final int main_tip_background = 2131101373;
        public static final int main_tip_text = 2131101374;
        public static final int material_blue_grey_800 = 2131101375;
        public static final int material_blue_grey_900 = 2131101376;
        public static final int material_blue_grey_950 = 2131101377;
        public static final int material_deep_teal_200 = 2131101378;
        public static final int material_deep_teal_500 = 2131101379;
        public static final int material_grey_100 = 2131101380;
        public static final int material_grey_300 = 2131101381;
        public static final int material_grey_50 = 2131101382;
        public static final int material_grey_600 = 2131101383;
        public static final int material_grey_800 = 2131101384;
        public static final int material_grey_850 = 2131101385;
        public static final int material_grey_900 = 2131101386;
        public static final int material_on_background_disabled = 2131101387;
        public static final int material_on_background_emphasis_high_type = 2131101388;
        public static final int material_on_background_emphasis_medium = 2131101389;
        public static final int material_on_primary_disabled = 2131101390;
        public static final int material_on_primary_emphasis_high_type = 2131101391;
        public static final int material_on_primary_emphasis_medium = 2131101392;
        public static final int material_on_surface_disabled = 2131101393;
        public static final int material_on_surface_emphasis_high_type = 2131101394;
        public static final int material_on_surface_emphasis_medium = 2131101395;
        public static final int material_rad_color = 2131101396;
        public static final int message_broad_item_time_alarm_color = 2131101398;
        public static final int mine_avatar_sub_text_primary_color = 2131101399;
        public static final int mine_avatar_sub_text_secondary_color = 2131101400;
        public static final int mine_avatar_text_color = 2131101401;
        public static final int mine_bg = 2131101402;
        public static final int mine_fragment_bg_color = 2131101403;
        public static final int mine_nested_scroll_view_bg_color = 2131101404;
        public static final int mode_button_text_color = 2131101407;
        public static final int mtrl_bottom_nav_colored_item_tint = 2131101408;
        public static final int mtrl_bottom_nav_colored_ripple_color = 2131101409;
        public static final int mtrl_bottom_nav_item_tint = 2131101410;
        public static final int mtrl_bottom_nav_ripple_color = 2131101411;
        public static final int mtrl_btn_bg_color_selector = 2131101412;
        public static final int mtrl_btn_ripple_color = 2131101413;
        public static final int mtrl_btn_stroke_color_selector = 2131101414;
        public static final int mtrl_btn_text_btn_bg_color_selector = 2131101415;
        public static final int mtrl_btn_text_btn_ripple_color = 2131101416;
        public static final int mtrl_btn_text_color_disabled = 2131101417;
        public static final int mtrl_btn_text_color_selector = 2131101418;
        public static final int mtrl_btn_transparent_bg_color = 2131101419;
        public static final int mtrl_calendar_item_stroke_color = 2131101420;
        public static final int mtrl_calendar_selected_range = 2131101421;
        public static final int mtrl_card_view_foreground = 2131101422;
        public static final int mtrl_card_view_ripple = 2131101423;
        public static final int mtrl_chip_background_color = 2131101424;
        public static final int mtrl_chip_close_icon_tint = 2131101425;
        public static final int mtrl_chip_ripple_color = 2131101426;
        public static final int mtrl_chip_surface_color = 2131101427;
        public static final int mtrl_chip_text_color = 2131101428;
        public static final int mtrl_choice_chip_background_color = 2131101429;
        public static final int mtrl_choice_chip_ripple_color = 2131101430;
        public static final int mtrl_choice_chip_text_color = 2131101431;
        public static final int mtrl_error = 2131101432;
        public static final int mtrl_extended_fab_bg_color_selector = 2131101433;
        public static final int mtrl_extended_fab_ripple_color = 2131101434;
        public static final int mtrl_extended_fab_text_color_selector = 2131101435;
        public static final int mtrl_fab_ripple_color = 2131101436;
        public static final int mtrl_filled_background_color = 2131101437;
        public static final int mtrl_filled_icon_tint = 2131101438;
        public static final int mtrl_filled_stroke_color = 2131101439;
        public static final int mtrl_indicator_text_color = 2131101440;
        public static final int mtrl_navigation_item_background_color = 2131101441;
        public static final int mtrl_navigation_item_icon_tint = 2131101442;
        public static final int mtrl_navigation_item_text_color = 2131101443;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 2131101444;
        public static final int mtrl_outlined_icon_tint = 2131101445;
        public static final int mtrl_outlined_stroke_color = 2131101446;
        public static final int mtrl_popupmenu_overlay_color = 2131101447;
        public static final int mtrl_scrim_color = 2131101448;
        public static final int mtrl_tabs_colored_ripple_color = 2131101449;
        public static final int mtrl_tabs_icon_color_selector = 2131101450;
        public static final int mtrl_tabs_icon_color_selector_colored = 2131101451;
        public static final int mtrl_tabs_legacy_text_color_selector = 2131101452;
        public static final int mtrl_tabs_ripple_color = 2131101453;
        public static final int mtrl_text_btn_text_color_selector = 2131101454;
        public static final int mtrl_textinput_default_box_stroke_color = 2131101455;
        public static final int mtrl_textinput_disabled_color = 2131101456;
        public static final int mtrl_textinput_filled_box_default_background_color = 2131101457;
        public static final int mtrl_textinput_focused_box_stroke_color = 2131101458;
        public static final int mtrl_textinput_hovered_box_stroke_color = 2131101459;
        public static final int multi_home_dialog_card_bg = 2131101460;
        public static final int music_author_textcolor = 2131101463;
        public static final int music_set_color_activity_back = 2131101464;
        public static final int music_set_color_common_tip = 2131101465;
        public static final int music_set_color_count_back = 2131101466;
        public static final int music_set_color_count_name = 2131101467;
        public static final int music_set_color_mine_music_tip = 2131101468;
        public static final int music_set_color_music_count = 2131101469;
        public static final int music_set_color_vip_button_back = 2131101470;
        public static final int music_set_color_vip_button_text = 2131101471;
        public static final int music_title_textcolor = 2131101472;
        public static final int new_switch_button_checked = 2131101476;
        public static final int new_switch_button_unchecked = 2131101477;
        public static final int normal_backgroud_emui = 2131101478;
        public static final int normal_divider_emui = 2131101479;
        public static final int normal_text_color = 2131101480;
        public static final int notification_action_color_filter = 2131101482;
        public static final int notification_color = 2131101484;
        public static final int notification_color_background = 2131101485;
        public static final int notification_icon_bg_color = 2131101487;
        public static final int notification_material_background_media_default_color = 2131101488;
        public static final int nps_feedback_bg = 2131101490;
        public static final int ota_tips_color = 2131101497;
        public static final int pad_dialog_bg = 2131101498;
        public static final int permission_dlg_btn_color = 2131101506;
        public static final int permission_dlg_item_description_color = 2131101507;
        public static final int permission_dlg_title_color = 2131101508;
        public static final int perrier_black_70alpha = 2131101509;
        public static final int perrier_color_dialog_title = 2131101510;
        public static final int perrier_comm_base_dialog_divider_color = 2131101511;
        public static final int perrier_common_emui_dialog_background_color = 2131101512;
        public static final int perrier_common_ui_button_black_text = 2131101513;
        public static final int perrier_dialog_add_device_line = 2131101514;
        public static final int perrier_dialog_add_device_message = 2131101515;
        public static final int perrier_dialog_add_device_message_with_title = 2131101516;
        public static final int perrier_dialog_add_device_title_bold = 2131101517;
        public static final int perrier_dialog_btn_text_blue = 2131101518;
        public static final int perrier_emui_button_default = 2131101519;
        public static final int perrier_emui_color_fg_inverse = 2131101520;
        public static final int perrier_emui_color_list_divider = 2131101521;
        public static final int perrier_emui_color_primary = 2131101522;
        public static final int perrier_emui_color_text_primary = 2131101523;
        public static final int perrier_emui_primary = 2131101524;
        public static final int perrier_emui_selector_text_primary = 2131101525;
        public static final int perrier_gray_line = 2131101526;
        public static final int perrier_hwprogressbar_indeterminate_color = 2131101527;
        public static final int perrier_hwradiobutton_off_path_inner_bg = 2131101528;
        public static final int perrier_hwradiobutton_off_stroke = 2131101529;
        public static final int perrier_list_item_default_color = 2131101530;
        public static final int perrier_toast_background = 2131101531;
        public static final int picker_scroll_view_color_heavy = 2131101532;
        public static final int picker_scroll_view_color_light = 2131101533;
        public static final int play_control_artist_name_color = 2131101534;
        public static final int play_control_divider_color = 2131101535;
        public static final int play_control_parent_color = 2131101536;
        public static final int play_control_progress_color = 2131101537;
        public static final int play_control_round_color = 2131101538;
        public static final int play_control_title_color = 2131101539;
        public static final int press_color = 2131101546;
        public static final int primary_dark_material_dark = 2131101547;
        public static final int primary_dark_material_light = 2131101548;
        public static final int primary_material_dark = 2131101549;
        public static final int primary_material_light = 2131101550;
        public static final int primary_text_default_material_dark = 2131101551;
        public static final int primary_text_default_material_light = 2131101552;
        public static final int primary_text_disabled_material_dark = 2131101553;
        public static final int primary_text_disabled_material_light = 2131101554;
        public static final int product_num_dialog_checked_color = 2131101555;
        public static final int progress_color = 2131101557;
        public static final int progress_notification = 2131101558;
        public static final int progress_per = 2131101559;
        public static final int qa_cancel = 2131101560;
        public static final int qa_color = 2131101561;
        public static final int rank_fragment_bg_selector = 2131101567;
        public static final int react_native_search_cursor = 2131101568;
        public static final int red_bg = 2131101571;
        public static final int red_point_color = 2131101572;
        public static final int ripple_material_dark = 2131101573;
        public static final int ripple_material_light = 2131101574;
        public static final int scene_circle_point_color = 2131101577;
        public static final int scene_execute_text_color = 2131101578;
        public static final int scene_list_item_default_color = 2131101579;
        public static final int scene_list_item_selected_color = 2131101580;
        public static final int scene_list_text_color = 2131101581;
        public static final int scene_name_edit_warning_line = 2131101582;
        public static final int scene_name_edit_warning_text = 2131101583;
        public static final int scene_name_hint_color = 2131101584;
        public static final int scene_temp_color = 2131101585;
        public static final int score_exchange_address_selector_empty_text = 2131101588;
        public static final int score_exchange_brown = 2131101593;
        public static final int secondary_text_default_material_dark = 2131101639;
        public static final int secondary_text_default_material_light = 2131101640;
        public static final int secondary_text_disabled_material_dark = 2131101641;
        public static final int secondary_text_disabled_material_light = 2131101642;
        public static final int seek_bar_secondary_progress = 2131101643;
        public static final int select_backgroud = 2131101646;
        public static final int selected_text_bg = 2131101649;
        public static final int selector_address_background = 2131101650;
        public static final int service_color = 2131101651;
        public static final int setting_item_background_pressed = 2131101652;
        public static final int seven_record_background = 2131101655;
        public static final int seven_record_button_touch = 2131101656;
        public static final int seven_record_line = 2131101658;
        public static final int seven_record_line_light = 2131101659;
        public static final int seven_record_pop_background = 2131101660;
        public static final int seven_record_tab_background = 2131101662;
        public static final int seven_record_text = 2131101663;
        public static final int seven_record_text_light = 2131101664;
        public static final int shape_button_text = 2131101665;
        public static final int share_bottom_text = 2131101667;
        public static final int share_bottom_white = 2131101668;
        public static final int share_page_action_bar_text = 2131101669;
        public static final int share_page_background = 2131101670;
        public static final int smarthome_accent = 2131101719;
        public static final int smarthome_emui_functional_red = 2131101721;
        public static final int smarthome_functional_blue = 2131101722;
        public static final int speaker_item_current_back = 2131101733;
        public static final int speaker_item_current_title = 2131101734;
        public static final int speaker_item_offline_status = 2131101735;
        public static final int speaker_position_bg = 2131101738;
        public static final int speaker_volume_seek_bar_blue = 2131101746;
        public static final int speaker_volume_seek_bar_gray = 2131101747;
        public static final int speaker_volume_stroke_color = 2131101749;
        public static final int stable_white = 2131101751;
        public static final int stable_white_unclick = 2131101752;
        public static final int start_pair_color = 2131101753;
        public static final int status_dot_error = 2131101756;
        public static final int status_dot_off = 2131101757;
        public static final int status_dot_on = 2131101758;
        public static final int stereo_color_text_secondary = 2131101759;
        public static final int switch_off_disable_emui_dark = 2131101764;
        public static final int switch_off_disable_emui_translucent = 2131101765;
        public static final int switch_thumb_disabled_material_dark = 2131101766;
        public static final int switch_thumb_disabled_material_light = 2131101767;
        public static final int switch_thumb_material_dark = 2131101768;
        public static final int switch_thumb_material_light = 2131101769;
        public static final int switch_thumb_normal_material_dark = 2131101770;
        public static final int switch_thumb_normal_material_light = 2131101771;
        public static final int switch_track_off_bg_emui = 2131101772;
        public static final int switch_track_off_bg_emui_dark = 2131101773;
        public static final int switch_track_off_bg_emui_disable = 2131101774;
        public static final int switch_track_off_bg_emui_translucent = 2131101775;
        public static final int tab_underline_color_blue = 2131101776;
        public static final int test_mtrl_calendar_day = 2131101779;
        public static final int test_mtrl_calendar_day_selected = 2131101780;
        public static final int text_album_times = 2131101781;
        public static final int text_color_device_scan_btn = 2131101782;
        public static final int text_color_primary = 2131101783;
        public static final int text_color_secondary = 2131101785;
        public static final int text_gray_emui = 2131101787;
        public static final int text_in_bottom_bt = 2131101788;
        public static final int text_price = 2131101789;
        public static final int timer_picker_secend = 2131101792;
        public static final int tips_bg_color = 2131101793;
        public static final int title_bg = 2131101795;
        public static final int tooltip_background_dark = 2131101798;
        public static final int tooltip_background_light = 2131101799;
        public static final int top_speaker_background = 2131101800;
        public static final int trans = 2131101801;
        public static final int transparent = 2131101802;
        public static final int unselected_text_bg = 2131101804;
        public static final int upgrade_fail_text = 2131101805;
        public static final int upgrade_success_text = 2131101806;
        public static final int upsdk_color_gray_1 = 2131101807;
        public static final int upsdk_color_gray_10 = 2131101808;
        public static final int upsdk_color_gray_7 = 2131101809;
        public static final int version_copyright_color = 2131101810;
        public static final int viewpager_indicator_selected = 2131101811;
        public static final int vip_dialog_line_text = 2131101812;
        public static final int wallpaper_background_color = 2131101815;
        public static final int wallpaper_item_background_color = 2131101816;
        public static final int wheel_view_item_selected = 2131101860;
        public static final int wheel_view_item_sideline = 2131101861;
        public static final int wheel_view_item_unselected = 2131101862;
        public static final int white = 2131101863;
        public static final int white_100 = 2131101866;
        public static final int white_100alpha = 2131101867;
        public static final int white_10alpha = 2131101868;
        public static final int white_20alpha = 2131101869;
        public static final int white_30alpha = 2131101870;
        public static final int white_40alpha = 2131101871;
        public static final int white_50alpha = 2131101872;
        public static final int white_70alpha = 2131101873;
        public static final int white_85alpha = 2131101874;
        public static final int white_86alpha = 2131101875;
        public static final int white_d3d3d3 = 2131101876;
        public static final int white_fa2a2d = 2131101877;
        public static final int white_refresh = 2131101878;
        public static final int white_standard = 2131101879;
        public static final int widget_column_header_divider = 2131101880;
        public static final int widget_column_header_more = 2131101881;
        public static final int widget_column_header_sub_title = 2131101882;
        public static final int widget_column_header_tab = 2131101883;
        public static final int widget_column_header_tab_selected = 2131101884;
        public static final int widget_column_header_title = 2131101885;
        public static final int write_100_alpha = 2131101887;
        public static final int write_10_alpha = 2131101888;
        public static final int zone_sub_column_title = 2131101889;
    
    }

    /**
     * Holds the Android resource identifiers for the drawables this package can reference, one int
     * constant per drawable name. Each value follows the 0xPPTTEEEE layout: the top byte is the
     * package id, the next byte is the resource type id, and the low 16 bits are the entry index
     * within that type. The values come from the resource build step, not from hand edits. A rebuild
     * can renumber them, so never persist an ID or send it to another process; store the resource name
     * and resolve it at runtime instead.
     */
    public static final class drawable {
    /**
     * Worked example of the layout: 0x7f09001b splits into package 0x7f, type 0x09 and entry
     * 0x001b, which is entry 27 of the drawable type. Every constant in this class shares the same
     * 0x7f09 prefix, so only the low 16 bits tell them apart.
     */
    public static final int aar_network_error = 0x7f09001b;

    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f09001c;

    public static final int abc_action_bar_item_background_material = 0x7f09001d;

    public static final int abc_btn_borderless_material = 0x7f09001e;

    public static final int abc_btn_check_material = 0x7f09001f;

    public static final int abc_btn_check_material_anim = 0x7f090020;

    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f090021;

    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f090022;

    public static final int abc_btn_colored_material = 0x7f090023;

    public static final int abc_btn_default_mtrl_shape = 0x7f090024;

    public static final int abc_btn_radio_material = 0x7f090025;

    public static final int abc_btn_radio_material_anim = 0x7f090026;

    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f090027;

    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f090028;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f090029;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f09002a;

    public static final int abc_cab_background_internal_bg = 0x7f09002b;

    public static final int abc_cab_background_top_material = 0x7f09002c;

    public static final int abc_cab_background_top_mtrl_alpha = 0x7f09002d;

    public static final int abc_control_background_material = 0x7f09002e;

    public static final int abc_dialog_material_background = 0x7f09002f;

    public static final int abc_edit_text_material = 0x7f090030;

    public static final int abc_ic_ab_back_material = 0x7f090031;

    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f090032;

    public static final int abc_ic_clear_material = 0x7f090033;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f090034;

    public static final int abc_ic_go_search_api_material = 0x7f090035;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f090036;

    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f090037;

    public static final int abc_ic_menu_overflow_material = 0x7f090038;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f090039;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f09003a;

    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f09003b;

    public static final int abc_ic_search_api_material = 0x7f09003c;

    public static final int abc_ic_star_black_16dp = 0x7f09003d;

    public static final int abc_ic_star_black_36dp = 0x7f09003e;

    public static final int abc_ic_star_black_48dp = 0x7f09003f;

    public static final int abc_ic_star_half_black_16dp = 0x7f090040;

    public static final int abc_ic_star_half_black_36dp = 0x7f090041;

    public static final int abc_ic_star_half_black_48dp = 0x7f090042;

    public static final int abc_ic_voice_search_api_material = 0x7f090043;

    public static final int abc_item_background_holo_dark = 0x7f090044;

    public static final int abc_item_background_holo_light = 0x7f090045;

    public static final int abc_list_divider_material = 0x7f090046;

    public static final int abc_list_divider_mtrl_alpha = 0x7f090047;

    public static final int abc_list_focused_holo = 0x7f090048;

    public static final int abc_list_longpressed_holo = 0x7f090049;

    public static final int abc_list_pressed_holo_dark = 0x7f09004a;

    public static final int abc_list_pressed_holo_light = 0x7f09004b;

    public static final int abc_list_selector_background_transition_holo_dark = 0x7f09004c;

    public static final int abc_list_selector_background_transition_holo_light = 0x7f09004d;

    public static final int abc_list_selector_disabled_holo_dark = 0x7f09004e;

    public static final int abc_list_selector_disabled_holo_light = 0x7f09004f;

    public static final int abc_list_selector_holo_dark = 0x7f090050;

    public static final int abc_list_selector_holo_light = 0x7f090051;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f090052;

    public static final int abc_popup_background_mtrl_mult = 0x7f090053;

    public static final int abc_ratingbar_indicator_material = 0x7f090054;

    public static final int abc_ratingbar_material = 0x7f090055;

    public static final int abc_ratingbar_small_material = 0x7f090056;

    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f090057;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f090058;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f090059;

    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f09005a;

    public static final int abc_scrubber_track_mtrl_alpha = 0x7f09005b;

    public static final int abc_seekbar_thumb_material = 0x7f09005c;

    public static final int abc_seekbar_tick_mark_material = 0x7f09005d;

    public static final int abc_seekbar_track_material = 0x7f09005e;

    public static final int abc_spinner_mtrl_am_alpha = 0x7f09005f;

    public static final int abc_spinner_textfield_background_material = 0x7f090060;

    public static final int abc_switch_thumb_material = 0x7f090061;

    public static final int abc_switch_track_mtrl_alpha = 0x7f090062;

    public static final int abc_tab_indicator_material = 0x7f090063;

    public static final int abc_tab_indicator_mtrl_alpha = 0x7f090064;

    public static final int abc_text_cursor_material = 0x7f090065;

    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f090066;

    public static final int abc_text_select_handle_left_mtrl_light = 0x7f090067;

    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f090068;

    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f090069;

    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f09006a;

    public static final int abc_text_select_handle_right_mtrl_light = 0x7f09006b;

    public static final int abc_textfield_activated_mtrl_alpha = 0x7f09006c;

    public static final int abc_textfield_default_mtrl_alpha = 0x7f09006d;

    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f09006e;

    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f09006f;

    public static final int abc_textfield_search_material = 0x7f090070;

    /**
     * This is the last entry of the first contiguous block, 0x7f09001b through 0x7f090071. The
     * next constant jumps to 0x7f0901a6. Because of gaps like this, code must not loop over a
     * numeric range or add an offset to one ID to reach another; always reference the named
     * constant.
     */
    public static final int abc_vector_test = 0x7f090071;

    /**
     * From here on, the values keep rising along with the alphabetical order of the names but skip
     * numbers often. For example, album_finish is 0x7f0901a6 and albumset_checked is 0x7f0901a8.
     * An ID's position in this list therefore says nothing about its neighbours' values.
     */
    public static final int album_finish = 0x7f0901a6;

    public static final int albumset_checked = 0x7f0901a8;

    public static final int albumset_unchecked = 0x7f0901a9;

    public static final int app_logo = 0x7f0901ab;

    /**
     * The fourteen loading frames, 01 through 14, happen to take the consecutive values 0x7f0901ac
     * to 0x7f0901b9, which is 0x1b9 - 0x1ac + 1 = 14 entries. Build any frame sequence from the
     * individual constants rather than from app_update_loading01 plus an index, because the build
     * step does not promise that consecutive numbering will hold.
     */
    public static final int app_update_loading01 = 0x7f0901ac;

    public static final int app_update_loading02 = 0x7f0901ad;

    public static final int app_update_loading03 = 0x7f0901ae;

    public static final int app_update_loading04 = 0x7f0901af;

    public static final int app_update_loading05 = 0x7f0901b0;

    public static final int app_update_loading06 = 0x7f0901b1;

    public static final int app_update_loading07 = 0x7f0901b2;

    public static final int app_update_loading08 = 0x7f0901b3;

    public static final int app_update_loading09 = 0x7f0901b4;

    public static final int app_update_loading10 = 0x7f0901b5;

    public static final int app_update_loading11 = 0x7f0901b6;

    public static final int app_update_loading12 = 0x7f0901b7;

    public static final int app_update_loading13 = 0x7f0901b8;

    public static final int app_update_loading14 = 0x7f0901b9;

    public static final int arrow_down = 0x7f0901ba;

    public static final int audio_and_children_other_corner = 0x7f0901bb;

    public static final int audio_and_children_vip_corner = 0x7f0901bc;

    public static final int auto_norecord = 0x7f0901bd;

    public static final int avd_hide_password = 0x7f0901c3;

    public static final int avd_show_password = 0x7f0901c4;

    public static final int background_dialog = 0x7f0901ca;

    public static final int background_pressed_gray = 0x7f0901cb;

    public static final int banner_bg_9patch = 0x7f0901cc;

    public static final int banner_placeholder = 0x7f0901ce;

    public static final int base_action_bar_shadow = 0x7f0901d0;

    public static final int base_btn_pair_bg = 0x7f0901d1;

    public static final int base_style_radio_btn_selector = 0x7f0901d3;

    public static final int base_subtablayout_item_bg = 0x7f0901d4;

    public static final int base_subtablayout_item_shape = 0x7f0901d5;

    public static final int base_subtablayout_underline = 0x7f0901d6;

    public static final int base_textview_cornor = 0x7f0901d7;

    public static final int base_textview_cornor_press = 0x7f0901d8;

    public static final int bg = 0x7f0901d9;

    public static final int bg_dialog = 0x7f0901dd;

    public static final int bg_round_corner = 0x7f0901e5;

    public static final int bodyweight_icon_delete = 0x7f0901f1;

    public static final int bodyweight_icon_exchange = 0x7f0901f2;

    public static final int brvah_sample_footer_loading = 0x7f0901f9;

    public static final int brvah_sample_footer_loading_progress = 0x7f0901fa;

    /**
     * These are static final int fields initialised with constants, so Java copies their values
     * into every class that reads them at compile time. If a value here changes, the classes that
     * use it must be recompiled too, or they will keep the old number and load the wrong drawable
     * or fail the lookup.
     */
    public static final int bt_list_small_dis = 0x7f0901fb;

    public static final int btn_01_normal_big = 0x7f0901fc;

    public static final int btn_01_pressed_big = 0x7f0901fd;

    public static final int btn_checkbox_checked_mtrl = 0x7f090201;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f090202;

    public static final int btn_checkbox_unchecked_mtrl = 0x7f090203;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f090204;

    public static final int btn_close = 0x7f090206;

    public static final int btn_default_normal_emui = 0x7f090207;

    public static final int btn_default_pressed_emui = 0x7f090208;

    public static final int btn_nav_back = 0x7f09020c;

    public static final int btn_nps_highlight = 0x7f09020d;

    public static final int btn_nps_invisbie = 0x7f09020e;

    public static final int btn_progress_bar_fill = 0x7f090210;

    public static final int btn_radio_off_mtrl = 0x7f090211;

    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f090212;

    public static final int btn_radio_on_mtrl = 0x7f090213;

    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f090214;

    public static final int btn_small_normal = 0x7f09021a;

    public static final int btn_small_pressed = 0x7f09021b;

    public static final int button_background = 0x7f09021f;

    public static final int button_background_disable = 0x7f090220;

    public static final int button_background_normal = 0x7f090221;

    public static final int button_background_pressed = 0x7f090222;

    public static final int button_corner = 0x7f090228;

    public static final int button_drawable_bg = 0x7f090229;

    public static final int button_home_page_big_bg = 0x7f09022a;

    public static final int button_home_page_big_fore_bg = 0x7f09022b;

    public static final int button_home_page_small_bg = 0x7f09022c;

    public static final int button_home_page_small_fore_bg = 0x7f09022d;

    public static final int button_press_color = 0x7f09022e;

    public static final int button_pressed_overlay = 0x7f09022f;

    public static final int button_select_press = 0x7f090230;

    public static final int button_shape_click = 0x7f090231;

    public static final int button_shape_unclick = 0x7f090232;

    public static final int button_text_color = 0x7f090233;

    public static final int button_white = 0x7f090234;

    public static final int check_box_off = 0x7f090238;

    public static final int check_box_off_disable = 0x7f090239;

    public static final int check_box_on = 0x7f09023a;

    public static final int checkbox_default_light_style = 0x7f09023b;

    public static final int checkbox_default_style = 0x7f09023c;

    public static final int checkbox_drawable_bg = 0x7f09023d;

    public static final int checkbox_light = 0x7f09023e;

    public static final int checkbox_off = 0x7f09023f;

    public static final int checkbox_select = 0x7f090240;

    public static final int checkbox_unselect = 0x7f090241;

    public static final int circle_point = 0x7f090244;

    public static final int circle_red = 0x7f090246;

    public static final int click_guide = 0x7f090247;

    public static final int clock_corners_radius_selector = 0x7f090248;

    public static final int clock_dialog_bg = 0x7f090249;

    public static final int common_appbar_back = 0x7f090255;

    public static final int common_appbar_cancel = 0x7f090256;

    public static final int common_appbar_more = 0x7f090257;

    public static final int common_appbar_more_white = 0x7f090258;

    public static final int common_appbar_more_with_reddot = 0x7f090259;

    public static final int common_appbar_ok = 0x7f09025a;

    public static final int common_btn = 0x7f09025c;

    public static final int common_card_style = 0x7f09025d;

    public static final int common_dialog_button_click_bg = 0x7f09025e;

    public static final int common_dialog_button_click_shape_rectangle_gray = 0x7f09025f;

    public static final int common_dialog_process_lr = 0x7f090260;

    public static final int common_dialog_process_ud = 0x7f090261;

    public static final int common_dialog_rectangle = 0x7f090262;

    /**
     * common_dialog_stereo_comfirm_bg, common_dialog_user_comfirm_bg and
     * common_dialog_user_confirm_bg are three separate constants with three different values.
     * Switching a caller from one to another changes which drawable it loads.
     */
    public static final int common_dialog_stereo_comfirm_bg = 0x7f090263;

    public static final int common_dialog_user_comfirm_bg = 0x7f090264;

    public static final int common_dialog_user_confirm_bg = 0x7f090265;

    public static final int content_speaker_bg_audio_shortcut = 0x7f09026a;

    public static final int content_speaker_ic_arrow_down = 0x7f09026b;

    public static final int content_speaker_ic_devialet_bg = 0x7f09026c;

    public static final int content_speaker_ic_hifi_bg = 0x7f09026d;

    public static final int content_speaker_ic_hifi_site = 0x7f09026e;

    public static final int content_speaker_ic_radiobtn_off = 0x7f09026f;

    public static final int content_speaker_ic_radiobtn_on = 0x7f090270;

    public static final int content_speaker_ic_virtual_bg = 0x7f090271;

    public static final int content_speaker_ic_vocal = 0x7f090272;

    public static final int content_speaker_ic_vocal_bg = 0x7f090273;

    public static final int content_speaker_oval_bg_gray_round20 = 0x7f090274;

    public static final int content_speaker_pic_trial = 0x7f090275;

    public static final int content_speaker_selector_oval_btn_bg = 0x7f090276;

    public static final int content_speaker_shape_bg_ffffff_r16 = 0x7f090277;

    public static final int cornerlabel = 0x7f09027f;

    public static final int cs_arrow_right = 0x7f090284;

    public static final int cs_ic_back_black = 0x7f090285;

    public static final int cs_ic_back_blue = 0x7f090286;

    public static final int cs_ic_back_blue_press = 0x7f090287;

    public static final int cs_menu_account_center_press_emui5 = 0x7f090288;

    public static final int cursor_scene_name = 0x7f09028a;

    public static final int custom_progressbar_color = 0x7f09028b;

    public static final int date_filter_arrow_left = 0x7f090298;

    public static final int date_filter_arrow_right = 0x7f090299;

    public static final int default_wallpaper_fold_spread = 0x7f09029d;

    public static final int default_wallpaper_pad_land = 0x7f09029e;

    public static final int default_wallpaper_pad_port = 0x7f09029f;

    public static final int default_wallpaper_phone = 0x7f0902a0;

    public static final int defaultcover = 0x7f0902a1;

    public static final int delete_device_warning_icon = 0x7f0902a2;

    public static final int design_bottom_navigation_item_background = 0x7f0902a5;

    public static final int design_fab_background = 0x7f0902a6;

    public static final int design_ic_visibility = 0x7f0902a7;

    public static final int design_ic_visibility_off = 0x7f0902a8;

    public static final int design_password_eye = 0x7f0902a9;

    public static final int design_snackbar_background = 0x7f0902aa;

    public static final int device_img_default = 0x7f0902c4;

    public static final int device_loading_img = 0x7f0902c8;

    public static final int device_offline_img = 0x7f0902c9;

    public static final int devices_img_default = 0x7f0902cc;

    public static final int dialog_device_discovery_bg = 0x7f0902cd;

    public static final int dialog_press_color = 0x7f0902cf;

    public static final int dialog_scrollbar_with_margin = 0x7f0902d0;

    public static final int dialog_select_press = 0x7f0902d1;

    public static final int divider_shape = 0x7f0902d3;

    public static final int dot_shape_error = 0x7f0902d4;

    public static final int dot_shape_off = 0x7f0902d5;

    public static final int dot_shape_on = 0x7f0902d6;

    public static final int drawable_qos = 0x7f0902d8;

    public static final int edit_background_shape = 0x7f0902d9;

    public static final int edit_text_cursor_drawable = 0x7f0902db;

    public static final int empty_card_manager_ico = 0x7f0902dc;

    public static final int emui11_1_card_view_bottom_corner = 0x7f0902de;

    public static final int emui11_1_card_view_corner = 0x7f0902e0;

    public static final int emui11_1_card_view_top_corner = 0x7f0902e1;

    public static final int emui_horizontal_bolded_divider = 0x7f0902e6;

    public static final int emui_horizontal_bolded_divider_dark = 0x7f0902e7;

    public static final int emui_horizontal_bolded_divider_no_padding = 0x7f0902e8;

    public static final int emui_horizontal_bolded_divider_no_padding_dark = 0x7f0902e9;

    public static final int emui_horizontal_divider = 0x7f0902ea;

    public static final int emui_horizontal_divider_dark = 0x7f0902eb;

    public static final int emui_horizontal_divider_nopadding = 0x7f0902ec;

    public static final int emui_horizontal_divider_nopadding_dark = 0x7f0902ed;

    public static final int emui_icon_add_selector = 0x7f0902ee;

    public static final int entry_btn = 0x7f09031f;

    public static final int faq_detail = 0x7f090329;

    public static final int faq_ic_smile_gray = 0x7f09032a;

    public static final int faq_sdk_arrow_right = 0x7f09032c;

    public static final int faq_sdk_ic_close = 0x7f09032e;

    public static final int faq_sdk_ic_no_pic_disable = 0x7f09032f;

    public static final int faq_sdk_ic_no_search_result = 0x7f090330;

    public static final int faq_sdk_ic_no_wifi_disable = 0x7f090331;

    public static final int faq_sdk_ic_search_gray = 0x7f090332;

    public static final int feedback_cancel_toolbar = 0x7f090335;

    public static final int fiji_bg_nps_card = 0x7f09033c;

    public static final int fiji_bg_shape_card = 0x7f09033d;

    public static final int fiji_divider_no_padding = 0x7f09033e;

    public static final int fiji_home_glassses = 0x7f09033f;

    public static final int fiji_touch_settings_slide = 0x7f090340;

    public static final int fijiappbarpattern_selector_public_back = 0x7f090341;

    public static final int get_data_fail = 0x7f090345;

    public static final int gradient_shadow = 0x7f090346;

    public static final int group_5 = 0x7f090348;

    public static final int guide_button_shape = 0x7f09034b;

    public static final int guide_close = 0x7f09034c;

    public static final int guide_rocket = 0x7f090354;

    public static final int guide_rocket_mirror = 0x7f090355;

    public static final int guide_start_login_btn = 0x7f090356;

    public static final int guide_start_no_login_btn = 0x7f090357;

    public static final int harmony_style_dialog_button_click_bg = 0x7f09035a;

    public static final int hires_default = 0x7f09035f;

    public static final int hires_flag_corner = 0x7f090360;

    public static final int hiscenario_actionadapter_check_off = 0x7f090361;

    public static final int hiscenario_actionadapter_check_on = 0x7f090362;

    public static final int hiscenario_activity_scenes_details_nestscroll_drawable = 0x7f090363;

    public static final int hiscenario_amap = 0x7f090364;

    public static final int hiscenario_amap_logo = 0x7f090365;

    public static final int hiscenario_app_logo = 0x7f090366;

    public static final int hiscenario_author_divider = 0x7f090367;

    public static final int hiscenario_auto_norecord = 0x7f090368;

    public static final int hiscenario_background_card_list = 0x7f090369;

    public static final int hiscenario_background_empty_device = 0x7f09036a;

    public static final int hiscenario_background_manul_icon = 0x7f09036b;

    public static final int hiscenario_background_placeholder = 0x7f09036c;

    public static final int hiscenario_background_pop_up_bottom = 0x7f09036d;

    public static final int hiscenario_background_pop_up_mid = 0x7f09036e;

    public static final int hiscenario_background_pop_up_top = 0x7f09036f;

    public static final int hiscenario_background_rectangle_selected = 0x7f090370;

    public static final int hiscenario_background_rectangle_unselected = 0x7f090371;

    public static final int hiscenario_background_text_tag = 0x7f090372;

    public static final int hiscenario_background_up_corner = 0x7f090373;

    public static final int hiscenario_banner_indicator_selected = 0x7f090374;

    public static final int hiscenario_banner_indicator_unselected = 0x7f090375;

    public static final int hiscenario_bg_33000000 = 0x7f090376;

    public static final int hiscenario_bg_3fa8be = 0x7f090377;

    public static final int hiscenario_bg_418ddc = 0x7f090378;

    public static final int hiscenario_bg_4a56b5 = 0x7f090379;

    public static final int hiscenario_bg_4fb4e3 = 0x7f09037a;

    public static final int hiscenario_bg_52ab52 = 0x7f09037b;

    public static final int hiscenario_bg_61cfbe = 0x7f09037c;

    public static final int hiscenario_bg_6258b1 = 0x7f09037d;

    public static final int hiscenario_bg_detail_pop = 0x7f09037e;

    public static final int hiscenario_bg_e55658 = 0x7f09037f;

    public static final int hiscenario_bg_e64566 = 0x7f090380;

    public static final int hiscenario_bg_ed6f21 = 0x7f090381;

    public static final int hiscenario_bg_f057a7 = 0x7f090382;

    public static final int hiscenario_bg_f7ce00 = 0x7f090383;

    public static final int hiscenario_bg_f88523 = 0x7f090384;

    public static final int hiscenario_bg_fa2a2d = 0x7f090385;

    public static final int hiscenario_bg_family_group = 0x7f090386;

    public static final int hiscenario_bg_yi_skill_edit = 0x7f090387;

    public static final int hiscenario_bg_yi_skill_edit_err = 0x7f090388;

    public static final int hiscenario_blankfragment_sorting = 0x7f090389;

    public static final int hiscenario_bluetooth_device_empty = 0x7f09038a;

    public static final int hiscenario_bluetooth_err_closed = 0x7f09038b;

    public static final int hiscenario_bottom_radius_drawable = 0x7f09038c;

    public static final int hiscenario_bottom_sheet_dialog_shape = 0x7f09038d;

    public static final int hiscenario_button_onclick = 0x7f09038e;

    public static final int hiscenario_card_banner_sample = 0x7f09038f;

    public static final int hiscenario_checkbox_action_dialog = 0x7f090390;

    public static final int hiscenario_checkbox_dialog = 0x7f090391;

    public static final int hiscenario_condition_weather = 0x7f090392;

    public static final int hiscenario_create = 0x7f090393;

    public static final int hiscenario_create_add_action_item_skill_icon = 0x7f090394;

    public static final int hiscenario_custom_switch_selector = 0x7f090395;

    public static final int hiscenario_data_sync_background = 0x7f090396;

    public static final int hiscenario_data_sync_tips_background = 0x7f090397;

    public static final int hiscenario_data_sync_tips_background_matex = 0x7f090398;

    public static final int hiscenario_data_sync_tips_background_pad = 0x7f090399;

    public static final int hiscenario_default_person_image = 0x7f09039a;

    public static final int hiscenario_detail_action_item_background_changing = 0x7f09039b;

    public static final int hiscenario_detail_action_process_image = 0x7f09039c;

    public static final int hiscenario_detail_author_background_attention = 0x7f09039d;

    public static final int hiscenario_detail_author_icon = 0x7f09039e;
        /**
         * Generated drawable resource identifier constants.
         */
    /**
     * Each value follows the Android resource id layout 0xPPTTEEEE: a package byte, a type byte,
     * then a 16-bit entry index. For 0x7f09084b that gives package 0x7f, type 0x09 and entry
     * 0x084b. Every constant in this class shares the 0x7f09 prefix, so all of them belong to one
     * resource type. The tool that builds the resource table assigns these numbers, and the
     * packaged resources keep their own ids. A hand edit here would point code at a different
     * drawable, or at an id with no entry, which fails at lookup time.
     */
    public static final int hwspinner_list_selector_background_selected = 0x7f09084b;

    /**
     * Variants ending in _dark or _translucent are separate resources with their own ids. They sit
     * next to the base name only because they sort there: the base is 0x7f09084b and the _dark
     * form is 0x7f09084c. Choosing a variant is left to the code that reads the id, since nothing
     * in this class links the variants together.
     */
    public static final int hwspinner_list_selector_background_selected_dark = 0x7f09084c;

    /**
     * Because each field is a public static final int with a constant initializer, javac copies
     * the value into every class that reads it. A changed value only takes effect in callers that
     * are recompiled against this class.
     */
    public static final int hwspinner_list_selector_emui = 0x7f09084d;

    public static final int hwspinner_list_selector_emui_dark = 0x7f09084e;

    public static final int hwspinner_menu = 0x7f09084f;

    public static final int hwspinner_menu_bg = 0x7f090850;

    public static final int hwspinner_menu_bg_dark = 0x7f090851;

    public static final int hwspinner_menu_bg_translucent = 0x7f090852;

    public static final int hwspinner_menu_dark = 0x7f090853;

    public static final int hwspinner_menu_translucent = 0x7f090854;

    public static final int hwspinner_selector_background_emui = 0x7f090855;

    public static final int hwspinner_selector_background_emui_dark = 0x7f090856;

    public static final int hwspinner_selector_background_emui_translucent = 0x7f090857;

    public static final int hwsubheader_ic_public_arrow = 0x7f090858;

    public static final int hwsubheader_selector_more_state = 0x7f090859;

    public static final int hwsubheader_selector_more_state_focused = 0x7f09085a;

    public static final int hwsubheader_selector_more_state_hovered_or_pressed = 0x7f09085b;

    public static final int hwsubheader_selector_more_state_pressed = 0x7f09085c;

    public static final int hwsubheader_selector_pressed = 0x7f09085d;

    public static final int hwsubheader_selector_state = 0x7f09085e;

    public static final int hwsubheader_selector_state_focused = 0x7f09085f;

    public static final int hwsubheader_selector_state_hovered_or_pressed = 0x7f090860;

    public static final int hwsubheader_selector_state_pressed = 0x7f090861;

    public static final int hwsubtab_imagespan = 0x7f090862;

    public static final int hwsubtab_item_focus = 0x7f090863;

    public static final int hwsubtab_item_focus_dark = 0x7f090864;

    public static final int hwsubtab_item_focus_translucent = 0x7f090865;

    public static final int hwsubtab_item_hovered_or_pressed = 0x7f090866;

    public static final int hwsubtab_item_hovered_or_pressed_dark = 0x7f090867;

    public static final int hwsubtab_item_hovered_or_pressed_translucent = 0x7f090868;

    public static final int hwsubtab_item_shape = 0x7f090869;

    public static final int hwsubtab_item_shape_dark = 0x7f09086a;

    public static final int hwsubtab_item_shape_translucent = 0x7f09086b;

    public static final int hwsubtab_selector_item_bg = 0x7f09086c;

    public static final int hwsubtab_selector_item_bg_dark = 0x7f09086d;

    public static final int hwsubtab_selector_item_bg_translucent = 0x7f09086e;

    public static final int hwsubtab_underline = 0x7f09086f;

    public static final int hwswitch_bg_disabled_emui = 0x7f090870;

    public static final int hwswitch_bg_disabled_emui_dark = 0x7f090871;

    public static final int hwswitch_bg_disabled_emui_translucent = 0x7f090872;

    public static final int hwswitch_bg_off_emui = 0x7f090873;

    public static final int hwswitch_bg_off_emui_dark = 0x7f090874;

    public static final int hwswitch_bg_off_emui_translucent = 0x7f090875;

    public static final int hwswitch_bg_on_disabled_emui = 0x7f090876;

    public static final int hwswitch_bg_on_disabled_emui_dark = 0x7f090877;

    public static final int hwswitch_bg_on_disabled_emui_translucent = 0x7f090878;

    public static final int hwswitch_bg_on_emui = 0x7f090879;

    public static final int hwswitch_bg_on_emui_dark = 0x7f09087a;

    public static final int hwswitch_bg_on_emui_translucent = 0x7f09087b;

    public static final int hwswitch_checked_bg = 0x7f09087c;

    public static final int hwswitch_checked_bg_dark = 0x7f09087d;

    public static final int hwswitch_checked_bg_translucent = 0x7f09087e;

    public static final int hwswitch_checked_disabled_emui = 0x7f09087f;

    /**
     * Field names must match the resource file names character for character, because the build
     * tool derives each field from one resource. Renaming only the field breaks its link to the
     * drawable. Renaming the resource changes the field name that every caller uses.
     */
    public static final int hwswitch_cheked_disable_emui_dark = 0x7f090880;

    public static final int hwswitch_cheked_disable_emui_translucent = 0x7f090881;

    public static final int hwswitch_hovered_bg = 0x7f090882;

    public static final int hwswitch_hovered_bg_dark = 0x7f090883;

    public static final int hwswitch_hovered_bg_translucent = 0x7f090884;

    public static final int hwswitch_selector_hovered = 0x7f090885;

    public static final int hwswitch_selector_hovered_dark = 0x7f090886;

    public static final int hwswitch_selector_hovered_translucent = 0x7f090887;

    public static final int hwswitch_selector_inner_emui = 0x7f090888;

    public static final int hwswitch_selector_inner_emui_17 = 0x7f090889;

    public static final int hwswitch_selector_inner_emui_dark = 0x7f09088a;

    public static final int hwswitch_selector_inner_emui_dark_or_translucent_17 = 0x7f09088b;

    public static final int hwswitch_selector_inner_emui_translucent = 0x7f09088c;

    public static final int hwswitch_selector_track_emui = 0x7f09088d;

    public static final int hwswitch_selector_track_emui_17 = 0x7f09088e;

    public static final int hwswitch_selector_track_emui_dark = 0x7f09088f;

    public static final int hwswitch_selector_track_emui_dark_17 = 0x7f090890;

    public static final int hwswitch_selector_track_emui_translucent = 0x7f090891;

    public static final int hwswitch_selector_track_emui_translucent_17 = 0x7f090892;

    public static final int hwswitch_thumb = 0x7f090893;

    public static final int hwswitch_thumb_dark = 0x7f090894;

    public static final int hwswitch_thumb_disable_dark = 0x7f090895;

    public static final int hwswitch_thumb_disable_emui = 0x7f090896;

    public static final int hwswitch_thumb_disable_translucent = 0x7f090897;

    public static final int hwswitch_thumb_emui = 0x7f090898;

    public static final int hwswitch_thumb_emui_disable = 0x7f090899;

    public static final int hwswitch_thumb_emui_disable_dark_or_translucent = 0x7f09089a;

    public static final int hwswitch_thumb_translucent = 0x7f09089b;

    public static final int hwswitch_track_off2on = 0x7f09089c;

    public static final int hwswitch_track_off2on_dark = 0x7f09089d;

    public static final int hwswitch_track_off2on_translucent = 0x7f09089e;

    public static final int hwswitch_track_on2off = 0x7f09089f;

    public static final int hwswitch_track_on2off_dark = 0x7f0908a0;

    public static final int hwswitch_track_on2off_translucent = 0x7f0908a1;

    public static final int hwswitch_unchecked_bg = 0x7f0908a2;

    public static final int hwswitch_unchecked_bg_dark = 0x7f0908a3;

    public static final int hwswitch_unchecked_bg_translucent = 0x7f0908a4;

    public static final int hwswitch_unchecked_disable_emui = 0x7f0908a5;

    public static final int hwswitch_unchecked_disable_emui_dark = 0x7f0908a6;

    public static final int hwswitch_unchecked_disable_emui_translucent = 0x7f0908a7;

    public static final int hwtimepicker_alert_dialog_background = 0x7f0908a8;

    public static final int hwtimepicker_alert_dialog_background_dark = 0x7f0908a9;

    public static final int hwtimepicker_alert_dialog_background_translucent = 0x7f0908aa;

    public static final int hwtimepicker_line_title = 0x7f0908ab;

    public static final int hwtimepicker_line_title_dark = 0x7f0908ac;

    public static final int hwtimepicker_line_title_translucent = 0x7f0908ad;

    public static final int hwtoggle_checked_bg = 0x7f0908ae;

    public static final int hwtoggle_checked_bg_dark = 0x7f0908af;

    public static final int hwtoggle_checked_bg_translucent = 0x7f0908b0;

    public static final int hwtoggle_checked_disable_bg = 0x7f0908b1;

    public static final int hwtoggle_checked_disable_bg_dark = 0x7f0908b2;

    public static final int hwtoggle_checked_disable_bg_translucent = 0x7f0908b3;

    public static final int hwtoggle_focused_outer_stroke_dark = 0x7f0908b4;

    public static final int hwtoggle_focused_outer_stroke_light = 0x7f0908b5;

    public static final int hwtoggle_focused_outer_stroke_translucent = 0x7f0908b6;

    public static final int hwtoggle_normal_bg = 0x7f0908b7;

    public static final int hwtoggle_normal_bg_dark = 0x7f0908b8;

    public static final int hwtoggle_normal_bg_translucent = 0x7f0908b9;

    public static final int hwtoggle_normal_disable_bg = 0x7f0908ba;

    public static final int hwtoggle_normal_disable_bg_dark = 0x7f0908bb;

    public static final int hwtoggle_normal_disable_bg_translucent = 0x7f0908bc;

    public static final int hwtoggle_normal_pressed_bg = 0x7f0908bd;

    public static final int hwtoggle_normal_pressed_bg_dark = 0x7f0908be;

    public static final int hwtoggle_normal_pressed_bg_translucent = 0x7f0908bf;

    public static final int hwtoggle_selector_bg = 0x7f0908c0;

    public static final int hwtoggle_selector_bg_dark = 0x7f0908c1;

    public static final int hwtoggle_selector_bg_translucent = 0x7f0908c2;

    public static final int hwtoggle_selector_textcolor_dark = 0x7f0908c3;

    public static final int hwtoggle_selector_textcolor_transulcent = 0x7f0908c4;

    /**
     * Entries are listed in name order with ids ascending in that same order. The block before
     * this one ends at 0x7f0908c4, and this entry takes the next value, 0x7f0908c5.
     */
    public static final int ic_01 = 0x7f0908c5;

    /**
     * The double underscore sorts this name ahead of ic_ai_scene_default, because '_' (0x5F) comes
     * before 'a' (0x61). From here on the ids stop being consecutive: this one is 0x7f0908c6 and
     * the next is 0x7f0908cf, a step of 9. No id should be computed from a neighbour by adding an
     * offset.
     */
    public static final int ic__music_set_like = 0x7f0908c6;

    public static final int ic_ai_scene_default = 0x7f0908cf;

    public static final int ic_album = 0x7f0908d8;

    public static final int ic_answer_image = 0x7f0908db;

    public static final int ic_arrow_to_right = 0x7f0908e5;

    public static final int ic_back_black = 0x7f0908e6;

    public static final int ic_back_black_normal = 0x7f0908e7;

    public static final int ic_back_blue_nor = 0x7f0908e8;

    public static final int ic_back_blue_pre = 0x7f0908e9;

    public static final int ic_back_normal_arr = 0x7f0908eb;

    public static final int ic_back_press_arr = 0x7f0908ec;

    public static final int ic_back_white = 0x7f0908ef;

    public static final int ic_bage = 0x7f0908f0;

    public static final int ic_battery = 0x7f0908f1;

    public static final int ic_calendar_black_24dp = 0x7f090904;

    public static final int ic_cancel = 0x7f090905;

    public static final int ic_checkbox_off = 0x7f09090b;

    public static final int ic_checkbox_off_bg = 0x7f09090c;

    public static final int ic_checkbox_on = 0x7f09090d;

    public static final int ic_checkbox_on_bg = 0x7f09090e;

    public static final int ic_clear = 0x7f090912;

    public static final int ic_clear_black_24dp = 0x7f090913;

    public static final int ic_close = 0x7f090914;

    public static final int ic_close_16x16 = 0x7f090915;

    public static final int ic_content_free = 0x7f090922;

    public static final int ic_content_sonyselect = 0x7f090923;

    public static final int ic_content_vip_hiresplus_on = 0x7f090924;

    public static final int ic_content_viphires_on = 0x7f090925;

    public static final int ic_corner_radius_head_image = 0x7f090927;

    public static final int ic_corners_radius_music_set = 0x7f090928;

    public static final int ic_corners_radius_music_set_card = 0x7f090929;

    public static final int ic_corners_radius_vip_button = 0x7f09092a;

    public static final int ic_create_handle_scene = 0x7f09092c;

    public static final int ic_device_battery_10 = 0x7f090933;

    public static final int ic_device_battery_100 = 0x7f090934;

    public static final int ic_device_battery_20 = 0x7f090935;

    public static final int ic_device_battery_30 = 0x7f090936;

    public static final int ic_device_battery_40 = 0x7f090937;

    /**
     * Name order is plain string order, so the 5 level lands after 40 rather than first. For
     * example, 0x7f090933 is _10, 0x7f090934 is _100, and 0x7f090938 is _5. Code that maps a
     * battery percentage to one of these icons cannot treat the id order as the level order.
     */
    public static final int ic_device_battery_5 = 0x7f090938;

    public static final int ic_device_battery_50 = 0x7f090939;

    public static final int ic_device_battery_60 = 0x7f09093a;

    public static final int ic_device_battery_70 = 0x7f09093b;

    public static final int ic_device_battery_80 = 0x7f09093c;

    public static final int ic_device_battery_90 = 0x7f09093d;

    public static final int ic_down = 0x7f090944;

    public static final int ic_drawer = 0x7f090945;

    public static final int ic_edit = 0x7f090947;

    public static final int ic_edit_black_24dp = 0x7f090948;

    public static final int ic_error = 0x7f09094e;

    public static final int ic_family_group_share_logo = 0x7f090950;

    public static final int ic_fiji_battery = 0x7f090953;

    public static final int ic_fiji_battery_10 = 0x7f090954;

    public static final int ic_fiji_battery_100 = 0x7f090955;

    public static final int ic_fiji_battery_15 = 0x7f090956;

    public static final int ic_fiji_battery_20 = 0x7f090957;

    public static final int ic_fiji_battery_30 = 0x7f090958;

    public static final int ic_fiji_battery_40 = 0x7f090959;

    /**
     * The same string ordering applies here: _5 is 0x7f09095a, after _40 at 0x7f090959 and before
     * _50 at 0x7f09095b. This set has _15 and _95 levels that the ic_device_battery set lacks, so
     * the two sets cannot share one level-to-icon table.
     */
    public static final int ic_fiji_battery_5 = 0x7f09095a;

    public static final int ic_fiji_battery_50 = 0x7f09095b;

    public static final int ic_fiji_battery_60 = 0x7f09095c;

    public static final int ic_fiji_battery_70 = 0x7f09095d;

    public static final int ic_fiji_battery_80 = 0x7f09095e;

    public static final int ic_fiji_battery_90 = 0x7f09095f;

    public static final int ic_fiji_battery_95 = 0x7f090960;

    public static final int ic_fiji_hd_recording = 0x7f090961;

    public static final int ic_fiji_hd_recording_off = 0x7f090962;

    public static final int ic_fiji_help = 0x7f090963;

    public static final int ic_fiji_new_device = 0x7f090964;

    public static final int ic_fiji_search = 0x7f090965;

    public static final int ic_fiji_shortcuts = 0x7f090966;

    public static final int ic_fiji_smart_greetings = 0x7f090967;

    public static final int ic_fiji_smart_greetings_off = 0x7f090968;

    public static final int ic_fiji_sound = 0x7f090969;

    public static final int ic_fiji_sound_off = 0x7f09096a;

    public static final int ic_fiji_update = 0x7f09096b;

    public static final int ic_fiji_wear_detection = 0x7f09096c;

    public static final int ic_fiji_wear_detection_off = 0x7f09096d;

    public static final int ic_filter = 0x7f09096e;

    public static final int ic_group_wechat_invite = 0x7f090975;

    public static final int ic_help = 0x7f090976;

    public static final int ic_hi_res_placeholder = 0x7f090977;

    public static final int ic_hires = 0x7f090979;

    public static final int ic_home_settings = 0x7f090983;

    public static final int ic_home_update = 0x7f090986;

    public static final int ic_index_instructions = 0x7f0909b1;

    public static final int ic_index_problems = 0x7f0909b2;

    public static final int ic_keyboard_arrow_left_black_24dp = 0x7f0909b4;

    public static final int ic_keyboard_arrow_right_black_24dp = 0x7f0909b5;

    public static final int ic_kugou = 0x7f0909b6;

    public static final int ic_label_dot = 0x7f0909b7;

    public static final int ic_launcher_background = 0x7f0909b9;

    public static final int ic_left_image = 0x7f0909bc;

    public static final int ic_light_off = 0x7f0909bd;

    public static final int ic_light_on = 0x7f0909be;

    public static final int ic_list_wifi = 0x7f0909c3;

    public static final int ic_listen = 0x7f0909c4;

    public static final int ic_listen_12_12 = 0x7f0909c5;

    public static final int ic_load_error = 0x7f0909c6;

    public static final int ic_me_setup_prower_11_20 = 0x7f0909cc;

    public static final int ic_me_setup_prower_21_30 = 0x7f0909cd;

    public static final int ic_me_setup_prower_31_40 = 0x7f0909ce;

    public static final int ic_me_setup_prower_41_50 = 0x7f0909cf;

    public static final int ic_me_setup_prower_51_60 = 0x7f0909d0;

    /**
     * String ordering places 5_0 after 51_60 and 6_10 after 61_70. As a result, the id order
     * across this set does not follow the order of the ranges written in the names. The set covers
     * 5_0, 6_10, and then 11_20 through 91_100 in steps of ten.
     */
    public static final int ic_me_setup_prower_5_0 = 0x7f0909d1;

    public static final int ic_me_setup_prower_61_70 = 0x7f0909d2;

    public static final int ic_me_setup_prower_6_10 = 0x7f0909d3;

    public static final int ic_me_setup_prower_71_80 = 0x7f0909d4;

    public static final int ic_me_setup_prower_81_90 = 0x7f0909d5;

    public static final int ic_me_setup_prower_91_100 = 0x7f0909d6;

    public static final int ic_menu_arrow_down_black_24dp = 0x7f0909d8;

    public static final int ic_menu_arrow_up_black_24dp = 0x7f0909d9;

    public static final int ic_menu_more = 0x7f0909da;

    public static final int ic_mine_default_person_image = 0x7f0909dc;

    public static final int ic_more = 0x7f0909e5;

    public static final int ic_mtrl_checked_circle = 0x7f0909e6;

    public static final int ic_mtrl_chip_checked_black = 0x7f0909e7;

    public static final int ic_mtrl_chip_checked_circle = 0x7f0909e8;

    public static final int ic_mtrl_chip_close_circle = 0x7f0909e9;

    public static final int ic_music_set_age = 0x7f0909ea;

    public static final int ic_music_set_blacklist = 0x7f0909eb;

    public static final int ic_music_set_buy = 0x7f0909ec;

    public static final int ic_music_set_daigou = 0x7f0909ed;

    public static final int ic_music_set_history = 0x7f0909ee;

    public static final int ic_music_set_kugou = 0x7f0909ef;

    public static final int ic_music_set_like = 0x7f0909f0;

    public static final int ic_music_set_prefer = 0x7f0909f1;

    public static final int ic_music_set_profile_head_image = 0x7f0909f2;

    public static final int ic_music_set_sub = 0x7f0909f3;

    public static final int ic_music_set_vip_hw = 0x7f0909f4;

    public static final int ic_music_set_vip_hw_off = 0x7f0909f5;

    public static final int ic_myna_black = 0x7f0909f6;

    public static final int ic_next = 0x7f0909f8;

    public static final int ic_nfc_card = 0x7f0909fa;

    public static final int ic_ota_tips = 0x7f090a07;

    public static final int ic_ota_update = 0x7f090a08;

    public static final int ic_phoenix_group = 0x7f090a0c;

    public static final int ic_phoenix_mini_group = 0x7f090a0d;

    public static final int ic_phoenix_s_black = 0x7f090a0e;

    public static final int ic_phoenixmini_black = 0x7f090a0f;

    public static final int ic_placeholder = 0x7f090a11;

    public static final int ic_play = 0x7f090a12;

    public static final int ic_play_icon = 0x7f090a13;

    public static final int ic_play_image = 0x7f090a14;

    public static final int ic_play_song_black = 0x7f090a15;

    public static final int ic_point_light = 0x7f090a16;

    public static final int ic_prev = 0x7f090a17;

    /**
     * The ids jump here from 0x7f090a17 to 0x7f090a1b. Entries in this class are ordered, but
     * their values are not dense, so a range check between two constants can match ids that appear
     * nowhere in this list.
     */
    public static final int ic_public_arrow_right = 0x7f090a1b;

    public static final int ic_public_back = 0x7f090a1e;

    public static final int ic_public_back_black = 0x7f090a1f;

    public static final int ic_public_back_white = 0x7f090a20;

    public static final int ic_public_chat = 0x7f090a21;

    public static final int ic_public_checkbox_off = 0x7f090a22;

    public static final int ic_public_checkbox_on = 0x7f090a23;

    public static final int ic_public_close = 0x7f090a24;

    public static final int ic_public_detail = 0x7f090a2b;

    public static final int ic_public_ok_dark = 0x7f090a3a;

    public static final int ic_pyq = 0x7f090a5a;

    public static final int ic_quality_hi_res = 0x7f090a5c;

    public static final int ic_quality_hq = 0x7f090a5d;

    public static final int ic_quality_sq = 0x7f090a5e;

    public static final int ic_questionnaire_dark = 0x7f090a61;

    public static final int ic_questionnaire_light = 0x7f090a62;

    public static final int ic_quku = 0x7f090a63;

    public static final int ic_rank_nd = 0x7f090a64;

    public static final int ic_rank_rd = 0x7f090a65;

    public static final int ic_rank_st = 0x7f090a66;

    public static final int ic_red_point = 0x7f090a67;

    public static final int ic_right_device_add = 0x7f090a6d;

    public static final int ic_right_image = 0x7f090a6e;

    public static final int ic_save = 0x7f090a72;

    public static final int ic_scene_right_arrow = 0x7f090a75;

    public static final int ic_score_white_bean = 0x7f090a78;

    public static final int ic_search = 0x7f090a79;

    public static final int ic_security_guard_add_device_about = 0x7f090a7a;

    public static final int ic_securtity_guard_add_device_light_about = 0x7f090a7b;

    public static final int ic_setting = 0x7f090a7f;

    public static final int ic_speaker_bridge_add = 0x7f090a8e;

    public static final int ic_speaker_switch = 0x7f090a8f;

    public static final int ic_star = 0x7f090a90;

    public static final int ic_stereo_bg = 0x7f090a91;

    public static final int ic_stereo_fail = 0x7f090a92;

    public static final int ic_stereo_success = 0x7f090a93;

    public static final int ic_sunbird_black = 0x7f090a94;

    public static final int ic_thrush_black = 0x7f090aad;

    public static final int ic_title = 0x7f090ab2;

    public static final int ic_verification_code = 0x7f090ab9;

    public static final int ic_vip_hi_res_on = 0x7f090aba;

    public static final int ic_vip_hi_res_plus_on = 0x7f090abb;

    public static final int ic_vip_hires_off = 0x7f090abc;

    public static final int ic_vip_hires_on = 0x7f090abd;

    public static final int ic_vip_hw = 0x7f090abe;

    public static final int ic_vip_kugou = 0x7f090abf;

    public static final int ic_vip_kugou_off = 0x7f090ac0;

    public static final int ic_warning = 0x7f090ac2;

    public static final int ic_wechat = 0x7f090ac3;

    public static final int ic_wifi_big = 0x7f090ac5;

    public static final int ic_wlan120 = 0x7f090ac6;

    public static final int ic_wlan160 = 0x7f090ac7;

    public static final int ic_wusunyinzhi = 0x7f090ac8;

    public static final int ic_yoyo = 0x7f090ac9;

    public static final int ic_zone_left_vip = 0x7f090aca;

    public static final int icon_add_device_open_wifi_tips = 0x7f090ae6;

    public static final int icon_add_dis = 0x7f090ae8;

    public static final int icon_add_nor = 0x7f090ae9;

    public static final int icon_add_pre = 0x7f090aea;

    public static final int icon_air_cleaner_night = 0x7f090aec;

    public static final int icon_air_cleaner_night_dis = 0x7f090aed;

    public static final int icon_arrow_down = 0x7f090afa;

    public static final int icon_arrow_scene_up = 0x7f090afd;

    public static final int icon_back2 = 0x7f090b07;

    public static final int icon_back_arrow_nor = 0x7f090b08;

    public static final int icon_back_arrow_pre = 0x7f090b0a;

    public static final int icon_back_big = 0x7f090b0b;

    public static final int icon_back_big_emui = 0x7f090b0c;

    public static final int icon_back_white = 0x7f090b0f;

    public static final int icon_clear_edit_text = 0x7f090b32;

    public static final int icon_complete = 0x7f090b3a;

    public static final int icon_date_arrows_left = 0x7f090b48;

    public static final int icon_date_arrows_right = 0x7f090b49;

    public static final int icon_delayed_mode_pre = 0x7f090b50;

    public static final int icon_delete_usermanager = 0x7f090b51;

    public static final int icon_device_offline = 0x7f090b57;

    public static final int icon_edit = 0x7f090b5e;

    public static final int icon_edit_nor = 0x7f090b5f;

    public static final int icon_edit_nor_white = 0x7f090b60;

    public static final int icon_equipment_if = 0x7f090b61;

    public static final int icon_finsh1 = 0x7f090b67;

    public static final int icon_gantanhao = 0x7f090b6c;

    public static final int icon_home_paging_fo_new = 0x7f090b73;

    public static final int icon_home_paging_new = 0x7f090b74;

    public static final int icon_menu_more = 0x7f090b9b;

    public static final int icon_more_black = 0x7f090ba5;

    public static final int icon_new = 0x7f090bb1;

    public static final int icon_next = 0x7f090bb8;

    public static final int icon_next_pressed = 0x7f090bb9;

    public static final int icon_on_l = 0x7f090bc1;
    }

    /**
     * Holds the layout resource IDs for this package as compile-time constants. Each value is the ID
     * that Android resource lookups expect, such as LayoutInflater.inflate or Activity.setContentView.
     * Code should refer to a layout through these names, never through the hex value.
     */
    public static final class layout {
    /**
     * Every value has the form 0x7fTTEEEE. The top byte 0x7f is the package ID of the app's own
     * resources. The next byte, 0x10, is the type ID shared by every layout here. The low 16 bits
     * are the entry index. For example, 0x7f10001b splits into package 0x7f, type 0x10 and entry
     * 0x001b, which is 27. All of these fields must stay consistent with the compiled resource
     * table, or lookups will return the wrong layout or throw Resources.NotFoundException.
     */
    public static final int abc_action_bar_title_item = 0x7f100000;
    public static final int abc_action_bar_up_container = 0x7f100001;
    public static final int abc_action_menu_item_layout = 0x7f100002;
    public static final int abc_action_menu_layout = 0x7f100003;
    public static final int abc_action_mode_bar = 0x7f100004;
    public static final int abc_action_mode_close_item_material = 0x7f100005;
    public static final int abc_activity_chooser_view = 0x7f100006;
    public static final int abc_activity_chooser_view_list_item = 0x7f100007;
    public static final int abc_alert_dialog_button_bar_material = 0x7f100008;
    public static final int abc_alert_dialog_material = 0x7f100009;
    public static final int abc_alert_dialog_title_material = 0x7f10000a;
    public static final int abc_cascading_menu_item_layout = 0x7f10000b;
    public static final int abc_dialog_title_material = 0x7f10000c;
    public static final int abc_expanded_menu_layout = 0x7f10000d;
    public static final int abc_list_menu_item_checkbox = 0x7f10000e;
    public static final int abc_list_menu_item_icon = 0x7f10000f;
    public static final int abc_list_menu_item_layout = 0x7f100010;
    public static final int abc_list_menu_item_radio = 0x7f100011;
    public static final int abc_popup_menu_header_item_layout = 0x7f100012;
    public static final int abc_popup_menu_item_layout = 0x7f100013;
    public static final int abc_screen_content_include = 0x7f100014;
    public static final int abc_screen_simple = 0x7f100015;
    public static final int abc_screen_simple_overlay_action_mode = 0x7f100016;
    public static final int abc_screen_toolbar = 0x7f100017;
    public static final int abc_search_dropdown_item_icons_2line = 0x7f100018;
    public static final int abc_search_view = 0x7f100019;
    public static final int abc_select_dialog_material = 0x7f10001a;
    public static final int abc_tooltip = 0x7f10001b;
    /**
     * The entry indices jump here, from 0x001b to 0x0041. The numbering is not contiguous, so no
     * ID may be derived by adding an offset to another one. Each layout has to be looked up by its
     * own constant.
     */
    public static final int activity_base_ifttt = 0x7f100041;
    public static final int activity_click_guide = 0x7f10004d;
    public static final int activity_device_setting = 0x7f100073;
    public static final int activity_endisable_service = 0x7f10008a;
    public static final int activity_fiji_device_setting = 0x7f1000a1;
    public static final int activity_fiji_main_page = 0x7f1000a2;
    public static final int activity_fiji_pair_new_device = 0x7f1000a3;
    public static final int activity_hdrecord = 0x7f1000af;
    public static final int activity_intellect_greet = 0x7f1000c9;
    public static final int activity_intellect_volume = 0x7f1000ca;
    public static final int activity_intellect_wear = 0x7f1000cb;
    public static final int activity_language_setting = 0x7f1000ce;
    public static final int activity_login_via_web_view = 0x7f1000d0;
    public static final int activity_main_page_activity = 0x7f1000d9;
    public static final int activity_music_set = 0x7f1000e2;
    public static final int activity_nps = 0x7f1000f3;
    public static final int activity_nps_layout = 0x7f1000f4;
    public static final int activity_ota = 0x7f1000fd;
    public static final int activity_ota_check = 0x7f1000fe;
    public static final int activity_ota_fiji = 0x7f1000ff;
    public static final int activity_privacy_change_notice = 0x7f100118;
    public static final int activity_saving_mode = 0x7f10011d;
    public static final int activity_setting_experience_standard = 0x7f10012d;
    public static final int activity_test = 0x7f10013e;
    public static final int activity_view_touchsettings = 0x7f100146;
    public static final int add_device_button = 0x7f10014f;
    public static final int alert_dialog = 0x7f10016a;
    public static final int all_look_command = 0x7f10016b;
    public static final int app_float_hint_layout_hilink = 0x7f10016c;
    public static final int app_progress_dialog_hilink = 0x7f10016d;
    public static final int app_wait_dialog_new_hilink = 0x7f10016e;
    public static final int banner_child_page_layout = 0x7f100172;
    public static final int banner_page_layout = 0x7f100175;
    public static final int base_custom_dialog = 0x7f100176;
    public static final int base_dialog_layout = 0x7f100179;
    public static final int base_view_radiobutton = 0x7f10017a;
    public static final int base_widget_subtablayout = 0x7f10017b;
    public static final int brvah_quick_view_load_more = 0x7f100188;
    public static final int bsp_date_picker_dialog = 0x7f100189;
    public static final int bsp_date_picker_navigation_bar = 0x7f10018a;
    public static final int bsp_date_picker_view_animator = 0x7f10018b;
    public static final int bsp_day_picker_content = 0x7f10018c;
    public static final int card_command = 0x7f100192;
    public static final int carousel_map_layout = 0x7f100197;
    public static final int clock_layout = 0x7f10019d;
    public static final int common_custom_dialog_content = 0x7f10019e;
    public static final int common_dialog_user_confirm_layout = 0x7f1001a1;
    public static final int common_title_layout = 0x7f1001a3;
    public static final int common_ui_custom_dialog_new = 0x7f1001a4;
    public static final int content_layout_modify_location_item = 0x7f1001a8;
    public static final int content_speaker_audio_shortcut_dialog = 0x7f1001aa;
    public static final int content_speaker_sound_effect_card = 0x7f1001ab;
    public static final int content_speaker_sound_effect_layout = 0x7f1001ac;
    public static final int custom_button_alert_dialog = 0x7f1001ae;
    public static final int custom_clock_dialog_item = 0x7f1001af;
    public static final int custom_dialog = 0x7f1001b0;
    public static final int custom_dialog_button_too_long = 0x7f1001b2;
    public static final int custom_dialog_copy = 0x7f1001b3;
    public static final int custom_dialog_device_discovery = 0x7f1001b4;
    public static final int custom_dialog_device_group_guide = 0x7f1001b5;
    public static final int custom_dialog_edit = 0x7f1001b6;
    public static final int custom_dialog_item = 0x7f1001b7;
    public static final int custom_dialog_list = 0x7f1001ba;
    public static final int custom_dialog_list_item = 0x7f1001bb;
    public static final int custom_dialog_multi_item = 0x7f1001bc;
    public static final int custom_dialog_new = 0x7f1001bd;
    public static final int custom_dialog_new_item = 0x7f1001be;
    public static final int custom_dialog_new_version = 0x7f1001bf;
    public static final int custom_dialog_user_nonentity = 0x7f1001c0;
    public static final int custom_list_dialog = 0x7f1001c4;
    public static final int custom_list_item = 0x7f1001c5;
    public static final int custom_waiting_dialog = 0x7f1001cb;
    public static final int custom_whether_open_ble_dialog = 0x7f1001cc;
    public static final int design_bottom_navigation_item = 0x7f1001d3;
    public static final int design_bottom_sheet_dialog = 0x7f1001d4;
    public static final int design_layout_snackbar = 0x7f1001d5;
    public static final int design_layout_snackbar_include = 0x7f1001d6;
    public static final int design_layout_tab_icon = 0x7f1001d7;
    public static final int design_layout_tab_text = 0x7f1001d8;
    public static final int design_menu_item_action_area = 0x7f1001d9;
    public static final int design_navigation_item = 0x7f1001da;
    public static final int design_navigation_item_header = 0x7f1001db;
    public static final int design_navigation_item_separator = 0x7f1001dc;
    public static final int design_navigation_item_subheader = 0x7f1001dd;
    public static final int design_navigation_menu = 0x7f1001de;
    public static final int design_navigation_menu_item = 0x7f1001df;
    public static final int design_text_input_end_icon = 0x7f1001e0;
    public static final int design_text_input_start_icon = 0x7f1001e1;
    public static final int dev_loading_view = 0x7f1001e2;
    public static final int device_add_command = 0x7f1001e4;
    public static final int device_add_item_command = 0x7f1001e5;
    public static final int device_command = 0x7f1001ef;
    public static final int dialog_add_device_binding = 0x7f100207;
    public static final int dialog_edittext_view = 0x7f10020a;
    public static final int dialog_equity_content = 0x7f10020b;
    public static final int dialog_ifttt_log_calendar = 0x7f10020d;
    public static final int dialog_list = 0x7f10020e;
    public static final int dialog_list_check_item = 0x7f10020f;
    public static final int dialog_list_radio_item = 0x7f100210;
    public static final int dialog_loading = 0x7f100211;
    public static final int dialog_speaker_content = 0x7f100216;
    public static final int dialog_text_view = 0x7f100219;
    public static final int dialog_title_message_button = 0x7f10021a;
    public static final int dialog_volume = 0x7f10021d;
    public static final int edit_custom_dialog_content = 0x7f100224;
    public static final int emui_list_singleline_with_left_image_element = 0x7f100227;
    public static final int emui_list_singleline_with_right_element_and_circle_red = 0x7f100229;
    public static final int emui_list_singleline_with_right_element_and_circle_red_bottom = 0x7f10022a;
    public static final int emui_list_singleline_with_right_element_and_circle_red_center = 0x7f10022b;
    public static final int emui_list_singleline_with_right_element_and_circle_red_top = 0x7f10022c;
    public static final int emui_list_singleline_with_right_element_health = 0x7f10022d;
    public static final int emui_list_singleline_with_right_element_setting = 0x7f10022e;
    public static final int emui_list_singleline_with_right_hwswitch = 0x7f10022f;
    public static final int emui_list_singleline_with_right_hwswitch_invalid = 0x7f100230;
    /**
     * The spelling "rihgt" is part of the resource name. It must match the layout file name
     * exactly, so correcting it here alone would break the link to the resource.
     */
    public static final int emui_list_singleline_with_rihgt_arrow = 0x7f100231;
    public static final int emui_list_twoline_item = 0x7f100232;
    public static final int emui_list_twoline_medinu_without_right_element = 0x7f100233;
    public static final int emui_list_twoline_with_right_arrow = 0x7f100234;
    public static final int emui_list_twoline_with_right_arrow_large_three_fonts = 0x7f100236;
    public static final int emui_list_twoline_with_right_arrow_large_two_fonts = 0x7f100237;
    public static final int emui_list_twoline_with_right_hwswitch = 0x7f100238;
    public static final int emui_list_twoline_without_right_element = 0x7f10023a;
    public static final int emui_list_with_right_arrow = 0x7f10023b;
    public static final int emui_list_with_right_arrow_family_group = 0x7f10023c;
    public static final int emui_list_with_right_element_oversea_setting = 0x7f10023d;
    public static final int fiji_main_page_content = 0x7f100259;
    public static final int fiji_main_page_content_pad = 0x7f10025a;
    public static final int fps_view = 0x7f10025c;
    public static final int fragment_command = 0x7f10025f;
    public static final int fragment_common = 0x7f100260;
    public static final int fragment_hour_minute_dialog_content = 0x7f10026d;
    public static final int fragment_touchsettings_double_click = 0x7f100278;
    public static final int fragment_touchsettings_short_press = 0x7f100279;
    public static final int fragment_touchsettings_slide = 0x7f10027a;
    public static final int guide_next = 0x7f100281;
    public static final int guide_next_button_layout = 0x7f100282;
    public static final int guide_welcome = 0x7f100283;
    public static final int harmony_style_base_dialog = 0x7f10028e;
    public static final int hiscenario_activity_action_item = 0x7f100291;
    public static final int hiscenario_activity_add_devices = 0x7f100292;
    public static final int hiscenario_activity_addactionevent = 0x7f100293;
    public static final int hiscenario_activity_app_select = 0x7f100294;
    public static final int hiscenario_activity_auto_resize_scenario = 0x7f100295;
    public static final int hiscenario_activity_auto_resize_toolbar = 0x7f100296;
    public static final int hiscenario_activity_auto_scenario = 0x7f100297;
    public static final int hiscenario_activity_cool_play = 0x7f100298;
    public static final int hiscenario_activity_create_scene = 0x7f100299;
    public static final int hiscenario_activity_data_sync = 0x7f10029a;
    public static final int hiscenario_activity_discovery_main = 0x7f10029b;
    public static final int hiscenario_activity_discovery_second_page = 0x7f10029c;
    public static final int hiscenario_activity_event_detail = 0x7f10029d;
    public static final int hiscenario_activity_execute_system = 0x7f10029e;
    public static final int hiscenario_activity_faq = 0x7f10029f;
    public static final int hiscenario_activity_hiscenario_vassistant = 0x7f1002a0;
    public static final int hiscenario_activity_linerlayout_base_ui = 0x7f1002a1;
    public static final int hiscenario_activity_permission_description = 0x7f1002a2;
    public static final int hiscenario_activity_project_detail = 0x7f1002a3;
    public static final int hiscenario_activity_project_detail_components = 0x7f1002a4;
    public static final int hiscenario_activity_scenario = 0x7f1002a5;
    public static final int hiscenario_activity_scene_list = 0x7f1002a6;
    public static final int hiscenario_activity_scene_recommendation = 0x7f1002a7;
    public static final int hiscenario_activity_scenes_details = 0x7f1002a8;
    public static final int hiscenario_activity_single_device_scene = 0x7f1002a9;
    public static final int hiscenario_activity_specific_time = 0x7f1002aa;
    public static final int hiscenario_activity_system_action_list = 0x7f1002ab;
    public static final int hiscenario_activity_system_action_list_content = 0x7f1002ac;
    public static final int hiscenario_activity_system_capability_list = 0x7f1002ad;
    public static final int hiscenario_add_view_top = 0x7f1002ae;
    public static final int hiscenario_author_detail = 0x7f1002af;
    public static final int hiscenario_author_homepage = 0x7f1002b0;
    public static final int hiscenario_author_scenario = 0x7f1002b1;
    public static final int hiscenario_author_scenario_detail = 0x7f1002b2;
    /**
     * The spelling "authro" is part of the resource name. It has to stay identical to the layout
     * it refers to.
     */
    public static final int hiscenario_authro_person = 0x7f1002b3;
    public static final int hiscenario_authro_theme_detail = 0x7f1002b4;
    public static final int hiscenario_background_device_empty = 0x7f1002b5;
    public static final int hiscenario_bsp_date_picker_dialog = 0x7f1002b6;
    public static final int hiscenario_bsp_date_picker_navigation_bar = 0x7f1002b7;
    public static final int hiscenario_bsp_date_picker_view_animator = 0x7f1002b8;
    public static final int hiscenario_bsp_day_picker_content = 0x7f1002b9;
    public static final int hiscenario_card_auto = 0x7f1002ba;
    public static final int hiscenario_card_divider = 0x7f1002bb;
    public static final int hiscenario_card_dummy_header = 0x7f1002bc;
    public static final int hiscenario_card_manual = 0x7f1002bd;
    public static final int hiscenario_card_view_board = 0x7f1002be;
    public static final int hiscenario_card_view_board_components = 0x7f1002bf;
    public static final int hiscenario_count_range_pop_common = 0x7f1002c0;
    public static final int hiscenario_count_range_pop_harmony = 0x7f1002c1;
    public static final int hiscenario_countrange_bubble_text = 0x7f1002c2;
    public static final int hiscenario_custom_dialog_cancel_delete = 0x7f1002c3;
    public static final int hiscenario_deeplink_activity = 0x7f1002c4;
    public static final int hiscenario_detail_item_pop_menu = 0x7f1002c5;
    public static final int hiscenario_detail_pop_menu = 0x7f1002c6;
    public static final int hiscenario_dialog_add_more = 0x7f1002c7;
    public static final int hiscenario_dialog_app_select = 0x7f1002c8;
    public static final int hiscenario_dialog_bluetooth_ca_empty = 0x7f1002c9;
    public static final int hiscenario_dialog_bluetooth_ca_set = 0x7f1002ca;
    public static final int hiscenario_dialog_bottom_share = 0x7f1002cb;
    public static final int hiscenario_dialog_bt_turn_off_tip = 0x7f1002cc;
    public static final int hiscenario_dialog_check_box_group_device_house = 0x7f1002cd;
    public static final int hiscenario_dialog_create_fragment_event = 0x7f1002ce;
    public static final int hiscenario_dialog_deny_contact_permission = 0x7f1002cf;
    public static final int hiscenario_dialog_detail_back = 0x7f1002d0;
    public static final int hiscenario_dialog_device_event_item = 0x7f1002d1;
    public static final int hiscenario_dialog_device_event_recycleview = 0x7f1002d2;
    public static final int hiscenario_dialog_door_lock = 0x7f1002d3;
    public static final int hiscenario_dialog_download_health_app = 0x7f1002d4;
    public static final int hiscenario_dialog_empty_lock_user = 0x7f1002d5;
    public static final int hiscenario_dialog_empty_shot = 0x7f1002d6;
    public static final int hiscenario_dialog_empty_shot_big = 0x7f1002d7;
    public static final int hiscenario_dialog_first_class_base = 0x7f1002d8;
    public static final int hiscenario_dialog_genarl_lamp_pull_view = 0x7f1002d9;
    public static final int hiscenario_dialog_general_array_picker = 0x7f1002da;
    public static final int hiscenario_dialog_general_brightness = 0x7f1002db;
    public static final int hiscenario_dialog_general_brightness_view = 0x7f1002dc;
    public static final int hiscenario_dialog_general_color_picker = 0x7f1002dd;
    public static final int hiscenario_dialog_general_color_picker_view = 0x7f1002de;
    public static final int hiscenario_dialog_general_color_temperature_picker = 0x7f1002df;
    public static final int hiscenario_dialog_general_color_temperature_picker_view = 0x7f1002e0;
    public static final int hiscenario_dialog_general_count_range_picker = 0x7f1002e1;
    public static final int hiscenario_dialog_general_count_range_picker_view = 0x7f1002e2;
    public static final int hiscenario_dialog_general_date_picker = 0x7f1002e3;
    public static final int hiscenario_dialog_general_date_picker_view = 0x7f1002e4;
    public static final int hiscenario_dialog_general_divider = 0x7f1002e5;
    public static final int hiscenario_dialog_general_divider_view = 0x7f1002e6;
    public static final int hiscenario_dialog_general_group = 0x7f1002e7;
    public static final int hiscenario_dialog_general_inner_more_choice = 0x7f1002e8;
    public static final int hiscenario_dialog_general_inner_more_choice_big = 0x7f1002e9;
    public static final int hiscenario_dialog_general_lamp_pull_background = 0x7f1002ea;
    public static final int hiscenario_dialog_general_monthly_picker_view = 0x7f1002eb;
    public static final int hiscenario_dialog_general_more_choice = 0x7f1002ec;
    public static final int hiscenario_dialog_general_more_choice_big = 0x7f1002ed;
    public static final int hiscenario_dialog_general_more_choice_with_color_drawable = 0x7f1002ee;
    public static final int hiscenario_dialog_general_more_choice_with_color_drawable_big = 0x7f1002ef;
    public static final int hiscenario_dialog_general_multiple_choice = 0x7f1002f0;
    public static final int hiscenario_dialog_general_multiple_choice_big = 0x7f1002f1;
    public static final int hiscenario_dialog_general_multiple_choice_w_bg = 0x7f1002f2;
    public static final int hiscenario_dialog_general_multiple_choice_w_img = 0x7f1002f3;
    public static final int hiscenario_dialog_general_multiple_choice_w_img_big = 0x7f1002f4;
    public static final int hiscenario_dialog_general_music_choose = 0x7f1002f5;
    public static final int hiscenario_dialog_general_music_main = 0x7f1002f6;
    public static final int hiscenario_dialog_general_normalized_time = 0x7f1002f7;
    public static final int hiscenario_dialog_general_number_picker = 0x7f1002f8;
    public static final int hiscenario_dialog_general_radio_time_picker = 0x7f1002f9;
    public static final int hiscenario_dialog_general_record = 0x7f1002fa;
    public static final int hiscenario_dialog_general_record_seekbar = 0x7f1002fb;
    public static final int hiscenario_dialog_general_seekbar = 0x7f1002fc;
    public static final int hiscenario_dialog_general_seekbar_view = 0x7f1002fd;
    public static final int hiscenario_dialog_general_single_choice = 0x7f1002fe;
    public static final int hiscenario_dialog_general_single_choice_big = 0x7f1002ff;
    public static final int hiscenario_dialog_general_single_choice_with_img = 0x7f100300;
    public static final int hiscenario_dialog_general_single_choice_with_img_big = 0x7f100301;
    public static final int hiscenario_dialog_general_switch = 0x7f100302;
    public static final int hiscenario_dialog_general_switch_big = 0x7f100303;
    public static final int hiscenario_dialog_general_temperature_picker = 0x7f100304;
    public static final int hiscenario_dialog_general_temperature_picker_view = 0x7f100305;
    public static final int hiscenario_dialog_general_time_length_picker = 0x7f100306;
    public static final int hiscenario_dialog_general_time_length_picker_view = 0x7f100307;
    public static final int hiscenario_dialog_general_time_picker = 0x7f100308;
    public static final int hiscenario_dialog_general_time_picker_view = 0x7f100309;
    public static final int hiscenario_dialog_general_time_second_picker_view = 0x7f10030a;
    public static final int hiscenario_dialog_general_yearly_picker = 0x7f10030b;
    public static final int hiscenario_dialog_general_yearly_picker_view = 0x7f10030c;
    public static final int hiscenario_dialog_go_vmall_app = 0x7f10030d;
    public static final int hiscenario_dialog_light_strip_component = 0x7f10030e;
    public static final int hiscenario_dialog_manual_icon = 0x7f10030f;
    public static final int hiscenario_dialog_normalized_time_point_main_page = 0x7f100310;
    public static final int hiscenario_dialog_normalized_time_point_main_page_component = 0x7f100311;
    public static final int hiscenario_dialog_radio_button_house_tittle = 0x7f100312;
    public static final int hiscenario_dialog_recommend_scene_view = 0x7f100313;
    public static final int hiscenario_dialog_scenario = 0x7f100314;
    public static final int hiscenario_dialog_scene_name_icon = 0x7f100315;
    public static final int hiscenario_dialog_second_number_picker = 0x7f100316;
    public static final int hiscenario_dialog_second_step_add_action_event = 0x7f100317;
    public static final int hiscenario_dialog_single_textview = 0x7f100318;
    public static final int hiscenario_dialog_system_capability_tip = 0x7f100319;
    public static final int hiscenario_dialog_video_play_tip = 0x7f10031a;
    public static final int hiscenario_dialog_view_add_ask = 0x7f10031b;
    public static final int hiscenario_dialog_view_app_update = 0x7f10031c;
    public static final int hiscenario_dialog_view_condition_check = 0x7f10031d;
    public static final int hiscenario_dialog_view_condition_check_big = 0x7f10031e;
    public static final int hiscenario_dialog_view_once_alert = 0x7f10031f;
    public static final int hiscenario_dialog_view_quick_add = 0x7f100320;
    public static final int hiscenario_dialog_view_sence_setting = 0x7f100321;
    public static final int hiscenario_discovery_banner_view = 0x7f100322;
    public static final int hiscenario_discovery_card_banner = 0x7f100323;
    public static final int hiscenario_discovery_card_banner_pad = 0x7f100324;
    public static final int hiscenario_discovery_card_cool_play = 0x7f100325;
    public static final int hiscenario_discovery_card_full = 0x7f100326;
    public static final int hiscenario_discovery_card_full_ageing = 0x7f100327;
    public static final int hiscenario_discovery_card_half_color = 0x7f100328;
    public static final int hiscenario_discovery_card_half_color_ageing = 0x7f100329;
    public static final int hiscenario_discovery_card_half_color_big_pad = 0x7f10032a;
    public static final int hiscenario_discovery_card_half_pic = 0x7f10032b;
    public static final int hiscenario_discovery_card_recommended = 0x7f10032c;
    public static final int hiscenario_discovery_card_view = 0x7f10032d;
    public static final int hiscenario_discovery_card_view_big = 0x7f10032e;
    public static final int hiscenario_discovery_detail_activity = 0x7f10032f;
    public static final int hiscenario_discovery_list_card = 0x7f100330;
    public static final int hiscenario_discovery_pad_banner_view = 0x7f100331;
    public static final int hiscenario_discovery_pad_rank_item = 0x7f100332;
    public static final int hiscenario_discovery_pad_rank_item_big = 0x7f100333;
    public static final int hiscenario_discovery_pad_rank_view = 0x7f100334;
    public static final int hiscenario_discovery_rank_item = 0x7f100335;
    public static final int hiscenario_discovery_rank_item_bigger = 0x7f100336;
    public static final int hiscenario_discovery_rank_view = 0x7f100337;
    public static final int hiscenario_discovery_secondpage_list_card = 0x7f100338;
    public static final int hiscenario_door_lock_base_activity = 0x7f100339;
    public static final int hiscenario_door_lock_custom_activity = 0x7f10033a;
    public static final int hiscenario_filter_device = 0x7f10033b;
    public static final int hiscenario_filter_item = 0x7f10033c;
    public static final int hiscenario_filter_subtitle = 0x7f10033d;
    public static final int hiscenario_fragment_action = 0x7f10033e;
    public static final int hiscenario_fragment_batch_edit = 0x7f10033f;
    public static final int hiscenario_fragment_batch_edit_pad = 0x7f100340;
    public static final int hiscenario_fragment_create_add_action = 0x7f100341;
    public static final int hiscenario_fragment_create_add_action_vassistant = 0x7f100342;
    public static final int hiscenario_fragment_create_add_trigger = 0x7f100343;
    public static final int hiscenario_fragment_create_add_trigger_vassistant = 0x7f100344;
    public static final int hiscenario_fragment_create_device_multi_select = 0x7f100345;
    public static final int hiscenario_fragment_create_device_select = 0x7f100346;
    public static final int hiscenario_fragment_create_device_select_big = 0x7f100347;
    public static final int hiscenario_fragment_create_scene = 0x7f100348;
    public static final int hiscenario_fragment_create_scene_header = 0x7f100349;
    public static final int hiscenario_fragment_create_scene_header_big = 0x7f10034a;
    public static final int hiscenario_fragment_create_yi_skill = 0x7f10034b;
    public static final int hiscenario_fragment_dialog_baseview = 0x7f10034c;
    public static final int hiscenario_fragment_dialog_header_with_no_indicator = 0x7f10034d;
    public static final int hiscenario_fragment_dialog_recyclerview = 0x7f10034e;
    public static final int hiscenario_fragment_dialog_time_range = 0x7f10034f;
    public static final int hiscenario_fragment_discovery = 0x7f100350;
    public static final int hiscenario_fragment_execute_control_scene = 0x7f100351;
    public static final int hiscenario_fragment_execute_funcation = 0x7f100352;
    public static final int hiscenario_fragment_execute_notice_message = 0x7f100353;
    public static final int hiscenario_fragment_execute_notice_message_big = 0x7f100354;
    public static final int hiscenario_fragment_individual_edit = 0x7f100355;
    public static final int hiscenario_fragment_individual_edit_pad = 0x7f100356;
    public static final int hiscenario_fragment_item_add_trigger = 0x7f100357;
    public static final int hiscenario_fragment_mine = 0x7f100358;
    public static final int hiscenario_fragment_model_detail = 0x7f100359;
    public static final int hiscenario_fragment_scenario = 0x7f10035a;
    public static final int hiscenario_fragment_scene_list = 0x7f10035b;
    public static final int hiscenario_fragment_single_device = 0x7f10035c;
    public static final int hiscenario_general_layout_header = 0x7f10035d;
    public static final int hiscenario_guidance_bubble_text = 0x7f10035e;
    public static final int hiscenario_house_title_text = 0x7f10035f;
    public static final int hiscenario_ifttt_listview_footer = 0x7f100360;
    public static final int hiscenario_ifttt_listview_head = 0x7f100361;
    public static final int hiscenario_indicator_dot = 0x7f100362;
    public static final int hiscenario_individual_edit_component = 0x7f100363;
    public static final int hiscenario_individual_edit_component_pad = 0x7f100364;
    public static final int hiscenario_item_auto_list_card = 0x7f100365;
    public static final int hiscenario_item_project_list = 0x7f100366;
    public static final int hiscenario_item_project_see_list = 0x7f100367;
    public static final int hiscenario_item_recycler_common = 0x7f100368;
    public static final int hiscenario_item_scenecreate_add_action = 0x7f100369;
    public static final int hiscenario_item_scenecreate_add_global_condition = 0x7f10036a;
    public static final int hiscenario_item_scenecreate_add_trigger = 0x7f10036b;
    public static final int hiscenario_item_scenecreate_addaction = 0x7f10036c;
    public static final int hiscenario_item_scenecreate_addaction_head = 0x7f10036d;
    public static final int hiscenario_item_scenecreate_addaction_head_hover = 0x7f10036e;
    public static final int hiscenario_item_scenecreate_addtrigger = 0x7f10036f;
    public static final int hiscenario_item_scenecreate_addtrigger_head = 0x7f100370;
    public static final int hiscenario_item_scenecreate_device_group_list = 0x7f100371;
    public static final int hiscenario_item_scenecreate_device_list = 0x7f100372;
    public static final int hiscenario_item_scenecreate_done = 0x7f100373;
    public static final int hiscenario_item_scenecreate_sub_device = 0x7f100374;
    public static final int hiscenario_item_scenedetail_action = 0x7f100375;
    public static final int hiscenario_item_scenedetail_addscene = 0x7f100376;
    public static final int hiscenario_item_scenedetail_addscene_big = 0x7f100377;
    public static final int hiscenario_item_scenedetail_author = 0x7f100378;
    public static final int hiscenario_item_scenedetail_author_big_font = 0x7f100379;
    public static final int hiscenario_item_scenedetail_card = 0x7f10037a;
    public static final int hiscenario_item_scenedetail_execute_scene = 0x7f10037b;
    public static final int hiscenario_item_scenedetail_expand = 0x7f10037c;
    public static final int hiscenario_item_scenedetail_global_condition = 0x7f10037d;
    public static final int hiscenario_item_scenedetail_process = 0x7f10037e;
    public static final int hiscenario_item_scenedetail_show = 0x7f10037f;
    public static final int hiscenario_item_scenedetail_trigger = 0x7f100380;
    public static final int hiscenario_item_system_action_list = 0x7f100381;
    public static final int hiscenario_layout_common_title_dialog = 0x7f100382;
    public static final int hiscenario_layout_common_title_dialog_big = 0x7f100383;
    public static final int hiscenario_layout_dialog_array_picker = 0x7f100384;
    public static final int hiscenario_layout_dialog_auto_navigation_map = 0x7f100385;
    public static final int hiscenario_layout_dialog_city = 0x7f100386;
    public static final int hiscenario_layout_dialog_connect_bt = 0x7f100387;
    public static final int hiscenario_layout_dialog_connect_ca = 0x7f100388;
    public static final int hiscenario_layout_dialog_delay_time = 0x7f100389;
    public static final int hiscenario_layout_dialog_editable = 0x7f10038a;
    public static final int hiscenario_layout_dialog_editable_big = 0x7f10038b;
    public static final int hiscenario_layout_dialog_editable_numeric = 0x7f10038c;
    public static final int hiscenario_layout_dialog_generic = 0x7f10038d;
    public static final int hiscenario_layout_dialog_group_recyclerview = 0x7f10038e;
    public static final int hiscenario_layout_dialog_range_time = 0x7f10038f;
    public static final int hiscenario_layout_dialog_recyclerview = 0x7f100390;
    public static final int hiscenario_layout_dialog_recyclerview_big = 0x7f100391;
    public static final int hiscenario_layout_dialog_time_range_components = 0x7f100392;
    public static final int hiscenario_layout_dialog_wlanlist_generic = 0x7f100393;
    public static final int hiscenario_layout_dialog_wlanlist_recyclerview = 0x7f100394;
    public static final int hiscenario_layout_double_line_text_radio_btn_view = 0x7f100395;
    public static final int hiscenario_layout_fence_view = 0x7f100396;
    public static final int hiscenario_layout_map_bottom_view = 0x7f100397;
    public static final int hiscenario_layout_map_list_view = 0x7f100398;
    public static final int hiscenario_layout_map_search_view = 0x7f100399;
    public static final int hiscenario_layout_no_app_available = 0x7f10039a;
    public static final int hiscenario_layout_no_device = 0x7f10039b;
    public static final int hiscenario_layout_popup_delete_window = 0x7f10039c;
    public static final int hiscenario_layout_popup_delete_window_non_harmony = 0x7f10039d;
    public static final int hiscenario_layout_popup_first_guidance = 0x7f10039e;
    public static final int hiscenario_layout_popup_first_guidance_non_harmony = 0x7f10039f;
    public static final int hiscenario_layout_popup_window = 0x7f1003a0;
    public static final int hiscenario_layout_popup_window_non_harmony = 0x7f1003a1;
    public static final int hiscenario_layout_recyclerview_cities = 0x7f1003a2;
    public static final int hiscenario_layout_recyclerview_cities_big = 0x7f1003a3;
    public static final int hiscenario_layout_recyclerview_map_search = 0x7f1003a4;
    public static final int hiscenario_layout_recyclerview_media_picker = 0x7f1003a5;
    public static final int hiscenario_layout_recyclerview_search_cities = 0x7f1003a6;
    public static final int hiscenario_layout_scenes_details_tool_bar = 0x7f1003a7;
    public static final int hiscenario_layout_seekbar_indicator = 0x7f1003a8;
    public static final int hiscenario_layout_seekbar_text = 0x7f1003a9;
    public static final int hiscenario_layout_select_app_bottom_view = 0x7f1003aa;
    public static final int hiscenario_layout_single_line_text_more_view = 0x7f1003ab;
    public static final int hiscenario_layout_single_line_text_radio_btn_view = 0x7f1003ac;
    public static final int hiscenario_layout_title_view = 0x7f1003ad;
    public static final int hiscenario_layout_toast_add_scene_fail = 0x7f1003ae;
    public static final int hiscenario_layout_toast_add_scene_success = 0x7f1003af;
    public static final int hiscenario_layout_view_tag = 0x7f1003b0;
    public static final int hiscenario_layout_wlan_error = 0x7f1003b1;
    public static final int hiscenario_list_item_double_line_switch_button = 0x7f1003b2;
    public static final int hiscenario_list_item_single_line_switch_button = 0x7f1003b3;
    public static final int hiscenario_listview_app_info = 0x7f1003b4;
    public static final int hiscenario_log_action_result = 0x7f1003b5;
    public static final int hiscenario_log_date_picker = 0x7f1003b6;
    public static final int hiscenario_log_refresh_footer = 0x7f1003b7;
    public static final int hiscenario_log_title_item = 0x7f1003b8;
    public static final int hiscenario_loglist_screen = 0x7f1003b9;
    public static final int hiscenario_manual_pop = 0x7f1003ba;
    public static final int hiscenario_manual_pop_non_harmony = 0x7f1003bb;
    public static final int hiscenario_mine_card_auto = 0x7f1003bc;
    public static final int hiscenario_mine_card_manual = 0x7f1003bd;
    public static final int hiscenario_musiclight_activity_total = 0x7f1003be;
    public static final int hiscenario_musiclight_fragment_modelist = 0x7f1003bf;
    public static final int hiscenario_musiclight_item_light = 0x7f1003c0;
    public static final int hiscenario_musiclight_item_light_new = 0x7f1003c1;
    public static final int hiscenario_musiclight_item_lightgroup = 0x7f1003c2;
    public static final int hiscenario_musiclight_item_lightgroup_big = 0x7f1003c3;
    public static final int hiscenario_musiclight_item_mode = 0x7f1003c4;
    public static final int hiscenario_musiclight_popmenu_more = 0x7f1003c5;
    public static final int hiscenario_my_scene_nonetwork_view = 0x7f1003c6;
    public static final int hiscenario_network_no_connect = 0x7f1003c7;
    public static final int hiscenario_notification_layout = 0x7f1003c8;
    public static final int hiscenario_pop_up_detail_window = 0x7f1003c9;
    public static final int hiscenario_pop_up_item = 0x7f1003ca;
    public static final int hiscenario_pop_up_window = 0x7f1003cb;
    public static final int hiscenario_pull_progress_bar = 0x7f1003cc;
    public static final int hiscenario_recommend_scene_adding_banner_view = 0x7f1003cd;
    public static final int hiscenario_recycler_switch = 0x7f1003ce;
    public static final int hiscenario_scene_create_dialog_try = 0x7f1003cf;
    public static final int hiscenario_scene_data_sync_tips = 0x7f1003d0;
    public static final int hiscenario_scene_discovery_fragment = 0x7f1003d1;
    public static final int hiscenario_scene_user_privacy_dialog = 0x7f1003d2;
    public static final int hiscenario_select_app = 0x7f1003d3;
    public static final int hiscenario_select_app_icon = 0x7f1003d4;
    public static final int hiscenario_settings = 0x7f1003d5;
    public static final int hiscenario_single_option_with_arrow = 0x7f1003d6;
    public static final int hiscenario_single_option_with_switch = 0x7f1003d7;
    public static final int hiscenario_system_ability_group_title = 0x7f1003d8;
    public static final int hiscenario_system_action_more_choice = 0x7f1003d9;
    public static final int hiscenario_system_action_single_choice = 0x7f1003da;
    public static final int hiscenario_system_action_single_choice_expand = 0x7f1003db;
    public static final int hiscenario_system_capability_multiple_choice = 0x7f1003dc;
    public static final int hiscenario_system_group_choice = 0x7f1003dd;
    public static final int hiscenario_theme_card_view = 0x7f1003de;
    public static final int hiscenario_theme_detail_rank_view = 0x7f1003df;
    public static final int hiscenario_toast = 0x7f1003e0;
    public static final int hiscenario_voice_control = 0x7f1003e1;
    public static final int hiscenario_voice_control_error_notice = 0x7f1003e2;
    public static final int hiscenario_voice_control_item = 0x7f1003e3;
    public static final int hiscenario_voice_control_item_add = 0x7f1003e4;
    public static final int hiscenario_voice_control_title = 0x7f1003e5;
    public static final int hiscenario_widget_dora_videoview = 0x7f1003e6;
    public static final int hiscenario_wisescenario_card_color_range_view = 0x7f1003e7;
    public static final int hiscenario_wisescenario_card_light_mode_view = 0x7f1003e8;
    public static final int hiscenario_wisescenario_card_light_mode_view_new = 0x7f1003e9;
    public static final int hiscenario_wisescenario_card_range_bar_view = 0x7f1003ea;
    public static final int hiscenario_wisescenario_card_seek_bar_view = 0x7f1003eb;
    public static final int hiscenario_wisescenario_item_card_light_mode = 0x7f1003ec;
    public static final int hms_download_progress = 0x7f1003ed;
    /**
     * This entry is followed by a larger gap in indices, from 0x03ed to 0x041b. IDs that fall
     * inside a gap belong to no constant in this class.
     */
    public static final int hwadvancednumberpicker = 0x7f10041b;
    public static final int hwappbarpattern_cancel_icon_layout = 0x7f10041c;
    public static final int hwappbarpattern_favorites_icon_layout = 0x7f10041d;
    public static final int hwappbarpattern_logo_icon_layout = 0x7f10041e;
    public static final int hwappbarpattern_menu_icon_layout = 0x7f10041f;
    public static final int hwappbarpattern_navigation_icon_layout = 0x7f100420;
    public static final int hwappbarpattern_ok_icon_layout = 0x7f100421;
    public static final int hwappbarpattern_right_buttons_layout = 0x7f100422;
    public static final int hwappbarpattern_right_texts_layout = 0x7f100423;
    public static final int hwappbarpattern_right_without_texts_layout = 0x7f100424;
    public static final int hwappbarpattern_spinner_layout = 0x7f100425;
    public static final int hwappbarpattern_spinner_title_layout = 0x7f100426;
    public static final int hwappbarpattern_subtab_layout = 0x7f100427;
    public static final int hwappbarpattern_third_icon_layout = 0x7f100428;
    public static final int hwappbarpattern_title_item_layout = 0x7f100429;
    public static final int hwbottomnavigationview_auxiliary_popup_layout = 0x7f10042a;
    public static final int hwbottomnavigationview_item_layout = 0x7f10042b;
    public static final int hwdatepicker = 0x7f10042c;
    public static final int hwdatepicker_dialog = 0x7f10042d;
    public static final int hwedittext_help_text_layout_bubble = 0x7f10042e;
    public static final int hwedittext_help_text_layout_bubble_dark = 0x7f10042f;
    public static final int hwedittext_help_text_layout_bubble_translucent = 0x7f100430;
    public static final int hwedittext_help_text_layout_bubble_white = 0x7f100431;
    public static final int hwedittext_help_text_layout_bubble_white_dark = 0x7f100432;
    public static final int hwedittext_help_text_layout_bubble_white_translucent = 0x7f100433;
    public static final int hwedittext_help_text_layout_linear = 0x7f100434;
    public static final int hwedittext_help_text_layout_linear_dark = 0x7f100435;
    public static final int hwedittext_help_text_layout_linear_translucent = 0x7f100436;
    public static final int hwedittext_help_text_layout_space = 0x7f100437;
    public static final int hwedittext_help_text_layout_space_dark = 0x7f100438;
    public static final int hwedittext_help_text_layout_space_translucent = 0x7f100439;
    public static final int hwedittext_icon_text_layout_bubble = 0x7f10043a;
    public static final int hwedittext_icon_text_layout_bubble_dark = 0x7f10043b;
    public static final int hwedittext_icon_text_layout_bubble_translucent = 0x7f10043c;
    public static final int hwedittext_icon_text_layout_bubble_white = 0x7f10043d;
    public static final int hwedittext_icon_text_layout_bubble_white_dark = 0x7f10043e;
    public static final int hwedittext_icon_text_layout_bubble_white_translucent = 0x7f10043f;
    public static final int hwedittext_icon_text_layout_linear = 0x7f100440;
    public static final int hwedittext_icon_text_layout_linear_dark = 0x7f100441;
    public static final int hwedittext_icon_text_layout_linear_translucent = 0x7f100442;
    public static final int hwedittext_icon_text_layout_space = 0x7f100443;
    public static final int hwedittext_icon_text_layout_space_dark = 0x7f100444;
    public static final int hwedittext_icon_text_layout_space_translucent = 0x7f100445;
    public static final int hwid_auth_webview = 0x7f100446;
    public static final int hwlistpattern_expandablelistview_child = 0x7f100447;
    public static final int hwlistpattern_expandablelistview_group = 0x7f100448;
    public static final int hwlistpattern_left_image_96_text = 0x7f100449;
    public static final int hwlistpattern_left_img_16 = 0x7f10044a;
    public static final int hwlistpattern_left_img_40 = 0x7f10044b;
    public static final int hwlistpattern_left_img_64 = 0x7f10044c;
    public static final int hwlistpattern_left_img_96 = 0x7f10044d;
    public static final int hwlistpattern_left_lable_text = 0x7f10044e;
    public static final int hwlistpattern_long_text = 0x7f10044f;
    public static final int hwlistpattern_only_right_button = 0x7f100450;
    public static final int hwlistpattern_only_right_checkbox = 0x7f100451;
    public static final int hwlistpattern_only_right_image = 0x7f100452;
    public static final int hwlistpattern_only_right_image_24 = 0x7f100453;
    public static final int hwlistpattern_only_right_radiobutton = 0x7f100454;
    public static final int hwlistpattern_only_right_spinner = 0x7f100455;
    public static final int hwlistpattern_only_right_switch = 0x7f100456;
    public static final int hwlistpattern_only_right_text = 0x7f100457;
    public static final int hwlistpattern_only_right_text_arrow = 0x7f100458;
    public static final int hwlistpattern_only_right_text_imagebutton = 0x7f100459;
    public static final int hwlistpattern_only_two_right_imagebutton = 0x7f10045a;
    public static final int hwlistpattern_progressbar_large = 0x7f10045b;
    public static final int hwlistpattern_progressbar_small = 0x7f10045c;
    public static final int hwlistpattern_right_only_arrow = 0x7f10045d;
    public static final int hwlistpattern_seekbar_four = 0x7f10045e;
    public static final int hwlistpattern_seekbar_one = 0x7f10045f;
    public static final int hwlistpattern_seekbar_three = 0x7f100460;
    public static final int hwlistpattern_seekbar_two = 0x7f100461;
    public static final int hwlistpattern_simple_list_item_singleline = 0x7f100462;
    public static final int hwlistpattern_simple_list_item_threelines = 0x7f100463;
    public static final int hwlistpattern_simple_list_item_twolines = 0x7f100464;
    public static final int hwlistpattern_single_drag = 0x7f100465;
    public static final int hwlistpattern_single_img_24 = 0x7f100466;
    public static final int hwlistpattern_single_img_24_with_right_element = 0x7f100467;
    public static final int hwlistpattern_single_img_40_with_right_element = 0x7f100468;
    public static final int hwlistpattern_single_text_image_msg = 0x7f100469;
    public static final int hwlistpattern_single_text_new_msg = 0x7f10046a;
    public static final int hwlistpattern_singleline_with_right_checkbox = 0x7f10046b;
    public static final int hwlistpattern_singleline_with_right_element = 0x7f10046c;
    public static final int hwlistpattern_singleline_with_right_switch = 0x7f10046d;
    public static final int hwlistpattern_special_1 = 0x7f10046e;
    public static final int hwlistpattern_special_2 = 0x7f10046f;
    public static final int hwlistpattern_special_3 = 0x7f100470;
    public static final int hwlistpattern_special_4 = 0x7f100471;
    public static final int hwlistpattern_special_5 = 0x7f100472;
    public static final int hwlistpattern_special_6 = 0x7f100473;
    public static final int hwlistpattern_swipe_item = 0x7f100474;
    public static final int hwlistpattern_swipe_item_four = 0x7f100475;
    public static final int hwlistpattern_text_expandable = 0x7f100476;
    public static final int hwlistpattern_threelines_with_right_element = 0x7f100477;
    public static final int hwlistpattern_two_line_left_img_40 = 0x7f100478;
    public static final int hwlistpattern_twolines_img_40_with_right_element = 0x7f100479;
    public static final int hwlistpattern_twolines_with_right_element = 0x7f10047a;
    public static final int hwsearchview_back_icon_hint_search_view = 0x7f10047b;
    public static final int hwsearchview_back_icon_hint_search_view_translucent = 0x7f10047c;
    public static final int hwsearchview_icon_hint_scan_intelligent_search_view = 0x7f10047d;
    public static final int hwsearchview_icon_hint_scan_intelligent_search_view_translucent = 0x7f10047e;
    public static final int hwsearchview_icon_hint_scan_search_view = 0x7f10047f;
    public static final int hwsearchview_icon_hint_scan_search_view_translucent = 0x7f100480;
    public static final int hwsearchview_icon_hint_search_view = 0x7f100481;
    public static final int hwsearchview_icon_hint_search_view_dark = 0x7f100482;
    public static final int hwsearchview_icon_hint_search_view_translucent = 0x7f100483;
    public static final int hwsearchview_icon_hint_text_inner_search_view = 0x7f100484;
    public static final int hwsearchview_icon_hint_text_inner_search_view_translucent = 0x7f100485;
    public static final int hwsearchview_icon_hint_text_search_view = 0x7f100486;
    public static final int hwsearchview_icon_hint_text_search_view_translucent = 0x7f100487;
    public static final int hwsearchview_icon_hint_voice_search_view = 0x7f100488;
    public static final int hwsearchview_icon_hint_voice_search_view_dark = 0x7f100489;
    public static final int hwsearchview_icon_hint_voice_search_view_translucent = 0x7f10048a;
    public static final int hwsearchview_one_icon_with_big_title_search_view = 0x7f10048b;
    public static final int hwsearchview_one_icon_with_big_title_search_view_translucent = 0x7f10048c;
    public static final int hwsearchview_spinner_icon_hint_search_view = 0x7f10048d;
    public static final int hwsearchview_spinner_icon_hint_search_view_translucent = 0x7f10048e;
    public static final int hwsearchview_two_icon_with_big_title_search_view = 0x7f10048f;
    public static final int hwsearchview_two_icon_with_big_title_search_view_translucent = 0x7f100490;
    public static final int hwsearchview_with_big_spinner_search_view = 0x7f100491;
    public static final int hwsearchview_with_big_spinner_search_view_translucent = 0x7f100492;
    public static final int hwsearchview_with_big_title_search_view = 0x7f100493;
    public static final int hwsearchview_with_big_title_search_view_translucent = 0x7f100494;
    public static final int hwspinner_dropdown_hint_emui = 0x7f100495;
    public static final int hwspinner_dropdown_item = 0x7f100496;
    public static final int hwspinner_dropdown_item_autotext = 0x7f100497;
    public static final int hwspinner_dropdown_item_autotext_dark = 0x7f100498;
    public static final int hwspinner_dropdown_item_autotext_translucent = 0x7f100499;
    public static final int hwspinner_dropdown_item_dark = 0x7f10049a;
    public static final int hwspinner_dropdown_item_image = 0x7f10049b;
    public static final int hwspinner_dropdown_item_image_dark = 0x7f10049c;
    public static final int hwspinner_dropdown_item_image_translucent = 0x7f10049d;
    public static final int hwspinner_dropdown_item_translucent = 0x7f10049e;
    public static final int hwspinner_item = 0x7f10049f;
    public static final int hwspinner_item_dark = 0x7f1004a0;
    public static final int hwspinner_item_translucent = 0x7f1004a1;
    public static final int hwsubheader_icon_title_action = 0x7f1004a3;
    public static final int hwsubheader_icon_title_single_list = 0x7f1004a4;
    public static final int hwsubheader_layout = 0x7f1004a5;
    public static final int hwsubheader_progressbar = 0x7f1004a6;
    public static final int hwsubheader_progressbar_grid = 0x7f1004a7;
    public static final int hwsubheader_spinner_action_grid = 0x7f1004a8;
    public static final int hwsubheader_spinner_list = 0x7f1004a9;
    public static final int hwsubheader_spliter = 0x7f1004aa;
    public static final int hwsubheader_title = 0x7f1004ab;
    public static final int hwsubheader_title_action = 0x7f1004ac;
    public static final int hwsubheader_title_action_grid = 0x7f1004ad;
    public static final int hwsubheader_title_action_overlength = 0x7f1004ae;
    public static final int hwsubheader_title_action_with_right_element = 0x7f1004af;
    public static final int hwsubheader_title_description = 0x7f1004b0;
    public static final int hwsubheader_title_description_action_grid = 0x7f1004b1;
    public static final int hwsubheader_title_description_more_grid = 0x7f1004b2;
    public static final int hwsubheader_title_description_more_grid_icon = 0x7f1004b3;
    public static final int hwsubheader_title_description_progress_grid = 0x7f1004b4;
    public static final int hwsubheader_title_description_three_icon_grid = 0x7f1004b5;
    public static final int hwsubheader_title_more = 0x7f1004b6;
    public static final int hwsubheader_title_more_grid = 0x7f1004b7;
    public static final int hwsubheader_title_more_grid_icon = 0x7f1004b8;
    public static final int hwsubheader_title_more_icon = 0x7f1004b9;
    public static final int hwsubheader_title_single = 0x7f1004bb;
    public static final int hwsubheader_title_single_list = 0x7f1004bc;
    public static final int hwsubheader_title_three_icon = 0x7f1004bd;
    public static final int hwsubheader_title_three_icon_grid = 0x7f1004be;
    public static final int hwsubtab_content = 0x7f1004bf;
    public static final int hwsubtab_content_headline = 0x7f1004c0;
    public static final int hwswiperefreshlayout_headview_layout = 0x7f1004c1;
    public static final int hwtimepicker = 0x7f1004c2;
    public static final int hwtimepicker_dialog = 0x7f1004c3;
    public static final int ic_music_set_list_item = 0x7f1004c4;
    public static final int item_album_list_horizontal = 0x7f1004ca;
    public static final int item_audio_and_children = 0x7f1004cd;
    public static final int item_audio_and_children_sub = 0x7f1004ce;
    public static final int item_banner_command = 0x7f1004cf;
    public static final int item_banner_view = 0x7f1004d1;
    public static final int item_categorization_zone = 0x7f1004d5;
    public static final int item_child_view = 0x7f1004d7;
    public static final int item_column_header_tab = 0x7f1004d8;
    public static final int item_column_recyclerview = 0x7f1004d9;
    public static final int item_command_small = 0x7f1004da;
    public static final int item_device_delete_recycler = 0x7f1004dc;
    public static final int item_dialog_app_add = 0x7f1004dd;
    public static final int item_dialog_app_add_local = 0x7f1004de;
    public static final int item_dialog_app_add_single = 0x7f1004df;
    public static final int item_dialog_app_download = 0x7f1004e0;
    public static final int item_dialog_app_more = 0x7f1004e1;
    public static final int item_dialog_record_header = 0x7f1004e3;
    public static final int item_dialog_record_item = 0x7f1004e4;
    public static final int item_dialog_searching = 0x7f1004e5;
    public static final int item_dialog_type = 0x7f1004e6;
    public static final int item_empty = 0x7f1004e9;
    public static final int item_end_margin = 0x7f1004ea;
    public static final int item_hot_vip_play_list = 0x7f1004f1;
    public static final int item_huawei_ranking_list = 0x7f1004f2;
    public static final int item_ifttt_log_list_time = 0x7f1004f3;
    public static final int item_list_custom_dialog_content = 0x7f1004f4;
    public static final int item_log_list_data = 0x7f1004f5;
    public static final int item_log_list_data_big = 0x7f1004f6;
    public static final int item_music_horizontal_list = 0x7f1004fe;
    public static final int item_nps_layout = 0x7f100502;
    public static final int item_placeholder = 0x7f100506;
    public static final int item_play_list = 0x7f100507;
    public static final int item_program_info_list_horizontal = 0x7f100508;
    public static final int item_program_info_sub = 0x7f100509;
    public static final int item_quick_navigation = 0x7f10050b;
    public static final int item_quick_navigation_sub = 0x7f10050c;
    public static final int item_recommended_sub = 0x7f10050e;
    public static final int item_record_bottom = 0x7f100510;
    public static final int item_record_rookie = 0x7f100511;
    public static final int item_record_veteran = 0x7f100512;
    public static final int item_recyclerview = 0x7f100513;
    public static final int item_scene_sub = 0x7f100515;
    public static final int item_speaker_list = 0x7f10051d;
    public static final int item_zone_column = 0x7f100528;
    public static final int item_zone_program_info_sub = 0x7f100529;
    public static final int item_zone_recyclerview = 0x7f10052a;
    public static final int language_adapter = 0x7f100533;
    public static final int layout_base_dialog = 0x7f10053a;
    public static final int layout_base_dialog_button_group = 0x7f10053b;
    public static final int layout_bubble_detail = 0x7f10053f;
    public static final int layout_calendar_item = 0x7f100541;
    public static final int layout_dialog_vip_huawei = 0x7f100555;
    public static final int layout_huawei_ranking_list = 0x7f100564;
    public static final int layout_kugou_bind_card = 0x7f100569;
    public static final int layout_latest_pager_card = 0x7f10056b;
    public static final int layout_latest_song_and_album = 0x7f10056c;
    public static final int layout_main_tab_item = 0x7f100573;
    public static final int layout_modify_location_room_item = 0x7f100576;
    public static final int layout_react_native_loading = 0x7f100584;
    public static final int layout_repeat_item = 0x7f100585;
    public static final int layout_scrollview_pager = 0x7f10058e;
    public static final int layout_scrollview_pager_item = 0x7f10058f;
    public static final int layout_skill_child = 0x7f1005a0;
    public static final int layout_skill_item = 0x7f1005a1;
    public static final int layout_skill_main = 0x7f1005a2;
    public static final int layout_speaker_volume = 0x7f1005a5;
    public static final int layout_sync_health_data = 0x7f1005a9;
    public static final int layout_timing_repeat_item_view = 0x7f1005b0;
    public static final int list_custom_dialog_content = 0x7f1005ba;
    public static final int loading_dialog_content = 0x7f1005be;
    public static final int lyric_layout = 0x7f1005c4;
    public static final int main_speaker_list = 0x7f1005c5;
    public static final int message_dialog_content = 0x7f1005c9;
    public static final int message_loading_dialog_content = 0x7f1005cb;
    public static final int message_title_wait_dialog = 0x7f1005cc;
    public static final int mine_date_dialog_content = 0x7f1005cd;
    public static final int more_info = 0x7f1005d0;
    public static final int mtrl_alert_dialog = 0x7f1005d1;
    public static final int mtrl_alert_dialog_actions = 0x7f1005d2;
    public static final int mtrl_alert_dialog_title = 0x7f1005d3;
    public static final int mtrl_alert_select_dialog_item = 0x7f1005d4;
    public static final int mtrl_alert_select_dialog_multichoice = 0x7f1005d5;
    public static final int mtrl_alert_select_dialog_singlechoice = 0x7f1005d6;
    public static final int mtrl_calendar_day = 0x7f1005d7;
    public static final int mtrl_calendar_day_of_week = 0x7f1005d8;
    public static final int mtrl_calendar_days_of_week = 0x7f1005d9;
    public static final int mtrl_calendar_horizontal = 0x7f1005da;
    public static final int mtrl_calendar_month = 0x7f1005db;
    public static final int mtrl_calendar_month_labeled = 0x7f1005dc;
    public static final int mtrl_calendar_month_navigation = 0x7f1005dd;
    public static final int mtrl_calendar_months = 0x7f1005de;
    public static final int mtrl_calendar_vertical = 0x7f1005df;
    public static final int mtrl_calendar_year = 0x7f1005e0;
    public static final int mtrl_layout_snackbar = 0x7f1005e1;
    public static final int mtrl_layout_snackbar_include = 0x7f1005e2;
    public static final int mtrl_picker_actions = 0x7f1005e3;
    public static final int mtrl_picker_dialog = 0x7f1005e4;
    public static final int mtrl_picker_fullscreen = 0x7f1005e5;
    public static final int mtrl_picker_header_dialog = 0x7f1005e6;
    public static final int mtrl_picker_header_fullscreen = 0x7f1005e7;
    public static final int mtrl_picker_header_selection_text = 0x7f1005e8;
    public static final int mtrl_picker_header_title_text = 0x7f1005e9;
    public static final int mtrl_picker_header_toggle = 0x7f1005ea;
    public static final int mtrl_picker_text_input_date = 0x7f1005eb;
    public static final int mtrl_picker_text_input_date_range = 0x7f1005ec;
    public static final int music_placard_layout = 0x7f1005f0;
    public static final int no_network_vmall = 0x7f1005f8;
    public static final int notification_action = 0x7f1005fe;
    public static final int notification_action_tombstone = 0x7f1005ff;
    public static final int notification_content_view = 0x7f100600;
    public static final int notification_media_action = 0x7f100602;
    public static final int notification_media_cancel_action = 0x7f100603;
    public static final int notification_template_big_media = 0x7f100604;
    public static final int notification_template_big_media_custom = 0x7f100605;
    public static final int notification_template_big_media_narrow = 0x7f100606;
    public static final int notification_template_big_media_narrow_custom = 0x7f100607;
    public static final int notification_template_custom_big = 0x7f100608;
    public static final int notification_template_icon_group = 0x7f100609;
    public static final int notification_template_lines_media = 0x7f10060a;
    public static final int notification_template_media = 0x7f10060b;
    public static final int notification_template_media_custom = 0x7f10060c;
    public static final int notification_template_part_chronometer = 0x7f10060d;
    public static final int notification_template_part_time = 0x7f10060e;
    public static final int notification_update = 0x7f10060f;
    public static final int nps_answer_layout = 0x7f100610;
    public static final int nps_anwser_item = 0x7f100611;
    public static final int nps_bubble_layout = 0x7f100612;
    public static final int nps_edit_input_layout = 0x7f100613;
    public static final int nps_feedback_item = 0x7f100614;
    public static final int nps_footer_view = 0x7f100615;
    public static final int nps_list_diviver = 0x7f100616;
    public static final int nps_list_item_diviver = 0x7f100617;
    public static final int nps_pivacy_standard = 0x7f100618;
    public static final int nps_title_item = 0x7f100619;
    public static final int permission_dialog_bottom = 0x7f10061f;
    public static final int permission_dialog_top = 0x7f100620;
    public static final int permission_goto_setting = 0x7f100621;
    public static final int permission_message_item = 0x7f100622;
    public static final int permission_passive_dialog = 0x7f100623;
    public static final int permission_positive_dialog = 0x7f100625;
    public static final int perrier_custom_dialog = 0x7f100626;
    public static final int perrier_custom_dialog_item = 0x7f100627;
    public static final int perrier_custom_dialog_item_choose = 0x7f100628;
    public static final int perrier_custom_dialog_new = 0x7f100629;
    public static final int perrier_custom_dialog_title_item_picker_button = 0x7f10062a;
    public static final int perrier_custom_dialog_user_nonentity = 0x7f10062b;
    public static final int perrier_custom_whether_open_ble_dialog = 0x7f10062c;
    public static final int perrier_dialog_add_device_binding = 0x7f10062d;
    public static final int perrier_hwlistpattern_simple_list_item_singleline = 0x7f10062e;
    public static final int perrier_toast_hub = 0x7f10062f;
    public static final int perrier_toast_new = 0x7f100630;
    public static final int perrier_wait_dialog = 0x7f100631;
    public static final int picture_message_dialog_content = 0x7f100633;
    public static final int picture_title_message_dialog_content = 0x7f100634;
    public static final int placard_bottom_layout = 0x7f100635;
    public static final int play_control_bottom = 0x7f100636;
    public static final int play_skill_command = 0x7f100637;
    public static final int qr_common_title_bar = 0x7f10063c;
    public static final int radio_button_item = 0x7f10063f;
    public static final int radio_group_dialog_content = 0x7f100640;
    public static final int redbox_item_frame = 0x7f100642;
    public static final int redbox_item_title = 0x7f100643;
    public static final int redbox_view = 0x7f100644;
    public static final int scene_item_address = 0x7f10064f;
    public static final int scene_list_empty_data = 0x7f100650;
    public static final int security_custom_dialog = 0x7f100663;
    public static final int select_dialog_item_material = 0x7f100667;
    public static final int select_dialog_multichoice_material = 0x7f100668;
    public static final int select_dialog_singlechoice_material = 0x7f100669;
    public static final int select_list_layout = 0x7f10066a;
    public static final int select_lyric_item = 0x7f10066b;
    public static final int service_item_activity_layout = 0x7f100670;
    public static final int share_bottom_layout = 0x7f100673;
    public static final int share_placard_layout = 0x7f100677;
    public static final int skill_base_dialog_layout = 0x7f10067b;
    public static final int skill_command = 0x7f10067c;
    public static final int skill_date_dialog_content = 0x7f10067d;
    public static final int smarthome_emui_list_singleline_with_right_element = 0x7f10068a;
    public static final int smarthome_list_twolines_with_right_element_scan = 0x7f10068b;
    public static final int song_info_layout_style_left = 0x7f10068c;
    public static final int song_info_layout_style_right = 0x7f10068d;
    public static final int speaker_custom_dialog_normal = 0x7f10068f;
    public static final int speaker_device_hour_min_time_dialog_content = 0x7f100690;
    public static final int speaker_fragment_main = 0x7f100691;
    public static final int speaker_item_layout = 0x7f100692;
    public static final int speaker_list_layout = 0x7f100693;
    public static final int speaker_postion_layout = 0x7f100695;
    public static final int speaker_time_pick_dialog = 0x7f100696;
    public static final int stereo_progress_layout = 0x7f10069c;
    public static final int stereo_title_layout = 0x7f10069d;
    public static final int support_simple_spinner_dropdown_item = 0x7f10069e;
    public static final int table_edit_custom_dialog_content = 0x7f1006a2;
    public static final int test_action_chip = 0x7f1006a5;
    public static final int test_design_checkbox = 0x7f1006a6;
    public static final int test_reflow_chipgroup = 0x7f1006a7;
    public static final int test_toolbar = 0x7f1006a8;
    public static final int test_toolbar_custom_background = 0x7f1006a9;
    public static final int test_toolbar_elevation = 0x7f1006aa;
    public static final int test_toolbar_surface = 0x7f1006ab;
    public static final int text_view_with_line_height_from_appearance = 0x7f1006ac;
    public static final int text_view_with_line_height_from_layout = 0x7f1006ad;
    public static final int text_view_with_line_height_from_style = 0x7f1006ae;
    public static final int text_view_with_theme_line_height = 0x7f1006af;
    public static final int text_view_without_line_height = 0x7f1006b0;
    public static final int threeinone_dialog_layout = 0x7f1006b8;
    public static final int time_down_wait_layout = 0x7f1006b9;
    public static final int time_view_layout = 0x7f1006ba;
    public static final int title_layout = 0x7f1006bb;
    public static final int toast_new = 0x7f1006bc;
    public static final int toast_view = 0x7f1006bd;
    public static final int two_button_horizontal_layout = 0x7f1006c2;
    public static final int two_button_vertical_layout = 0x7f1006c3;
    public static final int upsdk_app_dl_progress_dialog = 0x7f1006c7;
    public static final int upsdk_ota_update_view = 0x7f1006c8;
    public static final int user_exp_layout = 0x7f1006cc;
    public static final int verify_code_dialog = 0x7f1006cf;
    public static final int verify_code_input_view = 0x7f1006d0;
    public static final int verify_code_item = 0x7f1006d1;
    public static final int verify_code_request_view = 0x7f1006d2;
    public static final int view_loading_dialog = 0x7f1006da;
    public static final int view_new_title = 0x7f1006dc;
    public static final int wait_dialog = 0x7f1006ee;
    public static final int wait_dialog_new = 0x7f1006ef;
    public static final int webview_command = 0x7f1006f3;
    public static final int widget_advanced_button_layout = 0x7f1006f9;
    public static final int widget_column_header = 0x7f1006fa;
    public static final int widget_column_header_big_font = 0x7f1006fb;
    public static final int widget_hi_res_card = 0x7f1006fc;

    /**
     * This is the default constructor. The class is only a namespace for constants, so an instance
     * carries no state.
     */
    public layout()
    {
    }
    }

    /**
     * String resource ID constants.
     */
    public static final class string {
    /**
     * These seven fields, like user_permission_ok further down, are blank finals assigned in the
     * static block at the end of the class. That makes them not compile-time constants. A class
     * that reads them does so at runtime and triggers initialization of this class. The
     * literal-initialized fields below are constant variables, so the Java compiler copies their
     * values into every class that references them. Changing a literal value here therefore only
     * reaches callers that are recompiled. Changing a value in the static block reaches them
     * without recompiling.
     */
    public static final int Honor_Router_name;
    public static final int UnknownDeviceName;
    public static final int add_device_remove_err_configs;
    public static final int add_device_reset_wificonfigs;
    public static final int deviceadd_ui_sdk_add_device_scan_other_hilink_com;
    public static final int deviceadd_ui_sdk_add_device_scan_other_hilink_sub;
    public static final int hw_common_ui_custom_dialog_btn_cancle;
    /**
     * Each value is an Android resource ID of the form 0xPPTTEEEE. For example, 2132021624 =
     * 0x7F141178, which gives package byte 0x7F, type byte 0x14 and entry 0x1178. Every value in
     * this class, including those in the static block, has the high half 0x7F14. So they are all
     * positive ints and none is 0, which Android reserves for "no resource".
     */
    public static final int sign_lottery_phone_number = 2132021624;
    public static final int sign_lottery_receiver = 2132021625;
    /**
     * The IDs are not contiguous. sign_lottery_receiver is 2132021625 and the next field is
     * 2132021636, so one ID can never be computed from another by adding an offset.
     */
    public static final int sign_lottery_submit_empty_address_msg = 2132021636;
    public static final int sign_lottery_submit_error_msg = 2132021637;
    public static final int sign_lottery_submit_phone_error_msg = 2132021638;
    public static final int sign_lottery_the_same_operation_progress = 2132021639;
    /**
     * This is a resource ID, not the number six. The same holds for zero, two, three and ten.
     */
    public static final int six = 2132021643;
    public static final int six_pm = 2132021644;
    public static final int size_version = 2132021645;
    public static final int skill_hottest_fragment = 2132021646;
    public static final int skill_obtained = 2132021647;
    public static final int skill_recent_fragment = 2132021648;
    public static final int skill_recommend = 2132021649;
    public static final int skill_tab_item_game = 2132021650;
    public static final int skill_tab_item_kid = 2132021651;
    public static final int skill_tab_item_knowledge = 2132021652;
    public static final int skill_tab_item_life = 2132021653;
    public static final int skill_tab_item_tool = 2132021654;
    public static final int skip_holiday = 2132021655;
    public static final int slide_left = 2132021656;
    public static final int slide_right = 2132021657;
    public static final int smart_device_discover_and_add = 2132021659;
    /**
     * These fields hold only the IDs of string resources. The app id and hash text is read at
     * runtime through Resources.getString, so changing that text never touches this file.
     */
    public static final int smart_home_app_hash = 2132021660;
    public static final int smart_home_app_id = 2132021661;
    public static final int smart_home_solution_app_hash = 2132021662;
    public static final int smart_home_solution_app_id = 2132021663;
    public static final int smart_respect = 2132021665;
    public static final int smart_respect_tips = 2132021666;
    public static final int smarthome_air_quality_1 = 2132021678;
    public static final int smarthome_default_ai_scene_name = 2132021680;
    public static final int smarthome_default_folder_name = 2132021681;
    public static final int smarthome_device_default_groupname = 2132021686;
    public static final int smarthome_device_not_support_share = 2132021689;
    public static final int smarthome_family_add_member = 2132021697;
    public static final int smarthome_family_add_member_del = 2132021698;
    public static final int smarthome_family_add_member_descripe = 2132021699;
    public static final int smarthome_family_add_member_hint = 2132021700;
    public static final int smarthome_family_add_member_member = 2132021701;
    public static final int smarthome_family_add_member_ofter = 2132021702;
    public static final int smarthome_family_add_member_sharename = 2132021703;
    public static final int smarthome_family_add_share = 2132021704;
    public static final int smarthome_family_add_share_devices = 2132021705;
    public static final int smarthome_family_add_user_fail = 2132021706;
    public static final int smarthome_family_delete_fail = 2132021707;
    public static final int smarthome_family_device_share_tab = 2132021708;
    public static final int smarthome_family_editmembername = 2132021709;
    public static final int smarthome_family_exit_fail = 2132021710;
    public static final int smarthome_family_family_group_tab = 2132021711;
    public static final int smarthome_family_member_management = 2132021728;
    public static final int smarthome_family_member_remove_device_sub_title = 2132021730;
    public static final int smarthome_family_member_remove_device_title = 2132021731;
    public static final int smarthome_family_member_remove_member_sub_title = 2132021732;
    public static final int smarthome_family_member_remove_member_title = 2132021733;
    public static final int smarthome_family_memnber_hw = 2132021734;
    public static final int smarthome_family_memnber_nick_space = 2132021735;
    public static final int smarthome_family_memnber_remove_device = 2132021736;
    public static final int smarthome_family_memnber_remove_memnber = 2132021737;
    public static final int smarthome_family_memnber_remove_share_des = 2132021738;
    public static final int smarthome_family_my_qrcode = 2132021739;
    public static final int smarthome_family_my_received_tab = 2132021740;
    public static final int smarthome_family_my_share = 2132021741;
    public static final int smarthome_family_my_share_account = 2132021742;
    public static final int smarthome_family_my_shared_tab = 2132021743;
    public static final int smarthome_family_no_home_descripe = 2132021744;
    public static final int smarthome_family_no_member_descrpe = 2132021745;
    public static final int smarthome_family_no_members = 2132021746;
    public static final int smarthome_family_no_shares = 2132021747;
    public static final int smarthome_family_qr_description = 2132021748;
    public static final int smarthome_family_receive_devices = 2132021749;
    public static final int smarthome_family_remove_share = 2132021750;
    public static final int smarthome_family_shared_devices = 2132021752;
    public static final int smarthome_family_showqr_fivetimeout = 2132021753;
    public static final int smarthome_family_showqr_tips_new = 2132021755;
    public static final int smarthome_group_showqr_tips_new = 2132021758;
    public static final int smarthome_home_no_accept = 2132021791;
    public static final int smarthome_logo = 2132021801;
    public static final int smarthome_mine_country_switch = 2132021806;
    public static final int smarthome_mine_share = 2132021816;
    public static final int smarthome_not_logged_in = 2132021823;
    public static final int smarthome_settings_activity_content_new = 2132021838;
    public static final int smarthome_settings_activity_descripse = 2132021839;
    public static final int smarthome_settings_activity_descripse_new = 2132021840;
    public static final int smarthome_share_management = 2132021841;
    public static final int smarthome_smarthome_activity_home_mange_choose_address_1 = 2132021842;
    public static final int smarthome_smarthome_activity_home_mange_choose_area = 2132021843;
    public static final int smarthome_smarthome_activity_home_mange_choose_city = 2132021844;
    public static final int smarthome_smarthome_activity_home_mange_choose_province = 2132021845;
    public static final int smarthome_smarthome_activity_home_mange_local_position = 2132021847;
    public static final int smarthome_smarthome_activity_home_mange_positioning = 2132021849;
    public static final int smarthome_smarthome_devices_device_not_exist = 2132021857;
    public static final int smarthome_unconnect_network_btn = 2132021890;
    public static final int smarthome_whole_house = 2132021893;
    public static final int snake = 2132021902;
    public static final int song_author = 2132021906;
    public static final int song_endtime = 2132021907;
    public static final int song_list = 2132021908;
    public static final int song_string = 2132021909;
    public static final int sort = 2132021911;
    public static final int soundx_characteristic = 2132021912;
    public static final int soundx_nane = 2132021913;
    public static final int speaker_ai_speaker_app_download_prompt = 2132021914;
    public static final int speaker_answer = 2132021915;
    public static final int speaker_battery_volume_hint = 2132021925;
    public static final int speaker_bt_idle_bridge = 2132021936;
    public static final int speaker_delete_mobile = 2132021959;
    public static final int speaker_delete_telecom = 2132021960;
    public static final int speaker_delete_unicom = 2132021962;
    public static final int speaker_in_cache = 2132021976;
    public static final int speaker_is_mute_retry_again_after_cancel = 2132021977;
    public static final int speaker_is_muted = 2132021978;
    public static final int speaker_is_offline_retry_again_after_online = 2132021979;
    public static final int speaker_log_submit = 2132021986;
    public static final int speaker_notice_message_body1_new = 2132021993;
    public static final int speaker_notice_message_body2_new = 2132021994;
    public static final int speaker_notice_message_body2_plugin_new = 2132021995;
    public static final int speaker_notice_message_body_appand_1 = 2132021996;
    public static final int speaker_notice_privacy_change_message_body1_new = 2132021997;
    public static final int speaker_notice_privacy_change_server = 2132021998;
    public static final int speaker_notice_server = 2132021999;
    public static final int speaker_offline = 2132022000;
    public static final int speaker_picvacy_statement = 2132022005;
    public static final int speaker_plugin_login_watting = 2132022007;
    public static final int speaker_position_answer = 2132022008;
    public static final int speaker_position_create = 2132022009;
    public static final int speaker_position_position = 2132022010;
    public static final int speaker_position_sound = 2132022011;
    public static final int speaker_select_next = 2132022020;
    public static final int speaker_select_title = 2132022021;
    public static final int speaker_server_agreement = 2132022022;
    public static final int speaker_shortcut = 2132022026;
    public static final int speaker_talk = 2132022037;
    public static final int speaker_volume = 2132022067;
    /**
     * Like every field in this class, this is only the ID of a string resource. The stored text is
     * looked up at runtime, for example with Context.getString(spekeNetworkConfigPreferredCipher),
     * and is not present here. The same applies to weatherDataPreferredCipher,
     * whiteBoxKeyPreferredCipher and wifiNetworkConfigPreferredCipher.
     */
    public static final int spekeNetworkConfigPreferredCipher = 2132022073;
    public static final int spinbutton_description = 2132022074;
    public static final int split = 2132022075;
    public static final int star_level_one = 2132022084;
    public static final int star_level_three = 2132022085;
    public static final int star_level_two = 2132022086;
    public static final int start_react_native_without_device_info = 2132022087;
    public static final int start_react_native_without_network = 2132022088;
    public static final int start_react_native_without_user_info = 2132022089;
    public static final int state_busy_description = 2132022093;
    public static final int state_collapsed_description = 2132022094;
    public static final int state_expanded_description = 2132022095;
    public static final int state_mixed_description = 2132022096;
    public static final int state_off_description = 2132022097;
    public static final int state_on_description = 2132022098;
    public static final int status_bar_notification_info_overflow = 2132022102;
    public static final int status_creating = 2132022104;
    public static final int stereo_channel_left = 2132022122;
    public static final int stereo_channel_right = 2132022123;
    public static final int stereo_combination_back = 2132022124;
    public static final int stereo_combination_title = 2132022125;
    public static final int stereo_create_fail = 2132022126;
    public static final int stereo_create_failed = 2132022127;
    public static final int stereo_create_success = 2132022128;
    public static final int stereo_progress_tips = 2132022129;
    public static final int stereo_start_create = 2132022130;
    public static final int str_rec_normal = 2132022140;
    public static final int str_rec_recording = 2132022141;
    public static final int str_rec_want_cancel = 2132022142;
    public static final int str_record = 2132022143;
    public static final int string_help_text = 2132022144;
    public static final int sub_device = 2132022145;
    public static final int sub_title = 2132022146;
    public static final int subtab_devices = 2132022147;
    public static final int subtab_my = 2132022148;
    public static final int subtab_space = 2132022150;
    public static final int summary_description = 2132022152;
    public static final int swipe_again_exit = 2132022193;
    public static final int switch_on_off = 2132022197;
    public static final int switch_wlan_failure_button_text = 2132022206;
    public static final int switch_wlan_failure_err_reset_tip = 2132022208;
    public static final int switch_wlan_failure_qr_tip = 2132022209;
    public static final int switch_wlan_reset_step_first = 2132022213;
    public static final int switch_wlan_reset_step_first_tip = 2132022214;
    public static final int switch_wlan_reset_step_second = 2132022215;
    public static final int switch_wlan_reset_step_second_tip = 2132022216;
    public static final int sync_data_agree = 2132022217;
    public static final int sync_data_statement = 2132022218;
    public static final int sync_data_tip = 2132022219;
    public static final int sync_data_title = 2132022220;
    public static final int system_default_channel = 2132022222;
    public static final int tab_content_audio_id = 2132022224;
    public static final int tab_content_child_id = 2132022225;
    public static final int tab_content_music_id = 2132022226;
    public static final int tab_content_skill_id = 2132022227;
    public static final int tab_devices = 2132022228;
    public static final int tablist_description = 2132022230;
    public static final int temperature = 2132022233;
    public static final int ten = 2132022234;
    public static final int the_device_is_offline_please_go_back_online = 2132022237;
    public static final int they_author = 2132022238;
    public static final int they_endtime = 2132022239;
    public static final int they_string = 2132022240;
    public static final int three = 2132022246;
    public static final int threeinone_notice_message_body_appand_2 = 2132022247;
    public static final int threeinone_notice_message_body_appand_3 = 2132022248;
    public static final int threeinone_notice_message_body_appand_4 = 2132022249;
    public static final int threeinone_permission_five = 2132022250;
    public static final int threeinone_permission_four = 2132022251;
    public static final int threeinone_permission_one = 2132022252;
    public static final int threeinone_permission_six = 2132022253;
    public static final int threeinone_permission_three = 2132022254;
    public static final int threeinone_permission_two = 2132022255;
    public static final int tiger = 2132022261;
    public static final int time = 2132022262;
    public static final int time_clock_title_add = 2132022263;
    public static final int time_clock_title_edit = 2132022264;
    public static final int time_task_list_end = 2132022267;
    public static final int time_task_list_start = 2132022268;
    public static final int timer_description = 2132022270;
    public static final int tipsForStereoList = 2132022271;
    public static final int title = 2132022278;
    public static final int title_content = 2132022279;
    public static final int too_large_file = 2132022282;
    public static final int toolbar_description = 2132022283;
    public static final int touch_again = 2132022291;
    public static final int touch_again_exit = 2132022292;
    public static final int turn_on_security_service_cancle = 2132022296;
    public static final int turn_on_security_service_fail = 2132022297;
    public static final int turn_on_security_service_loading = 2132022298;
    public static final int turn_on_security_service_msg = 2132022299;
    public static final int turn_on_security_service_open = 2132022300;
    public static final int turn_on_security_service_success = 2132022301;
    public static final int turn_on_security_service_title = 2132022302;
    public static final int tv_delete = 2132022303;
    public static final int tv_deleting = 2132022304;
    public static final int twice = 2132022305;
    public static final int two = 2132022306;
    public static final int unable_to_record_while_calling = 2132022307;
    /**
     * This ID, 2132022315, is a different resource from UnknownDeviceName, which is set to
     * 2132017458 in the static block. The two are not aliases, so using one in place of the other
     * selects a different string.
     */
    public static final int unknown_device_name = 2132022315;
    public static final int unsend = 2132022316;
    public static final int unsupport = 2132022317;
    public static final int up_finger = 2132022318;
    public static final int update = 2132022319;
    public static final int update_current_to_new_version_message = 2132022324;
    public static final int update_current_version_is_newest = 2132022325;
    public static final int update_current_version_message = 2132022326;
    public static final int update_current_version_message_not_found = 2132022327;
    public static final int update_device_device_upgrading = 2132022329;
    public static final int update_device_upgrade_reset = 2132022334;
    public static final int update_done = 2132022335;
    public static final int update_done_tips = 2132022336;
    public static final int update_failed = 2132022338;
    public static final int update_network_error = 2132022339;
    public static final int update_new_version_message = 2132022342;
    public static final int update_new_version_message_not_found = 2132022343;
    public static final int update_new_version_ok = 2132022344;
    public static final int update_not_find_new_version = 2132022346;
    public static final int update_package_trans_error = 2132022347;
    public static final int update_screen = 2132022349;
    public static final int update_success = 2132022350;
    public static final int update_upgrade_failed = 2132022351;
    public static final int update_upgrade_success = 2132022352;
    public static final int update_wait_device = 2132022354;
    public static final int upgrade_health_app_to_new_version = 2132022355;
    public static final int upload_voice_message_failed = 2132022356;
    public static final int upload_voice_message_success = 2132022357;
    public static final int uploading = 2132022358;
    public static final int upsdk_app_download_info_new = 2132022359;
    public static final int upsdk_app_download_installing = 2132022360;
    public static final int upsdk_app_size = 2132022361;
    public static final int upsdk_app_version = 2132022362;
    public static final int upsdk_appstore_install = 2132022363;
    public static final int upsdk_cancel = 2132022364;
    public static final int upsdk_checking_update_prompt = 2132022365;
    public static final int upsdk_choice_update = 2132022366;
    public static final int upsdk_detail = 2132022367;
    public static final int upsdk_getting_message_fail_prompt_toast = 2132022368;
    public static final int upsdk_mobile_dld_warn = 2132022369;
    public static final int upsdk_no_available_network_prompt_toast = 2132022370;
    public static final int upsdk_ota_app_name = 2132022371;
    public static final int upsdk_ota_cancel = 2132022372;
    public static final int upsdk_ota_force_cancel_new = 2132022373;
    public static final int upsdk_ota_notify_updatebtn = 2132022374;
    public static final int upsdk_ota_title = 2132022375;
    public static final int upsdk_storage_utils = 2132022376;
    /**
     * Passing this int where text is expected does not yield the stored text.
     * String.valueOf(upsdk_store_url) gives "2132022377", so it has to be resolved through
     * getString first.
     */
    public static final int upsdk_store_url = 2132022377;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2132022378;
    public static final int upsdk_third_app_dl_install_failed = 2132022379;
    public static final int upsdk_third_app_dl_sure_cancel_download = 2132022380;
    public static final int upsdk_update_check_no_new_version = 2132022381;
    public static final int user_experience_project_desc = 2132022382;
    public static final int user_guide_tips = 2132022385;
    public static final int user_permission_bluetooth_title = 2132022387;
    public static final int user_permission_know = 2132022388;
    /**
     * Unlike its neighbours, this field is a blank final assigned in the static block, so it is
     * not a compile-time constant. Its value, 2132022389, still falls between user_permission_know
     * (2132022388) and user_photo (2132022390), which keeps the ascending order of this part of
     * the list.
     */
    public static final int user_permission_ok;
    public static final int user_photo = 2132022390;
    public static final int user_switch_tips = 2132022392;
    public static final int validate = 2132022393;
    public static final int ventilator_block = 2132022394;
    public static final int ventilator_close = 2132022395;
    public static final int ventilator_closed = 2132022397;
    public static final int ventilator_current_gear = 2132022398;
    public static final int ventilator_offine = 2132022401;
    public static final int vip_dialog_become_member = 2132022407;
    public static final int vip_dialog_hauwei_vip_quality = 2132022408;
    public static final int vip_dialog_hi_res_plus_label = 2132022409;
    public static final int vip_dialog_hi_res_vip_music_library = 2132022410;
    public static final int vip_dialog_hi_res_vip_quality = 2132022411;
    public static final int vip_dialog_hi_res_vip_title = 2132022412;
    public static final int vip_dialog_huawei_audition_title = 2132022413;
    public static final int vip_dialog_huawei_vip_music_library = 2132022414;
    public static final int vip_dialog_huawei_vip_title = 2132022415;
    public static final int vip_dialog_kugou_audition_title = 2132022416;
    public static final int vip_dialog_kugou_vip_music_library = 2132022417;
    public static final int vip_dialog_kugou_vip_quality = 2132022418;
    public static final int vip_dialog_kugou_vip_title = 2132022419;
    public static final int vmall_jump_to_alipay = 2132022421;
    public static final int vmall_jump_to_weichat = 2132022422;
    public static final int vmall_net_err_tip = 2132022424;
    public static final int vmall_net_not_connect = 2132022425;
    public static final int vmall_notice_message_body_appand_1 = 2132022426;
    public static final int vmall_notice_message_body_new = 2132022427;
    public static final int vmall_notice_server = 2132022428;
    public static final int vmall_picvacy_statement = 2132022429;
    public static final int vmall_server_agreement = 2132022430;
    public static final int voice_empty = 2132022431;
    public static final int voice_memo = 2132022432;
    public static final int voice_message = 2132022433;
    public static final int voice_short = 2132022434;
    public static final int voiceprint_bind_hwaccount = 2132022435;
    public static final int volume_control = 2132022436;
    public static final int wait_dialog_message = 2132022437;
    public static final int warn_ring = 2132022439;
    public static final int warn_time = 2132022440;
    public static final int warning = 2132022441;
    public static final int warning_device = 2132022442;
    public static final int washer = 2132022443;
    public static final int wear_perception = 2132022520;
    public static final int wear_perception_tips = 2132022521;
    public static final int wearable_device_not_supported = 2132022522;
    public static final int weather = 2132022523;
    public static final int weatherDataPreferredCipher = 2132022524;
    public static final int wechat_device_share_invitation = 2132022528;
    public static final int week_sunday = 2132022533;
    public static final int weekly = 2132022534;
    public static final int welcome_home = 2132022535;
    public static final int when_sunrise = 2132022537;
    public static final int when_sunset = 2132022538;
    public static final int whiteBoxKeyPreferredCipher = 2132022539;
    public static final int white_list_default_description = 2132022540;
    public static final int widget_column_header_more = 2132022542;
    public static final int wifiNetworkConfigPreferredCipher = 2132022544;
    public static final int wifi_state = 2132022554;
    public static final int winter_author = 2132022561;
    public static final int winter_endtime = 2132022562;
    public static final int winter_string = 2132022563;
    public static final int writeverifycode = 2132022567;
    public static final int xiaoyi_awaken_tip = 2132022568;
    public static final int year_view = 2132022569;
    public static final int year_view_title = 2132022570;
    public static final int yearly = 2132022571;
    public static final int yes = 2132022572;
    public static final int yoyo_awaken_tip = 2132022573;
    public static final int yoyo_speaker = 2132022574;
    public static final int zero = 2132022575;
    public static final int zh = 2132022576;
    public static final int zh_CN = 2132022577;
    public static final int zhengyue = 2132022578;
    public static final int zhi_chen = 2132022579;
    public static final int zhi_chu = 2132022580;
    public static final int zhi_hai = 2132022581;
    public static final int zhi_mao = 2132022582;
    public static final int zhi_shen = 2132022583;
    public static final int zhi_si = 2132022584;
    public static final int zhi_wei = 2132022585;
    public static final int zhi_wu = 2132022586;
    public static final int zhi_xu = 2132022587;
    public static final int zhi_yin = 2132022588;
    public static final int zhi_you = 2132022589;
    public static final int zhi_zi = 2132022590;

    static {
        // Java requires every blank static final to be assigned exactly once before class
        // initialization completes. Removing one of these lines, or assigning a field twice, is a
        // compile error. The order of the statements does not matter, because each assigns a
        // literal and none reads another field.
        user_permission_ok = 2132022389;
        // The values set here, from 2132017162 to 2132020094, are all below the
        // literal-initialized ones, which start at 2132021624. The ascending order of the field
        // list does not extend to them, except for user_permission_ok.
        add_device_reset_wificonfigs = 2132017589;
        add_device_remove_err_configs = 2132017587;
        deviceadd_ui_sdk_add_device_scan_other_hilink_sub = 2132018511;
        deviceadd_ui_sdk_add_device_scan_other_hilink_com = 2132018510;
        // 2132017162 = 0x7F14000A. This carries the same 0x7F14 high half as the
        // literal-initialized IDs, so this string is in the same package and type.
        Honor_Router_name = 2132017162;
        hw_common_ui_custom_dialog_btn_cancle = 2132020094;
        UnknownDeviceName = 2132017458;
    }
    }

    /**
     * Every field here is a static final int with a constant initializer, so it is a compile-time
     * constant. Java copies the value into each class that reads it, so changing a number here has no
     * effect on those classes until they are recompiled too.
     */
    public static final class style {
    /**
     * Fields are sorted by name, not by value. Values rise by one through most of the list, but
     * some neighbours jump, for example 2132082710 is followed by 2132082712. Nothing should rely
     * on consecutive fields having consecutive numbers.
     */
    public static final int AddSceneDialog = 2132082691;
    public static final int AlertDialogTheme = 2132082694;
    public static final int AlertDialog_AppCompat = 2132082692;
    public static final int AlertDialog_AppCompat_Light = 2132082693;
    public static final int AnimBottom = 2132082695;
    public static final int AnimHead = 2132082696;
    public static final int AnimLeft = 2132082697;
    public static final int AnimRight = 2132082698;
    public static final int Animation_AppCompat_Dialog = 2132082699;
    public static final int Animation_AppCompat_DropDownUp = 2132082700;
    public static final int Animation_AppCompat_Tooltip = 2132082701;
    public static final int Animation_Catalyst_LogBox = 2132082702;
    public static final int Animation_Catalyst_RedBox = 2132082703;
    public static final int Animation_Design_BottomSheetDialog = 2132082704;
    public static final int Animation_Emui_HwAlphaIndexerListView_PopupWindow = 2132082705;
    public static final int Animation_Emui_HwSeekBar_TipsPopupWindow = 2132082706;
    public static final int Animation_Emui_HwTimePickerDialog = 2132082707;
    public static final int Animation_MaterialComponents_BottomSheetDialog = 2132082708;
    public static final int AppTheme = 2132082709;
    public static final int AppTheme_AppBarOverlay = 2132082710;
    public static final int AppTheme_NoActionBar = 2132082712;
    public static final int AppTheme_NoActionBar_ReactNative = 2132082713;
    public static final int AppTheme_PopupOverlay = 2132082714;
    public static final int AudioShortcutStyle = 2132082715;
    public static final int BSP_BottomSheetDialogTheme = 2132082716;
    public static final int BSP_ModalStyle = 2132082717;
    public static final int BSP_SelectableButton = 2132082718;
    public static final int Base_AlertDialog_AppCompat = 2132082719;
    public static final int Base_AlertDialog_AppCompat_Light = 2132082720;
    public static final int Base_Animation_AppCompat_Dialog = 2132082721;
    public static final int Base_Animation_AppCompat_DropDownUp = 2132082722;
    public static final int Base_Animation_AppCompat_Tooltip = 2132082723;
    public static final int Base_CardView = 2132082724;
    public static final int Base_DialogWindowTitle_AppCompat = 2132082725;
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2132082726;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2132082727;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2132082728;
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2132082729;
    public static final int Base_TextAppearance_AppCompat = 2132082730;
    public static final int Base_TextAppearance_AppCompat_Body1 = 2132082731;
    public static final int Base_TextAppearance_AppCompat_Body2 = 2132082732;
    public static final int Base_TextAppearance_AppCompat_Button = 2132082733;
    public static final int Base_TextAppearance_AppCompat_Caption = 2132082734;
    public static final int Base_TextAppearance_AppCompat_Display1 = 2132082735;
    public static final int Base_TextAppearance_AppCompat_Display2 = 2132082736;
    public static final int Base_TextAppearance_AppCompat_Display3 = 2132082737;
    public static final int Base_TextAppearance_AppCompat_Display4 = 2132082738;
    public static final int Base_TextAppearance_AppCompat_Headline = 2132082739;
    public static final int Base_TextAppearance_AppCompat_Inverse = 2132082740;
    public static final int Base_TextAppearance_AppCompat_Large = 2132082741;
    public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2132082742;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132082743;
    public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132082744;
    public static final int Base_TextAppearance_AppCompat_Medium = 2132082745;
    public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2132082746;
    public static final int Base_TextAppearance_AppCompat_Menu = 2132082747;
    public static final int Base_TextAppearance_AppCompat_SearchResult = 2132082748;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132082749;
    public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2132082750;
    public static final int Base_TextAppearance_AppCompat_Small = 2132082751;
    public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2132082752;
    public static final int Base_TextAppearance_AppCompat_Subhead = 2132082753;
    public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132082754;
    public static final int Base_TextAppearance_AppCompat_Title = 2132082755;
    public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2132082756;
    public static final int Base_TextAppearance_AppCompat_Tooltip = 2132082757;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132082758;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132082759;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132082760;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132082761;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132082762;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132082763;
    public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132082764;
    public static final int Base_TextAppearance_AppCompat_Widget_Button = 2132082765;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132082766;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2132082767;
    public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2132082768;
    public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2132082769;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132082770;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132082771;
    public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132082772;
    public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2132082773;
    public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132082774;
    public static final int Base_TextAppearance_MaterialComponents_Badge = 2132082775;
    public static final int Base_TextAppearance_MaterialComponents_Button = 2132082776;
    public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2132082777;
    public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2132082778;
    public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132082779;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132082780;
    public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2132082781;
    /**
     * The Base_ThemeOverlay entries (2132082815 onward) appear before the Base_Theme entries
     * (2132082782 onward) but hold higher values. This is the name ordering at work, not a gap in
     * the numbers.
     */
    public static final int Base_ThemeOverlay_AppCompat = 2132082815;
    public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2132082816;
    public static final int Base_ThemeOverlay_AppCompat_Dark = 2132082817;
    public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2132082818;
    public static final int Base_ThemeOverlay_AppCompat_Dialog = 2132082819;
    public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2132082820;
    public static final int Base_ThemeOverlay_AppCompat_Light = 2132082821;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2132082822;
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082823;
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082824;
    public static final int Base_Theme_AppCompat = 2132082782;
    public static final int Base_Theme_AppCompat_CompactMenu = 2132082783;
    public static final int Base_Theme_AppCompat_Dialog = 2132082784;
    /**
     * The DialogWhenLarge value 2132082788 comes after the Dialog_* values 2132082785 to
     * 2132082787, although it is listed before them. Look up an entry by its name, not by its
     * position in the list.
     */
    public static final int Base_Theme_AppCompat_DialogWhenLarge = 2132082788;
    public static final int Base_Theme_AppCompat_Dialog_Alert = 2132082785;
    public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2132082786;
    public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2132082787;
    public static final int Base_Theme_AppCompat_Light = 2132082789;
    public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2132082790;
    public static final int Base_Theme_AppCompat_Light_Dialog = 2132082791;
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132082795;
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2132082792;
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2132082793;
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2132082794;
    public static final int Base_Theme_MaterialComponents = 2132082796;
    public static final int Base_Theme_MaterialComponents_Bridge = 2132082797;
    public static final int Base_Theme_MaterialComponents_CompactMenu = 2132082798;
    public static final int Base_Theme_MaterialComponents_Dialog = 2132082799;
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2132082804;
    public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2132082800;
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2132082801;
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2132082802;
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2132082803;
    public static final int Base_Theme_MaterialComponents_Light = 2132082805;
    public static final int Base_Theme_MaterialComponents_Light_Bridge = 2132082806;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2132082807;
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082808;
    public static final int Base_Theme_MaterialComponents_Light_Dialog = 2132082809;
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2132082814;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2132082810;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082811;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2132082812;
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2132082813;
    /**
     * Base_Translucent holds 2132082928, far from its neighbours in the list. Its place comes from
     * its name, so its value cannot be inferred from the fields around it.
     */
    public static final int Base_Translucent = 2132082928;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2132082834;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082835;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082836;
    public static final int Base_V14_Theme_MaterialComponents = 2132082825;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2132082826;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2132082827;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2132082828;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2132082829;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2132082830;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082831;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2132082832;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082833;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2132082841;
    public static final int Base_V21_Theme_AppCompat = 2132082837;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2132082838;
    public static final int Base_V21_Theme_AppCompat_Light = 2132082839;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2132082840;
    public static final int Base_V22_Theme_AppCompat = 2132082842;
    public static final int Base_V22_Theme_AppCompat_Light = 2132082843;
    public static final int Base_V23_Theme_AppCompat = 2132082844;
    public static final int Base_V23_Theme_AppCompat_Light = 2132082845;
    public static final int Base_V26_Theme_AppCompat = 2132082846;
    public static final int Base_V26_Theme_AppCompat_Light = 2132082847;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2132082848;
    public static final int Base_V28_Theme_AppCompat = 2132082849;
    public static final int Base_V28_Theme_AppCompat_Light = 2132082850;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132082855;
    public static final int Base_V7_Theme_AppCompat = 2132082851;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2132082852;
    public static final int Base_V7_Theme_AppCompat_Light = 2132082853;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2132082854;
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132082856;
    public static final int Base_V7_Widget_AppCompat_EditText = 2132082857;
    public static final int Base_V7_Widget_AppCompat_Toolbar = 2132082858;
    public static final int Base_Widget_AppCompat_ActionBar = 2132082859;
    public static final int Base_Widget_AppCompat_ActionBar_Solid = 2132082860;
    public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2132082861;
    public static final int Base_Widget_AppCompat_ActionBar_TabText = 2132082862;
    public static final int Base_Widget_AppCompat_ActionBar_TabView = 2132082863;
    public static final int Base_Widget_AppCompat_ActionButton = 2132082864;
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2132082865;
    public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2132082866;
    public static final int Base_Widget_AppCompat_ActionMode = 2132082867;
    public static final int Base_Widget_AppCompat_ActivityChooserView = 2132082868;
    public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2132082869;
    public static final int Base_Widget_AppCompat_Button = 2132082870;
    public static final int Base_Widget_AppCompat_ButtonBar = 2132082876;
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2132082877;
    public static final int Base_Widget_AppCompat_Button_Borderless = 2132082871;
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2132082872;
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132082873;
    public static final int Base_Widget_AppCompat_Button_Colored = 2132082874;
    public static final int Base_Widget_AppCompat_Button_Small = 2132082875;
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2132082878;
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2132082879;
    public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2132082880;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2132082881;
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2132082882;
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2132082883;
    public static final int Base_Widget_AppCompat_EditText = 2132082884;
    public static final int Base_Widget_AppCompat_ImageButton = 2132082885;
    public static final int Base_Widget_AppCompat_Light_ActionBar = 2132082886;
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2132082887;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2132082888;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2132082889;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132082890;
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2132082891;
    public static final int Base_Widget_AppCompat_Light_PopupMenu = 2132082892;
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2132082893;
    public static final int Base_Widget_AppCompat_ListMenuView = 2132082894;
    public static final int Base_Widget_AppCompat_ListPopupWindow = 2132082895;
    public static final int Base_Widget_AppCompat_ListView = 2132082896;
    public static final int Base_Widget_AppCompat_ListView_DropDown = 2132082897;
    public static final int Base_Widget_AppCompat_ListView_Menu = 2132082898;
    public static final int Base_Widget_AppCompat_PopupMenu = 2132082899;
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2132082900;
    public static final int Base_Widget_AppCompat_PopupWindow = 2132082901;
    public static final int Base_Widget_AppCompat_ProgressBar = 2132082902;
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2132082903;
    public static final int Base_Widget_AppCompat_RatingBar = 2132082904;
    public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2132082905;
    public static final int Base_Widget_AppCompat_RatingBar_Small = 2132082906;
    public static final int Base_Widget_AppCompat_SearchView = 2132082907;
    public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2132082908;
    public static final int Base_Widget_AppCompat_SeekBar = 2132082909;
    public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2132082910;
    public static final int Base_Widget_AppCompat_Spinner = 2132082911;
    public static final int Base_Widget_AppCompat_Spinner_Underlined = 2132082912;
    public static final int Base_Widget_AppCompat_TextView = 2132082913;
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2132082914;
    public static final int Base_Widget_AppCompat_Toolbar = 2132082915;
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2132082916;
    public static final int Base_Widget_Design_TabLayout = 2132082917;
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2132082918;
    public static final int Base_Widget_MaterialComponents_CheckedTextView = 2132082919;
    public static final int Base_Widget_MaterialComponents_Chip = 2132082920;
    public static final int Base_Widget_MaterialComponents_PopupMenu = 2132082921;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2132082922;
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132082923;
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2132082924;
    public static final int Base_Widget_MaterialComponents_TextInputEditText = 2132082925;
    public static final int Base_Widget_MaterialComponents_TextInputLayout = 2132082926;
    public static final int Base_Widget_MaterialComponents_TextView = 2132082927;
    public static final int CalendarDatePickerDialog = 2132082929;
    public static final int CalendarDatePickerStyle = 2132082930;
    public static final int CardView = 2132082931;
    public static final int CardView_Dark = 2132082932;
    public static final int CardView_Light = 2132082933;
    public static final int CollapseTitleText = 2132082936;
    public static final int CollapseTitleTextLittle = 2132082937;
    public static final int CollapseTitleTextSmall = 2132082938;
    public static final int CreateFragmentEvent = 2132082939;
    public static final int CustomBottomSheetDialogTheme = 2132082940;
    public static final int CustomBottomSheetStyle = 2132082941;
    public static final int CustomDialog = 2132082942;
    public static final int CustomDialogAllTransparent = 2132082943;
    public static final int CustomDialogAnimation = 2132082944;
    public static final int CustomDialogDimDisable = 2132082945;
    public static final int CustomShareStyle = 2132082947;
    public static final int Custom_Dialog_Style = 2132082949;
    public static final int DeepLinkTheme = 2132082951;
    public static final int DialogAnimationFade = 2132082953;
    public static final int DialogAnimationSlide = 2132082954;
    public static final int DialogScaleAnimation = 2132082956;
    public static final int DialogWindowTitle = 2132082957;
    public static final int EditTextStyle_Alignment = 2132082958;
    public static final int EmptyTheme = 2132082959;
    public static final int ExpandTitleText = 2132082961;
    public static final int LogBottomDialogTheme = 2132082964;
    public static final int LookUpColor = 2132082965;
    public static final int MainTabLayoutTextStyle = 2132082966;
    public static final int Main_Theme = 2132082967;
    public static final int MapDialogTheme = 2132082969;
    public static final int MaterialAlertDialog_MaterialComponents = 2132082970;
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2132082971;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2132082972;
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2132082973;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2132082974;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2132082975;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2132082976;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2132082977;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2132082978;
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2132082979;
    public static final int PickerTimeDialog = 2132082981;
    public static final int Platform_AppCompat = 2132082982;
    public static final int Platform_AppCompat_Light = 2132082983;
    public static final int Platform_MaterialComponents = 2132082984;
    public static final int Platform_MaterialComponents_Dialog = 2132082985;
    public static final int Platform_MaterialComponents_Light = 2132082986;
    public static final int Platform_MaterialComponents_Light_Dialog = 2132082987;
    public static final int Platform_ThemeOverlay_AppCompat = 2132082988;
    public static final int Platform_ThemeOverlay_AppCompat_Dark = 2132082989;
    public static final int Platform_ThemeOverlay_AppCompat_Light = 2132082990;
    public static final int Platform_V21_AppCompat = 2132082991;
    public static final int Platform_V21_AppCompat_Light = 2132082992;
    public static final int Platform_V25_AppCompat = 2132082993;
    public static final int Platform_V25_AppCompat_Light = 2132082994;
    public static final int Platform_Widget_AppCompat_Spinner = 2132082995;
    public static final int PlayListCover = 2132082996;
    public static final int PlayListHiResCover = 2132082997;
    public static final int PlayListNormalCover = 2132082998;
    public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2132082999;
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132083000;
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132083001;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132083002;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132083003;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132083004;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132083005;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132083006;
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2132083007;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132083008;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132083009;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132083010;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132083011;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132083012;
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132083013;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2132083014;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132083015;
    public static final int SceneDetailTheme = 2132083016;
    public static final int ShapeAppearanceOverlay = 2132083026;
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 2132083027;
    public static final int ShapeAppearanceOverlay_BottomRightCut = 2132083028;
    public static final int ShapeAppearanceOverlay_Cut = 2132083029;
    public static final int ShapeAppearanceOverlay_DifferentCornerSize = 2132083030;
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2132083031;
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2132083032;
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2132083033;
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2132083034;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132083035;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2132083036;
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2132083037;
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2132083038;
    public static final int ShapeAppearanceOverlay_TopLeftCut = 2132083039;
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 2132083040;
    public static final int ShapeAppearance_MaterialComponents = 2132083021;
    public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2132083022;
    public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2132083023;
    public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2132083024;
    public static final int ShapeAppearance_MaterialComponents_Test = 2132083025;
    public static final int Share_ImageView_Style = 2132083041;
    public static final int Share_LinearLayout_Style = 2132083042;
    public static final int Share_TextView_Style = 2132083043;
    public static final int SpinnerDatePickerDialog = 2132083045;
    public static final int SpinnerDatePickerStyle = 2132083046;
    public static final int TestStyleWithLineHeight = 2132083054;
    public static final int TestStyleWithLineHeightAppearance = 2132083055;
    public static final int TestStyleWithThemeLineHeightAttribute = 2132083056;
    public static final int TestStyleWithoutLineHeight = 2132083057;
    public static final int TestThemeWithLineHeight = 2132083058;
    public static final int TestThemeWithLineHeightDisabled = 2132083059;
    /**
     * The Test_* fields hold lower values (2132083049 onward) than the TestStyle and TestTheme
     * fields listed just above them (2132083054 onward).
     */
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132083049;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2132083050;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2132083051;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2132083052;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132083053;
    public static final int TextAppearance_AppCompat = 2132083060;
    public static final int TextAppearance_AppCompat_Body1 = 2132083061;
    public static final int TextAppearance_AppCompat_Body2 = 2132083062;
    public static final int TextAppearance_AppCompat_Button = 2132083063;
    public static final int TextAppearance_AppCompat_Caption = 2132083064;
    public static final int TextAppearance_AppCompat_Display1 = 2132083065;
    public static final int TextAppearance_AppCompat_Display2 = 2132083066;
    public static final int TextAppearance_AppCompat_Display3 = 2132083067;
    public static final int TextAppearance_AppCompat_Display4 = 2132083068;
    public static final int TextAppearance_AppCompat_Headline = 2132083069;
    public static final int TextAppearance_AppCompat_Inverse = 2132083070;
    public static final int TextAppearance_AppCompat_Large = 2132083071;
    public static final int TextAppearance_AppCompat_Large_Inverse = 2132083072;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132083073;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2132083074;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132083075;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132083076;
    public static final int TextAppearance_AppCompat_Medium = 2132083077;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 2132083078;
    public static final int TextAppearance_AppCompat_Menu = 2132083079;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2132083080;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 2132083081;
    public static final int TextAppearance_AppCompat_Small = 2132083082;
    public static final int TextAppearance_AppCompat_Small_Inverse = 2132083083;
    public static final int TextAppearance_AppCompat_Subhead = 2132083084;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 2132083085;
    public static final int TextAppearance_AppCompat_Title = 2132083086;
    public static final int TextAppearance_AppCompat_Title_Inverse = 2132083087;
    public static final int TextAppearance_AppCompat_Tooltip = 2132083088;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132083089;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132083090;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132083091;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2132083092;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132083093;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132083094;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132083095;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2132083096;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132083097;
    public static final int TextAppearance_AppCompat_Widget_Button = 2132083098;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132083099;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2132083100;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2132083101;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2132083102;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132083103;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132083104;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132083105;
    public static final int TextAppearance_AppCompat_Widget_Switch = 2132083106;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132083107;
    public static final int TextAppearance_Compat_Notification = 2132083108;
    public static final int TextAppearance_Compat_Notification_Info = 2132083109;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2132083110;
    public static final int TextAppearance_Compat_Notification_Line2 = 2132083111;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2132083112;
    public static final int TextAppearance_Compat_Notification_Media = 2132083113;
    public static final int TextAppearance_Compat_Notification_Time = 2132083114;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2132083115;
    public static final int TextAppearance_Compat_Notification_Title = 2132083116;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2132083117;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2132083118;
    public static final int TextAppearance_Design_Counter = 2132083119;
    public static final int TextAppearance_Design_Counter_Overflow = 2132083120;
    public static final int TextAppearance_Design_Error = 2132083121;
    public static final int TextAppearance_Design_HelperText = 2132083122;
    public static final int TextAppearance_Design_Hint = 2132083123;
    public static final int TextAppearance_Design_Snackbar_Message = 2132083124;
    public static final int TextAppearance_Design_Tab = 2132083125;
    public static final int TextAppearance_MaterialComponents_Badge = 2132083126;
    public static final int TextAppearance_MaterialComponents_Body1 = 2132083127;
    public static final int TextAppearance_MaterialComponents_Body2 = 2132083128;
    public static final int TextAppearance_MaterialComponents_Button = 2132083129;
    public static final int TextAppearance_MaterialComponents_Caption = 2132083130;
    public static final int TextAppearance_MaterialComponents_Chip = 2132083131;
    public static final int TextAppearance_MaterialComponents_Headline1 = 2132083132;
    public static final int TextAppearance_MaterialComponents_Headline2 = 2132083133;
    public static final int TextAppearance_MaterialComponents_Headline3 = 2132083134;
    public static final int TextAppearance_MaterialComponents_Headline4 = 2132083135;
    public static final int TextAppearance_MaterialComponents_Headline5 = 2132083136;
    public static final int TextAppearance_MaterialComponents_Headline6 = 2132083137;
    public static final int TextAppearance_MaterialComponents_Overline = 2132083138;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2132083139;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 2132083140;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132083141;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132083142;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2132083143;
    public static final int TextViewStyle_TextDirection = 2132083144;
    public static final int Theme = 2132083145;
    public static final int ThemeDetail = 2132083280;
    public static final int ThemeOverlay_AppCompat = 2132083281;
    public static final int ThemeOverlay_AppCompat_ActionBar = 2132083282;
    public static final int ThemeOverlay_AppCompat_Dark = 2132083283;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2132083284;
    public static final int ThemeOverlay_AppCompat_DayNight = 2132083285;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2132083286;
    public static final int ThemeOverlay_AppCompat_Dialog = 2132083287;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2132083288;
    public static final int ThemeOverlay_AppCompat_Light = 2132083289;
    public static final int ThemeOverlay_Design_TextInputEditText = 2132083290;
    public static final int ThemeOverlay_MaterialComponents = 2132083291;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 2132083292;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2132083293;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2132083294;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2132083295;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2132083296;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132083297;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132083298;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132083299;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2132083300;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2132083301;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132083302;
    public static final int ThemeOverlay_MaterialComponents_Dark = 2132083303;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2132083304;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2132083305;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 2132083306;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2132083307;
    public static final int ThemeOverlay_MaterialComponents_Light = 2132083308;
    public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 2132083309;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132083310;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2132083311;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2132083312;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2132083313;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2132083314;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2132083315;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2132083316;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2132083317;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2132083318;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2132083319;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2132083320;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132083321;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2132083322;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132083323;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2132083324;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2132083325;
    /**
     * The Theme_* values continue on from Theme at 2132083145, while the ThemeOverlay_* fields
     * listed above them hold higher numbers.
     */
    public static final int Theme_AppCompat = 2132083146;
    public static final int Theme_AppCompat_CompactMenu = 2132083147;
    public static final int Theme_AppCompat_DayNight = 2132083148;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 2132083149;
    public static final int Theme_AppCompat_DayNight_Dialog = 2132083150;
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2132083153;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2132083151;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2132083152;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 2132083154;
    public static final int Theme_AppCompat_Dialog = 2132083155;
    public static final int Theme_AppCompat_DialogWhenLarge = 2132083158;
    public static final int Theme_AppCompat_Dialog_Alert = 2132083156;
    public static final int Theme_AppCompat_Dialog_MinWidth = 2132083157;
    public static final int Theme_AppCompat_Empty = 2132083159;
    public static final int Theme_AppCompat_HwSearchView = 2132083160;
    public static final int Theme_AppCompat_Light = 2132083161;
    public static final int Theme_AppCompat_Light_DarkActionBar = 2132083162;
    public static final int Theme_AppCompat_Light_Dialog = 2132083163;
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 2132083166;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 2132083164;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2132083165;
    public static final int Theme_AppCompat_Light_NoActionBar = 2132083167;
    public static final int Theme_AppCompat_NoActionBar = 2132083168;
    public static final int Theme_Catalyst = 2132083171;
    public static final int Theme_Catalyst_LogBox = 2132083172;
    public static final int Theme_Catalyst_RedBox = 2132083173;
    public static final int Theme_Design = 2132083174;
    public static final int Theme_Design_BottomSheetDialog = 2132083175;
    public static final int Theme_Design_Light = 2132083176;
    public static final int Theme_Design_Light_BottomSheetDialog = 2132083177;
    public static final int Theme_Design_Light_NoActionBar = 2132083178;
    public static final int Theme_Design_NoActionBar = 2132083179;
    public static final int Theme_Emui_HwAdvancedCardView = 2132083180;
    public static final int Theme_Emui_HwAdvancedNumberPicker = 2132083181;
    public static final int Theme_Emui_HwAdvancedNumberPicker_Dark = 2132083182;
    public static final int Theme_Emui_HwAdvancedNumberPicker_Translucent = 2132083183;
    public static final int Theme_Emui_HwAlphaIndexerListView = 2132083184;
    public static final int Theme_Emui_HwBottomNavigationView = 2132083185;
    public static final int Theme_Emui_HwBubbleLayout = 2132083186;
    public static final int Theme_Emui_HwButton = 2132083187;
    public static final int Theme_Emui_HwCheckBox = 2132083189;
    public static final int Theme_Emui_HwDatePicker = 2132083190;
    public static final int Theme_Emui_HwDatePicker_Dark = 2132083191;
    public static final int Theme_Emui_HwDatePicker_Translucent = 2132083192;
    public static final int Theme_Emui_HwDotsPageIndicator = 2132083193;
    public static final int Theme_Emui_HwEditText = 2132083194;
    public static final int Theme_Emui_HwEventBadge = 2132083195;
    public static final int Theme_Emui_HwFloatingActionButton = 2132083196;
    public static final int Theme_Emui_HwFloatingActionButton_Dark = 2132083197;
    public static final int Theme_Emui_HwFloatingActionButton_Light = 2132083198;
    public static final int Theme_Emui_HwFloatingActionButton_Translucent = 2132083199;
    public static final int Theme_Emui_HwHorizontalScrollView = 2132083200;
    public static final int Theme_Emui_HwImageButton = 2132083201;
    public static final int Theme_Emui_HwProgressBar = 2132083202;
    public static final int Theme_Emui_HwProgressIndicator = 2132083203;
    public static final int Theme_Emui_HwRadioButton = 2132083204;
    public static final int Theme_Emui_HwRatingBar = 2132083205;
    public static final int Theme_Emui_HwRecyclerView = 2132083206;
    public static final int Theme_Emui_HwScrollbarView = 2132083207;
    public static final int Theme_Emui_HwSearchView = 2132083208;
    public static final int Theme_Emui_HwSeekBar = 2132083209;
    public static final int Theme_Emui_HwSpinner = 2132083210;
    public static final int Theme_Emui_HwSpinner_Dark = 2132083211;
    public static final int Theme_Emui_HwSpinner_Translucent = 2132083212;
    public static final int Theme_Emui_HwSubTabWidget = 2132083213;
    public static final int Theme_Emui_HwSwipeRefreshLayout = 2132083214;
    public static final int Theme_Emui_HwSwitch = 2132083215;
    public static final int Theme_Emui_HwTextView = 2132083216;
    public static final int Theme_Emui_HwTimePicker = 2132083217;
    public static final int Theme_Emui_HwTimePickerDialog = 2132083220;
    public static final int Theme_Emui_HwTimePickerDialog_Dark = 2132083221;
    public static final int Theme_Emui_HwTimePickerDialog_Light = 2132083222;
    public static final int Theme_Emui_HwTimePickerDialog_Translucent = 2132083223;
    public static final int Theme_Emui_HwTimePicker_Dark = 2132083218;
    public static final int Theme_Emui_HwTimePicker_Translucent = 2132083219;
    public static final int Theme_Emui_HwToggle = 2132083224;
    public static final int Theme_Emui_HwViewPager = 2132083225;
    public static final int Theme_FullScreenDialog = 2132083226;
    public static final int Theme_FullScreenDialogAnimatedFade = 2132083227;
    public static final int Theme_FullScreenDialogAnimatedSlide = 2132083228;
    public static final int Theme_MaterialComponents = 2132083229;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 2132083230;
    public static final int Theme_MaterialComponents_Bridge = 2132083231;
    public static final int Theme_MaterialComponents_CompactMenu = 2132083232;
    public static final int Theme_MaterialComponents_DayNight = 2132083233;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2132083234;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 2132083235;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2132083236;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2132083237;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 2132083238;
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2132083246;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2132083239;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2132083240;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2132083241;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2132083242;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2132083243;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2132083244;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2132083245;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2132083247;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2132083248;
    public static final int Theme_MaterialComponents_Dialog = 2132083249;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2132083257;
    public static final int Theme_MaterialComponents_Dialog_Alert = 2132083250;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2132083251;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 2132083252;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 2132083253;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2132083254;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2132083255;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2132083256;
    public static final int Theme_MaterialComponents_Light = 2132083258;
    public static final int Theme_MaterialComponents_Light_BarSize = 2132083259;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2132083260;
    public static final int Theme_MaterialComponents_Light_Bridge = 2132083261;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 2132083262;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132083263;
    public static final int Theme_MaterialComponents_Light_Dialog = 2132083264;
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2132083272;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2132083265;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2132083266;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2132083267;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2132083268;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2132083269;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2132083270;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2132083271;
    public static final int Theme_MaterialComponents_Light_LargeTouch = 2132083273;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 2132083274;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2132083275;
    public static final int Theme_MaterialComponents_NoActionBar = 2132083276;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2132083277;
    public static final int Theme_ReactNative_AppCompat_Light = 2132083278;
    public static final int Theme_ReactNative_AppCompat_Light_NoActionBar_FullScreen = 2132083279;
    public static final int Timer_Dialog_Style = 2132083327;
    public static final int ToolBarTitleText = 2132083328;
    public static final int ToolbarTitleSize = 2132083329;
    public static final int Translucent = 2132083330;
    public static final int TranslucentSceneDetailTheme = 2132083331;
    public static final int Transparent_Theme = 2132083333;
    public static final int WaitDialogTheme = 2132083334;
    public static final int Widget_AppCompat_ActionBar = 2132083335;
    public static final int Widget_AppCompat_ActionBar_Solid = 2132083336;
    public static final int Widget_AppCompat_ActionBar_TabBar = 2132083337;
    public static final int Widget_AppCompat_ActionBar_TabText = 2132083338;
    public static final int Widget_AppCompat_ActionBar_TabView = 2132083339;
    public static final int Widget_AppCompat_ActionButton = 2132083340;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 2132083341;
    public static final int Widget_AppCompat_ActionButton_Overflow = 2132083342;
    public static final int Widget_AppCompat_ActionMode = 2132083343;
    public static final int Widget_AppCompat_ActivityChooserView = 2132083344;
    public static final int Widget_AppCompat_AutoCompleteTextView = 2132083345;
    public static final int Widget_AppCompat_Button = 2132083346;
    public static final int Widget_AppCompat_ButtonBar = 2132083352;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2132083353;
    public static final int Widget_AppCompat_Button_Borderless = 2132083347;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 2132083348;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132083349;
    public static final int Widget_AppCompat_Button_Colored = 2132083350;
    public static final int Widget_AppCompat_Button_Small = 2132083351;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 2132083354;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 2132083355;
    public static final int Widget_AppCompat_CompoundButton_Switch = 2132083356;
    public static final int Widget_AppCompat_DrawerArrowToggle = 2132083357;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 2132083358;
    public static final int Widget_AppCompat_EditText = 2132083359;
    public static final int Widget_AppCompat_ImageButton = 2132083360;
    public static final int Widget_AppCompat_Light_ActionBar = 2132083361;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 2132083362;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2132083363;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2132083364;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2132083365;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 2132083366;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132083367;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 2132083368;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2132083369;
    public static final int Widget_AppCompat_Light_ActionButton = 2132083370;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2132083371;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2132083372;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2132083373;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 2132083374;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2132083375;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2132083376;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 2132083377;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 2132083378;
    public static final int Widget_AppCompat_Light_PopupMenu = 2132083379;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2132083380;
    public static final int Widget_AppCompat_Light_SearchView = 2132083381;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2132083382;
    public static final int Widget_AppCompat_ListMenuView = 2132083383;
    public static final int Widget_AppCompat_ListPopupWindow = 2132083384;
    public static final int Widget_AppCompat_ListView = 2132083385;
    public static final int Widget_AppCompat_ListView_DropDown = 2132083386;
    public static final int Widget_AppCompat_ListView_Menu = 2132083387;
    public static final int Widget_AppCompat_PopupMenu = 2132083388;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 2132083389;
    public static final int Widget_AppCompat_PopupWindow = 2132083390;
    public static final int Widget_AppCompat_ProgressBar = 2132083391;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 2132083392;
    public static final int Widget_AppCompat_RatingBar = 2132083393;
    public static final int Widget_AppCompat_RatingBar_Indicator = 2132083394;
    public static final int Widget_AppCompat_RatingBar_Small = 2132083395;
    public static final int Widget_AppCompat_SearchView = 2132083396;
    public static final int Widget_AppCompat_SearchView_ActionBar = 2132083397;
    public static final int Widget_AppCompat_SeekBar = 2132083398;
    public static final int Widget_AppCompat_SeekBar_Discrete = 2132083399;
    public static final int Widget_AppCompat_Spinner = 2132083400;
    public static final int Widget_AppCompat_Spinner_DropDown = 2132083401;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2132083402;
    public static final int Widget_AppCompat_Spinner_Underlined = 2132083403;
    public static final int Widget_AppCompat_TextView = 2132083404;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 2132083405;
    public static final int Widget_AppCompat_Toolbar = 2132083406;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2132083407;
    public static final int Widget_Compat_NotificationActionContainer = 2132083408;
    public static final int Widget_Compat_NotificationActionText = 2132083409;
    public static final int Widget_Design_AppBarLayout = 2132083410;
    public static final int Widget_Design_BottomNavigationView = 2132083411;
    public static final int Widget_Design_BottomSheet_Modal = 2132083412;
    public static final int Widget_Design_CollapsingToolbar = 2132083413;
    public static final int Widget_Design_FloatingActionButton = 2132083414;
    public static final int Widget_Design_NavigationView = 2132083415;
    public static final int Widget_Design_ScrimInsetsFrameLayout = 2132083416;
    public static final int Widget_Design_Snackbar = 2132083417;
    public static final int Widget_Design_TabLayout = 2132083418;
    public static final int Widget_Design_TextInputLayout = 2132083419;
    public static final int Widget_Emui = 2132083420;
    public static final int Widget_Emui_HwAdvancedCardView = 2132083421;
    public static final int Widget_Emui_HwAdvancedCardView_Dark = 2132083422;
    public static final int Widget_Emui_HwAdvancedCardView_Light = 2132083423;
    public static final int Widget_Emui_HwAdvancedCardView_Translucent = 2132083424;
    public static final int Widget_Emui_HwAdvancedNumberPicker = 2132083425;
    public static final int Widget_Emui_HwAdvancedNumberPicker_Dark = 2132083426;
    public static final int Widget_Emui_HwAdvancedNumberPicker_Translucent = 2132083427;
    public static final int Widget_Emui_HwAlphaIndexerListView = 2132083428;
    public static final int Widget_Emui_HwAlphaIndexerListView_Dark = 2132083429;
    public static final int Widget_Emui_HwAlphaIndexerListView_Light = 2132083430;
    public static final int Widget_Emui_HwAlphaIndexerListView_Translucent = 2132083431;
    public static final int Widget_Emui_HwAppbarPattern_Subtab = 2132083432;
    public static final int Widget_Emui_HwAppbarPattern_Subtab_Dark = 2132083433;
    public static final int Widget_Emui_HwAppbarPattern_Subtab_Light = 2132083434;
    public static final int Widget_Emui_HwAppbarPattern_Subtab_Translucent = 2132083435;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu = 2132083436;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu_Dark = 2132083437;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu_Light = 2132083438;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Menu_Translucent = 2132083439;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle = 2132083440;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle_Dark = 2132083441;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle_Light = 2132083442;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Subtitle_Translucent = 2132083443;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title = 2132083444;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title_Dark = 2132083445;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title_Light = 2132083446;
    public static final int Widget_Emui_HwAppbarPattern_TextAppearance_Title_Translucent = 2132083447;
    public static final int Widget_Emui_HwBottomNavigationView = 2132083448;
    public static final int Widget_Emui_HwBottomNavigationView_Dark = 2132083449;
    public static final int Widget_Emui_HwBottomNavigationView_Dark_Sub = 2132083450;
    public static final int Widget_Emui_HwBottomNavigationView_Dark_Sub_Vertical = 2132083451;
    public static final int Widget_Emui_HwBottomNavigationView_Dark_Vertical = 2132083452;
    public static final int Widget_Emui_HwBottomNavigationView_Light = 2132083453;
    public static final int Widget_Emui_HwBottomNavigationView_Light_Sub = 2132083454;
    public static final int Widget_Emui_HwBottomNavigationView_Light_Sub_Vertical = 2132083455;
    public static final int Widget_Emui_HwBottomNavigationView_Light_Vertical = 2132083456;
    public static final int Widget_Emui_HwBubbleLayout = 2132083457;
    public static final int Widget_Emui_HwBubbleLayout_Dark = 2132083458;
    public static final int Widget_Emui_HwBubbleLayout_Light = 2132083459;
    public static final int Widget_Emui_HwBubbleLayout_Translucent = 2132083460;
    public static final int Widget_Emui_HwButton = 2132083461;
    public static final int Widget_Emui_HwButton_Borderless = 2132083462;
    public static final int Widget_Emui_HwButton_Borderless_Dark = 2132083463;
    public static final int Widget_Emui_HwButton_Borderless_Light = 2132083464;
    public static final int Widget_Emui_HwButton_Borderless_Small = 2132083465;
    public static final int Widget_Emui_HwButton_Borderless_Small_Dark = 2132083466;
    public static final int Widget_Emui_HwButton_Borderless_Small_Translucent = 2132083467;
    public static final int Widget_Emui_HwButton_Borderless_Translucent = 2132083468;
    public static final int Widget_Emui_HwButton_Borderless_Warning = 2132083469;
    public static final int Widget_Emui_HwButton_Borderless_Warning_Dark = 2132083470;
    public static final int Widget_Emui_HwButton_Borderless_Warning_Light = 2132083471;
    public static final int Widget_Emui_HwButton_Borderless_Warning_Translucent = 2132083472;
    public static final int Widget_Emui_HwButton_Dark = 2132083473;
    public static final int Widget_Emui_HwButton_Emphasize = 2132083474;
    public static final int Widget_Emui_HwButton_Emphasize_Dark = 2132083475;
    public static final int Widget_Emui_HwButton_Emphasize_Light = 2132083476;
    public static final int Widget_Emui_HwButton_Emphasize_Translucent = 2132083477;
    public static final int Widget_Emui_HwButton_Light = 2132083478;
    public static final int Widget_Emui_HwButton_Small = 2132083479;
    public static final int Widget_Emui_HwButton_Small_Dark = 2132083480;
    public static final int Widget_Emui_HwButton_Small_Emphasize = 2132083481;
    public static final int Widget_Emui_HwButton_Small_Emphasize_Dark = 2132083482;
    public static final int Widget_Emui_HwButton_Small_Emphasize_Light = 2132083483;
    public static final int Widget_Emui_HwButton_Small_Emphasize_Translucent = 2132083484;
    public static final int Widget_Emui_HwButton_Small_Light = 2132083485;
    public static final int Widget_Emui_HwButton_Small_Translucent = 2132083486;
    public static final int Widget_Emui_HwButton_Translucent = 2132083487;
    public static final int Widget_Emui_HwButton_Warning = 2132083488;
    public static final int Widget_Emui_HwButton_Warning_Dark = 2132083489;
    public static final int Widget_Emui_HwButton_Warning_Light = 2132083490;
    public static final int Widget_Emui_HwButton_Warning_Translucent = 2132083491;
    public static final int Widget_Emui_HwCheckBox = 2132083499;
    public static final int Widget_Emui_HwCheckBox_Dark = 2132083500;
    public static final int Widget_Emui_HwCheckBox_Large = 2132083501;
    public static final int Widget_Emui_HwCheckBox_Large_Dark = 2132083502;
    public static final int Widget_Emui_HwCheckBox_Large_Light = 2132083503;
    public static final int Widget_Emui_HwCheckBox_Large_Translucent = 2132083504;
    public static final int Widget_Emui_HwCheckBox_Normal = 2132083505;
    public static final int Widget_Emui_HwCheckBox_Normal_Dark = 2132083506;
    public static final int Widget_Emui_HwCheckBox_Normal_Light = 2132083507;
    public static final int Widget_Emui_HwCheckBox_Normal_Translucent = 2132083508;
    public static final int Widget_Emui_HwCheckBox_Small = 2132083509;
    public static final int Widget_Emui_HwCheckBox_Small_Dark = 2132083510;
    public static final int Widget_Emui_HwCheckBox_Small_Light = 2132083511;
    public static final int Widget_Emui_HwCheckBox_Small_Translucent = 2132083512;
    public static final int Widget_Emui_HwCheckBox_Translucent = 2132083513;
    public static final int Widget_Emui_HwClickEffectStyle = 2132083514;
    public static final int Widget_Emui_HwClickEffectStyle_Dark = 2132083515;
    public static final int Widget_Emui_HwClickEffectStyle_Light = 2132083516;
    public static final int Widget_Emui_HwCounterTextLayout = 2132083517;
    public static final int Widget_Emui_HwCounterTextLayout_Dark = 2132083518;
    public static final int Widget_Emui_HwCounterTextLayout_Light = 2132083519;
    public static final int Widget_Emui_HwCounterTextLayout_Translucent = 2132083520;
    public static final int Widget_Emui_HwDatePicker = 2132083521;
    public static final int Widget_Emui_HwDatePickerDialogAnim = 2132083524;
    public static final int Widget_Emui_HwDatePickerDialogStyle = 2132083525;
    public static final int Widget_Emui_HwDatePickerDialogStyle_Dark = 2132083526;
    public static final int Widget_Emui_HwDatePickerDialogStyle_Light = 2132083527;
    public static final int Widget_Emui_HwDatePickerDialogStyle_Translucent = 2132083528;
    public static final int Widget_Emui_HwDatePicker_Dark = 2132083522;
    public static final int Widget_Emui_HwDatePicker_Translucent = 2132083523;
    public static final int Widget_Emui_HwDotsPageIndicator = 2132083529;
    public static final int Widget_Emui_HwDotsPageIndicator_Dark = 2132083530;
    public static final int Widget_Emui_HwDotsPageIndicator_Light = 2132083531;
    public static final int Widget_Emui_HwDotsPageIndicator_Translucent = 2132083532;
    public static final int Widget_Emui_HwEditText = 2132083533;
    public static final int Widget_Emui_HwEditText_Dark = 2132083534;
    public static final int Widget_Emui_HwEditText_Light = 2132083535;
    public static final int Widget_Emui_HwEditText_Linear = 2132083536;
    public static final int Widget_Emui_HwEditText_Linear_Dark = 2132083537;
    public static final int Widget_Emui_HwEditText_Linear_Light = 2132083538;
    public static final int Widget_Emui_HwEditText_Linear_Translucent = 2132083539;
    public static final int Widget_Emui_HwEditText_Space = 2132083540;
    public static final int Widget_Emui_HwEditText_Space_Dark = 2132083541;
    public static final int Widget_Emui_HwEditText_Space_Light = 2132083542;
    public static final int Widget_Emui_HwEditText_Space_Translucent = 2132083543;
    public static final int Widget_Emui_HwEditText_Translucent = 2132083544;
    public static final int Widget_Emui_HwEditText_White = 2132083545;
    public static final int Widget_Emui_HwEditText_White_Dark = 2132083546;
    public static final int Widget_Emui_HwEditText_White_Translucent = 2132083547;
    public static final int Widget_Emui_HwErrorTipTextLayout = 2132083548;
    public static final int Widget_Emui_HwErrorTipTextLayout_Dark = 2132083549;
    public static final int Widget_Emui_HwErrorTipTextLayout_Light = 2132083550;
    public static final int Widget_Emui_HwErrorTipTextLayout_Translucent = 2132083551;
    public static final int Widget_Emui_HwEventBadge = 2132083552;
    public static final int Widget_Emui_HwEventBadge_Light = 2132083553;
    public static final int Widget_Emui_HwFloatingActionButton = 2132083554;
    public static final int Widget_Emui_HwFloatingActionButton_ButtonStyle = 2132083555;
    public static final int Widget_Emui_HwFloatingActionButton_CustomShadowStyle = 2132083556;
    public static final int Widget_Emui_HwFloatingActionButton_MicroAnimationStyle = 2132083557;
    public static final int Widget_Emui_HwFloatingActionsMenu = 2132083558;
    public static final int Widget_Emui_HwFloatingActionsMenu_CenterHorizontal = 2132083559;
    public static final int Widget_Emui_HwFloatingActionsMenu_Label = 2132083560;
    public static final int Widget_Emui_HwHelpTextLayout = 2132083561;
    public static final int Widget_Emui_HwHelpTextLayout_Dark = 2132083562;
    public static final int Widget_Emui_HwHelpTextLayout_Light = 2132083563;
    public static final int Widget_Emui_HwHelpTextLayout_Translucent = 2132083564;
    public static final int Widget_Emui_HwHorizontalScrollView = 2132083565;
    public static final int Widget_Emui_HwHorizontalScrollView_Dark = 2132083566;
    public static final int Widget_Emui_HwHorizontalScrollView_Light = 2132083567;
    public static final int Widget_Emui_HwIconTextLayout = 2132083568;
    public static final int Widget_Emui_HwIconTextLayout_Dark = 2132083569;
    public static final int Widget_Emui_HwIconTextLayout_Light = 2132083570;
    public static final int Widget_Emui_HwIconTextLayout_Translucent = 2132083571;
    public static final int Widget_Emui_HwImageButton = 2132083572;
    public static final int Widget_Emui_HwImageButton_Capsule = 2132083573;
    public static final int Widget_Emui_HwImageButton_Capsule_Dark = 2132083574;
    public static final int Widget_Emui_HwImageButton_Capsule_Light = 2132083575;
    public static final int Widget_Emui_HwImageButton_Circle = 2132083576;
    public static final int Widget_Emui_HwImageButton_Circle_Connected = 2132083577;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Dark = 2132083578;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Large = 2132083579;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Large_Dark = 2132083580;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Large_Light = 2132083581;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Light = 2132083582;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Normal = 2132083583;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Normal_Dark = 2132083584;
    public static final int Widget_Emui_HwImageButton_Circle_Connected_Normal_Light = 2132083585;
    public static final int Widget_Emui_HwImageButton_Circle_Default = 2132083586;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Dark = 2132083587;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Large = 2132083588;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Large_Dark = 2132083589;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Large_Light = 2132083590;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Light = 2132083591;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Normal = 2132083592;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Normal_Dark = 2132083593;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Normal_Light = 2132083594;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Small = 2132083595;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Small_Dark = 2132083596;
    public static final int Widget_Emui_HwImageButton_Circle_Default_Small_Light = 2132083597;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize = 2132083598;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Dark = 2132083599;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Large = 2132083600;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Large_Dark = 2132083601;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Large_Light = 2132083602;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Light = 2132083603;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Normal = 2132083604;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Normal_Dark = 2132083605;
    public static final int Widget_Emui_HwImageButton_Circle_Emphasize_Normal_Light = 2132083606;
    public static final int Widget_Emui_HwImageButton_Circle_Handup = 2132083607;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Dark = 2132083608;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Large = 2132083609;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Large_Dark = 2132083610;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Large_Light = 2132083611;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Light = 2132083612;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Normal = 2132083613;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Normal_Dark = 2132083614;
    public static final int Widget_Emui_HwImageButton_Circle_Handup_Normal_Light = 2132083615;
    public static final int Widget_Emui_HwImageButton_Circle_Warning = 2132083616;
    public static final int Widget_Emui_HwImageButton_Circle_Warning_Dark = 2132083617;
    public static final int Widget_Emui_HwImageButton_Circle_Warning_Light = 2132083618;
    public static final int Widget_Emui_HwImageButton_Circle_Warning_Normal = 2132083619;
    public static final int Widget_Emui_HwImageButton_Circle_Warning_Normal_Dark = 2132083620;
    public static final int Widget_Emui_HwImageButton_Circle_Warning_Normal_Light = 2132083621;
    public static final int Widget_Emui_HwImageButton_Light = 2132083622;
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
    public static final int Widget_Emui_HwProgressBar_Horizontal_Translucent = 2132083637;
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
    public static final int Widget_Emui_HwProgressIndicator = 2132083648;
    public static final int Widget_Emui_HwProgressIndicator_Large_Dark = 2132083649;
    public static final int Widget_Emui_HwProgressIndicator_Large_Light = 2132083650;
    public static final int Widget_Emui_HwProgressIndicator_Middle_Dark = 2132083651;
    public static final int Widget_Emui_HwProgressIndicator_Middle_Light = 2132083652;
    public static final int Widget_Emui_HwProgressIndicator_Small_Dark = 2132083653;
    public static final int Widget_Emui_HwProgressIndicator_Small_Light = 2132083654;
    public static final int Widget_Emui_HwRadioButton = 2132083655;
    public static final int Widget_Emui_HwRadioButton_Dark = 2132083656;
    public static final int Widget_Emui_HwRadioButton_Light = 2132083657;
    public static final int Widget_Emui_HwRadioButton_Translucent = 2132083658;
    public static final int Widget_Emui_HwRatingBar = 2132083659;
    public static final int Widget_Emui_HwRatingBar_Dark = 2132083660;
    public static final int Widget_Emui_HwRatingBar_Indicator = 2132083661;
    public static final int Widget_Emui_HwRatingBar_Indicator_Dark = 2132083662;
    public static final int Widget_Emui_HwRatingBar_Indicator_Light = 2132083663;
    public static final int Widget_Emui_HwRatingBar_Indicator_Translucent = 2132083664;
    public static final int Widget_Emui_HwRatingBar_Light = 2132083665;
    public static final int Widget_Emui_HwRatingBar_Small = 2132083666;
    public static final int Widget_Emui_HwRatingBar_Small_Dark = 2132083667;
    public static final int Widget_Emui_HwRatingBar_Small_Light = 2132083668;
    public static final int Widget_Emui_HwRatingBar_Small_Translucent = 2132083669;
    public static final int Widget_Emui_HwRatingBar_Translucent = 2132083670;
    public static final int Widget_Emui_HwRecyclerView = 2132083671;
    public static final int Widget_Emui_HwRecyclerView_Dark = 2132083672;
    public static final int Widget_Emui_HwRecyclerView_Light = 2132083673;
    public static final int Widget_Emui_HwRecyclerView_Translucent = 2132083674;
    public static final int Widget_Emui_HwScrollbarDrawable = 2132083675;
    public static final int Widget_Emui_HwScrollbarView = 2132083676;
    public static final int Widget_Emui_HwScrollbarView_Arc = 2132083677;
    public static final int Widget_Emui_HwScrollbarView_Arc_Dark = 2132083678;
    public static final int Widget_Emui_HwScrollbarView_Arc_Light = 2132083679;
    public static final int Widget_Emui_HwScrollbarView_Dark = 2132083680;
    public static final int Widget_Emui_HwScrollbarView_Light = 2132083681;
    public static final int Widget_Emui_HwScrollbarView_Translucent = 2132083682;
    public static final int Widget_Emui_HwSearchView = 2132083683;
    public static final int Widget_Emui_HwSearchView_Dark = 2132083684;
    public static final int Widget_Emui_HwSearchView_Light = 2132083685;
    public static final int Widget_Emui_HwSearchView_Status = 2132083686;
    public static final int Widget_Emui_HwSearchView_Status_Dark = 2132083687;
    public static final int Widget_Emui_HwSearchView_Status_Light = 2132083688;
    public static final int Widget_Emui_HwSearchView_Status_Translucent = 2132083689;
    public static final int Widget_Emui_HwSearchView_Status_White = 2132083690;
    public static final int Widget_Emui_HwSearchView_Status_White_Dark = 2132083691;
    public static final int Widget_Emui_HwSearchView_Status_White_Translucent = 2132083692;
    public static final int Widget_Emui_HwSearchView_Translucent = 2132083693;
    public static final int Widget_Emui_HwSearchView_White = 2132083694;
    public static final int Widget_Emui_HwSearchView_White_Dark = 2132083695;
    public static final int Widget_Emui_HwSearchView_White_Translucent = 2132083696;
    public static final int Widget_Emui_HwSeekBar = 2132083697;
    public static final int Widget_Emui_HwSeekBar_Dark = 2132083698;
    public static final int Widget_Emui_HwSeekBar_Light = 2132083699;
    public static final int Widget_Emui_HwSeekBar_Slider = 2132083700;
    /**
     * These two names end in lowercase "dark" and "light", unlike the "_Dark" and "_Light" names
     * elsewhere. They are separate identifiers, so they must be referenced with exactly this
     * spelling.
     */
    public static final int Widget_Emui_HwSeekBar_Slider_dark = 2132083701;
    public static final int Widget_Emui_HwSeekBar_Slider_light = 2132083702;
    public static final int Widget_Emui_HwSpinner = 2132083703;
    public static final int Widget_Emui_HwSpinner_Dark = 2132083704;
    public static final int Widget_Emui_HwSpinner_HwDropDownItem = 2132083705;
    public static final int Widget_Emui_HwSpinner_HwDropDownItem_Dark = 2132083706;
    public static final int Widget_Emui_HwSpinner_HwDropDownItem_Light = 2132083707;
    public static final int Widget_Emui_HwSpinner_HwDropDownItem_Translucent = 2132083708;
    public static final int Widget_Emui_HwSpinner_HwSpinnerItem = 2132083709;
    public static final int Widget_Emui_HwSpinner_HwSpinnerItem_Dark = 2132083710;
    public static final int Widget_Emui_HwSpinner_HwSpinnerItem_Light = 2132083711;
    public static final int Widget_Emui_HwSpinner_HwSpinnerItem_Translucent = 2132083712;
    public static final int Widget_Emui_HwSpinner_Light = 2132083713;
    public static final int Widget_Emui_HwSpinner_TextAppearance_DropDownHint = 2132083714;
    public static final int Widget_Emui_HwSpinner_Translucent = 2132083715;
    public static final int Widget_Emui_HwSubTabBar = 2132083716;
    public static final int Widget_Emui_HwSubTabBar_Dark = 2132083717;
    public static final int Widget_Emui_HwSubTabBar_Headline = 2132083718;
    public static final int Widget_Emui_HwSubTabBar_Headline_Dark = 2132083719;
    public static final int Widget_Emui_HwSubTabBar_Headline_Light = 2132083720;
    public static final int Widget_Emui_HwSubTabBar_Headline_Translucent = 2132083721;
    public static final int Widget_Emui_HwSubTabBar_Light = 2132083722;
    public static final int Widget_Emui_HwSubTabBar_Translucent = 2132083723;
    public static final int Widget_Emui_HwSubTabContentView = 2132083724;
    public static final int Widget_Emui_HwSwipeRefreshLayout = 2132083725;
    public static final int Widget_Emui_HwSwipeRefreshLayout_Light = 2132083726;
    public static final int Widget_Emui_HwSwitch = 2132083727;
    public static final int Widget_Emui_HwSwitch_Dark = 2132083728;
    public static final int Widget_Emui_HwSwitch_Light = 2132083729;
    public static final int Widget_Emui_HwSwitch_Translucent = 2132083730;
    public static final int Widget_Emui_HwTextView = 2132083731;
    public static final int Widget_Emui_HwTextView_Dark = 2132083732;
    public static final int Widget_Emui_HwTextView_Light = 2132083733;
    public static final int Widget_Emui_HwTextView_TextAppearance = 2132083734;
    public static final int Widget_Emui_HwTextView_TextAppearance_Dark = 2132083735;
    public static final int Widget_Emui_HwTextView_TextAppearance_Translucent = 2132083736;
    public static final int Widget_Emui_HwTextView_Translucent = 2132083737;
    public static final int Widget_Emui_HwTimePicker = 2132083738;
    public static final int Widget_Emui_HwTimePicker_Dark = 2132083739;
    public static final int Widget_Emui_HwTimePicker_Translucent = 2132083740;
    public static final int Widget_Emui_HwToggle = 2132083741;
    public static final int Widget_Emui_HwToggle_Dark = 2132083742;
    public static final int Widget_Emui_HwToggle_Light = 2132083743;
    public static final int Widget_Emui_HwToggle_Translucent = 2132083744;
    public static final int Widget_Emui_HwViewPager = 2132083745;
    public static final int Widget_Emui_HwViewPager_Dark = 2132083746;
    public static final int Widget_Emui_HwViewPager_Light = 2132083747;
    public static final int Widget_Emui_SubTabLayoutBar = 2132083748;
    public static final int Widget_Emui_TextAppearance_HwCounterTextLayout = 2132083749;
    public static final int Widget_Emui_TextAppearance_HwCounterTextLayout_Dark = 2132083750;
    public static final int Widget_Emui_TextAppearance_HwCounterTextLayout_Translucent = 2132083751;
    public static final int Widget_Emui_TextAppearance_HwErrorTipTextLayout = 2132083752;
    public static final int Widget_Emui_TextAppearance_HwErrorTipTextLayout_Dark = 2132083753;
    public static final int Widget_Emui_TextAppearance_HwErrorTipTextLayout_Translucent = 2132083754;
    public static final int Widget_Emui_TextAppearance_HwHelpTextLayout = 2132083755;
    public static final int Widget_Emui_TextAppearance_HwHelpTextLayout_Dark = 2132083756;
    public static final int Widget_Emui_TextAppearance_HwHelpTextLayout_Translucent = 2132083757;
    public static final int Widget_Fiji_HwButton = 2132083758;
    public static final int Widget_Fiji_HwButton_Emphasize = 2132083759;
    public static final int Widget_Fiji_HwButton_Emphasize_Light = 2132083760;
    public static final int Widget_MaterialComponents_ActionBar_Primary = 2132083761;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2132083762;
    public static final int Widget_MaterialComponents_ActionBar_Solid = 2132083763;
    public static final int Widget_MaterialComponents_ActionBar_Surface = 2132083764;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2132083765;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2132083766;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2132083767;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2132083768;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132083769;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132083770;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132083771;
    public static final int Widget_MaterialComponents_Badge = 2132083772;
    public static final int Widget_MaterialComponents_BottomAppBar = 2132083773;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2132083774;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2132083775;
    public static final int Widget_MaterialComponents_BottomNavigationView = 2132083776;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2132083777;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2132083778;
    public static final int Widget_MaterialComponents_BottomSheet = 2132083779;
    public static final int Widget_MaterialComponents_BottomSheet_Modal = 2132083780;
    public static final int Widget_MaterialComponents_Button = 2132083781;
    public static final int Widget_MaterialComponents_Button_Icon = 2132083782;
    public static final int Widget_MaterialComponents_Button_OutlinedButton = 2132083783;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2132083784;
    public static final int Widget_MaterialComponents_Button_TextButton = 2132083785;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2132083786;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2132083787;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2132083788;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2132083789;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2132083790;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2132083791;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2132083792;
    public static final int Widget_MaterialComponents_CardView = 2132083793;
    public static final int Widget_MaterialComponents_CheckedTextView = 2132083794;
    public static final int Widget_MaterialComponents_Chip_Action = 2132083795;
    public static final int Widget_MaterialComponents_Chip_Choice = 2132083796;
    public static final int Widget_MaterialComponents_Chip_Entry = 2132083797;
    public static final int Widget_MaterialComponents_Chip_Filter = 2132083798;
    public static final int Widget_MaterialComponents_ChipGroup = 2132083799;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2132083800;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2132083801;
    public static final int Widget_MaterialComponents_CompoundButton_Switch = 2132083802;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2132083803;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2132083804;
    public static final int Widget_MaterialComponents_FloatingActionButton = 2132083805;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2132083806;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2132083807;
    public static final int Widget_MaterialComponents_MaterialCalendar = 2132083808;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2132083809;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2132083813;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2132083810;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132083811;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2132083812;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2132083814;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2132083815;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2132083816;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2132083817;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2132083818;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2132083819;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2132083820;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132083821;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2132083822;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2132083823;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2132083824;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2132083825;
    public static final int Widget_MaterialComponents_NavigationView = 2132083826;
    public static final int Widget_MaterialComponents_PopupMenu = 2132083827;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2132083828;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132083829;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2132083830;
    public static final int Widget_MaterialComponents_Snackbar = 2132083831;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2132083832;
    public static final int Widget_MaterialComponents_TabLayout = 2132083833;
    public static final int Widget_MaterialComponents_TabLayout_Colored = 2132083834;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2132083835;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2132083836;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132083837;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2132083838;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132083839;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2132083840;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2132083841;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132083842;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132083843;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2132083844;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2132083845;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132083846;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132083847;
    public static final int Widget_MaterialComponents_TextView = 2132083848;
    public static final int Widget_MaterialComponents_Toolbar = 2132083849;
    public static final int Widget_MaterialComponents_Toolbar_Primary = 2132083850;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2132083851;
    public static final int Widget_MaterialComponents_Toolbar_Surface = 2132083852;
    public static final int Widget_Support_CoordinatorLayout = 2132083853;
    public static final int accessory_pad_theme = 2132083854;
    public static final int activity_dialog_theme = 2132083856;
    public static final int activity_style_white = 2132083857;
    public static final int alertTitle_default = 2132083859;
    public static final int anim_dialog = 2132083860;
    public static final int anim_popupwindow = 2132083861;
    public static final int base_horizontal_divider = 2132083862;
    public static final int black_15sp = 2132083864;
    public static final int black_15sp_100alpha = 2132083865;
    public static final int black_default = 2132083866;
    public static final int check_update_horizontal_divider = 2132083868;
    public static final int columnMore = 2132083869;
    public static final int columnSubTitle = 2132083870;
    public static final int columnTitle = 2132083871;
    public static final int custom_pop_up_window = 2132083872;
    public static final int dialog_btn_default = 2132083876;
    public static final int dialog_city_recommend_text = 2132083877;
    public static final int dialog_indicator_text = 2132083878;
    public static final int dialog_text = 2132083879;
    public static final int dividing_line_style = 2132083880;
    public static final int emphasize = 2132083881;
    public static final int emui11_1_advanced_card_view = 2132083882;
    public static final int emui5_alertTitle_default = 2132083883;
    public static final int emui5_dialog_btn_default = 2132083884;
    public static final int emui_list_twoline_item_style_fix = 2132083885;
    public static final int emui_white_button_bg = 2132083886;
    public static final int fiji_Click_Theme = 2132083887;
    public static final int hiscenario_button = 2132083889;
    public static final int horizontal_divider_margin_0 = 2132083892;
    public static final int horizontal_divider_margin_start_16 = 2132083893;
    public static final int horizontal_divider_margin_start_40 = 2132083894;
    public static final int horizontal_divider_margin_start_64 = 2132083895;
    public static final int hwcheckboxSelectAction = 2132083896;
    public static final int hwcheckboxSelectActionSquare = 2132083897;
    public static final int line_horizontal_middle_gray = 2132083902;
    public static final int permissionDialog = 2132083914;
    public static final int perrier_CustomDialog = 2132083915;
    public static final int perrier_Emui_RadioButton = 2132083916;
    public static final int perrier_Home_Custom_Dialog_Style = 2132083917;
    public static final int perrier_Widget_Emui_ProgressBar = 2132083918;
    public static final int popMenuStyle = 2132083919;
    public static final int popMenuText = 2132083920;
    public static final int redboxButton = 2132083921;
    public static final int setting_about_item_right_image = 2132083922;
    public static final int setting_about_item_text = 2132083923;
    public static final int split_line_horizontal_middle_gray = 2132083926;
    public static final int stereoListTextStyle = 2132083927;
    public static final int stereoTextStyle = 2132083928;
    public static final int transparentText = 2132083930;
    public static final int zoneSubColumnTitle = 2132083934;
    }

}
