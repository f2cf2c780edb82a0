package com.huawei.perrier;

/**
 * String IDs use type byte 0x14. For example, abc_action_bar_home_description is 2132017460, which
 * is 0x7F140034, entry 52. Read them through getString or getText. These values are compile-time
 * constants, so callers inline them, and any value changed here needs every user rebuilt before
 * the new number takes effect.
 */
public final class R$string {
    /**
     * The abc_ entries form the first block here, entries 0x34 to 0x4E. The next field jumps to
     * 2132017791, so this block is not contiguous with the rest. Do not iterate over IDs
     * numerically.
     */
    public static final int abc_action_bar_home_description = 2132017460;

    public static final int abc_action_bar_up_description = 2132017461;

    public static final int abc_action_menu_overflow_description = 2132017462;

    public static final int abc_action_mode_done = 2132017463;

    public static final int abc_activity_chooser_view_see_all = 2132017464;

    public static final int abc_activitychooserview_choose_application = 2132017465;

    public static final int abc_capital_off = 2132017466;

    public static final int abc_capital_on = 2132017467;

    public static final int abc_menu_alt_shortcut_label = 2132017468;

    public static final int abc_menu_ctrl_shortcut_label = 2132017469;

    public static final int abc_menu_delete_shortcut_label = 2132017470;

    public static final int abc_menu_enter_shortcut_label = 2132017471;

    public static final int abc_menu_function_shortcut_label = 2132017472;

    public static final int abc_menu_meta_shortcut_label = 2132017473;

    public static final int abc_menu_shift_shortcut_label = 2132017474;

    public static final int abc_menu_space_shortcut_label = 2132017475;

    public static final int abc_menu_sym_shortcut_label = 2132017476;

    public static final int abc_prepend_shortcut_label = 2132017477;

    public static final int abc_search_hint = 2132017478;

    public static final int abc_searchview_description_clear = 2132017479;

    public static final int abc_searchview_description_query = 2132017480;

    public static final int abc_searchview_description_search = 2132017481;

    public static final int abc_searchview_description_submit = 2132017482;

    public static final int abc_searchview_description_voice = 2132017483;

    public static final int abc_shareactionprovider_share_with = 2132017484;

    public static final int abc_shareactionprovider_share_with_application = 2132017485;

    public static final int abc_toolbar_collapse_description = 2132017486;

    public static final int app_name_eyewear = 2132017791;

    public static final int app_name_fiji = 2132017792;

    public static final int app_no_new_version = 2132017794;

    public static final int app_run_error = 2132017822;

    public static final int bluetooth_disconnected_try_again = 2132017867;

    public static final int btn_delete = 2132017961;

    public static final int btn_known = 2132017963;

    public static final int cancel = 2132017985;

    /**
     * check_NewVersion_Failed and check_new_version_failed0 are two distinct entries, 2132018035
     * and 2132018038. Choosing one by name has to be done exactly, because the IDs are unrelated.
     */
    public static final int check_NewVersion_Failed = 2132018035;

    public static final int check_new_version_failed0 = 2132018038;

    public static final int check_update = 2132018039;

    public static final int checking_update = 2132018041;

    public static final int choose_right_action = 2132018060;

    public static final int click_guide = 2132018064;

    public static final int click_guide_msg = 2132018065;

    public static final int click_guide_tip = 2132018066;

    public static final int club = 2132018108;

    public static final int connect = 2132018159;

    public static final int connect_none = 2132018160;

    public static final int connect_time_out = 2132018162;

    public static final int connected = 2132018163;

    public static final int connecting = 2132018166;

    public static final int current_sw_version = 2132018198;

    public static final int declare = 2132018210;

    public static final int device_forbidon_to_ota = 2132018398;

    public static final int device_settings = 2132018463;

    public static final int dialog_msg_delete_device = 2132018563;

    public static final int dialog_update_interrupt_message = 2132018569;

    public static final int dialog_wipe_interrupt_message = 2132018570;

    public static final int double_click_left = 2132018590;

    public static final int double_click_no = 2132018591;

    public static final int double_click_right = 2132018592;

    public static final int download_done = 2132018593;

    public static final int download_fail = 2132018594;

    public static final int download_failed_back_to_mainpage = 2132018595;

    public static final int download_success = 2132018599;

    public static final int download_version = 2132018600;

    /**
     * en_GB, zh and zh_CN are ordinary string entries. Like every other field here, their numbers
     * depend only on alphabetical position, not on any locale value.
     */
    public static final int en_GB = 2132018617;

    public static final int enable_voice_assistant = 2132018618;

    public static final int error_get_device_version = 2132018628;

    /**
     * The error_ota_ strings sit in consecutive entries, from 2132018630 through 2132018643. Even
     * so, mapping an error code to a message by arithmetic on these IDs would break as soon as a
     * name is added or removed in this range.
     */
    public static final int error_ota_bluetooth_break = 2132018630;

    public static final int error_ota_box_battery_low = 2132018631;

    public static final int error_ota_box_is_open = 2132018632;

    public static final int error_ota_device_battery_low = 2132018633;

    public static final int error_ota_ear_device_not_intobox = 2132018634;

    public static final int error_ota_file_check_error = 2132018635;

    public static final int error_ota_file_non_existent = 2132018636;

    public static final int error_ota_file_request = 2132018637;

    public static final int error_ota_get_device_version = 2132018638;

    public static final int error_ota_get_result = 2132018639;

    public static final int error_ota_phone_battery_low = 2132018640;

    public static final int error_ota_put_in_box_timeout = 2132018641;

    public static final int error_ota_request_timeout = 2132018642;

    public static final int error_ota_service_killed = 2132018643;

    public static final int error_reach_max_resend = 2132018644;

    public static final int error_setting_msg = 2132018645;

    public static final int eyewear_delete_device = 2132018651;

    public static final int eyewear_ok = 2132018652;

    public static final int eyewear_update = 2132018653;

    public static final int face_to_face_translate = 2132018656;

    public static final int faq = 2132018702;

    public static final int fiji_about_glasses = 2132018833;

    public static final int fiji_connect_fail = 2132018834;

    /**
     * The fiji_error_ota_ strings are a separate consecutive run, 2132018835 to 2132018842, and do
     * not share numbers with the error_ota_ run. Messages for the two flows must be selected from
     * their own fields.
     */
    public static final int fiji_error_ota_bluetooth_download_fail = 2132018835;

    public static final int fiji_error_ota_error_param = 2132018836;

    public static final int fiji_error_ota_file_error = 2132018837;

    public static final int fiji_error_ota_file_verify_failed = 2132018838;

    public static final int fiji_error_ota_low_battery = 2132018839;

    public static final int fiji_error_ota_not_in_box = 2132018840;

    public static final int fiji_error_ota_refuse_update = 2132018841;

    public static final int fiji_error_ota_state_error = 2132018842;

    public static final int fiji_more_settings = 2132018843;

    public static final int fiji_no_changelog = 2132018844;

    public static final int fiji_ota_update_record_title = 2132018845;

    public static final int fiji_pair = 2132018846;

    public static final int fiji_pair_device_des1 = 2132018847;

    public static final int fiji_pair_device_des2 = 2132018848;

    public static final int fiji_pair_device_des3 = 2132018849;

    public static final int fiji_pair_device_dialog_disconnect = 2132018850;

    public static final int fiji_pair_device_failed = 2132018851;

    public static final int fiji_pair_device_start = 2132018852;

    public static final int fiji_sub_title_enable = 2132018853;

    public static final int fiji_update_done = 2132018854;

    public static final int fiji_update_done_tips = 2132018855;

    public static final int fiji_update_screen = 2132018856;

    public static final int fiji_wear_perception = 2132018857;

    public static final int file_verify_failed = 2132018858;

    public static final int find_glasses = 2132018865;

    public static final int find_new_version = 2132018867;

    public static final int firmware_update = 2132018877;

    public static final int glasses = 2132018908;

    public static final int glasses_box = 2132018909;

    public static final int hd_record = 2132019198;

    public static final int hd_record_tip = 2132019199;

    public static final int hd_recording = 2132019200;

    public static final int help = 2132019217;

    public static final int hotline = 2132019964;

    public static final int intellect_volume = 2132020222;

    public static final int intellect_volume_tip = 2132020223;

    public static final int just_now = 2132020276;

    public static final int language_follow_system = 2132020366;

    public static final int language_follow_system_content = 2132020367;

    public static final int language_setting = 2132020368;

    public static final int language_setting_tips = 2132020369;

    public static final int language_settings = 2132020371;

    public static final int last_or_next = 2132020373;

    public static final int long_hold_tip = 2132020410;

    public static final int long_press_left = 2132020411;

    public static final int more = 2132020543;

    public static final int new_sw_version = 2132020670;

    public static final int none_function = 2132020762;

    public static final int not_set = 2132020771;

    public static final int not_update = 2132020774;

    public static final int not_update_tips = 2132020775;

    public static final int notification_download = 2132020781;

    public static final int notification_find_new_version = 2132020783;

    public static final int notification_update = 2132020784;

    public static final int notwifi_warning = 2132020788;

    public static final int nps_page_title = 2132020793;

    public static final int nps_submit = 2132020797;

    public static final int nps_submit_success = 2132020799;

    public static final int nps_tips_content = 2132020803;

    public static final int nps_tips_no = 2132020804;

    public static final int nps_tips_ok = 2132020805;

    public static final int nps_tips_title = 2132020806;

    public static final int open_system_bluetooth = 2132020852;

    public static final int ota_update_newtips1 = 2132020867;

    public static final int pair_msg = 2132020883;

    public static final int perrier_emui_text_font_family_medium = 2132020940;

    public static final int perrier_emui_text_font_family_regular = 2132020941;

    public static final int perrier_homecommon_sdk_bridge_sub_bridge_binding = 2132020942;

    public static final int perrier_not_remind = 2132020943;

    public static final int phone_call = 2132020947;

    public static final int play_pause = 2132020965;

    public static final int put_file_in_file_explore = 2132021080;

    public static final int quick_setting = 2132021088;

    public static final int quick_setting_double_click = 2132021089;

    public static final int quick_setting_long_hold = 2132021090;

    public static final int quick_setting_slide = 2132021091;

    public static final int reconnect = 2132021116;

    public static final int reject_call = 2132021126;

    public static final int retry = 2132021142;

    public static final int saving_mode = 2132021166;

    public static final int saving_mode_tip = 2132021167;

    public static final int search_menu_title = 2132021276;

    public static final int short_press_left = 2132021526;

    public static final int size_version = 2132021645;

    public static final int slide_left = 2132021656;

    public static final int slide_right = 2132021657;

    public static final int smart_respect = 2132021665;

    public static final int smart_respect_tips = 2132021666;

    /**
     * status_bar_notification_info_overflow is 2132022102, which shows how wide the jumps between
     * neighbouring names can be. ID ranges say nothing about grouping.
     */
    public static final int status_bar_notification_info_overflow = 2132022102;

    public static final int sub_title = 2132022146;

    public static final int title = 2132022278;

    public static final int update_done = 2132022335;

    public static final int update_done_tips = 2132022336;

    public static final int update_failed = 2132022338;

    public static final int update_package_trans_error = 2132022347;

    public static final int update_screen = 2132022349;

    public static final int update_success = 2132022350;

    public static final int update_wait_device = 2132022354;

    public static final int voice_memo = 2132022432;

    public static final int volume_control = 2132022436;

    public static final int wait_dialog_message = 2132022437;

    public static final int wear_perception = 2132022520;

    public static final int wear_perception_tips = 2132022521;

    public static final int wifi_state = 2132022554;

    /**
     * zh and zh_CN are adjacent, 2132022576 and 2132022577, but they remain independent resources.
     */
    public static final int zh = 2132022576;

    public static final int zh_CN = 2132022577;
}
