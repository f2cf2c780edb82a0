package com.huawei.app.login;

/**
 * Every field here is a public static final int set from a literal, so each one is a compile-time
 * constant. javac copies the number into every class that reads the field. Editing a value here
 * does not reach callers that were already compiled until they are rebuilt. Until then, such a
 * caller asks for whatever resource now owns its old number. Because the fields are constants,
 * they can also be used as case labels in a switch statement.
 */
public final class R$string {
    /**
     * Each value follows the Android resource ID layout 0xPPTTEEEE: one package byte, one type
     * byte, then a 16-bit entry index. For 0x7f1408d7 that is package 0x7f, type 0x14 and entry
     * 0x08d7, which is 2263. Every field in this class shares the 0x7f14 prefix, so only the low
     * 16 bits tell two of them apart. The resource build assigns these numbers, so keep only the
     * field name in saved data or anything sent outside the process, never the number.
     */
    public static final int hiscenario_execute_success=0x7f1408d7;
    public static final int hiscenario_executed_when_scenariocard_clicked=0x7f1408d8;
    public static final int hiscenario_execution_task=0x7f1408d9;
    public static final int hiscenario_fail_to_upload_message=0x7f1408da;
    public static final int hiscenario_find_more=0x7f1408db;
    public static final int hiscenario_find_more_supported_apps=0x7f1408dc;
    public static final int hiscenario_find_supported_apps=0x7f1408dd;
    public static final int hiscenario_flash_once=0x7f1408de;
    public static final int hiscenario_forbid_input_null=0x7f1408df;
    public static final int hiscenario_function_enabled_and_view_and_edit_scenario_cards_in_smart_assistant_and_other_app=0x7f1408e0;
    public static final int hiscenario_function_enabled_and_view_and_edit_scenario_cards_in_smarthome_and_other_app=0x7f1408e1;
    public static final int hiscenario_globally_effective=0x7f1408e2;
    public static final int hiscenario_go_add=0x7f1408e3;
    public static final int hiscenario_go_find_more=0x7f1408e4;
    public static final int hiscenario_go_market_to_download_vmall=0x7f1408e5;
    public static final int hiscenario_go_setting=0x7f1408e6;
    public static final int hiscenario_go_to_confirm=0x7f1408e7;
    public static final int hiscenario_go_to_discovery_page=0x7f1408e8;
    public static final int hiscenario_go_to_download=0x7f1408e9;
    public static final int hiscenario_goto_update=0x7f1408ea;
    public static final int hiscenario_hard_ware_not_support=0x7f1408eb;
    public static final int hiscenario_hard_ware_not_support_description=0x7f1408ec;
    public static final int hiscenario_has_new_device_recommend_add_scene_tips=0x7f1408ed;
    public static final int hiscenario_has_same_voice_command=0x7f1408ee;
    public static final int hiscenario_has_same_voice_command_notice=0x7f1408ef;
    public static final int hiscenario_health_app_not_installed=0x7f1408f0;
    public static final int hiscenario_hour=0x7f1408f1;
    public static final int hiscenario_humidity_index=0x7f1408f2;
    public static final int hiscenario_ifttt_no_data_hit=0x7f1408f3;
    public static final int hiscenario_individual_edit=0x7f1408f4;
    public static final int hiscenario_input_between=0x7f1408f5;
    public static final int hiscenario_input_characters=0x7f1408f6;
    public static final int hiscenario_input_edit_text=0x7f1408f7;
    public static final int hiscenario_input_scenes_name=0x7f1408f8;
    public static final int hiscenario_install=0x7f1408f9;
    public static final int hiscenario_iot_create_retry=0x7f1408fa;
    public static final int hiscenario_iot_lock_nouser=0x7f1408fb;
    public static final int hiscenario_item_project_see_list_zero=0x7f1408fc;
    public static final int hiscenario_json_click_scene_card=0x7f1408fd;
    public static final int hiscenario_json_specified_date=0x7f1408fe;
    public static final int hiscenario_know_it=0x7f1408ff;
    public static final int hiscenario_last_selected_address=0x7f140900;
    public static final int hiscenario_law_work_day=0x7f140901;
    public static final int hiscenario_left_qutation_marks=0x7f140902;
    public static final int hiscenario_level_comfort_humidity=0x7f140903;
    public static final int hiscenario_level_dry_humidity=0x7f140904;
    public static final int hiscenario_level_excellent_pollution=0x7f140905;
    public static final int hiscenario_level_good_pollution=0x7f140906;
    public static final int hiscenario_level_heavy_pollution=0x7f140907;
    public static final int hiscenario_level_light_pollution=0x7f140908;
    public static final int hiscenario_level_moderately_pollution=0x7f140909;
    public static final int hiscenario_level_serious_pollution=0x7f14090a;
    public static final int hiscenario_level_sweat_humidity=0x7f14090b;
    public static final int hiscenario_log_decice_mul_fail=0x7f14090c;
    public static final int hiscenario_log_execution_timeout=0x7f14090d;
    public static final int hiscenario_login_first=0x7f14090e;
    public static final int hiscenario_login_then_retry=0x7f14090f;
    public static final int hiscenario_manual_event_delete_notice=0x7f140910;
    public static final int hiscenario_manual_icon_condition=0x7f140911;
    public static final int hiscenario_manual_scenario_service=0x7f140912;
    public static final int hiscenario_manual_scenario_service_group=0x7f140913;
    public static final int hiscenario_max_created_num=0x7f140914;
    public static final int hiscenario_message_notice_content_special_chars=0x7f140915;
    public static final int hiscenario_message_reminder=0x7f140916;
    public static final int hiscenario_message_tip=0x7f140917;
    public static final int hiscenario_minute=0x7f140918;
    public static final int hiscenario_minute_short=0x7f140919;
    public static final int hiscenario_more=0x7f14091a;
    public static final int hiscenario_musiclight_batchedit_header=0x7f14091b;
    public static final int hiscenario_musiclight_indeidt_header=0x7f14091c;
    public static final int hiscenario_musiclight_light_header=0x7f14091d;
    public static final int hiscenario_musiclight_mode_header1=0x7f14091e;
    public static final int hiscenario_musiclight_mode_header2=0x7f14091f;
    public static final int hiscenario_musiclight_multivalues=0x7f140920;
    public static final int hiscenario_musiclight_try_detail=0x7f140921;
    public static final int hiscenario_my_sound=0x7f140922;
    public static final int hiscenario_name_scene=0x7f140923;
    public static final int hiscenario_network_no=0x7f140924;
    public static final int hiscenario_network_not_ready=0x7f140925;
    public static final int hiscenario_next_talk=0x7f140926;
    public static final int hiscenario_nfc=0x7f140927;
    public static final int hiscenario_nfc_scenario_service=0x7f140928;
    public static final int hiscenario_nfc_scenario_service_group=0x7f140929;
    public static final int hiscenario_nfc_touch=0x7f14092a;
    public static final int hiscenario_no_add_trigger_condition_content=0x7f14092b;
    public static final int hiscenario_no_add_trigger_condition_title=0x7f14092c;
    public static final int hiscenario_no_apps_available=0x7f14092d;
    public static final int hiscenario_no_available_event_please_config_in_detailPage=0x7f14092e;
    public static final int hiscenario_no_bt_device=0x7f14092f;
    public static final int hiscenario_no_card=0x7f140930;
    public static final int hiscenario_no_device_to_support_control=0x7f140931;
    public static final int hiscenario_no_equipment_available=0x7f140932;
    public static final int hiscenario_no_executable_action_please_config_in_detailPage=0x7f140933;
    public static final int hiscenario_no_hit_target_tip=0x7f140934;
    public static final int hiscenario_no_limit_range=0x7f140935;
    public static final int hiscenario_no_local_sound=0x7f140936;
    public static final int hiscenario_no_more=0x7f140937;
    public static final int hiscenario_no_network=0x7f140938;
    public static final int hiscenario_no_network_tip1=0x7f140939;
    public static final int hiscenario_no_network_tip2_new=0x7f14093a;
    public static final int hiscenario_no_network_tip3=0x7f14093b;
    public static final int hiscenario_no_network_tip_4_new=0x7f14093c;
    public static final int hiscenario_no_network_tip_5_new=0x7f14093d;
    public static final int hiscenario_no_prompt_again=0x7f14093e;
    public static final int hiscenario_no_repeat=0x7f14093f;
    public static final int hiscenario_no_scene_to_support_control=0x7f140940;
    public static final int hiscenario_no_search_result=0x7f140941;
    public static final int hiscenario_no_valid_device=0x7f140942;
    public static final int hiscenario_no_voice_message=0x7f140943;
    public static final int hiscenario_none_wlan=0x7f140944;
    public static final int hiscenario_not_log_in=0x7f140945;
    public static final int hiscenario_not_login_toast=0x7f140946;
    public static final int hiscenario_one_day_one_time=0x7f140947;
    public static final int hiscenario_one_hour_one_time=0x7f140948;
    public static final int hiscenario_only_automatic_execution=0x7f140949;
    public static final int hiscenario_open_door_by_card_zero=0x7f14094a;
    public static final int hiscenario_open_door_by_face_zero=0x7f14094b;
    public static final int hiscenario_open_door_by_fingerprint_zero=0x7f14094c;
    public static final int hiscenario_open_door_by_password_zero=0x7f14094d;
    public static final int hiscenario_other_errors=0x7f14094e;
    public static final int hiscenario_parameter_not_configured=0x7f14094f;
    public static final int hiscenario_part_day_effect=0x7f140950;
    public static final int hiscenario_pause=0x7f140951;
    public static final int hiscenario_perform_system=0x7f140952;
    public static final int hiscenario_permission_contact_no_grant_sub_title=0x7f140953;
    public static final int hiscenario_permission_contact_no_grant_title=0x7f140954;
    public static final int hiscenario_phone_dormancy_error=0x7f140955;
    public static final int hiscenario_play=0x7f140956;
    public static final int hiscenario_please_add_action_condition=0x7f140957;
    public static final int hiscenario_please_add_trigger_condition=0x7f140958;
    public static final int hiscenario_please_choose=0x7f140959;
    public static final int hiscenario_please_choose_app=0x7f14095a;
    public static final int hiscenario_plugin_installing_device=0x7f14095b;
    public static final int hiscenario_pm_index=0x7f14095c;
    public static final int hiscenario_pull_listview_footer_hint_failre=0x7f14095d;
    public static final int hiscenario_pull_listview_footer_hint_loading=0x7f14095e;
    public static final int hiscenario_pull_listview_footer_hint_normal=0x7f14095f;
    public static final int hiscenario_purchase_tips=0x7f140960;
    public static final int hiscenario_query_app_hint=0x7f140961;
    public static final int hiscenario_query_city=0x7f140962;
    public static final int hiscenario_query_music_hint=0x7f140963;
    public static final int hiscenario_query_music_recommand=0x7f140964;
    public static final int hiscenario_range=0x7f140965;
    public static final int hiscenario_recommend_add_scene_dialog_tips=0x7f140966;
    public static final int hiscenario_recommend_add_scene_tips=0x7f140967;
    public static final int hiscenario_recommend_cites=0x7f140968;
    public static final int hiscenario_recommend_location=0x7f140969;
    public static final int hiscenario_recommend_scene=0x7f14096a;
    public static final int hiscenario_record=0x7f14096b;
    public static final int hiscenario_record_file_written_finished=0x7f14096c;
    public static final int hiscenario_record_name=0x7f14096d;
    public static final int hiscenario_record_overwrite_tip=0x7f14096e;
    public static final int hiscenario_record_reset=0x7f14096f;
    public static final int hiscenario_record_sound=0x7f140970;
    public static final int hiscenario_recurrence=0x7f140971;
    public static final int hiscenario_relaxed_driving=0x7f140972;
    public static final int hiscenario_rename=0x7f140973;
    public static final int hiscenario_rename_max_limit=0x7f140974;
    public static final int hiscenario_rename_scenes=0x7f140975;
    public static final int hiscenario_repeat=0x7f140976;
    public static final int hiscenario_retry_message=0x7f140977;
    public static final int hiscenario_right_qutation_marks=0x7f140978;
    public static final int hiscenario_said_to_hivoice=0x7f140979;
    public static final int hiscenario_satisfy_all_condition=0x7f14097a;
    public static final int hiscenario_satisfy_any_condition=0x7f14097b;
    public static final int hiscenario_saturation=0x7f14097c;
    public static final int hiscenario_save_failed=0x7f14097d;
    public static final int hiscenario_save_success=0x7f14097e;
    public static final int hiscenario_scenario_not_supported=0x7f14097f;
    public static final int hiscenario_scenarios_are_successfully_added_in_batches=0x7f140980;
    /**
     * Fields are ordered by character code, so an uppercase letter sorts before any lowercase one.
     * That is why hiscenario_scene_Manual (0x7f140981) comes before
     * hiscenario_scene_action_select_scene_delete (0x7f140982). The mixed case is part of the name
     * and must be kept exactly. Any lookup by name string is case-sensitive, so
     * "hiscenario_scene_manual" would not find this entry.
     */
    public static final int hiscenario_scene_Manual=0x7f140981;
    public static final int hiscenario_scene_action_select_scene_delete=0x7f140982;
    public static final int hiscenario_scene_action_select_scene_not_auto=0x7f140983;
    public static final int hiscenario_scene_action_select_scene_not_manual=0x7f140984;
    public static final int hiscenario_scene_action_select_scene_title_suffix=0x7f140985;
    public static final int hiscenario_scene_auto=0x7f140986;
    public static final int hiscenario_scene_create_dialog_try_no_way=0x7f140987;
    public static final int hiscenario_scene_create_dialog_try_sub_title=0x7f140988;
    public static final int hiscenario_scene_event_logic_all=0x7f140989;
    public static final int hiscenario_scene_event_logic_any=0x7f14098a;
    public static final int hiscenario_scene_event_title_end=0x7f14098b;
    public static final int hiscenario_scene_event_title_start=0x7f14098c;
    public static final int hiscenario_scene_execute_partially_successful=0x7f14098d;
    public static final int hiscenario_scene_name=0x7f14098e;
    public static final int hiscenario_scene_name_exist=0x7f14098f;
    public static final int hiscenario_scene_name_input=0x7f140990;
    public static final int hiscenario_scene_smart_device=0x7f140991;
    public static final int hiscenario_scene_system_functions=0x7f140992;
    public static final int hiscenario_screen=0x7f140993;
    public static final int hiscenario_sdk_new_version_app_force_content=0x7f140994;
    public static final int hiscenario_search_choose_music=0x7f140995;
    public static final int hiscenario_search_hint=0x7f140996;
    public static final int hiscenario_sec=0x7f140997;
    /**
     * The seekbar names that mention a distance in words are only labels for string entries.
     * Nothing in this class links them to numeric seekbar positions, so code that needs the
     * distance must hold it separately rather than parse it from the field name.
     */
    public static final int hiscenario_seekbar_eight_hundred=0x7f140998;
    public static final int hiscenario_seekbar_eight_hundred_meter=0x7f140999;
    public static final int hiscenario_seekbar_five_hundred_meter=0x7f14099a;
    public static final int hiscenario_seekbar_nine_hundred_meter=0x7f14099b;
    public static final int hiscenario_seekbar_seven_hundred_meter=0x7f14099c;
    public static final int hiscenario_seekbar_show_default_hundred=0x7f14099d;
    public static final int hiscenario_seekbar_show_default_zero=0x7f14099e;
    public static final int hiscenario_seekbar_six_hundred=0x7f14099f;
    public static final int hiscenario_seekbar_six_hundred_meter=0x7f1409a0;
    public static final int hiscenario_seekbar_ten_hundred=0x7f1409a1;
    public static final int hiscenario_seekbar_ten_hundred_meter=0x7f1409a2;
    public static final int hiscenario_select_all=0x7f1409a3;
    public static final int hiscenario_select_app=0x7f1409a4;
    public static final int hiscenario_select_city=0x7f1409a5;
    public static final int hiscenario_select_device=0x7f1409a6;
    public static final int hiscenario_select_device_control=0x7f1409a7;
    public static final int hiscenario_select_device_message=0x7f1409a8;
    public static final int hiscenario_select_location=0x7f1409a9;
    public static final int hiscenario_select_temperature=0x7f1409aa;
    public static final int hiscenario_select_wlan=0x7f1409ab;
    public static final int hiscenario_send_notification_message=0x7f1409ac;
    public static final int hiscenario_setting_not_set=0x7f1409ad;
    public static final int hiscenario_setting_time_range=0x7f1409ae;
    public static final int hiscenario_setting_time_start=0x7f1409af;
    public static final int hiscenario_settings=0x7f1409b0;
    public static final int hiscenario_share_copy_success=0x7f1409b1;
    public static final int hiscenario_share_copy_url=0x7f1409b2;
    public static final int hiscenario_share_moments=0x7f1409b3;
    public static final int hiscenario_share_no_wechat=0x7f1409b4;
    public static final int hiscenario_share_notsupport_moments=0x7f1409b5;
    public static final int hiscenario_share_text_title=0x7f1409b6;
    public static final int hiscenario_share_title=0x7f1409b7;
    public static final int hiscenario_share_weixin=0x7f1409b8;
    public static final int hiscenario_share_weixin_desc=0x7f1409b9;
    public static final int hiscenario_six_hour_one_time=0x7f1409ba;
    public static final int hiscenario_smart_assistant=0x7f1409bb;
    public static final int hiscenario_smart_lock_no_user=0x7f1409bc;
    public static final int hiscenario_smarthome_app_name=0x7f1409bd;
    public static final int hiscenario_smoke_detected=0x7f1409be;
    public static final int hiscenario_soft_ware_not_support=0x7f1409bf;
    public static final int hiscenario_specific_applications=0x7f1409c0;
    public static final int hiscenario_specific_games=0x7f1409c1;
    public static final int hiscenario_specific_time=0x7f1409c2;
    public static final int hiscenario_specified_voice_command=0x7f1409c3;
    public static final int hiscenario_start=0x7f1409c4;
    public static final int hiscenario_start_control=0x7f1409c5;
    public static final int hiscenario_start_playing_alarm=0x7f1409c6;
    public static final int hiscenario_start_time=0x7f1409c7;
    public static final int hiscenario_stop_try_it=0x7f1409c8;
    public static final int hiscenario_sub_title_home=0x7f1409c9;
    public static final int hiscenario_supported_apps=0x7f1409ca;
    /**
     * The capital N in Notice is part of the field name, and it places this entry by character
     * code, like hiscenario_scene_Manual above.
     */
    public static final int hiscenario_synchronize_health_data_Notice=0x7f1409cb;
    public static final int hiscenario_system_capability_bluetooth_closed=0x7f1409cc;
    public static final int hiscenario_system_capability_bluetooth_connected=0x7f1409cd;
    public static final int hiscenario_system_capability_bluetooth_connected_now=0x7f1409ce;
    public static final int hiscenario_system_capability_bluetooth_fold=0x7f1409cf;
    public static final int hiscenario_system_capability_bluetooth_no_device=0x7f1409d0;
    public static final int hiscenario_system_capability_bluetooth_unconnect=0x7f1409d1;
    public static final int hiscenario_system_fuction_ex=0x7f1409d2;
    public static final int hiscenario_three_hour_one_time=0x7f1409d3;
    public static final int hiscenario_time=0x7f1409d4;
    public static final int hiscenario_tips_install=0x7f1409d5;
    public static final int hiscenario_tips_update=0x7f1409d6;
    public static final int hiscenario_title_discovery=0x7f1409d7;
    public static final int hiscenario_title_manual_click=0x7f1409d8;
    public static final int hiscenario_title_mine=0x7f1409d9;
    public static final int hiscenario_title_no_network=0x7f1409da;
    public static final int hiscenario_to_open=0x7f1409db;
    public static final int hiscenario_too_many_chars=0x7f1409dc;
    public static final int hiscenario_trigger_condition=0x7f1409dd;
    public static final int hiscenario_triggering_conditions_desc=0x7f1409de;
    public static final int hiscenario_try_touch_screen=0x7f1409df;
    public static final int hiscenario_turn_on_bluetooth_when_connect=0x7f1409e0;
    public static final int hiscenario_turn_on_bluetooth_when_execute=0x7f1409e1;
    public static final int hiscenario_turn_on_light_text=0x7f1409e2;
    public static final int hiscenario_twelve_hour_one_time=0x7f1409e3;
    public static final int hiscenario_unconnect_network_btn=0x7f1409e4;
    public static final int hiscenario_unconnect_network_tip=0x7f1409e5;
    public static final int hiscenario_unknown_device=0x7f1409e6;
    public static final int hiscenario_upgrade_health_app_to_new_version=0x7f1409e7;
    public static final int hiscenario_upload_successfully=0x7f1409e8;
    public static final int hiscenario_validity_condition_prompt=0x7f1409e9;
    public static final int hiscenario_vibration_tip=0x7f1409ea;
    public static final int hiscenario_video_go_on_play=0x7f1409eb;
    public static final int hiscenario_view_details=0x7f1409ec;
    public static final int hiscenario_voice=0x7f1409ed;
    public static final int hiscenario_voice_command=0x7f1409ee;
    public static final int hiscenario_voice_command_repeat=0x7f1409ef;
    public static final int hiscenario_voice_control=0x7f1409f0;
    public static final int hiscenario_voice_control_desc_message=0x7f1409f1;
    public static final int hiscenario_voice_control_desc_title=0x7f1409f2;
    public static final int hiscenario_warm_color=0x7f1409f3;
    public static final int hiscenario_weekdays=0x7f1409f4;
    public static final int hiscenario_why_eca_not_support=0x7f1409f5;
    public static final int hiscenario_wlan_off=0x7f1409f6;
    /**
     * The yi_skill fields differ only by suffix, and each suffix names a distinct resource with
     * its own ID, from 0x7f1409f7 to 0x7f1409fb. Passing one where another is meant still
     * compiles, because every field is a plain int.
     */
    public static final int hiscenario_yi_skill=0x7f1409f7;
    public static final int hiscenario_yi_skill_add_err_toast=0x7f1409f8;
    public static final int hiscenario_yi_skill_do=0x7f1409f9;
    public static final int hiscenario_yi_skill_todo=0x7f1409fa;
    public static final int hiscenario_yi_skill_try=0x7f1409fb;
    /**
     * hiscnario_not_exist and the hisenario_ fields after it are spelled differently from the
     * hiscenario_ group. They sort after hiscenario_yi_skill_try because 'n' follows 'e' at the
     * fifth character and 'e' follows 'c' at the fourth. A search or filter on the prefix
     * "hiscenario_" will not match these seven fields.
     */
    public static final int hiscnario_not_exist=0x7f1409fc;
    public static final int hisenario_apply_all=0x7f1409fd;
    public static final int hisenario_author_dialog_back=0x7f1409fe;
    public static final int hisenario_author_dialog_continue=0x7f1409ff;
    public static final int hisenario_author_dialog_title=0x7f140a00;
    public static final int hisenario_count_detail=0x7f140a01;
    public static final int hisenario_not_update=0x7f140a02;
    public static final int hisenario_update_right_now=0x7f140a03;
    /**
     * From here the hms_ fields begin. They share the same 0x7f14 type prefix as the hiscenario_
     * fields above, so nothing in the value shows which group a number came from; only the field
     * name does.
     */
    public static final int hms_abort=0x7f140a04;
    public static final int hms_abort_message=0x7f140a05;
    public static final int hms_account_age_range_scope=0x7f140a06;
    public static final int hms_account_birthday_scope=0x7f140a07;
    public static final int hms_account_country_scope=0x7f140a08;
    public static final int hms_account_email=0x7f140a09;
    public static final int hms_account_gender_scope=0x7f140a0a;
    public static final int hms_account_list_scope=0x7f140a0b;
    public static final int hms_account_phone_number=0x7f140a0c;
    public static final int hms_account_sync=0x7f140a0d;
    public static final int hms_account_sync_desc=0x7f140a0e;
    public static final int hms_account_sync_fail_desc=0x7f140a0f;
    public static final int hms_account_sync_fail_skip_desc=0x7f140a10;
    public static final int hms_account_sync_skip_desc=0x7f140a11;
    public static final int hms_account_sync_success_desc=0x7f140a12;
    public static final int hms_account_synchronizing_desc=0x7f140a13;
    /**
     * The entry index jumps here from 0x0a13 to 0x0a17, a step of four, where the lines above
     * mostly step by one. IDs therefore cannot be computed from a neighbour by adding an offset,
     * and a loop from one field's value to another's will hit numbers that match no field in this
     * class. Always refer to the field itself.
     */
    public static final int hms_bindfaildlg_message=0x7f140a17;
    public static final int hms_bindfaildlg_title=0x7f140a18;
    public static final int hms_cancel=0x7f140a19;
    public static final int hms_check_failure=0x7f140a1a;
    public static final int hms_checking=0x7f140a1b;
    public static final int hms_confirm=0x7f140a1c;
    public static final int hms_core_no_login=0x7f140a1d;
    public static final int hms_device_base_scope=0x7f140a1e;
    public static final int hms_device_skill_scope=0x7f140a1f;
    public static final int hms_devices_scope=0x7f140a20;
    public static final int hms_download_failure=0x7f140a21;
    public static final int hms_download_no_space=0x7f140a22;
    public static final int hms_download_retry=0x7f140a23;
    public static final int hms_downloading_loading=0x7f140a24;
    /**
     * hms_install is 0x7f140a26, two past hms_downloading_loading at 0x7f140a24. Another step
     * larger than one, so adjacent fields cannot be assumed to hold adjacent numbers.
     */
    public static final int hms_install=0x7f140a26;
    public static final int hms_install_message=0x7f140a27;
    public static final int hms_is_spoof=0x7f140a28;
    /**
     * hms_push_channel is 0x7f140a2a, two past hms_is_spoof at 0x7f140a28, for the same reason as
     * above.
     */
    public static final int hms_push_channel=0x7f140a2a;
    public static final int hms_push_google=0x7f140a2b;
    public static final int hms_push_vmall=0x7f140a2c;
    public static final int hms_retry=0x7f140a2d;
    public static final int hms_spoof_hints=0x7f140a2e;
    public static final int hms_update=0x7f140a2f;
    public static final int hms_update_continue=0x7f140a30;
    public static final int hms_update_message=0x7f140a31;
    public static final int hms_update_message_new=0x7f140a32;
    public static final int hms_update_nettype=0x7f140a33;
    public static final int hms_update_title=0x7f140a34;
    public static final int hms_user_changed=0x7f140a35;
    /**
     * home_device_add (0x7f140a38) is three past hms_user_changed (0x7f140a35), and the next
     * field, home_is_not_exist, is 0x7f140a40. This is another uneven step that rules out
     * arithmetic on IDs.
     */
    public static final int home_device_add=0x7f140a38;
    public static final int home_is_not_exist=0x7f140a40;
    public static final int home_list_summary=0x7f140a41;
    public static final int home_manager_create_home=0x7f140a42;
    public static final int home_manager_home_number_upper_limit_hints=0x7f140a43;
    public static final int home_manager_title=0x7f140a44;
    public static final int home_mbb_offline_status=0x7f140a47;
    public static final int home_member_add=0x7f140a4b;
    public static final int home_member_agree_join=0x7f140a4c;
    public static final int home_member_already_joined=0x7f140a4d;
    public static final int home_memeber_invitation=0x7f140a4e;
    public static final int home_num_reach_max=0x7f140a4f;
    /**
     * The uppercase IDS segment belongs to these five names as written. Code that builds resource
     * names by lowercasing or joining strings has to keep it, or the lookup finds nothing.
     */
    public static final int home_service_sdk_IDS_device_baby_cry=0x7f140a53;
    public static final int home_service_sdk_IDS_device_click_to_view=0x7f140a54;
    public static final int home_service_sdk_IDS_device_voip_call=0x7f140a55;
    public static final int home_service_sdk_IDS_device_voip_call_title=0x7f140a56;
    public static final int home_service_sdk_IDS_device_voip_message_title=0x7f140a57;
    /**
     * home_targe_temperature is 0x7f140a5b, four past the previous field at 0x7f140a57. The name
     * is kept exactly as spelled, since callers reference it by this identifier.
     */
    public static final int home_targe_temperature=0x7f140a5b;
    public static final int home_temperature=0x7f140a5c;
    public static final int home_wechat_memeber_invitation=0x7f140a5f;
    /**
     * This last field, 0x7f140a61, has entry index 0x0a61, which is 2657. The first field,
     * 0x7f1408d7, has index 2263. The span of 394 numbers is wider than the count of fields in the
     * class, so the count of constants cannot be inferred from the first and last values.
     */
    public static final int homecommon_sdk_IDS_device_control_replugin_download=0x7f140a61;
}
