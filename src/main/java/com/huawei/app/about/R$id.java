package com.huawei.app.about;

/**
 * Each field is a static final int with a constant value, so Java copies the number into every
 * class that reads it when that class is compiled. Changing a value here does not reach code that
 * was already compiled against the old value; everything that reads these ids must be rebuilt
 * together with this class.
 */
public final class R$id {
    public static final int rl_blank;
    public static final int rl_bottum_not_app;
    public static final int rl_top_not_app;
    /**
     * This value sits between service_network_split_line (2131498286) and setNameTextView
     * (2131498292), the slot its name takes in the sorted order below. A value placed out of line
     * with its name here still has to be unique across the class.
     */
    public static final int service_type = 2131498287;
    public static final int services;
    public static final int setting_about_version;
    public static final int setting_reject_service;
    public static final int software_update_recycler_view;
    public static final int settings_about_open_source_licenses;
    public static final int settings_about_smarthome_notice;
    /**
     * From here on, values rise as the names rise in plain character order. Uppercase letters sort
     * before the underscore, and the underscore sorts before lowercase letters. So rightAnswer
     * comes before right_area, and rl_Icon_view and rl_Top come before rl_activating_enhanced_svc.
     */
    public static final int reply_id = 2131497843;
    public static final int require_brand = 2131497844;
    public static final int reset = 2131497845;
    /**
     * The numbers have gaps, so an id cannot be worked out from its neighbour. reset is 2131497845
     * but respect_button is 2131497857, a step of 12. Always reference the field, never a number
     * computed from another field.
     */
    public static final int respect_button = 2131497857;
    public static final int respect_switch = 2131497858;
    public static final int rest_devices = 2131497859;
    public static final int restart = 2131497860;
    public static final int retry_info = 2131497863;
    public static final int retry_scan_layout = 2131497864;
    public static final int retry_scan_layout_card = 2131497865;
    public static final int retry_scan_when_no_find = 2131497866;
    public static final int reverse = 2131497868;
    public static final int rg_tab = 2131497869;
    public static final int rhyme_relative = 2131497870;
    public static final int right = 2131497871;
    /**
     * rightAnswer and right_area differ by case and an underscore but are separate ids, 2131497872
     * and 2131497882. Code that looks a view up by the wrong spelling gets a different view, or
     * none.
     */
    public static final int rightAnswer = 2131497872;
    /**
     * rightLayout (2131497874) and right_layout (2131497890) are two distinct ids. Swapping them
     * makes lookups miss silently rather than fail to compile.
     */
    public static final int rightLayout = 2131497874;
    public static final int rightMarginView = 2131497876;
    public static final int rightSoundImage = 2131497877;
    public static final int rightSpeaker = 2131497878;
    public static final int rightSpeakerImage = 2131497879;
    public static final int rightSpeakerName = 2131497880;
    public static final int right_area = 2131497882;
    public static final int right_crowd_funding_goods = 2131497884;
    public static final int right_double_click = 2131497885;
    public static final int right_double_click_no = 2131497886;
    public static final int right_double_click_play_pause = 2131497887;
    public static final int right_double_click_voice = 2131497888;
    public static final int right_icon = 2131497889;
    public static final int right_layout = 2131497890;
    public static final int right_more_description = 2131497891;
    public static final int right_more_description_container = 2131497892;
    public static final int right_recommend_goods = 2131497893;
    public static final int right_recommend_goods_centre = 2131497894;
    /**
     * right_side and right_slide differ by one letter and map to 2131497895 and 2131497896. These
     * adjacent values make a mix-up easy to miss when checking numbers by eye.
     */
    public static final int right_side = 2131497895;
    public static final int right_slide = 2131497896;
    public static final int right_slide_last_or_next = 2131497897;
    public static final int right_slide_none = 2131497898;
    public static final int right_slide_volume_control = 2131497899;
    public static final int right_text = 2131497900;
    public static final int right_text_with_arrow = 2131497901;
    public static final int ripple_view = 2131497902;
    public static final int rl_Icon_view = 2131497904;
    public static final int rl_Top = 2131497905;
    public static final int rl_activating_enhanced_svc = 2131497906;
    public static final int rl_activating_enhanced_svc_help = 2131497907;
    public static final int rl_adjust = 2131497909;
    public static final int rl_air_level = 2131497910;
    public static final int rl_airpurifier = 2131497911;
    public static final int rl_auto_switch_off_smart_switch = 2131497912;
    public static final int rl_auto_switch_on_smart_switch = 2131497913;
    public static final int rl_banner = 2131497914;
    public static final int rl_base = 2131497915;
    public static final int rl_bottom = 2131497917;
    public static final int rl_card_view = 2131497920;
    public static final int rl_card_view_device_select = 2131497921;
    public static final int rl_colorpicker_dialog_time = 2131497922;
    public static final int rl_colortemp_dialog_time = 2131497923;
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
    public static final int rl_delay_dialog_time = 2131497934;
    public static final int rl_delay_warn = 2131497935;
    public static final int rl_des = 2131497937;
    public static final int rl_device_info = 2131497939;
    public static final int rl_feedback_edit_count = 2131497941;
    public static final int rl_global_device = 2131497942;
    public static final int rl_global_loc = 2131497943;
    public static final int rl_global_time = 2131497944;
    public static final int rl_global_weather = 2131497945;
    public static final int rl_hifi_lite = 2131497947;
    public static final int rl_home_bg = 2131497948;
    public static final int rl_ihorn_alarm = 2131497953;
    public static final int rl_image_card = 2131497954;
    public static final int rl_img = 2131497955;
    public static final int rl_inist_time = 2131497956;
    public static final int rl_item = 2131497957;
    public static final int rl_item_message = 2131497958;
    public static final int rl_item_shark = 2131497959;
    public static final int rl_item_temperature_itemView = 2131497960;
    public static final int rl_language_setting = 2131497961;
    public static final int rl_login = 2131497962;
    public static final int rl_music_display = 2131497964;
    public static final int rl_network_error = 2131497965;
    public static final int rl_new_msg = 2131497966;
    public static final int rl_night_lamp = 2131497967;
    public static final int rl_nps_tips = 2131497968;
    public static final int rl_otherdevice_setting_device_detect_cube = 2131497969;
    public static final int rl_otherdevice_setting_device_detect_dock = 2131497970;
    public static final int rl_recommend_add_scene_tips_view = 2131497971;
    public static final int rl_ring = 2131497972;
    public static final int rl_ring_call = 2131497973;
    public static final int rl_ring_choice = 2131497974;
    public static final int rl_ring_time = 2131497975;
    public static final int rl_setting_scan_code = 2131497978;
    public static final int rl_settings_title_application_item = 2131497979;
    public static final int rl_settings_title_device_item = 2131497980;
    public static final int rl_siemens_air_detector_city_pm25_view = 2131497982;
    public static final int rl_siemens_air_detector_cube_view = 2131497983;
    public static final int rl_siemens_air_detector_dock_bar = 2131497984;
    public static final int rl_siemens_air_detector_hcho_view = 2131497985;
    public static final int rl_siemens_air_detector_humidity_view = 2131497986;
    public static final int rl_siemens_air_detector_indicator_container = 2131497987;
    public static final int rl_siemens_air_detector_name_container = 2131497988;
    public static final int rl_siemens_air_detector_pm25_view = 2131497989;
    public static final int rl_siemens_air_detector_statistics_chart_avg = 2131497990;
    public static final int rl_siemens_air_detector_statistics_chart_container_root = 2131497991;
    public static final int rl_siemens_air_detector_statistics_chart_max = 2131497992;
    public static final int rl_siemens_air_detector_statistics_chart_min = 2131497993;
    public static final int rl_siemens_air_detector_statistics_legend_good = 2131497994;
    public static final int rl_siemens_air_detector_statistics_legend_moderate = 2131497995;
    public static final int rl_siemens_air_detector_statistics_legend_unhealthy = 2131497996;
    public static final int rl_siemens_air_detector_statistics_stat_text = 2131497997;
    public static final int rl_siemens_air_detector_temperature_view = 2131497998;
    public static final int rl_speaker_status = 2131497999;
    public static final int rl_switch_parent_view = 2131498000;
    public static final int rl_tips_hint = 2131498001;
    public static final int rl_title_layout = 2131498002;
    public static final int rl_view_light = 2131498005;
    public static final int rl_view_light_model = 2131498006;
    public static final int rl_viewpager = 2131498007;
    public static final int rl_voice = 2131498008;
    public static final int rl_warn_device = 2131498009;
    public static final int rl_warn_end_time = 2131498010;
    public static final int rl_warn_repeat = 2131498011;
    public static final int rl_warn_start_time = 2131498012;
    public static final int rl_warning = 2131498013;
    public static final int rl_waterVolSet_big = 2131498014;
    public static final int rl_waterVolSet_middle = 2131498015;
    public static final int rl_waterVolSet_small = 2131498016;
    public static final int rl_water_current_info = 2131498017;
    public static final int rl_water_fault = 2131498018;
    public static final int rl_water_product_bg = 2131498019;
    public static final int rl_water_temp_sbRange = 2131498020;
    public static final int rl_water_vol_sbRange = 2131498021;
    public static final int rlv_choose = 2131498022;
    public static final int rlv_recommend = 2131498023;
    public static final int rlv_search = 2131498024;
    public static final int rlyt_b1 = 2131498025;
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
    public static final int rolling_img = 2131498037;
    public static final int rolling_layout = 2131498038;
    public static final int rolling_menu = 2131498039;
    public static final int rolling_name = 2131498040;
    /**
     * roomName (2131498041) and room_name (2131498053) are different ids. A layout tagged with one
     * is not found through the other.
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
    public static final int root_rl = 2131498065;
    public static final int root_view = 2131498066;
    public static final int round = 2131498068;
    public static final int rounded = 2131498069;
    public static final int router_beta_plan = 2131498070;
    public static final int router_desc = 2131498071;
    public static final int router_device_mac_address_ll = 2131498072;
    public static final int router_device_pw = 2131498073;
    public static final int router_device_pw_ll = 2131498074;
    public static final int router_device_pw_usage = 2131498075;
    public static final int router_type = 2131498076;
    public static final int rssi_line = 2131498077;
    public static final int rtbHighScore = 2131498078;
    public static final int rv_device_record = 2131498081;
    public static final int rv_light_mode = 2131498083;
    public static final int rv_tabs = 2131498085;
    public static final int safeWebView = 2131498089;
    public static final int saturation = 2131498092;
    public static final int save_local = 2131498093;
    public static final int save_non_transition_alpha = 2131498094;
    public static final int save_overlay_view = 2131498095;
    public static final int saving_mode_button = 2131498096;
    public static final int sb_water_temp_sb = 2131498097;
    public static final int sb_water_vol_sb = 2131498098;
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
    public static final int scavenging_fumes_ll = 2131498113;
    public static final int scavenging_fumes_selected_image = 2131498114;
    public static final int scavenging_fumes_selected_iv = 2131498115;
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
     * scrollView, scroll_view and scrollview are three separate ids (2131498192, 2131498199,
     * 2131498202). They differ only in case and underscores, so each must match its layout
     * exactly.
     */
    public static final int scrollView = 2131498192;
    public static final int scroll_bar = 2131498193;
    public static final int scroll_content = 2131498195;
    public static final int scroll_layout = 2131498196;
    public static final int scroll_main_layout = 2131498197;
    public static final int scroll_root = 2131498198;
    public static final int scroll_view = 2131498199;
    /**
     * scrollable (2131498200) and scrollbar (2131498201) are adjacent and similar in spelling.
     * Both are kept apart from scroll_bar (2131498193).
     */
    public static final int scrollable = 2131498200;
    public static final int scrollbar = 2131498201;
    public static final int scrollview = 2131498202;
    public static final int search_activity = 2131498204;
    public static final int search_advice_tv = 2131498205;
    public static final int search_back_button = 2131498206;
    public static final int search_badge = 2131498207;
    public static final int search_bar = 2131498208;
    public static final int search_button = 2131498209;
    public static final int search_close_btn = 2131498210;
    public static final int search_common_view_appbar = 2131498211;
    public static final int search_common_view_root = 2131498212;
    public static final int search_common_view_search_view = 2131498213;
    public static final int search_edit_frame = 2131498214;
    public static final int search_fl_goods_pic = 2131498215;
    public static final int search_fl_picture = 2131498216;
    public static final int search_go_btn = 2131498217;
    public static final int search_history_clear = 2131498218;
    public static final int search_history_layout = 2131498219;
    public static final int search_history_list = 2131498220;
    public static final int search_input_Et = 2131498221;
    public static final int search_input_view = 2131498222;
    public static final int search_layout = 2131498223;
    public static final int search_layout_home = 2131498224;
    public static final int search_layout_root = 2131498225;
    public static final int search_mag_icon = 2131498226;
    public static final int search_no_result_vs = 2131498227;
    public static final int search_plate = 2131498228;
    public static final int search_recomend_vs = 2131498229;
    public static final int search_recommend_grid = 2131498230;
    public static final int search_recommend_layout = 2131498231;
    public static final int search_result_layout = 2131498232;
    public static final int search_result_list = 2131498233;
    public static final int search_src_text = 2131498234;
    public static final int search_view = 2131498235;
    public static final int search_voice_btn = 2131498237;
    public static final int second_item_name = 2131498238;
    public static final int second_item_summery = 2131498239;
    public static final int second_title = 2131498240;
    public static final int secure_img = 2131498241;
    public static final int see_more_btn = 2131498261;
    /**
     * seekBarView, seek_bar and seekbar (2131498262, 2131498263, 2131498265) are three ids, as are
     * seek_bar_volume and sound_progress further on. A seek bar lookup has to use the one its
     * layout declares.
     */
    public static final int seekBarView = 2131498262;
    public static final int seek_bar = 2131498263;
    public static final int seek_bar_volume = 2131498264;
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
    public static final int setNameTextView = 2131498292;
    public static final int setNetBtn = 2131498293;
    /**
     * set_channel and setNameTextView sort apart because uppercase N comes before the underscore.
     * That is why setNameTextView and setNetBtn (2131498292, 2131498293) come ahead of set_channel
     * (2131498294).
     */
    public static final int set_channel = 2131498294;
    public static final int set_info_tv = 2131498295;
    public static final int setting_about = 2131498296;
    public static final int setting_about_info_rightImage = 2131498297;
    public static final int setting_about_software_item_tips = 2131498299;
    public static final int setting_app_update_line = 2131498302;
    public static final int setting_area_info_rightImage = 2131498303;
    public static final int setting_btn_receive_message = 2131498308;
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
    public static final int setting_main_container = 2131498335;
    public static final int setting_software_upgrade = 2131498339;
    public static final int setting_software_upgrade_item_text = 2131498340;
    public static final int settings_about_aiscreen_notice = 2131498344;
    public static final int settings_instruction_divider = 2131498352;
    public static final int shadow_image = 2131498361;
    public static final int share_card = 2131498366;
    public static final int share_chooser = 2131498367;
    public static final int share_device_checkbox_layout = 2131498370;
    /**
     * share_lyout_content is spelled this way in the field name. Code and layouts have to use that
     * exact spelling, because the compiler only resolves names that exist here.
     */
    public static final int share_lyout_content = 2131498380;
    public static final int share_to_moments = 2131498385;
    public static final int share_to_wechat = 2131498386;
    public static final int shining_brightness = 2131498393;
    public static final int shining_time = 2131498394;
    public static final int shiningmoon_appbarlayout = 2131498395;
    public static final int shiningmoon_brightness = 2131498396;
    public static final int shiningmoon_brightness_text = 2131498397;
    public static final int shiningmoon_color = 2131498398;
    public static final int shiningmoon_color_text = 2131498399;
    public static final int shiningmoon_colorarea = 2131498400;
    public static final int shiningmoon_delay_area = 2131498401;
    public static final int shiningmoon_delay_time = 2131498402;
    public static final int shiningmoon_delay_time_imagebutton = 2131498403;
    public static final int shiningmoon_delay_time_statue = 2131498404;
    public static final int shiningmoon_describe = 2131498405;
    public static final int shiningmoon_logo_image = 2131498406;
    public static final int shiningmoon_powerButton = 2131498407;
    public static final int shiningmoon_recyclerview = 2131498408;
    public static final int shiningmoon_status = 2131498409;
    public static final int shiningmoon_status_bar = 2131498410;
    public static final int shiningmoon_sun = 2131498411;
    public static final int shiningmoon_sun_text = 2131498412;
    public static final int shiningmoon_sunlightarea = 2131498413;
    public static final int shiningmoon_time = 2131498414;
    public static final int shiningmoon_time_status = 2131498415;
    public static final int shiningmoon_timedelay = 2131498416;
    public static final int shiningmoon_timerArea = 2131498417;
    public static final int shiningmoon_timer_area = 2131498418;
    public static final int shiningmoon_timer_time = 2131498419;
    public static final int shiningmoon_timer_time_imagebutton = 2131498420;
    public static final int shiningmoon_timer_time_statue = 2131498421;
    public static final int shiningmoon_top_view = 2131498422;
    public static final int shiningmoon_up_area = 2131498423;
    public static final int short_press_left = 2131498424;
    public static final int short_press_left_content = 2131498425;
    public static final int shortcut = 2131498426;
    public static final int shrink_layout = 2131498445;
    /**
     * From this point the numbers jump again. shrink_layout is 2131498445, while the shortcut
     * entry before it is 2131498426, a step of 19. Sequential numbering across these blocks cannot
     * be assumed.
     */
    public static final int siemens_air_detector_cube_bar = 2131498446;
    public static final int siemens_air_detector_stat_chart_title = 2131498447;
    public static final int siemens_air_detector_statistics_avg_placeholder = 2131498448;
    public static final int siemens_air_detector_statistics_max_placeholder = 2131498449;
    public static final int siemens_air_detector_statistics_min_placeholder = 2131498450;
    public static final int siemens_air_detector_title_intercept = 2131498451;
    public static final int siemens_cube_placeholder = 2131498452;
    public static final int simple_load_dialog_progress_bar = 2131498460;
    public static final int single = 2131498461;
    public static final int single_icon = 2131498463;
    public static final int siv_otherdevice_setting_device_screen_sleep_end_time = 2131498464;
    public static final int siv_otherdevice_setting_device_screen_sleep_start_time = 2131498465;
    public static final int siv_waterSet_instru = 2131498466;
    public static final int size_layout = 2131498467;
    public static final int size_new_version = 2131498468;
    public static final int sizechangeview = 2131498469;
    public static final int sk_progress = 2131498470;
    public static final int sk_ring = 2131498471;
    public static final int skill_header = 2131498472;
    public static final int skip_pin_verify = 2131498474;
    public static final int skip_pin_verify_text = 2131498475;
    public static final int sleep_mode_functionitem = 2131498476;
    public static final int slide = 2131498477;
    public static final int slide_left = 2131498478;
    public static final int slide_left_content = 2131498479;
    public static final int slide_right = 2131498480;
    public static final int slide_right_content = 2131498481;
    public static final int slow = 2131498484;
    public static final int small = 2131498485;
    public static final int smallLabel = 2131498486;
    public static final int small_icon = 2131498487;
    public static final int small_switch = 2131498488;
    public static final int smallest = 2131498489;
    public static final int smart_respect = 2131498490;
    public static final int smart_switch_fuctionitem = 2131498491;
    /**
     * snackbar_action and snackbar_text are consecutive (2131498536, 2131498537). Both follow a
     * large gap after smart_switch_fuctionitem (2131498491), a step of 45.
     */
    public static final int snackbar_action = 2131498536;
    public static final int snackbar_text = 2131498537;
    public static final int software = 2131498545;
    public static final int software_line = 2131498546;
    public static final int solid = 2131498548;
    public static final int solid_line = 2131498549;
    public static final int solid_version_line = 2131498550;
    public static final int sonDeviceCount = 2131498551;
    public static final int sonDeviceRelativeLayout = 2131498552;
    public static final int sonDeviceText = 2131498553;
    public static final int song_author = 2131498554;
    public static final int song_title = 2131498555;
    public static final int sonoff_item_layout = 2131498556;
    public static final int sound_progress = 2131498561;
    public static final int space = 2131498562;
    public static final int space_no_network = 2131498564;
    public static final int space_view = 2131498565;
    public static final int spacer = 2131498566;
    public static final int speakerCheckBox = 2131498567;
    public static final int speakerDescription = 2131498568;
    public static final int speakerImage = 2131498569;
    public static final int speakerLayout = 2131498570;
    public static final int speakerName = 2131498571;
    /**
     * speaker_Loading_view has an uppercase L after the underscore, so it sorts after speakerName
     * but before speaker_bt_find_switch. Lookups must keep that capital letter.
     */
    public static final int speaker_Loading_view = 2131498572;
    public static final int speaker_bt_find_switch = 2131498573;
    public static final int speaker_bt_ldac_switch = 2131498574;
}
