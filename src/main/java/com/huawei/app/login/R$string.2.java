package com.huawei.app.login;

/**
 * Maps each string resource name to the integer ID that Android's Resources.getString and similar
 * calls expect. Fields are listed in name order, and every value shown rises with that order
 * without being consecutive. For example, laboratory_about_user_privacy_statement is 2132020294
 * and the next field, language_follow_system, is 2132020366. So no code may find one ID by adding
 * an offset to another.
 */
public final class R$string {
    public static final int launcher_dialog_key_guard_content;
    public static final int launcher_dialog_root_content;
    public static final int launcher_security_check_cancel;
    public static final int launcher_security_check_ok;
    public static final int launcher_security_check_title;
    /**
     * These fields are static final ints set to constant values, so the Java compiler copies each
     * number into every class that reads it. If a value here changes, any reader compiled earlier
     * keeps the old number until it is rebuilt. Being constants, they can also serve as case
     * labels in a switch. Each value must match an entry in the string table packed with the app.
     * Resources.getString throws Resources.NotFoundException for an ID that matches nothing.
     */
    public static final int laboratory_about_user_privacy_statement = 2132020294;
    public static final int language_follow_system = 2132020366;
    public static final int language_follow_system_content = 2132020367;
    public static final int language_setting = 2132020368;
    public static final int language_setting_tips = 2132020369;
    public static final int language_settings = 2132020371;
    public static final int last_or_next = 2132020373;
    public static final int latest_song_and_album = 2132020374;
    public static final int latest_song_and_album_new_album = 2132020375;
    public static final int latest_song_and_album_new_song = 2132020376;
    /**
     * layue and layue1 are separate entries with their own IDs, 2132020382 and 2132020383. Treat
     * the trailing digit as part of the name, not as an index into a series.
     */
    public static final int layue = 2132020382;
    public static final int layue1 = 2132020383;
    public static final int light_timer = 2132020387;
    public static final int link_description = 2132020388;
    public static final int linkage_record = 2132020389;
    public static final int load_error = 2132020390;
    public static final int load_fail_check_network = 2132020391;
    public static final int loading_please_later = 2132020393;
    public static final int location_permission = 2132020394;
    public static final int location_service = 2132020395;
    public static final int location_state_permission;
    public static final int login_account = 2132020399;
    public static final int login_in_six_device_new;
    public static final int login_st_auth_failed_relogin = 2132020403;
    public static final int login_success_unnet = 2132020404;
    public static final int logout_account = 2132020405;
    public static final int logout_account_msg = 2132020406;
    public static final int logout_service = 2132020407;
    public static final int logout_service_msg = 2132020408;
    public static final int long_hold_tip = 2132020410;
    public static final int long_press_left = 2132020411;
    public static final int loose_finger = 2132020412;
    public static final int low_battery_alert = 2132020445;
    public static final int low_battery_cannot_upgrade = 2132020446;
    /**
     * lunar_calendar (2132020448) and lunarcalendar (2132020450) are two distinct resources whose
     * names differ only by the underscore. Merging or renaming one changes which text callers
     * receive.
     */
    public static final int lunar_calendar = 2132020448;
    public static final int lunar_month = 2132020449;
    public static final int lunarcalendar = 2132020450;
    public static final int main_audio = 2132020451;
    public static final int main_child = 2132020452;
    public static final int main_music = 2132020454;
    public static final int main_skill = 2132020456;
    public static final int main_tip_ofline = 2132020457;
    public static final int main_tip_ofline_help = 2132020458;
    public static final int make_sure_location_service_turn_on = 2132020460;
    public static final int meetime_about_user_license_agreement = 2132020462;
    public static final int meetime_about_user_privacy_statement = 2132020463;
    public static final int meetime_agreement_bold_text1 = 2132020464;
    public static final int meetime_agreement_title = 2132020465;
    public static final int meetime_agreement_update_title = 2132020466;
    public static final int meetime_agreement_usage = 2132020467;
    public static final int meetime_increment_agreement = 2132020468;
    public static final int meetime_increment_agreement_main = 2132020469;
    public static final int meetime_increment_agreement_new = 2132020470;
    public static final int member_family_no_this_operation = 2132020472;
    public static final int member_home_name = 2132020473;
    public static final int menu_description = 2132020474;
    public static final int menubar_description = 2132020475;
    public static final int menuitem_description = 2132020476;
    public static final int mesh_subdevice_offline_help_four = 2132020477;
    public static final int mesh_subdevice_offline_help_three = 2132020478;
    public static final int message_center_ddp_device_hi_car_not_support = 2132020481;
    public static final int message_center_deleted_form_home = 2132020486;
    public static final int message_center_feed_time = 2132020489;
    public static final int message_center_no_install_plugin_tip = 2132020494;
    public static final int message_setting_title = 2132020505;
    public static final int message_voice_empty = 2132020507;
    public static final int message_voice_long = 2132020508;
    public static final int message_voice_same = 2132020509;
    public static final int middle = 2132020510;
    public static final int midnight = 2132020511;
    public static final int mine_security_skill_item = 2132020517;
    public static final int minute = 2132020518;
    public static final int modify_device_location_room_irregularity_info_1 = 2132020527;
    public static final int modify_device_location_room_irregularity_info_allspace = 2132020528;
    public static final int modify_device_location_tip_name = 2132020529;
    public static final int modify_device_name_can_not_contains_special_characters = 2132020530;
    public static final int modify_device_name_max_word_limit_exceeded = 2132020531;
    public static final int modify_family_name_can_not_contains_special_characters = 2132020533;
    public static final int modify_voice_message_failed = 2132020537;
    public static final int monkey = 2132020540;
    public static final int monthly = 2132020542;
    public static final int more = 2132020543;
    public static final int more_rooms = 2132020544;
    public static final int morning = 2132020545;
    public static final int mother_author = 2132020546;
    public static final int mother_endtime = 2132020547;
    public static final int mother_string = 2132020548;
    public static final int mouse = 2132020549;
    public static final int move_device_to = 2132020550;
    public static final int move_to = 2132020551;
    public static final int msg_cloud_login_fail = 2132020552;
    public static final int msg_device_cannot_control_power_off = 2132020553;
    public static final int msg_login_failed = 2132020555;
    public static final int msg_no_network = 2132020556;
    public static final int msg_tips_check_1 = 2132020557;
    /**
     * The mtrl_ entries run without a break from 2132020558 to 2132020591, but that run comes only
     * from name order. Code must not rely on it as a range to loop over.
     */
    public static final int mtrl_badge_numberless_content_description = 2132020558;
    public static final int mtrl_chip_close_icon_content_description = 2132020559;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132020560;
    public static final int mtrl_picker_a11y_next_month = 2132020561;
    public static final int mtrl_picker_a11y_prev_month = 2132020562;
    public static final int mtrl_picker_announce_current_selection = 2132020563;
    public static final int mtrl_picker_cancel = 2132020564;
    public static final int mtrl_picker_confirm = 2132020565;
    public static final int mtrl_picker_date_header_selected = 2132020566;
    public static final int mtrl_picker_date_header_title = 2132020567;
    public static final int mtrl_picker_date_header_unselected = 2132020568;
    public static final int mtrl_picker_day_of_week_column_header = 2132020569;
    public static final int mtrl_picker_invalid_format = 2132020570;
    public static final int mtrl_picker_invalid_format_example = 2132020571;
    public static final int mtrl_picker_invalid_format_use = 2132020572;
    public static final int mtrl_picker_invalid_range = 2132020573;
    public static final int mtrl_picker_navigate_to_year_description = 2132020574;
    public static final int mtrl_picker_out_of_range = 2132020575;
    public static final int mtrl_picker_range_header_only_end_selected = 2132020576;
    public static final int mtrl_picker_range_header_only_start_selected = 2132020577;
    public static final int mtrl_picker_range_header_selected = 2132020578;
    public static final int mtrl_picker_range_header_title = 2132020579;
    public static final int mtrl_picker_range_header_unselected = 2132020580;
    public static final int mtrl_picker_save = 2132020581;
    public static final int mtrl_picker_text_input_date_hint = 2132020582;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132020583;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132020584;
    public static final int mtrl_picker_text_input_day_abbr = 2132020585;
    public static final int mtrl_picker_text_input_month_abbr = 2132020586;
    public static final int mtrl_picker_text_input_year_abbr = 2132020587;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132020588;
    public static final int mtrl_picker_toggle_to_day_selection = 2132020589;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132020590;
    public static final int mtrl_picker_toggle_to_year_selection = 2132020591;
    public static final int multicast_group = 2132020593;
    public static final int music_author_default_string = 2132020594;
    public static final int music_light_abandon = 2132020595;
    public static final int music_light_add_device = 2132020596;
    public static final int music_light_add_device_desc = 2132020597;
    public static final int music_light_add_device_tip = 2132020598;
    public static final int music_light_add_smart_lamp = 2132020599;
    public static final int music_light_apply = 2132020600;
    public static final int music_light_applyed = 2132020601;
    public static final int music_light_copy_mode = 2132020602;
    public static final int music_light_delete_device = 2132020603;
    public static final int music_light_if_abandon = 2132020604;
    public static final int music_light_if_delete = 2132020605;
    public static final int music_light_input_name = 2132020606;
    public static final int music_light_list_title = 2132020607;
    public static final int music_light_menu_copy = 2132020608;
    public static final int music_light_missing_device = 2132020609;
    public static final int music_light_mode_name_duplicat = 2132020610;
    public static final int music_light_model = 2132020611;
    public static final int music_light_no_device_can_be_used = 2132020612;
    public static final int music_light_rename_mode = 2132020613;
    public static final int music_light_rhythm_with_music = 2132020614;
    public static final int music_light_specific_light = 2132020615;
    public static final int music_light_specific_mode = 2132020616;
    public static final int music_light_tips = 2132020617;
    public static final int music_light_unselected_device = 2132020618;
    public static final int music_set_age_set = 2132020619;
    public static final int music_set_buy_music = 2132020620;
    public static final int music_set_buy_music_tip = 2132020621;
    public static final int music_set_collection_tip = 2132020622;
    public static final int music_set_kugou = 2132020623;
    public static final int music_set_kugou_bind_right_now = 2132020624;
    public static final int music_set_kugou_bound = 2132020625;
    public static final int music_set_mine_music_tip = 2132020626;
    public static final int music_set_music_black_list = 2132020627;
    public static final int music_set_music_preference = 2132020628;
    public static final int music_set_name_default = 2132020629;
    public static final int music_set_name_set_tip = 2132020630;
    public static final int music_set_recently_play_tip = 2132020631;
    public static final int music_set_sub_music_tip = 2132020632;
    public static final int music_set_vip_button_text = 2132020633;
    public static final int music_title_default_string = 2132020634;
    public static final int my_vmall_address = 2132020636;
    public static final int my_vmall_after_sales_service_policy = 2132020637;
    public static final int my_vmall_discount_coupon = 2132020638;
    public static final int my_vmall_feedback_manger = 2132020639;
    public static final int my_vmall_of_mine = 2132020640;
    public static final int my_vmall_order = 2132020641;
    public static final int my_vmall_privacy_statement = 2132020642;
    public static final int my_vmall_shopping_cart = 2132020643;
    public static final int myshare_weixin_already_share = 2132020645;
    public static final int myshare_weixin_device_res_error = 2132020646;
    public static final int myshare_weixin_loseefficacy = 2132020647;
    public static final int myshare_weixin_parser_error = 2132020648;
    public static final int myshare_weixin_server_error = 2132020649;
    public static final int myshare_weixin_userhomeid_error = 2132020650;
    public static final int net_port_ratio = 2132020652;
    /**
     * network_connect_1 and network_connect_2 happen to sit one apart (2132020653, 2132020654), as
     * do several other numbered pairs. That closeness comes from name order and is not a rule to
     * build on.
     */
    public static final int network_connect_1 = 2132020653;
    public static final int network_connect_2 = 2132020654;
    public static final int network_is_not_stable = 2132020655;
    public static final int network_not_available = 2132020656;
    public static final int network_not_connect_please_try_again = 2132020657;
    public static final int network_unavailable = 2132020658;
    public static final int network_unusual = 2132020659;
    public static final int networkkit_httpdns_domain = 2132020660;
    public static final int new_about_user_license_agreement = 2132020661;
    public static final int new_about_user_privacy_statement = 2132020662;
    public static final int new_about_user_privacy_title_china = 2132020663;
    public static final int new_album = 2132020664;
    public static final int new_device_version_found = 2132020665;
    public static final int new_device_version_found_with_special_hint = 2132020666;
    public static final int new_device_version_found_with_special_hint_message = 2132020667;
    public static final int new_message = 2132020668;
    public static final int new_sw_version = 2132020670;
    public static final int new_timer = 2132020671;
    public static final int new_user_permission_content = 2132020672;
    public static final int new_user_permission_local_tip = 2132020673;
    public static final int new_user_permission_location_description = 2132020674;
    public static final int new_user_permission_location_title = 2132020675;
    public static final int new_user_permission_network_description = 2132020676;
    public static final int new_user_permission_network_title = 2132020677;
    public static final int new_user_permission_phone_description = 2132020678;
    public static final int new_user_permission_phone_title = 2132020679;
    public static final int new_user_permission_storage_description = 2132020680;
    public static final int new_user_permission_storage_title = 2132020681;
    public static final int new_user_permission_title = 2132020682;
    public static final int new_user_permission_user_protocol = 2132020683;
    public static final int new_user_permission_user_toast_content = 2132020684;
    public static final int new_user_permission_user_toast_title = 2132020685;
    public static final int new_user_privacy_content = 2132020686;
    public static final int new_user_privacy_description = 2132020687;
    public static final int new_user_privacy_device_information = 2132020688;
    public static final int new_user_privacy_device_information_description = 2132020689;
    public static final int new_user_privacy_huawei_id_account_information = 2132020690;
    public static final int new_user_privacy_huawei_id_account_information_description = 2132020691;
    public static final int new_user_privacy_network_information = 2132020692;
    public static final int new_user_privacy_network_information_description = 2132020693;
    public static final int new_user_privacy_service_usage_information = 2132020694;
    public static final int new_user_privacy_service_usage_information_description = 2132020695;
    public static final int new_user_privacy_statement = 2132020696;
    public static final int new_user_privacy_title_my = 2132020697;
    public static final int new_version_app = 2132020698;
    public static final int new_version_description = 2132020699;
    public static final int next_step = 2132020701;
    public static final int nfc_add = 2132020702;
    public static final int nfc_complete_register = 2132020708;
    public static final int nfc_confirm = 2132020709;
    public static final int nfc_my_ailife = 2132020714;
    public static final int nfc_need_install_wallet = 2132020715;
    public static final int nfc_new_house = 2132020716;
    public static final int nfc_ready_receive_title = 2132020717;
    public static final int nfc_register = 2132020718;
    public static final int nfc_register_complete_son_title = 2132020719;
    public static final int nfc_register_complete_title = 2132020720;
    public static final int nfc_register_ing = 2132020721;
    public static final int nfc_set_config = 2132020722;
    public static final int nfc_start_register = 2132020723;
    public static final int nfc_welcome_experience = 2132020726;
    public static final int night = 2132020727;
    public static final int night_lamp = 2132020728;
    public static final int nine = 2132020729;
    public static final int no = 2132020730;
    public static final int no_child_devices = 2132020731;
    public static final int no_data = 2132020732;
    public static final int no_data_from_wallet = 2132020733;
    public static final int no_device_title_speaker = 2132020738;
    public static final int no_install_plugin_delete_device_tip = 2132020739;
    public static final int no_installed_tip = 2132020740;
    public static final int no_login = 2132020741;
    public static final int no_login_logout_service_msg = 2132020742;
    public static final int no_move_in_device = 2132020743;
    public static final int no_move_out_device = 2132020744;
    public static final int no_network_tip_1_text = 2132020745;
    public static final int no_network_tip_2_text = 2132020746;
    public static final int no_network_tip_2_text_oversea = 2132020747;
    public static final int no_network_tip_3_text = 2132020748;
    public static final int no_network_tip_4_text_local = 2132020749;
    public static final int no_network_tip_5_text_global = 2132020750;
    public static final int no_network_tip_5_text_local = 2132020751;
    public static final int no_recommend_device_tip = 2132020752;
    public static final int no_shared_device_toast = 2132020754;
    public static final int no_sub_device = 2132020755;
    public static final int no_supported_scene_time_line = 2132020756;
    public static final int no_upgradable_devices = 2132020758;
    public static final int no_wallet_license = 2132020759;
    public static final int no_wechat = 2132020760;
    public static final int no_wifi = 2132020761;
    public static final int none_function = 2132020762;
    public static final int noon = 2132020763;
    public static final int normal_record = 2132020764;
    public static final int not_found_devices_tips = 2132020767;
    public static final int not_remind = 2132020768;
    public static final int not_same_device = 2132020769;
    public static final int not_same_wifi = 2132020770;
    public static final int not_set = 2132020771;
    public static final int not_support_move = 2132020772;
    public static final int not_support_stereo = 2132020773;
    public static final int not_update = 2132020774;
    public static final int not_update_tips = 2132020775;
    public static final int notice_privacy_change_message_body2_new = 2132020780;
    public static final int notification_download = 2132020781;
    public static final int notification_error_ssl_cert_dlg_ok = 2132020782;
    public static final int notification_find_new_version = 2132020783;
    public static final int notification_update = 2132020784;
    public static final int notify_name_change_button = 2132020785;
    public static final int notify_name_change_message = 2132020786;
    public static final int notify_name_change_title = 2132020787;
    public static final int notwifi_warning = 2132020788;
    public static final int nps_button_next_text = 2132020789;
    public static final int nps_descripute = 2132020790;
    public static final int nps_other_please_enter = 2132020791;
    public static final int nps_page_appbar_title = 2132020792;
    public static final int nps_page_title = 2132020793;
    public static final int nps_privacy = 2132020794;
    public static final int nps_privacy_descripute = 2132020795;
    public static final int nps_privacy_title = 2132020796;
    public static final int nps_submit = 2132020797;
    public static final int nps_submit_failed = 2132020798;
    public static final int nps_submit_success = 2132020799;
    public static final int nps_tip_button_left = 2132020800;
    public static final int nps_tip_button_right = 2132020801;
    public static final int nps_tip_text = 2132020802;
    public static final int nps_tips_content = 2132020803;
    public static final int nps_tips_no = 2132020804;
    public static final int nps_tips_ok = 2132020805;
    public static final int nps_tips_title = 2132020806;
    /**
     * The oem_ entries fill 2132020807 to 2132020826 with no gaps, yet adding a new oem_ name
     * would shift everything after it in the sort. Refer to each one by field name only.
     */
    public static final int oem_abandonment = 2132020807;
    public static final int oem_add = 2132020808;
    public static final int oem_add_device_max = 2132020809;
    public static final int oem_add_scenario_max = 2132020810;
    public static final int oem_cancel = 2132020811;
    public static final int oem_change_network = 2132020812;
    public static final int oem_complete = 2132020813;
    public static final int oem_device_added = 2132020814;
    public static final int oem_device_to_add = 2132020815;
    public static final int oem_is_save_changed = 2132020816;
    public static final int oem_no_device_to_add = 2132020817;
    public static final int oem_remove = 2132020818;
    public static final int oem_save = 2132020819;
    public static final int oem_scenario_added = 2132020820;
    public static final int oem_scenario_management = 2132020821;
    public static final int oem_scenario_no_added = 2132020822;
    public static final int oem_scenario_to_add = 2132020823;
    public static final int oem_synchronizing_data = 2132020824;
    public static final int oem_synchronizing_data_failed = 2132020825;
    public static final int oem_synchronizing_data_success = 2132020826;
    public static final int offline_help_description = 2132020836;
    public static final int offline_help_device_is_not_responding = 2132020837;
    public static final int offline_help_device_offten_offline = 2132020838;
    public static final int offline_help_tip = 2132020839;
    public static final int offline_help_tip_1 = 2132020840;
    public static final int offline_help_tip_2 = 2132020841;
    public static final int offline_help_title = 2132020842;
    public static final int offline_help_try_following = 2132020843;
    public static final int offline_help_try_following_tips_first = 2132020844;
    public static final int offline_help_try_following_tips_second = 2132020845;
    public static final int offline_help_try_followings_tips_third = 2132020846;
    /**
     * Short names such as ok, no, one and nine are ordinary resource IDs like the rest. Each reads
     * its own text, so they are not numeric values and must not be used in arithmetic.
     */
    public static final int ok = 2132020847;
    public static final int one = 2132020849;
    public static final int open_location_permission = 2132020850;
    public static final int open_location_setting_dialog_msg = 2132020851;
    public static final int open_system_bluetooth = 2132020852;
    public static final int ota_update_newtips1 = 2132020867;
    public static final int other_error_info = 2132020868;
    public static final int oversea_locale_code = 2132020874;
    public static final int own_smarthome_detail_tip = 2132020877;
    public static final int pad = 2132020878;
    public static final int page = 2132020879;
    public static final int painting_author = 2132020880;
    public static final int painting_endtime = 2132020881;
    public static final int painting_string = 2132020882;
    public static final int pair_msg = 2132020883;
    public static final int parent_control_manager_dialog_accept_share_device = 2132020884;
    public static final int part_funtion_disabled = 2132020885;
    public static final int password_can_see = 2132020886;
    public static final int password_hind = 2132020887;
    public static final int password_toggle_content_description = 2132020888;
    public static final int path_password_eye = 2132020889;
    public static final int path_password_eye_mask_strike_through = 2132020890;
    public static final int path_password_eye_mask_visible = 2132020891;
    public static final int path_password_strike_through = 2132020892;
    public static final int percentage = 2132020894;
    public static final int permission_bind_kugou_by_web = 2132020895;
    public static final int permission_bind_kugou_cancel = 2132020896;
    public static final int permission_bind_kugou_go_setting = 2132020897;
    public static final int permission_bind_kugou_noAskAgain = 2132020898;
    public static final int permission_bind_kugou_reject = 2132020899;
    public static final int permission_bind_kugou_sure = 2132020900;
    public static final int permission_calender = 2132020901;
    public static final int permission_calllog = 2132020902;
    public static final int permission_camera = 2132020903;
    public static final int permission_contacts = 2132020904;
    public static final int permission_denied_setting;
    public static final int permission_dlg_title = 2132020906;
    /**
     * Names sort as text, so permission_list_10 and permission_list_11 come between
     * permission_list_1 and permission_list_2. As a result permission_list_1 is 2132020907,
     * permission_list_10 is 2132020908 and permission_list_2 is 2132020910. Building the ID for
     * item n as a base plus n would return the wrong string.
     */
    public static final int permission_list_1 = 2132020907;
    public static final int permission_list_10 = 2132020908;
    public static final int permission_list_11 = 2132020909;
    public static final int permission_list_2 = 2132020910;
    public static final int permission_list_3 = 2132020911;
    public static final int permission_list_4 = 2132020912;
    public static final int permission_list_5 = 2132020913;
    public static final int permission_list_6 = 2132020914;
    public static final int permission_list_7 = 2132020915;
    public static final int permission_list_8 = 2132020916;
    public static final int permission_list_9 = 2132020917;
    public static final int permission_location = 2132020918;
    public static final int permission_message = 2132020919;
    public static final int permission_mircophone = 2132020920;
    public static final int permission_passive_dlg_cancel_btn_text = 2132020921;
    public static final int permission_passive_dlg_confirm_btn_text = 2132020922;
    public static final int permission_passive_dlg_setting_tip = 2132020923;
    public static final int permission_passive_dlg_tip = 2132020924;
    public static final int permission_phone = 2132020925;
    public static final int permission_phone_answer = 2132020926;
    public static final int permission_phone_call = 2132020927;
    public static final int permission_phone_continue = 2132020928;
    public static final int permission_phone_read_info = 2132020929;
    public static final int permission_phone_state__content = 2132020930;
    public static final int permission_physical = 2132020931;
    public static final int permission_positive_dlg_cancel_btn_text = 2132020932;
    public static final int permission_positive_dlg_confirm_btn_text = 2132020933;
    public static final int permission_save = 2132020934;
    public static final int permission_sensors = 2132020935;
    public static final int permission_share_storage_effect = 2132020936;
    public static final int permission_storage = 2132020937;
    public static final int permission_storage_effect = 2132020938;
    public static final int permission_voicemail = 2132020939;
    public static final int perrier_emui_text_font_family_medium = 2132020940;
    public static final int perrier_emui_text_font_family_regular = 2132020941;
    public static final int perrier_homecommon_sdk_bridge_sub_bridge_binding = 2132020942;
    public static final int perrier_not_remind = 2132020943;
    public static final int person_movement_detected = 2132020944;
    public static final int person_movement_saw = 2132020945;
    public static final int phone = 2132020946;
    public static final int phone_call = 2132020947;
    public static final int phone_infrared_control = 2132020948;
}
