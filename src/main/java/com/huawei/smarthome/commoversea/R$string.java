package com.huawei.smarthome.commoversea;

/**
 * Integer IDs of the string resources this module can read, one constant per name. Each field is a
 * compile-time constant, so any class that uses one has the number copied into its own bytecode.
 * If a value here changes, every class that refers to it must be recompiled, or it will keep the
 * old ID and read the wrong string or fail to find one.
 */
public final class R$string {
    /**
     * Each ID has the Android resource form 0xPPTTEEEE: package byte 0x7f, type byte 0x14 shared
     * by every field in this class, and a 16-bit entry index. For example, 0x7f140038 is package
     * 0x7f, type 0x14, entry 0x0038 (56). These numbers are keys for Resources.getString or
     * Context.getString, not the text itself.
     */
    public static final int CS_ERR_for_cannot_conn_service = 0x7f140000;
    public static final int CS_back = 0x7f140001;
    public static final int CS_next = 0x7f140002;
    public static final int CS_retry = 0x7f140003;
    /**
     * The five levels are in name order, not severity order, so EXCELLENT through UNKNOWN run
     * 0x7f140004 to 0x7f140008. Pick a level's string by its field, not by adding an offset to the
     * EXCELLENT ID.
     */
    public static final int HCHO_LEVEL_EXCELLENT_STRING = 0x7f140004;
    public static final int HCHO_LEVEL_GOOD_STRING = 0x7f140005;
    public static final int HCHO_LEVEL_MODERATE_STRING = 0x7f140006;
    public static final int HCHO_LEVEL_UNHEALTHY_STRING = 0x7f140007;
    public static final int HCHO_LEVEL_UNKNOWN_STRING = 0x7f140008;
    public static final int HW_account = 0x7f140009;
    public static final int Honor_Router_name = 0x7f14000a;
    public static final int IDS_Airpurifier_Air_purifier_filter = 0x7f14000b;
    public static final int IDS_Airpurifier_Chart_Loading_Data = 0x7f14000c;
    public static final int IDS_Airpurifier_Chart_No_Network = 0x7f14000d;
    public static final int IDS_Airpurifier_Estimated_Used_Days = 0x7f14000e;
    /**
     * IDs follow the names alphabetically, not the gear number. Gear_Four (0x7f14000f) comes
     * before Gear_One (0x7f140010), and Gear_Two is last at 0x7f140012. A gear index therefore
     * cannot be turned into an ID by arithmetic.
     */
    public static final int IDS_Airpurifier_Gear_Four = 0x7f14000f;
    public static final int IDS_Airpurifier_Gear_One = 0x7f140010;
    public static final int IDS_Airpurifier_Gear_Three = 0x7f140011;
    public static final int IDS_Airpurifier_Gear_Two = 0x7f140012;
    public static final int IDS_Airpurifier_Historical_Data = 0x7f140013;
    public static final int IDS_Airpurifier_Huawei_SmartHome = 0x7f140014;
    /**
     * The same applies to the day ranges. Ninety, Seven, Sixty and Thirty run 0x15 to 0x18 in name
     * order, so 7 days is not the lowest ID.
     */
    public static final int IDS_Airpurifier_Last_Ninety_Day = 0x7f140015;
    public static final int IDS_Airpurifier_Last_Seven_Day = 0x7f140016;
    public static final int IDS_Airpurifier_Last_Sixty_Day = 0x7f140017;
    public static final int IDS_Airpurifier_Last_Thirty_Day = 0x7f140018;
    public static final int IDS_Airpurifier_Purchase_Filter_Cartridge = 0x7f140019;
    public static final int IDS_Airpurifier_Purifying_air = 0x7f14001a;
    public static final int IDS_Airpurifier_Reset_Filter_Cartridge = 0x7f14001b;
    public static final int IDS_Airpurifier_Reset_Filter_Failed = 0x7f14001c;
    public static final int IDS_Airpurifier_Reset_Filter_Succeed = 0x7f14001d;
    public static final int IDS_Airpurifier_Reset_Filter_Tips_Less_Than_Ten = 0x7f14001e;
    public static final int IDS_Airpurifier_Reset_Filter_Tips_More_Than_Ten = 0x7f14001f;
    public static final int IDS_Airpurifier_Stere = 0x7f140020;
    public static final int IDS_Airpurifier_Total_CMW = 0x7f140021;
    public static final int IDS_Airpurifier_Total_Purified_Air_Volume = 0x7f140022;
    public static final int IDS_Airpurifier_clicking_up = 0x7f140023;
    public static final int IDS_Airpurifier_expand_more = 0x7f140024;
    public static final int IDS_Airpurifier_show_more_data = 0x7f140025;
    public static final int IDS_account_setting_logout_content = 0x7f140026;
    public static final int IDS_common_all_deselect = 0x7f140027;
    public static final int IDS_common_app_name = 0x7f140028;
    public static final int IDS_common_app_name_printer = 0x7f140029;
    public static final int IDS_common_btn_back = 0x7f14002a;
    /**
     * IDS_common_cancel and IDS_device_common_cancel are separate entries with different IDs.
     * Swapping one for the other changes which resource is read even if the texts match.
     */
    public static final int IDS_common_cancel = 0x7f14002b;
    public static final int IDS_common_cloud_settings = 0x7f14002c;
    /**
     * The entry indices are not contiguous. 0x7f14002d falls between IDS_common_cloud_settings and
     * this field and has no constant here. Never derive an ID from a neighbour's value; always use
     * the named field.
     */
    public static final int IDS_common_delete_successfull = 0x7f14002e;
    public static final int IDS_common_give_up_edit_mode_prompt = 0x7f14002f;
    public static final int IDS_common_go_on = 0x7f140030;
    public static final int IDS_common_h5_url = 0x7f140031;
    public static final int IDS_common_loading_label = 0x7f140032;
    public static final int IDS_common_mode = 0x7f140033;
    public static final int IDS_common_modify_failed = 0x7f140034;
    public static final int IDS_common_modify_successful = 0x7f140035;
    public static final int IDS_common_more = 0x7f140036;
    public static final int IDS_common_not_save = 0x7f140037;
    public static final int IDS_common_ok = 0x7f140038;
    public static final int IDS_common_plugin_override_pkgInfo = 0x7f140039;
    public static final int IDS_common_save = 0x7f14003a;
    public static final int IDS_common_switch_h5_url = 0x7f14003b;
    public static final int IDS_common_unknown = 0x7f14003c;
    /**
     * 0x7f14003d is also skipped here. Code that walks a numeric range of IDs will meet numbers
     * with no field in this class.
     */
    public static final int IDS_device_base_ble_device_info = 0x7f14003e;
    public static final int IDS_device_ble_check_ble_is_open = 0x7f14003f;
    public static final int IDS_device_ble_enble_ble_tip_for_use = 0x7f140040;
    public static final int IDS_device_ble_more_setting_device = 0x7f140041;
    public static final int IDS_device_common_cancel = 0x7f140042;
    public static final int IDS_device_common_no = 0x7f140043;
    public static final int IDS_device_common_open = 0x7f140044;
    public static final int IDS_device_common_yes = 0x7f140045;
    public static final int IDS_device_control_device_is_controling = 0x7f140046;
    public static final int IDS_device_control_device_is_controling_1 = 0x7f140047;
    public static final int IDS_device_control_replugin_download_4G_waring2 = 0x7f140048;
    public static final int IDS_device_control_replugin_download_prepare = 0x7f140049;
    public static final int IDS_device_control_replugin_download_status_init_plugin = 0x7f14004a;
    public static final int IDS_device_control_replugin_download_status_plugin_download_failed = 0x7f14004b;
    public static final int IDS_device_control_replugin_download_status_plugin_download_pause = 0x7f14004c;
    public static final int IDS_device_control_replugin_download_status_plugin_download_restart = 0x7f14004d;
    public static final int IDS_device_control_replugin_download_status_plugin_download_start = 0x7f14004e;
    public static final int IDS_device_control_replugin_download_status_plugin_download_stop = 0x7f14004f;
    public static final int IDS_device_control_replugin_download_status_process = 0x7f140050;
    public static final int IDS_device_control_replugin_is_downloading = 0x7f140051;
    public static final int IDS_device_enable_wifi_tip_1 = 0x7f140052;
    public static final int IDS_device_hour_pattern = 0x7f140053;
    public static final int IDS_device_initializing_application;
    public static final int IDS_device_no_need_open_wifi_setting = 0x7f140055;
    public static final int IDS_device_offline_feedback = 0x7f140056;
    /**
     * 0x7f140057 is skipped. Later in this help group the index jumps again, from 0x7f14005a to
     * 0x7f14005e.
     */
    public static final int IDS_device_offline_help_meg1_new = 0x7f140058;
    public static final int IDS_device_offline_help_meg2 = 0x7f140059;
    public static final int IDS_device_offline_help_one = 0x7f14005a;
    public static final int IDS_device_offline_help_update = 0x7f14005e;
    public static final int IDS_device_offline_title = 0x7f14005f;
    public static final int IDS_device_open_wifi_setting = 0x7f140060;
    public static final int IDS_device_other_ble_device_info = 0x7f140061;
    public static final int IDS_devicecontrol_pm = 0x7f140062;
    public static final int IDS_edit_timer = 0x7f140063;
    public static final int IDS_hilink_wifi_change_tip_msg = 0x7f140064;
    public static final int IDS_hw_common_ui_solid_version_sdk_version = 0x7f140065;
    /**
     * Three indices, 0x7f140066 to 0x7f140068, are skipped between the previous field and this
     * one.
     */
    public static final int IDS_main_login_guide_wifi_mode = 0x7f140069;
    public static final int IDS_main_menu_subtitle_device = 0x7f14006a;
    public static final int IDS_main_notify_not_logged_in = 0x7f14006b;
    public static final int IDS_main_qos_web = 0x7f14006f;
    public static final int IDS_main_router_menu_title = 0x7f140070;
    public static final int IDS_main_traffic_left = 0x7f140071;
    public static final int IDS_mbb_device_setting_home_url = 0x7f140072;
    public static final int IDS_mbb_factory_settings_cipher = 0x7f140073;
    public static final int IDS_mbb_plugin_setting_privacy_protection = 0x7f140074;
    public static final int IDS_network_config_iot_connect_time_out_hint = 0x7f140075;
    public static final int IDS_network_config_iot_other_error_hint = 0x7f140076;
    public static final int IDS_network_config_session_error_hint = 0x7f140077;
    public static final int IDS_network_config_wifi_connect_error_hint = 0x7f140078;
    public static final int IDS_network_config_wifi_pw_error_hint = 0x7f140079;
    public static final int IDS_network_device_config_error = 0x7f14007a;
    public static final int IDS_network_device_no_found_ssid_no_chiness = 0x7f14007b;
    public static final int IDS_network_device_not_ip = 0x7f14007c;
    public static final int IDS_network_device_reject_wlan_connect = 0x7f14007d;
    public static final int IDS_network_device_user_cancel_hint = 0x7f14007e;
    public static final int IDS_network_how_resolve = 0x7f14007f;
    public static final int IDS_network_portal_certification_time_out = 0x7f140080;
    public static final int IDS_network_tip_connect_ble_failed_hint = 0x7f140081;
    public static final int IDS_network_tip_get_regmessage_failed_hint = 0x7f140082;
    public static final int IDS_network_tip_obtain_news_overtime = 0x7f140083;
    public static final int IDS_network_tip_send_ble_data_failed_hint = 0x7f140084;
    public static final int IDS_open_wifi_ap_hint = 0x7f140085;
    public static final int IDS_plugin_about_privacy = 0x7f140088;
    public static final int IDS_plugin_about_reject_servicing = 0x7f140089;
    public static final int IDS_plugin_agreenment_bold_net_tips = 0x7f14008b;
    public static final int IDS_plugin_agreenment_bold_phone_tips = 0x7f14008c;
    public static final int IDS_plugin_agreenment_bold_storage_tips = 0x7f14008d;
    public static final int IDS_plugin_agreenment_result = 0x7f14008e;
    public static final int IDS_plugin_appmng_info_erro_1 = 0x7f14008f;
    public static final int IDS_plugin_appmng_version = 0x7f140090;
    public static final int IDS_plugin_battery_power_low = 0x7f140091;
    public static final int IDS_plugin_cloud_logout = 0x7f140092;
    public static final int IDS_plugin_common_web_login = 0x7f140093;
    public static final int IDS_plugin_content_recommendation = 0x7f140094;
    public static final int IDS_plugin_device_contact_no = 0x7f140095;
    public static final int IDS_plugin_device_reason_G1 = 0x7f140096;
    public static final int IDS_plugin_device_reason_G2 = 0x7f140097;
    public static final int IDS_plugin_device_reason_G3 = 0x7f140098;
    public static final int IDS_plugin_device_reason_G4 = 0x7f140099;
    public static final int IDS_plugin_device_reason_no = 0x7f14009a;
    public static final int IDS_plugin_device_reason_sweeprobot1 = 0x7f14009b;
    public static final int IDS_plugin_device_reason_sweeprobot2 = 0x7f14009c;
    public static final int IDS_plugin_device_reason_sweeprobot3 = 0x7f14009d;
    public static final int IDS_plugin_device_reason_sweeprobot4 = 0x7f14009e;
    public static final int IDS_plugin_device_reason_sweeprobot5 = 0x7f14009f;
    public static final int IDS_plugin_device_suggestion_G1 = 0x7f1400a0;
    public static final int IDS_plugin_device_suggestion_G2 = 0x7f1400a1;
    public static final int IDS_plugin_device_suggestion_G3 = 0x7f1400a2;
    public static final int IDS_plugin_device_suggestion_G4 = 0x7f1400a3;
    public static final int IDS_plugin_device_suggestion_no = 0x7f1400a4;
    public static final int IDS_plugin_device_suggestion_phone2 = 0x7f1400a5;
    public static final int IDS_plugin_device_suggestion_phone_kewosi = 0x7f1400a6;
    public static final int IDS_plugin_device_suggestion_sweeprobot1 = 0x7f1400a7;
    public static final int IDS_plugin_device_suggestion_sweeprobot2 = 0x7f1400a8;
    public static final int IDS_plugin_device_suggestion_sweeprobot3 = 0x7f1400a9;
    public static final int IDS_plugin_device_suggestion_sweeprobot4 = 0x7f1400aa;
    public static final int IDS_plugin_device_suggestion_sweeprobot5 = 0x7f1400ab;
    public static final int IDS_plugin_devicelist_local_auth_error = 0x7f1400ac;
    public static final int IDS_plugin_devicelist_remote_state_online = 0x7f1400ad;
    public static final int IDS_plugin_devicelist_remote_state_outline = 0x7f1400ae;
    public static final int IDS_plugin_examine_inspection_fireware_isnew = 0x7f1400b0;
    public static final int IDS_plugin_feedback_list_init = 0x7f1400b2;
    public static final int IDS_plugin_feedback_select_album = 0x7f1400b3;
    public static final int IDS_plugin_feedback_submit_fail = 0x7f1400b4;
    public static final int IDS_plugin_feedback_submit_loading = 0x7f1400b5;
    public static final int IDS_plugin_feedback_submit_onprogress = 0x7f1400b6;
    public static final int IDS_plugin_feedback_submit_suc = 0x7f1400b7;
    public static final int IDS_plugin_guide_user_experience_aiscreen_project = 0x7f1400bb;
    public static final int IDS_plugin_guide_user_experience_aiscreen_project_description = 0x7f1400bc;
    public static final int IDS_plugin_guide_user_experience_aiscreen_project_title = 0x7f1400bd;
    public static final int IDS_plugin_guide_user_experience_project = 0x7f1400be;
    public static final int IDS_plugin_guide_user_experience_project_join = 0x7f1400bf;
    public static final int IDS_plugin_guide_user_experience_speaker_project = 0x7f1400c0;
    public static final int IDS_plugin_guide_user_experience_speaker_project_description = 0x7f1400c1;
    public static final int IDS_plugin_guide_user_experience_speaker_project_title = 0x7f1400c2;
    public static final int IDS_plugin_harddisk_storage_notice = 0x7f1400c3;
    public static final int IDS_plugin_internet_conn_failed = 0x7f1400c4;
    public static final int IDS_plugin_loading_error = 0x7f1400c5;
    public static final int IDS_plugin_login_main_activity_watting = 0x7f1400c6;
    public static final int IDS_plugin_mbb_help_and_feedback = 0x7f1400c7;
    public static final int IDS_plugin_message_tip_yesterday = 0x7f1400c8;
    public static final int IDS_plugin_no_network_try_again = 0x7f1400c9;
    public static final int IDS_plugin_not_agreen_notice = 0x7f1400ca;
    public static final int IDS_plugin_optimize_ntwk_get_data_fail = 0x7f1400cc;
    public static final int IDS_plugin_parent_control_repeat = 0x7f1400cd;
    public static final int IDS_plugin_parent_control_time_model_weekend = 0x7f1400ce;
    public static final int IDS_plugin_pluginhtml_fail_tip = 0x7f1400cf;
    public static final int IDS_plugin_remote_Conn_TimeOut = 0x7f1400d0;
    public static final int IDS_plugin_scaning_select_one_device = 0x7f1400d2;
    public static final int IDS_plugin_setting_add_it_now;
    public static final int IDS_plugin_setting_detail_label = 0x7f1400d4;
    public static final int IDS_plugin_setting_equipment_list = 0x7f1400d5;
    public static final int IDS_plugin_setting_equipment_update = 0x7f1400d6;
    public static final int IDS_plugin_setting_logout = 0x7f1400da;
    public static final int IDS_plugin_setting_qrcode_camera_broken = 0x7f1400db;
    public static final int IDS_plugin_setting_qrcode_title = 0x7f1400dd;
    public static final int IDS_plugin_setting_qrcode_title_new = 0x7f1400de;
    public static final int IDS_plugin_setting_temporarily_add;
    public static final int IDS_plugin_setting_update_manager = 0x7f1400e2;
    public static final int IDS_plugin_settings_device_information = 0x7f1400e4;
    public static final int IDS_plugin_settings_dns_server = 0x7f1400e5;
    public static final int IDS_plugin_settings_esisdn = 0x7f1400e6;
    public static final int IDS_plugin_settings_esn = 0x7f1400e7;
    public static final int IDS_plugin_settings_imsi = 0x7f1400e9;
    public static final int IDS_plugin_settings_info_wanipaddress = 0x7f1400ea;
    public static final int IDS_plugin_settings_info_wanipaddress_sim = 0x7f1400eb;
    public static final int IDS_plugin_settings_info_wanipv6address = 0x7f1400ec;
    public static final int IDS_plugin_settings_info_wanipv6address_sim = 0x7f1400ed;
    public static final int IDS_plugin_settings_internet_online = 0x7f1400ee;
    public static final int IDS_plugin_settings_lansetting_connect_failed = 0x7f1400f0;
    public static final int IDS_plugin_settings_meid = 0x7f1400f1;
    public static final int IDS_plugin_settings_msisdn = 0x7f1400f2;
    public static final int IDS_plugin_settings_profile_deleting = 0x7f1400f4;
    public static final int IDS_plugin_settings_profile_load_fail = 0x7f1400f5;
    public static final int IDS_plugin_settings_runningtime_one_str = 0x7f1400f7;
    public static final int IDS_plugin_settings_runningtime_three_str = 0x7f1400f8;
    public static final int IDS_plugin_settings_runningtime_two_str = 0x7f1400f9;
    public static final int IDS_plugin_settings_second_numbers = 0x7f1400fa;
    public static final int IDS_plugin_settings_ssisdn = 0x7f1400fb;
    public static final int IDS_plugin_settings_wanipaddress = 0x7f1400fc;
    public static final int IDS_plugin_settings_wifi_reconnect = 0x7f1400ff;
    public static final int IDS_plugin_settings_wifi_relogin = 0x7f140100;
    public static final int IDS_plugin_sh_smarthome_local_manager = 0x7f140101;
    public static final int IDS_plugin_share_share_failure = 0x7f140102;
    public static final int IDS_plugin_skytone_feedback_failed = 0x7f140103;
    public static final int IDS_plugin_skytone_loading_failed = 0x7f140104;
    public static final int IDS_plugin_skytone_network_timeout = 0x7f140105;
    public static final int IDS_plugin_skytone_no_install_wx = 0x7f140106;
    public static final int IDS_plugin_smarthome_safe_Info_network_error = 0x7f140107;
    public static final int IDS_plugin_statistics_today = 0x7f140108;
    public static final int IDS_plugin_twlan_guide_start = 0x7f14010a;
    public static final int IDS_plugin_update_firmwareupdate = 0x7f14010b;
    public static final int IDS_plugin_update_prompt_title = 0x7f14010c;
    public static final int IDS_plugin_welcome_use = 0x7f14010d;
    public static final int IDS_plugin_wifi_close_time_login_watting = 0x7f14010e;
    /**
     * The gap here is wide, from 0x7f14010e to 0x7f14011b, so twelve indices have no field in this
     * class.
     */
    public static final int IDS_smart_ea_change = 0x7f14011b;
    public static final int IDS_smart_ea_changeotherarea = 0x7f14011c;
    public static final int IDS_smart_ea_msg = 0x7f14011d;
    public static final int IDS_smarthome_device_upgrade_warning = 0x7f14011e;
    public static final int IDS_smarthome_devices_brightness_adjustment = 0x7f14011f;
    public static final int IDS_smarthome_hand_search_device_edit_hint = 0x7f140120;
    public static final int IDS_subdevice_offline_help_add_again = 0x7f140122;
    public static final int IDS_subdevice_offline_help_one = 0x7f140123;
    public static final int IDS_subdevice_offline_help_three = 0x7f140124;
    public static final int IDS_subdevice_offline_help_three_new = 0x7f140125;
    public static final int IDS_subdevice_offline_help_two = 0x7f140126;
    public static final int IDS_time_setting_do_once = 0x7f140127;
    public static final int IDS_time_setting_time_no_task_msg = 0x7f140128;
    public static final int IDS_time_zone_dst_offset_hours = 0x7f140129;
    public static final int Later_on = 0x7f14012a;
    public static final int PBKDFDerivedAlgCipher = 0x7f14012c;
    public static final int PM25_LEVEL_EXCELLENT_STRING = 0x7f14012d;
    public static final int PM25_LEVEL_GOOD_STRING = 0x7f14012e;
    public static final int PM25_LEVEL_MODERATE_STRING = 0x7f14012f;
    public static final int PM25_LEVEL_UNHEALTHY_STRING = 0x7f140130;
    public static final int PM25_LEVEL_UNKNOWN_STRING = 0x7f140131;
    public static final int UnknownDeviceName = 0x7f140132;
    /**
     * '_' sorts after 'Z' and before 'a' in ASCII, which puts this name between the uppercase
     * names and the lowercase ones. The entry index keeps rising across that boundary, from
     * 0x7f140132 to 0x7f140133.
     */
    public static final int _24 = 0x7f140133;
    /**
     * Prefix groups such as abc_ and ability_ are ordinary entries in the same table, with the
     * same type byte 0x14. No group has its own reserved range, so an ID alone does not show which
     * prefix it came from.
     */
    public static final int abc_action_bar_home_description = 0x7f140134;
    public static final int abc_action_bar_up_description = 0x7f140135;
    public static final int abc_action_menu_overflow_description = 0x7f140136;
    public static final int abc_action_mode_done = 0x7f140137;
    public static final int abc_activity_chooser_view_see_all = 0x7f140138;
    public static final int abc_activitychooserview_choose_application = 0x7f140139;
    public static final int abc_capital_off = 0x7f14013a;
    public static final int abc_capital_on = 0x7f14013b;
    public static final int abc_menu_alt_shortcut_label = 0x7f14013c;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f14013d;
    public static final int abc_menu_delete_shortcut_label = 0x7f14013e;
    public static final int abc_menu_enter_shortcut_label = 0x7f14013f;
    public static final int abc_menu_function_shortcut_label = 0x7f140140;
    public static final int abc_menu_meta_shortcut_label = 0x7f140141;
    public static final int abc_menu_shift_shortcut_label = 0x7f140142;
    public static final int abc_menu_space_shortcut_label = 0x7f140143;
    public static final int abc_menu_sym_shortcut_label = 0x7f140144;
    public static final int abc_prepend_shortcut_label = 0x7f140145;
    public static final int abc_search_hint = 0x7f140146;
    public static final int abc_searchview_description_clear = 0x7f140147;
    public static final int abc_searchview_description_query = 0x7f140148;
    public static final int abc_searchview_description_search = 0x7f140149;
    public static final int abc_searchview_description_submit = 0x7f14014a;
    public static final int abc_searchview_description_voice = 0x7f14014b;
    public static final int abc_shareactionprovider_share_with = 0x7f14014c;
    public static final int abc_shareactionprovider_share_with_application = 0x7f14014d;
    public static final int abc_toolbar_collapse_description = 0x7f14014e;
    public static final int ability_add_to_mine = 0x7f14014f;
    public static final int ability_add_to_myservice_hint = 0x7f140150;
    public static final int ability_added_hint = 0x7f140151;
    public static final int ability_family_service = 0x7f140152;
    public static final int ability_gallery = 0x7f140153;
    public static final int ability_house_service = 0x7f140154;
    public static final int ability_jump_error_toast_default = 0x7f140155;
    public static final int ability_jump_error_toast_retry = 0x7f140156;
    public static final int ability_life_service = 0x7f140157;
    public static final int ability_manage_service = 0x7f140158;
    public static final int ability_my_service = 0x7f140159;
    public static final int ability_no_house_service = 0x7f14015a;
    public static final int ability_recently_used = 0x7f14015b;
    public static final int ability_remove = 0x7f14015c;
    public static final int ability_search_clear = 0x7f14015d;
    public static final int ability_search_hint = 0x7f14015e;
    public static final int ability_search_no_result_text = 0x7f14015f;
    public static final int ability_search_text = 0x7f140160;
    public static final int ability_travel_service = 0x7f140161;
    public static final int about_security_check;
    public static final int account_cancel = 0x7f140163;
    public static final int account_sync = 0x7f140164;
    public static final int action_description_ai_control_instructions = 0x7f140165;
    public static final int activating_enhanced_services = 0x7f140166;
    public static final int activating_enhanced_svc_help_one = 0x7f140167;
    public static final int activating_enhanced_svc_help_two = 0x7f140168;
    public static final int add = 0x7f140169;
    public static final int add_assistant_unselecte = 0x7f14016a;
    public static final int add_device_2g_title = 0x7f14016b;
}
