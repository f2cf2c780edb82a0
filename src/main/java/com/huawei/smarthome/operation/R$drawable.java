package com.huawei.smarthome.operation;

/**
 * Drawable resource identifier constants.
 */
public final class R$drawable {
    /**
     * Each value is a packed Android resource ID in the 0xPPTTEEEE layout. Here 2131299062 is
     * 0x7F090AF6: package byte 0x7F (the app's own package), type byte 0x09, entry 0x0AF6. Every
     * value in this class shares the 0x7F09 prefix, so they all belong to a single resource type.
     */
    public static final int icon_apoplexy_dis = 2131299062;

    public static final int icon_apoplexy_nor = 2131299063;

    public static final int icon_apoplexy_pre = 2131299064;

    public static final int icon_apoplexy_selector = 2131299065;

    /**
     * icon_arrow_down (2131299066) comes before icon_arrow_down_mps (2131299067) by the same
     * prefix-first rule. The two are separate drawables and neither ID is derived from the other.
     */
    public static final int icon_arrow_down = 2131299066;

    public static final int icon_arrow_down_mps = 2131299067;

    public static final int icon_arrow_right = 2131299068;

    public static final int icon_arrow_scene_up = 2131299069;

    /**
     * icon_auto_24 (2131299070) and icon_auto_24_dis (2131299071) form a pair with no _nor or _pre
     * entry, unlike icon_auto_mode_ just below. Code that builds variant names from a base must
     * not assume all four suffixes exist.
     */
    public static final int icon_auto_24 = 2131299070;

    public static final int icon_auto_24_dis = 2131299071;

    public static final int icon_auto_mode_dis = 2131299072;

    public static final int icon_auto_mode_nor = 2131299073;

    public static final int icon_auto_mode_pre = 2131299074;

    public static final int icon_baby_mode_dis = 2131299075;

    public static final int icon_baby_mode_nor = 2131299076;

    public static final int icon_baby_mode_pre = 2131299077;

    public static final int icon_baby_mode_selector = 2131299078;

    public static final int icon_back2 = 2131299079;

    /**
     * icon_back_arrow_nor (2131299080) precedes icon_back_arrow_nor_new (2131299081) by the prefix
     * rule, and that pushes icon_back_arrow_pre to 2131299082. The _nor and _pre variants of this
     * arrow are therefore two IDs apart, not one.
     */
    public static final int icon_back_arrow_nor = 2131299080;

    public static final int icon_back_arrow_nor_new = 2131299081;

    public static final int icon_back_arrow_pre = 2131299082;

    public static final int icon_back_big;

    public static final int icon_back_big_emui = 2131299084;

    public static final int icon_back_cross = 2131299085;

    /**
     * ID order is the character order of the names, and "ic_" sorts before "icon" because '_'
     * (0x5F) is lower than 'o' (0x6F). That puts every ic_ ID below every icon_ ID:
     * ic_zone_left_vip is 2131299018 and icon_0angle_selector is 2131299019.
     */
    public static final int ic_comm_guide = 2131298590;

    public static final int ic_connect_wifi = 2131298593;

    public static final int ic_content_free = 2131298594;

    public static final int ic_content_sonyselect = 2131298595;

    public static final int ic_content_vip_hiresplus_on = 2131298596;

    public static final int ic_content_viphires_on = 2131298597;

    public static final int ic_copy = 2131298598;

    public static final int ic_corner_radius_head_image = 2131298599;

    public static final int ic_corners_radius_music_set = 2131298600;

    public static final int ic_corners_radius_music_set_card = 2131298601;

    public static final int ic_corners_radius_vip_button = 2131298602;

    public static final int ic_create_handle_scene = 2131298604;

    public static final int ic_cube = 2131298605;

    public static final int ic_delete = 2131298607;

    public static final int ic_device_add_white = 2131298610;

    /**
     * The battery suffixes sort as text, not as numbers. So _10 (2131298611) comes before _100
     * (2131298612), which comes before _20 (2131298613). An icon cannot be picked by adding a
     * level-based offset to ic_device_battery_10; map each level to its field explicitly.
     */
    public static final int ic_device_battery_10 = 2131298611;

    public static final int ic_device_battery_100 = 2131298612;

    public static final int ic_device_battery_20 = 2131298613;

    public static final int ic_device_battery_30 = 2131298614;

    public static final int ic_device_battery_40 = 2131298615;

    /**
     * Under text ordering, _5 (2131298616) sits between _40 (2131298615) and _50 (2131298617)
     * rather than first. The same happens in the ic_fiji_battery_ set.
     */
    public static final int ic_device_battery_5 = 2131298616;

    public static final int ic_device_battery_50 = 2131298617;

    public static final int ic_device_battery_60 = 2131298618;

    public static final int ic_device_battery_70 = 2131298619;

    public static final int ic_device_battery_80 = 2131298620;

    public static final int ic_device_battery_90 = 2131298621;

    public static final int ic_dock = 2131298627;

    public static final int ic_down = 2131298628;

    public static final int ic_drawer = 2131298629;

    public static final int ic_edit = 2131298631;

    public static final int ic_edit_black_24dp = 2131298632;

    public static final int ic_empty_circle;

    public static final int ic_equipment = 2131298637;

    public static final int ic_error = 2131298638;

    public static final int ic_family_group_share_logo = 2131298640;

    public static final int ic_faq_oversea_one = 2131298641;

    public static final int ic_faq_oversea_two = 2131298642;

    /**
     * The bare name ic_fiji_battery (2131298643) sorts before all of its suffixed variants,
     * because a shorter prefix orders first.
     */
    public static final int ic_fiji_battery = 2131298643;

    public static final int ic_fiji_battery_10 = 2131298644;

    public static final int ic_fiji_battery_100 = 2131298645;

    /**
     * _15 (2131298646) falls between _100 (2131298645) and _20 (2131298647). This set also has _15
     * and _95 levels that the ic_device_battery_ set lacks, so the two sets do not map one to one.
     */
    public static final int ic_fiji_battery_15 = 2131298646;

    public static final int ic_fiji_battery_20 = 2131298647;

    public static final int ic_fiji_battery_30 = 2131298648;

    public static final int ic_fiji_battery_40 = 2131298649;

    public static final int ic_fiji_battery_5 = 2131298650;

    public static final int ic_fiji_battery_50 = 2131298651;

    public static final int ic_fiji_battery_60 = 2131298652;

    public static final int ic_fiji_battery_70 = 2131298653;

    public static final int ic_fiji_battery_80 = 2131298654;

    public static final int ic_fiji_battery_90 = 2131298655;

    public static final int ic_fiji_battery_95 = 2131298656;

    public static final int ic_fiji_hd_recording = 2131298657;

    public static final int ic_fiji_hd_recording_off = 2131298658;

    public static final int ic_fiji_help = 2131298659;

    public static final int ic_fiji_new_device = 2131298660;

    public static final int ic_fiji_search = 2131298661;

    public static final int ic_fiji_shortcuts = 2131298662;

    public static final int ic_fiji_smart_greetings = 2131298663;

    public static final int ic_fiji_smart_greetings_off = 2131298664;

    public static final int ic_fiji_sound = 2131298665;

    public static final int ic_fiji_sound_off = 2131298666;

    public static final int ic_fiji_update = 2131298667;

    public static final int ic_fiji_wear_detection = 2131298668;

    public static final int ic_fiji_wear_detection_off = 2131298669;

    public static final int ic_filter = 2131298670;

    public static final int ic_fixed_point = 2131298671;

    public static final int ic_fixed_point_selected = 2131298672;

    public static final int ic_group_wechat_invite = 2131298677;

    public static final int ic_help = 2131298678;

    public static final int ic_hi_res_placeholder = 2131298679;

    public static final int ic_hires = 2131298681;

    public static final int ic_home_airquality_deep = 2131298683;

    public static final int ic_home_airquality_light = 2131298684;

    public static final int ic_home_devicestatic_blue = 2131298686;

    public static final int ic_home_devicestatic_deep = 2131298687;

    public static final int ic_home_humidity_deep = 2131298688;

    public static final int ic_home_humidity_light = 2131298689;

    public static final int ic_home_settings = 2131298691;

    public static final int ic_home_temperature_deep = 2131298692;

    public static final int ic_home_temperature_light = 2131298693;

    public static final int ic_home_update = 2131298694;

    public static final int ic_ihorn_add = 2131298730;

    public static final int ic_ihorn_bridge = 2131298731;

    public static final int ic_ihorn_bridge_logo = 2131298732;

    public static final int ic_ihorn_device = 2131298733;

    public static final int ic_ihorn_more = 2131298734;

    public static final int ic_ihorn_record = 2131298735;

    public static final int ic_ihorn_scene = 2131298736;

    public static final int ic_index_instructions = 2131298737;

    public static final int ic_index_problems = 2131298738;

    public static final int ic_keyboard_arrow_left_black_24dp = 2131298740;

    public static final int ic_keyboard_arrow_right_black_24dp = 2131298741;

    public static final int ic_kugou = 2131298742;

    public static final int ic_label_dot = 2131298743;

    public static final int ic_launcher_background = 2131298745;

    public static final int ic_launcher_foreground = 2131298746;

    public static final int ic_left_image = 2131298748;

    public static final int ic_light_off = 2131298749;

    public static final int ic_light_on = 2131298750;

    public static final int ic_lights_off_nor = 2131298751;

    public static final int ic_lights_on_nor = 2131298752;

    public static final int ic_line = 2131298753;

    public static final int ic_list_arrow = 2131298754;

    public static final int ic_list_wifi = 2131298755;

    public static final int ic_listen = 2131298756;

    public static final int ic_listen_12_12 = 2131298757;

    public static final int ic_load_error = 2131298758;

    public static final int ic_location = 2131298759;

    public static final int ic_lottery_rule_back = 2131298760;

    public static final int ic_manual = 2131298761;

    public static final int ic_manual_selected = 2131298762;

    public static final int ic_marquee_speaker = 2131298763;

    /**
     * These range-named IDs also sort as text. 5_0 (2131298769) lands after 51_60 (2131298768)
     * because '_' is higher than '1'. 6_10 (2131298771) lands after 61_70 (2131298770) for the
     * same reason. A loop over ranges must therefore list the fields explicitly rather than step
     * through the IDs.
     */
    public static final int ic_me_setup_prower_11_20 = 2131298764;

    public static final int ic_me_setup_prower_21_30 = 2131298765;

    public static final int ic_me_setup_prower_31_40 = 2131298766;

    public static final int ic_me_setup_prower_41_50 = 2131298767;

    public static final int ic_me_setup_prower_51_60 = 2131298768;

    public static final int ic_me_setup_prower_5_0 = 2131298769;

    public static final int ic_me_setup_prower_61_70 = 2131298770;

    public static final int ic_me_setup_prower_6_10 = 2131298771;

    public static final int ic_me_setup_prower_71_80 = 2131298772;

    public static final int ic_me_setup_prower_81_90 = 2131298773;

    public static final int ic_me_setup_prower_91_100 = 2131298774;

    public static final int ic_menu_arrow_down_black_24dp = 2131298776;

    public static final int ic_menu_arrow_up_black_24dp = 2131298777;

    public static final int ic_menu_more = 2131298778;

    public static final int ic_message_new_tag = 2131298779;

    public static final int ic_mine_default_person_image = 2131298780;

    public static final int ic_more = 2131298789;

    public static final int ic_mtrl_checked_circle = 2131298790;

    public static final int ic_mtrl_chip_checked_black = 2131298791;

    public static final int ic_mtrl_chip_checked_circle = 2131298792;

    public static final int ic_mtrl_chip_close_circle = 2131298793;

    public static final int ic_music_set_age = 2131298794;

    public static final int ic_music_set_blacklist = 2131298795;

    public static final int ic_music_set_buy = 2131298796;

    public static final int ic_music_set_daigou = 2131298797;

    public static final int ic_music_set_history = 2131298798;

    public static final int ic_music_set_kugou = 2131298799;

    public static final int ic_music_set_like = 2131298800;

    public static final int ic_music_set_prefer = 2131298801;

    public static final int ic_music_set_profile_head_image = 2131298802;

    public static final int ic_music_set_sub = 2131298803;

    public static final int ic_music_set_vip_hw = 2131298804;

    public static final int ic_music_set_vip_hw_off = 2131298805;

    public static final int ic_myna_black = 2131298806;

    public static final int ic_narrow_white = 2131298807;

    public static final int ic_next = 2131298808;

    public static final int ic_nfc_card = 2131298810;

    public static final int ic_no_scenario_result = 2131298815;

    public static final int ic_no_sub_device = 2131298816;

    public static final int ic_ota_tip = 2131298822;

    public static final int ic_ota_tips = 2131298823;

    public static final int ic_ota_update = 2131298824;

    public static final int ic_pad = 2131298825;

    public static final int ic_pad_port = 2131298826;

    public static final int ic_pause = 2131298827;

    public static final int ic_phoenix_group = 2131298828;

    public static final int ic_phoenix_mini_group = 2131298829;

    public static final int ic_phoenix_s_black = 2131298830;

    public static final int ic_phoenixmini_black = 2131298831;

    public static final int ic_placeholder = 2131298833;

    public static final int ic_play = 2131298834;

    public static final int ic_play_icon = 2131298835;

    public static final int ic_play_image = 2131298836;

    public static final int ic_play_song_black = 2131298837;

    public static final int ic_point_light = 2131298838;

    public static final int ic_prev = 2131298839;

    public static final int ic_product_default;

    public static final int ic_public_add = 2131298841;

    public static final int ic_public_arrow = 2131298842;

    public static final int ic_public_arrow_right = 2131298843;

    public static final int ic_public_arrowdown01 = 2131298844;

    public static final int ic_public_arrowup = 2131298845;

    public static final int ic_public_back = 2131298846;

    public static final int ic_public_back_black = 2131298847;

    public static final int ic_public_back_white = 2131298848;

    public static final int ic_public_chat = 2131298849;

    public static final int ic_public_checkbox_off = 2131298850;

    public static final int ic_public_checkbox_on = 2131298851;

    public static final int ic_public_close = 2131298852;

    public static final int ic_public_computer = 2131298853;

    public static final int ic_public_computer_blue = 2131298854;

    public static final int ic_public_cutdown_off = 2131298855;

    public static final int ic_public_cutdown_on = 2131298856;

    public static final int ic_public_date = 2131298857;

    public static final int ic_public_delete_icon = 2131298858;

    public static final int ic_public_detail = 2131298859;

    public static final int ic_public_detail_white = 2131298860;

    public static final int ic_public_edit = 2131298861;

    public static final int ic_public_empty_message = 2131298862;

    public static final int ic_public_empty_record = 2131298863;

    public static final int ic_public_empty_subequipment = 2131298864;

    public static final int ic_public_empty_voice = 2131298865;

    public static final int ic_public_light_blue = 2131298866;

    public static final int ic_public_lightno = 2131298867;

    public static final int ic_public_love = 2131298868;

    public static final int ic_public_love_blue = 2131298869;

    public static final int ic_public_microphone = 2131298870;

    public static final int ic_public_no_child_devices = 2131298871;

    public static final int ic_public_no_device = 2131298872;

    public static final int ic_public_ok_dark = 2131298874;

    public static final int ic_public_password_unvisible = 2131298875;

    public static final int ic_public_password_visible = 2131298876;

    public static final int ic_public_play = 2131298877;

    public static final int ic_public_playing = 2131298878;

    public static final int ic_public_power = 2131298879;

    public static final int ic_public_power_black = 2131298880;

    public static final int ic_public_power_white = 2131298881;

    public static final int ic_public_read = 2131298882;

    public static final int ic_public_read_blue = 2131298883;

    public static final int ic_public_recording_add = 2131298884;

    public static final int ic_public_revoke = 2131298886;

    public static final int ic_public_set_cancel = 2131298887;

    public static final int ic_public_stop = 2131298888;

    public static final int ic_public_stopping = 2131298889;

    public static final int ic_public_sun_off = 2131298890;

    public static final int ic_public_sun_on = 2131298891;

    public static final int ic_public_sunlight = 2131298892;

    public static final int ic_public_sunlight_blue = 2131298893;

    public static final int ic_public_switch_off = 2131298894;

    public static final int ic_public_switch_on = 2131298895;

    public static final int ic_public_ticking = 2131298896;

    public static final int ic_public_timer_off = 2131298897;

    public static final int ic_public_timer_on = 2131298898;

    public static final int ic_public_timing = 2131298899;

    public static final int ic_public_timing_blue = 2131298900;

    public static final int ic_public_tips = 2131298901;

    public static final int ic_public_triangle = 2131298902;

    public static final int ic_public_unsecurity = 2131298903;

    public static final int ic_public_write = 2131298904;

    public static final int ic_public_write_blue = 2131298905;

    public static final int ic_pyq = 2131298906;

    public static final int ic_qrscan_guide2 = 2131298907;

    public static final int ic_quality_hi_res = 2131298908;

    public static final int ic_quality_hq = 2131298909;

    public static final int ic_quality_sq = 2131298910;

    public static final int ic_quck_nor = 2131298911;

    /**
     * 问卷调查图标
     */
    public static final int ic_questionnaire;

    public static final int ic_questionnaire_dark = 2131298913;

    public static final int ic_questionnaire_light = 2131298914;

    public static final int ic_quku = 2131298915;

    public static final int ic_rank_nd = 2131298916;

    public static final int ic_rank_rd = 2131298917;

    public static final int ic_rank_st = 2131298918;

    public static final int ic_red_point = 2131298919;

    public static final int ic_refresh = 2131298920;

    public static final int ic_remove = 2131298921;

    public static final int ic_rescan = 2131298923;

    public static final int ic_right_device_add = 2131298925;

    public static final int ic_right_image = 2131298926;

    public static final int ic_robot = 2131298928;

    public static final int ic_router_equi = 2131298929;

    public static final int ic_save = 2131298930;

    public static final int ic_scene_light_off = 2131298931;

    public static final int ic_scene_light_on = 2131298932;

    public static final int ic_scene_right_arrow;

    public static final int ic_score_arrow = 2131298934;

    public static final int ic_score_award_empty = 2131298935;

    /**
     * 白色小豆图标
     */
    public static final int ic_score_white_bean = 2131298936;

    public static final int ic_search = 2131298937;

    public static final int ic_security_guard_add_device_about = 2131298938;

    /**
     * 设备介绍图标
     */
    public static final int ic_securtity_guard_add_device_light_about = 2131298939;

    public static final int ic_select_all_filled = 2131298940;

    public static final int ic_select_none = 2131298941;

    public static final int ic_setting = 2131298943;

    public static final int ic_share = 2131298945;

    public static final int ic_siemens_logo = 2131298948;

    public static final int ic_sign_lottery_back = 2131298949;

    public static final int ic_sign_lottery_back_mirror = 2131298950;

    public static final int ic_sign_record_beans = 2131298951;

    public static final int ic_sign_rule_back = 2131298952;

    public static final int ic_simple_phone = 2131298953;

    public static final int ic_site = 2131298954;

    public static final int ic_site_blue = 2131298955;

    public static final int ic_speaker = 2131298957;

    public static final int ic_speaker_bridge_add = 2131298958;

    public static final int ic_speaker_switch = 2131298959;

    public static final int ic_star = 2131298960;

    public static final int ic_stereo_bg = 2131298961;

    public static final int ic_stereo_fail = 2131298962;

    public static final int ic_stereo_success = 2131298963;

    public static final int ic_sunbird_black = 2131298964;

    public static final int ic_sunlight_01 = 2131298965;

    public static final int ic_sunlight_01_s = 2131298966;

    public static final int ic_sunlight_02 = 2131298967;

    public static final int ic_sunlight_02_s = 2131298968;

    public static final int ic_sunlight_03 = 2131298969;

    public static final int ic_sunlight_03_s = 2131298970;

    public static final int ic_sunlight_04 = 2131298971;

    public static final int ic_sunlight_04_s = 2131298972;

    public static final int ic_sunlight_05 = 2131298973;

    public static final int ic_sunlight_05_s = 2131298974;

    public static final int ic_suspend = 2131298975;

    /**
     * 扫地机器人界面背景
     */
    public static final int ic_sweep_robot_bg = 2131298976;

    public static final int ic_tahiti = 2131298987;

    public static final int ic_thrush_black = 2131298989;

    public static final int ic_time = 2131298990;

    public static final int ic_time_delete = 2131298991;

    public static final int ic_tip_white = 2131298993;

    public static final int ic_title = 2131298994;

    public static final int ic_turn_left = 2131298995;

    public static final int ic_turn_off = 2131298996;

    public static final int ic_turn_on = 2131298997;

    public static final int ic_turn_right = 2131298998;

    public static final int ic_verification_code = 2131299001;

    public static final int ic_vip_hi_res_on = 2131299002;

    public static final int ic_vip_hi_res_plus_on = 2131299003;

    public static final int ic_vip_hires_off = 2131299004;

    public static final int ic_vip_hires_on = 2131299005;

    public static final int ic_vip_hw = 2131299006;

    public static final int ic_vip_kugou = 2131299007;

    public static final int ic_vip_kugou_off = 2131299008;

    public static final int ic_wallpaper_preparing;

    public static final int ic_warning = 2131299010;

    public static final int ic_wechat = 2131299011;

    public static final int ic_wifi = 2131299012;

    public static final int ic_wifi_big = 2131299013;

    public static final int ic_wlan120 = 2131299014;

    public static final int ic_wlan160;

    public static final int ic_wusunyinzhi = 2131299016;

    public static final int ic_yoyo = 2131299017;

    public static final int ic_zone_left_vip = 2131299018;

    /**
     * The numeric angle prefixes sort as text. So 0, 120, 180, 30, 360, 60, 90 is the ID order:
     * icon_120angle_selector is 2131299023, below icon_30angle_selector at 2131299030. A lookup by
     * angle has to go through the names, not through arithmetic on the IDs.
     */
    public static final int icon_0angle_selector = 2131299019;

    public static final int icon_0wind_mode_dis = 2131299020;

    public static final int icon_0wind_mode_nor = 2131299021;

    public static final int icon_0wind_mode_pre = 2131299022;

    /**
     * The 120 set has _dis and _nor but no _pre entry. The ID after icon_120wind_mode_nor
     * (2131299025) is icon_180angle_selector (2131299026), so _nor + 1 does not give the pressed
     * variant here.
     */
    public static final int icon_120angle_selector = 2131299023;

    public static final int icon_120wind_mode_dis = 2131299024;

    public static final int icon_120wind_mode_nor = 2131299025;

    /**
     * Sets 0, 30, 60, 90, 180 and 360 each have _dis, _nor and _pre. Those three appear as
     * consecutive IDs in that order: for 180, they are 2131299027, 2131299028 and 2131299029.
     */
    public static final int icon_180angle_selector = 2131299026;

    public static final int icon_180wind_mode_dis = 2131299027;

    public static final int icon_180wind_mode_nor = 2131299028;

    public static final int icon_180wind_mode_pre = 2131299029;

    public static final int icon_30angle_selector = 2131299030;

    public static final int icon_30wind_mode_dis = 2131299031;

    public static final int icon_30wind_mode_nor = 2131299032;

    public static final int icon_30wind_mode_pre = 2131299033;

    public static final int icon_360angle_selector = 2131299034;

    public static final int icon_360wind_mode_dis = 2131299035;

    public static final int icon_360wind_mode_nor = 2131299036;

    public static final int icon_360wind_mode_pre = 2131299037;

    public static final int icon_60angle_selector = 2131299038;

    public static final int icon_60wind_mode_dis = 2131299039;

    public static final int icon_60wind_mode_nor = 2131299040;

    public static final int icon_60wind_mode_pre = 2131299041;

    public static final int icon_90angle_selector = 2131299042;

    public static final int icon_90wind_mode_dis = 2131299043;

    public static final int icon_90wind_mode_nor = 2131299044;

    public static final int icon_90wind_mode_pre = 2131299045;

    /**
     * Letters sort after digits, so the named icon_add_ entries begin right after the last angle
     * entry. icon_90wind_mode_pre is 2131299045 and icon_add_device_open_wifi_tips is 2131299046.
     */
    public static final int icon_add_device_open_wifi_tips = 2131299046;

    public static final int icon_add_device_outh_eye_selector = 2131299047;

    public static final int icon_add_dis = 2131299048;

    public static final int icon_add_nor = 2131299049;

    public static final int icon_add_pre = 2131299050;

    public static final int icon_addto = 2131299051;

    public static final int icon_air_cleaner_night = 2131299052;

    /**
     * Where a name is a prefix of another, the shorter name takes the lower ID.
     * icon_air_cleaner_night (2131299052) precedes icon_air_cleaner_night_dis (2131299053), and
     * icon_anion (2131299056) precedes icon_anion_dis (2131299057).
     */
    public static final int icon_air_cleaner_night_dis = 2131299053;

    public static final int icon_air_mode_dis = 2131299054;

    public static final int icon_air_mode_nor = 2131299055;

    public static final int icon_anion = 2131299056;

    public static final int icon_anion_dis = 2131299057;

    public static final int icon_anion_mode_dis = 2131299058;

    public static final int icon_anion_mode_nor = 2131299059;

    public static final int icon_anion_mode_pre = 2131299060;

    /**
     * Within one mode, _dis, _nor, _pre and _selector sort in that order. icon_anion_mode_dis
     * through icon_anion_mode_selector are 2131299058 to 2131299061, and icon_apoplexy_ continues
     * at 2131299062.
     */
    public static final int icon_anion_mode_selector = 2131299061;
}
