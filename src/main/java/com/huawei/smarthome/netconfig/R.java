package com.huawei.smarthome.netconfig;

import androidx.annotation.StringRes;

public final class R {
    public static final class anim {
        public static final int abc_fade_in = 2130771968;
        public static final int abc_fade_out = 2130771969;
        public static final int abc_grow_fade_in_from_bottom = 2130771970;
        public static final int abc_popup_enter = 2130771971;
        public static final int abc_popup_exit = 2130771972;
        public static final int abc_shrink_fade_out_from_bottom = 2130771973;
        public static final int abc_slide_in_bottom = 2130771974;
        public static final int abc_slide_in_top = 2130771975;
        public static final int abc_slide_out_bottom = 2130771976;
        public static final int abc_slide_out_top = 2130771977;
        public static final int abc_tooltip_enter = 2130771978;
        public static final int abc_tooltip_exit = 2130771979;
        public static final int anim_activity_out = 2130771988;
        public static final int animation_close_exit = 2130771991;
        public static final int animation_open_enter = 2130771992;
        public static final int bsp_day_picker_slide_down = 2130771996;
        public static final int bsp_day_picker_slide_up = 2130771997;
        public static final int bsp_month_picker_slide_down = 2130771998;
        public static final int bsp_month_picker_slide_up = 2130771999;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130772000;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130772001;
        public static final int btn_checkbox_to_checked_icon_null_animation = 2130772002;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130772003;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130772004;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772005;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772006;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772007;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772008;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772009;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772010;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772011;
        public static final int catalyst_fade_in = 2130772012;
        public static final int catalyst_fade_out = 2130772013;
        public static final int catalyst_push_up_in = 2130772014;
        public static final int catalyst_push_up_out = 2130772015;
        public static final int catalyst_slide_down = 2130772016;
        public static final int catalyst_slide_up = 2130772017;
        public static final int close_enter = 2130772018;
        public static final int close_exit = 2130772019;
        public static final int content_speaker_custom_dialog_exit = 2130772020;
        public static final int country_select_fade_in = 2130772021;
        public static final int country_select_fade_out = 2130772022;
        public static final int cubic_bezier_interpolator_type_20_80 = 2130772023;
        public static final int design_bottom_sheet_slide_in = 2130772025;
        public static final int design_bottom_sheet_slide_out = 2130772026;
        public static final int design_snackbar_in = 2130772027;
        public static final int design_snackbar_out = 2130772028;
        public static final int dialog_exit_scale_animation = 2130772031;
        public static final int dialog_open_scale_animation = 2130772032;
        public static final int fade_in = 2130772033;
        public static final int fade_out = 2130772034;
        public static final int fragment_close_enter = 2130772035;
        public static final int fragment_close_exit = 2130772036;
        public static final int fragment_fade_enter = 2130772037;
        public static final int fragment_fade_exit = 2130772038;
        public static final int fragment_fast_out_extra_slow_in = 2130772039;
        public static final int fragment_open_enter = 2130772040;
        public static final int fragment_open_exit = 2130772041;
        public static final int hiscenario_activity_slide_left_out = 2130772042;
        public static final int hiscenario_activity_slide_right_in = 2130772043;
        public static final int hiscenario_author_anim = 2130772044;
        public static final int hiscenario_author_curve = 2130772045;
        public static final int hiscenario_bsp_day_picker_slide_down = 2130772046;
        public static final int hiscenario_bsp_day_picker_slide_up = 2130772047;
        public static final int hiscenario_bsp_month_picker_slide_down = 2130772048;
        public static final int hiscenario_bsp_month_picker_slide_up = 2130772049;
        public static final int hiscenario_card_click = 2130772050;
        public static final int hiscenario_device_click_start = 2130772051;
        public static final int hiscenario_fragment_slide_left_in = 2130772052;
        public static final int hiscenario_fragment_slide_left_out = 2130772053;
        public static final int hiscenario_fragment_slide_right_in = 2130772054;
        public static final int hiscenario_fragment_slide_right_out = 2130772055;
        public static final int hiscenario_map_pin = 2130772056;
        public static final int hiscenario_popupwindow_down = 2130772057;
        public static final int hiscenario_pull_to_refresh_reverse_animation = 2130772058;
        public static final int hiscenario_slide_down = 2130772059;
        public static final int hiscenario_slide_in_left = 2130772060;
        public static final int hiscenario_slide_up = 2130772061;
        public static final int hiscenario_standard_curve_interpolator_type_20_80 = 2130772062;
        public static final int hiscenario_standard_curve_interpolator_type_40_80 = 2130772063;
        public static final int hwalphaindexerlistview_popup_window_hide = 2130772064;
        public static final int hwalphaindexerlistview_popup_window_show = 2130772065;
        public static final int hwalphaindexerlistview_translate_bottom2top = 2130772066;
        public static final int hwalphaindexerlistview_translate_top2bottom = 2130772067;
        public static final int hwcheckbox_fast_out_slow_in = 2130772068;
        public static final int hwdatepicker_decelerate_cubic = 2130772069;
        public static final int hwdatepicker_decelerate_quint = 2130772070;
        public static final int hwdatepicker_dialog_enter = 2130772071;
        public static final int hwdatepicker_dialog_exit = 2130772072;
        public static final int hwedittext_cycle_7 = 2130772073;
        public static final int hwedittext_shake = 2130772074;
        public static final int hwfab_close_anim = 2130772075;
        public static final int hwfab_item_close_anim = 2130772076;
        public static final int hwfab_item_label_close_anim = 2130772077;
        public static final int hwfab_item_label_open_anim = 2130772078;
        public static final int hwfab_item_open_anim = 2130772079;
        public static final int hwfab_open_anim = 2130772080;
        public static final int hwseekbar_tips_window_exit = 2130772081;
        public static final int hwtimepicker_decelerate_cubic = 2130772082;
        public static final int hwtimepicker_decelerate_quint = 2130772083;
        public static final int hwtimepicker_dialog_enter = 2130772084;
        public static final int hwtimepicker_dialog_exit = 2130772085;
        public static final int in_from_bottom = 2130772086;
        public static final int in_from_left = 2130772087;
        public static final int in_from_right = 2130772088;
        public static final int loading_anim = 2130772089;
        public static final int mtrl_bottom_sheet_slide_in = 2130772090;
        public static final int mtrl_bottom_sheet_slide_out = 2130772091;
        public static final int mtrl_card_lowers_interpolator = 2130772092;
        public static final int no_anim = 2130772093;
        public static final int no_animation = 2130772094;
        public static final int open_enter = 2130772095;
        public static final int open_exit = 2130772096;
        public static final int out_to_bottom = 2130772097;
        public static final int out_to_left = 2130772098;
        public static final int out_to_right = 2130772099;
        public static final int perrier_add_subclass_device_loading = 2130772100;
        public static final int perrier_hwradiobutton_bg_enter = 2130772101;
        public static final int perrier_hwradiobutton_bg_exit = 2130772102;
        public static final int perrier_hwradiobutton_inner_bg_2_off = 2130772103;
        public static final int perrier_hwradiobutton_inner_bg_2_on = 2130772104;
        public static final int perrier_hwradiobutton_interpolator_type_20_90 = 2130772105;
        public static final int perrier_hwradiobutton_scale_enter = 2130772106;
        public static final int perrier_hwradiobutton_scale_exit = 2130772107;
        public static final int perrier_hwradiobutton_touch_scale = 2130772108;
        public static final int pull_to_refresh_reverse_animation = 2130772109;
        public static final int push_bottom_in = 2130772110;
        public static final int push_buttom_out = 2130772111;
        public static final int rns_slide_in_from_left = 2130772112;
        public static final int rns_slide_in_from_right = 2130772113;
        public static final int rns_slide_out_to_left = 2130772114;
        public static final int rns_slide_out_to_right = 2130772115;
        public static final int rotate_anim = 2130772116;
        public static final int router_act_anim_close_exit = 2130772118;
        public static final int router_act_anim_open_enter = 2130772119;
        public static final int router_close_exit = 2130772120;
        public static final int router_no_anim = 2130772121;
        public static final int router_slide_in_from_left = 2130772122;
        public static final int router_slide_in_from_right = 2130772123;
        public static final int router_slide_out_to_left = 2130772124;
        public static final int router_slide_out_to_right = 2130772125;
        public static final int scan_ble_device_small_to_biger = 2130772130;
        public static final int scan_hilink_device = 2130772131;
        public static final int scan_hilink_device_small = 2130772132;
        public static final int slide_in_bottom = 2130772133;
        public static final int slide_in_from_right = 2130772134;
        public static final int slide_out_to_left = 2130772135;
        public static final int slide_out_top = 2130772136;
    
    }

    public static final class animator {
        public static final int design_appbar_state_list_animator = 2130837504;
        public static final int design_fab_hide_motion_spec = 2130837505;
        public static final int design_fab_show_motion_spec = 2130837506;
        public static final int hwcheckbox_edge_anim_enter = 2130837507;
        public static final int hwcheckbox_edge_anim_exit = 2130837508;
        public static final int hwcheckbox_inner_anim_enter = 2130837509;
        public static final int hwcheckbox_inner_anim_exit = 2130837510;
        public static final int hwcheckbox_inner_bg_2_off = 2130837511;
        public static final int hwcheckbox_inner_bg_2_on = 2130837512;
        public static final int hwcheckbox_on_bg_path_enter = 2130837513;
        public static final int hwcheckbox_on_bg_path_exit = 2130837514;
        public static final int hwcheckbox_path_on_anim_exit = 2130837515;
        public static final int hwfab_close_anim_lite = 2130837516;
        public static final int hwfab_item_close_anim_lite = 2130837517;
        public static final int hwfab_item_label_close_anim_lite = 2130837518;
        public static final int hwfab_item_label_open_anim_lite = 2130837519;
        public static final int hwfab_item_open_anim_lite = 2130837520;
        public static final int hwfab_open_anim_lite = 2130837521;
        public static final int hwradiobutton_bg_enter = 2130837522;
        public static final int hwradiobutton_bg_enter_dark = 2130837523;
        public static final int hwradiobutton_bg_enter_translucent = 2130837524;
        public static final int hwradiobutton_bg_exit = 2130837525;
        public static final int hwradiobutton_bg_exit_dark = 2130837526;
        public static final int hwradiobutton_bg_exit_translucent = 2130837527;
        public static final int hwradiobutton_inner_bg_2_off = 2130837528;
        public static final int hwradiobutton_inner_bg_2_off_dark = 2130837529;
        public static final int hwradiobutton_inner_bg_2_off_translucent = 2130837530;
        public static final int hwradiobutton_inner_bg_2_on = 2130837531;
        public static final int hwradiobutton_inner_bg_2_on_dark = 2130837532;
        public static final int hwradiobutton_inner_bg_2_on_translucent = 2130837533;
        public static final int hwradiobutton_scale_enter = 2130837534;
        public static final int hwradiobutton_scale_exit = 2130837535;
        public static final int hwradiobutton_touch_scale = 2130837536;
        public static final int hwswitch_track_2_off = 2130837537;
        public static final int hwswitch_track_2_off_dark = 2130837538;
        public static final int hwswitch_track_2_off_translucent = 2130837539;
        public static final int hwswitch_track_2_on = 2130837540;
        public static final int hwswitch_track_2_on_dark = 2130837541;
        public static final int hwswitch_track_2_on_translucent = 2130837542;
        public static final int hwswitch_track_border_2_off_dark = 2130837543;
        public static final int hwswitch_track_border_2_off_translucent = 2130837544;
        public static final int hwswitch_track_border_2_on_dark = 2130837545;
        public static final int hwswitch_track_border_2_on_translucent = 2130837546;
        public static final int mtrl_btn_state_list_anim = 2130837547;
        public static final int mtrl_btn_unelevated_state_list_anim = 2130837548;
        public static final int mtrl_card_state_list_anim = 2130837549;
        public static final int mtrl_chip_state_list_anim = 2130837550;
        public static final int mtrl_extended_fab_change_size_motion_spec = 2130837551;
        public static final int mtrl_extended_fab_hide_motion_spec = 2130837552;
        public static final int mtrl_extended_fab_show_motion_spec = 2130837553;
        public static final int mtrl_extended_fab_state_list_animator = 2130837554;
        public static final int mtrl_fab_hide_motion_spec = 2130837555;
        public static final int mtrl_fab_show_motion_spec = 2130837556;
        public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837557;
        public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837558;
    
    }

    public static final class array {
        public static final int age_group = 2130903041;
        public static final int artist_names = 2130903055;
        public static final int banner_whitelist_urls = 2130903056;
        public static final int coolplay_whitelist_urls = 2130903067;
        public static final int device_category = 2130903072;
        public static final int dst_7days_array = 2130903083;
        public static final int hilink_device_room_array = 2130903105;
        public static final int hiscenario_light_mode = 2130903106;
        public static final int host_operation_sub_items = 2130903110;
        public static final int language = 2130903120;
        public static final int language_content = 2130903121;
        public static final int language_content_fiji = 2130903122;
        public static final int language_fiji = 2130903125;
        public static final int list_commonData = 2130903129;
        public static final int list_day_of_week_name = 2130903130;
        public static final int list_repeat_name = 2130903131;
        public static final int list_url_allow = 2130903132;
        public static final int music_albumIds = 2130903134;
        public static final int music_names = 2130903135;
        public static final int music_tokens_urls = 2130903136;
        public static final int psi_dft_eventid = 2130903137;
        public static final int psi_dft_op = 2130903138;
        public static final int psi_dft_type = 2130903139;
        public static final int router_beta_whitelist_add = 2130903143;
        public static final int router_subcategory = 2130903144;
        public static final int system_country = 2130903151;
        public static final int system_language = 2130903152;
        public static final int voip_rule_interval = 2130903153;
        public static final int voip_rule_suffix = 2130903154;
    
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
        public static final int abc_allow_stacked_button_bar = 2131034113;
        public static final int abc_config_actionMenuItemAllCaps = 2131034114;
        public static final int ga_autoActivityTracking = 2131034115;
        public static final int ga_dryRun = 2131034116;
        public static final int ga_optOut = 2131034117;
        public static final int ga_reportUncaughtExceptions = 2131034118;
        public static final int hwadvancedcardview_click_enable = 2131034119;
        public static final int hwedittext_is_single_line = 2131034120;
        public static final int hwprogressBar_glowing_enabled = 2131034121;
        public static final int mtrl_btn_textappearance_all_caps = 2131034122;
    
    }

    public static final class fraction {
        public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 2131361792;
    
    }

    public static final class integer {
        public static final int abc_config_activityDefaultDur = 2131558400;
        public static final int abc_config_activityShortDur = 2131558401;
        public static final int app_bar_elevation_anim_duration = 2131558402;
        public static final int auxiliary_text_view_max_lines = 2131558403;
        public static final int bottom_sheet_slide_duration = 2131558404;
        public static final int cancel_button_image_alpha = 2131558405;
        public static final int config_tooltipAnimTime = 2131558406;
        public static final int design_snackbar_text_max_lines = 2131558407;
        public static final int design_tab_indicator_anim_duration_ms = 2131558408;
        public static final int emui_device_type = 2131558409;
        public static final int hide_password_duration = 2131558410;
        public static final int hiscenario_max_two_lines = 2131558411;
        public static final int hwanimations_hover_animation_duration = 2131558412;
        public static final int hwappbarpattern_split_menu_min_textsize = 2131558413;
        public static final int hwappbarpattern_split_menu_normal_textsize = 2131558414;
        public static final int hwappbarpattern_split_menu_textsize_step = 2131558415;
        public static final int hwappbarpattern_subtitle_min_textsize = 2131558416;
        public static final int hwappbarpattern_subtitle_normal_textsize = 2131558417;
        public static final int hwappbarpattern_title_min_textsize = 2131558418;
        public static final int hwappbarpattern_title_normal_textsize = 2131558419;
        public static final int hwappbarpattern_title_textsize_step = 2131558420;
        public static final int hwbottomnavigationview_blur_type_with_dark_mask = 2131558421;
        public static final int hwbottomnavigationview_blur_type_with_gray_mask = 2131558422;
        public static final int hwbottomnavigationview_icon_anim_duration = 2131558423;
        public static final int hwbottomnavigationview_item_land_textsize = 2131558424;
        public static final int hwbottomnavigationview_item_min_textsize = 2131558425;
        public static final int hwbottomnavigationview_space_thread = 2131558426;
        public static final int hwbottomnavigationview_text_stepgranularity = 2131558427;
        public static final int hwbutton_single_line = 2131558428;
        public static final int hwcheckbox_animation_duration = 2131558429;
        public static final int hwcheckbox_inner_animation_duration = 2131558430;
        public static final int hwcolumnsystem_cs_bottomsheet_count = 2131558431;
        public static final int hwcolumnsystem_cs_bottomsheet_max_count = 2131558432;
        public static final int hwcolumnsystem_cs_bubble_count = 2131558433;
        public static final int hwcolumnsystem_cs_bubble_max_count = 2131558434;
        public static final int hwcolumnsystem_cs_button_count = 2131558435;
        public static final int hwcolumnsystem_cs_button_max_count = 2131558436;
        public static final int hwcolumnsystem_cs_card_button_count = 2131558437;
        public static final int hwcolumnsystem_cs_card_button_max_count = 2131558438;
        public static final int hwcolumnsystem_cs_card_count = 2131558439;
        public static final int hwcolumnsystem_cs_card_double_button_count = 2131558440;
        public static final int hwcolumnsystem_cs_card_double_button_max_count = 2131558441;
        public static final int hwcolumnsystem_cs_card_max_count = 2131558442;
        public static final int hwcolumnsystem_cs_content_count = 2131558443;
        public static final int hwcolumnsystem_cs_content_max_count = 2131558444;
        public static final int hwcolumnsystem_cs_double_button_count = 2131558445;
        public static final int hwcolumnsystem_cs_double_button_max_count = 2131558446;
        public static final int hwcolumnsystem_cs_large_bottomtab_count = 2131558447;
        public static final int hwcolumnsystem_cs_large_bottomtab_max_count = 2131558448;
        public static final int hwcolumnsystem_cs_large_toolbar_count = 2131558449;
        public static final int hwcolumnsystem_cs_large_toolbar_max_count = 2131558450;
        public static final int hwcolumnsystem_cs_lower_large_dialog_count = 2131558451;
        public static final int hwcolumnsystem_cs_lower_large_dialog_max_count = 2131558452;
        public static final int hwcolumnsystem_cs_lower_small_dialog_count = 2131558453;
        public static final int hwcolumnsystem_cs_lower_small_dialog_max_count = 2131558454;
        public static final int hwcolumnsystem_cs_menu_count = 2131558455;
        public static final int hwcolumnsystem_cs_menu_max_count = 2131558456;
        public static final int hwcolumnsystem_cs_small_bottomtab_count = 2131558457;
        public static final int hwcolumnsystem_cs_small_bottomtab_max_count = 2131558458;
        public static final int hwcolumnsystem_cs_small_toolbar_count = 2131558459;
        public static final int hwcolumnsystem_cs_small_toolbar_max_count = 2131558460;
        public static final int hwcolumnsystem_cs_toast_count = 2131558461;
        public static final int hwcolumnsystem_cs_toast_max_count = 2131558462;
        public static final int hwcolumnsystem_cs_total_count = 2131558463;
        public static final int hwcolumnsystem_cs_upper_large_dialog_count = 2131558464;
        public static final int hwcolumnsystem_cs_upper_large_dialog_max_count = 2131558465;
        public static final int hwcolumnsystem_cs_upper_small_dialog_count = 2131558466;
        public static final int hwcolumnsystem_cs_upper_small_dialog_max_count = 2131558467;
        public static final int hwprogressbar_background_ring_alpha = 2131558468;
        public static final int hwprogressbar_comet_range_degrees = 2131558469;
        public static final int hwprogressbar_comet_tail_count = 2131558470;
        public static final int hwprogressbar_duration = 2131558471;
        public static final int hwprogressbar_ring_alpha = 2131558472;
        public static final int hwradiobutton_animation_duration = 2131558473;
        public static final int hwradiobutton_touch_scale_duration = 2131558474;
        public static final int hwsubtab_bg_blur_type = 2131558475;
        public static final int hwswitch_animation_duration = 2131558476;
        public static final int hwswitch_inner_2_l_duration = 2131558477;
        public static final int hwswitch_inner_2_r_duration = 2131558478;
        public static final int mtrl_badge_max_character_count = 2131558479;
        public static final int mtrl_btn_anim_delay_ms = 2131558480;
        public static final int mtrl_btn_anim_duration_ms = 2131558481;
        public static final int mtrl_calendar_header_orientation = 2131558482;
        public static final int mtrl_calendar_selection_text_lines = 2131558483;
        public static final int mtrl_calendar_year_selector_span = 2131558484;
        public static final int mtrl_card_anim_delay_ms = 2131558485;
        public static final int mtrl_card_anim_duration_ms = 2131558486;
        public static final int mtrl_chip_anim_duration = 2131558487;
        public static final int mtrl_tab_indicator_anim_duration_ms = 2131558488;
        public static final int perrier_hwradiobutton_animation_duration = 2131558489;
        public static final int perrier_hwradiobutton_touch_scale_duration = 2131558490;
        public static final int react_native_dev_server_port = 2131558491;
        public static final int react_native_inspector_proxy_port = 2131558492;
        public static final int rotation = 2131558493;
        public static final int show_password_duration = 2131558494;
        public static final int status_bar_notification_info_maxnum = 2131558495;
    
    }

    // This file shows one excerpt of the class R$drawable, which holds drawable resource IDs.
    // It declares only the constants in this range; the rest of the class is in other files.
    public static final class drawable {
    /**
     * Each ID packs three fields as 0xPPTTEEEE: package byte 0x7f (the app's own resources), type
     * byte 0x09 (this build's drawable type) and a 16-bit entry index. For this line, 0x7f090608
     * splits into package 0x7f, type 0x09 and entry 0x0608 = 6 * 256 + 8 = 1544. The Android build
     * tools assign these numbers, so they can change whenever drawables are added, removed or
     * renamed. Never persist them, send them off the device or hard-code them elsewhere; look them
     * up through these fields each time.
     */
    public static final int hwcheckbox_off_disabled_focused_normal_translucent = 0x7f090608;
    /**
     * Because these fields are static final int constants, the Java compiler copies their values
     * into every class that reads them. A class compiled against an older copy of this table keeps
     * the old numbers until it is rebuilt.
     */
    public static final int hwcheckbox_off_disabled_focused_small = 0x7f090609;
    public static final int hwcheckbox_off_disabled_focused_small_dark = 0x7f09060a;
    public static final int hwcheckbox_off_disabled_focused_small_translucent = 0x7f09060b;
    public static final int hwcheckbox_off_focused_large = 0x7f09060c;
    public static final int hwcheckbox_off_focused_large_dark = 0x7f09060d;
    public static final int hwcheckbox_off_focused_large_translucent = 0x7f09060e;
    public static final int hwcheckbox_off_focused_normal = 0x7f09060f;
    public static final int hwcheckbox_off_focused_normal_dark = 0x7f090610;
    public static final int hwcheckbox_off_focused_normal_translucent = 0x7f090611;
    public static final int hwcheckbox_off_focused_small = 0x7f090612;
    public static final int hwcheckbox_off_focused_small_dark = 0x7f090613;
    public static final int hwcheckbox_off_focused_small_translucent = 0x7f090614;
    public static final int hwcheckbox_off_hover_large = 0x7f090615;
    public static final int hwcheckbox_off_hover_large_dark = 0x7f090616;
    public static final int hwcheckbox_off_hover_large_translucent = 0x7f090617;
    public static final int hwcheckbox_off_hover_normal = 0x7f090618;
    public static final int hwcheckbox_off_hover_normal_dark = 0x7f090619;
    public static final int hwcheckbox_off_hover_normal_translucent = 0x7f09061a;
    public static final int hwcheckbox_off_hover_small = 0x7f09061b;
    public static final int hwcheckbox_off_hover_small_dark = 0x7f09061c;
    public static final int hwcheckbox_off_hover_small_translucent = 0x7f09061d;
    /**
     * Variant sets are not uniform. The next ID is 0x7f09061f, one above this one, so no
     * hwcheckbox_off_large_dark sits between them in this sequence. Code that builds a resource
     * name by appending _dark or _translucent to a base name must expect the lookup to fail for
     * some bases.
     */
    public static final int hwcheckbox_off_large = 0x7f09061e;
    public static final int hwcheckbox_off_large_translucent = 0x7f09061f;
    public static final int hwcheckbox_off_normal = 0x7f090620;
    public static final int hwcheckbox_off_normal_translucent = 0x7f090621;
    public static final int hwcheckbox_off_small = 0x7f090622;
    public static final int hwcheckbox_off_small_translucent = 0x7f090623;
    public static final int hwcheckbox_on2off_large = 0x7f090624;
    public static final int hwcheckbox_on2off_large_dark = 0x7f090625;
    public static final int hwcheckbox_on2off_large_translucent = 0x7f090626;
    public static final int hwcheckbox_on2off_normal = 0x7f090627;
    public static final int hwcheckbox_on2off_normal_dark = 0x7f090628;
    public static final int hwcheckbox_on2off_normal_translucent = 0x7f090629;
    public static final int hwcheckbox_on2off_small = 0x7f09062a;
    public static final int hwcheckbox_on2off_small_dark = 0x7f09062b;
    public static final int hwcheckbox_on2off_small_translucent = 0x7f09062c;
    /**
     * Here the _dark marker comes before the size, not after it as in the hover and focused groups
     * above. A name pattern written for one group will not match this one.
     */
    public static final int hwcheckbox_on_dark_large = 0x7f09062d;
    public static final int hwcheckbox_on_dark_normal = 0x7f09062e;
    public static final int hwcheckbox_on_dark_small = 0x7f09062f;
    public static final int hwcheckbox_on_disable_dark_large = 0x7f090630;
    public static final int hwcheckbox_on_disable_dark_normal = 0x7f090631;
    public static final int hwcheckbox_on_disable_dark_small = 0x7f090632;
    public static final int hwcheckbox_on_disable_large = 0x7f090633;
    public static final int hwcheckbox_on_disable_large_translucent = 0x7f090634;
    public static final int hwcheckbox_on_disable_normal = 0x7f090635;
    public static final int hwcheckbox_on_disable_normal_translucent = 0x7f090636;
    public static final int hwcheckbox_on_disable_small = 0x7f090637;
    public static final int hwcheckbox_on_disable_small_translucent = 0x7f090638;
    public static final int hwcheckbox_on_disabled_focused_large = 0x7f090639;
    public static final int hwcheckbox_on_disabled_focused_large_dark = 0x7f09063a;
    public static final int hwcheckbox_on_disabled_focused_large_translucent = 0x7f09063b;
    public static final int hwcheckbox_on_disabled_focused_normal = 0x7f09063c;
    public static final int hwcheckbox_on_disabled_focused_normal_dark = 0x7f09063d;
    public static final int hwcheckbox_on_disabled_focused_normal_translucent = 0x7f09063e;
    public static final int hwcheckbox_on_disabled_focused_small = 0x7f09063f;
    public static final int hwcheckbox_on_disabled_focused_small_dark = 0x7f090640;
    public static final int hwcheckbox_on_disabled_focused_small_translucent = 0x7f090641;
    public static final int hwcheckbox_on_focused_large = 0x7f090642;
    public static final int hwcheckbox_on_focused_large_dark = 0x7f090643;
    public static final int hwcheckbox_on_focused_large_translucent = 0x7f090644;
    public static final int hwcheckbox_on_focused_normal = 0x7f090645;
    public static final int hwcheckbox_on_focused_normal_dark = 0x7f090646;
    public static final int hwcheckbox_on_focused_normal_translucent = 0x7f090647;
    public static final int hwcheckbox_on_focused_small = 0x7f090648;
    public static final int hwcheckbox_on_focused_small_dark = 0x7f090649;
    public static final int hwcheckbox_on_focused_small_translucent = 0x7f09064a;
    public static final int hwcheckbox_on_hover_large = 0x7f09064b;
    public static final int hwcheckbox_on_hover_large_dark = 0x7f09064c;
    public static final int hwcheckbox_on_hover_large_translucent = 0x7f09064d;
    public static final int hwcheckbox_on_hover_normal = 0x7f09064e;
    public static final int hwcheckbox_on_hover_normal_dark = 0x7f09064f;
    public static final int hwcheckbox_on_hover_normal_translucent = 0x7f090650;
    public static final int hwcheckbox_on_hover_small = 0x7f090651;
    public static final int hwcheckbox_on_hover_small_dark = 0x7f090652;
    public static final int hwcheckbox_on_hover_small_translucent = 0x7f090653;
    public static final int hwcheckbox_on_large = 0x7f090654;
    public static final int hwcheckbox_on_large_translucent = 0x7f090655;
    public static final int hwcheckbox_on_normal = 0x7f090656;
    public static final int hwcheckbox_on_normal_translucent = 0x7f090657;
    public static final int hwcheckbox_on_small = 0x7f090658;
    public static final int hwcheckbox_on_small_translucent = 0x7f090659;
    /**
     * The _v21 names are separate constants with their own IDs, distinct from the names without
     * the suffix. Referring to one does not pick up the other.
     */
    public static final int hwcheckbox_selector_emui_large = 0x7f09065a;
    public static final int hwcheckbox_selector_emui_large_dark = 0x7f09065b;
    public static final int hwcheckbox_selector_emui_large_dark_v21 = 0x7f09065c;
    public static final int hwcheckbox_selector_emui_large_translucent = 0x7f09065d;
    public static final int hwcheckbox_selector_emui_large_translucent_v21 = 0x7f09065e;
    public static final int hwcheckbox_selector_emui_large_v21 = 0x7f09065f;
    public static final int hwcheckbox_selector_emui_normal = 0x7f090660;
    public static final int hwcheckbox_selector_emui_normal_action = 0x7f090661;
    public static final int hwcheckbox_selector_emui_normal_action_square = 0x7f090662;
    public static final int hwcheckbox_selector_emui_normal_dark = 0x7f090663;
    public static final int hwcheckbox_selector_emui_normal_dark_v21 = 0x7f090664;
    public static final int hwcheckbox_selector_emui_normal_translucent = 0x7f090665;
    public static final int hwcheckbox_selector_emui_normal_translucent_v21 = 0x7f090666;
    public static final int hwcheckbox_selector_emui_normal_v21 = 0x7f090667;
    public static final int hwcheckbox_selector_emui_small = 0x7f090668;
    public static final int hwcheckbox_selector_emui_small_dark = 0x7f090669;
    public static final int hwcheckbox_selector_emui_small_dark_v21 = 0x7f09066a;
    public static final int hwcheckbox_selector_emui_small_translucent = 0x7f09066b;
    public static final int hwcheckbox_selector_emui_small_translucent_v21 = 0x7f09066c;
    public static final int hwcheckbox_selector_emui_small_v21 = 0x7f09066d;
    public static final int hwcheckbox_vector_off_disable_large = 0x7f09066e;
    public static final int hwcheckbox_vector_off_disable_large_dark = 0x7f09066f;
    public static final int hwcheckbox_vector_off_disable_large_translucent = 0x7f090670;
    public static final int hwcheckbox_vector_off_disable_normal = 0x7f090671;
    public static final int hwcheckbox_vector_off_disable_normal_dark = 0x7f090672;
    public static final int hwcheckbox_vector_off_disable_normal_translucent = 0x7f090673;
    public static final int hwcheckbox_vector_off_disable_small = 0x7f090674;
    public static final int hwcheckbox_vector_off_disable_small_dark = 0x7f090675;
    public static final int hwcheckbox_vector_off_disable_small_translucent = 0x7f090676;
    public static final int hwcheckbox_vector_off_large = 0x7f090677;
    public static final int hwcheckbox_vector_off_large_dark = 0x7f090678;
    public static final int hwcheckbox_vector_off_large_translucent = 0x7f090679;
    public static final int hwcheckbox_vector_off_normal = 0x7f09067a;
    public static final int hwcheckbox_vector_off_normal_dark = 0x7f09067b;
    public static final int hwcheckbox_vector_off_normal_translucent = 0x7f09067c;
    public static final int hwcheckbox_vector_off_small = 0x7f09067d;
    public static final int hwcheckbox_vector_off_small_dark = 0x7f09067e;
    public static final int hwcheckbox_vector_off_small_translucent = 0x7f09067f;
    public static final int hwcheckbox_vector_on_disable_large = 0x7f090680;
    public static final int hwcheckbox_vector_on_disable_large_dark = 0x7f090681;
    public static final int hwcheckbox_vector_on_disable_large_translucent = 0x7f090682;
    public static final int hwcheckbox_vector_on_disable_normal = 0x7f090683;
    public static final int hwcheckbox_vector_on_disable_normal_dark = 0x7f090684;
    public static final int hwcheckbox_vector_on_disable_normal_translucent = 0x7f090685;
    public static final int hwcheckbox_vector_on_disable_small = 0x7f090686;
    public static final int hwcheckbox_vector_on_disable_small_dark = 0x7f090687;
    public static final int hwcheckbox_vector_on_disable_small_translucent = 0x7f090688;
    public static final int hwcheckbox_vector_on_large = 0x7f090689;
    public static final int hwcheckbox_vector_on_large_dark = 0x7f09068a;
    public static final int hwcheckbox_vector_on_large_translucent = 0x7f09068b;
    public static final int hwcheckbox_vector_on_normal = 0x7f09068c;
    public static final int hwcheckbox_vector_on_normal_dark = 0x7f09068d;
    public static final int hwcheckbox_vector_on_normal_translucent = 0x7f09068e;
    public static final int hwcheckbox_vector_on_small = 0x7f09068f;
    public static final int hwcheckbox_vector_on_small_dark = 0x7f090690;
    public static final int hwcheckbox_vector_on_small_translucent = 0x7f090691;
    /**
     * The entry index runs on from 0x0691 to 0x0692 across the change of prefix. The drawable
     * entries form one ordered sequence, with names in ascending order and IDs rising with them,
     * not one block per widget family.
     */
    public static final int hwdatepicker_alert_dialog_background = 0x7f090692;
    public static final int hwdatepicker_alert_dialog_background_dark = 0x7f090693;
    public static final int hwdatepicker_alert_dialog_background_translucent = 0x7f090694;
    public static final int hwdatepicker_line_title = 0x7f090695;
    public static final int hwdatepicker_line_title_dark = 0x7f090696;
    public static final int hwdatepicker_line_title_translucent = 0x7f090697;
    public static final int hwedittext_bg_error = 0x7f090698;
    public static final int hwedittext_bg_error_dark = 0x7f090699;
    public static final int hwedittext_bg_error_translucent = 0x7f09069a;
    public static final int hwedittext_bg_error_white = 0x7f09069b;
    public static final int hwedittext_bg_error_white_dark = 0x7f09069c;
    public static final int hwedittext_bg_error_white_translucent = 0x7f09069d;
    public static final int hwedittext_bubble = 0x7f09069e;
    public static final int hwedittext_bubble_dark = 0x7f09069f;
    public static final int hwedittext_bubble_error = 0x7f0906a0;
    public static final int hwedittext_bubble_error_dark = 0x7f0906a1;
    public static final int hwedittext_bubble_error_translucent = 0x7f0906a2;
    public static final int hwedittext_bubble_error_white = 0x7f0906a3;
    public static final int hwedittext_bubble_error_white_dark = 0x7f0906a4;
    public static final int hwedittext_bubble_error_white_translucent = 0x7f0906a5;
    public static final int hwedittext_bubble_translucent = 0x7f0906a6;
    public static final int hwedittext_bubble_white = 0x7f0906a7;
    public static final int hwedittext_bubble_white_dark = 0x7f0906a8;
    public static final int hwedittext_bubble_white_translucent = 0x7f0906a9;
    public static final int hwedittext_cursor = 0x7f0906aa;
    public static final int hwedittext_default_bubble_emui = 0x7f0906ab;
    public static final int hwedittext_default_bubble_emui_dark = 0x7f0906ac;
    public static final int hwedittext_default_bubble_emui_translucent = 0x7f0906ad;
    public static final int hwedittext_default_bubble_emui_white = 0x7f0906ae;
    public static final int hwedittext_default_bubble_emui_white_dark = 0x7f0906af;
    public static final int hwedittext_default_bubble_emui_white_translucent = 0x7f0906b0;
    public static final int hwedittext_default_bubble_focus_emui = 0x7f0906b1;
    public static final int hwedittext_default_bubble_focus_emui_dark = 0x7f0906b2;
    public static final int hwedittext_default_bubble_focus_emui_translucent = 0x7f0906b3;
    public static final int hwedittext_default_bubble_hovered_or_pressed_emui = 0x7f0906b4;
    public static final int hwedittext_default_bubble_hovered_or_pressed_emui_dark = 0x7f0906b5;
    public static final int hwedittext_default_bubble_hovered_or_pressed_emui_translucent = 0x7f0906b6;
    public static final int hwedittext_default_bubble_hovered_or_pressed_white_emui = 0x7f0906b7;
    public static final int hwedittext_default_bubble_hovered_or_pressed_white_emui_dark = 0x7f0906b8;
    public static final int hwedittext_default_bubble_hovered_or_pressed_white_emui_translucent = 0x7f0906b9;
    public static final int hwedittext_default_bubble_hovered_or_pressed_white_error_emui = 0x7f0906ba;
    public static final int hwedittext_default_bubble_hovered_or_pressed_white_error_emui_dark = 0x7f0906bb;
    public static final int hwedittext_default_bubble_hovered_or_pressed_white_error_emui_translucent = 0x7f0906bc;
    public static final int hwedittext_default_bubble_press_emui = 0x7f0906bd;
    public static final int hwedittext_default_bubble_press_emui_dark = 0x7f0906be;
    public static final int hwedittext_default_bubble_press_emui_translucent = 0x7f0906bf;
    public static final int hwedittext_default_bubble_press_white_error_emui = 0x7f0906c0;
    public static final int hwedittext_default_bubble_press_white_error_emui_dark = 0x7f0906c1;
    public static final int hwedittext_default_bubble_press_white_error_emui_translucent = 0x7f0906c2;
    public static final int hwedittext_default_linear_actived_bottom_line_emui = 0x7f0906c3;
    public static final int hwedittext_default_linear_actived_bottom_line_emui_dark = 0x7f0906c4;
    public static final int hwedittext_default_linear_actived_bottom_line_emui_translucent = 0x7f0906c5;
    public static final int hwedittext_default_linear_actived_emui = 0x7f0906c6;
    public static final int hwedittext_default_linear_actived_emui_dark = 0x7f0906c7;
    public static final int hwedittext_default_linear_actived_emui_translucent = 0x7f0906c8;
    public static final int hwedittext_default_linear_bottom_line_emui = 0x7f0906c9;
    public static final int hwedittext_default_linear_bottom_line_emui_dark = 0x7f0906ca;
    public static final int hwedittext_default_linear_bottom_line_emui_translucent = 0x7f0906cb;
    public static final int hwedittext_default_linear_emui = 0x7f0906cc;
    public static final int hwedittext_default_linear_emui_dark = 0x7f0906cd;
    public static final int hwedittext_default_linear_emui_translucent = 0x7f0906ce;
    public static final int hwedittext_default_linear_error_bottom_line_emui = 0x7f0906cf;
    public static final int hwedittext_default_linear_error_bottom_line_emui_dark = 0x7f0906d0;
    public static final int hwedittext_default_linear_error_bottom_line_emui_translucent = 0x7f0906d1;
    public static final int hwedittext_default_linear_error_emui = 0x7f0906d2;
    public static final int hwedittext_default_linear_error_emui_dark = 0x7f0906d3;
    public static final int hwedittext_default_linear_error_emui_translucent = 0x7f0906d4;
    public static final int hwedittext_default_linear_focus_emui = 0x7f0906d5;
    public static final int hwedittext_default_linear_focus_emui_dark = 0x7f0906d6;
    public static final int hwedittext_default_linear_focus_emui_translucent = 0x7f0906d7;
    public static final int hwedittext_default_linear_hovered_or_pressed_emui = 0x7f0906d8;
    public static final int hwedittext_default_linear_hovered_or_pressed_emui_dark = 0x7f0906d9;
    public static final int hwedittext_default_linear_hovered_or_pressed_emui_translucent = 0x7f0906da;
    public static final int hwedittext_default_linear_icon_focus_emui = 0x7f0906db;
    public static final int hwedittext_default_linear_icon_focus_emui_dark = 0x7f0906dc;
    public static final int hwedittext_default_linear_icon_focus_emui_translucent = 0x7f0906dd;
    public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui = 0x7f0906de;
    public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui_dark = 0x7f0906df;
    public static final int hwedittext_default_linear_icon_hovered_or_pressed_emui_translucent = 0x7f0906e0;
    public static final int hwedittext_default_linear_icon_press_emui = 0x7f0906e1;
    public static final int hwedittext_default_linear_icon_press_emui_dark = 0x7f0906e2;
    public static final int hwedittext_default_linear_icon_press_emui_translucent = 0x7f0906e3;
    public static final int hwedittext_default_linear_press_emui = 0x7f0906e4;
    public static final int hwedittext_default_linear_press_emui_dark = 0x7f0906e5;
    public static final int hwedittext_default_linear_press_emui_translucent = 0x7f0906e6;
    public static final int hwedittext_ic_visibility_off_password = 0x7f0906e7;
    public static final int hwedittext_ic_visibility_off_password_dark = 0x7f0906e8;
    public static final int hwedittext_ic_visibility_off_password_translucent = 0x7f0906e9;
    public static final int hwedittext_ic_visibility_password = 0x7f0906ea;
    public static final int hwedittext_ic_visibility_password_dark = 0x7f0906eb;
    public static final int hwedittext_ic_visibility_password_translucent = 0x7f0906ec;
    public static final int hwedittext_icon_res_hot_bubble = 0x7f0906ed;
    public static final int hwedittext_icon_res_hot_bubble_dark = 0x7f0906ee;
    public static final int hwedittext_icon_res_hot_bubble_translucent = 0x7f0906ef;
    public static final int hwedittext_icon_res_hot_linear = 0x7f0906f0;
    public static final int hwedittext_icon_res_hot_linear_dark = 0x7f0906f1;
    public static final int hwedittext_icon_res_hot_linear_translucent = 0x7f0906f2;
    public static final int hwedittext_linear = 0x7f0906f3;
    public static final int hwedittext_linear_dark = 0x7f0906f4;
    public static final int hwedittext_linear_error = 0x7f0906f5;
    public static final int hwedittext_linear_error_dark = 0x7f0906f6;
    public static final int hwedittext_linear_error_translucent = 0x7f0906f7;
    public static final int hwedittext_linear_translucent = 0x7f0906f8;
    public static final int hwedittext_space = 0x7f0906f9;
    public static final int hwedittext_space_dark = 0x7f0906fa;
    public static final int hwedittext_space_translucent = 0x7f0906fb;
    public static final int hwfab_background = 0x7f0906fc;
    public static final int hwfab_icon_add = 0x7f0906fd;
    public static final int hwfab_icon_add_gradient = 0x7f0906fe;
    /**
     * These hwid_auth drawables lack the _dark and _translucent variants that the surrounding
     * groups carry. Theme-switching code that picks a variant by suffix has nothing to choose from
     * here.
     */
    public static final int hwid_auth_button_background = 0x7f0906ff;
    public static final int hwid_auth_button_normal = 0x7f090700;
    public static final int hwid_auth_button_round_black = 0x7f090701;
    public static final int hwid_auth_button_round_normal = 0x7f090702;
    public static final int hwid_auth_button_round_white = 0x7f090703;
    public static final int hwid_auth_button_white = 0x7f090704;
    public static final int hwid_auth_img_cancel = 0x7f090705;
    public static final int hwid_auth_progress_horizontal = 0x7f090706;
    public static final int hwid_auth_progress_horizontal_emui5 = 0x7f090707;
    public static final int hwimage_secene_name_icon_drawable = 0x7f090708;
    public static final int hwimage_secene_name_icon_item_drawable = 0x7f090709;
    public static final int hwimagebutton_capsule_default_emui = 0x7f09070a;
    public static final int hwimagebutton_capsule_default_emui_dark = 0x7f09070b;
    public static final int hwimagebutton_capsule_pressed_layer = 0x7f09070c;
    public static final int hwimagebutton_capsule_pressed_layer_dark = 0x7f09070d;
    public static final int hwimagebutton_circle_connected_emui = 0x7f09070e;
    public static final int hwimagebutton_circle_connected_emui_dark = 0x7f09070f;
    public static final int hwimagebutton_circle_default_emui = 0x7f090710;
    public static final int hwimagebutton_circle_default_emui_dark = 0x7f090711;
    public static final int hwimagebutton_circle_handup_emui = 0x7f090712;
    public static final int hwimagebutton_circle_handup_emui_dark = 0x7f090713;
    public static final int hwimagebutton_circle_pressed_layer = 0x7f090714;
    public static final int hwimagebutton_circle_pressed_layer_dark = 0x7f090715;
    public static final int hwlist_pattern_arrow_right = 0x7f090716;
    public static final int hwlist_pattern_arrow_right_mirror = 0x7f090717;
    public static final int hwlistdrawable_round_rectangle_active_layer = 0x7f090718;
    public static final int hwlistdrawable_round_rectangle_bg = 0x7f090719;
    public static final int hwlistdrawable_round_rectangle_buttom_padding_bg = 0x7f09071a;
    public static final int hwlistdrawable_round_rectangle_card_active_layer = 0x7f09071b;
    public static final int hwlistdrawable_round_rectangle_card_bg = 0x7f09071c;
    /**
     * The entry index steps from 0x071c straight to 0x071e here. IDs are not guaranteed to be
     * consecutive, so loops or range checks that assume every value between two IDs is a drawable
     * from this list can hit an ID that none of these constants holds.
     */
    public static final int hwlistdrawable_round_rectangle_card_focus_layer = 0x7f09071e;
    public static final int hwlistdrawable_round_rectangle_card_hover_layer = 0x7f09071f;
    public static final int hwlistdrawable_round_rectangle_card_padding_bg = 0x7f090720;
    public static final int hwlistdrawable_round_rectangle_card_press_layer = 0x7f090721;
    public static final int hwlistdrawable_round_rectangle_focus_layer = 0x7f090722;
    public static final int hwlistdrawable_round_rectangle_hover_layer = 0x7f090723;
    public static final int hwlistdrawable_round_rectangle_press_layer = 0x7f090724;
    public static final int hwlistpattern_arrow_down = 0x7f090725;
    /**
     * Every ID in this table is nonzero, because the package byte alone is 0x7f. That leaves 0,
     * which Android treats as "no resource", free to mark an unset drawable in fields that store
     * one of these IDs.
     */
    public static final int hwlistpattern_arrow_down_img = 0x7f090726;
    }

    // Maps string resource names to the integer IDs assigned by the Android build tooling.
    public static final class string {
    /**
     * Android resource IDs pack package, type and entry as 0xPPTTEEEE. For example, 2132021475 is
     * 0x7F1410E3: package 0x7F (the app's own resources), type 0x14 and entry 0x10E3. Every value
     * in this class carries the same 0x7F14 prefix, so the entries run from 0x10E3 up to 0x153E
     * (2132022590).
     */
    @StringRes
    public final static int share_to_contacts_tips = 2132021475;
    /**
     * Each value must match the entry in the compiled resource table. An ID that points at a
     * different entry silently shows the wrong text. An ID with no entry makes lookups such as
     * Resources.getString throw Resources.NotFoundException at runtime, not at compile time.
     */
    @StringRes
    public final static int share_to_last_member = 2132021476;
    /**
     * These fields are static final ints set from literals, so they are compile-time constants.
     * javac copies the number into every class that reads them. A class compiled against an older
     * copy of this file keeps the old number until it is rebuilt as well.
     */
    @StringRes
    public final static int share_to_member_succeed = 2132021477;
    @StringRes
    public final static int share_to_phone_num = 2132021478;
    @StringRes
    public final static int share_to_scan = 2132021479;
    @StringRes
    public final static int share_to_scan_description = 2132021480;
    @StringRes
    public final static int share_to_weixin_tips = 2132021481;
    /**
     * The IDs are not contiguous: 2132021481 is followed by 2132021484. An ID must never be
     * computed by adding an offset to a neighbouring one. Always refer to the field by name.
     */
    @StringRes
    public final static int share_weixin_huawei_ai = 2132021484;
    /**
     * Within this class the IDs rise in the same order as the names. The order of declaration
     * carries no meaning of its own, because every value is given explicitly.
     */
    @StringRes
    public final static int sheep = 2132021486;
    @StringRes
    public final static int short_press_left = 2132021526;
    @StringRes
    public final static int sign_lottery_add_address = 2132021605;
    @StringRes
    public final static int sign_lottery_area = 2132021607;
    @StringRes
    public final static int sign_lottery_area_hint = 2132021608;
    @StringRes
    public final static int sign_lottery_award_not_won = 2132021609;
    @StringRes
    public final static int sign_lottery_award_time_exceeds_expired = 2132021610;
    @StringRes
    public final static int sign_lottery_detail_address = 2132021615;
    @StringRes
    public final static int sign_lottery_detail_address_hint = 2132021616;
    @StringRes
    public final static int sign_lottery_input_phone_number_hint = 2132021620;
    @StringRes
    public final static int sign_lottery_input_receiver_name_hint = 2132021621;
    @StringRes
    public final static int sign_lottery_insufficient_points = 2132021622;
    @StringRes
    public final static int sign_lottery_phone_number = 2132021624;
    @StringRes
    public final static int sign_lottery_receiver = 2132021625;
    @StringRes
    public final static int sign_lottery_submit_empty_address_msg = 2132021636;
    @StringRes
    public final static int sign_lottery_submit_error_msg = 2132021637;
    @StringRes
    public final static int sign_lottery_submit_phone_error_msg = 2132021638;
    @StringRes
    public final static int sign_lottery_the_same_operation_progress = 2132021639;
    @StringRes
    public final static int six = 2132021643;
    @StringRes
    public final static int six_pm = 2132021644;
    @StringRes
    public final static int size_version = 2132021645;
    @StringRes
    public final static int skill_hottest_fragment = 2132021646;
    @StringRes
    public final static int skill_obtained = 2132021647;
    @StringRes
    public final static int skill_recent_fragment = 2132021648;
    @StringRes
    public final static int skill_recommend = 2132021649;
    @StringRes
    public final static int skill_tab_item_game = 2132021650;
    @StringRes
    public final static int skill_tab_item_kid = 2132021651;
    @StringRes
    public final static int skill_tab_item_knowledge = 2132021652;
    @StringRes
    public final static int skill_tab_item_life = 2132021653;
    @StringRes
    public final static int skill_tab_item_tool = 2132021654;
    @StringRes
    public final static int skip_holiday = 2132021655;
    @StringRes
    public final static int slide_left = 2132021656;
    @StringRes
    public final static int slide_right = 2132021657;
    @StringRes
    public final static int smart_device_discover_and_add = 2132021659;
    @StringRes
    public final static int smart_home_app_hash = 2132021660;
    /**
     * Despite the _id suffix, this is a string resource ID like every other field here. The text
     * it names has to be read through getString or getText and not used as an identifier directly.
     */
    @StringRes
    public final static int smart_home_app_id = 2132021661;
    @StringRes
    public final static int smart_home_solution_app_hash = 2132021662;
    /**
     * Same as above: the field holds the resource ID of a string, not the string's content. The
     * text itself has to be fetched through Resources before use.
     */
    @StringRes
    public final static int smart_home_solution_app_id = 2132021663;
    @StringRes
    public final static int smart_respect = 2132021665;
    @StringRes
    public final static int smart_respect_tips = 2132021666;
    @StringRes
    public final static int smarthome_air_quality_1 = 2132021678;
    @StringRes
    public final static int smarthome_default_ai_scene_name = 2132021680;
    @StringRes
    public final static int smarthome_default_folder_name = 2132021681;
    @StringRes
    public final static int smarthome_device_default_groupname = 2132021686;
    @StringRes
    public final static int smarthome_device_not_support_share = 2132021689;
    @StringRes
    public final static int smarthome_family_add_member = 2132021697;
    @StringRes
    public final static int smarthome_family_add_member_del = 2132021698;
    @StringRes
    public final static int smarthome_family_add_member_descripe = 2132021699;
    @StringRes
    public final static int smarthome_family_add_member_hint = 2132021700;
    @StringRes
    public final static int smarthome_family_add_member_member = 2132021701;
    @StringRes
    public final static int smarthome_family_add_member_ofter = 2132021702;
    @StringRes
    public final static int smarthome_family_add_member_sharename = 2132021703;
    @StringRes
    public final static int smarthome_family_add_share = 2132021704;
    @StringRes
    public final static int smarthome_family_add_share_devices = 2132021705;
    @StringRes
    public final static int smarthome_family_add_user_fail = 2132021706;
    @StringRes
    public final static int smarthome_family_delete_fail = 2132021707;
    @StringRes
    public final static int smarthome_family_device_share_tab = 2132021708;
    @StringRes
    public final static int smarthome_family_editmembername = 2132021709;
    @StringRes
    public final static int smarthome_family_exit_fail = 2132021710;
    @StringRes
    public final static int smarthome_family_family_group_tab = 2132021711;
    @StringRes
    public final static int smarthome_family_member_management = 2132021728;
    @StringRes
    public final static int smarthome_family_member_remove_device_sub_title = 2132021730;
    @StringRes
    public final static int smarthome_family_member_remove_device_title = 2132021731;
    @StringRes
    public final static int smarthome_family_member_remove_member_sub_title = 2132021732;
    @StringRes
    public final static int smarthome_family_member_remove_member_title = 2132021733;
    @StringRes
    public final static int smarthome_family_memnber_hw = 2132021734;
    @StringRes
    public final static int smarthome_family_memnber_nick_space = 2132021735;
    @StringRes
    public final static int smarthome_family_memnber_remove_device = 2132021736;
    @StringRes
    public final static int smarthome_family_memnber_remove_memnber = 2132021737;
    @StringRes
    public final static int smarthome_family_memnber_remove_share_des = 2132021738;
    @StringRes
    public final static int smarthome_family_my_qrcode = 2132021739;
    @StringRes
    public final static int smarthome_family_my_received_tab = 2132021740;
    @StringRes
    public final static int smarthome_family_my_share = 2132021741;
    @StringRes
    public final static int smarthome_family_my_share_account = 2132021742;
    @StringRes
    public final static int smarthome_family_my_shared_tab = 2132021743;
    @StringRes
    public final static int smarthome_family_no_home_descripe = 2132021744;
    @StringRes
    public final static int smarthome_family_no_member_descrpe = 2132021745;
    @StringRes
    public final static int smarthome_family_no_members = 2132021746;
    @StringRes
    public final static int smarthome_family_no_shares = 2132021747;
    @StringRes
    public final static int smarthome_family_qr_description = 2132021748;
    @StringRes
    public final static int smarthome_family_receive_devices = 2132021749;
    @StringRes
    public final static int smarthome_family_remove_share = 2132021750;
    @StringRes
    public final static int smarthome_family_shared_devices = 2132021752;
    @StringRes
    public final static int smarthome_family_showqr_fivetimeout = 2132021753;
    @StringRes
    public final static int smarthome_family_showqr_tips_new = 2132021755;
    @StringRes
    public final static int smarthome_group_showqr_tips_new = 2132021758;
    @StringRes
    public final static int smarthome_home_no_accept = 2132021791;
    @StringRes
    public final static int smarthome_logo = 2132021801;
    @StringRes
    public final static int smarthome_mine_country_switch = 2132021806;
    @StringRes
    public final static int smarthome_mine_share = 2132021816;
    @StringRes
    public final static int smarthome_not_logged_in = 2132021823;
    @StringRes
    public final static int smarthome_settings_activity_content_new = 2132021838;
    @StringRes
    public final static int smarthome_settings_activity_descripse = 2132021839;
    @StringRes
    public final static int smarthome_settings_activity_descripse_new = 2132021840;
    @StringRes
    public final static int smarthome_share_management = 2132021841;
    @StringRes
    public final static int smarthome_smarthome_activity_home_mange_choose_address_1 = 2132021842;
    @StringRes
    public final static int smarthome_smarthome_activity_home_mange_choose_area = 2132021843;
    @StringRes
    public final static int smarthome_smarthome_activity_home_mange_choose_city = 2132021844;
    @StringRes
    public final static int smarthome_smarthome_activity_home_mange_choose_province = 2132021845;
    @StringRes
    public final static int smarthome_smarthome_activity_home_mange_local_position = 2132021847;
    @StringRes
    public final static int smarthome_smarthome_activity_home_mange_positioning = 2132021849;
    @StringRes
    public final static int smarthome_smarthome_devices_device_not_exist = 2132021857;
    @StringRes
    public final static int smarthome_unconnect_network_btn = 2132021890;
    @StringRes
    public final static int smarthome_whole_house = 2132021893;
    @StringRes
    public final static int snake = 2132021902;
    @StringRes
    public final static int song_author = 2132021906;
    @StringRes
    public final static int song_endtime = 2132021907;
    @StringRes
    public final static int song_list = 2132021908;
    @StringRes
    public final static int song_string = 2132021909;
    @StringRes
    public final static int sort = 2132021911;
    @StringRes
    public final static int soundx_characteristic = 2132021912;
    @StringRes
    public final static int soundx_nane = 2132021913;
    @StringRes
    public final static int speaker_ai_speaker_app_download_prompt = 2132021914;
    @StringRes
    public final static int speaker_answer = 2132021915;
    @StringRes
    public final static int speaker_battery_volume_hint = 2132021925;
    @StringRes
    public final static int speaker_bt_idle_bridge = 2132021936;
    @StringRes
    public final static int speaker_delete_mobile = 2132021959;
    @StringRes
    public final static int speaker_delete_telecom = 2132021960;
    @StringRes
    public final static int speaker_delete_unicom = 2132021962;
    @StringRes
    public final static int speaker_in_cache = 2132021976;
    @StringRes
    public final static int speaker_is_mute_retry_again_after_cancel = 2132021977;
    @StringRes
    public final static int speaker_is_muted = 2132021978;
    @StringRes
    public final static int speaker_is_offline_retry_again_after_online = 2132021979;
    @StringRes
    public final static int speaker_log_submit = 2132021986;
    @StringRes
    public final static int speaker_notice_message_body1_new = 2132021993;
    @StringRes
    public final static int speaker_notice_message_body2_new = 2132021994;
    @StringRes
    public final static int speaker_notice_message_body2_plugin_new = 2132021995;
    @StringRes
    public final static int speaker_notice_message_body_appand_1 = 2132021996;
    @StringRes
    public final static int speaker_notice_privacy_change_message_body1_new = 2132021997;
    @StringRes
    public final static int speaker_notice_privacy_change_server = 2132021998;
    @StringRes
    public final static int speaker_notice_server = 2132021999;
    @StringRes
    public final static int speaker_offline = 2132022000;
    @StringRes
    public final static int speaker_picvacy_statement = 2132022005;
    @StringRes
    public final static int speaker_plugin_login_watting = 2132022007;
    @StringRes
    public final static int speaker_position_answer = 2132022008;
    @StringRes
    public final static int speaker_position_create = 2132022009;
    @StringRes
    public final static int speaker_position_position = 2132022010;
    @StringRes
    public final static int speaker_position_sound = 2132022011;
    @StringRes
    public final static int speaker_select_next = 2132022020;
    @StringRes
    public final static int speaker_select_title = 2132022021;
    @StringRes
    public final static int speaker_server_agreement = 2132022022;
    @StringRes
    public final static int speaker_shortcut = 2132022026;
    @StringRes
    public final static int speaker_talk = 2132022037;
    @StringRes
    public final static int speaker_volume = 2132022067;
    /**
     * Resource names become field names unchanged, so camelCase and snake_case names sit side by
     * side. Renaming the resource renames this field, and every reference to the old name stops
     * compiling.
     */
    @StringRes
    public final static int spekeNetworkConfigPreferredCipher = 2132022073;
    @StringRes
    public final static int spinbutton_description = 2132022074;
    @StringRes
    public final static int split = 2132022075;
    @StringRes
    public final static int star_level_one = 2132022084;
    @StringRes
    public final static int star_level_three = 2132022085;
    @StringRes
    public final static int star_level_two = 2132022086;
    @StringRes
    public final static int start_react_native_without_device_info = 2132022087;
    @StringRes
    public final static int start_react_native_without_network = 2132022088;
    @StringRes
    public final static int start_react_native_without_user_info = 2132022089;
    @StringRes
    public final static int state_busy_description = 2132022093;
    @StringRes
    public final static int state_collapsed_description = 2132022094;
    @StringRes
    public final static int state_expanded_description = 2132022095;
    @StringRes
    public final static int state_mixed_description = 2132022096;
    @StringRes
    public final static int state_off_description = 2132022097;
    @StringRes
    public final static int state_on_description = 2132022098;
    @StringRes
    public final static int status_bar_notification_info_overflow = 2132022102;
    @StringRes
    public final static int status_creating = 2132022104;
    @StringRes
    public final static int stereo_channel_left = 2132022122;
    @StringRes
    public final static int stereo_channel_right = 2132022123;
    @StringRes
    public final static int stereo_combination_back = 2132022124;
    @StringRes
    public final static int stereo_combination_title = 2132022125;
    @StringRes
    public final static int stereo_create_fail = 2132022126;
    @StringRes
    public final static int stereo_create_failed = 2132022127;
    @StringRes
    public final static int stereo_create_success = 2132022128;
    @StringRes
    public final static int stereo_progress_tips = 2132022129;
    @StringRes
    public final static int stereo_start_create = 2132022130;
    @StringRes
    public final static int str_rec_normal = 2132022140;
    @StringRes
    public final static int str_rec_recording = 2132022141;
    @StringRes
    public final static int str_rec_want_cancel = 2132022142;
    @StringRes
    public final static int str_record = 2132022143;
    @StringRes
    public final static int string_help_text = 2132022144;
    @StringRes
    public final static int sub_device = 2132022145;
    @StringRes
    public final static int sub_title = 2132022146;
    @StringRes
    public final static int subtab_devices = 2132022147;
    @StringRes
    public final static int subtab_my = 2132022148;
    @StringRes
    public final static int subtab_space = 2132022150;
    @StringRes
    public final static int summary_description = 2132022152;
    @StringRes
    public final static int swipe_again_exit = 2132022193;
    @StringRes
    public final static int switch_on_off = 2132022197;
    @StringRes
    public final static int sync_data_agree = 2132022217;
    @StringRes
    public final static int sync_data_statement = 2132022218;
    @StringRes
    public final static int sync_data_tip = 2132022219;
    @StringRes
    public final static int sync_data_title = 2132022220;
    @StringRes
    public final static int system_default_channel = 2132022222;
    /**
     * The tab_content_*_id fields are string resources, not view IDs. Passing one to findViewById
     * or a similar view lookup compares against an unrelated number space and finds nothing.
     */
    @StringRes
    public final static int tab_content_audio_id = 2132022224;
    @StringRes
    public final static int tab_content_child_id = 2132022225;
    @StringRes
    public final static int tab_content_music_id = 2132022226;
    @StringRes
    public final static int tab_content_skill_id = 2132022227;
    @StringRes
    public final static int tab_devices = 2132022228;
    @StringRes
    public final static int tablist_description = 2132022230;
    @StringRes
    public final static int temperature = 2132022233;
    @StringRes
    public final static int ten = 2132022234;
    @StringRes
    public final static int the_device_is_offline_please_go_back_online = 2132022237;
    @StringRes
    public final static int they_author = 2132022238;
    @StringRes
    public final static int they_endtime = 2132022239;
    @StringRes
    public final static int they_string = 2132022240;
    @StringRes
    public final static int three = 2132022246;
    @StringRes
    public final static int threeinone_notice_message_body_appand_2 = 2132022247;
    @StringRes
    public final static int threeinone_notice_message_body_appand_3 = 2132022248;
    @StringRes
    public final static int threeinone_notice_message_body_appand_4 = 2132022249;
    @StringRes
    public final static int threeinone_permission_five = 2132022250;
    @StringRes
    public final static int threeinone_permission_four = 2132022251;
    @StringRes
    public final static int threeinone_permission_one = 2132022252;
    @StringRes
    public final static int threeinone_permission_six = 2132022253;
    @StringRes
    public final static int threeinone_permission_three = 2132022254;
    @StringRes
    public final static int threeinone_permission_two = 2132022255;
    @StringRes
    public final static int tiger = 2132022261;
    @StringRes
    public final static int time = 2132022262;
    @StringRes
    public final static int time_clock_title_add = 2132022263;
    @StringRes
    public final static int time_clock_title_edit = 2132022264;
    @StringRes
    public final static int time_task_list_end = 2132022267;
    @StringRes
    public final static int time_task_list_start = 2132022268;
    @StringRes
    public final static int timer_description = 2132022270;
    @StringRes
    public final static int tipsForStereoList = 2132022271;
    @StringRes
    public final static int title = 2132022278;
    @StringRes
    public final static int title_content = 2132022279;
    @StringRes
    public final static int too_large_file = 2132022282;
    @StringRes
    public final static int toolbar_description = 2132022283;
    @StringRes
    public final static int touch_again = 2132022291;
    @StringRes
    public final static int touch_again_exit = 2132022292;
    @StringRes
    public final static int turn_on_security_service_cancle = 2132022296;
    @StringRes
    public final static int turn_on_security_service_fail = 2132022297;
    @StringRes
    public final static int turn_on_security_service_loading = 2132022298;
    @StringRes
    public final static int turn_on_security_service_msg = 2132022299;
    @StringRes
    public final static int turn_on_security_service_open = 2132022300;
    @StringRes
    public final static int turn_on_security_service_success = 2132022301;
    @StringRes
    public final static int turn_on_security_service_title = 2132022302;
    @StringRes
    public final static int tv_delete = 2132022303;
    @StringRes
    public final static int tv_deleting = 2132022304;
    @StringRes
    public final static int twice = 2132022305;
    @StringRes
    public final static int two = 2132022306;
    @StringRes
    public final static int unable_to_record_while_calling = 2132022307;
    @StringRes
    public final static int unknown_device_name = 2132022315;
    @StringRes
    public final static int unsend = 2132022316;
    @StringRes
    public final static int unsupport = 2132022317;
    @StringRes
    public final static int up_finger = 2132022318;
    @StringRes
    public final static int update = 2132022319;
    @StringRes
    public final static int update_current_to_new_version_message = 2132022324;
    @StringRes
    public final static int update_current_version_is_newest = 2132022325;
    @StringRes
    public final static int update_current_version_message = 2132022326;
    @StringRes
    public final static int update_current_version_message_not_found = 2132022327;
    @StringRes
    public final static int update_device_device_upgrading = 2132022329;
    @StringRes
    public final static int update_device_upgrade_reset = 2132022334;
    @StringRes
    public final static int update_done = 2132022335;
    @StringRes
    public final static int update_done_tips = 2132022336;
    @StringRes
    public final static int update_failed = 2132022338;
    @StringRes
    public final static int update_network_error = 2132022339;
    @StringRes
    public final static int update_new_version_message = 2132022342;
    @StringRes
    public final static int update_new_version_message_not_found = 2132022343;
    @StringRes
    public final static int update_new_version_ok = 2132022344;
    @StringRes
    public final static int update_not_find_new_version = 2132022346;
    @StringRes
    public final static int update_package_trans_error = 2132022347;
    @StringRes
    public final static int update_screen = 2132022349;
    @StringRes
    public final static int update_success = 2132022350;
    @StringRes
    public final static int update_upgrade_failed = 2132022351;
    @StringRes
    public final static int update_upgrade_success = 2132022352;
    @StringRes
    public final static int update_wait_device = 2132022354;
    @StringRes
    public final static int upgrade_health_app_to_new_version = 2132022355;
    @StringRes
    public final static int upload_voice_message_failed = 2132022356;
    @StringRes
    public final static int upload_voice_message_success = 2132022357;
    @StringRes
    public final static int uploading = 2132022358;
    @StringRes
    public final static int upsdk_app_download_info_new = 2132022359;
    @StringRes
    public final static int upsdk_app_download_installing = 2132022360;
    @StringRes
    public final static int upsdk_app_size = 2132022361;
    @StringRes
    public final static int upsdk_app_version = 2132022362;
    @StringRes
    public final static int upsdk_appstore_install = 2132022363;
    @StringRes
    public final static int upsdk_cancel = 2132022364;
    @StringRes
    public final static int upsdk_checking_update_prompt = 2132022365;
    @StringRes
    public final static int upsdk_choice_update = 2132022366;
    @StringRes
    public final static int upsdk_detail = 2132022367;
    @StringRes
    public final static int upsdk_getting_message_fail_prompt_toast = 2132022368;
    @StringRes
    public final static int upsdk_mobile_dld_warn = 2132022369;
    @StringRes
    public final static int upsdk_no_available_network_prompt_toast = 2132022370;
    @StringRes
    public final static int upsdk_ota_app_name = 2132022371;
    @StringRes
    public final static int upsdk_ota_cancel = 2132022372;
    @StringRes
    public final static int upsdk_ota_force_cancel_new = 2132022373;
    @StringRes
    public final static int upsdk_ota_notify_updatebtn = 2132022374;
    @StringRes
    public final static int upsdk_ota_title = 2132022375;
    @StringRes
    public final static int upsdk_storage_utils = 2132022376;
    /**
     * This constant identifies a string resource. Whatever text it holds lives in the resource
     * value and is resolved per configuration at lookup time, so the result can differ by locale
     * or other resource qualifiers.
     */
    @StringRes
    public final static int upsdk_store_url = 2132022377;
    @StringRes
    public final static int upsdk_third_app_dl_cancel_download_prompt_ex = 2132022378;
    @StringRes
    public final static int upsdk_third_app_dl_install_failed = 2132022379;
    @StringRes
    public final static int upsdk_third_app_dl_sure_cancel_download = 2132022380;
    @StringRes
    public final static int upsdk_update_check_no_new_version = 2132022381;
    @StringRes
    public final static int user_experience_project_desc = 2132022382;
    @StringRes
    public final static int user_guide_tips = 2132022385;
    @StringRes
    public final static int user_permission_bluetooth_title = 2132022387;
    @StringRes
    public final static int user_permission_know = 2132022388;
    @StringRes
    public final static int user_permission_ok = 2132022389;
    @StringRes
    public final static int user_photo = 2132022390;
    @StringRes
    public final static int user_switch_tips = 2132022392;
    @StringRes
    public final static int validate = 2132022393;
    @StringRes
    public final static int ventilator_block = 2132022394;
    @StringRes
    public final static int ventilator_close = 2132022395;
    @StringRes
    public final static int ventilator_closed = 2132022397;
    @StringRes
    public final static int ventilator_current_gear = 2132022398;
    @StringRes
    public final static int ventilator_offine = 2132022401;
    @StringRes
    public final static int vip_dialog_become_member = 2132022407;
    @StringRes
    public final static int vip_dialog_hauwei_vip_quality = 2132022408;
    @StringRes
    public final static int vip_dialog_hi_res_plus_label = 2132022409;
    @StringRes
    public final static int vip_dialog_hi_res_vip_music_library = 2132022410;
    @StringRes
    public final static int vip_dialog_hi_res_vip_quality = 2132022411;
    @StringRes
    public final static int vip_dialog_hi_res_vip_title = 2132022412;
    @StringRes
    public final static int vip_dialog_huawei_audition_title = 2132022413;
    @StringRes
    public final static int vip_dialog_huawei_vip_music_library = 2132022414;
    @StringRes
    public final static int vip_dialog_huawei_vip_title = 2132022415;
    @StringRes
    public final static int vip_dialog_kugou_audition_title = 2132022416;
    @StringRes
    public final static int vip_dialog_kugou_vip_music_library = 2132022417;
    @StringRes
    public final static int vip_dialog_kugou_vip_quality = 2132022418;
    @StringRes
    public final static int vip_dialog_kugou_vip_title = 2132022419;
    @StringRes
    public final static int vmall_jump_to_alipay = 2132022421;
    @StringRes
    public final static int vmall_jump_to_weichat = 2132022422;
    @StringRes
    public final static int vmall_net_err_tip = 2132022424;
    @StringRes
    public final static int vmall_net_not_connect = 2132022425;
    @StringRes
    public final static int vmall_notice_message_body_appand_1 = 2132022426;
    @StringRes
    public final static int vmall_notice_message_body_new = 2132022427;
    @StringRes
    public final static int vmall_notice_server = 2132022428;
    @StringRes
    public final static int vmall_picvacy_statement = 2132022429;
    @StringRes
    public final static int vmall_server_agreement = 2132022430;
    @StringRes
    public final static int voice_empty = 2132022431;
    @StringRes
    public final static int voice_memo = 2132022432;
    @StringRes
    public final static int voice_message = 2132022433;
    @StringRes
    public final static int voice_short = 2132022434;
    @StringRes
    public final static int voiceprint_bind_hwaccount = 2132022435;
    @StringRes
    public final static int volume_control = 2132022436;
    @StringRes
    public final static int wait_dialog_message = 2132022437;
    @StringRes
    public final static int warn_ring = 2132022439;
    @StringRes
    public final static int warn_time = 2132022440;
    @StringRes
    public final static int warning = 2132022441;
    @StringRes
    public final static int warning_device = 2132022442;
    @StringRes
    public final static int washer = 2132022443;
    @StringRes
    public final static int wear_perception = 2132022520;
    @StringRes
    public final static int wear_perception_tips = 2132022521;
    @StringRes
    public final static int wearable_device_not_supported = 2132022522;
    @StringRes
    public final static int weather = 2132022523;
    /**
     * Like spekeNetworkConfigPreferredCipher, this is a plain string resource ID. Nothing here
     * ties it to any processing; callers decide how the looked-up text is used.
     */
    @StringRes
    public final static int weatherDataPreferredCipher = 2132022524;
    @StringRes
    public final static int wechat_device_share_invitation = 2132022528;
    @StringRes
    public final static int week_sunday = 2132022533;
    @StringRes
    public final static int weekly = 2132022534;
    @StringRes
    public final static int welcome_home = 2132022535;
    @StringRes
    public final static int when_sunrise = 2132022537;
    @StringRes
    public final static int when_sunset = 2132022538;
    @StringRes
    public final static int whiteBoxKeyPreferredCipher = 2132022539;
    @StringRes
    public final static int white_list_default_description = 2132022540;
    @StringRes
    public final static int widget_column_header_more = 2132022542;
    @StringRes
    public final static int wifiNetworkConfigPreferredCipher = 2132022544;
    @StringRes
    public final static int wifi_state = 2132022554;
    @StringRes
    public final static int winter_author = 2132022561;
    @StringRes
    public final static int winter_endtime = 2132022562;
    @StringRes
    public final static int winter_string = 2132022563;
    @StringRes
    public final static int writeverifycode = 2132022567;
    @StringRes
    public final static int xiaoyi_awaken_tip = 2132022568;
    @StringRes
    public final static int year_view = 2132022569;
    @StringRes
    public final static int year_view_title = 2132022570;
    @StringRes
    public final static int yearly = 2132022571;
    /**
     * Short names such as yes, zero, two or ten are ordinary string resources. The field name is
     * fixed by the resource name, while the text shown comes from the resource value for the
     * current locale.
     */
    @StringRes
    public final static int yes = 2132022572;
    @StringRes
    public final static int yoyo_awaken_tip = 2132022573;
    @StringRes
    public final static int yoyo_speaker = 2132022574;
    @StringRes
    public final static int zero = 2132022575;
    @StringRes
    public final static int zh = 2132022576;
    /**
     * Resource names may contain upper-case letters. zh and zh_CN are separate entries with
     * separate IDs, and neither one refers to the other.
     */
    @StringRes
    public final static int zh_CN = 2132022577;
    @StringRes
    public final static int zhengyue = 2132022578;
    @StringRes
    public final static int zhi_chen = 2132022579;
    @StringRes
    public final static int zhi_chu = 2132022580;
    @StringRes
    public final static int zhi_hai = 2132022581;
    @StringRes
    public final static int zhi_mao = 2132022582;
    @StringRes
    public final static int zhi_shen = 2132022583;
    @StringRes
    public final static int zhi_si = 2132022584;
    @StringRes
    public final static int zhi_wei = 2132022585;
    @StringRes
    public final static int zhi_wu = 2132022586;
    @StringRes
    public final static int zhi_xu = 2132022587;
    @StringRes
    public final static int zhi_yin = 2132022588;
    @StringRes
    public final static int zhi_you = 2132022589;
    /**
     * This is the last and highest ID in the class. A new string resource gets its ID from the
     * build tooling when resources are compiled, so the next number cannot be assumed to follow
     * this one.
     */
    @StringRes
    public final static int zhi_zi = 2132022590;
    }

}
