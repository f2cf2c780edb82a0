package com.huawei.app.login;

/**
 * Holds one int id per view name and nothing else. The fields are constant expressions, so they
 * can be used as switch case labels, and javac copies each value into every class that reads it.
 * Changing a number here does not reach a class compiled against the old value until that class is
 * rebuilt.
 */
public final class R$id {
    /**
     * The values are not contiguous, so never derive one id by adding an offset to another.
     * text_numbs and text_scene happen to differ by 1, but third_app_warn_text (2131498914) and
     * tickRing (2131498966) differ by 52. All values are positive and fit in an int.
     */
    public static final int iv_container = 2131496242;
    public static final int launcher_sub_title = 2131496467;
    public static final int launcher_title = 2131496468;
    public static final int message = 2131497026;
    public static final int text_numbs = 2131498894;
    public static final int text_scene = 2131498895;
    public static final int text_show_more_or_less = 2131498896;
    public static final int text_tips = 2131498897;
    public static final int text_update_user_agreement = 2131498898;
    public static final int text_view = 2131498899;
    public static final int text_view_1 = 2131498900;
    public static final int text_view_more = 2131498901;
    public static final int textinput_counter = 2131498902;
    public static final int textinput_error = 2131498903;
    public static final int textinput_helper_text = 2131498904;
    /**
     * textureView and texture_view are separate ids, one apart (2131498905 and 2131498906). A
     * lookup by one will not find a view that carries the other.
     */
    public static final int textureView = 2131498905;
    public static final int texture_view = 2131498906;
    /**
     * textview, text_view and text_view_1 are three different ids. Code that finds a view must use
     * the exact constant the view was given.
     */
    public static final int textview = 2131498907;
    public static final int textview_more_app = 2131498908;
    public static final int theme_toolbar = 2131498909;
    public static final int third_app_dl_progress_text = 2131498912;
    public static final int third_app_dl_progressbar = 2131498913;
    public static final int third_app_warn_text = 2131498914;
    public static final int tickRing = 2131498966;
    public static final int tile_item_last = 2131498967;
    public static final int time = 2131498969;
    public static final int timePickerView = 2131498970;
    public static final int timePointView = 2131498971;
    public static final int time_delete_layout = 2131498974;
    public static final int time_down_wait_rl = 2131498976;
    public static final int time_fragment = 2131498977;
    public static final int time_item_divider = 2131498979;
    public static final int time_normal_item_repeat = 2131498982;
    public static final int time_normal_item_switch_button = 2131498983;
    public static final int time_normal_item_time = 2131498984;
    public static final int time_picker = 2131498986;
    public static final int time_picker_array = 2131498987;
    public static final int time_picker_day = 2131498988;
    public static final int time_picker_hour = 2131498989;
    public static final int time_picker_linear = 2131498990;
    public static final int time_picker_minute = 2131498991;
    public static final int time_picker_month = 2131498992;
    public static final int time_picker_second = 2131498993;
    public static final int time_point_main_page = 2131498994;
    public static final int time_switch_item_repeat = 2131498998;
    public static final int time_switch_item_switch = 2131498999;
    public static final int time_switch_item_switch_button = 2131499000;
    public static final int time_switch_item_time = 2131499001;
    public static final int time_today = 2131499002;
    public static final int time_view_layout_gv = 2131499005;
    public static final int time_view_layout_img_left = 2131499006;
    public static final int time_view_layout_img_right = 2131499007;
    public static final int time_view_layout_tv_time = 2131499008;
    public static final int timer_list_layout = 2131499010;
    public static final int times_view = 2131499014;
    public static final int timing_item_select = 2131499018;
    public static final int timing_item_text = 2131499019;
    public static final int tip_help_icon = 2131499021;
    public static final int tip_help_text = 2131499022;
    public static final int tip_icon = 2131499023;
    public static final int tip_iv = 2131499025;
    public static final int tip_layout = 2131499026;
    public static final int tip_text = 2131499029;
    public static final int tip_title = 2131499030;
    public static final int tips = 2131499034;
    public static final int title = 2131499036;
    /**
     * Names and values run in the same ASCII order. Uppercase letters (65 to 90) sort before the
     * underscore (95), so titleDividerNoCustom and titleTextView come before title_add_device and
     * get smaller numbers.
     */
    public static final int titleDividerNoCustom = 2131499037;
    public static final int titleTextView = 2131499038;
    public static final int title_add_device = 2131499039;
    public static final int title_back = 2131499042;
    public static final int title_bar = 2131499044;
    public static final int title_content = 2131499045;
    public static final int title_divider = 2131499046;
    public static final int title_language = 2131499047;
    public static final int title_layout = 2131499048;
    public static final int title_left = 2131499049;
    public static final int title_left_text = 2131499050;
    public static final int title_ll = 2131499051;
    public static final int title_loading = 2131499052;
    public static final int title_region = 2131499053;
    public static final int title_share = 2131499054;
    public static final int title_template = 2131499055;
    public static final int title_text = 2131499056;
    public static final int title_tv = 2131499057;
    public static final int title_view = 2131499058;
    public static final int title_wb = 2131499059;
    public static final int toolbar = 2131499071;
    public static final int toolbar_title = 2131499072;
    public static final int top = 2131499073;
    public static final int topPanel = 2131499074;
    public static final int top_bar_layout = 2131499076;
    public static final int top_icon = 2131499078;
    public static final int touch_light_layout = 2131499084;
    public static final int touch_outside = 2131499085;
    public static final int transition_current_scene = 2131499101;
    public static final int transition_layout_save = 2131499102;
    public static final int transition_position = 2131499103;
    public static final int transition_scene_layoutid_cache = 2131499104;
    public static final int transition_transform = 2131499105;
    public static final int translucent = 2131499106;
    public static final int ttv_action_show = 2131499109;
    public static final int ttv_condition_item = 2131499110;
    public static final int ttv_condition_item_container = 2131499111;
    public static final int ttv_item_expand_text = 2131499112;
    /**
     * The camelCase tv names come before every tv_ name for the same ASCII reason. tvArea
     * (2131499116) is smaller than tv_1000 (2131499125).
     */
    public static final int tvArea = 2131499116;
    public static final int tvLabel = 2131499118;
    public static final int tvStatus = 2131499120;
    public static final int tvTime = 2131499121;
    public static final int tvTip = 2131499122;
    public static final int tvTips = 2131499123;
    public static final int tvTitle = 2131499124;
    /**
     * The ordering compares characters, not numeric suffixes, so tv_1000 comes before tv_500. Its
     * id is the smaller one (2131499125 against 2131499126). Any code that maps these ids back to
     * the numbers in their names must not assume ascending ids mean ascending amounts.
     */
    public static final int tv_1000 = 2131499125;
    public static final int tv_500 = 2131499126;
    public static final int tv_600 = 2131499127;
    public static final int tv_700 = 2131499128;
    public static final int tv_800 = 2131499129;
    public static final int tv_900 = 2131499130;
    public static final int tv_activating_enhanced_svc_help_one = 2131499132;
    public static final int tv_activating_enhanced_svc_help_two = 2131499133;
    public static final int tv_add_device_pic_tip = 2131499135;
    public static final int tv_address = 2131499140;
    public static final int tv_albums = 2131499143;
    public static final int tv_all_select = 2131499144;
    public static final int tv_attr_1_value = 2131499145;
    public static final int tv_attr_2_value = 2131499146;
    public static final int tv_attr_3_value = 2131499147;
    public static final int tv_bottom_tip_public = 2131499162;
    public static final int tv_cancel = 2131499166;
    public static final int tv_change_log_empty = 2131499170;
    public static final int tv_change_log_msg = 2131499171;
    public static final int tv_check = 2131499172;
    public static final int tv_check_pwd_tip = 2131499173;
    public static final int tv_check_pwd_tip_2 = 2131499174;
    public static final int tv_city = 2131499175;
    public static final int tv_click_refresh = 2131499178;
    public static final int tv_connection_success = 2131499186;
    public static final int tv_content_count = 2131499188;
    public static final int tv_content_public = 2131499189;
    public static final int tv_count = 2131499190;
    public static final int tv_create_add_action_text = 2131499191;
    public static final int tv_create_add_text = 2131499192;
    public static final int tv_create_add_trigger_text = 2131499193;
    public static final int tv_current_version = 2131499202;
    public static final int tv_current_volume = 2131499203;
    public static final int tv_delay_title = 2131499209;
    public static final int tv_description_guide_air_cleaner_dialog = 2131499214;
    public static final int tv_detail_back_alert = 2131499215;
    public static final int tv_device_event_item = 2131499217;
    public static final int tv_device_family_group = 2131499218;
    public static final int tv_device_name = 2131499221;
    public static final int tv_device_status_location = 2131499222;
    public static final int tv_dialog_create_next = 2131499232;
    public static final int tv_dialog_subtitle_house_name = 2131499234;
    public static final int tv_end = 2131499240;
    public static final int tv_end_time = 2131499241;
    public static final int tv_error_name = 2131499242;
    public static final int tv_error_notice = 2131499243;
    public static final int tv_error_tips = 2131499244;
    public static final int tv_event_description = 2131499245;
    public static final int tv_execute_status = 2131499250;
    public static final int tv_execute_time = 2131499251;
    public static final int tv_faq_knowledge_title = 2131499253;
    public static final int tv_faq_main_name = 2131499254;
    public static final int tv_find_nodevice_tip_two_for_connect = 2131499258;
    public static final int tv_find_nodevices_tip_one_for_power = 2131499259;
    public static final int tv_global_condition_desc = 2131499263;
    public static final int tv_go_add = 2131499264;
    public static final int tv_go_find_more = 2131499265;
    public static final int tv_goto_confirm = 2131499271;
    public static final int tv_hint = 2131499276;
    public static final int tv_hottest = 2131499278;
    /**
     * tv_inSkip is a prefix of the next three names, yet each has its own id (2131499280 to
     * 2131499283). tv_indicator sorts after them because 'S' (83) comes before 'd' (100).
     */
    public static final int tv_inSkip = 2131499280;
    public static final int tv_inSkip_linear_layout = 2131499281;
    public static final int tv_inSkip_one = 2131499282;
    public static final int tv_inSkip_one_linear_layout = 2131499283;
    public static final int tv_indicator = 2131499284;
    public static final int tv_insert_wan_status = 2131499285;
    public static final int tv_jd_area = 2131499290;
    public static final int tv_jd_device_name = 2131499291;
    public static final int tv_language_title = 2131499293;
    public static final int tv_left_time = 2131499294;
    public static final int tv_like_count = 2131499304;
    public static final int tv_line_notice = 2131499305;
    public static final int tv_loading = 2131499307;
    public static final int tv_message_toast = 2131499313;
    public static final int tv_name = 2131499319;
    public static final int tv_name_message = 2131499320;
    public static final int tv_name_shark = 2131499321;
    public static final int tv_network_err_tip = 2131499322;
    public static final int tv_network_operator = 2131499323;
    public static final int tv_network_tip = 2131499324;
    public static final int tv_new = 2131499325;
    public static final int tv_new_version = 2131499326;
    public static final int tv_next_talk = 2131499327;
    public static final int tv_no_receive_verify_code = 2131499332;
    public static final int tv_normal_content_public = 2131499333;
    public static final int tv_normal_title_public = 2131499334;
    public static final int tv_nps_tip_content = 2131499335;
    public static final int tv_nps_tip_no = 2131499336;
    public static final int tv_nps_tip_ok = 2131499337;
    public static final int tv_nps_tip_title = 2131499338;
    public static final int tv_open_source_licenses = 2131499341;
    public static final int tv_open_switch_des_one = 2131499342;
    public static final int tv_open_switch_des_two = 2131499343;
    public static final int tv_open_switch_remarks = 2131499344;
    public static final int tv_open_switch_title = 2131499345;
    public static final int tv_ota_points1 = 2131499346;
    public static final int tv_paired_devices = 2131499351;
    public static final int tv_pic_area = 2131499353;
    public static final int tv_play_record_header = 2131499354;
    public static final int tv_play_record_header_description = 2131499355;
    public static final int tv_progress = 2131499360;
    public static final int tv_progress_num = 2131499361;
    public static final int tv_progress_rookie = 2131499362;
    public static final int tv_progress_veteran = 2131499363;
    public static final int tv_project_title = 2131499364;
    public static final int tv_prompt = 2131499365;
    public static final int tv_radio_subtitle_house_name = 2131499368;
    public static final int tv_recent = 2131499371;
    public static final int tv_recommend_add_scene_add = 2131499372;
    public static final int tv_recommend_add_scene_cancel = 2131499373;
    public static final int tv_recommend_add_scene_tips = 2131499374;
    public static final int tv_record_hint_rookie = 2131499377;
    public static final int tv_recurrence = 2131499379;
    public static final int tv_retry_scan_devices = 2131499384;
    public static final int tv_right_txt = 2131499385;
    public static final int tv_router_model_tip = 2131499390;
    public static final int tv_rule_name = 2131499391;
    public static final int tv_scale_text = 2131499392;
    public static final int tv_scene_data_sync_close_tip = 2131499395;
    public static final int tv_scene_data_sync_enable_btn = 2131499396;
    public static final int tv_scene_data_sync_tips_content = 2131499397;
    public static final int tv_scene_data_sync_tips_content_layout = 2131499398;
    public static final int tv_scene_data_sync_tips_title = 2131499399;
    public static final int tv_search_title = 2131499408;
    public static final int tv_see_way = 2131499409;
    public static final int tv_select_all = 2131499410;
    public static final int tv_selected = 2131499411;
    public static final int tv_setting_scan_code_text = 2131499413;
    public static final int tv_settings_title_application_text = 2131499414;
    public static final int tv_settings_title_device_text = 2131499415;
    public static final int tv_show_hints_text = 2131499418;
    public static final int tv_skill_sign = 2131499452;
    public static final int tv_sound = 2131499453;
    public static final int tv_sp_desc = 2131499457;
    public static final int tv_speaker_name = 2131499461;
    public static final int tv_start = 2131499466;
    public static final int tv_start_time = 2131499467;
    public static final int tv_status_text = 2131499468;
    public static final int tv_sub_name = 2131499469;
    public static final int tv_sub_title = 2131499470;
    public static final int tv_summary_ai_control = 2131499471;
    public static final int tv_text = 2131499484;
    public static final int tv_text_area = 2131499485;
    public static final int tv_time = 2131499487;
    public static final int tv_tip = 2131499489;
    public static final int tv_tip_info = 2131499490;
    public static final int tv_tips = 2131499492;
    public static final int tv_tips_content = 2131499493;
    public static final int tv_tips_hint = 2131499494;
    public static final int tv_tips_title = 2131499495;
    public static final int tv_title = 2131499496;
    public static final int tv_title_public = 2131499501;
    public static final int tv_toolbar_title = 2131499502;
    public static final int tv_usages = 2131499511;
    public static final int tv_user_experience_desc = 2131499512;
    public static final int tv_verify_code = 2131499516;
    public static final int tv_wlan_onOff = 2131499545;
    public static final int tv_wlan_title = 2131499547;
    public static final int txt_item_content = 2131499552;
    public static final int txt_item_tab = 2131499553;
    public static final int txt_item_title = 2131499554;
    public static final int unchecked = 2131499557;
    public static final int under_line = 2131499558;
    public static final int unfinished_check = 2131499559;
    public static final int uniform = 2131499561;
    public static final int unlabeled = 2131499565;
    public static final int up = 2131499567;
    public static final int update = 2131499568;
    public static final int update_arrow = 2131499569;
    public static final int usage_details_header = 2131499576;
    public static final int usage_details_list = 2131499577;
    public static final int usage_details_root_card_view = 2131499578;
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
    public static final int user_aiscreen_experience_improve_agreement_log_cb = 2131499602;
    public static final int user_aiscreen_experience_improve_agreement_log_desc = 2131499603;
    public static final int user_bind_devices = 2131499606;
    public static final int user_bind_devices_number = 2131499607;
    public static final int user_experience_plan_bar = 2131499610;
    public static final int user_experience_plan_root = 2131499611;
    public static final int user_info_image = 2131499616;
    public static final int user_info_layout = 2131499617;
    public static final int user_info_layout_card = 2131499618;
    public static final int user_item_radio = 2131499620;
    public static final int user_name = 2131499630;
    public static final int user_nike_name = 2131499632;
    public static final int user_nike_name_used_info_layout = 2131499633;
    public static final int user_other_wifi_tip = 2131499635;
    public static final int user_pic = 2131499637;
    public static final int user_score_linear = 2131499639;
    public static final int user_service_title = 2131499640;
    public static final int user_smart_live_days_layout = 2131499642;
    /**
     * user_smart_live_days_number and user_smart_scenario_number sit two apart (2131499643 and
     * 2131499645). The gaps between neighbouring names vary, so adjacency in this file says
     * nothing about adjacency in value.
     */
    public static final int user_smart_live_days_number = 2131499643;
    public static final int user_smart_scenario_layout = 2131499644;
    public static final int user_smart_scenario_number = 2131499645;
    public static final int user_usage_info = 2131499647;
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
    public static final int view_content = 2131499690;
    public static final int view_device_indicator_light_line = 2131499691;
    public static final int view_item1 = 2131499693;
    public static final int view_item2 = 2131499694;
    public static final int view_line = 2131499696;
    public static final int view_line_left = 2131499697;
    public static final int view_line_right = 2131499698;
    public static final int view_offset_helper = 2131499699;
    public static final int view_pager = 2131499700;
    public static final int view_pager_bottom_dot = 2131499701;
    public static final int view_pager_carousel = 2131499702;
    public static final int view_pager_item_iv = 2131499705;
    public static final int view_place_holder = 2131499706;
    public static final int view_tag_instance_handle = 2131499715;
    public static final int view_tag_native_id = 2131499716;
    public static final int view_title_line = 2131499717;
    public static final int viewfinder_view = 2131499718;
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
    public static final int warning_text = 2131499772;
    public static final int wating_dialog_msg = 2131499782;
    /**
     * weChatBtn sorts before wear_detection because 'C' (67) comes before 'a' (97). This is the
     * same rule that places the mixed-case names throughout this class.
     */
    public static final int weChatBtn = 2131499786;
    public static final int wear_detection = 2131499787;
    public static final int weather_layout = 2131499788;
    public static final int weather_switch = 2131499789;
    /**
     * webView, web_view and webview are three distinct ids (2131499791, 2131499793 and
     * 2131499794), with web_content between the first two. A view set up under one is not
     * reachable through the others.
     */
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
    public static final int wifi_account = 2131499843;
    public static final int wifi_download_rate_text = 2131499844;
    /**
     * The 2Dot4G and 5G variants are separate ids one apart. Code handling both must check each
     * constant on its own.
     */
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
    public static final int work_status = 2131499866;
    public static final int wrap = 2131499867;
    public static final int wrapFirst = 2131499868;
    public static final int wrap_content = 2131499869;
    public static final int wv_device_ble_guide = 2131499871;
    public static final int yearlyPickerView = 2131499876;
    public static final int zone_column_layout = 2131499877;
}
