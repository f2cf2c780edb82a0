package com.huawei.smarthome.devicecontrol;

/**
 * Maps each view id name to its int value. Fields marked final are compile-time constants, so any
 * class that reads one gets the value copied into it and must be rebuilt to see a change. Fields
 * without final are plain static ints read at run time and are never copied this way.
 */
public final class R$id {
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
}
