package com.huawei.smarthome.feedback;

/**
 * Holds the integer IDs of the layout resources this package refers to, one public static final
 * int per layout. The class is final, so it cannot be subclassed, and it has no instance state.
 * Most fields carry their value in the declaration. A smaller set is declared blank and assigned
 * in the static initializer at the end. The split matters when a value changes, as the notes on
 * those fields and on the static block explain.
 */
public final class R$layout {
    /**
     * Fields with an initializer such as this one are compile-time constants. The Java compiler
     * copies the literal, 2131755008 here, into every class that reads
     * R$layout.abc_action_bar_title_item, and that class then never touches this field at run
     * time. If a value here changes, every referencing class has to be recompiled, or it keeps the
     * old number.
     */
    public static final int abc_action_bar_title_item = 2131755008;
    /**
     * Values rise with the field names in alphabetical order. This one is 2131755009, one above
     * abc_action_bar_title_item at 2131755008. Keep that pairing when adding an entry, so each
     * name still maps to one distinct number.
     */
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
     * The sequence does not stay contiguous. abc_tooltip is 2131755035, and the next field,
     * activity_base_ifttt, is 2131755073, a step of 38. No code should work out one layout's ID by
     * adding an offset to another's. Each field's stored value is the only valid source.
     */
    public static final int abc_tooltip = 2131755035;
    public static final int activity_base_ifttt = 2131755073;
    public static final int activity_click_guide = 2131755085;
    public static final int activity_device_setting = 2131755123;
    public static final int activity_endisable_service = 2131755146;
    /**
     * This field and the other blank finals have no value in their declaration. Java requires each
     * of them to be assigned exactly once in the static initializer below. Leaving one out, or
     * assigning it twice, is a compile error. Because they are not compile-time constants, callers
     * read the current field value at run time instead of an inlined copy. That read triggers
     * class initialization first, so the static block has already run.
     */
    public static final int activity_faq_category;
    /**
     * Assigned in the static block to 2131755160. That falls between activity_faq_category at
     * 2131755158 and activity_faq_hot_knowledge_title at 2131755161, which keeps the name-ordered
     * numbering used by the directly initialized fields.
     */
    public static final int activity_faq_detail_layout;
    public static final int activity_faq_hot_knowledge_title;
    public static final int activity_faq_main;
    public static final int activity_faq_more_layout;
    public static final int activity_faq_proxy_layout;
    public static final int activity_faq_search_layout;
    /**
     * Directly initialized to 2131755169. It follows the blank activity_faq_search_layout,
     * assigned 2131755166 below, so the ascending order runs through both kinds of field.
     */
    public static final int activity_fiji_device_setting = 2131755169;
    public static final int activity_fiji_main_page = 2131755170;
    public static final int activity_fiji_pair_new_device = 2131755171;
    /**
     * Blank final assigned 2131755174 in the static block. It lies above
     * activity_fiji_pair_new_device at 2131755171 and below activity_hdrecord at 2131755183.
     */
    public static final int activity_footer;
    public static final int activity_hdrecord = 2131755183;
    public static final int activity_intellect_greet = 2131755209;
    public static final int activity_intellect_volume = 2131755210;
    public static final int activity_intellect_wear = 2131755211;
    public static final int activity_language_setting = 2131755214;
    public static final int activity_login_via_web_view = 2131755216;
    public static final int activity_main_page_activity = 2131755225;
    public static final int activity_music_set = 2131755234;
    public static final int activity_nps = 2131755251;
    public static final int activity_nps_layout = 2131755252;
    public static final int activity_ota = 2131755261;
    public static final int activity_ota_check = 2131755262;
    public static final int activity_ota_fiji = 2131755263;
    public static final int activity_privacy_change_notice = 2131755288;
    public static final int activity_saving_mode = 2131755293;
    public static final int activity_setting_experience_standard = 2131755309;
    public static final int activity_test = 2131755326;
    public static final int activity_view_touchsettings = 2131755334;
    public static final int add_device_button = 2131755343;
    public static final int album_item_header_bar = 2131755369;
    public static final int alert_dialog = 2131755370;
    public static final int all_look_command = 2131755371;
    public static final int app_float_hint_layout_hilink = 2131755372;
    public static final int app_progress_dialog_hilink = 2131755373;
    public static final int app_wait_dialog_new_hilink = 2131755374;
    public static final int banner_child_page_layout = 2131755378;
    public static final int banner_page_layout = 2131755381;
    public static final int base_custom_dialog = 2131755382;
    public static final int base_dialog_layout = 2131755385;
    public static final int base_view_radiobutton = 2131755386;
    public static final int base_widget_subtablayout = 2131755387;
    public static final int brvah_quick_view_load_more = 2131755400;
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
    public static final int custom_list_dialog = 2131755460;
    public static final int custom_list_item = 2131755461;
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
    /**
     * Start of a run of blank finals, faq_adapter_hot_knowledge through
     * faq_sdk_widget_notice_view. They are assigned 2131755593 up to 2131755602 in the static
     * block, while faq_back_title (2131755597) and faq_viewstub_gridview (2131755603) are
     * initialized inline. Changing any of these numbers means editing both kinds of line and
     * keeping the order intact.
     */
    public static final int faq_adapter_hot_knowledge;
    public static final int faq_adapter_main;
    public static final int faq_adapter_main_classify;
    public static final int faq_adapter_main_large;
    /**
     * Inline constant 2131755597. It sits between faq_adapter_main_large (2131755596) and
     * faq_category_title (2131755598), both assigned in the static block, so a renumbering has to
     * move all three together.
     */
    public static final int faq_back_title = 2131755597;
    public static final int faq_category_title;
    public static final int faq_more_adapter_hot_knowledge;
    public static final int faq_sdk_search_input;
    public static final int faq_sdk_search_item_layout;
    public static final int faq_sdk_widget_notice_view;
    public static final int faq_viewstub_gridview = 2131755603;
    /**
     * Blank final, set to 2131755604 in the static block. It directly follows
     * faq_viewstub_gridview at 2131755603.
     */
    public static final int feed_adapter_network_operator;
    public static final int feedback_flow_text;
    public static final int feedback_local;
    public static final int feedback_radio_button;
    /**
     * Inline constant 2131755608. It follows feedback_radio_button, which the static block sets to
     * 2131755607.
     */
    public static final int feedback_upload_local = 2131755608;
    public static final int fiji_main_page_content = 2131755609;
    public static final int fiji_main_page_content_pad = 2131755610;
    public static final int fps_view = 2131755612;
    public static final int fragment_command = 2131755615;
    public static final int fragment_common = 2131755616;
    public static final int fragment_hour_minute_dialog_content = 2131755629;
    public static final int fragment_touchsettings_double_click = 2131755640;
    public static final int fragment_touchsettings_short_press = 2131755641;
    public static final int fragment_touchsettings_slide = 2131755642;
    public static final int guide_next = 2131755649;
    public static final int guide_next_button_layout = 2131755650;
    public static final int guide_welcome = 2131755651;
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
    /**
     * Blank final, set to 2131756235 below. It falls between item_album_list_horizontal
     * (2131756234) and item_albumfoler (2131756236), which is also blank.
     */
    public static final int item_album_pager_local;
    public static final int item_albumfoler;
    /**
     * Inline constant 2131756237. It continues directly after the blank item_albumfoler at
     * 2131756236.
     */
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
    public static final int item_hot_vip_play_list = 2131756273;
    public static final int item_huawei_ranking_list = 2131756274;
    public static final int item_ifttt_log_list_time = 2131756275;
    public static final int item_list_custom_dialog_content = 2131756276;
    public static final int item_log_list_data = 2131756277;
    public static final int item_log_list_data_big = 2131756278;
    public static final int item_music_horizontal_list = 2131756286;
    public static final int item_nps_layout = 2131756290;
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
    public static final int item_zone_column = 2131756328;
    public static final int item_zone_program_info_sub = 2131756329;
    public static final int item_zone_recyclerview = 2131756330;
    public static final int language_adapter = 2131756339;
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
    /**
     * Blank final, assigned 2131756479 in the static block. local_album_local follows at
     * 2131756480, and lyric_layout, inline at 2131756484, comes after both.
     */
    public static final int local_album_detail_local;
    public static final int local_album_local;
    public static final int lyric_layout = 2131756484;
    public static final int main_speaker_list = 2131756485;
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
    public static final int no_network_vmall = 2131756536;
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
    public static final int permission_dialog_bottom = 2131756575;
    public static final int permission_dialog_top = 2131756576;
    /**
     * Blank final between two inline constants. It is set to 2131756577, which lies between
     * permission_dialog_top (2131756576) and permission_message_item (2131756578).
     */
    public static final int permission_goto_setting;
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
    public static final int qr_common_title_bar = 2131756604;
    public static final int radio_button_item = 2131756607;
    public static final int radio_group_dialog_content = 2131756608;
    public static final int redbox_item_frame = 2131756610;
    public static final int redbox_item_title = 2131756611;
    public static final int redbox_view = 2131756612;
    public static final int scene_item_address = 2131756623;
    public static final int scene_list_empty_data = 2131756624;
    public static final int security_custom_dialog = 2131756643;
    public static final int select_dialog_item_material = 2131756647;
    public static final int select_dialog_multichoice_material = 2131756648;
    public static final int select_dialog_singlechoice_material = 2131756649;
    public static final int select_list_layout = 2131756650;
    public static final int select_lyric_item = 2131756651;
    public static final int service_item_activity_layout = 2131756656;
    public static final int share_bottom_layout = 2131756659;
    public static final int share_placard_layout = 2131756663;
    /**
     * Blank final, assigned 2131756666 below. It sits just under skill_base_dialog_layout at
     * 2131756667.
     */
    public static final int simple_list_item_local;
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
    public static final int user_exp_layout = 2131756748;
    public static final int verify_code_dialog = 2131756751;
    public static final int verify_code_input_view = 2131756752;
    public static final int verify_code_item = 2131756753;
    public static final int verify_code_request_view = 2131756754;
    public static final int view_loading_dialog = 2131756762;
    public static final int view_new_title = 2131756764;
    public static final int wait_dialog = 2131756782;
    public static final int wait_dialog_new = 2131756783;
    public static final int webview_command = 2131756787;
    public static final int widget_advanced_button_layout = 2131756793;
    public static final int widget_column_header = 2131756794;
    public static final int widget_column_header_big_font = 2131756795;
    /**
     * Highest value in the class, 2131756796. Any new layout that keeps the name order and falls
     * after this one needs a larger number.
     */
    public static final int widget_hi_res_card = 2131756796;

    static {
        // Runs once, when the class is initialized, and gives each blank final field its only
        // value. The assignments appear in a different order from the declarations. That order has
        // no effect, because each statement stores a literal into a separate field and none of
        // them reads another field. Every blank final declared above must appear here exactly
        // once. The compiler rejects the class if one is missing or repeated. Reading any field of
        // this class from outside triggers this block before the read. Code elsewhere therefore
        // never sees the default 0 in these fields.
        activity_faq_more_layout = 2131755163;
        activity_faq_search_layout = 2131755166;
        activity_faq_hot_knowledge_title = 2131755161;
        activity_faq_category = 2131755158;
        activity_faq_main = 2131755162;
        activity_faq_detail_layout = 2131755160;
        activity_faq_proxy_layout = 2131755165;
        // Assigns activity_footer, which is declared among the activity_ fields above but placed
        // here after the faq activity entries. That position does not change its value of
        // 2131755174.
        activity_footer = 2131755174;
        item_album_pager_local = 2131756235;
        feedback_local = 2131755606;
        feedback_radio_button = 2131755607;
        // The faq_adapter_ assignments are not in numeric order: 2131755593, 2131755594,
        // 2131755596, then 2131755599, then 2131755595. Only the value paired with each name
        // matters, not the position of the statement.
        faq_adapter_hot_knowledge = 2131755593;
        faq_adapter_main = 2131755594;
        faq_adapter_main_large = 2131755596;
        faq_more_adapter_hot_knowledge = 2131755599;
        faq_adapter_main_classify = 2131755595;
        faq_sdk_widget_notice_view = 2131755602;
        faq_sdk_search_item_layout = 2131755601;
        faq_sdk_search_input = 2131755600;
        feed_adapter_network_operator = 2131755604;
        faq_category_title = 2131755598;
        feedback_flow_text = 2131755605;
        // permission_goto_setting is set here to 2131756577. Its neighbours in declaration order
        // are inline constants, so this is the only place to change its number.
        permission_goto_setting = 2131756577;
        local_album_local = 2131756480;
        item_albumfoler = 2131756236;
        local_album_detail_local = 2131756479;
        // Last assignment in the block. With it, all of the declared blank finals have their one
        // value, and the class has finished initializing.
        simple_list_item_local = 2131756666;
    }
}
