package com.huawei.smarthome.commoversea;

/**
 * Holds one int identifier per named string entry in this package. The class is final and declares
 * only static constants, so it cannot be subclassed and an instance carries no state. Callers
 * refer to the field names exactly as spelled, odd ones included. Renaming or removing a field
 * breaks every reference to it at compile time.
 */
public final class R$string {
    /**
     * Every field is a static final int with a constant initializer, so javac copies the number
     * into each class that reads it. Changing a value here reaches an already built caller only
     * once that caller is recompiled as well.
     */
    public static final int IDS_device_initializing_application = 2132017236;
    /**
     * Values strictly increase in the case-sensitive ASCII order of the field names, so uppercase
     * and underscore sort as their character codes do (settings_Check_app_Update comes before
     * settings_about). No two fields share a value. A new entry keeps both rules only if its
     * number lies strictly between those of its alphabetical neighbours.
     */
    public static final int IDS_plugin_setting_add_it_now = 2132017363;
    public static final int IDS_plugin_setting_temporarily_add = 2132017376;
    public static final int about_security_check = 2132017506;
    public static final int app_about_notice_agreement_policy_global = 2132017781;
    public static final int configure_later = 2132018156;
    public static final int configure_now = 2132018157;
    public static final int devicescontrol_sdk_smarthome_devices_deviceprofile_not_exist = 2132018553;
    public static final int ear_device_connected = 2132018602;
    public static final int ear_device_not_connected = 2132018603;
    public static final int feedback_no_network_connection_prompt = 2132018803;
    public static final int find_a_new_router_device = 2132018864;
    public static final int find_mps_router_device = 2132018866;
    public static final int find_unconfig_router_device = 2132018871;
    public static final int global_setting_oversea = 2132018913;
    public static final int home_mbb_not_configured_status = 2132019782;
    public static final int home_mbb_offline_status = 2132019783;
    public static final int home_mbb_online_status = 2132019784;
    public static final int increment_agreement_title = 2132020204;
    public static final int increment_all_title = 2132020207;
    public static final int increment_privacy_title = 2132020210;
    public static final int mobile_data_download_plugin = 2132020519;
    public static final int mobile_data_download_plugin_open = 2132020520;
    public static final int mobile_data_download_reminder = 2132020521;
    public static final int new_about_user_license_agreement = 2132020661;
    public static final int new_about_user_privacy_statement = 2132020662;
    public static final int notice_overseas_agree = 2132020776;
    public static final int notice_overseas_cancel = 2132020777;
    public static final int notify_name_change_button = 2132020785;
    public static final int notify_name_change_message = 2132020786;
    public static final int notify_name_change_title = 2132020787;
    public static final int oversea_version = 2132020876;
    public static final int scan_device_not_supported = 2132021168;
    public static final int setting_about_copyright_new = 2132021397;
    public static final int settings_Check_app_Update = 2132021412;
    public static final int settings_about = 2132021413;
    public static final int settings_about_open_source_licenses = 2132021414;
    public static final int settings_about_oversea = 2132021415;
    public static final int smarthome_mine_country_switch = 2132021806;
    public static final int smarthome_smarthome_devices_device_not_exist = 2132021857;
    public static final int smarthome_smarthome_open_bluetooth = 2132021858;
    public static final int smarthome_unconnect_network_tip = 2132021891;
    public static final int speaker_log_submit = 2132021986;
    /**
     * they_string, tiger and the zhi_ entries below are used as named. Only their relative order
     * and uniqueness matter to this class.
     */
    public static final int they_string = 2132022240;
    public static final int three = 2132022246;
    public static final int threeinone_notice_message_body_appand_2 = 2132022247;
    public static final int threeinone_notice_message_body_appand_3 = 2132022248;
    public static final int threeinone_notice_message_body_appand_4 = 2132022249;
    public static final int threeinone_permission_five = 2132022250;
    public static final int threeinone_permission_four = 2132022251;
    public static final int threeinone_permission_one = 2132022252;
    public static final int threeinone_permission_six = 2132022253;
    public static final int threeinone_permission_three = 2132022254;
    public static final int threeinone_permission_two = 2132022255;
    public static final int tiger = 2132022261;
    public static final int time = 2132022262;
    public static final int time_clock_title_add = 2132022263;
    public static final int time_clock_title_edit = 2132022264;
    public static final int time_hour = 2132022265;
    public static final int time_month_day = 2132022266;
    public static final int time_task_list_end = 2132022267;
    public static final int time_task_list_start = 2132022268;
    public static final int timer = 2132022269;
    public static final int timer_description = 2132022270;
    public static final int tipsForStereoList = 2132022271;
    public static final int tips_msg_smart_switch = 2132022272;
    public static final int tips_ok_txet_smart_switch = 2132022273;
    public static final int tips_smart_switch = 2132022274;
    public static final int tips_title_description_off_smart_switch = 2132022275;
    public static final int tips_title_description_on_smart_switch = 2132022276;
    public static final int tips_title_smart_switch = 2132022277;
    public static final int title = 2132022278;
    public static final int title_content = 2132022279;
    /**
     * The value jumps from 2132022279 to 2132022282 here, and it jumps again at
     * turn_on_security_service_cancle, update_new_version_message, user_guide_tips and
     * vip_dialog_become_member. Identifiers are therefore not contiguous, so never derive one
     * field's value by adding to or subtracting from another's.
     */
    public static final int too_large_file = 2132022282;
    public static final int toolbar_description = 2132022283;
    public static final int toolbar_name_devices_init = 2132022284;
    public static final int toolbar_name_devices_list = 2132022285;
    public static final int toolbar_name_select_all_device = 2132022286;
    public static final int toolbar_name_select_device = 2132022287;
    public static final int toolbar_name_select_none_device = 2132022288;
    public static final int toolbar_not_select_device = 2132022289;
    public static final int toolbar_select_device = 2132022290;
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
    public static final int two = 2132022306;
    public static final int unable_to_record_while_calling = 2132022307;
    public static final int unbind = 2132022308;
    public static final int unbind_device = 2132022309;
    public static final int unbind_retry_enter_hint = 2132022310;
    public static final int unbind_stereo_dialog_message = 2132022311;
    public static final int unbind_wait_tip = 2132022312;
    public static final int unbound = 2132022313;
    public static final int unknow_reason = 2132022314;
    public static final int unknown_device_name = 2132022315;
    public static final int unsend = 2132022316;
    public static final int unsupport = 2132022317;
    public static final int up_finger = 2132022318;
    public static final int update = 2132022319;
    public static final int update_app_contionuation = 2132022320;
    public static final int update_app_install = 2132022321;
    public static final int update_cancel = 2132022322;
    public static final int update_confirm = 2132022323;
    public static final int update_current_to_new_version_message = 2132022324;
    public static final int update_current_version_is_newest = 2132022325;
    public static final int update_current_version_message = 2132022326;
    public static final int update_current_version_message_not_found = 2132022327;
    public static final int update_device_background_process = 2132022328;
    public static final int update_device_device_upgrading = 2132022329;
    public static final int update_device_keep_waiting = 2132022330;
    public static final int update_device_long_time = 2132022331;
    public static final int update_device_not_response = 2132022332;
    public static final int update_device_time_out_warn = 2132022333;
    public static final int update_device_upgrade_reset = 2132022334;
    public static final int update_done = 2132022335;
    public static final int update_done_tips = 2132022336;
    public static final int update_error = 2132022337;
    public static final int update_failed = 2132022338;
    public static final int update_network_error = 2132022339;
    public static final int update_new_version_message = 2132022342;
    public static final int update_new_version_message_not_found = 2132022343;
    public static final int update_new_version_ok = 2132022344;
    public static final int update_new_version_size_message = 2132022345;
    public static final int update_not_find_new_version = 2132022346;
    public static final int update_package_trans_error = 2132022347;
    public static final int update_router_new_version = 2132022348;
    public static final int update_screen = 2132022349;
    public static final int update_success = 2132022350;
    public static final int update_upgrade_failed = 2132022351;
    public static final int update_upgrade_success = 2132022352;
    public static final int update_user_agreement = 2132022353;
    public static final int update_wait_device = 2132022354;
    public static final int upgrade_health_app_to_new_version = 2132022355;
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
    public static final int user_experience_project_desc = 2132022382;
    public static final int user_guide_tips = 2132022385;
    public static final int user_permission_bluetooth_description = 2132022386;
    public static final int user_permission_bluetooth_title = 2132022387;
    public static final int user_permission_know = 2132022388;
    public static final int user_permission_ok = 2132022389;
    public static final int user_photo = 2132022390;
    public static final int user_privacy_title_my = 2132022391;
    public static final int user_switch_tips = 2132022392;
    public static final int validate = 2132022393;
    public static final int ventilator_block = 2132022394;
    public static final int ventilator_close = 2132022395;
    public static final int ventilator_close_kitchen_title = 2132022396;
    public static final int ventilator_closed = 2132022397;
    public static final int ventilator_current_gear = 2132022398;
    public static final int ventilator_gear_unit = 2132022399;
    public static final int ventilator_is_not_link_kitchen = 2132022400;
    public static final int ventilator_offine = 2132022401;
    public static final int ventilator_sensor_quality = 2132022402;
    public static final int version_update = 2132022403;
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
    public static final int vmall_fragment_login_rule_warning = 2132022420;
    public static final int vmall_jump_to_alipay = 2132022421;
    public static final int vmall_jump_to_weichat = 2132022422;
    public static final int vmall_more = 2132022423;
    public static final int vmall_net_err_tip = 2132022424;
    public static final int vmall_net_not_connect = 2132022425;
    public static final int vmall_notice_message_body_appand_1 = 2132022426;
    public static final int vmall_notice_message_body_new = 2132022427;
    public static final int vmall_notice_server = 2132022428;
    public static final int vmall_picvacy_statement = 2132022429;
    public static final int vmall_server_agreement = 2132022430;
    public static final int voice_empty = 2132022431;
    public static final int voice_memo = 2132022432;
    public static final int voice_message = 2132022433;
    public static final int voice_short = 2132022434;
    public static final int voiceprint_bind_hwaccount = 2132022435;
    public static final int volume_control = 2132022436;
    public static final int wait_dialog_message = 2132022437;
    public static final int wallet_version_too_low = 2132022438;
    public static final int warn_ring = 2132022439;
    public static final int warn_time = 2132022440;
    public static final int warning = 2132022441;
    public static final int warning_device = 2132022442;
    public static final int washer = 2132022443;
    public static final int washer_child_lock = 2132022444;
    public static final int washer_finish_tip = 2132022445;
    public static final int washer_remain_time = 2132022446;
    public static final int washer_status_closed = 2132022447;
    public static final int washer_status_complete = 2132022448;
    public static final int washer_status_fault = 2132022449;
    public static final int washer_status_pause = 2132022450;
    public static final int washer_status_prewash = 2132022451;
    public static final int washer_status_rinsing = 2132022452;
    public static final int washer_status_spinning = 2132022453;
    public static final int washer_status_standby = 2132022454;
    public static final int washer_status_washing = 2132022455;
    public static final int washer_status_weighing = 2132022456;
    public static final int washer_temperature = 2132022457;
    public static final int washer_washing = 2132022458;
    public static final int water_bioler_cancel = 2132022459;
    public static final int water_bioler_capacity_setting = 2132022460;
    public static final int water_bioler_close_failed = 2132022461;
    public static final int water_bioler_close_success = 2132022462;
    public static final int water_bioler_confirm = 2132022463;
    public static final int water_bioler_dialog_known = 2132022464;
    public static final int water_bioler_dialog_tip = 2132022465;
    public static final int water_bioler_dialog_tv_one = 2132022466;
    public static final int water_bioler_dialog_tv_three = 2132022467;
    public static final int water_bioler_dialog_tv_two = 2132022468;
    public static final int water_bioler_drink_tip = 2132022469;
    public static final int water_bioler_drinking_statistics = 2132022470;
    public static final int water_bioler_first_use_tip = 2132022471;
    public static final int water_bioler_instruction = 2132022472;
    public static final int water_bioler_instruction_device = 2132022473;
    public static final int water_bioler_open_failed = 2132022474;
    public static final int water_bioler_open_success = 2132022475;
    public static final int water_bioler_out_finished = 2132022476;
    public static final int water_bioler_out_free = 2132022477;
    public static final int water_bioler_out_pouring = 2132022478;
    public static final int water_bioler_receive_msg = 2132022479;
    public static final int water_bioler_room_temperature_tip = 2132022480;
    public static final int water_bioler_statistics_average = 2132022481;
    public static final int water_bioler_statistics_day = 2132022482;
    public static final int water_bioler_statistics_last_30 = 2132022483;
    public static final int water_bioler_statistics_last_7 = 2132022484;
    public static final int water_bioler_statistics_last_90 = 2132022485;
    public static final int water_bioler_statistics_max = 2132022486;
    public static final int water_bioler_statistics_total = 2132022487;
    public static final int water_bioler_statistics_unit = 2132022488;
    public static final int water_bioler_temperature = 2132022489;
    public static final int water_bioler_temperature_edit_choose_six_common = 2132022490;
    public static final int water_bioler_temperature_edit_modify_fail = 2132022491;
    public static final int water_bioler_temperature_edit_modify_machine = 2132022492;
    public static final int water_bioler_temperature_edit_modify_success = 2132022493;
    public static final int water_bioler_temperature_least_one_toast = 2132022494;
    public static final int water_bioler_temperature_manual = 2132022495;
    public static final int water_bioler_temperature_more_three_toast = 2132022496;
    public static final int water_bioler_temperature_room = 2132022497;
    public static final int water_bioler_temperature_setting = 2132022498;
    public static final int water_bioler_temperature_setting_common = 2132022499;
    public static final int water_bioler_temperature_setting_other = 2132022500;
    public static final int water_bioler_temperature_unit = 2132022501;
    public static final int water_bioler_title_volume_setting = 2132022502;
    public static final int water_bioler_today = 2132022503;
    public static final int water_bioler_total_water = 2132022504;
    public static final int water_bioler_unclick_pouring_toast = 2132022505;
    public static final int water_bioler_unclick_toast = 2132022506;
    public static final int water_bioler_update_check = 2132022507;
    public static final int water_bioler_update_no_tip = 2132022508;
    public static final int water_bioler_update_now = 2132022509;
    public static final int water_bioler_volume = 2132022510;
    public static final int water_bioler_volume_big = 2132022511;
    public static final int water_bioler_volume_big_info = 2132022512;
    public static final int water_bioler_volume_last = 2132022513;
    public static final int water_bioler_volume_manual = 2132022514;
    public static final int water_bioler_volume_middle = 2132022515;
    public static final int water_bioler_volume_middle_info = 2132022516;
    public static final int water_bioler_volume_small = 2132022517;
    public static final int water_bioler_volume_small_info = 2132022518;
    public static final int water_bioler_volume_unit = 2132022519;
    public static final int wear_perception = 2132022520;
    public static final int wear_perception_tips = 2132022521;
    public static final int wearable_device_not_supported = 2132022522;
    public static final int weather = 2132022523;
    /**
     * The three PreferredCipher fields have the same int type as every other field in the class.
     * Each one holds an entry identifier, not the entry's text, so reading the field yields only
     * the number shown.
     */
    public static final int weatherDataPreferredCipher = 2132022524;
    public static final int weather_rain = 2132022525;
    public static final int weather_snow = 2132022526;
    public static final int web_page_not_available = 2132022527;
    public static final int wechat_device_share_invitation = 2132022528;
    public static final int wechat_nickname = 2132022529;
    public static final int wechat_other_binded_account_hint = 2132022530;
    public static final int wechat_other_binded_hint = 2132022531;
    public static final int week = 2132022532;
    public static final int week_sunday = 2132022533;
    public static final int weekly = 2132022534;
    public static final int welcome_home = 2132022535;
    public static final int welcome_sub_title = 2132022536;
    public static final int when_sunrise = 2132022537;
    public static final int when_sunset = 2132022538;
    public static final int whiteBoxKeyPreferredCipher = 2132022539;
    public static final int white_list_default_description = 2132022540;
    public static final int whithe_lightness = 2132022541;
    public static final int widget_column_header_more = 2132022542;
    public static final int wifi = 2132022543;
    public static final int wifiNetworkConfigPreferredCipher = 2132022544;
    public static final int wifi_and_bluetooth = 2132022545;
    public static final int wifi_auto_download_plugin = 2132022546;
    public static final int wifi_aware_add_device_register_tip = 2132022547;
    public static final int wifi_name_illeage_1 = 2132022548;
    public static final int wifi_name_warn_text = 2132022549;
    public static final int wifi_name_warn_text_oversea = 2132022550;
    public static final int wifi_open_wlan = 2132022551;
    public static final int wifi_password_illeage_1 = 2132022552;
    public static final int wifi_password_illeage_1_wlan = 2132022553;
    public static final int wifi_state = 2132022554;
    public static final int wind_speed_auto = 2132022555;
    public static final int wind_speed_high = 2132022556;
    public static final int wind_speed_low = 2132022557;
    public static final int wind_speed_medium = 2132022558;
    public static final int wind_speed_static = 2132022559;
    public static final int wind_speed_stronger = 2132022560;
    public static final int winter_author = 2132022561;
    public static final int winter_endtime = 2132022562;
    public static final int winter_string = 2132022563;
    public static final int without_price = 2132022564;
    public static final int without_remark = 2132022565;
    public static final int wlan_auto_download_plugin = 2132022566;
    public static final int writeverifycode = 2132022567;
    public static final int xiaoyi_awaken_tip = 2132022568;
    public static final int year_view = 2132022569;
    public static final int year_view_title = 2132022570;
    public static final int yearly = 2132022571;
    public static final int yes = 2132022572;
    public static final int yoyo_awaken_tip = 2132022573;
    public static final int yoyo_speaker = 2132022574;
    /**
     * The name reads zero, but the value is 2132022575. Like two, three and twice, this field
     * identifies a string entry and must not be used as a count or in arithmetic.
     */
    public static final int zero = 2132022575;
    /**
     * zh and zh_CN are two separate entries with separate identifiers, 2132022576 and 2132022577.
     * Removing either field leaves the other unchanged.
     */
    public static final int zh = 2132022576;
    public static final int zh_CN = 2132022577;
    public static final int zhengyue = 2132022578;
    public static final int zhi_chen = 2132022579;
    public static final int zhi_chu = 2132022580;
    public static final int zhi_hai = 2132022581;
    public static final int zhi_mao = 2132022582;
    public static final int zhi_shen = 2132022583;
    public static final int zhi_si = 2132022584;
    public static final int zhi_wei = 2132022585;
    public static final int zhi_wu = 2132022586;
    public static final int zhi_xu = 2132022587;
    public static final int zhi_yin = 2132022588;
    public static final int zhi_you = 2132022589;
    /**
     * This is the largest value in the class. Values run from 2132017236 to 2132022590, a span of
     * 5354 that is covered by only 372 fields, so most numbers in that range belong to no field
     * here. All values are positive and none is 0, so a test against 0 never matches one of these
     * fields.
     */
    public static final int zhi_zi = 2132022590;
}
