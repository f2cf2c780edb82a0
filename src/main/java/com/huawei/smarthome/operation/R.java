package com.huawei.smarthome.operation;

public final class R {
    /**
     * Resource IDs for animation files. Each value must equal the ID the resource table assigns to
     * that name, or lookups load the wrong resource or fail. Android packs an ID as 0xPPTTEEEE
     * (package, type, entry), so every value here shares the prefix 0x7F01: 2130771968 is 0x7F010000,
     * entry 0.
     */
    public static final class anim {
    /**
     * Entries count up from 0x7F010000. Some numbers are skipped here, such as 2130771984 to
     * 2130771985, because those entries are set in the static block below, not because the IDs are
     * free.
     */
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
    /**
     * There is a jump from 2130771983 to 2130771986. Entries 0x10 and 0x11 belong to the alpha
     * fields assigned in the static block, so neither number may be reused for a new name.
     */
    public static final int anim_ability_popup_enter = 2130771986;
    public static final int anim_ability_popup_exit = 2130771987;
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
    /**
     * 2130772024 does not appear in this class. Missing IDs must not be assumed to be unused in
     * the resource table.
     */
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
    /**
     * The run 2130772126 to 2130772129 is partly taken by scale_big (2130772126) and scale_small
     * (2130772129) in the static block.
     */
    public static final int scan_ble_device_small_to_biger = 2130772130;
    public static final int scan_hilink_device = 2130772131;
    public static final int scan_hilink_device_small = 2130772132;
    public static final int slide_in_bottom = 2130772133;
    public static final int slide_in_from_right = 2130772134;
    public static final int slide_out_to_left = 2130772135;
    public static final int slide_out_top = 2130772136;
    /**
     * These fields have no initializer, so they are not compile-time constants. Code that reads
     * them gets the value at class initialization, and they cannot serve as switch case labels.
     * The constants declared with initializers above are inlined into callers at compile time.
     */
    public static final int alpha_decrease_animation;
    public static final int alpha_increase_animation;
    public static final int anim_lottery_marquee_in;
    public static final int anim_lottery_marquee_out;
    public static final int scale_small;
    public static final int scale_big;

    static {
        alpha_decrease_animation = 2130771984;
        alpha_increase_animation = 2130771985;
        anim_lottery_marquee_in = 2130771989;
        anim_lottery_marquee_out = 2130771990;
        // scale_big is assigned before scale_small even though it is declared after it. The ID
        // follows the resource entry, not the field order.
        scale_big = 2130772126;
        scale_small = 2130772129;
    }
    }

    /**
     * Resource IDs for property animators. They are of type 0x02, so every value starts with 0x7F02:
     * 2130837504 is 0x7F020000.
     */
    public static final class animator {
    /**
     * The numbers in this class run with no gaps from entry 0 to entry 0x36. A new value must come
     * from the resource table, not from the next integer in sequence.
     */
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
    /**
     * The _dark and _translucent variants have their own IDs. A caller picks a variant by choosing
     * the field; one ID is never derived from another.
     */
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

    /**
     * Resource IDs for array resources, type 0x03. 2130903040 is 0x7F030000.
     */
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
    /**
     * The sequence skips 2130903063 to 2130903066 and also 2130903068. These IDs are absent from
     * this class, so nothing here refers to them.
     */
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
    /**
     * The jump from 2130903106 to 2130903110, and on to 2130903114, means entries in between are
     * not declared in this class.
     */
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
    /**
     * This field is left blank and assigned in the static block, so it is not inlined and not
     * usable as a case label. Its value, 2130903145, still falls between its neighbours.
     */
    public static final int score_sign_days_date;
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

    static {
        // This must be the only assignment to this final field.
        score_sign_days_date = 2130903145;
    }
    }

    /**
     * Resource IDs for boolean resources, type 0x05. 2131034112 is 0x7F050000. The values are
     * contiguous from entry 0 to entry 10.
     */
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

    /**
     * Each field is an Android resource id for a color, not the color value itself. Resolve it through
     * a Context, for example ContextCompat.getColor or Resources.getColor, before drawing. If a field
     * is passed straight to a color setter such as TextView.setTextColor(int) or Paint.setColor(int),
     * the id is read as an ARGB literal. CS_black_10_percent would then paint as 0x7F060000, whatever
     * the resource defines.
     */
    public static final class color {
    /**
     * The ids follow the resource layout 0xPPTTEEEE: package byte 0x7F, type byte 0x06, then a
     * 16-bit entry index. This first value, 2131099648, is exactly 0x7F060000, which is entry 0.
     * Every other field here shares the 0x7F06 prefix, so fields differ only in their low 16 bits.
     */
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
    public static final int ability_icon_default_white = 2131099685;
    public static final int ability_search_grey_pressed = 2131099686;
    public static final int ability_search_hint_color = 2131099687;
    public static final int ability_search_history_bg_color = 2131099688;
    public static final int about_color = 2131099689;
    public static final int accent_material_dark = 2131099690;
    public static final int accent_material_light = 2131099691;
    public static final int actionsheet_gray = 2131099692;
    public static final int activity_dialog_bg = 2131099693;
    public static final int add_device_blue_dot = 2131099694;
    public static final int add_device_btn = 2131099695;
    public static final int add_device_click_bg = 2131099696;
    public static final int add_device_device_pin_input_tip_color = 2131099697;
    public static final int add_device_dialog_cancel_button_color = 2131099698;
    public static final int add_device_home_wifi_guide_apply_button_color = 2131099699;
    public static final int add_device_qrcode_bg_color = 2131099700;
    public static final int add_device_qrcode_click_color = 2131099701;
    public static final int add_device_qrcode_scan_activity_title_color = 2131099702;
    public static final int add_device_radar_end_color = 2131099703;
    public static final int add_device_radar_start_color = 2131099704;
    public static final int add_device_room_item_click_bg = 2131099705;
    public static final int add_device_room_item_not_click_bg = 2131099706;
    public static final int add_device_scan_btn = 2131099707;
    public static final int add_device_scan_enabled = 2131099708;
    public static final int add_device_scan_enabled_f = 2131099709;
    public static final int add_device_scan_normal = 2131099710;
    public static final int add_device_setting_device_name_layout = 2131099711;
    public static final int add_device_text_color = 2131099712;
    public static final int add_device_text_color_1 = 2131099713;
    public static final int add_device_title_bg_color = 2131099714;
    public static final int add_subclass_device_black = 2131099715;
    public static final int add_subclass_device_black_adapter = 2131099716;
    public static final int add_subclass_device_black_line = 2131099717;
    public static final int add_subclass_device_blue_text = 2131099718;
    public static final int air_cleaner_close = 2131099719;
    public static final int air_cleaner_excellent = 2131099720;
    public static final int air_cleaner_good = 2131099721;
    public static final int air_cleaner_gray = 2131099722;
    public static final int air_cleaner_light = 2131099723;
    public static final int air_cleaner_moderate = 2131099724;
    public static final int air_cleaner_serious = 2131099725;
    public static final int air_cleaner_severe = 2131099726;
    public static final int air_cleaner_title_close = 2131099727;
    public static final int air_cleaner_title_excellent = 2131099728;
    public static final int air_cleaner_title_good = 2131099729;
    public static final int air_cleaner_title_light = 2131099730;
    public static final int air_cleaner_title_moderate = 2131099731;
    public static final int air_cleaner_title_serious = 2131099732;
    public static final int air_cleaner_title_severe = 2131099733;
    public static final int air_cleaner_title_sleep = 2131099734;
    public static final int air_condition_bg_color = 2131099735;
    public static final int air_condition_close_bg_color = 2131099736;
    public static final int air_condition_default_bg_color = 2131099737;
    public static final int air_condition_default_text_color = 2131099738;
    public static final int air_condition_text_color = 2131099739;
    public static final int air_quality_better_color = 2131099740;
    public static final int air_quality_good_end_color = 2131099741;
    public static final int air_quality_medium_end_color = 2131099742;
    public static final int air_quality_poor_end_color = 2131099743;
    public static final int air_quality_start_color = 2131099744;
    public static final int aircleaner_button_action_background_color = 2131099745;
    public static final int aircleaner_button_action_pressed_color = 2131099746;
    public static final int aircleaner_button_action_text_color = 2131099747;
    public static final int aircleaner_button_circle_seleted_color = 2131099748;
    public static final int aircleaner_button_normal_background_color = 2131099749;
    public static final int aircleaner_button_normal_forbidden_background_color = 2131099750;
    public static final int aircleaner_button_normal_pressed_color = 2131099751;
    public static final int aircleaner_button_normal_text_color = 2131099752;
    public static final int aircleaner_dialog_background = 2131099753;
    public static final int aircleaner_dialog_content_subtitle_color = 2131099754;
    public static final int aircleaner_dialog_content_title_color = 2131099755;
    public static final int aircleaner_dialog_subtitle_color = 2131099756;
    public static final int aircleaner_dialog_title_color = 2131099757;
    public static final int aircleaner_divide_line_color = 2131099758;
    public static final int aircleaner_function_background_color = 2131099759;
    public static final int aircleaner_function_pressed_color = 2131099760;
    public static final int aircleaner_game_play_selected_background_color = 2131099761;
    public static final int aircleaner_guide_text_color = 2131099762;
    public static final int aircleaner_historty_data_indicator_text_color = 2131099763;
    public static final int aircleaner_mainpage_background_color = 2131099764;
    public static final int aircleaner_normal_background = 2131099765;
    public static final int aircleaner_paint_color = 2131099766;
    public static final int aircleaner_pm25_level_bad_color = 2131099767;
    public static final int aircleaner_pm25_level_excellent_color = 2131099768;
    public static final int aircleaner_pm25_level_good_color = 2131099769;
    public static final int aircleaner_progress1_color = 2131099770;
    public static final int aircleaner_progress2_color = 2131099771;
    public static final int aircleaner_progress3_color = 2131099772;
    public static final int aircleaner_progress4_color = 2131099773;
    public static final int aircleaner_text_color = 2131099774;
    public static final int aircleaner_tip_color = 2131099775;
    public static final int aircleaner_warn_text_color = 2131099776;
    public static final int aircleaner_warn_view_background = 2131099777;
    public static final int album_times_end_color = 2131099778;
    public static final int album_times_start_color = 2131099779;
    /**
     * The numbering skips 2131099780 between album_times_start_color and this field. Ids are not
     * contiguous, so code must not reach one color by adding an offset to another.
     */
    public static final int androidx_core_ripple_material_light = 2131099781;
    public static final int androidx_core_secondary_text_default_material_light = 2131099782;
    public static final int app_background = 2131099783;
    public static final int arc_progress_bar_color_low_first = 2131099784;
    public static final int arc_progress_bar_color_low_second = 2131099785;
    public static final int arc_progress_bar_color_normal_first = 2131099786;
    public static final int arc_progress_bar_color_normal_second = 2131099787;
    public static final int arc_progress_bar_color_warn_first = 2131099788;
    public static final int arc_progress_bar_color_warn_second = 2131099789;
    public static final int arc_progress_bar_color_warn_third = 2131099790;
    public static final int arc_progress_paint_color = 2131099791;
    public static final int background_floating_material_dark = 2131099792;
    public static final int background_floating_material_light = 2131099793;
    public static final int background_material_dark = 2131099794;
    public static final int background_material_light = 2131099795;
    /**
     * The numbers 2131099796 and 2131099797 are skipped before this field, another break in the
     * sequence.
     */
    public static final int background_skill = 2131099798;
    public static final int bad_color_in = 2131099799;
    public static final int bad_color_middle = 2131099800;
    public static final int bad_color_out = 2131099801;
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
    public static final int bg_dialog_guide_air_cleaner = 2131099815;
    public static final int bg_reading_lamp_command = 2131099816;
    public static final int bg_reading_lamp_switch = 2131099817;
    public static final int black = 2131099818;
    /**
     * The number 2131099819 is skipped between black and black_10.
     */
    public static final int black_10 = 2131099820;
    /**
     * Names sort character by character, not numerically. That gives black_10, black_100,
     * black_100alpha, black_10alpha, because '0' (48) sorts below 'a' (97). It is also why
     * black_15_percent comes only after all of these.
     */
    public static final int black_100 = 2131099821;
    public static final int black_100alpha = 2131099822;
    public static final int black_10alpha = 2131099823;
    public static final int black_15_percent = 2131099824;
    public static final int black_15alpha = 2131099825;
    public static final int black_1919 = 2131099826;
    /**
     * black_20_alpha and black_20alpha have different ids, 2131099827 and 2131099828. They are two
     * separate resources and may hold different colors. Swapping one for the other changes what is
     * drawn unless both values are checked to be equal. The same holds for black_40_alpha and
     * black_40alpha, black_50_alpha and black_50alpha, and black_60_alpha and black_60alpha.
     */
    public static final int black_20_alpha = 2131099827;
    public static final int black_20alpha = 2131099828;
    public static final int black_30alpha = 2131099829;
    public static final int black_38alpha = 2131099830;
    public static final int black_3alpha = 2131099831;
    public static final int black_40_alpha = 2131099832;
    public static final int black_40alpha = 2131099833;
    public static final int black_47alpha = 2131099834;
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
    public static final int black_scene = 2131099853;
    public static final int black_text = 2131099854;
    public static final int black_text_name = 2131099855;
    public static final int blacks = 2131099856;
    public static final int blue_005 = 2131099857;
    public static final int blue_100alpha = 2131099858;
    public static final int blue_20alpha = 2131099859;
    public static final int blue_can_disable = 2131099860;
    public static final int blue_link = 2131099861;
    public static final int bluecard_bg = 2131099862;
    public static final int blur_color = 2131099863;
    public static final int blur_color_with_no_alpha = 2131099864;
    public static final int bodyweight_top_bg_color = 2131099865;
    public static final int bottom_color = 2131099866;
    public static final int box_battery_green = 2131099867;
    public static final int box_battery_red = 2131099868;
    public static final int box_battery_yellow = 2131099869;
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
    public static final int chart_color_end_eight = 2131099901;
    public static final int chart_color_end_five = 2131099902;
    public static final int chart_color_end_four = 2131099903;
    public static final int chart_color_end_nine = 2131099904;
    public static final int chart_color_end_one = 2131099905;
    public static final int chart_color_end_seven = 2131099906;
    public static final int chart_color_end_six = 2131099907;
    public static final int chart_color_end_ten = 2131099908;
    public static final int chart_color_end_three = 2131099909;
    public static final int chart_color_end_two = 2131099910;
    public static final int chart_color_start_eight = 2131099911;
    public static final int chart_color_start_five = 2131099912;
    public static final int chart_color_start_four = 2131099913;
    public static final int chart_color_start_nine = 2131099914;
    public static final int chart_color_start_one = 2131099915;
    public static final int chart_color_start_seven = 2131099916;
    public static final int chart_color_start_six = 2131099917;
    public static final int chart_color_start_ten = 2131099918;
    public static final int chart_color_start_three = 2131099919;
    public static final int chart_color_start_two = 2131099920;
    public static final int checkbox_themeable_attribute_color = 2131099921;
    public static final int chencking_color0 = 2131099922;
    public static final int circle_defalut = 2131099923;
    public static final int circle_device_bg = 2131099924;
    public static final int circle_high_percent = 2131099925;
    public static final int circle_low_percent = 2131099926;
    public static final int circle_percent_view_active_percent_color = 2131099927;
    public static final int circle_percent_view_active_percent_offline_color = 2131099928;
    public static final int circle_percent_view_background_line_color = 2131099929;
    public static final int circle_percent_view_start_color = 2131099930;
    public static final int circle_selected = 2131099931;
    public static final int clock_content = 2131099932;
    public static final int clock_dialog_background_color = 2131099933;
    public static final int clock_line_divide = 2131099934;
    public static final int close_socket_bg = 2131099935;
    public static final int clothes_hanger_bg = 2131099936;
    /**
     * colorAccent through colorWhite sort ahead of color_005bba because uppercase 'A' through 'W'
     * sort below '_'. The numbers 2131099937 and 2131099938 are skipped just before this field.
     */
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
    public static final int color_add_sub_device_rescan_selector = 2131099953;
    public static final int color_award_produce_detail = 2131099954;
    public static final int color_black = 2131099955;
    public static final int color_black_t20p = 2131099956;
    public static final int color_black_t90p = 2131099957;
    public static final int color_blue = 2131099958;
    public static final int color_button_blue = 2131099959;
    public static final int color_button_red = 2131099960;
    public static final int color_button_selected_foreground = 2131099961;
    public static final int color_button_unselected_foreground = 2131099962;
    public static final int color_card_bg = 2131099963;
    public static final int color_cold = 2131099965;
    public static final int color_comfortable = 2131099966;
    public static final int color_cool = 2131099967;
    public static final int color_default_transparent = 2131099968;
    public static final int color_device_card_background = 2131099969;
    public static final int color_device_card_cake = 2131099970;
    public static final int color_devices_card = 2131099971;
    public static final int color_dialog_bg = 2131099972;
    public static final int color_dialog_title = 2131099973;
    public static final int color_dialog_title_new = 2131099974;
    public static final int color_diamond = 2131099975;
    public static final int color_divider = 2131099976;
    public static final int color_gray = 2131099977;
    public static final int color_hot = 2131099978;
    public static final int color_hotter = 2131099979;
    public static final int color_light_gray = 2131099980;
    public static final int color_line_activate = 2131099981;
    public static final int color_litter_dry = 2131099982;
    public static final int color_lottery_rule_title_white = 2131099983;
    public static final int color_nps_list_diviver = 2131099984;
    public static final int color_popwindow_background = 2131099985;
    public static final int color_positive_30alpha_background = 2131099986;
    public static final int color_positive_background = 2131099987;
    public static final int color_red_star = 2131099988;
    public static final int color_score_button_end = 2131099990;
    public static final int color_score_button_end_pressed = 2131099991;
    public static final int color_score_button_light_end = 2131099992;
    public static final int color_score_button_light_start = 2131099993;
    public static final int color_score_button_start = 2131099994;
    public static final int color_score_button_start_pressed = 2131099995;
    public static final int color_score_card_bg = 2131099996;
    public static final int color_score_delta_green = 2131099997;
    public static final int color_score_delta_orange = 2131099998;
    public static final int color_score_exchange_over_time = 2131099999;
    public static final int color_score_exchange_start_time = 2131100000;
    public static final int color_score_footer_text_secondary = 2131100001;
    public static final int color_score_main_bg = 2131100002;
    public static final int color_score_main_pic_bg = 2131100003;
    public static final int color_score_main_sign_bg = 2131100004;
    public static final int color_score_orange = 2131100005;
    public static final int color_score_rule_bg = 2131100006;
    public static final int color_score_task_unreceive_pressed = 2131100007;
    public static final int color_score_white_alpha_10 = 2131100008;
    public static final int color_score_white_disabled = 2131100009;
    public static final int color_score_white_primary = 2131100010;
    public static final int color_text_blue = 2131100011;
    public static final int color_transparent = 2131100012;
    public static final int color_water_boiler_bar_normal = 2131100015;
    public static final int color_water_boiler_bar_selected = 2131100016;
    public static final int color_water_boiler_fault_bg = 2131100017;
    public static final int color_water_boiler_fault_text = 2131100018;
    public static final int color_water_boiler_fault_under_bg = 2131100019;
    public static final int color_water_boiler_first_bg = 2131100020;
    public static final int color_water_boiler_first_text = 2131100021;
    public static final int color_water_boiler_gradient_end = 2131100022;
    public static final int color_water_boiler_gradient_start = 2131100023;
    public static final int color_water_boiler_line = 2131100024;
    public static final int color_water_boiler_text_blue = 2131100025;
    public static final int color_water_boiler_text_seekbar_tip = 2131100026;
    public static final int color_water_chart_view_line = 2131100027;
    public static final int color_water_chart_view_text = 2131100028;
    public static final int color_white = 2131100029;
    public static final int color_white_60p = 2131100030;
    public static final int color_white_background = 2131100031;
    public static final int color_white_t20p = 2131100032;
    public static final int color_white_t50p = 2131100033;
    public static final int color_white_t60p = 2131100034;
    public static final int color_white_t90p = 2131100035;
    public static final int color_window_status_bar_transparent = 2131100036;
    public static final int column_sub_title = 2131100037;
    public static final int column_title = 2131100038;
    public static final int comm_base_dialog_divider_color = 2131100039;
    public static final int comm_base_dialog_title_color = 2131100040;
    public static final int common_bottom_navigationview_bg_color = 2131100042;
    public static final int common_divider_color = 2131100043;
    public static final int common_emui_background_color = 2131100044;
    public static final int common_emui_background_transparent_color = 2131100045;
    public static final int common_emui_dialog_background_color = 2131100046;
    public static final int common_emui_functional_red = 2131100047;
    public static final int common_emui_highlight_color = 2131100048;
    public static final int common_emui_segment_color = 2131100049;
    public static final int common_emui_text_primary_activated_color = 2131100050;
    public static final int common_emui_text_primary_normal_color = 2131100051;
    public static final int common_emui_toast_new_bg = 2131100052;
    public static final int common_emui_toast_new_color = 2131100053;
    public static final int common_title_action_bar = 2131100054;
    public static final int common_ui_button_black_text = 2131100055;
    public static final int common_ui_button_normal_text = 2131100056;
    public static final int common_ui_button_pressed_text = 2131100057;
    public static final int common_ui_item_value_color = 2131100059;
    public static final int common_ui_setting_item_background_color_pressed = 2131100060;
    public static final int container_bg = 2131100061;
    public static final int content_speaker_audio_shortcut_bg = 2131100062;
    public static final int content_speaker_sound_effect_bg = 2131100063;
    public static final int content_speaker_timer_pick = 2131100064;
    public static final int content_speaker_timer_shadow = 2131100065;
    public static final int corner_other_background_color = 2131100067;
    public static final int corner_vip_background_color = 2131100068;
    public static final int corner_vip_text_color = 2131100069;
    public static final int current_speaker_status = 2131100070;
    public static final int curtain_push_title_background = 2131100071;
    public static final int curtain_title_background = 2131100072;
    public static final int custom_background_color = 2131100073;
    public static final int custom_dialog_ok_text = 2131100074;
    public static final int custom_dialog_text_color = 2131100075;
    public static final int custom_switch_on = 2131100076;
    public static final int custom_text_color = 2131100077;
    public static final int custom_title_color = 2131100078;
    public static final int custom_title_emui_teen_text_color = 2131100079;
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
    public static final int device_aar_status_off_color = 2131100120;
    public static final int device_bg_emui = 2131100121;
    public static final int device_control_background_no_dark = 2131100124;
    public static final int device_control_bg = 2131100125;
    public static final int device_control_lamp_text_open_color = 2131100126;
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
    public static final int dialog_edit_input_bg_color = 2131100143;
    public static final int dialog_list_back = 2131100144;
    public static final int dialog_speaker_content_bg = 2131100145;
    public static final int dialog_text_color = 2131100146;
    public static final int dim_foreground_disabled_material_dark = 2131100147;
    public static final int dim_foreground_disabled_material_light = 2131100148;
    public static final int dim_foreground_material_dark = 2131100149;
    public static final int dim_foreground_material_light = 2131100150;
    public static final int divide_line_gray = 2131100151;
    public static final int divider_line_color = 2131100152;
    public static final int diviver_color = 2131100153;
    public static final int edit_dialog_bottom_line_color = 2131100156;
    public static final int edit_dialog_bottom_line_focus_color = 2131100157;
    public static final int edit_dialog_line_black = 2131100158;
    public static final int editor_cursor_dark = 2131100159;
    public static final int editor_cursor_dark_emphasize = 2131100160;
    public static final int editor_cursor_light = 2131100161;
    public static final int empty_ifttt_text = 2131100163;
    public static final int emui_50_black = 2131100164;
    public static final int emui_accent = 2131100165;
    /**
     * The _dark and _translucent fields are separate resources with their own ids, not
     * configuration qualifiers of emui_accent. Referencing emui_accent does not pick them up. Code
     * that wants one of these variants must name it explicitly.
     */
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
    /**
     * Digit and underscore ordering puts emui_color_1 first, then emui_color_10,
     * emui_color_10_dark, emui_color_10_translucent, the three emui_color_11 fields, and only then
     * emui_color_1_dark. '0' (48) and '1' (49) both sort below '_' (95). Do not rely on the ids of
     * one number's variants being adjacent.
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
    public static final int emui_motion_detail_history_dot = 2131100515;
    public static final int emui_motion_detail_today_dot = 2131100516;
    public static final int emui_navigationbar_bg = 2131100517;
    public static final int emui_navigationbar_bg_blur = 2131100518;
    public static final int emui_navigationbar_bg_blur_dark = 2131100519;
    public static final int emui_navigationbar_bg_blur_translucent = 2131100520;
    public static final int emui_navigationbar_bg_dark = 2131100521;
    public static final int emui_navigationbar_bg_translucent = 2131100522;
    public static final int emui_picature_card_bg = 2131100523;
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
    public static final int excellent_color_in = 2131100675;
    public static final int excellent_color_middle = 2131100676;
    public static final int excellent_color_out = 2131100677;
    public static final int faq_sdk_action_bar_grey = 2131100679;
    public static final int faq_sdk_label_highlight_text_color_normal = 2131100680;
    public static final int faq_sdk_list_divider_color = 2131100681;
    public static final int faq_sdk_list_item_hint_text_color_normal = 2131100682;
    public static final int faq_sdk_list_item_selector_color = 2131100683;
    public static final int faq_sdk_mask = 2131100684;
    public static final int faq_sdk_notice_view_background = 2131100685;
    public static final int faq_sdk_notice_view_pad_background = 2131100686;
    public static final int faq_text_color = 2131100687;
    public static final int faq_text_color_50 = 2131100688;
    public static final int feedback_edit_bg = 2131100689;
    public static final int feedback_faq_detail_web_bg = 2131100690;
    public static final int feedback_item_selected_bg = 2131100691;
    public static final int feedback_item_unselected_bg = 2131100692;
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
    public static final int font_black_ai_control_instructions = 2131100711;
    public static final int force_dark_background = 2131100712;
    public static final int force_dark_share_bottom = 2131100713;
    public static final int force_dark_share_bottom_text = 2131100714;
    public static final int force_title_color = 2131100715;
    public static final int foreground_material_dark = 2131100716;
    public static final int foreground_material_light = 2131100717;
    public static final int good_color_in = 2131100719;
    public static final int good_color_middle = 2131100720;
    public static final int good_color_out = 2131100721;
    public static final int gradient_color_high = 2131100722;
    public static final int gradient_color_low = 2131100723;
    public static final int gray_3 = 2131100724;
    public static final int gray_bg = 2131100725;
    public static final int gray_dividing = 2131100726;
    public static final int gray_line = 2131100727;
    public static final int gray_text = 2131100728;
    public static final int h5_loading_text_color_no_dark = 2131100729;
    public static final int half_black = 2131100730;
    public static final int hand_device_indicator_select = 2131100731;
    public static final int handaddtitle = 2131100732;
    public static final int harmony_toast_bg = 2131100733;
    public static final int harmony_toast_text_color = 2131100734;
    public static final int hcho_level_excellent_color = 2131100735;
    public static final int hcho_level_good_color = 2131100736;
    public static final int hcho_level_moderate_color = 2131100737;
    public static final int hcho_level_unhealthy_color = 2131100738;
    public static final int hcho_level_unknown_color = 2131100739;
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
    /**
     * This is the largest jump in the class. The id goes from 2131100964 to 2131101003 with no
     * field for the 38 numbers in between. A loop that steps through ids from one field to a later
     * one would meet numbers no field here declares.
     */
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
    public static final int ihorn_bridge_guide_bg = 2131101293;
    public static final int ihorn_bridge_guide_button_bg = 2131101294;
    public static final int ihorn_bridge_guide_button_text = 2131101295;
    public static final int ihorn_bridge_guide_subtitle = 2131101296;
    public static final int ihorn_bridge_guide_title = 2131101297;
    public static final int ihorn_common_bg = 2131101298;
    public static final int ihorn_hint_text_color = 2131101299;
    public static final int ihorn_line_color = 2131101300;
    public static final int ihorn_text_color_gray = 2131101301;
    public static final int ihorn_text_content = 2131101302;
    public static final int ihorn_text_content_record = 2131101303;
    public static final int ihorn_text_subtitle = 2131101304;
    public static final int ihorn_voice_dialog_edit = 2131101305;
    public static final int index_main_drop_down_divider_white = 2131101306;
    public static final int index_main_drop_down_item_touch = 2131101307;
    public static final int index_main_drop_down_text_touch = 2131101308;
    public static final int index_main_drop_down_text_white = 2131101309;
    public static final int intelligent_button_blue_text = 2131101310;
    public static final int item_mask = 2131101311;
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
    public static final int js_black = 2131101324;
    public static final int keyword_summary_ai_control_instructions = 2131101325;
    public static final int laboratory_main_bg = 2131101326;
    public static final int lamp_dat_backgound_color_blue = 2131101327;
    public static final int lamp_frame_color_selector = 2131101328;
    public static final int lamp_line_color_black10 = 2131101329;
    public static final int lamp_switch_text_color_selector = 2131101330;
    public static final int lamp_text_color_black = 2131101331;
    public static final int lamp_text_color_selector = 2131101332;
    public static final int lamp_text_color_white = 2131101333;
    public static final int lamp_tomato_clock_addition_and_subtraction_gray = 2131101334;
    public static final int language_select_color = 2131101336;
    public static final int latest_song_and_album_card_background = 2131101337;
    public static final int layout_online_bridge_item_line_color = 2131101338;
    public static final int layout_online_bridge_item_text_color = 2131101339;
    public static final int line_chart_axis_text_paint_color = 2131101340;
    public static final int line_chart_broken_line_bg_paint_color_blue = 2131101341;
    public static final int line_chart_broken_line_bg_paint_color_green = 2131101342;
    public static final int line_chart_broken_line_bg_paint_color_white = 2131101343;
    public static final int line_chart_broken_line_paint_color_blue = 2131101344;
    public static final int line_chart_broken_line_paint_color_green = 2131101345;
    public static final int line_chart_circle_bg_paint_color_blue = 2131101346;
    public static final int line_chart_circle_bg_paint_color_green = 2131101347;
    public static final int line_chart_prompt_box_paint_color_blue = 2131101348;
    public static final int line_chart_prompt_box_paint_color_gray = 2131101349;
    public static final int line_chart_prompt_box_paint_color_green = 2131101350;
    public static final int line_color = 2131101351;
    public static final int line_gradient_end = 2131101352;
    public static final int line_gradient_start = 2131101353;
    public static final int list_devier = 2131101354;
    public static final int list_divider = 2131101355;
    public static final int list_item_default_color = 2131101356;
    public static final int list_item_enable_text_color = 2131101357;
    public static final int list_item_selected_color = 2131101358;
    public static final int listview_bg_grey = 2131101359;
    public static final int lottery_rule_title_bar_color = 2131101360;
    public static final int lottery_sign_none_data_bgd = 2131101361;
    public static final int lottery_sign_white_primary = 2131101362;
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
    public static final int mbb_color_text_primary = 2131101397;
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
    public static final int multi_socket_close_color = 2131101461;
    public static final int multi_socket_open_color = 2131101462;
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
    public static final int network_action_light_color_new = 2131101475;
    public static final int new_switch_button_checked = 2131101476;
    public static final int new_switch_button_unchecked = 2131101477;
    public static final int normal_backgroud_emui = 2131101478;
    public static final int normal_divider_emui = 2131101479;
    public static final int normal_text_color = 2131101480;
    public static final int normal_text_edge_color = 2131101481;
    public static final int notification_action_color_filter = 2131101482;
    public static final int notification_blue_color = 2131101483;
    public static final int notification_color = 2131101484;
    public static final int notification_color_background = 2131101485;
    public static final int notification_content_color = 2131101486;
    public static final int notification_icon_bg_color = 2131101487;
    public static final int notification_material_background_media_default_color = 2131101488;
    public static final int notification_title_color = 2131101489;
    public static final int nps_feedback_bg = 2131101490;
    public static final int off_color = 2131101491;
    public static final int offline_help_following_color = 2131101492;
    public static final int offline_help_unusual_color = 2131101493;
    public static final int opple_newlight_mode_read_bg_color = 2131101494;
    public static final int opple_newlight_mode_sleep_bg_color = 2131101495;
    public static final int opple_newlight_mode_write_bg_color = 2131101496;
    public static final int ota_tips_color = 2131101497;
    public static final int pad_dialog_bg = 2131101498;
    public static final int page_bg_color = 2131101499;
    public static final int parent_ctrl_btm_bg = 2131101500;
    public static final int percent_circle_view_default_ring_color = 2131101501;
    public static final int percent_circle_view_default_text_color = 2131101502;
    public static final int percent_circle_view_high_percent = 2131101503;
    public static final int percent_circle_view_low_percent = 2131101504;
    public static final int percent_circle_view_middle_percent = 2131101505;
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
    public static final int pm25_level_excellent_color = 2131101541;
    public static final int pm25_level_good_color = 2131101542;
    public static final int pm25_level_moderate_color = 2131101543;
    public static final int pm25_level_unhealthy_color = 2131101544;
    public static final int pm25_level_unknown_color = 2131101545;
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
    public static final int radar_view_background_black = 2131101565;
    public static final int radar_view_background_blue = 2131101566;
    public static final int rank_fragment_bg_selector = 2131101567;
    public static final int react_native_search_cursor = 2131101568;
    public static final int reading_lamp_line_chart_background = 2131101569;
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
    public static final int score_before_sign_brown = 2131101586;
    public static final int score_daily_sign_bg = 2131101587;
    public static final int score_exchange_address_selector_empty_text = 2131101588;
    public static final int score_exchange_bg_center_light_brown = 2131101589;
    public static final int score_exchange_bg_end_light_brown = 2131101590;
    public static final int score_exchange_bg_start_light_brown = 2131101591;
    public static final int score_exchange_black = 2131101592;
    public static final int score_exchange_brown = 2131101593;
    public static final int score_exchange_btn_grey_end = 2131101594;
    public static final int score_exchange_btn_grey_start = 2131101595;
    public static final int score_exchange_btn_orange_end = 2131101596;
    public static final int score_exchange_btn_orange_start = 2131101597;
    public static final int score_exchange_claim_brown = 2131101598;
    public static final int score_exchange_color_white = 2131101599;
    public static final int score_exchange_confirm_order_bg = 2131101600;
    public static final int score_exchange_confirm_order_black = 2131101601;
    public static final int score_exchange_confirm_order_brown = 2131101602;
    public static final int score_exchange_confirm_order_btn_press = 2131101603;
    public static final int score_exchange_confirm_order_grey_white = 2131101604;
    public static final int score_exchange_confirm_order_white = 2131101605;
    public static final int score_exchange_countdown_color = 2131101606;
    public static final int score_exchange_deep_red = 2131101607;
    public static final int score_exchange_item_black = 2131101608;
    public static final int score_exchange_item_coupon_status_black = 2131101609;
    public static final int score_exchange_item_period_black = 2131101610;
    public static final int score_exchange_item_product_status_black = 2131101611;
    public static final int score_exchange_medium_brown = 2131101612;
    public static final int score_exchange_my_award_bar_black = 2131101613;
    public static final int score_exchange_my_award_brown = 2131101614;
    public static final int score_exchange_my_award_detail_rule_text = 2131101615;
    public static final int score_exchange_my_award_empty_btn_white = 2131101616;
    public static final int score_exchange_my_award_no_award_brown = 2131101617;
    public static final int score_exchange_progress_grey = 2131101618;
    public static final int score_exchange_white_light = 2131101619;
    public static final int score_exchange_winner_white_center = 2131101620;
    public static final int score_exchange_winner_white_start = 2131101621;
    public static final int score_exchange_year_spinner_divider_white = 2131101622;
    public static final int score_exchange_year_spinner_drop_down_white = 2131101623;
    public static final int score_exchange_year_spinner_item_touch = 2131101624;
    public static final int score_exchange_year_spinner_text_touch = 2131101625;
    public static final int score_exchange_year_spinner_text_white = 2131101626;
    public static final int score_lottery_color_advertise_content = 2131101627;
    public static final int score_main_confirm_bg_end = 2131101628;
    public static final int score_main_confirm_bg_start = 2131101629;
    public static final int score_main_lottery = 2131101630;
    public static final int score_main_lottery_text = 2131101631;
    public static final int score_main_task_list_divider = 2131101632;
    public static final int score_recycle_color_bg = 2131101633;
    public static final int score_sign_blur_bg = 2131101634;
    public static final int score_sign_brown = 2131101635;
    public static final int score_text_color_orange = 2131101636;
    public static final int score_title_color = 2131101637;
    public static final int scroll_view_normal_color = 2131101638;
    public static final int secondary_text_default_material_dark = 2131101639;
    public static final int secondary_text_default_material_light = 2131101640;
    public static final int secondary_text_disabled_material_dark = 2131101641;
    public static final int secondary_text_disabled_material_light = 2131101642;
    public static final int seek_bar_secondary_progress = 2131101643;
    public static final int seekbar_progress_color = 2131101644;
    public static final int seekbar_secondaryProgress_color = 2131101645;
    public static final int select_backgroud = 2131101646;
    public static final int select_text_color = 2131101647;
    public static final int selected_text_bg = 2131101649;
    public static final int selector_address_background = 2131101650;
    public static final int service_color = 2131101651;
    public static final int setting_item_background_pressed = 2131101652;
    public static final int seven_background_pressed = 2131101653;
    public static final int seven_night_light_color = 2131101654;
    public static final int seven_record_background = 2131101655;
    public static final int seven_record_button_touch = 2131101656;
    public static final int seven_record_failed = 2131101657;
    public static final int seven_record_line = 2131101658;
    public static final int seven_record_line_light = 2131101659;
    public static final int seven_record_pop_background = 2131101660;
    public static final int seven_record_sucess = 2131101661;
    public static final int seven_record_tab_background = 2131101662;
    public static final int seven_record_text = 2131101663;
    public static final int seven_record_text_light = 2131101664;
    public static final int shape_button_text = 2131101665;
    public static final int shape_circle_bg_red = 2131101666;
    public static final int share_bottom_text = 2131101667;
    public static final int share_bottom_white = 2131101668;
    public static final int share_page_action_bar_text = 2131101669;
    public static final int share_page_background = 2131101670;
    public static final int shiningmoon_blue = 2131101671;
    public static final int shiningmoon_clear_delay_red = 2131101672;
    public static final int shiningmoon_delay_hint_gray = 2131101673;
    public static final int shiningmoon_status_close = 2131101674;
    public static final int shiningmoon_statusbar_black = 2131101675;
    public static final int shiningmoon_statusbar_white = 2131101676;
    public static final int siemens_air_detector_city_picker_color_gray = 2131101677;
    public static final int siemens_air_detector_city_picker_color_gray_dark = 2131101678;
    public static final int siemens_air_detector_city_picker_color_gray_deep = 2131101679;
    public static final int siemens_air_detector_city_picker_color_gray_light = 2131101680;
    public static final int siemens_air_detector_city_picker_color_index_bar_selected_text = 2131101681;
    public static final int siemens_air_detector_city_picker_color_list_item_default_text = 2131101682;
    public static final int siemens_air_detector_city_picker_color_list_item_hot_bg = 2131101683;
    public static final int siemens_air_detector_city_picker_color_list_item_location_text = 2131101684;
    public static final int siemens_air_detector_city_picker_color_overlay = 2131101685;
    public static final int siemens_air_detector_city_picker_color_overlay_text = 2131101686;
    public static final int siemens_air_detector_city_picker_color_section_bg = 2131101687;
    public static final int siemens_air_detector_city_picker_section_text_color = 2131101688;
    public static final int siemens_air_detector_cube_indicator_bg = 2131101689;
    public static final int siemens_air_detector_dock_indicator_bg = 2131101690;
    public static final int siemens_air_detector_historical_button = 2131101691;
    public static final int siemens_air_detector_historical_button_disabled = 2131101692;
    public static final int siemens_air_detector_historical_button_disabled_edge = 2131101693;
    public static final int siemens_air_detector_historical_button_edge = 2131101694;
    public static final int siemens_air_detector_historical_button_pressed = 2131101695;
    public static final int siemens_air_detector_historical_button_selected = 2131101696;
    public static final int siemens_air_detector_historical_button_text = 2131101697;
    public static final int siemens_air_detector_historical_button_text_active = 2131101698;
    public static final int siemens_air_detector_indicator_edge = 2131101699;
    public static final int siemens_air_detector_indicator_empty = 2131101700;
    public static final int siemens_air_detector_indicator_level = 2131101701;
    public static final int siemens_air_detector_indicator_level_good_color = 2131101702;
    public static final int siemens_air_detector_indicator_level_moderate_color = 2131101703;
    public static final int siemens_air_detector_indicator_level_unhealthy_color = 2131101704;
    public static final int siemens_air_detector_indicator_level_unknown_color = 2131101705;
    public static final int siemens_air_detector_indicator_name = 2131101706;
    public static final int siemens_air_detector_indicator_unit = 2131101707;
    public static final int siemens_air_detector_indicator_value = 2131101708;
    public static final int siemens_air_detector_name = 2131101709;
    public static final int siemens_air_detector_text_default_material_light = 2131101710;
    public static final int siemens_air_detector_text_opacity10_white = 2131101711;
    public static final int siemens_air_detector_text_opacity30_black = 2131101712;
    public static final int siemens_air_detector_text_opacity50_black = 2131101713;
    public static final int siemens_air_detector_text_opacity70_white = 2131101714;
    public static final int siemens_air_detector_title_background_end = 2131101715;
    public static final int siemens_air_detector_title_background_start = 2131101716;
    public static final int siemens_air_detector_title_tip_background = 2131101717;
    public static final int sign_record_bean_num = 2131101718;
    public static final int smarthome_accent = 2131101719;
    public static final int smarthome_emui_functional_red = 2131101721;
    public static final int smarthome_functional_blue = 2131101722;
    public static final int socket_title_background = 2131101724;
    public static final int sonoff_selector_text_color = 2131101725;
    public static final int speaker_background = 2131101726;
    public static final int speaker_black_10alpha = 2131101727;
    public static final int speaker_color_control_activated = 2131101728;
    public static final int speaker_cover_gray = 2131101729;
    public static final int speaker_delete = 2131101730;
    public static final int speaker_feedback_color_btn = 2131101731;
    public static final int speaker_gray_background = 2131101732;
    public static final int speaker_item_current_back = 2131101733;
    public static final int speaker_item_current_title = 2131101734;
    public static final int speaker_item_offline_status = 2131101735;
    public static final int speaker_list_gray_color = 2131101736;
    public static final int speaker_menu_text = 2131101737;
    public static final int speaker_position_bg = 2131101738;
    public static final int speaker_seekbar_blue = 2131101739;
    public static final int speaker_seekbar_gray = 2131101740;
    public static final int speaker_sound_arc_gray = 2131101741;
    public static final int speaker_sound_text_gray = 2131101742;
    public static final int speaker_text_color_primary = 2131101743;
    public static final int speaker_text_color_secondary = 2131101744;
    public static final int speaker_text_gray_color = 2131101745;
    public static final int speaker_volume_seek_bar_blue = 2131101746;
    public static final int speaker_volume_seek_bar_gray = 2131101747;
    public static final int speaker_volume_seekbar_blue = 2131101748;
    public static final int speaker_volume_stroke_color = 2131101749;
    public static final int split_line_horizontal_middle_color = 2131101750;
    public static final int stable_white = 2131101751;
    public static final int stable_white_unclick = 2131101752;
    public static final int start_pair_color = 2131101753;
    public static final int startup_explain_color = 2131101754;
    public static final int startup_title_background = 2131101755;
    public static final int status_dot_error = 2131101756;
    public static final int status_dot_off = 2131101757;
    public static final int status_dot_on = 2131101758;
    public static final int stereo_color_text_secondary = 2131101759;
    public static final int sweep_robot_hand_control_menu_background_color = 2131101761;
    public static final int sweep_robot_hand_control_menu_paint_color = 2131101762;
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
    public static final int temperature_color_high = 2131101777;
    public static final int temperature_color_low = 2131101778;
    public static final int test_mtrl_calendar_day = 2131101779;
    public static final int test_mtrl_calendar_day_selected = 2131101780;
    public static final int text_album_times = 2131101781;
    public static final int text_color_device_scan_btn = 2131101782;
    public static final int text_color_primary = 2131101783;
    public static final int text_color_secondary = 2131101785;
    public static final int text_color_white = 2131101786;
    public static final int text_gray_emui = 2131101787;
    public static final int text_in_bottom_bt = 2131101788;
    public static final int text_price = 2131101789;
    public static final int time_delete_layout_bg = 2131101790;
    public static final int timer_picker_secend = 2131101792;
    public static final int tips_bg_color = 2131101793;
    public static final int tips_message_color = 2131101794;
    public static final int title_bg = 2131101795;
    public static final int title_bg_color_online = 2131101796;
    public static final int tooltip_background_dark = 2131101798;
    public static final int tooltip_background_light = 2131101799;
    public static final int top_speaker_background = 2131101800;
    public static final int trans = 2131101801;
    public static final int transparent = 2131101802;
    public static final int unit_text_color = 2131101803;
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
    public static final int warn_layout_background_red_color = 2131101818;
    public static final int warn_layout_background_white_color = 2131101819;
    public static final int warn_text_color = 2131101820;
    public static final int warn_tip_text_red_color = 2131101821;
    public static final int warn_view_background = 2131101822;
    public static final int warning_tips = 2131101823;
    public static final int warning_tips_background = 2131101824;
    public static final int washer_off_title_bg_color = 2131101825;
    public static final int washer_on_title_bg_color = 2131101826;
    public static final int washer_title_bg_default_color = 2131101827;
    public static final int water_bg_color = 2131101828;
    public static final int water_chart_tip_color = 2131101829;
    public static final int water_cup_color = 2131101830;
    public static final int water_cup_tip2_color = 2131101831;
    public static final int water_cup_tip_color = 2131101832;
    public static final int water_device_color_gray_1 = 2131101833;
    public static final int water_device_item_alpha50_color = 2131101834;
    public static final int water_device_item_color = 2131101835;
    public static final int water_device_text_color = 2131101836;
    public static final int water_device_tip_color = 2131101837;
    public static final int water_device_water_output_color = 2131101838;
    public static final int water_dialog_text_color = 2131101839;
    public static final int water_fault_tip_color = 2131101840;
    public static final int water_fault_title_color = 2131101841;
    public static final int water_last_volumn_color = 2131101842;
    public static final int water_select_text_color = 2131101843;
    public static final int water_selector_text_color = 2131101844;
    public static final int water_startup_title_action_bar = 2131101845;
    public static final int water_stat_number_color = 2131101846;
    public static final int water_stat_tip_msg = 2131101847;
    public static final int water_stat_total = 2131101848;
    public static final int water_status_color = 2131101849;
    public static final int water_temperature_action_bar = 2131101850;
    public static final int water_temperature_blue = 2131101851;
    public static final int water_temperature_orange = 2131101852;
    public static final int water_temperature_red = 2131101853;
    public static final int water_temperature_warm = 2131101854;
    public static final int water_volume_dialog_title = 2131101855;
    public static final int welcome_black_60_alpha = 2131101856;
    public static final int welcome_black_90_alpha = 2131101857;
    public static final int welcome_bottom_sub_title = 2131101858;
    public static final int welcome_bottom_title = 2131101859;
    public static final int wheel_view_item_selected = 2131101860;
    public static final int wheel_view_item_sideline = 2131101861;
    public static final int wheel_view_item_unselected = 2131101862;
    public static final int white = 2131101863;
    public static final int white20 = 2131101864;
    public static final int white4c = 2131101865;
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
    public static final int window_bg_finish = 2131101886;
    public static final int write_100_alpha = 2131101887;
    public static final int write_10_alpha = 2131101888;
    /**
     * The last id, 2131101889, is 0x7F0608C1, which is entry 2241. Because of the skipped numbers,
     * the class declares 2141 fields rather than 2242. The highest entry index plus one is
     * therefore not a count of the colors listed here.
     */
    public static final int zone_sub_column_title = 2131101889;
    }

    /**
     * Drawable resource identifier constants.
     */
    public static final class drawable {
        public static final int ability_search_bg = 0x7f0911e9;
        public static final int app_logo = 0x7f0901ab;
        public static final int common_appbar_back = 0x7f090255;
        public static final int common_appbar_cancel = 0x7f090256;
        public static final int common_appbar_more = 0x7f090257;
        public static final int daily_tasks = 0x7f0911ea;
        public static final int device_img_default = 0x7f0902c4;
        public static final int devices_img_default = 0x7f0902cc;
        public static final int encyclopedia_device_default = 0x7f0911eb;
        public static final int exchange_gift_bgd = 0x7f0911ec;
        public static final int frashman_tasks = 0x7f0911ed;
        public static final int hwlistdrawable_round_rectangle_card_bg = 0x7f09071c;
        public static final int ic_ability_more = 0x7f0911ee;
        public static final int lottery_share_coupon_bg = 0x7f0911ef;
        public static final int lottery_share_sign_bgd = 0x7f0911f0;
        public static final int lottery_share_winning_gift_bgd = 0x7f0911f1;
        public static final int lottery_sign_draw_again_bgd = 0x7f0911f2;
        public static final int lottery_winning_gift_bgd = 0x7f0911f3;
        public static final int random_task = 0x7f0911f4;
        public static final int score_claim_reminder_exchange = 0x7f0911f5;
        public static final int score_claim_reminder_lottery = 0x7f0911f6;
        public static final int score_exchange_lottory = 0x7f0911f7;
        public static final int score_exchange_score = 0x7f0911f8;
        public static final int score_exchange_share_bg = 0x7f0911f9;
        public static final int score_foreground_exchange_confirm_bt = 0x7f0911fa;
        public static final int score_foreground_to_exchange_bt = 0x7f0911fb;
        public static final int score_payment_bg = 0x7f0911fc;
        public static final int score_payment_large_bg = 0x7f0911fd;
        public static final int score_payment_pad_bg = 0x7f0911fe;
        public static final int shape_award_item_image_grey_bg = 0x7f0911ff;
        public static final int shape_circular_bg = 0x7f091200;
        public static final int shape_exchange_button_bg = 0x7f091201;
        public static final int shape_exchange_light_orange_button_bg = 0x7f091202;
        public static final int shape_popwindow_bg = 0x7f090f85;
        public static final int shape_score_exchange_button_grey = 0x7f091203;
        public static final int shape_score_main_task_content = 0x7f091204;
        public static final int shape_score_main_task_footer = 0x7f091205;
        public static final int shape_score_main_task_header = 0x7f091206;
        public static final int shape_score_task_button_gray = 0x7f091207;
    /**
     * Each value is a packed Android resource ID in the 0xPPTTEEEE layout. Here 2131299062 is
     * 0x7F090AF6: package byte 0x7F (the app's own package), type byte 0x09, entry 0x0AF6. Every
     * value in this class shares the 0x7F09 prefix, so they all belong to a single resource type.
     */
    public static final int icon_apoplexy_dis = 2131299062;

    public static final int icon_apoplexy_nor = 2131299063;

    public static final int icon_apoplexy_pre = 2131299064;

    public static final int icon_apoplexy_selector = 2131299065;

    /**
     * icon_arrow_down (2131299066) comes before icon_arrow_down_mps (2131299067) by the same
     * prefix-first rule. The two are separate drawables and neither ID is derived from the other.
     */
    public static final int icon_arrow_down = 2131299066;

    public static final int icon_arrow_down_mps = 2131299067;

    public static final int icon_arrow_right = 2131299068;

    public static final int icon_arrow_scene_up = 2131299069;

    /**
     * icon_auto_24 (2131299070) and icon_auto_24_dis (2131299071) form a pair with no _nor or _pre
     * entry, unlike icon_auto_mode_ just below. Code that builds variant names from a base must
     * not assume all four suffixes exist.
     */
    public static final int icon_auto_24 = 2131299070;

    public static final int icon_auto_24_dis = 2131299071;

    public static final int icon_auto_mode_dis = 2131299072;

    public static final int icon_auto_mode_nor = 2131299073;

    public static final int icon_auto_mode_pre = 2131299074;

    public static final int icon_baby_mode_dis = 2131299075;

    public static final int icon_baby_mode_nor = 2131299076;

    public static final int icon_baby_mode_pre = 2131299077;

    public static final int icon_baby_mode_selector = 2131299078;

    public static final int icon_back2 = 2131299079;

    /**
     * icon_back_arrow_nor (2131299080) precedes icon_back_arrow_nor_new (2131299081) by the prefix
     * rule, and that pushes icon_back_arrow_pre to 2131299082. The _nor and _pre variants of this
     * arrow are therefore two IDs apart, not one.
     */
    public static final int icon_back_arrow_nor = 2131299080;

    public static final int icon_back_arrow_nor_new = 2131299081;

    public static final int icon_back_arrow_pre = 2131299082;

    public static final int icon_back_big = 0x7f090b0b;

    public static final int icon_back_big_emui = 2131299084;

    public static final int icon_back_cross = 2131299085;

    /**
     * ID order is the character order of the names, and "ic_" sorts before "icon" because '_'
     * (0x5F) is lower than 'o' (0x6F). That puts every ic_ ID below every icon_ ID:
     * ic_zone_left_vip is 2131299018 and icon_0angle_selector is 2131299019.
     */
    public static final int ic_comm_guide = 2131298590;

    public static final int ic_connect_wifi = 2131298593;

    public static final int ic_content_free = 2131298594;

    public static final int ic_content_sonyselect = 2131298595;

    public static final int ic_content_vip_hiresplus_on = 2131298596;

    public static final int ic_content_viphires_on = 2131298597;

    public static final int ic_copy = 2131298598;

    public static final int ic_corner_radius_head_image = 2131298599;

    public static final int ic_corners_radius_music_set = 2131298600;

    public static final int ic_corners_radius_music_set_card = 2131298601;

    public static final int ic_corners_radius_vip_button = 2131298602;

    public static final int ic_create_handle_scene = 2131298604;

    public static final int ic_cube = 2131298605;

    public static final int ic_delete = 2131298607;

    public static final int ic_device_add_white = 2131298610;

    /**
     * The battery suffixes sort as text, not as numbers. So _10 (2131298611) comes before _100
     * (2131298612), which comes before _20 (2131298613). An icon cannot be picked by adding a
     * level-based offset to ic_device_battery_10; map each level to its field explicitly.
     */
    public static final int ic_device_battery_10 = 2131298611;

    public static final int ic_device_battery_100 = 2131298612;

    public static final int ic_device_battery_20 = 2131298613;

    public static final int ic_device_battery_30 = 2131298614;

    public static final int ic_device_battery_40 = 2131298615;

    /**
     * Under text ordering, _5 (2131298616) sits between _40 (2131298615) and _50 (2131298617)
     * rather than first. The same happens in the ic_fiji_battery_ set.
     */
    public static final int ic_device_battery_5 = 2131298616;

    public static final int ic_device_battery_50 = 2131298617;

    public static final int ic_device_battery_60 = 2131298618;

    public static final int ic_device_battery_70 = 2131298619;

    public static final int ic_device_battery_80 = 2131298620;

    public static final int ic_device_battery_90 = 2131298621;

    public static final int ic_dock = 2131298627;

    public static final int ic_down = 2131298628;

    public static final int ic_drawer = 2131298629;

    public static final int ic_edit = 2131298631;

    public static final int ic_edit_black_24dp = 2131298632;

    public static final int ic_empty_circle = 0x7f0910ca;

    public static final int ic_equipment = 2131298637;

    public static final int ic_error = 2131298638;

    public static final int ic_family_group_share_logo = 2131298640;

    public static final int ic_faq_oversea_one = 2131298641;

    public static final int ic_faq_oversea_two = 2131298642;

    /**
     * The bare name ic_fiji_battery (2131298643) sorts before all of its suffixed variants,
     * because a shorter prefix orders first.
     */
    public static final int ic_fiji_battery = 2131298643;

    public static final int ic_fiji_battery_10 = 2131298644;

    public static final int ic_fiji_battery_100 = 2131298645;

    /**
     * _15 (2131298646) falls between _100 (2131298645) and _20 (2131298647). This set also has _15
     * and _95 levels that the ic_device_battery_ set lacks, so the two sets do not map one to one.
     */
    public static final int ic_fiji_battery_15 = 2131298646;

    public static final int ic_fiji_battery_20 = 2131298647;

    public static final int ic_fiji_battery_30 = 2131298648;

    public static final int ic_fiji_battery_40 = 2131298649;

    public static final int ic_fiji_battery_5 = 2131298650;

    public static final int ic_fiji_battery_50 = 2131298651;

    public static final int ic_fiji_battery_60 = 2131298652;

    public static final int ic_fiji_battery_70 = 2131298653;

    public static final int ic_fiji_battery_80 = 2131298654;

    public static final int ic_fiji_battery_90 = 2131298655;

    public static final int ic_fiji_battery_95 = 2131298656;

    public static final int ic_fiji_hd_recording = 2131298657;

    public static final int ic_fiji_hd_recording_off = 2131298658;

    public static final int ic_fiji_help = 2131298659;

    public static final int ic_fiji_new_device = 2131298660;

    public static final int ic_fiji_search = 2131298661;

    public static final int ic_fiji_shortcuts = 2131298662;

    public static final int ic_fiji_smart_greetings = 2131298663;

    public static final int ic_fiji_smart_greetings_off = 2131298664;

    public static final int ic_fiji_sound = 2131298665;

    public static final int ic_fiji_sound_off = 2131298666;

    public static final int ic_fiji_update = 2131298667;

    public static final int ic_fiji_wear_detection = 2131298668;

    public static final int ic_fiji_wear_detection_off = 2131298669;

    public static final int ic_filter = 2131298670;

    public static final int ic_fixed_point = 2131298671;

    public static final int ic_fixed_point_selected = 2131298672;

    public static final int ic_group_wechat_invite = 2131298677;

    public static final int ic_help = 2131298678;

    public static final int ic_hi_res_placeholder = 2131298679;

    public static final int ic_hires = 2131298681;

    public static final int ic_home_airquality_deep = 2131298683;

    public static final int ic_home_airquality_light = 2131298684;

    public static final int ic_home_devicestatic_blue = 2131298686;

    public static final int ic_home_devicestatic_deep = 2131298687;

    public static final int ic_home_humidity_deep = 2131298688;

    public static final int ic_home_humidity_light = 2131298689;

    public static final int ic_home_settings = 2131298691;

    public static final int ic_home_temperature_deep = 2131298692;

    public static final int ic_home_temperature_light = 2131298693;

    public static final int ic_home_update = 2131298694;

    public static final int ic_ihorn_add = 2131298730;

    public static final int ic_ihorn_bridge = 2131298731;

    public static final int ic_ihorn_bridge_logo = 2131298732;

    public static final int ic_ihorn_device = 2131298733;

    public static final int ic_ihorn_more = 2131298734;

    public static final int ic_ihorn_record = 2131298735;

    public static final int ic_ihorn_scene = 2131298736;

    public static final int ic_index_instructions = 2131298737;

    public static final int ic_index_problems = 2131298738;

    public static final int ic_keyboard_arrow_left_black_24dp = 2131298740;

    public static final int ic_keyboard_arrow_right_black_24dp = 2131298741;

    public static final int ic_kugou = 2131298742;

    public static final int ic_label_dot = 2131298743;

    public static final int ic_launcher_background = 2131298745;

    public static final int ic_launcher_foreground = 2131298746;

    public static final int ic_left_image = 2131298748;

    public static final int ic_light_off = 2131298749;

    public static final int ic_light_on = 2131298750;

    public static final int ic_lights_off_nor = 2131298751;

    public static final int ic_lights_on_nor = 2131298752;

    public static final int ic_line = 2131298753;

    public static final int ic_list_arrow = 2131298754;

    public static final int ic_list_wifi = 2131298755;

    public static final int ic_listen = 2131298756;

    public static final int ic_listen_12_12 = 2131298757;

    public static final int ic_load_error = 2131298758;

    public static final int ic_location = 2131298759;

    public static final int ic_lottery_rule_back = 2131298760;

    public static final int ic_manual = 2131298761;

    public static final int ic_manual_selected = 2131298762;

    public static final int ic_marquee_speaker = 2131298763;

    /**
     * These range-named IDs also sort as text. 5_0 (2131298769) lands after 51_60 (2131298768)
     * because '_' is higher than '1'. 6_10 (2131298771) lands after 61_70 (2131298770) for the
     * same reason. A loop over ranges must therefore list the fields explicitly rather than step
     * through the IDs.
     */
    public static final int ic_me_setup_prower_11_20 = 2131298764;

    public static final int ic_me_setup_prower_21_30 = 2131298765;

    public static final int ic_me_setup_prower_31_40 = 2131298766;

    public static final int ic_me_setup_prower_41_50 = 2131298767;

    public static final int ic_me_setup_prower_51_60 = 2131298768;

    public static final int ic_me_setup_prower_5_0 = 2131298769;

    public static final int ic_me_setup_prower_61_70 = 2131298770;

    public static final int ic_me_setup_prower_6_10 = 2131298771;

    public static final int ic_me_setup_prower_71_80 = 2131298772;

    public static final int ic_me_setup_prower_81_90 = 2131298773;

    public static final int ic_me_setup_prower_91_100 = 2131298774;

    public static final int ic_menu_arrow_down_black_24dp = 2131298776;

    public static final int ic_menu_arrow_up_black_24dp = 2131298777;

    public static final int ic_menu_more = 2131298778;

    public static final int ic_message_new_tag = 2131298779;

    public static final int ic_mine_default_person_image = 2131298780;

    public static final int ic_more = 2131298789;

    public static final int ic_mtrl_checked_circle = 2131298790;

    public static final int ic_mtrl_chip_checked_black = 2131298791;

    public static final int ic_mtrl_chip_checked_circle = 2131298792;

    public static final int ic_mtrl_chip_close_circle = 2131298793;

    public static final int ic_music_set_age = 2131298794;

    public static final int ic_music_set_blacklist = 2131298795;

    public static final int ic_music_set_buy = 2131298796;

    public static final int ic_music_set_daigou = 2131298797;

    public static final int ic_music_set_history = 2131298798;

    public static final int ic_music_set_kugou = 2131298799;

    public static final int ic_music_set_like = 2131298800;

    public static final int ic_music_set_prefer = 2131298801;

    public static final int ic_music_set_profile_head_image = 2131298802;

    public static final int ic_music_set_sub = 2131298803;

    public static final int ic_music_set_vip_hw = 2131298804;

    public static final int ic_music_set_vip_hw_off = 2131298805;

    public static final int ic_myna_black = 2131298806;

    public static final int ic_narrow_white = 2131298807;

    public static final int ic_next = 2131298808;

    public static final int ic_nfc_card = 2131298810;

    public static final int ic_no_scenario_result = 2131298815;

    public static final int ic_no_sub_device = 2131298816;

    public static final int ic_ota_tip = 2131298822;

    public static final int ic_ota_tips = 2131298823;

    public static final int ic_ota_update = 2131298824;

    public static final int ic_pad = 2131298825;

    public static final int ic_pad_port = 2131298826;

    public static final int ic_pause = 2131298827;

    public static final int ic_phoenix_group = 2131298828;

    public static final int ic_phoenix_mini_group = 2131298829;

    public static final int ic_phoenix_s_black = 2131298830;

    public static final int ic_phoenixmini_black = 2131298831;

    public static final int ic_placeholder = 2131298833;

    public static final int ic_play = 2131298834;

    public static final int ic_play_icon = 2131298835;

    public static final int ic_play_image = 2131298836;

    public static final int ic_play_song_black = 2131298837;

    public static final int ic_point_light = 2131298838;

    public static final int ic_prev = 2131298839;

    public static final int ic_product_default = 0x7f0910cb;

    public static final int ic_public_add = 2131298841;

    public static final int ic_public_arrow = 2131298842;

    public static final int ic_public_arrow_right = 2131298843;

    public static final int ic_public_arrowdown01 = 2131298844;

    public static final int ic_public_arrowup = 2131298845;

    public static final int ic_public_back = 2131298846;

    public static final int ic_public_back_black = 2131298847;

    public static final int ic_public_back_white = 2131298848;

    public static final int ic_public_chat = 2131298849;

    public static final int ic_public_checkbox_off = 2131298850;

    public static final int ic_public_checkbox_on = 2131298851;

    public static final int ic_public_close = 2131298852;

    public static final int ic_public_computer = 2131298853;

    public static final int ic_public_computer_blue = 2131298854;

    public static final int ic_public_cutdown_off = 2131298855;

    public static final int ic_public_cutdown_on = 2131298856;

    public static final int ic_public_date = 2131298857;

    public static final int ic_public_delete_icon = 2131298858;

    public static final int ic_public_detail = 2131298859;

    public static final int ic_public_detail_white = 2131298860;

    public static final int ic_public_edit = 2131298861;

    public static final int ic_public_empty_message = 2131298862;

    public static final int ic_public_empty_record = 2131298863;

    public static final int ic_public_empty_subequipment = 2131298864;

    public static final int ic_public_empty_voice = 2131298865;

    public static final int ic_public_light_blue = 2131298866;

    public static final int ic_public_lightno = 2131298867;

    public static final int ic_public_love = 2131298868;

    public static final int ic_public_love_blue = 2131298869;

    public static final int ic_public_microphone = 2131298870;

    public static final int ic_public_no_child_devices = 2131298871;

    public static final int ic_public_no_device = 2131298872;

    public static final int ic_public_ok_dark = 2131298874;

    public static final int ic_public_password_unvisible = 2131298875;

    public static final int ic_public_password_visible = 2131298876;

    public static final int ic_public_play = 2131298877;

    public static final int ic_public_playing = 2131298878;

    public static final int ic_public_power = 2131298879;

    public static final int ic_public_power_black = 2131298880;

    public static final int ic_public_power_white = 2131298881;

    public static final int ic_public_read = 2131298882;

    public static final int ic_public_read_blue = 2131298883;

    public static final int ic_public_recording_add = 2131298884;

    public static final int ic_public_revoke = 2131298886;

    public static final int ic_public_set_cancel = 2131298887;

    public static final int ic_public_stop = 2131298888;

    public static final int ic_public_stopping = 2131298889;

    public static final int ic_public_sun_off = 2131298890;

    public static final int ic_public_sun_on = 2131298891;

    public static final int ic_public_sunlight = 2131298892;

    public static final int ic_public_sunlight_blue = 2131298893;

    public static final int ic_public_switch_off = 2131298894;

    public static final int ic_public_switch_on = 2131298895;

    public static final int ic_public_ticking = 2131298896;

    public static final int ic_public_timer_off = 2131298897;

    public static final int ic_public_timer_on = 2131298898;

    public static final int ic_public_timing = 2131298899;

    public static final int ic_public_timing_blue = 2131298900;

    public static final int ic_public_tips = 2131298901;

    public static final int ic_public_triangle = 2131298902;

    public static final int ic_public_unsecurity = 2131298903;

    public static final int ic_public_write = 2131298904;

    public static final int ic_public_write_blue = 2131298905;

    public static final int ic_pyq = 2131298906;

    public static final int ic_qrscan_guide2 = 2131298907;

    public static final int ic_quality_hi_res = 2131298908;

    public static final int ic_quality_hq = 2131298909;

    public static final int ic_quality_sq = 2131298910;

    public static final int ic_quck_nor = 2131298911;

    /**
     * 问卷调查图标
     */
    public static final int ic_questionnaire = 0x7f0910cc;

    public static final int ic_questionnaire_dark = 2131298913;

    public static final int ic_questionnaire_light = 2131298914;

    public static final int ic_quku = 2131298915;

    public static final int ic_rank_nd = 2131298916;

    public static final int ic_rank_rd = 2131298917;

    public static final int ic_rank_st = 2131298918;

    public static final int ic_red_point = 2131298919;

    public static final int ic_refresh = 2131298920;

    public static final int ic_remove = 2131298921;

    public static final int ic_rescan = 2131298923;

    public static final int ic_right_device_add = 2131298925;

    public static final int ic_right_image = 2131298926;

    public static final int ic_robot = 2131298928;

    public static final int ic_router_equi = 2131298929;

    public static final int ic_save = 2131298930;

    public static final int ic_scene_light_off = 2131298931;

    public static final int ic_scene_light_on = 2131298932;

    public static final int ic_scene_right_arrow = 0x7f090a75;

    public static final int ic_score_arrow = 2131298934;

    public static final int ic_score_award_empty = 2131298935;

    /**
     * 白色小豆图标
     */
    public static final int ic_score_white_bean = 2131298936;

    public static final int ic_search = 2131298937;

    public static final int ic_security_guard_add_device_about = 2131298938;

    /**
     * 设备介绍图标
     */
    public static final int ic_securtity_guard_add_device_light_about = 2131298939;

    public static final int ic_select_all_filled = 2131298940;

    public static final int ic_select_none = 2131298941;

    public static final int ic_setting = 2131298943;

    public static final int ic_share = 2131298945;

    public static final int ic_siemens_logo = 2131298948;

    public static final int ic_sign_lottery_back = 2131298949;

    public static final int ic_sign_lottery_back_mirror = 2131298950;

    public static final int ic_sign_record_beans = 2131298951;

    public static final int ic_sign_rule_back = 2131298952;

    public static final int ic_simple_phone = 2131298953;

    public static final int ic_site = 2131298954;

    public static final int ic_site_blue = 2131298955;

    public static final int ic_speaker = 2131298957;

    public static final int ic_speaker_bridge_add = 2131298958;

    public static final int ic_speaker_switch = 2131298959;

    public static final int ic_star = 2131298960;

    public static final int ic_stereo_bg = 2131298961;

    public static final int ic_stereo_fail = 2131298962;

    public static final int ic_stereo_success = 2131298963;

    public static final int ic_sunbird_black = 2131298964;

    public static final int ic_sunlight_01 = 2131298965;

    public static final int ic_sunlight_01_s = 2131298966;

    public static final int ic_sunlight_02 = 2131298967;

    public static final int ic_sunlight_02_s = 2131298968;

    public static final int ic_sunlight_03 = 2131298969;

    public static final int ic_sunlight_03_s = 2131298970;

    public static final int ic_sunlight_04 = 2131298971;

    public static final int ic_sunlight_04_s = 2131298972;

    public static final int ic_sunlight_05 = 2131298973;

    public static final int ic_sunlight_05_s = 2131298974;

    public static final int ic_suspend = 2131298975;

    /**
     * 扫地机器人界面背景
     */
    public static final int ic_sweep_robot_bg = 2131298976;

    public static final int ic_tahiti = 2131298987;

    public static final int ic_thrush_black = 2131298989;

    public static final int ic_time = 2131298990;

    public static final int ic_time_delete = 2131298991;

    public static final int ic_tip_white = 2131298993;

    public static final int ic_title = 2131298994;

    public static final int ic_turn_left = 2131298995;

    public static final int ic_turn_off = 2131298996;

    public static final int ic_turn_on = 2131298997;

    public static final int ic_turn_right = 2131298998;

    public static final int ic_verification_code = 2131299001;

    public static final int ic_vip_hi_res_on = 2131299002;

    public static final int ic_vip_hi_res_plus_on = 2131299003;

    public static final int ic_vip_hires_off = 2131299004;

    public static final int ic_vip_hires_on = 2131299005;

    public static final int ic_vip_hw = 2131299006;

    public static final int ic_vip_kugou = 2131299007;

    public static final int ic_vip_kugou_off = 2131299008;

    public static final int ic_wallpaper_preparing = 0x7f0910cd;

    public static final int ic_warning = 2131299010;

    public static final int ic_wechat = 2131299011;

    public static final int ic_wifi = 2131299012;

    public static final int ic_wifi_big = 2131299013;

    public static final int ic_wlan120 = 2131299014;

    public static final int ic_wlan160 = 0x7f090ac7;

    public static final int ic_wusunyinzhi = 2131299016;

    public static final int ic_yoyo = 2131299017;

    public static final int ic_zone_left_vip = 2131299018;

    /**
     * The numeric angle prefixes sort as text. So 0, 120, 180, 30, 360, 60, 90 is the ID order:
     * icon_120angle_selector is 2131299023, below icon_30angle_selector at 2131299030. A lookup by
     * angle has to go through the names, not through arithmetic on the IDs.
     */
    public static final int icon_0angle_selector = 2131299019;

    public static final int icon_0wind_mode_dis = 2131299020;

    public static final int icon_0wind_mode_nor = 2131299021;

    public static final int icon_0wind_mode_pre = 2131299022;

    /**
     * The 120 set has _dis and _nor but no _pre entry. The ID after icon_120wind_mode_nor
     * (2131299025) is icon_180angle_selector (2131299026), so _nor + 1 does not give the pressed
     * variant here.
     */
    public static final int icon_120angle_selector = 2131299023;

    public static final int icon_120wind_mode_dis = 2131299024;

    public static final int icon_120wind_mode_nor = 2131299025;

    /**
     * Sets 0, 30, 60, 90, 180 and 360 each have _dis, _nor and _pre. Those three appear as
     * consecutive IDs in that order: for 180, they are 2131299027, 2131299028 and 2131299029.
     */
    public static final int icon_180angle_selector = 2131299026;

    public static final int icon_180wind_mode_dis = 2131299027;

    public static final int icon_180wind_mode_nor = 2131299028;

    public static final int icon_180wind_mode_pre = 2131299029;

    public static final int icon_30angle_selector = 2131299030;

    public static final int icon_30wind_mode_dis = 2131299031;

    public static final int icon_30wind_mode_nor = 2131299032;

    public static final int icon_30wind_mode_pre = 2131299033;

    public static final int icon_360angle_selector = 2131299034;

    public static final int icon_360wind_mode_dis = 2131299035;

    public static final int icon_360wind_mode_nor = 2131299036;

    public static final int icon_360wind_mode_pre = 2131299037;

    public static final int icon_60angle_selector = 2131299038;

    public static final int icon_60wind_mode_dis = 2131299039;

    public static final int icon_60wind_mode_nor = 2131299040;

    public static final int icon_60wind_mode_pre = 2131299041;

    public static final int icon_90angle_selector = 2131299042;

    public static final int icon_90wind_mode_dis = 2131299043;

    public static final int icon_90wind_mode_nor = 2131299044;

    public static final int icon_90wind_mode_pre = 2131299045;

    /**
     * Letters sort after digits, so the named icon_add_ entries begin right after the last angle
     * entry. icon_90wind_mode_pre is 2131299045 and icon_add_device_open_wifi_tips is 2131299046.
     */
    public static final int icon_add_device_open_wifi_tips = 2131299046;

    public static final int icon_add_device_outh_eye_selector = 2131299047;

    public static final int icon_add_dis = 2131299048;

    public static final int icon_add_nor = 2131299049;

    public static final int icon_add_pre = 2131299050;

    public static final int icon_addto = 2131299051;

    public static final int icon_air_cleaner_night = 2131299052;

    /**
     * Where a name is a prefix of another, the shorter name takes the lower ID.
     * icon_air_cleaner_night (2131299052) precedes icon_air_cleaner_night_dis (2131299053), and
     * icon_anion (2131299056) precedes icon_anion_dis (2131299057).
     */
    public static final int icon_air_cleaner_night_dis = 2131299053;

    public static final int icon_air_mode_dis = 2131299054;

    public static final int icon_air_mode_nor = 2131299055;

    public static final int icon_anion = 2131299056;

    public static final int icon_anion_dis = 2131299057;

    public static final int icon_anion_mode_dis = 2131299058;

    public static final int icon_anion_mode_nor = 2131299059;

    public static final int icon_anion_mode_pre = 2131299060;

    /**
     * Within one mode, _dis, _nor, _pre and _selector sort in that order. icon_anion_mode_dis
     * through icon_anion_mode_selector are 2131299058 to 2131299061, and icon_apoplexy_ continues
     * at 2131299062.
     */
    public static final int icon_anion_mode_selector = 2131299061;
        /**
         * Drawable resource identifiers: the constants for icon and image entries
         * from icon_back_home through image_sister_1.
         */
  /**
   * Each value follows the Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type byte
   * 0x09, then a 16-bit entry index. Here 0x7f090b0e gives package 0x7f, type 0x09 and entry
   * 0x0b0e, which is 2830. Every constant in this class shares the 0x7f09 prefix, and only the low
   * 16 bits differ. These are static final int fields, so javac inlines the literal into any class
   * that reads them. If a value changes here, every user must be recompiled, or it keeps the old
   * number. Because they are compile-time constants, they can also be used as switch case labels.
   */
  public static final int icon_back_home=0x7f090b0e;
  public static final int icon_back_white=0x7f090b0f;
  public static final int icon_barbecue=0x7f090b10;
  public static final int icon_bg_light_off=0x7f090b11;
  public static final int icon_bg_light_on=0x7f090b12;
  public static final int icon_bg_light_selector=0x7f090b13;
  public static final int icon_bg_nor=0x7f090b14;
  public static final int icon_bg_pre=0x7f090b15;
  public static final int icon_bg_select_new=0x7f090b16;
  public static final int icon_blue_light_selector=0x7f090b17;
  public static final int icon_body_mode_dis=0x7f090b18;
  public static final int icon_body_mode_nor=0x7f090b19;
  public static final int icon_body_mode_pre=0x7f090b1a;
  public static final int icon_book_mode_dis=0x7f090b1b;
  public static final int icon_book_mode_nor=0x7f090b1c;
  public static final int icon_book_mode_pre=0x7f090b1d;
  public static final int icon_bottom=0x7f090b1e;
  public static final int icon_bread=0x7f090b1f;
  public static final int icon_breeze_dis=0x7f090b20;
  public static final int icon_breeze_nor=0x7f090b21;
  public static final int icon_cake_nor=0x7f090b22;
  public static final int icon_changing_mode_dis=0x7f090b23;
  public static final int icon_changing_mode_nor=0x7f090b24;
  public static final int icon_changing_mode_pre=0x7f090b25;
  public static final int icon_chicken_nor=0x7f090b26;
  public static final int icon_childrencloth=0x7f090b27;
  public static final int icon_childrencloth_dis=0x7f090b28;
  public static final int icon_chuanglian_bankai=0x7f090b29;
  public static final int icon_chuanglian_bankai_dis=0x7f090b2a;
  public static final int icon_chuanglian_close=0x7f090b2b;
  public static final int icon_chuanglian_close_dis=0x7f090b2c;
  public static final int icon_chuanglian_open=0x7f090b2d;
  public static final int icon_chuanglian_open_dis=0x7f090b2e;
  public static final int icon_clean_mode_dis=0x7f090b2f;
  public static final int icon_clean_mode_nor=0x7f090b30;
  public static final int icon_clean_mode_pre=0x7f090b31;
  public static final int icon_clear_edit_text=0x7f090b32;
  public static final int icon_cold_mode_dis=0x7f090b33;
  public static final int icon_cold_mode_nor=0x7f090b34;
  public static final int icon_collapse_rooms=0x7f090b35;
  public static final int icon_comfortable_mode_dis=0x7f090b36;
  public static final int icon_comfortable_mode_nor=0x7f090b37;
  public static final int icon_comfortable_mode_pre=0x7f090b38;
  public static final int icon_comfortable_mode_selector=0x7f090b39;
  public static final int icon_complete=0x7f090b3a;
  public static final int icon_convection_dis=0x7f090b3b;
  public static final int icon_convection_nor=0x7f090b3c;
  public static final int icon_cooker_closed=0x7f090b3d;
  public static final int icon_cooker_dis=0x7f090b3e;
  public static final int icon_cooker_off_line=0x7f090b3f;
  public static final int icon_count_down_nor=0x7f090b40;
  public static final int icon_count_down_pre=0x7f090b41;
  public static final int icon_curtains_pause_disable=0x7f090b42;
  public static final int icon_curtains_pause_normal=0x7f090b43;
  public static final int icon_curtains_pause_pressed=0x7f090b44;
  public static final int icon_custom_mode_dis=0x7f090b45;
  public static final int icon_custom_mode_nor=0x7f090b46;
  public static final int icon_custom_mode_pre=0x7f090b47;
  public static final int icon_date_arrows_left=0x7f090b48;
  public static final int icon_date_arrows_right=0x7f090b49;
  /**
   * Values rise in the byte order of the names, not in natural or numeric order. '1' sorts before
   * '_', so icon_delayed1_mode_dis (0x7f090b4a) comes before icon_delayed_mode_dis (0x7f090b4e).
   * Four entries lie between them. A renamed entry would take a new position and a new number.
   */
  public static final int icon_delayed1_mode_dis=0x7f090b4a;
  public static final int icon_delayed1_mode_nor=0x7f090b4b;
  public static final int icon_delayed1_mode_pre=0x7f090b4c;
  public static final int icon_delayed1_selector=0x7f090b4d;
  public static final int icon_delayed_mode_dis=0x7f090b4e;
  public static final int icon_delayed_mode_nor=0x7f090b4f;
  public static final int icon_delayed_mode_pre=0x7f090b50;
  public static final int icon_delete_usermanager=0x7f090b51;
  public static final int icon_dengnuan_dis=0x7f090b52;
  public static final int icon_dengnuan_nor=0x7f090b53;
  public static final int icon_dengnuan_pre=0x7f090b54;
  public static final int icon_desiccant_mode_dis=0x7f090b55;
  public static final int icon_desiccant_mode_nor=0x7f090b56;
  public static final int icon_device_offline=0x7f090b57;
  public static final int icon_downhot_dis=0x7f090b58;
  public static final int icon_downhot_nor=0x7f090b59;
  public static final int icon_downhot_pre=0x7f090b5a;
  public static final int icon_dry_dis=0x7f090b5b;
  public static final int icon_dry_nor=0x7f090b5c;
  public static final int icon_dry_pre=0x7f090b5d;
  public static final int icon_edit=0x7f090b5e;
  public static final int icon_edit_nor=0x7f090b5f;
  public static final int icon_edit_nor_white=0x7f090b60;
  public static final int icon_equipment_if=0x7f090b61;
  public static final int icon_falut_image=0x7f090b62;
  public static final int icon_fault=0x7f090b63;
  public static final int icon_fermentation_dis=0x7f090b64;
  public static final int icon_fermentation_nor=0x7f090b65;
  public static final int icon_fermentation_pre=0x7f090b66;
  public static final int icon_finsh1=0x7f090b67;
  public static final int icon_fixed_mode_dis=0x7f090b68;
  public static final int icon_fixed_mode_nor=0x7f090b69;
  public static final int icon_gale_dis=0x7f090b6a;
  public static final int icon_gale_nor=0x7f090b6b;
  public static final int icon_gantanhao=0x7f090b6c;
  public static final int icon_general=0x7f090b6d;
  public static final int icon_guest_mode_dis=0x7f090b6e;
  public static final int icon_guest_mode_nor=0x7f090b6f;
  public static final int icon_guest_mode_pre=0x7f090b70;
  public static final int icon_hand_mode_dis=0x7f090b71;
  public static final int icon_hand_mode_nor=0x7f090b72;
  public static final int icon_home_paging_fo_new=0x7f090b73;
  public static final int icon_home_paging_new=0x7f090b74;
  public static final int icon_hot_mode_dis=0x7f090b75;
  public static final int icon_hot_mode_nor=0x7f090b76;
  public static final int icon_hot_mode_pre=0x7f090b77;
  public static final int icon_hotwind_dis=0x7f090b78;
  public static final int icon_hotwind_nor=0x7f090b79;
  public static final int icon_hotwind_pre=0x7f090b7a;
  public static final int icon_huanfenghongpei=0x7f090b7b;
  public static final int icon_huanfenghongpei_dis=0x7f090b7c;
  public static final int icon_human_mode_selector=0x7f090b7d;
  /**
   * The sequence jumps from 0x7f090b7d to 0x7f090b7f here, so the entries are not contiguous. An
   * ID must always be named directly, never computed as a neighbour plus one. For example,
   * icon_human_mode_selector + 1 matches none of the constants in this class.
   */
  public static final int icon_intell_mode_dis=0x7f090b7f;
  public static final int icon_intell_mode_nor=0x7f090b80;
  public static final int icon_intell_mode_pre=0x7f090b81;
  public static final int icon_intell_mode_selector=0x7f090b82;
  public static final int icon_juanlian_bankai=0x7f090b83;
  public static final int icon_juanlian_close=0x7f090b84;
  public static final int icon_juanlian_open=0x7f090b85;
  public static final int icon_kuaixi=0x7f090b86;
  public static final int icon_kuaixi_dis=0x7f090b87;
  public static final int icon_lamp_dis=0x7f090b88;
  public static final int icon_lamp_mode_dis=0x7f090b89;
  public static final int icon_lamp_mode_nor=0x7f090b8a;
  public static final int icon_lamp_mode_pre=0x7f090b8b;
  public static final int icon_lamp_mode_select=0x7f090b8c;
  public static final int icon_lamp_night=0x7f090b8d;
  public static final int icon_lamp_nor=0x7f090b8e;
  public static final int icon_lamp_norr=0x7f090b8f;
  public static final int icon_lamp_pre=0x7f090b90;
  public static final int icon_lamp_pree=0x7f090b91;
  public static final int icon_lamp_read=0x7f090b92;
  public static final int icon_lottery_prize=0x7f090b93;
  public static final int icon_lottery_share_close=0x7f090b94;
  public static final int icon_lrwind_mode_dis=0x7f090b95;
  public static final int icon_lrwind_mode_nor=0x7f090b96;
  public static final int icon_lrwind_mode_pre=0x7f090b97;
  public static final int icon_meals_mode_dis=0x7f090b98;
  public static final int icon_meals_mode_nor=0x7f090b99;
  public static final int icon_meals_mode_pre=0x7f090b9a;
  public static final int icon_menu_more=0x7f090b9b;
  public static final int icon_mijihongpei=0x7f090b9c;
  public static final int icon_mijihongpei_dis=0x7f090b9d;
  public static final int icon_mixwash=0x7f090b9e;
  public static final int icon_mixwash_dis=0x7f090b9f;
  public static final int icon_mode_baby=0x7f090ba0;
  public static final int icon_mode_baby_dis=0x7f090ba1;
  public static final int icon_mode_baochao_dis=0x7f090ba2;
  public static final int icon_mode_baochao_nor=0x7f090ba3;
  public static final int icon_mode_write=0x7f090ba4;
  public static final int icon_more_black=0x7f090ba5;
  public static final int icon_more_blue=0x7f090ba6;
  public static final int icon_more_blue_new=0x7f090ba7;
  public static final int icon_more_rooms=0x7f090ba8;
  public static final int icon_more_white=0x7f090ba9;
  public static final int icon_movie_mode_dis=0x7f090baa;
  public static final int icon_movie_mode_nor=0x7f090bab;
  public static final int icon_movie_mode_pre=0x7f090bac;
  public static final int icon_mute_mode_dis=0x7f090bad;
  public static final int icon_mute_mode_nor=0x7f090bae;
  public static final int icon_mute_mode_pre=0x7f090baf;
  public static final int icon_mute_mode_selector=0x7f090bb0;
  public static final int icon_new=0x7f090bb1;
  public static final int icon_new_curtains_off_disable=0x7f090bb2;
  public static final int icon_new_curtains_off_normal=0x7f090bb3;
  public static final int icon_new_curtains_off_pressed=0x7f090bb4;
  public static final int icon_new_curtains_on_disable=0x7f090bb5;
  public static final int icon_new_curtains_on_normal=0x7f090bb6;
  public static final int icon_new_curtains_on_pressed=0x7f090bb7;
  public static final int icon_next=0x7f090bb8;
  public static final int icon_next_pressed=0x7f090bb9;
  public static final int icon_normal_mode_dis=0x7f090bba;
  public static final int icon_normal_mode_nor=0x7f090bbb;
  public static final int icon_normal_mode_pre=0x7f090bbc;
  public static final int icon_normal_mode_selector=0x7f090bbd;
  /**
   * Another single step is skipped here: 0x7f090bbd is followed by 0x7f090bbf. Offsets counted
   * from icon_normal_mode_selector would be off by one from this point on.
   */
  public static final int icon_novoice=0x7f090bbf;
  public static final int icon_off_mode_humidification=0x7f090bc0;
  public static final int icon_on_l=0x7f090bc1;
  public static final int icon_on_mode_dis=0x7f090bc2;
  public static final int icon_on_mode_humidification=0x7f090bc3;
  public static final int icon_on_mode_normal=0x7f090bc4;
  public static final int icon_on_mode_select=0x7f090bc5;
  public static final int icon_out_home=0x7f090bc6;
  public static final int icon_pause=0x7f090bc7;
  /**
   * The widest jump in the class falls here. After icon_pause at 0x7f090bc7, the next value is
   * 0x7f090bcd, a step of six. Any index arithmetic across this pair would be off by five.
   */
  public static final int icon_phoenix_scan=0x7f090bcd;
  public static final int icon_phoenixmini_scan=0x7f090bce;
  public static final int icon_pizza=0x7f090bcf;
  public static final int icon_play=0x7f090bd0;
  public static final int icon_potato=0x7f090bd1;
  public static final int icon_preheating_dis=0x7f090bd2;
  public static final int icon_preheating_nor=0x7f090bd3;
  public static final int icon_preheating_pre=0x7f090bd4;
  public static final int icon_prompt=0x7f090bd5;
  public static final int icon_public_arrow=0x7f090bd6;
  public static final int icon_public_switch_off=0x7f090bd7;
  public static final int icon_public_switch_on=0x7f090bd8;
  public static final int icon_purify_mode_dis=0x7f090bd9;
  public static final int icon_purify_mode_nor=0x7f090bda;
  public static final int icon_radio_off=0x7f090bdb;
  public static final int icon_radio_on=0x7f090bdc;
  public static final int icon_read_mode_dis=0x7f090bdd;
  public static final int icon_read_mode_nor=0x7f090bde;
  public static final int icon_read_mode_pre=0x7f090bdf;
  public static final int icon_remind=0x7f090be0;
  public static final int icon_rest_mode_dis=0x7f090be1;
  public static final int icon_rest_mode_nor=0x7f090be2;
  public static final int icon_rest_mode_pre=0x7f090be3;
  public static final int icon_romantic_mode_dis=0x7f090be4;
  public static final int icon_romantic_mode_nor=0x7f090be5;
  public static final int icon_romantic_mode_pre=0x7f090be6;
  public static final int icon_rotate_barbecue_dis=0x7f090be7;
  public static final int icon_rotate_barbecue_nor=0x7f090be8;
  public static final int icon_rotate_barbecue_pre=0x7f090be9;
  public static final int icon_round=0x7f090bea;
  public static final int icon_scales=0x7f090beb;
  public static final int icon_scenario_shortcut_default=0x7f090bec;
  /**
   * The values step from 0x7f090bec to 0x7f090bee. Position in this list and entry number
   * therefore disagree again from this line onward.
   */
  public static final int icon_setting_next=0x7f090bee;
  public static final int icon_share_save=0x7f090bef;
  public static final int icon_share_wechat=0x7f090bf0;
  public static final int icon_share_wechat_moments=0x7f090bf1;
  public static final int icon_sign_lottery_rule=0x7f090bf2;
  public static final int icon_sign_lottery_rule_bmp=0x7f090bf3;
  public static final int icon_sign_lottery_share=0x7f090bf4;
  public static final int icon_sleep_mode_dis=0x7f090bf5;
  public static final int icon_sleep_mode_nor=0x7f090bf6;
  public static final int icon_sleep_mode_pre=0x7f090bf7;
  public static final int icon_sleep_mode_selector=0x7f090bf8;
  public static final int icon_small_socket_bg_close=0x7f090bf9;
  public static final int icon_small_socket_bg_open=0x7f090bfa;
  public static final int icon_socket_24=0x7f090bfb;
  public static final int icon_speaker=0x7f090bfc;
  public static final int icon_speaker_list_item=0x7f090bfd;
  public static final int icon_speaker_ok=0x7f090bfe;
  public static final int icon_speaker_pressed=0x7f090bff;
  public static final int icon_speed_bigger=0x7f090c00;
  public static final int icon_speed_bigger_dis=0x7f090c01;
  public static final int icon_standby_dis=0x7f090c02;
  public static final int icon_standby_nor=0x7f090c03;
  public static final int icon_start=0x7f090c04;
  public static final int icon_sterilization_dis=0x7f090c05;
  public static final int icon_sterilization_nor=0x7f090c06;
  public static final int icon_sterilization_pre=0x7f090c07;
  public static final int icon_subscript_delete=0x7f090c08;
  public static final int icon_subscript_edit=0x7f090c09;
  public static final int icon_subscript_exchange=0x7f090c0a;
  public static final int icon_sure=0x7f090c0b;
  public static final int icon_suspend=0x7f090c0c;
  public static final int icon_suspend_1=0x7f090c0d;
  public static final int icon_switch_off=0x7f090c0e;
  public static final int icon_switch_on=0x7f090c0f;
  public static final int icon_thaw_dis=0x7f090c10;
  public static final int icon_thaw_nor=0x7f090c11;
  public static final int icon_thaw_pre=0x7f090c12;
  public static final int icon_timer_close=0x7f090c13;
  public static final int icon_timer_no_task=0x7f090c14;
  public static final int icon_timer_ok=0x7f090c15;
  public static final int icon_timing=0x7f090c16;
  public static final int icon_timing_empty=0x7f090c17;
  public static final int icon_timing_mode_dis=0x7f090c18;
  public static final int icon_timing_mode_nor=0x7f090c19;
  public static final int icon_timing_mode_pre=0x7f090c1a;
  public static final int icon_timing_mode_selector=0x7f090c1b;
  public static final int icon_timing_nor=0x7f090c1c;
  public static final int icon_timing_pre=0x7f090c1d;
  public static final int icon_tishi_nor=0x7f090c1e;
  public static final int icon_tongzijie=0x7f090c1f;
  public static final int icon_tongzijie_dis=0x7f090c20;
  public static final int icon_top=0x7f090c21;
  public static final int icon_tuichuangqi_bankai=0x7f090c22;
  public static final int icon_tuichuangqi_close=0x7f090c23;
  public static final int icon_tuichuangqi_open=0x7f090c24;
  public static final int icon_tuoshui=0x7f090c25;
  public static final int icon_tuoshui_dis=0x7f090c26;
  public static final int icon_turndown=0x7f090c27;
  public static final int icon_turndown_h=0x7f090c28;
  public static final int icon_turnup=0x7f090c29;
  public static final int icon_turnup_h=0x7f090c2a;
  public static final int icon_up_dis=0x7f090c2b;
  public static final int icon_updownhot_dis=0x7f090c2c;
  public static final int icon_updownhot_nor=0x7f090c2d;
  public static final int icon_updownhot_pre=0x7f090c2e;
  public static final int icon_uphot_dis=0x7f090c2f;
  public static final int icon_uphot_nor=0x7f090c30;
  public static final int icon_uphot_pre=0x7f090c31;
  public static final int icon_ventilation_mode_dis=0x7f090c32;
  public static final int icon_ventilation_mode_nor=0x7f090c33;
  public static final int icon_ventilation_mode_pre=0x7f090c34;
  public static final int icon_voice=0x7f090c35;
  public static final int icon_volume=0x7f090c36;
  public static final int icon_warn1=0x7f090c37;
  public static final int icon_warning_fault=0x7f090c38;
  public static final int icon_warning_nodata=0x7f090c39;
  public static final int icon_winddry_dis=0x7f090c3a;
  public static final int icon_winddry_nor=0x7f090c3b;
  public static final int icon_winddry_pre=0x7f090c3c;
  public static final int icon_without_equipment=0x7f090c3d;
  public static final int icon_work_mode_dis=0x7f090c3e;
  public static final int icon_work_mode_nor=0x7f090c3f;
  public static final int icon_work_mode_pre=0x7f090c40;
  public static final int icon_worning=0x7f090c41;
  public static final int icon_zhengxiang=0x7f090c42;
  /**
   * The name prefix changes from icon_ to ifttt_, but the entry numbers continue straight from
   * 0x7f090c42 to 0x7f090c43. All prefixes share one numbering sequence, so no prefix owns its own
   * block of IDs.
   */
  public static final int ifttt_expandablelistview_selector=0x7f090c43;
  public static final int ifttt_ic_date_1=0x7f090c44;
  public static final int ifttt_icon_today_1=0x7f090c45;
  public static final int ihorn_alarm_bg_blue=0x7f090c46;
  public static final int ihorn_alarm_bg_orange=0x7f090c47;
  public static final int ihorn_loading=0x7f090c48;
  public static final int ihorn_no_network=0x7f090c49;
  public static final int ihorn_seekbar_over_shape=0x7f090c4a;
  public static final int image_baby_boy=0x7f090c4b;
  public static final int image_baby_boy_1=0x7f090c4c;
  public static final int image_baby_girl=0x7f090c4d;
  public static final int image_baby_girl_1=0x7f090c4e;
  public static final int image_back_mode=0x7f090c4f;
  public static final int image_banner_off=0x7f090c50;
  public static final int image_banner_on=0x7f090c51;
  /**
   * The suffixes 01 to 03 map to three consecutive IDs, 0x7f090c52 to 0x7f090c54. This holds only
   * because nothing else sorts between them. The same pattern does not carry over to suffixes of
   * other widths.
   */
  public static final int image_bg_big01=0x7f090c52;
  public static final int image_bg_big02=0x7f090c53;
  public static final int image_bg_big03=0x7f090c54;
  public static final int image_bg_small01=0x7f090c55;
  public static final int image_bg_small02=0x7f090c56;
  public static final int image_bridge_bg=0x7f090c57;
  public static final int image_bridge_default=0x7f090c58;
  public static final int image_brother=0x7f090c59;
  public static final int image_brother_1=0x7f090c5a;
  public static final int image_brother_40dp=0x7f090c5b;
  public static final int image_brother_white_72dp=0x7f090c5c;
  public static final int image_button_blue_down=0x7f090c5d;
  public static final int image_button_blue_up=0x7f090c5e;
  public static final int image_button_yellow_down=0x7f090c5f;
  public static final int image_button_yellow_up=0x7f090c60;
  public static final int image_circle=0x7f090c61;
  public static final int image_circlegray=0x7f090c62;
  public static final int image_cube=0x7f090c63;
  public static final int image_default=0x7f090c64;
  public static final int image_default_72dp=0x7f090c65;
  public static final int image_device_bg=0x7f090c66;
  /**
   * One more step is skipped: 0x7f090c66 is followed by 0x7f090c68. Across the whole class the
   * range runs from 0x0b0e to 0x0c9d, which is 400 slots. That holds 391 constants plus nine
   * skipped values: one after b7d, one after bbd, five after bc7, one after bec, and one after
   * c66.
   */
  public static final int image_dock=0x7f090c68;
  public static final int image_dock_with_cube=0x7f090c69;
  public static final int image_fan=0x7f090c6a;
  public static final int image_fan_line=0x7f090c6b;
  public static final int image_father=0x7f090c6c;
  public static final int image_father_1=0x7f090c6d;
  public static final int image_fengjing_qing=0x7f090c6e;
  public static final int image_fengjing_wanshang=0x7f090c6f;
  public static final int image_fengjing_xiaxue=0x7f090c70;
  public static final int image_fengjing_xiayu=0x7f090c71;
  public static final int image_grandfather=0x7f090c72;
  public static final int image_grandfather_1=0x7f090c73;
  public static final int image_grandmother=0x7f090c74;
  public static final int image_grandmother_1=0x7f090c75;
  public static final int image_heating=0x7f090c76;
  public static final int image_infantboy=0x7f090c77;
  public static final int image_infantboy_white=0x7f090c78;
  public static final int image_infantboy_white_72dp=0x7f090c79;
  public static final int image_infantgirl=0x7f090c7a;
  public static final int image_infantgirl_white=0x7f090c7b;
  public static final int image_infantgirl_white_72dp=0x7f090c7c;
  /**
   * These eleven constants hold the names with suffixes 00 through 100, but in string order, not
   * numeric order. _10 is 0x7f090c7e, _100 is 0x7f090c7f and _20 is 0x7f090c80. A lookup such as
   * base + suffix / 10 would return the wrong entry for every suffix from 20 up. Pick the constant
   * by its name, or build an explicit table.
   */
  public static final int image_juanlian_00=0x7f090c7d;
  public static final int image_juanlian_10=0x7f090c7e;
  /**
   * image_juanlian_100 sits between _10 and _20 because "100" sorts after "10" and before "20" as
   * text. This is the only entry in the group that breaks the tens pattern.
   */
  public static final int image_juanlian_100=0x7f090c7f;
  public static final int image_juanlian_20=0x7f090c80;
  public static final int image_juanlian_30=0x7f090c81;
  public static final int image_juanlian_40=0x7f090c82;
  public static final int image_juanlian_50=0x7f090c83;
  public static final int image_juanlian_60=0x7f090c84;
  public static final int image_juanlian_70=0x7f090c85;
  public static final int image_juanlian_80=0x7f090c86;
  public static final int image_juanlian_90=0x7f090c87;
  /**
   * image_lamp_light_010 (0x7f090c88) sorts before image_lamp_lightsmall_010 (0x7f090c8a) because
   * '_' is 0x5f and 's' is 0x73. The two _press variants sit next to their base names at c89 and
   * c8b.
   */
  public static final int image_lamp_light_010=0x7f090c88;
  public static final int image_lamp_light_010_press=0x7f090c89;
  public static final int image_lamp_lightsmall_010=0x7f090c8a;
  public static final int image_lamp_lightsmall_010_press=0x7f090c8b;
  public static final int image_light=0x7f090c8c;
  public static final int image_manual_operation=0x7f090c8d;
  public static final int image_monther_1=0x7f090c8e;
  public static final int image_monther_40dp=0x7f090c8f;
  public static final int image_monther_white_72dp=0x7f090c90;
  public static final int image_no_found_equipment=0x7f090c91;
  public static final int image_off=0x7f090c92;
  public static final int image_out_mode=0x7f090c93;
  public static final int image_oven=0x7f090c94;
  public static final int image_prompt_01=0x7f090c95;
  public static final int image_prompt_02=0x7f090c96;
  public static final int image_qr_code2=0x7f090c97;
  public static final int image_refrigeration=0x7f090c98;
  public static final int image_search_result_empty=0x7f090c99;
  public static final int image_side01=0x7f090c9a;
  public static final int image_side02=0x7f090c9b;
  public static final int image_sister=0x7f090c9c;
  /**
   * This is the highest value in the class, 0x7f090c9d, entry 3229. Each constant appears once
   * with its own value. No two names share an ID, so comparing two of these ints for equality is
   * enough to tell the drawables apart.
   */
  public static final int image_sister_1=0x7f090c9d;
    }

    /**
     * ID of a fraction resource, type 0x0A. 2131361792 is 0x7F0A0000, the first entry of that type.
     */
    public static final class fraction {
    public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 2131361792;
    }

    /**
     * Holds one int id per layout name. Most fields are given their value where they are declared,
     * which makes them compile-time constants: code that reads them gets the number copied into its
     * own class file when it is compiled. The fields declared without a value are blank finals that
     * the static block at the end assigns, so readers fetch those at run time. Changing one of the
     * declared values therefore affects only code compiled afterwards. Changing a value in the static
     * block affects every reader once this class is loaded.
     */
    public static final class layout {
    /**
     * Blank final. The static block must assign it exactly once. A missing assignment or a second
     * one makes this class fail to compile.
     */
    public static final int ability_footer;
    public static final int ability_item_layout;
    public static final int ability_myservice_detail;
    public static final int ability_of_one_service;
    /**
     * The ids rise with the alphabetical order of the names, starting here at 2131755008 and
     * stepping by 1. Some numbers are skipped, for example 2131755035 is followed by 2131755040.
     * The skipped numbers are either taken by the static block (2131755036 to 2131755039) or used
     * by no field in this class. A new or moved id must not repeat a number already taken here or
     * in the static block.
     */
    public static final int abc_action_bar_title_item = 2131755008;
    public static final int abc_action_bar_up_container = 2131755009;
    public static final int abc_action_menu_item_layout = 2131755010;
    public static final int abc_action_menu_layout = 2131755011;
    public static final int abc_action_mode_bar = 2131755012;
    public static final int abc_action_mode_close_item_material = 2131755013;
    public static final int abc_activity_chooser_view = 2131755014;
    public static final int abc_activity_chooser_view_list_item = 2131755015;
    public static final int abc_alert_dialog_button_bar_material = 2131755016;
    public static final int abc_alert_dialog_material = 2131755017;
    public static final int abc_alert_dialog_title_material = 2131755018;
    public static final int abc_cascading_menu_item_layout = 2131755019;
    public static final int abc_dialog_title_material = 2131755020;
    public static final int abc_expanded_menu_layout = 2131755021;
    public static final int abc_list_menu_item_checkbox = 2131755022;
    public static final int abc_list_menu_item_icon = 2131755023;
    public static final int abc_list_menu_item_layout = 2131755024;
    public static final int abc_list_menu_item_radio = 2131755025;
    public static final int abc_popup_menu_header_item_layout = 2131755026;
    public static final int abc_popup_menu_item_layout = 2131755027;
    public static final int abc_screen_content_include = 2131755028;
    public static final int abc_screen_simple = 2131755029;
    public static final int abc_screen_simple_overlay_action_mode = 2131755030;
    public static final int abc_screen_toolbar = 2131755031;
    public static final int abc_search_dropdown_item_icons_2line = 2131755032;
    public static final int abc_search_view = 2131755033;
    public static final int abc_select_dialog_material = 2131755034;
    public static final int abc_tooltip = 2131755035;
    /**
     * The jump from 2131755035 to 2131755040 leaves 2131755036 to 2131755039, which the static
     * block gives to the four blank finals above. The ordering rule therefore covers both kinds of
     * field together.
     */
    public static final int activating_enhanced_svc = 2131755040;
    public static final int activating_enhanced_svc_help = 2131755041;
    /**
     * Another blank final. Its value, 2131755042, sits between its neighbours' numbers and is set
     * in the static block.
     */
    public static final int activity_ability_gallery;
    public static final int activity_ability_more;
    public static final int activity_add_bridge_device_count_down = 2131755046;
    public static final int activity_add_bridge_device_failure = 2131755047;
    public static final int activity_add_bridge_list = 2131755048;
    public static final int activity_add_bridge_list_item = 2131755049;
    public static final int activity_add_bridge_subclass_device_list = 2131755050;
    public static final int activity_add_device_bridge_subclass = 2131755051;
    public static final int activity_add_device_scan_subclass_device = 2131755052;
    public static final int activity_add_device_status = 2131755053;
    public static final int activity_add_device_switch_wlan_failure = 2131755054;
    public static final int activity_add_device_switch_wlan_loading = 2131755055;
    public static final int activity_add_device_switch_wlan_reset_guide = 2131755056;
    public static final int activity_add_group_device = 2131755057;
    public static final int activity_add_soft_ap_guide = 2131755058;
    public static final int activity_add_subclass_device_failure = 2131755059;
    public static final int activity_aftersales = 2131755060;
    public static final int activity_air_cleaner = 2131755068;
    public static final int activity_air_cleaner_smart_switch = 2131755069;
    public static final int activity_air_condition = 2131755070;
    public static final int activity_auth_third_account = 2131755071;
    /**
     * Blank final. Its value 2131755072 fills the single gap between 2131755071 and 2131755073.
     */
    public static final int activity_award;
    public static final int activity_base_ifttt = 2131755073;
    public static final int activity_bodyweight_edit_layout = 2131755074;
    public static final int activity_bodyweight_layout = 2131755075;
    public static final int activity_bodyweight_spinner_dropdown = 2131755076;
    public static final int activity_bodyweight_spinner_item = 2131755077;
    public static final int activity_bodyweight_tendency_layout = 2131755078;
    public static final int activity_bodyweight_usermanager_layout = 2131755079;
    public static final int activity_bridge_sub_device_list = 2131755080;
    public static final int activity_click_guide = 2131755085;
    public static final int activity_daily_sign_layout;
    public static final int activity_defense_record_play = 2131755093;
    public static final int activity_device_air_cleaner = 2131755094;
    public static final int activity_device_bath_heater = 2131755095;
    public static final int activity_device_ble = 2131755096;
    public static final int activity_device_ble_setting = 2131755097;
    public static final int activity_device_ble_upgrade = 2131755098;
    public static final int activity_device_ble_version_detail = 2131755099;
    public static final int activity_device_bridge_control = 2131755100;
    public static final int activity_device_bridge_detail = 2131755101;
    public static final int activity_device_bridge_sub_device_list = 2131755102;
    public static final int activity_device_bridge_subclass_add = 2131755103;
    public static final int activity_device_buy_filter = 2131755104;
    public static final int activity_device_control_light_new = 2131755105;
    public static final int activity_device_control_light_old = 2131755106;
    public static final int activity_device_delay_layout = 2131755107;
    public static final int activity_device_dimming_panel = 2131755108;
    public static final int activity_device_disclaimer = 2131755109;
    public static final int activity_device_h5_comm = 2131755111;
    public static final int activity_device_humidifier = 2131755112;
    public static final int activity_device_kitchen_ventilator = 2131755113;
    public static final int activity_device_light_shining_moon = 2131755114;
    public static final int activity_device_malfunction = 2131755116;
    public static final int activity_device_net_info = 2131755117;
    public static final int activity_device_phoenix_speaker = 2131755119;
    public static final int activity_device_reading_lamp_native = 2131755120;
    public static final int activity_device_replace_filter = 2131755121;
    public static final int activity_device_senled_light = 2131755122;
    public static final int activity_device_setting = 2131755123;
    public static final int activity_device_siemens_air_detector = 2131755124;
    public static final int activity_device_siemens_air_detector_screen_sleep = 2131755125;
    public static final int activity_device_siemens_air_detector_setting_head = 2131755126;
    public static final int activity_device_siemens_air_detector_setting_middle = 2131755127;
    public static final int activity_device_siemens_air_detector_setting_tail = 2131755128;
    public static final int activity_device_siemens_air_detector_troubleshooting = 2131755129;
    public static final int activity_device_smart_speaker = 2131755130;
    public static final int activity_device_sonoff = 2131755131;
    public static final int activity_device_sonoff_expand_setting = 2131755132;
    public static final int activity_device_sweep_robot = 2131755133;
    public static final int activity_device_verify = 2131755135;
    public static final int activity_device_water = 2131755136;
    public static final int activity_device_water_expand_setting = 2131755137;
    public static final int activity_device_water_temperature_setting = 2131755138;
    public static final int activity_device_water_usage_statistics = 2131755139;
    public static final int activity_device_water_volume_setting = 2131755140;
    public static final int activity_device_webview = 2131755141;
    public static final int activity_devices_multisocket_new = 2131755142;
    public static final int activity_door_ring = 2131755143;
    public static final int activity_electric_oven = 2131755144;
    public static final int activity_electrical_socket_layout = 2131755145;
    public static final int activity_endisable_service = 2131755146;
    public static final int activity_exchange_code_detail;
    public static final int activity_fan = 2131755156;
    public static final int activity_faq_category = 2131755158;
    public static final int activity_faq_check_pwd = 2131755159;
    public static final int activity_faq_detail_layout = 2131755160;
    public static final int activity_faq_hot_knowledge_title = 2131755161;
    public static final int activity_faq_main = 2131755162;
    public static final int activity_faq_more_layout = 2131755163;
    public static final int activity_faq_oversea_speaker = 2131755164;
    public static final int activity_faq_proxy_layout = 2131755165;
    public static final int activity_faq_search_layout = 2131755166;
    public static final int activity_faq_speaker = 2131755167;
    public static final int activity_fault_detection = 2131755168;
    public static final int activity_fiji_device_setting = 2131755169;
    public static final int activity_fiji_main_page = 2131755170;
    public static final int activity_fiji_pair_new_device = 2131755171;
    public static final int activity_filter_element = 2131755172;
    public static final int activity_filter_element_info = 2131755173;
    public static final int activity_footer = 2131755174;
    public static final int activity_function = 2131755176;
    public static final int activity_gateway_device_list = 2131755177;
    public static final int activity_group_device_list = 2131755180;
    public static final int activity_group_device_list_edit = 2131755181;
    public static final int activity_group_init_list = 2131755182;
    public static final int activity_hdrecord = 2131755183;
    public static final int activity_history_data = 2131755185;
    public static final int activity_history_weekly_list = 2131755186;
    public static final int activity_hot_events_h5;
    public static final int activity_hw_other_devices_clotheshanger = 2131755193;
    public static final int activity_hw_other_devices_curtain_emui = 2131755194;
    public static final int activity_hw_other_devices_curtain_emui_new = 2131755195;
    public static final int activity_hw_other_devices_curtain_push = 2131755196;
    public static final int activity_hw_other_devices_curtain_roll = 2131755197;
    public static final int activity_hw_other_devices_electrical_socket = 2131755198;
    public static final int activity_hw_other_devices_info = 2131755199;
    public static final int activity_hw_other_devices_multisocket_emui = 2131755200;
    public static final int activity_hw_other_devices_setting = 2131755201;
    public static final int activity_hw_other_devices_steamer = 2131755202;
    public static final int activity_hw_other_devices_washer = 2131755203;
    public static final int activity_ifttt_listview_footer = 2131755205;
    public static final int activity_ifttt_listview_head = 2131755206;
    public static final int activity_index_main = 2131755207;
    public static final int activity_intellect_greet = 2131755209;
    public static final int activity_intellect_volume = 2131755210;
    public static final int activity_intellect_wear = 2131755211;
    public static final int activity_lamp_data = 2131755213;
    public static final int activity_language_setting = 2131755214;
    public static final int activity_listview_footer = 2131755215;
    public static final int activity_login_via_web_view = 2131755216;
    public static final int activity_lottery_order_ensure;
    public static final int activity_lottery_rule;
    public static final int activity_lottery_share;
    public static final int activity_lottery_share_for_pad;
    public static final int activity_lottery_sign;
    public static final int activity_main_page_activity = 2131755225;
    public static final int activity_manager_phoenix_version = 2131755226;
    public static final int activity_message_center_detail;
    public static final int activity_message_list;
    public static final int activity_message_list_operate;
    public static final int activity_msg_detail_recycle_view_footer;
    public static final int activity_multi_switch_delay = 2131755232;
    public static final int activity_multiple_devices_h5_base = 2131755233;
    public static final int activity_music_set = 2131755234;
    public static final int activity_my_award_detail;
    public static final int activity_my_tasks;
    public static final int activity_nearby_medium_state = 2131755238;
    public static final int activity_new_socket_setting = 2131755239;
    public static final int activity_new_voice = 2131755240;
    public static final int activity_night_lamp = 2131755245;
    public static final int activity_nimova_lamp = 2131755246;
    public static final int activity_no_defense_device = 2131755247;
    public static final int activity_no_disturb_layout;
    public static final int activity_nps = 2131755251;
    public static final int activity_nps_layout = 2131755252;
    public static final int activity_oem_device_manage = 2131755253;
    public static final int activity_oem_scenario_manage = 2131755254;
    public static final int activity_official_account_subscribe_layout;
    public static final int activity_one_key_defense_device = 2131755257;
    public static final int activity_one_key_more = 2131755258;
    public static final int activity_opple_desk_lamp = 2131755259;
    public static final int activity_opple_new_light = 2131755260;
    public static final int activity_ota = 2131755261;
    public static final int activity_ota_check = 2131755262;
    public static final int activity_ota_fiji = 2131755263;
    public static final int activity_other_device_solid_version = 2131755264;
    public static final int activity_other_devices_h5_title = 2131755265;
    public static final int activity_other_devices_title = 2131755266;
    public static final int activity_other_devices_title_material_design = 2131755267;
    public static final int activity_other_devices_title_ui_plus = 2131755268;
    public static final int activity_ott = 2131755269;
    public static final int activity_oversea_phoenix_speaker = 2131755271;
    public static final int activity_phoenix_bt_manage = 2131755277;
    public static final int activity_phoenix_change_log = 2131755278;
    public static final int activity_phoenix_sound_effect = 2131755279;
    public static final int activity_phoenix_upnp_settings = 2131755280;
    public static final int activity_phoenix_webview = 2131755281;
    public static final int activity_phoenix_wlan_manage = 2131755282;
    public static final int activity_play_adevices = 2131755284;
    public static final int activity_portal_net_work = 2131755286;
    public static final int activity_privacy_change_notice = 2131755288;
    public static final int activity_purifier = 2131755290;
    public static final int activity_saving_mode = 2131755293;
    public static final int activity_score_main;
    public static final int activity_score_payment;
    public static final int activity_score_rule;
    public static final int activity_security_skill = 2131755306;
    public static final int activity_setting_experience_standard = 2131755309;
    public static final int activity_siemens_air_detector_statistics_histogram = 2131755314;
    public static final int activity_socket_setting = 2131755315;
    public static final int activity_speaker_add_sub_device = 2131755317;
    public static final int activity_splash = 2131755318;
    public static final int activity_splash_one = 2131755319;
    public static final int activity_sub_device_offline_help = 2131755320;
    public static final int activity_sweep_robot_clean_record = 2131755322;
    public static final int activity_sweep_robot_consumable = 2131755323;
    public static final int activity_sweep_robot_setting = 2131755324;
    public static final int activity_temhum_summary = 2131755325;
    public static final int activity_test = 2131755326;
    public static final int activity_timer_config = 2131755332;
    public static final int activity_timer_list = 2131755333;
    public static final int activity_view_touchsettings = 2131755334;
    public static final int activity_voice = 2131755337;
    public static final int activity_voice_control_instructions = 2131755338;
    public static final int activity_warning = 2131755339;
    public static final int activity_wechat_setting_layout;
    public static final int activity_weekly_share = 2131755341;
    public static final int activity_whole_house_h5;
    /**
     * The sequence carries on past the blank finals, whose numbers are set in the static block.
     * Here 2131755342 is taken, so this id is 2131755343.
     */
    public static final int add_device_button = 2131755343;
    public static final int add_device_choose_other_wifi_list_item = 2131755344;
    public static final int add_device_common_title_layout = 2131755345;
    public static final int add_device_direct_bar = 2131755346;
    public static final int add_device_hms_sync_desc_layout = 2131755347;
    public static final int add_device_hms_sync_doing_layout = 2131755348;
    public static final int add_device_hms_sync_fail_layout = 2131755349;
    public static final int add_device_hms_sync_layout = 2131755350;
    public static final int add_device_hms_sync_success_layout = 2131755351;
    public static final int add_device_info_item_layout = 2131755352;
    public static final int add_device_info_item_layout_big_font = 2131755353;
    public static final int add_device_open_wifi_layout = 2131755354;
    public static final int add_device_qrcode_pin = 2131755355;
    public static final int add_device_qrcode_scan = 2131755356;
    public static final int add_device_qrcode_scan_guide = 2131755357;
    public static final int add_device_qrcode_scan_ready = 2131755358;
    public static final int add_device_scan_layout = 2131755359;
    public static final int add_device_upgradeswitch_item_layout = 2131755360;
    public static final int add_device_wifi_selectlist = 2131755361;
    public static final int add_device_wifi_setting_layout = 2131755362;
    public static final int add_home_vision = 2131755363;
    public static final int add_smart_lock_count_down_layout = 2131755365;
    public static final int add_smart_lock_failure_layout = 2131755366;
    public static final int add_smart_lock_layout = 2131755367;
    public static final int address_selector_dialog_layout;
    public static final int album_item_header_bar = 2131755369;
    public static final int alert_dialog = 2131755370;
    public static final int all_look_command = 2131755371;
    public static final int app_float_hint_layout_hilink = 2131755372;
    public static final int app_progress_dialog_hilink = 2131755373;
    public static final int app_wait_dialog_new_hilink = 2131755374;
    public static final int audio_placement_dialog_layout = 2131755375;
    public static final int award_list_item;
    public static final int award_year_item_layout;
    public static final int banner_child_page_layout = 2131755378;
    public static final int banner_common = 2131755379;
    public static final int banner_common_viewpager_item_image = 2131755380;
    public static final int banner_page_layout = 2131755381;
    public static final int base_custom_dialog = 2131755382;
    public static final int base_device_single_button_dialog = 2131755383;
    public static final int base_device_time_dialog = 2131755384;
    public static final int base_dialog_layout = 2131755385;
    public static final int base_view_radiobutton = 2131755386;
    public static final int base_widget_subtablayout = 2131755387;
    public static final int bodyweight_history_data_list_item_layout = 2131755388;
    public static final int bodyweight_normal_merge_layout = 2131755389;
    public static final int bodyweight_user_grid_item_layout = 2131755390;
    public static final int bodyweight_user_info_dialog_content = 2131755391;
    public static final int bodyweight_user_item_layout = 2131755392;
    public static final int bodyweight_user_list_dialog_content = 2131755393;
    public static final int bodyweight_user_single_value_dialog_content = 2131755394;
    public static final int bodyweight_user_sort_dialog_content = 2131755395;
    public static final int bodyweight_user_vaule_dialog_content = 2131755396;
    public static final int bridge_device_item = 2131755397;
    public static final int bridge_device_item_layout = 2131755398;
    public static final int bridge_subclass_device_item_header = 2131755399;
    public static final int brvah_quick_view_load_more = 2131755400;
    public static final int bsp_date_picker_dialog = 2131755401;
    public static final int bsp_date_picker_navigation_bar = 2131755402;
    public static final int bsp_date_picker_view_animator = 2131755403;
    public static final int bsp_day_picker_content = 2131755404;
    public static final int card_base_layout = 2131755409;
    public static final int card_command = 2131755410;
    public static final int card_common_title = 2131755411;
    public static final int card_inner_list = 2131755412;
    public static final int card_space_common_layout = 2131755413;
    public static final int card_space_content_layout = 2131755414;
    public static final int carousel_map_layout = 2131755415;
    public static final int clock_layout = 2131755421;
    public static final int common_custom_dialog_content = 2131755422;
    public static final int common_dialog_buttom_check_layout = 2131755423;
    public static final int common_dialog_buttom_layout = 2131755424;
    public static final int common_dialog_user_confirm_layout = 2131755425;
    public static final int common_title_layout = 2131755427;
    public static final int common_ui_custom_dialog_new = 2131755428;
    public static final int connecting = 2131755429;
    public static final int connection_failure = 2131755430;
    public static final int connection_success = 2131755431;
    public static final int content_layout_modify_location_item = 2131755432;
    public static final int content_msg_dialog_container_list = 2131755433;
    public static final int content_speaker_audio_shortcut_dialog = 2131755434;
    public static final int content_speaker_sound_effect_card = 2131755435;
    public static final int content_speaker_sound_effect_layout = 2131755436;
    public static final int custom_button_alert_dialog = 2131755438;
    public static final int custom_clock_dialog_item = 2131755439;
    public static final int custom_dialog = 2131755440;
    public static final int custom_dialog2 = 2131755441;
    public static final int custom_dialog_button_too_long = 2131755442;
    public static final int custom_dialog_copy;
    public static final int custom_dialog_device_discovery = 2131755444;
    public static final int custom_dialog_device_group_guide = 2131755445;
    public static final int custom_dialog_edit = 2131755446;
    public static final int custom_dialog_item = 2131755447;
    public static final int custom_dialog_item_choose = 2131755448;
    public static final int custom_dialog_layout = 2131755449;
    public static final int custom_dialog_list = 2131755450;
    public static final int custom_dialog_list_item = 2131755451;
    public static final int custom_dialog_multi_item = 2131755452;
    public static final int custom_dialog_new = 2131755453;
    public static final int custom_dialog_new_item = 2131755454;
    public static final int custom_dialog_new_version = 2131755455;
    public static final int custom_dialog_user_nonentity = 2131755456;
    public static final int custom_download_process_dialog = 2131755457;
    public static final int custom_gallery_item = 2131755458;
    public static final int custom_gallery_layout = 2131755459;
    public static final int custom_list_dialog = 2131755460;
    public static final int custom_list_item = 2131755461;
    public static final int custom_lottery_dialog;
    public static final int custom_marker_view = 2131755463;
    public static final int custom_new_plugin_version_dialog = 2131755464;
    public static final int custom_waiting_dialog = 2131755467;
    public static final int custom_whether_open_ble_dialog = 2131755468;
    public static final int defense_more_device_item = 2131755469;
    public static final int defense_more_remind_right_arrow_item = 2131755470;
    public static final int defense_more_remind_switch_item = 2131755471;
    public static final int defense_more_text_item = 2131755472;
    public static final int defense_view = 2131755473;
    public static final int defense_view_item = 2131755474;
    public static final int design_bottom_navigation_item = 2131755475;
    public static final int design_bottom_sheet_dialog = 2131755476;
    public static final int design_layout_snackbar = 2131755477;
    public static final int design_layout_snackbar_include = 2131755478;
    public static final int design_layout_tab_icon = 2131755479;
    public static final int design_layout_tab_text = 2131755480;
    public static final int design_menu_item_action_area = 2131755481;
    public static final int design_navigation_item = 2131755482;
    public static final int design_navigation_item_header = 2131755483;
    public static final int design_navigation_item_separator = 2131755484;
    public static final int design_navigation_item_subheader = 2131755485;
    public static final int design_navigation_menu = 2131755486;
    public static final int design_navigation_menu_item = 2131755487;
    public static final int design_text_input_end_icon = 2131755488;
    public static final int design_text_input_start_icon = 2131755489;
    public static final int dev_loading_view = 2131755490;
    public static final int device_add_command = 2131755492;
    public static final int device_add_item_command = 2131755493;
    public static final int device_add_sub_item = 2131755494;
    public static final int device_add_sub_layout = 2131755495;
    public static final int device_back_light_info_layout = 2131755496;
    public static final int device_bind_item = 2131755497;
    public static final int device_bind_layout = 2131755498;
    public static final int device_ble_guide_layout = 2131755499;
    public static final int device_bridge_sub_item_layout = 2131755500;
    public static final int device_command = 2131755503;
    public static final int device_common_manual = 2131755504;
    public static final int device_detail_item_layout = 2131755505;
    public static final int device_door_record_item = 2131755506;
    public static final int device_home_activity = 2131755507;
    public static final int device_hour_min_time_dialog_content_1 = 2131755508;
    public static final int device_hour_min_time_dialog_content_new = 2131755509;
    public static final int device_info_share = 2131755510;
    public static final int device_list_item = 2131755511;
    public static final int device_make_finsh_dialog = 2131755512;
    public static final int device_record = 2131755513;
    public static final int device_record_item = 2131755514;
    public static final int device_record_item_group = 2131755515;
    public static final int device_record_smart_child = 2131755516;
    public static final int device_setting_guide_layout_new = 2131755517;
    public static final int device_seven_title = 2131755518;
    public static final int device_single_time_dialog_content = 2131755519;
    public static final int device_steamer_dialog_content = 2131755520;
    public static final int device_switch_select_dialog_content = 2131755521;
    public static final int device_time_show = 2131755522;
    public static final int device_title_layout = 2131755523;
    public static final int device_wheel_dialog_content = 2131755524;
    public static final int dialog_add_device_binding = 2131755527;
    public static final int dialog_auto_upgrade_phoenix = 2131755528;
    public static final int dialog_container_list = 2131755529;
    public static final int dialog_edittext_view = 2131755530;
    public static final int dialog_equity_content = 2131755531;
    public static final int dialog_ifttt_log_calendar = 2131755533;
    public static final int dialog_list = 2131755534;
    public static final int dialog_list_check_item = 2131755535;
    public static final int dialog_list_radio_item = 2131755536;
    public static final int dialog_loading = 2131755537;
    public static final int dialog_mobile_plugin_download = 2131755538;
    public static final int dialog_phoenix_speaker_exception_layout = 2131755539;
    public static final int dialog_recorder = 2131755540;
    public static final int dialog_share_action_bar;
    public static final int dialog_speaker_content = 2131755542;
    public static final int dialog_stringedit_view = 2131755543;
    public static final int dialog_sunshine_select = 2131755544;
    public static final int dialog_text_view = 2131755545;
    public static final int dialog_title_message_button = 2131755546;
    public static final int dialog_update_tip = 2131755547;
    public static final int dialog_voice_contorl_guide = 2131755548;
    public static final int dialog_volume = 2131755549;
    public static final int dialog_water_jrysb_first_tip = 2131755550;
    public static final int dialog_water_jrysb_volume_setting = 2131755551;
    public static final int dialog_wlan_plugin_download = 2131755552;
    public static final int dot = 2131755553;
    public static final int edit_custom_dialog_content = 2131755556;
    public static final int edit_dialog_layout = 2131755557;
    public static final int empty_data_layout = 2131755558;
    public static final int emui_list_singleline_with_left_image_element = 2131755559;
    public static final int emui_list_singleline_with_right_element_and_circle_red = 2131755561;
    public static final int emui_list_singleline_with_right_element_and_circle_red_bottom = 2131755562;
    public static final int emui_list_singleline_with_right_element_and_circle_red_center = 2131755563;
    public static final int emui_list_singleline_with_right_element_and_circle_red_top = 2131755564;
    public static final int emui_list_singleline_with_right_element_health = 2131755565;
    public static final int emui_list_singleline_with_right_element_setting = 2131755566;
    public static final int emui_list_singleline_with_right_hwswitch = 2131755567;
    public static final int emui_list_singleline_with_right_hwswitch_invalid = 2131755568;
    public static final int emui_list_singleline_with_rihgt_arrow = 2131755569;
    public static final int emui_list_twoline_item = 2131755570;
    public static final int emui_list_twoline_medinu_without_right_element = 2131755571;
    public static final int emui_list_twoline_with_right_arrow = 2131755572;
    public static final int emui_list_twoline_with_right_arrow_large_three_fonts = 2131755574;
    public static final int emui_list_twoline_with_right_arrow_large_two_fonts = 2131755575;
    public static final int emui_list_twoline_with_right_hwswitch = 2131755576;
    public static final int emui_list_twoline_without_right_element = 2131755578;
    public static final int emui_list_with_right_arrow = 2131755579;
    public static final int emui_list_with_right_arrow_family_group = 2131755580;
    public static final int emui_list_with_right_element_oversea_setting = 2131755581;
    public static final int encyclopedia_category_dialog;
    public static final int encyclopedia_category_dialog_item_layout;
    public static final int encyclopedia_category_layout;
    public static final int encyclopedia_devices_item;
    public static final int encyclopedia_main_activity;
    public static final int error_info_item = 2131755587;
    public static final int execution_title_description = 2131755588;
    public static final int faq_adapter_hot_knowledge = 2131755593;
    public static final int faq_adapter_main = 2131755594;
    public static final int faq_adapter_main_classify = 2131755595;
    public static final int faq_adapter_main_large = 2131755596;
    public static final int faq_back_title = 2131755597;
    public static final int faq_category_title = 2131755598;
    public static final int faq_more_adapter_hot_knowledge = 2131755599;
    public static final int faq_sdk_search_input = 2131755600;
    public static final int faq_sdk_search_item_layout = 2131755601;
    public static final int faq_sdk_widget_notice_view = 2131755602;
    public static final int faq_viewstub_gridview = 2131755603;
    public static final int feed_adapter_network_operator = 2131755604;
    public static final int feedback_flow_text = 2131755605;
    public static final int feedback_local = 2131755606;
    public static final int feedback_radio_button = 2131755607;
    public static final int feedback_upload_local = 2131755608;
    public static final int fiji_main_page_content = 2131755609;
    public static final int fiji_main_page_content_pad = 2131755610;
    public static final int fps_view = 2131755612;
    public static final int fragment_all_award;
    public static final int fragment_award;
    public static final int fragment_command = 2131755615;
    public static final int fragment_common = 2131755616;
    public static final int fragment_device_bridge_light = 2131755617;
    public static final int fragment_device_bridge_mode = 2131755618;
    public static final int fragment_device_bridge_sub_device_list = 2131755619;
    public static final int fragment_exchange_award;
    public static final int fragment_hand_item = 2131755624;
    public static final int fragment_hour_minute_dialog_content = 2131755629;
    public static final int fragment_oem_device_manage = 2131755634;
    public static final int fragment_score;
    public static final int fragment_siemens_air_detector_city_picker_empty_view = 2131755637;
    public static final int fragment_siemens_air_detector_city_picker_search_view = 2131755638;
    public static final int fragment_siemens_air_detector_statistics_chart = 2131755639;
    public static final int fragment_touchsettings_double_click = 2131755640;
    public static final int fragment_touchsettings_short_press = 2131755641;
    public static final int fragment_touchsettings_slide = 2131755642;
    public static final int group_device_list_init_item = 2131755645;
    public static final int group_device_list_item = 2131755646;
    public static final int group_device_list_item_edit = 2131755647;
    public static final int guide_activity = 2131755648;
    public static final int guide_next = 2131755649;
    public static final int guide_next_button_layout = 2131755650;
    public static final int guide_welcome = 2131755651;
    public static final int gv_item_gateway = 2131755652;
    public static final int hand_device_add = 2131755653;
    public static final int hand_device_bind = 2131755654;
    public static final int hand_device_info_setting_layout = 2131755655;
    public static final int hand_device_info_setting_layout_room_name_textview = 2131755656;
    public static final int hand_device_layout = 2131755657;
    public static final int hand_device_title_layout = 2131755659;
    public static final int hand_search_device = 2131755661;
    public static final int harmony_style_base_dialog = 2131755662;
    public static final int hiscenario_activity_action_item = 2131755665;
    public static final int hiscenario_activity_add_devices = 2131755666;
    public static final int hiscenario_activity_addactionevent = 2131755667;
    public static final int hiscenario_activity_app_select = 2131755668;
    public static final int hiscenario_activity_auto_resize_scenario = 2131755669;
    public static final int hiscenario_activity_auto_resize_toolbar = 2131755670;
    public static final int hiscenario_activity_auto_scenario = 2131755671;
    public static final int hiscenario_activity_cool_play = 2131755672;
    public static final int hiscenario_activity_create_scene = 2131755673;
    public static final int hiscenario_activity_data_sync = 2131755674;
    public static final int hiscenario_activity_discovery_main = 2131755675;
    public static final int hiscenario_activity_discovery_second_page = 2131755676;
    public static final int hiscenario_activity_event_detail = 2131755677;
    public static final int hiscenario_activity_execute_system = 2131755678;
    public static final int hiscenario_activity_faq = 2131755679;
    public static final int hiscenario_activity_hiscenario_vassistant = 2131755680;
    public static final int hiscenario_activity_linerlayout_base_ui = 2131755681;
    public static final int hiscenario_activity_permission_description = 2131755682;
    public static final int hiscenario_activity_project_detail = 2131755683;
    public static final int hiscenario_activity_project_detail_components = 2131755684;
    public static final int hiscenario_activity_scenario = 2131755685;
    public static final int hiscenario_activity_scene_list = 2131755686;
    public static final int hiscenario_activity_scene_recommendation = 2131755687;
    public static final int hiscenario_activity_scenes_details = 2131755688;
    public static final int hiscenario_activity_single_device_scene = 2131755689;
    public static final int hiscenario_activity_specific_time = 2131755690;
    public static final int hiscenario_activity_system_action_list = 2131755691;
    public static final int hiscenario_activity_system_action_list_content = 2131755692;
    public static final int hiscenario_activity_system_capability_list = 2131755693;
    public static final int hiscenario_add_view_top = 2131755694;
    public static final int hiscenario_author_detail = 2131755695;
    public static final int hiscenario_author_homepage = 2131755696;
    public static final int hiscenario_author_scenario = 2131755697;
    public static final int hiscenario_author_scenario_detail = 2131755698;
    public static final int hiscenario_authro_person = 2131755699;
    public static final int hiscenario_authro_theme_detail = 2131755700;
    public static final int hiscenario_background_device_empty = 2131755701;
    public static final int hiscenario_bsp_date_picker_dialog = 2131755702;
    public static final int hiscenario_bsp_date_picker_navigation_bar = 2131755703;
    public static final int hiscenario_bsp_date_picker_view_animator = 2131755704;
    public static final int hiscenario_bsp_day_picker_content = 2131755705;
    public static final int hiscenario_card_auto = 2131755706;
    public static final int hiscenario_card_divider = 2131755707;
    public static final int hiscenario_card_dummy_header = 2131755708;
    public static final int hiscenario_card_manual = 2131755709;
    public static final int hiscenario_card_view_board = 2131755710;
    public static final int hiscenario_card_view_board_components = 2131755711;
    public static final int hiscenario_count_range_pop_common = 2131755712;
    public static final int hiscenario_count_range_pop_harmony = 2131755713;
    public static final int hiscenario_countrange_bubble_text = 2131755714;
    public static final int hiscenario_custom_dialog_cancel_delete = 2131755715;
    public static final int hiscenario_deeplink_activity = 2131755716;
    public static final int hiscenario_detail_item_pop_menu = 2131755717;
    public static final int hiscenario_detail_pop_menu = 2131755718;
    public static final int hiscenario_dialog_add_more = 2131755719;
    public static final int hiscenario_dialog_app_select = 2131755720;
    public static final int hiscenario_dialog_bluetooth_ca_empty = 2131755721;
    public static final int hiscenario_dialog_bluetooth_ca_set = 2131755722;
    public static final int hiscenario_dialog_bottom_share = 2131755723;
    public static final int hiscenario_dialog_bt_turn_off_tip = 2131755724;
    public static final int hiscenario_dialog_check_box_group_device_house = 2131755725;
    public static final int hiscenario_dialog_create_fragment_event = 2131755726;
    public static final int hiscenario_dialog_deny_contact_permission = 2131755727;
    public static final int hiscenario_dialog_detail_back = 2131755728;
    public static final int hiscenario_dialog_device_event_item = 2131755729;
    public static final int hiscenario_dialog_device_event_recycleview = 2131755730;
    public static final int hiscenario_dialog_door_lock = 2131755731;
    public static final int hiscenario_dialog_download_health_app = 2131755732;
    public static final int hiscenario_dialog_empty_lock_user = 2131755733;
    public static final int hiscenario_dialog_empty_shot = 2131755734;
    public static final int hiscenario_dialog_empty_shot_big = 2131755735;
    public static final int hiscenario_dialog_first_class_base = 2131755736;
    public static final int hiscenario_dialog_genarl_lamp_pull_view = 2131755737;
    public static final int hiscenario_dialog_general_array_picker = 2131755738;
    public static final int hiscenario_dialog_general_brightness = 2131755739;
    public static final int hiscenario_dialog_general_brightness_view = 2131755740;
    public static final int hiscenario_dialog_general_color_picker = 2131755741;
    public static final int hiscenario_dialog_general_color_picker_view = 2131755742;
    public static final int hiscenario_dialog_general_color_temperature_picker = 2131755743;
    public static final int hiscenario_dialog_general_color_temperature_picker_view = 2131755744;
    public static final int hiscenario_dialog_general_count_range_picker = 2131755745;
    public static final int hiscenario_dialog_general_count_range_picker_view = 2131755746;
    public static final int hiscenario_dialog_general_date_picker = 2131755747;
    public static final int hiscenario_dialog_general_date_picker_view = 2131755748;
    public static final int hiscenario_dialog_general_divider = 2131755749;
    public static final int hiscenario_dialog_general_divider_view = 2131755750;
    public static final int hiscenario_dialog_general_group = 2131755751;
    public static final int hiscenario_dialog_general_inner_more_choice = 2131755752;
    public static final int hiscenario_dialog_general_inner_more_choice_big = 2131755753;
    public static final int hiscenario_dialog_general_lamp_pull_background = 2131755754;
    public static final int hiscenario_dialog_general_monthly_picker_view = 2131755755;
    public static final int hiscenario_dialog_general_more_choice = 2131755756;
    public static final int hiscenario_dialog_general_more_choice_big = 2131755757;
    public static final int hiscenario_dialog_general_more_choice_with_color_drawable = 2131755758;
    public static final int hiscenario_dialog_general_more_choice_with_color_drawable_big = 2131755759;
    public static final int hiscenario_dialog_general_multiple_choice = 2131755760;
    public static final int hiscenario_dialog_general_multiple_choice_big = 2131755761;
    public static final int hiscenario_dialog_general_multiple_choice_w_bg = 2131755762;
    public static final int hiscenario_dialog_general_multiple_choice_w_img = 2131755763;
    public static final int hiscenario_dialog_general_multiple_choice_w_img_big = 2131755764;
    public static final int hiscenario_dialog_general_music_choose = 2131755765;
    public static final int hiscenario_dialog_general_music_main = 2131755766;
    public static final int hiscenario_dialog_general_normalized_time = 2131755767;
    public static final int hiscenario_dialog_general_number_picker = 2131755768;
    public static final int hiscenario_dialog_general_radio_time_picker = 2131755769;
    public static final int hiscenario_dialog_general_record = 2131755770;
    public static final int hiscenario_dialog_general_record_seekbar = 2131755771;
    public static final int hiscenario_dialog_general_seekbar = 2131755772;
    public static final int hiscenario_dialog_general_seekbar_view = 2131755773;
    public static final int hiscenario_dialog_general_single_choice = 2131755774;
    public static final int hiscenario_dialog_general_single_choice_big = 2131755775;
    public static final int hiscenario_dialog_general_single_choice_with_img = 2131755776;
    public static final int hiscenario_dialog_general_single_choice_with_img_big = 2131755777;
    public static final int hiscenario_dialog_general_switch = 2131755778;
    public static final int hiscenario_dialog_general_switch_big = 2131755779;
    public static final int hiscenario_dialog_general_temperature_picker = 2131755780;
    public static final int hiscenario_dialog_general_temperature_picker_view = 2131755781;
    public static final int hiscenario_dialog_general_time_length_picker = 2131755782;
    public static final int hiscenario_dialog_general_time_length_picker_view = 2131755783;
    public static final int hiscenario_dialog_general_time_picker = 2131755784;
    public static final int hiscenario_dialog_general_time_picker_view = 2131755785;
    public static final int hiscenario_dialog_general_time_second_picker_view = 2131755786;
    public static final int hiscenario_dialog_general_yearly_picker = 2131755787;
    public static final int hiscenario_dialog_general_yearly_picker_view = 2131755788;
    public static final int hiscenario_dialog_go_vmall_app = 2131755789;
    public static final int hiscenario_dialog_light_strip_component = 2131755790;
    public static final int hiscenario_dialog_manual_icon = 2131755791;
    public static final int hiscenario_dialog_normalized_time_point_main_page = 2131755792;
    public static final int hiscenario_dialog_normalized_time_point_main_page_component = 2131755793;
    public static final int hiscenario_dialog_radio_button_house_tittle = 2131755794;
    public static final int hiscenario_dialog_recommend_scene_view = 2131755795;
    public static final int hiscenario_dialog_scenario = 2131755796;
    public static final int hiscenario_dialog_scene_name_icon = 2131755797;
    public static final int hiscenario_dialog_second_number_picker = 2131755798;
    public static final int hiscenario_dialog_second_step_add_action_event = 2131755799;
    public static final int hiscenario_dialog_single_textview = 2131755800;
    public static final int hiscenario_dialog_system_capability_tip = 2131755801;
    public static final int hiscenario_dialog_video_play_tip = 2131755802;
    public static final int hiscenario_dialog_view_add_ask = 2131755803;
    public static final int hiscenario_dialog_view_app_update = 2131755804;
    public static final int hiscenario_dialog_view_condition_check = 2131755805;
    public static final int hiscenario_dialog_view_condition_check_big = 2131755806;
    public static final int hiscenario_dialog_view_once_alert = 2131755807;
    public static final int hiscenario_dialog_view_quick_add = 2131755808;
    public static final int hiscenario_dialog_view_sence_setting = 2131755809;
    public static final int hiscenario_discovery_banner_view = 2131755810;
    public static final int hiscenario_discovery_card_banner = 2131755811;
    public static final int hiscenario_discovery_card_banner_pad = 2131755812;
    public static final int hiscenario_discovery_card_cool_play = 2131755813;
    public static final int hiscenario_discovery_card_full = 2131755814;
    public static final int hiscenario_discovery_card_full_ageing = 2131755815;
    public static final int hiscenario_discovery_card_half_color = 2131755816;
    public static final int hiscenario_discovery_card_half_color_ageing = 2131755817;
    public static final int hiscenario_discovery_card_half_color_big_pad = 2131755818;
    public static final int hiscenario_discovery_card_half_pic = 2131755819;
    public static final int hiscenario_discovery_card_recommended = 2131755820;
    public static final int hiscenario_discovery_card_view = 2131755821;
    public static final int hiscenario_discovery_card_view_big = 2131755822;
    public static final int hiscenario_discovery_detail_activity = 2131755823;
    public static final int hiscenario_discovery_list_card = 2131755824;
    public static final int hiscenario_discovery_pad_banner_view = 2131755825;
    public static final int hiscenario_discovery_pad_rank_item = 2131755826;
    public static final int hiscenario_discovery_pad_rank_item_big = 2131755827;
    public static final int hiscenario_discovery_pad_rank_view = 2131755828;
    public static final int hiscenario_discovery_rank_item = 2131755829;
    public static final int hiscenario_discovery_rank_item_bigger = 2131755830;
    public static final int hiscenario_discovery_rank_view = 2131755831;
    public static final int hiscenario_discovery_secondpage_list_card = 2131755832;
    public static final int hiscenario_door_lock_base_activity = 2131755833;
    public static final int hiscenario_door_lock_custom_activity = 2131755834;
    public static final int hiscenario_filter_device = 2131755835;
    public static final int hiscenario_filter_item = 2131755836;
    public static final int hiscenario_filter_subtitle = 2131755837;
    public static final int hiscenario_fragment_action = 2131755838;
    public static final int hiscenario_fragment_batch_edit = 2131755839;
    public static final int hiscenario_fragment_batch_edit_pad = 2131755840;
    public static final int hiscenario_fragment_create_add_action = 2131755841;
    public static final int hiscenario_fragment_create_add_action_vassistant = 2131755842;
    public static final int hiscenario_fragment_create_add_trigger = 2131755843;
    public static final int hiscenario_fragment_create_add_trigger_vassistant = 2131755844;
    public static final int hiscenario_fragment_create_device_multi_select = 2131755845;
    public static final int hiscenario_fragment_create_device_select = 2131755846;
    public static final int hiscenario_fragment_create_device_select_big = 2131755847;
    public static final int hiscenario_fragment_create_scene = 2131755848;
    public static final int hiscenario_fragment_create_scene_header = 2131755849;
    public static final int hiscenario_fragment_create_scene_header_big = 2131755850;
    public static final int hiscenario_fragment_create_yi_skill = 2131755851;
    public static final int hiscenario_fragment_dialog_baseview = 2131755852;
    public static final int hiscenario_fragment_dialog_header_with_no_indicator = 2131755853;
    public static final int hiscenario_fragment_dialog_recyclerview = 2131755854;
    public static final int hiscenario_fragment_dialog_time_range = 2131755855;
    public static final int hiscenario_fragment_discovery = 2131755856;
    public static final int hiscenario_fragment_execute_control_scene = 2131755857;
    public static final int hiscenario_fragment_execute_funcation = 2131755858;
    public static final int hiscenario_fragment_execute_notice_message = 2131755859;
    public static final int hiscenario_fragment_execute_notice_message_big = 2131755860;
    public static final int hiscenario_fragment_individual_edit = 2131755861;
    public static final int hiscenario_fragment_individual_edit_pad = 2131755862;
    public static final int hiscenario_fragment_item_add_trigger = 2131755863;
    public static final int hiscenario_fragment_mine = 2131755864;
    public static final int hiscenario_fragment_model_detail = 2131755865;
    public static final int hiscenario_fragment_scenario = 2131755866;
    public static final int hiscenario_fragment_scene_list = 2131755867;
    public static final int hiscenario_fragment_single_device = 2131755868;
    public static final int hiscenario_general_layout_header = 2131755869;
    public static final int hiscenario_guidance_bubble_text = 2131755870;
    public static final int hiscenario_house_title_text = 2131755871;
    public static final int hiscenario_ifttt_listview_footer = 2131755872;
    public static final int hiscenario_ifttt_listview_head = 2131755873;
    public static final int hiscenario_indicator_dot = 2131755874;
    public static final int hiscenario_individual_edit_component = 2131755875;
    public static final int hiscenario_individual_edit_component_pad = 2131755876;
    public static final int hiscenario_item_auto_list_card = 2131755877;
    public static final int hiscenario_item_project_list = 2131755878;
    public static final int hiscenario_item_project_see_list = 2131755879;
    public static final int hiscenario_item_recycler_common = 2131755880;
    public static final int hiscenario_item_scenecreate_add_action = 2131755881;
    public static final int hiscenario_item_scenecreate_add_global_condition = 2131755882;
    public static final int hiscenario_item_scenecreate_add_trigger = 2131755883;
    public static final int hiscenario_item_scenecreate_addaction = 2131755884;
    public static final int hiscenario_item_scenecreate_addaction_head = 2131755885;
    public static final int hiscenario_item_scenecreate_addaction_head_hover = 2131755886;
    public static final int hiscenario_item_scenecreate_addtrigger = 2131755887;
    public static final int hiscenario_item_scenecreate_addtrigger_head = 2131755888;
    public static final int hiscenario_item_scenecreate_device_group_list = 2131755889;
    public static final int hiscenario_item_scenecreate_device_list = 2131755890;
    public static final int hiscenario_item_scenecreate_done = 2131755891;
    public static final int hiscenario_item_scenecreate_sub_device = 2131755892;
    public static final int hiscenario_item_scenedetail_action = 2131755893;
    public static final int hiscenario_item_scenedetail_addscene = 2131755894;
    public static final int hiscenario_item_scenedetail_addscene_big = 2131755895;
    public static final int hiscenario_item_scenedetail_author = 2131755896;
    public static final int hiscenario_item_scenedetail_author_big_font = 2131755897;
    public static final int hiscenario_item_scenedetail_card = 2131755898;
    public static final int hiscenario_item_scenedetail_execute_scene = 2131755899;
    public static final int hiscenario_item_scenedetail_expand = 2131755900;
    public static final int hiscenario_item_scenedetail_global_condition = 2131755901;
    public static final int hiscenario_item_scenedetail_process = 2131755902;
    public static final int hiscenario_item_scenedetail_show = 2131755903;
    public static final int hiscenario_item_scenedetail_trigger = 2131755904;
    public static final int hiscenario_item_system_action_list = 2131755905;
    public static final int hiscenario_layout_common_title_dialog = 2131755906;
    public static final int hiscenario_layout_common_title_dialog_big = 2131755907;
    public static final int hiscenario_layout_dialog_array_picker = 2131755908;
    public static final int hiscenario_layout_dialog_auto_navigation_map = 2131755909;
    public static final int hiscenario_layout_dialog_city = 2131755910;
    public static final int hiscenario_layout_dialog_connect_bt = 2131755911;
    public static final int hiscenario_layout_dialog_connect_ca = 2131755912;
    public static final int hiscenario_layout_dialog_delay_time = 2131755913;
    public static final int hiscenario_layout_dialog_editable = 2131755914;
    public static final int hiscenario_layout_dialog_editable_big = 2131755915;
    public static final int hiscenario_layout_dialog_editable_numeric = 2131755916;
    public static final int hiscenario_layout_dialog_generic = 2131755917;
    public static final int hiscenario_layout_dialog_group_recyclerview = 2131755918;
    public static final int hiscenario_layout_dialog_range_time = 2131755919;
    public static final int hiscenario_layout_dialog_recyclerview = 2131755920;
    public static final int hiscenario_layout_dialog_recyclerview_big = 2131755921;
    public static final int hiscenario_layout_dialog_time_range_components = 2131755922;
    public static final int hiscenario_layout_dialog_wlanlist_generic = 2131755923;
    public static final int hiscenario_layout_dialog_wlanlist_recyclerview = 2131755924;
    public static final int hiscenario_layout_double_line_text_radio_btn_view = 2131755925;
    public static final int hiscenario_layout_fence_view = 2131755926;
    public static final int hiscenario_layout_map_bottom_view = 2131755927;
    public static final int hiscenario_layout_map_list_view = 2131755928;
    public static final int hiscenario_layout_map_search_view = 2131755929;
    public static final int hiscenario_layout_no_app_available = 2131755930;
    public static final int hiscenario_layout_no_device = 2131755931;
    public static final int hiscenario_layout_popup_delete_window = 2131755932;
    public static final int hiscenario_layout_popup_delete_window_non_harmony = 2131755933;
    public static final int hiscenario_layout_popup_first_guidance = 2131755934;
    public static final int hiscenario_layout_popup_first_guidance_non_harmony = 2131755935;
    public static final int hiscenario_layout_popup_window = 2131755936;
    public static final int hiscenario_layout_popup_window_non_harmony = 2131755937;
    public static final int hiscenario_layout_recyclerview_cities = 2131755938;
    public static final int hiscenario_layout_recyclerview_cities_big = 2131755939;
    public static final int hiscenario_layout_recyclerview_map_search = 2131755940;
    public static final int hiscenario_layout_recyclerview_media_picker = 2131755941;
    public static final int hiscenario_layout_recyclerview_search_cities = 2131755942;
    public static final int hiscenario_layout_scenes_details_tool_bar = 2131755943;
    public static final int hiscenario_layout_seekbar_indicator = 2131755944;
    public static final int hiscenario_layout_seekbar_text = 2131755945;
    public static final int hiscenario_layout_select_app_bottom_view = 2131755946;
    public static final int hiscenario_layout_single_line_text_more_view = 2131755947;
    public static final int hiscenario_layout_single_line_text_radio_btn_view = 2131755948;
    public static final int hiscenario_layout_title_view = 2131755949;
    public static final int hiscenario_layout_toast_add_scene_fail = 2131755950;
    public static final int hiscenario_layout_toast_add_scene_success = 2131755951;
    public static final int hiscenario_layout_view_tag = 2131755952;
    public static final int hiscenario_layout_wlan_error = 2131755953;
    public static final int hiscenario_list_item_double_line_switch_button = 2131755954;
    public static final int hiscenario_list_item_single_line_switch_button = 2131755955;
    public static final int hiscenario_listview_app_info = 2131755956;
    public static final int hiscenario_log_action_result = 2131755957;
    public static final int hiscenario_log_date_picker = 2131755958;
    public static final int hiscenario_log_refresh_footer = 2131755959;
    public static final int hiscenario_log_title_item = 2131755960;
    public static final int hiscenario_loglist_screen = 2131755961;
    public static final int hiscenario_manual_pop = 2131755962;
    public static final int hiscenario_manual_pop_non_harmony = 2131755963;
    public static final int hiscenario_mine_card_auto = 2131755964;
    public static final int hiscenario_mine_card_manual = 2131755965;
    public static final int hiscenario_musiclight_activity_total = 2131755966;
    public static final int hiscenario_musiclight_fragment_modelist = 2131755967;
    public static final int hiscenario_musiclight_item_light = 2131755968;
    public static final int hiscenario_musiclight_item_light_new = 2131755969;
    public static final int hiscenario_musiclight_item_lightgroup = 2131755970;
    public static final int hiscenario_musiclight_item_lightgroup_big = 2131755971;
    public static final int hiscenario_musiclight_item_mode = 2131755972;
    public static final int hiscenario_musiclight_popmenu_more = 2131755973;
    public static final int hiscenario_my_scene_nonetwork_view = 2131755974;
    public static final int hiscenario_network_no_connect = 2131755975;
    public static final int hiscenario_notification_layout = 2131755976;
    public static final int hiscenario_pop_up_detail_window = 2131755977;
    public static final int hiscenario_pop_up_item = 2131755978;
    public static final int hiscenario_pop_up_window = 2131755979;
    public static final int hiscenario_pull_progress_bar = 2131755980;
    public static final int hiscenario_recommend_scene_adding_banner_view = 2131755981;
    public static final int hiscenario_recycler_switch = 2131755982;
    public static final int hiscenario_scene_create_dialog_try = 2131755983;
    public static final int hiscenario_scene_data_sync_tips = 2131755984;
    public static final int hiscenario_scene_discovery_fragment = 2131755985;
    public static final int hiscenario_scene_user_privacy_dialog = 2131755986;
    public static final int hiscenario_select_app = 2131755987;
    public static final int hiscenario_select_app_icon = 2131755988;
    public static final int hiscenario_settings = 2131755989;
    public static final int hiscenario_single_option_with_arrow = 2131755990;
    public static final int hiscenario_single_option_with_switch = 2131755991;
    public static final int hiscenario_system_ability_group_title = 2131755992;
    public static final int hiscenario_system_action_more_choice = 2131755993;
    public static final int hiscenario_system_action_single_choice = 2131755994;
    public static final int hiscenario_system_action_single_choice_expand = 2131755995;
    public static final int hiscenario_system_capability_multiple_choice = 2131755996;
    public static final int hiscenario_system_group_choice = 2131755997;
    public static final int hiscenario_theme_card_view = 2131755998;
    public static final int hiscenario_theme_detail_rank_view = 2131755999;
    public static final int hiscenario_toast = 2131756000;
    public static final int hiscenario_voice_control = 2131756001;
    public static final int hiscenario_voice_control_error_notice = 2131756002;
    public static final int hiscenario_voice_control_item = 2131756003;
    public static final int hiscenario_voice_control_item_add = 2131756004;
    public static final int hiscenario_voice_control_title = 2131756005;
    public static final int hiscenario_widget_dora_videoview = 2131756006;
    public static final int hiscenario_wisescenario_card_color_range_view = 2131756007;
    public static final int hiscenario_wisescenario_card_light_mode_view = 2131756008;
    public static final int hiscenario_wisescenario_card_light_mode_view_new = 2131756009;
    public static final int hiscenario_wisescenario_card_range_bar_view = 2131756010;
    public static final int hiscenario_wisescenario_card_seek_bar_view = 2131756011;
    public static final int hiscenario_wisescenario_item_card_light_mode = 2131756012;
    public static final int hms_download_progress = 2131756013;
    public static final int humidity_progress = 2131756053;
    public static final int hw_otherdevices_title2status_view = 2131756054;
    public static final int hw_otherdevices_title_emui10_view = 2131756055;
    public static final int hw_otherdevices_title_view = 2131756056;
    public static final int hwadvancednumberpicker = 2131756059;
    public static final int hwappbarpattern_cancel_icon_layout = 2131756060;
    public static final int hwappbarpattern_favorites_icon_layout = 2131756061;
    public static final int hwappbarpattern_logo_icon_layout = 2131756062;
    public static final int hwappbarpattern_menu_icon_layout = 2131756063;
    public static final int hwappbarpattern_navigation_icon_layout = 2131756064;
    public static final int hwappbarpattern_ok_icon_layout = 2131756065;
    public static final int hwappbarpattern_right_buttons_layout = 2131756066;
    public static final int hwappbarpattern_right_texts_layout = 2131756067;
    public static final int hwappbarpattern_right_without_texts_layout = 2131756068;
    public static final int hwappbarpattern_spinner_layout = 2131756069;
    public static final int hwappbarpattern_spinner_title_layout = 2131756070;
    public static final int hwappbarpattern_subtab_layout = 2131756071;
    public static final int hwappbarpattern_third_icon_layout = 2131756072;
    public static final int hwappbarpattern_title_item_layout = 2131756073;
    public static final int hwbottomnavigationview_auxiliary_popup_layout = 2131756074;
    public static final int hwbottomnavigationview_item_layout = 2131756075;
    public static final int hwdatepicker = 2131756076;
    public static final int hwdatepicker_dialog = 2131756077;
    public static final int hwedittext_help_text_layout_bubble = 2131756078;
    public static final int hwedittext_help_text_layout_bubble_dark = 2131756079;
    public static final int hwedittext_help_text_layout_bubble_translucent = 2131756080;
    public static final int hwedittext_help_text_layout_bubble_white = 2131756081;
    public static final int hwedittext_help_text_layout_bubble_white_dark = 2131756082;
    public static final int hwedittext_help_text_layout_bubble_white_translucent = 2131756083;
    public static final int hwedittext_help_text_layout_linear = 2131756084;
    public static final int hwedittext_help_text_layout_linear_dark = 2131756085;
    public static final int hwedittext_help_text_layout_linear_translucent = 2131756086;
    public static final int hwedittext_help_text_layout_space = 2131756087;
    public static final int hwedittext_help_text_layout_space_dark = 2131756088;
    public static final int hwedittext_help_text_layout_space_translucent = 2131756089;
    public static final int hwedittext_icon_text_layout_bubble = 2131756090;
    public static final int hwedittext_icon_text_layout_bubble_dark = 2131756091;
    public static final int hwedittext_icon_text_layout_bubble_translucent = 2131756092;
    public static final int hwedittext_icon_text_layout_bubble_white = 2131756093;
    public static final int hwedittext_icon_text_layout_bubble_white_dark = 2131756094;
    public static final int hwedittext_icon_text_layout_bubble_white_translucent = 2131756095;
    public static final int hwedittext_icon_text_layout_linear = 2131756096;
    public static final int hwedittext_icon_text_layout_linear_dark = 2131756097;
    public static final int hwedittext_icon_text_layout_linear_translucent = 2131756098;
    public static final int hwedittext_icon_text_layout_space = 2131756099;
    public static final int hwedittext_icon_text_layout_space_dark = 2131756100;
    public static final int hwedittext_icon_text_layout_space_translucent = 2131756101;
    public static final int hwid_auth_webview = 2131756102;
    public static final int hwlistpattern_expandablelistview_child = 2131756103;
    public static final int hwlistpattern_expandablelistview_group = 2131756104;
    public static final int hwlistpattern_left_image_96_text = 2131756105;
    public static final int hwlistpattern_left_img_16 = 2131756106;
    public static final int hwlistpattern_left_img_40 = 2131756107;
    public static final int hwlistpattern_left_img_64 = 2131756108;
    public static final int hwlistpattern_left_img_96 = 2131756109;
    public static final int hwlistpattern_left_lable_text = 2131756110;
    public static final int hwlistpattern_long_text = 2131756111;
    public static final int hwlistpattern_only_right_button = 2131756112;
    public static final int hwlistpattern_only_right_checkbox = 2131756113;
    public static final int hwlistpattern_only_right_image = 2131756114;
    public static final int hwlistpattern_only_right_image_24 = 2131756115;
    public static final int hwlistpattern_only_right_radiobutton = 2131756116;
    public static final int hwlistpattern_only_right_spinner = 2131756117;
    public static final int hwlistpattern_only_right_switch = 2131756118;
    public static final int hwlistpattern_only_right_text = 2131756119;
    public static final int hwlistpattern_only_right_text_arrow = 2131756120;
    public static final int hwlistpattern_only_right_text_imagebutton = 2131756121;
    public static final int hwlistpattern_only_two_right_imagebutton = 2131756122;
    public static final int hwlistpattern_progressbar_large = 2131756123;
    public static final int hwlistpattern_progressbar_small = 2131756124;
    public static final int hwlistpattern_right_only_arrow = 2131756125;
    public static final int hwlistpattern_seekbar_four = 2131756126;
    public static final int hwlistpattern_seekbar_one = 2131756127;
    public static final int hwlistpattern_seekbar_three = 2131756128;
    public static final int hwlistpattern_seekbar_two = 2131756129;
    public static final int hwlistpattern_simple_list_item_singleline = 2131756130;
    public static final int hwlistpattern_simple_list_item_threelines = 2131756131;
    public static final int hwlistpattern_simple_list_item_twolines = 2131756132;
    public static final int hwlistpattern_single_drag = 2131756133;
    public static final int hwlistpattern_single_img_24 = 2131756134;
    public static final int hwlistpattern_single_img_24_with_right_element = 2131756135;
    public static final int hwlistpattern_single_img_40_with_right_element = 2131756136;
    public static final int hwlistpattern_single_text_image_msg = 2131756137;
    public static final int hwlistpattern_single_text_new_msg = 2131756138;
    public static final int hwlistpattern_singleline_with_right_checkbox = 2131756139;
    public static final int hwlistpattern_singleline_with_right_element = 2131756140;
    public static final int hwlistpattern_singleline_with_right_switch = 2131756141;
    public static final int hwlistpattern_special_1 = 2131756142;
    public static final int hwlistpattern_special_2 = 2131756143;
    public static final int hwlistpattern_special_3 = 2131756144;
    public static final int hwlistpattern_special_4 = 2131756145;
    public static final int hwlistpattern_special_5 = 2131756146;
    public static final int hwlistpattern_special_6 = 2131756147;
    public static final int hwlistpattern_swipe_item = 2131756148;
    public static final int hwlistpattern_swipe_item_four = 2131756149;
    public static final int hwlistpattern_text_expandable = 2131756150;
    public static final int hwlistpattern_threelines_with_right_element = 2131756151;
    public static final int hwlistpattern_two_line_left_img_40 = 2131756152;
    public static final int hwlistpattern_twolines_img_40_with_right_element = 2131756153;
    public static final int hwlistpattern_twolines_with_right_element = 2131756154;
    public static final int hwsearchview_back_icon_hint_search_view = 2131756155;
    public static final int hwsearchview_back_icon_hint_search_view_translucent = 2131756156;
    public static final int hwsearchview_icon_hint_scan_intelligent_search_view = 2131756157;
    public static final int hwsearchview_icon_hint_scan_intelligent_search_view_translucent = 2131756158;
    public static final int hwsearchview_icon_hint_scan_search_view = 2131756159;
    public static final int hwsearchview_icon_hint_scan_search_view_translucent = 2131756160;
    public static final int hwsearchview_icon_hint_search_view = 2131756161;
    public static final int hwsearchview_icon_hint_search_view_dark = 2131756162;
    public static final int hwsearchview_icon_hint_search_view_translucent = 2131756163;
    public static final int hwsearchview_icon_hint_text_inner_search_view = 2131756164;
    public static final int hwsearchview_icon_hint_text_inner_search_view_translucent = 2131756165;
    public static final int hwsearchview_icon_hint_text_search_view = 2131756166;
    public static final int hwsearchview_icon_hint_text_search_view_translucent = 2131756167;
    public static final int hwsearchview_icon_hint_voice_search_view = 2131756168;
    public static final int hwsearchview_icon_hint_voice_search_view_dark = 2131756169;
    public static final int hwsearchview_icon_hint_voice_search_view_translucent = 2131756170;
    public static final int hwsearchview_one_icon_with_big_title_search_view = 2131756171;
    public static final int hwsearchview_one_icon_with_big_title_search_view_translucent = 2131756172;
    public static final int hwsearchview_spinner_icon_hint_search_view = 2131756173;
    public static final int hwsearchview_spinner_icon_hint_search_view_translucent = 2131756174;
    public static final int hwsearchview_two_icon_with_big_title_search_view = 2131756175;
    public static final int hwsearchview_two_icon_with_big_title_search_view_translucent = 2131756176;
    public static final int hwsearchview_with_big_spinner_search_view = 2131756177;
    public static final int hwsearchview_with_big_spinner_search_view_translucent = 2131756178;
    public static final int hwsearchview_with_big_title_search_view = 2131756179;
    public static final int hwsearchview_with_big_title_search_view_translucent = 2131756180;
    public static final int hwspinner_dropdown_hint_emui = 2131756181;
    public static final int hwspinner_dropdown_item = 2131756182;
    public static final int hwspinner_dropdown_item_autotext = 2131756183;
    public static final int hwspinner_dropdown_item_autotext_dark = 2131756184;
    public static final int hwspinner_dropdown_item_autotext_translucent = 2131756185;
    public static final int hwspinner_dropdown_item_dark = 2131756186;
    public static final int hwspinner_dropdown_item_image = 2131756187;
    public static final int hwspinner_dropdown_item_image_dark = 2131756188;
    public static final int hwspinner_dropdown_item_image_translucent = 2131756189;
    public static final int hwspinner_dropdown_item_translucent = 2131756190;
    public static final int hwspinner_item = 2131756191;
    public static final int hwspinner_item_dark = 2131756192;
    public static final int hwspinner_item_translucent = 2131756193;
    public static final int hwsubheader_app_title = 2131756194;
    public static final int hwsubheader_icon_title_action = 2131756195;
    public static final int hwsubheader_icon_title_single_list = 2131756196;
    public static final int hwsubheader_layout = 2131756197;
    public static final int hwsubheader_progressbar = 2131756198;
    public static final int hwsubheader_progressbar_grid = 2131756199;
    public static final int hwsubheader_spinner_action_grid = 2131756200;
    public static final int hwsubheader_spinner_list = 2131756201;
    public static final int hwsubheader_spliter = 2131756202;
    public static final int hwsubheader_title = 2131756203;
    public static final int hwsubheader_title_action = 2131756204;
    public static final int hwsubheader_title_action_grid = 2131756205;
    public static final int hwsubheader_title_action_overlength = 2131756206;
    public static final int hwsubheader_title_action_with_right_element = 2131756207;
    public static final int hwsubheader_title_description = 2131756208;
    public static final int hwsubheader_title_description_action_grid = 2131756209;
    public static final int hwsubheader_title_description_more_grid = 2131756210;
    public static final int hwsubheader_title_description_more_grid_icon = 2131756211;
    public static final int hwsubheader_title_description_progress_grid = 2131756212;
    public static final int hwsubheader_title_description_three_icon_grid = 2131756213;
    public static final int hwsubheader_title_more = 2131756214;
    public static final int hwsubheader_title_more_grid = 2131756215;
    public static final int hwsubheader_title_more_grid_icon = 2131756216;
    public static final int hwsubheader_title_more_icon = 2131756217;
    public static final int hwsubheader_title_single = 2131756219;
    public static final int hwsubheader_title_single_list = 2131756220;
    public static final int hwsubheader_title_three_icon = 2131756221;
    public static final int hwsubheader_title_three_icon_grid = 2131756222;
    public static final int hwsubtab_content = 2131756223;
    public static final int hwsubtab_content_headline = 2131756224;
    public static final int hwswiperefreshlayout_headview_layout = 2131756225;
    public static final int hwtimepicker = 2131756226;
    public static final int hwtimepicker_dialog = 2131756227;
    public static final int ic_music_set_list_item = 2131756228;
    public static final int increment_agreement = 2131756229;
    public static final int index_main_drop_down_item_layout = 2131756230;
    public static final int index_main_more_popup_window = 2131756231;
    public static final int item_album_list_horizontal = 2131756234;
    public static final int item_album_pager_local = 2131756235;
    public static final int item_albumfoler = 2131756236;
    public static final int item_audio_and_children = 2131756237;
    public static final int item_audio_and_children_sub = 2131756238;
    public static final int item_banner_command = 2131756239;
    public static final int item_banner_picture;
    public static final int item_banner_view = 2131756241;
    public static final int item_categorization_zone = 2131756245;
    public static final int item_child_view = 2131756247;
    public static final int item_column_header_tab = 2131756248;
    public static final int item_column_recyclerview = 2131756249;
    public static final int item_command_small = 2131756250;
    public static final int item_device_delete_recycler = 2131756252;
    public static final int item_dialog_app_add = 2131756253;
    public static final int item_dialog_app_add_local = 2131756254;
    public static final int item_dialog_app_add_single = 2131756255;
    public static final int item_dialog_app_download = 2131756256;
    public static final int item_dialog_app_more = 2131756257;
    public static final int item_dialog_container_list = 2131756258;
    public static final int item_dialog_record_header = 2131756259;
    public static final int item_dialog_record_item = 2131756260;
    public static final int item_dialog_searching = 2131756261;
    public static final int item_dialog_type = 2131756262;
    public static final int item_empty = 2131756265;
    public static final int item_end_margin = 2131756266;
    public static final int item_exchange_user_view;
    public static final int item_history_weekly_list_month = 2131756269;
    public static final int item_history_weekly_list_week = 2131756270;
    public static final int item_hot_vip_play_list = 2131756273;
    public static final int item_huawei_ranking_list = 2131756274;
    public static final int item_ifttt_log_list_time = 2131756275;
    public static final int item_list_custom_dialog_content = 2131756276;
    public static final int item_log_list_data = 2131756277;
    public static final int item_log_list_data_big = 2131756278;
    public static final int item_lottery_award_info;
    public static final int item_lottery_card_back;
    public static final int item_lottery_card_none;
    public static final int item_lottery_card_prizes_coupon;
    public static final int item_lottery_card_prizes_gift;
    public static final int item_lottery_rule;
    public static final int item_lottery_winner_view;
    public static final int item_music_horizontal_list = 2131756286;
    public static final int item_nps_layout = 2131756290;
    public static final int item_oem_device_manage = 2131756291;
    public static final int item_oem_scencario_manage = 2131756292;
    public static final int item_placeholder = 2131756294;
    public static final int item_play_list = 2131756295;
    public static final int item_program_info_list_horizontal = 2131756296;
    public static final int item_program_info_sub = 2131756297;
    public static final int item_quick_navigation = 2131756299;
    public static final int item_quick_navigation_sub = 2131756300;
    public static final int item_reading_lamp_mode = 2131756301;
    public static final int item_recommended_sub = 2131756302;
    public static final int item_record = 2131756303;
    public static final int item_record_bottom = 2131756304;
    public static final int item_record_rookie = 2131756305;
    public static final int item_record_veteran = 2131756306;
    public static final int item_recyclerview = 2131756307;
    public static final int item_replace_filter_step = 2131756308;
    public static final int item_scene_sub = 2131756309;
    public static final int item_score_gift_card_vertical;
    public static final int item_score_my_task_title;
    public static final int item_score_task_list;
    public static final int item_sign_record_info_after;
    public static final int item_sign_record_info_before;
    public static final int item_speaker_list = 2131756317;
    public static final int item_subheader_singleline = 2131756318;
    public static final int item_test_checkall = 2131756319;
    public static final int item_water_temperature = 2131756326;
    public static final int item_weekly_share_chooser = 2131756327;
    public static final int item_zone_column = 2131756328;
    public static final int item_zone_program_info_sub = 2131756329;
    public static final int item_zone_recyclerview = 2131756330;
    public static final int jssdk_actionbar_layout = 2131756333;
    public static final int jssdk_loading_progressbar = 2131756334;
    public static final int jssdk_nonet_fail_common = 2131756335;
    public static final int jssdk_webmain = 2131756336;
    public static final int language_adapter = 2131756339;
    public static final int layout_addition_and_subtraction_view = 2131756340;
    public static final int layout_aircleaner_ai_guide = 2131756341;
    public static final int layout_aircleaner_smart_switch_guide = 2131756342;
    public static final int layout_audio_cast_one = 2131756343;
    public static final int layout_audio_cast_two = 2131756344;
    public static final int layout_available_device_title = 2131756345;
    public static final int layout_base_dialog = 2131756346;
    public static final int layout_base_dialog_button_group = 2131756347;
    public static final int layout_bluetooth_audio = 2131756349;
    public static final int layout_bt_speaker_paired = 2131756350;
    public static final int layout_bubble_detail = 2131756351;
    public static final int layout_calendar_item = 2131756353;
    public static final int layout_claim_gift_page;
    public static final int layout_clean_record_item = 2131756355;
    public static final int layout_curtain_control = 2131756357;
    public static final int layout_delay_dialog_content_config = 2131756360;
    public static final int layout_delay_dialog_content_config_new = 2131756361;
    public static final int layout_delay_dialog_content_switch = 2131756362;
    public static final int layout_device_control_button = 2131756363;
    public static final int layout_device_control_button2 = 2131756364;
    public static final int layout_device_control_button_item = 2131756365;
    public static final int layout_device_location_dialog = 2131756366;
    public static final int layout_device_solid_version_item = 2131756367;
    public static final int layout_device_speaker_play_card = 2131756368;
    public static final int layout_device_switch_chose = 2131756369;
    public static final int layout_device_timer_repeat_custom_listview = 2131756370;
    public static final int layout_device_timer_repeat_listview = 2131756371;
    public static final int layout_dialog_vip_huawei = 2131756373;
    public static final int layout_divider_line_item = 2131756374;
    public static final int layout_encyclopedia_web;
    public static final int layout_first_guide_for_tomato = 2131756377;
    public static final int layout_function_item = 2131756379;
    public static final int layout_gift_page;
    public static final int layout_gradient_histogram = 2131756382;
    public static final int layout_hand_content_item = 2131756383;
    public static final int layout_hand_search_item = 2131756384;
    public static final int layout_hand_tab_item = 2131756385;
    public static final int layout_huawei_ranking_list = 2131756388;
    public static final int layout_kugou_bind_card = 2131756393;
    public static final int layout_latest_pager_card = 2131756395;
    public static final int layout_latest_song_and_album = 2131756396;
    public static final int layout_light_colorpicker = 2131756397;
    public static final int layout_light_temperature = 2131756398;
    public static final int layout_loading_webview = 2131756400;
    public static final int layout_lottery_sign_body = 2131756401;
    public static final int layout_lottery_sign_header = 2131756402;
    public static final int layout_main_tab_item = 2131756403;
    public static final int layout_message_list_pop_window;
    public static final int layout_model_item = 2131756405;
    public static final int layout_modify_location_room_item = 2131756406;
    public static final int layout_notification_normal_public = 2131756411;
    public static final int layout_notification_with_img_public = 2131756412;
    public static final int layout_online_bridge_item = 2131756413;
    public static final int layout_phoenix_ble_connect = 2131756414;
    public static final int layout_phoenix_solid_version_item = 2131756415;
    public static final int layout_pop_window;
    public static final int layout_react_native_loading = 2131756420;
    public static final int layout_repeat_item = 2131756421;
    public static final int layout_retry_scan_when_find_device = 2131756422;
    public static final int layout_scan_batch_subclass_device_list = 2131756424;
    public static final int layout_scan_subclass_device_list = 2131756425;
    public static final int layout_score_count_down_group;
    public static final int layout_score_main_award = 2131756427;
    public static final int layout_score_sign_record;
    public static final int layout_score_tasks = 2131756429;
    public static final int layout_scrollview_pager = 2131756430;
    public static final int layout_scrollview_pager_item = 2131756431;
    public static final int layout_search_product_item;
    public static final int layout_select_language_item = 2131756433;
    public static final int layout_siemens_air_detector_city_picker_dialog = 2131756435;
    public static final int layout_siemens_air_detector_city_picker_grid_item = 2131756436;
    public static final int layout_siemens_air_detector_city_picker_list_item_default = 2131756437;
    public static final int layout_siemens_air_detector_city_picker_list_item_hot = 2131756438;
    public static final int layout_siemens_air_detector_city_picker_list_item_location = 2131756439;
    public static final int layout_siemens_air_detector_cube = 2131756440;
    public static final int layout_siemens_air_detector_cube_cell = 2131756441;
    public static final int layout_siemens_air_detector_deviceimage = 2131756442;
    public static final int layout_siemens_air_detector_dock = 2131756443;
    public static final int layout_siemens_air_detector_statistics_legend = 2131756444;
    public static final int layout_siemens_air_detector_statistics_result = 2131756445;
    public static final int layout_single_wheelview = 2131756447;
    public static final int layout_skill_child = 2131756448;
    public static final int layout_skill_item = 2131756449;
    public static final int layout_skill_main = 2131756450;
    public static final int layout_sound_effect_card = 2131756451;
    public static final int layout_speaker_card = 2131756452;
    public static final int layout_speaker_volume = 2131756453;
    public static final int layout_switch_status_chose = 2131756454;
    public static final int layout_switch_with_description = 2131756456;
    public static final int layout_sync_health_data = 2131756457;
    public static final int layout_time_item_merge = 2131756460;
    public static final int layout_time_item_normal = 2131756461;
    public static final int layout_time_item_switch = 2131756462;
    public static final int layout_time_no_task = 2131756463;
    public static final int layout_timing_repeat_item_view = 2131756464;
    public static final int layout_timing_repeat_view = 2131756465;
    public static final int layout_tomato_clock_dialog = 2131756466;
    public static final int layout_version_info_speaker = 2131756467;
    public static final int layout_view_easy_refresh_foot = 2131756468;
    public static final int layout_view_easy_refresh_head = 2131756469;
    public static final int list_custom_dialog_content = 2131756474;
    public static final int list_item = 2131756475;
    public static final int list_view_item_layout = 2131756476;
    public static final int ll_mps_router_item = 2131756477;
    public static final int loading_dialog_content = 2131756478;
    public static final int local_album_detail_local = 2131756479;
    public static final int local_album_local = 2131756480;
    public static final int login = 2131756481;
    public static final int lottery_evaluate_dialog;
    public static final int lottery_gift_view = 2131756483;
    public static final int lyric_layout = 2131756484;
    public static final int main_speaker_list = 2131756485;
    public static final int memory_switch_item_layout = 2131756487;
    public static final int message_dialog_content = 2131756489;
    public static final int message_list_item;
    public static final int message_loading_dialog_content = 2131756491;
    public static final int message_title_wait_dialog = 2131756492;
    public static final int mine_date_dialog_content = 2131756493;
    public static final int more_info = 2131756496;
    public static final int mtrl_alert_dialog = 2131756497;
    public static final int mtrl_alert_dialog_actions = 2131756498;
    public static final int mtrl_alert_dialog_title = 2131756499;
    public static final int mtrl_alert_select_dialog_item = 2131756500;
    public static final int mtrl_alert_select_dialog_multichoice = 2131756501;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131756502;
    public static final int mtrl_calendar_day = 2131756503;
    public static final int mtrl_calendar_day_of_week = 2131756504;
    public static final int mtrl_calendar_days_of_week = 2131756505;
    public static final int mtrl_calendar_horizontal = 2131756506;
    public static final int mtrl_calendar_month = 2131756507;
    public static final int mtrl_calendar_month_labeled = 2131756508;
    public static final int mtrl_calendar_month_navigation = 2131756509;
    public static final int mtrl_calendar_months = 2131756510;
    public static final int mtrl_calendar_vertical = 2131756511;
    public static final int mtrl_calendar_year = 2131756512;
    public static final int mtrl_layout_snackbar = 2131756513;
    public static final int mtrl_layout_snackbar_include = 2131756514;
    public static final int mtrl_picker_actions = 2131756515;
    public static final int mtrl_picker_dialog = 2131756516;
    public static final int mtrl_picker_fullscreen = 2131756517;
    public static final int mtrl_picker_header_dialog = 2131756518;
    public static final int mtrl_picker_header_fullscreen = 2131756519;
    public static final int mtrl_picker_header_selection_text = 2131756520;
    public static final int mtrl_picker_header_title_text = 2131756521;
    public static final int mtrl_picker_header_toggle = 2131756522;
    public static final int mtrl_picker_text_input_date = 2131756523;
    public static final int mtrl_picker_text_input_date_range = 2131756524;
    public static final int music_placard_layout = 2131756528;
    public static final int my_award_list_title_layout;
    public static final int my_award_year_spinner_popup_window;
    public static final int network_card = 2131756531;
    public static final int new_custom_dialog_layout = 2131756533;
    public static final int no_network_h5 = 2131756534;
    public static final int no_network_vmall = 2131756536;
    public static final int noraml_list_router_item = 2131756537;
    public static final int noraml_list_router_item_big_front = 2131756538;
    public static final int noraml_list_title_item = 2131756539;
    public static final int normal_list_item_layout = 2131756540;
    public static final int normal_list_mps_router_item_new = 2131756541;
    public static final int notification_action = 2131756542;
    public static final int notification_action_tombstone = 2131756543;
    public static final int notification_content_view = 2131756544;
    public static final int notification_media_action = 2131756546;
    public static final int notification_media_cancel_action = 2131756547;
    public static final int notification_template_big_media = 2131756548;
    public static final int notification_template_big_media_custom = 2131756549;
    public static final int notification_template_big_media_narrow = 2131756550;
    public static final int notification_template_big_media_narrow_custom = 2131756551;
    public static final int notification_template_custom_big = 2131756552;
    public static final int notification_template_icon_group = 2131756553;
    public static final int notification_template_lines_media = 2131756554;
    public static final int notification_template_media = 2131756555;
    public static final int notification_template_media_custom = 2131756556;
    public static final int notification_template_part_chronometer = 2131756557;
    public static final int notification_template_part_time = 2131756558;
    public static final int notification_update = 2131756559;
    public static final int nps_answer_layout = 2131756560;
    public static final int nps_anwser_item = 2131756561;
    public static final int nps_bubble_layout = 2131756562;
    public static final int nps_edit_input_layout = 2131756563;
    public static final int nps_feedback_item = 2131756564;
    public static final int nps_footer_view = 2131756565;
    public static final int nps_list_diviver = 2131756566;
    public static final int nps_list_item_diviver = 2131756567;
    public static final int nps_pivacy_standard = 2131756568;
    public static final int nps_title_item = 2131756569;
    public static final int oem_network_error_layout = 2131756570;
    public static final int one_key_device_list_item = 2131756571;
    public static final int page_recyclerview_item = 2131756574;
    public static final int permission_dialog_bottom = 2131756575;
    public static final int permission_dialog_top = 2131756576;
    public static final int permission_goto_setting = 2131756577;
    public static final int permission_message_item = 2131756578;
    public static final int permission_passive_dialog = 2131756579;
    public static final int permission_positive_dialog = 2131756581;
    public static final int perrier_custom_dialog = 2131756582;
    public static final int perrier_custom_dialog_item = 2131756583;
    public static final int perrier_custom_dialog_item_choose = 2131756584;
    public static final int perrier_custom_dialog_new = 2131756585;
    public static final int perrier_custom_dialog_title_item_picker_button = 2131756586;
    public static final int perrier_custom_dialog_user_nonentity = 2131756587;
    public static final int perrier_custom_whether_open_ble_dialog = 2131756588;
    public static final int perrier_dialog_add_device_binding = 2131756589;
    public static final int perrier_hwlistpattern_simple_list_item_singleline = 2131756590;
    public static final int perrier_toast_hub = 2131756591;
    public static final int perrier_toast_new = 2131756592;
    public static final int perrier_wait_dialog = 2131756593;
    public static final int picture_message_dialog_content = 2131756595;
    public static final int picture_title_message_dialog_content = 2131756596;
    public static final int placard_bottom_layout = 2131756597;
    public static final int play_control_bottom = 2131756598;
    public static final int play_skill_command = 2131756599;
    public static final int popup_ability_layout;
    public static final int popup_list_item_text = 2131756601;
    public static final int popupview_delete = 2131756602;
    public static final int printer_list_item = 2131756603;
    public static final int qr_common_title_bar = 2131756604;
    public static final int radio_button_item = 2131756607;
    public static final int radio_group_dialog_content = 2131756608;
    public static final int record_more = 2131756609;
    public static final int redbox_item_frame = 2131756610;
    public static final int redbox_item_title = 2131756611;
    public static final int redbox_view = 2131756612;
    public static final int register_layout = 2131756613;
    public static final int remind_update_dialog = 2131756614;
    public static final int room_list_item = 2131756620;
    public static final int scene_address_selector_layout;
    public static final int scene_item_address = 2131756623;
    public static final int scene_list_empty_data = 2131756624;
    public static final int score_exchange_common_empty_layout = 2131756625;
    public static final int score_exchange_common_loading_layout = 2131756626;
    public static final int score_exchange_no_tickets_empty = 2131756627;
    public static final int score_payment_list_footer;
    public static final int score_payment_list_item;
    public static final int score_rule_item;
    public static final int score_task_anim = 2131756631;
    public static final int score_task_desc = 2131756632;
    public static final int score_task_enter_item = 2131756633;
    public static final int search_ability_layout;
    public static final int search_common_view = 2131756635;
    public static final int security_custom_dialog = 2131756643;
    public static final int select_dialog_item_material = 2131756647;
    public static final int select_dialog_multichoice_material = 2131756648;
    public static final int select_dialog_singlechoice_material = 2131756649;
    public static final int select_list_layout = 2131756650;
    public static final int select_lyric_item = 2131756651;
    public static final int service_item_activity_layout = 2131756656;
    public static final int setting_item_layout = 2131756657;
    public static final int setting_language_layout = 2131756658;
    public static final int share_bottom_layout = 2131756659;
    public static final int share_placard_layout = 2131756663;
    public static final int shining_moon_recommended_play = 2131756664;
    public static final int shining_moon_recycleview_item_head = 2131756665;
    public static final int simple_list_item_local = 2131756666;
    public static final int skill_base_dialog_layout = 2131756667;
    public static final int skill_command = 2131756668;
    public static final int skill_date_dialog_content = 2131756669;
    public static final int smart_scene_guide_first = 2131756670;
    public static final int smart_scene_guide_fourth = 2131756671;
    public static final int smart_scene_guide_second = 2131756672;
    public static final int smart_scene_guide_third = 2131756673;
    public static final int smarthome_emui_list_singleline_with_right_element = 2131756682;
    public static final int smarthome_list_twolines_with_right_element_scan = 2131756683;
    public static final int song_info_layout_style_left = 2131756684;
    public static final int song_info_layout_style_right = 2131756685;
    public static final int speaker_bridge_device_item = 2131756686;
    public static final int speaker_custom_dialog_normal = 2131756687;
    public static final int speaker_device_hour_min_time_dialog_content = 2131756688;
    public static final int speaker_fragment_main = 2131756689;
    public static final int speaker_item_layout = 2131756690;
    public static final int speaker_list_layout = 2131756691;
    public static final int speaker_pop_menu = 2131756692;
    public static final int speaker_postion_layout = 2131756693;
    public static final int speaker_time_pick_dialog = 2131756694;
    public static final int splash_welcome_launcher_bg_mini_pad = 2131756695;
    public static final int splash_welcome_launcher_bg_pad = 2131756696;
    public static final int splash_welcome_launcher_bg_phone = 2131756697;
    public static final int splash_welcome_launcher_bg_tahiti = 2131756698;
    public static final int splash_welcome_launcher_magic_bg_pad = 2131756699;
    public static final int stereo_progress_layout = 2131756700;
    public static final int stereo_title_layout = 2131756701;
    public static final int support_simple_spinner_dropdown_item = 2131756702;
    public static final int sweep_robot_consumable_item_layout = 2131756703;
    public static final int table_edit_custom_dialog_content = 2131756706;
    public static final int taped_dialog = 2131756707;
    public static final int temperature_progress = 2131756708;
    public static final int test_action_chip = 2131756709;
    public static final int test_design_checkbox = 2131756710;
    public static final int test_reflow_chipgroup = 2131756711;
    public static final int test_toolbar = 2131756712;
    public static final int test_toolbar_custom_background = 2131756713;
    public static final int test_toolbar_elevation = 2131756714;
    public static final int test_toolbar_surface = 2131756715;
    public static final int text_view_with_line_height_from_appearance = 2131756716;
    public static final int text_view_with_line_height_from_layout = 2131756717;
    public static final int text_view_with_line_height_from_style = 2131756718;
    public static final int text_view_with_theme_line_height = 2131756719;
    public static final int text_view_without_line_height = 2131756720;
    public static final int threeinone_dialog_layout = 2131756728;
    public static final int time_down_wait_layout = 2131756729;
    public static final int time_view_layout = 2131756730;
    public static final int title_layout = 2131756731;
    public static final int toast_new = 2131756732;
    public static final int toast_view = 2131756733;
    public static final int two_button_horizontal_layout = 2131756738;
    public static final int two_button_vertical_layout = 2131756739;
    public static final int upload_dialog_layout = 2131756742;
    public static final int upsdk_app_dl_progress_dialog = 2131756743;
    public static final int upsdk_ota_update_view = 2131756744;
    public static final int usage_details = 2131756745;
    public static final int usage_ranking_description_layout = 2131756746;
    public static final int usage_ranking_layout = 2131756747;
    public static final int user_exp_layout = 2131756748;
    public static final int user_usage_info_layout = 2131756750;
    public static final int verify_code_dialog = 2131756751;
    public static final int verify_code_input_view = 2131756752;
    public static final int verify_code_item = 2131756753;
    public static final int verify_code_request_view = 2131756754;
    public static final int view_holder_message_center_detail;
    public static final int view_loading_dialog = 2131756762;
    public static final int view_multisocket_emui = 2131756763;
    public static final int view_new_title = 2131756764;
    public static final int view_pager = 2131756765;
    public static final int view_pager_item = 2131756766;
    public static final int view_popup_hint = 2131756767;
    public static final int view_simple_loading_dialog = 2131756768;
    public static final int view_small_multi_switch_view = 2131756769;
    public static final int view_small_multi_switch_view2 = 2131756770;
    public static final int view_tab_view_text = 2131756771;
    public static final int voice_control_detail_item = 2131756780;
    public static final int voice_control_instruction_item = 2131756781;
    public static final int wait_dialog = 2131756782;
    public static final int wait_dialog_new = 2131756783;
    public static final int webview_base_layout = 2131756786;
    public static final int webview_command = 2131756787;
    public static final int webview_stereo_layout = 2131756788;
    public static final int wechat_checkbok_push_msg_list_item;
    public static final int wechat_comm_push_msg_list_item;
    public static final int wechat_push_pop_window;
    public static final int wechat_title_push_msg_list_item;
    public static final int widget_advanced_button_layout = 2131756793;
    public static final int widget_column_header = 2131756794;
    public static final int widget_column_header_big_font = 2131756795;
    public static final int widget_hi_res_card = 2131756796;
    public static final int wifi_setting_name_pwd_layout = 2131756797;
    /**
     * This is the highest id in the class, 2131756798, which is well below Integer.MAX_VALUE. No
     * value here is negative or overflows an int.
     */
    public static final int wind_popupwindow_layout = 2131756798;

    // Assigned at class init, so these ids are not inlined as compile-time constants.
    static {
        // Each assignment here matches a blank final declared above, and each value lies in the
        // gap its name's alphabetical position leaves in the declared sequence. For example,
        // ability_footer gets 2131755036, which falls between abc_tooltip (2131755035) and
        // activating_enhanced_svc (2131755040). If this block leaves out a blank final or assigns
        // one twice, the class does not compile.
        ability_footer = 2131755036;
        ability_item_layout = 2131755037;
        ability_myservice_detail = 2131755038;
        ability_of_one_service = 2131755039;
        activity_ability_gallery = 2131755042;
        activity_ability_more = 2131755043;
        activity_award = 2131755072;
        activity_daily_sign_layout = 2131755092;
        activity_exchange_code_detail = 2131755148;
        activity_hot_events_h5 = 2131755190;
        activity_lottery_order_ensure = 2131755217;
        activity_lottery_rule = 2131755218;
        activity_lottery_share = 2131755219;
        activity_lottery_share_for_pad = 2131755220;
        activity_lottery_sign = 2131755221;
        activity_message_center_detail = 2131755227;
        activity_message_list = 2131755228;
        activity_message_list_operate = 2131755229;
        activity_msg_detail_recycle_view_footer = 2131755231;
        activity_my_award_detail = 2131755235;
        activity_my_tasks = 2131755236;
        activity_no_disturb_layout = 2131755248;
        activity_official_account_subscribe_layout = 2131755255;
        activity_score_main = 2131755294;
        activity_score_payment = 2131755295;
        activity_score_rule = 2131755296;
        activity_wechat_setting_layout = 2131755340;
        activity_whole_house_h5 = 2131755342;
        address_selector_dialog_layout = 2131755368;
        award_list_item = 2131755376;
        award_year_item_layout = 2131755377;
        custom_dialog_copy = 2131755443;
        custom_lottery_dialog = 2131755462;
        dialog_share_action_bar = 2131755541;
        encyclopedia_category_dialog = 2131755582;
        encyclopedia_category_dialog_item_layout = 2131755583;
        encyclopedia_category_layout = 2131755584;
        encyclopedia_devices_item = 2131755585;
        encyclopedia_main_activity = 2131755586;
        fragment_all_award = 2131755613;
        fragment_award = 2131755614;
        fragment_exchange_award = 2131755622;
        fragment_score = 2131755636;
        item_banner_picture = 2131756240;
        item_exchange_user_view = 2131756267;
        item_lottery_award_info = 2131756279;
        item_lottery_card_back = 2131756280;
        item_lottery_card_none = 2131756281;
        item_lottery_card_prizes_coupon = 2131756282;
        item_lottery_card_prizes_gift = 2131756283;
        item_lottery_rule = 2131756284;
        item_lottery_winner_view = 2131756285;
        item_score_gift_card_vertical = 2131756310;
        item_score_my_task_title = 2131756311;
        item_score_task_list = 2131756312;
        item_sign_record_info_after = 2131756315;
        item_sign_record_info_before = 2131756316;
        layout_claim_gift_page = 2131756354;
        layout_encyclopedia_web = 2131756376;
        layout_gift_page = 2131756380;
        layout_message_list_pop_window = 2131756404;
        layout_pop_window = 2131756417;
        layout_score_count_down_group = 2131756426;
        layout_score_sign_record = 2131756428;
        layout_search_product_item = 2131756432;
        lottery_evaluate_dialog = 2131756482;
        message_list_item = 2131756490;
        my_award_list_title_layout = 2131756529;
        my_award_year_spinner_popup_window = 2131756530;
        popup_ability_layout = 2131756600;
        scene_address_selector_layout = 2131756622;
        score_payment_list_footer = 2131756628;
        score_payment_list_item = 2131756629;
        score_rule_item = 2131756630;
        search_ability_layout = 2131756634;
        view_holder_message_center_detail = 2131756760;
        wechat_checkbok_push_msg_list_item = 2131756789;
        wechat_comm_push_msg_list_item = 2131756790;
        wechat_push_pop_window = 2131756791;
        // This is the last blank final. Its value, 2131756792, fills the gap just before
        // widget_advanced_button_layout (2131756793).
        wechat_title_push_msg_list_item = 2131756792;
    }
    }

    /**
     * Each field holds the style resource ID for the style whose name matches the field name.
     * Underscores stand for the dots in the style name, so Theme_AppCompat_Light names the style
     * Theme.AppCompat.Light. All fields are compile-time constants, so javac copies the numbers into
     * every class that reads them. If a value here changes, any class compiled against the old value
     * keeps the old number until it is rebuilt. Declaration order does not follow numeric order, so a
     * field's ID cannot be worked out from its neighbours. For example, AlertDialogTheme is 2132082694
     * but is declared before AlertDialog_AppCompat, which is 2132082692.
     */
    public static final class style {
    public static final int AbilityPopupAnimation = 2132082688;
    public static final int ActionSheetDialogAnimation = 2132082689;
    public static final int AddPopupAnimation = 2132082690;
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
    /**
     * This entry is declared before Base_DialogWindowTitle_AppCompat, yet its value is one higher:
     * 2132082726 against 2132082725.
     */
    public static final int Base_DialogWindowTitleBackground_AppCompat = 2132082726;
    public static final int Base_DialogWindowTitle_AppCompat = 2132082725;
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
     * The Base_ThemeOverlay_* entries run from 2132082815 to 2132082824. They are declared ahead
     * of the Base_Theme_* entries, which hold the lower range 2132082782 to 2132082814.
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
     * Base_Translucent takes 2132082928, right after Base_Widget_MaterialComponents_TextView at
     * 2132082927, not a value near the other Base_ entries above it.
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
    /**
     * Both ButtonBar entries are declared before the Button_* variants but have higher values:
     * 2132082876 and 2132082877 against 2132082871 to 2132082875.
     */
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
    public static final int CustomDialog_button_bone = 2132082946;
    public static final int CustomShareStyle = 2132082947;
    public static final int CustomTheme = 2132082948;
    public static final int Custom_Dialog_Style = 2132082949;
    public static final int DeepLinkTheme = 2132082951;
    public static final int DialogAnimationFade = 2132082953;
    public static final int DialogAnimationSlide = 2132082954;
    public static final int DialogBottomAnim = 2132082955;
    public static final int DialogScaleAnimation = 2132082956;
    public static final int DialogWindowTitle = 2132082957;
    public static final int EditTextStyle_Alignment = 2132082958;
    public static final int EmptyTheme = 2132082959;
    public static final int EmuiDialog = 2132082960;
    public static final int ExpandTitleText = 2132082961;
    public static final int InitProgressBar = 2132082962;
    public static final int LogBottomDialogTheme = 2132082964;
    public static final int LookUpColor = 2132082965;
    public static final int MainTabLayoutTextStyle = 2132082966;
    public static final int Main_Theme = 2132082967;
    public static final int Main_Theme_copy = 2132082968;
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
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132083013;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132083008;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132083009;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132083010;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132083011;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132083012;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2132083014;
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132083015;
    public static final int SceneDetailTheme = 2132083016;
    public static final int ScoreExchangeAwardBarEndImageView = 2132083017;
    public static final int ScoreExchangeAwardBarStartTextView = 2132083018;
    public static final int ScoreExchangeAwardHwRecyclerView = 2132083019;
    public static final int ScoreExchangeProgressBar = 2132083020;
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
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132083049;
    public static final int Test_Theme_MaterialComponents_MaterialCalendar = 2132083050;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar = 2132083051;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 2132083052;
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132083053;
    public static final int TestStyleWithLineHeight = 2132083054;
    public static final int TestStyleWithLineHeightAppearance = 2132083055;
    public static final int TestStyleWithThemeLineHeightAttribute = 2132083056;
    public static final int TestStyleWithoutLineHeight = 2132083057;
    public static final int TestThemeWithLineHeight = 2132083058;
    public static final int TestThemeWithLineHeightDisabled = 2132083059;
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
    /**
     * The ThemeOverlay_* block starts at 2132083281, above every Theme_* entry declared after it.
     * Those run from 2132083146 to 2132083279.
     */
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
    public static final int Theme_AppCompat_Translucent_NoActionBar = 2132083169;
    /**
     * Theme_AudioDialog sits among the Theme_AppCompat entries, but its value 2132083326 follows
     * ThemeOverlay_MaterialComponents_Toolbar_Surface at 2132083325.
     */
    public static final int Theme_AudioDialog = 2132083326;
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
    public static final int Translucent_Theme = 2132083332;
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
    public static final int Widget_MaterialComponents_ChipGroup = 2132083799;
    public static final int Widget_MaterialComponents_Chip_Action = 2132083795;
    public static final int Widget_MaterialComponents_Chip_Choice = 2132083796;
    public static final int Widget_MaterialComponents_Chip_Entry = 2132083797;
    public static final int Widget_MaterialComponents_Chip_Filter = 2132083798;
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
    /**
     * The lowercase names start here and continue the numbering directly from
     * Widget_Support_CoordinatorLayout, 2132083853 then 2132083854.
     */
    public static final int accessory_pad_theme = 2132083854;
    public static final int activity_delay_dialog_theme = 2132083855;
    public static final int activity_dialog_theme = 2132083856;
    public static final int activity_style_white = 2132083857;
    public static final int aircleaner_tablayout_text_color = 2132083858;
    public static final int alertTitle_default = 2132083859;
    public static final int anim_dialog = 2132083860;
    public static final int anim_popupwindow = 2132083861;
    public static final int base_horizontal_divider = 2132083862;
    public static final int black_13sp_80alpha = 2132083863;
    public static final int black_15sp = 2132083864;
    public static final int black_15sp_100alpha = 2132083865;
    public static final int black_default = 2132083866;
    public static final int card_switch_bg_style = 2132083867;
    public static final int check_update_horizontal_divider = 2132083868;
    public static final int columnMore = 2132083869;
    public static final int columnSubTitle = 2132083870;
    public static final int columnTitle = 2132083871;
    public static final int custom_pop_up_window = 2132083872;
    public static final int device_controll_page_theme = 2132083873;
    public static final int device_offline_help_try_following = 2132083874;
    public static final int device_offline_help_unusual_phenomenon = 2132083875;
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
    public static final int hide_dialog_style = 2132083888;
    public static final int hiscenario_button = 2132083889;
    public static final int horizontal_divider_margin_0 = 2132083892;
    public static final int horizontal_divider_margin_start_16 = 2132083893;
    public static final int horizontal_divider_margin_start_40 = 2132083894;
    public static final int horizontal_divider_margin_start_64 = 2132083895;
    public static final int hwcheckboxSelectAction = 2132083896;
    public static final int hwcheckboxSelectActionSquare = 2132083897;
    public static final int line_below_navigation_bar = 2132083898;
    public static final int line_divider_horizontal = 2132083899;
    public static final int line_divider_horizontal_wide = 2132083900;
    public static final int line_horizontal_middle_8dp_gray = 2132083901;
    public static final int line_horizontal_middle_gray = 2132083902;
    public static final int line_match_content_white = 2132083903;
    public static final int line_vertical_middle_gray = 2132083904;
    public static final int line_vertical_middle_white = 2132083905;
    public static final int pad_activity_delay_dialog_theme = 2132083910;
    public static final int pad_activity_dialog_theme = 2132083911;
    public static final int pad_theme = 2132083912;
    public static final int pad_voice_contorl_guide_style = 2132083913;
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
    public static final int setting_about_item_text0 = 2132083924;
    public static final int special_pad_theme = 2132083925;
    public static final int split_line_horizontal_middle_gray = 2132083926;
    public static final int stereoListTextStyle = 2132083927;
    public static final int stereoTextStyle = 2132083928;
    public static final int translucent = 2132083929;
    public static final int transparentText = 2132083930;
    public static final int tv_reading_lamp_style = 2132083931;
    public static final int voice_contorl_guide_style = 2132083933;
    public static final int zoneSubColumnTitle = 2132083934;

    /**
     * The class is final and every member is static, so an instance has nothing to hold and this
     * constructor does no work.
     */
    public style() {
    }
    }

    public static final class dimen {
        public static final int activity_pading = 0x7f0709a2;
        public static final int cs_16_dp = 0x7f07099f;
        public static final int cs_28_dp = 0x7f0709a3;
        public static final int emui_text_size_subtitle2 = 0x7f070275;
        public static final int hwappbarpattern_icon_margin_end = 0x7f0709a4;
        public static final int hwappbarpattern_icon_size = 0x7f0709a5;
        public static final int lottery_close_image_original_margin = 0x7f0709a6;
        public static final int lottery_dp_16 = 0x7f0709a7;
        public static final int lottery_draw_again_original_width = 0x7f0709a8;
        public static final int lottery_sp_20 = 0x7f0709a9;
        public static final int lottery_winner_bar_original_width = 0x7f0709aa;
        public static final int operation_1_dp = 0x7f0709ab;
        public static final int operation_4_dp = 0x7f0709ac;
    }
    public static final class id {
        public static final int slide_rule = 0x7f0c1e22;
        public static final int abilityList = 0x7f0c1c5a;
        public static final int ability_icon = 0x7f0c1c5b;
        public static final int ability_name = 0x7f0c1c5c;
        public static final int activity_experience_root = 0x7f0c1c5d;
        public static final int activity_lottery_order_ensure = 0x7f0c1c5e;
        public static final int activity_message_list_root = 0x7f0c1c5f;
        public static final int address_tip = 0x7f0c1c60;
        public static final int appbar = 0x7f0c01e4;
        public static final int appbar_task = 0x7f0c1c61;
        public static final int award_detail_explain = 0x7f0c1c62;
        public static final int award_detail_iv = 0x7f0c1c63;
        public static final int award_detail_ll = 0x7f0c1c64;
        public static final int award_detail_tv_name = 0x7f0c1c65;
        public static final int award_detail_user_address = 0x7f0c1c66;
        public static final int award_detail_user_name = 0x7f0c1c67;
        public static final int award_detail_user_number = 0x7f0c1c68;
        public static final int award_list_layout = 0x7f0c1c69;
        public static final int award_list_loading = 0x7f0c1c6a;
        public static final int award_name_tv = 0x7f0c1c6b;
        public static final int award_picture_iv = 0x7f0c1c6c;
        public static final int award_recycler_view = 0x7f0c1c6d;
        public static final int award_root = 0x7f0c1c6e;
        public static final int award_title_bar = 0x7f0c1c6f;
        public static final int award_validity_period_tv = 0x7f0c1c70;
        public static final int award_view_pager = 0x7f0c1c71;
        public static final int award_view_pager_indicator = 0x7f0c1c72;
        public static final int award_year_item_divider = 0x7f0c1c73;
        public static final int award_year_item_text = 0x7f0c1c74;
        public static final int award_year_spinner_image = 0x7f0c1c75;
        public static final int award_year_spinner_layout = 0x7f0c1c76;
        public static final int award_year_spinner_text = 0x7f0c1c77;
        public static final int award_year_spinner_top_layout = 0x7f0c1c78;
        public static final int banner_iv_picture = 0x7f0c1c79;
        public static final int base_dialog_container = 0x7f0c0273;
        public static final int bg_img = 0x7f0c1c7a;
        public static final int bt_copy_exchange_code = 0x7f0c1c7b;
        public static final int bubble_tip = 0x7f0c1c7c;
        public static final int bubble_tip_left = 0x7f0c1c7d;
        public static final int bubble_tip_right = 0x7f0c1c7e;
        public static final int category_dialog_item_tv = 0x7f0c1c7f;
        public static final int claim_gift_btn = 0x7f0c1c80;
        public static final int congratulation_exchange = 0x7f0c1c81;
        public static final int congratulation_lottery = 0x7f0c1c82;
        public static final int consume_score_number = 0x7f0c1c83;
        public static final int consume_score_title_text = 0x7f0c1c84;
        public static final int countDown_ready_layout = 0x7f0c1c85;
        public static final int cv_score_sign_record = 0x7f0c1c86;
        public static final int dark_layout = 0x7f0c1c87;
        public static final int delta_tv = 0x7f0c1c88;
        public static final int divider_lottery_item_address = 0x7f0c1c89;
        public static final int divider_lottery_item_location = 0x7f0c1c8a;
        public static final int divider_lottery_item_name = 0x7f0c1c8b;
        public static final int divider_lottery_item_phone = 0x7f0c1c8c;
        public static final int empty_image = 0x7f0c07b2;
        public static final int empty_layout = 0x7f0c1c8d;
        public static final int empty_task_layout = 0x7f0c1c8e;
        public static final int empty_text = 0x7f0c07b9;
        public static final int empty_tv_description = 0x7f0c1c8f;
        public static final int empty_tv_title = 0x7f0c1c90;
        public static final int empty_use_btn = 0x7f0c1c91;
        public static final int encyclopedia_device_item_root_rl = 0x7f0c1c92;
        public static final int encyclopedia_icon_item_right = 0x7f0c1c93;
        public static final int encyclopedia_icon_item_type = 0x7f0c1c94;
        public static final int encyclopedia_item_description_name = 0x7f0c1c95;
        public static final int encyclopedia_item_description_smart_select = 0x7f0c1c96;
        public static final int encyclopedia_item_device_image = 0x7f0c1c97;
        public static final int encyclopedia_item_right_arrow_image = 0x7f0c1c98;
        public static final int encyclopedia_item_root_rl = 0x7f0c1c99;
        public static final int encyclopedia_item_title = 0x7f0c1c9a;
        public static final int encyclopedia_line_divide_list_top = 0x7f0c1c9b;
        public static final int encyclopedia_root_ll = 0x7f0c1c9c;
        public static final int encyclopedia_web = 0x7f0c1c9d;
        public static final int encyclopedia_web_no_result = 0x7f0c1c9e;
        public static final int exchange_award_banner = 0x7f0c1c9f;
        public static final int exchange_card_content = 0x7f0c1ca0;
        public static final int exchange_code_appbar = 0x7f0c1ca1;
        public static final int exchange_code_detail_bounce_scroll_view = 0x7f0c1ca2;
        public static final int exchange_code_detail_nested_scroll_view = 0x7f0c1ca3;
        public static final int exchange_content = 0x7f0c1ca4;
        public static final int exchange_gift = 0x7f0c1ca5;
        public static final int exchange_gift_iv_product_pic = 0x7f0c1ca6;
        public static final int exchange_gift_product_name = 0x7f0c1ca7;
        public static final int exchange_gift_tv_share = 0x7f0c1ca8;
        public static final int exchange_share_bottom = 0x7f0c1ca9;
        public static final int exchange_share_tv_product_name = 0x7f0c1caa;
        public static final int exchange_share_tv_winning_app = 0x7f0c1cab;
        public static final int expired_text = 0x7f0c1cac;
        public static final int fast_app_terms_and_privacy = 0x7f0c1cad;
        public static final int gift_exchange_deliver = 0x7f0c1cae;
        public static final int gift_iv_close = 0x7f0c1caf;
        public static final int gift_num_left = 0x7f0c1cb0;
        public static final int gift_page_bg_iv = 0x7f0c1cb1;
        public static final int gridview_search_result = 0x7f0c1cb2;
        public static final int hag_pop_add_remove_divide = 0x7f0c1cb3;
        public static final int hag_pop_add_tv = 0x7f0c1cb4;
        public static final int hag_pop_remove_tv = 0x7f0c1cb5;
        public static final int hwsearchview_search_src_icon = 0x7f0c0be9;
        public static final int hwsubheader_action_right = 0x7f0c0bf0;
        public static final int hwsubheader_icon_left = 0x7f0c0bf4;
        public static final int hwsubheader_title_left = 0x7f0c0c08;
        public static final int icon_wifi = 0x7f0c0c36;
        public static final int image_layout = 0x7f0c1cb6;
        public static final int item_lottery_award_iv_picture = 0x7f0c1cb7;
        public static final int item_lottery_award_tv_name = 0x7f0c1cb8;
        public static final int item_mask = 0x7f0c1cb9;
        public static final int item_sign_record_iv_sign_in = 0x7f0c1cba;
        public static final int item_sign_record_tv_beans_num = 0x7f0c1cbb;
        public static final int item_sign_record_tv_beans_num_ll = 0x7f0c1cbc;
        public static final int item_sign_record_tv_date = 0x7f0c1cbd;
        public static final int item_sign_record_v_line = 0x7f0c1cbe;
        public static final int iv_exchange_code_detail_bean = 0x7f0c1cbf;
        public static final int iv_exchange_code_pic = 0x7f0c1cc0;
        public static final int later_on_btn = 0x7f0c1cc1;
        public static final int layout_coupon_content_view = 0x7f0c1cc2;
        public static final int layout_coupon_value = 0x7f0c1cc3;
        public static final int layout_gift_ll_gift_bgd = 0x7f0c1cc4;
        public static final int layout_money_images = 0x7f0c1cc5;
        public static final int layout_search = 0x7f0c1cc6;
        public static final int leftTitle = 0x7f0c1cc7;
        public static final int list_item_opearation_ll = 0x7f0c1cc8;
        public static final int list_item_operation = 0x7f0c1cc9;
        public static final int list_item_other = 0x7f0c1cca;
        public static final int list_view_footer = 0x7f0c0ef5;
        public static final int list_view_footer_text = 0x7f0c0ef7;
        public static final int ll_clear_all_data = 0x7f0c1ccb;
        public static final int ll_click_to_exchange = 0x7f0c1ccc;
        public static final int ll_empty_result = 0x7f0c1ccd;
        public static final int ll_exchange_code_detail_loading = 0x7f0c1cce;
        public static final int ll_exchange_code_detail_network_error = 0x7f0c1ccf;
        public static final int ll_exchange_code_detail_root_view = 0x7f0c1cd0;
        public static final int ll_read_all_data = 0x7f0c1cd1;
        public static final int ll_search_history = 0x7f0c1cd2;
        public static final int ll_search_result = 0x7f0c0f69;
        public static final int ll_whole_house_network_error = 0x7f0c1cd3;
        public static final int load_progress = 0x7f0c0f9c;
        public static final int load_url_app_bar = 0x7f0c1cd4;
        public static final int loading_layout = 0x7f0c1b7f;
        public static final int loading_tv = 0x7f0c0fab;
        public static final int loading_view = 0x7f0c0fac;
        public static final int lottery_contact = 0x7f0c1cd5;
        public static final int lottery_contract_content = 0x7f0c1cd6;
        public static final int lottery_contract_detail_address = 0x7f0c1cd7;
        public static final int lottery_contract_hint = 0x7f0c1cd8;
        public static final int lottery_contract_name = 0x7f0c1cd9;
        public static final int lottery_contract_phone = 0x7f0c1cda;
        public static final int lottery_dialog_close = 0x7f0c1cdb;
        public static final int lottery_ensure_order_icon = 0x7f0c1cdc;
        public static final int lottery_ensure_order_name = 0x7f0c1cdd;
        public static final int lottery_ensure_order_num = 0x7f0c1cde;
        public static final int lottery_ensure_order_submit = 0x7f0c1cdf;
        public static final int lottery_evaluate_dialog_btn_cancel = 0x7f0c1ce0;
        public static final int lottery_evaluate_dialog_btn_ok = 0x7f0c1ce1;
        public static final int lottery_gift_bottom_title = 0x7f0c1ce2;
        public static final int lottery_gift_deliver = 0x7f0c1ce3;
        public static final int lottery_gift_fl_bgd = 0x7f0c1ce4;
        public static final int lottery_gift_iv_close = 0x7f0c1ce5;
        public static final int lottery_gift_iv_product_pic = 0x7f0c1ce6;
        public static final int lottery_gift_share_layout = 0x7f0c1ce7;
        public static final int lottery_gift_tv_agree = 0x7f0c1ce8;
        public static final int lottery_gift_tv_product_name = 0x7f0c1ce9;
        public static final int lottery_gift_tv_share = 0x7f0c1cea;
        public static final int lottery_gps = 0x7f0c1ceb;
        public static final int lottery_item_address = 0x7f0c1cec;
        public static final int lottery_item_location = 0x7f0c1ced;
        public static final int lottery_item_name = 0x7f0c1cee;
        public static final int lottery_item_phone = 0x7f0c1cef;
        public static final int lottery_page_bg_iv = 0x7f0c1cf0;
        public static final int lottery_progress_bar = 0x7f0c1cf1;
        public static final int lottery_right_arrow = 0x7f0c1cf2;
        public static final int lottery_rule_content_item_tv = 0x7f0c1cf3;
        public static final int lottery_rule_content_lv = 0x7f0c1cf4;
        public static final int lottery_share_bottom = 0x7f0c1cf5;
        public static final int lottery_share_iv_close = 0x7f0c1cf6;
        public static final int lottery_share_iv_product_pic = 0x7f0c1cf7;
        public static final int lottery_share_ll_card = 0x7f0c1cf8;
        public static final int lottery_share_name_layout = 0x7f0c1cf9;
        public static final int lottery_share_tv_advertise_content = 0x7f0c1cfa;
        public static final int lottery_share_tv_brand_name = 0x7f0c1cfb;
        public static final int lottery_share_tv_product_name = 0x7f0c1cfc;
        public static final int lottery_share_tv_talker = 0x7f0c1cfd;
        public static final int lottery_share_tv_winning_title = 0x7f0c1cfe;
        public static final int lottery_sign_body_root = 0x7f0c1cff;
        public static final int lottery_tv_draw_again = 0x7f0c1d00;
        public static final int margin_view = 0x7f0c102f;
        public static final int message_center_list_title = 0x7f0c1d01;
        public static final int message_center_rl = 0x7f0c1b82;
        public static final int message_content_layout = 0x7f0c1d02;
        public static final int message_delete_tv = 0x7f0c1d03;
        public static final int message_icon_iv = 0x7f0c1d04;
        public static final int message_list_content_rv = 0x7f0c1d05;
        public static final int message_list_item_delete = 0x7f0c1d06;
        public static final int message_list_item_des = 0x7f0c1d07;
        public static final int message_list_item_image = 0x7f0c1d08;
        public static final int message_list_item_time = 0x7f0c1d09;
        public static final int message_list_item_title = 0x7f0c1d0a;
        public static final int message_list_loading = 0x7f0c1d0b;
        public static final int message_list_view = 0x7f0c1d0c;
        public static final int message_new_tag = 0x7f0c1d0d;
        public static final int message_srl_refresh = 0x7f0c1d0e;
        public static final int message_title_tv = 0x7f0c1d0f;
        public static final int message_type_tv = 0x7f0c1d10;
        public static final int message_underline = 0x7f0c1d11;
        public static final int mine_sv_slide = 0x7f0c1d12;
        public static final int msg_agree_group_text = 0x7f0c1d13;
        public static final int msg_btn = 0x7f0c1d14;
        public static final int msg_card = 0x7f0c1b85;
        public static final int msg_card_bottom = 0x7f0c1d15;
        public static final int msg_card_bottom_text_group_layout = 0x7f0c1d16;
        public static final int msg_card_bottom_text_jump_layout = 0x7f0c1d17;
        public static final int msg_center_detail_loading_layout = 0x7f0c1b86;
        public static final int msg_center_detail_recycler_view = 0x7f0c1b87;
        public static final int msg_checkbox = 0x7f0c1d18;
        public static final int msg_clear_layout = 0x7f0c1b88;
        public static final int msg_delete_multi = 0x7f0c1d19;
        public static final int msg_description = 0x7f0c1b89;
        public static final int msg_icon = 0x7f0c1d1a;
        public static final int msg_jump_text = 0x7f0c1d1b;
        public static final int msg_none_tip = 0x7f0c1b8a;
        public static final int msg_reject_group_text = 0x7f0c1d1c;
        public static final int msg_time_text = 0x7f0c1b8b;
        public static final int msg_title = 0x7f0c1b8c;
        public static final int my_all_award_layout = 0x7f0c1d1d;
        public static final int my_award_content_recycler_view = 0x7f0c1d1e;
        public static final int my_award_detail_bounce_scroll_view = 0x7f0c1d1f;
        public static final int my_award_detail_nested_scroll_view = 0x7f0c1d20;
        public static final int my_award_list_top_layout = 0x7f0c1d21;
        public static final int my_award_recycler = 0x7f0c1d22;
        public static final int my_award_recycler_layout = 0x7f0c1d23;
        public static final int my_award_title_bar = 0x7f0c1d24;
        public static final int my_award_title_bar_start_text = 0x7f0c1d25;
        public static final int my_award_title_bar_top_relative_layout = 0x7f0c1d26;
        public static final int network_error_layout = 0x7f0c1129;
        public static final int noServiceText = 0x7f0c1d27;
        public static final int no_message_record_rl = 0x7f0c1d28;
        public static final int no_tickets_empty_layout = 0x7f0c1d29;
        public static final int order_ensure_title_bar = 0x7f0c1d2a;
        public static final int pad_root_view = 0x7f0c1d2b;
        public static final int payment_bg = 0x7f0c1d2c;
        public static final int pop_window_second_root = 0x7f0c1d2d;
        public static final int prize_coupon_tv_name = 0x7f0c1d2e;
        public static final int prize_gift_iv_picture = 0x7f0c1d2f;
        public static final int prize_gift_tv_name = 0x7f0c1d30;
        public static final int prizes_coupon_iv_money = 0x7f0c1d31;
        public static final int product_img = 0x7f0c1d32;
        public static final int product_info_layout = 0x7f0c1d33;
        public static final int product_name = 0x7f0c1bae;
        public static final int product_name_layout = 0x7f0c1d34;
        public static final int ready_date = 0x7f0c1d35;
        public static final int remote_search_hint_title = 0x7f0c1d36;
        public static final int rightManage = 0x7f0c1d37;
        public static final int rl_bottom_exchange_area = 0x7f0c1d38;
        public static final int rl_exchange_code_copy_area = 0x7f0c1d39;
        public static final int rule_layout = 0x7f0c1d3a;
        public static final int rule_title_bar = 0x7f0c1d3b;
        public static final int rv_tasks_list = 0x7f0c1d3c;
        public static final int score_daily_tasks_enter = 0x7f0c1d3d;
        public static final int score_exchange_bean = 0x7f0c1d3e;
        public static final int score_list_view = 0x7f0c1d3f;
        public static final int score_main_app_bar = 0x7f0c1d40;
        public static final int score_main_award = 0x7f0c1d41;
        public static final int score_main_bar_view = 0x7f0c1d42;
        public static final int score_main_bg = 0x7f0c1d43;
        public static final int score_main_daily_sign_bg = 0x7f0c1d44;
        public static final int score_main_fl_lottery_enter = 0x7f0c1d45;
        public static final int score_main_sign_confirm_tv = 0x7f0c1d46;
        public static final int score_main_sign_desc_tv = 0x7f0c1d47;
        public static final int score_main_wisdom_beans = 0x7f0c1d48;
        public static final int score_main_wisdom_beans_ll = 0x7f0c1d49;
        public static final int score_nest_scroll = 0x7f0c1d4a;
        public static final int score_new_tasks_enter = 0x7f0c1d4b;
        public static final int score_payment_divider_line = 0x7f0c1d4c;
        public static final int score_payment_loading = 0x7f0c1d4d;
        public static final int score_payment_slide = 0x7f0c1d4e;
        public static final int score_payment_title_bg_iv = 0x7f0c1d4f;
        public static final int score_payment_view = 0x7f0c1d50;
        public static final int score_rule_award_detail_loading = 0x7f0c1d51;
        public static final int score_rule_award_detail_network_error_layout = 0x7f0c1d52;
        public static final int score_rule_loading = 0x7f0c1d53;
        public static final int score_sign_card_content = 0x7f0c1d54;
        public static final int score_sign_rv_sign_record = 0x7f0c1d55;
        public static final int score_sign_tv_sign_days = 0x7f0c1d56;
        public static final int score_sign_tv_sign_enter = 0x7f0c1d57;
        public static final int score_task_anim = 0x7f0c1d58;
        public static final int score_task_bottom_divider = 0x7f0c1d59;
        public static final int score_task_button = 0x7f0c1d5a;
        public static final int score_task_credit = 0x7f0c1d5b;
        public static final int score_task_enter_llayout = 0x7f0c1d5c;
        public static final int score_task_item_bottom = 0x7f0c1d5d;
        public static final int score_task_item_layout = 0x7f0c1d5e;
        public static final int score_task_loading = 0x7f0c1d5f;
        public static final int score_task_name = 0x7f0c1d60;
        public static final int score_task_score = 0x7f0c1d61;
        public static final int score_task_title = 0x7f0c1d62;
        public static final int score_tasks_footer = 0x7f0c1d63;
        public static final int searchRoot = 0x7f0c1d64;
        public static final int search_close_btn = 0x7f0c14e2;
        public static final int search_src_text = 0x7f0c14fa;
        public static final int search_view = 0x7f0c14fb;
        public static final int search_view_ability = 0x7f0c1d65;
        public static final int serviceListLayout = 0x7f0c1d66;
        public static final int serviceName = 0x7f0c1d67;
        public static final int services_appbar = 0x7f0c1d68;
        public static final int services_loading_layout = 0x7f0c1d69;
        public static final int services_root = 0x7f0c1d6a;
        public static final int sign_lottery_ll_title_bar = 0x7f0c1d6b;
        public static final int sign_lottery_nsv_scroll = 0x7f0c1d6c;
        public static final int sign_tv_lottery_rule = 0x7f0c1d6d;
        public static final int slide_task = 0x7f0c1d6e;
        public static final int spaceView = 0x7f0c1d6f;
        public static final int status_tv = 0x7f0c1696;
        public static final int task_complete_img = 0x7f0c1d70;
        public static final int task_img = 0x7f0c1d71;
        public static final int task_name = 0x7f0c1d72;
        public static final int task_name_tv = 0x7f0c1d73;
        public static final int task_num_left = 0x7f0c1d74;
        public static final int task_progress_bar = 0x7f0c1d75;
        public static final int task_red_pot = 0x7f0c1d76;
        public static final int task_root = 0x7f0c1d77;
        public static final int task_sum = 0x7f0c1d78;
        public static final int tasks_progress_bar = 0x7f0c1d79;
        public static final int time_day = 0x7f0c1d7a;
        public static final int time_hour = 0x7f0c17e2;
        public static final int time_min = 0x7f0c17e5;
        public static final int time_ready_hour = 0x7f0c1d7b;
        public static final int time_ready_min = 0x7f0c1d7c;
        public static final int time_second = 0x7f0c1d7d;
        public static final int time_tv = 0x7f0c1d7e;
        public static final int title_layout = 0x7f0c1828;
        public static final int title_tv = 0x7f0c1831;
        public static final int tv_code_exchange_count = 0x7f0c1d7f;
        public static final int tv_exchange_code_name = 0x7f0c1d80;
        public static final int tv_exchange_code_validity = 0x7f0c1d81;
        public static final int tv_exchange_code_value = 0x7f0c1d82;
        public static final int tv_exchange_count = 0x7f0c1d83;
        public static final int tv_score_current = 0x7f0c1d84;
        public static final int tv_score_my = 0x7f0c1d85;
        public static final int tv_score_number = 0x7f0c1d86;
        public static final int tv_score_payment_obtain_beans = 0x7f0c1d87;
        public static final int tv_score_payment_pay_beans = 0x7f0c1d88;
        public static final int tx_linear_layout = 0x7f0c1d89;
        public static final int usable_text = 0x7f0c1d8a;
        public static final int use_btn = 0x7f0c1d8b;
        public static final int used_text = 0x7f0c1d8c;
        public static final int vmall_jump_link = 0x7f0c1d8d;
        public static final int wv_award_description = 0x7f0c1d8e;
    }
    public static final class plurals {
        public static final int score_continuous_sign = 0x7f120048;
        public static final int score_daily_check = 0x7f120049;
        public static final int score_need_receiving_info = 0x7f12004a;
        public static final int score_payment_obtain_beans = 0x7f12004b;
        public static final int shared_select_device_items = 0x7f120050;
        public static final int sign_lottery_sign_tips = 0x7f120054;
    }
    public static final class string {
        public static final int pull_listview_footer_hint_completed = 2132021058;
        public static final int IDS_common_loading_label = 0x7f140032;
        public static final int IDS_common_more = 0x7f140036;
        public static final int IDS_common_ok = 0x7f140038;
        public static final int IDS_plugin_skytone_feedback_failed = 0x7f140103;
        public static final int IDS_plugin_smarthome_safe_Info_network_error = 0x7f140107;
        public static final int ability_added_hint = 0x7f140151;
        public static final int ability_jump_error_toast_default = 0x7f140155;
        public static final int ability_jump_error_toast_retry = 0x7f140156;
        public static final int ability_no_house_service = 0x7f14015a;
        public static final int ability_search_clear = 0x7f14015d;
        public static final int ability_search_text = 0x7f140160;
        public static final int add_assistant_unselecte = 0x7f14016a;
        public static final int app_about_notice_agreement_policy_new = 0x7f141643;
        public static final int app_permission_storage_reason = 0x7f140295;
        public static final int app_permission_storage_title = 0x7f140297;
        public static final int button_cancle = 0x7f140332;
        public static final int button_ok = 0x7f140335;
        public static final int cancel = 0x7f140341;
        public static final int dialog_cancel = 0x7f14057f;
        public static final int emui_text_font_family_medium = 0x7f1405b7;
        public static final int fastapp_license_agreement = 0x7f141644;
        public static final int fastapp_privacy_statement = 0x7f141645;
        public static final int feedback_no_network_connection_prompt = 0x7f140673;
        public static final int frequent_opration = 0x7f1406c9;
        public static final int homecommon_sdk_share_device_accept = 0x7f140ada;
        public static final int ifttt_timeout_check_network = 0x7f141646;
        public static final int lottery_already_exchange = 0x7f141647;
        public static final int lottery_already_used = 0x7f141648;
        public static final int lottery_award_coupon = 0x7f141649;
        public static final int lottery_award_not_used = 0x7f14164a;
        public static final int lottery_award_product = 0x7f14164b;
        public static final int lottery_do_evaluate = 0x7f14164c;
        public static final int lottery_do_not_evaluate = 0x7f14164d;
        public static final int lottery_invite_to_exchange = 0x7f14164e;
        public static final int lottery_invite_to_luck_draw = 0x7f14164f;
        public static final int lottery_my_award_coupon_bind_other_user = 0x7f141650;
        public static final int lottery_my_award_coupon_expired = 0x7f141651;
        public static final int lottery_my_award_coupon_fail = 0x7f141652;
        public static final int lottery_my_award_coupon_invalid = 0x7f141653;
        public static final int lottery_my_award_coupon_no_issued = 0x7f141654;
        public static final int lottery_my_award_title = 0x7f141655;
        public static final int lottery_no_award = 0x7f141656;
        public static final int lottery_no_participate_in_exchange = 0x7f141657;
        public static final int lottery_out_of_date = 0x7f141658;
        public static final int lottery_participate_in_exchange = 0x7f141659;
        public static final int lottery_screen_year = 0x7f14165a;
        public static final int lottery_to_exchange = 0x7f14165b;
        public static final int lottery_to_luck_draw = 0x7f14165c;
        public static final int lottery_to_receive = 0x7f14165d;
        public static final int lottery_to_use = 0x7f14165e;
        public static final int message_center_check_now = 0x7f14165f;
        public static final int message_center_clear_all_data = 0x7f141660;
        public static final int message_center_delete_all_notice = 0x7f141661;
        public static final int message_center_delete_selected_msg_notice = 0x7f141662;
        public static final int message_center_detail_click_check = 0x7f141663;
        public static final int message_center_detail_confirm_invite = 0x7f141664;
        public static final int message_center_list_delete_fail = 0x7f141665;
        public static final int message_center_list_no_message = 0x7f141666;
        public static final int message_center_load_no_more = 0x7f141667;
        public static final int message_center_no_unread_message = 0x7f141668;
        public static final int message_center_read_all_notice = 0x7f141669;
        public static final int message_data_assistant = 0x7f14166a;
        public static final int message_device_message = 0x7f14166b;
        public static final int message_system_notification = 0x7f14166c;
        public static final int mine_list_wechat_auth_failed = 0x7f14166d;
        public static final int mine_list_wechat_authorizing = 0x7f14166e;
        public static final int mine_list_wechat_version_low = 0x7f14166f;
        public static final int no_data = 0x7f140dfc;
        public static final int score_award_type_code = 0x7f141670;
        public static final int score_daily_range_tasks_title = 0x7f141671;
        public static final int score_daily_tasks_title = 0x7f141672;
        public static final int score_exchange = 0x7f141673;
        public static final int score_exchange_code_copied_text = 0x7f141674;
        public static final int score_exchange_consum = 0x7f141675;
        public static final int score_exchange_gift = 0x7f141676;
        public static final int score_exchange_lottery_code_to_change = 0x7f141677;
        public static final int score_exchange_product = 0x7f141678;
        public static final int score_exchange_proportion = 0x7f141679;
        public static final int score_exchange_validate_period = 0x7f14167a;
        public static final int score_exchange_wallpaper = 0x7f14167b;
        public static final int score_found_my_lottery = 0x7f14167c;
        public static final int score_found_my_score = 0x7f14167d;
        public static final int score_freshman_tasks_title = 0x7f14167e;
        public static final int score_kindly_reminder = 0x7f14167f;
        public static final int score_lottery_gift = 0x7f141680;
        public static final int score_main_lottery_title = 0x7f141681;
        public static final int score_main_title = 0x7f141682;
        public static final int score_month_and_day = 0x7f141683;
        public static final int score_need_edit_receiving = 0x7f141684;
        public static final int score_need_edit_receiving_info = 0x7f141685;
        public static final int score_no_exchange_wallpaper = 0x7f140ffc;
        public static final int score_no_surplus = 0x7f141686;
        public static final int score_pay_attention_to_validity_period = 0x7f141687;
        public static final int score_payment_all = 0x7f141688;
        public static final int score_payment_detail = 0x7f141689;
        public static final int score_payment_loading_all = 0x7f14168a;
        public static final int score_payment_loading_error = 0x7f14168b;
        public static final int score_rule_title = 0x7f14168c;
        public static final int score_sign_not_signed = 0x7f14168d;
        public static final int score_task_max_number = 0x7f14168e;
        public static final int score_title = 0x7f14168f;
        public static final int score_user_exchange_succeeded = 0x7f141690;
        public static final int settings_my_message = 0x7f1410ac;
        public static final int share_card = 0x7f1410d2;
        public static final int sign_lottery_brand_name = 0x7f141691;
        public static final int sign_lottery_coupon_agree = 0x7f141692;
        public static final int sign_lottery_coupon_use = 0x7f141693;
        public static final int sign_lottery_gift_agree = 0x7f141694;
        public static final int sign_lottery_gift_share = 0x7f141695;
        public static final int sign_lottery_input_phone_number_hint = 0x7f141174;
        public static final int sign_lottery_share_advertise_content = 0x7f141696;
        public static final int sign_lottery_share_talker = 0x7f141697;
        public static final int sign_lottery_submit_confirm_msg = 0x7f141698;
        public static final int sign_lottery_submit_error_msg = 0x7f141185;
        public static final int smarthome_activity_home_wallpaper_download_fail = 0x7f141699;
        public static final int status_completed = 0x7f14169a;
        public static final int status_uninvolved = 0x7f14169b;
        public static final int status_unreceived = 0x7f14169c;
        public static final int tv_delete = 0x7f14141f;
        public static final int update_network_error = 0x7f141443;
        public static final int user_permission_ok = 0x7f141475;
        public static final int welcome_sub_title = 0x7f141508;
    }
}
