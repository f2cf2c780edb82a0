package com.huawei.smarthome.devicecontrol;

public final class R {
    /**
     * Each constant is an Android resource ID for an animation in this package, passed to calls such
     * as overridePendingTransition or AnimationUtils.loadAnimation. The numbers are only ever looked
     * up, never computed, so a renamed or removed field breaks every caller that refers to it by name.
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
  
  public static final int actionsheet_dialog_in = 2130771980;
  
  public static final int actionsheet_dialog_out = 2130771981;
  
  public static final int add_pop_enter = 2130771982;
  
  public static final int add_pop_exit = 2130771983;
  
  /**
   * This field and the other blank finals declared without a value get their ID in the static
   * block at the end of the class. They are therefore not compile-time constants, and another
   * class reads the current value at run time instead of inlining the number.
   */
  public static final int animation_close_exit;
  
  public static final int animation_open_enter;
  
  public static final int anim_activity_out = 2130771988;
  
  public static final int base_activity_exit = 2130771993;
  
  public static final int bottom_in_anim;
  
  public static final int bottom_out_anim;
  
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
  
  public static final int close_exit;
  
  public static final int content_speaker_custom_dialog_exit = 2130772020;
  
  public static final int country_select_fade_in = 2130772021;
  
  public static final int country_select_fade_out = 2130772022;
  
  /**
   * An interpolator curve stored among the animations. It shapes the timing of another animation
   * instead of moving a view itself.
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
  
  /**
   * Both no_anim and no_animation exist as separate entries with their own IDs. Callers pick one
   * by name, so merging them means updating every reference.
   */
  public static final int no_anim = 2130772093;
  
  public static final int no_animation;
  
  public static final int open_enter = 2130772095;
  
  public static final int open_exit;
  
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
  
  public static final int pull_to_refresh_reverse_animation;
  
  public static final int push_bottom_in = 2130772110;
  
  /**
   * The spelling "buttom" is part of the resource name and must match the resource file exactly.
   * Correcting it here alone would leave the name pointing at nothing.
   */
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
   * IDs are mostly consecutive, but gaps such as the one before this entry belong to resources not
   * listed in this class. The numbering is not meant to be dense.
   */
  public static final int scan_ble_device_small_to_biger = 2130772130;
  
  public static final int scan_hilink_device = 2130772131;
  
  public static final int scan_hilink_device_small = 2130772132;
  
  public static final int slide_in_bottom = 2130772133;
  
  public static final int slide_in_from_right = 2130772134;
  
  public static final int slide_out_to_left = 2130772135;
  
  public static final int slide_out_top = 2130772136;
  
  static {
    // Every blank final declared above must be assigned exactly once here, or the class fails to
    // compile. Each value still falls inside the same numeric range as the inline constants,
    // between abc_fade_in and slide_out_top.
    animation_close_exit = 2130771991;
    animation_open_enter = 2130771992;
    bottom_in_anim = 2130771994;
    bottom_out_anim = 2130771995;
    close_exit = 2130772019;
    no_animation = 2130772094;
    open_exit = 2130772096;
    pull_to_refresh_reverse_animation = 2130772109;
  }
    }

    /**
     * These IDs name property animators, which are loaded with AnimatorInflater rather than
     * AnimationUtils. Their high bits differ from those in the anim class, so an ID from one class
     * cannot stand in for one from the other.
     */
    public static final class animator {
  /**
   * A state-list animator is given to a view as its stateListAnimator and changes elevation as the
   * view's pressed or enabled state changes. It is not started by hand.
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
   * Entries ending in _dark or _translucent are theme variants of the plain entry with the same
   * base name. A caller must choose the matching variant itself, because nothing here switches
   * between them.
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
  
  /**
   * Border track animators exist only in dark and translucent variants. Code that builds a
   * resource name from the theme suffix has no plain variant to fall back on here.
   */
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
     * Each field is the resource ID of a string or integer array, read through
     * Resources.getStringArray, getIntArray or obtainTypedArray. Several arrays seem to run in
     * parallel, and code that pairs them by index needs them to keep the same length.
     */
    public static final class array {
  /**
   * Fields with no value here are assigned in the static block below, which makes them runtime
   * constants rather than inlined numbers.
   */
  public static final int IDS_device_week_of_day;
  
  public static final int age_group = 2130903041;
  
  public static final int ai_camera_push_path = 2130903042;
  
  public static final int ai_camera_push_title = 2130903043;
  
  public static final int airPurifier_mode;
  
  public static final int airPurifier_wind;
  
  public static final int air_cleaner_wind_speed;
  
  public static final int air_conditioner_direction;
  
  public static final int air_conditioner_mode;
  
  public static final int air_conditioner_speed;
  
  public static final int air_mode_temp;
  
  public static final int air_mode_wind;
  
  public static final int air_mode_wind_dir;
  
  public static final int aircleaner_stepDescriptions_array;
  
  public static final int aircleaner_steps_array;
  
  public static final int artist_names = 2130903055;
  
  public static final int banner_whitelist_urls = 2130903056;
  
  public static final int bath_heater_mode;
  
  public static final int bath_heater_strong;
  
  public static final int bodyweight_level_1;
  
  public static final int bodyweight_sort_1;
  
  /**
   * An array of colours like this is normally read with obtainTypedArray, and the TypedArray it
   * returns must be recycled once the caller is done with it.
   */
  public static final int circle_percent_view_bottom_colors;
  
  public static final int circle_percent_view_bottom_gray_colors;
  
  public static final int coolplay_whitelist_urls = 2130903067;
  
  public static final int curtain_show_background_image_array;
  
  public static final int curtain_show_background_picture_array;
  
  public static final int delay_alarm_array;
  
  public static final int device_category = 2130903072;
  
  public static final int device_control_oven_mode;
  
  public static final int device_kitchenventilator_airquality;
  
  public static final int device_kitchenventilator_mode;
  
  public static final int device_steamer_faultdetection;
  
  public static final int device_steamer_mode;
  
  public static final int device_steamer_status;
  
  public static final int device_timer_custom_repeat;
  
  public static final int device_timer_custom_repeat_list = 2130903080;
  
  public static final int doorbell_push_new_title = 2130903081;
  
  public static final int doorbell_push_path = 2130903082;
  
  public static final int dst_7days_array = 2130903083;
  
  public static final int es_latinoamericano_country;
  
  public static final int fan_mode_card_1;
  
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
  
  public static final int humitifier_num;
  
  public static final int hw_common_device_open_timing_repeat_text = 2130903115;
  
  public static final int hw_common_device_open_timing_repeat_text_new = 2130903116;
  
  public static final int hw_common_device_open_timing_repeat_text_old = 2130903117;
  
  public static final int index_more = 2130903118;
  
  public static final int inist_alarm_array;
  
  public static final int language = 2130903120;
  
  public static final int language_content = 2130903121;
  
  public static final int language_content_fiji = 2130903122;
  
  public static final int language_country_code;
  
  public static final int language_country_code_music;
  
  public static final int language_fiji = 2130903125;
  
  public static final int light_mode;
  
  public static final int light_mode_new;
  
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
  
  public static final int ring_number_array;
  
  public static final int ring_times_array;
  
  public static final int router_beta_whitelist_add = 2130903143;
  
  public static final int router_subcategory = 2130903144;
  
  /**
   * These three arrays share a prefix, and code that reads them together expects matching
   * positions across them. Adding or removing an item in only one of them puts the entries out of
   * step.
   */
  public static final int siemens_air_detector_popular_cities_array;
  
  public static final int siemens_air_detector_popular_cities_code_array;
  
  public static final int siemens_air_detector_popular_cities_for_province_array;
  
  public static final int switch_ch;
  
  public static final int system_country = 2130903151;
  
  public static final int system_language = 2130903152;
  
  public static final int voip_rule_interval = 2130903153;
  
  public static final int voip_rule_suffix = 2130903154;
  
  public static final int washer_wash_mode;
  
  public static final int washer_water_level;
  
  public static final int water_boiler_fault_info_array;
  
  public static final int water_boiler_fault_reason_array;
  
  public static final int water_boiler_fault_solution_array;
  
  public static final int water_boiler_temperature_tea;
  
  public static final int water_boiler_work_mode_name;
  
  public static final int water_boiler_work_mode_temperature;
  
  public static final int water_boiler_work_mode_user;
  
  static {
    // Every field declared above without a value is assigned exactly once in this block. A field
    // left unassigned here makes the class fail to compile.
    IDS_device_week_of_day = 2130903040;
    airPurifier_mode = 2130903044;
    airPurifier_wind = 2130903045;
    air_cleaner_wind_speed = 2130903046;
    air_conditioner_direction = 2130903047;
    air_conditioner_mode = 2130903048;
    air_conditioner_speed = 2130903049;
    air_mode_temp = 2130903050;
    air_mode_wind = 2130903051;
    air_mode_wind_dir = 2130903052;
    aircleaner_stepDescriptions_array = 2130903053;
    aircleaner_steps_array = 2130903054;
    bath_heater_mode = 2130903057;
    bath_heater_strong = 2130903058;
    bodyweight_level_1 = 2130903059;
    bodyweight_sort_1 = 2130903060;
    circle_percent_view_bottom_colors = 2130903061;
    circle_percent_view_bottom_gray_colors = 2130903062;
    curtain_show_background_image_array = 2130903069;
    curtain_show_background_picture_array = 2130903070;
    delay_alarm_array = 2130903071;
    device_control_oven_mode = 2130903073;
    device_kitchenventilator_airquality = 2130903074;
    device_kitchenventilator_mode = 2130903075;
    device_steamer_faultdetection = 2130903076;
    device_steamer_mode = 2130903077;
    device_steamer_status = 2130903078;
    device_timer_custom_repeat = 2130903079;
    es_latinoamericano_country = 2130903084;
    fan_mode_card_1 = 2130903085;
    humitifier_num = 2130903114;
    inist_alarm_array = 2130903119;
    language_country_code = 2130903123;
    language_country_code_music = 2130903124;
    light_mode = 2130903127;
    light_mode_new = 2130903128;
    ring_number_array = 2130903141;
    ring_times_array = 2130903142;
    siemens_air_detector_popular_cities_array = 2130903146;
    siemens_air_detector_popular_cities_code_array = 2130903147;
    siemens_air_detector_popular_cities_for_province_array = 2130903148;
    switch_ch = 2130903150;
    washer_wash_mode = 2130903155;
    washer_water_level = 2130903156;
    // The fault info, reason and solution arrays appear to be read at the same index for one
    // fault. If so, their lengths and their order must match.
    water_boiler_fault_info_array = 2130903157;
    water_boiler_fault_reason_array = 2130903158;
    water_boiler_fault_solution_array = 2130903159;
    water_boiler_temperature_tea = 2130903160;
    water_boiler_work_mode_name = 2130903161;
    water_boiler_work_mode_temperature = 2130903162;
    water_boiler_work_mode_user = 2130903163;
  }
    }

    /**
     * These IDs name boolean resources, read through Resources.getBoolean. The value can differ by
     * configuration qualifier, such as screen width.
     */
    public static final class bool {
  public static final int abc_action_bar_embed_tabs = 2131034112;
  
  public static final int abc_allow_stacked_button_bar = 2131034113;
  
  public static final int abc_config_actionMenuItemAllCaps = 2131034114;
  
  /**
   * These settings are read from resources, so changing the behaviour means editing the resource
   * file. The constant here does not change.
   */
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
     * Color resource identifiers for this package. Each value is an int ID that is resolved through
     * the Android resource system, not an ARGB color value. Because the fields are static final ints,
     * Java copies them into any calling code at compile time. If an ID changes, every user of that ID
     * must be recompiled.
     */
    public static final class color {
    /**
     * The IDs use the standard Android layout 0xPPTTEEEE: package, then type, then entry. For
     * example, 2131099648 is 0x7F060000, which is package 0x7F, type 0x06 and entry 0. Every field
     * in this class shares the 0x7F06 prefix, so only the entry part differs.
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
    /**
     * The entry numbers have gaps. Here the sequence jumps from 2131099684 to 2131099689. Code
     * must not work out one ID from another by adding an offset; it should always name the field.
     */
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
    public static final int color_black = 2131099955;
    public static final int color_black_t20p = 2131099956;
    public static final int color_black_t90p = 2131099957;
    public static final int color_blue = 2131099958;
    public static final int color_button_blue = 2131099959;
    public static final int color_button_red = 2131099960;
    public static final int color_button_selected_foreground = 2131099961;
    public static final int color_button_unselected_foreground = 2131099962;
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
    public static final int color_gray = 2131099977;
    public static final int color_hot = 2131099978;
    public static final int color_hotter = 2131099979;
    public static final int color_light_gray = 2131099980;
    public static final int color_line_activate = 2131099981;
    public static final int color_litter_dry = 2131099982;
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
    /**
     * This field and the next are out of alphabetical order and carry larger IDs than their
     * neighbours. Do not assume the declaration order matches the numeric order.
     */
    public static final int emui_edittext_empty = 2131100449;
    /**
     * This ID, 2131100484, falls between emui_focused_color_3_translucent and
     * emui_functional_blue_dark. That matches where the name would sort alphabetically.
     */
    public static final int emui_functional_blue = 2131100484;
    public static final int empty_ifttt_text = 2131100163;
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
    public static final int score_exchange_address_selector_empty_text = 2131101588;
    public static final int score_exchange_brown = 2131101593;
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
    public static final int zone_sub_column_title = 2131101889;
    }

    public static final class fraction {
  /**
   * A fraction resource, read through Resources.getFraction with a base and a parent base value.
   */
  public static final int hwprogressbar_comet_tail_alpha_transfer_factor = 2131361792;
    }

    /**
     * Maps each view id name to its int value. Fields marked final are compile-time constants, so any
     * class that reads one gets the value copied into it and must be rebuilt to see a change. Fields
     * without final are plain static ints read at run time and are never copied this way.
     */
    public static final class id {
        public static final int tv_item_temperature_modeName;
        public static final int ll_item_choice;
        public static final int hw_other_device_curtain_roll;
        public static final int cp_search_box;
        public static final int tv_end_time;
        public static final int cp_list_item_location;
        public static final int card_voice_skills;
        public static final int tv_repeat_txt;
        public static final int ll_recorder_item;
        public static final int hw_other_device_curtain_roll_bg;
        public static final int hw_other_device_curtain_roll_rl;
        public static final int tv_ring_call;
        public static final int prompt_sk_progress;
        public static final int sweep_robot_clean_record_time;
        public static final int iv_header;
        public static final int cp_side_index_bar;
        public static final int iv_sunshine_dialog_cancel;
        public static final int hw_other_device_curtain_roll_progressbar;
        public static final int cp_cancel;
        public static final int dialog_ifttt_log_calendarV;
        public static final int empty_image;
        public static final int iv_arrow;
        public static final int cp_empty_view;
        public static final int checkBox;
        public static final int tv_description_dialog_container_list_item;
        public static final int tv_value_dialog_container_list_item;
        public static final int pb_progreess;
        public static final int tv_sound_music;
        public static final int left;
        public static final int tv_auto_upgrade_question;
        public static final int cp_list_item_location_layout;
        public static final int tv_sunshine_dialog_value;
        public static final int iv_item_temperature_icon;
        public static final int cp_list_item_name;
        public static final int tv_sound_membership;
        public static final int sweep_robot_clean_record_area;
        public static final int tv_start_time;
        public static final int iv_item_temperature_status;
        public static final int device_type_line;
        public static final int tv_delay_warn_time;
        public static final int tv_blue;
        public static final int tv_item_temperature_temperature;
        public static final int tv_insist_time;
        public static final int cp_gird_item_name;
        public static final int mine_sunshine_select_view;
        public static final int cp_overlay;
        public static final int cp_city_recyclerview;
        public static final int cp_clear_all;
        public static final int cp_grid_item_layout;
        public static final int hw_device_curtain_roll_control_tb;
        public static final int change_log_line;
        public static final int hw_other_device_curtain_roll_image;
        public static final int rb_check;
        public static final int sweep_robot_clean_record_cost_time;
        public static final int cp_hot_list;
        public static final int ll_item_temperature_content;
        public static final int card_vocal;
        public static final int cav_ll;
        public static final int cav_tv;
        public static final int cb_dialogUpdate_noTip;
        public static final int cb_noTip;
        public static final int cb_waterStat_data30;
        public static final int cb_waterStat_data7;
        public static final int cb_waterStat_data90;
        public static final int cb_water_temp_0;
        public static final int cb_water_temp_1;
        public static final int cb_water_temp_2;
        public static final int cb_water_temp_self;
        public static final int cb_water_vol_big;
        public static final int cb_water_vol_midlle;
        public static final int cb_water_vol_self;
        public static final int cb_water_vol_small;
        public static final int chart_linear_gradient_histogram;
        public static final int children_lock_mode_functionitem;
        public static final int clean_record_total_area;
        public static final int clean_record_total_time;
        public static final int clean_record_total_times;
        public static final int clear_moldy_ll;
        public static final int clear_moldy_selected_image;
        public static final int clear_moldy_selected_iv;
        public static final int close_View;
        public static final int clotheshanger_view;
        public static final int cmw_ll;
        public static final int cmw_tv;
        public static final int colorArcProgressBar;
        public static final int color_add_1;
        public static final int color_add_2;
        public static final int color_add_3;
        public static final int color_add_4;
        public static final int color_add_5;
        public static final int color_picker_help_text;
        public static final int color_picker_plus;
        public static final int color_show_1;
        public static final int color_show_2;
        public static final int color_show_3;
        public static final int color_show_4;
        public static final int color_show_5;
        public static final int colorpicker_exit;
        public static final int colortemp_exit;
        public static final int colortemp_plus;
        public static final int colortemp_save_1;
        public static final int colortemp_save_2;
        public static final int colortemp_save_3;
        public static final int colortemp_save_4;
        public static final int colortemp_save_5;
        public static final int colortemp_tempshow;
        public static final int comm_custom_dialog_content_text;
        public static final int comm_custom_dialog_content_text_one;
        public static final int comm_custom_dialog_content_text_three;
        public static final int comm_custom_dialog_content_text_two;
        public static final int common_title_back;
        public static final int common_title_text;
        public static final int contaminated_tv;
        public static final int coolplay_loading_progress;
        public static final int coolplay_tablayout;
        public static final int count_tv;
        public static final int cp_brightness_progress;
        public static final int cur_time;
        public static final int cur_weight_level_high;
        public static final int cur_weight_level_low;
        public static final int cur_weight_level_normal;
        public static final int cur_weight_measuretime;
        public static final int cur_weight_value;
        public static final int current_product_name;
        public static final int current_product_status;
        public static final int current_product_status_layout;
        public static final int current_temp;
        public static final int current_temp_tv;
        public static final int curtain_control_close;
        public static final int curtain_control_close_img;
        public static final int curtain_control_close_text;
        public static final int curtain_control_full_open;
        public static final int curtain_control_open_img;
        public static final int curtain_control_open_text;
        public static final int curtain_control_pause;
        public static final int curtain_control_pause_img;
        public static final int curtain_control_pause_text;
        public static final int curtainl;
        public static final int curtainp;
        public static final int curtainr;
        public static final int customViewPager;
        public static final int custom_gallery_image_view;
        public static final int custom_gallery_view_pager;
        public static final int custom_view_pager;
        public static final int delay_view;
        public static final int delete;
        public static final int device;
        public static final int deviceImage;
        public static final int deviceName;
        public static final int device_aar_banner_bg;
        public static final int device_aar_icon_view;
        public static final int device_battery_state;
        public static final int device_battery_state_view;
        public static final int device_bottom_container;
        public static final int device_bridge_control_light_button_container;
        public static final int device_bridge_sub_category;
        public static final int device_bridge_sub_category_container;
        public static final int device_bridge_sub_item_container;
        public static final int device_control_air_purifier_button_container;
        public static final int device_control_air_purifier_pm_info;
        public static final int device_control_aircleaner_top_container;
        public static final int device_control_airconditioner_inner_temprature;
        public static final int device_control_airconditioner_target_temprature;
        public static final int device_control_btn2_arrow;
        public static final int device_control_btn2_title;
        public static final int device_control_btn2_unit;
        public static final int device_control_btn2_value;
        public static final int device_control_btn_arrow;
        public static final int device_control_btn_icon;
        public static final int device_control_btn_item_icon;
        public static final int device_control_btn_item_icon_view;
        public static final int device_control_btn_item_name;
        public static final int device_control_btn_title;
        public static final int device_control_delay_dialog_btn_horizontal;
        public static final int device_control_delay_dialog_btn_horizontal_cancle;
        public static final int device_control_delay_dialog_btn_horizontal_ok;
        public static final int device_control_delay_dialog_btn_vertical;
        public static final int device_control_delay_dialog_btn_vertical_ok;
        public static final int device_control_delay_dialog_btn_vertical_stop;
        public static final int device_control_delay_dialog_content;
        public static final int device_control_delay_dialog_hour;
        public static final int device_control_delay_dialog_min;
        public static final int device_control_delay_dialog_title;
        public static final int device_control_electric_oven_start_suspend;
        public static final int device_control_fan_bg;
        public static final int device_control_fan_button_container;
        public static final int device_control_fan_img;
        public static final int device_control_fan_state;
        public static final int device_control_fan_voice;
        public static final int device_control_fan_voice_tv;
        public static final int device_control_light_old_button_container;
        public static final int device_control_new_socket_bottom_container;
        public static final int device_control_new_socket_top_container;
        public static final int device_control_old_socket_bottom_container;
        public static final int device_control_old_socket_top_container;
        public static final int device_control_opple_new_light_button_container;
        public static final int device_control_opple_new_light_point_group;
        public static final int device_control_oven_bottom_container;
        public static final int device_control_oven_status;
        public static final int device_control_oven_title;
        public static final int device_control_oven_top_container;
        public static final int device_control_socket_indicator_point;
        public static final int device_control_socket_new_bg;
        public static final int device_control_socket_new_state;
        public static final int device_control_socket_old_bg;
        public static final int device_control_socket_old_state;
        public static final int device_control_sweep_robot_button_container;
        public static final int device_control_washer_top_container;
        public static final int device_control_wheel_view;
        public static final int device_describe;
        public static final int device_filter_buy;
        public static final int device_h5_filter_wbv;
        public static final int device_icon;
        public static final int device_id;
        public static final int device_manual_content;
        public static final int device_manual_title_view;
        public static final int device_manual_web_view;
        public static final int device_manual_web_view_content;
        public static final int device_msg;
        public static final int device_multi_socket_switch_list;
        public static final int device_multi_socket_switch_text;
        public static final int device_new;
        public static final int device_off;
        public static final int device_oven_bg;
        public static final int device_status;
        public static final int device_title_back_image;
        public static final int device_washer_view;
        public static final int devide_bg;
        public static final int deviec_iv;
        public static final int dialog_btn_allow;
        public static final int dialog_btn_always_allow;
        public static final int dialog_btn_cancle;
        public static final int dialog_btn_comfirm;
        public static final int dialog_btn_refuse;
        public static final int dialog_checkbox;
        public static final int dialog_comment;
        public static final int dialog_content;
        public static final int distribute;
        public static final int divide_line;
        public static final int down_ll;
        public static final int dust_tip_picture_iv;
        public static final int dust_tip_picture_rl;
        public static final int dust_tip_tv;
        public static final int edit_name;
        public static final int effect_tv;
        public static final int empty;
        public static final int empty_img;
        public static final int empty_text;
        public static final int empty_view;
        public static final int exchangeUserData;
        public static final int extinguishing_screen_fuctionitem;
        public static final int filer_element_lefttime_tv;
        public static final int filterElement_leftPer_tv;
        public static final int filter_element_WanInfoView;
        public static final int filter_element_ll;
        public static final int filter_element_remiander;
        public static final int fl_device_tip;
        public static final int fl_siemens_air_detector_statistics_chart_container;
        public static final int fl_water_appBarContent;
        public static final int fl_water_winCover;
        public static final int for_delay;
        public static final int for_delay_cb;
        public static final int for_delay_status;
        public static final int for_power_light;
        public static final int for_power_light_cb;
        public static final int for_power_light_status;
        public static final int for_switch_for_cb;
        public static final int for_switch_for_layout;
        public static final int for_switch_layout;
        public static final int for_switch_three_cb;
        public static final int for_switch_three_layout;
        public static final int for_timer;
        public static final int for_timer_cb;
        public static final int for_timer_status;
        public static final int four_file_tv;
        public static final int fragemnt_siemens_air_detector_statistics_chart;
        public static final int function_name;
        public static final int function_time;
        public static final int function_time_layout;
        public static final int gap_line;
        public static final int gateway_device_list_bar;
        public static final int gif_light_delay_timer;
        public static final int gv_gateway_content;
        public static final int gv_waterTempSet_common;
        public static final int gv_waterTempSet_other;
        public static final int head_view_content;
        public static final int hide_all_on_off_layout;
        public static final int hide_all_on_off_switch;
        public static final int history_air_volume_tv;
        public static final int history_dust_weight_tv;
        public static final int humidify_num;
        public static final int humiture_description;
        public static final int humiture_scope;
        public static final int hw_device_bridge_control_container;
        public static final int hw_device_curtain3_control_tb;
        public static final int hw_device_curtain_control_tb;
        public static final int hw_device_curtain_push_control_tb;
        public static final int hw_olddevice_curtain_progressbar;
        public static final int hw_other_device_curtain3;
        public static final int hw_other_device_curtain3_bg;
        public static final int hw_other_device_curtain3_image;
        public static final int hw_other_device_curtain3_rl;
        public static final int hw_other_device_curtain_progressbar3;
        public static final int hw_other_device_curtain_push;
        public static final int hw_other_device_curtain_push_bg;
        public static final int hw_other_device_curtain_push_image;
        public static final int hw_other_device_curtain_push_progressbar;
        public static final int hw_other_device_curtain_push_rl;
        public static final int hw_other_device_custom_view_group;
        public static final int hw_other_device_detail_back;
        public static final int hw_other_devices_clotheshanger_action_state_tv;
        public static final int hw_other_devices_clotheshanger_airdry_delay_info_dcb;
        public static final int hw_other_devices_clotheshanger_bottom_iv;
        public static final int hw_other_devices_clotheshanger_disinfection_delay_info_dcb;
        public static final int hw_other_devices_clotheshanger_drying_delay_info_dcb;
        public static final int hw_other_devices_clotheshanger_suspend_iv;
        public static final int hw_other_devices_clotheshanger_top_iv;
        public static final int hw_other_devices_washer_bg_iv;
        public static final int hw_other_devices_washer_dctb;
        public static final int hw_other_devices_washer_progress_tv;
        public static final int hw_other_devices_washer_start_iv;
        public static final int hw_other_devices_washer_timer_tv;
        public static final int hw_otherdevice_curtain_bg;
        public static final int hw_otherdevice_setting_device_cube_info;
        public static final int hw_otherdevice_setting_device_data_update_cube_in_dock;
        public static final int hw_otherdevice_setting_device_divider_cube_in_dock;
        public static final int hw_otherdevice_setting_device_divider_cube_or_dock;
        public static final int hw_otherdevice_setting_device_name_cube;
        public static final int hw_otherdevice_setting_device_screen_sleep;
        public static final int hw_otherdevice_setting_device_screen_sleep_cube_in_dock;
        public static final int hw_otherdevice_setting_device_troubleshooting;
        public static final int hw_otherdevice_setting_device_troubleshooting_cube_in_dock;
        public static final int hw_otherdevice_socket_open_state;
        public static final int hw_otherdevice_title_back;
        public static final int hw_otherdevice_window_bg;
        public static final int hw_switch;
        public static final int ic_bluetooth_icon;
        public static final int icon_iv;
        public static final int icon_power;
        public static final int id_tool_bar_light;
        public static final int id_tool_bar_stoveswitch;
        public static final int id_tool_bar_switch;
        public static final int id_tool_bar_ventilatoremode;
        public static final int ihorn_home_night_light_layout;
        public static final int ihorn_home_show_image;
        public static final int ihorn_home_show_layout;
        public static final int ihorn_home_show_text;
        public static final int image;
        public static final int item_new;
        public static final int item_user_name;
        public static final int iv;
        public static final int ivIcon;
        public static final int iv_back_light_description;
        public static final int iv_back_light_switch;
        public static final int iv_card_icon;
        public static final int iv_card_red_dot;
        public static final int iv_clear_edit;
        public static final int iv_connecting_loading;
        public static final int iv_empty;
        public static final int iv_fold;
        public static final int iv_gateway_item_icon;
        public static final int iv_guide_bg;
        public static final int iv_hifi;
        public static final int iv_ihorn_switch;
        public static final int iv_light_delay_timer;
        public static final int iv_light_switch;
        public static final int iv_light_timer;
        public static final int iv_live;
        public static final int iv_make_finish_dialog;
        public static final int iv_multisocket_switch;
        public static final int iv_music_icon;
        public static final int iv_music_logo;
        public static final int iv_next;
        public static final int iv_night_light_switch;
        public static final int iv_onehop;
        public static final int iv_onehop_main;
        public static final int iv_play_pause;
        public static final int iv_previous;
        public static final int iv_reading_lamp_bg;
        public static final int iv_reading_lamp_logo;
        public static final int iv_reading_lamp_mode;
        public static final int iv_record_icon;
        public static final int iv_red_dot;
        public static final int iv_replace_filter_step_img1;
        public static final int iv_reset;
        public static final int iv_select;
        public static final int iv_siemens_air_detector_cube_battery;
        public static final int iv_siemens_air_detector_device_pic;
        public static final int iv_siemens_air_detector_indicator_arrow;
        public static final int iv_siemens_air_detector_indicator_level_image;
        public static final int iv_sound;
        public static final int iv_speaker;
        public static final int iv_speaker_image;
        public static final int iv_standby_switch_smart_switch;
        public static final int iv_sunshine_switch;
        public static final int iv_switch;
        public static final int iv_title_back;
        public static final int iv_title_right;
        public static final int iv_voice;
        public static final int iv_water_fault_arrow;
        public static final int iv_water_fault_icon;
        public static final int iv_water_proIcon;
        public static final int iv_water_vol_set;
        public static final int keytone_fuctionitem;
        public static final int kitchenVentilator_airQuality_tv;
        public static final int kitchenVentilator_button_group;
        public static final int kitchenVentilator_close_tv;
        public static final int kitchenVentilator_container;
        public static final int kitchenVentilator_gear_tv;
        public static final int kitchenVentilator_on_layout;
        public static final int kitchenVentilator_open_layout;
        public static final int lamp_brightness_ll;
        public static final int lamp_brightness_progress;
        public static final int lamp_brightness_value_tv;
        public static final int lamp_data_big_star1;
        public static final int lamp_data_big_star2;
        public static final int lamp_data_big_star3;
        public static final int lamp_data_big_star4;
        public static final int lamp_data_first_using_time_tv;
        public static final int lamp_data_percentage_of_completion_tv;
        public static final int lamp_data_small_star1;
        public static final int lamp_data_small_star2;
        public static final int lamp_data_small_star3;
        public static final int lamp_data_small_star4;
        public static final int lamp_data_small_star5;
        public static final int lamp_data_study_time_of_today_tv;
        public static final int lamp_data_study_time_tv;
        public static final int lamp_data_surpass_percentage_tv;
        public static final int lamp_data_tomato_data_ll;
        public static final int lamp_data_tomato_data_tv;
        public static final int lamp_data_total_date_tv;
        public static final int lamp_delayValue_tv;
        public static final int lamp_delay_rl;
        public static final int lamp_device_name;
        public static final int lamp_line_chart_study_time_date_30;
        public static final int lamp_line_chart_study_time_date_60;
        public static final int lamp_line_chart_study_time_date_7;
        public static final int lamp_line_chart_study_time_date_90;
        public static final int lamp_line_two;
        public static final int lamp_loading_iv;
        public static final int lamp_loading_tip_tv;
        public static final int lamp_most_love_tv;
        public static final int lamp_night_light_tv;
        public static final int lamp_page_ll;
        public static final int lamp_read_and_write_tv;
        public static final int lamp_screen_reading_tv;
        public static final int lamp_scroll_view;
        public static final int lamp_study_time_tablayout;
        public static final int lamp_sunlight_ll;
        public static final int lamp_sunlight_progress;
        public static final int lamp_sunlight_value_tv;
        public static final int lamp_switch_status;
        public static final int lamp_swtich_status_background_rl;
        public static final int lamp_swtich_tv;
        public static final int lamp_timerName_tv;
        public static final int lamp_timerValue_tv;
        public static final int lamp_timer_rl;
        public static final int lamp_tomatoClock_description_tv;
        public static final int lamp_tomatoClock_more_iv;
        public static final int lamp_tomatoClock_rl;
        public static final int lamp_tomatoClock_status_iv;
        public static final int lamp_tomato_clock_addtionAndSubtractionView;
        public static final int lamp_top_delayName_tv;
        public static final int lamp_top_delayValue_tv;
        public static final int layout_bluetooth_bottom;
        public static final int layout_wheel_view_single;
        public static final int light_light;
        public static final int light_statue_image;
        public static final int line_chart_air;
        public static final int line_chart_air_volume30;
        public static final int line_chart_air_volume60;
        public static final int line_chart_air_volume90;
        public static final int line_chart_particulate_matter30;
        public static final int line_chart_particulate_matter60;
        public static final int line_chart_particulate_matter7;
        public static final int line_chart_particulate_matter90;
        public static final int linechartview;
        public static final int list;
        public static final int list_item;
        public static final int list_view_footer;
        public static final int list_view_footer_content;
        public static final int list_view_footer_text;
        public static final int ll_bodyweight_user_sort_men;
        public static final int ll_bodyweight_user_sort_women;
        public static final int ll_colorpicker_dialog_time;
        public static final int ll_colortemp_dialog_time;
        public static final int ll_config;
        public static final int ll_delay_dialog_time;
        public static final int ll_delete;
        public static final int ll_description;
        public static final int ll_fault_servicePhone;
        public static final int ll_fold;
        public static final int ll_humidity_description;
        public static final int ll_light_delay_timer;
        public static final int ll_light_timer;
        public static final int ll_lighteness;
        public static final int ll_multisocket_container;
        public static final int ll_no_child_devices;
        public static final int ll_paired_list;
        public static final int ll_pre_view;
        public static final int ll_reading_lamp_mode;
        public static final int ll_record;
        public static final int ll_record_layout;
        public static final int ll_recorder_next;
        public static final int ll_show_time;
        public static final int ll_sound_new;
        public static final int ll_sound_old;
        public static final int ll_speaker_device_setting;
        public static final int ll_speaker_remove_device;
        public static final int ll_sunshine_view;
        public static final int ll_temperature_description;
        public static final int ll_water_chart_rightTip;
        public static final int ll_water_content;
        public static final int ll_water_fault;
        public static final int ll_water_temp;
        public static final int ll_wlan_info;
        public static final int loading_tv;
        public static final int logo;
        public static final int logo_iv;
        public static final int lv_dialog_container_list;
        public static final int lv_replace_filter_step;
        public static final int main_text;
        public static final int max_value;
        public static final int message;
        public static final int min_value;
        public static final int model_bg;
        public static final int model_iv;
        public static final int model_level_rl;
        public static final int multi_socket_bottom_vg;
        public static final int multi_socket_power_vg;
        public static final int multi_socket_switch_control_navi_ll;
        public static final int multi_socket_switch_control_vp;
        public static final int multi_socket_top_section_layout;
        public static final int multi_switch_control_progress_bar;
        public static final int multi_switch_layout;
        public static final int name;
        public static final int name_tv;
        public static final int new_light_bg;
        public static final int new_light_brightness_layout;
        public static final int new_light_brightnessregulator;
        public static final int new_light_colorpickerview;
        public static final int new_light_colortempregulateview;
        public static final int new_light_lamp_background;
        public static final int new_light_mode;
        public static final int new_light_off_circle;
        public static final int nimova_lamp_daily_makeup_switch;
        public static final int nimova_lamp_device_picture;
        public static final int nimova_lamp_dinner_makeup_switch;
        public static final int nimova_lamp_soft_light_selfie_switch;
        public static final int no_user;
        public static final int no_user_head_icon;
        public static final int no_weight_data_page;
        public static final int ns_home;
        public static final int nsb_otherdevice_setting_device_screen_sleep_open_switch;
        public static final int old_light_background_view;
        public static final int old_light_bg;
        public static final int old_light_colorpickerview;
        public static final int old_light_colortempregulateview;
        public static final int old_light_mode;
        public static final int old_light_off_circle;
        public static final int old_light_view_layout;
        public static final int one_file_tv;
        public static final int onlineState;
        public static final int opple_light_lamp_background;
        public static final int opple_light_lamp_background_press;
        public static final int opple_new_light_backlight;
        public static final int opple_new_light_backlight_layout;
        public static final int opple_new_light_bg;
        public static final int opple_new_light_brightness_layout;
        public static final int opple_new_light_hide_bg;
        public static final int opple_new_light_lamp_background;
        public static final int opple_new_light_lamp_background_press;
        public static final int opple_new_light_mode;
        public static final int other_devices_pinboard_consumption_text_today;
        public static final int other_devices_pinboard_consumption_text_yestday;
        public static final int other_devices_pinboard_pic;
        public static final int particulate_matter_tablayout;
        public static final int pb_progress;
        public static final int phoenix_offline_tips;
        public static final int phoenix_solid_version;
        public static final int phoenix_solid_version_item_upgrade_btn;
        public static final int phoenix_solid_version_item_version;
        public static final int phoenix_update_done_ll;
        public static final int phoenix_update_progress_bar;
        public static final int phoenix_update_progress_ll;
        public static final int phoenix_update_tv_done_text;
        public static final int phoenix_update_tv_progress;
        public static final int pm2p5Level_tv;
        public static final int pm2p5Value_tv;
        public static final int pm2p5_ll;
        public static final int power_light_view;
        public static final int purifier_bg;
        public static final int radiobtn_ion;
        public static final int rb_hour;
        public static final int rb_month;
        public static final int rb_week;
        public static final int re_empty;
        public static final int recommended_play_button;
        public static final int recommended_play_describe_one;
        public static final int recommended_play_describe_two;
        public static final int recommended_play_image;
        public static final int recommended_play_image_selected;
        public static final int record;
        public static final int refresh_animation;
        public static final int refresh_state_text_view;
        public static final int remind_cb;
        public static final int removal_of_smoke_and_dust_ll;
        public static final int removal_of_smoke_and_dust_selected_image;
        public static final int removal_of_smoke_and_dust_selected_iv;
        public static final int replace_filter_ll;
        public static final int reset;
        public static final int right;
        public static final int right_area;
        public static final int strong_formaldehyde_removal_selected_iv;
        public static final int subtraction_iv;
        public static final int super_easy_refresh_head_progress_bar;
        public static final int super_easy_refresh_text_view;
        public static final int sv_siemens_air_detector_refresh_scroll;
        public static final int sweep_robot_battery_quantity;
        public static final int sweep_robot_clean_record_list_view;
        public static final int sweep_robot_consumable_circle;
        public static final int sweep_robot_consumable_item_percent;
        public static final int sweep_robot_consumable_item_reset_button;
        public static final int sweep_robot_consumable_item_title;
        public static final int sweep_robot_hand_control_layout;
        public static final int sweep_robot_hand_control_ui;
        public static final int sweep_robot_image;
        public static final int sweep_robot_running_hand_status;
        public static final int sweep_robot_running_hand_status_quantity;
        public static final int sweep_robot_running_show;
        public static final int sweep_robot_running_status;
        public static final int sweep_robot_setting_clean_record;
        public static final int sweep_robot_setting_clean_record_title;
        public static final int sweep_robot_setting_consumable;
        public static final int sweep_robot_setting_consumable_edge;
        public static final int sweep_robot_setting_consumable_hepa;
        public static final int sweep_robot_setting_consumable_roll;
        public static final int sweep_robot_setting_consumable_title;
        public static final int switch_all_off;
        public static final int switch_all_off_cb;
        public static final int switch_all_off_status;
        public static final int switch_all_on;
        public static final int switch_all_on_cb;
        public static final int switch_all_on_off_layout;
        public static final int switch_all_on_status;
        public static final int switch_ibtn;
        public static final int switch_item_line_one;
        public static final int switch_item_line_three;
        public static final int switch_item_line_top;
        public static final int switch_item_line_two;
        public static final int switch_one_cb;
        public static final int switch_one_delay;
        public static final int switch_one_layout;
        public static final int switch_one_name;
        public static final int switch_one_set_up;
        public static final int switch_one_status;
        public static final int switch_one_two_layout;
        public static final int switch_status_close_check_box;
        public static final int switch_status_dialog_title;
        public static final int switch_status_keep_last_check_box;
        public static final int switch_status_open_check_box;
        public static final int switch_status_tv;
        public static final int switch_three_and_for_layout;
        public static final int switch_three_cb;
        public static final int switch_three_delay;
        public static final int switch_three_layout;
        public static final int switch_three_name;
        public static final int switch_three_set_up;
        public static final int switch_three_status;
        public static final int switch_two_cb;
        public static final int switch_two_delay;
        public static final int switch_two_layout;
        public static final int switch_two_name;
        public static final int switch_two_set_up;
        public static final int switch_two_status;
        public static final int switch_upnp;
        public static final int switch_upnp_security;
        public static final int switch_widget;
        public static final int switch_wlan_cast;
        public static final int tab_item_text_view;
        public static final int target_tem_title;
        public static final int temperature_lay;
        public static final int temprature_setting_layout;
        public static final int text;
        public static final int three_delay;
        public static final int three_delay_cb;
        public static final int three_delay_status;
        public static final int three_delay_view;
        public static final int three_file_tv;
        public static final int three_power_light;
        public static final int three_power_light_cb;
        public static final int three_power_light_status;
        public static final int three_power_light_view;
        public static final int three_switch_layout;
        public static final int three_timer;
        public static final int three_timer_cb;
        public static final int three_timer_status;
        public static final int three_timer_view;
        public static final int time;
        public static final int time_divider;
        public static final int time_hour;
        public static final int time_min;
        public static final int timer_functionitem;
        public static final int timer_title;
        public static final int timer_view;
        public static final int timing;
        public static final int timing_image;
        public static final int tip_iv;
        public static final int tip_picture_iv;
        public static final int tip_picture_rl;
        public static final int tip_tv;
        public static final int tip_tv1;
        public static final int tip_tv2;
        public static final int tips_frame_layout;
        public static final int title;
        public static final int title_back_icon;
        public static final int title_bar;
        public static final int tomato_dialog_i_known_tv;
        public static final int tree_ll;
        public static final int trouble_info;
        public static final int turn_down_gear_iv;
        public static final int turn_up_gear_iv;
        public static final int tv;
        public static final int tvRecorder;
        public static final int tv_air_condition_level_unit;
        public static final int tv_auto_off_title_smart_switch;
        public static final int tv_auto_on_title_smart_switch;
        public static final int tv_back_light_description;
        public static final int tv_back_light_status;
        public static final int tv_back_light_switch;
        public static final int tv_back_light_text;
        public static final int tv_bass_adjust;
        public static final int tv_bass_weight;
        public static final int tv_begin_use;
        public static final int tv_bluetooth_status;
        public static final int tv_brightness_text;
        public static final int tv_bt_controls_tips;
        public static final int tv_card_description;
        public static final int tv_card_name;
        public static final int tv_clean_records_title;
        public static final int tv_complete;
        public static final int tv_connect_tips;
        public static final int tv_content_base_air_cleaner_dialog;
        public static final int tv_current_humidity;
        public static final int tv_current_temperature;
        public static final int tv_custom_status_function_item;
        public static final int tv_delay_title;
        public static final int tv_description;
        public static final int tv_dialogUpdate_cancel;
        public static final int tv_dialogUpdate_message;
        public static final int tv_dialogUpdate_title;
        public static final int tv_dialogUpdate_update;
        public static final int tv_dialogWaterFirstTip_btn;
        public static final int tv_dialogWaterVolSet_cancel;
        public static final int tv_dialogWaterVolSet_ok;
        public static final int tv_dialogWaterVolSet_title;
        public static final int tv_dialog_ok;
        public static final int tv_door_record_date;
        public static final int tv_door_record_title;
        public static final int tv_empty_word;
        public static final int tv_fault_phone;
        public static final int tv_fault_reason;
        public static final int tv_fault_suggestion;
        public static final int tv_firmware_upgrade;
        public static final int tv_gateway_content;
        public static final int tv_gateway_content_count;
        public static final int tv_guide_top_first;
        public static final int tv_guide_top_second;
        public static final int tv_help_manual;
        public static final int tv_image_description;
        public static final int tv_jump;
        public static final int tv_light_brightness;
        public static final int tv_light_delay_text;
        public static final int tv_light_delay_timer;
        public static final int tv_light_name;
        public static final int tv_light_status;
        public static final int tv_light_timer;
        public static final int tv_lighteness_num;
        public static final int tv_live;
        public static final int tv_make_finish_dialog;
        public static final int tv_more_setting;
        public static final int tv_music_name;
        public static final int tv_name;
        public static final int tv_onehop;
        public static final int tv_onehop_description;
        public static final int tv_otherdevice_setting_device_detect_cube;
        public static final int tv_otherdevice_setting_device_detect_dock;
        public static final int tv_pair;
        public static final int tv_percentage;
        public static final int tv_playe_time;
        public static final int tv_pm_quality_tip;
        public static final int tv_pm_var;
        public static final int tv_progress;
        public static final int tv_pur_air_quality;
        public static final int tv_purchase_filter_core;
        public static final int tv_reading_lamp_mode;
        public static final int tv_reconnect;
        public static final int tv_record_detail;
        public static final int tv_record_title;
        public static final int tv_replace_filter_step;
        public static final int tv_replace_filter_step_description;
        public static final int tv_reset_filter_core;
        public static final int tv_ring_calls;
        public static final int tv_ring_times;
        public static final int tv_siemens_air_detector_city_pm25_name;
        public static final int tv_siemens_air_detector_city_pm25_unit;
        public static final int tv_siemens_air_detector_city_pm25_value;
        public static final int tv_siemens_air_detector_humidity_name;
        public static final int tv_siemens_air_detector_humidity_value;
        public static final int tv_siemens_air_detector_humidity_value_unit;
        public static final int tv_siemens_air_detector_indicator_level_text;
        public static final int tv_siemens_air_detector_indicator_name;
        public static final int tv_siemens_air_detector_indicator_unit;
        public static final int tv_siemens_air_detector_indicator_value;
        public static final int tv_siemens_air_detector_statistics_chart_avg_value;
        public static final int tv_siemens_air_detector_statistics_chart_data_comment;
        public static final int tv_siemens_air_detector_statistics_chart_max_value;
        public static final int tv_siemens_air_detector_statistics_chart_min_value;
        public static final int tv_siemens_air_detector_statistics_chart_unit;
        public static final int tv_siemens_air_detector_statistics_legend_good_value;
        public static final int tv_siemens_air_detector_statistics_legend_good_value_range;
        public static final int tv_siemens_air_detector_statistics_legend_moderate_value;
        public static final int tv_siemens_air_detector_statistics_legend_moderate_value_range;
        public static final int tv_siemens_air_detector_statistics_legend_title;
        public static final int tv_siemens_air_detector_statistics_legend_unhealthy_value;
        public static final int tv_siemens_air_detector_statistics_legend_unhealthy_value_range;
        public static final int tv_siemens_air_detector_statistics_stat_unit_text;
        public static final int tv_siemens_air_detector_temperature_name;
        public static final int tv_siemens_air_detector_temperature_value;
        public static final int tv_siemens_air_detector_temperature_value_unit;
        public static final int tv_sign_add_devices;
        public static final int tv_singer;
        public static final int tv_sound;
        public static final int tv_sound_effect;
        public static final int tv_speaker_bt;
        public static final int tv_speaker_bt_status;
        public static final int tv_speaker_device_setting;
        public static final int tv_speaker_remove_device;
        public static final int tv_speaker_status;
        public static final int tv_sunshine_text;
        public static final int tv_sunshine_value;
        public static final int tv_switch_delay_text;
        public static final int tv_switch_delay_timer;
        public static final int tv_switch_off_smart_switch;
        public static final int tv_switch_on_smart_switch;
        public static final int tv_switch_state;
        public static final int tv_temp_unit;
        public static final int tv_time;
        public static final int tv_timer_text;
        public static final int tv_title;
        public static final int tv_title_base_air_cleaner_dialog;
        public static final int tv_title_description_dialog_container_list;
        public static final int tv_title_dialog_container_list;
        public static final int tv_title_name;
        public static final int tv_unit;
        public static final int tv_upgrade_hint;
        public static final int tv_upnp;
        public static final int tv_upnp_description_one;
        public static final int tv_upnp_description_three;
        public static final int tv_upnp_description_two;
        public static final int tv_version;
        public static final int tv_voice;
        public static final int tv_volume;
        public static final int tv_volume_percent;
        public static final int tv_volume_value;
        public static final int tv_waterStat_average;
        public static final int tv_waterStat_max;
        public static final int tv_waterStat_tipMsg;
        public static final int tv_waterStat_tipVol;
        public static final int tv_waterStat_total;
        public static final int tv_waterStat_totalInfo;
        public static final int tv_waterVolSet_big;
        public static final int tv_waterVolSet_middle;
        public static final int tv_waterVolSet_small;
        public static final int tv_water_chart_tip;
        public static final int tv_water_current_status;
        public static final int tv_water_current_temp;
        public static final int tv_water_current_tempUnit;
        public static final int tv_water_current_vol;
        public static final int tv_water_current_volInfo;
        public static final int tv_water_fault_Info;
        public static final int tv_water_temp_more;
        public static final int tv_water_temp_tea;
        public static final int tv_wlan;
        public static final int tv_wlan_name;
        public static final int tv_wlan_status;
        public static final int tv_wlan_unconnect;
        public static final int two_file_tv;
        public static final int type;
        public static final int upnp_gap_line;
        public static final int upnp_more_help;
        public static final int upnp_setting_view_pager_indicator;
        public static final int user_age_wheel;
        public static final int user_bg;
        public static final int user_chose_grally_view;
        public static final int user_chose_name;
        public static final int user_head_icon;
        public static final int user_height_wheel;
        public static final int user_item_head_icon;
        public static final int user_item_radio;
        public static final int user_list;
        public static final int user_manager_del;
        public static final int user_manager_edt;
        public static final int user_manager_icon;
        public static final int user_manager_name;
        public static final int user_name;
        public static final int user_sigle_value_wheel;
        public static final int user_sort_wheel;
        public static final int user_weight_wheel;
        public static final int v_alarmbox_status;
        public static final int v_line;
        public static final int view_changeLog;
        public static final int view_content;
        public static final int view_hide_back_light;
        public static final int view_pager_cast;
        public static final int view_siemens_air_detector_cube;
        public static final int view_siemens_air_detector_device_image_view;
        public static final int view_siemens_air_detector_dock;
        public static final int view_siemens_air_detector_refresh_layout;
        public static final int view_siemens_air_detector_statistics_chart_legend;
        public static final int view_siemens_air_detector_statistics_stat_result;
        public static final int view_sunshine_line;
        public static final int viewpager;
        public static final int vp_music_lyrics;
        public static final int warn_iv;
        public static final int warn_ll;
        public static final int warn_tv;
        public static final int washer_status;
        public static final int wbc_waterStat_barChart30;
        public static final int wbc_waterStat_barChart7;
        public static final int wbc_water_chart;
        public static final int web_view;
        public static final int wheelview1;
        public static final int wheelview2;
        public static final int wind_mode_fuctioniem;
        public static final int wlc_waterStat_lineChart90;
        public static final int wv_dialogWaterVolSet_wheel;
        public static final int wv_otherdevice_setting_device_troubleshooting_content;
    /**
     * Worked example of an Android resource id: 2131497895 is 0x7F0C13A7. The top byte 0x7F is the
     * app package, the next byte is the resource type, and the low 16 bits, 0x13A7, are the entry
     * within that type.
     */
    public static final int right_side = 2131497895;

    /**
     * Values rise in step with the field order, but not always by one. After ripple_view at
     * 2131497902, the next value is 2131497904. So an id can never be worked out by adding one to
     * its neighbour.
     */
    public static final int right_slide = 2131497896;

    public static final int right_slide_last_or_next = 2131497897;

    public static final int right_slide_none = 2131497898;

    public static final int right_slide_volume_control = 2131497899;

    public static final int right_text = 2131497900;

    public static final int right_text_with_arrow = 2131497901;

    public static final int ripple_view = 2131497902;

    /**
     * Upper-case letters sort before lower-case ones, which is why rl_Icon_view and rl_Top sit
     * ahead of rl_activating_enhanced_svc here and also take lower values.
     */
    public static final int rl_Icon_view = 2131497904;

    public static final int rl_Top = 2131497905;

    public static final int rl_activating_enhanced_svc = 2131497906;

    public static final int rl_activating_enhanced_svc_help = 2131497907;

    public static final int rl_adjust = 2131497909;

    public static final int rl_air_level = 2131497910;

    public static final int rl_airpurifier = 2131497911;

    /**
     * This field has no initializer and is not final, so it holds 0 until some code assigns it. 0
     * equals Resources.ID_NULL, which names no resource. Because the field is read at run time, an
     * assignment made before use is seen by every caller.
     */
    public static int rl_auto_switch_off_smart_switch;

    public static int rl_auto_switch_on_smart_switch;

    public static final int rl_banner = 2131497914;

    public static final int rl_base = 2131497915;

    public static final int rl_bottom = 2131497917;

    public static final int rl_card_view = 2131497920;

    public static final int rl_card_view_device_select = 2131497921;

    public static final int rl_colorpicker_dialog_time = 2131497922;

    public static final int rl_colortemp_dialog_time = 2131497923;

    /**
     * Spellings such as this one must be kept exactly as written. Renaming a field breaks every
     * reference to it by name.
     */
    public static final int rl_connectiing = 2131497924;

    public static final int rl_connection_failure = 2131497925;

    public static final int rl_connection_success = 2131497926;

    public static final int rl_create_action_item = 2131497927;

    public static final int rl_create_add_action_item_device_container = 2131497928;

    public static final int rl_create_add_action_more = 2131497929;

    public static final int rl_create_add_condition_more = 2131497930;

    public static final int rl_create_add_tigger_more = 2131497931;

    public static final int rl_create_scene_icon = 2131497932;

    public static final int rl_create_trigger_item = 2131497933;

    /**
     * A non-final field like this one can be reassigned at run time. So unlike the final fields
     * above it, its value is not fixed for the life of the class.
     */
    public static int rl_delay_dialog_time;

    public static int rl_delay_warn;

    public static final int rl_des = 2131497937;

    public static final int rl_device_info = 2131497939;

    public static final int rl_feedback_edit_count = 2131497941;

    public static final int rl_global_device = 2131497942;

    public static final int rl_global_loc = 2131497943;

    public static final int rl_global_time = 2131497944;

    public static final int rl_global_weather = 2131497945;

    public static int rl_hifi_lite;

    public static int rl_home_bg;

    public static int rl_ihorn_alarm;

    public static int rl_image_card;

    public static final int rl_img = 2131497955;

    public static int rl_inist_time;

    public static final int rl_item = 2131497957;

    public static final int rl_item_message = 2131497958;

    public static final int rl_item_shark = 2131497959;

    public static int rl_item_temperature_itemView;

    public static final int rl_language_setting = 2131497961;

    public static final int rl_login = 2131497962;

    public static final int rl_music_display = 2131497964;

    public static final int rl_network_error = 2131497965;

    public static final int rl_new_msg = 2131497966;

    public static int rl_night_lamp;

    public static final int rl_nps_tips = 2131497968;

    public static int rl_otherdevice_setting_device_detect_cube;

    public static int rl_otherdevice_setting_device_detect_dock;

    public static final int rl_recommend_add_scene_tips_view = 2131497971;

    public static int rl_ring;

    public static int rl_ring_call;

    public static int rl_ring_choice;

    public static int rl_ring_time;

    public static final int rl_setting_scan_code = 2131497978;

    public static final int rl_settings_title_application_item = 2131497979;

    public static final int rl_settings_title_device_item = 2131497980;

    public static final int rl_siemens_air_detector_city_pm25_view = 2131497982;

    public static final int rl_siemens_air_detector_cube_view = 2131497983;

    public static final int rl_siemens_air_detector_dock_bar = 2131497984;

    public static int rl_siemens_air_detector_hcho_view;

    public static final int rl_siemens_air_detector_humidity_view = 2131497986;

    public static int rl_siemens_air_detector_indicator_container;

    public static int rl_siemens_air_detector_name_container;

    public static int rl_siemens_air_detector_pm25_view;

    public static final int rl_siemens_air_detector_statistics_chart_avg = 2131497990;

    public static int rl_siemens_air_detector_statistics_chart_container_root;

    public static final int rl_siemens_air_detector_statistics_chart_max = 2131497992;

    public static final int rl_siemens_air_detector_statistics_chart_min = 2131497993;

    public static final int rl_siemens_air_detector_statistics_legend_good = 2131497994;

    public static final int rl_siemens_air_detector_statistics_legend_moderate = 2131497995;

    public static final int rl_siemens_air_detector_statistics_legend_unhealthy = 2131497996;

    public static final int rl_siemens_air_detector_statistics_stat_text = 2131497997;

    public static final int rl_siemens_air_detector_temperature_view = 2131497998;

    public static final int rl_speaker_status = 2131497999;

    public static int rl_switch_parent_view;

    public static final int rl_tips_hint = 2131498001;

    public static int rl_title_layout;

    public static final int rl_view_light = 2131498005;

    public static final int rl_view_light_model = 2131498006;

    public static final int rl_viewpager = 2131498007;

    public static int rl_voice;

    public static int rl_warn_device;

    public static int rl_warn_end_time;

    public static int rl_warn_repeat;

    public static int rl_warn_start_time;

    public static int rl_warning;

    public static int rl_waterVolSet_big;

    public static int rl_waterVolSet_middle;

    public static int rl_waterVolSet_small;

    public static int rl_water_current_info;

    public static int rl_water_fault;

    public static int rl_water_product_bg;

    public static int rl_water_temp_sbRange;

    public static int rl_water_vol_sbRange;

    public static final int rlv_choose = 2131498022;

    public static final int rlv_recommend = 2131498023;

    public static final int rlv_search = 2131498024;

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

    /**
     * roomName and room_name are separate fields with different values, 2131498041 and 2131498053.
     * They are not interchangeable.
     */
    public static final int roomName = 2131498041;

    public static final int room_line = 2131498048;

    public static final int room_list = 2131498049;

    public static final int room_name = 2131498053;

    public static final int room_name_item = 2131498054;

    public static final int room_setting = 2131498056;

    public static final int room_title = 2131498059;

    public static final int roome_socket_timer = 2131498060;

    public static final int root_content = 2131498061;

    public static final int root_content_layout = 2131498062;

    public static final int root_layout = 2131498063;

    public static int root_rl;

    public static final int root_view = 2131498066;

    public static final int round = 2131498068;

    public static final int rounded = 2131498069;

    public static final int router_beta_plan = 2131498070;

    public static final int router_desc = 2131498071;

    public static final int router_type = 2131498076;

    public static final int rssi_line = 2131498077;

    public static final int rtbHighScore = 2131498078;

    public static int rv_device_record;

    public static int rv_light_mode;

    public static final int rv_tabs = 2131498085;

    public static final int safeWebView = 2131498089;

    public static final int saturation = 2131498092;

    public static final int save_local = 2131498093;

    public static final int save_non_transition_alpha = 2131498094;

    public static final int save_overlay_view = 2131498095;

    public static final int saving_mode_button = 2131498096;

    public static int sb_water_temp_sb;

    public static int sb_water_vol_sb;

    public static final int scale = 2131498099;

    public static final int scan = 2131498100;

    public static final int scan_button_layout = 2131498101;

    public static final int scan_code_add = 2131498102;

    public static final int scan_radar = 2131498105;

    public static final int scan_radar_layout = 2131498106;

    public static final int scan_result_layout = 2131498107;

    public static final int scan_result_list = 2131498108;

    public static final int scan_status = 2131498110;

    public static final int scan_status_layout = 2131498111;

    public static final int scan_tips = 2131498112;

    public static int scavenging_fumes_ll;

    public static int scavenging_fumes_selected_image;

    public static int scavenging_fumes_selected_iv;

    public static final int scenarioViewPager = 2131498116;

    public static final int scenario_btn = 2131498117;

    public static final int scenario_detail_author_layout = 2131498118;

    public static final int scenario_horizontal_divider = 2131498119;

    public static final int scenario_image = 2131498120;

    public static final int scenario_image_rv = 2131498121;

    public static final int scenario_status_tip = 2131498123;

    public static final int scenario_title = 2131498124;

    public static final int scene_and_recommend = 2131498125;

    public static final int scene_data_sync_tips_layout = 2131498126;

    public static final int scene_data_sync_tips_title_layout = 2131498127;

    public static final int scene_divider = 2131498128;

    public static final int scene_name_edit_warning_text = 2131498129;

    public static final int scene_name_icon = 2131498130;

    public static final int scene_name_icon_bg = 2131498131;

    public static final int scene_page = 2131498132;

    public static final int scene_page_layout = 2131498133;

    public static final int scene_recommend = 2131498134;

    public static final int scene_toolbar = 2131498135;

    public static final int schedule_turn_off_layout = 2131498136;

    public static final int screen = 2131498188;

    public static final int scrollIndicatorDown = 2131498190;

    public static final int scrollIndicatorUp = 2131498191;

    /**
     * scrollView, scroll_view, scrollview and scrollbar are four distinct names. Only scrollview
     * is non-final and starts at 0. The other three are fixed constants with different values.
     */
    public static final int scrollView = 2131498192;

    public static final int scroll_bar = 2131498193;

    public static final int scroll_content = 2131498195;

    public static final int scroll_layout = 2131498196;

    public static final int scroll_main_layout = 2131498197;

    public static final int scroll_root = 2131498198;

    public static final int scroll_view = 2131498199;

    public static final int scrollable = 2131498200;

    public static final int scrollbar = 2131498201;

    public static int scrollview;

    public static final int search_advice_tv = 2131498205;

    public static final int search_badge = 2131498207;

    public static final int search_bar = 2131498208;

    public static final int search_button = 2131498209;

    public static final int search_close_btn = 2131498210;

    public static final int search_common_view_appbar = 2131498211;

    public static final int search_common_view_root = 2131498212;

    public static final int search_common_view_search_view = 2131498213;

    public static final int search_edit_frame = 2131498214;

    public static final int search_go_btn = 2131498217;

    public static final int search_mag_icon = 2131498226;

    public static final int search_plate = 2131498228;

    public static final int search_src_text = 2131498234;

    public static final int search_view = 2131498235;

    public static final int search_voice_btn = 2131498237;

    public static final int second_item_name = 2131498238;

    public static final int second_item_summery = 2131498239;

    public static final int second_title = 2131498240;

    public static final int see_more_btn = 2131498261;

    public static final int seekBarView = 2131498262;

    public static int seek_bar;

    public static int seek_bar_volume;

    /**
     * seekbar is a final constant, 2131498265, while seek_bar and seek_bar_volume above it are
     * non-final and start at 0. Using the wrong spelling silently picks a different id.
     */
    public static final int seekbar = 2131498265;

    public static final int select_all_devices = 2131498268;

    public static final int select_all_devices_icon = 2131498269;

    public static final int select_devices_sub_title = 2131498272;

    public static final int select_devices_sub_title_tip = 2131498273;

    public static final int select_dialog_listview = 2131498274;

    public static final int select_title = 2131498275;

    public static final int select_view = 2131498276;

    public static final int selected = 2131498277;

    public static final int selfView = 2131498279;

    public static final int self_message = 2131498280;

    public static final int send_wechat_friend = 2131498281;

    public static final int send_wechat_moments = 2131498282;

    public static final int separate_lable = 2131498283;

    public static final int service_network_split_line = 2131498286;

    public static final int services = 2131498288;

    public static final int setNameTextView = 2131498292;

    public static final int setNetBtn = 2131498293;

    public static final int set_channel = 2131498294;

    public static final int set_info_tv = 2131498295;

    public static final int setting_about = 2131498296;

    public static final int setting_about_info_rightImage = 2131498297;

    public static final int setting_about_software_item_tips = 2131498299;

    public static final int setting_app_update_line = 2131498302;

    public static final int setting_area_info_rightImage = 2131498303;

    public static int setting_btn_receive_message;

    public static final int setting_changeRL = 2131498312;

    public static final int setting_device_privacy_protection = 2131498313;

    public static final int setting_faq = 2131498319;

    public static final int setting_faq_info_rightImage = 2131498320;

    public static final int setting_item = 2131498325;

    public static final int setting_item_arrow = 2131498326;

    public static final int setting_item_line = 2131498327;

    public static final int setting_item_name = 2131498328;

    public static final int setting_item_right_img = 2131498329;

    public static final int setting_item_value = 2131498330;

    public static final int setting_language = 2131498331;

    public static final int setting_language_value = 2131498332;

    public static final int setting_software_upgrade = 2131498339;

    public static final int setting_software_upgrade_item_text = 2131498340;

    public static final int settings_about_aiscreen_notice = 2131498344;

    public static int settings_instruction_divider;

    public static final int shadow_image = 2131498361;

    public static final int share_card = 2131498366;

    public static final int share_chooser = 2131498367;

    public static final int share_device_checkbox_layout = 2131498370;

    public static final int share_lyout_content = 2131498380;

    public static final int share_to_moments = 2131498385;

    public static final int share_to_wechat = 2131498386;

    public static int shining_brightness;

    public static int shining_time;

    public static int shiningmoon_appbarlayout;

    public static int shiningmoon_brightness;

    public static int shiningmoon_brightness_text;

    public static int shiningmoon_color;

    public static int shiningmoon_color_text;

    public static int shiningmoon_colorarea;

    public static int shiningmoon_delay_area;

    public static int shiningmoon_delay_time;

    public static int shiningmoon_delay_time_imagebutton;

    public static int shiningmoon_delay_time_statue;

    public static int shiningmoon_describe;

    public static int shiningmoon_logo_image;

    public static int shiningmoon_powerButton;

    public static int shiningmoon_recyclerview;

    public static int shiningmoon_status;

    public static int shiningmoon_status_bar;

    public static int shiningmoon_sun;

    public static int shiningmoon_sun_text;

    public static int shiningmoon_sunlightarea;

    public static int shiningmoon_time;

    public static int shiningmoon_time_status;

    /**
     * shiningmoon_timedelay and shiningmoon_timerArea are final constants. Nearby names such as
     * shiningmoon_timer_area and shiningmoon_delay_time are non-final and start at 0.
     * shiningmoon_timerArea and shiningmoon_timer_area are two different fields.
     */
    public static final int shiningmoon_timedelay = 2131498416;

    public static final int shiningmoon_timerArea = 2131498417;

    public static int shiningmoon_timer_area;

    public static int shiningmoon_timer_time;

    public static int shiningmoon_timer_time_imagebutton;

    public static int shiningmoon_timer_time_statue;

    public static int shiningmoon_top_view;

    public static int shiningmoon_up_area;

    public static final int short_press_left = 2131498424;

    public static final int short_press_left_content = 2131498425;

    public static final int shortcut = 2131498426;

    public static final int shrink_layout = 2131498445;

    public static final int siemens_air_detector_cube_bar = 2131498446;

    public static int siemens_air_detector_stat_chart_title;

    public static final int siemens_air_detector_statistics_avg_placeholder = 2131498448;

    public static final int siemens_air_detector_statistics_max_placeholder = 2131498449;

    public static final int siemens_air_detector_statistics_min_placeholder = 2131498450;

    public static final int siemens_air_detector_title_intercept = 2131498451;

    public static int siemens_cube_placeholder;

    public static final int simple_load_dialog_progress_bar = 2131498460;

    public static final int single = 2131498461;

    public static final int single_icon = 2131498463;

    public static int siv_otherdevice_setting_device_screen_sleep_end_time;

    public static int siv_otherdevice_setting_device_screen_sleep_start_time;

    public static int siv_waterSet_instru;

    public static final int size_layout = 2131498467;

    public static final int size_new_version = 2131498468;

    public static final int sizechangeview = 2131498469;

    public static int sk_progress;

    public static int sk_ring;

    public static final int skill_header = 2131498472;

    public static final int skip_pin_verify = 2131498474;

    public static final int skip_pin_verify_text = 2131498475;

    public static int sleep_mode_functionitem;

    public static final int slide = 2131498477;

    public static final int slide_left = 2131498478;

    public static final int slide_left_content = 2131498479;

    public static final int slide_right = 2131498480;

    public static final int slide_right_content = 2131498481;

    public static final int slow = 2131498484;

    public static final int small = 2131498485;

    public static final int smallLabel = 2131498486;

    public static final int small_icon = 2131498487;

    public static int small_switch;

    public static final int smallest = 2131498489;

    public static final int smart_respect = 2131498490;

    public static int smart_switch_fuctionitem;

    public static final int snackbar_action = 2131498536;

    public static final int snackbar_text = 2131498537;

    public static final int software = 2131498545;

    public static final int software_line = 2131498546;

    public static final int solid = 2131498548;

    public static final int solid_line = 2131498549;

    public static final int solid_version_line = 2131498550;

    public static int sonDeviceCount;

    public static int sonDeviceRelativeLayout;

    public static final int sonDeviceText = 2131498553;

    public static final int song_author = 2131498554;

    public static final int song_title = 2131498555;

    public static final int sonoff_item_layout = 2131498556;

    public static int sound_progress;

    public static final int space = 2131498562;

    public static final int space_no_network = 2131498564;

    public static int space_view;

    public static final int spacer = 2131498566;

    public static final int speakerCheckBox = 2131498567;

    public static final int speakerDescription = 2131498568;

    public static final int speakerImage = 2131498569;

    public static final int speakerLayout = 2131498570;

    public static final int speakerName = 2131498571;

    public static final int speaker_Loading_view = 2131498572;

    public static int speaker_bt_find_switch;

    public static int speaker_bt_ldac_switch;

    public static int speaker_bt_secure_switch;

    public static int speaker_bt_switch;

    public static int speaker_bt_tone_switch;

    public static final int speaker_btn_cancel = 2131498578;

    public static final int speaker_btn_ok = 2131498579;

    public static int speaker_changeLog_content_ll;

    public static final int speaker_characteristic = 2131498581;

    public static int speaker_current_version;

    public static final int speaker_device_hour_min_dialog_hour_wheel = 2131498583;

    public static final int speaker_device_hour_min_dialog_minute_wheel = 2131498584;

    public static final int speaker_icon = 2131498585;

    public static final int speaker_image = 2131498586;

    public static final int speaker_info_image = 2131498587;

    public static final int speaker_item = 2131498588;

    public static final int speaker_layout = 2131498589;

    public static final int speaker_list = 2131498590;

    public static final int speaker_list_layout = 2131498591;

    public static int speaker_loading_text_view;

    public static final int speaker_name = 2131498593;

    public static final int speaker_notice_container = 2131498594;

    public static int speaker_paired;

    public static final int speaker_paired_about = 2131498596;

    public static int speaker_paired_name;

    public static final int speaker_time_picker_fragment = 2131498598;

    public static int speaker_ui_new_title_back;

    public static int speaker_ui_new_title_func;

    public static int speaker_ui_new_title_name;

    public static int speaker_version;

    public static int speaker_version_item;

    public static final int speaker_wlan = 2131498604;

    public static int speaker_wlan_switch;

    public static final int specificTimeView = 2131498606;

    public static final int spiner_txt = 2131498607;

    public static int spinner_area;

    public static final int split_action_bar = 2131498610;

    public static final int spread = 2131498611;

    public static final int spread_inside = 2131498612;

    public static final int square = 2131498613;

    public static final int src_atop = 2131498614;

    public static final int src_in = 2131498615;

    public static final int src_over = 2131498616;

    public static final int ssid_line = 2131498617;

    public static final int ssisdncon_line = 2131498618;

    public static final int standard = 2131498619;

    public static final int star_level = 2131498620;

    public static final int start = 2131498621;

    public static final int start_icon = 2131498623;

    public static final int start_register = 2131498624;

    public static final int start_time = 2131498625;

    public static int start_up_one_set_switch;

    public static int start_up_one_status_item;

    public static int start_up_one_time_set_item;

    public static int start_up_three_set_switch;

    public static int start_up_three_status_item;

    public static int start_up_three_time_set_item;

    public static int start_up_two_set_switch;

    public static int start_up_two_status_item;

    public static int start_up_two_time_set_item;

    public static final int state = 2131498635;

    public static final int state_iv = 2131498636;

    /**
     * These three legend fields are separate from the rl_siemens_air_detector_statistics_legend_
     * fields, whose values are 2131497994 to 2131497996. Each pair holds different ids.
     */
    public static final int statistics_legend_good = 2131498637;

    public static final int statistics_legend_moderate = 2131498638;

    public static final int statistics_legend_unhealthy = 2131498639;

    public static int statue_column;

    public static final int status = 2131498641;

    public static final int status_bar_latest_event_content = 2131498642;

    public static final int status_bar_rl = 2131498643;

    public static int status_layout;

    public static int status_select_cancel;

    public static int status_tv;

    public static int steamer_button_group;

    public static final int steamer_currenttemperature_setting = 2131498648;

    public static int steamer_currenttemperature_tv;

    public static int steamer_on_layout;

    public static int steamer_play;

    public static final int steamer_remtime_tv = 2131498652;

    public static int steamer_remtime_tv_title;

    public static int steamer_status_tv;

    public static int steamer_targettemprature_icon;

    public static int steamer_targettemprature_setting;

    public static final int steamer_targettemprature_title = 2131498657;

    public static int steamer_targettemprature_tv;

    public static int steamer_worktime_icon;

    public static int steamer_worktime_setting;

    public static final int steamer_worktime_title = 2131498661;

    public static int steamer_worktime_tv;

    public static final int stereoResult = 2131498663;

    public static final int stereo_bg = 2131498664;

    public static final int stereo_image_bg = 2131498665;

    public static int sterilization_mode_fuctionitem;

    public static final int stretch = 2131498667;

    public static int strong_formaldehyde_removal_ll;

    /**
     * The class ends on a non-final field. Any code reading it before an assignment gets 0.
     */
    public static int strong_formaldehyde_removal_selected_image;
        /**
         * Resource ids for views, one int per name. Android packs a resource id as a package byte, a type
         * byte and a 16-bit entry index. Every value in this class shares the upper half 0x7F0C. For
         * example, CustomViewPager = 2131492887 = 0x7F0C0017, and the last value, 2131499874, is
         * 0x7F0C1B62. Values rise with the ASCII order of the names, where uppercase sorts before '_' and
         * '_' before lowercase. That is why CustomViewPager and WeightTendencyChatView come before
         * abl_water_appBarLayout. The values are not consecutive (2131492887 is followed by 2131492908),
         * so they cannot be used as indexes into an array sized by the number of ids.
         */
    /**
     * The fields declared with an initializer are compile-time constants, so javac copies the
     * number into every class that reads them. Changing a value here does not reach those readers
     * until they are recompiled. This is a separate field from customViewPager and
     * custom_view_pager below, because Java names are case sensitive and each one carries its own
     * value.
     */
    public static final int CustomViewPager = 2131492887;
    public static final int NavigationViewGroup = 2131492908;
    public static final int NavigationView_fan_Group = 2131492909;
    public static final int NavigationView_sweep_robot_Group = 2131492910;
    public static final int WeightTendencyChatView = 2131492945;
    public static final int abl_water_appBarLayout = 2131492950;
    public static final int activity_speaker_list = 2131493104;
    public static final int activity_speaker_list_empty = 2131493105;
    public static final int activity_speaker_list_function_page = 2131493106;
    public static final int activity_speaker_list_function_scene = 2131493107;
    public static final int activity_speaker_list_function_sub_device = 2131493108;
    public static final int activity_speaker_list_new_title_back = 2131493109;
    public static final int activity_speaker_list_new_title_func = 2131493110;
    public static final int activity_speaker_list_sub_device_page = 2131493111;
    public static final int addSonDeviceRelativeLayout = 2131493126;
    public static final int add_bridge_subclass_device = 2131493132;
    public static final int add_group_device_bar = 2131493197;
    public static final int addtion_iv = 2131493245;
    public static final int air_add = 2131493281;
    public static final int air_add_bg = 2131493282;
    public static final int air_bg = 2131493283;
    public static final int air_cleaner_auto_layout_game_play = 2131493285;
    public static final int air_cleaner_title = 2131493287;
    public static final int air_decrease = 2131493288;
    public static final int air_decrease_bg = 2131493289;
    public static final int air_level = 2131493290;
    public static final int air_purfier_circlepercent = 2131493294;
    public static final int air_purifier_humity = 2131493297;
    public static final int air_purifier_pm = 2131493298;
    public static final int air_purifier_temprature = 2131493299;
    public static final int air_status = 2131493301;
    public static final int aircleaner_filter_title = 2131493303;
    public static final int aircleaner_history_data_title = 2131493304;
    public static final int aircleaner_history_data_warning = 2131493305;
    public static final int aircleaner_replace_filter_title = 2131493306;
    public static final int aircleaner_smart_switch_title = 2131493307;
    public static final int aircleaner_wind_triangle = 2131493309;
    public static final int airclearner_auto_Layout = 2131493310;
    public static final int all_off_layout = 2131493324;
    public static final int all_on_layout = 2131493325;
    public static final int anion_mode_fuctioniem = 2131493332;
    public static final int app_bar_content = 2131493339;
    public static final int app_bar_layout = 2131493340;
    /**
     * arButton (2131493353) and bt_arButton (2131493637) are separate ids, so a view tagged with
     * one is not found by looking up the other.
     */
    public static final int arButton = 2131493353;
    public static final int arrow_icon_image_view = 2131493357;
    public static final int arrow_iv = 2131493358;
    public static final int auto_mode_functionitem = 2131493388;
    public static final int auto_upgrade_switch = 2131493389;
    public static final int auto_upgrade_tip_one = 2131493390;
    public static final int auto_upgrade_tip_two = 2131493391;
    public static final int avg_value = 2131493401;
    public static final int back = 2131493428;
    public static final int back_iv = 2131493435;
    public static final int banner_dots_container = 2131493451;
    public static final int banner_over_fl = 2131493459;
    public static final int banner_view_pager = 2131493461;
    public static final int base_device_conrtol_detection_insert_view = 2131493473;
    public static final int base_device_conrtol_detection_view = 2131493474;
    public static final int bath_heater_custom_view_group_top = 2131493507;
    public static final int bath_heater_standby = 2131493508;
    public static final int bg_iv = 2131493527;
    public static final int bluetooth_play_view = 2131493545;
    public static final int bodyweight_del_btn = 2131493555;
    public static final int bodyweight_detail = 2131493556;
    public static final int bodyweight_distribute = 2131493557;
    public static final int bodyweight_edt_btn = 2131493559;
    public static final int bodyweight_level = 2131493560;
    public static final int bodyweight_measure_time = 2131493561;
    public static final int bodyweight_outh_user_name = 2131493562;
    public static final int bodyweight_user_age = 2131493566;
    public static final int bodyweight_user_head = 2131493568;
    public static final int bodyweight_user_height = 2131493569;
    public static final int bodyweight_user_name = 2131493570;
    public static final int bodyweight_user_sex = 2131493571;
    public static final int bodyweight_user_sort_men_radio = 2131493573;
    public static final int bodyweight_user_sort_women_radio = 2131493575;
    public static final int bodyweight_user_spiner = 2131493576;
    public static final int bodyweight_user_wight = 2131493577;
    public static final int bodyweight_users_grid = 2131493578;
    public static final int bodyweight_value = 2131493579;
    public static final int bottom_area = 2131493586;
    public static final int bridge_detail_content = 2131493603;
    public static final int bridge_device_list = 2131493604;
    public static final int bridge_device_list_item_icon = 2131493606;
    public static final int bridge_device_list_item_name = 2131493607;
    public static final int bridge_device_tool_bar = 2131493608;
    public static final int bridge_devices_list_no_equitment = 2131493609;
    public static final int bridge_devices_list_view = 2131493610;
    public static final int bridge_light_background_view = 2131493611;
    public static final int bridge_light_bg = 2131493612;
    public static final int bridge_light_colorpickerview = 2131493613;
    public static final int bridge_light_transparent_bg = 2131493615;
    public static final int bridge_subclass_device_help = 2131493622;
    public static final int bridge_tab = 2131493624;
    public static final int brightness_seekbar = 2131493629;
    public static final int bt_arButton = 2131493637;
    public static final int bt_gap = 2131493640;
    public static final int bt_make_dialog = 2131493641;
    public static final int bt_next = 2131493642;
    public static final int bt_send_status = 2131493643;
    public static final int btn_cancel_base_air_cleaner_dialog = 2131493652;
    public static final int btn_forbid = 2131493671;
    /**
     * btn_ok and btn_ok_base_air_cleaner_dialog are separate ids with their own values, and
     * neither is an alias of the other.
     */
    public static final int btn_ok = 2131493682;
    public static final int btn_ok_base_air_cleaner_dialog = 2131493683;
    public static final int btn_reconnect_wlan = 2131493684;
    public static final int btn_siemens_air_detector_city = 2131493688;
    /**
     * These suffixes sort as text, not as numbers. 24hours, 30days and 7days take rising values in
     * that order, so the value order says nothing about the length of the period.
     */
    public static final int btn_siemens_air_detector_stat_chart_button_24hours = 2131493689;
    public static final int btn_siemens_air_detector_stat_chart_button_30days = 2131493690;
    public static final int btn_siemens_air_detector_stat_chart_button_7days = 2131493691;
    public static final int card_bridge = 2131493762;
    public static final int card_bt = 2131493763;
    public static final int card_devialet = 2131493766;
    public static final int card_dlna = 2131493767;
    public static final int card_first = 2131493768;
    public static final int card_first_cover = 2131493769;
    public static final int card_five = 2131493770;
    public static final int card_forth = 2131493771;
    public static final int card_forth_cover = 2131493772;
    public static final int card_hifi = 2131493773;
    public static final int card_second = 2131493778;
    public static final int card_second_cover = 2131493779;
    public static final int card_third = 2131493783;
    public static final int card_third_cover = 2131493784;

    // Ids declared in the other parts of this class
    static {
        // Fields assigned in this block get their values when R$id is initialized, at first use.
        // Unlike the constants above, they are not constant variables. Readers load them at run
        // time, so a new value here reaches callers without recompiling them. For the same reason,
        // none of these fields can appear as a switch case label or as an annotation element
        // value. The numbering carries on from the constants above: card_third_cover = 2131493784
        // is followed by card_vocal = 2131493787. Names and values both keep rising strictly to
        // the end of the block, so no name is assigned twice.
        card_vocal = 2131493787;
        card_voice_skills = 2131493788;
        cav_ll = 2131493819;
        cav_tv = 2131493820;
        cb_dialogUpdate_noTip = 2131493821;
        cb_noTip = 2131493822;
        // The suffixes follow text order here too, giving data30, then data7, then data90.
        cb_waterStat_data30 = 2131493823;
        cb_waterStat_data7 = 2131493824;
        cb_waterStat_data90 = 2131493825;
        cb_water_temp_0 = 2131493826;
        cb_water_temp_1 = 2131493827;
        cb_water_temp_2 = 2131493828;
        cb_water_temp_self = 2131493829;
        cb_water_vol_big = 2131493830;
        cb_water_vol_midlle = 2131493831;
        cb_water_vol_self = 2131493832;
        cb_water_vol_small = 2131493833;
        change_log_line = 2131493862;
        chart_linear_gradient_histogram = 2131493865;
        checkBox = 2131493866;
        children_lock_mode_functionitem = 2131493877;
        clean_record_total_area = 2131493894;
        clean_record_total_time = 2131493895;
        clean_record_total_times = 2131493896;
        clear_moldy_ll = 2131493897;
        clear_moldy_selected_image = 2131493898;
        clear_moldy_selected_iv = 2131493899;
        close_View = 2131493916;
        clotheshanger_view = 2131493918;
        cmw_ll = 2131493936;
        cmw_tv = 2131493937;
        colorArcProgressBar = 2131493942;
        color_add_1 = 2131493946;
        color_add_2 = 2131493947;
        color_add_3 = 2131493948;
        color_add_4 = 2131493949;
        color_add_5 = 2131493950;
        color_picker_help_text = 2131493954;
        color_picker_plus = 2131493955;
        color_show_1 = 2131493957;
        color_show_2 = 2131493958;
        color_show_3 = 2131493959;
        color_show_4 = 2131493960;
        color_show_5 = 2131493961;
        colorpicker_exit = 2131493963;
        colortemp_exit = 2131493965;
        colortemp_plus = 2131493966;
        colortemp_save_1 = 2131493967;
        colortemp_save_2 = 2131493968;
        colortemp_save_3 = 2131493969;
        colortemp_save_4 = 2131493970;
        colortemp_save_5 = 2131493971;
        colortemp_tempshow = 2131493972;
        comm_custom_dialog_content_text = 2131493979;
        comm_custom_dialog_content_text_one = 2131493981;
        comm_custom_dialog_content_text_three = 2131493983;
        comm_custom_dialog_content_text_two = 2131493984;
        common_title_back = 2131493999;
        common_title_text = 2131494000;
        contaminated_tv = 2131494070;
        coolplay_loading_progress = 2131494091;
        coolplay_tablayout = 2131494092;
        count_tv = 2131494105;
        cp_brightness_progress = 2131494108;
        cp_cancel = 2131494109;
        cp_city_recyclerview = 2131494110;
        cp_clear_all = 2131494111;
        cp_empty_view = 2131494112;
        cp_gird_item_name = 2131494113;
        cp_grid_item_layout = 2131494114;
        cp_hot_list = 2131494115;
        cp_list_item_location = 2131494116;
        cp_list_item_location_layout = 2131494118;
        cp_list_item_name = 2131494119;
        cp_overlay = 2131494121;
        cp_search_box = 2131494122;
        cp_side_index_bar = 2131494124;
        cur_time = 2131494182;
        cur_weight_level_high = 2131494183;
        cur_weight_level_low = 2131494184;
        cur_weight_level_normal = 2131494185;
        cur_weight_measuretime = 2131494186;
        cur_weight_value = 2131494188;
        current_product_name = 2131494193;
        current_product_status = 2131494194;
        current_product_status_layout = 2131494195;
        current_temp = 2131494198;
        current_temp_tv = 2131494199;
        curtain_control_close = 2131494202;
        curtain_control_close_img = 2131494203;
        curtain_control_close_text = 2131494204;
        curtain_control_full_open = 2131494205;
        curtain_control_open_img = 2131494206;
        curtain_control_open_text = 2131494207;
        curtain_control_pause = 2131494208;
        curtain_control_pause_img = 2131494209;
        curtain_control_pause_text = 2131494210;
        curtainl = 2131494213;
        curtainp = 2131494214;
        curtainr = 2131494215;
        // customViewPager (2131494220), custom_view_pager (2131494253) and CustomViewPager
        // (2131492887) are three distinct ids. A layout and the code that looks up its views must
        // use the same one.
        customViewPager = 2131494220;
        custom_gallery_image_view = 2131494244;
        custom_gallery_view_pager = 2131494245;
        custom_view_pager = 2131494253;
        delay_view = 2131494294;
        delete = 2131494295;
        device = 2131494339;
        deviceImage = 2131494340;
        deviceName = 2131494342;
        device_aar_banner_bg = 2131494343;
        device_aar_icon_view = 2131494344;
        device_battery_state = 2131494358;
        device_battery_state_view = 2131494359;
        device_bottom_container = 2131494391;
        device_bridge_control_light_button_container = 2131494392;
        device_bridge_sub_category = 2131494393;
        device_bridge_sub_category_container = 2131494394;
        device_bridge_sub_item_container = 2131494395;
        device_control_air_purifier_button_container = 2131494404;
        device_control_air_purifier_pm_info = 2131494405;
        device_control_aircleaner_top_container = 2131494406;
        device_control_airconditioner_inner_temprature = 2131494407;
        device_control_airconditioner_target_temprature = 2131494408;
        device_control_btn2_arrow = 2131494409;
        device_control_btn2_title = 2131494411;
        device_control_btn2_unit = 2131494412;
        device_control_btn2_value = 2131494413;
        device_control_btn_arrow = 2131494414;
        device_control_btn_icon = 2131494415;
        device_control_btn_item_icon = 2131494416;
        device_control_btn_item_icon_view = 2131494417;
        device_control_btn_item_name = 2131494418;
        device_control_btn_title = 2131494419;
        device_control_delay_dialog_btn_horizontal = 2131494420;
        device_control_delay_dialog_btn_horizontal_cancle = 2131494421;
        device_control_delay_dialog_btn_horizontal_ok = 2131494422;
        device_control_delay_dialog_btn_vertical = 2131494423;
        device_control_delay_dialog_btn_vertical_ok = 2131494424;
        device_control_delay_dialog_btn_vertical_stop = 2131494425;
        device_control_delay_dialog_content = 2131494426;
        device_control_delay_dialog_hour = 2131494427;
        device_control_delay_dialog_min = 2131494428;
        device_control_delay_dialog_title = 2131494431;
        device_control_electric_oven_start_suspend = 2131494432;
        device_control_fan_bg = 2131494435;
        device_control_fan_button_container = 2131494436;
        device_control_fan_img = 2131494437;
        device_control_fan_state = 2131494438;
        device_control_fan_voice = 2131494439;
        device_control_fan_voice_tv = 2131494440;
        device_control_light_old_button_container = 2131494441;
        device_control_new_socket_bottom_container = 2131494442;
        device_control_new_socket_top_container = 2131494443;
        device_control_old_socket_bottom_container = 2131494444;
        device_control_old_socket_top_container = 2131494445;
        device_control_opple_new_light_button_container = 2131494446;
        device_control_opple_new_light_point_group = 2131494447;
        device_control_oven_bottom_container = 2131494448;
        device_control_oven_status = 2131494449;
        device_control_oven_title = 2131494450;
        device_control_oven_top_container = 2131494451;
        device_control_socket_indicator_point = 2131494452;
        device_control_socket_new_bg = 2131494453;
        device_control_socket_new_state = 2131494454;
        device_control_socket_old_bg = 2131494455;
        device_control_socket_old_state = 2131494456;
        device_control_sweep_robot_button_container = 2131494460;
        device_control_washer_top_container = 2131494466;
        device_control_wheel_view = 2131494467;
        device_describe = 2131494471;
        device_filter_buy = 2131494479;
        device_h5_filter_wbv = 2131494485;
        device_icon = 2131494491;
        device_id = 2131494492;
        device_manual_content = 2131494522;
        device_manual_title_view = 2131494523;
        device_manual_web_view = 2131494524;
        device_manual_web_view_content = 2131494525;
        device_msg = 2131494526;
        device_multi_socket_switch_list = 2131494527;
        device_multi_socket_switch_text = 2131494528;
        device_new = 2131494536;
        device_off = 2131494540;
        device_oven_bg = 2131494554;
        device_status = 2131494592;
        device_title_back_image = 2131494615;
        device_type_line = 2131494618;
        device_washer_view = 2131494629;
        devide_bg = 2131494652;
        deviec_iv = 2131494653;
        dialog_btn_allow = 2131494671;
        dialog_btn_always_allow = 2131494672;
        dialog_btn_cancle = 2131494674;
        dialog_btn_comfirm = 2131494675;
        dialog_btn_refuse = 2131494677;
        dialog_checkbox = 2131494683;
        dialog_comment = 2131494685;
        dialog_content = 2131494686;
        dialog_ifttt_log_calendarV = 2131494714;
        distribute = 2131494757;
        divide_line = 2131494758;
        down_ll = 2131494792;
        dust_tip_picture_iv = 2131494813;
        dust_tip_picture_rl = 2131494814;
        dust_tip_tv = 2131494815;
        edit_name = 2131494826;
        effect_tv = 2131494832;
        empty = 2131494833;
        empty_image = 2131494834;
        empty_img = 2131494835;
        empty_text = 2131494841;
        empty_view = 2131494847;
        exchangeUserData = 2131494940;
        extinguishing_screen_fuctionitem = 2131494967;
        filer_element_lefttime_tv = 2131495075;
        filterElement_leftPer_tv = 2131495082;
        filter_element_WanInfoView = 2131495087;
        filter_element_ll = 2131495089;
        filter_element_remiander = 2131495090;
        fl_device_tip = 2131495118;
        fl_siemens_air_detector_statistics_chart_container = 2131495120;
        fl_water_appBarContent = 2131495121;
        fl_water_winCover = 2131495123;
        for_delay = 2131495145;
        for_delay_cb = 2131495146;
        for_delay_status = 2131495148;
        for_power_light = 2131495149;
        for_power_light_cb = 2131495150;
        for_power_light_status = 2131495152;
        for_switch_for_cb = 2131495153;
        for_switch_for_layout = 2131495154;
        for_switch_layout = 2131495157;
        for_switch_three_cb = 2131495158;
        for_switch_three_layout = 2131495159;
        for_timer = 2131495162;
        for_timer_cb = 2131495163;
        for_timer_status = 2131495165;
        four_file_tv = 2131495169;
        fragemnt_siemens_air_detector_statistics_chart = 2131495171;
        function_name = 2131495199;
        function_time = 2131495200;
        function_time_layout = 2131495201;
        gap_line = 2131495209;
        gateway_device_list_bar = 2131495213;
        gif_light_delay_timer = 2131495217;
        gv_gateway_content = 2131495276;
        gv_waterTempSet_common = 2131495279;
        gv_waterTempSet_other = 2131495280;
        head_view_content = 2131495319;
        hide_all_on_off_layout = 2131495354;
        hide_all_on_off_switch = 2131495355;
        history_air_volume_tv = 2131495397;
        history_dust_weight_tv = 2131495401;
        humidify_num = 2131495632;
        humiture_description = 2131495636;
        humiture_scope = 2131495637;
        hw_device_bridge_control_container = 2131495648;
        hw_device_curtain3_control_tb = 2131495651;
        hw_device_curtain_control_tb = 2131495652;
        hw_device_curtain_push_control_tb = 2131495653;
        hw_device_curtain_roll_control_tb = 2131495654;
        hw_olddevice_curtain_progressbar = 2131495657;
        hw_other_device_curtain3 = 2131495661;
        hw_other_device_curtain3_bg = 2131495662;
        hw_other_device_curtain3_image = 2131495663;
        hw_other_device_curtain3_rl = 2131495664;
        hw_other_device_curtain_progressbar3 = 2131495665;
        hw_other_device_curtain_push = 2131495666;
        hw_other_device_curtain_push_bg = 2131495667;
        hw_other_device_curtain_push_image = 2131495668;
        hw_other_device_curtain_push_progressbar = 2131495669;
        hw_other_device_curtain_push_rl = 2131495670;
        hw_other_device_curtain_roll = 2131495671;
        hw_other_device_curtain_roll_bg = 2131495672;
        hw_other_device_curtain_roll_image = 2131495673;
        hw_other_device_curtain_roll_progressbar = 2131495674;
        hw_other_device_curtain_roll_rl = 2131495675;
        hw_other_device_custom_view_group = 2131495676;
        hw_other_device_detail_back = 2131495677;
        hw_other_devices_clotheshanger_action_state_tv = 2131495691;
        hw_other_devices_clotheshanger_airdry_delay_info_dcb = 2131495692;
        hw_other_devices_clotheshanger_bottom_iv = 2131495693;
        hw_other_devices_clotheshanger_disinfection_delay_info_dcb = 2131495695;
        hw_other_devices_clotheshanger_drying_delay_info_dcb = 2131495696;
        hw_other_devices_clotheshanger_suspend_iv = 2131495698;
        hw_other_devices_clotheshanger_top_iv = 2131495699;
        hw_other_devices_washer_bg_iv = 2131495700;
        hw_other_devices_washer_dctb = 2131495701;
        hw_other_devices_washer_progress_tv = 2131495702;
        hw_other_devices_washer_start_iv = 2131495703;
        hw_other_devices_washer_timer_tv = 2131495704;
        hw_otherdevice_curtain_bg = 2131495705;
        hw_otherdevice_setting_device_cube_info = 2131495710;
        hw_otherdevice_setting_device_data_update_cube_in_dock = 2131495712;
        hw_otherdevice_setting_device_divider_cube_in_dock = 2131495715;
        hw_otherdevice_setting_device_divider_cube_or_dock = 2131495716;
        hw_otherdevice_setting_device_name_cube = 2131495722;
        hw_otherdevice_setting_device_screen_sleep = 2131495724;
        hw_otherdevice_setting_device_screen_sleep_cube_in_dock = 2131495725;
        hw_otherdevice_setting_device_troubleshooting = 2131495726;
        hw_otherdevice_setting_device_troubleshooting_cube_in_dock = 2131495727;
        hw_otherdevice_socket_open_state = 2131495740;
        hw_otherdevice_title_back = 2131495741;
        hw_otherdevice_window_bg = 2131495754;
        hw_switch = 2131495760;
        ic_bluetooth_icon = 2131495972;
        icon_iv = 2131495983;
        icon_power = 2131495987;
        id_tool_bar_light = 2131495996;
        id_tool_bar_stoveswitch = 2131495997;
        id_tool_bar_switch = 2131495998;
        id_tool_bar_ventilatoremode = 2131495999;
        ihorn_home_night_light_layout = 2131496003;
        ihorn_home_show_image = 2131496004;
        ihorn_home_show_layout = 2131496005;
        ihorn_home_show_text = 2131496006;
        image = 2131496008;
        item_new = 2131496151;
        item_user_name = 2131496210;
        iv = 2131496215;
        ivIcon = 2131496216;
        iv_arrow = 2131496224;
        iv_back_light_description = 2131496226;
        iv_back_light_switch = 2131496228;
        iv_card_icon = 2131496233;
        iv_card_red_dot = 2131496234;
        iv_clear_edit = 2131496236;
        iv_connecting_loading = 2131496240;
        iv_empty = 2131496263;
        iv_fold = 2131496269;
        iv_gateway_item_icon = 2131496278;
        iv_guide_bg = 2131496281;
        iv_header = 2131496282;
        iv_hifi = 2131496283;
        iv_ihorn_switch = 2131496287;
        iv_item_temperature_icon = 2131496290;
        iv_item_temperature_status = 2131496291;
        iv_light_delay_timer = 2131496294;
        iv_light_switch = 2131496295;
        iv_light_timer = 2131496296;
        iv_live = 2131496298;
        iv_make_finish_dialog = 2131496303;
        iv_multisocket_switch = 2131496304;
        iv_music_icon = 2131496305;
        iv_music_logo = 2131496306;
        iv_next = 2131496308;
        iv_night_light_switch = 2131496309;
        iv_onehop = 2131496310;
        iv_onehop_main = 2131496311;
        iv_play_pause = 2131496314;
        iv_previous = 2131496315;
        iv_reading_lamp_bg = 2131496316;
        iv_reading_lamp_logo = 2131496317;
        iv_reading_lamp_mode = 2131496318;
        iv_record_icon = 2131496321;
        iv_red_dot = 2131496323;
        iv_replace_filter_step_img1 = 2131496324;
        iv_reset = 2131496325;
        iv_select = 2131496330;
        iv_siemens_air_detector_cube_battery = 2131496336;
        iv_siemens_air_detector_device_pic = 2131496338;
        iv_siemens_air_detector_indicator_arrow = 2131496340;
        iv_siemens_air_detector_indicator_level_image = 2131496341;
        iv_sound = 2131496347;
        iv_speaker = 2131496348;
        iv_speaker_image = 2131496349;
        iv_standby_switch_smart_switch = 2131496351;
        iv_sunshine_dialog_cancel = 2131496352;
        iv_sunshine_switch = 2131496353;
        iv_switch = 2131496354;
        iv_title_back = 2131496358;
        iv_title_right = 2131496359;
        iv_voice = 2131496362;
        iv_water_fault_arrow = 2131496366;
        iv_water_fault_icon = 2131496367;
        iv_water_proIcon = 2131496368;
        iv_water_vol_set = 2131496369;
        keytone_fuctionitem = 2131496372;
        kitchenVentilator_airQuality_tv = 2131496373;
        kitchenVentilator_button_group = 2131496374;
        kitchenVentilator_close_tv = 2131496375;
        kitchenVentilator_container = 2131496376;
        kitchenVentilator_gear_tv = 2131496377;
        kitchenVentilator_on_layout = 2131496378;
        kitchenVentilator_open_layout = 2131496379;
        lamp_brightness_ll = 2131496387;
        lamp_brightness_progress = 2131496388;
        lamp_brightness_value_tv = 2131496390;
        lamp_data_big_star1 = 2131496391;
        lamp_data_big_star2 = 2131496392;
        lamp_data_big_star3 = 2131496393;
        lamp_data_big_star4 = 2131496394;
        lamp_data_first_using_time_tv = 2131496395;
        lamp_data_percentage_of_completion_tv = 2131496397;
        lamp_data_small_star1 = 2131496398;
        lamp_data_small_star2 = 2131496399;
        lamp_data_small_star3 = 2131496400;
        lamp_data_small_star4 = 2131496401;
        lamp_data_small_star5 = 2131496402;
        lamp_data_study_time_of_today_tv = 2131496403;
        lamp_data_study_time_tv = 2131496404;
        lamp_data_surpass_percentage_tv = 2131496405;
        lamp_data_tomato_data_ll = 2131496406;
        lamp_data_tomato_data_tv = 2131496407;
        lamp_data_total_date_tv = 2131496408;
        lamp_delayValue_tv = 2131496410;
        lamp_delay_rl = 2131496411;
        lamp_device_name = 2131496412;
        // The suffixes ascend by text, not by day count: date_30, date_60, date_7, date_90.
        lamp_line_chart_study_time_date_30 = 2131496413;
        lamp_line_chart_study_time_date_60 = 2131496414;
        lamp_line_chart_study_time_date_7 = 2131496415;
        lamp_line_chart_study_time_date_90 = 2131496416;
        lamp_line_two = 2131496417;
        lamp_loading_iv = 2131496418;
        lamp_loading_tip_tv = 2131496419;
        lamp_most_love_tv = 2131496420;
        lamp_night_light_tv = 2131496421;
        lamp_page_ll = 2131496422;
        lamp_read_and_write_tv = 2131496423;
        lamp_screen_reading_tv = 2131496424;
        lamp_scroll_view = 2131496425;
        lamp_study_time_tablayout = 2131496426;
        lamp_sunlight_ll = 2131496427;
        lamp_sunlight_progress = 2131496428;
        lamp_sunlight_value_tv = 2131496430;
        lamp_switch_status = 2131496431;
        // lamp_switch_status (2131496431) and lamp_swtich_status_background_rl are distinct ids,
        // and each name is spelled exactly as the layout must spell it.
        lamp_swtich_status_background_rl = 2131496432;
        lamp_swtich_tv = 2131496433;
        lamp_timerName_tv = 2131496434;
        lamp_timerValue_tv = 2131496435;
        lamp_timer_rl = 2131496436;
        lamp_tomatoClock_description_tv = 2131496437;
        lamp_tomatoClock_more_iv = 2131496438;
        lamp_tomatoClock_rl = 2131496440;
        lamp_tomatoClock_status_iv = 2131496441;
        lamp_tomato_clock_addtionAndSubtractionView = 2131496442;
        lamp_top_delayName_tv = 2131496445;
        lamp_top_delayValue_tv = 2131496446;
        layout_bluetooth_bottom = 2131496473;
        layout_wheel_view_single = 2131496551;
        left = 2131496552;
        light_light = 2131496591;
        light_statue_image = 2131496595;
        line_chart_air = 2131496619;
        line_chart_air_volume30 = 2131496620;
        line_chart_air_volume60 = 2131496621;
        line_chart_air_volume90 = 2131496622;
        // As with the other numbered suffixes, matter30, matter60, matter7 and matter90 rise in
        // that text order.
        line_chart_particulate_matter30 = 2131496623;
        line_chart_particulate_matter60 = 2131496624;
        line_chart_particulate_matter7 = 2131496625;
        line_chart_particulate_matter90 = 2131496626;
        linechartview = 2131496645;
        list = 2131496650;
        list_item = 2131496659;
        list_view_footer = 2131496693;
        list_view_footer_content = 2131496694;
        list_view_footer_text = 2131496695;
        ll_bodyweight_user_sort_men = 2131496707;
        ll_bodyweight_user_sort_women = 2131496708;
        ll_colorpicker_dialog_time = 2131496718;
        ll_colortemp_dialog_time = 2131496719;
        ll_config = 2131496721;
        ll_delay_dialog_time = 2131496727;
        ll_delete = 2131496728;
        ll_description = 2131496729;
        ll_fault_servicePhone = 2131496752;
        ll_fold = 2131496754;
        ll_humidity_description = 2131496763;
        ll_item_choice = 2131496765;
        ll_item_temperature_content = 2131496767;
        ll_light_delay_timer = 2131496770;
        ll_light_timer = 2131496771;
        ll_lighteness = 2131496772;
        ll_multisocket_container = 2131496780;
        ll_no_child_devices = 2131496784;
        ll_paired_list = 2131496785;
        ll_pre_view = 2131496788;
        ll_reading_lamp_mode = 2131496797;
        ll_record = 2131496800;
        ll_record_layout = 2131496801;
        ll_recorder_item = 2131496802;
        ll_recorder_next = 2131496803;
        ll_show_time = 2131496812;
        ll_sound_new = 2131496818;
        ll_sound_old = 2131496819;
        ll_speaker_device_setting = 2131496821;
        ll_speaker_remove_device = 2131496822;
        ll_sunshine_view = 2131496823;
        ll_temperature_description = 2131496827;
        ll_water_chart_rightTip = 2131496840;
        ll_water_content = 2131496841;
        ll_water_fault = 2131496843;
        ll_water_temp = 2131496844;
        ll_wlan_info = 2131496846;
        loading_tv = 2131496875;
        logo = 2131496894;
        logo_iv = 2131496895;
        lv_dialog_container_list = 2131496982;
        lv_replace_filter_step = 2131496984;
        main_text = 2131496996;
        max_value = 2131497013;
        message = 2131497026;
        min_value = 2131497057;
        mine_sunshine_select_view = 2131497078;
        model_bg = 2131497097;
        model_iv = 2131497098;
        model_level_rl = 2131497099;
        multi_socket_bottom_vg = 2131497175;
        multi_socket_power_vg = 2131497178;
        multi_socket_switch_control_navi_ll = 2131497179;
        multi_socket_switch_control_vp = 2131497180;
        multi_socket_top_section_layout = 2131497181;
        multi_switch_control_progress_bar = 2131497182;
        multi_switch_layout = 2131497183;
        name = 2131497238;
        name_tv = 2131497244;
        new_light_bg = 2131497269;
        new_light_brightness_layout = 2131497270;
        new_light_brightnessregulator = 2131497271;
        new_light_colorpickerview = 2131497272;
        new_light_colortempregulateview = 2131497273;
        new_light_lamp_background = 2131497274;
        new_light_mode = 2131497276;
        new_light_off_circle = 2131497277;
        nimova_lamp_daily_makeup_switch = 2131497304;
        nimova_lamp_device_picture = 2131497305;
        nimova_lamp_dinner_makeup_switch = 2131497307;
        nimova_lamp_soft_light_selfie_switch = 2131497309;
        no_user = 2131497347;
        no_user_head_icon = 2131497348;
        no_weight_data_page = 2131497351;
        ns_home = 2131497387;
        nsb_otherdevice_setting_device_screen_sleep_open_switch = 2131497388;
        old_light_background_view = 2131497427;
        old_light_bg = 2131497428;
        old_light_colorpickerview = 2131497429;
        old_light_colortempregulateview = 2131497430;
        old_light_mode = 2131497431;
        old_light_off_circle = 2131497432;
        old_light_view_layout = 2131497433;
        one_file_tv = 2131497438;
        onlineState = 2131497441;
        opple_light_lamp_background = 2131497447;
        opple_light_lamp_background_press = 2131497448;
        opple_new_light_backlight = 2131497449;
        opple_new_light_backlight_layout = 2131497450;
        opple_new_light_bg = 2131497451;
        opple_new_light_brightness_layout = 2131497452;
        opple_new_light_hide_bg = 2131497453;
        opple_new_light_lamp_background = 2131497454;
        opple_new_light_lamp_background_press = 2131497455;
        opple_new_light_mode = 2131497456;
        other_devices_pinboard_consumption_text_today = 2131497465;
        other_devices_pinboard_consumption_text_yestday = 2131497466;
        other_devices_pinboard_pic = 2131497469;
        particulate_matter_tablayout = 2131497513;
        // pb_progreess (2131497519) and pb_progress (2131497520) are separate ids with adjacent
        // values, and one does not stand in for the other.
        pb_progreess = 2131497519;
        pb_progress = 2131497520;
        phoenix_offline_tips = 2131497553;
        phoenix_solid_version = 2131497554;
        phoenix_solid_version_item_upgrade_btn = 2131497558;
        phoenix_solid_version_item_version = 2131497559;
        phoenix_update_done_ll = 2131497560;
        phoenix_update_progress_bar = 2131497561;
        phoenix_update_progress_ll = 2131497562;
        phoenix_update_tv_done_text = 2131497563;
        phoenix_update_tv_progress = 2131497564;
        pm2p5Level_tv = 2131497601;
        pm2p5Value_tv = 2131497602;
        pm2p5_ll = 2131497603;
        power_light_view = 2131497634;
        prompt_sk_progress = 2131497688;
        purifier_bg = 2131497706;
        radiobtn_ion = 2131497749;
        rb_check = 2131497756;
        rb_hour = 2131497757;
        rb_month = 2131497758;
        rb_week = 2131497761;
        re_empty = 2131497775;
        recommended_play_button = 2131497785;
        recommended_play_describe_one = 2131497786;
        recommended_play_describe_two = 2131497787;
        recommended_play_image = 2131497788;
        recommended_play_image_selected = 2131497789;
        record = 2131497792;
        refresh_animation = 2131497817;
        refresh_state_text_view = 2131497820;
        remind_cb = 2131497828;
        removal_of_smoke_and_dust_ll = 2131497831;
        removal_of_smoke_and_dust_selected_image = 2131497832;
        removal_of_smoke_and_dust_selected_iv = 2131497833;
        replace_filter_ll = 2131497842;
        reset = 2131497845;
        right = 2131497871;
        right_area = 2131497882;
        rl_auto_switch_off_smart_switch = 2131497912;
        rl_auto_switch_on_smart_switch = 2131497913;
        rl_delay_dialog_time = 2131497934;
        rl_delay_warn = 2131497935;
        rl_hifi_lite = 2131497947;
        rl_home_bg = 2131497948;
        rl_ihorn_alarm = 2131497953;
        rl_image_card = 2131497954;
        rl_inist_time = 2131497956;
        rl_item_temperature_itemView = 2131497960;
        rl_night_lamp = 2131497967;
        rl_otherdevice_setting_device_detect_cube = 2131497969;
        rl_otherdevice_setting_device_detect_dock = 2131497970;
        rl_ring = 2131497972;
        rl_ring_call = 2131497973;
        rl_ring_choice = 2131497974;
        rl_ring_time = 2131497975;
        rl_siemens_air_detector_hcho_view = 2131497985;
        rl_siemens_air_detector_indicator_container = 2131497987;
        rl_siemens_air_detector_name_container = 2131497988;
        rl_siemens_air_detector_pm25_view = 2131497989;
        rl_siemens_air_detector_statistics_chart_container_root = 2131497991;
        rl_switch_parent_view = 2131498000;
        rl_title_layout = 2131498002;
        rl_voice = 2131498008;
        rl_warn_device = 2131498009;
        rl_warn_end_time = 2131498010;
        rl_warn_repeat = 2131498011;
        rl_warn_start_time = 2131498012;
        rl_warning = 2131498013;
        rl_waterVolSet_big = 2131498014;
        rl_waterVolSet_middle = 2131498015;
        rl_waterVolSet_small = 2131498016;
        rl_water_current_info = 2131498017;
        rl_water_fault = 2131498018;
        rl_water_product_bg = 2131498019;
        rl_water_temp_sbRange = 2131498020;
        rl_water_vol_sbRange = 2131498021;
        root_rl = 2131498065;
        rv_device_record = 2131498081;
        rv_light_mode = 2131498083;
        sb_water_temp_sb = 2131498097;
        sb_water_vol_sb = 2131498098;
        scavenging_fumes_ll = 2131498113;
        scavenging_fumes_selected_image = 2131498114;
        scavenging_fumes_selected_iv = 2131498115;
        scrollview = 2131498202;
        seek_bar = 2131498263;
        seek_bar_volume = 2131498264;
        setting_btn_receive_message = 2131498308;
        settings_instruction_divider = 2131498352;
        shining_brightness = 2131498393;
        shining_time = 2131498394;
        shiningmoon_appbarlayout = 2131498395;
        shiningmoon_brightness = 2131498396;
        shiningmoon_brightness_text = 2131498397;
        shiningmoon_color = 2131498398;
        shiningmoon_color_text = 2131498399;
        shiningmoon_colorarea = 2131498400;
        shiningmoon_delay_area = 2131498401;
        shiningmoon_delay_time = 2131498402;
        shiningmoon_delay_time_imagebutton = 2131498403;
        shiningmoon_delay_time_statue = 2131498404;
        shiningmoon_describe = 2131498405;
        shiningmoon_logo_image = 2131498406;
        shiningmoon_powerButton = 2131498407;
        shiningmoon_recyclerview = 2131498408;
        shiningmoon_status = 2131498409;
        shiningmoon_status_bar = 2131498410;
        shiningmoon_sun = 2131498411;
        shiningmoon_sun_text = 2131498412;
        shiningmoon_sunlightarea = 2131498413;
        shiningmoon_time = 2131498414;
        shiningmoon_time_status = 2131498415;
        shiningmoon_timer_area = 2131498418;
        shiningmoon_timer_time = 2131498419;
        shiningmoon_timer_time_imagebutton = 2131498420;
        shiningmoon_timer_time_statue = 2131498421;
        shiningmoon_top_view = 2131498422;
        shiningmoon_up_area = 2131498423;
        siemens_air_detector_stat_chart_title = 2131498447;
        siemens_cube_placeholder = 2131498452;
        siv_otherdevice_setting_device_screen_sleep_end_time = 2131498464;
        siv_otherdevice_setting_device_screen_sleep_start_time = 2131498465;
        siv_waterSet_instru = 2131498466;
        sk_progress = 2131498470;
        sk_ring = 2131498471;
        sleep_mode_functionitem = 2131498476;
        small_switch = 2131498488;
        smart_switch_fuctionitem = 2131498491;
        sonDeviceCount = 2131498551;
        sonDeviceRelativeLayout = 2131498552;
        sound_progress = 2131498561;
        space_view = 2131498565;
        speaker_bt_find_switch = 2131498573;
        speaker_bt_ldac_switch = 2131498574;
        speaker_bt_secure_switch = 2131498575;
        speaker_bt_switch = 2131498576;
        speaker_bt_tone_switch = 2131498577;
        speaker_changeLog_content_ll = 2131498580;
        speaker_current_version = 2131498582;
        speaker_loading_text_view = 2131498592;
        speaker_paired = 2131498595;
        speaker_paired_name = 2131498597;
        speaker_ui_new_title_back = 2131498599;
        speaker_ui_new_title_func = 2131498600;
        speaker_ui_new_title_name = 2131498601;
        speaker_version = 2131498602;
        speaker_version_item = 2131498603;
        speaker_wlan_switch = 2131498605;
        spinner_area = 2131498608;
        start_up_one_set_switch = 2131498626;
        start_up_one_status_item = 2131498627;
        start_up_one_time_set_item = 2131498628;
        start_up_three_set_switch = 2131498629;
        start_up_three_status_item = 2131498630;
        start_up_three_time_set_item = 2131498631;
        start_up_two_set_switch = 2131498632;
        start_up_two_status_item = 2131498633;
        start_up_two_time_set_item = 2131498634;
        statue_column = 2131498640;
        status_layout = 2131498644;
        status_select_cancel = 2131498645;
        status_tv = 2131498646;
        steamer_button_group = 2131498647;
        steamer_currenttemperature_tv = 2131498649;
        steamer_on_layout = 2131498650;
        steamer_play = 2131498651;
        steamer_remtime_tv_title = 2131498653;
        steamer_status_tv = 2131498654;
        steamer_targettemprature_icon = 2131498655;
        steamer_targettemprature_setting = 2131498656;
        steamer_targettemprature_tv = 2131498658;
        steamer_worktime_icon = 2131498659;
        steamer_worktime_setting = 2131498660;
        steamer_worktime_tv = 2131498662;
        sterilization_mode_fuctionitem = 2131498666;
        strong_formaldehyde_removal_ll = 2131498668;
        strong_formaldehyde_removal_selected_image = 2131498669;
        strong_formaldehyde_removal_selected_iv = 2131498670;
        subtraction_iv = 2131498694;
        super_easy_refresh_head_progress_bar = 2131498702;
        super_easy_refresh_text_view = 2131498703;
        sv_siemens_air_detector_refresh_scroll = 2131498710;
        sweep_robot_battery_quantity = 2131498713;
        sweep_robot_clean_record_area = 2131498714;
        sweep_robot_clean_record_cost_time = 2131498715;
        sweep_robot_clean_record_list_view = 2131498716;
        sweep_robot_clean_record_time = 2131498717;
        sweep_robot_consumable_circle = 2131498718;
        sweep_robot_consumable_item_percent = 2131498719;
        sweep_robot_consumable_item_reset_button = 2131498720;
        sweep_robot_consumable_item_title = 2131498721;
        sweep_robot_hand_control_layout = 2131498724;
        sweep_robot_hand_control_ui = 2131498725;
        sweep_robot_image = 2131498729;
        sweep_robot_running_hand_status = 2131498730;
        sweep_robot_running_hand_status_quantity = 2131498731;
        sweep_robot_running_show = 2131498732;
        sweep_robot_running_status = 2131498733;
        sweep_robot_setting_clean_record = 2131498734;
        sweep_robot_setting_clean_record_title = 2131498735;
        sweep_robot_setting_consumable = 2131498736;
        sweep_robot_setting_consumable_edge = 2131498737;
        sweep_robot_setting_consumable_hepa = 2131498738;
        sweep_robot_setting_consumable_roll = 2131498739;
        sweep_robot_setting_consumable_title = 2131498740;
        switch_all_off = 2131498747;
        switch_all_off_cb = 2131498748;
        switch_all_off_status = 2131498749;
        switch_all_on = 2131498750;
        switch_all_on_cb = 2131498751;
        switch_all_on_off_layout = 2131498752;
        switch_all_on_status = 2131498753;
        switch_ibtn = 2131498759;
        switch_item_line_one = 2131498761;
        switch_item_line_three = 2131498762;
        switch_item_line_top = 2131498763;
        switch_item_line_two = 2131498764;
        // Text order puts the "three" group before the "two" group. So the values run
        // switch_one_*, then switch_three_*, then switch_two_*, and value order does not follow
        // the numbering in the names.
        switch_one_cb = 2131498766;
        switch_one_delay = 2131498768;
        switch_one_layout = 2131498770;
        switch_one_name = 2131498771;
        switch_one_set_up = 2131498772;
        switch_one_status = 2131498773;
        switch_one_two_layout = 2131498774;
        switch_status_close_check_box = 2131498777;
        switch_status_dialog_title = 2131498778;
        switch_status_keep_last_check_box = 2131498780;
        switch_status_open_check_box = 2131498782;
        switch_status_tv = 2131498783;
        switch_three_and_for_layout = 2131498784;
        switch_three_cb = 2131498785;
        switch_three_delay = 2131498787;
        switch_three_layout = 2131498789;
        switch_three_name = 2131498790;
        switch_three_set_up = 2131498791;
        switch_three_status = 2131498792;
        switch_two_cb = 2131498795;
        switch_two_delay = 2131498797;
        switch_two_layout = 2131498799;
        switch_two_name = 2131498800;
        switch_two_set_up = 2131498801;
        switch_two_status = 2131498802;
        switch_upnp = 2131498806;
        switch_upnp_security = 2131498807;
        switch_widget = 2131498809;
        switch_wlan_cast = 2131498810;
        tab_item_text_view = 2131498826;
        target_tem_title = 2131498846;
        temperature_lay = 2131498864;
        temprature_setting_layout = 2131498866;
        text = 2131498871;
        three_delay = 2131498949;
        three_delay_cb = 2131498950;
        three_delay_status = 2131498952;
        three_delay_view = 2131498953;
        three_file_tv = 2131498954;
        three_power_light = 2131498955;
        three_power_light_cb = 2131498956;
        three_power_light_status = 2131498958;
        three_power_light_view = 2131498959;
        three_switch_layout = 2131498960;
        three_timer = 2131498961;
        three_timer_cb = 2131498962;
        three_timer_status = 2131498964;
        three_timer_view = 2131498965;
        time = 2131498969;
        time_divider = 2131498975;
        time_hour = 2131498978;
        time_min = 2131498981;
        timer_functionitem = 2131499009;
        timer_title = 2131499011;
        timer_view = 2131499012;
        timing = 2131499015;
        timing_image = 2131499017;
        tip_iv = 2131499025;
        tip_picture_iv = 2131499027;
        tip_picture_rl = 2131499028;
        tip_tv = 2131499031;
        tip_tv1 = 2131499032;
        tip_tv2 = 2131499033;
        tips_frame_layout = 2131499035;
        title = 2131499036;
        title_back_icon = 2131499043;
        title_bar = 2131499044;
        tomato_dialog_i_known_tv = 2131499067;
        tree_ll = 2131499107;
        trouble_info = 2131499108;
        turn_down_gear_iv = 2131499113;
        turn_up_gear_iv = 2131499114;
        tv = 2131499115;
        tvRecorder = 2131499119;
        tv_air_condition_level_unit = 2131499141;
        tv_auto_off_title_smart_switch = 2131499148;
        tv_auto_on_title_smart_switch = 2131499149;
        tv_auto_upgrade_question = 2131499150;
        tv_back_light_description = 2131499151;
        tv_back_light_status = 2131499152;
        tv_back_light_switch = 2131499153;
        tv_back_light_text = 2131499154;
        tv_bass_adjust = 2131499156;
        tv_bass_weight = 2131499157;
        tv_begin_use = 2131499158;
        tv_blue = 2131499159;
        tv_bluetooth_status = 2131499161;
        tv_brightness_text = 2131499163;
        tv_bt_controls_tips = 2131499164;
        tv_card_description = 2131499167;
        tv_card_name = 2131499168;
        tv_clean_records_title = 2131499176;
        tv_complete = 2131499182;
        tv_connect_tips = 2131499184;
        tv_content_base_air_cleaner_dialog = 2131499187;
        tv_current_humidity = 2131499200;
        tv_current_temperature = 2131499201;
        tv_custom_status_function_item = 2131499208;
        tv_delay_title = 2131499209;
        tv_delay_warn_time = 2131499210;
        tv_description = 2131499212;
        tv_description_dialog_container_list_item = 2131499213;
        tv_dialogUpdate_cancel = 2131499224;
        tv_dialogUpdate_message = 2131499225;
        tv_dialogUpdate_title = 2131499226;
        tv_dialogUpdate_update = 2131499227;
        tv_dialogWaterFirstTip_btn = 2131499228;
        tv_dialogWaterVolSet_cancel = 2131499229;
        tv_dialogWaterVolSet_ok = 2131499230;
        tv_dialogWaterVolSet_title = 2131499231;
        tv_dialog_ok = 2131499233;
        tv_door_record_date = 2131499237;
        tv_door_record_title = 2131499238;
        tv_empty_word = 2131499239;
        tv_end_time = 2131499241;
        tv_fault_phone = 2131499255;
        tv_fault_reason = 2131499256;
        tv_fault_suggestion = 2131499257;
        tv_firmware_upgrade = 2131499260;
        tv_gateway_content = 2131499261;
        tv_gateway_content_count = 2131499262;
        tv_guide_top_first = 2131499273;
        tv_guide_top_second = 2131499274;
        tv_help_manual = 2131499275;
        tv_image_description = 2131499279;
        tv_insist_time = 2131499286;
        tv_item_temperature_modeName = 2131499288;
        tv_item_temperature_temperature = 2131499289;
        tv_jump = 2131499292;
        tv_light_brightness = 2131499296;
        tv_light_delay_text = 2131499297;
        tv_light_delay_timer = 2131499298;
        tv_light_name = 2131499299;
        tv_light_status = 2131499300;
        tv_light_timer = 2131499301;
        tv_lighteness_num = 2131499303;
        tv_live = 2131499306;
        tv_make_finish_dialog = 2131499310;
        tv_more_setting = 2131499316;
        tv_music_name = 2131499317;
        tv_name = 2131499319;
        tv_onehop = 2131499339;
        tv_onehop_description = 2131499340;
        tv_otherdevice_setting_device_detect_cube = 2131499347;
        tv_otherdevice_setting_device_detect_dock = 2131499348;
        tv_pair = 2131499350;
        tv_percentage = 2131499352;
        tv_playe_time = 2131499356;
        tv_pm_quality_tip = 2131499357;
        tv_pm_var = 2131499358;
        tv_progress = 2131499360;
        tv_pur_air_quality = 2131499366;
        tv_purchase_filter_core = 2131499367;
        tv_reading_lamp_mode = 2131499370;
        tv_reconnect = 2131499375;
        tv_record_detail = 2131499376;
        tv_record_title = 2131499378;
        tv_repeat_txt = 2131499380;
        tv_replace_filter_step = 2131499381;
        tv_replace_filter_step_description = 2131499382;
        tv_reset_filter_core = 2131499383;
        tv_ring_call = 2131499386;
        tv_ring_calls = 2131499387;
        tv_ring_times = 2131499388;
        tv_siemens_air_detector_city_pm25_name = 2131499419;
        tv_siemens_air_detector_city_pm25_unit = 2131499420;
        tv_siemens_air_detector_city_pm25_value = 2131499421;
        tv_siemens_air_detector_humidity_name = 2131499424;
        tv_siemens_air_detector_humidity_value = 2131499425;
        tv_siemens_air_detector_humidity_value_unit = 2131499426;
        tv_siemens_air_detector_indicator_level_text = 2131499427;
        tv_siemens_air_detector_indicator_name = 2131499428;
        tv_siemens_air_detector_indicator_unit = 2131499429;
        tv_siemens_air_detector_indicator_value = 2131499430;
        tv_siemens_air_detector_statistics_chart_avg_value = 2131499432;
        tv_siemens_air_detector_statistics_chart_data_comment = 2131499433;
        tv_siemens_air_detector_statistics_chart_max_value = 2131499435;
        tv_siemens_air_detector_statistics_chart_min_value = 2131499437;
        tv_siemens_air_detector_statistics_chart_unit = 2131499438;
        tv_siemens_air_detector_statistics_legend_good_value = 2131499439;
        tv_siemens_air_detector_statistics_legend_good_value_range = 2131499440;
        tv_siemens_air_detector_statistics_legend_moderate_value = 2131499441;
        tv_siemens_air_detector_statistics_legend_moderate_value_range = 2131499442;
        tv_siemens_air_detector_statistics_legend_title = 2131499443;
        tv_siemens_air_detector_statistics_legend_unhealthy_value = 2131499444;
        tv_siemens_air_detector_statistics_legend_unhealthy_value_range = 2131499445;
        tv_siemens_air_detector_statistics_stat_unit_text = 2131499446;
        tv_siemens_air_detector_temperature_name = 2131499447;
        tv_siemens_air_detector_temperature_value = 2131499448;
        tv_siemens_air_detector_temperature_value_unit = 2131499449;
        tv_sign_add_devices = 2131499450;
        tv_singer = 2131499451;
        tv_sound = 2131499453;
        tv_sound_effect = 2131499454;
        tv_sound_membership = 2131499455;
        tv_sound_music = 2131499456;
        tv_speaker_bt = 2131499458;
        tv_speaker_bt_status = 2131499459;
        tv_speaker_device_setting = 2131499460;
        tv_speaker_remove_device = 2131499462;
        tv_speaker_status = 2131499463;
        tv_start_time = 2131499467;
        tv_sunshine_dialog_value = 2131499472;
        tv_sunshine_text = 2131499473;
        tv_sunshine_value = 2131499474;
        tv_switch_delay_text = 2131499478;
        tv_switch_delay_timer = 2131499479;
        tv_switch_off_smart_switch = 2131499480;
        tv_switch_on_smart_switch = 2131499481;
        tv_switch_state = 2131499482;
        tv_temp_unit = 2131499483;
        tv_time = 2131499487;
        tv_timer_text = 2131499488;
        tv_title = 2131499496;
        tv_title_base_air_cleaner_dialog = 2131499497;
        tv_title_description_dialog_container_list = 2131499498;
        tv_title_dialog_container_list = 2131499499;
        tv_title_name = 2131499500;
        tv_unit = 2131499505;
        tv_upgrade_hint = 2131499506;
        tv_upnp = 2131499507;
        tv_upnp_description_one = 2131499508;
        tv_upnp_description_three = 2131499509;
        tv_upnp_description_two = 2131499510;
        tv_value_dialog_container_list_item = 2131499515;
        tv_version = 2131499517;
        tv_voice = 2131499519;
        tv_volume = 2131499520;
        tv_volume_percent = 2131499521;
        tv_volume_value = 2131499522;
        tv_waterStat_average = 2131499524;
        tv_waterStat_max = 2131499525;
        tv_waterStat_tipMsg = 2131499526;
        tv_waterStat_tipVol = 2131499527;
        tv_waterStat_total = 2131499528;
        tv_waterStat_totalInfo = 2131499529;
        tv_waterVolSet_big = 2131499530;
        tv_waterVolSet_middle = 2131499531;
        tv_waterVolSet_small = 2131499532;
        tv_water_chart_tip = 2131499533;
        tv_water_current_status = 2131499534;
        tv_water_current_temp = 2131499535;
        tv_water_current_tempUnit = 2131499536;
        tv_water_current_vol = 2131499537;
        tv_water_current_volInfo = 2131499538;
        tv_water_fault_Info = 2131499539;
        tv_water_temp_more = 2131499540;
        tv_water_temp_tea = 2131499541;
        tv_wlan = 2131499543;
        tv_wlan_name = 2131499544;
        tv_wlan_status = 2131499546;
        tv_wlan_unconnect = 2131499548;
        two_file_tv = 2131499549;
        type = 2131499555;
        upnp_gap_line = 2131499572;
        upnp_more_help = 2131499573;
        upnp_setting_view_pager_indicator = 2131499574;
        user_age_wheel = 2131499601;
        user_bg = 2131499605;
        user_chose_grally_view = 2131499608;
        user_chose_name = 2131499609;
        user_head_icon = 2131499612;
        user_height_wheel = 2131499614;
        user_item_head_icon = 2131499619;
        user_item_radio = 2131499620;
        user_list = 2131499622;
        user_manager_del = 2131499625;
        user_manager_edt = 2131499626;
        user_manager_icon = 2131499628;
        user_manager_name = 2131499629;
        user_name = 2131499630;
        user_sigle_value_wheel = 2131499641;
        user_sort_wheel = 2131499646;
        user_weight_wheel = 2131499648;
        v_alarmbox_status = 2131499661;
        v_line = 2131499662;
        view_changeLog = 2131499689;
        view_content = 2131499690;
        view_hide_back_light = 2131499692;
        view_pager_cast = 2131499703;
        view_siemens_air_detector_cube = 2131499708;
        view_siemens_air_detector_device_image_view = 2131499709;
        view_siemens_air_detector_dock = 2131499710;
        view_siemens_air_detector_refresh_layout = 2131499711;
        view_siemens_air_detector_statistics_chart_legend = 2131499712;
        view_siemens_air_detector_statistics_stat_result = 2131499713;
        view_sunshine_line = 2131499714;
        viewpager = 2131499719;
        vp_music_lyrics = 2131499738;
        warn_iv = 2131499769;
        warn_ll = 2131499770;
        warn_tv = 2131499771;
        washer_status = 2131499773;
        // barChart30 sorts and numbers before barChart7 for the same text-order reason.
        wbc_waterStat_barChart30 = 2131499783;
        wbc_waterStat_barChart7 = 2131499784;
        wbc_water_chart = 2131499785;
        web_view = 2131499793;
        wheelview1 = 2131499820;
        wheelview2 = 2131499821;
        wind_mode_fuctioniem = 2131499858;
        wlc_waterStat_lineChart90 = 2131499865;
        wv_dialogWaterVolSet_wheel = 2131499872;
        wv_otherdevice_setting_device_troubleshooting_content = 2131499874;
    }
    }

    /**
     * Resource IDs for integer values, generated by the Android build. Each int has the form
     * 0xPPTTEEEE: package byte, type byte, then entry index. For example, 2131558400 is 0x7F0D0000,
     * which is package 0x7F, type 0x0D, entry 0. Every constant in this class shares the 0x7F0D
     * prefix, and the entries count up by one in name order.
     */
    public static final class integer {
    /**
     * These fields are compile-time constants, so code that reads them gets the number copied in
     * at build time. If the IDs are regenerated, every user has to be rebuilt, or it will look up
     * a different resource or fail to find one.
     */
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
     * This field holds only the ID. The configured integer comes from Resources.getInteger with
     * this ID, and it can differ by resource qualifier.
     */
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
    /**
     * The column-system entries come in count and max_count pairs. Each name is its own resource,
     * so removing one of a pair does not remove the other.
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
    public static final int perrier_hwradiobutton_animation_duration = 2131558489;
    public static final int perrier_hwradiobutton_touch_scale_duration = 2131558490;
    /**
     * These are resource IDs, not port numbers. The ports are the integer values this ID resolves
     * to at runtime.
     */
    public static final int react_native_dev_server_port = 2131558491;
    public static final int react_native_inspector_proxy_port = 2131558492;
    public static final int rotation = 2131558493;
    public static final int show_password_duration = 2131558494;
    public static final int status_bar_notification_info_maxnum = 2131558495;
    /**
     * Despite the color-like name, this is in the integer type block. It has to be read as an
     * integer resource, not through a color lookup.
     */
    public static final int title_bg_color = 2131558496;
    }

    /**
     * Resource IDs for interpolators, with type byte 0x0E: 2131623936 is 0x7F0E0000. Load them with
     * AnimationUtils.loadInterpolator. A resource-type mismatch leads to an exception instead of a
     * wrong value.
     */
    public static final class interpolator {
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_0 = 2131623936;
    public static final int btn_checkbox_checked_mtrl_animation_interpolator_1 = 2131623937;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_0 = 2131623938;
    public static final int btn_checkbox_unchecked_mtrl_animation_interpolator_1 = 2131623939;
    public static final int btn_radio_to_off_mtrl_animation_interpolator_0 = 2131623940;
    public static final int btn_radio_to_on_mtrl_animation_interpolator_0 = 2131623941;
    /**
     * The numeric suffixes are part of the resource names and must match those names exactly.
     */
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
     * Holds one int constant per layout name. Each value is passed wherever a layout resource id is
     * expected, for example when inflating a view or setting an activity's content. The class is final
     * and has only static members, so it is never subclassed. Nothing in it needs an instance.
     */
    public static final class layout {
        public static final int activity_seven_sub_device = 0x7f100719;
    /**
     * Every field is a static final int initialised with a literal, which makes it a compile-time
     * constant. Java copies such constants into each class that reads them. If a value here
     * changes, classes compiled against the old value keep using the old number until they are
     * recompiled, so the constants and all their readers have to be rebuilt together. The names
     * must also stay valid Java identifiers, and two fields cannot share a name.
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
     * The values are not consecutive. For example, abc_tooltip is 2131755035 and the next field,
     * activating_enhanced_svc, is 2131755040, which skips 5. Code must not step from one id to the
     * next by adding 1, and must not assume that a number lying between two fields names a layout.
     */
    public static final int abc_tooltip = 2131755035;
    /**
     * Names in this first run are in alphabetical order, and their values increase in the same
     * order. From activating_enhanced_svc at 2131755040 up to wifi_setting_name_pwd_layout at
     * 2131756797, each value is larger than the one above it.
     */
    public static final int activating_enhanced_svc = 2131755040;
    public static final int activating_enhanced_svc_help = 2131755041;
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
    public static final int activity_add_soft_ap_guide = 2131755058;
    public static final int activity_add_subclass_device_failure = 2131755059;
    public static final int activity_aftersales = 2131755060;
    public static final int activity_auth_third_account = 2131755071;
    public static final int activity_base_ifttt = 2131755073;
    public static final int activity_click_guide = 2131755085;
    public static final int activity_defense_record_play = 2131755093;
    public static final int activity_device_ble = 2131755096;
    public static final int activity_device_ble_setting = 2131755097;
    public static final int activity_device_ble_upgrade = 2131755098;
    public static final int activity_device_ble_version_detail = 2131755099;
    public static final int activity_device_bridge_subclass_add = 2131755103;
    public static final int activity_device_disclaimer = 2131755109;
    public static final int activity_device_h5_comm = 2131755111;
    public static final int activity_device_malfunction = 2131755116;
    public static final int activity_device_net_info = 2131755117;
    public static final int activity_device_setting = 2131755123;
    public static final int activity_device_verify = 2131755135;
    public static final int activity_device_webview = 2131755141;
    public static final int activity_endisable_service = 2131755146;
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
    public static final int activity_security_skill = 2131755306;
    public static final int activity_setting_experience_standard = 2131755309;
    public static final int activity_socket_setting = 2131755315;
    public static final int activity_speaker_add_sub_device = 2131755317;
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
    public static final int clock_layout = 2131755421;
    public static final int common_custom_dialog_content = 2131755422;
    public static final int common_dialog_user_confirm_layout = 2131755425;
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
    public static final int device_command = 2131755503;
    public static final int device_detail_item_layout = 2131755505;
    public static final int device_hour_min_time_dialog_content_1 = 2131755508;
    public static final int device_hour_min_time_dialog_content_new = 2131755509;
    public static final int device_info_share = 2131755510;
    public static final int device_list_item = 2131755511;
    public static final int device_setting_guide_layout_new = 2131755517;
    public static final int device_seven_title = 2131755518;
    public static final int device_switch_select_dialog_content = 2131755521;
    public static final int device_time_show = 2131755522;
    public static final int device_title_layout = 2131755523;
    public static final int dialog_add_device_binding = 2131755527;
    public static final int dialog_edittext_view = 2131755530;
    public static final int dialog_equity_content = 2131755531;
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
    public static final int fragment_command = 2131755615;
    public static final int fragment_common = 2131755616;
    public static final int fragment_hand_item = 2131755624;
    public static final int fragment_hour_minute_dialog_content = 2131755629;
    public static final int fragment_oem_device_manage = 2131755634;
    public static final int fragment_siemens_air_detector_city_picker_empty_view = 2131755637;
    public static final int fragment_siemens_air_detector_city_picker_search_view = 2131755638;
    public static final int fragment_touchsettings_double_click = 2131755640;
    public static final int fragment_touchsettings_short_press = 2131755641;
    public static final int fragment_touchsettings_slide = 2131755642;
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
    public static final int index_main_drop_down_item_layout = 2131756230;
    public static final int index_main_more_popup_window = 2131756231;
    public static final int item_album_list_horizontal = 2131756234;
    public static final int item_album_pager_local = 2131756235;
    public static final int item_albumfoler = 2131756236;
    public static final int item_audio_and_children = 2131756237;
    public static final int item_audio_and_children_sub = 2131756238;
    public static final int item_banner_command = 2131756239;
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
    public static final int item_dialog_record_header = 2131756259;
    public static final int item_dialog_record_item = 2131756260;
    public static final int item_dialog_searching = 2131756261;
    public static final int item_dialog_type = 2131756262;
    public static final int item_empty = 2131756265;
    public static final int item_end_margin = 2131756266;
    public static final int item_history_weekly_list_month = 2131756269;
    public static final int item_history_weekly_list_week = 2131756270;
    public static final int item_hot_vip_play_list = 2131756273;
    public static final int item_huawei_ranking_list = 2131756274;
    public static final int item_ifttt_log_list_time = 2131756275;
    public static final int item_list_custom_dialog_content = 2131756276;
    public static final int item_log_list_data = 2131756277;
    public static final int item_log_list_data_big = 2131756278;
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
    public static final int language_adapter = 2131756339;
    public static final int layout_available_device_title = 2131756345;
    public static final int layout_base_dialog = 2131756346;
    public static final int layout_base_dialog_button_group = 2131756347;
    public static final int layout_bluetooth_audio = 2131756349;
    public static final int layout_bubble_detail = 2131756351;
    public static final int layout_calendar_item = 2131756353;
    public static final int layout_delay_dialog_content_config_new = 2131756361;
    public static final int layout_delay_dialog_content_switch = 2131756362;
    public static final int layout_device_location_dialog = 2131756366;
    public static final int layout_device_solid_version_item = 2131756367;
    public static final int layout_device_timer_repeat_custom_listview = 2131756370;
    public static final int layout_device_timer_repeat_listview = 2131756371;
    public static final int layout_dialog_vip_huawei = 2131756373;
    public static final int layout_divider_line_item = 2131756374;
    public static final int layout_hand_content_item = 2131756383;
    public static final int layout_hand_search_item = 2131756384;
    public static final int layout_hand_tab_item = 2131756385;
    public static final int layout_huawei_ranking_list = 2131756388;
    public static final int layout_kugou_bind_card = 2131756393;
    public static final int layout_latest_pager_card = 2131756395;
    public static final int layout_latest_song_and_album = 2131756396;
    public static final int layout_main_tab_item = 2131756403;
    public static final int layout_modify_location_room_item = 2131756406;
    public static final int layout_notification_normal_public = 2131756411;
    public static final int layout_notification_with_img_public = 2131756412;
    public static final int layout_online_bridge_item = 2131756413;
    public static final int layout_phoenix_ble_connect = 2131756414;
    public static final int layout_react_native_loading = 2131756420;
    public static final int layout_repeat_item = 2131756421;
    public static final int layout_retry_scan_when_find_device = 2131756422;
    public static final int layout_scan_batch_subclass_device_list = 2131756424;
    public static final int layout_scan_subclass_device_list = 2131756425;
    public static final int layout_scrollview_pager = 2131756430;
    public static final int layout_scrollview_pager_item = 2131756431;
    public static final int layout_select_language_item = 2131756433;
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
    public static final int room_list_item = 2131756620;
    public static final int scene_item_address = 2131756623;
    public static final int scene_list_empty_data = 2131756624;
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
    public static final int stereo_progress_layout = 2131756700;
    public static final int stereo_title_layout = 2131756701;
    public static final int support_simple_spinner_dropdown_item = 2131756702;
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
    public static final int view_loading_dialog = 2131756762;
    public static final int view_new_title = 2131756764;
    public static final int view_pager = 2131756765;
    public static final int view_pager_item = 2131756766;
    public static final int view_simple_loading_dialog = 2131756768;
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
    public static final int wifi_setting_name_pwd_layout = 2131756797;
    /**
     * A second run of fields starts here and goes back to lower values. This first field is
     * 2131755057, which lies between activity_add_device_switch_wlan_reset_guide (2131755056) and
     * activity_add_soft_ap_guide (2131755058) in the first run. The two runs fill each other's
     * gaps, so no number appears twice across them. The file as a whole is therefore not sorted by
     * value. A new entry must not reuse a number from either run.
     */
    public static final int activity_add_group_device = 2131755057;
    public static final int activity_air_cleaner = 2131755068;
    public static final int activity_air_cleaner_smart_switch = 2131755069;
    public static final int activity_air_condition = 2131755070;
    public static final int activity_bodyweight_edit_layout = 2131755074;
    public static final int activity_bodyweight_layout = 2131755075;
    public static final int activity_bodyweight_spinner_dropdown = 2131755076;
    public static final int activity_bodyweight_spinner_item = 2131755077;
    public static final int activity_bodyweight_tendency_layout = 2131755078;
    public static final int activity_bodyweight_usermanager_layout = 2131755079;
    public static final int activity_bridge_sub_device_list = 2131755080;
    public static final int activity_device_air_cleaner = 2131755094;
    public static final int activity_device_bath_heater = 2131755095;
    public static final int activity_device_bridge_control = 2131755100;
    public static final int activity_device_bridge_detail = 2131755101;
    public static final int activity_device_bridge_sub_device_list = 2131755102;
    public static final int activity_device_buy_filter = 2131755104;
    public static final int activity_device_control_light_new = 2131755105;
    public static final int activity_device_control_light_old = 2131755106;
    public static final int activity_device_delay_layout = 2131755107;
    public static final int activity_device_dimming_panel = 2131755108;
    public static final int activity_device_humidifier = 2131755112;
    public static final int activity_device_kitchen_ventilator = 2131755113;
    public static final int activity_device_light_shining_moon = 2131755114;
    public static final int activity_device_phoenix_speaker = 2131755119;
    public static final int activity_device_reading_lamp_native = 2131755120;
    public static final int activity_device_replace_filter = 2131755121;
    public static final int activity_device_senled_light = 2131755122;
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
    public static final int activity_device_water = 2131755136;
    public static final int activity_device_water_expand_setting = 2131755137;
    public static final int activity_device_water_temperature_setting = 2131755138;
    public static final int activity_device_water_usage_statistics = 2131755139;
    public static final int activity_device_water_volume_setting = 2131755140;
    public static final int activity_devices_multisocket_new = 2131755142;
    public static final int activity_door_ring = 2131755143;
    public static final int activity_electric_oven = 2131755144;
    public static final int activity_electrical_socket_layout = 2131755145;
    public static final int activity_fan = 2131755156;
    public static final int activity_fault_detection = 2131755168;
    public static final int activity_filter_element = 2131755172;
    public static final int activity_filter_element_info = 2131755173;
    public static final int activity_function = 2131755176;
    public static final int activity_gateway_device_list = 2131755177;
    public static final int activity_history_data = 2131755185;
    public static final int activity_hw_other_devices_clotheshanger = 2131755193;
    public static final int activity_hw_other_devices_curtain_emui = 2131755194;
    public static final int activity_hw_other_devices_curtain_emui_new = 2131755195;
    public static final int activity_hw_other_devices_curtain_push = 2131755196;
    public static final int activity_hw_other_devices_curtain_roll = 2131755197;
    public static final int activity_hw_other_devices_electrical_socket = 2131755198;
    public static final int activity_hw_other_devices_multisocket_emui = 2131755200;
    public static final int activity_hw_other_devices_steamer = 2131755202;
    public static final int activity_hw_other_devices_washer = 2131755203;
    public static final int activity_ifttt_listview_footer = 2131755205;
    public static final int activity_ifttt_listview_head = 2131755206;
    public static final int activity_lamp_data = 2131755213;
    public static final int activity_manager_phoenix_version = 2131755226;
    public static final int activity_multi_switch_delay = 2131755232;
    public static final int activity_new_voice = 2131755240;
    public static final int activity_night_lamp = 2131755245;
    public static final int activity_nimova_lamp = 2131755246;
    public static final int activity_opple_desk_lamp = 2131755259;
    public static final int activity_opple_new_light = 2131755260;
    public static final int activity_ott = 2131755269;
    public static final int activity_oversea_phoenix_speaker = 2131755271;
    public static final int activity_phoenix_bt_manage = 2131755277;
    public static final int activity_phoenix_change_log = 2131755278;
    public static final int activity_phoenix_sound_effect = 2131755279;
    public static final int activity_phoenix_upnp_settings = 2131755280;
    public static final int activity_phoenix_webview = 2131755281;
    public static final int activity_phoenix_wlan_manage = 2131755282;
    public static final int activity_play_adevices = 2131755284;
    public static final int activity_purifier = 2131755290;
    public static final int activity_siemens_air_detector_statistics_histogram = 2131755314;
    public static final int activity_sweep_robot_clean_record = 2131755322;
    public static final int activity_sweep_robot_consumable = 2131755323;
    public static final int activity_sweep_robot_setting = 2131755324;
    public static final int activity_temhum_summary = 2131755325;
    public static final int activity_voice = 2131755337;
    public static final int activity_warning = 2131755339;
    public static final int audio_placement_dialog_layout = 2131755375;
    public static final int bodyweight_history_data_list_item_layout = 2131755388;
    public static final int bodyweight_normal_merge_layout = 2131755389;
    public static final int bodyweight_user_grid_item_layout = 2131755390;
    public static final int bodyweight_user_info_dialog_content = 2131755391;
    public static final int bodyweight_user_item_layout = 2131755392;
    public static final int bodyweight_user_list_dialog_content = 2131755393;
    public static final int bodyweight_user_single_value_dialog_content = 2131755394;
    public static final int bodyweight_user_sort_dialog_content = 2131755395;
    public static final int bodyweight_user_vaule_dialog_content = 2131755396;
    public static final int bridge_device_item_layout = 2131755398;
    public static final int common_dialog_buttom_check_layout = 2131755423;
    public static final int common_dialog_buttom_layout = 2131755424;
    public static final int content_msg_dialog_container_list = 2131755433;
    public static final int custom_gallery_item = 2131755458;
    public static final int custom_gallery_layout = 2131755459;
    public static final int custom_marker_view = 2131755463;
    public static final int device_add_sub_item = 2131755494;
    public static final int device_add_sub_layout = 2131755495;
    public static final int device_back_light_info_layout = 2131755496;
    public static final int device_bind_item = 2131755497;
    public static final int device_bind_layout = 2131755498;
    public static final int device_bridge_sub_item_layout = 2131755500;
    public static final int device_common_manual = 2131755504;
    public static final int device_door_record_item = 2131755506;
    public static final int device_home_activity = 2131755507;
    public static final int device_make_finsh_dialog = 2131755512;
    public static final int device_record = 2131755513;
    public static final int device_record_item = 2131755514;
    public static final int device_record_item_group = 2131755515;
    public static final int device_record_smart_child = 2131755516;
    public static final int device_single_time_dialog_content = 2131755519;
    public static final int device_steamer_dialog_content = 2131755520;
    public static final int device_wheel_dialog_content = 2131755524;
    public static final int dialog_auto_upgrade_phoenix = 2131755528;
    public static final int dialog_container_list = 2131755529;
    public static final int dialog_ifttt_log_calendar = 2131755533;
    public static final int dialog_phoenix_speaker_exception_layout = 2131755539;
    public static final int dialog_recorder = 2131755540;
    public static final int dialog_sunshine_select = 2131755544;
    public static final int dialog_update_tip = 2131755547;
    public static final int dialog_water_jrysb_first_tip = 2131755550;
    public static final int dialog_water_jrysb_volume_setting = 2131755551;
    public static final int edit_dialog_layout = 2131755557;
    public static final int fragment_device_bridge_light = 2131755617;
    public static final int fragment_device_bridge_mode = 2131755618;
    public static final int fragment_device_bridge_sub_device_list = 2131755619;
    public static final int fragment_siemens_air_detector_statistics_chart = 2131755639;
    public static final int guide_activity = 2131755648;
    public static final int gv_item_gateway = 2131755652;
    public static final int increment_agreement = 2131756229;
    public static final int item_dialog_container_list = 2131756258;
    public static final int item_reading_lamp_mode = 2131756301;
    public static final int item_record = 2131756303;
    public static final int item_replace_filter_step = 2131756308;
    public static final int item_test_checkall = 2131756319;
    public static final int item_water_temperature = 2131756326;
    public static final int layout_addition_and_subtraction_view = 2131756340;
    public static final int layout_aircleaner_ai_guide = 2131756341;
    public static final int layout_aircleaner_smart_switch_guide = 2131756342;
    public static final int layout_audio_cast_one = 2131756343;
    public static final int layout_audio_cast_two = 2131756344;
    public static final int layout_bt_speaker_paired = 2131756350;
    public static final int layout_clean_record_item = 2131756355;
    public static final int layout_curtain_control = 2131756357;
    public static final int layout_delay_dialog_content_config = 2131756360;
    public static final int layout_device_control_button = 2131756363;
    public static final int layout_device_control_button2 = 2131756364;
    public static final int layout_device_control_button_item = 2131756365;
    public static final int layout_device_speaker_play_card = 2131756368;
    public static final int layout_first_guide_for_tomato = 2131756377;
    public static final int layout_function_item = 2131756379;
    public static final int layout_gradient_histogram = 2131756382;
    public static final int layout_light_colorpicker = 2131756397;
    public static final int layout_light_temperature = 2131756398;
    public static final int layout_loading_webview = 2131756400;
    public static final int layout_model_item = 2131756405;
    public static final int layout_phoenix_solid_version_item = 2131756415;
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
    public static final int layout_sound_effect_card = 2131756451;
    public static final int layout_speaker_card = 2131756452;
    public static final int layout_switch_status_chose = 2131756454;
    public static final int layout_switch_with_description = 2131756456;
    public static final int layout_tomato_clock_dialog = 2131756466;
    public static final int layout_version_info_speaker = 2131756467;
    public static final int layout_view_easy_refresh_foot = 2131756468;
    public static final int layout_view_easy_refresh_head = 2131756469;
    /**
     * The name list_item is generic. Each name is declared only once in the class, so a lookup by
     * this name always finds exactly this value.
     */
    public static final int list_item = 2131756475;
    public static final int permission_goto_setting = 2131756577;
    public static final int popup_list_item_text = 2131756601;
    public static final int shining_moon_recommended_play = 2131756664;
    public static final int shining_moon_recycleview_item_head = 2131756665;
    public static final int smart_scene_guide_first = 2131756670;
    public static final int smart_scene_guide_fourth = 2131756671;
    public static final int smart_scene_guide_second = 2131756672;
    public static final int smart_scene_guide_third = 2131756673;
    public static final int speaker_bridge_device_item = 2131756686;
    public static final int speaker_pop_menu = 2131756692;
    public static final int sweep_robot_consumable_item_layout = 2131756703;
    public static final int upload_dialog_layout = 2131756742;
    public static final int view_multisocket_emui = 2131756763;
    public static final int view_popup_hint = 2131756767;
    public static final int view_small_multi_switch_view = 2131756769;
    public static final int view_small_multi_switch_view2 = 2131756770;
    public static final int view_tab_view_text = 2131756771;
    public static final int webview_stereo_layout = 2131756788;
    public static final int wind_popupwindow_layout = 2131756798;
    }

    /**
     * Resource IDs for mipmap drawables, with type byte 0x11. For example, 2131820548 is 0x7F110004,
     * entry 4. The entry numbers shown here are not contiguous, so code must not compute an ID by
     * adding offsets to another one.
     */
    public static final class mipmap {
    public static final int delete_red = 2131820548;
    public static final int dot = 2131820549;
    public static final int ic_add_16 = 2131820551;
    public static final int ic_emty = 2131820553;
    public static final int ic_game = 2131820554;
    public static final int ic_kid = 2131820555;
    public static final int ic_knowledge = 2131820556;
    /**
     * The launcher icons are also referenced by name from the manifest. Renaming the resource
     * breaks those references, not just this field.
     */
    public static final int ic_launcher = 2131820557;
    public static final int ic_launcher_round = 2131820558;
    public static final int ic_life = 2131820559;
    public static final int ic_new = 2131820561;
    public static final int ic_tool = 2131820562;
    public static final int ic_update_fiji = 2131820563;
    public static final int list_item_select = 2131820564;
    public static final int notification_normal = 2131820567;
    public static final int selector_off = 2131820568;
    public static final int selector_on = 2131820569;
    public static final int siemens_air_detector_city_picker_icon_clear_all = 2131820571;
    public static final int status_download = 2131820572;
    public static final int status_update = 2131820573;
    public static final int switch_off = 2131820574;
    public static final int switch_on = 2131820575;
    }

    /**
     * Resource IDs for quantity strings, with type byte 0x12: 2131886080 is 0x7F120000. Resolve them
     * with Resources.getQuantityString(id, quantity, args...). The locale's plural rules use the
     * quantity to pick a form such as one or other, and any format arguments are passed separately.
     */
    public static final class plurals {
    /**
     * As with every entry in this class, the count that selects the plural form is not
     * automatically inserted into the text. If the string contains a placeholder, the number must
     * also be passed as a format argument.
     */
    public static final int IDS_Airpurifier_Estimated_Used_Days = 2131886080;
    public static final int IDS_Airpurifier_Insufficient_filter = 2131886081;
    public static final int IDS_Airpurifier_Total_Trees_Number = 2131886082;
    public static final int IDS_plugin_settings_day_numbers = 2131886083;
    public static final int IDS_plugin_settings_hour_numbers = 2131886084;
    public static final int IDS_plugin_settings_minute_numbers = 2131886085;
    public static final int already_choose = 2131886086;
    public static final int bridge_add_sub_finish_binding_tip = 2131886087;
    /**
     * The entry numbers in this class skip values, so the IDs are not contiguous. Code must not
     * derive a neighbouring plural's ID arithmetically.
     */
    public static final int day_ago = 2131886089;
    public static final int devices_control_sdk_sweep_robot_clean_duration = 2131886090;
    public static final int fiji_pair_device_count = 2131886091;
    public static final int frequent_opration_new = 2131886092;
    public static final int hiscenario_apps_with_number = 2131886093;
    public static final int hiscenario_author_day_before = 2131886094;
    public static final int hiscenario_author_hour_before = 2131886095;
    public static final int hiscenario_author_min_before = 2131886096;
    /**
     * Range strings may take more than one format argument. Only the single quantity argument
     * decides which plural form is used.
     */
    public static final int hiscenario_count_range = 2131886097;
    public static final int hiscenario_count_range_display = 2131886098;
    public static final int hiscenario_day_range = 2131886099;
    public static final int hiscenario_devices_with_number = 2131886100;
    public static final int hiscenario_hour_range = 2131886101;
    public static final int hiscenario_light_num = 2131886102;
    public static final int hiscenario_minutes_later = 2131886103;
    public static final int hiscenario_minutes_seconds_later = 2131886104;
    public static final int hiscenario_number_of_selected_scenarios = 2131886105;
    public static final int hiscenario_open_door_by_card = 2131886106;
    public static final int hiscenario_open_door_by_face = 2131886107;
    public static final int hiscenario_open_door_by_fingerprint = 2131886108;
    public static final int hiscenario_open_door_by_password = 2131886109;
    public static final int hiscenario_seconds = 2131886110;
    public static final int hiscenario_seconds_later = 2131886111;
    public static final int hiscenario_unlock_more_game = 2131886112;
    public static final int hiscenario_voice_command_num = 2131886113;
    public static final int hisenario_day_unit = 2131886114;
    public static final int hour_ago = 2131886118;
    public static final int minute_numbers = 2131886125;
    public static final int minutes = 2131886126;
    public static final int month_ago = 2131886127;
    public static final int mtrl_badge_content_description = 2131886128;
    public static final int page_progress = 2131886129;
    public static final int plurals_common_hour = 2131886130;
    public static final int plurals_common_minute = 2131886131;
    /**
     * These names keep the mixed case and spelling of their resource names. Code that looks them
     * up by string through getIdentifier must use the exact same name, or it receives 0.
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
    public static final int smarthome_home_title_member_number = 2131886168;
    /**
     * Normal and offline statuses are separate plural resources, and each is chosen by its own
     * quantity. The two cannot share one lookup.
     */
    public static final int smarthome_smarthome_device_groupbean_status_normal = 2131886171;
    public static final int smarthome_smarthome_device_groupbean_status_offline = 2131886172;
    public static final int smarthome_use_category_size = 2131886173;
    public static final int speaker_sound_unit_db = 2131886174;
    public static final int star_progress = 2131886175;
    public static final int total_page = 2131886176;
    public static final int week_ago = 2131886178;
    public static final int year_ago = 2131886179;
    }

    /**
     * Generated resource-id class holding string resource identifiers.
     */
    public static final class string {
        public static final int device_white;
        public static final int ventilator_offine;
        public static final int hw_otherdevices_setting_modify_name_success;
        public static final int delay_warn;
        public static final int setting_close_times;
        public static final int option_desctription_smart_switch;
        public static final int ventilator_closed;
        public static final int police_car;
        public static final int hw_otherdevices_setting_delete_device_wait_tip;
        public static final int hw_common_device_timing_timing_repeat_text;
        public static final int sweep_robot_time_status_text;
        public static final int water_bioler_temperature_edit_modify_fail;
        public static final int siemens_air_detector_city_picker_locate;
        public static final int control_light;
        public static final int edit_double_delete_failed;
        public static final int lamp_data_used_time_taday;
        public static final int increment_all_title;
        public static final int upload_voice_message_success;
        public static final int cleaner_air_area;
        public static final int device_ott_sleep;
        public static final int device_ott_wake;
        public static final int enter_switch_name;
        public static final int water_bioler_room_temperature_tip;
        public static final int dialog_title;
        public static final int washer_child_lock;
        public static final int cancel_work_1;
        public static final int modify_voice_message_failed;
        public static final int devices_control_sdk_sweep_robot_clean_area;
        public static final int speaker_open_other_apps;
        public static final int user_permission_ok;
        public static final int device_timing_error_time_info_1;
        public static final int device_detail_info_serial_number_last_five;
        public static final int water_bioler_temperature_edit_modify_success;
        public static final int common_ui_sdk_dialog_cancel_text;
        public static final int lamp_data_used_time_taday_no_data;
        public static final int ventilator_close;
        public static final int sweep_robot_stow_button_text;
        public static final int speaker_online;
        public static final int siemens_air_detector_city_picker_locate_city;
        public static final int meetime_agreement_title;
        public static final int device_version_infomation;
        public static final int ring_call;
        public static final int hw_custom;
        public static final int keep_voice;
        public static final int speaker_upnp_security_dialog;
        public static final int speaker_battery_volume_hint;
        public static final int warning;
        public static final int siemens_air_detector_city_picker_popular_city;
        public static final int speaker_version_date;
        public static final int siemens_air_detector_city_picker_unknown;
        public static final int warn_ring;
        public static final int setting_open_times;
        public static final int wind_speed_stronger;
        public static final int device_colorful;
        public static final int speaker_upnp_audio_placement_hint;
        public static final int no_sub_device;
        public static final int speaker_sound_music;
        public static final int device_time_config_no_week_msg;
        public static final int fire_alarm;
        public static final int call_totle_time;
        public static final int speaker_sound_membership;
        public static final int bridge_add_sub_tip_stop_call;
        public static final int sweep_robot_hand_status_text;
        public static final int immediately;
        public static final int bridge_device_general;
        public static final int bodyweight_new_user;
        public static final int siemens_air_detector_city_picker_locate_failed;
        public static final int siemens_air_detector_city_picker_locating;
        public static final int wind_speed_static;
        public static final int speaker_voice_skills_en;
        public static final int washer_temperature;
        public static final int siemens_air_detector_city_picker_locate_disabled;
        public static final int bridge_add_sub_tip_stop_audio;
        public static final int aircleaner_replace_filter;
        public static final int aircleaner_replace_filter_dialog_message;
        public static final int aircleaner_sleep;
        public static final int aircleaner_smart_off;
        public static final int aircleaner_smart_on;
        public static final int aircleaner_the_warehouse_door_is_not_closed;
        public static final int aircleaner_timed_off;
        public static final int aircleaner_timed_on;
        public static final int aircleaner_timer;
        public static final int aircleaner_turned_on;
        public static final int aircleaner_volume;
        public static final int aircleaner_xtinguishing_screen;
        public static final int alarm_record;
        public static final int alert_delay_time_countdown;
        public static final int all_off;
        public static final int all_on;
        public static final int all_on_symbol_device_smart_switch;
        public static final int already_closed;
        public static final int app_allow;
        public static final int app_permission_microphone;
        public static final int app_refuse;
        public static final int auto_off_on_symbol_device_smart_switch;
        public static final int auto_off_smart_switch;
        public static final int auto_off_symbol_smart_switch;
        public static final int auto_on_on_symbol_device_smart_switch;
        public static final int auto_on_smart_switch;
        public static final int auto_on_symbol_smart_switch;
        public static final int bath_heater_gear;
        public static final int bath_heater_light;
        public static final int bath_heater_remaining_time;
        public static final int bath_heater_setting_strong;
        public static final int bath_heater_setting_temp;
        public static final int bath_heater_standby;
        public static final int bath_heater_swing;
        public static final int bath_heater_temperature_unit;
        public static final int bath_heater_time_unit;
        public static final int better;
        public static final int bodyweight_dialog_cancel;
        public static final int bodyweight_dialog_next;
        public static final int bodyweight_dialog_ok;
        public static final int bodyweight_dialog_pre;
        public static final int bodyweight_dispose_user;
        public static final int bodyweight_kg_1;
        public static final int bodyweight_sort_all;
        public static final int bodyweight_sort_select;
        public static final int bodyweight_sort_unselect_1;
        public static final int bodyweight_uint_age;
        public static final int bodyweight_uint_cm;
        public static final int bodyweight_user_age;
        public static final int bodyweight_user_empty;
        public static final int bodyweight_user_full;
        public static final int bodyweight_user_height;
        public static final int bodyweight_user_info;
        public static final int bodyweight_user_men;
        public static final int bodyweight_user_sex;
        public static final int bodyweight_user_weight;
        public static final int bridge_device_add_device;
        public static final int bridge_device_add_success_count;
        public static final int bridge_device_back_home;
        public static final int bridge_device_out_home;
        public static final int brightness_control;
        public static final int btn_closed;
        public static final int btn_opened;
        public static final int btn_status;
        public static final int button_cancle;
        public static final int button_ok;
        public static final int cancel;
        public static final int clotheshanger_bottom_at_bottom;
        public static final int clotheshanger_bottoming;
        public static final int clotheshanger_dry;
        public static final int clotheshanger_dry_left_time;
        public static final int clotheshanger_dry_time_set;
        public static final int clotheshanger_lighting_mode;
        public static final int clotheshanger_pause;
        public static final int clotheshanger_sterilization;
        public static final int clotheshanger_sterilization_left_time;
        public static final int clotheshanger_sterilization_time_set;
        public static final int clotheshanger_up_at_top;
        public static final int clotheshanger_uping;
        public static final int clotheshanger_wind_dry;
        public static final int clotheshanger_wind_dry_left_time;
        public static final int clotheshanger_wind_dry_time_set;
        public static final int colorful_lightness;
        public static final int comma;
        public static final int common_device_offline_title;
        public static final int control_off;
        public static final int control_offline;
        public static final int control_online;
        public static final int create_fail;
        public static final int defaultvalue;
        public static final int degree;
        public static final int delete_item_message;
        public static final int delete_voice_message;
        public static final int delete_voice_message_failed;
        public static final int delete_voice_message_tips;
        public static final int device_cancle_message;
        public static final int device_card_single_socket_power;
        public static final int device_card_single_socket_saved_consumption;
        public static final int device_card_switch_off;
        public static final int device_card_switch_on;
        public static final int device_closed;
        public static final int device_control_aicondition_fault1;
        public static final int device_control_aicondition_fault10;
        public static final int device_control_aicondition_fault11;
        public static final int device_control_aicondition_fault12;
        public static final int device_control_aicondition_fault13;
        public static final int device_control_aicondition_fault14;
        public static final int device_control_aicondition_fault15;
        public static final int device_control_aicondition_fault16;
        public static final int device_control_aicondition_fault17;
        public static final int device_control_aicondition_fault18;
        public static final int device_control_aicondition_fault19;
        public static final int device_control_aicondition_fault2;
        public static final int device_control_aicondition_fault20;
        public static final int device_control_aicondition_fault21;
        public static final int device_control_aicondition_fault22;
        public static final int device_control_aicondition_fault23;
        public static final int device_control_aicondition_fault24;
        public static final int device_control_aicondition_fault25;
        public static final int device_control_aicondition_fault26;
        public static final int device_control_aicondition_fault27;
        public static final int device_control_aicondition_fault28;
        public static final int device_control_aicondition_fault29;
        public static final int device_control_aicondition_fault3;
        public static final int device_control_aicondition_fault30;
        public static final int device_control_aicondition_fault31;
        public static final int device_control_aicondition_fault32;
        public static final int device_control_aicondition_fault33;
        public static final int device_control_aicondition_fault34;
        public static final int device_control_aicondition_fault35;
        public static final int device_control_aicondition_fault36;
        public static final int device_control_aicondition_fault37;
        public static final int device_control_aicondition_fault38;
        public static final int device_control_aicondition_fault39;
        public static final int device_control_aicondition_fault4;
        public static final int device_control_aicondition_fault40;
        public static final int device_control_aicondition_fault41;
        public static final int device_control_aicondition_fault42;
        public static final int device_control_aicondition_fault43;
        public static final int device_control_aicondition_fault44;
        public static final int device_control_aicondition_fault5;
        public static final int device_control_aicondition_fault6;
        public static final int device_control_aicondition_fault7;
        public static final int device_control_aicondition_fault8;
        public static final int device_control_aicondition_fault9;
        public static final int device_control_close;
        public static final int device_control_close_switch;
        public static final int device_control_delay_dialog_close_title;
        public static final int device_control_delay_dialog_open_title;
        public static final int device_control_fail;
        public static final int device_control_fan_fault1;
        public static final int device_control_fan_fault2;
        public static final int device_control_fan_fault3;
        public static final int device_control_fan_fault4;
        public static final int device_control_fan_fault8;
        public static final int device_control_fan_windspeed_tip;
        public static final int device_control_gear_setting;
        public static final int device_control_hour;
        public static final int device_control_initial_network;
        public static final int device_control_leave_time;
        public static final int device_control_leave_time_add_unit;
        public static final int device_control_make_time_add_unit;
        public static final int device_control_minute;
        public static final int device_control_open;
        public static final int device_control_open_switch;
        public static final int device_control_order;
        public static final int device_control_order_run_time_title;
        public static final int device_control_oven_current_temprature;
        public static final int device_control_oven_fault1;
        public static final int device_control_oven_fault2;
        public static final int device_control_oven_fault3;
        public static final int device_control_oven_fault4;
        public static final int device_control_oven_fault5;
        public static final int device_control_oven_fault6;
        public static final int device_control_oven_fault7;
        public static final int device_control_oven_fault8;
        public static final int device_control_oven_fault9;
        public static final int device_control_oven_workcancel_message;
        public static final int device_control_temprature_setting;
        public static final int device_control_time_out_tip;
        public static final int device_control_time_setting;
        public static final int device_control_timer;
        public static final int device_countdown;
        public static final int device_curtain_close;
        public static final int device_curtain_close_emui;
        public static final int device_curtain_half_emui;
        public static final int device_curtain_open;
        public static final int device_curtain_open_emui;
        public static final int device_curtain_pause;
        public static final int device_curtain_pause_emui;
        public static final int device_curtain_state_100;
        public static final int device_curtain_state_close;
        public static final int device_delay_time;
        public static final int device_detail_info_factory_id;
        public static final int device_hour;
        public static final int device_is_controling;
        public static final int device_is_offline;
        public static final int device_is_upgrading;
        public static final int device_light_countdown;
        public static final int device_light_switch_off;
        public static final int device_list_item_standby;
        public static final int device_minite;
        public static final int device_ott_sleeped;
        public static final int device_ott_waked;
        public static final int device_power_state_off;
        public static final int device_power_state_on;
        public static final int device_pretime_show_3;
        public static final int device_pretime_show_4;
        public static final int device_profile_feild;
        public static final int device_record;
        public static final int device_steamer_cancel_reservation;
        public static final int device_steamer_cancel_working;
        public static final int device_steamer_reservation;
        public static final int devicescontrol_sdk_hw_common_device_control_time_getting;
        public static final int dialog_cancel;
        public static final int dialog_ok;
        public static final int dialog_pulse_length_tip_info;
        public static final int dialog_times;
        public static final int do_not_support_single_switch_control;
        public static final int door_ring;
        public static final int door_ring_first;
        public static final int door_ring_second;
        public static final int door_ring_third;
        public static final int edit_name;
        public static final int empty_wrod;
        public static final int emui_text_font_family_medium;
        public static final int fault_device_broke_down_temporarily;
        public static final int fault_service_hotline;
        public static final int fault_title;
        public static final int feedback_cancel;
        public static final int feedback_no_network_connection_prompt;
        public static final int filter_element_remiander;
        public static final int fix_name;
        public static final int frequent_opration;
        public static final int good;
        public static final int group_add_group_device_title;
        public static final int guide_top_first;
        public static final int guide_top_first_other;
        public static final int guide_top_fourth;
        public static final int guide_top_fourth_other;
        public static final int guide_top_second;
        public static final int guide_top_second_other;
        public static final int guide_top_third;
        public static final int guide_top_third_other;
        public static final int have_close;
        public static final int homecommon_sdk_hw_common_device_delay_zero_error_tip;
        public static final int homecommon_sdk_replace_filter;
        public static final int homecommon_sdk_sweep_robot_stowing_status_text;
        public static final int host_ok;
        public static final int humidifier_continuous_humidification;
        public static final int humidifier_current_temperature;
        public static final int humidifier_faultDetection_code_1;
        public static final int humidifier_faultDetection_code_10;
        public static final int humidifier_faultDetection_code_14;
        public static final int humidifier_faultDetection_code_18;
        public static final int humidifier_faultDetection_code_2;
        public static final int humidifier_faultDetection_code_34;
        public static final int humidifier_faultDetection_code_36;
        public static final int humidifier_faultDetection_code_37;
        public static final int humidifier_faultDetection_code_4;
        public static final int humidifier_faultDetection_code_5;
        public static final int humidifier_set_humidity;
        public static final int humidity;
        public static final int hw_cancel_edit_rule_tip;
        public static final int hw_common_device_control_time_create;
        public static final int hw_common_device_delay_custom_minute;
        public static final int hw_common_device_modify_location_modifing;
        public static final int hw_common_device_modify_location_time_out_tip;
        public static final int hw_common_ui_custom_dialog_btn_i_know;
        public static final int hw_common_ui_custom_dialog_btn_ok;
        public static final int hw_devicecontrol_warning_switch_name_1;
        public static final int hw_every_day;
        public static final int hw_once;
        public static final int hw_other_devices_pinboard_consumption;
        public static final int hw_other_devices_pinboard_consumption_unit;
        public static final int hw_other_devices_pinboard_power;
        public static final int hw_other_devices_pinboard_power_unit;
        public static final int hw_otherdevices_setting_delete_device_fail;
        public static final int hw_otherdevices_setting_delete_device_success;
        public static final int hw_otherdevices_setting_item_device_name;
        public static final int hw_otherdevices_setting_modify_name_fail;
        public static final int hw_otherdevices_setting_modify_name_wait_tip;
        public static final int hw_otherdevices_setting_not_set;
        public static final int hw_otherdevices_socket_delay_close;
        public static final int hw_otherdevices_socket_delay_open;
        public static final int hw_weekday;
        public static final int hw_weekend;
        public static final int ihorn_alert_set_tips;
        public static final int ihorn_hum_scope;
        public static final int ihorn_permission_dialog_cancel;
        public static final int ihorn_permission_dialog_settings;
        public static final int ihorn_permission_dialog_title;
        public static final int ihorn_permission_phone_dialog_message;
        public static final int ihorn_permission_record_dialog_message;
        public static final int ihorn_tem_scope;
        public static final int lamp_data_accompany_dates;
        public static final int lamp_data_data_fomat;
        public static final int lamp_data_percentage_of_completion;
        public static final int lamp_data_study_time;
        public static final int lamp_data_surpass_percentage;
        public static final int lamp_delay_turning_off;
        public static final int lamp_delay_turning_on;
        public static final int lamp_enable;
        public static final int lamp_enabled;
        public static final int lamp_off;
        public static final int lamp_off_afte;
        public static final int lamp_on;
        public static final int lamp_on_afte;
        public static final int lamp_tomato_clock;
        public static final int lamp_tomato_clock_data;
        public static final int lamp_tomato_clock_description;
        public static final int lamp_tomato_clock_resting;
        public static final int lamp_tomato_clock_working;
        public static final int light_brightness;
        public static final int light_closed;
        public static final int light_filament_lamp;
        public static final int light_timer;
        public static final int linkage_record;
        public static final int log_list_reason_elevent;
        public static final int loose_finger;
        public static final int low_battery_alert;
        public static final int low_temprature;
        public static final int max_temprature;
        public static final int meg_air_cleaner_filter_element_remainder;
        public static final int message_voice_empty;
        public static final int message_voice_long;
        public static final int message_voice_same;
        public static final int middle;
        public static final int minute;
        public static final int mode_hand;
        public static final int modify_device_location_room_irregularity_info_1;
        public static final int modify_device_location_room_irregularity_info_allspace;
        public static final int modify_device_name_can_not_contains_special_characters;
        public static final int modify_failed;
        public static final int modify_success;
        public static final int msg_cloud_login_fail;
        public static final int msg_device_cannot_control_power_off;
        public static final int msg_filter_replace_alarm;
        public static final int multi_n_statu;
        public static final int night_lamp;
        public static final int no;
        public static final int no_data;
        public static final int no_data_tips;
        public static final int normal_record;
        public static final int not_set;
        public static final int on_and_off;
        public static final int opple_new_light_closed;
        public static final int opple_new_light_dark_mode;
        public static final int opple_new_light_dark_mode_button;
        public static final int opple_new_light_read_mode;
        public static final int opple_new_light_read_mode_button;
        public static final int opple_new_light_write_mode;
        public static final int opple_new_light_write_mode_button;
        public static final int option_desctription_off_35_smart_switch;
        public static final int option_desctription_off_65_smart_switch;
        public static final int option_desctription_on_115_smart_switch;
        public static final int option_desctription_on_35_smart_switch;
        public static final int option_desctription_on_75_smart_switch;
        public static final int oven_gear_unit;
        public static final int oversea_speaker_phone_bluetooth_closed;
        public static final int phone_permission_denied_setting;
        public static final int play_advice_js;
        public static final int poor;
        public static final int pull_listview_footer_hint_failre;
        public static final int pull_listview_footer_hint_loading;
        public static final int pull_listview_footer_hint_ready;
        public static final int pull_to_refresh;
        public static final int pulse_length_hint;
        public static final int pulse_switch_item_set;
        public static final int re_upload_voice_message;
        public static final int reading_lamp_back_light_description1;
        public static final int reading_lamp_back_light_description2;
        public static final int reading_lamp_dalay_timer;
        public static final int reading_lamp_dalay_timer_off;
        public static final int reading_lamp_dalay_timer_on;
        public static final int reading_lamp_mode_computer;
        public static final int reading_lamp_mode_favorite;
        public static final int reading_lamp_mode_reading;
        public static final int reading_lamp_mode_writing;
        public static final int reading_lamp_status_off;
        public static final int reading_lamp_status_on;
        public static final int reading_lamp_timer;
        public static final int reading_lamp_timer_off;
        public static final int reading_lamp_timer_on;
        public static final int reconnect_speaker_bluetooth;
        public static final int refreshing;
        public static final int register_device;
        public static final int release_to_refresh;
        public static final int replacing_filter;
        public static final int seconds;
        public static final int senled_clear_delay;
        public static final int senled_closed;
        public static final int senled_delay_off;
        public static final int senled_delay_on;
        public static final int senled_opend;
        public static final int senled_set_delay_hour;
        public static final int senled_set_delay_off;
        public static final int senled_set_delay_off_hint_today;
        public static final int senled_set_delay_off_hint_tomorrow;
        public static final int senled_set_delay_on;
        public static final int senled_set_delay_on_hint_today;
        public static final int senled_set_delay_on_hint_tomorrow;
        public static final int senled_timer;
        public static final int set_mode_chooise;
        public static final int seven_config;
        public static final int seven_device_call;
        public static final int seven_device_count;
        public static final int seven_device_record_loading;
        public static final int seven_device_status;
        public static final int seven_device_warnning;
        public static final int seven_hum_precent;
        public static final int seven_no_more_data;
        public static final int seven_smart_scene;
        public static final int seven_tem_sign;
        public static final int seven_unit;
        public static final int shining_moon_color_help_one;
        public static final int shining_moon_color_help_two;
        public static final int shining_moon_cutdown;
        public static final int shining_moon_cutdown_close;
        public static final int shining_moon_cutdown_open;
        public static final int shining_moon_play_10_1;
        public static final int shining_moon_play_10_2;
        public static final int shining_moon_play_1_1;
        public static final int shining_moon_play_1_2;
        public static final int shining_moon_play_2_1;
        public static final int shining_moon_play_2_2;
        public static final int shining_moon_play_3_1;
        public static final int shining_moon_play_3_2;
        public static final int shining_moon_play_4_1;
        public static final int shining_moon_play_4_2;
        public static final int shining_moon_play_5_1;
        public static final int shining_moon_play_5_2;
        public static final int shining_moon_play_6_1;
        public static final int shining_moon_play_6_2;
        public static final int shining_moon_play_7_1;
        public static final int shining_moon_play_7_2;
        public static final int shining_moon_play_8_1;
        public static final int shining_moon_play_8_2;
        public static final int shining_moon_play_9_1;
        public static final int shining_moon_play_9_2;
        public static final int shining_moon_play_select;
        public static final int shining_moon_play_selected;
        public static final int shining_moon_statue_close;
        public static final int shining_moon_statue_open;
        public static final int shining_moon_timer;
        public static final int shining_moon_timer_close;
        public static final int shining_moon_timer_open;
        public static final int siemens_air_detector_city_default;
        public static final int siemens_air_detector_city_picker_popular;
        public static final int siemens_air_detector_cube_insert_tips;
        public static final int siemens_air_detector_cube_remove_tips;
        public static final int siemens_air_detector_hcho_name;
        public static final int siemens_air_detector_hcho_unit;
        public static final int siemens_air_detector_indicator_level_good_string;
        public static final int siemens_air_detector_indicator_level_moderate_string;
        public static final int siemens_air_detector_indicator_level_unhealthy_string;
        public static final int siemens_air_detector_pm25_name;
        public static final int siemens_air_detector_pm_unit;
        public static final int siemens_air_detector_refresh_refreshing;
        public static final int siemens_air_detector_refresh_release;
        public static final int siemens_air_detector_refresh_start;
        public static final int siemens_air_detector_refreshed_time_days_postfix;
        public static final int siemens_air_detector_refreshed_time_hour;
        public static final int siemens_air_detector_refreshed_time_minute;
        public static final int siemens_air_detector_refreshed_time_months_postfix;
        public static final int siemens_air_detector_refreshed_time_prefix;
        public static final int siemens_air_detector_refreshed_time_years_postfix;
        public static final int siemens_air_detector_reminder_message_type_battery_low_level;
        public static final int siemens_air_detector_reminder_message_type_closewindow;
        public static final int siemens_air_detector_reminder_message_type_dehumidify;
        public static final int siemens_air_detector_reminder_message_type_humidity;
        public static final int siemens_air_detector_reminder_message_type_offline;
        public static final int siemens_air_detector_reminder_message_type_openwindow;
        public static final int siemens_air_detector_reminder_message_type_purifyair;
        public static final int siemens_air_detector_screen_sleep_end;
        public static final int siemens_air_detector_screen_sleep_error_time_same_tips;
        public static final int siemens_air_detector_screen_sleep_start;
        public static final int siemens_air_detector_statistics_chart_data_comment_30days;
        public static final int siemens_air_detector_statistics_chart_data_comment_7days;
        public static final int siemens_air_detector_statistics_chart_data_comment_hours;
        public static final int siemens_air_detector_statistics_chart_unit_format_pattern;
        public static final int siemens_air_detector_statistics_legend_good_hcho_range;
        public static final int siemens_air_detector_statistics_legend_good_pm25_range;
        public static final int siemens_air_detector_statistics_legend_moderate_hcho_range;
        public static final int siemens_air_detector_statistics_legend_moderate_pm25_range;
        public static final int siemens_air_detector_statistics_legend_title_hcho;
        public static final int siemens_air_detector_statistics_legend_title_pm25;
        public static final int siemens_air_detector_statistics_legend_unhealthy_hcho_range;
        public static final int siemens_air_detector_statistics_legend_unhealthy_pm25_range;
        public static final int siemens_air_detector_statistics_title_hcho;
        public static final int siemens_air_detector_statistics_title_pm25;
        public static final int smart_switch_machine;
        public static final int smarthome_air_quality_1;
        public static final int smarthome_device_order_time_today_show;
        public static final int smarthome_device_order_time_tomorrow_show;
        public static final int socket_switch_light;
        public static final int socket_switch_light_close;
        public static final int socket_switch_light_open;
        public static final int sonoff_switch;
        public static final int speaker_autoupgrade_hint_one;
        public static final int speaker_autoupgrade_hint_two;
        public static final int speaker_autoupgrade_question;
        public static final int speaker_autoupgrade_sub_title;
        public static final int speaker_autoupgrade_wlan_open;
        public static final int speaker_bt;
        public static final int speaker_bt_close;
        public static final int speaker_bt_connect;
        public static final int speaker_bt_connect_tips;
        public static final int speaker_bt_connected;
        public static final int speaker_bt_connecting_new;
        public static final int speaker_bt_control_tips;
        public static final int speaker_bt_disconnect_bluetooth_hint;
        public static final int speaker_bt_find;
        public static final int speaker_bt_find_tip;
        public static final int speaker_bt_idle_bridge;
        public static final int speaker_bt_ldac;
        public static final int speaker_bt_ldac_tips;
        public static final int speaker_bt_manager;
        public static final int speaker_bt_pair;
        public static final int speaker_bt_secure;
        public static final int speaker_bt_secure_content;
        public static final int speaker_bt_secure_tips;
        public static final int speaker_bt_status_close;
        public static final int speaker_bt_status_open;
        public static final int speaker_bt_tips;
        public static final int speaker_bt_title;
        public static final int speaker_bt_tone_content;
        public static final int speaker_bt_unconnected;
        public static final int speaker_cancel;
        public static final int speaker_cast_nfc_description;
        public static final int speaker_cast_upnp_description;
        public static final int speaker_connect_fail;
        public static final int speaker_connect_tips;
        public static final int speaker_delete_content;
        public static final int speaker_delete_device;
        public static final int speaker_delete_title;
        public static final int speaker_device_title;
        public static final int speaker_dlna_title;
        public static final int speaker_fail_content_reboot_bluetooth;
        public static final int speaker_fail_content_three;
        public static final int speaker_fail_tip;
        public static final int speaker_fail_tip_one;
        public static final int speaker_fail_tip_two;
        public static final int speaker_firmware_upgrade;
        public static final int speaker_help;
        public static final int speaker_help_manual;
        public static final int speaker_help_manual_tips;
        public static final int speaker_item_audio_open;
        public static final int speaker_item_audio_placement;
        public static final int speaker_item_auto_upgrade;
        public static final int speaker_item_wlan;
        public static final int speaker_item_wlan_connected;
        public static final int speaker_item_wlan_unconnected;
        public static final int speaker_more_setting;
        public static final int speaker_music_playing;
        public static final int speaker_mute;
        public static final int speaker_network_disconnected;
        public static final int speaker_network_failure;
        public static final int speaker_offline;
        public static final int speaker_offline_tips;
        public static final int speaker_onehop_title;
        public static final int speaker_play_popular_music;
        public static final int speaker_remove;
        public static final int speaker_remove_device;
        public static final int speaker_remove_oversea_device_confirm;
        public static final int speaker_secure_hint;
        public static final int speaker_setting_reconnect_tips;
        public static final int speaker_setting_reset_connect;
        public static final int speaker_setting_speaker_wlan;
        public static final int speaker_sound_adjust;
        public static final int speaker_sound_devialet;
        public static final int speaker_sound_effect;
        public static final int speaker_sound_effect_setting;
        public static final int speaker_sound_hifi;
        public static final int speaker_sound_reset;
        public static final int speaker_sound_vocal;
        public static final int speaker_trun_off_bluetooth;
        public static final int speaker_trun_on_bluetooth;
        public static final int speaker_unsupported_system_language_hint;
        public static final int speaker_upgrade_failure;
        public static final int speaker_upnp;
        public static final int speaker_upnp_allowed;
        public static final int speaker_upnp_description_one;
        public static final int speaker_upnp_description_three;
        public static final int speaker_upnp_description_two;
        public static final int speaker_upnp_help;
        public static final int speaker_upnp_more_help;
        public static final int speaker_upnp_secure_switch;
        public static final int speaker_upnp_secure_switch_content;
        public static final int speaker_upnp_security_tip;
        public static final int speaker_upnp_switch;
        public static final int speaker_upnp_switch_content;
        public static final int speaker_upnp_title;
        public static final int speaker_version;
        public static final int speaker_version_size;
        public static final int speaker_volume;
        public static final int speaker_wifi_connected;
        public static final int speaker_wlan_audio_cast_description;
        public static final int speaker_wlan_audio_cast_title;
        public static final int speaker_wlan_reconnect_content;
        public static final int speaker_wlan_reconnect_title;
        public static final int start_up_one_custom_time_set;
        public static final int steamer_gateState_open;
        public static final int steamer_lackwater;
        public static final int steamer_modify_worktime;
        public static final int steamer_notmaking;
        public static final int steamer_reservation_switcher;
        public static final int steamer_reservationcancel_message;
        public static final int steamer_reservationcancel_negative;
        public static final int steamer_reservationcancel_positive;
        public static final int steamer_targettemprature_str;
        public static final int steamer_work_finish;
        public static final int steamer_workcancel_message;
        public static final int steamer_workcancel_negative_1;
        public static final int steamer_workcancel_positive;
        public static final int steamer_worktime_str;
        public static final int stereo_combination_title;
        public static final int str_rec_normal;
        public static final int str_rec_recording;
        public static final int str_rec_want_cancel;
        public static final int str_record;
        public static final int string_help_text;
        public static final int sub_device;
        public static final int sweep_robot_auto_status_text;
        public static final int sweep_robot_clean_status_text;
        public static final int sweep_robot_edgeways_status_text;
        public static final int sweep_robot_fault1;
        public static final int sweep_robot_fault2;
        public static final int sweep_robot_fault3;
        public static final int sweep_robot_fault4;
        public static final int sweep_robot_fault5;
        public static final int sweep_robot_fault6;
        public static final int sweep_robot_fault7;
        public static final int sweep_robot_fault_status_text;
        public static final int sweep_robot_fixed_point_status_text;
        public static final int sweep_robot_hand_backward_text;
        public static final int sweep_robot_hand_forward_text;
        public static final int sweep_robot_hand_left_text;
        public static final int sweep_robot_hand_right_text;
        public static final int sweep_robot_handcontrol_enable_tip;
        public static final int sweep_robot_pause_status_text;
        public static final int sweep_robot_running_status_text;
        public static final int sweep_robot_setting_clean_record_new;
        public static final int sweep_robot_setting_item_consumable_reset;
        public static final int sweep_robot_setting_item_consumable_reset_hint;
        public static final int sweep_robot_stow_status_text;
        public static final int switch_all_off;
        public static final int switch_all_on;
        public static final int switch_one;
        public static final int switch_status_close;
        public static final int switch_status_hint;
        public static final int switch_status_keep_last;
        public static final int switch_status_open;
        public static final int switch_three;
        public static final int switch_two;
        public static final int temperature;
        public static final int time_hour;
        public static final int time_month_day;
        public static final int tips_msg_smart_switch;
        public static final int tips_title_description_off_smart_switch;
        public static final int tips_title_description_on_smart_switch;
        public static final int tips_title_smart_switch;
        public static final int tv_deleting;
        public static final int unable_to_record_while_calling;
        public static final int unsupport;
        public static final int up_finger;
        public static final int update;
        public static final int update_current_to_new_version_message;
        public static final int update_current_version_message;
        public static final int update_device_background_process;
        public static final int update_device_keep_waiting;
        public static final int update_device_long_time;
        public static final int update_device_upgrade_reset;
        public static final int update_new_version_message;
        public static final int update_upgrade_success;
        public static final int upload_voice_message_failed;
        public static final int ventilator_close_kitchen_title;
        public static final int ventilator_gear_unit;
        public static final int ventilator_is_not_link_kitchen;
        public static final int ventilator_sensor_quality;
        public static final int voice_message;
        public static final int voice_short;
        public static final int washer_finish_tip;
        public static final int washer_status_closed;
        public static final int washer_status_complete;
        public static final int washer_status_fault;
        public static final int washer_status_pause;
        public static final int washer_status_prewash;
        public static final int washer_status_rinsing;
        public static final int washer_status_spinning;
        public static final int washer_status_standby;
        public static final int washer_status_washing;
        public static final int washer_status_weighing;
        public static final int washer_washing;
        public static final int water_bioler_capacity_setting;
        public static final int water_bioler_close_failed;
        public static final int water_bioler_close_success;
        public static final int water_bioler_drinking_statistics;
        public static final int water_bioler_first_use_tip;
        public static final int water_bioler_instruction_device;
        public static final int water_bioler_open_failed;
        public static final int water_bioler_open_success;
        public static final int water_bioler_out_finished;
        public static final int water_bioler_out_free;
        public static final int water_bioler_out_pouring;
        public static final int water_bioler_receive_msg;
        public static final int water_bioler_statistics_day;
        public static final int water_bioler_statistics_total;
        public static final int water_bioler_temperature_edit_choose_six_common;
        public static final int water_bioler_temperature_edit_modify_machine;
        public static final int water_bioler_temperature_least_one_toast;
        public static final int water_bioler_temperature_more_three_toast;
        public static final int water_bioler_temperature_room;
        public static final int water_bioler_temperature_setting;
        public static final int water_bioler_temperature_unit;
        public static final int water_bioler_title_volume_setting;
        public static final int water_bioler_today;
        public static final int water_bioler_total_water;
        public static final int water_bioler_unclick_pouring_toast;
        public static final int water_bioler_unclick_toast;
        public static final int water_bioler_volume;
        public static final int water_bioler_volume_big;
        public static final int water_bioler_volume_last;
        public static final int water_bioler_volume_middle;
        public static final int water_bioler_volume_small;
        public static final int water_bioler_volume_unit;
        public static final int weather_rain;
        public static final int weather_snow;
        public static final int whithe_lightness;
        public static final int wind_speed_auto;
        public static final int wind_speed_high;
        public static final int wind_speed_low;
        public static final int wind_speed_medium;
        public static final int yes;
    /**
     * Each value is a packed Android resource id: one package byte, one type byte, then a 16-bit
     * entry index. For example, 2132019669 is 0x7F1409D5, which splits into package 0x7F, type
     * 0x14 and entry 0x09D5. Every id in this class shares the 0x7F14 prefix, so they all belong
     * to one type table. The fields are static final ints with constant initializers, so javac
     * copies each value into any class that reads it. If an id changes here, every class that uses
     * it must be recompiled, or it keeps the old number.
     */
    public static final int hiscenario_tips_install = 2132019669;

    public static final int hiscenario_tips_update = 2132019670;

    public static final int hiscenario_title_discovery = 2132019671;

    public static final int hiscenario_title_manual_click = 2132019672;

    public static final int hiscenario_title_mine = 2132019673;

    public static final int hiscenario_title_no_network = 2132019674;

    public static final int hiscenario_to_open = 2132019675;

    public static final int hiscenario_too_many_chars = 2132019676;

    public static final int hiscenario_trigger_condition = 2132019677;

    public static final int hiscenario_triggering_conditions_desc = 2132019678;

    public static final int hiscenario_try_touch_screen = 2132019679;

    public static final int hiscenario_turn_on_bluetooth_when_connect = 2132019680;

    public static final int hiscenario_turn_on_bluetooth_when_execute = 2132019681;

    public static final int hiscenario_turn_on_light_text = 2132019682;

    public static final int hiscenario_twelve_hour_one_time = 2132019683;

    public static final int hiscenario_unconnect_network_btn = 2132019684;

    public static final int hiscenario_unconnect_network_tip = 2132019685;

    public static final int hiscenario_unknown_device = 2132019686;

    public static final int hiscenario_upgrade_health_app_to_new_version = 2132019687;

    public static final int hiscenario_upload_successfully = 2132019688;

    public static final int hiscenario_validity_condition_prompt = 2132019689;

    public static final int hiscenario_vibration_tip = 2132019690;

    public static final int hiscenario_video_go_on_play = 2132019691;

    public static final int hiscenario_view_details = 2132019692;

    public static final int hiscenario_voice = 2132019693;

    public static final int hiscenario_voice_command = 2132019694;

    public static final int hiscenario_voice_command_repeat = 2132019695;

    public static final int hiscenario_voice_control = 2132019696;

    public static final int hiscenario_voice_control_desc_message = 2132019697;

    public static final int hiscenario_voice_control_desc_title = 2132019698;

    public static final int hiscenario_warm_color = 2132019699;

    public static final int hiscenario_weekdays = 2132019700;

    public static final int hiscenario_why_eca_not_support = 2132019701;

    public static final int hiscenario_wlan_off = 2132019702;

    public static final int hiscenario_yi_skill = 2132019703;

    public static final int hiscenario_yi_skill_add_err_toast = 2132019704;

    public static final int hiscenario_yi_skill_do = 2132019705;

    public static final int hiscenario_yi_skill_todo = 2132019706;

    public static final int hiscenario_yi_skill_try = 2132019707;

    /**
     * The name is used as written. Code refers to this id through this exact identifier, and it is
     * a separate field from the similarly prefixed names around it.
     */
    public static final int hiscnario_not_exist = 2132019708;

    /**
     * Like the entry above, this prefix is its own identifier. Callers must use it as written, and
     * changing it here breaks every reference to it.
     */
    public static final int hisenario_apply_all = 2132019709;

    public static final int hisenario_author_dialog_back = 2132019710;

    public static final int hisenario_author_dialog_continue = 2132019711;

    public static final int hisenario_author_dialog_title = 2132019712;

    public static final int hisenario_count_detail = 2132019713;

    public static final int hisenario_not_update = 2132019714;

    public static final int hisenario_update_right_now = 2132019715;

    /**
     * From here on the names carry the hms_ prefix. Each field name has to match its resource name
     * exactly, as it is spelled. Renaming a field in this file alone breaks the link to the string
     * it stands for, so a rename must start at the resource definition.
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

    public static final int hms_account_sync = 2132019725;

    public static final int hms_account_sync_desc = 2132019726;

    public static final int hms_account_sync_fail_desc = 2132019727;

    public static final int hms_account_sync_fail_skip_desc = 2132019728;

    public static final int hms_account_sync_skip_desc = 2132019729;

    public static final int hms_account_sync_success_desc = 2132019730;

    public static final int hms_account_synchronizing_desc = 2132019731;

    /**
     * The ids are not contiguous: this one jumps from 2132019731 to 2132019735. The number for a
     * new name must be the one the resource build assigns to it, not the next free value seen in
     * this file. A guessed id may point at another string of the same type, or at no entry at all.
     * When passed to Resources.getString, a missing id throws Resources.NotFoundException.
     */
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

    /**
     * The values skip from 2132019748 to 2132019750 here. The same rule applies: copy ids from the
     * build output and never fill them in by hand.
     */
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

    public static final int hms_user_changed = 2132019765;

    /**
     * The home_ entries also jump between neighbours, for example from 2132019768 to 2132019776.
     * That makes the gap between two fields no guide to how many strings lie between them.
     */
    public static final int home_device_add = 2132019768;

    public static final int home_is_not_exist = 2132019776;

    public static final int home_list_summary = 2132019777;

    public static final int home_manager_create_home = 2132019778;

    public static final int home_manager_home_number_upper_limit_hints = 2132019779;

    public static final int home_manager_title = 2132019780;

    public static final int home_mbb_offline_status = 2132019783;

    public static final int home_member_add = 2132019787;

    public static final int home_member_agree_join = 2132019788;

    public static final int home_member_already_joined = 2132019789;

    public static final int home_memeber_invitation = 2132019790;

    public static final int home_num_reach_max = 2132019791;

    /**
     * These names mix upper and lower case, and Java identifiers are case-sensitive. A reference
     * must match the case exactly, or it names a different field or fails to compile.
     */
    public static final int home_service_sdk_IDS_device_baby_cry = 2132019795;

    public static final int home_service_sdk_IDS_device_click_to_view = 2132019796;

    public static final int home_service_sdk_IDS_device_voip_call = 2132019797;

    public static final int home_service_sdk_IDS_device_voip_call_title = 2132019798;

    public static final int home_service_sdk_IDS_device_voip_message_title = 2132019799;

    public static final int home_targe_temperature = 2132019803;

    public static final int home_temperature;

    public static final int home_wechat_memeber_invitation = 2132019807;

    /**
     * The long homecommon_sdk_ names follow the same rule. Each one maps to exactly one id, and
     * that id is copied into the callers at compile time.
     */
    public static final int homecommon_sdk_IDS_device_control_replugin_delete_download_warning = 2132019808;

    public static final int homecommon_sdk_IDS_device_control_replugin_download = 2132019809;

    public static final int homecommon_sdk_IDS_device_control_replugin_download_4G_waring = 2132019810;

    public static final int homecommon_sdk_IDS_device_control_replugin_download_success = 2132019811;

    public static final int homecommon_sdk_IDS_device_control_replugin_download_tip = 2132019812;

    public static final int homecommon_sdk_IDS_device_control_replugin_install_error = 2132019813;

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

    public static final int homecommon_sdk_add_device_ar_code = 2132019829;

    public static final int homecommon_sdk_add_device_ar_code_pin = 2132019830;

    public static final int homecommon_sdk_add_device_bind = 2132019831;

    public static final int homecommon_sdk_add_device_bind_failure = 2132019832;

    public static final int homecommon_sdk_add_device_bind_success = 2132019833;

    public static final int homecommon_sdk_add_device_bind_tips_pad = 2132019834;

    public static final int homecommon_sdk_add_device_bind_tips_phone = 2132019835;

    public static final int homecommon_sdk_add_device_check_guide_complete = 2132019836;

    public static final int homecommon_sdk_add_device_config_guide = 2132019837;

    public static final int homecommon_sdk_add_device_connect_device = 2132019838;

    public static final int homecommon_sdk_add_device_connect_tip = 2132019839;

    public static final int homecommon_sdk_add_device_done = 2132019840;

    public static final int homecommon_sdk_add_device_enter_pin_hint = 2132019841;

    public static final int homecommon_sdk_add_device_enter_pin_ready_tips = 2132019842;

    public static final int homecommon_sdk_add_device_enter_pin_tips = 2132019843;

    public static final int homecommon_sdk_add_device_expand = 2132019844;

    public static final int homecommon_sdk_add_device_fail_dialog_btn_text = 2132019845;

    public static final int homecommon_sdk_add_device_have_complete_guide = 2132019846;

    public static final int homecommon_sdk_add_device_password_hint = 2132019847;

    public static final int homecommon_sdk_add_device_process_status = 2132019848;

    public static final int homecommon_sdk_add_device_quit_confirm_cancel = 2132019849;

    public static final int homecommon_sdk_add_device_quit_confirm_ok = 2132019850;

    public static final int homecommon_sdk_add_device_register_tip = 2132019851;

    public static final int homecommon_sdk_add_device_scan_device_tip_description = 2132019852;

    public static final int homecommon_sdk_add_device_scan_failure = 2132019853;

    public static final int homecommon_sdk_add_device_send_to_device = 2132019854;

    public static final int homecommon_sdk_add_device_settings_device_name = 2132019855;

    public static final int homecommon_sdk_add_device_type_select = 2132019856;

    public static final int homecommon_sdk_add_device_user_confirm = 2132019857;

    public static final int homecommon_sdk_add_device_wifi_remind_password = 2132019858;

    public static final int homecommon_sdk_addbridgelist_content = 2132019859;

    public static final int homecommon_sdk_addbridgelist_title = 2132019860;

    public static final int homecommon_sdk_agreenment_tips = 2132019861;

    public static final int homecommon_sdk_bridge_sub_bridge_bind_fail = 2132019862;

    public static final int homecommon_sdk_bridge_sub_bridge_binding = 2132019863;

    public static final int homecommon_sdk_bridge_sub_bridge_binding_time = 2132019864;

    public static final int homecommon_sdk_bridge_sub_bridge_need_add = 2132019865;

    public static final int homecommon_sdk_bridge_sub_bridge_notify = 2132019866;

    public static final int homecommon_sdk_bridge_sub_bridge_offline = 2132019867;

    /**
     * These fields are out of ascending order, and their ids (2132019510 up to 2132019668) sit
     * just below the earlier block that starts at 2132019669. Field order in this file has no
     * effect, because a string is looked up by its int value and not by where the field is
     * declared. What matters is that each value stays unique within the class. If two names shared
     * one id, both would resolve to the same string.
     */
    public static final int hiscenario_no_local_sound = 2132019510;
    public static final int hiscenario_no_more = 2132019511;
    public static final int hiscenario_no_network = 2132019512;
    public static final int hiscenario_no_network_tip1 = 2132019513;
    public static final int hiscenario_no_network_tip2_new = 2132019514;
    public static final int hiscenario_no_network_tip3 = 2132019515;
    public static final int hiscenario_no_network_tip_4_new = 2132019516;
    public static final int hiscenario_no_network_tip_5_new = 2132019517;
    public static final int hiscenario_no_prompt_again = 2132019518;
    public static final int hiscenario_no_repeat = 2132019519;
    public static final int hiscenario_no_scene_to_support_control = 2132019520;
    public static final int hiscenario_no_search_result = 2132019521;
    public static final int hiscenario_no_valid_device = 2132019522;
    public static final int hiscenario_no_voice_message = 2132019523;
    public static final int hiscenario_none_wlan = 2132019524;
    public static final int hiscenario_not_log_in = 2132019525;
    public static final int hiscenario_not_login_toast = 2132019526;
    public static final int hiscenario_one_day_one_time = 2132019527;
    public static final int hiscenario_one_hour_one_time = 2132019528;
    public static final int hiscenario_only_automatic_execution = 2132019529;
    public static final int hiscenario_open_door_by_card_zero = 2132019530;
    public static final int hiscenario_open_door_by_face_zero = 2132019531;
    public static final int hiscenario_open_door_by_fingerprint_zero = 2132019532;
    public static final int hiscenario_open_door_by_password_zero = 2132019533;
    public static final int hiscenario_other_errors = 2132019534;
    public static final int hiscenario_parameter_not_configured = 2132019535;
    public static final int hiscenario_part_day_effect = 2132019536;
    public static final int hiscenario_pause = 2132019537;
    public static final int hiscenario_perform_system = 2132019538;
    public static final int hiscenario_permission_contact_no_grant_sub_title = 2132019539;
    public static final int hiscenario_permission_contact_no_grant_title = 2132019540;
    public static final int hiscenario_phone_dormancy_error = 2132019541;
    public static final int hiscenario_play = 2132019542;
    public static final int hiscenario_please_add_action_condition = 2132019543;
    public static final int hiscenario_please_add_trigger_condition = 2132019544;
    public static final int hiscenario_please_choose = 2132019545;
    public static final int hiscenario_please_choose_app = 2132019546;
    public static final int hiscenario_plugin_installing_device = 2132019547;
    public static final int hiscenario_pm_index = 2132019548;
    public static final int hiscenario_pull_listview_footer_hint_failre = 2132019549;
    public static final int hiscenario_pull_listview_footer_hint_loading = 2132019550;
    public static final int hiscenario_pull_listview_footer_hint_normal = 2132019551;
    public static final int hiscenario_purchase_tips = 2132019552;
    public static final int hiscenario_query_app_hint = 2132019553;
    public static final int hiscenario_query_city = 2132019554;
    public static final int hiscenario_query_music_hint = 2132019555;
    public static final int hiscenario_query_music_recommand = 2132019556;
    public static final int hiscenario_range = 2132019557;
    public static final int hiscenario_recommend_add_scene_dialog_tips = 2132019558;
    public static final int hiscenario_recommend_add_scene_tips = 2132019559;
    public static final int hiscenario_recommend_cites = 2132019560;
    public static final int hiscenario_recommend_location = 2132019561;
    public static final int hiscenario_recommend_scene = 2132019562;
    public static final int hiscenario_record = 2132019563;
    public static final int hiscenario_record_file_written_finished = 2132019564;
    public static final int hiscenario_record_name = 2132019565;
    public static final int hiscenario_record_overwrite_tip = 2132019566;
    public static final int hiscenario_record_reset = 2132019567;
    public static final int hiscenario_record_sound = 2132019568;
    public static final int hiscenario_recurrence = 2132019569;
    public static final int hiscenario_relaxed_driving = 2132019570;
    public static final int hiscenario_rename = 2132019571;
    public static final int hiscenario_rename_max_limit = 2132019572;
    public static final int hiscenario_rename_scenes = 2132019573;
    public static final int hiscenario_repeat = 2132019574;
    public static final int hiscenario_retry_message = 2132019575;
    public static final int hiscenario_right_qutation_marks = 2132019576;
    public static final int hiscenario_said_to_hivoice = 2132019577;
    public static final int hiscenario_satisfy_all_condition = 2132019578;
    public static final int hiscenario_satisfy_any_condition = 2132019579;
    public static final int hiscenario_saturation = 2132019580;
    public static final int hiscenario_save_failed = 2132019581;
    public static final int hiscenario_save_success = 2132019582;
    public static final int hiscenario_scenario_not_supported = 2132019583;
    public static final int hiscenario_scenarios_are_successfully_added_in_batches = 2132019584;
    public static final int hiscenario_scene_Manual = 2132019585;
    public static final int hiscenario_scene_action_select_scene_delete = 2132019586;
    public static final int hiscenario_scene_action_select_scene_not_auto = 2132019587;
    public static final int hiscenario_scene_action_select_scene_not_manual = 2132019588;
    public static final int hiscenario_scene_action_select_scene_title_suffix = 2132019589;
    public static final int hiscenario_scene_auto = 2132019590;
    public static final int hiscenario_scene_create_dialog_try_no_way = 2132019591;
    public static final int hiscenario_scene_create_dialog_try_sub_title = 2132019592;
    public static final int hiscenario_scene_event_logic_all = 2132019593;
    public static final int hiscenario_scene_event_logic_any = 2132019594;
    public static final int hiscenario_scene_event_title_end = 2132019595;
    public static final int hiscenario_scene_event_title_start = 2132019596;
    public static final int hiscenario_scene_execute_partially_successful = 2132019597;
    public static final int hiscenario_scene_name = 2132019598;
    public static final int hiscenario_scene_name_exist = 2132019599;
    public static final int hiscenario_scene_name_input = 2132019600;
    public static final int hiscenario_scene_smart_device = 2132019601;
    public static final int hiscenario_scene_system_functions = 2132019602;
    public static final int hiscenario_screen = 2132019603;
    public static final int hiscenario_sdk_new_version_app_force_content = 2132019604;
    public static final int hiscenario_search_choose_music = 2132019605;
    public static final int hiscenario_search_hint = 2132019606;
    public static final int hiscenario_sec = 2132019607;
    public static final int hiscenario_seekbar_eight_hundred = 2132019608;
    public static final int hiscenario_seekbar_eight_hundred_meter = 2132019609;
    public static final int hiscenario_seekbar_five_hundred_meter = 2132019610;
    public static final int hiscenario_seekbar_nine_hundred_meter = 2132019611;
    public static final int hiscenario_seekbar_seven_hundred_meter = 2132019612;
    public static final int hiscenario_seekbar_show_default_hundred = 2132019613;
    public static final int hiscenario_seekbar_show_default_zero = 2132019614;
    public static final int hiscenario_seekbar_six_hundred = 2132019615;
    public static final int hiscenario_seekbar_six_hundred_meter = 2132019616;
    public static final int hiscenario_seekbar_ten_hundred = 2132019617;
    public static final int hiscenario_seekbar_ten_hundred_meter = 2132019618;
    public static final int hiscenario_select_all = 2132019619;
    public static final int hiscenario_select_app = 2132019620;
    public static final int hiscenario_select_city = 2132019621;
    public static final int hiscenario_select_device = 2132019622;
    public static final int hiscenario_select_device_control = 2132019623;
    public static final int hiscenario_select_device_message = 2132019624;
    public static final int hiscenario_select_location = 2132019625;
    public static final int hiscenario_select_temperature = 2132019626;
    public static final int hiscenario_select_wlan = 2132019627;
    public static final int hiscenario_send_notification_message = 2132019628;
    public static final int hiscenario_setting_not_set = 2132019629;
    public static final int hiscenario_setting_time_range = 2132019630;
    public static final int hiscenario_setting_time_start = 2132019631;
    public static final int hiscenario_settings = 2132019632;
    public static final int hiscenario_share_copy_success = 2132019633;
    public static final int hiscenario_share_copy_url = 2132019634;
    public static final int hiscenario_share_moments = 2132019635;
    public static final int hiscenario_share_no_wechat = 2132019636;
    public static final int hiscenario_share_notsupport_moments = 2132019637;
    public static final int hiscenario_share_text_title = 2132019638;
    public static final int hiscenario_share_title = 2132019639;
    public static final int hiscenario_share_weixin = 2132019640;
    public static final int hiscenario_share_weixin_desc = 2132019641;
    public static final int hiscenario_six_hour_one_time = 2132019642;
    public static final int hiscenario_smart_assistant = 2132019643;
    public static final int hiscenario_smart_lock_no_user = 2132019644;
    public static final int hiscenario_smarthome_app_name = 2132019645;
    public static final int hiscenario_smoke_detected = 2132019646;
    public static final int hiscenario_soft_ware_not_support = 2132019647;
    public static final int hiscenario_specific_applications = 2132019648;
    public static final int hiscenario_specific_games = 2132019649;
    public static final int hiscenario_specific_time = 2132019650;
    public static final int hiscenario_specified_voice_command = 2132019651;
    public static final int hiscenario_start = 2132019652;
    public static final int hiscenario_start_control = 2132019653;
    public static final int hiscenario_start_playing_alarm = 2132019654;
    public static final int hiscenario_start_time = 2132019655;
    public static final int hiscenario_stop_try_it = 2132019656;
    public static final int hiscenario_sub_title_home = 2132019657;
    public static final int hiscenario_supported_apps = 2132019658;
    public static final int hiscenario_synchronize_health_data_Notice = 2132019659;
    public static final int hiscenario_system_capability_bluetooth_closed = 2132019660;
    public static final int hiscenario_system_capability_bluetooth_connected = 2132019661;
    public static final int hiscenario_system_capability_bluetooth_connected_now = 2132019662;
    public static final int hiscenario_system_capability_bluetooth_fold = 2132019663;
    public static final int hiscenario_system_capability_bluetooth_no_device = 2132019664;
    public static final int hiscenario_system_capability_bluetooth_unconnect = 2132019665;
    public static final int hiscenario_system_fuction_ex = 2132019666;
    public static final int hiscenario_three_hour_one_time = 2132019667;
    public static final int hiscenario_time = 2132019668;
        /**
         * Integer handles for the string resources used under this package. Each value is looked up in the
         * app's compiled resource table, so every number must match the build that produced that table.
         * Editing a value by hand makes the lookup return a different string or fail. The ids share the
         * high bytes 0x7F14 and differ in the low 16 bits. For example, 2132017156 is 0x7F140004 and
         * 2132022572 is 0x7F14152C. All of them stay below Integer.MAX_VALUE, so they are positive ints.
         */
    /**
     * Fields declared with an initializer like this are compile-time constants. The Java compiler
     * copies the literal into every class that reads them, so changing a number here does not
     * reach callers that were already compiled. They can also be used as switch case labels.
     */
    public static final int HCHO_LEVEL_EXCELLENT_STRING = 2132017156;
    public static final int HCHO_LEVEL_GOOD_STRING = 2132017157;
    public static final int HCHO_LEVEL_MODERATE_STRING = 2132017158;
    public static final int HCHO_LEVEL_UNHEALTHY_STRING = 2132017159;
    public static final int HCHO_LEVEL_UNKNOWN_STRING = 2132017160;
    /**
     * The ids are not contiguous. 2132017160 above is followed by 2132017163 here, so code must
     * never derive one id from another by adding an offset. Each resource has to be referenced
     * through its own field.
     */
    public static final int IDS_Airpurifier_Air_purifier_filter = 2132017163;
    public static final int IDS_Airpurifier_Chart_Loading_Data = 2132017164;
    public static final int IDS_Airpurifier_Chart_No_Network = 2132017165;
    public static final int IDS_Airpurifier_Estimated_Used_Days = 2132017166;
    public static final int IDS_Airpurifier_Gear_Four = 2132017167;
    public static final int IDS_Airpurifier_Gear_One = 2132017168;
    public static final int IDS_Airpurifier_Gear_Three = 2132017169;
    public static final int IDS_Airpurifier_Gear_Two = 2132017170;
    public static final int IDS_Airpurifier_Historical_Data = 2132017171;
    public static final int IDS_Airpurifier_Last_Ninety_Day = 2132017173;
    public static final int IDS_Airpurifier_Last_Seven_Day = 2132017174;
    public static final int IDS_Airpurifier_Last_Sixty_Day = 2132017175;
    public static final int IDS_Airpurifier_Last_Thirty_Day = 2132017176;
    /**
     * Within this class, ids grow in the case-sensitive order of their names. Upper-case letters
     * sort before lower-case ones, which is why IDS_Airpurifier_Reset_Filter_Tips_More_Than_Ten at
     * 2132017183 comes before IDS_Airpurifier_clicking_up at 2132017187.
     */
    public static final int IDS_Airpurifier_Reset_Filter_Failed = 2132017180;
    public static final int IDS_Airpurifier_Reset_Filter_Succeed = 2132017181;
    public static final int IDS_Airpurifier_Reset_Filter_Tips_Less_Than_Ten = 2132017182;
    public static final int IDS_Airpurifier_Reset_Filter_Tips_More_Than_Ten = 2132017183;
    public static final int IDS_Airpurifier_clicking_up = 2132017187;
    public static final int IDS_Airpurifier_expand_more = 2132017188;
    /**
     * These names start with IDS_common and still follow the IDS_Airpurifier block. The letter 'c'
     * sorts after 'A', so the id order matches the name order. It does not group strings by
     * feature.
     */
    public static final int IDS_common_cancel = 2132017195;
    public static final int IDS_common_go_on = 2132017200;
    public static final int IDS_common_loading_label = 2132017202;
    public static final int IDS_common_mode = 2132017203;
    public static final int IDS_common_modify_failed = 2132017204;
    public static final int IDS_common_modify_successful = 2132017205;
    public static final int IDS_common_ok = 2132017208;
    public static final int IDS_common_unknown = 2132017212;
    public static final int IDS_device_common_open = 2132017220;
    public static final int IDS_device_control_device_is_controling = 2132017222;
    public static final int IDS_device_control_device_is_controling_1 = 2132017223;
    public static final int IDS_device_hour_pattern = 2132017235;
    public static final int IDS_devicecontrol_pm = 2132017250;
    public static final int IDS_main_menu_subtitle_device = 2132017258;
    public static final int IDS_main_traffic_left = 2132017265;
    public static final int IDS_plugin_devicelist_remote_state_online = 2132017325;
    public static final int IDS_plugin_devicelist_remote_state_outline = 2132017326;
    public static final int IDS_plugin_examine_inspection_fireware_isnew = 2132017328;
    public static final int IDS_plugin_message_tip_yesterday = 2132017352;
    public static final int IDS_plugin_optimize_ntwk_get_data_fail = 2132017356;
    public static final int IDS_plugin_settings_profile_deleting = 2132017396;
    public static final int IDS_plugin_settings_profile_load_fail = 2132017397;
    public static final int IDS_plugin_settings_second_numbers = 2132017402;
    public static final int IDS_plugin_statistics_today = 2132017416;
    public static final int IDS_time_zone_dst_offset_hours = 2132017449;
    /**
     * The PM25_LEVEL names sort after IDS_ and before the all-lower-case names. That puts these
     * ids between the IDS_ block and add, and it is the only reason for their position.
     */
    public static final int PM25_LEVEL_EXCELLENT_STRING = 2132017453;
    public static final int PM25_LEVEL_GOOD_STRING = 2132017454;
    public static final int PM25_LEVEL_MODERATE_STRING = 2132017455;
    public static final int PM25_LEVEL_UNHEALTHY_STRING = 2132017456;
    public static final int PM25_LEVEL_UNKNOWN_STRING = 2132017457;
    /**
     * From here on, the names begin with a lower-case letter, so their ids are all larger than
     * those of every upper-case name above.
     */
    public static final int add = 2132017513;
    public static final int add_device_dialog_btn_add = 2132017544;
    public static final int add_sub_device = 2132017647;
    public static final int air_cleaner_anion = 2132017686;
    public static final int air_cleaner_area = 2132017687;
    public static final int air_cleaner_auto = 2132017688;
    public static final int air_cleaner_auto_mode = 2132017689;
    public static final int air_cleaner_close = 2132017690;
    public static final int air_cleaner_consumable_left_time = 2132017691;
    public static final int air_cleaner_day = 2132017692;
    public static final int air_cleaner_excellent = 2132017693;
    public static final int air_cleaner_good = 2132017694;
    public static final int air_cleaner_light = 2132017695;
    public static final int air_cleaner_lock = 2132017696;
    public static final int air_cleaner_moderate = 2132017697;
    public static final int air_cleaner_particulate_matter = 2132017698;
    public static final int air_cleaner_serious = 2132017700;
    public static final int air_cleaner_severe = 2132017701;
    public static final int air_cleaner_sleep = 2132017702;
    public static final int air_cleaner_sleep_mode = 2132017703;
    public static final int air_cleaner_sterilization = 2132017704;
    public static final int air_cleaner_unit = 2132017705;
    public static final int air_defense_alert = 2132017706;
    public static final int air_quality_fore = 2132017710;
    public static final int aircleaner = 2132017711;
    /**
     * aircleaner_Not_Enabled, at 2132017713, and aircleaner_Not_Enough_Data get smaller ids than
     * aircleaner_activated, at 2132017715. The capital N sorts before the lower-case a, so a
     * name's visual grouping is not a guide to its number.
     */
    public static final int aircleaner_Not_Enabled = 2132017713;
    public static final int aircleaner_Not_Enough_Data = 2132017714;
    public static final int aircleaner_activated = 2132017715;
    public static final int aircleaner_anion = 2132017716;
    public static final int aircleaner_auto = 2132017717;
    public static final int aircleaner_bad = 2132017718;
    public static final int aircleaner_childlock = 2132017719;
    public static final int aircleaner_closed = 2132017720;
    public static final int aircleaner_control_fail = 2132017721;
    public static final int aircleaner_control_timeout = 2132017722;
    public static final int aircleaner_excellent = 2132017723;
    public static final int aircleaner_execution_failed = 2132017724;
    public static final int aircleaner_execution_succeed = 2132017725;
    public static final int aircleaner_filter_not_enough = 2132017726;
    public static final int aircleaner_good = 2132017731;
    public static final int aircleaner_killbacteria = 2132017733;

    static {
        // Values assigned in a static initializer are not compile-time constants, whatever the
        // declaration looks like. They are read when this class is initialized, so they cannot
        // appear as switch case labels, and callers see a changed value without being recompiled.
        // The sequence continues the sorted order of the block above, with aircleaner_killbacteria
        // at 2132017733 followed by aircleaner_replace_filter at 2132017739.
        aircleaner_replace_filter = 2132017739;
        aircleaner_replace_filter_dialog_message = 2132017740;
        aircleaner_sleep = 2132017741;
        aircleaner_smart_off = 2132017742;
        aircleaner_smart_on = 2132017743;
        aircleaner_the_warehouse_door_is_not_closed = 2132017747;
        aircleaner_timed_off = 2132017748;
        aircleaner_timed_on = 2132017749;
        aircleaner_timer = 2132017750;
        aircleaner_turned_on = 2132017752;
        aircleaner_volume = 2132017753;
        aircleaner_xtinguishing_screen = 2132017754;
        alarm_record = 2132017763;
        alert_delay_time_countdown = 2132017767;
        all_off = 2132017775;
        all_on = 2132017776;
        all_on_symbol_device_smart_switch = 2132017777;
        already_closed = 2132017778;
        app_allow = 2132017784;
        app_permission_microphone = 2132017808;
        app_refuse = 2132017821;
        auto_off_on_symbol_device_smart_switch = 2132017835;
        auto_off_smart_switch = 2132017836;
        auto_off_symbol_smart_switch = 2132017837;
        auto_on_on_symbol_device_smart_switch = 2132017838;
        auto_on_smart_switch = 2132017839;
        auto_on_symbol_smart_switch = 2132017840;
        bath_heater_gear = 2132017850;
        bath_heater_light = 2132017851;
        bath_heater_remaining_time = 2132017852;
        bath_heater_setting_strong = 2132017853;
        bath_heater_setting_temp = 2132017854;
        bath_heater_standby = 2132017855;
        bath_heater_swing = 2132017857;
        bath_heater_temperature_unit = 2132017858;
        bath_heater_time_unit = 2132017859;
        better = 2132017863;
        bodyweight_dialog_cancel = 2132017875;
        bodyweight_dialog_next = 2132017877;
        bodyweight_dialog_ok = 2132017878;
        bodyweight_dialog_pre = 2132017879;
        bodyweight_dispose_user = 2132017881;
        bodyweight_kg_1 = 2132017886;
        bodyweight_new_user = 2132017889;
        bodyweight_sort_all = 2132017893;
        bodyweight_sort_select = 2132017894;
        bodyweight_sort_unselect_1 = 2132017895;
        bodyweight_uint_age = 2132017897;
        bodyweight_uint_cm = 2132017898;
        bodyweight_user_age = 2132017899;
        bodyweight_user_empty = 2132017900;
        bodyweight_user_full = 2132017901;
        bodyweight_user_height = 2132017902;
        bodyweight_user_info = 2132017903;
        bodyweight_user_men = 2132017905;
        bodyweight_user_sex = 2132017907;
        bodyweight_user_weight = 2132017908;
        bridge_add_sub_tip_stop_audio = 2132017916;
        bridge_add_sub_tip_stop_call = 2132017917;
        bridge_device_add_device = 2132017919;
        bridge_device_add_success_count = 2132017938;
        bridge_device_back_home = 2132017941;
        bridge_device_general = 2132017942;
        bridge_device_out_home = 2132017943;
        brightness_control = 2132017948;
        btn_closed = 2132017960;
        btn_opened = 2132017964;
        btn_status = 2132017965;
        button_cancle = 2132017970;
        button_ok = 2132017973;
        call_totle_time = 2132017978;
        cancel = 2132017985;
        cancel_work_1 = 2132017989;
        cleaner_air_area = 2132018062;
        clotheshanger_bottom_at_bottom = 2132018091;
        clotheshanger_bottoming = 2132018092;
        clotheshanger_dry = 2132018093;
        clotheshanger_dry_left_time = 2132018094;
        clotheshanger_dry_time_set = 2132018095;
        clotheshanger_lighting_mode = 2132018096;
        clotheshanger_pause = 2132018097;
        clotheshanger_sterilization = 2132018098;
        clotheshanger_sterilization_left_time = 2132018099;
        clotheshanger_sterilization_time_set = 2132018100;
        clotheshanger_up_at_top = 2132018101;
        clotheshanger_uping = 2132018102;
        clotheshanger_wind_dry = 2132018103;
        clotheshanger_wind_dry_left_time = 2132018104;
        clotheshanger_wind_dry_time_set = 2132018105;
        colorful_lightness = 2132018118;
        comma = 2132018120;
        common_device_offline_title = 2132018128;
        common_ui_sdk_dialog_cancel_text = 2132018136;
        control_light = 2132018177;
        control_off = 2132018178;
        control_offline = 2132018179;
        control_online = 2132018181;
        create_fail = 2132018188;
        defaultvalue = 2132018225;
        degree = 2132018226;
        delay_warn = 2132018228;
        delete_item_message = 2132018236;
        delete_voice_message = 2132018242;
        delete_voice_message_failed = 2132018243;
        delete_voice_message_tips = 2132018244;
        device_cancle_message = 2132018266;
        device_card_single_socket_power = 2132018267;
        device_card_single_socket_saved_consumption = 2132018268;
        device_card_switch_off = 2132018271;
        device_card_switch_on = 2132018272;
        device_closed = 2132018273;
        device_colorful = 2132018274;
        // The fault numbers sort as text, not as numbers. fault1 is 2132018276 and fault10 is
        // 2132018277, while fault2 is 2132018287. Code that picks a fault string from a numeric
        // code therefore cannot add the code to a base id and needs an explicit mapping.
        device_control_aicondition_fault1 = 2132018276;
        device_control_aicondition_fault10 = 2132018277;
        device_control_aicondition_fault11 = 2132018278;
        device_control_aicondition_fault12 = 2132018279;
        device_control_aicondition_fault13 = 2132018280;
        device_control_aicondition_fault14 = 2132018281;
        device_control_aicondition_fault15 = 2132018282;
        device_control_aicondition_fault16 = 2132018283;
        device_control_aicondition_fault17 = 2132018284;
        device_control_aicondition_fault18 = 2132018285;
        device_control_aicondition_fault19 = 2132018286;
        device_control_aicondition_fault2 = 2132018287;
        device_control_aicondition_fault20 = 2132018288;
        device_control_aicondition_fault21 = 2132018289;
        device_control_aicondition_fault22 = 2132018290;
        device_control_aicondition_fault23 = 2132018291;
        device_control_aicondition_fault24 = 2132018292;
        device_control_aicondition_fault25 = 2132018293;
        device_control_aicondition_fault26 = 2132018294;
        device_control_aicondition_fault27 = 2132018295;
        device_control_aicondition_fault28 = 2132018296;
        device_control_aicondition_fault29 = 2132018297;
        device_control_aicondition_fault3 = 2132018298;
        device_control_aicondition_fault30 = 2132018299;
        device_control_aicondition_fault31 = 2132018300;
        device_control_aicondition_fault32 = 2132018301;
        device_control_aicondition_fault33 = 2132018302;
        device_control_aicondition_fault34 = 2132018303;
        device_control_aicondition_fault35 = 2132018304;
        device_control_aicondition_fault36 = 2132018305;
        device_control_aicondition_fault37 = 2132018306;
        device_control_aicondition_fault38 = 2132018307;
        device_control_aicondition_fault39 = 2132018308;
        device_control_aicondition_fault4 = 2132018309;
        device_control_aicondition_fault40 = 2132018310;
        device_control_aicondition_fault41 = 2132018311;
        device_control_aicondition_fault42 = 2132018312;
        device_control_aicondition_fault43 = 2132018313;
        device_control_aicondition_fault44 = 2132018314;
        device_control_aicondition_fault5 = 2132018315;
        device_control_aicondition_fault6 = 2132018316;
        device_control_aicondition_fault7 = 2132018317;
        device_control_aicondition_fault8 = 2132018318;
        device_control_aicondition_fault9 = 2132018319;
        device_control_close = 2132018320;
        device_control_close_switch = 2132018322;
        device_control_delay_dialog_close_title = 2132018324;
        device_control_delay_dialog_open_title = 2132018326;
        device_control_fail = 2132018328;
        // The fan fault suffixes jump from 4 to 8 with consecutive ids, 2132018332 and 2132018333.
        // A lookup by fault code must handle codes that have no string here.
        device_control_fan_fault1 = 2132018329;
        device_control_fan_fault2 = 2132018330;
        device_control_fan_fault3 = 2132018331;
        device_control_fan_fault4 = 2132018332;
        device_control_fan_fault8 = 2132018333;
        device_control_fan_windspeed_tip = 2132018334;
        device_control_gear_setting = 2132018335;
        device_control_hour = 2132018336;
        device_control_initial_network = 2132018338;
        device_control_leave_time = 2132018339;
        device_control_leave_time_add_unit = 2132018340;
        device_control_make_time_add_unit = 2132018341;
        device_control_minute = 2132018342;
        device_control_open = 2132018343;
        device_control_open_switch = 2132018345;
        device_control_order = 2132018346;
        device_control_order_run_time_title = 2132018347;
        device_control_oven_current_temprature = 2132018348;
        device_control_oven_fault1 = 2132018349;
        device_control_oven_fault2 = 2132018350;
        device_control_oven_fault3 = 2132018351;
        device_control_oven_fault4 = 2132018352;
        device_control_oven_fault5 = 2132018353;
        device_control_oven_fault6 = 2132018354;
        device_control_oven_fault7 = 2132018355;
        device_control_oven_fault8 = 2132018356;
        device_control_oven_fault9 = 2132018357;
        device_control_oven_workcancel_message = 2132018365;
        device_control_temprature_setting = 2132018370;
        device_control_time_out_tip = 2132018373;
        device_control_time_setting = 2132018374;
        device_control_timer = 2132018377;
        device_countdown = 2132018378;
        device_curtain_close = 2132018379;
        device_curtain_close_emui = 2132018380;
        device_curtain_half_emui = 2132018381;
        device_curtain_open = 2132018382;
        device_curtain_open_emui = 2132018383;
        device_curtain_pause = 2132018384;
        device_curtain_pause_emui = 2132018385;
        // device_curtain_state_100 sorts before device_curtain_state_close because the digit '1'
        // sorts before any letter.
        device_curtain_state_100 = 2132018386;
        device_curtain_state_close = 2132018387;
        device_delay_time = 2132018391;
        device_detail_info_factory_id = 2132018393;
        device_detail_info_serial_number_last_five = 2132018397;
        device_hour = 2132018404;
        device_is_controling = 2132018411;
        device_is_offline = 2132018412;
        device_is_upgrading = 2132018414;
        device_light_countdown = 2132018416;
        device_light_switch_off = 2132018417;
        device_list_item_standby = 2132018419;
        device_minite = 2132018423;
        device_ott_sleep = 2132018447;
        device_ott_sleeped = 2132018448;
        device_ott_wake = 2132018449;
        device_ott_waked = 2132018450;
        device_power_state_off = 2132018452;
        device_power_state_on = 2132018453;
        device_pretime_show_3 = 2132018454;
        device_pretime_show_4 = 2132018455;
        device_profile_feild = 2132018456;
        device_record = 2132018460;
        device_steamer_cancel_reservation = 2132018465;
        device_steamer_cancel_working = 2132018466;
        device_steamer_reservation = 2132018467;
        device_time_config_no_week_msg = 2132018469;
        device_timing_error_time_info_1 = 2132018473;
        device_version_infomation = 2132018481;
        device_white = 2132018482;
        devices_control_sdk_sweep_robot_clean_area = 2132018550;
        devicescontrol_sdk_hw_common_device_control_time_getting = 2132018552;
        dialog_cancel = 2132018559;
        dialog_ok = 2132018564;
        dialog_pulse_length_tip_info = 2132018565;
        dialog_times = 2132018567;
        dialog_title = 2132018568;
        do_not_support_single_switch_control = 2132018575;
        door_ring = 2132018586;
        door_ring_first = 2132018587;
        door_ring_second = 2132018588;
        door_ring_third = 2132018589;
        edit_double_delete_failed = 2132018606;
        edit_name = 2132018608;
        empty_wrod = 2132018614;
        emui_text_font_family_medium = 2132018615;
        enter_switch_name = 2132018625;
        fault_device_broke_down_temporarily = 2132018750;
        fault_service_hotline = 2132018751;
        fault_title = 2132018752;
        feedback_cancel = 2132018765;
        feedback_no_network_connection_prompt = 2132018803;
        filter_element_remiander = 2132018860;
        fire_alarm = 2132018876;
        fix_name = 2132018879;
        frequent_opration = 2132018889;
        good = 2132018916;
        group_add_group_device_title = 2132018926;
        guide_top_first = 2132019183;
        guide_top_first_other = 2132019184;
        guide_top_fourth = 2132019185;
        guide_top_fourth_other = 2132019186;
        guide_top_second = 2132019187;
        guide_top_second_other = 2132019188;
        guide_top_third = 2132019189;
        guide_top_third_other = 2132019190;
        have_close = 2132019197;
        home_temperature = 2132019804;
        homecommon_sdk_hw_common_device_delay_zero_error_tip = 2132019906;
        homecommon_sdk_replace_filter = 2132019916;
        homecommon_sdk_sweep_robot_stowing_status_text = 2132019933;
        host_ok = 2132019962;
        humidifier_continuous_humidification = 2132020060;
        humidifier_current_temperature = 2132020062;
        // The humidifier fault codes are also ordered as text: 1, 10, 14, 18, 2, 34, 36, 37, 4, 5.
        // The ids run consecutively from 2132020063 to 2132020072. A code with no entry, such as
        // 3, has no string to show and needs its own handling.
        humidifier_faultDetection_code_1 = 2132020063;
        humidifier_faultDetection_code_10 = 2132020064;
        humidifier_faultDetection_code_14 = 2132020065;
        humidifier_faultDetection_code_18 = 2132020066;
        humidifier_faultDetection_code_2 = 2132020067;
        humidifier_faultDetection_code_34 = 2132020068;
        humidifier_faultDetection_code_36 = 2132020069;
        humidifier_faultDetection_code_37 = 2132020070;
        humidifier_faultDetection_code_4 = 2132020071;
        humidifier_faultDetection_code_5 = 2132020072;
        humidifier_set_humidity = 2132020073;
        humidity = 2132020074;
        hw_cancel_edit_rule_tip = 2132020077;
        hw_common_device_control_time_create = 2132020079;
        hw_common_device_delay_custom_minute = 2132020080;
        hw_common_device_modify_location_modifing = 2132020082;
        hw_common_device_modify_location_time_out_tip = 2132020084;
        hw_common_device_timing_timing_repeat_text = 2132020090;
        hw_common_ui_custom_dialog_btn_i_know = 2132020095;
        hw_common_ui_custom_dialog_btn_ok = 2132020096;
        hw_custom = 2132020103;
        hw_devicecontrol_warning_switch_name_1 = 2132020104;
        hw_every_day = 2132020106;
        hw_once = 2132020109;
        hw_other_devices_pinboard_consumption = 2132020110;
        hw_other_devices_pinboard_consumption_unit = 2132020111;
        hw_other_devices_pinboard_power = 2132020114;
        hw_other_devices_pinboard_power_unit = 2132020115;
        hw_otherdevices_setting_delete_device_fail = 2132020123;
        hw_otherdevices_setting_delete_device_success = 2132020125;
        hw_otherdevices_setting_delete_device_wait_tip = 2132020126;
        hw_otherdevices_setting_item_device_name = 2132020136;
        hw_otherdevices_setting_modify_name_fail = 2132020145;
        hw_otherdevices_setting_modify_name_success = 2132020146;
        hw_otherdevices_setting_modify_name_wait_tip = 2132020147;
        hw_otherdevices_setting_not_set = 2132020149;
        hw_otherdevices_socket_delay_close = 2132020152;
        hw_otherdevices_socket_delay_open = 2132020153;
        hw_weekday = 2132020158;
        hw_weekend = 2132020159;
        ihorn_alert_set_tips = 2132020190;
        ihorn_hum_scope = 2132020191;
        ihorn_permission_dialog_cancel = 2132020192;
        ihorn_permission_dialog_settings = 2132020193;
        ihorn_permission_dialog_title = 2132020194;
        ihorn_permission_phone_dialog_message = 2132020195;
        ihorn_permission_record_dialog_message = 2132020196;
        ihorn_tem_scope = 2132020198;
        immediately = 2132020201;
        increment_all_title = 2132020207;
        keep_voice = 2132020278;
        lamp_data_accompany_dates = 2132020326;
        lamp_data_data_fomat = 2132020328;
        lamp_data_percentage_of_completion = 2132020331;
        lamp_data_study_time = 2132020332;
        lamp_data_surpass_percentage = 2132020333;
        lamp_data_used_time_taday = 2132020334;
        lamp_data_used_time_taday_no_data = 2132020335;
        lamp_delay_turning_off = 2132020337;
        lamp_delay_turning_on = 2132020338;
        lamp_enable = 2132020339;
        lamp_enabled = 2132020340;
        lamp_off = 2132020346;
        lamp_off_afte = 2132020347;
        lamp_on = 2132020348;
        lamp_on_afte = 2132020349;
        lamp_tomato_clock = 2132020355;
        lamp_tomato_clock_data = 2132020356;
        lamp_tomato_clock_description = 2132020357;
        lamp_tomato_clock_resting = 2132020360;
        lamp_tomato_clock_working = 2132020361;
        light_brightness = 2132020384;
        light_closed = 2132020385;
        light_filament_lamp = 2132020386;
        light_timer = 2132020387;
        linkage_record = 2132020389;
        log_list_reason_elevent = 2132020398;
        loose_finger = 2132020412;
        low_battery_alert = 2132020445;
        low_temprature = 2132020447;
        max_temprature = 2132020461;
        meetime_agreement_title = 2132020465;
        meg_air_cleaner_filter_element_remainder = 2132020471;
        message_voice_empty = 2132020507;
        message_voice_long = 2132020508;
        message_voice_same = 2132020509;
        middle = 2132020510;
        minute = 2132020518;
        mode_hand = 2132020526;
        modify_device_location_room_irregularity_info_1 = 2132020527;
        modify_device_location_room_irregularity_info_allspace = 2132020528;
        modify_device_name_can_not_contains_special_characters = 2132020530;
        modify_failed = 2132020532;
        modify_success = 2132020536;
        modify_voice_message_failed = 2132020537;
        msg_cloud_login_fail = 2132020552;
        msg_device_cannot_control_power_off = 2132020553;
        msg_filter_replace_alarm = 2132020554;
        multi_n_statu = 2132020592;
        night_lamp = 2132020728;
        no = 2132020730;
        no_data = 2132020732;
        no_data_tips = 2132020734;
        no_sub_device = 2132020755;
        normal_record = 2132020764;
        not_set = 2132020771;
        on_and_off = 2132020848;
        opple_new_light_closed = 2132020854;
        opple_new_light_dark_mode = 2132020855;
        opple_new_light_dark_mode_button = 2132020856;
        opple_new_light_read_mode = 2132020857;
        opple_new_light_read_mode_button = 2132020858;
        opple_new_light_write_mode = 2132020859;
        opple_new_light_write_mode_button = 2132020860;
        // The numbers in these option names do not follow any rule that the code shows. The ids
        // follow only text order, so off_35 at 2132020861 comes before on_115 at 2132020863.
        option_desctription_off_35_smart_switch = 2132020861;
        option_desctription_off_65_smart_switch = 2132020862;
        option_desctription_on_115_smart_switch = 2132020863;
        option_desctription_on_35_smart_switch = 2132020864;
        option_desctription_on_75_smart_switch = 2132020865;
        option_desctription_smart_switch = 2132020866;
        oven_gear_unit = 2132020869;
        oversea_speaker_phone_bluetooth_closed = 2132020875;
        phone_permission_denied_setting = 2132020949;
        play_advice_js = 2132020961;
        police_car = 2132021045;
        poor = 2132021046;
        pull_listview_footer_hint_failre = 2132021059;
        pull_listview_footer_hint_loading = 2132021060;
        pull_listview_footer_hint_ready = 2132021063;
        pull_to_refresh = 2132021064;
        pulse_length_hint = 2132021066;
        pulse_switch_item_set = 2132021067;
        re_upload_voice_message = 2132021094;
        reading_lamp_back_light_description1 = 2132021096;
        reading_lamp_back_light_description2 = 2132021097;
        reading_lamp_dalay_timer = 2132021102;
        reading_lamp_dalay_timer_off = 2132021103;
        reading_lamp_dalay_timer_on = 2132021104;
        reading_lamp_mode_computer = 2132021105;
        reading_lamp_mode_favorite = 2132021106;
        reading_lamp_mode_reading = 2132021107;
        reading_lamp_mode_writing = 2132021108;
        reading_lamp_status_off = 2132021109;
        reading_lamp_status_on = 2132021110;
        reading_lamp_timer = 2132021112;
        reading_lamp_timer_off = 2132021113;
        reading_lamp_timer_on = 2132021114;
        reconnect_speaker_bluetooth = 2132021117;
        refreshing = 2132021120;
        register_device = 2132021121;
        release_to_refresh = 2132021132;
        replacing_filter = 2132021139;
        ring_call = 2132021147;
        seconds = 2132021284;
        senled_clear_delay = 2132021378;
        senled_closed = 2132021379;
        senled_delay_off = 2132021380;
        senled_delay_on = 2132021381;
        senled_opend = 2132021382;
        senled_set_delay_hour = 2132021383;
        senled_set_delay_off = 2132021384;
        senled_set_delay_off_hint_today = 2132021385;
        senled_set_delay_off_hint_tomorrow = 2132021386;
        senled_set_delay_on = 2132021387;
        senled_set_delay_on_hint_today = 2132021388;
        senled_set_delay_on_hint_tomorrow = 2132021389;
        senled_timer = 2132021390;
        set_mode_chooise = 2132021392;
        setting_close_times = 2132021399;
        setting_open_times = 2132021405;
        seven_config = 2132021429;
        seven_device_call = 2132021431;
        seven_device_count = 2132021432;
        seven_device_record_loading = 2132021433;
        seven_device_status = 2132021434;
        seven_device_warnning = 2132021436;
        seven_hum_precent = 2132021441;
        seven_no_more_data = 2132021445;
        seven_smart_scene = 2132021448;
        seven_tem_sign = 2132021451;
        seven_unit = 2132021452;
        shining_moon_color_help_one = 2132021490;
        shining_moon_color_help_two = 2132021491;
        shining_moon_cutdown = 2132021492;
        shining_moon_cutdown_close = 2132021493;
        shining_moon_cutdown_open = 2132021494;
        // The play entries sort as text, so play_10_1 and play_10_2 at 2132021496 and 2132021497
        // come before play_1_1 at 2132021498. Indexing from a base id by the play number would
        // select the wrong entry.
        shining_moon_play_10_1 = 2132021496;
        shining_moon_play_10_2 = 2132021497;
        shining_moon_play_1_1 = 2132021498;
        shining_moon_play_1_2 = 2132021499;
        shining_moon_play_2_1 = 2132021500;
        shining_moon_play_2_2 = 2132021501;
        shining_moon_play_3_1 = 2132021502;
        shining_moon_play_3_2 = 2132021503;
        shining_moon_play_4_1 = 2132021504;
        shining_moon_play_4_2 = 2132021505;
        shining_moon_play_5_1 = 2132021506;
        shining_moon_play_5_2 = 2132021507;
        shining_moon_play_6_1 = 2132021508;
        shining_moon_play_6_2 = 2132021509;
        shining_moon_play_7_1 = 2132021510;
        shining_moon_play_7_2 = 2132021511;
        shining_moon_play_8_1 = 2132021512;
        shining_moon_play_8_2 = 2132021513;
        shining_moon_play_9_1 = 2132021514;
        shining_moon_play_9_2 = 2132021515;
        shining_moon_play_select = 2132021516;
        shining_moon_play_selected = 2132021517;
        shining_moon_statue_close = 2132021518;
        shining_moon_statue_open = 2132021519;
        shining_moon_timer = 2132021522;
        shining_moon_timer_close = 2132021523;
        shining_moon_timer_open = 2132021524;
        siemens_air_detector_city_default = 2132021529;
        siemens_air_detector_city_picker_locate = 2132021530;
        siemens_air_detector_city_picker_locate_city = 2132021531;
        siemens_air_detector_city_picker_locate_disabled = 2132021532;
        siemens_air_detector_city_picker_locate_failed = 2132021533;
        siemens_air_detector_city_picker_locating = 2132021534;
        siemens_air_detector_city_picker_popular = 2132021536;
        siemens_air_detector_city_picker_popular_city = 2132021537;
        siemens_air_detector_city_picker_unknown = 2132021539;
        siemens_air_detector_cube_insert_tips = 2132021542;
        siemens_air_detector_cube_remove_tips = 2132021544;
        siemens_air_detector_hcho_name = 2132021549;
        siemens_air_detector_hcho_unit = 2132021550;
        siemens_air_detector_indicator_level_good_string = 2132021554;
        siemens_air_detector_indicator_level_moderate_string = 2132021555;
        siemens_air_detector_indicator_level_unhealthy_string = 2132021556;
        siemens_air_detector_pm25_name = 2132021558;
        siemens_air_detector_pm_unit = 2132021560;
        siemens_air_detector_refresh_refreshing = 2132021561;
        siemens_air_detector_refresh_release = 2132021562;
        siemens_air_detector_refresh_start = 2132021563;
        siemens_air_detector_refreshed_time_days_postfix = 2132021564;
        siemens_air_detector_refreshed_time_hour = 2132021565;
        siemens_air_detector_refreshed_time_minute = 2132021566;
        siemens_air_detector_refreshed_time_months_postfix = 2132021567;
        siemens_air_detector_refreshed_time_prefix = 2132021568;
        siemens_air_detector_refreshed_time_years_postfix = 2132021569;
        siemens_air_detector_reminder_message_type_battery_low_level = 2132021570;
        siemens_air_detector_reminder_message_type_closewindow = 2132021571;
        siemens_air_detector_reminder_message_type_dehumidify = 2132021572;
        siemens_air_detector_reminder_message_type_humidity = 2132021573;
        siemens_air_detector_reminder_message_type_offline = 2132021574;
        siemens_air_detector_reminder_message_type_openwindow = 2132021575;
        siemens_air_detector_reminder_message_type_purifyair = 2132021576;
        siemens_air_detector_screen_sleep_end = 2132021578;
        siemens_air_detector_screen_sleep_error_time_same_tips = 2132021579;
        siemens_air_detector_screen_sleep_start = 2132021580;
        siemens_air_detector_statistics_chart_data_comment_30days = 2132021583;
        siemens_air_detector_statistics_chart_data_comment_7days = 2132021584;
        siemens_air_detector_statistics_chart_data_comment_hours = 2132021585;
        siemens_air_detector_statistics_chart_unit_format_pattern = 2132021589;
        siemens_air_detector_statistics_legend_good_hcho_range = 2132021590;
        siemens_air_detector_statistics_legend_good_pm25_range = 2132021591;
        siemens_air_detector_statistics_legend_moderate_hcho_range = 2132021592;
        siemens_air_detector_statistics_legend_moderate_pm25_range = 2132021593;
        siemens_air_detector_statistics_legend_title_hcho = 2132021594;
        siemens_air_detector_statistics_legend_title_pm25 = 2132021595;
        siemens_air_detector_statistics_legend_unhealthy_hcho_range = 2132021596;
        siemens_air_detector_statistics_legend_unhealthy_pm25_range = 2132021597;
        siemens_air_detector_statistics_title_hcho = 2132021598;
        siemens_air_detector_statistics_title_pm25 = 2132021599;
        smart_switch_machine = 2132021667;
        smarthome_air_quality_1 = 2132021678;
        smarthome_device_order_time_today_show = 2132021692;
        smarthome_device_order_time_tomorrow_show = 2132021693;
        socket_switch_light = 2132021903;
        socket_switch_light_close = 2132021904;
        socket_switch_light_open = 2132021905;
        sonoff_switch = 2132021910;
        speaker_autoupgrade_hint_one = 2132021918;
        speaker_autoupgrade_hint_two = 2132021919;
        speaker_autoupgrade_question = 2132021920;
        speaker_autoupgrade_sub_title = 2132021921;
        speaker_autoupgrade_wlan_open = 2132021924;
        speaker_battery_volume_hint = 2132021925;
        speaker_bt = 2132021926;
        speaker_bt_close = 2132021927;
        speaker_bt_connect = 2132021928;
        speaker_bt_connect_tips = 2132021929;
        speaker_bt_connected = 2132021930;
        speaker_bt_connecting_new = 2132021931;
        speaker_bt_control_tips = 2132021932;
        speaker_bt_disconnect_bluetooth_hint = 2132021933;
        speaker_bt_find = 2132021934;
        speaker_bt_find_tip = 2132021935;
        speaker_bt_idle_bridge = 2132021936;
        speaker_bt_ldac = 2132021937;
        speaker_bt_ldac_tips = 2132021938;
        speaker_bt_manager = 2132021939;
        speaker_bt_pair = 2132021940;
        speaker_bt_secure = 2132021941;
        speaker_bt_secure_content = 2132021942;
        speaker_bt_secure_tips = 2132021943;
        speaker_bt_status_close = 2132021944;
        speaker_bt_status_open = 2132021945;
        speaker_bt_tips = 2132021946;
        speaker_bt_title = 2132021947;
        speaker_bt_tone_content = 2132021948;
        speaker_bt_unconnected = 2132021949;
        speaker_cancel = 2132021950;
        speaker_cast_nfc_description = 2132021951;
        speaker_cast_upnp_description = 2132021952;
        speaker_connect_fail = 2132021953;
        speaker_connect_tips = 2132021954;
        speaker_delete_content = 2132021957;
        speaker_delete_device = 2132021958;
        speaker_delete_title = 2132021961;
        speaker_device_title = 2132021965;
        speaker_dlna_title = 2132021966;
        speaker_fail_content_reboot_bluetooth = 2132021967;
        speaker_fail_content_three = 2132021968;
        speaker_fail_tip = 2132021969;
        speaker_fail_tip_one = 2132021970;
        speaker_fail_tip_two = 2132021971;
        speaker_firmware_upgrade = 2132021972;
        speaker_help = 2132021973;
        speaker_help_manual = 2132021974;
        speaker_help_manual_tips = 2132021975;
        speaker_item_audio_open = 2132021980;
        speaker_item_audio_placement = 2132021981;
        speaker_item_auto_upgrade = 2132021982;
        speaker_item_wlan = 2132021983;
        speaker_item_wlan_connected = 2132021984;
        speaker_item_wlan_unconnected = 2132021985;
        speaker_more_setting = 2132021988;
        speaker_music_playing = 2132021989;
        speaker_mute = 2132021990;
        speaker_network_disconnected = 2132021991;
        speaker_network_failure = 2132021992;
        speaker_offline = 2132022000;
        speaker_offline_tips = 2132022001;
        speaker_onehop_title = 2132022002;
        speaker_online = 2132022003;
        speaker_open_other_apps = 2132022004;
        speaker_play_popular_music = 2132022006;
        speaker_remove = 2132022013;
        speaker_remove_device = 2132022014;
        speaker_remove_oversea_device_confirm = 2132022018;
        speaker_secure_hint = 2132022019;
        speaker_setting_reconnect_tips = 2132022023;
        speaker_setting_reset_connect = 2132022024;
        speaker_setting_speaker_wlan = 2132022025;
        speaker_sound_adjust = 2132022027;
        speaker_sound_devialet = 2132022028;
        speaker_sound_effect = 2132022029;
        speaker_sound_effect_setting = 2132022030;
        speaker_sound_hifi = 2132022031;
        speaker_sound_membership = 2132022032;
        speaker_sound_music = 2132022033;
        speaker_sound_reset = 2132022034;
        speaker_sound_vocal = 2132022035;
        speaker_trun_off_bluetooth = 2132022039;
        speaker_trun_on_bluetooth = 2132022040;
        speaker_unsupported_system_language_hint = 2132022042;
        speaker_upgrade_failure = 2132022043;
        speaker_upnp = 2132022044;
        speaker_upnp_allowed = 2132022046;
        speaker_upnp_audio_placement_hint = 2132022048;
        speaker_upnp_description_one = 2132022050;
        speaker_upnp_description_three = 2132022051;
        speaker_upnp_description_two = 2132022052;
        speaker_upnp_help = 2132022053;
        speaker_upnp_more_help = 2132022054;
        speaker_upnp_secure_switch = 2132022056;
        speaker_upnp_secure_switch_content = 2132022057;
        speaker_upnp_security_dialog = 2132022058;
        speaker_upnp_security_tip = 2132022059;
        speaker_upnp_switch = 2132022060;
        speaker_upnp_switch_content = 2132022061;
        speaker_upnp_title = 2132022062;
        speaker_version = 2132022063;
        speaker_version_date = 2132022064;
        speaker_version_size = 2132022065;
        speaker_voice_skills_en = 2132022066;
        speaker_volume = 2132022067;
        speaker_wifi_connected = 2132022068;
        speaker_wlan_audio_cast_description = 2132022069;
        speaker_wlan_audio_cast_title = 2132022070;
        speaker_wlan_reconnect_content = 2132022071;
        speaker_wlan_reconnect_title = 2132022072;
        start_up_one_custom_time_set = 2132022091;
        steamer_gateState_open = 2132022108;
        steamer_lackwater = 2132022109;
        steamer_modify_worktime = 2132022110;
        steamer_notmaking = 2132022111;
        steamer_reservation_switcher = 2132022112;
        steamer_reservationcancel_message = 2132022113;
        steamer_reservationcancel_negative = 2132022114;
        steamer_reservationcancel_positive = 2132022115;
        steamer_targettemprature_str = 2132022116;
        steamer_work_finish = 2132022117;
        steamer_workcancel_message = 2132022118;
        steamer_workcancel_negative_1 = 2132022119;
        steamer_workcancel_positive = 2132022120;
        steamer_worktime_str = 2132022121;
        stereo_combination_title = 2132022125;
        str_rec_normal = 2132022140;
        str_rec_recording = 2132022141;
        str_rec_want_cancel = 2132022142;
        str_record = 2132022143;
        string_help_text = 2132022144;
        sub_device = 2132022145;
        sweep_robot_auto_status_text = 2132022154;
        sweep_robot_clean_status_text = 2132022156;
        sweep_robot_edgeways_status_text = 2132022157;
        // The sweep robot faults 1 to 7 happen to be consecutive, from 2132022158 to 2132022164,
        // only because single digits sort in numeric order. Adding a fault number from 10 upward
        // would put it between fault1 and fault2.
        sweep_robot_fault1 = 2132022158;
        sweep_robot_fault2 = 2132022159;
        sweep_robot_fault3 = 2132022160;
        sweep_robot_fault4 = 2132022161;
        sweep_robot_fault5 = 2132022162;
        sweep_robot_fault6 = 2132022163;
        sweep_robot_fault7 = 2132022164;
        sweep_robot_fault_status_text = 2132022165;
        sweep_robot_fixed_point_status_text = 2132022166;
        sweep_robot_hand_backward_text = 2132022167;
        sweep_robot_hand_forward_text = 2132022168;
        sweep_robot_hand_left_text = 2132022169;
        sweep_robot_hand_right_text = 2132022170;
        sweep_robot_hand_status_text = 2132022171;
        sweep_robot_handcontrol_enable_tip = 2132022172;
        sweep_robot_pause_status_text = 2132022173;
        sweep_robot_running_status_text = 2132022175;
        sweep_robot_setting_clean_record_new = 2132022176;
        sweep_robot_setting_item_consumable_reset = 2132022180;
        sweep_robot_setting_item_consumable_reset_hint = 2132022181;
        sweep_robot_stow_button_text = 2132022190;
        sweep_robot_stow_status_text = 2132022191;
        sweep_robot_time_status_text = 2132022192;
        switch_all_off = 2132022194;
        switch_all_on = 2132022195;
        switch_one = 2132022198;
        switch_status_close = 2132022199;
        switch_status_hint = 2132022200;
        switch_status_keep_last = 2132022201;
        switch_status_open = 2132022202;
        switch_three = 2132022203;
        switch_two = 2132022204;
        temperature = 2132022233;
        time_hour = 2132022265;
        time_month_day = 2132022266;
        tips_msg_smart_switch = 2132022272;
        tips_title_description_off_smart_switch = 2132022275;
        tips_title_description_on_smart_switch = 2132022276;
        tips_title_smart_switch = 2132022277;
        tv_deleting = 2132022304;
        unable_to_record_while_calling = 2132022307;
        unsupport = 2132022317;
        up_finger = 2132022318;
        update = 2132022319;
        update_current_to_new_version_message = 2132022324;
        update_current_version_message = 2132022326;
        update_device_background_process = 2132022328;
        update_device_keep_waiting = 2132022330;
        update_device_long_time = 2132022331;
        update_device_upgrade_reset = 2132022334;
        update_new_version_message = 2132022342;
        update_upgrade_success = 2132022352;
        upload_voice_message_failed = 2132022356;
        upload_voice_message_success = 2132022357;
        user_permission_ok = 2132022389;
        ventilator_close = 2132022395;
        ventilator_close_kitchen_title = 2132022396;
        ventilator_closed = 2132022397;
        ventilator_gear_unit = 2132022399;
        ventilator_is_not_link_kitchen = 2132022400;
        ventilator_offine = 2132022401;
        ventilator_sensor_quality = 2132022402;
        voice_message = 2132022433;
        voice_short = 2132022434;
        warn_ring = 2132022439;
        warning = 2132022441;
        washer_child_lock = 2132022444;
        washer_finish_tip = 2132022445;
        washer_status_closed = 2132022447;
        washer_status_complete = 2132022448;
        washer_status_fault = 2132022449;
        washer_status_pause = 2132022450;
        washer_status_prewash = 2132022451;
        washer_status_rinsing = 2132022452;
        washer_status_spinning = 2132022453;
        washer_status_standby = 2132022454;
        washer_status_washing = 2132022455;
        washer_status_weighing = 2132022456;
        washer_temperature = 2132022457;
        washer_washing = 2132022458;
        water_bioler_capacity_setting = 2132022460;
        water_bioler_close_failed = 2132022461;
        water_bioler_close_success = 2132022462;
        water_bioler_drinking_statistics = 2132022470;
        water_bioler_first_use_tip = 2132022471;
        water_bioler_instruction_device = 2132022473;
        water_bioler_open_failed = 2132022474;
        water_bioler_open_success = 2132022475;
        water_bioler_out_finished = 2132022476;
        water_bioler_out_free = 2132022477;
        water_bioler_out_pouring = 2132022478;
        water_bioler_receive_msg = 2132022479;
        water_bioler_room_temperature_tip = 2132022480;
        water_bioler_statistics_day = 2132022482;
        water_bioler_statistics_total = 2132022487;
        water_bioler_temperature_edit_choose_six_common = 2132022490;
        water_bioler_temperature_edit_modify_fail = 2132022491;
        water_bioler_temperature_edit_modify_machine = 2132022492;
        water_bioler_temperature_edit_modify_success = 2132022493;
        water_bioler_temperature_least_one_toast = 2132022494;
        water_bioler_temperature_more_three_toast = 2132022496;
        water_bioler_temperature_room = 2132022497;
        water_bioler_temperature_setting = 2132022498;
        water_bioler_temperature_unit = 2132022501;
        water_bioler_title_volume_setting = 2132022502;
        water_bioler_today = 2132022503;
        water_bioler_total_water = 2132022504;
        water_bioler_unclick_pouring_toast = 2132022505;
        water_bioler_unclick_toast = 2132022506;
        water_bioler_volume = 2132022510;
        water_bioler_volume_big = 2132022511;
        water_bioler_volume_last = 2132022513;
        water_bioler_volume_middle = 2132022515;
        water_bioler_volume_small = 2132022517;
        water_bioler_volume_unit = 2132022519;
        weather_rain = 2132022525;
        weather_snow = 2132022526;
        whithe_lightness = 2132022541;
        wind_speed_auto = 2132022555;
        wind_speed_high = 2132022556;
        wind_speed_low = 2132022557;
        wind_speed_medium = 2132022558;
        wind_speed_static = 2132022559;
        wind_speed_stronger = 2132022560;
        // This is the largest id in the class, 0x7F14152C. Every string id used here falls between
        // 0x7F140004 and this value.
        yes = 2132022572;
    }
    }

    /**
     * Each constant holds the integer ID that the Android resource compiler assigned to one style.
     * Code passes these IDs to theme, dialog and view APIs. The values are rebuilt on every build, so
     * none should be edited by hand or copied into stored data. Because the fields are static final
     * ints, any class compiled against them keeps a copy of the number itself. If a module uses these
     * IDs, recompile it whenever the resources change.
     */
    public static final class style {
    /**
     * Fields are listed in name order, not ID order. A constant's place in the list says nothing
     * about its numeric value, and adjacent names need not have adjacent IDs.
     */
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
    /**
     * The IDs are not contiguous: there is a gap between the value above and this one. Do not
     * compute one style's ID from another by adding an offset. Always refer to the named field.
     */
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
     * A name with an extra word sorts ahead of its shorter sibling here, yet still holds the
     * larger ID. Sorting these fields by value would give a different order than the one shown.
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
    public static final int Base_Theme_AppCompat = 2132082782;
    public static final int Base_Theme_AppCompat_CompactMenu = 2132082783;
    public static final int Base_Theme_AppCompat_Dialog = 2132082784;
    /**
     * DialogWhenLarge holds a higher ID than the Dialog_* variants listed after it. Any code that
     * maps IDs to names needs a lookup, not a position in the list.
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
     * This entry's ID sits far above those of its Base_* neighbours. IDs follow the resource
     * compiler's own ordering of style names, not the field order in this file.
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
    /**
     * Resource XML reaches these styles by dotted names. The underscores in these Java names stand
     * in place of the dots, so a rename in XML changes the field name here too.
     */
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
    /**
     * The plain Theme field has a lower ID than ThemeDetail and the ThemeOverlay_* entries. Its
     * Theme_* children, listed later, fill the range between them.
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
     * The Theme_* entries appear after ThemeOverlay_* in this file, but their IDs are smaller. A
     * range check based on file order would go wrong.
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
    /**
     * Theme_AudioDialog holds a value above every other Theme_* entry. Like the other out-of-range
     * values, it is still a single valid style ID.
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
    public static final int Theme_MaterialComponents_Dialog_Alert = 2132083250;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2132083251;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 2132083252;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 2132083253;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2132083254;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 2132083255;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2132083256;
    public static final int Theme_MaterialComponents_DialogWhenLarge = 2132083257;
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
    /**
     * Entries from here on share one ID range, assigned in the compiler's order. Names that differ
     * only by letter case, such as Translucent and translucent, are two distinct styles with two
     * distinct IDs.
     */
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
     * Lowercase names sort after all uppercase ones, because the ordering compares character
     * codes. New lowercase styles therefore land at the end of this list.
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
    /**
     * The IDs jump over a few values just before this entry. Again, there is no arithmetic link
     * between neighbouring constants.
     */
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
    /**
     * This lowercase translucent is a separate style from Translucent and from Translucent_Theme.
     * Pick the field by its exact name, because swapping them applies a different style.
     */
    public static final int translucent = 2132083929;
    public static final int transparentText = 2132083930;
    public static final int tv_reading_lamp_style = 2132083931;
    public static final int voice_contorl_guide_style = 2132083933;
    public static final int zoneSubColumnTitle = 2132083934;
    }

    public static final class dimen {
        public static final int add_subclass_device_16_dp = 0x7f07097c;
        public static final int circle_innerwidth = 0x7f07097d;
        public static final int cs_text_size_15sp = 0x7f07097e;
        public static final int defalute_fifth_circle_radius = 0x7f07097f;
        public static final int defalute_first_circle_radius = 0x7f070980;
        public static final int defalute_fourth_circle_radius = 0x7f070981;
        public static final int defalute_interval = 0x7f070982;
        public static final int defalute_second_circle_radius = 0x7f070983;
        public static final int defalute_third_circle_radius = 0x7f070984;
        public static final int default_spring_lenght_max = 0x7f070985;
        public static final int default_spring_lenght_min = 0x7f070986;
        public static final int ihorn_16_dp = 0x7f070987;
        public static final int scroll_default_air_cleaner_guide = 0x7f070988;
        public static final int siemens_air_detector_city_picker_index_bar_text_size = 0x7f070989;
        public static final int weight_tendency_base_dx = 0x7f07098a;
        public static final int weight_tendency_base_x = 0x7f07098b;
        public static final int weight_tendency_base_y = 0x7f07098c;
        public static final int weight_tendency_brokenLineHeight = 0x7f07098d;
        public static final int weight_tendency_circle_r = 0x7f07098e;
        public static final int weight_tendency_circle_r1 = 0x7f07098f;
        public static final int weight_tendency_circle_stroke = 0x7f070990;
        public static final int weight_tendency_pop_padding_y = 0x7f070991;
        public static final int weight_tendency_rect_height = 0x7f070992;
        public static final int weight_tendency_uint1dp = 0x7f070993;
        public static final int weight_tendency_valueMargin = 0x7f070994;
        public static final int weight_tendency_valueSize = 0x7f070995;
    }
    public static final class drawable {
        public static final int air_inner_shader = 0x7f090088;
        public static final int aircleaner_anion_animation = 0x7f0900a1;
        public static final int aircleaner_arrow_down = 0x7f0900a2;
        public static final int aircleaner_arrow_up = 0x7f0900a3;
        public static final int aircleaner_auto_animation = 0x7f0900b1;
        public static final int aircleaner_bad = 0x7f0900b2;
        public static final int aircleaner_childlock_animation = 0x7f0900cb;
        public static final int aircleaner_circle_background = 0x7f0900cc;
        public static final int aircleaner_circle_background_selected = 0x7f0900cd;
        public static final int aircleaner_excellent = 0x7f0900cf;
        public static final int aircleaner_extinguishing_animation = 0x7f0900dc;
        public static final int aircleaner_good = 0x7f0900de;
        public static final int aircleaner_ic_anion_off = 0x7f0900df;
        public static final int aircleaner_ic_auto_off = 0x7f0900e0;
        public static final int aircleaner_ic_back = 0x7f0900e1;
        public static final int aircleaner_ic_childlock_off = 0x7f0900e2;
        public static final int aircleaner_ic_extinguishing_screen_off = 0x7f0900e4;
        public static final int aircleaner_ic_killbacteria_off = 0x7f0900e5;
        public static final int aircleaner_ic_sleep_off = 0x7f0900e6;
        public static final int aircleaner_ic_smart_switch_off = 0x7f0900e7;
        public static final int aircleaner_ic_timing_off = 0x7f0900e8;
        public static final int aircleaner_ic_volume_off = 0x7f0900e9;
        public static final int aircleaner_ic_wind_quiet_off = 0x7f0900ea;
        public static final int aircleaner_killbacteria_animation = 0x7f0900fd;
        public static final int aircleaner_logo = 0x7f0900ff;
        public static final int aircleaner_no_history_data = 0x7f090100;
        public static final int aircleaner_no_network = 0x7f090101;
        public static final int aircleaner_offline = 0x7f090102;
        public static final int aircleaner_popup_window_background = 0x7f090103;
        public static final int aircleaner_power_off = 0x7f090104;
        public static final int aircleaner_power_on = 0x7f090105;
        public static final int aircleaner_sleep_animation = 0x7f09012d;
        public static final int aircleaner_smart_switch_animation = 0x7f090140;
        public static final int aircleaner_switch_off = 0x7f090141;
        public static final int aircleaner_switch_on = 0x7f090142;
        public static final int aircleaner_timing_animation = 0x7f09014a;
        public static final int aircleaner_volume_animation = 0x7f090158;
        public static final int aircleaner_wind_fast_animation = 0x7f090168;
        public static final int aircleaner_wind_quiet_animation = 0x7f0910d0;
        public static final int aircleaner_wind_slow_animation = 0x7f0910d1;
        public static final int aircleaner_wind_standard_animation = 0x7f0910d2;
        public static final int alarmbox_anim = 0x7f0910d3;
        public static final int alarmbox_banner_gateway_lamp = 0x7f0910d4;
        public static final int background_corner_6 = 0x7f0910d5;
        public static final int banner_selector_dot_6 = 0x7f0910d6;
        public static final int bg = 0x7f0901d9;
        public static final int bg_guanji = 0x7f0910d7;
        public static final int bg_light_off = 0x7f0910d8;
        public static final int bg_light_off_large_screen = 0x7f0910d9;
        public static final int bodyweight_icon_add = 0x7f0910da;
        public static final int box_battery_green = 0x7f0910db;
        public static final int box_battery_red = 0x7f0910dc;
        public static final int box_battery_yellow = 0x7f0910dd;
        public static final int btn_rec_normal = 0x7f0910de;
        public static final int btn_recording = 0x7f0910df;
        public static final int button_bg_emui = 0x7f090223;
        public static final int button_bg_emui1 = 0x7f090224;
        public static final int button_bg_light_with_select = 0x7f0910e0;
        public static final int button_bg_light_with_unselect = 0x7f0910e1;
        public static final int cold_center = 0x7f0910e2;
        public static final int cold_left = 0x7f0910e3;
        public static final int cold_right = 0x7f0910e4;
        public static final int comfortable_center = 0x7f0910e5;
        public static final int comfortable_left = 0x7f0910e6;
        public static final int comfortable_right = 0x7f0910e7;
        public static final int common_appbar_back = 0x7f090255;
        public static final int common_appbar_more = 0x7f090257;
        public static final int cool_center = 0x7f0910e8;
        public static final int cool_left = 0x7f0910e9;
        public static final int cool_right = 0x7f0910ea;
        public static final int device_aar_status_bg_shape = 0x7f0910eb;
        public static final int device_aar_status_off_shape = 0x7f0910ec;
        public static final int device_close = 0x7f0910ed;
        public static final int device_curtain_to_half_new = 0x7f0910ee;
        public static final int device_curtain_to_left = 0x7f0910ef;
        public static final int device_curtain_to_left_new = 0x7f0910f0;
        public static final int device_curtain_to_pause = 0x7f0910f1;
        public static final int device_curtain_to_right = 0x7f0910f2;
        public static final int device_curtain_to_right_new = 0x7f0910f3;
        public static final int device_offline_img = 0x7f0902c9;
        public static final int device_online = 0x7f0910f4;
        public static final int devices_img_default = 0x7f0902cc;
        public static final int emui_icon_air_selector = 0x7f0910f5;
        public static final int emui_icon_apoplexy_selector = 0x7f0910f6;
        public static final int emui_icon_auto_mode_selector = 0x7f0910f7;
        public static final int emui_icon_breeze_selector = 0x7f0910f8;
        public static final int emui_icon_cold_mode_selector = 0x7f0910f9;
        public static final int emui_icon_desiccant_mode_selector = 0x7f0910fa;
        public static final int emui_icon_fixed_mode_selector = 0x7f0910fb;
        public static final int emui_icon_hand_mode_selector = 0x7f0910fc;
        public static final int emui_icon_hot_mode_selector = 0x7f0910fd;
        public static final int emui_icon_lr_wind_mode_selector = 0x7f0910fe;
        public static final int emui_icon_mute_mode_selector = 0x7f0910ff;
        public static final int emui_icon_noble_character_selector = 0x7f091100;
        public static final int emui_icon_ud_wind_mode_selector = 0x7f091101;
        public static final int emui_icon_udlr_wind_mode_selector = 0x7f091102;
        public static final int emui_steamer_cancel_selector = 0x7f091103;
        public static final int emui_steamer_clean_selctor = 0x7f091104;
        public static final int emui_steamer_ordinary_steam_selctor = 0x7f091105;
        public static final int emui_steamer_reservation_selector = 0x7f091106;
        public static final int emui_steamer_thaw_selctor = 0x7f091107;
        public static final int hot_center = 0x7f091108;
        public static final int hot_left = 0x7f091109;
        public static final int hot_right = 0x7f09110a;
        public static final int hotter_center = 0x7f09110b;
        public static final int hotter_left = 0x7f09110c;
        public static final int hotter_right = 0x7f09110d;
        public static final int ic_arrow_right = 0x7f09110e;
        public static final int ic_battery_charging_level_0 = 0x7f09110f;
        public static final int ic_battery_charging_level_1 = 0x7f091110;
        public static final int ic_battery_charging_level_2 = 0x7f091111;
        public static final int ic_battery_charging_level_3 = 0x7f091112;
        public static final int ic_battery_charging_level_4 = 0x7f091113;
        public static final int ic_battery_level_0 = 0x7f091114;
        public static final int ic_battery_level_1 = 0x7f091115;
        public static final int ic_battery_level_2 = 0x7f091116;
        public static final int ic_battery_level_3 = 0x7f091117;
        public static final int ic_battery_level_4 = 0x7f091118;
        public static final int ic_bluetooth_off = 0x7f091119;
        public static final int ic_bluetooth_on = 0x7f09111a;
        public static final int ic_ihorn_add = 0x7f0909aa;
        public static final int ic_ihorn_device = 0x7f0909ad;
        public static final int ic_ihorn_more = 0x7f0909ae;
        public static final int ic_ihorn_record = 0x7f0909af;
        public static final int ic_ihorn_scene = 0x7f0909b0;
        public static final int ic_pause = 0x7f090a0b;
        public static final int ic_play = 0x7f090a12;
        public static final int ic_public_cutdown_off = 0x7f090a27;
        public static final int ic_public_cutdown_on = 0x7f090a28;
        public static final int ic_public_edit = 0x7f090a2d;
        public static final int ic_public_empty_message = 0x7f090a2e;
        public static final int ic_public_empty_voice = 0x7f090a31;
        public static final int ic_public_microphone = 0x7f090a36;
        public static final int ic_public_playing = 0x7f090a3e;
        public static final int ic_public_power_black = 0x7f090a40;
        public static final int ic_public_power_white = 0x7f090a41;
        public static final int ic_public_revoke = 0x7f090a46;
        public static final int ic_public_stopping = 0x7f090a49;
        public static final int ic_public_sun_off = 0x7f090a4a;
        public static final int ic_public_sun_on = 0x7f090a4b;
        public static final int ic_public_switch_off = 0x7f090a4e;
        public static final int ic_public_switch_on = 0x7f090a4f;
        public static final int ic_public_timer_off = 0x7f090a51;
        public static final int ic_public_timer_on = 0x7f090a52;
        public static final int ic_public_unsecurity = 0x7f090a57;
        public static final int ic_robot = 0x7f090a70;
        public static final int ic_sunlight_01 = 0x7f090a95;
        public static final int ic_sunlight_01_s = 0x7f090a96;
        public static final int ic_sunlight_02 = 0x7f090a97;
        public static final int ic_sunlight_02_s = 0x7f090a98;
        public static final int ic_sunlight_03 = 0x7f090a99;
        public static final int ic_sunlight_03_s = 0x7f090a9a;
        public static final int ic_sunlight_04 = 0x7f090a9b;
        public static final int ic_sunlight_04_s = 0x7f090a9c;
        public static final int ic_sunlight_05 = 0x7f090a9d;
        public static final int ic_sunlight_05_s = 0x7f090a9e;
        public static final int ic_suspend = 0x7f090a9f;
        public static final int ic_sweep_robot_bg = 0x7f090aa0;
        public static final int ic_tip_white = 0x7f090ab1;
        public static final int ic_turn_left = 0x7f090ab3;
        public static final int ic_turn_off = 0x7f090ab4;
        public static final int ic_turn_on = 0x7f090ab5;
        public static final int ic_turn_right = 0x7f090ab6;
        public static final int icon_0angle_selector = 0x7f090acb;
        public static final int icon_120angle_selector = 0x7f090acf;
        public static final int icon_180angle_selector = 0x7f090ad2;
        public static final int icon_30angle_selector = 0x7f090ad6;
        public static final int icon_360angle_selector = 0x7f090ada;
        public static final int icon_60angle_selector = 0x7f090ade;
        public static final int icon_90angle_selector = 0x7f090ae2;
        public static final int icon_anion_mode_selector = 0x7f090af5;
        public static final int icon_apoplexy_selector = 0x7f090af9;
        public static final int icon_baby_mode_selector = 0x7f090b06;
        public static final int icon_back_cross = 0x7f090b0d;
        public static final int icon_back_home = 0x7f090b0e;
        public static final int icon_blue_light_selector = 0x7f090b17;
        public static final int icon_comfortable_mode_selector = 0x7f090b39;
        public static final int icon_delayed1_selector = 0x7f090b4d;
        public static final int icon_delayed_mode_nor = 0x7f090b4f;
        public static final int icon_device_offline = 0x7f090b57;
        public static final int icon_edit_nor_white = 0x7f090b60;
        public static final int icon_finsh1 = 0x7f090b67;
        public static final int icon_home_paging_fo_new = 0x7f090b73;
        public static final int icon_home_paging_new = 0x7f090b74;
        public static final int icon_human_mode_selector = 0x7f090b7d;
        public static final int icon_intell_mode_selector = 0x7f090b82;
        public static final int icon_juanlian_bankai = 0x7f090b83;
        public static final int icon_juanlian_close = 0x7f090b84;
        public static final int icon_juanlian_open = 0x7f090b85;
        public static final int icon_lamp_night = 0x7f090b8d;
        public static final int icon_lamp_read = 0x7f090b92;
        public static final int icon_mode_write = 0x7f090ba4;
        public static final int icon_mute_mode_selector = 0x7f090bb0;
        public static final int icon_normal_mode_selector = 0x7f090bbd;
        public static final int icon_out_home = 0x7f090bc6;
        public static final int icon_remind = 0x7f090be0;
        public static final int icon_sleep_mode_selector = 0x7f090bf8;
        public static final int icon_socket_24 = 0x7f090bfb;
        public static final int icon_timing = 0x7f090c16;
        public static final int icon_timing_mode_selector = 0x7f090c1b;
        public static final int icon_tuichuangqi_bankai = 0x7f090c22;
        public static final int icon_tuichuangqi_close = 0x7f090c23;
        public static final int icon_tuichuangqi_open = 0x7f090c24;
        public static final int icon_turndown = 0x7f090c27;
        public static final int icon_turndown_h = 0x7f090c28;
        public static final int icon_turnup = 0x7f090c29;
        public static final int icon_turnup_h = 0x7f090c2a;
        public static final int icon_warn1 = 0x7f090c37;
        public static final int icon_warning_fault = 0x7f090c38;
        public static final int icon_warning_nodata = 0x7f090c39;
        public static final int icon_worning = 0x7f090c41;
        public static final int ifttt_expandablelistview_selector = 0x7f090c43;
        public static final int ihorn_alarm_bg_blue = 0x7f090c46;
        public static final int ihorn_alarm_bg_orange = 0x7f090c47;
        public static final int ihorn_loading = 0x7f090c48;
        public static final int ihorn_no_network = 0x7f090c49;
        public static final int image_baby_boy = 0x7f090c4b;
        public static final int image_baby_boy_1 = 0x7f090c4c;
        public static final int image_baby_girl = 0x7f090c4d;
        public static final int image_baby_girl_1 = 0x7f090c4e;
        public static final int image_brother_1 = 0x7f090c5a;
        public static final int image_brother_40dp = 0x7f090c5b;
        public static final int image_brother_white_72dp = 0x7f090c5c;
        public static final int image_button_blue_down = 0x7f090c5d;
        public static final int image_button_blue_up = 0x7f090c5e;
        public static final int image_button_yellow_down = 0x7f090c5f;
        public static final int image_button_yellow_up = 0x7f090c60;
        public static final int image_cube = 0x7f090c63;
        public static final int image_default = 0x7f090c64;
        public static final int image_default_72dp = 0x7f090c65;
        public static final int image_device_bg = 0x7f090c66;
        public static final int image_dock = 0x7f090c68;
        public static final int image_dock_with_cube = 0x7f090c69;
        public static final int image_fan = 0x7f090c6a;
        public static final int image_fan_line = 0x7f090c6b;
        public static final int image_father = 0x7f090c6c;
        public static final int image_father_1 = 0x7f090c6d;
        public static final int image_fengjing_qing = 0x7f090c6e;
        public static final int image_fengjing_wanshang = 0x7f090c6f;
        public static final int image_fengjing_xiaxue = 0x7f090c70;
        public static final int image_fengjing_xiayu = 0x7f090c71;
        public static final int image_grandfather = 0x7f090c72;
        public static final int image_grandfather_1 = 0x7f090c73;
        public static final int image_grandmother = 0x7f090c74;
        public static final int image_grandmother_1 = 0x7f090c75;
        public static final int image_heating = 0x7f090c76;
        public static final int image_infantboy = 0x7f090c77;
        public static final int image_infantboy_white = 0x7f090c78;
        public static final int image_infantboy_white_72dp = 0x7f090c79;
        public static final int image_infantgirl = 0x7f090c7a;
        public static final int image_infantgirl_white = 0x7f090c7b;
        public static final int image_infantgirl_white_72dp = 0x7f090c7c;
        public static final int image_lamp_light_010 = 0x7f090c88;
        public static final int image_manual_operation = 0x7f090c8d;
        public static final int image_monther_1 = 0x7f090c8e;
        public static final int image_monther_40dp = 0x7f090c8f;
        public static final int image_monther_white_72dp = 0x7f090c90;
        public static final int image_off = 0x7f090c92;
        public static final int image_refrigeration = 0x7f090c98;
        public static final int image_sister = 0x7f090c9c;
        public static final int image_sister_1 = 0x7f090c9d;
        public static final int image_tuichuangqi_00 = 0x7f09111b;
        public static final int image_tuichuangqi_10 = 0x7f09111c;
        public static final int image_tuichuangqi_100 = 0x7f09111d;
        public static final int image_tuichuangqi_20 = 0x7f09111e;
        public static final int image_tuichuangqi_30 = 0x7f09111f;
        public static final int image_tuichuangqi_40 = 0x7f091120;
        public static final int image_tuichuangqi_50 = 0x7f091121;
        public static final int image_tuichuangqi_60 = 0x7f091122;
        public static final int image_tuichuangqi_70 = 0x7f091123;
        public static final int image_tuichuangqi_80 = 0x7f091124;
        public static final int image_tuichuangqi_90 = 0x7f091125;
        public static final int image_tv_off = 0x7f091126;
        public static final int image_tv_on = 0x7f091127;
        public static final int image_washer = 0x7f091128;
        public static final int image_washer_close = 0x7f091129;
        public static final int image_washer_close_empty = 0x7f09112a;
        public static final int image_yijia_bottom = 0x7f09112b;
        public static final int image_yijia_top = 0x7f09112c;
        public static final int img01 = 0x7f09112d;
        public static final int img02 = 0x7f09112e;
        public static final int img03 = 0x7f09112f;
        public static final int img04 = 0x7f091130;
        public static final int img05 = 0x7f091131;
        public static final int img06 = 0x7f091132;
        public static final int img07 = 0x7f091133;
        public static final int img08 = 0x7f091134;
        public static final int img09 = 0x7f091135;
        public static final int img10 = 0x7f091136;
        public static final int img_off_bg = 0x7f091137;
        public static final int img_on_bg = 0x7f091138;
        public static final int img_one = 0x7f091139;
        public static final int img_one_off_bg = 0x7f09113a;
        public static final int img_one_on_bg = 0x7f09113b;
        public static final int img_three = 0x7f09113c;
        public static final int img_two = 0x7f09113d;
        public static final int lamp_data = 0x7f09113e;
        public static final int lamp_start_tomato_clock = 0x7f09113f;
        public static final int lamp_stop_tomato_clock = 0x7f091140;
        public static final int litter_dry_center = 0x7f091141;
        public static final int litter_dry_left = 0x7f091142;
        public static final int litter_dry_right = 0x7f091143;
        public static final int logo_black = 0x7f091144;
        public static final int logo_white = 0x7f091145;
        public static final int monitortime_red = 0x7f091146;
        public static final int monitortime_whith = 0x7f091147;
        public static final int on_off_selecter = 0x7f091148;
        public static final int reading_lamp_mode_computer = 0x7f091149;
        public static final int reading_lamp_mode_favorite = 0x7f09114a;
        public static final int reading_lamp_mode_read = 0x7f09114b;
        public static final int reading_lamp_mode_write = 0x7f09114c;
        public static final int selector_changing_light = 0x7f09114d;
        public static final int selector_clean_light = 0x7f09114e;
        public static final int selector_device_control_bg = 0x7f09114f;
        public static final int selector_device_control_fan_voice = 0x7f091150;
        public static final int selector_device_control_hot_bg = 0x7f091151;
        public static final int selector_device_control_light_type = 0x7f091152;
        public static final int selector_device_control_tv_bg = 0x7f091153;
        public static final int selector_emui_auto = 0x7f091154;
        public static final int selector_emui_cancel = 0x7f091155;
        public static final int selector_emui_switch = 0x7f091156;
        public static final int selector_emui_umidification = 0x7f091157;
        public static final int selector_guest_light = 0x7f091158;
        public static final int selector_icon_bath_heater_auto_mode_btn = 0x7f091159;
        public static final int selector_icon_bath_heater_exchange_mode_btn = 0x7f09115a;
        public static final int selector_icon_bath_heater_gear_btn = 0x7f09115b;
        public static final int selector_icon_bath_heater_light_btn = 0x7f09115c;
        public static final int selector_icon_bath_heater_mode_btn = 0x7f09115d;
        public static final int selector_icon_bath_heater_standby_btn = 0x7f09115e;
        public static final int selector_icon_bath_heater_standby_mode_btn = 0x7f09115f;
        public static final int selector_icon_bath_heater_swing_btn = 0x7f091160;
        public static final int selector_icon_bath_heater_switch_btn = 0x7f091161;
        public static final int selector_icon_bath_heater_ventilation_mode_btn = 0x7f091162;
        public static final int selector_icon_bath_heater_wind_mode_btn = 0x7f091163;
        public static final int selector_icon_dry_btn = 0x7f091164;
        public static final int selector_icon_intelligent_disinfection_btn = 0x7f091165;
        public static final int selector_icon_switch_btn = 0x7f091166;
        public static final int selector_icon_winddry_btn = 0x7f091167;
        public static final int selector_meals_light = 0x7f091168;
        public static final int selector_mode_light = 0x7f091169;
        public static final int selector_movie_light = 0x7f09116a;
        public static final int selector_multisocket_jack = 0x7f09116b;
        public static final int selector_read_light = 0x7f09116c;
        public static final int selector_rest_light = 0x7f09116d;
        public static final int selector_romantic_light = 0x7f09116e;
        public static final int selector_sec_stage_switch_light_btn = 0x7f09116f;
        public static final int selector_sleep_light = 0x7f091170;
        public static final int selector_switch_smartlight = 0x7f091171;
        public static final int selector_timer_light = 0x7f091172;
        public static final int selector_work_light = 0x7f091173;
        public static final int senled_off = 0x7f091174;
        public static final int senled_on = 0x7f091175;
        public static final int senled_on_bg = 0x7f091176;
        public static final int seprator_list_view_16 = 0x7f090f41;
        public static final int shape_air_cleaner_excellent_bg = 0x7f091177;
        public static final int shape_air_cleaner_good_bg = 0x7f091178;
        public static final int shape_air_cleaner_light_bg = 0x7f091179;
        public static final int shape_air_cleaner_moderate_bg = 0x7f09117a;
        public static final int shape_air_cleaner_serious_bg = 0x7f09117b;
        public static final int shape_air_cleaner_severe_bg = 0x7f09117c;
        public static final int shape_air_cleaner_sleep_bg = 0x7f09117d;
        public static final int shape_device_close_bg = 0x7f09117e;
        public static final int shape_device_control_bg_off = 0x7f09117f;
        public static final int shape_device_control_bg_on = 0x7f091180;
        public static final int shape_device_open_bg = 0x7f091181;
        public static final int shape_popup_circle = 0x7f090f83;
        public static final int shape_reading_lamp_gradient_other = 0x7f091182;
        public static final int shape_reading_lamp_gradient_read = 0x7f091183;
        public static final int shape_reading_lamp_gradient_write = 0x7f091184;
        public static final int shape_reading_lamp_gray = 0x7f091185;
        public static final int shape_siemens_air_dector_indicator_good = 0x7f091186;
        public static final int shape_siemens_air_dector_indicator_moderate = 0x7f091187;
        public static final int shape_siemens_air_dector_indicator_unhealthy = 0x7f091188;
        public static final int shape_siemens_air_dector_indicator_unknown = 0x7f091189;
        public static final int shape_siemens_air_detector_cube_indicator_cart = 0x7f09118a;
        public static final int shape_siemens_air_detector_device_msg = 0x7f09118b;
        public static final int shape_washer_bg_on = 0x7f09118c;
        public static final int shining_moon_img_off = 0x7f09118d;
        public static final int shining_moon_img_on = 0x7f09118e;
        public static final int small_device_bottom_control_btn_bg = 0x7f09118f;
        public static final int smart_scene_guide_first_en = 0x7f091190;
        public static final int smart_scene_guide_fourth_en = 0x7f091191;
        public static final int smart_scene_guide_second_en = 0x7f091192;
        public static final int smart_scene_guide_third_en = 0x7f091193;
        public static final int socket_indicator_empty_point = 0x7f091194;
        public static final int socket_indicator_empty_point2 = 0x7f091195;
        public static final int socket_indicator_gray_point = 0x7f091196;
        public static final int socket_indicator_red_point = 0x7f091197;
        public static final int speaker_cast_dlna = 0x7f091198;
        public static final int speaker_cast_onehop = 0x7f091199;
        public static final int speaker_ic_devialet_bg = 0x7f09119a;
        public static final int speaker_ic_dial = 0x7f09119b;
        public static final int speaker_ic_dot = 0x7f09119c;
        public static final int speaker_ic_gateway = 0x7f09119d;
        public static final int speaker_ic_help = 0x7f091006;
        public static final int speaker_ic_hifi_bg = 0x7f09119e;
        public static final int speaker_ic_max = 0x7f09119f;
        public static final int speaker_ic_min = 0x7f0911a0;
        public static final int speaker_ic_music_default = 0x7f0911a1;
        public static final int speaker_ic_radiobtn_off = 0x7f0911a2;
        public static final int speaker_ic_radiobtn_on = 0x7f0911a3;
        public static final int speaker_ic_sendmusic = 0x7f0911a4;
        public static final int speaker_ic_skill = 0x7f0911a5;
        public static final int speaker_ic_sound_effect = 0x7f0911a6;
        public static final int speaker_ic_upgrade = 0x7f0911a7;
        public static final int speaker_ic_upnp = 0x7f0911a8;
        public static final int speaker_ic_vocal_bg = 0x7f0911a9;
        public static final int speaker_ic_wlan = 0x7f0911aa;
        public static final int speaker_ic_wlan_open = 0x7f0911ab;
        public static final int spinner_menu = 0x7f091025;
        public static final int spinner_menu_no_dark = 0x7f091026;
        public static final int step_five = 0x7f0911ac;
        public static final int step_four = 0x7f0911ad;
        public static final int step_one = 0x7f0911ae;
        public static final int step_three = 0x7f0911af;
        public static final int step_two = 0x7f0911b0;
        public static final int tab_main_left_header = 0x7f091042;
        public static final int tab_main_left_white_header = 0x7f0911b1;
        public static final int tab_main_middle_header = 0x7f0911b2;
        public static final int tab_main_middle_white_header = 0x7f0911b3;
        public static final int tab_main_right_header = 0x7f09104a;
        public static final int tab_main_right_white_header = 0x7f0911b4;
        public static final int tem_hum_no_data = 0x7f0911b5;
        public static final int tree = 0x7f0911b6;
        public static final int voice_to_short = 0x7f0911b7;
        public static final int water_boiler_edit = 0x7f0911b8;
        public static final int water_boiler_finish = 0x7f0911b9;
        public static final int water_boiler_selector_tempereture_blackteea = 0x7f0911ba;
        public static final int water_boiler_selector_tempereture_boiling = 0x7f0911bb;
        public static final int water_boiler_selector_tempereture_cafe = 0x7f0911bc;
        public static final int water_boiler_selector_tempereture_gingertea = 0x7f0911bd;
        public static final int water_boiler_selector_tempereture_greentea = 0x7f0911be;
        public static final int water_boiler_selector_tempereture_honey = 0x7f0911bf;
        public static final int water_boiler_selector_tempereture_juice = 0x7f0911c0;
        public static final int water_boiler_selector_tempereture_milk = 0x7f0911c1;
        public static final int water_boiler_selector_tempereture_paoteng = 0x7f0911c2;
        public static final int water_boiler_selector_tempereture_room = 0x7f0911c3;
        public static final int water_boiler_selector_tempereture_scentedtea = 0x7f0911c4;
        public static final int water_boiler_temperature_blackteea_off = 0x7f0911c5;
        public static final int water_boiler_temperature_boiling_off = 0x7f0911c6;
        public static final int water_boiler_temperature_cafe_off = 0x7f0911c7;
        public static final int water_boiler_temperature_gingertea_off = 0x7f0911c8;
        public static final int water_boiler_temperature_greentea_off = 0x7f0911c9;
        public static final int water_boiler_temperature_honey_off = 0x7f0911ca;
        public static final int water_boiler_temperature_juice_off = 0x7f0911cb;
        public static final int water_boiler_temperature_milk_off = 0x7f0911cc;
        public static final int water_boiler_temperature_paoteng_off = 0x7f0911cd;
        public static final int water_boiler_temperature_room_off = 0x7f0911ce;
        public static final int water_boiler_temperature_scentedtea_off = 0x7f0911cf;
        public static final int water_image = 0x7f0911d0;
        public static final int water_jrysb_anim_begin_00 = 0x7f0911d1;
        public static final int water_jrysb_anim_begin_01 = 0x7f0911d2;
        public static final int water_jrysb_anim_begin_02 = 0x7f0911d3;
        public static final int water_jrysb_anim_begin_03 = 0x7f0911d4;
        public static final int water_jrysb_anim_begin_04 = 0x7f0911d5;
        public static final int water_jrysb_anim_finish_08 = 0x7f0911d6;
        public static final int water_jrysb_anim_finish_09 = 0x7f0911d7;
        public static final int water_jrysb_anim_finish_10 = 0x7f0911d8;
        public static final int water_jrysb_anim_finish_11 = 0x7f0911d9;
        public static final int water_jrysb_anim_finish_12 = 0x7f0911da;
        public static final int water_jrysb_anim_pouring_10 = 0x7f0911db;
        public static final int water_jrysb_anim_pouring_12 = 0x7f0911dc;
        public static final int water_jrysb_anim_pouring_13 = 0x7f0911dd;
        public static final int water_jrysb_anim_pouring_14 = 0x7f0911de;
        public static final int water_jrysb_anim_pouring_15 = 0x7f0911df;
        public static final int water_jrysb_anim_pouring_16 = 0x7f0911e0;
        public static final int water_jrysb_anim_pouring_17 = 0x7f0911e1;
        public static final int water_jrysb_pro_pouring = 0x7f0911e2;
    }
    public static final class styleable {
        public static final int[] ArrowTextView = {0x7f04006e, 0x7f040070, 0x7f0400b1, 0x7f040539};
        public static final int ArrowTextView_arrowHeight = 0;
        public static final int ArrowTextView_arrowWidth = 1;
        public static final int ArrowTextView_bg = 2;
        public static final int ArrowTextView_radius = 3;
        public static final int[] AutoLayout = {0x7f0405b3};
        public static final int AutoLayout_spaceValue = 0;
        public static final int[] BrightnessRegulate = {0x7f040208, 0x7f040210, 0x7f040220, 0x7f0403d5, 0x7f04057b, 0x7f04063e};
        public static final int BrightnessRegulate_fifth_circle_radius = 0;
        public static final int BrightnessRegulate_first_circle_radius = 1;
        public static final int BrightnessRegulate_fourth_circle_radius = 2;
        public static final int BrightnessRegulate_interval = 3;
        public static final int BrightnessRegulate_second_circle_radius = 4;
        public static final int BrightnessRegulate_third_circle_radius = 5;
        public static final int[] CirclePercentView = {0x7f0404a8, 0x7f0404b6, 0x7f0404ed, 0x7f040568};
        public static final int CirclePercentView_maxValue = 0;
        public static final int CirclePercentView_minValue = 1;
        public static final int CirclePercentView_percentColor = 2;
        public static final int CirclePercentView_scaleNum = 3;
        public static final int[] ClothesHangerView = {0x7f0405b9};
        public static final int ClothesHangerView_spring_lenght_max = 0;
        public static final int[] CustomGallery = {0x7f040227, 0x7f040228, 0x7f040229, 0x7f04022a, 0x7f04022b, 0x7f04022c};
        public static final int CustomGallery_gallery_padding_bottom = 0;
        public static final int CustomGallery_gallery_padding_left = 1;
        public static final int CustomGallery_gallery_padding_right = 2;
        public static final int CustomGallery_gallery_padding_top = 3;
        public static final int CustomGallery_gallery_scale_rate = 4;
        public static final int CustomGallery_gallery_view_pager_margin = 5;
        public static final int[] CustomViewGroup = {0x7f0400f7, 0x7f0400f8, 0x7f0400f9, 0x7f040145, 0x7f040454};
        public static final int CustomViewGroup_childViewMarginBottom = 0;
        public static final int CustomViewGroup_childViewMarginEachOther = 1;
        public static final int CustomViewGroup_childViewMarginTop = 2;
        public static final int CustomViewGroup_column = 3;
        public static final int CustomViewGroup_linePaintStrokeWidth = 4;
        public static final int[] DeviceControlButtonNew = {0x7f0400de, 0x7f0404c5, 0x7f0404c6, 0x7f0404c7, 0x7f04064e, 0x7f04067a, 0x7f04067b, 0x7f04067c, 0x7f04067d};
        public static final int DeviceControlButtonNew_buttonType = 0;
        public static final int DeviceControlButtonNew_name = 1;
        public static final int DeviceControlButtonNew_nameColor = 2;
        public static final int DeviceControlButtonNew_nameSize = 3;
        public static final int DeviceControlButtonNew_titleAlpha = 4;
        public static final int DeviceControlButtonNew_valueAlpha = 5;
        public static final int DeviceControlButtonNew_valueColor = 6;
        public static final int DeviceControlButtonNew_valueSize = 7;
        public static final int DeviceControlButtonNew_valueText = 8;
        public static final int[] FunctionItem = {0x7f0403d8};
        public static final int FunctionItem_isModeItem = 0;
        public static final int[] GraphLinearLayout = {0x7f0405ab};
        public static final int GraphLinearLayout_sizeRatio = 0;
        public static final int[] HorizontalWheelView = {0x7f04047c, 0x7f04047e, 0x7f040480, 0x7f040483, 0x7f040484, 0x7f040485};
        public static final int HorizontalWheelView_lwvCenterMarkTextSize = 0;
        public static final int HorizontalWheelView_lwvHighlightColor = 1;
        public static final int HorizontalWheelView_lwvIntervalFactor = 2;
        public static final int HorizontalWheelView_lwvMarkRatio = 3;
        public static final int HorizontalWheelView_lwvMarkTextColor = 4;
        public static final int HorizontalWheelView_lwvMarkTextSize = 5;
        public static final int[] LampPullBackgroundView = {0x7f0401ad};
        public static final int LampPullBackgroundView_drawableResId = 0;
        public static final int[] NumberWheelView = {0x7f040192, 0x7f040193, 0x7f0403da, 0x7f0404ce, 0x7f0404cf, 0x7f0404d0, 0x7f0404d1, 0x7f04057d, 0x7f04057e, 0x7f04057f, 0x7f040675, 0x7f040676, 0x7f040677};
        public static final int NumberWheelView_dividerLineColor = 0;
        public static final int NumberWheelView_dividerLineWidth = 1;
        public static final int NumberWheelView_isNormalTextColorGradient = 2;
        public static final int NumberWheelView_normalTextColor = 3;
        public static final int NumberWheelView_normalTextEdgeColor = 4;
        public static final int NumberWheelView_normalTextOffset = 5;
        public static final int NumberWheelView_normalTextSize = 6;
        public static final int NumberWheelView_selectItemHeight = 7;
        public static final int NumberWheelView_selectTextColor = 8;
        public static final int NumberWheelView_selectTextSize = 9;
        public static final int NumberWheelView_unitMarginLeft = 10;
        public static final int NumberWheelView_unitTextColor = 11;
        public static final int NumberWheelView_unitTextSize = 12;
        public static final int[] PercentCircleView = {0x7f040487, 0x7f040550, 0x7f04063a};
        public static final int PercentCircleView_mRadius = 0;
        public static final int PercentCircleView_ring_color = 1;
        public static final int PercentCircleView_text_color = 2;
        public static final int[] SweepRobotConsumableItemView = {0x7f0403e6, 0x7f040401};
        public static final int SweepRobotConsumableItemView_itemConsumableValue = 0;
        public static final int SweepRobotConsumableItemView_itemTitle = 1;
        public static final int[] smallDeviceBottomControlBtn = {0x7f0405ac};
        public static final int smallDeviceBottomControlBtn_small = 0;
    }
    public static final class attr {
        public static final int arrowHeight = 0x7f04006e;
        public static final int arrowWidth = 0x7f040070;
        public static final int bg = 0x7f0400b1;
        public static final int radius = 0x7f040539;
        public static final int spaceValue = 0x7f0405b3;
        public static final int fifth_circle_radius = 0x7f040208;
        public static final int first_circle_radius = 0x7f040210;
        public static final int fourth_circle_radius = 0x7f040220;
        public static final int interval = 0x7f0403d5;
        public static final int second_circle_radius = 0x7f04057b;
        public static final int third_circle_radius = 0x7f04063e;
        public static final int maxValue = 0x7f0404a8;
        public static final int minValue = 0x7f0404b6;
        public static final int percentColor = 0x7f0404ed;
        public static final int scaleNum = 0x7f040568;
        public static final int spring_lenght_max = 0x7f0405b9;
        public static final int gallery_padding_bottom = 0x7f040227;
        public static final int gallery_padding_left = 0x7f040228;
        public static final int gallery_padding_right = 0x7f040229;
        public static final int gallery_padding_top = 0x7f04022a;
        public static final int gallery_scale_rate = 0x7f04022b;
        public static final int gallery_view_pager_margin = 0x7f04022c;
        public static final int childViewMarginBottom = 0x7f0400f7;
        public static final int childViewMarginEachOther = 0x7f0400f8;
        public static final int childViewMarginTop = 0x7f0400f9;
        public static final int column = 0x7f040145;
        public static final int linePaintStrokeWidth = 0x7f040454;
        public static final int buttonType = 0x7f0400de;
        public static final int name = 0x7f0404c5;
        public static final int nameColor = 0x7f0404c6;
        public static final int nameSize = 0x7f0404c7;
        public static final int titleAlpha = 0x7f04064e;
        public static final int valueAlpha = 0x7f04067a;
        public static final int valueColor = 0x7f04067b;
        public static final int valueSize = 0x7f04067c;
        public static final int valueText = 0x7f04067d;
        public static final int isModeItem = 0x7f0403d8;
        public static final int sizeRatio = 0x7f0405ab;
        public static final int lwvCenterMarkTextSize = 0x7f04047c;
        public static final int lwvHighlightColor = 0x7f04047e;
        public static final int lwvIntervalFactor = 0x7f040480;
        public static final int lwvMarkRatio = 0x7f040483;
        public static final int lwvMarkTextColor = 0x7f040484;
        public static final int lwvMarkTextSize = 0x7f040485;
        public static final int drawableResId = 0x7f0401ad;
        public static final int dividerLineColor = 0x7f040192;
        public static final int dividerLineWidth = 0x7f040193;
        public static final int isNormalTextColorGradient = 0x7f0403da;
        public static final int normalTextColor = 0x7f0404ce;
        public static final int normalTextEdgeColor = 0x7f0404cf;
        public static final int normalTextOffset = 0x7f0404d0;
        public static final int normalTextSize = 0x7f0404d1;
        public static final int selectItemHeight = 0x7f04057d;
        public static final int selectTextColor = 0x7f04057e;
        public static final int selectTextSize = 0x7f04057f;
        public static final int unitMarginLeft = 0x7f040675;
        public static final int unitTextColor = 0x7f040676;
        public static final int unitTextSize = 0x7f040677;
        public static final int mRadius = 0x7f040487;
        public static final int ring_color = 0x7f040550;
        public static final int text_color = 0x7f04063a;
        public static final int itemConsumableValue = 0x7f0403e6;
        public static final int itemTitle = 0x7f040401;
        public static final int small = 0x7f0405ac;
    }
}
