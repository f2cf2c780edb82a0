package com.huawei.smarthome.family;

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
        public static final int actionsheet_dialog_in = 2130771980;
        public static final int actionsheet_dialog_out = 2130771981;
        public static final int add_pop_enter = 2130771982;
        public static final int add_pop_exit = 2130771983;
        public static final int anim_activity_out = 2130771988;
        public static final int animation_close_exit = 2130771991;
        public static final int animation_open_enter = 2130771992;
        public static final int base_activity_exit = 2130771993;
        public static final int bottom_in_anim = 2130771994;
        public static final int bottom_out_anim = 2130771995;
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
        public static final int dialog_bottom_in = 2130772029;
        public static final int dialog_bottom_out = 2130772030;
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
        public static final int rotate_loading = 2130772117;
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
        public static final int IDS_device_week_of_day = 2130903040;
        public static final int age_group = 2130903041;
        public static final int ai_camera_push_path = 2130903042;
        public static final int ai_camera_push_title = 2130903043;
        public static final int airPurifier_mode = 2130903044;
        public static final int airPurifier_wind = 2130903045;
        public static final int air_cleaner_wind_speed = 2130903046;
        public static final int air_conditioner_direction = 2130903047;
        public static final int air_conditioner_mode = 2130903048;
        public static final int air_conditioner_speed = 2130903049;
        public static final int air_mode_temp = 2130903050;
        public static final int air_mode_wind = 2130903051;
        public static final int air_mode_wind_dir = 2130903052;
        public static final int aircleaner_stepDescriptions_array = 2130903053;
        public static final int aircleaner_steps_array = 2130903054;
        public static final int artist_names = 2130903055;
        public static final int banner_whitelist_urls = 2130903056;
        public static final int bath_heater_mode = 2130903057;
        public static final int bath_heater_strong = 2130903058;
        public static final int bodyweight_level_1 = 2130903059;
        public static final int bodyweight_sort_1 = 2130903060;
        public static final int circle_percent_view_bottom_colors = 2130903061;
        public static final int circle_percent_view_bottom_gray_colors = 2130903062;
        public static final int coolplay_whitelist_urls = 2130903067;
        public static final int curtain_show_background_image_array = 2130903069;
        public static final int curtain_show_background_picture_array = 2130903070;
        public static final int delay_alarm_array = 2130903071;
        public static final int device_category = 2130903072;
        public static final int device_control_oven_mode = 2130903073;
        public static final int device_kitchenventilator_airquality = 2130903074;
        public static final int device_kitchenventilator_mode = 2130903075;
        public static final int device_steamer_faultdetection = 2130903076;
        public static final int device_steamer_mode = 2130903077;
        public static final int device_steamer_status = 2130903078;
        public static final int device_timer_custom_repeat = 2130903079;
        public static final int device_timer_custom_repeat_list = 2130903080;
        public static final int doorbell_push_new_title = 2130903081;
        public static final int doorbell_push_path = 2130903082;
        public static final int dst_7days_array = 2130903083;
        public static final int es_latinoamericano_country = 2130903084;
        public static final int fan_mode_card_1 = 2130903085;
        public static final int faq_language_ar_country = 2130903086;
        public static final int faq_language_country = 2130903087;
        public static final int faq_language_de_country = 2130903088;
        public static final int faq_language_el_country = 2130903089;
        public static final int faq_language_en_country = 2130903090;
        public static final int faq_language_es_country = 2130903091;
        public static final int faq_language_fa_country = 2130903092;
        public static final int faq_language_fr_country = 2130903093;
        public static final int faq_language_my_country = 2130903094;
        public static final int faq_language_nl_country = 2130903095;
        public static final int faq_language_pt_country = 2130903096;
        public static final int faq_language_ro_country = 2130903097;
        public static final int faq_language_ru_country = 2130903098;
        public static final int faq_language_zh_country_code = 2130903099;
        public static final int feedback_homevision_fault_code = 2130903100;
        public static final int feedback_homevision_fault_type = 2130903101;
        public static final int feedback_homevision_fault_type_oversea = 2130903102;
        public static final int feedback_speaker_fault_code = 2130903103;
        public static final int global_knowledge_support_language = 2130903104;
        public static final int hilink_device_room_array = 2130903105;
        public static final int hiscenario_light_mode = 2130903106;
        public static final int host_operation_sub_items = 2130903110;
        public static final int humitifier_num = 2130903114;
        public static final int hw_common_device_open_timing_repeat_text = 2130903115;
        public static final int hw_common_device_open_timing_repeat_text_new = 2130903116;
        public static final int hw_common_device_open_timing_repeat_text_old = 2130903117;
        public static final int index_more = 2130903118;
        public static final int inist_alarm_array = 2130903119;
        public static final int language = 2130903120;
        public static final int language_content = 2130903121;
        public static final int language_content_fiji = 2130903122;
        public static final int language_country_code = 2130903123;
        public static final int language_country_code_music = 2130903124;
        public static final int language_fiji = 2130903125;
        public static final int light_mode = 2130903127;
        public static final int light_mode_new = 2130903128;
        public static final int list_commonData = 2130903129;
        public static final int list_day_of_week_name = 2130903130;
        public static final int list_repeat_name = 2130903131;
        public static final int list_url_allow = 2130903132;
        public static final int memory_switch_status = 2130903133;
        public static final int music_albumIds = 2130903134;
        public static final int music_names = 2130903135;
        public static final int music_tokens_urls = 2130903136;
        public static final int psi_dft_eventid = 2130903137;
        public static final int psi_dft_op = 2130903138;
        public static final int psi_dft_type = 2130903139;
        public static final int recommed_101v = 2130903140;
        public static final int ring_number_array = 2130903141;
        public static final int ring_times_array = 2130903142;
        public static final int router_beta_whitelist_add = 2130903143;
        public static final int router_subcategory = 2130903144;
        public static final int siemens_air_detector_popular_cities_array = 2130903146;
        public static final int siemens_air_detector_popular_cities_code_array = 2130903147;
        public static final int siemens_air_detector_popular_cities_for_province_array = 2130903148;
        public static final int switch_ch = 2130903150;
        public static final int system_country = 2130903151;
        public static final int system_language = 2130903152;
        public static final int voip_rule_interval = 2130903153;
        public static final int voip_rule_suffix = 2130903154;
        public static final int washer_wash_mode = 2130903155;
        public static final int washer_water_level = 2130903156;
        public static final int water_boiler_fault_info_array = 2130903157;
        public static final int water_boiler_fault_reason_array = 2130903158;
        public static final int water_boiler_fault_solution_array = 2130903159;
        public static final int water_boiler_temperature_tea = 2130903160;
        public static final int water_boiler_work_mode_name = 2130903161;
        public static final int water_boiler_work_mode_temperature = 2130903162;
        public static final int water_boiler_work_mode_user = 2130903163;
    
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

    public static final class attr {
        public static final int AniBackColor = 2130968576;
        public static final int AniForeColor = 2130968577;
        public static final int AutoSizeMinTextSize = 2130968579;
        public static final int AutoSizeStepGranularity = 2130968580;
        public static final int CircleSmaller = 2130968581;
        public static final int Oriental = 2130968598;
        public static final int Src = 2130968605;
        public static final int Text = 2130968614;
        public static final int accessory_drawBackgroundOutsideProgress = 2130968615;
        public static final int accessory_line_count = 2130968616;
        public static final int accessory_line_width = 2130968617;
        public static final int accessory_progress_background_color = 2130968618;
        public static final int accessory_progress_end_color = 2130968619;
        public static final int accessory_progress_shader = 2130968620;
        public static final int accessory_progress_start_color = 2130968621;
        public static final int accessory_progress_start_degree = 2130968622;
        public static final int accessory_progress_stroke_cap = 2130968623;
        public static final int accessory_progress_stroke_width = 2130968624;
        public static final int accessory_progress_text_color = 2130968625;
        public static final int accessory_progress_text_size = 2130968626;
        public static final int accessory_style_circle = 2130968627;
        public static final int actionBarDivider = 2130968628;
        public static final int actionBarItemBackground = 2130968629;
        public static final int actionBarPopupTheme = 2130968630;
        public static final int actionBarSize = 2130968631;
        public static final int actionBarSplitStyle = 2130968632;
        public static final int actionBarStyle = 2130968633;
        public static final int actionBarTabBarStyle = 2130968634;
        public static final int actionBarTabStyle = 2130968635;
        public static final int actionBarTabTextStyle = 2130968636;
        public static final int actionBarTheme = 2130968637;
        public static final int actionBarWidgetTheme = 2130968638;
        public static final int actionButtonStyle = 2130968639;
        public static final int actionDropDownStyle = 2130968640;
        public static final int actionLayout = 2130968641;
        public static final int actionMenuTextAppearance = 2130968642;
        public static final int actionMenuTextColor = 2130968643;
        public static final int actionModeBackground = 2130968644;
        public static final int actionModeCloseButtonStyle = 2130968645;
        public static final int actionModeCloseDrawable = 2130968646;
        public static final int actionModeCopyDrawable = 2130968647;
        public static final int actionModeCutDrawable = 2130968648;
        public static final int actionModeFindDrawable = 2130968649;
        public static final int actionModePasteDrawable = 2130968650;
        public static final int actionModePopupWindowStyle = 2130968651;
        public static final int actionModeSelectAllDrawable = 2130968652;
        public static final int actionModeShareDrawable = 2130968653;
        public static final int actionModeSplitBackground = 2130968654;
        public static final int actionModeStyle = 2130968655;
        public static final int actionModeWebSearchDrawable = 2130968656;
        public static final int actionOverflowButtonStyle = 2130968657;
        public static final int actionOverflowMenuStyle = 2130968658;
        public static final int actionProviderClass = 2130968659;
        public static final int actionTextColorAlpha = 2130968660;
        public static final int actionViewClass = 2130968661;
        public static final int activityChooserViewStyle = 2130968662;
        public static final int actualImageResource = 2130968663;
        public static final int actualImageScaleType = 2130968664;
        public static final int actualImageUri = 2130968665;
        public static final int addBackground = 2130968666;
        public static final int addIcon = 2130968667;
        public static final int addMethod = 2130968668;
        public static final int addRightSpace = 2130968669;
        public static final int addText = 2130968670;
        public static final int additionalItemHeight = 2130968671;
        public static final int alertDialogButtonGroupStyle = 2130968672;
        public static final int alertDialogCenterButtons = 2130968673;
        public static final int alertDialogStyle = 2130968674;
        public static final int alertDialogTheme = 2130968675;
        public static final int allowStacking = 2130968676;
        public static final int alpha = 2130968677;
        public static final int alphabeticModifiers = 2130968678;
        public static final int animationMode = 2130968682;
        public static final int animationType = 2130968683;
        public static final int appBarLayoutStyle = 2130968684;
        public static final int arrowHeadLength = 2130968685;
        public static final int arrowHeight = 2130968686;
        public static final int arrowShaftLength = 2130968687;
        public static final int arrowWidth = 2130968688;
        public static final int aspectRatio = 2130968689;
        public static final int autoCompleteTextViewStyle = 2130968690;
        public static final int autoSizeMaxTextSize = 2130968691;
        public static final int autoSizeMinTextSize = 2130968692;
        public static final int autoSizePresetSizes = 2130968693;
        public static final int autoSizeStepGranularity = 2130968694;
        public static final int autoSizeTextType = 2130968695;
        public static final int auto_play = 2130968696;
        public static final int backBackground = 2130968697;
        public static final int backColor = 2130968698;
        public static final int backIcon = 2130968699;
        public static final int backLeftSpace = 2130968700;
        public static final int backMethod = 2130968701;
        public static final int backText = 2130968702;
        public static final int backVisible = 2130968703;
        public static final int back_color = 2130968704;
        public static final int back_content_descriptor = 2130968705;
        public static final int back_width = 2130968706;
        public static final int background = 2130968707;
        public static final int backgroundColor = 2130968708;
        public static final int backgroundImage = 2130968709;
        public static final int backgroundInsetBottom = 2130968710;
        public static final int backgroundInsetEnd = 2130968711;
        public static final int backgroundInsetStart = 2130968712;
        public static final int backgroundInsetTop = 2130968713;
        public static final int backgroundOverlayColorAlpha = 2130968714;
        public static final int backgroundSplit = 2130968715;
        public static final int backgroundStacked = 2130968716;
        public static final int backgroundTint = 2130968717;
        public static final int backgroundTintMode = 2130968718;
        public static final int background_color = 2130968719;
        public static final int badgeGravity = 2130968720;
        public static final int badgeStyle = 2130968721;
        public static final int badgeTextColor = 2130968722;
        public static final int badge_background = 2130968723;
        public static final int badge_fontFamily = 2130968724;
        public static final int badge_height = 2130968725;
        public static final int badge_margin_left = 2130968726;
        public static final int badge_padding = 2130968727;
        public static final int badge_text = 2130968728;
        public static final int badge_textColor = 2130968729;
        public static final int badge_textSize = 2130968730;
        public static final int barLength = 2130968731;
        public static final int bar_length = 2130968732;
        public static final int bar_orientation_horizontal = 2130968733;
        public static final int bar_pointer_halo_radius = 2130968734;
        public static final int bar_pointer_radius = 2130968735;
        public static final int bar_thickness = 2130968736;
        public static final int barrierAllowsGoneWidgets = 2130968737;
        public static final int barrierDirection = 2130968738;
        public static final int baseColor = 2130968739;
        public static final int behavior_autoHide = 2130968740;
        public static final int behavior_autoShrink = 2130968741;
        public static final int behavior_expandedOffset = 2130968742;
        public static final int behavior_fitToContents = 2130968743;
        public static final int behavior_halfExpandedRatio = 2130968744;
        public static final int behavior_hideable = 2130968745;
        public static final int behavior_overlapTop = 2130968746;
        public static final int behavior_peekHeight = 2130968747;
        public static final int behavior_saveFlags = 2130968748;
        public static final int behavior_skipCollapsed = 2130968749;
        public static final int behindOffset = 2130968750;
        public static final int behindScrollScale = 2130968751;
        public static final int behindWidth = 2130968752;
        public static final int bg = 2130968753;
        public static final int big_layout = 2130968754;
        public static final int blur_radius = 2130968756;
        public static final int borderWidth = 2130968757;
        public static final int border_color = 2130968758;
        public static final int border_width = 2130968759;
        public static final int borderlessButtonStyle = 2130968760;
        public static final int bottomAppBarStyle = 2130968761;
        public static final int bottomDrawable = 2130968762;
        public static final int bottomLeftCornerRadius = 2130968763;
        public static final int bottomLineVisible = 2130968764;
        public static final int bottomNavigationStyle = 2130968765;
        public static final int bottomRightCornerRadius = 2130968766;
        public static final int bottomSheetDialogTheme = 2130968767;
        public static final int bottomSheetStyle = 2130968768;
        public static final int boxBackgroundColor = 2130968769;
        public static final int boxBackgroundMode = 2130968770;
        public static final int boxCollapsedPaddingTop = 2130968771;
        public static final int boxCornerRadiusBottomEnd = 2130968772;
        public static final int boxCornerRadiusBottomStart = 2130968773;
        public static final int boxCornerRadiusTopEnd = 2130968774;
        public static final int boxCornerRadiusTopStart = 2130968775;
        public static final int boxStrokeColor = 2130968776;
        public static final int boxStrokeWidth = 2130968777;
        public static final int boxStrokeWidthFocused = 2130968778;
        public static final int btnHeight = 2130968779;
        public static final int btnmargin = 2130968780;
        public static final int btnpading = 2130968781;
        public static final int buttonBarButtonStyle = 2130968782;
        public static final int buttonBarNegativeButtonStyle = 2130968783;
        public static final int buttonBarNeutralButtonStyle = 2130968784;
        public static final int buttonBarPositiveButtonStyle = 2130968785;
        public static final int buttonBarStyle = 2130968786;
        public static final int buttonCompat = 2130968787;
        public static final int buttonGravity = 2130968788;
        public static final int buttonIconDimen = 2130968789;
        public static final int buttonPanelSideLayout = 2130968790;
        public static final int buttonStyle = 2130968791;
        public static final int buttonStyleSmall = 2130968792;
        public static final int buttonText = 2130968793;
        public static final int buttonTextColor = 2130968794;
        public static final int buttonTextSize = 2130968795;
        public static final int buttonTint = 2130968796;
        public static final int buttonTintMode = 2130968797;
        public static final int buttonType = 2130968798;
        public static final int cancelBtnResId = 2130968799;
        public static final int cardBackgroundColor = 2130968800;
        public static final int cardCornerRadius = 2130968801;
        public static final int cardElevation = 2130968802;
        public static final int cardForegroundColor = 2130968803;
        public static final int cardMaxElevation = 2130968804;
        public static final int cardPreventCornerOverlap = 2130968805;
        public static final int cardUseCompatPadding = 2130968806;
        public static final int cardViewStyle = 2130968807;
        public static final int center_color = 2130968808;
        public static final int center_radius = 2130968809;
        public static final int chainUseRtl = 2130968810;
        public static final int check_id = 2130968811;
        public static final int check_name = 2130968812;
        public static final int check_state = 2130968813;
        public static final int check_sub_name = 2130968814;
        public static final int checkboxStyle = 2130968815;
        public static final int checkedButton = 2130968816;
        public static final int checkedChip = 2130968817;
        public static final int checkedIcon = 2130968818;
        public static final int checkedIconEnabled = 2130968819;
        public static final int checkedIconTint = 2130968820;
        public static final int checkedIconVisible = 2130968821;
        public static final int checkedTextViewStyle = 2130968822;
        public static final int childViewMarginBottom = 2130968823;
        public static final int childViewMarginEachOther = 2130968824;
        public static final int childViewMarginTop = 2130968825;
        public static final int chipBackgroundColor = 2130968826;
        public static final int chipCornerRadius = 2130968827;
        public static final int chipEndPadding = 2130968828;
        public static final int chipGroupStyle = 2130968829;
        public static final int chipIcon = 2130968830;
        public static final int chipIconEnabled = 2130968831;
        public static final int chipIconSize = 2130968832;
        public static final int chipIconTint = 2130968833;
        public static final int chipIconVisible = 2130968834;
        public static final int chipMinHeight = 2130968835;
        public static final int chipMinTouchTargetSize = 2130968836;
        public static final int chipSpacing = 2130968837;
        public static final int chipSpacingHorizontal = 2130968838;
        public static final int chipSpacingVertical = 2130968839;
        public static final int chipStandaloneStyle = 2130968840;
        public static final int chipStartPadding = 2130968841;
        public static final int chipStrokeColor = 2130968842;
        public static final int chipStrokeWidth = 2130968843;
        public static final int chipStyle = 2130968844;
        public static final int chipSurfaceColor = 2130968845;
        public static final int circleBackgroundColor = 2130968846;
        public static final int circleProgressRadus = 2130968847;
        public static final int circleRadius = 2130968848;
        public static final int circleWidth = 2130968849;
        public static final int circle_radius = 2130968850;
        public static final int civ_border_color = 2130968851;
        public static final int civ_border_overlay = 2130968852;
        public static final int civ_border_width = 2130968853;
        public static final int civ_fill_color = 2130968854;
        public static final int closeIcon = 2130968855;
        public static final int closeIconEnabled = 2130968856;
        public static final int closeIconEndPadding = 2130968857;
        public static final int closeIconSize = 2130968858;
        public static final int closeIconStartPadding = 2130968859;
        public static final int closeIconTint = 2130968860;
        public static final int closeIconVisible = 2130968861;
        public static final int closeItemLayout = 2130968862;
        public static final int collapseContentDescription = 2130968863;
        public static final int collapseIcon = 2130968864;
        public static final int collapsedTitleGravity = 2130968865;
        public static final int collapsedTitleTextAppearance = 2130968866;
        public static final int color = 2130968867;
        public static final int colorAccent = 2130968868;
        public static final int colorBackgroundFloating = 2130968869;
        public static final int colorButtonNormal = 2130968870;
        public static final int colorControlActivated = 2130968871;
        public static final int colorControlHighlight = 2130968872;
        public static final int colorControlNormal = 2130968873;
        public static final int colorError = 2130968874;
        public static final int colorOnBackground = 2130968875;
        public static final int colorOnError = 2130968876;
        public static final int colorOnPrimary = 2130968877;
        public static final int colorOnPrimarySurface = 2130968878;
        public static final int colorOnSecondary = 2130968879;
        public static final int colorOnSurface = 2130968880;
        public static final int colorPrimary = 2130968881;
        public static final int colorPrimaryDark = 2130968882;
        public static final int colorPrimarySurface = 2130968883;
        public static final int colorPrimaryVariant = 2130968884;
        public static final int colorProgress = 2130968885;
        public static final int colorProgressForChanged = 2130968886;
        public static final int colorSecondProgress = 2130968887;
        public static final int colorSecondary = 2130968888;
        public static final int colorSecondaryVariant = 2130968889;
        public static final int colorSurface = 2130968890;
        public static final int colorSwitchThumbNormal = 2130968891;
        public static final int color_center_halo_radius = 2130968892;
        public static final int color_center_radius = 2130968893;
        public static final int color_pointer_halo_radius = 2130968894;
        public static final int color_pointer_radius = 2130968895;
        public static final int color_wheel_halo_radius = 2130968896;
        public static final int color_wheel_halo_thickness = 2130968897;
        public static final int color_wheel_padding_parent = 2130968898;
        public static final int color_wheel_radius = 2130968899;
        public static final int color_wheel_thickness = 2130968900;
        public static final int column = 2130968901;
        public static final int commitIcon = 2130968902;
        public static final int commonTitleBackImage = 2130968903;
        public static final int commonTitleText = 2130968904;
        public static final int commonTitleTextColor = 2130968905;
        public static final int commonTitleTextSize = 2130968906;
        public static final int common_ui_SwipeBackLayoutStyle = 2130968907;
        public static final int confirmBtnResId = 2130968908;
        public static final int constraintSet = 2130968909;
        public static final int constraint_referenced_ids = 2130968910;
        public static final int content = 2130968911;
        public static final int contentDescription = 2130968912;
        public static final int contentInsetEnd = 2130968913;
        public static final int contentInsetEndWithActions = 2130968914;
        public static final int contentInsetLeft = 2130968915;
        public static final int contentInsetRight = 2130968916;
        public static final int contentInsetStart = 2130968917;
        public static final int contentInsetStartWithNavigation = 2130968918;
        public static final int contentPadding = 2130968919;
        public static final int contentPaddingBottom = 2130968920;
        public static final int contentPaddingLeft = 2130968921;
        public static final int contentPaddingRight = 2130968922;
        public static final int contentPaddingTop = 2130968923;
        public static final int contentScrim = 2130968924;
        public static final int controlBackground = 2130968925;
        public static final int coordinatorLayoutStyle = 2130968926;
        public static final int cornerFamily = 2130968927;
        public static final int cornerFamilyBottomLeft = 2130968928;
        public static final int cornerFamilyBottomRight = 2130968929;
        public static final int cornerFamilyTopLeft = 2130968930;
        public static final int cornerFamilyTopRight = 2130968931;
        public static final int cornerRadius = 2130968932;
        public static final int cornerSize = 2130968933;
        public static final int cornerSizeBottomLeft = 2130968934;
        public static final int cornerSizeBottomRight = 2130968935;
        public static final int cornerSizeTopLeft = 2130968936;
        public static final int cornerSizeTopRight = 2130968937;
        public static final int corner_radius = 2130968938;
        public static final int counterEnabled = 2130968939;
        public static final int counterMaxLength = 2130968940;
        public static final int counterOverflowTextAppearance = 2130968941;
        public static final int counterOverflowTextColor = 2130968942;
        public static final int counterTextAppearance = 2130968943;
        public static final int counterTextColor = 2130968944;
        public static final int cumstomBackground = 2130968945;
        public static final int curTextSize = 2130968946;
        public static final int currcent = 2130968947;
        public static final int current_value = 2130968948;
        public static final int customBackColor = 2130968949;
        public static final int customBackVisible = 2130968950;
        public static final int customNavigationLayout = 2130968951;
        public static final int customTitleColor = 2130968952;
        public static final int customTitleSize = 2130968953;
        public static final int customTitleText = 2130968954;
        public static final int customTitleTextColor = 2130968955;
        public static final int cutoutMode = 2130968956;
        public static final int dayInvalidStyle = 2130968957;
        public static final int daySelectedStyle = 2130968958;
        public static final int dayStyle = 2130968959;
        public static final int dayTodayStyle = 2130968960;
        public static final int defaultQueryHint = 2130968961;
        public static final int default_layout = 2130968962;
        public static final int descriptionText = 2130968963;
        public static final int descriptionTextColor = 2130968964;
        public static final int descriptionTextSize = 2130968965;
        public static final int detailValue = 2130968966;
        public static final int detailame = 2130968967;
        public static final int deviceBackground = 2130968968;
        public static final int deviceSupportText = 2130968969;
        public static final int dialogCornerRadius = 2130968970;
        public static final int dialogPreferredPadding = 2130968971;
        public static final int dialogTheme = 2130968972;
        public static final int displayOptions = 2130968973;
        public static final int divider = 2130968974;
        public static final int dividerHorizontal = 2130968977;
        public static final int dividerLineColor = 2130968978;
        public static final int dividerLineWidth = 2130968979;
        public static final int dividerPadding = 2130968982;
        public static final int dividerVertical = 2130968983;
        public static final int divider_draw_bottom = 2130968984;
        public static final int divider_draw_top = 2130968985;
        public static final int divider_height = 2130968986;
        public static final int divider_solid_color = 2130968987;
        public static final int doc_margin = 2130968988;
        public static final int doc_normalColor = 2130968989;
        public static final int doc_normalSize = 2130968990;
        public static final int doc_normalStrokeWidth = 2130968991;
        public static final int doc_normalStyle = 2130968992;
        public static final int doc_selectedColor = 2130968993;
        public static final int doc_selectedSize = 2130968994;
        public static final int doubleLineInnerPadding = 2130968995;
        public static final int drawableBottomCompat = 2130969002;
        public static final int drawableEndCompat = 2130969003;
        public static final int drawableLeftCompat = 2130969004;
        public static final int drawableResId = 2130969005;
        public static final int drawableRightCompat = 2130969006;
        public static final int drawableSize = 2130969007;
        public static final int drawableStartCompat = 2130969008;
        public static final int drawableTint = 2130969009;
        public static final int drawableTintMode = 2130969010;
        public static final int drawableTopCompat = 2130969011;
        public static final int drawable_end = 2130969012;
        public static final int drawable_middle = 2130969013;
        public static final int drawable_start = 2130969014;
        public static final int drawable_third = 2130969015;
        public static final int drawerArrowStyle = 2130969016;
        public static final int dropDownListViewStyle = 2130969017;
        public static final int dropdownListPreferredItemHeight = 2130969018;
        public static final int duration = 2130969019;
        public static final int edge_flag = 2130969020;
        public static final int edge_size = 2130969021;
        public static final int editTextBackground = 2130969022;
        public static final int editTextColor = 2130969023;
        public static final int editTextStyle = 2130969024;
        public static final int elevation = 2130969025;
        public static final int elevationOverlayColor = 2130969026;
        public static final int elevationOverlayEnabled = 2130969027;
        public static final int emptyVisibility = 2130969029;
        public static final int enableWave = 2130969030;
        public static final int endIconCheckable = 2130969031;
        public static final int endIconContentDescription = 2130969032;
        public static final int endIconDrawable = 2130969033;
        public static final int endIconMode = 2130969034;
        public static final int endIconTint = 2130969035;
        public static final int endIconTintMode = 2130969036;
        public static final int enforceMaterialTheme = 2130969037;
        public static final int enforceTextAppearance = 2130969038;
        public static final int ensureMinTouchTargetSize = 2130969039;
        public static final int entertainmentCostColor = 2130969040;
        public static final int errorEnabled = 2130969041;
        public static final int errorIconDrawable = 2130969042;
        public static final int errorIconTint = 2130969043;
        public static final int errorIconTintMode = 2130969044;
        public static final int errorTextAppearance = 2130969045;
        public static final int errorTextColor = 2130969046;
        public static final int event_bubble_background_color = 2130969047;
        public static final int exampleColor = 2130969048;
        public static final int exampleDimension = 2130969049;
        public static final int exampleDrawable = 2130969050;
        public static final int exampleString = 2130969051;
        public static final int expandActivityOverflowButtonDrawable = 2130969052;
        public static final int expanded = 2130969053;
        public static final int expandedTitleGravity = 2130969054;
        public static final int expandedTitleMargin = 2130969055;
        public static final int expandedTitleMarginBottom = 2130969056;
        public static final int expandedTitleMarginEnd = 2130969057;
        public static final int expandedTitleMarginStart = 2130969058;
        public static final int expandedTitleMarginTop = 2130969059;
        public static final int expandedTitleTextAppearance = 2130969060;
        public static final int extendMotionSpec = 2130969061;
        public static final int extendedFloatingActionButtonStyle = 2130969062;
        public static final int externalCircleColor = 2130969063;
        public static final int fabAlignmentMode = 2130969064;
        public static final int fabAnimationMode = 2130969065;
        public static final int fabCradleMargin = 2130969066;
        public static final int fabCradleRoundedCornerRadius = 2130969067;
        public static final int fabCradleVerticalOffset = 2130969068;
        public static final int fabCustomSize = 2130969069;
        public static final int fabSize = 2130969070;
        public static final int fadeDegree = 2130969071;
        public static final int fadeDelay = 2130969072;
        public static final int fadeDuration = 2130969073;
        public static final int fadeEnabled = 2130969074;
        public static final int fadeLength = 2130969075;
        public static final int fades = 2130969076;
        public static final int failureImage = 2130969077;
        public static final int failureImageScaleType = 2130969078;
        public static final int faqsdkNoticeViewType = 2130969079;
        public static final int faqsdkheadOverScroll = 2130969080;
        public static final int faqsdknoticeAutoFitCenterYInLandScape = 2130969081;
        public static final int faqsdknoticeContentMarginTop = 2130969082;
        public static final int faqsdknoticeErrorText = 2130969083;
        public static final int faqsdknoticeImage = 2130969084;
        public static final int faqsdknoticeImageSize = 2130969085;
        public static final int faqsdknoticeLoadingText = 2130969086;
        public static final int faqsdknoticeTextColor = 2130969087;
        public static final int faqsdknoticeTextMarginTop = 2130969088;
        public static final int faqsdknoticeTextSize = 2130969089;
        public static final int faqsdknoticeViewBackground = 2130969090;
        public static final int fastScrollEnabled = 2130969091;
        public static final int fastScrollHorizontalThumbDrawable = 2130969092;
        public static final int fastScrollHorizontalTrackDrawable = 2130969093;
        public static final int fastScrollVerticalThumbDrawable = 2130969094;
        public static final int fastScrollVerticalTrackDrawable = 2130969095;
        public static final int fifth_circle_radius = 2130969096;
        public static final int fiji_fCloseIcon = 2130969097;
        public static final int fiji_fIcon = 2130969098;
        public static final int fiji_fText = 2130969099;
        public static final int fiji_isShowUpdate = 2130969100;
        public static final int filledColor = 2130969101;
        public static final int firstBaselineToTopHeight = 2130969102;
        public static final int firstTitle = 2130969103;
        public static final int first_circle_radius = 2130969104;
        public static final int floatingActionButtonStyle = 2130969105;
        public static final int font = 2130969106;
        public static final int fontFamily = 2130969107;
        public static final int fontFamily1 = 2130969108;
        public static final int fontProviderAuthority = 2130969109;
        public static final int fontProviderCerts = 2130969110;
        public static final int fontProviderFetchStrategy = 2130969111;
        public static final int fontProviderFetchTimeout = 2130969112;
        public static final int fontProviderPackage = 2130969113;
        public static final int fontProviderQuery = 2130969114;
        public static final int fontSize = 2130969115;
        public static final int fontStyle = 2130969116;
        public static final int fontVariationSettings = 2130969117;
        public static final int fontWeight = 2130969118;
        public static final int foregroundInsidePadding = 2130969119;
        public static final int fourth_circle_radius = 2130969120;
        public static final int front_color1 = 2130969121;
        public static final int front_color2 = 2130969122;
        public static final int front_color3 = 2130969123;
        public static final int front_width = 2130969124;
        public static final int funcDrawable = 2130969125;
        public static final int funcVisible = 2130969126;
        public static final int gallery_padding_bottom = 2130969127;
        public static final int gallery_padding_left = 2130969128;
        public static final int gallery_padding_right = 2130969129;
        public static final int gallery_padding_top = 2130969130;
        public static final int gallery_scale_rate = 2130969131;
        public static final int gallery_view_pager_margin = 2130969132;
        public static final int gapBetweenBars = 2130969133;
        public static final int gloableBackground = 2130969134;
        public static final int goIcon = 2130969135;
        public static final int gradientColorEnd = 2130969136;
        public static final int gradientColorEndForChanged = 2130969137;
        public static final int gradientColorStart = 2130969138;
        public static final int gradientColorStartForChanged = 2130969139;
        public static final int headerLayout = 2130969140;
        public static final int height = 2130969141;
        public static final int helperText = 2130969142;
        public static final int helperTextEnabled = 2130969143;
        public static final int helperTextTextAppearance = 2130969144;
        public static final int helperTextTextColor = 2130969145;
        public static final int hideMotionSpec = 2130969146;
        public static final int hideOnContentScroll = 2130969147;
        public static final int hideOnScroll = 2130969148;
        public static final int highlightColor = 2130969149;
        public static final int hintAnimationEnabled = 2130969150;
        public static final int hintEnabled = 2130969151;
        public static final int hintTextAppearance = 2130969153;
        public static final int hintTextColor = 2130969154;
        public static final int hiscenarioBlurRadius = 2130969155;
        public static final int hiscenarioCancelDrawable = 2130969156;
        public static final int hiscenarioCardRangeViewName = 2130969157;
        public static final int hiscenarioCardSeekBarViewName = 2130969158;
        public static final int hiscenarioCells = 2130969159;
        public static final int hiscenarioConfirmDrawable = 2130969160;
        public static final int hiscenarioConfirmViewHide = 2130969161;
        public static final int hiscenarioDownsampleFactor = 2130969162;
        public static final int hiscenarioEnableBlurBgRadius = 2130969163;
        public static final int hiscenarioLeftRightIcoColor = 2130969164;
        public static final int hiscenarioLineColorEdge = 2130969165;
        public static final int hiscenarioLineColorSelected = 2130969166;
        public static final int hiscenarioMax = 2130969167;
        public static final int hiscenarioMin = 2130969168;
        public static final int hiscenarioMode = 2130969169;
        public static final int hiscenarioOverlayColor = 2130969170;
        public static final int hiscenarioReserve = 2130969171;
        public static final int hiscenarioSeekBarResId = 2130969172;
        public static final int hiscenarioShareDrawable = 2130969173;
        public static final int hiscenarioShareViewHide = 2130969174;
        public static final int hiscenarioTitleText = 2130969175;
        public static final int hiscenarioTitleViewHide = 2130969176;
        public static final int homeAsUpIndicator = 2130969177;
        public static final int homeLayout = 2130969178;
        public static final int horizonalProgressHeight = 2130969179;
        public static final int hoveredFocusedTranslationZ = 2130969180;
        public static final int hwAdvancedCardViewClickAnimationEnable = 2130969181;
        public static final int hwAdvancedCardViewStyle = 2130969182;
        public static final int hwAdvancedNumberPickerStyle = 2130969183;
        public static final int hwAlertDialogDividerBackgroundColor = 2130969184;
        public static final int hwAlphaIndexerListViewStyle = 2130969185;
        public static final int hwArrowDirection = 2130969186;
        public static final int hwArrowPosition = 2130969187;
        public static final int hwArrowPositionCenter = 2130969188;
        public static final int hwArrowStartLocation = 2130969189;
        public static final int hwAutoSizeMinTextSize = 2130969190;
        public static final int hwAutoSizeStepGranularity = 2130969191;
        public static final int hwAutoSizeTextType = 2130969192;
        public static final int hwBackIcon = 2130969193;
        public static final int hwBackground = 2130969194;
        public static final int hwBackgroundColor = 2130969195;
        public static final int hwBarAutoWidth = 2130969196;
        public static final int hwBarWidth = 2130969197;
        public static final int hwBarcodeIcon = 2130969198;
        public static final int hwBgColor = 2130969199;
        public static final int hwBgEndColor = 2130969200;
        public static final int hwBgFocusEnable = 2130969201;
        public static final int hwBgFocusSelectedDotColor = 2130969202;
        public static final int hwBgFocusUnSelectedDotColor = 2130969203;
        public static final int hwBgStartColor = 2130969204;
        public static final int hwBlurAlpha = 2130969205;
        public static final int hwBlurEffectEnable = 2130969206;
        public static final int hwBlurEnable = 2130969207;
        public static final int hwBlurOffsetX = 2130969208;
        public static final int hwBlurOffsetY = 2130969209;
        public static final int hwBlurRadius = 2130969210;
        public static final int hwBlurWidth = 2130969211;
        public static final int hwBottomNavBlurOverlayColor = 2130969212;
        public static final int hwBottomNavBlurType = 2130969213;
        public static final int hwBottomNavDivider = 2130969214;
        public static final int hwBottomNavMenu = 2130969215;
        public static final int hwBottomNavigationViewStyle = 2130969216;
        public static final int hwBubbleColor = 2130969217;
        public static final int hwBubbleIconBackground = 2130969218;
        public static final int hwBubbleLayoutStyle = 2130969219;
        public static final int hwBubbleRadius = 2130969220;
        public static final int hwBubbleTipBg = 2130969221;
        public static final int hwButtonStyle = 2130969222;
        public static final int hwButtonWaitIconColor = 2130969223;
        public static final int hwButtonWaitTextColor = 2130969224;
        public static final int hwButtonfocusedPathWidth = 2130969225;
        public static final int hwCancelButton = 2130969226;
        public static final int hwCheckBoxStyle = 2130969249;
        public static final int hwClickAnimationEnabled = 2130969250;
        public static final int hwClickEffect = 2130969251;
        public static final int hwClickEffectAlpha = 2130969252;
        public static final int hwClickEffectColor = 2130969253;
        public static final int hwClickEffectCornerRadius = 2130969254;
        public static final int hwClickEffectForceDoScaleAnim = 2130969255;
        public static final int hwClickEffectMaxRecScale = 2130969256;
        public static final int hwClickEffectMinRecScale = 2130969257;
        public static final int hwClickEffectStyle = 2130969258;
        public static final int hwClipToOutline = 2130969259;
        public static final int hwColumnEnabled = 2130969260;
        public static final int hwColumnType = 2130969261;
        public static final int hwCounterTextAppearance = 2130969262;
        public static final int hwCounterTextErrorColor = 2130969263;
        public static final int hwCounterTextStyle = 2130969264;
        public static final int hwCutoutMode = 2130969265;
        public static final int hwDatePickerStyle = 2130969266;
        public static final int hwDialogBackground = 2130969267;
        public static final int hwDisableChildrenWhenDisabled = 2130969268;
        public static final int hwDisabledAlpha = 2130969269;
        public static final int hwDotsPageIndicatorStyle = 2130969270;
        public static final int hwDropDownDivider = 2130969271;
        public static final int hwDropDownHorizontalOffset = 2130969272;
        public static final int hwDropDownSelector = 2130969273;
        public static final int hwDropDownVerticalOffset = 2130969274;
        public static final int hwDropDownWidth = 2130969275;
        public static final int hwDynamicWidthEnabled = 2130969276;
        public static final int hwEditTextBg = 2130969277;
        public static final int hwEditTextBgWhite = 2130969278;
        public static final int hwEditTextStyle = 2130969279;
        public static final int hwErrorEnabled = 2130969280;
        public static final int hwErrorLinearEditBg = 2130969281;
        public static final int hwErrorResBg = 2130969282;
        public static final int hwErrorResBgWhite = 2130969283;
        public static final int hwErrorTextAppearance = 2130969284;
        public static final int hwErrorTextStyle = 2130969285;
        public static final int hwEventBadgeBackgroundColor = 2130969286;
        public static final int hwEventBadgeDotSize = 2130969287;
        public static final int hwEventBadgeHeight = 2130969288;
        public static final int hwEventBadgeMode = 2130969289;
        public static final int hwEventBadgeStyle = 2130969290;
        public static final int hwEventBadgeTextColor = 2130969291;
        public static final int hwEventBadgeTextMargin = 2130969292;
        public static final int hwEventBadgeTextSize = 2130969293;
        public static final int hwFabBackgroundTint = 2130969294;
        public static final int hwFabBgColor = 2130969295;
        public static final int hwFabDisabledShadowEndColor = 2130969296;
        public static final int hwFabDisabledShadowStartColor = 2130969297;
        public static final int hwFabElevation = 2130969298;
        public static final int hwFabExpandPosition = 2130969299;
        public static final int hwFabIcon = 2130969300;
        public static final int hwFabIconColor = 2130969301;
        public static final int hwFabIconEndColor = 2130969302;
        public static final int hwFabIconStartColor = 2130969303;
        public static final int hwFabLabelStyle = 2130969304;
        public static final int hwFabPressedColor = 2130969305;
        public static final int hwFabPressedTranslationZ = 2130969306;
        public static final int hwFabRippleColor = 2130969307;
        public static final int hwFabShadow = 2130969308;
        public static final int hwFabShadowEndColor = 2130969309;
        public static final int hwFabShadowStartColor = 2130969310;
        public static final int hwFabTitleString = 2130969311;
        public static final int hwFillColor = 2130969312;
        public static final int hwFlickerColor = 2130969313;
        public static final int hwFlickerEnable = 2130969314;
        public static final int hwFloatingActionButtonStyle = 2130969315;
        public static final int hwFloatingActionsMenuStyle = 2130969316;
        public static final int hwFocusBoxColor = 2130969317;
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
        public static final int hwForceClipRoundCorner = 2130969329;
        public static final int hwFromXDelta = 2130969330;
        public static final int hwFromYDelta = 2130969331;
        public static final int hwHasAnimation = 2130969332;
        public static final int hwHelp = 2130969333;
        public static final int hwHelpTextAppearance = 2130969334;
        public static final int hwHelpTextStyle = 2130969335;
        public static final int hwHint = 2130969336;
        public static final int hwHintTextColor = 2130969337;
        public static final int hwHorizontalScrollViewStyle = 2130969338;
        public static final int hwHoveredBgDrawable = 2130969339;
        public static final int hwHoveredColor = 2130969340;
        public static final int hwHoveredDrawable = 2130969341;
        public static final int hwHoveredDrawableColor = 2130969342;
        public static final int hwHoveredZoomScale = 2130969343;
        public static final int hwIcon = 2130969344;
        public static final int hwIconActiveColor = 2130969345;
        public static final int hwIconDefaultColor = 2130969346;
        public static final int hwIconFocusActiveColor = 2130969347;
        public static final int hwIconFocusColor = 2130969348;
        public static final int hwIconTextStyle = 2130969349;
        public static final int hwImageButtonStyle = 2130969350;
        public static final int hwImageButtonWaitingIconColor = 2130969351;
        public static final int hwInactiveAlphaColor = 2130969352;
        public static final int hwInteractSelector = 2130969353;
        public static final int hwIsAutoPlay = 2130969354;
        public static final int hwIsOperable = 2130969355;
        public static final int hwIsPassword = 2130969356;
        public static final int hwIsShowAsDot = 2130969357;
        public static final int hwIsShowText = 2130969358;
        public static final int hwLabelShadowColor = 2130969359;
        public static final int hwLabelShadowEnabled = 2130969360;
        public static final int hwLabelShadowSize = 2130969361;
        public static final int hwLayoutPadding = 2130969362;
        public static final int hwLinearEditBg = 2130969363;
        public static final int hwLinearIconBackground = 2130969364;
        public static final int hwListShadowColor = 2130969365;
        public static final int hwListShadowEnabled = 2130969366;
        public static final int hwListShadowSize = 2130969367;
        public static final int hwMasterTextColor = 2130969368;
        public static final int hwMasterTextSize = 2130969369;
        public static final int hwMaxLength = 2130969370;
        public static final int hwMaxWidth = 2130969371;
        public static final int hwMessageBgColor = 2130969372;
        public static final int hwMinHeight = 2130969373;
        public static final int hwMinThumbHeight = 2130969374;
        public static final int hwMinThumbLength = 2130969375;
        public static final int hwMinThumbWidth = 2130969376;
        public static final int hwMinWidth = 2130969377;
        public static final int hwNumTextColor = 2130969378;
        public static final int hwNumberPickerSelectionDivider = 2130969379;
        public static final int hwNumberPickerSelectionDividerDistance = 2130969380;
        public static final int hwNumberPickerSelectionDividerHeight = 2130969381;
        public static final int hwOverScrollMinThumbLength = 2130969382;
        public static final int hwParallaxStyle = 2130969383;
        public static final int hwPopupBackground = 2130969384;
        public static final int hwPopupBgDrawable = 2130969385;
        public static final int hwPopupPromptView = 2130969386;
        public static final int hwPopupTextColor = 2130969387;
        public static final int hwPopupTheme = 2130969388;
        public static final int hwPressedColor = 2130969389;
        public static final int hwPrimaryTextColor = 2130969390;
        public static final int hwPrimaryTextSize = 2130969391;
        public static final int hwProgressBarBackgroundRingAlpha = 2130969392;
        public static final int hwProgressBarBackgroundRingBlurRadius = 2130969393;
        public static final int hwProgressBarBackgroundRingStrokeWidth = 2130969394;
        public static final int hwProgressBarCometRadius = 2130969395;
        public static final int hwProgressBarCometTailAlphaTransferFactor = 2130969396;
        public static final int hwProgressBarCometTailCount = 2130969397;
        public static final int hwProgressBarCometTailRangeDegrees = 2130969398;
        public static final int hwProgressBarDimensionScaleBaseline = 2130969399;
        public static final int hwProgressBarDuration = 2130969400;
        public static final int hwProgressBarGlowingEnabled = 2130969401;
        public static final int hwProgressBarOrbitRadius = 2130969402;
        public static final int hwProgressBarRingAlpha = 2130969403;
        public static final int hwProgressBarRingBlurRadius = 2130969404;
        public static final int hwProgressBarRingRadius = 2130969405;
        public static final int hwProgressBarRingStrokeWidth = 2130969406;
        public static final int hwProgressBarRingTrackColor = 2130969407;
        public static final int hwProgressBarRingType = 2130969408;
        public static final int hwProgressBarRingWidth = 2130969409;
        public static final int hwProgressBarStyle = 2130969410;
        public static final int hwProgressBarTickWidth = 2130969411;
        public static final int hwProgressIndicatorBeginColor = 2130969412;
        public static final int hwProgressIndicatorEndColor = 2130969413;
        public static final int hwProgressIndicatorSmoothProgressEnable = 2130969414;
        public static final int hwProgressIndicatorStyle = 2130969415;
        public static final int hwProgressIndicatorWaitingBeginColor = 2130969416;
        public static final int hwProgressIndicatorWaitingEnable = 2130969417;
        public static final int hwProgressIndicatorWaitingEndColor = 2130969418;
        public static final int hwPrompt = 2130969419;
        public static final int hwRadioButtonStyle = 2130969420;
        public static final int hwRatingBarFocusedBgColor = 2130969421;
        public static final int hwRatingBarStyle = 2130969422;
        public static final int hwRecyclerViewFooterDecoration = 2130969423;
        public static final int hwRecyclerViewHeaderDecoration = 2130969424;
        public static final int hwRecyclerViewItemDecoration = 2130969425;
        public static final int hwRecyclerViewStyle = 2130969426;
        public static final int hwScaleLineDrawable = 2130969427;
        public static final int hwScrollThumb = 2130969428;
        public static final int hwScrollThumbTint = 2130969429;
        public static final int hwScrollTopEnable = 2130969430;
        public static final int hwScrollTrack = 2130969431;
        public static final int hwScrollTrackTint = 2130969432;
        public static final int hwScrollbarActivatedWidth = 2130969433;
        public static final int hwScrollbarColor = 2130969434;
        public static final int hwScrollbarEndMargin = 2130969435;
        public static final int hwScrollbarInterpolator = 2130969436;
        public static final int hwScrollbarNormalWidth = 2130969437;
        public static final int hwScrollbarToActivatedDuration = 2130969438;
        public static final int hwScrollbarToUnactivatedDuration = 2130969439;
        public static final int hwScrollbarViewStyle = 2130969440;
        public static final int hwSearchButtonTextColor = 2130969441;
        public static final int hwSearchIcon = 2130969442;
        public static final int hwSearchViewStyle = 2130969443;
        public static final int hwSecondaryTextColor = 2130969444;
        public static final int hwSecondaryTextSize = 2130969445;
        public static final int hwSeekBarIsSliderMode = 2130969446;
        public static final int hwSeekBarStyle = 2130969447;
        public static final int hwSelectedAlphaColor = 2130969448;
        public static final int hwSelectedDotColor = 2130969449;
        public static final int hwSelectedDrawable = 2130969450;
        public static final int hwSelectorFocusedBottom = 2130969451;
        public static final int hwSelectorFocusedMiddle = 2130969452;
        public static final int hwSelectorFocusedSingle = 2130969453;
        public static final int hwSelectorFocusedTop = 2130969454;
        public static final int hwSensitivityMode = 2130969455;
        public static final int hwShadowColor = 2130969456;
        public static final int hwShadowEnabled = 2130969457;
        public static final int hwShadowSize = 2130969458;
        public static final int hwShapeMode = 2130969459;
        public static final int hwShowText = 2130969460;
        public static final int hwSingleTipBg = 2130969461;
        public static final int hwSizeMode = 2130969462;
        public static final int hwSlaveTextSize = 2130969463;
        public static final int hwSlaverTextColor = 2130969464;
        public static final int hwSolidColor = 2130969465;
        public static final int hwSpaceEditBg = 2130969466;
        public static final int hwSpinnerStyle = 2130969467;
        public static final int hwStartAngle = 2130969468;
        public static final int hwStateDrawable = 2130969469;
        public static final int hwStepTextColor = 2130969470;
        public static final int hwStepTextSize = 2130969471;
        public static final int hwStick = 2130969472;
        public static final int hwSubTabAppearance = 2130969473;
        public static final int hwSubTabBarStyle = 2130969474;
        public static final int hwSubTabBlurColor = 2130969475;
        public static final int hwSubTabBlurType = 2130969476;
        public static final int hwSubTabFaddingEdgeColor = 2130969477;
        public static final int hwSubTabFunctionViewBg = 2130969478;
        public static final int hwSubTabIconMarginBottom = 2130969479;
        public static final int hwSubTabIndicatorColor = 2130969480;
        public static final int hwSubTabIndicatorHeight = 2130969481;
        public static final int hwSubTabIndicatorPadding = 2130969482;
        public static final int hwSubTabItemActivedTextSize = 2130969483;
        public static final int hwSubTabItemBg = 2130969484;
        public static final int hwSubTabItemMargin = 2130969485;
        public static final int hwSubTabItemMinWidth = 2130969486;
        public static final int hwSubTabItemPadding = 2130969487;
        public static final int hwSubTabItemPaddingSecondary = 2130969488;
        public static final int hwSubTabItemTextColor = 2130969489;
        public static final int hwSubTabItemTextSize = 2130969490;
        public static final int hwSubTabTextPaddingBottom = 2130969491;
        public static final int hwSupportCompactMode = 2130969492;
        public static final int hwSweepAngle = 2130969493;
        public static final int hwSwipeRefreshCanRefreshText = 2130969494;
        public static final int hwSwipeRefreshLayoutStyle = 2130969495;
        public static final int hwSwipeRefreshProgressBarColor = 2130969496;
        public static final int hwSwipeRefreshPullDownText = 2130969497;
        public static final int hwSwipeRefreshRefreshingText = 2130969498;
        public static final int hwSwipeRefreshTextColor = 2130969499;
        public static final int hwSwitchStyle = 2130969500;
        public static final int hwText = 2130969501;
        public static final int hwTextColor = 2130969502;
        public static final int hwTextCursorColor = 2130969503;
        public static final int hwTextPrimaryColor = 2130969504;
        public static final int hwTextViewStyle = 2130969505;
        public static final int hwTheme = 2130969506;
        public static final int hwThumbTouchHotWidth = 2130969507;
        public static final int hwThumbType = 2130969508;
        public static final int hwThumbWidth = 2130969509;
        public static final int hwTimePickerStyle = 2130969510;
        public static final int hwTintEnable = 2130969511;
        public static final int hwTipTextColor = 2130969512;
        public static final int hwTipTextSize = 2130969513;
        public static final int hwTitleActiveColor = 2130969514;
        public static final int hwTitleDefaultColor = 2130969515;
        public static final int hwToXDelta = 2130969516;
        public static final int hwToYDelta = 2130969517;
        public static final int hwToggleStrokeColor = 2130969518;
        public static final int hwToggleStyle = 2130969519;
        public static final int hwTrackWidth = 2130969520;
        public static final int hwUnfocusedMasterColor = 2130969521;
        public static final int hwUnfocusedPrimaryColor = 2130969522;
        public static final int hwUnselectedDotColor = 2130969523;
        public static final int hwVibrateDelayTime = 2130969524;
        public static final int hwViewPagerStyle = 2130969525;
        public static final int hwViewPagerSupportLoop = 2130969526;
        public static final int hwWidgetStyle = 2130969527;
        public static final int hwid_button_theme = 2130969528;
        public static final int hwid_color_policy = 2130969529;
        public static final int hwid_corner_radius = 2130969530;
        public static final int icon = 2130969531;
        public static final int iconEndPadding = 2130969532;
        public static final int iconGravity = 2130969533;
        public static final int iconImage = 2130969534;
        public static final int iconPadding = 2130969535;
        public static final int iconSize = 2130969536;
        public static final int iconStartPadding = 2130969537;
        public static final int iconTint = 2130969538;
        public static final int iconTintMode = 2130969539;
        public static final int iconifiedByDefault = 2130969540;
        public static final int image = 2130969541;
        public static final int imageButtonStyle = 2130969542;
        public static final int imageHeight = 2130969543;
        public static final int imageMarginLeft = 2130969544;
        public static final int imageMarginRight = 2130969545;
        public static final int imageRadius = 2130969546;
        public static final int imageSrc = 2130969547;
        public static final int imageTintColor = 2130969548;
        public static final int imageWidth = 2130969549;
        public static final int indeterminateProgressStyle = 2130969550;
        public static final int indexColor = 2130969551;
        public static final int indicator = 2130969552;
        public static final int initialActivityCount = 2130969553;
        public static final int innerPadding = 2130969554;
        public static final int insetForeground = 2130969555;
        public static final int internalCircleColor = 2130969556;
        public static final int interval = 2130969557;
        public static final int isLightTheme = 2130969558;
        public static final int isMaterialTheme = 2130969559;
        public static final int isModeItem = 2130969560;
        public static final int isNewVersion = 2130969561;
        public static final int isNormalTextColorGradient = 2130969562;
        public static final int isShowLeftIcon = 2130969563;
        public static final int isShowMore = 2130969564;
        public static final int isShowSubTitle = 2130969565;
        public static final int isShowTab = 2130969566;
        public static final int isShow_dividing = 2130969567;
        public static final int is_need_bottom_title = 2130969568;
        public static final int is_need_content = 2130969569;
        public static final int is_need_dial = 2130969570;
        public static final int is_need_title = 2130969571;
        public static final int is_need_unit = 2130969572;
        public static final int itemBackground = 2130969573;
        public static final int itemConsumableValue = 2130969574;
        public static final int itemFillColor = 2130969575;
        public static final int itemHorizontalPadding = 2130969576;
        public static final int itemHorizontalTranslationEnabled = 2130969577;
        public static final int itemIconPadding = 2130969578;
        public static final int itemIconSize = 2130969579;
        public static final int itemIconTint = 2130969580;
        public static final int itemMaxLines = 2130969581;
        public static final int itemName = 2130969582;
        public static final int itemPadding = 2130969583;
        public static final int itemRippleColor = 2130969586;
        public static final int itemShapeAppearance = 2130969587;
        public static final int itemShapeAppearanceOverlay = 2130969588;
        public static final int itemShapeFillColor = 2130969589;
        public static final int itemShapeInsetBottom = 2130969590;
        public static final int itemShapeInsetEnd = 2130969591;
        public static final int itemShapeInsetStart = 2130969592;
        public static final int itemShapeInsetTop = 2130969593;
        public static final int itemSpacing = 2130969594;
        public static final int itemStrokeColor = 2130969595;
        public static final int itemStrokeWidth = 2130969596;
        public static final int itemTextAppearance = 2130969597;
        public static final int itemTextAppearanceActive = 2130969598;
        public static final int itemTextAppearanceInactive = 2130969599;
        public static final int itemTextColor = 2130969600;
        public static final int itemTitle = 2130969601;
        public static final int itemValue = 2130969602;
        public static final int keylines = 2130969603;
        public static final int labelVisibilityMode = 2130969611;
        public static final int lampDrawableResId = 2130969612;
        public static final int largeRadius = 2130969613;
        public static final int lastBaselineToBottomHeight = 2130969614;
        public static final int layout = 2130969615;
        public static final int layoutManager = 2130969616;
        public static final int layout_anchor = 2130969617;
        public static final int layout_anchorGravity = 2130969618;
        public static final int layout_behavior = 2130969619;
        public static final int layout_collapseMode = 2130969620;
        public static final int layout_collapseParallaxMultiplier = 2130969621;
        public static final int layout_constrainedHeight = 2130969622;
        public static final int layout_constrainedWidth = 2130969623;
        public static final int layout_constraintBaseline_creator = 2130969624;
        public static final int layout_constraintBaseline_toBaselineOf = 2130969625;
        public static final int layout_constraintBottom_creator = 2130969626;
        public static final int layout_constraintBottom_toBottomOf = 2130969627;
        public static final int layout_constraintBottom_toTopOf = 2130969628;
        public static final int layout_constraintCircle = 2130969629;
        public static final int layout_constraintCircleAngle = 2130969630;
        public static final int layout_constraintCircleRadius = 2130969631;
        public static final int layout_constraintDimensionRatio = 2130969632;
        public static final int layout_constraintEnd_toEndOf = 2130969633;
        public static final int layout_constraintEnd_toStartOf = 2130969634;
        public static final int layout_constraintGuide_begin = 2130969635;
        public static final int layout_constraintGuide_end = 2130969636;
        public static final int layout_constraintGuide_percent = 2130969637;
        public static final int layout_constraintHeight_default = 2130969638;
        public static final int layout_constraintHeight_max = 2130969639;
        public static final int layout_constraintHeight_min = 2130969640;
        public static final int layout_constraintHeight_percent = 2130969641;
        public static final int layout_constraintHorizontal_bias = 2130969642;
        public static final int layout_constraintHorizontal_chainStyle = 2130969643;
        public static final int layout_constraintHorizontal_weight = 2130969644;
        public static final int layout_constraintLeft_creator = 2130969645;
        public static final int layout_constraintLeft_toLeftOf = 2130969646;
        public static final int layout_constraintLeft_toRightOf = 2130969647;
        public static final int layout_constraintRight_creator = 2130969648;
        public static final int layout_constraintRight_toLeftOf = 2130969649;
        public static final int layout_constraintRight_toRightOf = 2130969650;
        public static final int layout_constraintStart_toEndOf = 2130969651;
        public static final int layout_constraintStart_toStartOf = 2130969652;
        public static final int layout_constraintTop_creator = 2130969653;
        public static final int layout_constraintTop_toBottomOf = 2130969654;
        public static final int layout_constraintTop_toTopOf = 2130969655;
        public static final int layout_constraintVertical_bias = 2130969656;
        public static final int layout_constraintVertical_chainStyle = 2130969657;
        public static final int layout_constraintVertical_weight = 2130969658;
        public static final int layout_constraintWidth_default = 2130969659;
        public static final int layout_constraintWidth_max = 2130969660;
        public static final int layout_constraintWidth_min = 2130969661;
        public static final int layout_constraintWidth_percent = 2130969662;
        public static final int layout_dodgeInsetEdges = 2130969663;
        public static final int layout_editor_absoluteX = 2130969664;
        public static final int layout_editor_absoluteY = 2130969665;
        public static final int layout_goneMarginBottom = 2130969666;
        public static final int layout_goneMarginEnd = 2130969667;
        public static final int layout_goneMarginLeft = 2130969668;
        public static final int layout_goneMarginRight = 2130969669;
        public static final int layout_goneMarginStart = 2130969670;
        public static final int layout_goneMarginTop = 2130969671;
        public static final int layout_insetEdge = 2130969672;
        public static final int layout_keyline = 2130969673;
        public static final int layout_optimizationLevel = 2130969674;
        public static final int layout_scrollFlags = 2130969675;
        public static final int layout_scrollInterpolator = 2130969676;
        public static final int leftIcon = 2130969677;
        public static final int liftOnScroll = 2130969679;
        public static final int liftOnScrollTargetViewId = 2130969680;
        public static final int lightDrawableResId = 2130969681;
        public static final int lineHeight = 2130969682;
        public static final int linePaintStrokeWidth = 2130969684;
        public static final int lineSpace = 2130969685;
        public static final int lineSpacing = 2130969686;
        public static final int lineThumbDrawable = 2130969687;
        public static final int lineThumbRadius = 2130969688;
        public static final int lineVisibility = 2130969689;
        public static final int listChoiceBackgroundIndicator = 2130969690;
        public static final int listChoiceIndicatorMultipleAnimated = 2130969691;
        public static final int listChoiceIndicatorSingleAnimated = 2130969692;
        public static final int listDividerAlertDialog = 2130969693;
        public static final int listItemLayout = 2130969694;
        public static final int listLayout = 2130969695;
        public static final int listMenuViewStyle = 2130969696;
        public static final int listPopupWindowStyle = 2130969697;
        public static final int listPreferredItemHeight = 2130969698;
        public static final int listPreferredItemHeightLarge = 2130969699;
        public static final int listPreferredItemHeightSmall = 2130969700;
        public static final int listPreferredItemPaddingEnd = 2130969701;
        public static final int listPreferredItemPaddingLeft = 2130969702;
        public static final int listPreferredItemPaddingRight = 2130969703;
        public static final int listPreferredItemPaddingStart = 2130969704;
        public static final int logo = 2130969705;
        public static final int logoDescription = 2130969706;
        public static final int lottie_autoPlay = 2130969707;
        public static final int lottie_cacheComposition = 2130969708;
        public static final int lottie_colorFilter = 2130969709;
        public static final int lottie_enableMergePathsForKitKatAndAbove = 2130969710;
        public static final int lottie_fallbackRes = 2130969711;
        public static final int lottie_fileName = 2130969712;
        public static final int lottie_imageAssetsFolder = 2130969713;
        public static final int lottie_loop = 2130969714;
        public static final int lottie_progress = 2130969715;
        public static final int lottie_rawRes = 2130969716;
        public static final int lottie_renderMode = 2130969717;
        public static final int lottie_repeatCount = 2130969718;
        public static final int lottie_repeatMode = 2130969719;
        public static final int lottie_scale = 2130969720;
        public static final int lottie_speed = 2130969721;
        public static final int lottie_url = 2130969722;
        public static final int lwvAdditionalCenterMark = 2130969723;
        public static final int lwvCenterMarkTextSize = 2130969724;
        public static final int lwvCursorSize = 2130969725;
        public static final int lwvHighlightColor = 2130969726;
        public static final int lwvHighlightMarkTextSize = 2130969727;
        public static final int lwvIntervalFactor = 2130969728;
        public static final int lwvMarkCircleRadius = 2130969729;
        public static final int lwvMarkColor = 2130969730;
        public static final int lwvMarkRatio = 2130969731;
        public static final int lwvMarkTextColor = 2130969732;
        public static final int lwvMarkTextSize = 2130969733;
        public static final int mCircleWidth = 2130969734;
        public static final int mRadius = 2130969735;
        public static final int margin = 2130969736;
        public static final int marginLeft = 2130969738;
        public static final int marginTopAndBottom = 2130969740;
        public static final int materialAlertDialogBodyTextStyle = 2130969741;
        public static final int materialAlertDialogTheme = 2130969742;
        public static final int materialAlertDialogTitleIconStyle = 2130969743;
        public static final int materialAlertDialogTitlePanelStyle = 2130969744;
        public static final int materialAlertDialogTitleTextStyle = 2130969745;
        public static final int materialButtonOutlinedStyle = 2130969746;
        public static final int materialButtonStyle = 2130969747;
        public static final int materialButtonToggleGroupStyle = 2130969748;
        public static final int materialCalendarDay = 2130969749;
        public static final int materialCalendarFullscreenTheme = 2130969750;
        public static final int materialCalendarHeaderConfirmButton = 2130969751;
        public static final int materialCalendarHeaderDivider = 2130969752;
        public static final int materialCalendarHeaderLayout = 2130969753;
        public static final int materialCalendarHeaderSelection = 2130969754;
        public static final int materialCalendarHeaderTitle = 2130969755;
        public static final int materialCalendarHeaderToggleButton = 2130969756;
        public static final int materialCalendarStyle = 2130969757;
        public static final int materialCalendarTheme = 2130969758;
        public static final int materialCardViewStyle = 2130969759;
        public static final int materialThemeOverlay = 2130969760;
        public static final int max = 2130969761;
        public static final int maxActionInlineWidth = 2130969762;
        public static final int maxButtonHeight = 2130969763;
        public static final int maxCharacterCount = 2130969764;
        public static final int maxImageSize = 2130969765;
        public static final int maxProgress = 2130969766;
        public static final int maxValue = 2130969768;
        public static final int max_value = 2130969769;
        public static final int measureWithLargestChild = 2130969770;
        public static final int menu = 2130969771;
        public static final int menuBackground = 2130969772;
        public static final int menuIcon = 2130969773;
        public static final int menuMethod = 2130969774;
        public static final int menuRightSpace = 2130969775;
        public static final int menuText = 2130969776;
        public static final int menuVisible = 2130969777;
        public static final int menu_content_descriptor = 2130969778;
        public static final int menutextSize = 2130969779;
        public static final int minProgress = 2130969780;
        public static final int minTouchTargetSize = 2130969781;
        public static final int minValue = 2130969782;
        public static final int mode = 2130969783;
        public static final int module_bg_color = 2130969784;
        public static final int module_icon = 2130969785;
        public static final int module_installed = 2130969786;
        public static final int module_name = 2130969787;
        public static final int more = 2130969788;
        public static final int moreInnerPadding = 2130969789;
        public static final int moreTitle = 2130969790;
        public static final int multiChoiceItemLayout = 2130969791;
        public static final int mutate_background = 2130969792;
        public static final int mvAnimDuration = 2130969793;
        public static final int mvInterval = 2130969794;
        public static final int mvTextColor = 2130969795;
        public static final int mvTextSize = 2130969796;
        public static final int name = 2130969797;
        public static final int nameColor = 2130969798;
        public static final int nameSize = 2130969799;
        public static final int navigationContentDescription = 2130969800;
        public static final int navigationIcon = 2130969801;
        public static final int navigationMode = 2130969802;
        public static final int navigationViewStyle = 2130969803;
        public static final int normalColor = 2130969804;
        public static final int normalItemsTextSize = 2130969805;
        public static final int normalTextColor = 2130969806;
        public static final int normalTextEdgeColor = 2130969807;
        public static final int normalTextOffset = 2130969808;
        public static final int normalTextSize = 2130969809;
        public static final int number = 2130969810;
        public static final int numberColor = 2130969811;
        public static final int numberSize = 2130969812;
        public static final int numericModifiers = 2130969813;
        public static final int oval = 2130969815;
        public static final int overlapAnchor = 2130969816;
        public static final int overlayImage = 2130969817;
        public static final int pDotCount = 2130969818;
        public static final int pDotInterval = 2130969819;
        public static final int pDotRadius = 2130969820;
        public static final int pFocusDotColor = 2130969821;
        public static final int pNormalDotColor = 2130969822;
        public static final int pRefreshInterval = 2130969823;
        public static final int padding = 2130969824;
        public static final int paddingBottomNoButtons = 2130969825;
        public static final int paddingEnd = 2130969826;
        public static final int paddingStart = 2130969827;
        public static final int paddingTopNoTitle = 2130969828;
        public static final int panelBackground = 2130969829;
        public static final int panelMenuListTheme = 2130969830;
        public static final int panelMenuListWidth = 2130969831;
        public static final int passwordToggleContentDescription = 2130969832;
        public static final int passwordToggleDrawable = 2130969833;
        public static final int passwordToggleEnabled = 2130969834;
        public static final int passwordToggleTint = 2130969835;
        public static final int passwordToggleTintMode = 2130969836;
        public static final int percentColor = 2130969837;
        public static final int perrier_fillColor = 2130969838;
        public static final int perrier_fromXDelta = 2130969839;
        public static final int perrier_fromYDelta = 2130969840;
        public static final int perrier_hwAutoSizeMinTextSize = 2130969841;
        public static final int perrier_hwAutoSizeStepGranularity = 2130969842;
        public static final int perrier_toXDelta = 2130969843;
        public static final int perrier_toYDelta = 2130969844;
        public static final int placeholderImage = 2130969845;
        public static final int placeholderImageScaleType = 2130969846;
        public static final int popupMenuBackground = 2130969851;
        public static final int popupMenuStyle = 2130969852;
        public static final int popupTheme = 2130969853;
        public static final int popupWindowStyle = 2130969854;
        public static final int preserveIconSpacing = 2130969855;
        public static final int pressedStateOverlayImage = 2130969858;
        public static final int pressedTranslationZ = 2130969859;
        public static final int prl_autoLoadingEnable = 2130969860;
        public static final int prl_downOverScrollMaxTriggerOffset = 2130969861;
        public static final int prl_dragDampingRatio = 2130969862;
        public static final int prl_footerFront = 2130969863;
        public static final int prl_footerShowGravity = 2130969864;
        public static final int prl_footerViewId = 2130969865;
        public static final int prl_headerFront = 2130969866;
        public static final int prl_headerShowGravity = 2130969867;
        public static final int prl_headerViewId = 2130969868;
        public static final int prl_loadMoreEnable = 2130969869;
        public static final int prl_loadTriggerDistance = 2130969870;
        public static final int prl_overScrollAdjustValue = 2130969871;
        public static final int prl_overScrollDampingRatio = 2130969872;
        public static final int prl_overScrollMinDuring = 2130969873;
        public static final int prl_pullDownMaxDistance = 2130969874;
        public static final int prl_pullUpMaxDistance = 2130969875;
        public static final int prl_refreshAnimationDuring = 2130969876;
        public static final int prl_refreshEnable = 2130969877;
        public static final int prl_refreshTriggerDistance = 2130969878;
        public static final int prl_resetAnimationDuring = 2130969879;
        public static final int prl_targetId = 2130969880;
        public static final int prl_topOverScrollMaxTriggerOffset = 2130969881;
        public static final int prl_twinkEnable = 2130969882;
        public static final int progressBarAutoRotateInterval = 2130969883;
        public static final int progressBarImage = 2130969884;
        public static final int progressBarImageScaleType = 2130969885;
        public static final int progressBarPadding = 2130969886;
        public static final int progressBarStyle = 2130969887;
        public static final int progress_color = 2130969888;
        public static final int progress_per_color = 2130969889;
        public static final int ptrAdapterViewBackground = 2130969890;
        public static final int ptrAnimationStyle = 2130969891;
        public static final int ptrDrawable = 2130969892;
        public static final int ptrDrawableBottom = 2130969893;
        public static final int ptrDrawableEnd = 2130969894;
        public static final int ptrDrawableStart = 2130969895;
        public static final int ptrDrawableTop = 2130969896;
        public static final int ptrHeaderBackground = 2130969897;
        public static final int ptrHeaderSubTextColor = 2130969898;
        public static final int ptrHeaderTextAppearance = 2130969899;
        public static final int ptrHeaderTextColor = 2130969900;
        public static final int ptrListViewExtrasEnabled = 2130969901;
        public static final int ptrMode = 2130969902;
        public static final int ptrOverScroll = 2130969903;
        public static final int ptrRefreshableViewBackground = 2130969904;
        public static final int ptrRotateDrawableWhilePulling = 2130969905;
        public static final int ptrScrollingWhileRefreshingEnabled = 2130969906;
        public static final int ptrShowIndicator = 2130969907;
        public static final int ptrSubHeaderTextAppearance = 2130969908;
        public static final int queryBackground = 2130969909;
        public static final int queryHint = 2130969910;
        public static final int radio = 2130969911;
        public static final int radioButtonStyle = 2130969912;
        public static final int radius = 2130969913;
        public static final int rangeFillColor = 2130969914;
        public static final int rankDescriptionViewBackground = 2130969915;
        public static final int rankText = 2130969916;
        public static final int rankTextColor = 2130969917;
        public static final int rankTextSize = 2130969918;
        public static final int ratingBarStyle = 2130969919;
        public static final int ratingBarStyleIndicator = 2130969920;
        public static final int ratingBarStyleSmall = 2130969921;
        public static final int rectViewColor = 2130969926;
        public static final int rectViewLeftCornerRadius = 2130969927;
        public static final int rectViewRightCornerRadius = 2130969928;
        public static final int recyclerViewStyle = 2130969929;
        public static final int retryImage = 2130969932;
        public static final int retryImageScaleType = 2130969933;
        public static final int reverseLayout = 2130969934;
        public static final int right_width = 2130969935;
        public static final int ring_color = 2130969936;
        public static final int rippleColor = 2130969937;
        public static final int roundAreaCircleRadius = 2130969938;
        public static final int roundAreaTextColor = 2130969939;
        public static final int roundAreaTextSize = 2130969940;
        public static final int roundAsCircle = 2130969941;
        public static final int roundBottomEnd = 2130969942;
        public static final int roundBottomLeft = 2130969943;
        public static final int roundBottomRight = 2130969944;
        public static final int roundBottomStart = 2130969945;
        public static final int roundColor = 2130969946;
        public static final int roundProgressColor = 2130969947;
        public static final int roundTextColor = 2130969948;
        public static final int roundTextSize = 2130969949;
        public static final int roundTopEnd = 2130969950;
        public static final int roundTopLeft = 2130969951;
        public static final int roundTopRight = 2130969952;
        public static final int roundTopStart = 2130969953;
        public static final int roundWidth = 2130969954;
        public static final int roundWithOverlayColor = 2130969955;
        public static final int roundedCornerRadius = 2130969956;
        public static final int roundingBorderColor = 2130969957;
        public static final int roundingBorderPadding = 2130969958;
        public static final int roundingBorderWidth = 2130969959;
        public static final int scaleNum = 2130969960;
        public static final int scrimAnimationDuration = 2130969961;
        public static final int scrimBackground = 2130969962;
        public static final int scrimVisibleHeightTrigger = 2130969963;
        public static final int scrollDuration = 2130969964;
        public static final int scroll_horizontal_left = 2130969965;
        public static final int scroll_horizontal_right = 2130969966;
        public static final int scroll_innerView_id = 2130969967;
        public static final int scroll_vertical_down = 2130969968;
        public static final int scroll_vertical_up = 2130969969;
        public static final int searchHintIcon = 2130969970;
        public static final int searchIcon = 2130969971;
        public static final int searchViewStyle = 2130969972;
        public static final int secMenuBackground = 2130969973;
        public static final int secMenuIcon = 2130969974;
        public static final int secMenuMethod = 2130969975;
        public static final int secMenuVisible = 2130969976;
        public static final int secmenu_content_descriptor = 2130969977;
        public static final int secondTitle = 2130969978;
        public static final int second_circle_radius = 2130969979;
        public static final int seekBarStyle = 2130969980;
        public static final int selectItemHeight = 2130969981;
        public static final int selectTextColor = 2130969982;
        public static final int selectTextSize = 2130969983;
        public static final int selectableItemBackground = 2130969985;
        public static final int selectableItemBackgroundBorderless = 2130969986;
        public static final int selected = 2130969987;
        public static final int selectedColor = 2130969988;
        public static final int selectedItemTextSize = 2130969989;
        public static final int selectorDrawable = 2130969990;
        public static final int selectorEnabled = 2130969991;
        public static final int settingVisible = 2130969992;
        public static final int shadowBottomHeight = 2130969993;
        public static final int shadowCardColor = 2130969994;
        public static final int shadowColor = 2130969995;
        public static final int shadowDrawable = 2130969996;
        public static final int shadowLeftHeight = 2130969997;
        public static final int shadowOffsetX = 2130969998;
        public static final int shadowOffsetY = 2130969999;
        public static final int shadowRadius = 2130970000;
        public static final int shadowRightHeight = 2130970001;
        public static final int shadowRound = 2130970002;
        public static final int shadowTopHeight = 2130970003;
        public static final int shadowWidth = 2130970004;
        public static final int shadow_bottom = 2130970005;
        public static final int shadow_left = 2130970006;
        public static final int shadow_right = 2130970007;
        public static final int shapeAppearance = 2130970008;
        public static final int shapeAppearanceLargeComponent = 2130970009;
        public static final int shapeAppearanceMediumComponent = 2130970010;
        public static final int shapeAppearanceOverlay = 2130970011;
        public static final int shapeAppearanceSmallComponent = 2130970012;
        public static final int showArrow = 2130970014;
        public static final int showAsAction = 2130970015;
        public static final int showDelete = 2130970017;
        public static final int showDividers = 2130970019;
        public static final int showMotionSpec = 2130970020;
        public static final int showText = 2130970021;
        public static final int showTitle = 2130970022;
        public static final int shrinkMotionSpec = 2130970023;
        public static final int singleChoiceItemLayout = 2130970024;
        public static final int singleLine = 2130970025;
        public static final int singleSelection = 2130970026;
        public static final int sizeRatio = 2130970027;
        public static final int small = 2130970028;
        public static final int smallRadius = 2130970029;
        public static final int snackbarButtonStyle = 2130970030;
        public static final int snackbarStyle = 2130970031;
        public static final int socketInfoName = 2130970032;
        public static final int socketInfoUnit = 2130970033;
        public static final int socketInfoValue = 2130970034;
        public static final int spaceValue = 2130970035;
        public static final int spanCount = 2130970036;
        public static final int spinBars = 2130970037;
        public static final int spinnerDropDownItemStyle = 2130970038;
        public static final int spinnerStyle = 2130970039;
        public static final int splitTrack = 2130970040;
        public static final int spring_lenght_max = 2130970041;
        public static final int spring_lenght_min = 2130970042;
        public static final int sprite_frame_height = 2130970043;
        public static final int sprite_frame_width = 2130970044;
        public static final int sprite_orientation = 2130970045;
        public static final int sprite_pay = 2130970046;
        public static final int sprite_pic_name = 2130970047;
        public static final int sprite_pic_url = 2130970048;
        public static final int sprite_placeholder_src = 2130970049;
        public static final int sprite_repeat = 2130970050;
        public static final int srcCompat = 2130970051;
        public static final int srp_max = 2130970052;
        public static final int srp_progressColor = 2130970053;
        public static final int srp_progressWidth = 2130970054;
        public static final int srp_roundColor = 2130970055;
        public static final int srp_roundWidth = 2130970056;
        public static final int srp_startAngle = 2130970057;
        public static final int srp_style_value = 2130970058;
        public static final int stackFromEnd = 2130970059;
        public static final int startAngle = 2130970060;
        public static final int startIconCheckable = 2130970061;
        public static final int startIconContentDescription = 2130970062;
        public static final int startIconDrawable = 2130970063;
        public static final int startIconTint = 2130970064;
        public static final int startIconTintMode = 2130970065;
        public static final int state_above_anchor = 2130970066;
        public static final int state_collapsed = 2130970067;
        public static final int state_collapsible = 2130970068;
        public static final int state_dragged = 2130970069;
        public static final int state_liftable = 2130970070;
        public static final int state_lifted = 2130970071;
        public static final int statusBarBackground = 2130970072;
        public static final int statusBarForeground = 2130970073;
        public static final int statusBarScrim = 2130970074;
        public static final int string_bottom_title = 2130970075;
        public static final int string_title = 2130970076;
        public static final int string_unit = 2130970077;
        public static final int strokeColor = 2130970078;
        public static final int strokeWidth = 2130970079;
        public static final int style = 2130970080;
        public static final int subMenuArrow = 2130970081;
        public static final int subTitle = 2130970082;
        public static final int subTitleText = 2130970083;
        public static final int submitBackground = 2130970084;
        public static final int subtitle = 2130970085;
        public static final int subtitleTextAppearance = 2130970086;
        public static final int subtitleTextColor = 2130970087;
        public static final int subtitleTextStyle = 2130970088;
        public static final int suggestionRowLayout = 2130970089;
        public static final int switchMinWidth = 2130970091;
        public static final int switchPadding = 2130970092;
        public static final int switchStyle = 2130970093;
        public static final int switchTextAppearance = 2130970094;
        public static final int tabBackground = 2130970095;
        public static final int tabContentStart = 2130970096;
        public static final int tabGravity = 2130970097;
        public static final int tabIconTint = 2130970098;
        public static final int tabIconTintMode = 2130970099;
        public static final int tabIndicator = 2130970100;
        public static final int tabIndicatorAnimationDuration = 2130970101;
        public static final int tabIndicatorColor = 2130970102;
        public static final int tabIndicatorFullWidth = 2130970103;
        public static final int tabIndicatorGravity = 2130970104;
        public static final int tabIndicatorHeight = 2130970105;
        public static final int tabInlineLabel = 2130970106;
        public static final int tabMaxWidth = 2130970107;
        public static final int tabMinWidth = 2130970108;
        public static final int tabMode = 2130970109;
        public static final int tabPadding = 2130970110;
        public static final int tabPaddingBottom = 2130970111;
        public static final int tabPaddingEnd = 2130970112;
        public static final int tabPaddingStart = 2130970113;
        public static final int tabPaddingTop = 2130970114;
        public static final int tabRippleColor = 2130970115;
        public static final int tabSelectedTextColor = 2130970116;
        public static final int tabStyle = 2130970117;
        public static final int tabTextAppearance = 2130970118;
        public static final int tabTextColor = 2130970119;
        public static final int tabUnboundedRipple = 2130970120;
        public static final int text = 2130970121;
        public static final int text1 = 2130970122;
        public static final int textAllCaps = 2130970123;
        public static final int textAppearanceBody1 = 2130970124;
        public static final int textAppearanceBody2 = 2130970125;
        public static final int textAppearanceButton = 2130970126;
        public static final int textAppearanceCaption = 2130970127;
        public static final int textAppearanceHeadline1 = 2130970128;
        public static final int textAppearanceHeadline2 = 2130970129;
        public static final int textAppearanceHeadline3 = 2130970130;
        public static final int textAppearanceHeadline4 = 2130970131;
        public static final int textAppearanceHeadline5 = 2130970132;
        public static final int textAppearanceHeadline6 = 2130970133;
        public static final int textAppearanceLargePopupMenu = 2130970134;
        public static final int textAppearanceLineHeightEnabled = 2130970135;
        public static final int textAppearanceListItem = 2130970136;
        public static final int textAppearanceListItemSecondary = 2130970137;
        public static final int textAppearanceListItemSmall = 2130970138;
        public static final int textAppearanceOverline = 2130970139;
        public static final int textAppearancePopupMenuHeader = 2130970140;
        public static final int textAppearanceSearchResultSubtitle = 2130970141;
        public static final int textAppearanceSearchResultTitle = 2130970142;
        public static final int textAppearanceSmallPopupMenu = 2130970143;
        public static final int textAppearanceSubtitle1 = 2130970144;
        public static final int textAppearanceSubtitle2 = 2130970145;
        public static final int textBackground = 2130970147;
        public static final int textColor = 2130970148;
        public static final int textColor1 = 2130970149;
        public static final int textColorAlertDialogListItem = 2130970150;
        public static final int textColorSearchUrl = 2130970153;
        public static final int textColorSeekbar = 2130970154;
        public static final int textEndPadding = 2130970156;
        public static final int textInputStyle = 2130970157;
        public static final int textIsDisplayable = 2130970158;
        public static final int textLocale = 2130970159;
        public static final int textOrientation = 2130970160;
        public static final int textProgressSize = 2130970161;
        public static final int textSize = 2130970162;
        public static final int textSize1 = 2130970163;
        public static final int textSizeSeekbar = 2130970166;
        public static final int textStartPadding = 2130970168;
        public static final int textUnit = 2130970169;
        public static final int text_color = 2130970170;
        public static final int theme = 2130970171;
        public static final int themeLineHeight = 2130970172;
        public static final int thickness = 2130970173;
        public static final int third_circle_radius = 2130970174;
        public static final int thumbCircleColor = 2130970175;
        public static final int thumbDrawable = 2130970176;
        public static final int thumbTextPadding = 2130970177;
        public static final int thumbTint = 2130970178;
        public static final int thumbTintMode = 2130970179;
        public static final int tickMark = 2130970180;
        public static final int tickMarkTint = 2130970181;
        public static final int tickMarkTintMode = 2130970182;
        public static final int timeFormat = 2130970183;
        public static final int times = 2130970184;
        public static final int timesColor = 2130970185;
        public static final int timesSize = 2130970186;
        public static final int tint = 2130970187;
        public static final int tintMode = 2130970188;
        public static final int title = 2130970189;
        public static final int titleAlpha = 2130970190;
        public static final int titleBar_background = 2130970191;
        public static final int titleColor = 2130970192;
        public static final int titleEnabled = 2130970193;
        public static final int titleHeight = 2130970194;
        public static final int titleMargin = 2130970195;
        public static final int titleMarginBottom = 2130970196;
        public static final int titleMarginEnd = 2130970197;
        public static final int titleMarginStart = 2130970198;
        public static final int titleMarginTop = 2130970199;
        public static final int titleMargins = 2130970200;
        public static final int titleName = 2130970201;
        public static final int titleSize = 2130970202;
        public static final int titleText = 2130970203;
        public static final int titleTextAppearance = 2130970204;
        public static final int titleTextColor = 2130970205;
        public static final int titleTextSize = 2130970206;
        public static final int titleTextStyle = 2130970207;
        public static final int titleVisible = 2130970208;
        public static final int titleWidth = 2130970209;
        public static final int title_color = 2130970210;
        public static final int title_text = 2130970211;
        public static final int toolbarId = 2130970212;
        public static final int toolbarNavigationButtonStyle = 2130970213;
        public static final int toolbarStyle = 2130970214;
        public static final int tooltipForegroundColor = 2130970215;
        public static final int tooltipFrameBackground = 2130970216;
        public static final int tooltipText = 2130970217;
        public static final int topDrawable = 2130970218;
        public static final int topLeftCornerRadius = 2130970219;
        public static final int topRightCornerRadius = 2130970220;
        public static final int total_engle = 2130970221;
        public static final int touchModeAbove = 2130970222;
        public static final int touchModeBehind = 2130970223;
        public static final int track = 2130970224;
        public static final int trackTint = 2130970225;
        public static final int trackTintMode = 2130970226;
        public static final int ttcIndex = 2130970227;
        public static final int ttf_name = 2130970228;
        public static final int unitMarginLeft = 2130970229;
        public static final int unitTextColor = 2130970230;
        public static final int unitTextSize = 2130970231;
        public static final int useCompatPadding = 2130970232;
        public static final int useMaterialThemeColors = 2130970233;
        public static final int valueAlpha = 2130970234;
        public static final int valueColor = 2130970235;
        public static final int valueSize = 2130970236;
        public static final int valueText = 2130970237;
        public static final int viewAbove = 2130970238;
        public static final int viewAspectRatio = 2130970239;
        public static final int viewBehind = 2130970240;
        public static final int viewInflaterClass = 2130970241;
        public static final int voiceIcon = 2130970242;
        public static final int waterColor1 = 2130970243;
        public static final int waterColor2 = 2130970244;
        public static final int waveCircleMaxRadius = 2130970245;
        public static final int waveWidth = 2130970246;
        public static final int windowActionBar = 2130970247;
        public static final int windowActionBarOverlay = 2130970248;
        public static final int windowActionModeOverlay = 2130970249;
        public static final int windowFixedHeightMajor = 2130970250;
        public static final int windowFixedHeightMinor = 2130970251;
        public static final int windowFixedWidthMajor = 2130970252;
        public static final int windowFixedWidthMinor = 2130970253;
        public static final int windowMinWidthMajor = 2130970254;
        public static final int windowMinWidthMinor = 2130970255;
        public static final int windowNoTitle = 2130970256;
        public static final int yearSelectedStyle = 2130970259;
        public static final int yearStyle = 2130970260;
        public static final int yearTodayStyle = 2130970261;
    
    }

    /**
     * Static resource identifiers for drawable assets.
     */
    public static final class drawable {
        public static final int app_logo = 0x7f0901ab;
        public static final int avatar_icon_account = 0x7f09120d;
        public static final int avatar_icon_scan = 0x7f09120e;
        public static final int avatar_icon_weixin = 0x7f09120f;
        public static final int avatar_picture_family = 0x7f091210;
        public static final int common_appbar_ok = 0x7f09025a;
        public static final int delete_icon = 0x7f091211;
        public static final int emui11_1_card_view_bottom_corner = 0x7f0902de;
        public static final int emui11_1_card_view_corner = 0x7f0902e0;
        public static final int emui11_1_card_view_top_corner = 0x7f0902e1;
        public static final int group_member = 0x7f091212;
        public static final int hwlistdrawable_round_rectangle_card_bg = 0x7f09071c;
        public static final int ic_color_image1 = 0x7f091213;
        public static final int ic_color_image2 = 0x7f091214;
        public static final int ic_color_image3 = 0x7f091215;
        public static final int ic_color_image4 = 0x7f091216;
        public static final int ic_color_image5 = 0x7f091217;
        public static final int ic_color_image6 = 0x7f091218;
        public static final int ic_default_person_image = 0x7f091219;
        public static final int ic_mine_default_person_image = 0x7f0909dc;
        public static final int public_bottom_select_all = 0x7f090e50;
        public static final int public_bottom_unselect_all = 0x7f090e51;
        public static final int selector_list_item_background = 0x7f090f22;
        public static final int share_flag = 0x7f09121a;
        public static final int share_flag_en = 0x7f09121b;
        public static final int shared_icon = 0x7f09121c;
    /**
     * Each value has the form 0xPPTTEEEE: package byte 0x7f, type byte 0x09 shared by every field
     * here, and a 16-bit entry index. For 0x7f09001b the package is 0x7f, the type is 0x09 and the
     * entry is 0x001b, which is 27. Within this class the IDs rise in the same order as the names
     * sort.
     */
    public static final int aar_network_error=0x7f09001b;
    public static final int abc_ab_share_pack_mtrl_alpha=0x7f09001c;
    public static final int abc_action_bar_item_background_material=0x7f09001d;
    public static final int abc_btn_borderless_material=0x7f09001e;
    public static final int abc_btn_check_material=0x7f09001f;
    public static final int abc_btn_check_material_anim=0x7f090020;
    /**
     * The _000 and _015 suffixes are part of the name, not offsets. These two IDs are adjacent
     * (0x21, 0x22), so the suffix cannot be added to a base ID.
     */
    public static final int abc_btn_check_to_on_mtrl_000=0x7f090021;
    public static final int abc_btn_check_to_on_mtrl_015=0x7f090022;
    public static final int abc_btn_colored_material=0x7f090023;
    public static final int abc_btn_default_mtrl_shape=0x7f090024;
    public static final int abc_btn_radio_material=0x7f090025;
    public static final int abc_btn_radio_material_anim=0x7f090026;
    public static final int abc_btn_radio_to_on_mtrl_000=0x7f090027;
    public static final int abc_btn_radio_to_on_mtrl_015=0x7f090028;
    /**
     * The suffixes 00001 and 00012 again sit on consecutive IDs, 0x29 and 0x2a. No ID arithmetic
     * can be built on the number in the name.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001=0x7f090029;
    public static final int abc_btn_switch_to_on_mtrl_00012=0x7f09002a;
    public static final int abc_cab_background_internal_bg=0x7f09002b;
    public static final int abc_cab_background_top_material=0x7f09002c;
    public static final int abc_cab_background_top_mtrl_alpha=0x7f09002d;
    public static final int abc_control_background_material=0x7f09002e;
    public static final int abc_dialog_material_background=0x7f09002f;
    public static final int abc_edit_text_material=0x7f090030;
    public static final int abc_ic_ab_back_material=0x7f090031;
    public static final int abc_ic_arrow_drop_right_black_24dp=0x7f090032;
    public static final int abc_ic_clear_material=0x7f090033;
    public static final int abc_ic_commit_search_api_mtrl_alpha=0x7f090034;
    public static final int abc_ic_go_search_api_material=0x7f090035;
    public static final int abc_ic_menu_copy_mtrl_am_alpha=0x7f090036;
    public static final int abc_ic_menu_cut_mtrl_alpha=0x7f090037;
    public static final int abc_ic_menu_overflow_material=0x7f090038;
    public static final int abc_ic_menu_paste_mtrl_am_alpha=0x7f090039;
    public static final int abc_ic_menu_selectall_mtrl_alpha=0x7f09003a;
    public static final int abc_ic_menu_share_mtrl_alpha=0x7f09003b;
    public static final int abc_ic_search_api_material=0x7f09003c;
    public static final int abc_ic_star_black_16dp=0x7f09003d;
    public static final int abc_ic_star_black_36dp=0x7f09003e;
    public static final int abc_ic_star_black_48dp=0x7f09003f;
    public static final int abc_ic_star_half_black_16dp=0x7f090040;
    public static final int abc_ic_star_half_black_36dp=0x7f090041;
    public static final int abc_ic_star_half_black_48dp=0x7f090042;
    public static final int abc_ic_voice_search_api_material=0x7f090043;
    public static final int abc_item_background_holo_dark=0x7f090044;
    public static final int abc_item_background_holo_light=0x7f090045;
    public static final int abc_list_divider_material=0x7f090046;
    public static final int abc_list_divider_mtrl_alpha=0x7f090047;
    public static final int abc_list_focused_holo=0x7f090048;
    public static final int abc_list_longpressed_holo=0x7f090049;
    public static final int abc_list_pressed_holo_dark=0x7f09004a;
    public static final int abc_list_pressed_holo_light=0x7f09004b;
    public static final int abc_list_selector_background_transition_holo_dark=0x7f09004c;
    public static final int abc_list_selector_background_transition_holo_light=0x7f09004d;
    public static final int abc_list_selector_disabled_holo_dark=0x7f09004e;
    public static final int abc_list_selector_disabled_holo_light=0x7f09004f;
    public static final int abc_list_selector_holo_dark=0x7f090050;
    public static final int abc_list_selector_holo_light=0x7f090051;
    public static final int abc_menu_hardkey_panel_mtrl_mult=0x7f090052;
    public static final int abc_popup_background_mtrl_mult=0x7f090053;
    public static final int abc_ratingbar_indicator_material=0x7f090054;
    public static final int abc_ratingbar_material=0x7f090055;
    public static final int abc_ratingbar_small_material=0x7f090056;
    public static final int abc_scrubber_control_off_mtrl_alpha=0x7f090057;
    public static final int abc_scrubber_control_to_pressed_mtrl_000=0x7f090058;
    public static final int abc_scrubber_control_to_pressed_mtrl_005=0x7f090059;
    public static final int abc_scrubber_primary_mtrl_alpha=0x7f09005a;
    public static final int abc_scrubber_track_mtrl_alpha=0x7f09005b;
    public static final int abc_seekbar_thumb_material=0x7f09005c;
    public static final int abc_seekbar_tick_mark_material=0x7f09005d;
    public static final int abc_seekbar_track_material=0x7f09005e;
    public static final int abc_spinner_mtrl_am_alpha=0x7f09005f;
    public static final int abc_spinner_textfield_background_material=0x7f090060;
    public static final int abc_switch_thumb_material=0x7f090061;
    public static final int abc_switch_track_mtrl_alpha=0x7f090062;
    public static final int abc_tab_indicator_material=0x7f090063;
    public static final int abc_tab_indicator_mtrl_alpha=0x7f090064;
    public static final int abc_text_cursor_material=0x7f090065;
    public static final int abc_text_select_handle_left_mtrl_dark=0x7f090066;
    public static final int abc_text_select_handle_left_mtrl_light=0x7f090067;
    public static final int abc_text_select_handle_middle_mtrl_dark=0x7f090068;
    public static final int abc_text_select_handle_middle_mtrl_light=0x7f090069;
    public static final int abc_text_select_handle_right_mtrl_dark=0x7f09006a;
    public static final int abc_text_select_handle_right_mtrl_light=0x7f09006b;
    public static final int abc_textfield_activated_mtrl_alpha=0x7f09006c;
    public static final int abc_textfield_default_mtrl_alpha=0x7f09006d;
    public static final int abc_textfield_search_activated_mtrl_alpha=0x7f09006e;
    public static final int abc_textfield_search_default_mtrl_alpha=0x7f09006f;
    public static final int abc_textfield_search_material=0x7f090070;
    public static final int abc_vector_test=0x7f090071;
    /**
     * The entry index jumps from 0x71 to 0x74 here, so 0x72 and 0x73 belong to no field in this
     * class. Code must not walk the range by incrementing an ID and expect every value to name a
     * drawable.
     */
    public static final int activate_enhanced_svc=0x7f090074;
    public static final int add_device_bg=0x7f090076;
    public static final int add_device_edit_text_cursor_drawable=0x7f090077;
    public static final int add_device_ic_blue_dot=0x7f090078;
    public static final int add_device_loc_custom_locaton_cancle=0x7f090079;
    public static final int add_device_ready=0x7f09007a;
    public static final int add_device_room_item_click=0x7f09007b;
    public static final int add_device_room_item_not_click=0x7f09007c;
    public static final int add_device_selected_bg=0x7f09007d;
    /**
     * The index skips 0x7e between the entry above and this one, so adjacent fields are not always
     * one apart.
     */
    public static final int add_device_url_textview=0x7f09007f;
    public static final int add_device_wlan_item_bg=0x7f090080;
    public static final int add_menu_bg=0x7f090081;
    public static final int add_subclass_device_pin_edit_bg=0x7f090082;
    public static final int add_subclass_device_pin_edit_enter_bg=0x7f090083;
    public static final int adddevice_loading_link_phone=0x7f090084;
    public static final int adddevice_loading_link_wifi=0x7f090085;
    /**
     * The index skips 0x86 here as well.
     */
    public static final int air_cleaner_black_more=0x7f090087;
    public static final int air_inner_shader=0x7f090088;
    /**
     * Frames 001 to 024 hold 0x7f090089 to 0x7f0900a0. 0xa0 - 0x89 = 23, so the 24 frames are
     * contiguous in this build. The zero padding keeps _010 sorting after _009, and that is why
     * the IDs follow frame order. A base-plus-index lookup only holds while both the padding and
     * the contiguous run stay as they are.
     */
    public static final int aircleaner_anion_001=0x7f090089;
    public static final int aircleaner_anion_002=0x7f09008a;
    public static final int aircleaner_anion_003=0x7f09008b;
    public static final int aircleaner_anion_004=0x7f09008c;
    public static final int aircleaner_anion_005=0x7f09008d;
    public static final int aircleaner_anion_006=0x7f09008e;
    public static final int aircleaner_anion_007=0x7f09008f;
    public static final int aircleaner_anion_008=0x7f090090;
    public static final int aircleaner_anion_009=0x7f090091;
    public static final int aircleaner_anion_010=0x7f090092;
    public static final int aircleaner_anion_011=0x7f090093;
    public static final int aircleaner_anion_012=0x7f090094;
    public static final int aircleaner_anion_013=0x7f090095;
    public static final int aircleaner_anion_014=0x7f090096;
    public static final int aircleaner_anion_015=0x7f090097;
    public static final int aircleaner_anion_016=0x7f090098;
    public static final int aircleaner_anion_017=0x7f090099;
    public static final int aircleaner_anion_018=0x7f09009a;
    public static final int aircleaner_anion_019=0x7f09009b;
    public static final int aircleaner_anion_020=0x7f09009c;
    public static final int aircleaner_anion_021=0x7f09009d;
    public static final int aircleaner_anion_022=0x7f09009e;
    public static final int aircleaner_anion_023=0x7f09009f;
    public static final int aircleaner_anion_024=0x7f0900a0;
    /**
     * This entry takes the next index after the last frame, 0xa1. A frame loop that runs one step
     * past _024 lands on it rather than on another frame.
     */
    public static final int aircleaner_anion_animation=0x7f0900a1;
    public static final int aircleaner_arrow_down=0x7f0900a2;
    public static final int aircleaner_arrow_up=0x7f0900a3;
    public static final int aircleaner_arrowright=0x7f0900a4;
    /**
     * Twelve frames: 0x7f0900a5 to 0x7f0900b0, a difference of 11. The _animation entry follows at
     * 0xb1.
     */
    public static final int aircleaner_auto_001=0x7f0900a5;
    public static final int aircleaner_auto_002=0x7f0900a6;
    public static final int aircleaner_auto_003=0x7f0900a7;
    public static final int aircleaner_auto_004=0x7f0900a8;
    public static final int aircleaner_auto_005=0x7f0900a9;
    public static final int aircleaner_auto_006=0x7f0900aa;
    public static final int aircleaner_auto_007=0x7f0900ab;
    public static final int aircleaner_auto_008=0x7f0900ac;
    public static final int aircleaner_auto_009=0x7f0900ad;
    public static final int aircleaner_auto_010=0x7f0900ae;
    public static final int aircleaner_auto_011=0x7f0900af;
    public static final int aircleaner_auto_012=0x7f0900b0;
    public static final int aircleaner_auto_animation=0x7f0900b1;
    public static final int aircleaner_bad=0x7f0900b2;
    public static final int aircleaner_bubble_down=0x7f0900b3;
    public static final int aircleaner_bubble_up=0x7f0900b4;
    public static final int aircleaner_button_action_selector=0x7f0900b5;
    public static final int aircleaner_button_normal_selector=0x7f0900b6;
    public static final int aircleaner_card_background=0x7f0900b7;
    public static final int aircleaner_card_selector=0x7f0900b8;
    /**
     * Eighteen frames: 0x7f0900b9 to 0x7f0900ca, a difference of 17. The _animation entry follows
     * at 0xcb.
     */
    public static final int aircleaner_childlock_001=0x7f0900b9;
    public static final int aircleaner_childlock_002=0x7f0900ba;
    public static final int aircleaner_childlock_003=0x7f0900bb;
    public static final int aircleaner_childlock_004=0x7f0900bc;
    public static final int aircleaner_childlock_005=0x7f0900bd;
    public static final int aircleaner_childlock_006=0x7f0900be;
    public static final int aircleaner_childlock_007=0x7f0900bf;
    public static final int aircleaner_childlock_008=0x7f0900c0;
    public static final int aircleaner_childlock_009=0x7f0900c1;
    public static final int aircleaner_childlock_010=0x7f0900c2;
    public static final int aircleaner_childlock_011=0x7f0900c3;
    public static final int aircleaner_childlock_012=0x7f0900c4;
    public static final int aircleaner_childlock_013=0x7f0900c5;
    public static final int aircleaner_childlock_014=0x7f0900c6;
    public static final int aircleaner_childlock_015=0x7f0900c7;
    public static final int aircleaner_childlock_016=0x7f0900c8;
    public static final int aircleaner_childlock_017=0x7f0900c9;
    public static final int aircleaner_childlock_018=0x7f0900ca;
    public static final int aircleaner_childlock_animation=0x7f0900cb;
    public static final int aircleaner_circle_background=0x7f0900cc;
    public static final int aircleaner_circle_background_selected=0x7f0900cd;
    public static final int aircleaner_clear_moldy=0x7f0900ce;
    public static final int aircleaner_excellent=0x7f0900cf;
    /**
     * Twelve frames: 0x7f0900d0 to 0x7f0900db. The _animation entry follows at 0xdc.
     */
    public static final int aircleaner_extinguishing_001=0x7f0900d0;
    public static final int aircleaner_extinguishing_002=0x7f0900d1;
    public static final int aircleaner_extinguishing_003=0x7f0900d2;
    public static final int aircleaner_extinguishing_004=0x7f0900d3;
    public static final int aircleaner_extinguishing_005=0x7f0900d4;
    public static final int aircleaner_extinguishing_006=0x7f0900d5;
    public static final int aircleaner_extinguishing_007=0x7f0900d6;
    public static final int aircleaner_extinguishing_008=0x7f0900d7;
    public static final int aircleaner_extinguishing_009=0x7f0900d8;
    public static final int aircleaner_extinguishing_010=0x7f0900d9;
    public static final int aircleaner_extinguishing_011=0x7f0900da;
    public static final int aircleaner_extinguishing_012=0x7f0900db;
    public static final int aircleaner_extinguishing_animation=0x7f0900dc;
    public static final int aircleaner_function_background=0x7f0900dd;
    public static final int aircleaner_good=0x7f0900de;
    public static final int aircleaner_ic_anion_off=0x7f0900df;
    public static final int aircleaner_ic_auto_off=0x7f0900e0;
    public static final int aircleaner_ic_back=0x7f0900e1;
    public static final int aircleaner_ic_childlock_off=0x7f0900e2;
    public static final int aircleaner_ic_error=0x7f0900e3;
    public static final int aircleaner_ic_extinguishing_screen_off=0x7f0900e4;
    public static final int aircleaner_ic_killbacteria_off=0x7f0900e5;
    public static final int aircleaner_ic_sleep_off=0x7f0900e6;
    public static final int aircleaner_ic_smart_switch_off=0x7f0900e7;
    public static final int aircleaner_ic_timing_off=0x7f0900e8;
    public static final int aircleaner_ic_volume_off=0x7f0900e9;
    public static final int aircleaner_ic_wind_quiet_off=0x7f0900ea;
    /**
     * Eighteen frames: 0x7f0900eb to 0x7f0900fc. The _animation entry follows at 0xfd.
     */
    public static final int aircleaner_killbacteria_001=0x7f0900eb;
    public static final int aircleaner_killbacteria_002=0x7f0900ec;
    public static final int aircleaner_killbacteria_003=0x7f0900ed;
    public static final int aircleaner_killbacteria_004=0x7f0900ee;
    public static final int aircleaner_killbacteria_005=0x7f0900ef;
    public static final int aircleaner_killbacteria_006=0x7f0900f0;
    public static final int aircleaner_killbacteria_007=0x7f0900f1;
    public static final int aircleaner_killbacteria_008=0x7f0900f2;
    public static final int aircleaner_killbacteria_009=0x7f0900f3;
    public static final int aircleaner_killbacteria_010=0x7f0900f4;
    public static final int aircleaner_killbacteria_011=0x7f0900f5;
    public static final int aircleaner_killbacteria_012=0x7f0900f6;
    public static final int aircleaner_killbacteria_013=0x7f0900f7;
    public static final int aircleaner_killbacteria_014=0x7f0900f8;
    public static final int aircleaner_killbacteria_015=0x7f0900f9;
    public static final int aircleaner_killbacteria_016=0x7f0900fa;
    public static final int aircleaner_killbacteria_017=0x7f0900fb;
    public static final int aircleaner_killbacteria_018=0x7f0900fc;
    public static final int aircleaner_killbacteria_animation=0x7f0900fd;
    public static final int aircleaner_loading_data=0x7f0900fe;
    public static final int aircleaner_logo=0x7f0900ff;
    public static final int aircleaner_no_history_data=0x7f090100;
    public static final int aircleaner_no_network=0x7f090101;
    public static final int aircleaner_offline=0x7f090102;
    public static final int aircleaner_popup_window_background=0x7f090103;
    public static final int aircleaner_power_off=0x7f090104;
    public static final int aircleaner_power_on=0x7f090105;
    public static final int aircleaner_remove_formaldehyde=0x7f090106;
    public static final int aircleaner_remove_smoke_dust=0x7f090107;
    public static final int aircleaner_scavenging_fumes=0x7f090108;
    /**
     * Thirty-six frames: 0x7f090109 to 0x7f09012c, a difference of 35. This is the longest
     * numbered run in this class, and the _animation entry follows at 0x12d.
     */
    public static final int aircleaner_sleep_001=0x7f090109;
    public static final int aircleaner_sleep_002=0x7f09010a;
    public static final int aircleaner_sleep_003=0x7f09010b;
    public static final int aircleaner_sleep_004=0x7f09010c;
    public static final int aircleaner_sleep_005=0x7f09010d;
    public static final int aircleaner_sleep_006=0x7f09010e;
    public static final int aircleaner_sleep_007=0x7f09010f;
    public static final int aircleaner_sleep_008=0x7f090110;
    public static final int aircleaner_sleep_009=0x7f090111;
    public static final int aircleaner_sleep_010=0x7f090112;
    public static final int aircleaner_sleep_011=0x7f090113;
    public static final int aircleaner_sleep_012=0x7f090114;
    public static final int aircleaner_sleep_013=0x7f090115;
    public static final int aircleaner_sleep_014=0x7f090116;
    public static final int aircleaner_sleep_015=0x7f090117;
    public static final int aircleaner_sleep_016=0x7f090118;
    public static final int aircleaner_sleep_017=0x7f090119;
    public static final int aircleaner_sleep_018=0x7f09011a;
    public static final int aircleaner_sleep_019=0x7f09011b;
    public static final int aircleaner_sleep_020=0x7f09011c;
    public static final int aircleaner_sleep_021=0x7f09011d;
    public static final int aircleaner_sleep_022=0x7f09011e;
    public static final int aircleaner_sleep_023=0x7f09011f;
    public static final int aircleaner_sleep_024=0x7f090120;
    public static final int aircleaner_sleep_025=0x7f090121;
    public static final int aircleaner_sleep_026=0x7f090122;
    public static final int aircleaner_sleep_027=0x7f090123;
    public static final int aircleaner_sleep_028=0x7f090124;
    public static final int aircleaner_sleep_029=0x7f090125;
    public static final int aircleaner_sleep_030=0x7f090126;
    public static final int aircleaner_sleep_031=0x7f090127;
    public static final int aircleaner_sleep_032=0x7f090128;
    public static final int aircleaner_sleep_033=0x7f090129;
    public static final int aircleaner_sleep_034=0x7f09012a;
    public static final int aircleaner_sleep_035=0x7f09012b;
    public static final int aircleaner_sleep_036=0x7f09012c;
    public static final int aircleaner_sleep_animation=0x7f09012d;
    /**
     * Eighteen frames: 0x7f09012e to 0x7f09013f. The _animation entry follows at 0x140.
     */
    public static final int aircleaner_smart_switch_001=0x7f09012e;
    public static final int aircleaner_smart_switch_002=0x7f09012f;
    public static final int aircleaner_smart_switch_003=0x7f090130;
    public static final int aircleaner_smart_switch_004=0x7f090131;
    public static final int aircleaner_smart_switch_005=0x7f090132;
    public static final int aircleaner_smart_switch_006=0x7f090133;
    public static final int aircleaner_smart_switch_007=0x7f090134;
    public static final int aircleaner_smart_switch_008=0x7f090135;
    public static final int aircleaner_smart_switch_009=0x7f090136;
    public static final int aircleaner_smart_switch_010=0x7f090137;
    public static final int aircleaner_smart_switch_011=0x7f090138;
    public static final int aircleaner_smart_switch_012=0x7f090139;
    public static final int aircleaner_smart_switch_013=0x7f09013a;
    public static final int aircleaner_smart_switch_014=0x7f09013b;
    public static final int aircleaner_smart_switch_015=0x7f09013c;
    public static final int aircleaner_smart_switch_016=0x7f09013d;
    public static final int aircleaner_smart_switch_017=0x7f09013e;
    public static final int aircleaner_smart_switch_018=0x7f09013f;
    public static final int aircleaner_smart_switch_animation=0x7f090140;
    public static final int aircleaner_switch_off=0x7f090141;
    public static final int aircleaner_switch_on=0x7f090142;
    public static final int aircleaner_text_color_selector=0x7f090143;
    /**
     * Only six frames: 0x7f090144 to 0x7f090149. A shared frame count taken from another sequence
     * here would run into _animation at 0x14a and then into aircleaner_triangle.
     */
    public static final int aircleaner_timing_001=0x7f090144;
    public static final int aircleaner_timing_002=0x7f090145;
    public static final int aircleaner_timing_003=0x7f090146;
    public static final int aircleaner_timing_004=0x7f090147;
    public static final int aircleaner_timing_005=0x7f090148;
    public static final int aircleaner_timing_006=0x7f090149;
    public static final int aircleaner_timing_animation=0x7f09014a;
    public static final int aircleaner_triangle=0x7f09014b;
    /**
     * Twelve frames: 0x7f09014c to 0x7f090157. The _animation entry follows at 0x158.
     */
    public static final int aircleaner_volume_001=0x7f09014c;
    public static final int aircleaner_volume_002=0x7f09014d;
    public static final int aircleaner_volume_003=0x7f09014e;
    public static final int aircleaner_volume_004=0x7f09014f;
    public static final int aircleaner_volume_005=0x7f090150;
    public static final int aircleaner_volume_006=0x7f090151;
    public static final int aircleaner_volume_007=0x7f090152;
    public static final int aircleaner_volume_008=0x7f090153;
    public static final int aircleaner_volume_009=0x7f090154;
    public static final int aircleaner_volume_010=0x7f090155;
    public static final int aircleaner_volume_011=0x7f090156;
    public static final int aircleaner_volume_012=0x7f090157;
    public static final int aircleaner_volume_animation=0x7f090158;
    /**
     * Fifteen frames: 0x7f090159 to 0x7f090167, a difference of 14. The _animation entry follows
     * at 0x168.
     */
    public static final int aircleaner_wind_fast_001=0x7f090159;
    public static final int aircleaner_wind_fast_002=0x7f09015a;
    public static final int aircleaner_wind_fast_003=0x7f09015b;
    public static final int aircleaner_wind_fast_004=0x7f09015c;
    public static final int aircleaner_wind_fast_005=0x7f09015d;
    public static final int aircleaner_wind_fast_006=0x7f09015e;
    public static final int aircleaner_wind_fast_007=0x7f09015f;
    public static final int aircleaner_wind_fast_008=0x7f090160;
    public static final int aircleaner_wind_fast_009=0x7f090161;
    public static final int aircleaner_wind_fast_010=0x7f090162;
    public static final int aircleaner_wind_fast_011=0x7f090163;
    public static final int aircleaner_wind_fast_012=0x7f090164;
    public static final int aircleaner_wind_fast_013=0x7f090165;
    public static final int aircleaner_wind_fast_014=0x7f090166;
    public static final int aircleaner_wind_fast_015=0x7f090167;
    public static final int aircleaner_wind_fast_animation=0x7f090168;
    /**
     * Eighteen frames: 0x7f090169 to 0x7f09017a. This run has no _animation entry after it in this
     * class.
     */
    public static final int aircleaner_wind_quiet_001=0x7f090169;
    public static final int aircleaner_wind_quiet_002=0x7f09016a;
    public static final int aircleaner_wind_quiet_003=0x7f09016b;
    public static final int aircleaner_wind_quiet_004=0x7f09016c;
    public static final int aircleaner_wind_quiet_005=0x7f09016d;
    public static final int aircleaner_wind_quiet_006=0x7f09016e;
    public static final int aircleaner_wind_quiet_007=0x7f09016f;
    public static final int aircleaner_wind_quiet_008=0x7f090170;
    public static final int aircleaner_wind_quiet_009=0x7f090171;
    public static final int aircleaner_wind_quiet_010=0x7f090172;
    public static final int aircleaner_wind_quiet_011=0x7f090173;
    public static final int aircleaner_wind_quiet_012=0x7f090174;
    public static final int aircleaner_wind_quiet_013=0x7f090175;
    public static final int aircleaner_wind_quiet_014=0x7f090176;
    public static final int aircleaner_wind_quiet_015=0x7f090177;
    public static final int aircleaner_wind_quiet_016=0x7f090178;
    public static final int aircleaner_wind_quiet_017=0x7f090179;
    /**
     * At 0x7f09017a this is the highest ID in this class. Any range check over these drawables
     * ends here.
     */
    public static final int aircleaner_wind_quiet_018=0x7f09017a;
    }

    /**
     * Holds the integer identifiers of the view ids used by this package. Each field that has an
     * initializer is a compile-time constant, so Java copies its value into every class that reads it.
     * A value changed here only reaches callers after they are recompiled. These constants can also
     * serve as case labels in a switch. Any two of them sharing a value would make such a switch fail
     * to compile with a duplicate label, and would make two lookups find the same view.
     */
    public static final class id {
        public static final int support_version;
        public static final int share_device_container;
        public static final int share_device_select_root;
        public static final int share_info;
        public static final int share_scan_item;
        public static final int share_weixin_item;
        public static final int shared_device_recyclerview;
        public static final int show_my_qr;
        public static final int show_my_qr_download_error;
        public static final int show_my_qr_error;
        public static final int show_my_qr_iv;
        public static final int show_my_qr_layout;
        public static final int show_my_qr_progressbar;
        public static final int show_my_qr_rl;
        public static final int show_my_qr_rla;
        public static final int show_my_qr_text;
        public static final int summary;
        public static final int swipe_divider;
        public static final int swipelistview_item_del;
        public static final int text;
        public static final int title;
        public static final int tv_member_real_name;
        public static final int tv_no_accept_homes;
        public static final int tv_no_members;
        public static final int tv_shared_select_all;
    /**
     * Values follow the Android resource id layout: package byte, type byte, then a 16-bit entry
     * index. For example, 2131492865 is 0x7F0C0001: package 0x7F, type 0x0C, entry 1. Every
     * initialized value in this class shares the upper half 0x7F0C, so a value outside that prefix
     * would not name an entry of this type.
     */
    public static final int BOTTOM_END = 2131492865;

    public static final int BaseQuickAdapter_databinding_support = 2131492867;

    public static final int BaseQuickAdapter_dragging_support = 2131492868;

    public static final int BaseQuickAdapter_swiping_support = 2131492869;

    public static final int BaseQuickAdapter_viewholder_support = 2131492870;

    public static final int BuyMusicBackLayout = 2131492871;

    public static final int BuyMusicBackView = 2131492872;

    public static final int BuyMusicIconImageViewDefault = 2131492873;

    public static final int BuyMusicIconOne = 2131492874;

    public static final int BuyMusicIconThree = 2131492875;

    public static final int BuyMusicIconTwo = 2131492876;

    public static final int BuyMusicNameTextView = 2131492877;

    /**
     * The position of a field in this file says nothing about its value. BOTTOM_START is declared
     * after many other fields, yet its value 2131492866 directly follows BOTTOM_END's 2131492865.
     * Always compare values, never declaration order.
     */
    public static final int BOTTOM_START = 2131492866;

    public static final int CloseView = 2131492879;

    public static final int CollectionBackLayout = 2131492880;

    public static final int CollectionBackView = 2131492881;

    public static final int CollectionDefalut = 2131492882;

    public static final int CollectionNameTextView = 2131492883;

    public static final int CollectionOne = 2131492884;

    public static final int CollectionThree = 2131492885;

    public static final int CollectionTwo = 2131492886;

    public static final int CustomViewPager = 2131492887;

    public static final int FILL = 2131492888;

    public static final int FILL_AND_STROKE = 2131492889;

    /**
     * HORIZONTAL and Horizontal are separate constants that differ only in letter case. They hold
     * different ids, 2131492891 and 2131492895. Java names are case-sensitive, so callers must use
     * the exact spelling, and renaming one to match the other would clash.
     */
    public static final int HORIZONTAL = 2131492891;

    public static final int HeadImageView = 2131492892;

    public static final int HiresPlusVipImageView = 2131492893;

    public static final int HiresVipImageView = 2131492894;

    public static final int Horizontal = 2131492895;

    public static final int HuaweiVipImageView = 2131492896;

    public static final int KugouVipImageView = 2131492897;

    public static final int LinearLayout = 2131492898;

    public static final int MineMusicBackLinerLayout1 = 2131492901;

    public static final int MineMusicBackLinerLayout2 = 2131492902;

    public static final int MusicMineTextView = 2131492903;

    public static final int MusicSetListView = 2131492904;

    public static final int MusicSetListViewBack = 2131492905;

    public static final int NameTextView = 2131492907;

    public static final int NavigationViewGroup = 2131492908;

    public static final int NavigationView_fan_Group = 2131492909;

    public static final int NavigationView_sweep_robot_Group = 2131492910;

    public static final int RadioVipImageView = 2131492911;

    public static final int RecentlyPlayBackLayout = 2131492912;

    public static final int RecentlyPlayBackView = 2131492913;

    public static final int RecentlyPlayMusicDefault = 2131492914;

    public static final int RecentlyPlayMusicOne = 2131492915;

    public static final int RecentlyPlayMusicThree = 2131492916;

    public static final int RecentlyPlayMusicTwo = 2131492917;

    public static final int RecentlyPlayNameTextView = 2131492918;

    public static final int RelativeLayout1 = 2131492919;

    public static final int RelativeLayoutBack = 2131492920;

    public static final int RelativeLayoutBackTop = 2131492921;

    /**
     * STROKE, FILL and FILL_AND_STROKE are plain view ids like every other field here. Their
     * values 2131492925, 2131492888 and 2131492889 are not ordinal positions, so they cannot be
     * compared or indexed as if they were an enum.
     */
    public static final int STROKE = 2131492925;

    public static final int SubMusicBackLayout = 2131492927;

    public static final int SubMusicBackView = 2131492928;

    public static final int SubMusicIconImageViewDefault = 2131492929;

    public static final int SubMusicIconOne = 2131492930;

    public static final int SubMusicIconThree = 2131492931;

    public static final int SubMusicIconTwo = 2131492932;

    public static final int SubMusicNameTextView = 2131492933;

    public static final int TOP_END = 2131492934;

    public static final int TOP_START = 2131492935;

    public static final int VERTICAL = 2131492936;

    public static final int Ventilator_block_img = 2131492937;

    public static final int Ventilator_block_tv = 2131492938;

    /**
     * Vertical (2131492939) is distinct from VERTICAL (2131492936). The same case rule applies as
     * for the horizontal pair.
     */
    public static final int Vertical = 2131492939;

    public static final int VipBackImageView = 2131492940;

    public static final int VipBackLayout = 2131492941;

    public static final int VipButton = 2131492942;

    public static final int VipDataBackLayout = 2131492943;

    public static final int WV_Id = 2131492944;

    public static final int WeightTendencyChatView = 2131492945;

    public static final int abl_water_appBarLayout = 2131492950;

    public static final int about = 2131492951;

    public static final int about_host_switch_arrow = 2131492959;

    public static final int accessibility_action_clickable_span = 2131492969;

    public static final int accessibility_actions = 2131492970;

    /**
     * The custom action ids are assigned in text order of their names, not in numeric order of the
     * suffix. _0 through _31 run 2131492971 to 2131493002, but _10 through _19 come right after
     * _1. As a result, _2 is 2131492983, one more than _19's 2131492982. The id for action N
     * therefore cannot be computed as accessibility_custom_action_0 plus N. Read the named
     * constant, or build a lookup array from the fields.
     */
    public static final int accessibility_custom_action_0 = 2131492971;

    public static final int accessibility_custom_action_1 = 2131492972;

    public static final int accessibility_custom_action_10 = 2131492973;

    public static final int accessibility_custom_action_11 = 2131492974;

    public static final int accessibility_custom_action_12 = 2131492975;

    public static final int accessibility_custom_action_13 = 2131492976;

    public static final int accessibility_custom_action_14 = 2131492977;

    public static final int accessibility_custom_action_15 = 2131492978;

    public static final int accessibility_custom_action_16 = 2131492979;

    public static final int accessibility_custom_action_17 = 2131492980;

    public static final int accessibility_custom_action_18 = 2131492981;

    public static final int accessibility_custom_action_19 = 2131492982;

    /**
     * Here the suffix restarts at 2 after the teens. 2131492983 is entry 0x77, not entry 0x6B that
     * base plus 2 would give.
     */
    public static final int accessibility_custom_action_2 = 2131492983;

    public static final int accessibility_custom_action_20 = 2131492984;

    public static final int accessibility_custom_action_21 = 2131492985;

    public static final int accessibility_custom_action_22 = 2131492986;

    public static final int accessibility_custom_action_23 = 2131492987;

    public static final int accessibility_custom_action_24 = 2131492988;

    public static final int accessibility_custom_action_25 = 2131492989;

    public static final int accessibility_custom_action_26 = 2131492990;

    public static final int accessibility_custom_action_27 = 2131492991;

    public static final int accessibility_custom_action_28 = 2131492992;

    public static final int accessibility_custom_action_29 = 2131492993;

    /**
     * Suffix 3 follows _29 (2131492993), which is why this value is 2131492994 rather than
     * 2131492974.
     */
    public static final int accessibility_custom_action_3 = 2131492994;

    public static final int accessibility_custom_action_30 = 2131492995;

    public static final int accessibility_custom_action_31 = 2131492996;

    /**
     * _4 through _9 take the last values of the run, 2131492997 to 2131493002. _9 is the highest
     * of the 32 custom action ids, not _31.
     */
    public static final int accessibility_custom_action_4 = 2131492997;

    public static final int accessibility_custom_action_5 = 2131492998;

    public static final int accessibility_custom_action_6 = 2131492999;

    public static final int accessibility_custom_action_7 = 2131493000;

    public static final int accessibility_custom_action_8 = 2131493001;

    public static final int accessibility_custom_action_9 = 2131493002;

    public static final int accessibility_hint = 2131493003;

    public static final int accessibility_label = 2131493004;

    public static final int accessibility_role = 2131493005;

    public static final int accessibility_state = 2131493006;

    public static final int accessibility_value = 2131493007;

    public static final int account;

    public static final int account_num_edit;

    public static final int account_share_divider;

    public static final int accumulative_rl = 2131493011;

    public static final int accumulative_tv = 2131493012;

    public static final int acoustics_mode_layout = 2131493013;

    public static final int action = 2131493014;

    public static final int action0 = 2131493015;

    public static final int action_bar = 2131493016;

    public static final int action_bar_activity_content = 2131493017;

    public static final int action_bar_container = 2131493018;

    public static final int action_bar_root = 2131493019;

    public static final int action_bar_spinner = 2131493020;

    public static final int action_bar_subtitle = 2131493021;

    public static final int action_bar_title = 2131493022;

    public static final int action_container = 2131493023;

    public static final int action_context_bar = 2131493024;

    public static final int action_divider = 2131493025;

    public static final int action_image = 2131493026;

    public static final int action_menu_divider = 2131493027;

    public static final int action_menu_presenter = 2131493028;

    public static final int action_mode_bar = 2131493029;

    public static final int action_mode_bar_stub = 2131493030;

    public static final int action_mode_close_button = 2131493031;

    public static final int action_text = 2131493032;

    public static final int actionbar_title_textview = 2131493033;

    public static final int actions = 2131493034;

    public static final int activateBtn = 2131493035;

    public static final int activateContainer = 2131493036;

    public static final int activating_enhanced_svc_btn = 2131493037;

    public static final int activating_enhanced_svc_checkbox = 2131493038;

    public static final int activating_enhanced_svc_checkbox_layout = 2131493039;

    public static final int activating_enhanced_svc_checkbox_textView = 2131493040;

    public static final int activating_enhanced_svc_constraint_layout = 2131493041;

    public static final int activating_enhanced_svc_des_one = 2131493042;

    public static final int activating_enhanced_svc_img = 2131493043;

    public static final int activating_enhanced_svc_title = 2131493044;

    public static final int activating_linearLayout = 2131493045;

    public static final int activity_chooser_view_content = 2131493049;

    public static final int activity_device_upgrade_root = 2131493055;

    public static final int activity_information_root = 2131493061;

    public static final int activity_nps_guide_root = 2131493068;

    public static final int activity_project_detail_id = 2131493070;

    public static final int activity_speaker_add_sub_device_bottom_container = 2131493087;

    public static final int activity_speaker_add_sub_device_check_back = 2131493088;

    public static final int activity_speaker_add_sub_device_check_select_all = 2131493089;

    public static final int activity_speaker_add_sub_device_check_select_all_image = 2131493090;

    public static final int activity_speaker_add_sub_device_check_select_all_name = 2131493091;

    public static final int activity_speaker_add_sub_device_check_title_back = 2131493092;

    public static final int activity_speaker_add_sub_device_check_title_name = 2131493093;

    public static final int activity_speaker_add_sub_device_check_title_ok = 2131493094;

    public static final int activity_speaker_add_sub_device_check_title_ok_container = 2131493095;

    public static final int activity_speaker_add_sub_device_empty_container = 2131493096;

    public static final int activity_speaker_add_sub_device_empty_rescan = 2131493097;

    public static final int activity_speaker_add_sub_device_list_container = 2131493098;

    public static final int activity_speaker_add_sub_device_recycler = 2131493099;

    public static final int activity_speaker_add_sub_device_result = 2131493100;

    public static final int activity_speaker_add_sub_device_scan_status = 2131493101;

    public static final int activity_speaker_add_sub_device_scan_time = 2131493102;

    public static final int activity_speaker_add_sub_device_title_container = 2131493103;

    public static final int activity_speaker_list = 2131493104;

    public static final int activity_speaker_list_empty = 2131493105;

    public static final int activity_speaker_list_function_page = 2131493106;

    public static final int activity_speaker_list_function_scene = 2131493107;

    public static final int activity_speaker_list_function_sub_device = 2131493108;

    public static final int activity_speaker_list_new_title_back = 2131493109;

    public static final int activity_speaker_list_new_title_func = 2131493110;

    public static final int activity_speaker_list_sub_device_page = 2131493111;

    public static final int activity_sub_device_check_select_re_discover = 2131493112;

    public static final int activity_sub_device_check_select_re_discover_image = 2131493113;

    public static final int activity_sub_device_check_select_re_discover_text = 2131493114;

    public static final int add = 2131493122;

    public static final int addBatch = 2131493123;

    public static final int addDeviceBtn = 2131493124;

    public static final int addSceneLook = 2131493125;

    public static final int addSonDeviceRelativeLayout = 2131493126;

    public static final int add_area = 2131493127;

    public static final int add_ble_device_listview = 2131493128;

    public static final int add_bridge_list_item_content = 2131493129;

    public static final int add_bridge_list_item_left = 2131493130;

    public static final int add_bridge_list_item_right = 2131493131;

    public static final int add_bridge_subclass_device = 2131493132;

    public static final int add_button = 2131493133;

    public static final int add_device_cancel_btn = 2131493141;

    public static final int add_device_direct_bar = 2131493142;

    public static final int add_device_err_bg = 2131493144;

    public static final int add_device_err_msg = 2131493145;

    public static final int add_device_err_msg1 = 2131493146;

    public static final int add_device_err_tip = 2131493147;

    public static final int add_device_guide_button_layout = 2131493149;

    public static final int add_device_hand_icon = 2131493150;

    public static final int add_device_info_layout = 2131493151;

    public static final int add_device_loading_anim = 2131493152;

    public static final int add_device_loading_progress_bar = 2131493153;

    public static final int add_device_net_set = 2131493154;

    public static final int add_device_open_wifi_bt = 2131493155;

    public static final int add_device_open_wifi_layout = 2131493156;

    public static final int add_device_outh_next = 2131493157;

    public static final int add_device_outh_next_layout = 2131493158;

    public static final int add_device_outh_wifi_name = 2131493159;

    public static final int add_device_qr_code_btn = 2131493160;

    public static final int add_device_qr_code_btn_layout = 2131493161;

    public static final int add_device_qr_code_pin_btn = 2131493162;

    public static final int add_device_qr_code_pin_btn_layout = 2131493163;

    public static final int add_device_qr_code_pin_edit = 2131493164;

    public static final int add_device_qr_code_pin_layout = 2131493165;

    public static final int add_device_qr_code_ready_image = 2131493166;

    public static final int add_device_qr_code_scan_ready_layout = 2131493167;

    public static final int add_device_retry_btn = 2131493169;

    public static final int add_device_root = 2131493170;

    public static final int add_device_scan_Fl = 2131493171;

    public static final int add_device_scan_agreement_btn = 2131493172;

    public static final int add_device_scan_loading_text = 2131493173;

    public static final int add_device_scan_subclass_notify_tv = 2131493174;

    public static final int add_device_scan_subclass_recycler = 2131493175;

    public static final int add_device_scan_subclass_scan_num_tv = 2131493176;

    public static final int add_device_scan_subclass_scan_result = 2131493177;

    public static final int add_device_scan_subclass_scanning_tv = 2131493178;

    public static final int add_device_scan_subclass_time = 2131493179;

    public static final int add_device_scan_subclass_tips = 2131493180;

    public static final int add_device_scan_view = 2131493181;

    public static final int add_device_start_use = 2131493182;

    public static final int add_device_status_layout = 2131493183;

    public static final int add_device_sub_title_card_view = 2131493185;

    public static final int add_device_title = 2131493186;

    public static final int add_device_title_Rl = 2131493187;

    public static final int add_device_upgrade_enabled = 2131493189;

    public static final int add_device_wifi_password = 2131493190;

    public static final int add_device_wifi_password_layout = 2131493191;

    public static final int add_device_wifi_password_switch_img = 2131493192;

    public static final int add_device_wifi_underline = 2131493193;

    public static final int add_device_wifiname_underline = 2131493194;

    public static final int add_devices = 2131493195;

    public static final int add_devices_icon = 2131493196;

    public static final int add_group_device_bar = 2131493197;

    public static final int add_huawei_account_edit_pwd = 2131493198;

    public static final int add_light_btn = 2131493200;

    public static final int add_light_layout = 2131493201;

    public static final int add_room_name = 2131493206;

    public static final int add_room_name_big_front = 2131493207;

    public static final int add_scene_area = 2131493209;

    public static final int add_scene_fail = 2131493210;

    public static final int add_scene_success = 2131493211;

    public static final int add_scene_theme = 2131493212;

    public static final int add_shortcut = 2131493213;

    public static final int add_smart_lock_btn_next = 2131493214;

    public static final int add_smart_lock_count_down_btn_next = 2131493215;

    public static final int add_smart_lock_count_down_image = 2131493216;

    public static final int add_smart_lock_count_down_layout = 2131493217;

    public static final int add_smart_lock_count_down_line = 2131493218;

    public static final int add_smart_lock_count_down_text = 2131493219;

    public static final int add_smart_lock_count_down_tip_layout = 2131493220;

    public static final int add_smart_lock_count_down_title = 2131493221;

    public static final int add_smart_lock_failure_line = 2131493222;

    public static final int add_smart_lock_failure_title = 2131493223;

    public static final int add_smart_lock_gateway_image = 2131493224;

    public static final int add_smart_lock_image = 2131493225;

    public static final int add_smart_lock_line = 2131493226;

    public static final int add_smart_lock_lock_image = 2131493227;

    public static final int add_smart_lock_tip = 2131493228;

    public static final int add_subclass_device_agreement_btn = 2131493229;

    public static final int add_subclass_device_cancel_btn = 2131493230;

    public static final int add_subclass_device_err_bg = 2131493231;

    public static final int add_subclass_device_err_msg = 2131493232;

    public static final int add_subclass_device_err_msg1 = 2131493233;

    public static final int add_subclass_device_err_tip = 2131493234;

    public static final int add_subclass_device_retry_btn = 2131493235;

    public static final int add_title = 2131493236;

    public static final int addautoupgrade_switch_btn = 2131493237;

    public static final int addautoupgrade_switch_des = 2131493238;

    public static final int addautoupgrade_switch_name = 2131493239;

    public static final int addbridge_list_back = 2131493240;

    public static final int addbridge_list_lv = 2131493241;

    public static final int addbridge_list_title = 2131493242;

    public static final int addtion_iv = 2131493245;

    public static final int aftersale_app_bar = 2131493246;

    public static final int aftersale_root = 2131493247;

    public static final int agree = 2131493248;

    public static final int activity_family_root;
    public static final int activity_family_vg;
    public static final int ahods_scrollView = 2131493268;

    public static final int air_add = 2131493281;

    public static final int air_add_bg = 2131493282;

    public static final int air_bg = 2131493283;

    public static final int air_check_temprature_unit = 2131493284;

    public static final int air_cleaner_auto_layout_game_play = 2131493285;

    public static final int air_cleaner_model = 2131493286;

    public static final int air_cleaner_title = 2131493287;

    public static final int air_decrease = 2131493288;

    public static final int air_decrease_bg = 2131493289;

    public static final int air_level = 2131493290;

    public static final int air_purfier_circlepercent = 2131493294;

    public static final int air_purfier_humity_solid_unit = 2131493295;

    public static final int air_purfier_temprature_unit = 2131493296;

    public static final int air_purifier_humity = 2131493297;

    public static final int air_purifier_pm = 2131493298;

    public static final int air_purifier_temprature = 2131493299;

    public static final int air_status = 2131493301;

    public static final int aircleaner_filter_title = 2131493303;

    public static final int aircleaner_history_data_title = 2131493304;

    public static final int aircleaner_history_data_warning = 2131493305;

    public static final int aircleaner_replace_filter_title = 2131493306;

    public static final int aircleaner_smart_switch_title = 2131493307;

    public static final int aircleaner_tool_bar = 2131493308;

    public static final int aircleaner_wind_triangle = 2131493309;

    public static final int airclearner_auto_Layout = 2131493310;

    public static final int airclearner_background_ll = 2131493311;

    public static final int airclearner_background_rl = 2131493312;

    public static final int album_back = 2131493314;

    public static final int album_detail_root = 2131493315;

    public static final int album_finish = 2131493316;

    public static final int album_item_header_bar = 2131493317;

    public static final int album_root = 2131493318;

    public static final int album_title = 2131493319;

    public static final int album_title_bar = 2131493320;

    public static final int albumviewpager = 2131493321;

    public static final int alertTitle = 2131493322;

    public static final int all = 2131493323;

    public static final int all_off_layout = 2131493324;

    public static final int all_on_layout = 2131493325;

    public static final int allsize_textview = 2131493327;

    public static final int always = 2131493328;

    public static final int anchored_sheet = 2131493329;

    public static final int anim_circle = 2131493331;

    public static final int anion_mode_fuctioniem = 2131493332;

    public static final int answer_select_content = 2131493333;

    public static final int answer_select_image = 2131493334;

    public static final int app_add = 2131493335;

    public static final int app_add_divider = 2131493336;

    public static final int app_bar = 2131493337;

    public static final int app_bar_content = 2131493339;

    public static final int app_bar_layout = 2131493340;

    public static final int app_icon = 2131493342;

    public static final int app_linelayout = 2131493343;

    public static final int app_title = 2131493347;

    public static final int appbar = 2131493348;

    public static final int appsize_textview = 2131493352;

    public static final int arButton = 2131493353;

    public static final int arrow = 2131493355;

    public static final int arrowImage = 2131493356;

    public static final int arrow_icon_image_view = 2131493357;

    public static final int arrow_iv = 2131493358;

    public static final int async = 2131493359;

    public static final int audio_and_children_img = 2131493364;

    public static final int audio_and_children_label = 2131493365;

    public static final int audio_and_children_layout = 2131493366;

    public static final int audio_and_children_name = 2131493367;

    public static final int author_HeadImage = 2131493368;

    public static final int author_appBar_Image = 2131493369;

    public static final int author_empty = 2131493370;

    public static final int author_homepage_sub_tab = 2131493371;

    public static final int author_name = 2131493372;

    public static final int author_scenar = 2131493373;

    public static final int author_scenario_site = 2131493374;

    public static final int author_scenario_view = 2131493375;

    public static final int author_secenario_brown = 2131493376;

    public static final int author_sighn = 2131493377;

    public static final int author_theme_num = 2131493378;

    public static final int author_title = 2131493379;

    public static final int author_user_name = 2131493380;

    public static final int author_view_pager = 2131493381;

    public static final int authro1 = 2131493382;

    public static final int authro_detail = 2131493383;

    public static final int authro_scenario_time = 2131493384;

    public static final int auto = 2131493385;

    public static final int auto_focus = 2131493386;

    public static final int auto_gap_line = 2131493387;

    public static final int auto_mode_functionitem = 2131493388;

    public static final int auto_upgrade_switch = 2131493389;

    public static final int auto_upgrade_tip_one = 2131493390;

    public static final int auto_upgrade_tip_two = 2131493391;

    public static final int auto_upgrade_topline_8dp = 2131493392;

    public static final int automatic = 2131493393;

    public static final int autoupgrade_layoutarea = 2131493394;

    public static final int autoupgrade_switch_btn = 2131493395;

    public static final int autoupgrade_switch_des = 2131493396;

    public static final int autoupgrade_switch_item = 2131493397;

    public static final int autoupgrade_switch_layout = 2131493398;

    public static final int autoupgrade_switch_line = 2131493399;

    public static final int autoupgrade_switch_name = 2131493400;

    public static final int avg_value = 2131493401;

    public static final int back = 2131493428;

    public static final int backSrcollView = 2131493429;

    public static final int back_btn = 2131493430;

    public static final int back_icon = 2131493431;

    public static final int back_img = 2131493432;

    public static final int back_img_add = 2131493433;

    public static final int back_img_command = 2131493434;

    public static final int back_iv = 2131493435;

    public static final int back_to_homepage = 2131493436;

    public static final int back_to_homepage_layout = 2131493437;

    public static final int back_to_vassistant = 2131493438;

    public static final int background = 2131493440;

    public static final int backgroundFore = 2131493441;

    public static final int background_device_select_empty = 2131493442;

    public static final int background_img = 2131493443;

    public static final int background_layout = 2131493444;

    public static final int banner_common_home_ads_dot = 2131493447;

    public static final int banner_common_top_ads_layout = 2131493448;

    public static final int banner_common_vp_top_ads = 2131493449;

    public static final int banner_dot = 2131493450;

    public static final int banner_dots_container = 2131493451;

    public static final int banner_layout = 2131493455;

    public static final int banner_over_fl = 2131493459;

    public static final int banner_pageview = 2131493460;

    /**
     * This is the largest value shown, 2131493461, which is 0x7F0C0255. That is entry 597 of this
     * type. Adding a field with a hand-picked number risks colliding with an entry the resource
     * table already assigns, so values must come from the same resource table as the rest.
     */
    public static final int banner_view_pager = 2131493461;
        /**
         * Holds int ids under the field names, in two kinds of field. Constant-initialized fields are
         * compile-time constants, so classes that read them compile the number into their own code. Blank
         * finals assigned in the static block are read from this class at run time. Changing a value in
         * the first kind does not reach classes built earlier; they keep the old number until they are
         * recompiled.
         */
    /**
     * From here to zone_column_layout each field is a compile-time constant. It can be used as a
     * switch case label. Reading it never triggers this class's static initialization.
     */
    public static final int usage_details_top_ll = 2131499579;
    public static final int usage_rank_layout = 2131499580;
    public static final int usage_ranking_description = 2131499581;
    public static final int usage_ranking_description_layout = 2131499582;
    public static final int usage_ranking_name = 2131499583;
    public static final int usage_ranking_name_times_layout = 2131499584;
    public static final int usage_ranking_number = 2131499585;
    public static final int usage_ranking_rl = 2131499586;
    public static final int usage_ranking_time_period = 2131499587;
    public static final int usage_ranking_times = 2131499588;
    public static final int usage_ranking_title = 2131499589;
    public static final int usage_ranking_top_1_description = 2131499590;
    public static final int usage_ranking_top_1_image = 2131499591;
    public static final int usage_ranking_top_2_description = 2131499592;
    public static final int usage_ranking_top_2_image = 2131499593;
    public static final int usage_ranking_top_3_description = 2131499594;
    public static final int usage_ranking_top_3_image = 2131499595;
    public static final int usage_region = 2131499596;
    public static final int use_other_wifi = 2131499599;
    public static final int user_age_wheel = 2131499601;
    public static final int user_aiscreen_experience_improve_agreement_log_cb = 2131499602;
    public static final int user_aiscreen_experience_improve_agreement_log_desc = 2131499603;
    public static final int user_bg = 2131499605;
    public static final int user_bind_devices = 2131499606;
    public static final int user_bind_devices_number = 2131499607;
    public static final int user_chose_grally_view = 2131499608;
    public static final int user_chose_name = 2131499609;
    public static final int user_experience_plan_bar = 2131499610;
    public static final int user_experience_plan_root = 2131499611;
    public static final int user_head_icon = 2131499612;
    public static final int user_head_item = 2131499613;
    public static final int user_height_wheel = 2131499614;
    public static final int user_info_image = 2131499616;
    public static final int user_info_layout = 2131499617;
    public static final int user_info_layout_card = 2131499618;
    public static final int user_item_head_icon = 2131499619;
    public static final int user_item_radio = 2131499620;
    public static final int user_list = 2131499622;
    public static final int user_manager_del = 2131499625;
    public static final int user_manager_edt = 2131499626;
    public static final int user_manager_fl = 2131499627;
    public static final int user_manager_icon = 2131499628;
    public static final int user_manager_name = 2131499629;
    /**
     * The two groups draw on one numbering. user_name_qr in the static block is 2131499631,
     * between user_name (2131499630) and user_nike_name (2131499632). A value added to either
     * group has to avoid the numbers the other group already holds.
     */
    public static final int user_name = 2131499630;
    public static final int user_nike_name = 2131499632;
    public static final int user_nike_name_used_info_layout = 2131499633;
    public static final int user_other_wifi_tip = 2131499635;
    public static final int user_pic = 2131499637;
    public static final int user_score_linear = 2131499639;
    public static final int user_service_title = 2131499640;
    public static final int user_sigle_value_wheel = 2131499641;
    public static final int user_smart_live_days_layout = 2131499642;
    public static final int user_smart_live_days_number = 2131499643;
    public static final int user_smart_scenario_layout = 2131499644;
    public static final int user_smart_scenario_number = 2131499645;
    public static final int user_sort_wheel = 2131499646;
    public static final int user_usage_info = 2131499647;
    public static final int user_weight_wheel = 2131499648;
    public static final int v_alarmbox_status = 2131499661;
    public static final int v_line = 2131499662;
    public static final int v_siemens_air_detector_city_pm25_placeholder = 2131499663;
    public static final int v_siemens_air_detector_humidity_placeholder = 2131499664;
    public static final int v_siemens_air_detector_temperature_placeholder = 2131499665;
    public static final int verify_code_dialog_btn_cancel = 2131499670;
    public static final int verify_code_dialog_btn_ok = 2131499671;
    public static final int verify_code_dialog_btn_rl = 2131499672;
    public static final int verify_code_dialog_btn_single = 2131499673;
    public static final int verify_code_dialog_btn_slip_view = 2131499674;
    public static final int verify_code_dialog_container = 2131499675;
    public static final int verify_code_title = 2131499676;
    public static final int verify_code_title_fl = 2131499677;
    public static final int version_layout = 2131499678;
    public static final int version_size_view = 2131499679;
    public static final int version_textview = 2131499680;
    public static final int verticalOffset = 2131499681;
    public static final int video_frame_layout = 2131499682;
    public static final int video_play = 2131499683;
    public static final int video_play_icon = 2131499684;
    public static final int video_show = 2131499685;
    public static final int view_base_line = 2131499687;
    public static final int view_bottom = 2131499688;
    public static final int view_changeLog = 2131499689;
    public static final int view_content = 2131499690;
    public static final int view_device_indicator_light_line = 2131499691;
    public static final int view_hide_back_light = 2131499692;
    public static final int view_item1 = 2131499693;
    public static final int view_item2 = 2131499694;
    public static final int view_line = 2131499696;
    public static final int view_line_left = 2131499697;
    public static final int view_line_right = 2131499698;
    public static final int view_offset_helper = 2131499699;
    public static final int view_pager = 2131499700;
    public static final int view_pager_bottom_dot = 2131499701;
    public static final int view_pager_carousel = 2131499702;
    public static final int view_pager_cast = 2131499703;
    public static final int view_pager_item_iv = 2131499705;
    public static final int view_place_holder = 2131499706;
    public static final int view_siemens_air_detector_cube = 2131499708;
    public static final int view_siemens_air_detector_device_image_view = 2131499709;
    public static final int view_siemens_air_detector_dock = 2131499710;
    public static final int view_siemens_air_detector_refresh_layout = 2131499711;
    public static final int view_siemens_air_detector_statistics_chart_legend = 2131499712;
    public static final int view_siemens_air_detector_statistics_stat_result = 2131499713;
    public static final int view_sunshine_line = 2131499714;
    public static final int view_tag_instance_handle = 2131499715;
    public static final int view_tag_native_id = 2131499716;
    /**
     * Here too the blank-final group fills a gap: viewfinder_view is 2131499718, between
     * view_title_line (2131499717) and viewpager (2131499719).
     */
    public static final int view_title_line = 2131499717;
    public static final int viewpager = 2131499719;
    public static final int visible = 2131499720;
    public static final int visible_removing_fragment_view_tag = 2131499721;
    public static final int voice_control_action_detail = 2131499727;
    public static final int voice_control_action_ll = 2131499728;
    public static final int voice_control_button_next_area = 2131499729;
    public static final int voice_control_details = 2131499730;
    public static final int voice_control_img_area = 2131499731;
    public static final int voice_control_subTitle = 2131499732;
    public static final int voice_control_title = 2131499733;
    public static final int volume_seek_bar = 2131499734;
    public static final int vp_banner_command = 2131499735;
    public static final int vp_container = 2131499736;
    public static final int vp_dot = 2131499737;
    public static final int vp_music_lyrics = 2131499738;
    public static final int vs_my_device_grid = 2131499742;
    public static final int wait_dialog_title = 2131499747;
    public static final int waiting_dialog_progress_bar = 2131499748;
    public static final int waiting_for_login_view_pager = 2131499749;
    public static final int waiting_layout = 2131499750;
    public static final int wallpaper_more_icon = 2131499758;
    public static final int wallpaper_more_text = 2131499761;
    public static final int wanipaddresscon_line = 2131499765;
    public static final int wanipaddresscon_line_sim = 2131499766;
    public static final int wanipv6addresscon_line = 2131499767;
    public static final int wanipv6addresscon_line_sim = 2131499768;
    public static final int warn_iv = 2131499769;
    public static final int warn_ll = 2131499770;
    public static final int warn_tv = 2131499771;
    public static final int warning_text = 2131499772;
    public static final int washer_status = 2131499773;
    public static final int wating_dialog_msg = 2131499782;
    public static final int wbc_waterStat_barChart30 = 2131499783;
    public static final int wbc_waterStat_barChart7 = 2131499784;
    public static final int wbc_water_chart = 2131499785;
    public static final int weChatBtn = 2131499786;
    public static final int wear_detection = 2131499787;
    public static final int weather_layout = 2131499788;
    public static final int weather_switch = 2131499789;
    public static final int webView = 2131499791;
    public static final int web_content = 2131499792;
    public static final int web_view = 2131499793;
    public static final int webview = 2131499794;
    public static final int webview_exception_icon = 2131499795;
    public static final int webview_exception_iv = 2131499796;
    public static final int webview_exception_layout = 2131499797;
    public static final int webview_exception_text = 2131499798;
    public static final int webview_exception_tv1 = 2131499799;
    public static final int webview_exception_tv2 = 2131499800;
    public static final int webview_root = 2131499801;
    public static final int webviewlay = 2131499802;
    public static final int weekly_list = 2131499808;
    public static final int weekly_preview = 2131499809;
    public static final int weight_level = 2131499810;
    public static final int weight_standard_iv = 2131499811;
    public static final int weigth_rl = 2131499812;
    public static final int welcome_close = 2131499813;
    public static final int welcome_close_btn = 2131499814;
    public static final int welcome_guide = 2131499815;
    public static final int welcome_img_login = 2131499816;
    public static final int welcome_start_btn = 2131499817;
    public static final int welcome_sum = 2131499818;
    public static final int welcome_title = 2131499819;
    public static final int wheelview1 = 2131499820;
    public static final int wheelview2 = 2131499821;
    public static final int wheelview3 = 2131499822;
    public static final int white = 2131499823;
    public static final int widget_column_header_left_icon = 2131499827;
    public static final int widget_column_header_more = 2131499828;
    public static final int widget_column_header_more_icon = 2131499829;
    public static final int widget_column_header_sub_title = 2131499830;
    public static final int widget_column_header_title = 2131499831;
    public static final int widget_column_header_title_tab = 2131499832;
    public static final int widget_hi_res_card_card = 2131499833;
    public static final int widget_hi_res_card_column_header = 2131499834;
    public static final int widget_hi_res_card_image_album_times = 2131499835;
    public static final int widget_hi_res_card_img_recycler = 2131499836;
    public static final int widget_hi_res_card_root = 2131499837;
    public static final int widget_hi_res_card_text_group_album_name = 2131499838;
    public static final int widget_hi_res_card_text_group_album_times = 2131499839;
    public static final int widget_hi_res_card_text_group_artist_name = 2131499840;
    public static final int wifiLayout = 2131499841;
    public static final int wifiName = 2131499842;
    public static final int wifi_account = 2131499843;
    public static final int wifi_download_rate_text = 2131499844;
    public static final int wifi_list_title_2Dot4G = 2131499845;
    public static final int wifi_list_title_5G = 2131499846;
    public static final int wifi_name_pwd_underline = 2131499847;
    public static final int wifi_pull_down_refresh_layout = 2131499848;
    public static final int wifi_quality_layout = 2131499850;
    public static final int wifi_quality_text = 2131499851;
    public static final int wifi_select_title = 2131499852;
    public static final int wifi_setting_card = 2131499853;
    public static final int wifi_upload_rate_text = 2131499856;
    public static final int wifilistview = 2131499857;
    public static final int wind_mode_fuctioniem = 2131499858;
    public static final int window_fl = 2131499859;
    public static final int wlan_switch_line = 2131499864;
    public static final int wlc_waterStat_lineChart90 = 2131499865;
    public static final int work_status = 2131499866;
    public static final int wrap = 2131499867;
    public static final int wrapFirst = 2131499868;
    public static final int wrap_content = 2131499869;
    public static final int wv_device_ble_guide = 2131499871;
    public static final int wv_dialogWaterVolSet_wheel = 2131499872;
    public static final int wv_otherdevice_setting_device_troubleshooting_content = 2131499874;
    public static final int yearlyPickerView = 2131499876;
    public static final int zone_column_layout = 2131499877;
    /**
     * From here on the fields have no initializer, so each must be assigned exactly once in the
     * static block below. A missing or repeated assignment fails compilation. These are not
     * constant expressions, so they cannot be switch case labels, and code that uses them reads
     * the value held by this class at run time.
     */
    public static final int bottom_layout;
    public static final int btn_share_bottom_icon;
    public static final int button_group_ll;
    public static final int cancel_btn;
    public static final int choice_shared_member_bar;
    public static final int choice_shared_member_layout;
    public static final int choice_shared_member_root;
    public static final int confirm_btn;
    public static final int decode;
    public static final int decode_failed;
    public static final int decode_succeeded;
    public static final int descripse;
    public static final int device_checkbox_item;
    public static final int device_name_item;
    public static final int device_select_bar;
    public static final int device_share_header;
    public static final int device_share_header_div;
    public static final int device_share_list_delete_all_choose_ll;
    public static final int device_share_subheader;
    public static final int device_shared_iv_select_all;
    public static final int device_shared_list_all_choose_ll;
    public static final int device_shared_rl_selset_all;
    public static final int dialog_detail_message;
    public static final int dialog_title;
    public static final int family_and_share_device_bar;
    public static final int family_and_share_root;
    public static final int family_bar;
    public static final int family_manager_lv;
    public static final int family_manager_shared_view;
    public static final int family_manager_view;
    public static final int family_membermanager_lv;
    public static final int familyandsharedeviceactivity_accept;
    public static final int familyandsharedeviceactivity_account_ll;
    public static final int familyandsharedeviceactivity_add_device;
    public static final int familyandsharedeviceactivity_add_device_card_view;
    public static final int familyandsharedeviceactivity_confirm_layout;
    public static final int familyandsharedeviceactivity_del;
    public static final int familyandsharedeviceactivity_del_layout;
    public static final int familyandsharedeviceactivity_empty;
    public static final int familyandsharedeviceactivity_empty_adddevice;
    public static final int familyandsharedeviceactivity_hw;
    public static final int familyandsharedeviceactivity_lv;
    public static final int familyandsharedeviceactivity_refuse;
    public static final int home_manager_shared_view;
    public static final int home_manager_view;
    public static final int home_member_add;
    public static final int homegroup_flash;
    public static final int homegroup_flash_description;
    public static final int house_member_account;
    public static final int house_member_account_title;
    public static final int house_member_account_value;
    public static final int house_member_bar;
    public static final int house_member_detail_account_ll;
    public static final int house_member_list_add_member;
    public static final int house_member_list_bar;
    public static final int house_member_list_lv;
    public static final int house_member_list_scroll_content;
    public static final int house_member_nickname;
    public static final int house_member_nickname_title;
    public static final int house_member_nickname_value;
    public static final int house_scroll_content;
    public static final int hw_account_title;
    public static final int hw_account_value;
    public static final int hwlistpattern_arrow;
    public static final int hwlistpattern_icon;
    public static final int hwlistpattern_text1;
    public static final int hwlistpattern_text2;
    public static final int hwlistpattern_text_right;
    public static final int hwlistpattern_title;
    public static final int hwsubheader_title_left;
    public static final int id_plugin_setting_qrcode_result_isconnect;
    public static final int id_plugin_setting_qrcode_result_textview;
    public static final int img_device_arrow;
    public static final int img_right_num_select;
    public static final int img_select_all;
    public static final int img_share_or_delete_icon;
    public static final int item_account_container;
    public static final int item_account_name;
    public static final int item_account_num;
    public static final int item_account_phone_container;
    public static final int item_account_phone_num;
    public static final int item_account_scan;
    public static final int item_divider;
    public static final int item_shared_device_list_comm_dlciv;
    public static final int item_weixin_share;
    public static final int layout_share;
    public static final int list_divider;
    public static final int ll_flash;
    public static final int margin_view;
    public static final int member_checkbox_item;
    public static final int member_list_divider;
    public static final int member_list_subheader;
    public static final int member_name_item;
    public static final int message;
    public static final int multi_home_support_version;
    public static final int my_received_header;
    public static final int my_received_lv;
    public static final int my_shared_header;
    public static final int my_shared_lv;
    public static final int myfooterview;
    public static final int nick_name_item;
    public static final int ok_btn;
    public static final int pager_tab;
    public static final int phone_member_bar;
    public static final int phone_member_root;
    public static final int positive_btn;
    public static final int preview_view;
    public static final int qr_scan_title;
    public static final int quit;
    public static final int rcy_member_list;
    public static final int reload_button;
    public static final int restart_preview;
    public static final int return_scan_result;
    public static final int rl_selset_all;
    public static final int rl_share_or_delete;
    public static final int root_layout;
    public static final int scan;
    public static final int scan_code_appbar;
    public static final int scan_share_divider;
    public static final int scroll_bar;
    public static final int scroll_bar_view;
    public static final int scroll_content;
    public static final int scroll_view;
    public static final int select_account_bar;
    public static final int select_account_root;
    public static final int share_account_item;
    public static final int share_account_list;
    public static final int share_and_selet_all;
    public static final int user_name_qr;
    public static final int viewfinder_view;

    static {
        // Values assigned here rise in the same order as the names, as in the constant group.
        // account is 2131493008, account_num_edit is 2131493009, and account_share_divider is
        // 2131493010. Larger jumps, such as activity_family_vg at 2131493059 to bottom_layout at
        // 2131493592, skip numbers used elsewhere.
        account = 2131493008;
        account_num_edit = 2131493009;
        account_share_divider = 2131493010;
        activity_family_root = 2131493058;
        activity_family_vg = 2131493059;
        bottom_layout = 2131493592;
        btn_share_bottom_icon = 2131493687;
        button_group_ll = 2131493722;
        cancel_btn = 2131493752;
        choice_shared_member_bar = 2131493880;
        choice_shared_member_layout = 2131493881;
        choice_shared_member_root = 2131493882;
        confirm_btn = 2131494029;
        decode = 2131494283;
        decode_failed = 2131494284;
        decode_succeeded = 2131494285;
        descripse = 2131494311;
        device_checkbox_item = 2131494398;
        device_name_item = 2131494531;
        device_select_bar = 2131494565;
        device_share_header = 2131494576;
        device_share_header_div = 2131494577;
        device_share_list_delete_all_choose_ll = 2131494578;
        device_share_subheader = 2131494579;
        device_shared_iv_select_all = 2131494580;
        device_shared_list_all_choose_ll = 2131494581;
        device_shared_rl_selset_all = 2131494582;
        dialog_detail_message = 2131494700;
        dialog_title = 2131494736;
        family_and_share_device_bar = 2131494975;
        family_and_share_root = 2131494976;
        family_bar = 2131494977;
        family_manager_lv = 2131494984;
        family_manager_shared_view = 2131494986;
        family_manager_view = 2131494987;
        family_membermanager_lv = 2131494990;
        familyandsharedeviceactivity_accept = 2131494992;
        familyandsharedeviceactivity_account_ll = 2131494993;
        familyandsharedeviceactivity_add_device = 2131494994;
        familyandsharedeviceactivity_add_device_card_view = 2131494995;
        familyandsharedeviceactivity_confirm_layout = 2131494998;
        familyandsharedeviceactivity_del = 2131494999;
        familyandsharedeviceactivity_del_layout = 2131495000;
        familyandsharedeviceactivity_empty = 2131495001;
        familyandsharedeviceactivity_empty_adddevice = 2131495002;
        familyandsharedeviceactivity_hw = 2131495004;
        familyandsharedeviceactivity_lv = 2131495005;
        familyandsharedeviceactivity_refuse = 2131495006;
        home_manager_shared_view = 2131495526;
        home_manager_view = 2131495528;
        home_member_add = 2131495530;
        homegroup_flash = 2131495581;
        homegroup_flash_description = 2131495582;
        house_member_account = 2131495599;
        house_member_account_title = 2131495600;
        house_member_account_value = 2131495601;
        house_member_bar = 2131495602;
        house_member_detail_account_ll = 2131495603;
        house_member_list_add_member = 2131495605;
        house_member_list_bar = 2131495606;
        house_member_list_lv = 2131495608;
        house_member_list_scroll_content = 2131495610;
        house_member_nickname = 2131495611;
        house_member_nickname_title = 2131495612;
        house_member_nickname_value = 2131495613;
        house_scroll_content = 2131495614;
        hw_account_title = 2131495639;
        hw_account_value = 2131495640;
        hwlistpattern_arrow = 2131495844;
        hwlistpattern_icon = 2131495851;
        hwlistpattern_text1 = 2131495896;
        hwlistpattern_text2 = 2131495897;
        hwlistpattern_text_right = 2131495899;
        hwlistpattern_title = 2131495901;
        hwsubheader_title_left = 2131495944;
        id_plugin_setting_qrcode_result_isconnect = 2131495993;
        id_plugin_setting_qrcode_result_textview = 2131495994;
        img_device_arrow = 2131496034;
        img_right_num_select = 2131496039;
        img_select_all = 2131496040;
        img_share_or_delete_icon = 2131496042;
        item_account_container = 2131496085;
        item_account_name = 2131496086;
        item_account_num = 2131496087;
        item_account_phone_container = 2131496088;
        item_account_phone_num = 2131496089;
        item_account_scan = 2131496090;
        item_divider = 2131496129;
        item_shared_device_list_comm_dlciv = 2131496196;
        item_weixin_share = 2131496213;
        layout_share = 2131496541;
        list_divider = 2131496657;
        ll_flash = 2131496753;
        margin_view = 2131497007;
        member_checkbox_item = 2131497017;
        member_list_divider = 2131497019;
        member_list_subheader = 2131497020;
        member_name_item = 2131497021;
        message = 2131497026;
        multi_home_support_version = 2131497173;
        my_received_header = 2131497217;
        my_received_lv = 2131497218;
        my_shared_header = 2131497219;
        my_shared_lv = 2131497220;
        myfooterview = 2131497237;
        nick_name_item = 2131497302;
        ok_btn = 2131497423;
        pager_tab = 2131497503;
        phone_member_bar = 2131497566;
        phone_member_root = 2131497567;
        positive_btn = 2131497623;
        preview_view = 2131497646;
        qr_scan_title = 2131497724;
        quit = 2131497737;
        rcy_member_list = 2131497774;
        reload_button = 2131497827;
        restart_preview = 2131497861;
        return_scan_result = 2131497867;
        rl_selset_all = 2131497977;
        rl_share_or_delete = 2131497981;
        root_layout = 2131498063;
        scan = 2131498100;
        scan_code_appbar = 2131498103;
        scan_share_divider = 2131498109;
        scroll_bar = 2131498193;
        scroll_bar_view = 2131498194;
        scroll_content = 2131498195;
        scroll_view = 2131498199;
        select_account_bar = 2131498266;
        select_account_root = 2131498267;
        share_account_item = 2131498363;
        share_account_list = 2131498364;
        share_and_selet_all = 2131498365;
        share_device_container = 2131498371;
        share_device_select_root = 2131498374;
        share_info = 2131498378;
        share_scan_item = 2131498383;
        share_weixin_item = 2131498391;
        shared_device_recyclerview = 2131498392;
        show_my_qr = 2131498433;
        show_my_qr_download_error = 2131498434;
        show_my_qr_error = 2131498436;
        show_my_qr_iv = 2131498437;
        show_my_qr_layout = 2131498438;
        show_my_qr_progressbar = 2131498439;
        show_my_qr_rl = 2131498440;
        show_my_qr_rla = 2131498441;
        show_my_qr_text = 2131498443;
        summary = 2131498696;
        support_version = 2131498706;
        swipe_divider = 2131498743;
        swipelistview_item_del = 2131498746;
        text = 2131498871;
        title = 2131499036;
        tv_member_real_name = 2131499312;
        tv_no_accept_homes = 2131499329;
        tv_no_members = 2131499331;
        tv_shared_select_all = 2131499417;
        user_name_qr = 2131499631;
        viewfinder_view = 2131499718;
    }
    }

    public static final class color {
        public static final int common_emui_background_color = 0x7f06018c;
        public static final int emui_card_bg = 0x7f060265;
        public static final int emui_card_panel_bg = 0x7f060268;
        public static final int emui_dialog_red_text = 0x7f06031f;
        public static final int qrcode_viewfinder_blue = 0x7f0608c2;
        public static final int smarthome_functional_blue = 0x7f06081a;
    }
    public static final class dimen {
        public static final int cs_12_dp = 0x7f0709c3;
        public static final int cs_16_dp = 0x7f07099f;
        public static final int cs_28_dp = 0x7f0709a3;
        public static final int cs_4_dp = 0x7f0709c4;
        public static final int hwappbarpattern_icon_padding = 0x7f0709c5;
        public static final int hwappbarpattern_icon_size = 0x7f0709a5;
        public static final int smarthome_max_padding = 0x7f0709c6;
    }
    public static final class layout {
        public static final int activity_choice_share_member = 0x7f100706;
        public static final int activity_house_member_detail = 0x7f100707;
        public static final int activity_house_member_list = 0x7f100708;
        public static final int activity_phone_member_info = 0x7f100709;
        public static final int activity_select_account_info = 0x7f10070a;
        public static final int activity_shared_device_select = 0x7f10070b;
        public static final int activity_show_my_qr = 0x7f10070c;
        public static final int choice_share_member_item = 0x7f10070d;
        public static final int emui_list_singleline_with_left_image_element = 0x7f100227;
        public static final int family_manager = 0x7f10070e;
        public static final int familyandsharedeviceactivity = 0x7f10070f;
        public static final int house_list = 0x7f100710;
        public static final int house_list_item = 0x7f100711;
        public static final int item_shared_device_list_comm = 0x7f100712;
        public static final int item_shared_device_list_header = 0x7f100713;
        public static final int member_invite_fail_dialog = 0x7f100714;
        public static final int permission_goto_setting = 0x7f100621;
        public static final int share_device_footer_view = 0x7f100715;
        public static final int share_device_list_item = 0x7f100716;
        public static final int swipe_emui_list_view_item = 0x7f100717;
        public static final int swipelistview_item = 0x7f100718;
    }
    public static final class plurals {
        public static final int house_summary_device_size = 0x7f120064;
        public static final int share_devices_dialog_title_tip1 = 0x7f12004f;
        public static final int shared_select_device_items = 0x7f120050;
        public static final int smarthome_home_title_member_number = 0x7f120058;
    }
    public static final class string {
        public static final int HW_account = 0x7f140009;
        public static final int IDS_common_all_deselect = 0x7f140027;
        public static final int IDS_common_cancel = 0x7f14002b;
        public static final int IDS_common_loading_label = 0x7f140032;
        public static final int IDS_common_ok = 0x7f140038;
        public static final int IDS_plugin_share_share_failure = 0x7f140102;
        public static final int Later_on = 0x7f14012a;
        public static final int add_assistant_unselecte = 0x7f14016a;
        public static final int add_room_name_length_limit = 0x7f1415d7;
        public static final int app_cancel = 0x7f14027a;
        public static final int app_go_to_seting = 0x7f14027d;
        public static final int app_permission_contacts = 0x7f140288;
        public static final int app_permission_contacts_title = 0x7f14028a;
        public static final int app_refuse = 0x7f14029d;
        public static final int cancel = 0x7f140341;
        public static final int device_list_router_remote = 0x7f1416f1;
        public static final int emui_text_font_family_medium = 0x7f1405b7;
        public static final int family_account_error = 0x7f1405e1;
        public static final int group_add_by_phone_num = 0x7f1406eb;
        public static final int group_add_by_scan = 0x7f1406ec;
        public static final int group_add_by_weixin_tips = 0x7f1406ed;
        public static final int group_already_send_invitation = 0x7f1416f2;
        public static final int group_failed_invite_member = 0x7f1416f3;
        public static final int group_input_account_tips = 0x7f1406ff;
        public static final int group_member_invite_fail = 0x7f1416f4;
        public static final int h5_network_error = 0x7f1407f7;
        public static final int homecommon_sdk_dialog_ok_text = 0x7f140aa7;
        public static final int house_invite_fail_reason_detail = 0x7f1416f5;
        public static final int house_member_add = 0x7f1416f6;
        public static final int house_member_current_user_des = 0x7f1416f7;
        public static final int house_member_delete_dialog_msg = 0x7f1416f8;
        public static final int house_member_detail_title = 0x7f1416f9;
        public static final int house_member_list_title = 0x7f1416fa;
        public static final int house_member_name_title_member = 0x7f1416fb;
        public static final int house_member_name_title_owner = 0x7f1416fc;
        public static final int house_member_remove = 0x7f1416fd;
        public static final int house_member_role_member = 0x7f1416fe;
        public static final int house_member_role_owner = 0x7f1416ff;
        public static final int house_summary_desc = 0x7f141700;
        public static final int house_support_version = 0x7f140b4c;
        public static final int house_waitting_member = 0x7f141701;
        public static final int hw_common_ui_custom_dialog_btn_i_know = 0x7f140b7f;
        public static final int hw_ifttt_delete_rule_network_erro_tip = 0x7f140b8b;
        public static final int hw_otherdevices_setting_not_choose = 0x7f140bb4;
        public static final int ifttt_select_all = 0x7f140bd9;
        public static final int modify_family_name_can_not_contains_special_characters = 0x7f140d35;
        public static final int no_shared_device_toast = 0x7f140e12;
        public static final int remove_share_device_delete = 0x7f140f91;
        public static final int router_successful_share_tip = 0x7f140fa0;
        public static final int share_ai_camera_tips = 0x7f1410d0;
        public static final int share_device_add_member_has_device_tip = 0x7f1410d5;
        public static final int share_device_add_member_no_device_tip = 0x7f1410d6;
        public static final int share_devices = 0x7f1410d7;
        public static final int share_faild = 0x7f141702;
        public static final int share_huawei_account = 0x7f1410db;
        public static final int share_security_devices_dialog_title_tip = 0x7f1410e0;
        public static final int share_to_contacts_tips = 0x7f1410e3;
        public static final int share_to_last_member = 0x7f1410e4;
        public static final int share_to_member_succeed = 0x7f1410e5;
        public static final int share_to_phone_num = 0x7f1410e6;
        public static final int share_to_scan = 0x7f1410e7;
        public static final int share_to_scan_description = 0x7f1410e8;
        public static final int share_to_weixin_tips = 0x7f1410e9;
        public static final int smarthome_device_default_groupname = 0x7f1411b6;
        public static final int smarthome_device_not_support_share = 0x7f1411b9;
        public static final int smarthome_family_add_member = 0x7f1411c1;
        public static final int smarthome_family_add_member_del = 0x7f1411c2;
        public static final int smarthome_family_add_member_descripe = 0x7f1411c3;
        public static final int smarthome_family_add_member_member = 0x7f1411c5;
        public static final int smarthome_family_add_member_sharename = 0x7f1411c7;
        public static final int smarthome_family_add_share = 0x7f1411c8;
        public static final int smarthome_family_add_share_devices = 0x7f1411c9;
        public static final int smarthome_family_delete_fail = 0x7f1411cb;
        public static final int smarthome_family_editmembername = 0x7f1411cd;
        public static final int smarthome_family_member_already_exist = 0x7f141703;
        public static final int smarthome_family_member_management = 0x7f1411e0;
        public static final int smarthome_family_member_remove_device_title = 0x7f1411e3;
        public static final int smarthome_family_member_remove_member_title = 0x7f1411e5;
        public static final int smarthome_family_memnber_hw = 0x7f1411e6;
        public static final int smarthome_family_my_received_tab = 0x7f1411ec;
        public static final int smarthome_family_my_share = 0x7f1411ed;
        public static final int smarthome_family_my_share_account = 0x7f1411ee;
        public static final int smarthome_family_my_shared_tab = 0x7f1411ef;
        public static final int smarthome_family_no_shares = 0x7f1411f3;
        public static final int smarthome_family_receive_devices = 0x7f1411f5;
        public static final int smarthome_family_remove_share = 0x7f1411f6;
        public static final int smarthome_family_share = 0x7f141704;
        public static final int smarthome_family_shared_devices = 0x7f1411f8;
        public static final int smarthome_family_toast_member_number_limited = 0x7f141705;
        public static final int smarthome_family_unable_share_to_self = 0x7f141706;
        public static final int smarthome_group_showqr_tips_new = 0x7f1411fe;
        public static final int toast_family_account_is_null = 0x7f141707;
        public static final int user_permission_ok = 0x7f141475;
    }
    public static final class styleable {
        public static final int[] swipelistviewstyle = {0x7f04054f};
        public static final int swipelistviewstyle_right_width = 0;
    }
}
