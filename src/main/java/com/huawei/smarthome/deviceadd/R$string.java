package com.huawei.smarthome.deviceadd;

/**
 * String resource ID constants.
 */
public final class R$string {
    /**
     * These seven fields, like user_permission_ok further down, are blank finals assigned in the
     * static block at the end of the class. That makes them not compile-time constants. A class
     * that reads them does so at runtime and triggers initialization of this class. The
     * literal-initialized fields below are constant variables, so the Java compiler copies their
     * values into every class that references them. Changing a literal value here therefore only
     * reaches callers that are recompiled. Changing a value in the static block reaches them
     * without recompiling.
     */
    public static final int Honor_Router_name;
    public static final int UnknownDeviceName;
    public static final int add_device_remove_err_configs;
    public static final int add_device_reset_wificonfigs;
    public static final int deviceadd_ui_sdk_add_device_scan_other_hilink_com;
    public static final int deviceadd_ui_sdk_add_device_scan_other_hilink_sub;
    public static final int hw_common_ui_custom_dialog_btn_cancle;
    /**
     * Each value is an Android resource ID of the form 0xPPTTEEEE. For example, 2132021624 =
     * 0x7F141178, which gives package byte 0x7F, type byte 0x14 and entry 0x1178. Every value in
     * this class, including those in the static block, has the high half 0x7F14. So they are all
     * positive ints and none is 0, which Android reserves for "no resource".
     */
    public static final int sign_lottery_phone_number = 2132021624;
    public static final int sign_lottery_receiver = 2132021625;
    /**
     * The IDs are not contiguous. sign_lottery_receiver is 2132021625 and the next field is
     * 2132021636, so one ID can never be computed from another by adding an offset.
     */
    public static final int sign_lottery_submit_empty_address_msg = 2132021636;
    public static final int sign_lottery_submit_error_msg = 2132021637;
    public static final int sign_lottery_submit_phone_error_msg = 2132021638;
    public static final int sign_lottery_the_same_operation_progress = 2132021639;
    /**
     * This is a resource ID, not the number six. The same holds for zero, two, three and ten.
     */
    public static final int six = 2132021643;
    public static final int six_pm = 2132021644;
    public static final int size_version = 2132021645;
    public static final int skill_hottest_fragment = 2132021646;
    public static final int skill_obtained = 2132021647;
    public static final int skill_recent_fragment = 2132021648;
    public static final int skill_recommend = 2132021649;
    public static final int skill_tab_item_game = 2132021650;
    public static final int skill_tab_item_kid = 2132021651;
    public static final int skill_tab_item_knowledge = 2132021652;
    public static final int skill_tab_item_life = 2132021653;
    public static final int skill_tab_item_tool = 2132021654;
    public static final int skip_holiday = 2132021655;
    public static final int slide_left = 2132021656;
    public static final int slide_right = 2132021657;
    public static final int smart_device_discover_and_add = 2132021659;
    /**
     * These fields hold only the IDs of string resources. The app id and hash text is read at
     * runtime through Resources.getString, so changing that text never touches this file.
     */
    public static final int smart_home_app_hash = 2132021660;
    public static final int smart_home_app_id = 2132021661;
    public static final int smart_home_solution_app_hash = 2132021662;
    public static final int smart_home_solution_app_id = 2132021663;
    public static final int smart_respect = 2132021665;
    public static final int smart_respect_tips = 2132021666;
    public static final int smarthome_air_quality_1 = 2132021678;
    public static final int smarthome_default_ai_scene_name = 2132021680;
    public static final int smarthome_default_folder_name = 2132021681;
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
    public static final int smarthome_not_logged_in = 2132021823;
    public static final int smarthome_settings_activity_content_new = 2132021838;
    public static final int smarthome_settings_activity_descripse = 2132021839;
    public static final int smarthome_settings_activity_descripse_new = 2132021840;
    public static final int smarthome_share_management = 2132021841;
    public static final int smarthome_smarthome_activity_home_mange_choose_address_1 = 2132021842;
    public static final int smarthome_smarthome_activity_home_mange_choose_area = 2132021843;
    public static final int smarthome_smarthome_activity_home_mange_choose_city = 2132021844;
    public static final int smarthome_smarthome_activity_home_mange_choose_province = 2132021845;
    public static final int smarthome_smarthome_activity_home_mange_local_position = 2132021847;
    public static final int smarthome_smarthome_activity_home_mange_positioning = 2132021849;
    public static final int smarthome_smarthome_devices_device_not_exist = 2132021857;
    public static final int smarthome_unconnect_network_btn = 2132021890;
    public static final int smarthome_whole_house = 2132021893;
    public static final int snake = 2132021902;
    public static final int song_author = 2132021906;
    public static final int song_endtime = 2132021907;
    public static final int song_list = 2132021908;
    public static final int song_string = 2132021909;
    public static final int sort = 2132021911;
    public static final int soundx_characteristic = 2132021912;
    public static final int soundx_nane = 2132021913;
    public static final int speaker_ai_speaker_app_download_prompt = 2132021914;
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
    public static final int speaker_notice_message_body1_new = 2132021993;
    public static final int speaker_notice_message_body2_new = 2132021994;
    public static final int speaker_notice_message_body2_plugin_new = 2132021995;
    public static final int speaker_notice_message_body_appand_1 = 2132021996;
    public static final int speaker_notice_privacy_change_message_body1_new = 2132021997;
    public static final int speaker_notice_privacy_change_server = 2132021998;
    public static final int speaker_notice_server = 2132021999;
    public static final int speaker_offline = 2132022000;
    public static final int speaker_picvacy_statement = 2132022005;
    public static final int speaker_plugin_login_watting = 2132022007;
    public static final int speaker_position_answer = 2132022008;
    public static final int speaker_position_create = 2132022009;
    public static final int speaker_position_position = 2132022010;
    public static final int speaker_position_sound = 2132022011;
    public static final int speaker_select_next = 2132022020;
    public static final int speaker_select_title = 2132022021;
    public static final int speaker_server_agreement = 2132022022;
    public static final int speaker_shortcut = 2132022026;
    public static final int speaker_talk = 2132022037;
    public static final int speaker_volume = 2132022067;
    /**
     * Like every field in this class, this is only the ID of a string resource. The stored text is
     * looked up at runtime, for example with Context.getString(spekeNetworkConfigPreferredCipher),
     * and is not present here. The same applies to weatherDataPreferredCipher,
     * whiteBoxKeyPreferredCipher and wifiNetworkConfigPreferredCipher.
     */
    public static final int spekeNetworkConfigPreferredCipher = 2132022073;
    public static final int spinbutton_description = 2132022074;
    public static final int split = 2132022075;
    public static final int star_level_one = 2132022084;
    public static final int star_level_three = 2132022085;
    public static final int star_level_two = 2132022086;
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
    public static final int sub_title = 2132022146;
    public static final int subtab_devices = 2132022147;
    public static final int subtab_my = 2132022148;
    public static final int subtab_space = 2132022150;
    public static final int summary_description = 2132022152;
    public static final int swipe_again_exit = 2132022193;
    public static final int switch_on_off = 2132022197;
    public static final int switch_wlan_failure_button_text = 2132022206;
    public static final int switch_wlan_failure_err_reset_tip = 2132022208;
    public static final int switch_wlan_failure_qr_tip = 2132022209;
    public static final int switch_wlan_reset_step_first = 2132022213;
    public static final int switch_wlan_reset_step_first_tip = 2132022214;
    public static final int switch_wlan_reset_step_second = 2132022215;
    public static final int switch_wlan_reset_step_second_tip = 2132022216;
    public static final int sync_data_agree = 2132022217;
    public static final int sync_data_statement = 2132022218;
    public static final int sync_data_tip = 2132022219;
    public static final int sync_data_title = 2132022220;
    public static final int system_default_channel = 2132022222;
    public static final int tab_content_audio_id = 2132022224;
    public static final int tab_content_child_id = 2132022225;
    public static final int tab_content_music_id = 2132022226;
    public static final int tab_content_skill_id = 2132022227;
    public static final int tab_devices = 2132022228;
    public static final int tablist_description = 2132022230;
    public static final int temperature = 2132022233;
    public static final int ten = 2132022234;
    public static final int the_device_is_offline_please_go_back_online = 2132022237;
    public static final int they_author = 2132022238;
    public static final int they_endtime = 2132022239;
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
    public static final int time_task_list_end = 2132022267;
    public static final int time_task_list_start = 2132022268;
    public static final int timer_description = 2132022270;
    public static final int tipsForStereoList = 2132022271;
    public static final int title = 2132022278;
    public static final int title_content = 2132022279;
    public static final int too_large_file = 2132022282;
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
    public static final int two = 2132022306;
    public static final int unable_to_record_while_calling = 2132022307;
    /**
     * This ID, 2132022315, is a different resource from UnknownDeviceName, which is set to
     * 2132017458 in the static block. The two are not aliases, so using one in place of the other
     * selects a different string.
     */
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
    public static final int update_done = 2132022335;
    public static final int update_done_tips = 2132022336;
    public static final int update_failed = 2132022338;
    public static final int update_network_error = 2132022339;
    public static final int update_new_version_message = 2132022342;
    public static final int update_new_version_message_not_found = 2132022343;
    public static final int update_new_version_ok = 2132022344;
    public static final int update_not_find_new_version = 2132022346;
    public static final int update_package_trans_error = 2132022347;
    public static final int update_screen = 2132022349;
    public static final int update_success = 2132022350;
    public static final int update_upgrade_failed = 2132022351;
    public static final int update_upgrade_success = 2132022352;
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
    /**
     * Passing this int where text is expected does not yield the stored text.
     * String.valueOf(upsdk_store_url) gives "2132022377", so it has to be resolved through
     * getString first.
     */
    public static final int upsdk_store_url = 2132022377;
    public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2132022378;
    public static final int upsdk_third_app_dl_install_failed = 2132022379;
    public static final int upsdk_third_app_dl_sure_cancel_download = 2132022380;
    public static final int upsdk_update_check_no_new_version = 2132022381;
    public static final int user_experience_project_desc = 2132022382;
    public static final int user_guide_tips = 2132022385;
    public static final int user_permission_bluetooth_title = 2132022387;
    public static final int user_permission_know = 2132022388;
    /**
     * Unlike its neighbours, this field is a blank final assigned in the static block, so it is
     * not a compile-time constant. Its value, 2132022389, still falls between user_permission_know
     * (2132022388) and user_photo (2132022390), which keeps the ascending order of this part of
     * the list.
     */
    public static final int user_permission_ok;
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
    public static final int voice_memo = 2132022432;
    public static final int voice_message = 2132022433;
    public static final int voice_short = 2132022434;
    public static final int voiceprint_bind_hwaccount = 2132022435;
    public static final int volume_control = 2132022436;
    public static final int wait_dialog_message = 2132022437;
    public static final int warn_ring = 2132022439;
    public static final int warn_time = 2132022440;
    public static final int warning = 2132022441;
    public static final int warning_device = 2132022442;
    public static final int washer = 2132022443;
    public static final int wear_perception = 2132022520;
    public static final int wear_perception_tips = 2132022521;
    public static final int wearable_device_not_supported = 2132022522;
    public static final int weather = 2132022523;
    public static final int weatherDataPreferredCipher = 2132022524;
    public static final int wechat_device_share_invitation = 2132022528;
    public static final int week_sunday = 2132022533;
    public static final int weekly = 2132022534;
    public static final int welcome_home = 2132022535;
    public static final int when_sunrise = 2132022537;
    public static final int when_sunset = 2132022538;
    public static final int whiteBoxKeyPreferredCipher = 2132022539;
    public static final int white_list_default_description = 2132022540;
    public static final int widget_column_header_more = 2132022542;
    public static final int wifiNetworkConfigPreferredCipher = 2132022544;
    public static final int wifi_state = 2132022554;
    public static final int winter_author = 2132022561;
    public static final int winter_endtime = 2132022562;
    public static final int winter_string = 2132022563;
    public static final int writeverifycode = 2132022567;
    public static final int xiaoyi_awaken_tip = 2132022568;
    public static final int year_view = 2132022569;
    public static final int year_view_title = 2132022570;
    public static final int yearly = 2132022571;
    public static final int yes = 2132022572;
    public static final int yoyo_awaken_tip = 2132022573;
    public static final int yoyo_speaker = 2132022574;
    public static final int zero = 2132022575;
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
    public static final int zhi_zi = 2132022590;

    static {
        // Java requires every blank static final to be assigned exactly once before class
        // initialization completes. Removing one of these lines, or assigning a field twice, is a
        // compile error. The order of the statements does not matter, because each assigns a
        // literal and none reads another field.
        user_permission_ok = 2132022389;
        // The values set here, from 2132017162 to 2132020094, are all below the
        // literal-initialized ones, which start at 2132021624. The ascending order of the field
        // list does not extend to them, except for user_permission_ok.
        add_device_reset_wificonfigs = 2132017589;
        add_device_remove_err_configs = 2132017587;
        deviceadd_ui_sdk_add_device_scan_other_hilink_sub = 2132018511;
        deviceadd_ui_sdk_add_device_scan_other_hilink_com = 2132018510;
        // 2132017162 = 0x7F14000A. This carries the same 0x7F14 high half as the
        // literal-initialized IDs, so this string is in the same package and type.
        Honor_Router_name = 2132017162;
        hw_common_ui_custom_dialog_btn_cancle = 2132020094;
        UnknownDeviceName = 2132017458;
    }
}
