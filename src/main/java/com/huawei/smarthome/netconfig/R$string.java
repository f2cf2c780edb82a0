package com.huawei.smarthome.netconfig;

import androidx.annotation.StringRes;

// Maps string resource names to the integer IDs assigned by the Android build tooling.
public final class R$string {
    /**
     * Android resource IDs pack package, type and entry as 0xPPTTEEEE. For example, 2132021475 is
     * 0x7F1410E3: package 0x7F (the app's own resources), type 0x14 and entry 0x10E3. Every value
     * in this class carries the same 0x7F14 prefix, so the entries run from 0x10E3 up to 0x153E
     * (2132022590).
     */
    @StringRes
    public final static int share_to_contacts_tips = 2132021475;
    /**
     * Each value must match the entry in the compiled resource table. An ID that points at a
     * different entry silently shows the wrong text. An ID with no entry makes lookups such as
     * Resources.getString throw Resources.NotFoundException at runtime, not at compile time.
     */
    @StringRes
    public final static int share_to_last_member = 2132021476;
    /**
     * These fields are static final ints set from literals, so they are compile-time constants.
     * javac copies the number into every class that reads them. A class compiled against an older
     * copy of this file keeps the old number until it is rebuilt as well.
     */
    @StringRes
    public final static int share_to_member_succeed = 2132021477;
    @StringRes
    public final static int share_to_phone_num = 2132021478;
    @StringRes
    public final static int share_to_scan = 2132021479;
    @StringRes
    public final static int share_to_scan_description = 2132021480;
    @StringRes
    public final static int share_to_weixin_tips = 2132021481;
    /**
     * The IDs are not contiguous: 2132021481 is followed by 2132021484. An ID must never be
     * computed by adding an offset to a neighbouring one. Always refer to the field by name.
     */
    @StringRes
    public final static int share_weixin_huawei_ai = 2132021484;
    /**
     * Within this class the IDs rise in the same order as the names. The order of declaration
     * carries no meaning of its own, because every value is given explicitly.
     */
    @StringRes
    public final static int sheep = 2132021486;
    @StringRes
    public final static int short_press_left = 2132021526;
    @StringRes
    public final static int sign_lottery_add_address = 2132021605;
    @StringRes
    public final static int sign_lottery_area = 2132021607;
    @StringRes
    public final static int sign_lottery_area_hint = 2132021608;
    @StringRes
    public final static int sign_lottery_award_not_won = 2132021609;
    @StringRes
    public final static int sign_lottery_award_time_exceeds_expired = 2132021610;
    @StringRes
    public final static int sign_lottery_detail_address = 2132021615;
    @StringRes
    public final static int sign_lottery_detail_address_hint = 2132021616;
    @StringRes
    public final static int sign_lottery_input_phone_number_hint = 2132021620;
    @StringRes
    public final static int sign_lottery_input_receiver_name_hint = 2132021621;
    @StringRes
    public final static int sign_lottery_insufficient_points = 2132021622;
    @StringRes
    public final static int sign_lottery_phone_number = 2132021624;
    @StringRes
    public final static int sign_lottery_receiver = 2132021625;
    @StringRes
    public final static int sign_lottery_submit_empty_address_msg = 2132021636;
    @StringRes
    public final static int sign_lottery_submit_error_msg = 2132021637;
    @StringRes
    public final static int sign_lottery_submit_phone_error_msg = 2132021638;
    @StringRes
    public final static int sign_lottery_the_same_operation_progress = 2132021639;
    @StringRes
    public final static int six = 2132021643;
    @StringRes
    public final static int six_pm = 2132021644;
    @StringRes
    public final static int size_version = 2132021645;
    @StringRes
    public final static int skill_hottest_fragment = 2132021646;
    @StringRes
    public final static int skill_obtained = 2132021647;
    @StringRes
    public final static int skill_recent_fragment = 2132021648;
    @StringRes
    public final static int skill_recommend = 2132021649;
    @StringRes
    public final static int skill_tab_item_game = 2132021650;
    @StringRes
    public final static int skill_tab_item_kid = 2132021651;
    @StringRes
    public final static int skill_tab_item_knowledge = 2132021652;
    @StringRes
    public final static int skill_tab_item_life = 2132021653;
    @StringRes
    public final static int skill_tab_item_tool = 2132021654;
    @StringRes
    public final static int skip_holiday = 2132021655;
    @StringRes
    public final static int slide_left = 2132021656;
    @StringRes
    public final static int slide_right = 2132021657;
    @StringRes
    public final static int smart_device_discover_and_add = 2132021659;
    @StringRes
    public final static int smart_home_app_hash = 2132021660;
    /**
     * Despite the _id suffix, this is a string resource ID like every other field here. The text
     * it names has to be read through getString or getText and not used as an identifier directly.
     */
    @StringRes
    public final static int smart_home_app_id = 2132021661;
    @StringRes
    public final static int smart_home_solution_app_hash = 2132021662;
    /**
     * Same as above: the field holds the resource ID of a string, not the string's content. The
     * text itself has to be fetched through Resources before use.
     */
    @StringRes
    public final static int smart_home_solution_app_id = 2132021663;
    @StringRes
    public final static int smart_respect = 2132021665;
    @StringRes
    public final static int smart_respect_tips = 2132021666;
    @StringRes
    public final static int smarthome_air_quality_1 = 2132021678;
    @StringRes
    public final static int smarthome_default_ai_scene_name = 2132021680;
    @StringRes
    public final static int smarthome_default_folder_name = 2132021681;
    @StringRes
    public final static int smarthome_device_default_groupname = 2132021686;
    @StringRes
    public final static int smarthome_device_not_support_share = 2132021689;
    @StringRes
    public final static int smarthome_family_add_member = 2132021697;
    @StringRes
    public final static int smarthome_family_add_member_del = 2132021698;
    @StringRes
    public final static int smarthome_family_add_member_descripe = 2132021699;
    @StringRes
    public final static int smarthome_family_add_member_hint = 2132021700;
    @StringRes
    public final static int smarthome_family_add_member_member = 2132021701;
    @StringRes
    public final static int smarthome_family_add_member_ofter = 2132021702;
    @StringRes
    public final static int smarthome_family_add_member_sharename = 2132021703;
    @StringRes
    public final static int smarthome_family_add_share = 2132021704;
    @StringRes
    public final static int smarthome_family_add_share_devices = 2132021705;
    @StringRes
    public final static int smarthome_family_add_user_fail = 2132021706;
    @StringRes
    public final static int smarthome_family_delete_fail = 2132021707;
    @StringRes
    public final static int smarthome_family_device_share_tab = 2132021708;
    @StringRes
    public final static int smarthome_family_editmembername = 2132021709;
    @StringRes
    public final static int smarthome_family_exit_fail = 2132021710;
    @StringRes
    public final static int smarthome_family_family_group_tab = 2132021711;
    @StringRes
    public final static int smarthome_family_member_management = 2132021728;
    @StringRes
    public final static int smarthome_family_member_remove_device_sub_title = 2132021730;
    @StringRes
    public final static int smarthome_family_member_remove_device_title = 2132021731;
    @StringRes
    public final static int smarthome_family_member_remove_member_sub_title = 2132021732;
    @StringRes
    public final static int smarthome_family_member_remove_member_title = 2132021733;
    @StringRes
    public final static int smarthome_family_memnber_hw = 2132021734;
    @StringRes
    public final static int smarthome_family_memnber_nick_space = 2132021735;
    @StringRes
    public final static int smarthome_family_memnber_remove_device = 2132021736;
    @StringRes
    public final static int smarthome_family_memnber_remove_memnber = 2132021737;
    @StringRes
    public final static int smarthome_family_memnber_remove_share_des = 2132021738;
    @StringRes
    public final static int smarthome_family_my_qrcode = 2132021739;
    @StringRes
    public final static int smarthome_family_my_received_tab = 2132021740;
    @StringRes
    public final static int smarthome_family_my_share = 2132021741;
    @StringRes
    public final static int smarthome_family_my_share_account = 2132021742;
    @StringRes
    public final static int smarthome_family_my_shared_tab = 2132021743;
    @StringRes
    public final static int smarthome_family_no_home_descripe = 2132021744;
    @StringRes
    public final static int smarthome_family_no_member_descrpe = 2132021745;
    @StringRes
    public final static int smarthome_family_no_members = 2132021746;
    @StringRes
    public final static int smarthome_family_no_shares = 2132021747;
    @StringRes
    public final static int smarthome_family_qr_description = 2132021748;
    @StringRes
    public final static int smarthome_family_receive_devices = 2132021749;
    @StringRes
    public final static int smarthome_family_remove_share = 2132021750;
    @StringRes
    public final static int smarthome_family_shared_devices = 2132021752;
    @StringRes
    public final static int smarthome_family_showqr_fivetimeout = 2132021753;
    @StringRes
    public final static int smarthome_family_showqr_tips_new = 2132021755;
    @StringRes
    public final static int smarthome_group_showqr_tips_new = 2132021758;
    @StringRes
    public final static int smarthome_home_no_accept = 2132021791;
    @StringRes
    public final static int smarthome_logo = 2132021801;
    @StringRes
    public final static int smarthome_mine_country_switch = 2132021806;
    @StringRes
    public final static int smarthome_mine_share = 2132021816;
    @StringRes
    public final static int smarthome_not_logged_in = 2132021823;
    @StringRes
    public final static int smarthome_settings_activity_content_new = 2132021838;
    @StringRes
    public final static int smarthome_settings_activity_descripse = 2132021839;
    @StringRes
    public final static int smarthome_settings_activity_descripse_new = 2132021840;
    @StringRes
    public final static int smarthome_share_management = 2132021841;
    @StringRes
    public final static int smarthome_smarthome_activity_home_mange_choose_address_1 = 2132021842;
    @StringRes
    public final static int smarthome_smarthome_activity_home_mange_choose_area = 2132021843;
    @StringRes
    public final static int smarthome_smarthome_activity_home_mange_choose_city = 2132021844;
    @StringRes
    public final static int smarthome_smarthome_activity_home_mange_choose_province = 2132021845;
    @StringRes
    public final static int smarthome_smarthome_activity_home_mange_local_position = 2132021847;
    @StringRes
    public final static int smarthome_smarthome_activity_home_mange_positioning = 2132021849;
    @StringRes
    public final static int smarthome_smarthome_devices_device_not_exist = 2132021857;
    @StringRes
    public final static int smarthome_unconnect_network_btn = 2132021890;
    @StringRes
    public final static int smarthome_whole_house = 2132021893;
    @StringRes
    public final static int snake = 2132021902;
    @StringRes
    public final static int song_author = 2132021906;
    @StringRes
    public final static int song_endtime = 2132021907;
    @StringRes
    public final static int song_list = 2132021908;
    @StringRes
    public final static int song_string = 2132021909;
    @StringRes
    public final static int sort = 2132021911;
    @StringRes
    public final static int soundx_characteristic = 2132021912;
    @StringRes
    public final static int soundx_nane = 2132021913;
    @StringRes
    public final static int speaker_ai_speaker_app_download_prompt = 2132021914;
    @StringRes
    public final static int speaker_answer = 2132021915;
    @StringRes
    public final static int speaker_battery_volume_hint = 2132021925;
    @StringRes
    public final static int speaker_bt_idle_bridge = 2132021936;
    @StringRes
    public final static int speaker_delete_mobile = 2132021959;
    @StringRes
    public final static int speaker_delete_telecom = 2132021960;
    @StringRes
    public final static int speaker_delete_unicom = 2132021962;
    @StringRes
    public final static int speaker_in_cache = 2132021976;
    @StringRes
    public final static int speaker_is_mute_retry_again_after_cancel = 2132021977;
    @StringRes
    public final static int speaker_is_muted = 2132021978;
    @StringRes
    public final static int speaker_is_offline_retry_again_after_online = 2132021979;
    @StringRes
    public final static int speaker_log_submit = 2132021986;
    @StringRes
    public final static int speaker_notice_message_body1_new = 2132021993;
    @StringRes
    public final static int speaker_notice_message_body2_new = 2132021994;
    @StringRes
    public final static int speaker_notice_message_body2_plugin_new = 2132021995;
    @StringRes
    public final static int speaker_notice_message_body_appand_1 = 2132021996;
    @StringRes
    public final static int speaker_notice_privacy_change_message_body1_new = 2132021997;
    @StringRes
    public final static int speaker_notice_privacy_change_server = 2132021998;
    @StringRes
    public final static int speaker_notice_server = 2132021999;
    @StringRes
    public final static int speaker_offline = 2132022000;
    @StringRes
    public final static int speaker_picvacy_statement = 2132022005;
    @StringRes
    public final static int speaker_plugin_login_watting = 2132022007;
    @StringRes
    public final static int speaker_position_answer = 2132022008;
    @StringRes
    public final static int speaker_position_create = 2132022009;
    @StringRes
    public final static int speaker_position_position = 2132022010;
    @StringRes
    public final static int speaker_position_sound = 2132022011;
    @StringRes
    public final static int speaker_select_next = 2132022020;
    @StringRes
    public final static int speaker_select_title = 2132022021;
    @StringRes
    public final static int speaker_server_agreement = 2132022022;
    @StringRes
    public final static int speaker_shortcut = 2132022026;
    @StringRes
    public final static int speaker_talk = 2132022037;
    @StringRes
    public final static int speaker_volume = 2132022067;
    /**
     * Resource names become field names unchanged, so camelCase and snake_case names sit side by
     * side. Renaming the resource renames this field, and every reference to the old name stops
     * compiling.
     */
    @StringRes
    public final static int spekeNetworkConfigPreferredCipher = 2132022073;
    @StringRes
    public final static int spinbutton_description = 2132022074;
    @StringRes
    public final static int split = 2132022075;
    @StringRes
    public final static int star_level_one = 2132022084;
    @StringRes
    public final static int star_level_three = 2132022085;
    @StringRes
    public final static int star_level_two = 2132022086;
    @StringRes
    public final static int start_react_native_without_device_info = 2132022087;
    @StringRes
    public final static int start_react_native_without_network = 2132022088;
    @StringRes
    public final static int start_react_native_without_user_info = 2132022089;
    @StringRes
    public final static int state_busy_description = 2132022093;
    @StringRes
    public final static int state_collapsed_description = 2132022094;
    @StringRes
    public final static int state_expanded_description = 2132022095;
    @StringRes
    public final static int state_mixed_description = 2132022096;
    @StringRes
    public final static int state_off_description = 2132022097;
    @StringRes
    public final static int state_on_description = 2132022098;
    @StringRes
    public final static int status_bar_notification_info_overflow = 2132022102;
    @StringRes
    public final static int status_creating = 2132022104;
    @StringRes
    public final static int stereo_channel_left = 2132022122;
    @StringRes
    public final static int stereo_channel_right = 2132022123;
    @StringRes
    public final static int stereo_combination_back = 2132022124;
    @StringRes
    public final static int stereo_combination_title = 2132022125;
    @StringRes
    public final static int stereo_create_fail = 2132022126;
    @StringRes
    public final static int stereo_create_failed = 2132022127;
    @StringRes
    public final static int stereo_create_success = 2132022128;
    @StringRes
    public final static int stereo_progress_tips = 2132022129;
    @StringRes
    public final static int stereo_start_create = 2132022130;
    @StringRes
    public final static int str_rec_normal = 2132022140;
    @StringRes
    public final static int str_rec_recording = 2132022141;
    @StringRes
    public final static int str_rec_want_cancel = 2132022142;
    @StringRes
    public final static int str_record = 2132022143;
    @StringRes
    public final static int string_help_text = 2132022144;
    @StringRes
    public final static int sub_device = 2132022145;
    @StringRes
    public final static int sub_title = 2132022146;
    @StringRes
    public final static int subtab_devices = 2132022147;
    @StringRes
    public final static int subtab_my = 2132022148;
    @StringRes
    public final static int subtab_space = 2132022150;
    @StringRes
    public final static int summary_description = 2132022152;
    @StringRes
    public final static int swipe_again_exit = 2132022193;
    @StringRes
    public final static int switch_on_off = 2132022197;
    @StringRes
    public final static int sync_data_agree = 2132022217;
    @StringRes
    public final static int sync_data_statement = 2132022218;
    @StringRes
    public final static int sync_data_tip = 2132022219;
    @StringRes
    public final static int sync_data_title = 2132022220;
    @StringRes
    public final static int system_default_channel = 2132022222;
    /**
     * The tab_content_*_id fields are string resources, not view IDs. Passing one to findViewById
     * or a similar view lookup compares against an unrelated number space and finds nothing.
     */
    @StringRes
    public final static int tab_content_audio_id = 2132022224;
    @StringRes
    public final static int tab_content_child_id = 2132022225;
    @StringRes
    public final static int tab_content_music_id = 2132022226;
    @StringRes
    public final static int tab_content_skill_id = 2132022227;
    @StringRes
    public final static int tab_devices = 2132022228;
    @StringRes
    public final static int tablist_description = 2132022230;
    @StringRes
    public final static int temperature = 2132022233;
    @StringRes
    public final static int ten = 2132022234;
    @StringRes
    public final static int the_device_is_offline_please_go_back_online = 2132022237;
    @StringRes
    public final static int they_author = 2132022238;
    @StringRes
    public final static int they_endtime = 2132022239;
    @StringRes
    public final static int they_string = 2132022240;
    @StringRes
    public final static int three = 2132022246;
    @StringRes
    public final static int threeinone_notice_message_body_appand_2 = 2132022247;
    @StringRes
    public final static int threeinone_notice_message_body_appand_3 = 2132022248;
    @StringRes
    public final static int threeinone_notice_message_body_appand_4 = 2132022249;
    @StringRes
    public final static int threeinone_permission_five = 2132022250;
    @StringRes
    public final static int threeinone_permission_four = 2132022251;
    @StringRes
    public final static int threeinone_permission_one = 2132022252;
    @StringRes
    public final static int threeinone_permission_six = 2132022253;
    @StringRes
    public final static int threeinone_permission_three = 2132022254;
    @StringRes
    public final static int threeinone_permission_two = 2132022255;
    @StringRes
    public final static int tiger = 2132022261;
    @StringRes
    public final static int time = 2132022262;
    @StringRes
    public final static int time_clock_title_add = 2132022263;
    @StringRes
    public final static int time_clock_title_edit = 2132022264;
    @StringRes
    public final static int time_task_list_end = 2132022267;
    @StringRes
    public final static int time_task_list_start = 2132022268;
    @StringRes
    public final static int timer_description = 2132022270;
    @StringRes
    public final static int tipsForStereoList = 2132022271;
    @StringRes
    public final static int title = 2132022278;
    @StringRes
    public final static int title_content = 2132022279;
    @StringRes
    public final static int too_large_file = 2132022282;
    @StringRes
    public final static int toolbar_description = 2132022283;
    @StringRes
    public final static int touch_again = 2132022291;
    @StringRes
    public final static int touch_again_exit = 2132022292;
    @StringRes
    public final static int turn_on_security_service_cancle = 2132022296;
    @StringRes
    public final static int turn_on_security_service_fail = 2132022297;
    @StringRes
    public final static int turn_on_security_service_loading = 2132022298;
    @StringRes
    public final static int turn_on_security_service_msg = 2132022299;
    @StringRes
    public final static int turn_on_security_service_open = 2132022300;
    @StringRes
    public final static int turn_on_security_service_success = 2132022301;
    @StringRes
    public final static int turn_on_security_service_title = 2132022302;
    @StringRes
    public final static int tv_delete = 2132022303;
    @StringRes
    public final static int tv_deleting = 2132022304;
    @StringRes
    public final static int twice = 2132022305;
    @StringRes
    public final static int two = 2132022306;
    @StringRes
    public final static int unable_to_record_while_calling = 2132022307;
    @StringRes
    public final static int unknown_device_name = 2132022315;
    @StringRes
    public final static int unsend = 2132022316;
    @StringRes
    public final static int unsupport = 2132022317;
    @StringRes
    public final static int up_finger = 2132022318;
    @StringRes
    public final static int update = 2132022319;
    @StringRes
    public final static int update_current_to_new_version_message = 2132022324;
    @StringRes
    public final static int update_current_version_is_newest = 2132022325;
    @StringRes
    public final static int update_current_version_message = 2132022326;
    @StringRes
    public final static int update_current_version_message_not_found = 2132022327;
    @StringRes
    public final static int update_device_device_upgrading = 2132022329;
    @StringRes
    public final static int update_device_upgrade_reset = 2132022334;
    @StringRes
    public final static int update_done = 2132022335;
    @StringRes
    public final static int update_done_tips = 2132022336;
    @StringRes
    public final static int update_failed = 2132022338;
    @StringRes
    public final static int update_network_error = 2132022339;
    @StringRes
    public final static int update_new_version_message = 2132022342;
    @StringRes
    public final static int update_new_version_message_not_found = 2132022343;
    @StringRes
    public final static int update_new_version_ok = 2132022344;
    @StringRes
    public final static int update_not_find_new_version = 2132022346;
    @StringRes
    public final static int update_package_trans_error = 2132022347;
    @StringRes
    public final static int update_screen = 2132022349;
    @StringRes
    public final static int update_success = 2132022350;
    @StringRes
    public final static int update_upgrade_failed = 2132022351;
    @StringRes
    public final static int update_upgrade_success = 2132022352;
    @StringRes
    public final static int update_wait_device = 2132022354;
    @StringRes
    public final static int upgrade_health_app_to_new_version = 2132022355;
    @StringRes
    public final static int upload_voice_message_failed = 2132022356;
    @StringRes
    public final static int upload_voice_message_success = 2132022357;
    @StringRes
    public final static int uploading = 2132022358;
    @StringRes
    public final static int upsdk_app_download_info_new = 2132022359;
    @StringRes
    public final static int upsdk_app_download_installing = 2132022360;
    @StringRes
    public final static int upsdk_app_size = 2132022361;
    @StringRes
    public final static int upsdk_app_version = 2132022362;
    @StringRes
    public final static int upsdk_appstore_install = 2132022363;
    @StringRes
    public final static int upsdk_cancel = 2132022364;
    @StringRes
    public final static int upsdk_checking_update_prompt = 2132022365;
    @StringRes
    public final static int upsdk_choice_update = 2132022366;
    @StringRes
    public final static int upsdk_detail = 2132022367;
    @StringRes
    public final static int upsdk_getting_message_fail_prompt_toast = 2132022368;
    @StringRes
    public final static int upsdk_mobile_dld_warn = 2132022369;
    @StringRes
    public final static int upsdk_no_available_network_prompt_toast = 2132022370;
    @StringRes
    public final static int upsdk_ota_app_name = 2132022371;
    @StringRes
    public final static int upsdk_ota_cancel = 2132022372;
    @StringRes
    public final static int upsdk_ota_force_cancel_new = 2132022373;
    @StringRes
    public final static int upsdk_ota_notify_updatebtn = 2132022374;
    @StringRes
    public final static int upsdk_ota_title = 2132022375;
    @StringRes
    public final static int upsdk_storage_utils = 2132022376;
    /**
     * This constant identifies a string resource. Whatever text it holds lives in the resource
     * value and is resolved per configuration at lookup time, so the result can differ by locale
     * or other resource qualifiers.
     */
    @StringRes
    public final static int upsdk_store_url = 2132022377;
    @StringRes
    public final static int upsdk_third_app_dl_cancel_download_prompt_ex = 2132022378;
    @StringRes
    public final static int upsdk_third_app_dl_install_failed = 2132022379;
    @StringRes
    public final static int upsdk_third_app_dl_sure_cancel_download = 2132022380;
    @StringRes
    public final static int upsdk_update_check_no_new_version = 2132022381;
    @StringRes
    public final static int user_experience_project_desc = 2132022382;
    @StringRes
    public final static int user_guide_tips = 2132022385;
    @StringRes
    public final static int user_permission_bluetooth_title = 2132022387;
    @StringRes
    public final static int user_permission_know = 2132022388;
    @StringRes
    public final static int user_permission_ok = 2132022389;
    @StringRes
    public final static int user_photo = 2132022390;
    @StringRes
    public final static int user_switch_tips = 2132022392;
    @StringRes
    public final static int validate = 2132022393;
    @StringRes
    public final static int ventilator_block = 2132022394;
    @StringRes
    public final static int ventilator_close = 2132022395;
    @StringRes
    public final static int ventilator_closed = 2132022397;
    @StringRes
    public final static int ventilator_current_gear = 2132022398;
    @StringRes
    public final static int ventilator_offine = 2132022401;
    @StringRes
    public final static int vip_dialog_become_member = 2132022407;
    @StringRes
    public final static int vip_dialog_hauwei_vip_quality = 2132022408;
    @StringRes
    public final static int vip_dialog_hi_res_plus_label = 2132022409;
    @StringRes
    public final static int vip_dialog_hi_res_vip_music_library = 2132022410;
    @StringRes
    public final static int vip_dialog_hi_res_vip_quality = 2132022411;
    @StringRes
    public final static int vip_dialog_hi_res_vip_title = 2132022412;
    @StringRes
    public final static int vip_dialog_huawei_audition_title = 2132022413;
    @StringRes
    public final static int vip_dialog_huawei_vip_music_library = 2132022414;
    @StringRes
    public final static int vip_dialog_huawei_vip_title = 2132022415;
    @StringRes
    public final static int vip_dialog_kugou_audition_title = 2132022416;
    @StringRes
    public final static int vip_dialog_kugou_vip_music_library = 2132022417;
    @StringRes
    public final static int vip_dialog_kugou_vip_quality = 2132022418;
    @StringRes
    public final static int vip_dialog_kugou_vip_title = 2132022419;
    @StringRes
    public final static int vmall_jump_to_alipay = 2132022421;
    @StringRes
    public final static int vmall_jump_to_weichat = 2132022422;
    @StringRes
    public final static int vmall_net_err_tip = 2132022424;
    @StringRes
    public final static int vmall_net_not_connect = 2132022425;
    @StringRes
    public final static int vmall_notice_message_body_appand_1 = 2132022426;
    @StringRes
    public final static int vmall_notice_message_body_new = 2132022427;
    @StringRes
    public final static int vmall_notice_server = 2132022428;
    @StringRes
    public final static int vmall_picvacy_statement = 2132022429;
    @StringRes
    public final static int vmall_server_agreement = 2132022430;
    @StringRes
    public final static int voice_empty = 2132022431;
    @StringRes
    public final static int voice_memo = 2132022432;
    @StringRes
    public final static int voice_message = 2132022433;
    @StringRes
    public final static int voice_short = 2132022434;
    @StringRes
    public final static int voiceprint_bind_hwaccount = 2132022435;
    @StringRes
    public final static int volume_control = 2132022436;
    @StringRes
    public final static int wait_dialog_message = 2132022437;
    @StringRes
    public final static int warn_ring = 2132022439;
    @StringRes
    public final static int warn_time = 2132022440;
    @StringRes
    public final static int warning = 2132022441;
    @StringRes
    public final static int warning_device = 2132022442;
    @StringRes
    public final static int washer = 2132022443;
    @StringRes
    public final static int wear_perception = 2132022520;
    @StringRes
    public final static int wear_perception_tips = 2132022521;
    @StringRes
    public final static int wearable_device_not_supported = 2132022522;
    @StringRes
    public final static int weather = 2132022523;
    /**
     * Like spekeNetworkConfigPreferredCipher, this is a plain string resource ID. Nothing here
     * ties it to any processing; callers decide how the looked-up text is used.
     */
    @StringRes
    public final static int weatherDataPreferredCipher = 2132022524;
    @StringRes
    public final static int wechat_device_share_invitation = 2132022528;
    @StringRes
    public final static int week_sunday = 2132022533;
    @StringRes
    public final static int weekly = 2132022534;
    @StringRes
    public final static int welcome_home = 2132022535;
    @StringRes
    public final static int when_sunrise = 2132022537;
    @StringRes
    public final static int when_sunset = 2132022538;
    @StringRes
    public final static int whiteBoxKeyPreferredCipher = 2132022539;
    @StringRes
    public final static int white_list_default_description = 2132022540;
    @StringRes
    public final static int widget_column_header_more = 2132022542;
    @StringRes
    public final static int wifiNetworkConfigPreferredCipher = 2132022544;
    @StringRes
    public final static int wifi_state = 2132022554;
    @StringRes
    public final static int winter_author = 2132022561;
    @StringRes
    public final static int winter_endtime = 2132022562;
    @StringRes
    public final static int winter_string = 2132022563;
    @StringRes
    public final static int writeverifycode = 2132022567;
    @StringRes
    public final static int xiaoyi_awaken_tip = 2132022568;
    @StringRes
    public final static int year_view = 2132022569;
    @StringRes
    public final static int year_view_title = 2132022570;
    @StringRes
    public final static int yearly = 2132022571;
    /**
     * Short names such as yes, zero, two or ten are ordinary string resources. The field name is
     * fixed by the resource name, while the text shown comes from the resource value for the
     * current locale.
     */
    @StringRes
    public final static int yes = 2132022572;
    @StringRes
    public final static int yoyo_awaken_tip = 2132022573;
    @StringRes
    public final static int yoyo_speaker = 2132022574;
    @StringRes
    public final static int zero = 2132022575;
    @StringRes
    public final static int zh = 2132022576;
    /**
     * Resource names may contain upper-case letters. zh and zh_CN are separate entries with
     * separate IDs, and neither one refers to the other.
     */
    @StringRes
    public final static int zh_CN = 2132022577;
    @StringRes
    public final static int zhengyue = 2132022578;
    @StringRes
    public final static int zhi_chen = 2132022579;
    @StringRes
    public final static int zhi_chu = 2132022580;
    @StringRes
    public final static int zhi_hai = 2132022581;
    @StringRes
    public final static int zhi_mao = 2132022582;
    @StringRes
    public final static int zhi_shen = 2132022583;
    @StringRes
    public final static int zhi_si = 2132022584;
    @StringRes
    public final static int zhi_wei = 2132022585;
    @StringRes
    public final static int zhi_wu = 2132022586;
    @StringRes
    public final static int zhi_xu = 2132022587;
    @StringRes
    public final static int zhi_yin = 2132022588;
    @StringRes
    public final static int zhi_you = 2132022589;
    /**
     * This is the last and highest ID in the class. A new string resource gets its ID from the
     * build tooling when resources are compiled, so the next number cannot be assumed to follow
     * this one.
     */
    @StringRes
    public final static int zhi_zi = 2132022590;
}
