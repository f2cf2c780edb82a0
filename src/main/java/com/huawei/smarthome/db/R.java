package com.huawei.smarthome.db;

public final class R {
    /**
     * Each field is a compile-time int constant, so code that reads it gets the number copied in when
     * it is compiled, not looked up here. Changing a value without recompiling every caller leaves
     * those callers using the old number. Each value follows the Android resource ID layout
     * 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index.
     */
    public static final class layout {
    /**
     * 2131755008 is 0x7F100000: package 0x7F, type 0x10 and entry 0. Every layout here shares the
     * 0x7F10 prefix, so only the low 16 bits tell them apart.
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
     * The numbers jump here, from entry 0x1B to 0x8A (138). The table indexes entries that this
     * class does not list, so values are not contiguous and must not be computed by adding an
     * offset to a neighbour.
     */
    public static final int activity_endisable_service = 2131755146;
    /**
     * Values only rise with the field order of this file. Nothing else relates one ID to another,
     * so each must be taken from its own field.
     */
    public static final int custom_dialog = 2131755440;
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
    /**
     * Entries from this point sit far apart, for example 2131756013 is 0x7F1003ED. Any lookup or
     * cache keyed by these IDs has to treat them as sparse keys, not as dense array indexes.
     */
    public static final int hms_download_progress = 2131756013;
    public static final int hwid_auth_webview = 2131756102;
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
    /**
     * Entries 0x7F1004FE and 0x7F1004FF are followed by 0x7F100502. Entries 0x500 and 0x501 exist
     * in the table but have no field in this class.
     */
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
    public static final int security_custom_dialog = 2131756643;
    public static final int select_dialog_item_material = 2131756647;
    public static final int select_dialog_multichoice_material = 2131756648;
    public static final int select_dialog_singlechoice_material = 2131756649;
    /**
     * These values are meaningful only to the resource table built with them. Passing one to a
     * Resources object from another package, or storing it across builds, can resolve to a
     * different resource or to none.
     */
    public static final int support_simple_spinner_dropdown_item = 2131756702;
    /**
     * The test_ and text_view_ layouts are ordinary constants like the rest. Nothing in this class
     * keeps them out of shipped code.
     */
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
    /**
     * Each ID stays below 0x7F110000, so it is always read as a layout and never as another
     * resource type.
     */
    public static final int toast_new = 2131756732;
    public static final int upsdk_app_dl_progress_dialog = 2131756743;
    public static final int upsdk_ota_update_view = 2131756744;
    public static final int verify_code_dialog = 2131756751;
    public static final int verify_code_input_view = 2131756752;
    public static final int verify_code_item = 2131756753;
    public static final int verify_code_request_view = 2131756754;
    }

    /**
     * Plural IDs use type byte 0x12. 2131886083 is 0x7F120003, entry 3. They are read through the
     * plurals API; reading one as a plain string gives the wrong type.
     */
    public static final class plurals {
    public static final int IDS_plugin_settings_day_numbers = 2131886083;
    public static final int IDS_plugin_settings_hour_numbers = 2131886084;
    public static final int IDS_plugin_settings_minute_numbers = 2131886085;
    /**
     * Entry 0x2D (45) follows 0x05. The gap is entries that this class does not list.
     */
    public static final int minute_numbers = 2131886125;
    public static final int mtrl_badge_content_description = 2131886128;
    public static final int second_numbers = 2131886158;
    }

    /**
     * Raw resource IDs use type byte 0x13. 2131951620 is 0x7F130004, entry 4.
     */
    public static final class raw {
    /**
     * As a compile-time constant, this value is copied into callers, so changing it means
     * recompiling them.
     */
    public static final int effect_tick = 2131951620;
    public static final int gear = 2131951621;
    }

    /**
     * String IDs use type byte 0x14. 2132017399 is 0x7F1403C7, entry 967. The fields above the static
     * block are compile-time constants and are copied into calling code.
     */
    public static final class string {
    public static final int IDS_plugin_settings_runningtime_one_str = 2132017399;
    public static final int IDS_plugin_settings_runningtime_three_str = 2132017400;
    public static final int IDS_plugin_settings_runningtime_two_str = 2132017401;
    public static final int IDS_plugin_settings_second_numbers = 2132017402;
    public static final int IDS_plugin_skytone_no_install_wx = 2132017414;
    public static final int IDS_plugin_update_prompt_title = 2132017420;
    /**
     * This ID identifies a string resource, not the text itself. The text is resolved at run time
     * and may differ by locale.
     */
    public static final int UnknownDeviceName = 2132017458;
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
    /**
     * Entry indexes keep rising but with gaps, for example 0x7F14046E and then 0x7F14047B.
     * Neighbouring values cannot be derived from one another.
     */
    public static final int add_device_associated = 2132017518;
    public static final int add_device_associating = 2132017519;
    public static final int add_device_code_common_1 = 2132017531;
    public static final int add_device_connected = 2132017534;
    public static final int add_device_obtainip = 2132017576;
    public static final int add_device_remove_err_configs = 2132017587;
    public static final int add_device_reset_wificonfigs = 2132017589;
    public static final int addtohomecode = 2132017653;
    public static final int aircleaner_today_time_stamp = 2132017751;
    public static final int aircleaner_yesterday_time_stamp = 2132017755;
    public static final int app_name = 2132017790;
    public static final int appbar_scrolling_view_behavior = 2132017825;
    public static final int bottom_sheet_behavior = 2132017914;
    public static final int button_cancle = 2132017970;
    public static final int button_ok = 2132017973;
    public static final int change_country_other = 2132018028;
    public static final int change_country_title = 2132018029;
    public static final int changenamecode = 2132018031;
    public static final int character_counter_content_description = 2132018032;
    public static final int character_counter_overflowed_content_description = 2132018033;
    public static final int character_counter_pattern = 2132018034;
    public static final int chip_text = 2132018055;
    public static final int clear_text_end_icon_content_description = 2132018063;
    /**
     * The number in each config_state_code_ name is part of the name only. config_state_code_100
     * is 2132018138 and config_state_code_11 is 2132018139, so the ordering follows the name as
     * text, not the numeric code.
     */
    public static final int config_state_code_100 = 2132018138;
    /**
     * Code that maps a numeric state to one of these strings has to name each field. No arithmetic
     * from the number reaches the right ID.
     */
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
    public static final int creatsessioncode = 2132018197;
    public static final int delete_security_data = 2132018240;
    public static final int deviceadd_sdk_config_network_fail = 2132018498;
    public static final int deviceadd_sdk_device_register_fail = 2132018500;
    /**
     * The domain_ fields carry only resource IDs. The text behind them is resolved at run time and
     * is not held in this class.
     */
    public static final int domain_ailife_huawei_consumer_ccpce = 2132018580;
    public static final int domain_ailife_huawei_consumer_nps = 2132018581;
    public static final int domain_ailife_huawei_consumer_safe = 2132018582;
    public static final int domain_ailife_huawei_meetime_safe = 2132018583;
    public static final int error_icon_content_description = 2132018629;
    public static final int exposed_dropdown_menu_content_description = 2132018650;
    public static final int fab_transformation_scrim_behavior = 2132018654;
    public static final int fab_transformation_sheet_behavior = 2132018655;
    public static final int getverifycode = 2132018907;
    public static final int hand_search_country_edit_hint = 2132019192;
    public static final int hand_search_country_empty_tips = 2132019193;
    public static final int helath_kit_activity_both_scope = 2132019213;
    public static final int helath_kit_bodyfat_both_scope = 2132019214;
    public static final int helath_kit_height_weight_both_scope = 2132019215;
    public static final int helath_kit_user_info_scope = 2132019216;
    public static final int hide_bottom_view_on_scroll_behavior = 2132019221;
    /**
     * Entries from 2132019716 onward still share the 0x7F14 prefix and differ only in their low 16
     * bits.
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
    public static final int hms_device_base_scope = 2132019742;
    public static final int hms_device_skill_scope = 2132019743;
    public static final int hms_devices_scope = 2132019744;
    public static final int hms_download_failure = 2132019745;
    public static final int hms_download_no_space = 2132019746;
    public static final int hms_download_retry = 2132019747;
    public static final int hms_downloading_loading = 2132019748;
    public static final int hms_install = 2132019750;
    public static final int hms_install_message = 2132019751;
    /**
     * Like every field here, this is only a lookup key. This class holds no text or behaviour for
     * it.
     */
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
    public static final int hwid_huawei_login_button_text = 2132020167;
    public static final int icon_content_description = 2132020176;
    public static final int msg_no_network = 2132020556;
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
    /**
     * The ID values stay below 0x7F150000 throughout, which keeps each one within the string type.
     */
    public static final int multicast_group = 2132020593;
    public static final int networkkit_httpdns_domain = 2132020660;
    public static final int oversea_locale_code = 2132020874;
    public static final int password_toggle_content_description = 2132020888;
    public static final int path_password_eye = 2132020889;
    public static final int path_password_eye_mask_strike_through = 2132020890;
    public static final int path_password_eye_mask_visible = 2132020891;
    public static final int path_password_strike_through = 2132020892;
    public static final int push_cat_body = 2132021072;
    public static final int push_cat_head = 2132021073;
    public static final int search_menu_title = 2132021276;
    public static final int security_guard_add_button_text = 2132021289;
    public static final int security_guard_add_device = 2132021290;
    public static final int security_guard_add_device_fail = 2132021291;
    public static final int security_guard_add_device_loading_text = 2132021292;
    public static final int security_guard_add_device_sub_title = 2132021293;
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
    public static final int security_plugin_device_delete_tip = 2132021342;
    /**
     * Each string ID is unique within this class. Two fields with the same value would resolve to
     * the same text.
     */
    public static final int status_bar_notification_info_overflow = 2132022102;
    public static final int swipe_again_exit = 2132022193;
    public static final int touch_again_exit = 2132022292;
    public static final int turn_on_security_service_cancle = 2132022296;
    public static final int turn_on_security_service_fail = 2132022297;
    public static final int turn_on_security_service_loading = 2132022298;
    public static final int turn_on_security_service_msg = 2132022299;
    public static final int turn_on_security_service_open = 2132022300;
    public static final int turn_on_security_service_success = 2132022301;
    public static final int turn_on_security_service_title = 2132022302;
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
    public static final int user_permission_know = 2132022388;
    public static final int vmall_jump_to_alipay = 2132022421;
    public static final int vmall_jump_to_weichat = 2132022422;
    public static final int writeverifycode = 2132022567;
    /**
     * This field and the one below are declared without an initializer and are set in the static
     * block. That makes them ordinary final fields, not compile-time constants. Reads go through
     * the class and trigger its initialization, and they get the number assigned at run time.
     */
    public static final int domain_ailife_commercial_cloud;
    /**
     * Because it is assigned in the static block, this field is not copied into callers. Changing
     * its value there takes effect without recompiling code that reads it.
     */
    public static final int domain_ailife_google_store;

    static {
        // 2132018578 is 0x7F140592, entry 1426. It comes just before the
        // domain_ailife_huawei_consumer_ccpce entry above (2132018580), so the string entries stay
        // ordered even though these fields are declared last.
        domain_ailife_commercial_cloud = 2132018578;
        // Each final field must be assigned exactly once before initialization ends. Removing
        // either line here is a compile error, not a zero value.
        domain_ailife_google_store = 2132018579;
    }
    }

    /**
     * XML resource IDs use type byte 0x17. 2132213762 is 0x7F170002, entry 2.
     */
    public static final class xml {
    public static final int fileprovider_path = 2132213762;
    /**
     * Entry 5 follows entry 2. Entries 3 and 4 exist in the table but have no field here.
     */
    public static final int standalone_badge = 2132213765;
    public static final int standalone_badge_gravity_bottom_end = 2132213766;
    public static final int standalone_badge_gravity_bottom_start = 2132213767;
    public static final int standalone_badge_gravity_top_start = 2132213768;
    }

}
