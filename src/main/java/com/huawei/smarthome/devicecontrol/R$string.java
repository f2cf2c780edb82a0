package com.huawei.smarthome.devicecontrol;

/**
 * Generated resource-id class holding string resource identifiers.
 */
public final class R$string {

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
}
