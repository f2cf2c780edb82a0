package com.huawei.smarthome.homecommon;

public final class R {
    /**
     * These constants are Android resource IDs for animation resources, passed to calls that load
     * resources by ID. Each value has the form 0xPPTTEEEE, with package byte, type byte and entry
     * index. 2130771968 is 0x7F010000, so the type byte here is 0x01 and abc_fade_in is entry 0.
     */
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
  
  /**
   * The numbering jumps from 2130771979 to 2130771991 because IDs are assigned across the whole
   * app's resource table. Entries not referenced through this class still take indices, so the
   * values are not contiguous.
   */
  public static final int animation_close_exit = 2130771991;
  
  public static final int animation_open_enter = 2130771992;
  
  public static final int anim_activity_out = 2130771988;
  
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
   * An interpolator of the same name has a different ID in R$interpolator. Resources of different
   * types can share a name, and only the type byte tells them apart.
   */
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
  
  public static final int hwcheckbox_fast_out_slow_in = 2130772068;
  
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
  
  public static final int mtrl_bottom_sheet_slide_in = 2130772090;
  
  public static final int mtrl_bottom_sheet_slide_out = 2130772091;
  
  public static final int mtrl_card_lowers_interpolator = 2130772092;
  
  /**
   * no_anim and no_animation are separate entries with separate IDs, so code passing one cannot be
   * swapped for the other just because the names look alike.
   */
  public static final int no_anim = 2130772093;
  
  public static final int no_animation = 2130772094;
  
  public static final int open_enter = 2130772095;
  
  public static final int open_exit = 2130772096;
  
  public static final int out_to_bottom = 2130772097;
  
  public static final int out_to_left = 2130772098;
  
  public static final int out_to_right = 2130772099;
  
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
  
  /**
   * The fields are compile-time constants and get inlined into callers. Regenerating resources can
   * renumber them, so every module must be rebuilt against the same table.
   */
  public static final int slide_out_top = 2130772136;
    }

    /**
     * Resource IDs for animator resources. The type byte is 0x02: 2130837504 is 0x7F020000, separate
     * from the R$anim range.
     */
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
  
  /**
   * The plain, _dark and _translucent variants are distinct resources, each with its own ID.
   * Picking a variant means choosing a different constant here, not passing a theme flag.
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
  
  /**
   * These state-list animators sit in the same animator type as the motion specs, so their IDs all
   * fall in the 0x7F02 range.
   */
  public static final int mtrl_extended_fab_state_list_animator = 2130837554;
  
  public static final int mtrl_fab_hide_motion_spec = 2130837555;
  
  public static final int mtrl_fab_show_motion_spec = 2130837556;
  
  public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837557;
  
  public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837558;
    }

    /**
     * Resource IDs for array resources, with type byte 0x03, since 2130903041 is 0x7F030001. The gaps
     * between values belong to arrays not listed in this class.
     */
    public static final class array {
  public static final int age_group = 2130903041;
  
  public static final int artist_names = 2130903055;
  
  public static final int device_category = 2130903072;
  
  public static final int dst_7days_array = 2130903083;
  
  public static final int hilink_device_room_array = 2130903105;
  
  public static final int host_operation_sub_items = 2130903110;
  
  public static final int list_commonData = 2130903129;
  
  public static final int list_day_of_week_name = 2130903130;
  
  public static final int list_repeat_name = 2130903131;
  
  public static final int list_url_allow = 2130903132;
  
  public static final int music_albumIds = 2130903134;
  
  public static final int music_names = 2130903135;
  
  public static final int music_tokens_urls = 2130903136;
  
  public static final int router_beta_whitelist_add = 2130903143;
  
  public static final int router_subcategory = 2130903144;
  
  public static final int voip_rule_suffix = 2130903154;
    }

    /**
     * Resource IDs for bool resources, with type byte 0x04; 2131034112 is 0x7F040000. The value itself
     * is read at runtime and may differ by configuration.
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
     * Color resource IDs for this module. Each value is an Android resource ID: the top byte 0x7F is
     * the app package, the next byte is the resource type, and the low 16 bits are the entry index.
     * For example, 2131099648 is 0x7F060000, which is type 0x06, entry 0. Every value in this class
     * has the same top two bytes, so all of them are the same resource type. Because these are static
     * final int constants, javac copies the numbers into any class that reads them. A class compiled
     * against an older copy keeps the old numbers until it is rebuilt, so change this class only
     * together with the resource table it mirrors, never by hand.
     */
    public static final class color {
    /**
     * Entry index 0 of this type. Adding or removing a color whose name sorts before this one
     * shifts every later ID, so no stored or serialized value should depend on these numbers
     * staying the same between builds.
     */
    public static final int CS_black_10_percent = 2131099648;
    public static final int CS_black_15_percent = 2131099649;
    public static final int CS_blue_text = 2131099650;
    public static final int CS_gray_color = 2131099651;
    public static final int CS_red_color = 2131099652;
    public static final int CS_white = 2131099653;
    public static final int CS_white_30_percent = 2131099654;
    /**
     * IDs rise with the field names in sorted order. For example, aar_black is 0x7F060007, entry
     * 7, right after CS_white_30_percent at entry 6. This holds because uppercase letters sort
     * before lowercase ones.
     */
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
    /**
     * The jump from 2131099684 to 2131099690 skips entries 37 to 41. Those slots belong to
     * resources of this type that have no field in this class, so treat the numbers as opaque and
     * do not compute one ID from another by adding an offset.
     */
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
    /**
     * A larger gap: add_device_setting_device_name_layout is entry 63 (2131099711) and
     * album_times_end_color is entry 130 (2131099778). The 66 entries in between have no field
     * here.
     */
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
    /**
     * Names can differ only by an underscore or suffix, as in black_20_alpha and black_20alpha,
     * and still have distinct IDs. Pick the field by its exact name, because similar names do not
     * mean the same resource.
     */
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
    public static final int clock_content = 2131099932;
    public static final int clock_dialog_background_color = 2131099933;
    public static final int clock_line_divide = 2131099934;
    /**
     * colorAccent, colorPrimary and colorPrimaryDark sort among the lowercase "color" names by
     * character code. Their IDs are still unique and increasing, even though 'A' and 'P' come
     * before '_'.
     */
    public static final int colorAccent = 2131099939;
    public static final int colorPrimary = 2131099943;
    public static final int colorPrimaryDark = 2131099944;
    public static final int color_005bba = 2131099947;
    public static final int color_007dff = 2131099948;
    public static final int color_3_1a = 2131099949;
    public static final int color_4dffffff = 2131099950;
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
    public static final int color_popwindow_background = 2131099985;
    public static final int color_score_button_end = 2131099990;
    public static final int color_score_button_start = 2131099994;
    public static final int color_score_button_start_pressed = 2131099995;
    public static final int color_score_white_primary = 2131100010;
    public static final int color_text_blue = 2131100011;
    public static final int color_transparent = 2131100012;
    public static final int color_white = 2131100029;
    public static final int color_white_60p = 2131100030;
    public static final int color_white_t20p = 2131100032;
    public static final int color_white_t50p = 2131100033;
    public static final int color_white_t60p = 2131100034;
    public static final int color_white_t90p = 2131100035;
    public static final int column_sub_title = 2131100037;
    public static final int column_title = 2131100038;
    public static final int comm_base_dialog_divider_color = 2131100039;
    public static final int comm_base_dialog_title_color = 2131100040;
    public static final int common_bottom_navigationview_bg_color = 2131100042;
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
    /**
     * The ID sequence skips 2131100260, so emui_button_default_translucent and emui_card_bg are
     * not adjacent entries.
     */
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
    public static final int hm_common_emui_background_color = 2131100839;
    public static final int home_common_divider_color = 2131100841;
    public static final int home_page_button_pressed_color = 2131100848;
    public static final int huawei_ranking_item_album_name = 2131100853;
    public static final int hwadvancedcardview_Shadow_Color_dark = 2131100854;
    public static final int hwadvancedcardview_Shadow_Color_light = 2131100855;
    public static final int hwadvancedcardview_Shadow_Color_translucent = 2131100856;
    public static final int hwadvancednumberpicker_selector_color_foreground = 2131100857;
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
    public static final int hwbutton_selector_text_normal_emui = 2131100954;
    public static final int hwbutton_selector_text_normal_emui_dark = 2131100955;
    public static final int hwbutton_selector_text_normal_emui_translucent = 2131100956;
    public static final int hwbutton_selector_text_warning = 2131100957;
    public static final int hwbutton_selector_text_warning_dark = 2131100958;
    public static final int hwbutton_selector_text_warning_translucent = 2131100959;
    public static final int hwbutton_text_emphasize_emui_translucent = 2131100960;
    public static final int hwbutton_text_emphasize_emui_translucent_disable = 2131100961;
    public static final int hwbutton_text_primary_inverse_translucent_disable = 2131100964;
    public static final int hwcheckbox_focused_path_color = 2131101003;
    public static final int hwclickeffic_default_color_emui = 2131101004;
    public static final int hwclickeffic_default_color_emui_dark = 2131101005;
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
    public static final int normal_divider_emui = 2131101479;
    public static final int normal_text_color = 2131101480;
    public static final int notification_action_color_filter = 2131101482;
    public static final int notification_icon_bg_color = 2131101487;
    public static final int notification_material_background_media_default_color = 2131101488;
    public static final int pad_dialog_bg = 2131101498;
    public static final int permission_dlg_btn_color = 2131101506;
    public static final int permission_dlg_item_description_color = 2131101507;
    public static final int permission_dlg_title_color = 2131101508;
    public static final int picker_scroll_view_color_heavy = 2131101532;
    public static final int picker_scroll_view_color_light = 2131101533;
    public static final int play_control_artist_name_color = 2131101534;
    public static final int play_control_divider_color = 2131101535;
    public static final int play_control_parent_color = 2131101536;
    public static final int play_control_progress_color = 2131101537;
    public static final int play_control_round_color = 2131101538;
    public static final int play_control_title_color = 2131101539;
    public static final int primary_dark_material_dark = 2131101547;
    public static final int primary_dark_material_light = 2131101548;
    public static final int primary_material_dark = 2131101549;
    public static final int primary_material_light = 2131101550;
    public static final int primary_text_default_material_dark = 2131101551;
    public static final int primary_text_default_material_light = 2131101552;
    public static final int primary_text_disabled_material_dark = 2131101553;
    public static final int primary_text_disabled_material_light = 2131101554;
    public static final int product_num_dialog_checked_color = 2131101555;
    public static final int rank_fragment_bg_selector = 2131101567;
    public static final int react_native_search_cursor = 2131101568;
    public static final int red_bg = 2131101571;
    public static final int red_point_color = 2131101572;
    public static final int ripple_material_dark = 2131101573;
    public static final int ripple_material_light = 2131101574;
    public static final int scene_circle_point_color = 2131101577;
    public static final int scene_execute_text_color = 2131101578;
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
    /**
     * Last entry here: 2131101889 - 2131099648 = 2241, so the indexes listed run from 0 to 2241
     * with gaps. The type's full range of entries may be larger than what this class exposes.
     */
    public static final int zone_sub_column_title = 2131101889;
    }

    /**
     * A fraction resource ID, with type byte 0x09; 2131361792 is 0x7F090000. It is read through the
     * fraction lookup, not as a plain integer.
     */
    public static final class fraction {
  public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 2131361792;
    }

    /**
     * Integer IDs for views and tags in this module, one constant per name. Java inlines static final
     * int values into every class that reads them when that class is compiled. Changing a value here
     * therefore does not reach code that was compiled earlier, and lookups from that code would point
     * at the wrong view. Every value must stay unique within this class, since findViewById and tag
     * lookups match on the number alone.
     */
    public static final class id {
    /**
     * The value follows the Android 0xPPTTEEEE ID layout. 2131492865 is 0x7F0C0001: package byte
     * 0x7F, type byte 0x0C, entry 0x0001. Every constant in this class has 0x7F0C in its top 16
     * bits, so only the entry part differs between them.
     */
    public static final int BOTTOM_END = 2131492865;
    public static final int BOTTOM_START = 2131492866;
    /**
     * The values rise in the same order as the names but are not consecutive. 2131492866 is
     * followed by 2131492871, so entries in between are held by IDs not declared here. Do not fill
     * such gaps by hand, because another module may already use that number.
     */
    public static final int BuyMusicBackLayout = 2131492871;
    public static final int BuyMusicBackView = 2131492872;
    public static final int BuyMusicIconImageViewDefault = 2131492873;
    public static final int BuyMusicIconOne = 2131492874;
    public static final int BuyMusicIconThree = 2131492875;
    public static final int BuyMusicIconTwo = 2131492876;
    public static final int BuyMusicNameTextView = 2131492877;
    public static final int CollectionBackLayout = 2131492880;
    public static final int CollectionBackView = 2131492881;
    public static final int CollectionDefalut = 2131492882;
    public static final int CollectionNameTextView = 2131492883;
    public static final int CollectionOne = 2131492884;
    public static final int CollectionThree = 2131492885;
    public static final int CollectionTwo = 2131492886;
    /**
     * These names look like enum or mode names, but here they are plain view IDs with the same int
     * type and range as the layout IDs around them.
     */
    public static final int FILL = 2131492888;
    public static final int FILL_AND_STROKE = 2131492889;
    public static final int HeadImageView = 2131492892;
    public static final int HiresPlusVipImageView = 2131492893;
    public static final int HiresVipImageView = 2131492894;
    public static final int HuaweiVipImageView = 2131492896;
    public static final int KugouVipImageView = 2131492897;
    public static final int MineMusicBackLinerLayout1 = 2131492901;
    public static final int MineMusicBackLinerLayout2 = 2131492902;
    public static final int MusicMineTextView = 2131492903;
    public static final int MusicSetListView = 2131492904;
    public static final int MusicSetListViewBack = 2131492905;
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
    public static final int VipBackImageView = 2131492940;
    public static final int VipBackLayout = 2131492941;
    public static final int VipButton = 2131492942;
    public static final int VipDataBackLayout = 2131492943;
    public static final int WV_Id = 2131492944;
    public static final int about_host_switch_arrow = 2131492959;
    public static final int accessibility_action_clickable_span = 2131492969;
    public static final int accessibility_actions = 2131492970;
    /**
     * The numeric suffixes sort as strings, so _10 follows _1 and _2 comes after _19. The ID
     * values follow that string order, not the number in the name.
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
    public static final int actions = 2131493034;
    public static final int activity_chooser_view_content = 2131493049;
    public static final int add = 2131493122;
    public static final int add_button = 2131493133;
    public static final int add_device_root = 2131493170;
    public static final int add_title = 2131493236;
    public static final int alertTitle = 2131493322;
    public static final int all = 2131493323;
    public static final int allsize_textview = 2131493327;
    public static final int always = 2131493328;
    public static final int appsize_textview = 2131493352;
    public static final int arrow = 2131493355;
    public static final int arrowImage = 2131493356;
    public static final int async = 2131493359;
    public static final int audio_and_children_img = 2131493364;
    public static final int audio_and_children_label = 2131493365;
    public static final int audio_and_children_layout = 2131493366;
    public static final int audio_and_children_name = 2131493367;
    public static final int auto = 2131493385;
    public static final int automatic = 2131493393;
    public static final int backSrcollView = 2131493429;
    public static final int back_btn = 2131493430;
    public static final int back_icon = 2131493431;
    public static final int back_img = 2131493432;
    public static final int back_img_add = 2131493433;
    public static final int back_img_command = 2131493434;
    public static final int banner_dot = 2131493450;
    public static final int banner_layout = 2131493455;
    public static final int banner_pageview = 2131493460;
    public static final int barrier = 2131493464;
    public static final int base_custom_dialog_btn_cancel = 2131493466;
    public static final int base_custom_dialog_btn_fl = 2131493467;
    public static final int base_custom_dialog_btn_ok = 2131493468;
    public static final int base_custom_dialog_btn_rl = 2131493469;
    public static final int base_custom_dialog_btn_slip_view = 2131493470;
    public static final int base_custom_dialog_container = 2131493471;
    public static final int base_custom_dialog_title = 2131493472;
    public static final int base_device_dialog_btn_single = 2131493477;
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
    public static final int base_image = 2131493500;
    public static final int base_layout = 2131493501;
    public static final int blocking = 2131493536;
    public static final int blue = 2131493537;
    public static final int blur_background = 2131493548;
    public static final int body = 2131493549;
    public static final int bottom = 2131493582;
    public static final int bottomPanel = 2131493585;
    public static final int bottom_lay = 2131493591;
    public static final int bottom_layout = 2131493592;
    public static final int bountiful_acoustics_layout = 2131493600;
    public static final int bountiful_acoustics_scroll = 2131493601;
    public static final int bsp_animator = 2131493630;
    public static final int bsp_month_animator = 2131493631;
    public static final int bsp_month_year_title = 2131493632;
    public static final int bsp_next = 2131493633;
    public static final int bsp_prev = 2131493634;
    public static final int bsp_viewpager = 2131493635;
    public static final int bubble = 2131493698;
    public static final int bubble_detail_tip = 2131493699;
    public static final int bubble_layout = 2131493700;
    public static final int buttonPanel = 2131493713;
    public static final int button_cancle = 2131493715;
    public static final int button_known = 2131493723;
    public static final int button_known_button = 2131493724;
    public static final int button_ok = 2131493729;
    public static final int button_space = 2131493734;
    public static final int button_text = 2131493735;
    public static final int cancel = 2131493749;
    public static final int cancel_action = 2131493750;
    public static final int cancel_bg = 2131493751;
    public static final int cancel_button = 2131493753;
    public static final int cancel_imageview = 2131493754;
    public static final int cancel_layout = 2131493755;
    public static final int cancel_text = 2131493756;
    public static final int card_first = 2131493768;
    public static final int card_second = 2131493778;
    public static final int card_simple_one = 2131493780;
    public static final int card_simple_two = 2131493781;
    public static final int card_third = 2131493783;
    public static final int catalyst_redbox_title = 2131493792;
    public static final int center = 2131493835;
    public static final int centerCrop = 2131493836;
    public static final int centerInside = 2131493837;
    public static final int center_layout = 2131493848;
    public static final int changeSizeFirst = 2131493860;
    public static final int check_network = 2131493870;
    public static final int check_network_ll = 2131493871;
    public static final int checkbox = 2131493875;
    public static final int checked = 2131493876;
    public static final int chip = 2131493878;
    public static final int chip_group = 2131493879;
    public static final int chronometer = 2131493886;
    public static final int classic = 2131493893;
    public static final int clear_text = 2131493900;
    public static final int clock_img_cancel = 2131493908;
    public static final int clock_img_ok = 2131493909;
    public static final int clock_repeat_layout = 2131493910;
    public static final int clock_repeat_text = 2131493911;
    public static final int clock_tips_image = 2131493912;
    public static final int clock_tips_layout = 2131493913;
    public static final int clock_tips_text = 2131493914;
    public static final int clock_title = 2131493915;
    public static final int column_header = 2131493974;
    public static final int column_title = 2131493976;
    public static final int comm_custom_dialog_content_icon = 2131493977;
    public static final int comm_custom_dialog_content_icon_desc = 2131493978;
    public static final int comm_custom_dialog_content_text = 2131493979;
    public static final int comm_custom_dialog_content_text2 = 2131493980;
    public static final int comm_custom_dialog_content_text_third = 2131493982;
    public static final int command_card = 2131493985;
    public static final int command_item_list = 2131493986;
    public static final int common_title_back = 2131493999;
    public static final int common_title_text = 2131494000;
    public static final int common_ui_name_cancle_btn = 2131494001;
    public static final int common_ui_name_edittext = 2131494002;
    public static final int common_ui_name_edittext_input_bar = 2131494003;
    public static final int common_ui_name_edittext_view = 2131494004;
    public static final int common_ui_name_ok_btn = 2131494005;
    public static final int common_ui_name_title = 2131494006;
    public static final int common_ui_name_warning_text = 2131494007;
    public static final int common_ui_name_warning_view = 2131494008;
    public static final int common_ui_new_title_back = 2131494009;
    public static final int common_ui_new_title_back_lt = 2131494010;
    public static final int common_ui_new_title_func = 2131494011;
    public static final int common_ui_new_title_name = 2131494012;
    public static final int common_user_confirm_dialog_btn_cancle = 2131494013;
    public static final int common_user_confirm_dialog_btn_comfirm = 2131494014;
    public static final int common_user_confirm_dialog_btn_delete = 2131494015;
    public static final int common_user_confirm_dialog_comment = 2131494016;
    public static final int common_user_confirm_dialog_title = 2131494017;
    public static final int config_status_other_tip = 2131494024;
    public static final int config_status_other_tip_textview = 2131494025;
    public static final int config_status_other_tip_textview_two = 2131494026;
    public static final int confirm = 2131494027;
    public static final int confirm_button = 2131494030;
    public static final int container = 2131494067;
    public static final int content = 2131494071;
    public static final int contentPanel = 2131494073;
    public static final int content_layout = 2131494076;
    public static final int content_textview = 2131494080;
    public static final int coordinator = 2131494093;
    public static final int create_stereo = 2131494175;
    public static final int create_stereo_button_layout = 2131494176;
    public static final int create_stereo_error_tip_layout = 2131494177;
    public static final int create_stereo_progress = 2131494178;
    public static final int create_stereo_retry_button = 2131494179;
    public static final int create_stereo_tip_text = 2131494180;
    public static final int create_stereo_title_text = 2131494181;
    public static final int current_choice_speaker = 2131494190;
    public static final int current_speaker = 2131494196;
    public static final int current_speaker_image = 2131494197;
    public static final int custom = 2131494217;
    public static final int customPanel = 2131494219;
    public static final int custom_button_alert_dialog_first_button = 2131494224;
    public static final int custom_button_alert_dialog_message = 2131494225;
    public static final int custom_button_alert_dialog_second_button = 2131494226;
    public static final int custom_button_alert_dialog_third_button = 2131494227;
    public static final int custom_button_alert_dialog_title = 2131494228;
    public static final int custom_message = 2131494248;
    public static final int custom_waiting_dialog_content = 2131494256;
    public static final int custom_waiting_dialog_progress_bar = 2131494257;
    public static final int customer_title = 2131494258;
    public static final int cut = 2131494259;
    public static final int dark = 2131494268;
    public static final int dataBinding = 2131494270;
    public static final int date_picker_actions = 2131494277;
    public static final int decor_content_parent = 2131494286;
    public static final int default_activity_button = 2131494287;
    public static final int design_bottom_sheet = 2131494313;
    public static final int design_menu_item_action_area = 2131494314;
    public static final int design_menu_item_action_area_stub = 2131494315;
    public static final int design_menu_item_text = 2131494316;
    public static final int design_navigation_view = 2131494317;
    public static final int device_add = 2131494345;
    public static final int device_add_icon = 2131494350;
    public static final int device_add_item_list = 2131494351;
    public static final int device_add_item_skill = 2131494352;
    public static final int device_command_root = 2131494400;
    public static final int device_describe = 2131494471;
    public static final int device_discovery_dialog = 2131494477;
    public static final int device_hour_min_dialog_hour_wheel = 2131494489;
    public static final int device_hour_min_dialog_minute_wheel = 2131494490;
    public static final int device_item_title = 2131494507;
    public static final int devices_recycler_view = 2131494648;
    public static final int dialog_add_device_binding_image = 2131494663;
    public static final int dialog_add_device_binding_text = 2131494664;
    public static final int dialog_agreemessage = 2131494665;
    public static final int dialog_app_name = 2131494666;
    public static final int dialog_app_name_lable = 2131494667;
    public static final int dialog_big_picture = 2131494668;
    public static final int dialog_btn_cancel = 2131494673;
    public static final int dialog_btn_ok = 2131494676;
    public static final int dialog_btn_rl = 2131494678;
    public static final int dialog_btn_slip_view = 2131494679;
    public static final int dialog_button = 2131494680;
    public static final int dialog_button_area = 2131494681;
    public static final int dialog_check_item_ll = 2131494682;
    public static final int dialog_checkbox = 2131494683;
    public static final int dialog_checkbox_layout = 2131494684;
    public static final int dialog_content = 2131494686;
    public static final int dialog_content_area = 2131494687;
    public static final int dialog_content_et = 2131494688;
    public static final int dialog_content_message = 2131494689;
    public static final int dialog_content_title = 2131494690;
    public static final int dialog_content_tv_primary = 2131494691;
    public static final int dialog_content_tv_second_1 = 2131494692;
    public static final int dialog_content_tv_second_2 = 2131494693;
    public static final int dialog_content_tv_second_3 = 2131494694;
    public static final int dialog_content_tv_second_4 = 2131494695;
    public static final int dialog_content_underline = 2131494696;
    public static final int dialog_custom_content_layout = 2131494697;
    public static final int dialog_detail_lable = 2131494699;
    public static final int dialog_detail_new_version = 2131494701;
    public static final int dialog_device_image = 2131494702;
    public static final int dialog_device_offline_prompt = 2131494703;
    public static final int dialog_device_title = 2131494704;
    public static final int dialog_ifttt_log_calendarV = 2131494714;
    public static final int dialog_list_check_item_divider = 2131494716;
    public static final int dialog_list_radio_item_divider = 2131494717;
    public static final int dialog_list_view = 2131494718;
    public static final int dialog_message = 2131494725;
    public static final int dialog_message_dual_auth = 2131494729;
    public static final int dialog_message_key_guard = 2131494730;
    public static final int dialog_message_root = 2131494731;
    public static final int dialog_radio_item_ll = 2131494734;
    public static final int dialog_title = 2131494736;
    public static final int dialog_title_area = 2131494737;
    public static final int dialog_title_message_button_bottom_layout = 2131494738;
    public static final int dialog_title_message_button_button_layout = 2131494739;
    public static final int dialog_title_message_button_middle_layout = 2131494740;
    public static final int dialog_title_message_button_title = 2131494741;
    public static final int dialog_title_message_negative_button = 2131494742;
    public static final int dialog_title_message_one_button = 2131494743;
    public static final int dialog_title_message_positive_button = 2131494744;
    public static final int dialog_version = 2131494746;
    public static final int dialog_version_lable = 2131494747;
    public static final int disable_checked = 2131494751;
    public static final int disable_off = 2131494752;
    public static final int disable_on = 2131494753;
    public static final int disable_unchecked = 2131494754;
    public static final int divider = 2131494759;
    public static final int divider_line = 2131494762;
    public static final int divider_title = 2131494767;
    public static final int divider_view = 2131494768;
    public static final int dot = 2131494783;
    public static final int downCenter = 2131494790;
    public static final int downRight = 2131494791;
    public static final int download_info_progress = 2131494795;
    public static final int dropdown_menu = 2131494810;
    public static final int edit_custom_dialog_content_clearIv = 2131494818;
    public static final int edit_custom_dialog_content_edit = 2131494819;
    public static final int edit_custom_dialog_content_ll = 2131494820;
    public static final int edit_lyric = 2131494822;
    public static final int edit_query = 2131494827;
    public static final int edit_tips_text = 2131494830;
    public static final int empty_tv = 2131494842;
    public static final int emui_list_twoline_without_right_element_summary = 2131494850;
    public static final int emui_list_twoline_without_right_element_text = 2131494851;
    public static final int enable_service_text = 2131494852;
    public static final int end = 2131494895;
    public static final int end_padder = 2131494896;
    public static final int entire_watermark = 2131494901;
    public static final int et_verify_code = 2131494935;
    public static final int exchangePosition = 2131494939;
    public static final int expand_activities_button = 2131494959;
    public static final int expanded_menu = 2131494961;
    public static final int extend_fragment = 2131494965;
    public static final int fade = 2131494969;
    public static final int faqsdkerror = 2131495037;
    public static final int faqsdkprogress = 2131495038;
    public static final int fast = 2131495039;
    public static final int fill = 2131495076;
    public static final int fill_view = 2131495079;
    public static final int filled = 2131495080;
    public static final int filledRing = 2131495081;
    public static final int filter_chip = 2131495086;
    public static final int first_item_name = 2131495104;
    public static final int first_item_summery = 2131495105;
    public static final int fitBottomStart = 2131495109;
    public static final int fitCenter = 2131495110;
    public static final int fitEnd = 2131495111;
    public static final int fitStart = 2131495112;
    public static final int fitXY = 2131495114;
    public static final int fixed = 2131495115;
    public static final int fl_layout_ranking = 2131495119;
    public static final int flip = 2131495124;
    public static final int float_hint_root_layout = 2131495125;
    public static final int floating_large = 2131495126;
    public static final int floating_medium = 2131495127;
    public static final int floating_small = 2131495128;
    public static final int focusCrop = 2131495134;
    public static final int focused_checked = 2131495135;
    public static final int focused_unchecked = 2131495136;
    public static final int font_image = 2131495140;
    public static final int forever = 2131495168;
    public static final int fps_text = 2131495170;
    public static final int fragment_banner_recycler_view = 2131495174;
    public static final int fragment_command_recycler_view = 2131495175;
    public static final int fragment_common_recycler_view = 2131495176;
    /**
     * Tag keys passed to View.setTag(int, Object) must be IDs declared in the application's
     * resources, or the call throws IllegalArgumentException. This value has the 0x7F package
     * byte, which meets that rule.
     */
    public static final int fragment_container_view_tag = 2131495178;
    public static final int fragment_main_image_view_search = 2131495182;
    public static final int fragment_main_tab_layout = 2131495183;
    public static final int fragment_main_view_pager = 2131495184;
    public static final int fragment_main_view_red_dot = 2131495185;
    public static final int fullscreen = 2131495195;
    public static final int ghost_view = 2131495215;
    public static final int ghost_view_holder = 2131495216;
    /**
     * Keeping a tag key unique per name stops two libraries that tag the same View from
     * overwriting each other's stored object.
     */
    public static final int glide_custom_view_target_tag = 2131495226;
    public static final int gone = 2131495241;
    public static final int gray = 2131495246;
    public static final int group_divider = 2131495260;
    public static final int guide_arrow = 2131495265;
    public static final int guide_arrow1 = 2131495266;
    public static final int guide_description = 2131495268;
    public static final int guide_large_left = 2131495271;
    public static final int guide_middle_left = 2131495272;
    public static final int hardware = 2131495308;
    public static final int headVipBackLayout = 2131495317;
    public static final int headline = 2131495334;
    public static final int hi_res_ic = 2131495352;
    public static final int hint_image = 2131495358;
    public static final int hint_text = 2131495359;
    public static final int hms_message_text = 2131495407;
    public static final int hms_progress_bar = 2131495408;
    public static final int hms_progress_text = 2131495409;
    public static final int home = 2131495437;
    public static final int house = 2131495595;
    public static final int hover_checked = 2131495619;
    public static final int hover_unchecked = 2131495620;
    public static final int hw_refresh_progressbar = 2131495757;
    public static final int hwadvancednumberpicker_decrement = 2131495763;
    public static final int hwadvancednumberpicker_increment = 2131495764;
    public static final int hwadvancednumberpicker_input = 2131495765;
    public static final int hwadvancednumberpicker_textview = 2131495766;
    public static final int hwappbarpattern_cancel_icon = 2131495767;
    public static final int hwappbarpattern_cancel_icon_container = 2131495768;
    public static final int hwappbarpattern_favorites_icon = 2131495769;
    public static final int hwappbarpattern_favorites_icon_container = 2131495770;
    public static final int hwappbarpattern_imagebutton1 = 2131495771;
    public static final int hwappbarpattern_imagebutton2 = 2131495772;
    public static final int hwappbarpattern_imagebutton3 = 2131495773;
    public static final int hwappbarpattern_imagebutton4 = 2131495774;
    public static final int hwappbarpattern_layout_cancle_icon = 2131495775;
    public static final int hwappbarpattern_layout_favorites_icon = 2131495776;
    public static final int hwappbarpattern_layout_item = 2131495777;
    public static final int hwappbarpattern_layout_logo_icon = 2131495778;
    public static final int hwappbarpattern_layout_menu_icon = 2131495779;
    public static final int hwappbarpattern_layout_navigation_icon = 2131495780;
    public static final int hwappbarpattern_layout_ok_icon = 2131495781;
    public static final int hwappbarpattern_layout_third_icon = 2131495782;
    public static final int hwappbarpattern_logo_icon = 2131495783;
    public static final int hwappbarpattern_logo_icon_container = 2131495784;
    public static final int hwappbarpattern_menu_icon = 2131495785;
    public static final int hwappbarpattern_menu_icon_container = 2131495786;
    public static final int hwappbarpattern_navigation_icon = 2131495787;
    public static final int hwappbarpattern_navigation_icon_container = 2131495788;
    public static final int hwappbarpattern_ok_icon = 2131495789;
    public static final int hwappbarpattern_ok_icon_container = 2131495790;
    public static final int hwappbarpattern_right_buttons_layout = 2131495791;
    public static final int hwappbarpattern_right_texts = 2131495792;
    public static final int hwappbarpattern_right_texts_layout = 2131495793;
    public static final int hwappbarpattern_spinner = 2131495794;
    public static final int hwappbarpattern_spinner_container = 2131495795;
    public static final int hwappbarpattern_subtab = 2131495796;
    public static final int hwappbarpattern_subtab_container = 2131495797;
    public static final int hwappbarpattern_subtitle = 2131495798;
    public static final int hwappbarpattern_third_icon = 2131495799;
    public static final int hwappbarpattern_third_icon_container = 2131495800;
    public static final int hwappbarpattern_title = 2131495801;
    public static final int hwappbarpattern_title_container = 2131495802;
    public static final int hwedittext_edit = 2131495819;
    public static final int hwedittext_edit_code_instantiate = 2131495820;
    public static final int hwedittext_error_layout_linear = 2131495821;
    public static final int hwedittext_icon = 2131495822;
    public static final int hwedittext_text_assist = 2131495823;
    public static final int hwfab_expand_menu_button = 2131495824;
    public static final int hwfab_label = 2131495825;
    public static final int hwid_auth_Progressbar = 2131495826;
    public static final int hwid_auth_close_imageview = 2131495827;
    public static final int hwid_auth_loading = 2131495828;
    public static final int hwid_auth_title_text = 2131495829;
    public static final int hwid_auth_top_view = 2131495830;
    public static final int hwid_auth_webView = 2131495831;
    public static final int hwid_button_theme_full_title = 2131495832;
    public static final int hwid_button_theme_no_title = 2131495833;
    public static final int hwid_color_policy_black = 2131495834;
    public static final int hwid_color_policy_blue = 2131495835;
    public static final int hwid_color_policy_gray = 2131495836;
    public static final int hwid_color_policy_red = 2131495837;
    public static final int hwid_color_policy_white = 2131495838;
    public static final int hwid_color_policy_white_with_border = 2131495839;
    public static final int hwid_corner_radius_large = 2131495840;
    public static final int hwid_corner_radius_medium = 2131495841;
    public static final int hwid_corner_radius_small = 2131495842;
    public static final int hwlispattern_micro_animation = 2131495843;
    public static final int hwlistpattern_arrow = 2131495844;
    public static final int hwlistpattern_button = 2131495845;
    public static final int hwlistpattern_checkbox = 2131495846;
    public static final int hwlistpattern_child_text = 2131495847;
    public static final int hwlistpattern_group_icon = 2131495848;
    public static final int hwlistpattern_group_text = 2131495849;
    public static final int hwlistpattern_guide_horizontal = 2131495850;
    public static final int hwlistpattern_icon = 2131495851;
    public static final int hwlistpattern_icon1 = 2131495852;
    public static final int hwlistpattern_icon2 = 2131495853;
    public static final int hwlistpattern_icon3 = 2131495854;
    public static final int hwlistpattern_icon4 = 2131495855;
    public static final int hwlistpattern_icon_24 = 2131495856;
    public static final int hwlistpattern_icon_48 = 2131495857;
    public static final int hwlistpattern_icon_left = 2131495858;
    public static final int hwlistpattern_icon_right = 2131495859;
    public static final int hwlistpattern_icon_shape = 2131495860;
    public static final int hwlistpattern_label_text = 2131495861;
    public static final int hwlistpattern_label_text1 = 2131495862;
    public static final int hwlistpattern_label_text2 = 2131495863;
    public static final int hwlistpattern_label_text3 = 2131495864;
    public static final int hwlistpattern_layout_linear = 2131495865;
    public static final int hwlistpattern_linear_layout = 2131495866;
    public static final int hwlistpattern_ll = 2131495867;
    public static final int hwlistpattern_long_text = 2131495868;
    public static final int hwlistpattern_msg = 2131495869;
    public static final int hwlistpattern_preference_layout = 2131495870;
    public static final int hwlistpattern_progressbar = 2131495871;
    public static final int hwlistpattern_progressbar_icon = 2131495872;
    public static final int hwlistpattern_progressbar_layout = 2131495873;
    public static final int hwlistpattern_progressbar_subtitle = 2131495874;
    public static final int hwlistpattern_progressbar_title = 2131495875;
    public static final int hwlistpattern_radiobutton = 2131495876;
    public static final int hwlistpattern_right_area = 2131495877;
    public static final int hwlistpattern_right_icon1 = 2131495878;
    public static final int hwlistpattern_right_icon2 = 2131495879;
    public static final int hwlistpattern_seekbar = 2131495880;
    public static final int hwlistpattern_seekbar_icon_left = 2131495881;
    public static final int hwlistpattern_seekbar_icon_right = 2131495882;
    public static final int hwlistpattern_seekbar_subtitle = 2131495883;
    public static final int hwlistpattern_seekbar_title = 2131495884;
    public static final int hwlistpattern_spinner = 2131495885;
    public static final int hwlistpattern_summary = 2131495886;
    public static final int hwlistpattern_summary1 = 2131495887;
    public static final int hwlistpattern_summary2 = 2131495888;
    public static final int hwlistpattern_summary3 = 2131495889;
    public static final int hwlistpattern_summary_layout = 2131495890;
    public static final int hwlistpattern_summary_tag = 2131495891;
    public static final int hwlistpattern_summary_tag1 = 2131495892;
    public static final int hwlistpattern_summary_tag2 = 2131495893;
    public static final int hwlistpattern_switch = 2131495894;
    public static final int hwlistpattern_text = 2131495895;
    public static final int hwlistpattern_text1 = 2131495896;
    public static final int hwlistpattern_text2 = 2131495897;
    public static final int hwlistpattern_text3 = 2131495898;
    public static final int hwlistpattern_text_right = 2131495899;
    public static final int hwlistpattern_time_left = 2131495900;
    public static final int hwlistpattern_title = 2131495901;
    public static final int hwlistpattern_title1 = 2131495902;
    public static final int hwlistpattern_title2 = 2131495903;
    public static final int hwlistpattern_title3 = 2131495904;
    public static final int hwrecyclerview_visible_flag = 2131495907;
    public static final int hwsearchview_back_button = 2131495908;
    public static final int hwsearchview_barcode_button = 2131495909;
    public static final int hwsearchview_intelligent_button = 2131495910;
    public static final int hwsearchview_search_bar = 2131495911;
    public static final int hwsearchview_search_plate_container = 2131495912;
    public static final int hwsearchview_search_src_icon = 2131495913;
    public static final int hwsearchview_search_text_button = 2131495914;
    public static final int hwsearchview_spinner = 2131495915;
    public static final int hwsearchview_start_title = 2131495916;
    public static final int hwsearchview_voice_button = 2131495917;
    public static final int hwsubheader_action_right = 2131495920;
    public static final int hwsubheader_action_right_container = 2131495921;
    public static final int hwsubheader_guide_horizontal = 2131495922;
    public static final int hwsubheader_header = 2131495923;
    public static final int hwsubheader_icon_left = 2131495924;
    public static final int hwsubheader_layout_background = 2131495925;
    public static final int hwsubheader_left_container = 2131495926;
    public static final int hwsubheader_more_arrow = 2131495927;
    public static final int hwsubheader_more_arrow_container = 2131495928;
    public static final int hwsubheader_more_container = 2131495929;
    public static final int hwsubheader_more_text = 2131495930;
    public static final int hwsubheader_progress_right = 2131495931;
    public static final int hwsubheader_recyclerview = 2131495932;
    public static final int hwsubheader_right_container = 2131495933;
    public static final int hwsubheader_right_icon1 = 2131495934;
    public static final int hwsubheader_right_icon2 = 2131495935;
    public static final int hwsubheader_right_icon3 = 2131495936;
    public static final int hwsubheader_right_icon_container = 2131495937;
    public static final int hwsubheader_space = 2131495938;
    public static final int hwsubheader_space_before = 2131495939;
    public static final int hwsubheader_spinner_left = 2131495940;
    public static final int hwsubheader_spinner_right = 2131495941;
    public static final int hwsubheader_title_description = 2131495943;
    public static final int hwsubheader_title_left = 2131495944;
    public static final int hwsubheader_title_left_container = 2131495945;
    public static final int hwsubheader_view_guide = 2131495946;
    public static final int hwsubtab_function_icon = 2131495947;
    public static final int hwsubtab_view_container = 2131495948;
    public static final int hwswiperefreshlayout_headview = 2131495949;
    public static final int hwswiperefreshlayout_layout = 2131495950;
    public static final int hwswiperefreshlayout_progressbar = 2131495951;
    public static final int hwswiperefreshlayout_textview = 2131495952;
    public static final int hwtimepicker = 2131495954;
    public static final int hwtimepicker_ampm = 2131495955;
    public static final int hwtimepicker_button_layout = 2131495956;
    public static final int hwtimepicker_hour = 2131495957;
    public static final int hwtimepicker_layout = 2131495958;
    public static final int hwtimepicker_ll = 2131495959;
    public static final int hwtimepicker_minute = 2131495960;
    public static final int hwtimepicker_negative_btn = 2131495961;
    public static final int hwtimepicker_positive_btn = 2131495962;
    public static final int hwtimepicker_title = 2131495963;
    public static final int hwtimepicker_title_layout = 2131495964;
    public static final int icon = 2131495975;
    public static final int icon1 = 2131495976;
    public static final int iconImage = 2131495977;
    public static final int icon_group = 2131495980;
    public static final int icon_wifi = 2131495990;
    public static final int id_add_img = 2131495991;
    public static final int ifttt_dialog_list_recycler_view = 2131496001;
    public static final int image = 2131496008;
    public static final int imageView = 2131496009;
    public static final int image_card = 2131496015;
    public static final int image_qrc = 2131496022;
    public static final int img_sign_tag = 2131496043;
    public static final int img_skill_sign = 2131496044;
    public static final int indicator_banner_command = 2131496056;
    public static final int info = 2131496062;
    public static final int invisible = 2131496078;
    public static final int italic = 2131496080;
    public static final int item_album_cover = 2131496092;
    public static final int item_album_list_horizontal_album = 2131496093;
    public static final int item_album_list_horizontal_album_name = 2131496094;
    public static final int item_album_list_horizontal_artist_name = 2131496095;
    public static final int item_album_list_horizontal_cover = 2131496096;
    public static final int item_album_name = 2131496097;
    public static final int item_artist_name = 2131496104;
    public static final int item_banner_command = 2131496105;
    public static final int item_categorization_zone_cover = 2131496107;
    public static final int item_column_header_tab = 2131496109;
    public static final int item_huawei_command_lite_cover = 2131496133;
    public static final int item_huawei_command_lite_name = 2131496134;
    public static final int item_huawei_ranking_lite_cover = 2131496135;
    public static final int item_huawei_ranking_lite_ranking_name = 2131496136;
    public static final int item_layout = 2131496140;
    public static final int item_list_custom_dialog_content_tv = 2131496142;
    public static final int item_main_layout = 2131496145;
    public static final int item_music_cover = 2131496147;
    public static final int item_music_name = 2131496148;
    public static final int item_play_list_hi_res_ll = 2131496163;
    public static final int item_play_list_image_cover = 2131496164;
    public static final int item_play_list_image_hi_res = 2131496165;
    public static final int item_play_list_image_hi_res_vip_type = 2131496166;
    public static final int item_play_list_image_more = 2131496167;
    public static final int item_play_list_image_play_status = 2131496168;
    public static final int item_play_list_ll_song_name = 2131496169;
    public static final int item_play_list_lottie_play_status = 2131496170;
    public static final int item_play_list_text_artist_name = 2131496171;
    public static final int item_play_list_text_bit = 2131496172;
    public static final int item_play_list_text_flac = 2131496173;
    public static final int item_play_list_text_hz = 2131496174;
    public static final int item_play_list_text_index = 2131496175;
    public static final int item_play_list_text_song_name = 2131496176;
    public static final int item_program_img = 2131496178;
    public static final int item_program_name = 2131496179;
    public static final int item_root_first = 2131496184;
    public static final int item_root_second = 2131496185;
    public static final int item_select_cb = 2131496189;
    public static final int item_select_rb = 2131496191;
    public static final int item_select_rl = 2131496192;
    public static final int item_select_tv = 2131496193;
    public static final int item_touch_helper_previous_elevation = 2131496206;
    public static final int iv_icon_right = 2131496286;
    public static final int iv_select = 2131496330;
    public static final int iv_skill_icon = 2131496346;
    public static final int iv_speaker_logo = 2131496350;
    public static final int iv_verify_code = 2131496360;
    public static final int label_layout = 2131496381;
    public static final int labeled = 2131496382;
    public static final int large = 2131496457;
    public static final int largeLabel = 2131496458;
    public static final int last_item_name = 2131496461;
    public static final int last_item_rl = 2131496462;
    public static final int last_sub_item_name = 2131496463;
    public static final int layout_Horizontal_list = 2131496470;
    public static final int layout_all_look_command = 2131496472;
    public static final int layout_calendar_item_tv_time = 2131496476;
    public static final int layout_child_list = 2131496478;
    public static final int layout_column_header = 2131496479;
    public static final int layout_command_header = 2131496480;
    public static final int layout_dialog_vip_icon = 2131496487;
    public static final int layout_dialog_vip_music_library = 2131496488;
    public static final int layout_dialog_vip_music_quality = 2131496489;
    public static final int layout_dialog_vip_title = 2131496490;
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
    public static final int layout_right = 2131496522;
    public static final int layout_scrollview_pager = 2131496539;
    public static final int layout_tv_tips = 2131496549;
    public static final int left = 2131496552;
    public static final int leftAnswer = 2131496553;
    public static final int leftLayout = 2131496555;
    public static final int leftSoundImage = 2131496557;
    public static final int leftSpeaker = 2131496558;
    public static final int leftSpeakerImage = 2131496559;
    public static final int leftSpeakerName = 2131496560;
    public static final int left_text = 2131496574;
    public static final int light = 2131496578;
    public static final int light_icon = 2131496588;
    public static final int line = 2131496613;
    public static final int line1 = 2131496614;
    public static final int line3 = 2131496615;
    public static final int lineView = 2131496616;
    public static final int line_divide = 2131496627;
    public static final int linear = 2131496631;
    public static final int linearlayout_textinfo = 2131496644;
    public static final int list = 2131496650;
    public static final int listMode = 2131496651;
    public static final int list_custom_dialog_content_lv = 2131496654;
    public static final int list_custom_dialog_content_text = 2131496655;
    public static final int list_custom_dialog_content_top_view = 2131496656;
    public static final int list_divider = 2131496657;
    public static final int list_item = 2131496659;
    public static final int list_text = 2131496692;
    public static final int ll_bt_dialog = 2131496710;
    public static final int ll_close = 2131496715;
    public static final int ll_dialog = 2131496740;
    public static final int ll_item_skill = 2131496766;
    public static final int ll_phaceholder_bottom = 2131496787;
    public static final int ll_rank_more = 2131496795;
    public static final int ll_recommend_more = 2131496798;
    public static final int ll_sound_simple = 2131496820;
    public static final int ll_tab_item = 2131496826;
    public static final int ll_verify_code = 2131496834;
    public static final int ll_view_pager = 2131496837;
    public static final int load_dialog_msg = 2131496851;
    public static final int load_dialog_progress_bar = 2131496852;
    public static final int lottie_layer_name = 2131496976;
    public static final int lyric_tv = 2131496987;
    public static final int main_layout = 2131496994;
    public static final int main_text = 2131496996;
    public static final int margin = 2131497005;
    public static final int marks = 2131497009;
    public static final int masked = 2131497012;
    public static final int media_actions = 2131497014;
    public static final int medium = 2131497015;
    public static final int message = 2131497026;
    public static final int message_permission_effect = 2131497048;
    public static final int message_permission_title = 2131497049;
    public static final int middle = 2131497056;
    public static final int mine_date_day_wheel = 2131497059;
    public static final int mine_date_month_wheel = 2131497060;
    public static final int mine_date_year_wheel = 2131497061;
    public static final int mine_red_pot = 2131497071;
    public static final int mini = 2131497087;
    public static final int modify_device_house_name = 2131497100;
    public static final int modify_device_room_name = 2131497101;
    public static final int modify_repeat_name = 2131497102;
    public static final int month_grid = 2131497105;
    public static final int month_navigation_bar = 2131497106;
    public static final int month_navigation_fragment_toggle = 2131497107;
    public static final int month_navigation_next = 2131497108;
    public static final int month_navigation_previous = 2131497109;
    public static final int month_title = 2131497110;
    public static final int most_right_text = 2131497123;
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
    public static final int multiply = 2131497193;
    public static final int music_set_image_view = 2131497194;
    public static final int music_set_red_hot = 2131497195;
    public static final int music_set_right_content = 2131497196;
    public static final int name = 2131497238;
    public static final int name_layout = 2131497240;
    public static final int name_textview = 2131497243;
    public static final int navigation_back_button = 2131497245;
    public static final int navigation_header_container = 2131497246;
    public static final int negative = 2131497250;
    public static final int negative_btn = 2131497251;
    public static final int never = 2131497268;
    public static final int next_song = 2131497283;
    public static final int noRing = 2131497310;
    public static final int no_network_click = 2131497327;
    public static final int none = 2131497356;
    public static final int normal = 2131497358;
    public static final int notification_background = 2131497374;
    public static final int notification_main_column = 2131497375;
    public static final int notification_main_column_container = 2131497376;
    public static final int off = 2131497409;
    public static final int off2on = 2131497410;
    public static final int ok_layout = 2131497425;
    public static final int ok_text = 2131497426;
    public static final int on = 2131497434;
    public static final int on2off = 2131497435;
    public static final int onAttachStateChangeListener = 2131497436;
    public static final int onDateChanged = 2131497437;
    public static final int outline = 2131497479;
    public static final int over_top_image = 2131497481;
    public static final int packed = 2131497497;
    public static final int parallax = 2131497507;
    public static final int parent = 2131497508;
    public static final int parentPanel = 2131497509;
    public static final int parent_matrix = 2131497512;
    public static final int password_toggle = 2131497514;
    public static final int pcenterPanel = 2131497521;
    public static final int percent = 2131497523;
    public static final int permission_dlg_bottom = 2131497529;
    public static final int permission_dlg_no = 2131497530;
    public static final int permission_dlg_title = 2131497531;
    public static final int permission_dlg_top = 2131497532;
    public static final int permission_dlg_yes = 2131497533;
    public static final int permission_passive_dlg_list = 2131497542;
    public static final int permission_positive_dlg_description = 2131497543;
    public static final int permission_positive_dlg_explain = 2131497544;
    public static final int pin = 2131497569;
    public static final int placard_picture = 2131497573;
    public static final int play_button = 2131497578;
    public static final int play_button_bar = 2131497579;
    public static final int play_button_image = 2131497580;
    public static final int play_control = 2131497581;
    public static final int play_control_layout = 2131497582;
    public static final int play_device = 2131497583;
    public static final int play_skill_header = 2131497585;
    public static final int play_skill_image = 2131497586;
    public static final int playing_artist = 2131497588;
    public static final int playing_icon = 2131497589;
    public static final int playing_song = 2131497590;
    public static final int playing_title = 2131497591;
    public static final int popup_window_content = 2131497618;
    public static final int popup_window_image_view = 2131497619;
    public static final int popup_window_text_view = 2131497620;
    public static final int positive = 2131497622;
    public static final int positive_btn = 2131497623;
    public static final int positive_btn_layout = 2131497624;
    public static final int price = 2131497647;
    public static final int progress = 2131497672;
    public static final int progress_bar = 2131497674;
    public static final int progress_circular = 2131497675;
    public static final int progress_customProgressView = 2131497676;
    public static final int progress_horizontal = 2131497677;
    public static final int progress_imageView = 2131497678;
    public static final int progress_message = 2131497680;
    public static final int progress_textView = 2131497682;
    public static final int progress_time_down = 2131497683;
    public static final int qr_tip = 2131497725;
    public static final int qrc_hint = 2131497726;
    public static final int quick_navigation_img = 2131497734;
    public static final int quick_navigation_layout = 2131497735;
    public static final int quick_navigation_name = 2131497736;
    public static final int radio = 2131497739;
    public static final int radio_button = 2131497745;
    public static final int radio_button_component = 2131497746;
    public static final int radio_item_view = 2131497748;
    public static final int ranking_list = 2131497751;
    public static final int ranking_list_header = 2131497752;
    public static final int rb_selected_location = 2131497759;
    public static final int rb_selected_repeat = 2131497760;
    public static final int react_test_id = 2131497776;
    public static final int recyclerView = 2131497799;
    public static final int recycler_view = 2131497805;
    public static final int redPot = 2131497811;
    public static final int restart = 2131497860;
    public static final int reverse = 2131497868;
    public static final int right = 2131497871;
    public static final int rightAnswer = 2131497872;
    public static final int rightLayout = 2131497874;
    public static final int rightSoundImage = 2131497877;
    public static final int rightSpeaker = 2131497878;
    public static final int rightSpeakerImage = 2131497879;
    public static final int rightSpeakerName = 2131497880;
    public static final int right_icon = 2131497889;
    public static final int right_layout = 2131497890;
    public static final int right_side = 2131497895;
    public static final int right_text = 2131497900;
    public static final int right_text_with_arrow = 2131497901;
    public static final int rl_banner = 2131497914;
    public static final int rl_bottom = 2131497917;
    public static final int rn_frame_file = 2131498026;
    public static final int rn_frame_method = 2131498027;
    public static final int rn_redbox_dismiss_button = 2131498028;
    public static final int rn_redbox_line_separator = 2131498029;
    public static final int rn_redbox_loading_indicator = 2131498030;
    public static final int rn_redbox_reload_button = 2131498031;
    public static final int rn_redbox_report_button = 2131498032;
    public static final int rn_redbox_report_label = 2131498033;
    public static final int rn_redbox_stack = 2131498034;
    public static final int road_layout = 2131498035;
    public static final int road_switch = 2131498036;
    public static final int root_view = 2131498066;
    public static final int rounded = 2131498069;
    public static final int save_local = 2131498093;
    public static final int save_non_transition_alpha = 2131498094;
    public static final int save_overlay_view = 2131498095;
    public static final int scale = 2131498099;
    public static final int scene_name_edit_warning_text = 2131498129;
    public static final int screen = 2131498188;
    public static final int scrollIndicatorDown = 2131498190;
    public static final int scrollIndicatorUp = 2131498191;
    public static final int scrollView = 2131498192;
    public static final int scroll_layout = 2131498196;
    public static final int scrollable = 2131498200;
    public static final int search_badge = 2131498207;
    public static final int search_bar = 2131498208;
    public static final int search_button = 2131498209;
    public static final int search_close_btn = 2131498210;
    public static final int search_edit_frame = 2131498214;
    public static final int search_go_btn = 2131498217;
    public static final int search_mag_icon = 2131498226;
    public static final int search_plate = 2131498228;
    public static final int search_src_text = 2131498234;
    public static final int search_voice_btn = 2131498237;
    public static final int second_item_name = 2131498238;
    public static final int second_item_summery = 2131498239;
    public static final int see_more_btn = 2131498261;
    public static final int select_dialog_listview = 2131498274;
    public static final int select_title = 2131498275;
    public static final int selected = 2131498277;
    public static final int send_wechat_friend = 2131498281;
    public static final int send_wechat_moments = 2131498282;
    public static final int setNameTextView = 2131498292;
    public static final int set_channel = 2131498294;
    public static final int shadow_image = 2131498361;
    public static final int shortcut = 2131498426;
    public static final int shrink_layout = 2131498445;
    public static final int single = 2131498461;
    public static final int single_icon = 2131498463;
    public static final int size_layout = 2131498467;
    public static final int skill_header = 2131498472;
    public static final int slide = 2131498477;
    public static final int slow = 2131498484;
    public static final int small = 2131498485;
    public static final int smallLabel = 2131498486;
    public static final int smallest = 2131498489;
    public static final int snackbar_action = 2131498536;
    public static final int snackbar_text = 2131498537;
    public static final int software = 2131498545;
    public static final int song_author = 2131498554;
    public static final int song_title = 2131498555;
    public static final int space = 2131498562;
    public static final int spacer = 2131498566;
    public static final int speakerCheckBox = 2131498567;
    public static final int speakerDescription = 2131498568;
    public static final int speakerImage = 2131498569;
    public static final int speakerLayout = 2131498570;
    public static final int speakerName = 2131498571;
    public static final int speaker_btn_cancel = 2131498578;
    public static final int speaker_btn_ok = 2131498579;
    public static final int speaker_characteristic = 2131498581;
    public static final int speaker_device_hour_min_dialog_hour_wheel = 2131498583;
    public static final int speaker_device_hour_min_dialog_minute_wheel = 2131498584;
    public static final int speaker_icon = 2131498585;
    public static final int speaker_image = 2131498586;
    public static final int speaker_info_image = 2131498587;
    public static final int speaker_item = 2131498588;
    public static final int speaker_layout = 2131498589;
    public static final int speaker_list = 2131498590;
    public static final int speaker_list_layout = 2131498591;
    public static final int speaker_name = 2131498593;
    public static final int speaker_time_picker_fragment = 2131498598;
    public static final int split_action_bar = 2131498610;
    public static final int spread = 2131498611;
    public static final int spread_inside = 2131498612;
    public static final int square = 2131498613;
    public static final int src_atop = 2131498614;
    public static final int src_in = 2131498615;
    public static final int src_over = 2131498616;
    public static final int standard = 2131498619;
    public static final int start = 2131498621;
    public static final int start_icon = 2131498623;
    public static final int status = 2131498641;
    public static final int status_bar_latest_event_content = 2131498642;
    public static final int stereoResult = 2131498663;
    public static final int stereo_bg = 2131498664;
    public static final int stereo_image_bg = 2131498665;
    public static final int stretch = 2131498667;
    public static final int sub_header_title = 2131498680;
    public static final int sub_singleline = 2131498683;
    public static final int sub_text = 2131498685;
    public static final int submenuarrow = 2131498689;
    public static final int submit_area = 2131498690;
    public static final int subtitleTextView = 2131498692;
    public static final int summary = 2131498696;
    public static final int switch_checked = 2131498755;
    public static final int switch_checked_dark = 2131498756;
    public static final int switch_checked_translucent = 2131498757;
    public static final int switch_layout = 2131498765;
    public static final int switch_unchecked = 2131498803;
    public static final int switch_unchecked_dark = 2131498804;
    public static final int switch_unchecked_translucent = 2131498805;
    public static final int switch_widget = 2131498809;
    public static final int sync_health_data_message = 2131498818;
    public static final int sync_health_data_tip = 2131498819;
    public static final int sync_health_data_title = 2131498820;
    public static final int tabMode = 2131498825;
    public static final int table_edit_custom_dialog_content_clearIv = 2131498829;
    public static final int table_edit_custom_dialog_content_edit = 2131498830;
    public static final int table_edit_custom_dialog_content_lable = 2131498831;
    public static final int table_edit_custom_dialog_content_lable2 = 2131498832;
    public static final int table_edit_custom_dialog_content_ll = 2131498833;
    public static final int table_edit_custom_dialog_content_text = 2131498834;
    /**
     * Names starting with tag_ work as keys for objects stored on a View rather than as the ID of
     * a view in a layout. They still need their own number so that their stored values do not
     * collide with others.
     */
    public static final int tag_accessibility_actions = 2131498837;
    public static final int tag_accessibility_clickable_spans = 2131498838;
    public static final int tag_accessibility_heading = 2131498839;
    public static final int tag_accessibility_pane_title = 2131498840;
    public static final int tag_screen_reader_focusable = 2131498842;
    public static final int tag_transition_group = 2131498843;
    public static final int tag_unhandled_key_event_manager = 2131498844;
    public static final int tag_unhandled_key_listeners = 2131498845;
    public static final int testView1111 = 2131498868;
    public static final int test_checkbox_android_button_tint = 2131498869;
    public static final int test_checkbox_app_button_tint = 2131498870;
    public static final int text = 2131498871;
    public static final int text1 = 2131498872;
    public static final int text2 = 2131498873;
    public static final int textSpacerNoButtons = 2131498875;
    public static final int textSpacerNoTitle = 2131498876;
    public static final int textView = 2131498878;
    public static final int textWatcher = 2131498881;
    public static final int text_confirm = 2131498887;
    public static final int text_input_end_icon = 2131498891;
    public static final int text_input_start_icon = 2131498892;
    public static final int text_tips = 2131498897;
    public static final int textinput_counter = 2131498902;
    public static final int textinput_error = 2131498903;
    public static final int textinput_helper_text = 2131498904;
    public static final int third_app_dl_progress_text = 2131498912;
    public static final int third_app_dl_progressbar = 2131498913;
    public static final int third_app_warn_text = 2131498914;
    public static final int tickRing = 2131498966;
    public static final int tile_item_last = 2131498967;
    public static final int time = 2131498969;
    public static final int time_down_wait_rl = 2131498976;
    public static final int time_fragment = 2131498977;
    public static final int time_picker = 2131498986;
    public static final int time_picker_linear = 2131498990;
    public static final int time_today = 2131499002;
    public static final int time_view_layout_gv = 2131499005;
    public static final int time_view_layout_img_left = 2131499006;
    public static final int time_view_layout_img_right = 2131499007;
    public static final int time_view_layout_tv_time = 2131499008;
    public static final int times_view = 2131499014;
    public static final int timing_item_select = 2131499018;
    public static final int timing_item_text = 2131499019;
    public static final int tip_help_icon = 2131499021;
    public static final int tip_help_text = 2131499022;
    public static final int tip_icon = 2131499023;
    public static final int tip_iv = 2131499025;
    public static final int tip_layout = 2131499026;
    public static final int tip_text = 2131499029;
    public static final int tips = 2131499034;
    public static final int title = 2131499036;
    public static final int titleDividerNoCustom = 2131499037;
    public static final int titleTextView = 2131499038;
    public static final int title_add_device = 2131499039;
    public static final int title_content = 2131499045;
    public static final int title_divider = 2131499046;
    public static final int title_layout = 2131499048;
    public static final int title_left = 2131499049;
    public static final int title_ll = 2131499051;
    public static final int title_share = 2131499054;
    public static final int title_template = 2131499055;
    public static final int title_tv = 2131499057;
    public static final int title_wb = 2131499059;
    public static final int top = 2131499073;
    public static final int topPanel = 2131499074;
    public static final int top_bar_layout = 2131499076;
    public static final int top_icon = 2131499078;
    public static final int touch_outside = 2131499085;
    public static final int transition_current_scene = 2131499101;
    public static final int transition_layout_save = 2131499102;
    public static final int transition_position = 2131499103;
    public static final int transition_scene_layoutid_cache = 2131499104;
    public static final int transition_transform = 2131499105;
    public static final int translucent = 2131499106;
    public static final int tv_current_volume = 2131499203;
    public static final int tv_hottest = 2131499278;
    public static final int tv_left_time = 2131499294;
    public static final int tv_name = 2131499319;
    public static final int tv_network_err_tip = 2131499322;
    public static final int tv_no_receive_verify_code = 2131499332;
    public static final int tv_recent = 2131499371;
    public static final int tv_right_txt = 2131499385;
    public static final int tv_skill_sign = 2131499452;
    public static final int tv_sound = 2131499453;
    public static final int tv_speaker_name = 2131499461;
    public static final int tv_sub_title = 2131499470;
    public static final int tv_verify_code = 2131499516;
    public static final int txt_item_content = 2131499552;
    public static final int txt_item_tab = 2131499553;
    public static final int txt_item_title = 2131499554;
    public static final int unchecked = 2131499557;
    public static final int uniform = 2131499561;
    public static final int unlabeled = 2131499565;
    public static final int up = 2131499567;
    public static final int verify_code_dialog_btn_cancel = 2131499670;
    public static final int verify_code_dialog_btn_ok = 2131499671;
    public static final int verify_code_dialog_btn_rl = 2131499672;
    public static final int verify_code_dialog_btn_single = 2131499673;
    public static final int verify_code_dialog_btn_slip_view = 2131499674;
    public static final int verify_code_dialog_container = 2131499675;
    public static final int verify_code_title = 2131499676;
    public static final int verify_code_title_fl = 2131499677;
    public static final int version_layout = 2131499678;
    public static final int version_textview = 2131499680;
    public static final int verticalOffset = 2131499681;
    public static final int view_line = 2131499696;
    public static final int view_offset_helper = 2131499699;
    public static final int view_pager_carousel = 2131499702;
    /**
     * The same uniqueness rule applies here: a tag key shared with a layout view ID would still
     * work, but a key shared with another tag would replace that tag's stored object.
     */
    public static final int view_tag_instance_handle = 2131499715;
    public static final int view_tag_native_id = 2131499716;
    public static final int view_title_line = 2131499717;
    public static final int visible = 2131499720;
    public static final int visible_removing_fragment_view_tag = 2131499721;
    public static final int volume_seek_bar = 2131499734;
    public static final int vp_banner_command = 2131499735;
    public static final int waiting_dialog_progress_bar = 2131499748;
    public static final int wating_dialog_msg = 2131499782;
    public static final int weather_layout = 2131499788;
    public static final int weather_switch = 2131499789;
    public static final int web_view = 2131499793;
    public static final int webview_exception_icon = 2131499795;
    public static final int webview_exception_layout = 2131499797;
    public static final int webview_exception_text = 2131499798;
    public static final int webview_root = 2131499801;
    public static final int welcome_close = 2131499813;
    public static final int welcome_close_btn = 2131499814;
    public static final int welcome_guide = 2131499815;
    public static final int welcome_img_login = 2131499816;
    public static final int welcome_start_btn = 2131499817;
    public static final int welcome_sum = 2131499818;
    public static final int welcome_title = 2131499819;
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
    public static final int wrap = 2131499867;
    public static final int wrapFirst = 2131499868;
    public static final int wrap_content = 2131499869;
    /**
     * This is the largest value in the class. Any new entry sorts in by name, and its number keeps
     * the 0x7F0C prefix.
     */
    public static final int zone_column_layout = 2131499877;
    }

    /**
     * Resource IDs for integer resources, with type byte 0x0C; 2131558400 is 0x7F0C0000. These are
     * keys, not the numbers themselves: durations, counts and ports must be looked up through
     * Resources.
     */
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
  
  /**
   * Jumps such as 2131558410 to 2131558412 mark entries that are in the app's table but not
   * exposed by this class.
   */
  public static final int emui_device_type = 2131558409;
  
  public static final int hide_password_duration = 2131558410;
  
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
  
  /**
   * Each _count / _max_count pair holds two independent resources. Nothing here ties one value to
   * the other.
   */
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
  
  /**
   * This is the ID of the resource holding the port, not the port number itself.
   */
  public static final int react_native_dev_server_port = 2131558491;
  
  public static final int react_native_inspector_proxy_port = 2131558492;
  
  public static final int rotation = 2131558493;
  
  public static final int show_password_duration = 2131558494;
  
  public static final int status_bar_notification_info_maxnum = 2131558495;
    }

    /**
     * Resource IDs for interpolator resources, with type byte 0x0D; 2131623936 is 0x7F0D0000. They are
     * distinct from R$anim entries with the same name.
     */
    public static final class interpolator {
  public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131623936;
  
  public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131623937;
  
  public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131623938;
  
  public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131623939;
  
  public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131623940;
  
  public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131623941;
  
  public static final int cubic_bezier_interpolator_type_20_80 = 2131623942;
  
  public static final int cubic_bezier_interpolator_type_20_90 = 2131623943;
  
  public static final int cubic_bezier_interpolator_type_33_33 = 2131623944;
  
  public static final int cubic_bezier_interpolator_type_80_05 = 2131623945;
  
  public static final int cubic_bezier_interpolator_type_onshot_bounce = 2131623946;
  
  public static final int fast_out_slow_in = 2131623947;
  
  public static final int mtrl_fast_out_linear_in = 2131623948;
  
  public static final int mtrl_fast_out_slow_in = 2131623949;
  
  public static final int mtrl_linear = 2131623950;
  
  public static final int mtrl_linear_out_slow_in = 2131623951;
    }

    /**
     * Holds one int constant per layout resource name, to pass to Android calls that take a layout ID,
     * such as LayoutInflater.inflate or Activity.setContentView. Every field is public static final
     * with a literal value, which makes it a compile-time constant. Java copies such a value into each
     * class that reads it, so editing a number here does not reach classes compiled against the old
     * value, and the two can then disagree about which layout a name means. Nothing can reassign these
     * fields at run time.
     */
    public static final class layout {
    /**
     * The values rise in the same order as the alphabetically sorted names, but not by one at each
     * step, so a neighbouring ID cannot be worked out by adding or subtracting. For example,
     * abc_tooltip is 2131755035 and the next field, activity_endisable_service, is 2131755146, a
     * step of 111 rather than 1. Look up each layout by its own field.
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
     * The first field after the abc_ group shows the uneven spacing: activity_endisable_service is
     * 2131755146, while the last abc_ field, abc_tooltip, is 2131755035. Code that walks a range
     * of IDs from one field to another would pass over numbers that no field in this class names.
     */
    public static final int activity_endisable_service = 2131755146;
    public static final int activity_login_via_web_view = 2131755216;
    public static final int activity_music_set = 2131755234;
    public static final int activity_test = 2131755326;
    public static final int add_device_button = 2131755343;
    public static final int alert_dialog = 2131755370;
    public static final int all_look_command = 2131755371;
    public static final int app_float_hint_layout_hilink = 2131755372;
    public static final int app_progress_dialog_hilink = 2131755373;
    public static final int app_wait_dialog_new_hilink = 2131755374;
    public static final int banner_child_page_layout = 2131755378;
    public static final int banner_page_layout = 2131755381;
    public static final int base_custom_dialog = 2131755382;
    public static final int base_dialog_layout = 2131755385;
    public static final int bsp_date_picker_dialog = 2131755401;
    public static final int bsp_date_picker_navigation_bar = 2131755402;
    public static final int bsp_date_picker_view_animator = 2131755403;
    public static final int bsp_day_picker_content = 2131755404;
    public static final int card_command = 2131755410;
    public static final int carousel_map_layout = 2131755415;
    public static final int clock_layout = 2131755421;
    public static final int common_custom_dialog_content = 2131755422;
    public static final int common_dialog_user_confirm_layout = 2131755425;
    public static final int common_title_layout = 2131755427;
    public static final int common_ui_custom_dialog_new = 2131755428;
    public static final int content_layout_modify_location_item = 2131755432;
    public static final int content_speaker_audio_shortcut_dialog = 2131755434;
    public static final int content_speaker_sound_effect_card = 2131755435;
    public static final int content_speaker_sound_effect_layout = 2131755436;
    public static final int custom_button_alert_dialog = 2131755438;
    public static final int custom_clock_dialog_item = 2131755439;
    public static final int custom_dialog = 2131755440;
    public static final int custom_dialog_button_too_long = 2131755442;
    public static final int custom_dialog_copy = 2131755443;
    public static final int custom_dialog_device_discovery = 2131755444;
    public static final int custom_dialog_device_group_guide = 2131755445;
    public static final int custom_dialog_edit = 2131755446;
    public static final int custom_dialog_item = 2131755447;
    public static final int custom_dialog_list = 2131755450;
    public static final int custom_dialog_list_item = 2131755451;
    public static final int custom_dialog_multi_item = 2131755452;
    public static final int custom_dialog_new = 2131755453;
    public static final int custom_dialog_new_item = 2131755454;
    public static final int custom_dialog_new_version = 2131755455;
    public static final int custom_dialog_user_nonentity = 2131755456;
    public static final int custom_waiting_dialog = 2131755467;
    public static final int custom_whether_open_ble_dialog = 2131755468;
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
    public static final int device_command = 2131755503;
    public static final int dialog_add_device_binding = 2131755527;
    public static final int dialog_edittext_view = 2131755530;
    public static final int dialog_equity_content = 2131755531;
    public static final int dialog_ifttt_log_calendar = 2131755533;
    public static final int dialog_list = 2131755534;
    public static final int dialog_list_check_item = 2131755535;
    public static final int dialog_list_radio_item = 2131755536;
    public static final int dialog_loading = 2131755537;
    public static final int dialog_speaker_content = 2131755542;
    public static final int dialog_text_view = 2131755545;
    public static final int dialog_title_message_button = 2131755546;
    public static final int dialog_volume = 2131755549;
    public static final int edit_custom_dialog_content = 2131755556;
    public static final int emui_list_singleline_with_left_image_element = 2131755559;
    public static final int emui_list_singleline_with_right_element_and_circle_red = 2131755561;
    public static final int emui_list_singleline_with_right_element_and_circle_red_bottom = 2131755562;
    public static final int emui_list_singleline_with_right_element_and_circle_red_center = 2131755563;
    public static final int emui_list_singleline_with_right_element_and_circle_red_top = 2131755564;
    public static final int emui_list_singleline_with_right_element_health = 2131755565;
    public static final int emui_list_singleline_with_right_element_setting = 2131755566;
    public static final int emui_list_singleline_with_right_hwswitch = 2131755567;
    public static final int emui_list_singleline_with_right_hwswitch_invalid = 2131755568;
    /**
     * The field name is the exact resource name, spelling included. A lookup by string through
     * Resources.getIdentifier with type "layout" has to use this spelling to find the same ID.
     */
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
    public static final int fps_view = 2131755612;
    public static final int fragment_command = 2131755615;
    public static final int fragment_common = 2131755616;
    public static final int fragment_hour_minute_dialog_content = 2131755629;
    public static final int guide_next = 2131755649;
    public static final int guide_next_button_layout = 2131755650;
    public static final int guide_welcome = 2131755651;
    public static final int harmony_style_base_dialog = 2131755662;
    /**
     * A larger jump sits here. harmony_style_base_dialog is 2131755662 and hms_download_progress
     * is 2131756013, a difference of 351, and only a few dozen fields lie between this one and the
     * end of the class. The spacing between fields says nothing about how many layouts exist.
     */
    public static final int hms_download_progress = 2131756013;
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
    public static final int item_album_list_horizontal = 2131756234;
    public static final int item_audio_and_children = 2131756237;
    public static final int item_audio_and_children_sub = 2131756238;
    public static final int item_banner_command = 2131756239;
    public static final int item_banner_view = 2131756241;
    public static final int item_categorization_zone = 2131756245;
    public static final int item_child_view = 2131756247;
    public static final int item_column_header_tab = 2131756248;
    public static final int item_column_recyclerview = 2131756249;
    public static final int item_command_small = 2131756250;
    public static final int item_empty = 2131756265;
    public static final int item_end_margin = 2131756266;
    public static final int item_hot_vip_play_list = 2131756273;
    public static final int item_huawei_ranking_list = 2131756274;
    public static final int item_list_custom_dialog_content = 2131756276;
    public static final int item_music_horizontal_list = 2131756286;
    public static final int item_placeholder = 2131756294;
    public static final int item_play_list = 2131756295;
    public static final int item_program_info_list_horizontal = 2131756296;
    public static final int item_program_info_sub = 2131756297;
    public static final int item_quick_navigation = 2131756299;
    public static final int item_quick_navigation_sub = 2131756300;
    public static final int item_recommended_sub = 2131756302;
    public static final int item_recyclerview = 2131756307;
    public static final int item_scene_sub = 2131756309;
    public static final int item_speaker_list = 2131756317;
    public static final int item_zone_column = 2131756328;
    public static final int item_zone_program_info_sub = 2131756329;
    public static final int item_zone_recyclerview = 2131756330;
    public static final int layout_base_dialog = 2131756346;
    public static final int layout_base_dialog_button_group = 2131756347;
    public static final int layout_bubble_detail = 2131756351;
    public static final int layout_calendar_item = 2131756353;
    public static final int layout_dialog_vip_huawei = 2131756373;
    public static final int layout_huawei_ranking_list = 2131756388;
    public static final int layout_kugou_bind_card = 2131756393;
    public static final int layout_latest_pager_card = 2131756395;
    public static final int layout_latest_song_and_album = 2131756396;
    public static final int layout_main_tab_item = 2131756403;
    public static final int layout_modify_location_room_item = 2131756406;
    public static final int layout_react_native_loading = 2131756420;
    public static final int layout_repeat_item = 2131756421;
    public static final int layout_scrollview_pager = 2131756430;
    public static final int layout_scrollview_pager_item = 2131756431;
    public static final int layout_skill_child = 2131756448;
    public static final int layout_skill_item = 2131756449;
    public static final int layout_skill_main = 2131756450;
    public static final int layout_speaker_volume = 2131756453;
    public static final int layout_sync_health_data = 2131756457;
    public static final int layout_timing_repeat_item_view = 2131756464;
    public static final int list_custom_dialog_content = 2131756474;
    public static final int loading_dialog_content = 2131756478;
    public static final int lyric_layout = 2131756484;
    public static final int main_speaker_list = 2131756485;
    public static final int message_dialog_content = 2131756489;
    public static final int message_loading_dialog_content = 2131756491;
    public static final int message_title_wait_dialog = 2131756492;
    public static final int mine_date_dialog_content = 2131756493;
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
    public static final int no_network_vmall = 2131756536;
    public static final int notification_action = 2131756542;
    public static final int notification_action_tombstone = 2131756543;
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
    public static final int permission_dialog_bottom = 2131756575;
    public static final int permission_dialog_top = 2131756576;
    public static final int permission_goto_setting = 2131756577;
    public static final int permission_message_item = 2131756578;
    public static final int permission_passive_dialog = 2131756579;
    public static final int permission_positive_dialog = 2131756581;
    public static final int picture_message_dialog_content = 2131756595;
    public static final int picture_title_message_dialog_content = 2131756596;
    public static final int placard_bottom_layout = 2131756597;
    public static final int play_control_bottom = 2131756598;
    public static final int play_skill_command = 2131756599;
    public static final int qr_common_title_bar = 2131756604;
    public static final int radio_button_item = 2131756607;
    public static final int radio_group_dialog_content = 2131756608;
    public static final int redbox_item_frame = 2131756610;
    public static final int redbox_item_title = 2131756611;
    public static final int redbox_view = 2131756612;
    public static final int security_custom_dialog = 2131756643;
    public static final int select_dialog_item_material = 2131756647;
    public static final int select_dialog_multichoice_material = 2131756648;
    public static final int select_dialog_singlechoice_material = 2131756649;
    public static final int select_list_layout = 2131756650;
    public static final int select_lyric_item = 2131756651;
    public static final int share_bottom_layout = 2131756659;
    public static final int share_placard_layout = 2131756663;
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
    /**
     * As above, a lookup by string must use the name exactly as written here to resolve to
     * 2131756693.
     */
    public static final int speaker_postion_layout = 2131756693;
    public static final int speaker_time_pick_dialog = 2131756694;
    public static final int stereo_progress_layout = 2131756700;
    public static final int stereo_title_layout = 2131756701;
    public static final int support_simple_spinner_dropdown_item = 2131756702;
    public static final int table_edit_custom_dialog_content = 2131756706;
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
    public static final int time_down_wait_layout = 2131756729;
    public static final int time_view_layout = 2131756730;
    public static final int title_layout = 2131756731;
    public static final int toast_new = 2131756732;
    public static final int two_button_horizontal_layout = 2131756738;
    public static final int two_button_vertical_layout = 2131756739;
    public static final int upsdk_app_dl_progress_dialog = 2131756743;
    public static final int upsdk_ota_update_view = 2131756744;
    public static final int verify_code_dialog = 2131756751;
    public static final int verify_code_input_view = 2131756752;
    public static final int verify_code_item = 2131756753;
    public static final int verify_code_request_view = 2131756754;
    public static final int view_loading_dialog = 2131756762;
    public static final int view_new_title = 2131756764;
    public static final int wait_dialog = 2131756782;
    public static final int wait_dialog_new = 2131756783;
    public static final int webview_command = 2131756787;
    public static final int widget_column_header = 2131756794;
    public static final int widget_column_header_big_font = 2131756795;
    /**
     * No two fields in this class share a value; the lowest is 2131755008 and the highest is
     * 2131756796. Keeping them distinct matters because a switch with two of these constants as
     * case labels would not compile if they were equal. A map keyed by layout ID would also
     * silently merge the two entries.
     */
    public static final int widget_hi_res_card = 2131756796;
    }

    /**
     * Resource IDs for mipmap resources, with type byte 0x10; 2131820548 is 0x7F100004. Each one
     * resolves to a density-specific image at runtime.
     */
    public static final class mipmap {
  public static final int delete_red = 2131820548;
  
  public static final int ic_add_16 = 2131820551;
  
  public static final int ic_emty = 2131820553;
  
  public static final int ic_game = 2131820554;
  
  public static final int ic_kid = 2131820555;
  
  public static final int ic_knowledge = 2131820556;
  
  public static final int ic_life = 2131820559;
  
  public static final int ic_new = 2131820561;
  
  public static final int ic_tool = 2131820562;
    }

    /**
     * Resource IDs for plurals resources, with type byte 0x12; 2131886083 is 0x7F120003. They are
     * loaded through the quantity-string lookup, which chooses the form by count and locale.
     */
    public static final class plurals {
  public static final int IDS_plugin_settings_day_numbers = 2131886083;
  
  public static final int IDS_plugin_settings_hour_numbers = 2131886084;
  
  public static final int IDS_plugin_settings_minute_numbers = 2131886085;
  
  public static final int bridge_add_sub_finish_binding_tip = 2131886087;
  
  public static final int frequent_opration_new = 2131886092;
  
  public static final int minute_numbers = 2131886125;
  
  public static final int mtrl_badge_content_description = 2131886128;
  
  public static final int page_progress = 2131886129;
  
  public static final int plurals_common_hour = 2131886130;
  
  public static final int plurals_common_minute = 2131886131;
  
  /**
   * The react_native-prefixed plurals share this one ID space with the native ones. A rename
   * changes the field name, and regenerating can change the value.
   */
  public static final int plurals_react_native_audioPayment_customPurchaseDescription = 2131886132;
  
  public static final int plurals_react_native_audioPayment_startBuyDescription = 2131886133;
  
  public static final int plurals_react_native_audio_payment_behind = 2131886134;
  
  public static final int plurals_react_native_audio_payment_middle_buy = 2131886135;
  
  public static final int plurals_react_native_common_Common_HiresSongsCount = 2131886136;
  
  public static final int plurals_react_native_common_Common_haveVipSongsCount = 2131886137;
  
  public static final int plurals_react_native_musicBlocklist_addedSingersNumber = 2131886138;
  
  public static final int plurals_react_native_musicCollection_cancelCellectTips = 2131886139;
  
  public static final int plurals_react_native_musicCollection_deleteCellectTips = 2131886140;
  
  public static final int plurals_react_native_musicPlayControl_setStopPlayHourSuc = 2131886141;
  
  public static final int plurals_react_native_musicPlayControl_setStopPlaySuc = 2131886142;
  
  public static final int plurals_react_native_musicPlayControl_stopPlayTime = 2131886143;
  
  public static final int plurals_react_native_purchasesPrograms_allCharter = 2131886144;
  
  public static final int plurals_react_native_purchasesPrograms_boughtCharter = 2131886145;
  
  public static final int plurals_react_native_radioMusic_total = 2131886146;
  
  public static final int plurals_react_native_radioMusic_totalNumber = 2131886147;
  
  public static final int plurals_react_native_voiceCollection_cancelCellectTips = 2131886148;
  
  public static final int plurals_react_purchasesPrograms_charter = 2131886149;
  
  public static final int second_numbers = 2131886158;
  
  public static final int share_devices_dialog_title_tip1 = 2131886159;
  
  public static final int shared_select_device_items = 2131886160;
  
  public static final int star_progress = 2131886175;
  
  public static final int total_page = 2131886176;
    }

    /**
     * Table of string resource identifiers, one public static final int per entry in the packaged
     * string table. Each value is a lookup key into that table, not the text itself. Every field is a
     * compile-time constant, so javac copies the number into each class that reads it. Changing a
     * value here therefore does nothing for classes compiled earlier; they keep the old number until
     * they are rebuilt. A value only means something against the resource table built together with
     * this class. A stale or hand-edited number makes a lookup read another entry's text, or fail with
     * Resources.NotFoundException when no entry has that number.
     */
    public static final class string {
    /**
     * Each value uses the Android 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit
     * entry index. This first one is 2132017152 = 0x7F140000, so package 0x7F, type 0x14, entry 0.
     * Every field here has the same top two bytes, so the fields differ only in the low 16 bits.
     * The values rise in the same byte-by-byte order as the field names. Upper-case letters (0x41
     * to 0x5A) sort before '_' (0x5F), which sorts before lower-case letters (0x61 to 0x7A).
     */
    public static final int CS_ERR_for_cannot_conn_service = 2132017152;
    public static final int CS_back = 2132017153;
    public static final int CS_next = 2132017154;
    public static final int CS_retry = 2132017155;
    /**
     * The numbering is not contiguous. CS_retry is 2132017155 and HW_account is 2132017161, a step
     * of six between adjacent fields. An identifier can't be derived from its neighbour by adding
     * one, and a loop over a numeric range lands on values that have no field here.
     */
    public static final int HW_account = 2132017161;
    public static final int Honor_Router_name = 2132017162;
    public static final int IDS_Airpurifier_Huawei_SmartHome = 2132017172;
    public static final int IDS_account_setting_logout_content = 2132017190;
    public static final int IDS_common_all_deselect = 2132017191;
    public static final int IDS_common_app_name = 2132017192;
    public static final int IDS_common_app_name_printer = 2132017193;
    public static final int IDS_common_btn_back = 2132017194;
    public static final int IDS_common_cancel = 2132017195;
    public static final int IDS_common_cloud_settings = 2132017196;
    public static final int IDS_common_delete_successfull = 2132017198;
    public static final int IDS_common_give_up_edit_mode_prompt = 2132017199;
    public static final int IDS_common_loading_label = 2132017202;
    public static final int IDS_common_modify_failed = 2132017204;
    public static final int IDS_common_modify_successful = 2132017205;
    public static final int IDS_common_more = 2132017206;
    public static final int IDS_common_not_save = 2132017207;
    public static final int IDS_common_ok = 2132017208;
    public static final int IDS_common_plugin_override_pkgInfo = 2132017209;
    public static final int IDS_common_save = 2132017210;
    public static final int IDS_common_switch_h5_url = 2132017211;
    public static final int IDS_common_unknown = 2132017212;
    public static final int IDS_device_base_ble_device_info = 2132017214;
    public static final int IDS_device_ble_check_ble_is_open = 2132017215;
    public static final int IDS_device_ble_enble_ble_tip_for_use = 2132017216;
    public static final int IDS_device_ble_more_setting_device = 2132017217;
    public static final int IDS_device_common_cancel = 2132017218;
    public static final int IDS_device_common_no = 2132017219;
    public static final int IDS_device_common_open = 2132017220;
    public static final int IDS_device_common_yes = 2132017221;
    public static final int IDS_device_control_device_is_controling = 2132017222;
    /**
     * This is a separate field from the one above and from device_is_controling further down. The
     * three have different values, so choosing one over another changes which entry is shown, even
     * if the texts match.
     */
    public static final int IDS_device_control_device_is_controling_1 = 2132017223;
    public static final int IDS_device_control_replugin_download_4G_waring2 = 2132017224;
    public static final int IDS_device_control_replugin_download_status_init_plugin = 2132017226;
    public static final int IDS_device_control_replugin_download_status_plugin_download_failed = 2132017227;
    /**
     * These status entries follow name order, not the order a download moves through.
     * plugin_download_pause (2132017228) comes before restart (2132017229), start (2132017230) and
     * stop (2132017231). Mapping a status number onto them needs an explicit table, not an offset
     * from one base value.
     */
    public static final int IDS_device_control_replugin_download_status_plugin_download_pause = 2132017228;
    public static final int IDS_device_control_replugin_download_status_plugin_download_restart = 2132017229;
    public static final int IDS_device_control_replugin_download_status_plugin_download_start = 2132017230;
    public static final int IDS_device_control_replugin_download_status_plugin_download_stop = 2132017231;
    public static final int IDS_device_control_replugin_download_status_process = 2132017232;
    public static final int IDS_device_control_replugin_is_downloading = 2132017233;
    public static final int IDS_device_enable_wifi_tip_1 = 2132017234;
    public static final int IDS_device_initializing_application = 2132017236;
    public static final int IDS_device_no_need_open_wifi_setting = 2132017237;
    public static final int IDS_device_offline_feedback = 2132017238;
    public static final int IDS_device_offline_help_meg2 = 2132017241;
    public static final int IDS_device_open_wifi_setting = 2132017248;
    public static final int IDS_device_other_ble_device_info = 2132017249;
    public static final int IDS_devicecontrol_pm = 2132017250;
    public static final int IDS_edit_timer = 2132017251;
    public static final int IDS_hilink_wifi_change_tip_msg = 2132017252;
    public static final int IDS_hw_common_ui_solid_version_sdk_version = 2132017253;
    public static final int IDS_main_login_guide_wifi_mode = 2132017257;
    public static final int IDS_main_menu_subtitle_device = 2132017258;
    public static final int IDS_main_notify_not_logged_in = 2132017259;
    public static final int IDS_main_qos_web = 2132017263;
    public static final int IDS_main_router_menu_title = 2132017264;
    public static final int IDS_main_traffic_left = 2132017265;
    public static final int IDS_open_wifi_ap_hint = 2132017285;
    public static final int IDS_plugin_about_privacy = 2132017288;
    public static final int IDS_plugin_agreenment_bold_net_tips = 2132017291;
    public static final int IDS_plugin_agreenment_bold_phone_tips = 2132017292;
    public static final int IDS_plugin_agreenment_bold_storage_tips = 2132017293;
    public static final int IDS_plugin_agreenment_result = 2132017294;
    public static final int IDS_plugin_appmng_info_erro_1 = 2132017295;
    public static final int IDS_plugin_appmng_version = 2132017296;
    public static final int IDS_plugin_battery_power_low = 2132017297;
    public static final int IDS_plugin_cloud_logout = 2132017298;
    public static final int IDS_plugin_common_web_login = 2132017299;
    public static final int IDS_plugin_content_recommendation = 2132017300;
    public static final int IDS_plugin_device_contact_no = 2132017301;
    public static final int IDS_plugin_device_reason_no = 2132017306;
    public static final int IDS_plugin_device_suggestion_no = 2132017316;
    public static final int IDS_plugin_devicelist_local_auth_error = 2132017324;
    public static final int IDS_plugin_devicelist_remote_state_outline = 2132017326;
    public static final int IDS_plugin_examine_inspection_fireware_isnew = 2132017328;
    public static final int IDS_plugin_guide_user_experience_project = 2132017342;
    public static final int IDS_plugin_harddisk_storage_notice = 2132017347;
    public static final int IDS_plugin_internet_conn_failed = 2132017348;
    public static final int IDS_plugin_loading_error = 2132017349;
    public static final int IDS_plugin_login_main_activity_watting = 2132017350;
    public static final int IDS_plugin_mbb_help_and_feedback = 2132017351;
    public static final int IDS_plugin_message_tip_yesterday = 2132017352;
    public static final int IDS_plugin_no_network_try_again = 2132017353;
    public static final int IDS_plugin_not_agreen_notice = 2132017354;
    public static final int IDS_plugin_optimize_ntwk_get_data_fail = 2132017356;
    public static final int IDS_plugin_parent_control_repeat = 2132017357;
    public static final int IDS_plugin_parent_control_time_model_weekend = 2132017358;
    public static final int IDS_plugin_remote_Conn_TimeOut = 2132017360;
    public static final int IDS_plugin_setting_add_it_now = 2132017363;
    public static final int IDS_plugin_setting_detail_label = 2132017364;
    public static final int IDS_plugin_setting_equipment_list = 2132017365;
    public static final int IDS_plugin_setting_equipment_update = 2132017366;
    public static final int IDS_plugin_setting_logout = 2132017370;
    public static final int IDS_plugin_setting_qrcode_camera_broken = 2132017371;
    public static final int IDS_plugin_setting_qrcode_title = 2132017373;
    public static final int IDS_plugin_setting_qrcode_title_new = 2132017374;
    public static final int IDS_plugin_setting_temporarily_add = 2132017376;
    public static final int IDS_plugin_setting_update_manager = 2132017378;
    public static final int IDS_plugin_settings_device_information = 2132017380;
    public static final int IDS_plugin_settings_dns_server = 2132017381;
    public static final int IDS_plugin_settings_esisdn = 2132017382;
    public static final int IDS_plugin_settings_esn = 2132017383;
    public static final int IDS_plugin_settings_imsi = 2132017385;
    public static final int IDS_plugin_settings_info_wanipaddress = 2132017386;
    public static final int IDS_plugin_settings_info_wanipaddress_sim = 2132017387;
    public static final int IDS_plugin_settings_info_wanipv6address = 2132017388;
    public static final int IDS_plugin_settings_info_wanipv6address_sim = 2132017389;
    public static final int IDS_plugin_settings_internet_online = 2132017390;
    public static final int IDS_plugin_settings_lansetting_connect_failed = 2132017392;
    public static final int IDS_plugin_settings_meid = 2132017393;
    public static final int IDS_plugin_settings_msisdn = 2132017394;
    public static final int IDS_plugin_settings_profile_deleting = 2132017396;
    public static final int IDS_plugin_settings_profile_load_fail = 2132017397;
    /**
     * The suffixes sort as words, so one, three and two get 2132017399, 2132017400 and 2132017401.
     * runningtime_two_str has the highest value, so adding 1 to the "one" identifier gives the
     * "three" entry, not the "two" entry.
     */
    public static final int IDS_plugin_settings_runningtime_one_str = 2132017399;
    public static final int IDS_plugin_settings_runningtime_three_str = 2132017400;
    public static final int IDS_plugin_settings_runningtime_two_str = 2132017401;
    public static final int IDS_plugin_settings_second_numbers = 2132017402;
    public static final int IDS_plugin_settings_ssisdn = 2132017403;
    public static final int IDS_plugin_settings_wanipaddress = 2132017404;
    public static final int IDS_plugin_settings_wifi_reconnect = 2132017407;
    public static final int IDS_plugin_settings_wifi_relogin = 2132017408;
    public static final int IDS_plugin_sh_smarthome_local_manager = 2132017409;
    public static final int IDS_plugin_share_share_failure = 2132017410;
    public static final int IDS_plugin_skytone_feedback_failed = 2132017411;
    public static final int IDS_plugin_skytone_loading_failed = 2132017412;
    public static final int IDS_plugin_skytone_network_timeout = 2132017413;
    public static final int IDS_plugin_skytone_no_install_wx = 2132017414;
    public static final int IDS_plugin_smarthome_safe_Info_network_error = 2132017415;
    public static final int IDS_plugin_statistics_today = 2132017416;
    public static final int IDS_plugin_twlan_guide_start = 2132017418;
    public static final int IDS_plugin_update_firmwareupdate = 2132017419;
    public static final int IDS_plugin_update_prompt_title = 2132017420;
    public static final int IDS_plugin_welcome_use = 2132017421;
    public static final int IDS_plugin_wifi_close_time_login_watting = 2132017422;
    public static final int IDS_smart_ea_change = 2132017435;
    public static final int IDS_smart_ea_changeotherarea = 2132017436;
    public static final int IDS_smart_ea_msg = 2132017437;
    public static final int IDS_subdevice_offline_help_add_again = 2132017442;
    /**
     * The same word ordering applies here. help_one is 2132017443, help_three 2132017444,
     * help_three_new 2132017445 and help_two 2132017446. A "_new" variant sits directly after its
     * base name because the shorter name sorts first.
     */
    public static final int IDS_subdevice_offline_help_one = 2132017443;
    public static final int IDS_subdevice_offline_help_three = 2132017444;
    public static final int IDS_subdevice_offline_help_three_new = 2132017445;
    public static final int IDS_subdevice_offline_help_two = 2132017446;
    public static final int IDS_time_setting_do_once = 2132017447;
    public static final int IDS_time_zone_dst_offset_hours = 2132017449;
    /**
     * Upper-case initials sort before lower-case ones. That places Later_on, PBKDFDerivedAlgCipher
     * and UnknownDeviceName after the IDS_ run and before abc_action_bar_home_description, which
     * is 2132017460.
     */
    public static final int Later_on = 2132017450;
    public static final int PBKDFDerivedAlgCipher = 2132017452;
    public static final int UnknownDeviceName = 2132017458;
    /**
     * This is the first name starting with a lower-case letter. From here to the end, the values
     * keep rising in byte order of the lower-case names.
     */
    public static final int abc_action_bar_home_description = 2132017460;
    public static final int abc_action_bar_up_description = 2132017461;
    public static final int abc_action_menu_overflow_description = 2132017462;
    public static final int abc_action_mode_done = 2132017463;
    public static final int abc_activity_chooser_view_see_all = 2132017464;
    public static final int abc_activitychooserview_choose_application = 2132017465;
    public static final int abc_capital_off = 2132017466;
    public static final int abc_capital_on = 2132017467;
    public static final int abc_menu_alt_shortcut_label = 2132017468;
    public static final int abc_menu_ctrl_shortcut_label = 2132017469;
    public static final int abc_menu_delete_shortcut_label = 2132017470;
    public static final int abc_menu_enter_shortcut_label = 2132017471;
    public static final int abc_menu_function_shortcut_label = 2132017472;
    public static final int abc_menu_meta_shortcut_label = 2132017473;
    public static final int abc_menu_shift_shortcut_label = 2132017474;
    public static final int abc_menu_space_shortcut_label = 2132017475;
    public static final int abc_menu_sym_shortcut_label = 2132017476;
    public static final int abc_prepend_shortcut_label = 2132017477;
    public static final int abc_search_hint = 2132017478;
    public static final int abc_searchview_description_clear = 2132017479;
    public static final int abc_searchview_description_query = 2132017480;
    public static final int abc_searchview_description_search = 2132017481;
    public static final int abc_searchview_description_submit = 2132017482;
    public static final int abc_searchview_description_voice = 2132017483;
    public static final int abc_shareactionprovider_share_with = 2132017484;
    public static final int abc_shareactionprovider_share_with_application = 2132017485;
    public static final int abc_toolbar_collapse_description = 2132017486;
    public static final int about_security_check = 2132017506;
    public static final int account_cancel = 2132017507;
    public static final int add = 2132017513;
    public static final int add_assistant_unselecte = 2132017514;
    public static final int add_device_associated = 2132017518;
    public static final int add_device_associating = 2132017519;
    public static final int add_device_button_command = 2132017524;
    public static final int add_device_code_common_1 = 2132017531;
    public static final int add_device_connected = 2132017534;
    public static final int add_device_dialog_btn_cancle = 2132017545;
    public static final int add_device_home_wifi_guide_apply = 2132017560;
    public static final int add_device_loading_wifi_status = 2132017561;
    public static final int add_device_loading_wifi_status_oversea = 2132017562;
    public static final int add_device_location_setting_dialog_msg = 2132017565;
    public static final int add_device_obtainip = 2132017576;
    public static final int add_device_open_location_setting = 2132017579;
    public static final int add_device_remove_err_configs = 2132017587;
    public static final int add_device_rescan = 2132017588;
    public static final int add_device_reset_wificonfigs = 2132017589;
    public static final int add_device_scan_unlogin = 2132017601;
    public static final int add_device_unknown = 2132017616;
    public static final int add_device_wifisetting_btn = 2132017620;
    public static final int add_sub_device = 2132017647;
    public static final int add_warning = 2132017650;
    public static final int addtohomecode = 2132017653;
    public static final int air_cleaner_anion = 2132017686;
    public static final int air_cleaner_area = 2132017687;
    public static final int air_cleaner_consumable_left_time = 2132017691;
    public static final int air_cleaner_day = 2132017692;
    public static final int air_cleaner_lock = 2132017696;
    public static final int air_cleaner_particulate_matter = 2132017698;
    public static final int air_cleaner_pollute = 2132017699;
    public static final int air_cleaner_sterilization = 2132017704;
    public static final int air_cleaner_unit = 2132017705;
    public static final int air_defense_alert = 2132017706;
    public static final int aircleaner = 2132017711;
    public static final int aircleaner_control_fail = 2132017721;
    public static final int aircleaner_control_timeout = 2132017722;
    public static final int aircleaner_filter_remaining = 2132017727;
    public static final int aircleaner_filtering_particulate_matter = 2132017728;
    public static final int aircleaner_fume_bye = 2132017729;
    public static final int aircleaner_killbacteria = 2132017733;
    public static final int aircleaner_musty = 2132017734;
    public static final int aircleaner_never_worry = 2132017735;
    public static final int aircleaner_open_kitchen_cooking = 2132017736;
    public static final int aircleaner_rainy_day = 2132017737;
    public static final int aircleaner_recommended_gameplay = 2132017738;
    public static final int aircleaner_smoke_removal = 2132017744;
    public static final int aircleaner_solve_indoor_pollution = 2132017745;
    public static final int aircleaner_strong_removal_of_formaldehyde = 2132017746;
    public static final int aircleaner_today_time_stamp = 2132017751;
    public static final int aircleaner_yesterday_time_stamp = 2132017755;
    public static final int alarm_record = 2132017763;
    public static final int album_times = 2132017764;
    public static final int alert_delay_time = 2132017766;
    public static final int alert_delay_time_countdown = 2132017767;
    public static final int alert_description = 2132017768;
    public static final int algorithm_aes_mode = 2132017773;
    public static final int all_look_command = 2132017774;
    public static final int already_closed = 2132017778;
    public static final int already_open = 2132017779;
    /**
     * 'U' (0x55) sorts before '_' (0x5F). So appUserDataPreferredCipher (2132017780) gets a lower
     * value than app_name (2132017790), although by case-insensitive reading it would come later.
     */
    public static final int appUserDataPreferredCipher = 2132017780;
    public static final int app_name = 2132017790;
    public static final int app_name_plugin_login = 2132017793;
    public static final int app_normal_use_hint = 2132017795;
    public static final int app_permission_storage_reason = 2132017813;
    public static final int app_permission_storage_reason_title = 2132017814;
    public static final int app_permission_storage_title = 2132017815;
    public static final int app_permission_system_alert_window_reason_title = 2132017816;
    public static final int appbar_scrolling_view_behavior = 2132017825;
    public static final int audio_and_children_corner_best_sell = 2132017826;
    public static final int audio_and_children_corner_boutique = 2132017827;
    public static final int audio_and_children_corner_buy_free = 2132017828;
    public static final int audio_and_children_corner_discount = 2132017829;
    public static final int audio_and_children_corner_free = 2132017830;
    public static final int audio_and_children_corner_launch = 2132017831;
    public static final int audio_and_children_corner_optimize = 2132017832;
    public static final int audio_and_children_corner_radio_vip = 2132017833;
    public static final int auto_mode = 2132017834;
    public static final int available_device_tile = 2132017842;
    public static final int babbling_thrush_characteristic = 2132017843;
    public static final int babbling_thrush_nane = 2132017844;
    public static final int banner = 2132017845;
    public static final int base_dialog_center_button = 2132017846;
    public static final int base_dialog_left_button = 2132017847;
    public static final int base_dialog_right_button = 2132017848;
    public static final int bo_end = 2132017871;
    public static final int bo_inner = 2132017872;
    public static final int bodyweight_dialog_cancel = 2132017875;
    public static final int bodyweight_dialog_hint = 2132017876;
    public static final int bodyweight_dialog_ok = 2132017878;
    public static final int bodyweight_dispose = 2132017880;
    public static final int bodyweight_edit = 2132017882;
    public static final int bodyweight_gj = 2132017883;
    public static final int bodyweight_high = 2132017884;
    public static final int bodyweight_history = 2132017885;
    public static final int bodyweight_left_delete = 2132017887;
    public static final int bodyweight_low = 2132017888;
    public static final int bodyweight_no_user = 2132017890;
    public static final int bodyweight_no_weight_data = 2132017891;
    public static final int bodyweight_nomal = 2132017892;
    public static final int bodyweight_tendency = 2132017896;
    public static final int bodyweight_user_manager = 2132017904;
    public static final int bodyweight_user_name = 2132017906;
    public static final int bodyweight_user_women = 2132017909;
    public static final int bodyweight_weight_high = 2132017910;
    public static final int bodyweight_weight_low = 2132017911;
    public static final int bodyweight_weight_nomal = 2132017912;
    public static final int bonded_bluetooth_device = 2132017913;
    public static final int bottom_sheet_behavior = 2132017914;
    public static final int bridge_add_sub_binding_tip = 2132017915;
    public static final int bridge_add_sub_tip_stop_audio = 2132017916;
    public static final int bridge_add_sub_tip_stop_call = 2132017917;
    public static final int bridge_device_add_choice_list = 2132017918;
    public static final int bridge_device_add_err_msg = 2132017920;
    public static final int bridge_device_add_err_msg1 = 2132017921;
    public static final int bridge_device_add_err_msg1_113E_sub = 2132017922;
    public static final int bridge_device_add_err_msg1_113L = 2132017923;
    public static final int bridge_device_add_err_msg1_new = 2132017924;
    public static final int bridge_device_add_err_msg_113L = 2132017925;
    public static final int bridge_device_add_err_tip = 2132017926;
    public static final int bridge_device_add_err_tip_113L = 2132017927;
    public static final int bridge_device_add_method_1 = 2132017928;
    public static final int bridge_device_add_method_2 = 2132017929;
    public static final int bridge_device_add_reset_113L = 2132017930;
    public static final int bridge_device_add_reset_button = 2132017931;
    public static final int bridge_device_add_restore_113L = 2132017932;
    public static final int bridge_device_add_restore_button = 2132017933;
    public static final int bridge_device_add_status_113L = 2132017934;
    public static final int bridge_device_adding = 2132017939;
    public static final int bridge_device_adding2 = 2132017940;
    public static final int bridge_sub_bridge_haoen_binding = 2132017946;
    public static final int bridge_sub_device = 2132017947;
    public static final int bsp_day_of_week_label_typeface = 2132017953;
    public static final int bsp_day_picker_description = 2132017954;
    public static final int bsp_item_is_selected = 2132017955;
    public static final int bsp_sans_serif = 2132017956;
    public static final int bsp_select_day = 2132017957;
    public static final int bsp_select_year = 2132017958;
    public static final int bsp_year_picker_description = 2132017959;
    public static final int btn_stop = 2132017966;
    /**
     * button_cancel and the next field, button_cancle, are two fields with two values, 2132017969
     * and 2132017970. Each must be used exactly as spelled. Swapping one for the other reads a
     * different table entry.
     */
    public static final int button_cancel = 2132017969;
    public static final int button_cancle = 2132017970;
    public static final int button_description = 2132017971;
    public static final int button_ok = 2132017973;
    public static final int button_ok_install = 2132017974;
    public static final int button_preview = 2132017975;
    public static final int cacheing_please_wait = 2132017976;
    public static final int call_totle_time = 2132017978;
    public static final int calling_valume = 2132017979;
    public static final int calling_warn_device = 2132017980;
    public static final int calling_warning = 2132017981;
    /**
     * Several fields carry cancel in their name: IDS_common_cancel, IDS_device_common_cancel,
     * account_cancel, button_cancel, clock_cancel, dialog_cancel and this one. Each holds its own
     * value. Comparing identifiers treats them as different even where the texts they point to are
     * equal.
     */
    public static final int cancel = 2132017985;
    public static final int card_history = 2132017990;
    public static final int card_manager = 2132017991;
    public static final int catalyst_change_bundle_location = 2132017993;
    public static final int catalyst_copy_button = 2132017994;
    public static final int catalyst_debug = 2132017995;
    public static final int catalyst_debug_chrome = 2132017996;
    public static final int catalyst_debug_chrome_stop = 2132017997;
    public static final int catalyst_debug_connecting = 2132017998;
    public static final int catalyst_debug_error = 2132017999;
    public static final int catalyst_debug_open = 2132018000;
    public static final int catalyst_debug_stop = 2132018001;
    public static final int catalyst_devtools_open = 2132018002;
    public static final int catalyst_dismiss_button = 2132018003;
    public static final int catalyst_heap_capture = 2132018004;
    public static final int catalyst_hot_reloading = 2132018005;
    public static final int catalyst_hot_reloading_auto_disable = 2132018006;
    public static final int catalyst_hot_reloading_auto_enable = 2132018007;
    public static final int catalyst_hot_reloading_stop = 2132018008;
    public static final int catalyst_inspector = 2132018009;
    public static final int catalyst_loading_from_url = 2132018010;
    public static final int catalyst_open_flipper_error = 2132018011;
    public static final int catalyst_perf_monitor = 2132018012;
    public static final int catalyst_perf_monitor_stop = 2132018013;
    public static final int catalyst_reload = 2132018014;
    public static final int catalyst_reload_button = 2132018015;
    public static final int catalyst_reload_error = 2132018016;
    public static final int catalyst_report_button = 2132018017;
    public static final int catalyst_sample_profiler_disable = 2132018018;
    public static final int catalyst_sample_profiler_enable = 2132018019;
    public static final int catalyst_settings = 2132018020;
    public static final int catalyst_settings_title = 2132018021;
    public static final int change_country_other = 2132018028;
    public static final int change_country_title = 2132018029;
    public static final int change_network = 2132018030;
    public static final int changenamecode = 2132018031;
    public static final int character_counter_content_description = 2132018032;
    public static final int character_counter_overflowed_content_description = 2132018033;
    public static final int character_counter_pattern = 2132018034;
    public static final int child_account_login_dialog_message = 2132018043;
    public static final int chip_text = 2132018055;
    public static final int cleaner_air_area = 2132018062;
    public static final int clear_text_end_icon_content_description = 2132018063;
    public static final int clock_add_default_repeat_string = 2132018069;
    public static final int clock_add_edit_fail_toast = 2132018070;
    public static final int clock_add_too_long_toast = 2132018071;
    public static final int clock_add_too_more_toast = 2132018072;
    public static final int clock_cancel = 2132018073;
    public static final int clock_cancel_tips_negative_string = 2132018074;
    public static final int clock_cancel_tips_positive_string = 2132018075;
    public static final int clock_cancel_tips_title_string = 2132018076;
    public static final int clock_hour = 2132018077;
    public static final int clock_isreport_title_string = 2132018078;
    public static final int clock_minute = 2132018079;
    public static final int clock_negative_string = 2132018080;
    public static final int clock_ok = 2132018081;
    public static final int clock_positive_string = 2132018082;
    public static final int clock_repeat_string = 2132018083;
    public static final int clock_set_data_title_string = 2132018084;
    public static final int clock_stop = 2132018085;
    public static final int clock_tips_string = 2132018086;
    public static final int clock_tips_txt_error = 2132018087;
    public static final int clock_traffic_content_string = 2132018088;
    public static final int clock_traffic_string = 2132018089;
    public static final int clock_weather_string = 2132018090;
    public static final int club_notice_message_body = 2132018109;
    public static final int club_notice_message_body_appand_1 = 2132018110;
    public static final int club_notice_service = 2132018111;
    public static final int club_picvacy_statement = 2132018112;
    public static final int club_server_agreement = 2132018114;
    public static final int coapPreferredCipher = 2132018116;
    public static final int coapPreferredHash = 2132018117;
    public static final int combobox_description = 2132018119;
    public static final int comment_no_network = 2132018121;
    public static final int commonShaPreferredHash = 2132018123;
    public static final int commonSignPreferredHash = 2132018124;
    public static final int common_device_offline_link = 2132018126;
    public static final int common_device_offline_prompt_1 = 2132018127;
    public static final int common_device_offline_title = 2132018128;
    public static final int common_ui_add_device = 2132018130;
    public static final int common_ui_custom_name_tip_info = 2132018131;
    public static final int common_ui_devices_upgrade = 2132018132;
    public static final int common_ui_exprience_title = 2132018133;
    public static final int common_ui_name = 2132018134;
    public static final int common_ui_naming_prompt = 2132018135;
    public static final int common_ui_sdk_dialog_cancel_text = 2132018136;
    public static final int common_ui_sdk_dialog_ok_text = 2132018137;
    /**
     * The numeric suffix is part of the name, so these sort as text, not as numbers.
     * config_state_code_100 (2132018138) comes before config_state_code_11 (2132018139) and
     * config_state_code_16 (2132018140). Only eighteen suffixes have a field: 100, 11, 16, 20, 25,
     * 40, 42, 45, 48, 50, 55, 60, 65, 80, 82, 85, 90 and 95. Turning a state code into one of
     * these identifiers needs a lookup keyed by the code, with an outcome for a code that has no
     * field.
     */
    public static final int config_state_code_100 = 2132018138;
    public static final int config_state_code_11 = 2132018139;
    public static final int config_state_code_16 = 2132018140;
    public static final int config_state_code_20 = 2132018141;
    public static final int config_state_code_25 = 2132018142;
    public static final int config_state_code_40 = 2132018143;
    public static final int config_state_code_42 = 2132018144;
    public static final int config_state_code_45 = 2132018145;
    public static final int config_state_code_48 = 2132018146;
    public static final int config_state_code_50 = 2132018147;
    public static final int config_state_code_55 = 2132018148;
    public static final int config_state_code_60 = 2132018149;
    public static final int config_state_code_65 = 2132018150;
    public static final int config_state_code_80 = 2132018151;
    public static final int config_state_code_82 = 2132018152;
    public static final int config_state_code_85 = 2132018153;
    public static final int config_state_code_90 = 2132018154;
    public static final int config_state_code_95 = 2132018155;
    public static final int content_speaker_common_setting_error_tip = 2132018170;
    public static final int content_speaker_see_more = 2132018171;
    public static final int content_speaker_sound_devialet = 2132018172;
    public static final int content_speaker_sound_effect = 2132018173;
    public static final int content_speaker_sound_hifi = 2132018174;
    public static final int content_speaker_sound_virtual = 2132018175;
    public static final int content_speaker_sound_vocal = 2132018176;
    public static final int control_light = 2132018177;
    public static final int control_off = 2132018178;
    public static final int control_offline = 2132018179;
    public static final int control_on = 2132018180;
    public static final int control_online = 2132018181;
    public static final int create_device_group = 2132018186;
    public static final int create_device_group_title = 2132018187;
    public static final int create_fail = 2132018188;
    public static final int create_fail_retry_step1 = 2132018189;
    public static final int create_fail_retry_step2 = 2132018190;
    public static final int create_fail_retry_tip = 2132018191;
    public static final int create_retry = 2132018193;
    public static final int create_success = 2132018196;
    public static final int creatsessioncode = 2132018197;
    public static final int curtain = 2132018200;
    public static final int debug_device_white_list = 2132018206;
    public static final int debug_h5_info_switch = 2132018209;
    public static final int default_permission_alert_dlg_title = 2132018213;
    public static final int default_permission_alert_negative_btn_title = 2132018214;
    public static final int default_permission_alert_not_open_setting_tip = 2132018215;
    public static final int default_permission_alert_positive_btn_title = 2132018216;
    public static final int default_permission_explain_close_btn_title = 2132018217;
    public static final int default_permission_explain_dlg_title = 2132018218;
    public static final int default_permission_explain_positive_btn_title = 2132018219;
    public static final int default_permission_rationale_tip = 2132018220;
    public static final int default_permission_reject_tip = 2132018221;
    public static final int default_room_name = 2132018222;
    public static final int default_vmall_share_source = 2132018223;
    public static final int default_vmall_share_title = 2132018224;
    public static final int defaultvalue = 2132018225;
    public static final int delay_warn = 2132018228;
    public static final int delete_device_warning_text = 2132018231;
    public static final int delete_device_warning_text_cup = 2132018232;
    public static final int delete_item_message = 2132018236;
    public static final int delete_query = 2132018238;
    public static final int delete_router_warning_text = 2132018239;
    public static final int delete_security_data = 2132018240;
    public static final int delete_voice_message = 2132018242;
    public static final int delete_voice_message_failed = 2132018243;
    public static final int delete_voice_message_tips = 2132018244;
    public static final int device_aar_brightness_text = 2132018245;
    public static final int device_add_list = 2132018247;
    public static final int device_card_single_socket_saved_consumption = 2132018268;
    public static final int device_card_switch_camera_off = 2132018270;
    public static final int device_card_switch_off = 2132018271;
    public static final int device_card_switch_on = 2132018272;
    public static final int device_colorful = 2132018274;
    public static final int device_command_title = 2132018275;
    public static final int device_control_close = 2132018320;
    public static final int device_control_close2 = 2132018321;
    public static final int device_control_fail = 2132018328;
    public static final int device_control_hour = 2132018336;
    public static final int device_control_initial_network = 2132018338;
    public static final int device_control_leave_time = 2132018339;
    public static final int device_control_minute = 2132018342;
    public static final int device_control_open = 2132018343;
    public static final int device_control_open2 = 2132018344;
    public static final int device_control_order = 2132018346;
    public static final int device_control_second = 2132018366;
    public static final int device_control_socket_memory_func_tips_2 = 2132018369;
    public static final int device_control_time_out_tip = 2132018373;
    public static final int device_control_timer = 2132018377;
    public static final int device_countdown = 2132018378;
    public static final int device_curtain_close = 2132018379;
    public static final int device_curtain_open = 2132018382;
    public static final int device_curtain_pause = 2132018384;
    public static final int device_delay_stop = 2132018390;
    public static final int device_group_no_group_device = 2132018400;
    public static final int device_group_remove_device_success = 2132018401;
    public static final int device_had_deleted = 2132018403;
    public static final int device_hour = 2132018404;
    public static final int device_i_known = 2132018405;
    public static final int device_instruction_manual = 2132018410;
    /**
     * device_is_controling (2132018411) and IDS_device_control_device_is_controling (2132017222)
     * are different fields. Their values sit far apart because the upper-case IDS_ prefix sorts
     * first.
     */
    public static final int device_is_controling = 2132018411;
    public static final int device_is_offline = 2132018412;
    public static final int device_is_stereo = 2132018413;
    public static final int device_is_upgrading = 2132018414;
    public static final int device_item_num = 2132018415;
    public static final int device_light_countdown = 2132018416;
    public static final int device_light_switch_off = 2132018417;
    public static final int device_list_item_standby = 2132018419;
    public static final int device_logo = 2132018421;
    public static final int device_minite = 2132018423;
    public static final int device_off = 2132018426;
    public static final int device_offline = 2132018427;
    public static final int device_online = 2132018446;
    public static final int device_ott_sleep = 2132018447;
    public static final int device_ott_wake = 2132018449;
    public static final int device_outline = 2132018451;
    public static final int device_record = 2132018460;
    public static final int device_setting_program_mode = 2132018461;
    public static final int device_standby = 2132018464;
    public static final int device_time_divider = 2132018470;
    public static final int device_version_infomation = 2132018481;
    public static final int device_white = 2132018482;
    public static final int deviceadd_sdk_config_network_fail = 2132018498;
    public static final int deviceadd_sdk_device_register_fail = 2132018500;
    public static final int deviceadd_ui_sdk_add_device_scan_other_hilink_sub = 2132018511;
    public static final int devicescontrol_sdk_hw_common_device_control_time_getting = 2132018552;
    public static final int dialog_area_cancel = 2132018554;
    public static final int dialog_area_content = 2132018555;
    public static final int dialog_area_ensure = 2132018556;
    public static final int dialog_area_title = 2132018557;
    public static final int dialog_button_done_new = 2132018558;
    public static final int dialog_cancel = 2132018559;
    public static final int dialog_equity_content_title = 2132018561;
    public static final int dialog_ok = 2132018564;
    public static final int dialog_speaker_content_title = 2132018566;
    public static final int dialog_times = 2132018567;
    public static final int dialog_title = 2132018568;
    public static final int discard_label = 2132018572;
    public static final int distribution_network_failed = 2132018573;
    public static final int distribution_network_failed_msg = 2132018574;
    public static final int dody_weight_data = 2132018576;
    public static final int domain_ailife_commercial_cloud = 2132018578;
    public static final int domain_ailife_google_store = 2132018579;
    public static final int domain_ailife_huawei_consumer_ccpce = 2132018580;
    public static final int domain_ailife_huawei_consumer_nps = 2132018581;
    public static final int domain_ailife_huawei_consumer_safe = 2132018582;
    public static final int domain_ailife_huawei_meetime_safe = 2132018583;
    public static final int door_ring = 2132018586;
    /**
     * door_ring_first, door_ring_second and door_ring_third fall in ordinal order only because f,
     * s and t happen to sort that way. They are 2132018587 to 2132018589, consecutive because no
     * other name here sorts between them.
     */
    public static final int door_ring_first = 2132018587;
    public static final int door_ring_second = 2132018588;
    public static final int door_ring_third = 2132018589;
    public static final int edit_double_delete_failed = 2132018606;
    public static final int edit_lyric = 2132018607;
    public static final int edit_network_edit = 2132018609;
    public static final int edit_user_info = 2132018610;
    public static final int empty = 2132018612;
    public static final int empty_wrod = 2132018614;
    public static final int emui_text_font_family_medium = 2132018615;
    public static final int emui_text_font_family_regular = 2132018616;
    public static final int error_icon_content_description = 2132018629;
    public static final int exposed_dropdown_menu_content_description = 2132018650;
    public static final int fab_transformation_scrim_behavior = 2132018654;
    public static final int fab_transformation_sheet_behavior = 2132018655;
    public static final int family_account_error = 2132018657;
    public static final int family_not_add_self = 2132018699;
    public static final int family_not_found = 2132018700;
    public static final int family_not_found_ailife = 2132018701;
    public static final int faq_get_pic_failed = 2132018709;
    public static final int faq_max_selected_9_picture = 2132018711;
    public static final int faq_sdk_common_loading = 2132018718;
    public static final int faq_sdk_common_server_disconnected_toast = 2132018721;
    public static final int faq_sdk_help_feedback = 2132018725;
    public static final int faq_sdk_service_help_prepare = 2132018735;
    public static final int feedback_no_network_connection_prompt = 2132018803;
    public static final int feedback_no_picture_or_video = 2132018804;
    public static final int feedback_permission_dialog_cancel = 2132018808;
    public static final int filter_element_describe = 2132018859;
    public static final int filter_element_remind = 2132018861;
    public static final int filter_element_reset = 2132018862;
    public static final int filter_element_title = 2132018863;
    public static final int finish = 2132018872;
    public static final int fire_alarm = 2132018876;
    public static final int fix_name = 2132018879;
    public static final int fixedDataKeyPreferredHash = 2132018880;
    public static final int fixedDataPreferredCipher = 2132018881;
    public static final int flash_light_touch_close_tip = 2132018882;
    public static final int flash_light_touch_open_tip = 2132018883;
    public static final int foot_part_temperature_roomcard = 2132018884;
    public static final int format_error_toast = 2132018886;
    public static final int frequent_opration = 2132018889;
    public static final int ga_logLevel = 2132018890;
    public static final int ga_trackingId = 2132018891;
    public static final int ga_user_open = 2132018892;
    public static final int gateway_and_child_device_not_upgrade = 2132018903;
    public static final int generic_country_remark = 2132018904;
    public static final int getting_file = 2132018906;
    public static final int getverifycode = 2132018907;
    public static final int global_guide_page_next = 2132018910;
    public static final int global_setting = 2132018911;
    public static final int good = 2132018916;
    public static final int gp_upgrade_dialog_application = 2132018918;
    public static final int gp_upgrade_dialog_cancel = 2132018919;
    public static final int gp_upgrade_dialog_find_new_version = 2132018920;
    public static final int gp_upgrade_dialog_upgrade = 2132018921;
    public static final int group_add_by_phone_num = 2132018923;
    public static final int group_add_by_scan = 2132018924;
    public static final int group_add_by_weixin_tips = 2132018925;
    public static final int group_add_group_device_title = 2132018926;
    public static final int group_input_account_tips = 2132018943;
    public static final int guide_privacy_end_huawei_article = 2132019181;
    public static final int guide_privacy_huafen_agreement = 2132019182;
    public static final int h5_network_error = 2132019191;
    public static final int hand_search_country_edit_hint = 2132019192;
    public static final int hand_search_country_empty_tips = 2132019193;
    public static final int has_no_select = 2132019195;
    public static final int has_select = 2132019196;
    public static final int header_description = 2132019201;
    public static final int health_kit_clear_data_btn = 2132019203;
    public static final int health_kit_clear_data_dialog_btn = 2132019204;
    public static final int health_kit_clear_data_dialog_content_msg = 2132019205;
    public static final int health_kit_clear_data_dialog_title = 2132019206;
    public static final int health_kit_sync_content_description = 2132019207;
    public static final int health_kit_sync_content_description_msg = 2132019208;
    public static final int health_kit_sync_data_dialog_message = 2132019209;
    public static final int health_kit_sync_data_function_msg = 2132019210;
    public static final int health_kit_sync_view = 2132019211;
    public static final int health_kit_unlink_dialog_content_msg = 2132019212;
    public static final int helath_kit_activity_both_scope = 2132019213;
    public static final int helath_kit_bodyfat_both_scope = 2132019214;
    public static final int helath_kit_height_weight_both_scope = 2132019215;
    public static final int helath_kit_user_info_scope = 2132019216;
    public static final int hide_bottom_view_on_scroll_behavior = 2132019221;
    /**
     * hide_bottom_view_on_scroll_behavior is 2132019221 and this field is 2132019716, a jump of
     * 495 between adjacent fields. This is another place where the values don't form a dense
     * range.
     */
    public static final int hms_abort = 2132019716;
    public static final int hms_abort_message = 2132019717;
    public static final int hms_account_age_range_scope = 2132019718;
    public static final int hms_account_birthday_scope = 2132019719;
    public static final int hms_account_country_scope = 2132019720;
    public static final int hms_account_email = 2132019721;
    public static final int hms_account_gender_scope = 2132019722;
    public static final int hms_account_list_scope = 2132019723;
    public static final int hms_account_phone_number = 2132019724;
    public static final int hms_bindfaildlg_message = 2132019735;
    public static final int hms_bindfaildlg_title = 2132019736;
    public static final int hms_cancel = 2132019737;
    public static final int hms_check_failure = 2132019738;
    public static final int hms_checking = 2132019739;
    public static final int hms_confirm = 2132019740;
    public static final int hms_core_no_login = 2132019741;
    public static final int hms_device_base_scope = 2132019742;
    public static final int hms_device_skill_scope = 2132019743;
    public static final int hms_devices_scope = 2132019744;
    public static final int hms_download_failure = 2132019745;
    public static final int hms_download_no_space = 2132019746;
    public static final int hms_download_retry = 2132019747;
    public static final int hms_downloading_loading = 2132019748;
    public static final int hms_install = 2132019750;
    public static final int hms_install_message = 2132019751;
    public static final int hms_is_spoof = 2132019752;
    public static final int hms_push_channel = 2132019754;
    public static final int hms_push_google = 2132019755;
    public static final int hms_push_vmall = 2132019756;
    public static final int hms_retry = 2132019757;
    public static final int hms_spoof_hints = 2132019758;
    public static final int hms_update = 2132019759;
    public static final int hms_update_continue = 2132019760;
    public static final int hms_update_message = 2132019761;
    public static final int hms_update_message_new = 2132019762;
    public static final int hms_update_nettype = 2132019763;
    public static final int hms_update_title = 2132019764;
    public static final int home_device_add = 2132019768;
    public static final int home_member_add = 2132019787;
    public static final int home_targe_temperature = 2132019803;
    public static final int home_temperature = 2132019804;
    /**
     * 'I' (0x49) sorts before 'a' (0x61). So every homecommon_sdk_IDS_ field gets a lower value
     * than homecommon_sdk_add_device_done, which is 2132019840.
     */
    public static final int homecommon_sdk_IDS_device_control_replugin_download = 2132019809;
    /**
     * This is a different field from IDS_device_control_replugin_download_4G_waring2 (2132017224).
     * The two differ in both prefix and suffix, and their values are 2586 apart.
     */
    public static final int homecommon_sdk_IDS_device_control_replugin_download_4G_waring = 2132019810;
    public static final int homecommon_sdk_IDS_device_control_replugin_download_success = 2132019811;
    public static final int homecommon_sdk_IDS_device_control_replugin_download_tip = 2132019812;
    public static final int homecommon_sdk_IDS_device_control_replugin_install_error = 2132019813;
    /**
     * status_1_tips through status_4_tips are 2132019814 to 2132019817, one apart. A status n from
     * 1 to 4 matches 2132019813 + n only while these four stay next to each other. The value
     * 2132019813 itself belongs to replugin_install_error, not to a status 0.
     */
    public static final int homecommon_sdk_IDS_device_control_replugin_status_1_tips = 2132019814;
    public static final int homecommon_sdk_IDS_device_control_replugin_status_2_tips = 2132019815;
    public static final int homecommon_sdk_IDS_device_control_replugin_status_3_tips = 2132019816;
    public static final int homecommon_sdk_IDS_device_control_replugin_status_4_tips = 2132019817;
    public static final int homecommon_sdk_IDS_device_control_replugin_verify_error = 2132019818;
    public static final int homecommon_sdk_IDS_device_haiQue_deviceId_null = 2132019819;
    public static final int homecommon_sdk_IDS_smarthome_devices_smart_lock_add_gateway_success_tip = 2132019821;
    public static final int homecommon_sdk_IDS_smarthome_devices_smart_lock_add_gateway_success_title = 2132019822;
    public static final int homecommon_sdk_IDS_smarthome_devices_smart_lock_add_smart_lock_button = 2132019823;
    public static final int homecommon_sdk_IDS_smarthome_devices_smart_lock_add_smart_lock_cancel_btn_text = 2132019824;
    public static final int homecommon_sdk_IDS_smarthome_devices_smart_lock_add_smart_lock_failure_msg = 2132019825;
    public static final int homecommon_sdk_IDS_smarthome_devices_smart_lock_add_smart_lock_failure_title = 2132019826;
    public static final int homecommon_sdk_IDS_smarthome_devices_smart_lock_count_down_title = 2132019827;
    public static final int homecommon_sdk_IDS_smarthome_timer_cancel = 2132019828;
    public static final int homecommon_sdk_add_device_done = 2132019840;
    public static final int homecommon_sdk_addbridgelist_content = 2132019859;
    public static final int homecommon_sdk_addbridgelist_title = 2132019860;
    public static final int homecommon_sdk_agreenment_tips = 2132019861;
    public static final int homecommon_sdk_bridge_sub_bridge_bind_fail = 2132019862;
    public static final int homecommon_sdk_bridge_sub_bridge_binding = 2132019863;
    public static final int homecommon_sdk_bridge_sub_bridge_binding_time = 2132019864;
    public static final int homecommon_sdk_bridge_sub_bridge_need_add = 2132019865;
    public static final int homecommon_sdk_bridge_sub_bridge_offline = 2132019867;
    public static final int homecommon_sdk_bridge_sub_bridge_online_bridge = 2132019868;
    public static final int homecommon_sdk_bridge_sub_rebind = 2132019870;
    public static final int homecommon_sdk_buy_filter_to_vmall = 2132019871;
    public static final int homecommon_sdk_delete_device_msg = 2132019873;
    public static final int homecommon_sdk_device_timer_maxCount = 2132019877;
    public static final int homecommon_sdk_dialog_cancel_text = 2132019878;
    public static final int homecommon_sdk_dialog_ok_text = 2132019879;
    public static final int homecommon_sdk_editview_max_length_limit = 2132019880;
    public static final int homecommon_sdk_error_contact_title = 2132019881;
    public static final int homecommon_sdk_error_device_name = 2132019882;
    public static final int homecommon_sdk_error_reason = 2132019883;
    public static final int homecommon_sdk_error_solution = 2132019884;
    public static final int homecommon_sdk_error_title = 2132019885;
    public static final int homecommon_sdk_family_my_showqr_erro_tip = 2132019886;
    public static final int homecommon_sdk_family_my_showqr_reload = 2132019887;
    public static final int homecommon_sdk_forum_head_title = 2132019890;
    public static final int homecommon_sdk_guide_category = 2132019891;
    public static final int homecommon_sdk_guide_close_dialog = 2132019892;
    public static final int homecommon_sdk_guide_close_no = 2132019893;
    public static final int homecommon_sdk_guide_close_yes = 2132019894;
    public static final int homecommon_sdk_guide_device_add_small = 2132019895;
    public static final int homecommon_sdk_guide_device_group = 2132019896;
    public static final int homecommon_sdk_guide_device_login = 2132019897;
    public static final int homecommon_sdk_guide_join = 2132019898;
    public static final int homecommon_sdk_guide_mine_share = 2132019899;
    public static final int homecommon_sdk_guide_push_message = 2132019900;
    public static final int homecommon_sdk_guide_user_experience_project = 2132019901;
    public static final int homecommon_sdk_guide_welcome_close = 2132019902;
    public static final int homecommon_sdk_guide_welcome_login = 2132019903;
    public static final int homecommon_sdk_guide_welcome_sum = 2132019904;
    public static final int homecommon_sdk_home_intelligent_add = 2132019905;
    public static final int homecommon_sdk_hw_common_device_delay_zero_error_tip = 2132019906;
    public static final int homecommon_sdk_mine_guide_btn_known = 2132019908;
    public static final int homecommon_sdk_msg_delete_device_from_other_phone = 2132019909;
    public static final int homecommon_sdk_new_version_app_force_content = 2132019912;
    public static final int homecommon_sdk_offline_help_toast = 2132019913;
    public static final int homecommon_sdk_receive_The_first_page_notice = 2132019915;
    public static final int homecommon_sdk_select_date = 2132019918;
    public static final int homecommon_sdk_settings_btn_discovery_device_failed_to_close = 2132019924;
    public static final int homecommon_sdk_settings_btn_discovery_device_failed_to_open = 2132019925;
    public static final int homecommon_sdk_settings_btn_discovery_devices = 2132019926;
    public static final int homecommon_sdk_settings_btn_discovery_devices_des = 2132019927;
    public static final int homecommon_sdk_settings_btn_push_msg = 2132019928;
    public static final int homecommon_sdk_settings_btn_push_msg_des = 2132019929;
    public static final int homecommon_sdk_share_device_accept = 2132019930;
    public static final int homecommon_sdk_share_device_refuse = 2132019931;
    public static final int homecommon_sdk_smarthome_device_default_groupname = 2132019932;
    public static final int homecommon_upgrade_dialog_cancel_text = 2132019934;
    public static final int homecommon_upgrade_dialog_ok_text = 2132019935;
    public static final int homecommon_upgrade_dialog_title_text = 2132019936;
    public static final int homegroup_not_support = 2132019937;
    public static final int honor_vmall_picvacy_statement = 2132019959;
    public static final int honor_vmall_server_agreement = 2132019960;
    public static final int hour = 2132019965;
    public static final int house_support_version = 2132020044;
    public static final int humidifier_current_humidity = 2132020061;
    public static final int humidity = 2132020074;
    public static final int hw_ai_speaker = 2132020075;
    public static final int hw_common_device_control_time_create = 2132020079;
    public static final int hw_common_device_modify_location_fail_tip = 2132020081;
    public static final int hw_common_device_modify_location_modifing = 2132020082;
    public static final int hw_common_device_modify_location_success_tip = 2132020083;
    public static final int hw_common_device_modify_location_time_out_tip = 2132020084;
    public static final int hw_common_device_timing_close_timing_text = 2132020088;
    public static final int hw_common_device_timing_open_timing_text = 2132020089;
    public static final int hw_common_device_timing_timing_repeat_text = 2132020090;
    public static final int hw_common_ui_close_device_fail_tip = 2132020093;
    public static final int hw_common_ui_custom_dialog_btn_cancle = 2132020094;
    public static final int hw_common_ui_custom_dialog_btn_ok = 2132020096;
    public static final int hw_common_ui_custom_dialog_title = 2132020098;
    public static final int hw_common_ui_open_device_fail_tip = 2132020099;
    public static final int hw_common_ui_solid_version_hardware_version = 2132020100;
    public static final int hw_common_ui_solid_version_name = 2132020101;
    public static final int hw_common_ui_solid_version_software_version = 2132020102;
    public static final int hw_custom = 2132020103;
    public static final int hw_dialog_btn_i_know = 2132020105;
    public static final int hw_every_day = 2132020106;
    public static final int hw_ifttt_delete_rule_network_erro_tip = 2132020107;
    public static final int hw_not_support_delete = 2132020108;
    public static final int hw_once = 2132020109;
    public static final int hw_otherdevices_delete_share_device = 2132020116;
    public static final int hw_otherdevices_delete_share_device_tips = 2132020117;
    public static final int hw_otherdevices_setting_autoupgrade_description = 2132020119;
    public static final int hw_otherdevices_setting_custom_dialog_text_hint = 2132020120;
    public static final int hw_otherdevices_setting_custom_dialog_title = 2132020121;
    public static final int hw_otherdevices_setting_delete_device = 2132020122;
    public static final int hw_otherdevices_setting_delete_device_fail = 2132020123;
    public static final int hw_otherdevices_setting_delete_device_new = 2132020124;
    public static final int hw_otherdevices_setting_delete_device_success = 2132020125;
    public static final int hw_otherdevices_setting_delete_device_wait_tip = 2132020126;
    public static final int hw_otherdevices_setting_delete_router_fail = 2132020127;
    public static final int hw_otherdevices_setting_delete_router_success = 2132020128;
    public static final int hw_otherdevices_setting_item_autoupgrade_description = 2132020129;
    public static final int hw_otherdevices_setting_item_autoupgrade_title = 2132020130;
    public static final int hw_otherdevices_setting_item_device_add = 2132020131;
    public static final int hw_otherdevices_setting_item_device_desktop_shortcut = 2132020132;
    public static final int hw_otherdevices_setting_item_device_info = 2132020134;
    public static final int hw_otherdevices_setting_item_device_location = 2132020135;
    public static final int hw_otherdevices_setting_item_device_name = 2132020136;
    public static final int hw_otherdevices_setting_item_device_net_bssid = 2132020137;
    public static final int hw_otherdevices_setting_item_device_net_dens = 2132020138;
    public static final int hw_otherdevices_setting_item_device_net_dens_china_region = 2132020139;
    public static final int hw_otherdevices_setting_item_device_net_ip = 2132020140;
    public static final int hw_otherdevices_setting_item_device_net_rssi = 2132020141;
    public static final int hw_otherdevices_setting_item_device_net_ssid = 2132020142;
    public static final int hw_otherdevices_setting_item_device_net_ssid_china_region = 2132020143;
    public static final int hw_otherdevices_setting_item_device_netinfo = 2132020144;
    public static final int hw_otherdevices_setting_modify_name_fail = 2132020145;
    public static final int hw_otherdevices_setting_modify_name_success = 2132020146;
    public static final int hw_otherdevices_setting_modify_name_wait_tip = 2132020147;
    public static final int hw_otherdevices_setting_not_choose = 2132020148;
    public static final int hw_otherdevices_setting_not_set = 2132020149;
    public static final int hw_otherdevices_setting_title_name = 2132020151;
    public static final int hw_reboot_router = 2132020155;
    public static final int hw_router_common_question = 2132020156;
    public static final int hw_select_time = 2132020157;
    public static final int hw_weekday = 2132020158;
    public static final int hw_weekend = 2132020159;
    public static final int hwadvancednumberpicker_increment_scroll_action = 2132020160;
    public static final int hwadvancednumberpicker_increment_scroll_mode = 2132020161;
    public static final int hwbottomnavigationview_access_ability_message_text = 2132020165;
    public static final int hwedittext_font_family = 2132020166;
    public static final int hwid_huawei_login_button_text = 2132020167;
    /**
     * hwnumberpicker_change1 to change6 are 2132020168 to 2132020173. The single-digit suffixes
     * sort in numeric order, so these six are consecutive. A seventh name ending in 10 or above
     * would sort between change1 and change2.
     */
    public static final int hwnumberpicker_change1 = 2132020168;
    public static final int hwnumberpicker_change2 = 2132020169;
    public static final int hwnumberpicker_change3 = 2132020170;
    public static final int hwnumberpicker_change4 = 2132020171;
    public static final int hwnumberpicker_change5 = 2132020172;
    public static final int hwnumberpicker_change6 = 2132020173;
    public static final int hwswitch_capital_off = 2132020174;
    public static final int hwswitch_capital_on = 2132020175;
    public static final int icon_content_description = 2132020176;
    public static final int ifttt_no_data_hit = 2132020182;
    public static final int ifttt_select_all = 2132020185;
    public static final int ifttt_smart_lock_no_user = 2132020186;
    public static final int ifttt_status_executed = 2132020187;
    public static final int ifttt_unknown_device_name = 2132020189;
    public static final int ihorn_start_alert_hint = 2132020197;
    public static final int image_description = 2132020199;
    public static final int imagebutton_description = 2132020200;
    public static final int immediately = 2132020201;
    public static final int iot_block_can_not_play = 2132020224;
    public static final int item_play_list_hi_res_bitrate = 2132020230;
    public static final int item_play_list_hi_res_sample_rate = 2132020231;
    public static final int jump = 2132020274;
    public static final int keep_voice = 2132020278;
    public static final int kugou_bind_card_tips = 2132020284;
    public static final int kugou_column_title = 2132020285;
    public static final int kugou_default_example_corpus = 2132020286;
    public static final int kugou_music = 2132020287;
    public static final int latest_song_and_album = 2132020374;
    public static final int latest_song_and_album_new_album = 2132020375;
    public static final int latest_song_and_album_new_song = 2132020376;
    public static final int light_timer = 2132020387;
    public static final int link_description = 2132020388;
    public static final int linkage_record = 2132020389;
    public static final int location_state_permission = 2132020396;
    public static final int login_st_auth_failed_relogin = 2132020403;
    public static final int logout_account = 2132020405;
    public static final int logout_account_msg = 2132020406;
    public static final int logout_service = 2132020407;
    public static final int logout_service_msg = 2132020408;
    public static final int loose_finger = 2132020412;
    public static final int low_battery_alert = 2132020445;
    public static final int low_battery_cannot_upgrade = 2132020446;
    public static final int main_audio = 2132020451;
    public static final int main_child = 2132020452;
    public static final int main_music = 2132020454;
    public static final int main_skill = 2132020456;
    public static final int main_tip_ofline = 2132020457;
    public static final int main_tip_ofline_help = 2132020458;
    public static final int member_family_no_this_operation = 2132020472;
    public static final int menu_description = 2132020474;
    public static final int menubar_description = 2132020475;
    public static final int menuitem_description = 2132020476;
    public static final int mesh_subdevice_offline_help_four = 2132020477;
    public static final int mesh_subdevice_offline_help_three = 2132020478;
    public static final int message_center_deleted_form_home = 2132020486;
    public static final int message_center_feed_time = 2132020489;
    public static final int message_setting_title = 2132020505;
    public static final int message_voice_empty = 2132020507;
    public static final int message_voice_long = 2132020508;
    public static final int message_voice_same = 2132020509;
    public static final int middle = 2132020510;
    public static final int minute = 2132020518;
    public static final int modify_device_location_room_irregularity_info_1 = 2132020527;
    public static final int modify_device_location_room_irregularity_info_allspace = 2132020528;
    public static final int modify_device_name_can_not_contains_special_characters = 2132020530;
    public static final int modify_device_name_max_word_limit_exceeded = 2132020531;
    public static final int modify_family_name_can_not_contains_special_characters = 2132020533;
    public static final int modify_voice_message_failed = 2132020537;
    public static final int mother_author = 2132020546;
    public static final int mother_endtime = 2132020547;
    public static final int mother_string = 2132020548;
    public static final int msg_cloud_login_fail = 2132020552;
    public static final int msg_device_cannot_control_power_off = 2132020553;
    public static final int msg_login_failed = 2132020555;
    public static final int msg_no_network = 2132020556;
    public static final int msg_tips_check_1 = 2132020557;
    public static final int mtrl_badge_numberless_content_description = 2132020558;
    public static final int mtrl_chip_close_icon_content_description = 2132020559;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132020560;
    public static final int mtrl_picker_a11y_next_month = 2132020561;
    public static final int mtrl_picker_a11y_prev_month = 2132020562;
    public static final int mtrl_picker_announce_current_selection = 2132020563;
    public static final int mtrl_picker_cancel = 2132020564;
    public static final int mtrl_picker_confirm = 2132020565;
    public static final int mtrl_picker_date_header_selected = 2132020566;
    public static final int mtrl_picker_date_header_title = 2132020567;
    public static final int mtrl_picker_date_header_unselected = 2132020568;
    public static final int mtrl_picker_day_of_week_column_header = 2132020569;
    public static final int mtrl_picker_invalid_format = 2132020570;
    public static final int mtrl_picker_invalid_format_example = 2132020571;
    public static final int mtrl_picker_invalid_format_use = 2132020572;
    public static final int mtrl_picker_invalid_range = 2132020573;
    public static final int mtrl_picker_navigate_to_year_description = 2132020574;
    public static final int mtrl_picker_out_of_range = 2132020575;
    public static final int mtrl_picker_range_header_only_end_selected = 2132020576;
    public static final int mtrl_picker_range_header_only_start_selected = 2132020577;
    public static final int mtrl_picker_range_header_selected = 2132020578;
    public static final int mtrl_picker_range_header_title = 2132020579;
    public static final int mtrl_picker_range_header_unselected = 2132020580;
    public static final int mtrl_picker_save = 2132020581;
    public static final int mtrl_picker_text_input_date_hint = 2132020582;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132020583;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132020584;
    public static final int mtrl_picker_text_input_day_abbr = 2132020585;
    public static final int mtrl_picker_text_input_month_abbr = 2132020586;
    public static final int mtrl_picker_text_input_year_abbr = 2132020587;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132020588;
    public static final int mtrl_picker_toggle_to_day_selection = 2132020589;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132020590;
    public static final int mtrl_picker_toggle_to_year_selection = 2132020591;
    public static final int multicast_group = 2132020593;
    public static final int music_author_default_string = 2132020594;
    public static final int music_set_age_set = 2132020619;
    public static final int music_set_buy_music = 2132020620;
    public static final int music_set_buy_music_tip = 2132020621;
    public static final int music_set_collection_tip = 2132020622;
    public static final int music_set_kugou = 2132020623;
    public static final int music_set_kugou_bind_right_now = 2132020624;
    public static final int music_set_kugou_bound = 2132020625;
    public static final int music_set_mine_music_tip = 2132020626;
    public static final int music_set_music_black_list = 2132020627;
    public static final int music_set_music_preference = 2132020628;
    public static final int music_set_name_default = 2132020629;
    public static final int music_set_name_set_tip = 2132020630;
    public static final int music_set_recently_play_tip = 2132020631;
    public static final int music_set_sub_music_tip = 2132020632;
    public static final int music_set_vip_button_text = 2132020633;
    public static final int music_title_default_string = 2132020634;
    public static final int my_vmall_address = 2132020636;
    public static final int my_vmall_after_sales_service_policy = 2132020637;
    public static final int my_vmall_discount_coupon = 2132020638;
    public static final int my_vmall_feedback_manger = 2132020639;
    public static final int my_vmall_of_mine = 2132020640;
    public static final int my_vmall_order = 2132020641;
    public static final int my_vmall_privacy_statement = 2132020642;
    public static final int my_vmall_shopping_cart = 2132020643;
    public static final int network_not_available = 2132020656;
    public static final int network_not_connect_please_try_again = 2132020657;
    public static final int network_unavailable = 2132020658;
    public static final int network_unusual = 2132020659;
    public static final int networkkit_httpdns_domain = 2132020660;
    public static final int new_album = 2132020664;
    public static final int new_message = 2132020668;
    public static final int new_timer = 2132020671;
    public static final int new_version_app = 2132020698;
    public static final int new_version_description = 2132020699;
    public static final int night_lamp = 2132020728;
    public static final int no = 2132020730;
    public static final int no_child_devices = 2132020731;
    public static final int no_data = 2132020732;
    public static final int no_device_title_speaker = 2132020738;
    public static final int no_installed_tip = 2132020740;
    public static final int no_login = 2132020741;
    public static final int no_login_logout_service_msg = 2132020742;
    public static final int no_network_tip_1_text = 2132020745;
    public static final int no_network_tip_2_text = 2132020746;
    public static final int no_network_tip_2_text_oversea = 2132020747;
    public static final int no_network_tip_3_text = 2132020748;
    public static final int no_network_tip_4_text_local = 2132020749;
    public static final int no_network_tip_5_text_global = 2132020750;
    public static final int no_network_tip_5_text_local = 2132020751;
    public static final int no_recommend_device_tip = 2132020752;
    public static final int no_shared_device_toast = 2132020754;
    public static final int no_sub_device = 2132020755;
    public static final int no_supported_scene_time_line = 2132020756;
    public static final int no_upgradable_devices = 2132020758;
    public static final int no_wechat = 2132020760;
    public static final int no_wifi = 2132020761;
    public static final int normal_record = 2132020764;
    public static final int not_remind = 2132020768;
    public static final int not_same_device = 2132020769;
    public static final int not_same_wifi = 2132020770;
    public static final int not_support_stereo = 2132020773;
    public static final int notify_name_change_button = 2132020785;
    public static final int notify_name_change_message = 2132020786;
    public static final int notify_name_change_title = 2132020787;
    public static final int offline_help_description = 2132020836;
    public static final int offline_help_tip = 2132020839;
    public static final int offline_help_tip_1 = 2132020840;
    public static final int offline_help_tip_2 = 2132020841;
    public static final int offline_help_title = 2132020842;
    public static final int ok = 2132020847;
    public static final int open_location_permission = 2132020850;
    public static final int open_location_setting_dialog_msg = 2132020851;
    public static final int oversea_locale_code = 2132020874;
    public static final int own_smarthome_detail_tip = 2132020877;
    public static final int page = 2132020879;
    public static final int painting_author = 2132020880;
    public static final int painting_endtime = 2132020881;
    public static final int painting_string = 2132020882;
    public static final int parent_control_manager_dialog_accept_share_device = 2132020884;
    public static final int password_toggle_content_description = 2132020888;
    public static final int path_password_eye = 2132020889;
    public static final int path_password_eye_mask_strike_through = 2132020890;
    public static final int path_password_eye_mask_visible = 2132020891;
    public static final int path_password_strike_through = 2132020892;
    public static final int permission_bind_kugou_by_web = 2132020895;
    public static final int permission_bind_kugou_cancel = 2132020896;
    public static final int permission_bind_kugou_go_setting = 2132020897;
    public static final int permission_bind_kugou_noAskAgain = 2132020898;
    public static final int permission_bind_kugou_reject = 2132020899;
    public static final int permission_bind_kugou_sure = 2132020900;
    public static final int permission_denied_setting = 2132020905;
    public static final int permission_dlg_title = 2132020906;
    public static final int permission_passive_dlg_cancel_btn_text = 2132020921;
    public static final int permission_passive_dlg_confirm_btn_text = 2132020922;
    public static final int permission_passive_dlg_setting_tip = 2132020923;
    public static final int permission_passive_dlg_tip = 2132020924;
    public static final int permission_positive_dlg_cancel_btn_text = 2132020932;
    public static final int permission_positive_dlg_confirm_btn_text = 2132020933;
    public static final int permission_save = 2132020934;
    public static final int permission_share_storage_effect = 2132020936;
    public static final int permission_storage = 2132020937;
    public static final int permission_storage_effect = 2132020938;
    public static final int phone_infrared_control = 2132020948;
    public static final int phone_permission_denied_setting = 2132020949;
    public static final int phone_permission_denied_text = 2132020950;
    public static final int phone_state_permission = 2132020956;
    public static final int play_advice_js = 2132020961;
    public static final int play_control_bottom_default_artist_name = 2132020962;
    public static final int play_control_bottom_default_title = 2132020963;
    public static final int play_music_failure = 2132020964;
    public static final int play_skill_title = 2132020966;
    public static final int please_check_network = 2132020970;
    public static final int plugin_continue_download = 2132021024;
    public static final int plugin_downloading_hint = 2132021026;
    public static final int plugin_is_not_available = 2132021027;
    public static final int plugin_mobile_download_content = 2132021028;
    public static final int plugin_mobile_download_ok = 2132021029;
    public static final int plugin_mobile_download_set = 2132021030;
    public static final int plugin_mobile_download_set_oversea_cloud_region = 2132021031;
    public static final int plugin_mobile_download_title = 2132021032;
    public static final int plugin_updatding = 2132021035;
    public static final int plugin_update_success = 2132021036;
    public static final int plugin_wifi_download_content = 2132021038;
    public static final int plugin_wifi_download_ok = 2132021039;
    public static final int plugin_wifi_download_set = 2132021040;
    public static final int plugin_wifi_download_set_oversea_cloud_region = 2132021041;
    public static final int plugin_wlan_download_content = 2132021042;
    public static final int plugin_wlan_download_set_oversea_cloud_region = 2132021043;
    public static final int pm_title = 2132021044;
    public static final int police_car = 2132021045;
    public static final int poor = 2132021046;
    public static final int pre_view = 2132021049;
    public static final int problems_and_suggestions = 2132021055;
    public static final int progressbar_description = 2132021056;
    public static final int pull_listview_footer_hint_completed = 2132021058;
    public static final int pull_listview_footer_hint_failre = 2132021059;
    public static final int pull_listview_footer_hint_loading = 2132021060;
    public static final int pull_listview_footer_hint_no_more_data = 2132021061;
    public static final int pull_listview_footer_hint_normal = 2132021062;
    public static final int pull_listview_footer_hint_ready = 2132021063;
    public static final int pull_to_refresh = 2132021064;
    public static final int push_cat_body = 2132021072;
    public static final int push_cat_head = 2132021073;
    public static final int push_message_plugin_download_tips = 2132021074;
    public static final int push_new_message_plugin_download_tips = 2132021076;
    public static final int qrcode_login_fail = 2132021081;
    public static final int quick_add = 2132021082;
    public static final int quick_navigation_bar = 2132021086;
    public static final int radiogroup_description = 2132021093;
    public static final int re_upload_voice_message = 2132021094;
    public static final int recommended_default_example_corpus = 2132021115;
    public static final int refresh_load_no_more = 2132021119;
    public static final int refreshing = 2132021120;
    public static final int regular_warning = 2132021125;
    public static final int reject_save_hint = 2132021127;
    public static final int release_to_refresh = 2132021132;
    public static final int remainder = 2132021134;
    public static final int remove_share_device_delete = 2132021137;
    public static final int replacing_filter = 2132021139;
    public static final int ring_call = 2132021147;
    public static final int ring_valume = 2132021148;
    public static final int rn_tab_description = 2132021149;
    public static final int router_beta_plan = 2132021151;
    public static final int router_successful_share_tip = 2132021152;
    public static final int rute = 2132021157;
    public static final int rute_1 = 2132021158;
    public static final int save_fail = 2132021160;
    public static final int save_local = 2132021161;
    public static final int save_permission = 2132021164;
    public static final int save_success = 2132021165;
    public static final int scann_or_long_press_hw = 2132021175;
    public static final int scann_or_long_press_kg = 2132021176;
    public static final int scene_button_know_more = 2132021182;
    public static final int scene_default_example_corpus = 2132021183;
    public static final int score_no_exchange_wallpaper = 2132021244;
    public static final int scrollbar_description = 2132021271;
    public static final int search_description = 2132021273;
    public static final int search_menu_title = 2132021276;
    public static final int security_guard_add_button_text = 2132021289;
    public static final int security_guard_add_device = 2132021290;
    public static final int security_guard_add_device_fail = 2132021291;
    public static final int security_guard_add_device_loading_text = 2132021292;
    public static final int security_guard_add_device_sub_title = 2132021293;
    public static final int security_guard_add_device_success = 2132021294;
    public static final int security_guard_add_offline_device_toast = 2132021295;
    public static final int security_guard_authorize_device_offline = 2132021296;
    public static final int security_guard_authorize_owner_subtitle = 2132021297;
    public static final int security_guard_authorize_owner_title = 2132021298;
    public static final int security_guard_authorize_reject = 2132021299;
    public static final int security_guard_authorize_subtitle = 2132021300;
    public static final int security_guard_authorize_third_subtitle = 2132021301;
    public static final int security_guard_authorize_title = 2132021302;
    public static final int security_guard_cancel_request = 2132021303;
    public static final int security_guard_delete_device_diaglog_text = 2132021304;
    public static final int security_guard_delete_device_fail = 2132021305;
    public static final int security_guard_delete_device_loading_text = 2132021306;
    public static final int security_guard_delete_offline_device_toast = 2132021307;
    public static final int security_guard_device_verify_hint = 2132021308;
    public static final int security_guard_device_verify_subtitle = 2132021309;
    public static final int security_guard_device_verify_title = 2132021310;
    public static final int security_guard_get_verification_code = 2132021311;
    public static final int security_guard_guide_text = 2132021312;
    public static final int security_guard_left_time_formart = 2132021313;
    public static final int security_guard_no_device_text = 2132021314;
    public static final int security_guard_no_receive_verification_code = 2132021315;
    public static final int security_guard_open_trust_circle_fail = 2132021316;
    public static final int security_guard_opening_trust_circle = 2132021317;
    public static final int security_guard_other_phone_authorize_positive_button = 2132021318;
    public static final int security_guard_other_phone_authorize_sub_title = 2132021319;
    public static final int security_guard_over_limit_tip = 2132021320;
    public static final int security_guard_request_author = 2132021321;
    public static final int security_guard_request_author_fail = 2132021322;
    public static final int security_guard_request_author_refuse = 2132021323;
    public static final int security_guard_request_author_success = 2132021324;
    public static final int security_guard_title = 2132021325;
    public static final int security_guard_verification_code_expire = 2132021326;
    public static final int security_home_center_guide_hint = 2132021327;
    public static final int security_home_gateway_detail_title = 2132021328;
    public static final int security_home_gateway_experience_now = 2132021329;
    public static final int security_home_gateway_guide_hint = 2132021330;
    public static final int security_home_gateway_hlc_report_title = 2132021332;
    public static final int security_home_gateway_no_hlc_report = 2132021334;
    public static final int security_home_gateway_title = 2132021335;
    public static final int security_plugin_device_delete_tip = 2132021342;
    /**
     * This name is used as spelled. It sorts after security_plugin_device_delete_tip because "see"
     * follows "sec", which gives it 2132021352.
     */
    public static final int seetings_nickname = 2132021352;
    public static final int select_location = 2132021368;
    public static final int select_location_title = 2132021369;
    public static final int select_lyric = 2132021370;
    public static final int select_lyric_max_hint = 2132021371;
    public static final int select_sub_bridge_device = 2132021374;
    public static final int send_wechat_friend = 2132021375;
    public static final int send_wechat_moments = 2132021376;
    public static final int set_no_use = 2132021393;
    public static final int setting = 2132021395;
    public static final int setting_about_copyright_new = 2132021397;
    public static final int setting_close_times = 2132021399;
    public static final int setting_hag_sub_title = 2132021400;
    public static final int setting_hag_title = 2132021401;
    public static final int setting_health_kit_app_bar_title = 2132021402;
    public static final int setting_health_kit_linked_tips = 2132021403;
    public static final int setting_health_kit_tips = 2132021404;
    public static final int setting_open_times = 2132021405;
    public static final int settings = 2132021410;
    public static final int settings_about = 2132021413;
    public static final int settings_appupdata = 2132021416;
    public static final int settings_click_Check_Update = 2132021417;
    public static final int settings_faq_1 = 2132021419;
    public static final int settings_my_message = 2132021420;
    public static final int settings_scan_code = 2132021421;
    public static final int settings_title_application_item = 2132021423;
    public static final int settings_title_device_item = 2132021424;
    public static final int seven_auto_execute_sucess = 2132021427;
    public static final int seven_comfortable = 2132021428;
    public static final int seven_config = 2132021429;
    public static final int seven_delete_tips = 2132021430;
    public static final int seven_device_call = 2132021431;
    public static final int seven_device_count = 2132021432;
    public static final int seven_device_record_loading = 2132021433;
    public static final int seven_device_status = 2132021434;
    public static final int seven_device_wait_warnning = 2132021435;
    public static final int seven_device_warnning = 2132021436;
    public static final int seven_door_tamper = 2132021437;
    public static final int seven_dry = 2132021438;
    public static final int seven_error_data = 2132021439;
    public static final int seven_hot = 2132021440;
    public static final int seven_hum_precent = 2132021441;
    public static final int seven_humid = 2132021442;
    public static final int seven_light_on = 2132021443;
    public static final int seven_little_dry = 2132021444;
    public static final int seven_no_more_data = 2132021445;
    public static final int seven_no_voice_message = 2132021446;
    public static final int seven_record = 2132021447;
    public static final int seven_smart_scene = 2132021448;
    public static final int seven_so_cold = 2132021449;
    public static final int seven_so_hot = 2132021450;
    public static final int seven_tem_sign = 2132021451;
    public static final int seven_warning_off = 2132021453;
    public static final int seven_warning_on = 2132021454;
    public static final int share = 2132021455;
    public static final int share_ai_camera_tips = 2132021456;
    public static final int share_cant_support = 2132021457;
    public static final int share_card = 2132021458;
    public static final int share_contacts = 2132021459;
    public static final int share_copy_url = 2132021460;
    public static final int share_device_add_member_has_device_tip = 2132021461;
    public static final int share_device_add_member_no_device_tip = 2132021462;
    public static final int share_devices = 2132021463;
    public static final int share_devices_tab = 2132021464;
    public static final int share_enter_account_tips = 2132021465;
    public static final int share_huawei_account = 2132021467;
    public static final int share_moments = 2132021468;
    public static final int share_moments_1 = 2132021469;
    public static final int share_security_devices_dialog_title_tip = 2132021472;
    public static final int share_select_devices_tips = 2132021473;
    public static final int share_title = 2132021474;
    public static final int share_to_contacts_tips = 2132021475;
    public static final int share_to_last_member = 2132021476;
    public static final int share_to_member_succeed = 2132021477;
    public static final int share_to_phone_num = 2132021478;
    public static final int share_to_scan = 2132021479;
    public static final int share_to_scan_description = 2132021480;
    public static final int share_to_weixin_tips = 2132021481;
    public static final int sign_lottery_add_address = 2132021605;
    public static final int sign_lottery_area = 2132021607;
    public static final int sign_lottery_area_hint = 2132021608;
    public static final int sign_lottery_detail_address = 2132021615;
    public static final int sign_lottery_detail_address_hint = 2132021616;
    public static final int sign_lottery_input_phone_number_hint = 2132021620;
    public static final int sign_lottery_input_receiver_name_hint = 2132021621;
    public static final int sign_lottery_phone_number = 2132021624;
    public static final int sign_lottery_receiver = 2132021625;
    public static final int sign_lottery_submit_empty_address_msg = 2132021636;
    public static final int sign_lottery_submit_error_msg = 2132021637;
    public static final int sign_lottery_submit_phone_error_msg = 2132021638;
    public static final int skill_hottest_fragment = 2132021646;
    public static final int skill_obtained = 2132021647;
    public static final int skill_recent_fragment = 2132021648;
    public static final int skill_recommend = 2132021649;
    public static final int skill_tab_item_game = 2132021650;
    public static final int skill_tab_item_kid = 2132021651;
    public static final int skill_tab_item_knowledge = 2132021652;
    public static final int skill_tab_item_life = 2132021653;
    public static final int skill_tab_item_tool = 2132021654;
    public static final int smart_device_discover_and_add = 2132021659;
    public static final int smarthome_air_quality_1 = 2132021678;
    public static final int smarthome_default_ai_scene_name = 2132021680;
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
    public static final int smarthome_settings_activity_content_new = 2132021838;
    public static final int smarthome_settings_activity_descripse = 2132021839;
    public static final int smarthome_settings_activity_descripse_new = 2132021840;
    public static final int smarthome_share_management = 2132021841;
    public static final int smarthome_smarthome_devices_device_not_exist = 2132021857;
    public static final int smarthome_unconnect_network_btn = 2132021890;
    public static final int smarthome_whole_house = 2132021893;
    public static final int song_author = 2132021906;
    public static final int song_endtime = 2132021907;
    public static final int song_list = 2132021908;
    public static final int song_string = 2132021909;
    public static final int sort = 2132021911;
    public static final int soundx_characteristic = 2132021912;
    public static final int soundx_nane = 2132021913;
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
    public static final int speaker_offline = 2132022000;
    public static final int speaker_plugin_login_watting = 2132022007;
    public static final int speaker_position_answer = 2132022008;
    public static final int speaker_position_create = 2132022009;
    public static final int speaker_position_position = 2132022010;
    public static final int speaker_position_sound = 2132022011;
    public static final int speaker_select_next = 2132022020;
    public static final int speaker_select_title = 2132022021;
    public static final int speaker_shortcut = 2132022026;
    public static final int speaker_talk = 2132022037;
    public static final int speaker_volume = 2132022067;
    /**
     * "spek" sorts after "spea", so this field follows speaker_volume (2132022067). Its value is
     * 2132022073, and the 6 between them is another gap in the numbering.
     */
    public static final int spekeNetworkConfigPreferredCipher = 2132022073;
    public static final int spinbutton_description = 2132022074;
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
    /**
     * stereo_channel_left is 2132022122 and stereo_channel_right is 2132022123, in that order only
     * because l sorts before r.
     */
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
    public static final int summary_description = 2132022152;
    public static final int swipe_again_exit = 2132022193;
    public static final int switch_on_off = 2132022197;
    public static final int sync_data_agree = 2132022217;
    public static final int sync_data_statement = 2132022218;
    public static final int sync_data_tip = 2132022219;
    public static final int sync_data_title = 2132022220;
    public static final int tab_content_audio_id = 2132022224;
    public static final int tab_content_child_id = 2132022225;
    public static final int tab_content_music_id = 2132022226;
    public static final int tab_content_skill_id = 2132022227;
    public static final int tablist_description = 2132022230;
    public static final int temperature = 2132022233;
    public static final int the_device_is_offline_please_go_back_online = 2132022237;
    public static final int they_author = 2132022238;
    public static final int they_endtime = 2132022239;
    public static final int they_string = 2132022240;
    public static final int time = 2132022262;
    public static final int time_clock_title_add = 2132022263;
    public static final int time_clock_title_edit = 2132022264;
    public static final int time_task_list_end = 2132022267;
    public static final int time_task_list_start = 2132022268;
    public static final int timer_description = 2132022270;
    /**
     * 'p' sorts after 'm', so tipsForStereoList (2132022271) follows timer_description
     * (2132022270). The upper-case 'F' inside the name plays no part at this position.
     */
    public static final int tipsForStereoList = 2132022271;
    public static final int title_content = 2132022279;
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
    public static final int unable_to_record_while_calling = 2132022307;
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
    public static final int update_network_error = 2132022339;
    public static final int update_new_version_message = 2132022342;
    public static final int update_new_version_message_not_found = 2132022343;
    public static final int update_new_version_ok = 2132022344;
    public static final int update_not_find_new_version = 2132022346;
    public static final int update_upgrade_failed = 2132022351;
    public static final int update_upgrade_success = 2132022352;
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
    public static final int upsdk_store_url = 2132022377;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2132022378;
    public static final int upsdk_third_app_dl_install_failed = 2132022379;
    public static final int upsdk_third_app_dl_sure_cancel_download = 2132022380;
    public static final int upsdk_update_check_no_new_version = 2132022381;
    public static final int user_guide_tips = 2132022385;
    public static final int user_permission_know = 2132022388;
    public static final int user_permission_ok = 2132022389;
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
    public static final int voice_message = 2132022433;
    public static final int voice_short = 2132022434;
    public static final int voiceprint_bind_hwaccount = 2132022435;
    public static final int warn_ring = 2132022439;
    public static final int warn_time = 2132022440;
    public static final int warning = 2132022441;
    public static final int warning_device = 2132022442;
    public static final int washer = 2132022443;
    public static final int weather = 2132022523;
    /**
     * A name that is a prefix of another sorts first. So weather (2132022523) sits just below
     * weatherDataPreferredCipher (2132022524).
     */
    public static final int weatherDataPreferredCipher = 2132022524;
    public static final int welcome_home = 2132022535;
    public static final int whiteBoxKeyPreferredCipher = 2132022539;
    public static final int widget_column_header_more = 2132022542;
    /**
     * "wif" sorts before "win", so this field (2132022544) comes before winter_author
     * (2132022561), 17 values later.
     */
    public static final int wifiNetworkConfigPreferredCipher = 2132022544;
    public static final int winter_author = 2132022561;
    public static final int winter_endtime = 2132022562;
    public static final int winter_string = 2132022563;
    public static final int writeverifycode = 2132022567;
    public static final int xiaoyi_awaken_tip = 2132022568;
    public static final int yes = 2132022572;
    public static final int yoyo_awaken_tip = 2132022573;
    /**
     * This is the highest value in the table, 2132022574 = 0x7F14152E. Its entry index is 0x152E,
     * which is 5422, well inside the 16-bit entry field, whose largest index is 0xFFFF (65535).
     * 5422 entry indices lie between this one and the first field, but only the fields listed here
     * have names in this class.
     */
    public static final int yoyo_speaker = 2132022574;
    }

    public static final class dimen {
        public static final int add_subclass_device_16_sp = 0x7f0709ad;
        public static final int add_subclass_device_20_sp = 0x7f0709ae;
        public static final int add_subclass_device_24_dp = 0x7f0709af;
        public static final int back_btn_left_space = 0x7f0709b0;
        public static final int back_btn_left_space_emui5 = 0x7f0709b1;
        public static final int cs_24_dp = 0x7f0709b2;
        public static final int cs_64_dp = 0x7f0709b3;
        public static final int custom_dialog_min_width = 0x7f070996;
        public static final int guide_bottom = 0x7f0709b4;
        public static final int guide_common_padding = 0x7f0709b5;
        public static final int guide_common_padding_20 = 0x7f0709b6;
        public static final int guide_common_padding_25 = 0x7f0709b7;
        public static final int guide_layout_close_left = 0x7f0709b8;
        public static final int guide_layout_close_top = 0x7f0709b9;
        public static final int guide_next_arrow_margin_bottom = 0x7f0709ba;
        public static final int guide_next_arrow_margin_top = 0x7f0709bb;
        public static final int guide_next_arrow_margin_top32 = 0x7f0709bc;
        public static final int guide_next_hand_margin_bottom = 0x7f0709bd;
        public static final int line_activate = 0x7f0709be;
        public static final int menu_btn_right_space = 0x7f0709bf;
        public static final int title_btn_height = 0x7f0709c0;
        public static final int title_height = 0x7f0709c1;
        public static final int title_text_size = 0x7f0709c2;
    }
    public static final class drawable {
        public static final int background_dialog = 0x7f0901ca;
        public static final int common_appbar_back = 0x7f090255;
        public static final int common_appbar_more = 0x7f090257;
        public static final int common_dialog_button_click_bg = 0x7f09025e;
        public static final int guide_close = 0x7f09034c;
        public static final int history_mbb_icon_b = 0x7f09052d;
        public static final int history_mbb_icon_d = 0x7f09052e;
        public static final int ic_title = 0x7f090ab2;
        public static final int icon_round = 0x7f090bea;
    }
    public static final class style {
        public static final int CustomDialog = 0x7f1500fe;
        public static final int CustomDialogAllTransparent = 0x7f1500ff;
        public static final int Custom_Dialog_Style = 0x7f150105;
        public static final int DialogScaleAnimation = 0x7f15010c;
        public static final int WaitDialogTheme = 0x7f150286;
    }
    public static final class styleable {
        public static final int[] NewTitleView = {0x7f040225, 0x7f040226, 0x7f040650, 0x7f040659, 0x7f04065a};
        public static final int NewTitleView_funcDrawable = 0;
        public static final int NewTitleView_funcVisible = 1;
        public static final int NewTitleView_titleColor = 2;
        public static final int NewTitleView_titleName = 3;
        public static final int NewTitleView_titleSize = 4;
        public static final int[] NumberScrollWheelView = {0x7f040213, 0x7f0404d3, 0x7f0404d4, 0x7f04056c, 0x7f04058b};
        public static final int NumberScrollWheelView_fontFamily = 0;
        public static final int NumberScrollWheelView_numberColor = 1;
        public static final int NumberScrollWheelView_numberSize = 2;
        public static final int NumberScrollWheelView_scrollDuration = 3;
        public static final int NumberScrollWheelView_shadowColor = 4;
        public static final int[] VerticalWheelView = {0x7f04005f, 0x7f0404cd, 0x7f040585};
        public static final int VerticalWheelView_additionalItemHeight = 0;
        public static final int VerticalWheelView_normalItemsTextSize = 1;
        public static final int VerticalWheelView_selectedItemTextSize = 2;
        public static final int[] custom_title = {0x7f04005a, 0x7f04005b, 0x7f04005c, 0x7f04005d, 0x7f04005e, 0x7f040079, 0x7f04007b, 0x7f04007c, 0x7f04007d, 0x7f04007e, 0x7f040081, 0x7f0400bc, 0x7f0400cd, 0x7f040176, 0x7f040178, 0x7f040179, 0x7f04017a, 0x7f04022e, 0x7f0403d9, 0x7f0404ac, 0x7f0404ad, 0x7f0404ae, 0x7f0404af, 0x7f0404b0, 0x7f0404b1, 0x7f0404b2, 0x7f040575, 0x7f040576, 0x7f040577, 0x7f040578, 0x7f040579};
        public static final int custom_title_addBackground = 0;
        public static final int custom_title_addIcon = 1;
        public static final int custom_title_addMethod = 2;
        public static final int custom_title_addRightSpace = 3;
        public static final int custom_title_addText = 4;
        public static final int custom_title_backBackground = 5;
        public static final int custom_title_backIcon = 6;
        public static final int custom_title_backLeftSpace = 7;
        public static final int custom_title_backMethod = 8;
        public static final int custom_title_backText = 9;
        public static final int custom_title_back_content_descriptor = 10;
        public static final int custom_title_bottomLineVisible = 11;
        public static final int custom_title_btnpading = 12;
        public static final int custom_title_customBackVisible = 13;
        public static final int custom_title_customTitleColor = 14;
        public static final int custom_title_customTitleSize = 15;
        public static final int custom_title_customTitleText = 16;
        public static final int custom_title_gloableBackground = 17;
        public static final int custom_title_isNewVersion = 18;
        public static final int custom_title_menuBackground = 19;
        public static final int custom_title_menuIcon = 20;
        public static final int custom_title_menuMethod = 21;
        public static final int custom_title_menuRightSpace = 22;
        public static final int custom_title_menuText = 23;
        public static final int custom_title_menuVisible = 24;
        public static final int custom_title_menu_content_descriptor = 25;
        public static final int custom_title_secMenuBackground = 26;
        public static final int custom_title_secMenuIcon = 27;
        public static final int custom_title_secMenuMethod = 28;
        public static final int custom_title_secMenuVisible = 29;
        public static final int custom_title_secmenu_content_descriptor = 30;
        public static final int[] myMagicProgress = {0x7f04010f, 0x7f040135, 0x7f040136, 0x7f040137, 0x7f040230, 0x7f040231, 0x7f040232, 0x7f040233, 0x7f04025b};
        public static final int myMagicProgress_circleProgressRadus = 0;
        public static final int myMagicProgress_colorProgress = 1;
        public static final int myMagicProgress_colorProgressForChanged = 2;
        public static final int myMagicProgress_colorSecondProgress = 3;
        public static final int myMagicProgress_gradientColorEnd = 4;
        public static final int myMagicProgress_gradientColorEndForChanged = 5;
        public static final int myMagicProgress_gradientColorStart = 6;
        public static final int myMagicProgress_gradientColorStartForChanged = 7;
        public static final int myMagicProgress_horizonalProgressHeight = 8;
    }
    public static final class attr {
        public static final int funcDrawable = 0x7f040225;
        public static final int funcVisible = 0x7f040226;
        public static final int titleColor = 0x7f040650;
        public static final int titleName = 0x7f040659;
        public static final int titleSize = 0x7f04065a;
        public static final int fontFamily = 0x7f040213;
        public static final int numberColor = 0x7f0404d3;
        public static final int numberSize = 0x7f0404d4;
        public static final int scrollDuration = 0x7f04056c;
        public static final int shadowColor = 0x7f04058b;
        public static final int additionalItemHeight = 0x7f04005f;
        public static final int normalItemsTextSize = 0x7f0404cd;
        public static final int selectedItemTextSize = 0x7f040585;
        public static final int addBackground = 0x7f04005a;
        public static final int addIcon = 0x7f04005b;
        public static final int addMethod = 0x7f04005c;
        public static final int addRightSpace = 0x7f04005d;
        public static final int addText = 0x7f04005e;
        public static final int backBackground = 0x7f040079;
        public static final int backIcon = 0x7f04007b;
        public static final int backLeftSpace = 0x7f04007c;
        public static final int backMethod = 0x7f04007d;
        public static final int backText = 0x7f04007e;
        public static final int back_content_descriptor = 0x7f040081;
        public static final int bottomLineVisible = 0x7f0400bc;
        public static final int btnpading = 0x7f0400cd;
        public static final int customBackVisible = 0x7f040176;
        public static final int customTitleColor = 0x7f040178;
        public static final int customTitleSize = 0x7f040179;
        public static final int customTitleText = 0x7f04017a;
        public static final int gloableBackground = 0x7f04022e;
        public static final int isNewVersion = 0x7f0403d9;
        public static final int menuBackground = 0x7f0404ac;
        public static final int menuIcon = 0x7f0404ad;
        public static final int menuMethod = 0x7f0404ae;
        public static final int menuRightSpace = 0x7f0404af;
        public static final int menuText = 0x7f0404b0;
        public static final int menuVisible = 0x7f0404b1;
        public static final int menu_content_descriptor = 0x7f0404b2;
        public static final int secMenuBackground = 0x7f040575;
        public static final int secMenuIcon = 0x7f040576;
        public static final int secMenuMethod = 0x7f040577;
        public static final int secMenuVisible = 0x7f040578;
        public static final int secmenu_content_descriptor = 0x7f040579;
        public static final int circleProgressRadus = 0x7f04010f;
        public static final int colorProgress = 0x7f040135;
        public static final int colorProgressForChanged = 0x7f040136;
        public static final int colorSecondProgress = 0x7f040137;
        public static final int gradientColorEnd = 0x7f040230;
        public static final int gradientColorEndForChanged = 0x7f040231;
        public static final int gradientColorStart = 0x7f040232;
        public static final int gradientColorStartForChanged = 0x7f040233;
        public static final int horizonalProgressHeight = 0x7f04025b;
    }
}
