package com.huawei.smarthome.laboratory;

public final class R {
    /**
     * Each constant is an Android resource ID of the form 0xPPTTEEEE: package byte, type byte, then
     * entry index. Here 2130771968 is 0x7F010000, so the package is 0x7F, the type is 0x01 and the
     * entry is 0. Lookups go through the packaged resource table by exact value, so these numbers must
     * match that table. Renumbering or reordering them breaks every lookup that uses them.
     */
    public static final class anim {
    /**
     * This is the first entry of this type, index 0x0000. Later IDs count up from here.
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
     * The IDs skip from 2130771983 to 2130771988, so indices 0x000F through 0x0013 are not listed
     * in this class. Do not assume the values are contiguous, and never compute an ID from a
     * neighbour's value.
     */
    public static final int anim_activity_out = 2130771988;
    public static final int animation_close_exit = 2130771991;
    public static final int animation_open_enter = 2130771992;
    public static final int base_activity_exit = 2130771993;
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
     * Interpolator resources share this anim type and ID range with the animations. Callers tell
     * them apart only by how they load the ID, not by its value.
     */
    public static final int cubic_bezier_interpolator_type_20_80 = 2130772023;
    /**
     * This ID is 2130772025, and 2130772024 is skipped. Gaps like this appear throughout the
     * class.
     */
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
    /**
     * no_anim and no_animation are separate entries with distinct IDs, 2130772093 and 2130772094.
     * Code that compares IDs treats them as different resources.
     */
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
     * The IDs jump from 2130772125 to 2130772130 here, so the entry indices are not dense.
     */
    public static final int scan_ble_device_small_to_biger = 2130772130;
    public static final int scan_hilink_device = 2130772131;
    public static final int scan_hilink_device_small = 2130772132;
    public static final int slide_in_bottom = 2130772133;
    public static final int slide_in_from_right = 2130772134;
    public static final int slide_out_to_left = 2130772135;
    public static final int slide_out_top = 2130772136;
    }

    /**
     * The type byte here is 0x02: 2130837504 is 0x7F020000. These IDs can never collide with the anim
     * IDs in the 0x7F01 range. Values must match the packaged resource table and must not be edited by
     * hand.
     */
    public static final class animator {
    /**
     * Entry index 0 of the animator type. The following entries in this class are contiguous up to
     * 2130837558, which is index 0x36.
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
    public static final int hwradiobutton_bg_enter = 2130837522;
    /**
     * The plain, _dark and _translucent variants are three separate resources with consecutive
     * IDs. Code choosing between them must pick the ID itself, because the variant is not encoded
     * in the value.
     */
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
     * The type byte here is 0x03: 2130903041 is 0x7F030001, meaning index 1 of the array type. Index 0
     * and several later indices, such as the range between 2130903043 and 2130903055, are not listed
     * in this class. The values must stay identical to the packaged resource table.
     */
    public static final class array {
    public static final int age_group = 2130903041;
    public static final int ai_camera_push_path = 2130903042;
    public static final int ai_camera_push_title = 2130903043;
    public static final int artist_names = 2130903055;
    public static final int banner_whitelist_urls = 2130903056;
    public static final int coolplay_whitelist_urls = 2130903067;
    public static final int device_category = 2130903072;
    public static final int device_timer_custom_repeat = 2130903079;
    public static final int device_timer_custom_repeat_list = 2130903080;
    public static final int doorbell_push_new_title = 2130903081;
    public static final int doorbell_push_path = 2130903082;
    public static final int dst_7days_array = 2130903083;
    /**
     * Each faq_language_*_country entry is its own array resource. A language code maps to a
     * constant only through the name; no ID arithmetic is possible.
     */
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
    public static final int hw_common_device_open_timing_repeat_text = 2130903115;
    public static final int hw_common_device_open_timing_repeat_text_new = 2130903116;
    public static final int hw_common_device_open_timing_repeat_text_old = 2130903117;
    public static final int index_more = 2130903118;
    public static final int language = 2130903120;
    public static final int language_content = 2130903121;
    public static final int language_content_fiji = 2130903122;
    public static final int language_fiji = 2130903125;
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
    public static final int router_beta_whitelist_add = 2130903143;
    public static final int router_subcategory = 2130903144;
    public static final int system_country = 2130903151;
    public static final int system_language = 2130903152;
    public static final int voip_rule_interval = 2130903153;
    public static final int voip_rule_suffix = 2130903154;
    }

    /**
     * The type byte here is 0x05: 2131034112 is 0x7F050000. These IDs identify boolean resources and
     * are not the boolean values themselves.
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
     * Each field holds the integer ID of a color resource, not a color value. To get the actual color,
     * resolve the ID through the platform Resources API, for example getColor with a Context or
     * ContextCompat.getColor. Drawing with the raw int would paint an arbitrary value.
     */
    public static final class color {
    /**
     * The IDs rise in the same order as the field names, but they are not contiguous. For example,
     * 2131099684 is followed by 2131099689 at about_color, so code must never compute an ID by
     * adding an offset to a neighbouring field.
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
    public static final int album_times_end_color = 2131099778;
    public static final int album_times_start_color = 2131099779;
    public static final int androidx_core_ripple_material_light = 2131099781;
    public static final int androidx_core_secondary_text_default_material_light = 2131099782;
    public static final int app_background = 2131099783;
    public static final int background_floating_material_dark = 2131099792;
    public static final int background_floating_material_light = 2131099793;
    public static final int background_material_dark = 2131099794;
    public static final int background_material_light = 2131099795;
    public static final int background_secondary = 2131099796;
    public static final int background_secondary_activated = 2131099797;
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
    public static final int bluecard_bg = 2131099862;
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
    public static final int category_price_red = 2131099900;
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
    public static final int clock_content = 2131099932;
    public static final int clock_dialog_background_color = 2131099933;
    public static final int clock_line_divide = 2131099934;
    public static final int color1 = 2131099938;
    public static final int colorAccent = 2131099939;
    public static final int colorBar = 2131099940;
    public static final int colorBlack = 2131099941;
    public static final int colorBlue = 2131099942;
    public static final int colorPrimary = 2131099943;
    public static final int colorPrimaryDark = 2131099944;
    public static final int colorRed = 2131099945;
    public static final int colorWhite = 2131099946;
    /**
     * Names such as color_005bba look like hex colors, but the field still holds a resource ID.
     * The color the app shows comes from the resource definition, not from the name.
     */
    public static final int color_005bba = 2131099947;
    public static final int color_007dff = 2131099948;
    public static final int color_3_1a = 2131099949;
    public static final int color_4dffffff = 2131099950;
    public static final int color_activity_main = 2131099952;
    public static final int color_add_sub_device_rescan_selector = 2131099953;
    public static final int color_black = 2131099955;
    public static final int color_black_t20p = 2131099956;
    public static final int color_black_t90p = 2131099957;
    public static final int color_blue = 2131099958;
    public static final int color_button_blue = 2131099959;
    public static final int color_button_red = 2131099960;
    public static final int color_button_selected_foreground = 2131099961;
    public static final int color_button_unselected_foreground = 2131099962;
    public static final int color_cc0e11 = 2131099964;
    public static final int color_device_card_background = 2131099969;
    public static final int color_device_card_cake = 2131099970;
    public static final int color_devices_card = 2131099971;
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
    public static final int common_ui_item_value_color = 2131100059;
    public static final int container_bg = 2131100061;
    public static final int content_speaker_audio_shortcut_bg = 2131100062;
    public static final int content_speaker_sound_effect_bg = 2131100063;
    public static final int content_speaker_timer_pick = 2131100064;
    public static final int content_speaker_timer_shadow = 2131100065;
    public static final int copy_emui_color_vmall_main = 2131100066;
    public static final int corner_other_background_color = 2131100067;
    public static final int corner_vip_background_color = 2131100068;
    public static final int corner_vip_text_color = 2131100069;
    public static final int current_speaker_status = 2131100070;
    public static final int custom_background_color = 2131100073;
    public static final int custom_dialog_ok_text = 2131100074;
    public static final int custom_dialog_text_color = 2131100075;
    public static final int custom_switch_on = 2131100076;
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
    public static final int device_bg_emui = 2131100121;
    public static final int device_control_background_no_dark = 2131100124;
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
    public static final int dialog_edit_input_bg_color = 2131100143;
    public static final int dialog_list_back = 2131100144;
    public static final int dialog_speaker_content_bg = 2131100145;
    public static final int dialog_text_color = 2131100146;
    public static final int dim_foreground_disabled_material_dark = 2131100147;
    public static final int dim_foreground_disabled_material_light = 2131100148;
    public static final int dim_foreground_material_dark = 2131100149;
    public static final int dim_foreground_material_light = 2131100150;
    public static final int divide_line_gray = 2131100151;
    public static final int diviver_color = 2131100153;
    public static final int diy_tag_bg_blue = 2131100154;
    public static final int diy_tag_bg_red = 2131100155;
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
     * Entries ending in _dark or _translucent are separate resources with their own IDs. Nothing
     * in this class picks one of them for the current theme; whichever ID the caller passes is the
     * one that gets resolved.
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
    public static final int gray_3 = 2131100724;
    public static final int gray_bg = 2131100725;
    public static final int gray_dividing = 2131100726;
    public static final int gray_line = 2131100727;
    public static final int gray_text = 2131100728;
    public static final int h5_loading_text_color_no_dark = 2131100729;
    public static final int hand_device_indicator_select = 2131100731;
    public static final int handaddtitle = 2131100732;
    public static final int harmony_toast_bg = 2131100733;
    public static final int harmony_toast_text_color = 2131100734;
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
    public static final int home_floor_title = 2131100842;
    public static final int home_page_button_pressed_color = 2131100848;
    public static final int home_unit_price = 2131100849;
    public static final int hot_recommend_big_card_blue_bg = 2131100850;
    public static final int hot_recommend_card_blue_bg = 2131100851;
    public static final int hot_recommend_card_yellow_bg = 2131100852;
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
    public static final int hwchart_background_color = 2131100965;
    public static final int hwchart_background_color_dark = 2131100966;
    public static final int hwchart_begin_color1 = 2131100967;
    public static final int hwchart_begin_color1_dark = 2131100968;
    public static final int hwchart_begin_color2 = 2131100969;
    public static final int hwchart_begin_color2_dark = 2131100970;
    public static final int hwchart_begin_color3 = 2131100971;
    public static final int hwchart_begin_color3_dark = 2131100972;
    public static final int hwchart_begin_color4 = 2131100973;
    public static final int hwchart_begin_color4_dark = 2131100974;
    public static final int hwchart_begin_color5 = 2131100975;
    public static final int hwchart_begin_color5_dark = 2131100976;
    public static final int hwchart_begin_color6 = 2131100977;
    public static final int hwchart_begin_color6_dark = 2131100978;
    public static final int hwchart_begin_color7 = 2131100979;
    public static final int hwchart_begin_color7_dark = 2131100980;
    public static final int hwchart_begin_color8 = 2131100981;
    public static final int hwchart_begin_color8_dark = 2131100982;
    public static final int hwchart_begin_color9 = 2131100983;
    public static final int hwchart_begin_color9_dark = 2131100984;
    public static final int hwchart_end_color1 = 2131100985;
    public static final int hwchart_end_color1_dark = 2131100986;
    public static final int hwchart_end_color2 = 2131100987;
    public static final int hwchart_end_color2_dark = 2131100988;
    public static final int hwchart_end_color3 = 2131100989;
    public static final int hwchart_end_color3_dark = 2131100990;
    public static final int hwchart_end_color4 = 2131100991;
    public static final int hwchart_end_color4_dark = 2131100992;
    public static final int hwchart_end_color5 = 2131100993;
    public static final int hwchart_end_color5_dark = 2131100994;
    public static final int hwchart_end_color6 = 2131100995;
    public static final int hwchart_end_color6_dark = 2131100996;
    public static final int hwchart_end_color7 = 2131100997;
    public static final int hwchart_end_color7_dark = 2131100998;
    public static final int hwchart_end_color8 = 2131100999;
    public static final int hwchart_end_color8_dark = 2131101000;
    public static final int hwchart_end_color9 = 2131101001;
    public static final int hwchart_end_color9_dark = 2131101002;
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
    public static final int index_main_drop_down_divider_white = 2131101306;
    public static final int index_main_drop_down_item_touch = 2131101307;
    public static final int index_main_drop_down_text_touch = 2131101308;
    public static final int index_main_drop_down_text_white = 2131101309;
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
    public static final int laboratory_main_bg = 2131101326;
    public static final int language_select_color = 2131101336;
    public static final int latest_song_and_album_card_background = 2131101337;
    public static final int layout_online_bridge_item_line_color = 2131101338;
    public static final int layout_online_bridge_item_text_color = 2131101339;
    public static final int list_devier = 2131101354;
    public static final int list_divider = 2131101355;
    public static final int list_item_default_color = 2131101356;
    public static final int list_item_enable_text_color = 2131101357;
    public static final int list_item_selected_color = 2131101358;
    public static final int listview_bg_grey = 2131101359;
    public static final int lottery_rule_title_bar_color = 2131101360;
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
    public static final int ota_tips_color = 2131101497;
    public static final int pad_dialog_bg = 2131101498;
    public static final int page_bg_color = 2131101499;
    public static final int parent_ctrl_btm_bg = 2131101500;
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
    public static final int progress_bar_gray = 2131101556;
    public static final int progress_color = 2131101557;
    public static final int progress_notification = 2131101558;
    public static final int progress_per = 2131101559;
    public static final int qa_cancel = 2131101560;
    public static final int qa_color = 2131101561;
    public static final int radar_view_background_black = 2131101565;
    public static final int radar_view_background_blue = 2131101566;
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
    public static final int scroll_view_normal_color = 2131101638;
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
    public static final int shape_circle_bg_red = 2131101666;
    public static final int share_bottom_text = 2131101667;
    public static final int share_bottom_white = 2131101668;
    public static final int share_page_action_bar_text = 2131101669;
    public static final int share_page_background = 2131101670;
    public static final int shiningmoon_clear_delay_red = 2131101672;
    public static final int shiningmoon_delay_hint_gray = 2131101673;
    public static final int shiningmoon_status_close = 2131101674;
    public static final int siemens_air_detector_historical_button_text_active = 2131101698;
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
    public static final int split_line_horizontal_middle_color = 2131101750;
    public static final int stable_white = 2131101751;
    public static final int stable_white_unclick = 2131101752;
    public static final int start_pair_color = 2131101753;
    public static final int startup_title_background = 2131101755;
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
    public static final int text_color_primary_inverse = 2131101784;
    public static final int text_color_secondary = 2131101785;
    public static final int text_color_white = 2131101786;
    public static final int text_gray_emui = 2131101787;
    public static final int text_in_bottom_bt = 2131101788;
    public static final int text_price = 2131101789;
    public static final int time_delete_layout_bg = 2131101790;
    public static final int time_title = 2131101791;
    public static final int timer_picker_secend = 2131101792;
    public static final int tips_bg_color = 2131101793;
    public static final int tips_message_color = 2131101794;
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
    public static final int vmall_product_white = 2131101813;
    public static final int wallpaper_background_color = 2131101815;
    public static final int wallpaper_item_background_color = 2131101816;
    public static final int warn_text_color = 2131101820;
    public static final int warn_view_background = 2131101822;
    public static final int water_bg_color = 2131101828;
    public static final int water_dialog_text_color = 2131101839;
    public static final int water_temperature_red = 2131101853;
    public static final int welcome_black_60_alpha = 2131101856;
    public static final int welcome_black_90_alpha = 2131101857;
    public static final int welcome_bottom_sub_title = 2131101858;
    public static final int welcome_bottom_title = 2131101859;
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
    public static final int window_bg_finish = 2131101886;
    public static final int write_100_alpha = 2131101887;
    public static final int write_10_alpha = 2131101888;
    public static final int zone_sub_column_title = 2131101889;
    }

    /**
     * Constant table of drawable resource ids. Each value uses the Android resource id layout
     * 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry index. For example, 0x7f09001b is
     * package 0x7f, type 0x09 and entry 0x001b, which is 27. Every initialized field here starts with
     * 0x7f09, so all of them are entries of one resource type in one package.
     */
    public static final class drawable {
        public static final int ic_home = 0x7f091208;
        public static final int ic_leave_home = 0x7f091209;
        public static final int ic_mengci = 0x7f09120a;
        public static final int ic_return_home = 0x7f09120b;
        public static final int ic_sensor = 0x7f09120c;
    /**
     * These are compile-time constants, so Java copies each number into every class that reads it
     * when that class is compiled. If an id changes here, classes compiled earlier keep the old
     * number until they are rebuilt. Along the table, ids rise in the same order as the names, but
     * they are not dense, so adding 1 to an id does not give the next field.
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
    public static final int abc_vector_test = 0x7f090071;
    /**
     * The entry index skips from 0x0071 to 0x0074. No field in this class names indexes 0x0072 and
     * 0x0073, so code that walks a range of ids will hit values that have no name here.
     */
    public static final int activate_enhanced_svc = 0x7f090074;
    public static final int add_device_bg = 0x7f090076;
    public static final int add_device_edit_text_cursor_drawable = 0x7f090077;
    public static final int add_device_ic_blue_dot = 0x7f090078;
    public static final int add_device_loc_custom_locaton_cancle = 0x7f090079;
    public static final int add_device_ready = 0x7f09007a;
    public static final int add_device_room_item_click = 0x7f09007b;
    public static final int add_device_room_item_not_click = 0x7f09007c;
    public static final int add_device_selected_bg = 0x7f09007d;
    public static final int add_device_url_textview = 0x7f09007f;
    public static final int add_device_wlan_item_bg = 0x7f090080;
    public static final int add_menu_bg = 0x7f090081;
    public static final int add_subclass_device_pin_edit_bg = 0x7f090082;
    public static final int add_subclass_device_pin_edit_enter_bg = 0x7f090083;
    public static final int adddevice_loading_link_phone = 0x7f090084;
    public static final int adddevice_loading_link_wifi = 0x7f090085;
    public static final int air_cleaner_black_more = 0x7f090087;
    /**
     * The entry index jumps from 0x0087 to 0x00e3, which is 135 to 227. The next field jumps
     * again, to 0x01a6. Don't treat the span between two named ids as a count of drawables.
     */
    public static final int aircleaner_ic_error = 0x7f0900e3;
    public static final int album_finish = 0x7f0901a6;
    public static final int album_folder_arrow = 0x7f0901a7;
    public static final int albumset_checked = 0x7f0901a8;
    public static final int albumset_unchecked = 0x7f0901a9;
    public static final int alert_dialog_card = 0x7f0901aa;
    public static final int app_logo = 0x7f0901ab;
    /**
     * The fourteen loading frames run contiguously from 0x7f0901ac to 0x7f0901b9, and 0x1b9 -
     * 0x1ac is 13. That means frame n is app_update_loading01 + (n - 1) for n from 1 to 14. This
     * arithmetic holds only while the frames stay contiguous, so referencing each constant by name
     * keeps working even if that changes.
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
    /**
     * arrow_down is 0x7f0901ba, the index right after the last loading frame. Code that loops one
     * step past app_update_loading14 gets this unrelated drawable and no error.
     */
    public static final int arrow_down = 0x7f0901ba;
    public static final int audio_and_children_other_corner = 0x7f0901bb;
    public static final int audio_and_children_vip_corner = 0x7f0901bc;
    public static final int auto_norecord = 0x7f0901bd;
    public static final int avd_hide_password = 0x7f0901c3;
    public static final int avd_show_password = 0x7f0901c4;
    public static final int back_btn_arr = 0x7f0901c8;
    public static final int background_dialog = 0x7f0901ca;
    public static final int background_pressed_gray = 0x7f0901cb;
    public static final int banner_bg_9patch = 0x7f0901cc;
    public static final int banner_commom_placeholder = 0x7f0901cd;
    public static final int banner_placeholder = 0x7f0901ce;
    public static final int base_action_bar_shadow = 0x7f0901d0;
    public static final int base_btn_pair_bg = 0x7f0901d1;
    public static final int base_recommend_root_transparent = 0x7f0901d2;
    public static final int base_style_radio_btn_selector = 0x7f0901d3;
    public static final int base_subtablayout_item_bg = 0x7f0901d4;
    public static final int base_subtablayout_item_shape = 0x7f0901d5;
    public static final int base_subtablayout_underline = 0x7f0901d6;
    public static final int base_textview_cornor = 0x7f0901d7;
    public static final int base_textview_cornor_press = 0x7f0901d8;
    public static final int bg = 0x7f0901d9;
    public static final int bg_corners_corpus_item = 0x7f0901db;
    public static final int bg_device_new = 0x7f0901dc;
    public static final int bg_dialog = 0x7f0901dd;
    public static final int bg_feed_item_selector = 0x7f0901de;
    public static final int bg_roll_menu_indicator = 0x7f0901e4;
    public static final int bg_round_corner = 0x7f0901e5;
    public static final int bg_tv_tag_blue = 0x7f0901ec;
    public static final int bg_tv_tag_red = 0x7f0901ed;
    public static final int bodyweight_icon_delete = 0x7f0901f1;
    public static final int bodyweight_icon_exchange = 0x7f0901f2;
    public static final int brvah_sample_footer_loading = 0x7f0901f9;
    public static final int brvah_sample_footer_loading_progress = 0x7f0901fa;
    public static final int bt_list_small_dis = 0x7f0901fb;
    public static final int btn_01_normal_big = 0x7f0901fc;
    public static final int btn_01_pressed_big = 0x7f0901fd;
    public static final int btn_02_normal_med = 0x7f0901fe;
    public static final int btn_02_pressed_med = 0x7f0901ff;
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
    public static final int btn_posts_camera_new = 0x7f09020f;
    public static final int btn_progress_bar_fill = 0x7f090210;
    public static final int btn_radio_off_mtrl = 0x7f090211;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f090212;
    public static final int btn_radio_on_mtrl = 0x7f090213;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f090214;
    public static final int btn_small_normal = 0x7f09021a;
    public static final int btn_small_pressed = 0x7f09021b;
    public static final int btn_text_selector = 0x7f09021e;
    public static final int button_background = 0x7f09021f;
    public static final int button_background_disable = 0x7f090220;
    public static final int button_background_normal = 0x7f090221;
    public static final int button_background_pressed = 0x7f090222;
    public static final int button_bg_emui = 0x7f090223;
    public static final int button_bg_emui1 = 0x7f090224;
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
    public static final int category_item_bg = 0x7f090236;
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
    public static final int choose_bridge_adapter_bg = 0x7f090242;
    public static final int circle_point = 0x7f090244;
    public static final int circle_red = 0x7f090246;
    public static final int click_guide = 0x7f090247;
    public static final int clock_corners_radius_selector = 0x7f090248;
    public static final int clock_dialog_bg = 0x7f090249;
    public static final int collapsescreen = 0x7f09024f;
    public static final int common_appbar_back = 0x7f090255;
    public static final int common_appbar_cancel = 0x7f090256;
    public static final int common_appbar_more = 0x7f090257;
    public static final int common_appbar_more_white = 0x7f090258;
    public static final int common_appbar_more_with_reddot = 0x7f090259;
    public static final int common_appbar_ok = 0x7f09025a;
    public static final int common_appbar_white_back = 0x7f09025b;
    public static final int common_btn = 0x7f09025c;
    public static final int common_card_style = 0x7f09025d;
    public static final int common_dialog_button_click_bg = 0x7f09025e;
    public static final int common_dialog_button_click_shape_rectangle_gray = 0x7f09025f;
    public static final int common_dialog_process_lr = 0x7f090260;
    public static final int common_dialog_process_ud = 0x7f090261;
    public static final int common_dialog_rectangle = 0x7f090262;
    public static final int common_dialog_stereo_comfirm_bg = 0x7f090263;
    /**
     * This name and common_dialog_user_confirm_bg on the next line differ by one letter but carry
     * different ids, 0x7f090264 and 0x7f090265. They are two separate resources, so switching a
     * reference from one spelling to the other changes which drawable is shown.
     */
    public static final int common_dialog_user_comfirm_bg = 0x7f090264;
    public static final int common_dialog_user_confirm_bg = 0x7f090265;
    public static final int common_subtab_color_selector = 0x7f090266;
    public static final int connect_wifi = 0x7f090267;
    public static final int connection_success = 0x7f090268;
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
    public static final int cooperation_card_new_bg_blue = 0x7f09027b;
    public static final int cooperation_card_new_bg_red = 0x7f09027c;
    public static final int cooperation_card_new_mirror_bg_blue = 0x7f09027d;
    public static final int cooperation_card_new_mirror_bg_red = 0x7f09027e;
    public static final int cornerlabel = 0x7f09027f;
    public static final int crowd_funding_progressbar = 0x7f090283;
    public static final int cs_arrow_right = 0x7f090284;
    public static final int cs_ic_back_black = 0x7f090285;
    public static final int cs_ic_back_blue = 0x7f090286;
    public static final int cs_ic_back_blue_press = 0x7f090287;
    public static final int cs_menu_account_center_press_emui5 = 0x7f090288;
    public static final int cursor_scene_name = 0x7f09028a;
    public static final int custom_progressbar_color = 0x7f09028b;
    public static final int custom_title_back_icon_emui_teen = 0x7f09028c;
    public static final int custom_title_ic_back = 0x7f09028d;
    public static final int custom_title_ic_back_white = 0x7f09028e;
    public static final int dangkr_no_picture_small = 0x7f090297;
    public static final int date_filter_arrow_left = 0x7f090298;
    public static final int date_filter_arrow_right = 0x7f090299;
    public static final int default_icon = 0x7f09029a;
    public static final int default_tapped_icon = 0x7f09029b;
    public static final int default_user_photo = 0x7f09029c;
    /**
     * The four default wallpaper variants have consecutive ids, 0x7f09029d to 0x7f0902a0. Each one
     * is still its own resource, so picking one by offset from this field depends on that order
     * staying the same.
     */
    public static final int default_wallpaper_fold_spread = 0x7f09029d;
    public static final int default_wallpaper_pad_land = 0x7f09029e;
    public static final int default_wallpaper_pad_port = 0x7f09029f;
    public static final int default_wallpaper_phone = 0x7f0902a0;
    public static final int defaultcover = 0x7f0902a1;
    public static final int delete_device_warning_icon = 0x7f0902a2;
    public static final int delete_red = 0x7f0902a4;
    public static final int design_bottom_navigation_item_background = 0x7f0902a5;
    public static final int design_fab_background = 0x7f0902a6;
    public static final int design_ic_visibility = 0x7f0902a7;
    public static final int design_ic_visibility_off = 0x7f0902a8;
    public static final int design_password_eye = 0x7f0902a9;
    public static final int design_snackbar_background = 0x7f0902aa;
    public static final int device_img_default = 0x7f0902c4;
    public static final int device_light_off = 0x7f0902c6;
    public static final int device_light_on = 0x7f0902c7;
    public static final int device_loading_img = 0x7f0902c8;
    public static final int device_offline_img = 0x7f0902c9;
    public static final int device_switch_chose_selector = 0x7f0902cb;
    /**
     * devices_img_default, with the plural, has its own id, 0x7f0902cc. Use the exact field name,
     * because a similar name does not share its value.
     */
    public static final int devices_img_default = 0x7f0902cc;
    public static final int dialog_device_discovery_bg = 0x7f0902cd;
    public static final int dialog_press_color = 0x7f0902cf;
    public static final int dialog_scrollbar_with_margin = 0x7f0902d0;
    public static final int dialog_select_press = 0x7f0902d1;
    public static final int divider = 0x7f0902d2;
    public static final int divider_shape = 0x7f0902d3;
    public static final int dot_shape_error = 0x7f0902d4;
    public static final int dot_shape_off = 0x7f0902d5;
    public static final int dot_shape_on = 0x7f0902d6;
    public static final int down_tip = 0x7f0902d7;
    public static final int drawable_qos = 0x7f0902d8;
    public static final int edit_background_shape = 0x7f0902d9;
    public static final int edit_text_color = 0x7f0902da;
    public static final int edit_text_cursor_drawable = 0x7f0902db;
    public static final int empty_card_manager_ico = 0x7f0902dc;
    /**
     * The four emui11_1 card view drawables have consecutive ids, 0x7f0902de to 0x7f0902e1. Their
     * order follows the names (bottom_corner, color, corner, top_corner), not where each is used
     * on a card.
     */
    public static final int emui11_1_card_view_bottom_corner = 0x7f0902de;
    public static final int emui11_1_card_view_color = 0x7f0902df;
    public static final int emui11_1_card_view_corner = 0x7f0902e0;
    public static final int emui11_1_card_view_top_corner = 0x7f0902e1;
    /**
     * The eight divider variants that start here have consecutive ids, 0x7f0902e6 to 0x7f0902ed,
     * in name order. Each dark form comes right after its light form, so a light id + 1 gives its
     * dark partner only while no new name sorts between them.
     */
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
    public static final int error_dialog_icon = 0x7f090320;
    public static final int fade_history = 0x7f0910ce;
    public static final int fade_today = 0x7f0910cf;
    public static final int faq_detail = 0x7f090329;
    public static final int faq_ic_smile_gray = 0x7f09032a;
    public static final int faq_router_guidance = 0x7f09032b;
    public static final int faq_sdk_arrow_right = 0x7f09032c;
    public static final int faq_sdk_bg_searchinput = 0x7f09032d;
    public static final int faq_sdk_ic_close = 0x7f09032e;
    public static final int faq_sdk_ic_no_pic_disable = 0x7f09032f;
    public static final int faq_sdk_ic_no_search_result = 0x7f090330;
    public static final int faq_sdk_ic_no_wifi_disable = 0x7f090331;
    public static final int faq_sdk_ic_search_gray = 0x7f090332;
    public static final int faq_sdk_list_item_selector = 0x7f090333;
    public static final int feedback_add_pic_icon = 0x7f090334;
    public static final int feedback_cancel_toolbar = 0x7f090335;
    public static final int feedback_delete_pic = 0x7f090336;
    public static final int feedback_item_select_shape = 0x7f090337;
    public static final int feedback_item_unselect_shape = 0x7f090338;
    public static final int feedback_pushmsg_icon = 0x7f090339;
    public static final int feedback_red_star_new = 0x7f09033a;
    public static final int feedback_search_cursor = 0x7f09033b;
    public static final int fiji_bg_nps_card = 0x7f09033c;
    public static final int fiji_bg_shape_card = 0x7f09033d;
    public static final int fiji_divider_no_padding = 0x7f09033e;
    public static final int fiji_home_glassses = 0x7f09033f;
    }

    /**
     * The type byte here is 0x0A: 2131361792 is 0x7F0A0000, entry index 0. The constant is a resource
     * ID, not the fraction value itself.
     */
    public static final class fraction {
    public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 2131361792;
    }

    /**
     * Every field is a compile-time constant, so javac copies its value into each class that reads it.
     * If a value here changes, every caller must be recompiled, or it keeps the old number.
     */
    public static final class id {
        public static final int dot = 0x7f0c077f;
        public static final int empty_page = 0x7f0c1d98;
        public static final int error_tip_layout = 0x7f0c1d99;
        public static final int error_tip_txt = 0x7f0c1d9a;
        public static final int family_care_data_view = 0x7f0c1d9b;
        public static final int family_user_name = 0x7f0c1d9c;
        public static final int first_times = 0x7f0c1d9d;
        public static final int fist_desc = 0x7f0c1d9e;
        public static final int function_divider = 0x7f0c1d9f;
        public static final int function_items = 0x7f0c1da0;
        public static final int history_average = 0x7f0c1da1;
        public static final int history_dot = 0x7f0c1da2;
        public static final int home_alert_list = 0x7f0c1da3;
        public static final int home_hub_name_txt = 0x7f0c1da4;
        public static final int hub_list = 0x7f0c1da5;
        public static final int hwlistpattern_arrow = 0x7f0c0ba4;
        public static final int hwlistpattern_icon = 0x7f0c0bab;
        public static final int hwlistpattern_text1 = 0x7f0c0bd8;
        public static final int hwlistpattern_text2 = 0x7f0c0bd9;
        public static final int hwlistpattern_text_right = 0x7f0c0bdb;
        public static final int icon = 0x7f0c0c27;
        public static final int indicator_item_txt = 0x7f0c1da6;
        public static final int indicator_txt = 0x7f0c1da7;
        public static final int install_device_name = 0x7f0c1da8;
        public static final int install_device_summary = 0x7f0c1da9;
        public static final int item_desc_recycler = 0x7f0c1daa;
        public static final int item_selector = 0x7f0c1dab;
        public static final int item_view = 0x7f0c1dac;
        public static final int items_divider = 0x7f0c1dad;
        public static final int person_img = 0x7f0c1dae;
        public static final int rcv_child = 0x7f0c1daf;
        public static final int rcv_parent = 0x7f0c1db0;
        public static final int refresh_content = 0x7f0c1db1;
        public static final int refresh_layout = 0x7f0c1bb2;
        public static final int room_name = 0x7f0c1445;
        public static final int settings_about_smarthome_notice = 0x7f0c1b6d;
        public static final int start_experience_btn = 0x7f0c1db2;
        public static final int sub_header_title = 0x7f0c16b8;
        public static final int summary = 0x7f0c16c8;
        public static final int summary_txt = 0x7f0c1db3;
        public static final int text = 0x7f0c1777;
        public static final int time_layout = 0x7f0c1db4;
        public static final int times_txt = 0x7f0c1db5;
        public static final int title = 0x7f0c181c;
        public static final int title_bar = 0x7f0c1824;
        public static final int title_ll = 0x7f0c182b;
        public static final int today_average = 0x7f0c1db6;
        public static final int today_dot = 0x7f0c1db7;
        public static final int total_times = 0x7f0c1db8;
        public static final int user_layout = 0x7f0c1db9;
        public static final int value_txt = 0x7f0c1dba;
        public static final int view_pager = 0x7f0c1ab4;
        public static final int view_pager_indicator = 0x7f0c1dbb;
        public static final int vp_dot = 0x7f0c1ad9;
        public static final int wating_dialog_msg = 0x7f0c1b06;
    public static final int about_copyright = 0x7f0c1b6e;

    /**
     * Entry index 0x0001 is the lowest shown. Entry 0x0000 is never assigned to any field in this
     * class.
     */
    public static final int BOTTOM_END = 2131492865;

    public static final int BOTTOM_START = 2131492866;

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
     * Values are not contiguous. BuyMusicNameTextView is 2131492877 and CollectionBackLayout jumps
     * to 2131492880. Never derive one id by adding an offset to another; always reference the
     * field by name.
     */
    public static final int CollectionBackLayout = 2131492880;

    public static final int CollectionBackView = 2131492881;

    public static final int CollectionDefalut = 2131492882;

    public static final int CollectionNameTextView = 2131492883;

    public static final int CollectionOne = 2131492884;

    public static final int CollectionThree = 2131492885;

    public static final int CollectionTwo = 2131492886;

    /**
     * Uppercase names such as FILL, STROKE and HORIZONTAL are plain int ids here, not enum
     * constants. They compare by value like every other field.
     */
    public static final int FILL = 2131492888;

    public static final int FILL_AND_STROKE = 2131492889;

    public static final int HORIZONTAL = 2131492891;

    public static final int HeadImageView = 2131492892;

    public static final int HiresPlusVipImageView = 2131492893;

    public static final int HiresVipImageView = 2131492894;

    public static final int HuaweiVipImageView = 2131492896;

    public static final int KugouVipImageView = 2131492897;

    /**
     * MULTI, SINGLE and SINGLE_IRREVOCABLY are separate ids with distinct values: 2131492900,
     * 2131492923 and 2131492924. Treating them as ordered flags or as bit masks has no basis in
     * these numbers.
     */
    public static final int MULTI = 2131492900;

    public static final int MineMusicBackLinerLayout1 = 2131492901;

    public static final int MineMusicBackLinerLayout2 = 2131492902;

    public static final int MusicMineTextView = 2131492903;

    public static final int MusicSetListView = 2131492904;

    public static final int MusicSetListViewBack = 2131492905;

    public static final int NONE = 2131492906;

    public static final int NameTextView = 2131492907;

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

    public static final int SINGLE = 2131492923;

    public static final int SINGLE_IRREVOCABLY = 2131492924;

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

    public static final int VipBackImageView = 2131492940;

    public static final int VipBackLayout = 2131492941;

    public static final int VipButton = 2131492942;

    public static final int VipDataBackLayout = 2131492943;

    public static final int WV_Id = 2131492944;

    /**
     * Lowercase names start here because ASCII sorts 'W' before 'a'. WV_Id (2131492944) therefore
     * precedes about (2131492951).
     */
    public static final int about = 2131492951;

    public static final int about_host_switch_arrow = 2131492959;

    public static final int accessibility_action_clickable_span = 2131492969;

    public static final int accessibility_actions = 2131492970;

    /**
     * The numbered accessibility_custom_action ids are ordered as strings, not as numbers. A loop
     * that adds the suffix to the id of _0 reads the wrong field.
     */
    public static final int accessibility_custom_action_0 = 2131492971;

    public static final int accessibility_custom_action_1 = 2131492972;

    /**
     * _10 (2131492973) directly follows _1 (2131492972), so _0 + 2 gives _10's value, not _2's.
     */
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
     * _2 is 2131492983, twelve above _1, because _10 through _19 sort between them. Look each one
     * up by name.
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

    public static final int accessibility_custom_action_3 = 2131492994;

    public static final int accessibility_custom_action_30 = 2131492995;

    public static final int accessibility_custom_action_31 = 2131492996;

    public static final int accessibility_custom_action_4 = 2131492997;

    public static final int accessibility_custom_action_5 = 2131492998;

    public static final int accessibility_custom_action_6 = 2131492999;

    public static final int accessibility_custom_action_7 = 2131493000;

    public static final int accessibility_custom_action_8 = 2131493001;

    public static final int accessibility_custom_action_9 = 2131493002;

    /**
     * accessibility_hint (2131493003) follows accessibility_custom_action_9 (2131493002) only
     * because '9' sorts before 'h'. The custom-action block ends at _31 (2131492996) only in the
     * sense of string order, not numeric order.
     */
    public static final int accessibility_hint = 2131493003;

    public static final int accessibility_label = 2131493004;

    public static final int accessibility_role = 2131493005;

    public static final int accessibility_state = 2131493006;

    public static final int accessibility_value = 2131493007;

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

    public static final int activity_message_center_detail_root = 2131493063;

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

    public static final int activity_sub_device_check_select_re_discover = 2131493112;

    public static final int activity_sub_device_check_select_re_discover_image = 2131493113;

    public static final int activity_sub_device_check_select_re_discover_text = 2131493114;

    public static final int add = 2131493122;

    public static final int addBatch = 2131493123;

    public static final int addDeviceBtn = 2131493124;

    public static final int addSceneLook = 2131493125;

    public static final int add_area = 2131493127;

    public static final int add_ble_device_listview = 2131493128;

    public static final int add_bridge_list_item_content = 2131493129;

    public static final int add_bridge_list_item_left = 2131493130;

    public static final int add_bridge_list_item_right = 2131493131;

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

    /**
     * Field names are the resource names exactly as declared, including mixed case such as _Fl and
     * _Rl. Java names are case-sensitive, so a lookup with different case refers to a different
     * field or none.
     */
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

    public static final int add_device_title = 2131493186;

    /**
     * add_device_title_Rl (2131493187) and add_device_title (2131493186) are distinct ids. The
     * suffix alone separates them, so a shortened name reaches the wrong view.
     */
    public static final int add_device_title_Rl = 2131493187;

    public static final int add_device_upgrade_enabled = 2131493189;

    public static final int add_device_wifi_password = 2131493190;

    public static final int add_device_wifi_password_layout = 2131493191;

    public static final int add_device_wifi_password_switch_img = 2131493192;

    public static final int add_device_wifi_underline = 2131493193;

    public static final int add_device_wifiname_underline = 2131493194;

    public static final int add_devices = 2131493195;

    public static final int add_devices_icon = 2131493196;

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

    public static final int aftersale_app_bar = 2131493246;

    public static final int aftersale_root = 2131493247;

    public static final int agree = 2131493248;

    public static final int ahods_scrollView = 2131493268;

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

    public static final int allsize_textview = 2131493327;

    public static final int always = 2131493328;

    public static final int anchored_sheet = 2131493329;

    public static final int anim_circle = 2131493331;

    public static final int answer_select_content = 2131493333;

    public static final int answer_select_image = 2131493334;

    public static final int app_add = 2131493335;

    public static final int app_add_divider = 2131493336;

    public static final int app_bar = 2131493337;

    public static final int app_bar_layout = 2131493340;

    public static final int app_icon = 2131493342;

    public static final int app_linelayout = 2131493343;

    public static final int app_title = 2131493347;

    public static final int appbar = 2131493348;

    public static final int appsize_textview = 2131493352;

    public static final int arrow = 2131493355;

    public static final int arrowImage = 2131493356;

    /**
     * Short generic names such as async, auto, all and always are ids in this same space. They
     * share the type byte 0x0C with every other field and carry no special meaning in their value.
     */
    public static final int async = 2131493359;

    public static final int attr_name = 2131493360;

    public static final int attr_orignal_price = 2131493361;

    public static final int attr_photo = 2131493362;

    public static final int attr_price = 2131493363;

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

    /**
     * Names are kept verbatim from their declarations. Renaming a field here without the matching
     * declaration elsewhere breaks every reference that uses the old name.
     */
    public static final int authro1 = 2131493382;

    public static final int authro_detail = 2131493383;

    public static final int authro_scenario_time = 2131493384;

    public static final int auto = 2131493385;

    public static final int auto_upgrade_topline_8dp = 2131493392;

    public static final int automatic = 2131493393;

    public static final int autoupgrade_layoutarea = 2131493394;

    public static final int autoupgrade_switch_btn = 2131493395;

    public static final int autoupgrade_switch_des = 2131493396;

    public static final int autoupgrade_switch_item = 2131493397;

    public static final int autoupgrade_switch_layout = 2131493398;

    public static final int autoupgrade_switch_line = 2131493399;

    public static final int autoupgrade_switch_name = 2131493400;

    public static final int backSrcollView = 2131493429;

    public static final int back_btn = 2131493430;

    public static final int back_icon = 2131493431;

    public static final int back_img = 2131493432;

    public static final int back_img_add = 2131493433;

    public static final int back_img_command = 2131493434;

    public static final int back_to_homepage = 2131493436;

    public static final int back_to_homepage_layout = 2131493437;

    public static final int back_to_vassistant = 2131493438;

    public static final int back_top = 2131493439;

    public static final int background = 2131493440;

    public static final int backgroundFore = 2131493441;

    public static final int background_device_select_empty = 2131493442;

    public static final int background_img = 2131493443;

    public static final int background_layout = 2131493444;

    public static final int banner_common_home_ads_dot = 2131493447;

    public static final int banner_common_top_ads_layout = 2131493448;

    public static final int banner_common_vp_top_ads = 2131493449;

    public static final int banner_dot = 2131493450;

    public static final int banner_layout = 2131493455;

    public static final int banner_pageview = 2131493460;

    public static final int banners = 2131493463;

    public static final int barrier = 2131493464;

    public static final int baseGeneralTitleView = 2131493465;

    public static final int base_custom_dialog_btn_cancel = 2131493466;

    public static final int base_custom_dialog_btn_fl = 2131493467;

    public static final int base_custom_dialog_btn_ok = 2131493468;

    public static final int base_custom_dialog_btn_rl = 2131493469;

    public static final int base_custom_dialog_btn_slip_view = 2131493470;

    public static final int base_custom_dialog_container = 2131493471;

    public static final int base_custom_dialog_title = 2131493472;

    public static final int base_device_conrtol_detection_insert_view = 2131493473;

    public static final int base_device_conrtol_detection_view = 2131493474;

    public static final int base_device_dialog_btn_cancle = 2131493475;

    public static final int base_device_dialog_btn_ok = 2131493476;

    public static final int base_device_dialog_btn_single = 2131493477;

    public static final int base_device_dialog_container = 2131493478;

    public static final int base_device_dialog_left_title = 2131493479;

    public static final int base_device_dialog_subtitle = 2131493480;

    public static final int base_device_dialog_title = 2131493481;

    public static final int base_device_layout_title_nps = 2131493482;

    public static final int base_device_layout_title_setting = 2131493483;

    public static final int base_device_single_btn_dialog_btn = 2131493484;

    public static final int base_device_single_btn_dialog_container = 2131493485;

    public static final int base_device_single_btn_dialog_title = 2131493486;

    public static final int base_dialog_button_group = 2131493487;

    public static final int base_dialog_button_left_divider = 2131493488;

    public static final int base_dialog_button_right_divider = 2131493489;

    public static final int base_dialog_center_button = 2131493490;

    public static final int base_dialog_container = 2131493491;

    public static final int base_dialog_custom_view = 2131493492;

    public static final int base_dialog_layout = 2131493493;

    public static final int base_dialog_left_button = 2131493494;

    public static final int base_dialog_right_button = 2131493495;

    public static final int base_dialog_sub_title = 2131493496;

    public static final int base_dialog_title = 2131493497;

    public static final int base_ifttt_activity_container_fl = 2131493498;

    public static final int base_ifttt_root = 2131493499;

    public static final int base_image = 2131493500;

    public static final int base_layout = 2131493501;

    public static final int base_recommend_bottom_llayout = 2131493503;

    public static final int base_recommend_rlayout = 2131493504;

    public static final int base_recommend_root_rlayout = 2131493505;

    public static final int batch_scroll = 2131493506;

    public static final int battery = 2131493509;

    public static final int battery_box_p = 2131493510;

    public static final int battery_box_title = 2131493511;

    public static final int battery_box_tx = 2131493512;

    public static final int battery_glasses_p = 2131493513;

    public static final int battery_glasses_title = 2131493514;

    public static final int battery_glasses_tx = 2131493515;

    public static final int battery_p = 2131493516;

    public static final int battery_show = 2131493517;

    public static final int battery_x = 2131493518;

    public static final int belong_room = 2131493520;

    public static final int best_home_bottom_space = 2131493523;

    public static final int best_item_horizon_recycler_view = 2131493524;

    public static final int best_iv_goods_big_ad_img = 2131493525;

    public static final int big_ad = 2131493529;

    /**
     * This is the highest value shown: 2131493530, which is 0x7F0C029A, entry 0x029A = 666. That
     * is far below the 0xFFFF limit of the 16-bit entry field, so the type byte stays 0x0C across
     * the whole class.
     */
    public static final int big_ad_card = 2131493530;
        /**
         * 界面id
         *
         */
    /**
     * All fields here are static final ints set from constant expressions, so they are
     * compile-time constants. Java copies such values into every class that reads them. After a
     * value changes, a class compiled against the old value keeps the old number until it is
     * rebuilt too. The class keeps no instance state; only the static fields carry meaning. Every
     * value given here shares the upper half 0x7f0c and stays below 0x7fffffff, so each one is
     * positive as a signed int. The smallest, 0x7f0c029b, and the largest, 0x7f0c05b7, differ only
     * in the low 16 bits.
     */
    public static final int big_ad_item = 0x7f0c029b;

    /**
     * Values are not contiguous. big_ad_item is 0x7f0c029b and bind_process_info is 0x7f0c029d,
     * and no name in this class holds 0x7f0c029c. Further on, body is 0x7f0c02ad and boot_layout
     * jumps to 0x7f0c02cc. Look ids up by name; never derive one from a neighbour by adding or
     * subtracting.
     */
    public static final int bind_process_info = 0x7f0c029d;

    public static final int bind_process_tips = 0x7f0c029e;

    public static final int blank_background = 0x7f0c029f;

    public static final int blocking = 0x7f0c02a0;

    public static final int blue = 0x7f0c02a1;

    public static final int bluetooth_headset_bind_tips = 0x7f0c02a3;

    public static final int bluetooth_headset_bind_tips_first = 0x7f0c02a4;

    public static final int bluetooth_headset_bind_tips_fourth = 0x7f0c02a5;

    public static final int bluetooth_headset_bind_tips_second = 0x7f0c02a6;

    public static final int bluetooth_headset_bind_tips_third = 0x7f0c02a7;

    /**
     * blurView and blur_background follow different naming styles, but both are plain field names.
     * Renaming either one breaks every reference that uses the current spelling.
     */
    public static final int blurView = 0x7f0c02ab;

    public static final int blur_background = 0x7f0c02ac;

    public static final int body = 0x7f0c02ad;

    public static final int boot_layout = 0x7f0c02cc;

    public static final int bottom = 0x7f0c02ce;

    public static final int bottomBar = 0x7f0c02cf;

    public static final int bottomGradient = 0x7f0c02d0;

    public static final int bottomPanel = 0x7f0c02d1;

    public static final int bottom_button = 0x7f0c02d4;

    public static final int bottom_button_area = 0x7f0c02d5;

    public static final int bottom_field = 0x7f0c02d6;

    public static final int bottom_lay = 0x7f0c02d7;

    public static final int bottom_layout = 0x7f0c02d8;

    public static final int bottom_line = 0x7f0c02d9;

    public static final int bottom_progress_view = 0x7f0c02da;

    public static final int bottom_select_bar = 0x7f0c02db;

    public static final int bottom_sheet = 0x7f0c02dc;

    public static final int bottom_view = 0x7f0c02de;

    public static final int bountiful_acoustics_layout = 0x7f0c02e0;

    public static final int bountiful_acoustics_scroll = 0x7f0c02e1;

    public static final int bridge_count_down_tip = 0x7f0c02e2;

    public static final int bridge_device_list = 0x7f0c02e4;

    public static final int bridge_device_list_item_icon = 0x7f0c02e6;

    public static final int bridge_device_list_item_name = 0x7f0c02e7;

    public static final int bridge_subclass_add_title = 0x7f0c02f1;

    public static final int bridge_subclass_count_layout = 0x7f0c02f2;

    public static final int bridge_subclass_count_text = 0x7f0c02f3;

    public static final int bridge_subclass_device_btn_cancel = 0x7f0c02f4;

    public static final int bridge_subclass_device_btn_next = 0x7f0c02f5;

    public static final int bridge_subclass_device_help = 0x7f0c02f6;

    public static final int bridge_subclass_device_pb = 0x7f0c02f7;

    public static final int brightness = 0x7f0c02f9;

    public static final int brightness_input_value = 0x7f0c02fb;

    public static final int brightness_manual_input = 0x7f0c02fc;

    public static final int bsp_animator = 0x7f0c02fe;

    public static final int bsp_month_animator = 0x7f0c02ff;

    public static final int bsp_month_year_title = 0x7f0c0300;

    public static final int bsp_next = 0x7f0c0301;

    public static final int bsp_prev = 0x7f0c0302;

    public static final int bsp_viewpager = 0x7f0c0303;

    public static final int bssid_line = 0x7f0c0304;

    public static final int btn = 0x7f0c030e;

    /**
     * btn_0, btn_1 and btn_2 sit at 0x7f0c030f, 0x7f0c0310 and 0x7f0c0311. So btn_0 + n gives a
     * matching id only for n from 0 to 2. No name here holds 0x7f0c0312, and 0x7f0c0313 is
     * btn_apply, not a numbered button.
     */
    public static final int btn_0 = 0x7f0c030f;

    public static final int btn_1 = 0x7f0c0310;

    public static final int btn_2 = 0x7f0c0311;

    public static final int btn_apply = 0x7f0c0313;

    public static final int btn_cancel_download = 0x7f0c0315;

    public static final int btn_cancel_update = 0x7f0c0316;

    public static final int btn_check_update = 0x7f0c0317;

    public static final int btn_checking = 0x7f0c0318;

    public static final int btn_close = 0x7f0c0319;

    public static final int btn_container = 0x7f0c031a;

    public static final int btn_create_device_detail_next = 0x7f0c031b;

    public static final int btn_create_scene_done = 0x7f0c031c;

    public static final int btn_create_yi_skill_next = 0x7f0c031d;

    public static final int btn_dialog_cancel = 0x7f0c031e;

    public static final int btn_dialog_ok = 0x7f0c031f;

    public static final int btn_download = 0x7f0c0320;

    public static final int btn_execute_notice_done = 0x7f0c0321;

    public static final int btn_expand = 0x7f0c0322;

    public static final int btn_faq_feedback = 0x7f0c0323;

    public static final int btn_faq_feedback_exception = 0x7f0c0324;

    public static final int btn_faq_feedback_hint = 0x7f0c0325;

    public static final int btn_faq_resolved = 0x7f0c0326;

    public static final int btn_group = 0x7f0c0328;

    public static final int btn_i_see_ai_guide_air_cleaner_dialog = 0x7f0c0329;

    public static final int btn_known = 0x7f0c032a;

    public static final int btn_layout = 0x7f0c032b;

    public static final int btn_like = 0x7f0c032c;

    public static final int btn_manual = 0x7f0c032d;

    public static final int btn_manual_img = 0x7f0c032e;

    public static final int btn_more = 0x7f0c032f;

    public static final int btn_right = 0x7f0c0335;

    public static final int btn_set_network = 0x7f0c0336;

    public static final int btn_success = 0x7f0c033d;

    public static final int btn_switch_indicator_light = 0x7f0c033e;

    public static final int btn_trial = 0x7f0c033f;

    public static final int btn_update = 0x7f0c0340;

    public static final int btn_wraper = 0x7f0c0341;

    public static final int bubble = 0x7f0c0342;

    public static final int bubble_detail_tip = 0x7f0c0343;

    public static final int bubble_layout = 0x7f0c0344;

    public static final int bubble_nps_tip_participate_later = 0x7f0c0345;

    public static final int bubble_nps_tip_participate_now = 0x7f0c0346;

    public static final int bubble_type = 0x7f0c034c;

    public static final int butt = 0x7f0c034f;

    public static final int buttonPanel = 0x7f0c0351;

    public static final int button_cancel = 0x7f0c0352;

    /**
     * button_cancel (0x7f0c0352) and button_cancle (0x7f0c0353) are two separate ids, not aliases.
     * Code written with one spelling never matches a view tagged with the other.
     */
    public static final int button_cancle = 0x7f0c0353;

    public static final int button_confirm = 0x7f0c0354;

    public static final int button_container = 0x7f0c0355;

    public static final int button_content = 0x7f0c0356;

    public static final int button_error_cancel = 0x7f0c0357;

    public static final int button_error_confirm = 0x7f0c0358;

    public static final int button_execute = 0x7f0c0359;

    public static final int button_known = 0x7f0c035b;

    public static final int button_known_button = 0x7f0c035c;

    public static final int button_layout = 0x7f0c035d;

    public static final int button_linear = 0x7f0c035e;

    public static final int button_more = 0x7f0c035f;

    public static final int button_next = 0x7f0c0360;

    public static final int button_ok = 0x7f0c0361;

    public static final int button_open = 0x7f0c0362;

    public static final int button_save = 0x7f0c0363;

    public static final int button_set_network = 0x7f0c0365;

    public static final int button_space = 0x7f0c0366;

    public static final int button_text = 0x7f0c0367;

    public static final int button_type = 0x7f0c0368;

    public static final int buy_layout = 0x7f0c0369;

    public static final int c_leftprice_tv = 0x7f0c036a;

    public static final int c_no_good_tv = 0x7f0c036b;

    public static final int c_no_price_tv = 0x7f0c036c;

    public static final int c_picture_view = 0x7f0c036d;

    public static final int c_price_tv = 0x7f0c036e;

    public static final int c_product_detail = 0x7f0c036f;

    public static final int c_product_name = 0x7f0c0370;

    public static final int campus_network_webview = 0x7f0c0371;

    public static final int campus_progress = 0x7f0c0372;

    public static final int campus_url_layout = 0x7f0c0373;

    /**
     * Because these are compile-time constants, they can serve as case labels in a switch. No two
     * values in this class are equal, so any mix of them, such as cancel, cancel_btn and
     * cancel_button, can share one switch without a duplicate-label compile error.
     */
    public static final int cancel = 0x7f0c0375;

    public static final int cancel_action = 0x7f0c0376;

    public static final int cancel_bg = 0x7f0c0377;

    public static final int cancel_btn = 0x7f0c0378;

    public static final int cancel_button = 0x7f0c0379;

    public static final int cancel_imageview = 0x7f0c037a;

    public static final int cancel_layout = 0x7f0c037b;

    public static final int cancel_text = 0x7f0c037c;

    public static final int cancel_view = 0x7f0c037d;

    /**
     * cardView (0x7f0c037f), card_view (0x7f0c039a) and cardview (0x7f0c039e) are three distinct
     * ids. A lookup with the wrong spelling yields a different number, not the same view.
     */
    public static final int cardView = 0x7f0c037f;

    public static final int card_background = 0x7f0c0380;

    public static final int card_button_type = 0x7f0c0384;

    public static final int card_container = 0x7f0c0385;

    public static final int card_first = 0x7f0c0388;

    public static final int card_list_content = 0x7f0c038e;

    public static final int card_parent = 0x7f0c038f;

    public static final int card_recyclerview = 0x7f0c0390;

    public static final int card_second = 0x7f0c0392;

    public static final int card_simple_one = 0x7f0c0394;

    public static final int card_simple_two = 0x7f0c0395;

    public static final int card_third = 0x7f0c0397;

    public static final int card_type = 0x7f0c0399;

    public static final int card_view = 0x7f0c039a;

    public static final int cardview = 0x7f0c039e;

    public static final int cardview_root_view = 0x7f0c039f;

    public static final int catalyst_redbox_title = 0x7f0c03a0;

    public static final int category_fl_picture = 0x7f0c03ab;

    public static final int category_hw_card_view = 0x7f0c03ac;

    public static final int category_image = 0x7f0c03ad;

    public static final int category_list = 0x7f0c03af;

    public static final int category_obj = 0x7f0c03b2;

    public static final int category_prd_appbar = 0x7f0c03b3;

    public static final int category_result = 0x7f0c03b4;

    public static final int category_root_view = 0x7f0c03b5;

    public static final int category_search_bar = 0x7f0c03b6;

    public static final int category_title = 0x7f0c03b9;

    public static final int category_vp_content = 0x7f0c03ba;

    public static final int cbx_nps_item = 0x7f0c03ca;

    public static final int center = 0x7f0c03cb;

    public static final int centerCrop = 0x7f0c03cc;

    public static final int centerInside = 0x7f0c03cd;

    public static final int center_content = 0x7f0c03ce;

    public static final int center_follow = 0x7f0c03d6;

    public static final int center_layout = 0x7f0c03d8;

    public static final int center_line = 0x7f0c03d9;

    public static final int centre_crowd_funding_goods = 0x7f0c03e2;

    public static final int changeSizeFirst = 0x7f0c03e4;

    public static final int chart = 0x7f0c1b6f;

    /**
     * checkBox (0x7f0c03ea), check_box (0x7f0c03eb) and checkbox (0x7f0c03f3) are likewise three
     * distinct ids. Keep each reference on the exact spelling its view was given.
     */
    public static final int checkBox = 0x7f0c03ea;

    public static final int check_box = 0x7f0c03eb;

    public static final int check_image = 0x7f0c03ec;

    public static final int check_name = 0x7f0c03ed;

    public static final int check_network = 0x7f0c03ee;

    public static final int check_network_ll = 0x7f0c03ef;

    public static final int check_ota_info = 0x7f0c03f0;

    public static final int check_sub_name = 0x7f0c03f1;

    public static final int check_try = 0x7f0c03f2;

    public static final int checkbox = 0x7f0c03f3;

    public static final int checked = 0x7f0c03f4;

    public static final int chip = 0x7f0c03f6;

    public static final int chip_group = 0x7f0c03f7;

    public static final int choose_radio = 0x7f0c03fb;

    public static final int chronometer = 0x7f0c03fe;

    public static final int circle_check_view = 0x7f0c03ff;

    public static final int circle_current_version = 0x7f0c0400;

    public static final int circle_scale = 0x7f0c0401;

    public static final int cl_exception_view = 0x7f0c0402;

    public static final int classic = 0x7f0c0405;

    public static final int clear_text = 0x7f0c040c;

    public static final int click_card_container = 0x7f0c040d;

    /**
     * click_card_frameLayout (0x7f0c040e) and click_card_framelayout (0x7f0c040f) differ only in
     * letter case. Java names are case-sensitive, so these are two fields with two values.
     */
    public static final int click_card_frameLayout = 0x7f0c040e;

    public static final int click_card_framelayout = 0x7f0c040f;

    public static final int click_guide = 0x7f0c0410;

    public static final int click_guide_msg = 0x7f0c0411;

    public static final int clock_img_cancel = 0x7f0c0414;

    public static final int clock_img_ok = 0x7f0c0415;

    public static final int clock_repeat_layout = 0x7f0c0416;

    public static final int clock_repeat_text = 0x7f0c0417;

    public static final int clock_tips_image = 0x7f0c0418;

    public static final int clock_tips_layout = 0x7f0c0419;

    public static final int clock_tips_text = 0x7f0c041a;

    public static final int clock_title = 0x7f0c041b;

    public static final int club = 0x7f0c0424;

    public static final int collapsingToolbarLayout = 0x7f0c0434;

    public static final int collapsing_toolbar = 0x7f0c0435;

    public static final int colorPickerView = 0x7f0c0437;

    public static final int colorTemperatureView = 0x7f0c0438;

    public static final int colorTemperatureViewPlus = 0x7f0c0439;

    public static final int color_black = 0x7f0c0440;

    public static final int color_picker = 0x7f0c0441;

    public static final int color_range_seek_bar = 0x7f0c0444;

    public static final int color_white = 0x7f0c044a;

    public static final int colortemp_tempshow = 0x7f0c0454;

    public static final int column_header = 0x7f0c0456;

    public static final int column_layout = 0x7f0c0457;

    public static final int column_title = 0x7f0c0458;

    public static final int comm_custom_dialog_content_icon = 0x7f0c0459;

    public static final int comm_custom_dialog_content_icon_desc = 0x7f0c045a;

    public static final int comm_custom_dialog_content_text = 0x7f0c045b;

    public static final int comm_custom_dialog_content_text2 = 0x7f0c045c;

    public static final int comm_custom_dialog_content_text_third = 0x7f0c045e;

    public static final int command_card = 0x7f0c0461;

    public static final int command_item_list = 0x7f0c0462;

    public static final int comment_canreply = 0x7f0c0463;

    public static final int comment_id = 0x7f0c0464;

    public static final int comment_is_like = 0x7f0c0465;

    public static final int comment_layout = 0x7f0c0466;

    public static final int comment_position = 0x7f0c0467;

    public static final int comment_remark = 0x7f0c0468;

    public static final int comment_reply_id = 0x7f0c0469;

    public static final int comment_reply_position = 0x7f0c046a;

    public static final int comment_text = 0x7f0c046b;

    public static final int comment_type = 0x7f0c046c;

    public static final int common_app_info = 0x7f0c046d;

    public static final int common_title_back = 0x7f0c046f;

    public static final int common_title_text = 0x7f0c0470;

    /**
     * The spelling cancle is part of the field name as it stands. A reference using another
     * spelling does not compile, because no such field exists in this class.
     */
    public static final int common_ui_name_cancle_btn = 0x7f0c0471;

    public static final int common_ui_name_edittext = 0x7f0c0472;

    public static final int common_ui_name_edittext_input_bar = 0x7f0c0473;

    public static final int common_ui_name_edittext_view = 0x7f0c0474;

    public static final int common_ui_name_ok_btn = 0x7f0c0475;

    public static final int common_ui_name_title = 0x7f0c0476;

    public static final int common_ui_name_warning_text = 0x7f0c0477;

    public static final int common_ui_name_warning_view = 0x7f0c0478;

    public static final int common_ui_new_title_back = 0x7f0c0479;

    public static final int common_ui_new_title_back_lt = 0x7f0c047a;

    public static final int common_ui_new_title_func = 0x7f0c047b;

    public static final int common_ui_new_title_name = 0x7f0c047c;

    public static final int common_user_confirm_dialog_btn_cancle = 0x7f0c047d;

    /**
     * comfirm is likewise the field's real name. This class has no
     * common_user_confirm_dialog_btn_confirm, so code must use the name exactly as written here.
     */
    public static final int common_user_confirm_dialog_btn_comfirm = 0x7f0c047e;

    public static final int common_user_confirm_dialog_btn_delete = 0x7f0c047f;

    public static final int common_user_confirm_dialog_comment = 0x7f0c0480;

    public static final int common_user_confirm_dialog_title = 0x7f0c0481;

    public static final int common_web_view_root = 0x7f0c0482;

    public static final int complete_check = 0x7f0c0484;

    public static final int complete_check_layout = 0x7f0c0485;

    public static final int complete_check_text = 0x7f0c0486;

    public static final int complete_icon = 0x7f0c0487;

    public static final int config_status_other_tip = 0x7f0c0488;

    public static final int config_status_other_tip_textview = 0x7f0c0489;

    public static final int config_status_other_tip_textview_two = 0x7f0c048a;

    public static final int confirm = 0x7f0c048b;

    public static final int confirm_before_exec = 0x7f0c048c;

    public static final int confirm_button = 0x7f0c048e;

    public static final int confirm_button_progress = 0x7f0c048f;

    public static final int connect_result = 0x7f0c0495;

    public static final int connect_state = 0x7f0c0496;

    public static final int connect_wifi = 0x7f0c0499;

    public static final int connect_wifi_img = 0x7f0c049a;

    public static final int connect_wifi_img_layout = 0x7f0c049b;

    public static final int connect_wifi_name = 0x7f0c049c;

    public static final int connect_wifi_tip = 0x7f0c049d;

    public static final int connect_wifi_title = 0x7f0c049e;

    public static final int connecting_percent_sign_tv = 0x7f0c04a1;

    public static final int connecting_reminder_textView = 0x7f0c04a2;

    public static final int connecting_syncing_textView = 0x7f0c04a3;

    public static final int connection_failure_constraint_layout = 0x7f0c04a4;

    public static final int connection_failure_device_iv = 0x7f0c04a5;

    public static final int connection_failure_percent_sign_tv = 0x7f0c04a6;

    public static final int connection_failure_progress_layout = 0x7f0c04a7;

    public static final int connection_failure_progress_tv = 0x7f0c04a8;

    public static final int connection_failure_tv = 0x7f0c04a9;

    public static final int connection_success_constraint_layout = 0x7f0c04aa;

    public static final int connection_success_device_iv = 0x7f0c04ab;

    public static final int constrain_lack = 0x7f0c04ac;

    public static final int constrain_no_result = 0x7f0c04ad;

    public static final int constrain_none = 0x7f0c04ae;

    public static final int constraint_dialog_icon = 0x7f0c04af;

    public static final int consumer_hotline = 0x7f0c04b2;

    public static final int container = 0x7f0c04b3;

    public static final int container_of_press = 0x7f0c04b4;

    public static final int container_of_scenario = 0x7f0c04b5;

    public static final int content = 0x7f0c04b7;

    public static final int content1 = 0x7f0c04b8;

    public static final int contentPanel = 0x7f0c04b9;

    public static final int content_author = 0x7f0c04ba;

    public static final int content_layout = 0x7f0c04bc;

    public static final int content_recyclerView = 0x7f0c04bd;

    public static final int content_root = 0x7f0c1b70;

    public static final int content_text = 0x7f0c04bf;

    public static final int content_textview = 0x7f0c04c0;

    public static final int content_title = 0x7f0c04c1;

    public static final int content_type = 0x7f0c04c2;

    public static final int content_view = 0x7f0c04c3;

    public static final int control = 0x7f0c04c8;

    public static final int cool_warm_hint = 0x7f0c04c9;

    public static final int coolplay_img_back = 0x7f0c04ca;

    public static final int coordinator = 0x7f0c04cd;

    /**
     * coordinator (0x7f0c04cd) and coordinator_Layout (0x7f0c04ce) are adjacent in value but
     * independent. Neither stands in for the other.
     */
    public static final int coordinator_Layout = 0x7f0c04ce;

    public static final int copyLinkBtn = 0x7f0c04cf;

    public static final int countRangePickerView = 0x7f0c04d1;

    public static final int count_btn = 0x7f0c04d2;

    public static final int count_indicator = 0x7f0c04d3;

    public static final int count_layout = 0x7f0c04d4;

    public static final int count_picker_unit = 0x7f0c04d5;

    public static final int count_range_duration = 0x7f0c04d6;

    public static final int count_range_pop_conent = 0x7f0c04d7;

    public static final int count_range_time = 0x7f0c04d8;

    public static final int create_add_action_device_icon = 0x7f0c04ed;

    public static final int create_add_action_item_amusement = 0x7f0c04ee;

    public static final int create_add_action_item_app = 0x7f0c04ef;

    public static final int create_add_action_item_device = 0x7f0c04f0;

    public static final int create_add_action_item_deviceSelect = 0x7f0c04f1;

    public static final int create_add_action_item_device_arrow = 0x7f0c04f2;

    public static final int create_add_action_item_device_arrow_container = 0x7f0c04f3;

    public static final int create_add_action_item_device_check_box = 0x7f0c04f4;

    public static final int create_add_action_item_device_check_box_hot_area = 0x7f0c04f5;

    public static final int create_add_action_item_device_group_count = 0x7f0c04f6;

    public static final int create_add_action_item_device_icon = 0x7f0c04f7;

    public static final int create_add_action_item_device_icon_back = 0x7f0c04f8;

    public static final int create_add_action_item_device_icon_container = 0x7f0c04f9;

    public static final int create_add_action_item_device_icon_front = 0x7f0c04fa;

    public static final int create_add_action_item_device_location = 0x7f0c04fb;

    public static final int create_add_action_item_device_name = 0x7f0c04fc;

    public static final int create_add_action_item_device_offline = 0x7f0c04fd;

    public static final int create_add_action_item_device_search_icon = 0x7f0c04fe;

    public static final int create_add_action_item_device_search_icon_container = 0x7f0c04ff;

    public static final int create_add_action_item_device_text_container = 0x7f0c0500;

    public static final int create_add_action_item_executeScene = 0x7f0c0501;

    public static final int create_add_action_item_executeScene_icon = 0x7f0c0502;

    public static final int create_add_action_item_execute_auto_scene = 0x7f0c0503;

    public static final int create_add_action_item_execute_manual_scene = 0x7f0c0504;

    public static final int create_add_action_item_family_group = 0x7f0c0505;

    public static final int create_add_action_item_skill = 0x7f0c0506;

    public static final int create_add_action_item_speak = 0x7f0c0507;

    public static final int create_add_action_item_system = 0x7f0c0508;

    public static final int create_add_action_item_system_icon = 0x7f0c0509;

    public static final int create_add_action_item_system_tip = 0x7f0c050a;

    public static final int create_add_action_item_system_title = 0x7f0c050b;

    public static final int create_add_action_items = 0x7f0c050c;

    public static final int create_add_trigger_item_click = 0x7f0c050d;

    public static final int create_add_trigger_item_click_icon = 0x7f0c050e;

    public static final int create_add_trigger_item_deviceEvent = 0x7f0c050f;

    public static final int create_add_trigger_item_location = 0x7f0c0510;

    public static final int create_add_trigger_item_mine_app = 0x7f0c0511;

    public static final int create_add_trigger_item_state = 0x7f0c0512;

    public static final int create_add_trigger_item_time = 0x7f0c0513;

    public static final int create_add_trigger_item_voiceControl = 0x7f0c0514;

    public static final int create_container = 0x7f0c0515;

    public static final int create_door_user = 0x7f0c0519;

    public static final int create_scene_device_select_sub_title = 0x7f0c051b;

    public static final int create_scene_icon = 0x7f0c051c;

    public static final int create_scene_icon_bg = 0x7f0c051d;

    public static final int create_scene_name = 0x7f0c051e;

    public static final int create_stereo = 0x7f0c051f;

    public static final int create_stereo_button_layout = 0x7f0c0520;

    public static final int create_stereo_error_tip_layout = 0x7f0c0521;

    public static final int create_stereo_progress = 0x7f0c0522;

    public static final int create_stereo_retry_button = 0x7f0c0523;

    public static final int create_stereo_tip_text = 0x7f0c0524;

    public static final int create_stereo_title_text = 0x7f0c0525;

    public static final int current_choice_speaker = 0x7f0c052e;

    public static final int current_price = 0x7f0c052f;

    public static final int current_procress = 0x7f0c0530;

    public static final int current_speaker = 0x7f0c0534;

    public static final int current_speaker_image = 0x7f0c0535;

    public static final int current_use_linear = 0x7f0c0538;

    public static final int current_version_view = 0x7f0c0539;

    public static final int curtainl = 0x7f0c0545;

    /**
     * curtainl, curtainp and curtainr take the consecutive values 0x7f0c0545, 0x7f0c0546 and
     * 0x7f0c0547. Each is still its own constant; code that steps from one to the next by adding 1
     * depends on a spacing nothing here guarantees.
     */
    public static final int curtainp = 0x7f0c0546;

    public static final int curtainr = 0x7f0c0547;

    public static final int cusom_swipe_view = 0x7f0c0548;

    public static final int custom = 0x7f0c0549;

    public static final int customLinearlearLayout = 0x7f0c054a;

    public static final int customPanel = 0x7f0c054b;

    public static final int custom_area_view = 0x7f0c054d;

    public static final int custom_btn_cancle = 0x7f0c054e;

    public static final int custom_btn_ok = 0x7f0c054f;

    public static final int custom_button_alert_dialog_first_button = 0x7f0c0550;

    public static final int custom_button_alert_dialog_message = 0x7f0c0551;

    public static final int custom_button_alert_dialog_second_button = 0x7f0c0552;

    public static final int custom_button_alert_dialog_third_button = 0x7f0c0553;

    public static final int custom_button_alert_dialog_title = 0x7f0c0554;

    public static final int custom_desc_message = 0x7f0c055c;

    public static final int custom_dialog_error_info = 0x7f0c055d;

    public static final int custom_dialog_title = 0x7f0c055e;

    public static final int custom_img = 0x7f0c0566;

    public static final int custom_img_view = 0x7f0c0567;

    public static final int custom_message = 0x7f0c0568;

    public static final int custom_radio_button = 0x7f0c0569;

    public static final int custom_text = 0x7f0c056a;

    public static final int custom_text_cancle_img = 0x7f0c056b;

    public static final int custom_title = 0x7f0c056c;

    public static final int custom_voice_command = 0x7f0c056e;

    public static final int custom_voice_title_area = 0x7f0c056f;

    public static final int custom_waiting_dialog_content = 0x7f0c0570;

    public static final int custom_waiting_dialog_progress_bar = 0x7f0c0571;

    public static final int customer_title = 0x7f0c0572;

    public static final int cut = 0x7f0c0573;

    public static final int dark = 0x7f0c057c;

    public static final int dataBinding = 0x7f0c057e;

    public static final int data_layout = 0x7f0c057f;

    public static final int data_sync_switch = 0x7f0c0580;

    public static final int datePickerView = 0x7f0c0581;

    public static final int date_pick_left = 0x7f0c1b71;

    public static final int date_pick_right = 0x7f0c1b72;

    public static final int date_picker = 0x7f0c0584;

    public static final int date_picker_actions = 0x7f0c0585;

    public static final int date_txt = 0x7f0c1b73;

    public static final int desc_txt = 0x7f0c1b74;

    public static final int debug_info_LL = 0x7f0c0589;

    public static final int decor_content_parent = 0x7f0c058e;

    public static final int default_activity_button = 0x7f0c058f;

    public static final int default_message = 0x7f0c0590;

    public static final int defense_record = 0x7f0c0591;

    public static final int defense_status = 0x7f0c0592;

    public static final int define = 0x7f0c0593;

    public static final int delete = 0x7f0c0597;

    public static final int delete_device = 0x7f0c0598;

    public static final int delete_device_line = 0x7f0c059a;

    public static final int delete_timer = 0x7f0c05a1;

    public static final int delete_word = 0x7f0c05a3;

    public static final int description_container = 0x7f0c05a8;

    public static final int design_bottom_sheet = 0x7f0c05a9;

    public static final int design_menu_item_action_area = 0x7f0c05aa;

    public static final int design_menu_item_action_area_stub = 0x7f0c05ab;

    public static final int design_menu_item_text = 0x7f0c05ac;

    public static final int design_navigation_view = 0x7f0c05ad;

    public static final int detail_authorAttention = 0x7f0c05ae;

    public static final int detail_authorHeadImage = 0x7f0c05af;

    public static final int detail_authorLabel = 0x7f0c05b0;

    public static final int detail_authorName = 0x7f0c05b1;

    public static final int detail_authorTitle = 0x7f0c05b2;

    public static final int detail_content = 0x7f0c05b3;

    public static final int detail_header = 0x7f0c05b4;

    public static final int detail_imv_logo = 0x7f0c05b5;

    /**
     * This is the largest value in the class, 0x7f0c05b7. A name added here must not repeat any
     * value already present. Otherwise two names would stand for one id, and a switch listing both
     * would no longer compile.
     */
    public static final int detail_process_action_image = 0x7f0c05b7;
        /**
         * Maps view names to the id numbers that findViewById and similar lookups compare against the
         * resource table. The class is final and every field is public static final int, so nothing here
         * changes at run time and no subclass can shadow a name. If a number here is edited without the
         * matching resource, the lookup for that name no longer finds its view.
         */
    /**
     * A field with a constant initializer is a compile-time constant under Java rules. Callers
     * copy the number into their own class files when they are compiled, so a changed value only
     * reaches them once they are rebuilt as well.
     */
    public static final int iv_tip = 2131496357;
    /**
     * This field has no constant initializer, so it is not a compile-time constant. Callers read
     * it at run time instead of copying a number. It also cannot be used as a case label in a
     * switch statement, so code that dispatches on view ids must compare it with if/else. The same
     * holds for every other field below that is declared without a value.
     */
    public static final int iv_switch_hub = 0x7f0c1b75;
    /**
     * Values jump by more than one between neighbours, as in 2131496357 to 2131496360 here. An id
     * therefore cannot be worked out from the one beside it by adding an offset; refer to each
     * view by its own name.
     */
    public static final int iv_verify_code = 2131496360;
    public static final int iv_video_play_icon = 2131496361;
    public static final int jump_to_discovery = 2131496370;
    public static final int jump_to_hiscenario = 2131496371;
    public static final int knowledge_content_ll = 2131496380;
    public static final int label_layout = 2131496381;
    public static final int labeled = 2131496382;
    public static final int laboratory_main_root_view = 0x7f0c1b76;
    public static final int laboratory_tips_txt = 2131496384;
    public static final int lamp = 2131496385;
    public static final int lampPullView = 2131496386;
    /**
     * The step here is 61 (2131496386 to 2131496447), which shows how uneven the spacing is. Do
     * not rely on the distance between two ids, or on an id falling inside a range, to tell which
     * view it names.
     */
    public static final int language_item_divider = 2131496447;
    public static final int language_listview = 2131496452;
    public static final int language_setting = 2131496453;
    public static final int language_setting_content = 2131496454;
    /**
     * All shown values are positive, so none can be mistaken for View.NO_ID (-1). That value is
     * what a view reports when it has no id.
     */
    public static final int large = 2131496457;
    public static final int largeLabel = 2131496458;
    public static final int large_icon = 2131496459;
    public static final int last_desc = 0x7f0c1b77;
    public static final int last_item_name = 2131496461;
    public static final int last_item_rl = 2131496462;
    public static final int last_sub_item_name = 2131496463;
    public static final int last_times = 0x7f0c1b78;
    public static final int launcher_icon = 2131496466;
    public static final int launcher_sub_title = 2131496467;
    public static final int launcher_title = 2131496468;
    public static final int lay_nonet_fail = 2131496469;
    public static final int layout_Horizontal_list = 2131496470;
    public static final int layout_all_look_command = 2131496472;
    public static final int layout_calendar_item_tv_time = 2131496476;
    public static final int layout_category = 2131496477;
    public static final int layout_child_list = 2131496478;
    public static final int layout_column_header = 2131496479;
    public static final int layout_command_header = 2131496480;
    public static final int layout_content = 2131496481;
    public static final int layout_count = 2131496482;
    public static final int layout_current_location = 2131496485;
    public static final int layout_delete = 2131496486;
    public static final int layout_dialog_vip_icon = 2131496487;
    public static final int layout_dialog_vip_music_library = 2131496488;
    public static final int layout_dialog_vip_music_quality = 2131496489;
    public static final int layout_dialog_vip_title = 2131496490;
    public static final int layout_end_time = 2131496492;
    public static final int layout_fence = 2131496493;
    public static final int layout_frame = 2131496494;
    public static final int layout_header_content = 2131496496;
    public static final int layout_hover = 2131496497;
    public static final int layout_ifttt_scenedevice_log_item_child_img_right = 2131496498;
    public static final int layout_img_bg = 2131496507;
    public static final int layout_item_list = 2131496508;
    public static final int layout_kugou_bind_card_close = 2131496509;
    public static final int layout_kugou_bind_card_icon = 2131496510;
    public static final int layout_latest_pager_card_card = 2131496511;
    public static final int layout_latest_pager_card_list = 2131496512;
    public static final int layout_latest_song_and_album_column_header = 2131496513;
    public static final int layout_latest_song_and_album_new_album_pager = 2131496514;
    public static final int layout_latest_song_and_album_new_song_pager = 2131496515;
    public static final int layout_main_tab_item_title = 2131496517;
    public static final int layout_pager_item_list = 2131496519;
    public static final int layout_recurrence = 2131496520;
    public static final int layout_rename = 2131496521;
    public static final int layout_right = 2131496522;
    public static final int layout_right_more = 2131496523;
    public static final int layout_rookie = 2131496524;
    public static final int layout_scan_batch_subclass_device_category = 2131496525;
    public static final int layout_scan_batch_subclass_device_category_check = 2131496526;
    public static final int layout_scan_batch_subclass_device_category_name = 2131496527;
    public static final int layout_scan_batch_subclass_device_check = 2131496528;
    public static final int layout_scan_batch_subclass_device_container = 2131496529;
    public static final int layout_scan_batch_subclass_device_description = 2131496530;
    public static final int layout_scan_batch_subclass_device_icon = 2131496531;
    public static final int layout_scan_batch_subclass_device_line = 2131496532;
    public static final int layout_scan_batch_subclass_device_name = 2131496533;
    public static final int layout_scan_subclass_device_icon = 2131496534;
    public static final int layout_scan_subclass_device_line = 2131496535;
    public static final int layout_scan_subclass_device_name = 2131496536;
    public static final int layout_scrollview_pager = 2131496539;
    public static final int layout_start_time = 2131496542;
    public static final int layout_switch = 2131496543;
    public static final int layout_time_item_normal_line = 2131496544;
    public static final int layout_time_item_switch_line = 2131496545;
    public static final int layout_tv_tips = 2131496549;
    public static final int layout_veteran = 2131496550;
    /**
     * Across the listed values each line is larger than the one before it, so no two names with a
     * value share an id. Keep that true when adding entries. findViewById returns the first
     * matching view it reaches, so a repeated id would make the result depend on layout order
     * rather than on the name used.
     */
    public static final int left = 2131496552;
    public static final int leftAnswer = 2131496553;
    public static final int leftLayout = 2131496555;
    public static final int leftMarginView = 2131496556;
    public static final int leftSoundImage = 2131496557;
    public static final int leftSpeaker = 2131496558;
    public static final int leftSpeakerImage = 2131496559;
    public static final int leftSpeakerName = 2131496560;
    public static final int left_crowd_funding_goods = 2131496563;
    public static final int left_double_click = 2131496564;
    public static final int left_double_click_no = 2131496565;
    public static final int left_double_click_play_pause = 2131496566;
    public static final int left_double_click_voice = 2131496567;
    public static final int left_recommend_goods = 2131496568;
    public static final int left_recommend_goods_centre = 2131496569;
    public static final int left_slide = 2131496570;
    public static final int left_slide_last_or_next = 2131496571;
    public static final int left_slide_none = 2131496572;
    public static final int left_slide_volume_control = 2131496573;
    public static final int left_text = 2131496574;
    public static final int left_title = 2131496575;
    public static final int left_title_description = 2131496576;
    public static final int left_title_description_container = 2131496577;
    public static final int light = 2131496578;
    public static final int light_button = 2131496582;
    public static final int light_button_back = 2131496583;
    public static final int light_button_parent = 2131496584;
    public static final int light_button_under = 2131496585;
    public static final int light_icon = 2131496588;
    public static final int light_name_text = 2131496593;
    public static final int light_touch_tip = 2131496597;
    public static final int lights_page_view = 2131496599;
    public static final int like_image = 2131496600;
    public static final int like_linear = 2131496601;
    public static final int like_text = 2131496602;
    public static final int lin_bottom_root = 2131496603;
    public static final int lin_device_title_root = 2131496604;
    public static final int lin_faq_classify_root = 2131496605;
    public static final int lin_faq_detail_content_root = 2131496606;
    public static final int lin_feedback_btn_root = 2131496607;
    public static final int lin_fragment = 2131496608;
    public static final int lin_my_device_root = 2131496609;
    public static final int lin_network_operator_root = 2131496610;
    public static final int lin_router_pic_container = 2131496611;
    public static final int lin_router_root = 2131496612;
    /**
     * A one-word name with no value of its own. Like the other fields without an initializer, it
     * cannot appear as a switch case label and is read by callers at run time.
     */
    public static final int line = 0x7f0c0ea5;
    public static final int line1 = 2131496614;
    public static final int line3 = 2131496615;
    public static final int lineView = 2131496616;
    public static final int line_battery = 2131496617;
    public static final int line_divide = 2131496627;
    public static final int line_divide_list = 2131496628;
    public static final int line_divide_list_top = 2131496629;
    public static final int linear = 2131496631;
    public static final int linearLayout1 = 2131496632;
    public static final int linearLayout_all = 2131496633;
    public static final int linearLayout_any = 2131496634;
    public static final int linear_add = 2131496636;
    public static final int linear_all = 2131496637;
    public static final int linear_choose = 2131496638;
    public static final int linear_delete = 2131496639;
    public static final int linear_music = 2131496640;
    public static final int linear_recommend = 2131496641;
    public static final int linear_record = 2131496642;
    public static final int linearlayout = 2131496643;
    public static final int linearlayout_textinfo = 2131496644;
    public static final int link_item_view_rl = 2131496646;
    public static final int link_listView = 2131496647;
    public static final int link_other_wifi = 2131496648;
    public static final int link_search_itemtv = 2131496649;
    /**
     * Short generic names such as this one and list_item share one namespace with every other
     * field in the class. Adding another field spelled the same way would not compile, so a new
     * view needs a distinct name.
     */
    public static final int list = 2131496650;
    public static final int listMode = 2131496651;
    public static final int list_content = 2131496653;
    public static final int list_custom_dialog_content_lv = 2131496654;
    public static final int list_custom_dialog_content_text = 2131496655;
    public static final int list_custom_dialog_content_top_view = 2131496656;
    public static final int list_divider = 2131496657;
    public static final int list_empty = 2131496658;
    public static final int list_item = 2131496659;
    public static final int list_of_recommend_cites = 2131496664;
    public static final int list_of_searched_cities = 2131496665;
    public static final int list_open_test = 2131496666;
    public static final int list_open_test_advtise_big = 2131496667;
    public static final int list_open_test_recomment = 2131496668;
    public static final int list_refresh = 2131496669;
    public static final int list_select_image = 2131496670;
    public static final int list_tag_cart_bundle = 2131496671;
    public static final int list_tag_cart_extend = 2131496672;
    public static final int list_tag_cart_extend_list = 2131496673;
    public static final int list_tag_cart_extend_referSku = 2131496674;
    public static final int list_tag_cart_extends = 2131496675;
    public static final int list_tag_cart_gift = 2131496676;
    public static final int list_tag_cart_gift_position = 2131496677;
    public static final int list_tag_cart_page = 2131496678;
    public static final int list_tag_cart_preferbuy = 2131496679;
    public static final int list_tag_cart_product = 2131496680;
    public static final int list_tag_cart_referSku = 2131496681;
    public static final int list_tag_cartbpinfo = 2131496682;
    public static final int list_tag_main_object = 2131496683;
    public static final int list_tag_object = 2131496684;
    public static final int list_tag_position = 2131496685;
    public static final int list_tag_prdId = 2131496686;
    public static final int list_tag_preferbuy_maindata = 2131496687;
    public static final int list_tag_preferbuy_mainskuid = 2131496688;
    public static final int list_tag_preferbuy_produnct = 2131496689;
    public static final int list_tag_skuid = 2131496690;
    public static final int list_tag_type = 2131496691;
    public static final int list_text = 2131496692;
    public static final int list_view_footer = 2131496693;
    public static final int list_view_footer_content = 2131496694;
    public static final int list_view_footer_text = 2131496695;
    public static final int list_view_vmall = 2131496696;
    /**
     * Several ll_ entries from here on have no constant value while their neighbours do. A switch
     * over ids can list the neighbours as case labels but must handle these through separate
     * comparisons.
     */
    public static final int ll_about = 0x7f0c1b79;
    public static final int ll_alarm = 0x7f0c1b7a;
    public static final int ll_app_detail = 2131496703;
    public static final int ll_ble_setting_all_more_other_info = 2131496706;
    public static final int ll_bottom_view = 2131496709;
    public static final int ll_bt_dialog = 2131496710;
    public static final int ll_care_other = 0x7f0c1b7b;
    public static final int ll_close = 2131496715;
    public static final int ll_complete_check = 2131496720;
    public static final int ll_container = 2131496722;
    public static final int ll_content = 2131496723;
    public static final int ll_create_add_action_item = 2131496724;
    public static final int ll_create_add_trigger_item = 2131496725;
    public static final int ll_create_scene_done = 2131496726;
    public static final int ll_delay_dialog_time = 2131496727;
    public static final int ll_description_guide_air_cleaner_dialog = 2131496730;
    public static final int ll_detail_authorTitle = 2131496731;
    public static final int ll_device_indicator_light = 2131496735;
    public static final int ll_device_info = 2131496736;
    public static final int ll_device_list = 0x7f0c1b7c;
    public static final int ll_device_status = 2131496739;
    public static final int ll_dialog = 2131496740;
    public static final int ll_empty_scene = 2131496742;
    public static final int ll_end = 2131496743;
    public static final int ll_et_work_error = 2131496744;
    public static final int ll_event = 2131496745;
    public static final int ll_execute_scene = 2131496750;
    public static final int ll_fragment = 2131496755;
    public static final int ll_global = 2131496757;
    public static final int ll_global_condition_title = 2131496758;
    public static final int ll_global_content = 2131496759;
    public static final int ll_hand_device_searching_result = 2131496761;
    public static final int ll_install = 0x7f0c1b7d;
    public static final int ll_item_skill = 2131496766;
    public static final int ll_left_space = 2131496768;
    public static final int ll_left_text_part = 2131496769;
    public static final int ll_linearLayout = 2131496773;
    public static final int ll_list_content = 2131496774;
    public static final int ll_more = 2131496777;
    public static final int ll_mps_router_list = 2131496778;
    public static final int ll_multiple_choice = 2131496779;
    public static final int ll_network_error = 2131496782;
    public static final int ll_new_version = 2131496783;
    public static final int ll_pass_word = 2131496786;
    public static final int ll_phaceholder_bottom = 2131496787;
    public static final int ll_progress = 2131496789;
    public static final int ll_progress_view = 2131496790;
    public static final int ll_push_notice_msg = 2131496791;
    public static final int ll_radio = 2131496793;
    public static final int ll_radio_expand = 2131496794;
    public static final int ll_rank_more = 2131496795;
    public static final int ll_recommend_more = 2131496798;
    public static final int ll_right_space = 2131496804;
    public static final int ll_scene_name_icon = 2131496805;
    public static final int ll_search_result = 2131496809;
    public static final int ll_show_more_or_less = 2131496811;
    public static final int ll_show_time = 2131496812;
    public static final int ll_sound_simple = 2131496820;
    public static final int ll_tab_item = 2131496826;
    public static final int ll_title = 2131496829;
    public static final int ll_toolbar_back = 2131496830;
    public static final int ll_user_experience = 2131496833;
    public static final int ll_verify_code = 2131496834;
    public static final int ll_view = 2131496836;
    public static final int ll_view_pager = 2131496837;
    public static final int llayout_crowd_funding_name = 2131496847;
    public static final int loacal_album_camera = 2131496848;
    public static final int loadMoreProgressBar = 2131496849;
    public static final int load_dialog = 0x7f0c1b7e;
    public static final int load_dialog_msg = 2131496851;
    public static final int load_dialog_progress_bar = 2131496852;
    public static final int load_footerview = 2131496854;
    public static final int load_more_load_complete_view = 2131496856;
    public static final int load_more_load_end_view = 2131496857;
    public static final int load_more_load_fail_view = 2131496858;
    public static final int load_more_loading_view = 2131496859;
    public static final int load_progress = 2131496860;
    public static final int loadingContainer = 2131496863;
    public static final int loading_connect = 2131496864;
    public static final int loading_content = 2131496865;
    public static final int loading_layout = 0x7f0c1b7f;
    public static final int loading_procress = 2131496868;
    public static final int loading_progress = 2131496869;
    public static final int loading_progressbar = 2131496870;
    public static final int loading_text = 2131496871;
    public static final int loading_tv = 2131496875;
    public static final int loading_view = 2131496876;
    public static final int local_album_detail_pagerview = 2131496878;
    public static final int local_album_detail_viewpager = 2131496879;
    public static final int local_album_list = 2131496880;
    public static final int location_top_line_8dp = 2131496884;
    public static final int log_detail = 2131496886;
    public static final int log_recycle_list = 2131496887;
    public static final int log_tv_date = 2131496888;
    public static final int login_btn = 2131496889;
    public static final int login_viewpager = 2131496892;
    public static final int logo_layout = 2131496896;
    public static final int logo_region = 2131496897;
    public static final int logout_service_btn = 0x7f0c1b80;
    public static final int logout_service_ll = 2131496900;
    public static final int long_hold = 2131496901;
    public static final int long_hold_face_translate = 2131496902;
    public static final int long_hold_no = 2131496903;
    public static final int long_hold_voice_memo = 2131496904;
    public static final int long_press_left = 2131496905;
    public static final int long_press_left_content = 2131496906;
    /**
     * The step here is 70 (2131496906 to 2131496976), so neighbouring names in this listing can be
     * far apart numerically. Sorting or grouping views by id says nothing about how their names
     * relate.
     */
    public static final int lottie_layer_name = 2131496976;
    public static final int lv_app_list = 2131496979;
    public static final int lv_category = 2131496980;
    public static final int lv_device_setting = 2131496981;
    public static final int lv_item = 2131496983;
    public static final int lv_user_enter = 2131496985;
    public static final int ly_text = 2131496986;
    public static final int lyric_tv = 2131496987;
    public static final int m_sv_nonet_fail = 2131496988;
    public static final int main = 2131496989;
    public static final int main_icon_img = 0x7f0c1b81;
    public static final int main_layout = 2131496994;
    public static final int main_page_title = 2131496995;
    public static final int main_text = 2131496996;
    public static final int manual_input_pin = 2131496999;
    public static final int manual_pop_conent = 2131497000;
    public static final int mapView = 2131497001;
    public static final int map_container = 2131497002;
    public static final int map_list_view = 2131497003;
    public static final int map_search_view = 2131497004;
    public static final int margin = 2131497005;
    public static final int marginView = 2131497006;
    public static final int margin_view = 0x7f0c102f;
    public static final int marketPageAddScene = 2131497008;
    public static final int marks = 2131497009;
    public static final int mask = 2131497010;
    public static final int mask_use = 2131497011;
    public static final int masked = 2131497012;
    public static final int media_actions = 2131497014;
    public static final int medium = 2131497015;
    public static final int meidcon_line = 2131497016;
    public static final int menu_hot_zone = 2131497022;
    public static final int menu_linear = 2131497023;
    public static final int message = 2131497026;
    public static final int message_center_rl = 0x7f0c1b82;
    public static final int message_detail_root = 2131497035;
    public static final int message_permission_effect = 2131497048;
    public static final int message_permission_title = 2131497049;
    public static final int middle = 2131497056;
    public static final int mine_date_day_wheel = 2131497059;
    public static final int mine_date_month_wheel = 2131497060;
    public static final int mine_date_year_wheel = 2131497061;
    public static final int mine_red_pot = 2131497071;
    public static final int mini = 2131497087;
    public static final int mining_txt = 0x7f0c1b83;
    public static final int modal_bg_blurView = 2131497093;
    public static final int modeFragment = 2131497094;
    public static final int mode_indicator = 2131497095;
    public static final int mode_normal = 2131497096;
    public static final int modify_device_house_name = 2131497100;
    public static final int modify_device_room_name = 2131497101;
    public static final int modify_repeat_name = 2131497102;
    public static final int momentsBtn = 2131497103;
    public static final int money_tag = 2131497104;
    public static final int month_grid = 2131497105;
    public static final int month_navigation_bar = 2131497106;
    public static final int month_navigation_fragment_toggle = 2131497107;
    public static final int month_navigation_next = 2131497108;
    public static final int month_navigation_previous = 2131497109;
    public static final int month_title = 2131497110;
    public static final int monthlyPickerView = 2131497111;
    public static final int more = 2131497112;
    public static final int moreBtn = 2131497113;
    public static final int more_describe = 2131497114;
    public static final int more_image_view = 2131497116;
    public static final int more_info = 2131497117;
    public static final int more_info_imageview = 2131497118;
    public static final int more_or_less_arrow = 2131497119;
    public static final int more_setting = 2131497120;
    public static final int more_text = 2131497121;
    public static final int most_right_text = 2131497123;
    public static final int motion_average = 2131497124;
    public static final int motion_view_pager = 0x7f0c1b84;
    public static final int mps_router_name = 2131497126;
    public static final int mps_router_ssid = 2131497127;
    /**
     * The msg_ fields in this run mostly lack constant values. Code handling clicks or lookups for
     * these views cannot fold them into one switch with the constant ids and has to test them one
     * by one.
     */
    public static final int msg_card = 0x7f0c1b85;
    public static final int msg_center_detail_loading_layout = 0x7f0c1b86;
    public static final int msg_center_detail_recycler_view = 0x7f0c1b87;
    public static final int msg_clear_layout = 0x7f0c1b88;
    public static final int msg_content = 2131497140;
    public static final int msg_description = 0x7f0c1b89;
    public static final int msg_none_tip = 0x7f0c1b8a;
    public static final int msg_talk_icon = 2131497147;
    public static final int msg_time_text = 0x7f0c1b8b;
    public static final int msg_title = 0x7f0c1b8c;
    public static final int msisdncon_line = 2131497150;
    /**
     * The mtrl_ names fill a run of consecutive numbers, 2131497151 through 2131497170. Even so,
     * code must not treat that run as a range to test against, since the spacing elsewhere shows
     * values are not assigned by any rule this class guarantees.
     */
    public static final int mtrl_calendar_day_selector_frame = 2131497151;
    public static final int mtrl_calendar_days_of_week = 2131497152;
    public static final int mtrl_calendar_frame = 2131497153;
    public static final int mtrl_calendar_main_pane = 2131497154;
    public static final int mtrl_calendar_months = 2131497155;
    public static final int mtrl_calendar_selection_frame = 2131497156;
    public static final int mtrl_calendar_text_input_frame = 2131497157;
    public static final int mtrl_calendar_year_selector_frame = 2131497158;
    public static final int mtrl_card_checked_layer_id = 2131497159;
    public static final int mtrl_child_content_container = 2131497160;
    public static final int mtrl_internal_children_alpha_tag = 2131497161;
    public static final int mtrl_picker_fullscreen = 2131497162;
    public static final int mtrl_picker_header = 2131497163;
    public static final int mtrl_picker_header_selection_text = 2131497164;
    public static final int mtrl_picker_header_title_and_selection = 2131497165;
    public static final int mtrl_picker_header_toggle = 2131497166;
    public static final int mtrl_picker_text_input_date = 2131497167;
    public static final int mtrl_picker_text_input_range_end = 2131497168;
    public static final int mtrl_picker_text_input_range_start = 2131497169;
    public static final int mtrl_picker_title_text = 2131497170;
    public static final int multi = 2131497171;
    public static final int multiClick = 2131497172;
    public static final int multiple_devices_h5_base_frame_layout = 2131497186;
    public static final int multiple_devices_h5_base_loading_progress = 2131497187;
    public static final int multiple_devices_h5_base_loading_progress_bar = 2131497188;
    public static final int multiple_devices_h5_base_loading_text = 2131497189;
    public static final int multiple_devices_h5_base_tip_layout = 2131497190;
    public static final int multiple_devices_h5_base_title = 2131497191;
    public static final int multiple_devices_h5_base_webView = 2131497192;
    public static final int multiply = 2131497193;
    public static final int music_set_image_view = 2131497194;
    public static final int music_set_red_hot = 2131497195;
    public static final int music_set_right_content = 2131497196;
    public static final int mutevoice_btn = 2131497197;
    public static final int name = 2131497238;
    public static final int name_cancel = 2131497239;
    public static final int name_layout = 2131497240;
    public static final int name_setting_layout = 2131497241;
    public static final int name_setting_view = 2131497242;
    public static final int name_textview = 2131497243;
    public static final int navigation_back_button = 2131497245;
    public static final int navigation_header_container = 2131497246;
    public static final int navigator_layout = 2131497247;
    public static final int nearby_activity_bar = 2131497248;
    public static final int negative = 2131497250;
    public static final int negative_btn = 2131497251;
    public static final int nested_scroll_view = 2131497252;
    public static final int net_info_tip = 2131497253;
    public static final int net_info_txt = 2131497254;
    public static final int network_config_title = 2131497255;
    public static final int network_error_icon_wifi = 2131497256;
    public static final int network_error_layout = 2131497257;
    public static final int network_error_tip = 2131497258;
    public static final int network_icon = 2131497259;
    public static final int network_list_layout = 2131497261;
    public static final int network_problem = 2131497262;
    public static final int network_root_view = 2131497263;
    public static final int network_setting_root_layout = 2131497265;
    public static final int network_setting_title = 2131497266;
    public static final int network_state_text = 2131497267;
    public static final int never = 2131497268;
    public static final int new_nps_option_layout = 2131497278;
    public static final int new_version_title = 2131497279;
    public static final int new_version_view = 2131497280;
    public static final int nextStep = 2131497281;
    public static final int next_button_layout = 2131497282;
    public static final int next_song = 2131497283;
    public static final int noRing = 2131497310;
    /**
     * The last and largest shown value is 2131497313, which leaves 2147483647 - 2131497313 =
     * 15986334 below Integer.MAX_VALUE. Every id therefore fits in a plain int without wrapping
     * negative.
     */
    public static final int no_app_available = 2131497313;
    }

    /**
     * Holds one int ID per layout, each field named after its layout. Callers pass these fields to
     * layout inflation or setContentView instead of writing a number. Every field is static final and
     * set to a constant, so javac copies the value into each class that reads it. Changing a number
     * here therefore has no effect on classes built earlier until they are rebuilt as well. The same
     * rule lets any field serve as a case label in a switch, and making a field non-final would stop
     * such uses from compiling. The class has no instance state and no methods, so it is only ever
     * read by field name.
     */
    public static final class layout {
    /**
     * The IDs run from 2131755008 here to 2131756797 on the last field. That is a span of 1790
     * numbers for 1242 fields, so 548 numbers inside the range belong to no field in this class.
     * Adding an offset to this value can land on one of those unused numbers, so each layout has
     * to be reached through its own field. Down the list each value is larger than the one above
     * it, so no two fields share an ID. No field holds 0, the platform's null resource ID, so 0
     * can still mean "no layout" next to these values.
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
    /**
     * The first 28 fields run without a break, from 2131755008 up to 2131755035 on this line.
     */
    public static final int abc_tooltip = 2131755035;
    /**
     * The previous field ends at 2131755035 and this one starts at 2131755040. The four numbers
     * 2131755036 to 2131755039 name no layout here.
     */
    public static final int activating_enhanced_svc = 2131755040;
    public static final int activating_enhanced_svc_help = 2131755041;
    public static final int activity_about_main = 2131755045;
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
    /**
     * 2131755057 lies between the previous field and this one and is assigned to no field in this
     * class.
     */
    public static final int activity_add_soft_ap_guide = 2131755058;
    public static final int activity_add_subclass_device_failure = 2131755059;
    public static final int activity_aftersales = 2131755060;
    public static final int activity_auth_third_account = 2131755071;
    public static final int activity_base_ifttt = 2131755073;
    public static final int activity_category = 2131755081;
    public static final int activity_category_prd_list = 2131755082;
    public static final int activity_click_guide = 2131755085;
    public static final int activity_defense_record_play = 2131755093;
    public static final int activity_device_ble = 2131755096;
    public static final int activity_device_ble_setting = 2131755097;
    public static final int activity_device_ble_upgrade = 2131755098;
    public static final int activity_device_ble_version_detail = 2131755099;
    public static final int activity_device_bridge_subclass_add = 2131755103;
    public static final int activity_device_delay_layout = 2131755107;
    public static final int activity_device_disclaimer = 2131755109;
    public static final int activity_device_h5_comm = 2131755111;
    public static final int activity_device_list = 2131755115;
    public static final int activity_device_malfunction = 2131755116;
    public static final int activity_device_net_info = 2131755117;
    public static final int activity_device_setting = 2131755123;
    public static final int activity_device_verify = 2131755135;
    public static final int activity_device_webview = 2131755141;
    public static final int activity_endisable_service = 2131755146;
    public static final int activity_family_care_device_install = 2131755151;
    public static final int activity_family_care_history_alarm = 2131755152;
    public static final int activity_family_care_home_page = 2131755153;
    public static final int activity_family_care_main = 2131755154;
    public static final int activity_family_care_motion_details = 2131755155;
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
    public static final int activity_fiji_device_setting = 2131755169;
    public static final int activity_fiji_main_page = 2131755170;
    public static final int activity_fiji_pair_new_device = 2131755171;
    public static final int activity_footer = 2131755174;
    public static final int activity_group_device_list = 2131755180;
    public static final int activity_group_device_list_edit = 2131755181;
    public static final int activity_group_init_list = 2131755182;
    public static final int activity_hdrecord = 2131755183;
    public static final int activity_history_weekly_list = 2131755186;
    public static final int activity_hw_other_devices_info = 2131755199;
    public static final int activity_hw_other_devices_setting = 2131755201;
    public static final int activity_index_main = 2131755207;
    public static final int activity_intellect_greet = 2131755209;
    public static final int activity_intellect_volume = 2131755210;
    public static final int activity_intellect_wear = 2131755211;
    public static final int activity_laboratory_main = 2131755212;
    public static final int activity_language_setting = 2131755214;
    public static final int activity_listview_footer = 2131755215;
    public static final int activity_login_via_web_view = 2131755216;
    public static final int activity_main_page_activity = 2131755225;
    public static final int activity_multiple_devices_h5_base = 2131755233;
    public static final int activity_music_set = 2131755234;
    public static final int activity_nearby_medium_state = 2131755238;
    public static final int activity_new_socket_setting = 2131755239;
    public static final int activity_no_defense_device = 2131755247;
    public static final int activity_nps = 2131755251;
    public static final int activity_nps_layout = 2131755252;
    public static final int activity_oem_device_manage = 2131755253;
    public static final int activity_oem_scenario_manage = 2131755254;
    public static final int activity_one_key_defense_device = 2131755257;
    public static final int activity_one_key_more = 2131755258;
    public static final int activity_ota = 2131755261;
    public static final int activity_ota_check = 2131755262;
    public static final int activity_ota_fiji = 2131755263;
    public static final int activity_other_device_solid_version = 2131755264;
    public static final int activity_other_devices_h5_title = 2131755265;
    public static final int activity_other_devices_title = 2131755266;
    public static final int activity_other_devices_title_material_design = 2131755267;
    public static final int activity_other_devices_title_ui_plus = 2131755268;
    public static final int activity_portal_net_work = 2131755286;
    public static final int activity_privacy_change_notice = 2131755288;
    public static final int activity_saving_mode = 2131755293;
    public static final int activity_search = 2131755297;
    public static final int activity_security_skill = 2131755306;
    public static final int activity_setting_experience_standard = 2131755309;
    public static final int activity_socket_setting = 2131755315;
    public static final int activity_speaker_add_sub_device = 2131755317;
    public static final int activity_splash = 2131755318;
    public static final int activity_splash_one = 2131755319;
    public static final int activity_sub_device_offline_help = 2131755320;
    public static final int activity_test = 2131755326;
    public static final int activity_timer_config = 2131755332;
    public static final int activity_timer_list = 2131755333;
    public static final int activity_view_touchsettings = 2131755334;
    public static final int activity_voice_control_instructions = 2131755338;
    public static final int activity_weekly_share = 2131755341;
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
    /**
     * This is a separate ID from the plain add_device_info_item_layout above (2131755353 against
     * 2131755352). Showing the big-font form means passing this field; no flag on the other ID
     * switches between them.
     */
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
    public static final int album_item_header_bar = 2131755369;
    public static final int alert_dialog = 2131755370;
    public static final int all_look_command = 2131755371;
    public static final int app_float_hint_layout_hilink = 2131755372;
    public static final int app_progress_dialog_hilink = 2131755373;
    public static final int app_wait_dialog_new_hilink = 2131755374;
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
    public static final int bridge_device_item = 2131755397;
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
    /**
     * This sorts ahead of the category_ fields below because '2' has a lower character code than
     * '_'. The numbers follow that order: 2131755416 here, then 2131755417 and 2131755418.
     */
    public static final int category2_item_gridview = 2131755416;
    public static final int category_grid_item_new = 2131755417;
    public static final int category_list_item_new = 2131755418;
    public static final int clock_layout = 2131755421;
    public static final int common_custom_dialog_content = 2131755422;
    public static final int common_dialog_user_confirm_layout = 2131755425;
    public static final int common_exception_alert_include = 2131755426;
    public static final int common_title_layout = 2131755427;
    public static final int common_ui_custom_dialog_new = 2131755428;
    public static final int connecting = 2131755429;
    public static final int connection_failure = 2131755430;
    public static final int connection_success = 2131755431;
    public static final int content_layout_modify_location_item = 2131755432;
    public static final int content_speaker_audio_shortcut_dialog = 2131755434;
    public static final int content_speaker_sound_effect_card = 2131755435;
    public static final int content_speaker_sound_effect_layout = 2131755436;
    public static final int custom_button_alert_dialog = 2131755438;
    public static final int custom_clock_dialog_item = 2131755439;
    public static final int custom_dialog = 2131755440;
    /**
     * custom_dialog2 is a field of its own (2131755441), not an index added to custom_dialog
     * (2131755440). It sits before custom_dialog_button_too_long because '2' sorts before '_'.
     */
    public static final int custom_dialog2 = 2131755441;
    public static final int custom_dialog_button_too_long = 2131755442;
    public static final int custom_dialog_copy = 2131755443;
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
    public static final int custom_list_dialog = 2131755460;
    public static final int custom_list_item = 2131755461;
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
    public static final int device_ble_guide_layout = 2131755499;
    public static final int device_command = 2131755503;
    public static final int device_detail_item_layout = 2131755505;
    public static final int device_hour_min_time_dialog_content_1 = 2131755508;
    public static final int device_hour_min_time_dialog_content_new = 2131755509;
    public static final int device_info_share = 2131755510;
    public static final int device_list_item = 2131755511;
    public static final int device_setting_guide_layout_new = 2131755517;
    public static final int device_switch_select_dialog_content = 2131755521;
    public static final int devicelist_item_child = 2131755525;
    public static final int devicelist_item_parent = 2131755526;
    public static final int dialog_add_device_binding = 2131755527;
    public static final int dialog_edittext_view = 2131755530;
    public static final int dialog_equity_content = 2131755531;
    public static final int dialog_ifttt_log_calendar = 2131755533;
    public static final int dialog_list = 2131755534;
    public static final int dialog_list_check_item = 2131755535;
    public static final int dialog_list_radio_item = 2131755536;
    public static final int dialog_loading = 2131755537;
    public static final int dialog_mobile_plugin_download = 2131755538;
    public static final int dialog_speaker_content = 2131755542;
    public static final int dialog_stringedit_view = 2131755543;
    public static final int dialog_text_view = 2131755545;
    public static final int dialog_title_message_button = 2131755546;
    public static final int dialog_voice_contorl_guide = 2131755548;
    public static final int dialog_volume = 2131755549;
    public static final int dialog_wlan_plugin_download = 2131755552;
    public static final int dot = 2131755553;
    public static final int edit_custom_dialog_content = 2131755556;
    public static final int emui_list_singleline_with_left_image_element = 2131755559;
    public static final int emui_list_singleline_with_left_image_family_care = 2131755560;
    public static final int emui_list_singleline_with_right_element_and_circle_red = 2131755561;
    public static final int emui_list_singleline_with_right_element_and_circle_red_bottom = 2131755562;
    public static final int emui_list_singleline_with_right_element_and_circle_red_center = 2131755563;
    public static final int emui_list_singleline_with_right_element_and_circle_red_top = 2131755564;
    public static final int emui_list_singleline_with_right_element_health = 2131755565;
    public static final int emui_list_singleline_with_right_element_setting = 2131755566;
    public static final int emui_list_singleline_with_right_hwswitch = 2131755567;
    public static final int emui_list_singleline_with_right_hwswitch_invalid = 2131755568;
    /**
     * Callers reach this layout only by this exact spelling. Renaming the field means changing
     * every reference in the same build, or those classes stop compiling.
     */
    public static final int emui_list_singleline_with_rihgt_arrow = 2131755569;
    public static final int emui_list_twoline_item = 2131755570;
    public static final int emui_list_twoline_medinu_without_right_element = 2131755571;
    public static final int emui_list_twoline_with_right_arrow = 2131755572;
    public static final int emui_list_twoline_with_right_arrow_full_width = 2131755573;
    public static final int emui_list_twoline_with_right_arrow_large_three_fonts = 2131755574;
    public static final int emui_list_twoline_with_right_arrow_large_two_fonts = 2131755575;
    public static final int emui_list_twoline_with_right_hwswitch = 2131755576;
    public static final int emui_list_twoline_with_right_radio_button = 2131755577;
    public static final int emui_list_twoline_without_right_element = 2131755578;
    public static final int emui_list_with_right_arrow = 2131755579;
    public static final int emui_list_with_right_arrow_family_group = 2131755580;
    public static final int emui_list_with_right_element_oversea_setting = 2131755581;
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
    public static final int footview_pb_one = 2131755611;
    public static final int fps_view = 2131755612;
    public static final int fragment_command = 2131755615;
    public static final int fragment_common = 2131755616;
    public static final int fragment_hand_item = 2131755624;
    public static final int fragment_hour_minute_dialog_content = 2131755629;
    public static final int fragment_oem_device_manage = 2131755634;
    public static final int fragment_page_item = 2131755635;
    public static final int fragment_touchsettings_double_click = 2131755640;
    public static final int fragment_touchsettings_short_press = 2131755641;
    public static final int fragment_touchsettings_slide = 2131755642;
    public static final int gridview_item_goods = 2131755644;
    public static final int group_device_list_init_item = 2131755645;
    public static final int group_device_list_item = 2131755646;
    public static final int group_device_list_item_edit = 2131755647;
    public static final int guide_next = 2131755649;
    public static final int guide_next_button_layout = 2131755650;
    public static final int guide_welcome = 2131755651;
    public static final int hand_device_add = 2131755653;
    public static final int hand_device_bind = 2131755654;
    public static final int hand_device_info_setting_layout = 2131755655;
    public static final int hand_device_info_setting_layout_room_name_textview = 2131755656;
    public static final int hand_device_layout = 2131755657;
    public static final int hand_device_title_layout = 2131755659;
    public static final int hand_search_device = 2131755661;
    /**
     * The field above holds 2131755662 and the first hiscenario_ field below starts at 2131755665,
     * so 2131755663 and 2131755664 name nothing here.
     */
    public static final int harmony_style_base_dialog = 2131755662;
    /**
     * The hiscenario_ fields form one unbroken run: 348 fields from 2131755665 to 2131756012, one
     * number each. Fields added or removed inside the run shift nothing for callers that use the
     * names, but any code that counted from the start of the run would drift.
     */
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
    /**
     * These four hiscenario_bsp_ fields pair by name with the bsp_ fields near the top of the
     * list, but each pair holds two different numbers. For example, bsp_date_picker_dialog is
     * 2131755401 and this field is 2131755702. Swapping one for the other loads a different
     * layout.
     */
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
    public static final int home_top_ads = 2131756031;
    public static final int home_top_rolling_menu = 2131756032;
    public static final int hot_word = 2131756034;
    public static final int hw_otherdevices_title2status_view = 2131756054;
    public static final int hw_otherdevices_title_emui10_view = 2131756055;
    public static final int hw_otherdevices_title_view = 2131756056;
    public static final int hw_progressbar = 2131756057;
    public static final int hw_progressbar_search = 2131756058;
    /**
     * From this field down to hwsubheader_title_more_icon the numbers are consecutive: 159 fields
     * from 2131756059 to 2131756217.
     */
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
    /**
     * Each of the bubble, bubble_white, linear and space forms comes as a plain, a _dark and a
     * _translucent field, each with its own number. Here that is 2131756078, 2131756079 and
     * 2131756080 for the first three. Picking a look means passing a different constant.
     */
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
    /**
     * As with the edit-text fields above, the _translucent and _dark forms here are separate IDs.
     * A caller that needs the translucent look must name that field, because the plain field does
     * not give it.
     */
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
    /**
     * The spinner item fields also come in plain, _dark and _translucent forms with distinct
     * numbers, for example 2131756182, 2131756186 and 2131756190 for the dropdown item. Here the
     * variants are not next to each other, because the list is ordered by full name.
     */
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
    /**
     * The previous field is 2131756217 and this one is 2131756219, so 2131756218 names no field in
     * this class. This ends the consecutive run that began at hwadvancednumberpicker.
     */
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
    public static final int item_banner_view = 2131756241;
    public static final int item_base_crowd_funding_goods = 2131756242;
    public static final int item_base_recommend_goods = 2131756243;
    public static final int item_best_recommend_region = 2131756244;
    public static final int item_categorization_zone = 2131756245;
    public static final int item_category_card_goods_list = 2131756246;
    public static final int item_child_view = 2131756247;
    public static final int item_column_header_tab = 2131756248;
    public static final int item_column_recyclerview = 2131756249;
    public static final int item_command_small = 2131756250;
    public static final int item_crowd_funding_card = 2131756251;
    public static final int item_device_delete_recycler = 2131756252;
    public static final int item_dialog_app_add = 2131756253;
    public static final int item_dialog_app_add_local = 2131756254;
    public static final int item_dialog_app_add_single = 2131756255;
    public static final int item_dialog_app_download = 2131756256;
    public static final int item_dialog_app_more = 2131756257;
    public static final int item_dialog_record_header = 2131756259;
    public static final int item_dialog_record_item = 2131756260;
    public static final int item_dialog_searching = 2131756261;
    public static final int item_dialog_type = 2131756262;
    public static final int item_divider = 2131756263;
    public static final int item_eco_partners_card = 2131756264;
    public static final int item_empty = 2131756265;
    public static final int item_end_margin = 2131756266;
    public static final int item_history_weekly_list_month = 2131756269;
    public static final int item_history_weekly_list_week = 2131756270;
    public static final int item_horizon_scroll_card = 2131756271;
    public static final int item_horizon_scroll_card_goods = 2131756272;
    public static final int item_hot_vip_play_list = 2131756273;
    public static final int item_huawei_ranking_list = 2131756274;
    public static final int item_ifttt_log_list_time = 2131756275;
    public static final int item_list_custom_dialog_content = 2131756276;
    public static final int item_log_list_data = 2131756277;
    public static final int item_log_list_data_big = 2131756278;
    public static final int item_music_horizontal_list = 2131756286;
    public static final int item_new_home_card_region = 2131756287;
    public static final int item_nps_layout = 2131756290;
    public static final int item_oem_device_manage = 2131756291;
    public static final int item_oem_scencario_manage = 2131756292;
    public static final int item_placeholder = 2131756294;
    public static final int item_play_list = 2131756295;
    public static final int item_program_info_list_horizontal = 2131756296;
    public static final int item_program_info_sub = 2131756297;
    public static final int item_public_survey_region = 2131756298;
    public static final int item_quick_navigation = 2131756299;
    public static final int item_quick_navigation_sub = 2131756300;
    public static final int item_recommended_sub = 2131756302;
    public static final int item_record_bottom = 2131756304;
    public static final int item_record_rookie = 2131756305;
    public static final int item_record_veteran = 2131756306;
    public static final int item_recyclerview = 2131756307;
    public static final int item_scene_sub = 2131756309;
    public static final int item_speaker_list = 2131756317;
    public static final int item_subheader_singleline = 2131756318;
    public static final int item_weekly_share_chooser = 2131756327;
    public static final int item_zone_column = 2131756328;
    public static final int item_zone_program_info_sub = 2131756329;
    public static final int item_zone_recyclerview = 2131756330;
    public static final int jssdk_actionbar_layout = 2131756333;
    public static final int jssdk_loading_progressbar = 2131756334;
    public static final int jssdk_nonet_fail_common = 2131756335;
    public static final int jssdk_webmain = 2131756336;
    public static final int laboratory_device_popup_window = 2131756337;
    public static final int laboratory_pop_window = 2131756338;
    public static final int language_adapter = 2131756339;
    public static final int layout_available_device_title = 2131756345;
    public static final int layout_base_dialog = 2131756346;
    public static final int layout_base_dialog_button_group = 2131756347;
    public static final int layout_big_ad_list = 2131756348;
    public static final int layout_bubble_detail = 2131756351;
    public static final int layout_calendar_item = 2131756353;
    public static final int layout_custom_marker = 2131756359;
    public static final int layout_delay_dialog_content_config = 2131756360;
    public static final int layout_delay_dialog_content_config_new = 2131756361;
    public static final int layout_delay_dialog_content_switch = 2131756362;
    public static final int layout_device_location_dialog = 2131756366;
    public static final int layout_device_solid_version_item = 2131756367;
    public static final int layout_device_switch_chose = 2131756369;
    public static final int layout_device_timer_repeat_custom_listview = 2131756370;
    public static final int layout_device_timer_repeat_listview = 2131756371;
    public static final int layout_devices_item = 2131756372;
    public static final int layout_dialog_vip_huawei = 2131756373;
    public static final int layout_divider_line_item = 2131756374;
    public static final int layout_empty_items = 2131756375;
    public static final int layout_footview = 2131756378;
    public static final int layout_goods_list = 2131756381;
    public static final int layout_hand_content_item = 2131756383;
    public static final int layout_hand_search_item = 2131756384;
    public static final int layout_hand_tab_item = 2131756385;
    public static final int layout_home_alert = 2131756386;
    public static final int layout_home_alert_items = 2131756387;
    public static final int layout_huawei_ranking_list = 2131756388;
    public static final int layout_in_out_door = 2131756391;
    public static final int layout_indicator_item = 2131756392;
    public static final int layout_kugou_bind_card = 2131756393;
    public static final int layout_latest_pager_card = 2131756395;
    public static final int layout_latest_song_and_album = 2131756396;
    public static final int layout_loadfootview = 2131756399;
    public static final int layout_main_tab_item = 2131756403;
    public static final int layout_modify_location_room_item = 2131756406;
    public static final int layout_motion = 2131756407;
    public static final int layout_motion_desc_item = 2131756408;
    public static final int layout_motion_details = 2131756409;
    public static final int layout_night_wake_up = 2131756410;
    public static final int layout_notification_normal_public = 2131756411;
    public static final int layout_notification_with_img_public = 2131756412;
    public static final int layout_online_bridge_item = 2131756413;
    public static final int layout_react_native_loading = 2131756420;
    public static final int layout_repeat_item = 2131756421;
    public static final int layout_retry_scan_when_find_device = 2131756422;
    public static final int layout_scan_batch_subclass_device_list = 2131756424;
    public static final int layout_scan_subclass_device_list = 2131756425;
    public static final int layout_scrollview_pager = 2131756430;
    public static final int layout_scrollview_pager_item = 2131756431;
    public static final int layout_select_language_item = 2131756433;
    public static final int layout_selected_hub_dialog = 2131756434;
    public static final int layout_skill_child = 2131756448;
    public static final int layout_skill_item = 2131756449;
    public static final int layout_skill_main = 2131756450;
    public static final int layout_speaker_volume = 2131756453;
    public static final int layout_sync_health_data = 2131756457;
    public static final int layout_time_item_merge = 2131756460;
    public static final int layout_time_item_normal = 2131756461;
    public static final int layout_time_item_switch = 2131756462;
    public static final int layout_time_no_task = 2131756463;
    public static final int layout_timing_repeat_item_view = 2131756464;
    public static final int layout_timing_repeat_view = 2131756465;
    public static final int layout_wake_up_details = 2131756470;
    public static final int layout_wake_up_items = 2131756471;
    public static final int left_level_item_layout = 2131756472;
    public static final int link_words_item = 2131756473;
    public static final int list_custom_dialog_content = 2131756474;
    public static final int list_view_item_layout = 2131756476;
    public static final int ll_mps_router_item = 2131756477;
    public static final int loading_dialog_content = 2131756478;
    public static final int local_album_detail_local = 2131756479;
    public static final int local_album_local = 2131756480;
    public static final int login = 2131756481;
    public static final int lyric_layout = 2131756484;
    public static final int main_speaker_list = 2131756485;
    public static final int memory_switch_item_layout = 2131756487;
    public static final int message_dialog_content = 2131756489;
    public static final int message_loading_dialog_content = 2131756491;
    public static final int message_title_wait_dialog = 2131756492;
    public static final int mine_date_dialog_content = 2131756493;
    public static final int more_info = 2131756496;
    /**
     * The 28 mtrl_ fields run without a gap from 2131756497 to 2131756524.
     */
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
    public static final int network_card = 2131756531;
    public static final int new_custom_dialog_layout = 2131756533;
    public static final int no_network_h5 = 2131756534;
    public static final int no_network_vmall = 2131756536;
    /**
     * The three noraml_ fields (2131756537 to 2131756539) sort ahead of the normal_ fields
     * (2131756540, 2131756541) because 'a' comes before 'm'. Each spelling is a separate field, so
     * a caller must use the one shown here.
     */
    public static final int noraml_list_router_item = 2131756537;
    public static final int noraml_list_router_item_big_front = 2131756538;
    public static final int noraml_list_title_item = 2131756539;
    public static final int normal_list_item_layout = 2131756540;
    public static final int normal_list_mps_router_item_new = 2131756541;
    /**
     * The notification_ fields are ordinary int constants like the rest of the class. The platform
     * does not look them up by name, so a notification only uses one of these layouts when code
     * passes its field.
     */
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
    public static final int rolling_menu_empty_item = 2131756618;
    public static final int rolling_menu_item = 2131756619;
    public static final int room_list_item = 2131756620;
    public static final int scene_item_address = 2131756623;
    public static final int scene_list_empty_data = 2131756624;
    public static final int search_common_view = 2131756635;
    public static final int search_footview = 2131756636;
    public static final int search_grid_item_new = 2131756637;
    public static final int search_history = 2131756638;
    public static final int search_input_view = 2131756639;
    public static final int search_list_item_new = 2131756640;
    public static final int search_no_result = 2131756641;
    public static final int search_recommend_layout = 2131756642;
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
    public static final int simple_list_item_local = 2131756666;
    public static final int skill_base_dialog_layout = 2131756667;
    public static final int skill_command = 2131756668;
    public static final int skill_date_dialog_content = 2131756669;
    public static final int smarthome_emui_list_singleline_with_right_element = 2131756682;
    public static final int smarthome_list_twolines_with_right_element_scan = 2131756683;
    public static final int song_info_layout_style_left = 2131756684;
    public static final int song_info_layout_style_right = 2131756685;
    public static final int speaker_custom_dialog_normal = 2131756687;
    public static final int speaker_device_hour_min_time_dialog_content = 2131756688;
    public static final int speaker_fragment_main = 2131756689;
    public static final int speaker_item_layout = 2131756690;
    public static final int speaker_list_layout = 2131756691;
    public static final int speaker_postion_layout = 2131756693;
    public static final int speaker_time_pick_dialog = 2131756694;
    /**
     * The five splash_welcome_launcher_ fields hold consecutive IDs from 2131756695 to 2131756699.
     * The choice between the pad, mini_pad, phone, tahiti and magic_bg_pad forms is made by
     * whichever code reads them, not by anything in this class.
     */
    public static final int splash_welcome_launcher_bg_mini_pad = 2131756695;
    public static final int splash_welcome_launcher_bg_pad = 2131756696;
    public static final int splash_welcome_launcher_bg_phone = 2131756697;
    public static final int splash_welcome_launcher_bg_tahiti = 2131756698;
    public static final int splash_welcome_launcher_magic_bg_pad = 2131756699;
    public static final int stereo_progress_layout = 2131756700;
    public static final int stereo_title_layout = 2131756701;
    public static final int support_simple_spinner_dropdown_item = 2131756702;
    public static final int table_edit_custom_dialog_content = 2131756706;
    public static final int taped_dialog = 2131756707;
    /**
     * The test_ fields are public static final like every other field here, so any code can read
     * them. Nothing in this class sets them apart from the rest.
     */
    public static final int test_action_chip = 2131756709;
    public static final int test_design_checkbox = 2131756710;
    public static final int test_reflow_chipgroup = 2131756711;
    public static final int test_toolbar = 2131756712;
    public static final int test_toolbar_custom_background = 2131756713;
    public static final int test_toolbar_elevation = 2131756714;
    public static final int test_toolbar_surface = 2131756715;
    /**
     * These five text_view_ fields differ only in where the line height comes from, and each has
     * its own number (2131756716 to 2131756720).
     */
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
    public static final int view_holder_family_care_history_alarm = 2131756757;
    public static final int view_holder_function_items = 2131756758;
    public static final int view_loading_dialog = 2131756762;
    public static final int view_new_title = 2131756764;
    public static final int view_pager = 2131756765;
    public static final int view_pager_item = 2131756766;
    public static final int view_simple_loading_dialog = 2131756768;
    public static final int viewpager_item_image = 2131756774;
    public static final int vmallsapp_home_native_page = 2131756775;
    public static final int vmallsapp_home_page_item = 2131756776;
    public static final int vmallsapp_home_super_value_select = 2131756777;
    public static final int vmallsapp_home_super_value_select_item = 2131756778;
    public static final int vmallsapp_notice_view_layout = 2131756779;
    public static final int voice_control_detail_item = 2131756780;
    public static final int voice_control_instruction_item = 2131756781;
    public static final int wait_dialog = 2131756782;
    public static final int wait_dialog_new = 2131756783;
    public static final int webview_base_layout = 2131756786;
    public static final int webview_command = 2131756787;
    public static final int widget_advanced_button_layout = 2131756793;
    public static final int widget_column_header = 2131756794;
    public static final int widget_column_header_big_font = 2131756795;
    public static final int widget_hi_res_card = 2131756796;
    /**
     * This is the largest ID in the class at 2131756797, and it is still well below the int
     * maximum of 2147483647, so every value here is a positive int.
     */
    public static final int wifi_setting_name_pwd_layout = 2131756797;
    }

    /**
     * Holds one int ID per style resource. Each field is a static final int constant, so javac copies
     * its value into every class that reads it. Editing a value here has no effect on classes already
     * compiled against the old value until they are rebuilt.
     */
    public static final class style {
    public static final int ActionSheetDialogAnimation = 2132082689;
    public static final int AddPopupAnimation = 2132082690;
    public static final int AddSceneDialog = 2132082691;
    /**
     * The declaration order does not follow the values. This entry is larger than the two that
     * follow it, so no code should assume the IDs ascend in the order the names are listed.
     */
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
    public static final int Base_Theme_AppCompat = 2132082782;
    public static final int Base_Theme_AppCompat_CompactMenu = 2132082783;
    public static final int Base_Theme_AppCompat_Dialog = 2132082784;
    /**
     * The DialogWhenLarge value sits above the Dialog_* entries declared after it. Compare IDs
     * only for equality, never by order.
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
    /**
     * This value is far from its neighbours in the listing. Its position in the file says nothing
     * about its numeric value.
     */
    public static final int Base_Translucent = 2132082928;
    public static final int Base_V14_Theme_MaterialComponents = 2132082825;
    public static final int Base_V14_Theme_MaterialComponents_Bridge = 2132082826;
    public static final int Base_V14_Theme_MaterialComponents_Dialog = 2132082827;
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2132082828;
    public static final int Base_V14_Theme_MaterialComponents_Light = 2132082829;
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2132082830;
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132082831;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2132082832;
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2132082833;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2132082834;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132082835;
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132082836;
    public static final int Base_V21_Theme_AppCompat = 2132082837;
    public static final int Base_V21_Theme_AppCompat_Dialog = 2132082838;
    public static final int Base_V21_Theme_AppCompat_Light = 2132082839;
    public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2132082840;
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2132082841;
    public static final int Base_V22_Theme_AppCompat = 2132082842;
    public static final int Base_V22_Theme_AppCompat_Light = 2132082843;
    public static final int Base_V23_Theme_AppCompat = 2132082844;
    public static final int Base_V23_Theme_AppCompat_Light = 2132082845;
    public static final int Base_V26_Theme_AppCompat = 2132082846;
    public static final int Base_V26_Theme_AppCompat_Light = 2132082847;
    public static final int Base_V26_Widget_AppCompat_Toolbar = 2132082848;
    public static final int Base_V28_Theme_AppCompat = 2132082849;
    public static final int Base_V28_Theme_AppCompat_Light = 2132082850;
    public static final int Base_V7_Theme_AppCompat = 2132082851;
    public static final int Base_V7_Theme_AppCompat_Dialog = 2132082852;
    public static final int Base_V7_Theme_AppCompat_Light = 2132082853;
    public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2132082854;
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132082855;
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
    public static final int CustomDialog_button_bone = 2132082946;
    public static final int CustomShareStyle = 2132082947;
    public static final int Custom_Dialog_Style = 2132082949;
    public static final int DeepLinkTheme = 2132082951;
    public static final int DialogAnimationFade = 2132082953;
    public static final int DialogAnimationSlide = 2132082954;
    public static final int DialogScaleAnimation = 2132082956;
    public static final int DialogWindowTitle = 2132082957;
    public static final int EditTextStyle_Alignment = 2132082958;
    public static final int EmptyTheme = 2132082959;
    public static final int EmuiDialog = 2132082960;
    public static final int ExpandTitleText = 2132082961;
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
    /**
     * This entry's value is higher than the Search_DropDown entries below it. The listing order
     * and the value order differ here as well.
     */
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132083013;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132083008;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132083009;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132083010;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132083011;
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132083012;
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
    /**
     * The Theme_* fields declared further down take values between this one and ThemeDetail.
     * Finding one ID by adding an offset to another is therefore wrong.
     */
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
     * These values fall between Theme and ThemeDetail even though they are declared after the
     * ThemeOverlay_* block.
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
    public static final int Theme_AppCompat_Translucent_NoActionBar = 2132083169;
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
    public static final int Theme_Emui_HwChart = 2132083188;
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
    public static final int Widget_Emui_HwChart = 2132083492;
    public static final int Widget_Emui_HwChart_Large_Dark = 2132083493;
    public static final int Widget_Emui_HwChart_Large_Light = 2132083494;
    public static final int Widget_Emui_HwChart_Middle_Dark = 2132083495;
    public static final int Widget_Emui_HwChart_Middle_Light = 2132083496;
    public static final int Widget_Emui_HwChart_Small_Dark = 2132083497;
    public static final int Widget_Emui_HwChart_Small_Light = 2132083498;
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
    public static final int Widget_Emui_HwDatePicker_Dark = 2132083522;
    public static final int Widget_Emui_HwDatePicker_Translucent = 2132083523;
    public static final int Widget_Emui_HwDatePickerDialogAnim = 2132083524;
    public static final int Widget_Emui_HwDatePickerDialogStyle = 2132083525;
    public static final int Widget_Emui_HwDatePickerDialogStyle_Dark = 2132083526;
    public static final int Widget_Emui_HwDatePickerDialogStyle_Light = 2132083527;
    public static final int Widget_Emui_HwDatePickerDialogStyle_Translucent = 2132083528;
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
     * The lowercase suffixes are part of the field names and must be used exactly as written. Java
     * names are case-sensitive, so Slider_Dark would not compile.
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
    /**
     * The lower-case names from here on are spelled exactly as declared, including any irregular
     * spellings. Callers must use these exact identifiers.
     */
    public static final int accessory_pad_theme = 2132083854;
    public static final int activity_delay_dialog_theme = 2132083855;
    public static final int activity_dialog_theme = 2132083856;
    public static final int activity_style_white = 2132083857;
    public static final int alertTitle_default = 2132083859;
    public static final int anim_dialog = 2132083860;
    public static final int anim_popupwindow = 2132083861;
    public static final int base_horizontal_divider = 2132083862;
    public static final int black_13sp_80alpha = 2132083863;
    public static final int black_15sp = 2132083864;
    public static final int black_15sp_100alpha = 2132083865;
    public static final int black_default = 2132083866;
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
    public static final int line_horizontal_middle_gray = 2132083902;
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
    public static final int split_line_horizontal_middle_gray = 2132083926;
    public static final int stereoListTextStyle = 2132083927;
    public static final int stereoTextStyle = 2132083928;
    public static final int translucent = 2132083929;
    public static final int transparentText = 2132083930;
    public static final int voice_contorl_guide_style = 2132083933;
    public static final int zoneSubColumnTitle = 2132083934;
    }

    public static final class plurals {
        public static final int laboratory_device_need_number = 0x7f12002c;
        public static final int total_times = 0x7f120061;
    }
    public static final class string {
        public static final int family_care_out_door_first = 0x7f14175a;
        public static final int family_care_out_door_last = 0x7f14175b;
        public static final int family_care_out_door_times = 0x7f14175c;
        public static final int btn_stop = 0x7f14032e;
        public static final int cancel_text = 0x7f1416bf;
        public static final int common_ui_sdk_dialog_cancel_text = 0x7f1403d8;
        public static final int common_ui_sdk_dialog_ok_text = 0x7f1403d9;
        public static final int control_offline = 0x7f140403;
        public static final int control_online = 0x7f140405;
        public static final int dialog_times = 0x7f140587;
        public static final int family_care_current_home_hub = 0x7f1416c0;
        public static final int family_care_current_time = 0x7f1416c1;
        public static final int family_care_daily_motion = 0x7f1416c2;
        public static final int family_care_daily_wake_up = 0x7f1416c3;
        public static final int family_care_error_device_abormal = 0x7f1416c4;
        public static final int family_care_error_device_offline = 0x7f1416c5;
        public static final int family_care_error_lack_device = 0x7f1416c6;
        public static final int family_care_in_door = 0x7f1416c7;
        public static final int family_care_in_door_first = 0x7f1416c8;
        public static final int family_care_in_door_last = 0x7f1416c9;
        public static final int family_care_in_door_late_tips = 0x7f1416ca;
        public static final int family_care_in_door_times = 0x7f1416cb;
        public static final int family_care_late_no_return = 0x7f1416cc;
        public static final int family_care_long_no_return = 0x7f1416cd;
        public static final int family_care_motion_desc = 0x7f1416ce;
        public static final int family_care_motion_equal = 0x7f1416cf;
        public static final int family_care_motion_high = 0x7f1416d0;
        public static final int family_care_motion_low = 0x7f1416d1;
        public static final int family_care_motion_times = 0x7f1416d2;
        public static final int family_care_no_data = 0x7f1416d3;
        public static final int family_care_no_motion = 0x7f1416d4;
        public static final int family_care_no_motion_tips = 0x7f1416d5;
        public static final int family_care_out_door = 0x7f1416d6;
        public static final int family_care_switch_hub = 0x7f1416d7;
        public static final int family_care_top_motion_room = 0x7f1416d8;
        public static final int family_care_wake_up_desc = 0x7f1416d9;
        public static final int family_care_wake_up_times = 0x7f1416da;
        public static final int getting_file = 0x7f1406da;
        public static final int homevision_click_too_fast = 0x7f14161e;
        public static final int increment_all_title = 0x7f140bef;
        public static final int laboratory_about_user_privacy_statement = 0x7f140c46;
        public static final int laboratory_family_care_door = 0x7f1416db;
        public static final int laboratory_family_care_door_summary = 0x7f1416dc;
        public static final int laboratory_family_care_sensor = 0x7f1416dd;
        public static final int laboratory_family_care_sensor_summary = 0x7f1416de;
        public static final int laboratory_family_care_summary = 0x7f1416df;
        public static final int laboratory_family_care_title = 0x7f1416e0;
        public static final int laboratory_family_install_title = 0x7f1416e1;
        public static final int laboratory_history_alarm_doorin = 0x7f1416e2;
        public static final int laboratory_history_alarm_doorin_title = 0x7f1416e3;
        public static final int laboratory_history_alarm_doorout = 0x7f1416e4;
        public static final int laboratory_history_alarm_doorout_title = 0x7f1416e5;
        public static final int laboratory_history_alarm_late_no_return = 0x7f1416e6;
        public static final int laboratory_history_alarm_late_no_return_title = 0x7f1416e7;
        public static final int laboratory_history_alarm_long_no_return = 0x7f1416e8;
        public static final int laboratory_history_alarm_long_no_return_title = 0x7f1416e9;
        public static final int laboratory_history_alarm_no_motion = 0x7f1416ea;
        public static final int laboratory_history_alarm_no_motion_title = 0x7f1416eb;
        public static final int laboratory_history_warning = 0x7f1416ec;
        public static final int laboratory_list_item_type = 0x7f1416ed;
        public static final int laboratory_logout_service_content = 0x7f1416ee;
        public static final int laboratory_to_buy = 0x7f1416ef;
        public static final int logout_service = 0x7f140cb7;
        public static final int message_center_list_no_message = 0x7f141666;
        public static final int mine_laboratory_item = 0x7f1416f0;
        public static final int notice_overseas_agree = 0x7f140e28;
        public static final int notice_overseas_cancel = 0x7f140e29;
        public static final int setting_about_copyright_new = 0x7f141095;
        public static final int smarthome_device_default_groupname = 0x7f1411b6;
    }
}
