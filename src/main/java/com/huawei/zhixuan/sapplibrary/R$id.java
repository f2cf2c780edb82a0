package com.huawei.zhixuan.sapplibrary;

/**
 * Holds the view ids for this package. Each value uses the platform's resource id layout
 * 0xPPTTEEEE: package byte, type byte, then a 16-bit entry index. For example,
 * CollectionBackLayout is 2131492880, which is 0x7F0C0010: package 0x7F, type 0x0C, entry 0x0010.
 * Every value shown sits in the 0x7F0C block, so any new id belongs in that block too. The fields
 * are static final ints with constant initializers, so javac copies their values into the classes
 * that read them. After changing a number here, recompile every class that uses it, or those
 * classes will keep the old value. Each number must also match the id in the app's compiled
 * resource table. If it doesn't, View.findViewById returns null or a different view.
 */
public final class R$id {
    /**
     * Not the first entry of the block, because the names at the end of the file sort ahead of
     * this one. Entry 0x0010 here comes after the BuyMusic ids, which stop at 0x000D.
     */
    public static final int CollectionBackLayout = 2131492880;
    public static final int CollectionBackView = 2131492881;
    public static final int CollectionDefalut = 2131492882;
    public static final int CollectionNameTextView = 2131492883;
    public static final int CollectionOne = 2131492884;
    public static final int CollectionThree = 2131492885;
    public static final int CollectionTwo = 2131492886;
    /**
     * 2131492887 is skipped between CollectionTwo and this field, so an id is not always its
     * neighbour + 1. The same holds at 2131492890, 2131492895, 2131492898 and other points. Never
     * derive one id from another by arithmetic.
     */
    public static final int FILL = 2131492888;
    public static final int FILL_AND_STROKE = 2131492889;
    public static final int HORIZONTAL = 2131492891;
    public static final int HeadImageView = 2131492892;
    public static final int HiresPlusVipImageView = 2131492893;
    public static final int HiresVipImageView = 2131492894;
    public static final int HuaweiVipImageView = 2131492896;
    public static final int KugouVipImageView = 2131492897;
    /**
     * MULTI, NONE, SINGLE and SINGLE_IRREVOCABLY are ordinary view ids in the same numbering as
     * the rest. Their values (2131492900, 2131492906, 2131492923, 2131492924) are unique within
     * this class.
     */
    public static final int MULTI = 2131492900;
    public static final int MineMusicBackLinerLayout1 = 2131492901;
    public static final int MineMusicBackLinerLayout2 = 2131492902;
    public static final int MusicMineTextView = 2131492903;
    public static final int MusicSetListView = 2131492904;
    public static final int MusicSetListViewBack = 2131492905;
    /**
     * NameTextView sorts after NONE because 'O' (0x4F) comes before 'a' (0x61) in character order.
     * That is why it gets the larger value, 2131492907.
     */
    public static final int NONE = 2131492906;
    public static final int NameTextView = 2131492907;
    public static final int RadioVipImageView = 2131492911;
    public static final int RecentlyPlayBackLayout = 2131492912;
    public static final int RecentlyPlayBackView = 2131492913;
    public static final int RecentlyPlayMusicDefault = 2131492914;
    public static final int RecentlyPlayMusicOne = 2131492915;
    public static final int RecentlyPlayMusicThree = 2131492916;
    public static final int RecentlyPlayMusicTwo = 2131492917;
    public static final int RecentlyPlayNameTextView = 2131492918;
    public static final int RelativeLayout1 = 2131492919;
    public static final int RelativeLayoutBack = 2131492920;
    public static final int RelativeLayoutBackTop = 2131492921;
    public static final int SINGLE = 2131492923;
    public static final int SINGLE_IRREVOCABLY = 2131492924;
    public static final int STROKE = 2131492925;
    public static final int SubMusicBackLayout = 2131492927;
    public static final int SubMusicBackView = 2131492928;
    public static final int SubMusicIconImageViewDefault = 2131492929;
    public static final int SubMusicIconOne = 2131492930;
    public static final int SubMusicIconThree = 2131492931;
    public static final int SubMusicIconTwo = 2131492932;
    public static final int SubMusicNameTextView = 2131492933;
    public static final int TOP_END = 2131492934;
    public static final int TOP_START = 2131492935;
    public static final int VERTICAL = 2131492936;
    public static final int VipBackImageView = 2131492940;
    public static final int VipBackLayout = 2131492941;
    public static final int VipButton = 2131492942;
    public static final int VipDataBackLayout = 2131492943;
    public static final int WV_Id = 2131492944;
    /**
     * The first lowercase name. It jumps from 2131492944 (WV_Id) to 2131492951. Uppercase names
     * all sort before lowercase ones, so a new uppercase id takes a lower number than every
     * lowercase one.
     */
    public static final int about = 2131492951;
    public static final int about_host_switch_arrow = 2131492959;
    public static final int accessibility_action_clickable_span = 2131492969;
    public static final int accessibility_actions = 2131492970;
    /**
     * These ids follow the text order of the names, not their numeric suffix. So _1 is followed by
     * _10 through _19, and only then by _2. For example, accessibility_custom_action_2 is action_0
     * + 12 (2131492983 - 2131492971), not action_0 + 2. Code that loops over the custom actions by
     * adding an index to action_0 would pick up the wrong ids. Look each one up by name instead.
     */
    public static final int accessibility_custom_action_0 = 2131492971;
    public static final int accessibility_custom_action_1 = 2131492972;
    public static final int accessibility_custom_action_10 = 2131492973;
    public static final int accessibility_custom_action_11 = 2131492974;
    public static final int accessibility_custom_action_12 = 2131492975;
    public static final int accessibility_custom_action_13 = 2131492976;
    public static final int accessibility_custom_action_14 = 2131492977;
    public static final int accessibility_custom_action_15 = 2131492978;
    public static final int accessibility_custom_action_16 = 2131492979;
    public static final int accessibility_custom_action_17 = 2131492980;
    public static final int accessibility_custom_action_18 = 2131492981;
    public static final int accessibility_custom_action_19 = 2131492982;
    public static final int accessibility_custom_action_2 = 2131492983;
    public static final int accessibility_custom_action_20 = 2131492984;
    public static final int accessibility_custom_action_21 = 2131492985;
    public static final int accessibility_custom_action_22 = 2131492986;
    public static final int accessibility_custom_action_23 = 2131492987;
    public static final int accessibility_custom_action_24 = 2131492988;
    public static final int accessibility_custom_action_25 = 2131492989;
    public static final int accessibility_custom_action_26 = 2131492990;
    public static final int accessibility_custom_action_27 = 2131492991;
    public static final int accessibility_custom_action_28 = 2131492992;
    public static final int accessibility_custom_action_29 = 2131492993;
    public static final int accessibility_custom_action_3 = 2131492994;
    public static final int accessibility_custom_action_30 = 2131492995;
    public static final int accessibility_custom_action_31 = 2131492996;
    public static final int accessibility_custom_action_4 = 2131492997;
    public static final int accessibility_custom_action_5 = 2131492998;
    public static final int accessibility_custom_action_6 = 2131492999;
    public static final int accessibility_custom_action_7 = 2131493000;
    public static final int accessibility_custom_action_8 = 2131493001;
    public static final int accessibility_custom_action_9 = 2131493002;
    /**
     * The custom action block is contiguous, running from 2131492971 to 2131493002 for 32 entries,
     * _0 through _31. accessibility_hint takes the next value, so the block has no spare slot for
     * a _32.
     */
    public static final int accessibility_hint = 2131493003;
    public static final int accessibility_label = 2131493004;
    public static final int accessibility_role = 2131493005;
    public static final int accessibility_state = 2131493006;
    public static final int accessibility_value = 2131493007;
    public static final int acoustics_mode_layout = 2131493013;
    public static final int action = 2131493014;
    public static final int action0 = 2131493015;
    public static final int action_bar = 2131493016;
    public static final int action_bar_activity_content = 2131493017;
    public static final int action_bar_container = 2131493018;
    public static final int action_bar_root = 2131493019;
    public static final int action_bar_spinner = 2131493020;
    public static final int action_bar_subtitle = 2131493021;
    public static final int action_bar_title = 2131493022;
    public static final int action_container = 2131493023;
    public static final int action_context_bar = 2131493024;
    public static final int action_divider = 2131493025;
    public static final int action_image = 2131493026;
    public static final int action_menu_divider = 2131493027;
    public static final int action_menu_presenter = 2131493028;
    public static final int action_mode_bar = 2131493029;
    public static final int action_mode_bar_stub = 2131493030;
    public static final int action_mode_close_button = 2131493031;
    public static final int action_text = 2131493032;
    public static final int actionbar_title_textview = 2131493033;
    public static final int actions = 2131493034;
    public static final int activateBtn = 2131493035;
    public static final int activateContainer = 2131493036;
    public static final int activating_enhanced_svc_btn = 2131493037;
    public static final int activating_enhanced_svc_checkbox = 2131493038;
    public static final int activating_enhanced_svc_checkbox_layout = 2131493039;
    public static final int activating_enhanced_svc_checkbox_textView = 2131493040;
    public static final int activating_enhanced_svc_constraint_layout = 2131493041;
    public static final int activating_enhanced_svc_des_one = 2131493042;
    public static final int activating_enhanced_svc_img = 2131493043;
    public static final int activating_enhanced_svc_title = 2131493044;
    public static final int activating_linearLayout = 2131493045;
    public static final int activity_chooser_view_content = 2131493049;
    public static final int activity_device_upgrade_root = 2131493055;
    public static final int activity_information_root = 2131493061;
    public static final int activity_nps_guide_root = 2131493068;
    public static final int activity_project_detail_id = 2131493070;
    public static final int activity_speaker_add_sub_device_bottom_container = 2131493087;
    public static final int activity_speaker_add_sub_device_check_back = 2131493088;
    public static final int activity_speaker_add_sub_device_check_select_all = 2131493089;
    public static final int activity_speaker_add_sub_device_check_select_all_image = 2131493090;
    public static final int activity_speaker_add_sub_device_check_select_all_name = 2131493091;
    public static final int activity_speaker_add_sub_device_check_title_back = 2131493092;
    public static final int activity_speaker_add_sub_device_check_title_name = 2131493093;
    public static final int activity_speaker_add_sub_device_check_title_ok = 2131493094;
    public static final int activity_speaker_add_sub_device_check_title_ok_container = 2131493095;
    public static final int activity_speaker_add_sub_device_empty_container = 2131493096;
    public static final int activity_speaker_add_sub_device_empty_rescan = 2131493097;
    public static final int activity_speaker_add_sub_device_list_container = 2131493098;
    public static final int activity_speaker_add_sub_device_recycler = 2131493099;
    public static final int activity_speaker_add_sub_device_result = 2131493100;
    public static final int activity_speaker_add_sub_device_scan_status = 2131493101;
    public static final int activity_speaker_add_sub_device_scan_time = 2131493102;
    public static final int activity_speaker_add_sub_device_title_container = 2131493103;
    public static final int activity_sub_device_check_select_re_discover = 2131493112;
    public static final int activity_sub_device_check_select_re_discover_image = 2131493113;
    public static final int activity_sub_device_check_select_re_discover_text = 2131493114;
    /**
     * "add" gets a lower id than "addBatch" and every "add_" name, because a name that is a prefix
     * of another sorts first. In the same way, 'B' (0x42) sorts before '_' (0x5F), which puts
     * addBatch ahead of add_area.
     */
    public static final int add = 2131493122;
    public static final int addBatch = 2131493123;
    public static final int addDeviceBtn = 2131493124;
    public static final int addSceneLook = 2131493125;
    public static final int add_area = 2131493127;
    public static final int add_ble_device_listview = 2131493128;
    public static final int add_bridge_list_item_content = 2131493129;
    public static final int add_bridge_list_item_left = 2131493130;
    public static final int add_bridge_list_item_right = 2131493131;
    public static final int add_button = 2131493133;
    public static final int add_device_cancel_btn = 2131493141;
    public static final int add_device_direct_bar = 2131493142;
    public static final int add_device_err_bg = 2131493144;
    public static final int add_device_err_msg = 2131493145;
    public static final int add_device_err_msg1 = 2131493146;
    public static final int add_device_err_tip = 2131493147;
    public static final int add_device_guide_button_layout = 2131493149;
    public static final int add_device_hand_icon = 2131493150;
    public static final int add_device_info_layout = 2131493151;
    public static final int add_device_loading_anim = 2131493152;
    public static final int add_device_loading_progress_bar = 2131493153;
    public static final int add_device_net_set = 2131493154;
    public static final int add_device_open_wifi_bt = 2131493155;
    public static final int add_device_open_wifi_layout = 2131493156;
    public static final int add_device_outh_next = 2131493157;
    public static final int add_device_outh_next_layout = 2131493158;
    public static final int add_device_outh_wifi_name = 2131493159;
    public static final int add_device_qr_code_btn = 2131493160;
    public static final int add_device_qr_code_btn_layout = 2131493161;
    public static final int add_device_qr_code_pin_btn = 2131493162;
    public static final int add_device_qr_code_pin_btn_layout = 2131493163;
    public static final int add_device_qr_code_pin_edit = 2131493164;
    public static final int add_device_qr_code_pin_layout = 2131493165;
    public static final int add_device_qr_code_ready_image = 2131493166;
    public static final int add_device_qr_code_scan_ready_layout = 2131493167;
    public static final int add_device_retry_btn = 2131493169;
    public static final int add_device_root = 2131493170;
    public static final int add_device_scan_Fl = 2131493171;
    public static final int add_device_scan_agreement_btn = 2131493172;
    public static final int add_device_scan_loading_text = 2131493173;
    public static final int add_device_scan_subclass_notify_tv = 2131493174;
    public static final int add_device_scan_subclass_recycler = 2131493175;
    public static final int add_device_scan_subclass_scan_num_tv = 2131493176;
    public static final int add_device_scan_subclass_scan_result = 2131493177;
    public static final int add_device_scan_subclass_scanning_tv = 2131493178;
    public static final int add_device_scan_subclass_time = 2131493179;
    public static final int add_device_scan_subclass_tips = 2131493180;
    public static final int add_device_scan_view = 2131493181;
    public static final int add_device_start_use = 2131493182;
    public static final int add_device_status_layout = 2131493183;
    public static final int add_device_title = 2131493186;
    public static final int add_device_title_Rl = 2131493187;
    public static final int add_device_upgrade_enabled = 2131493189;
    public static final int add_device_wifi_password = 2131493190;
    public static final int add_device_wifi_password_layout = 2131493191;
    public static final int add_device_wifi_password_switch_img = 2131493192;
    public static final int add_device_wifi_underline = 2131493193;
    public static final int add_device_wifiname_underline = 2131493194;
    public static final int add_devices = 2131493195;
    public static final int add_devices_icon = 2131493196;
    public static final int add_light_btn = 2131493200;
    public static final int add_light_layout = 2131493201;
    public static final int add_room_name = 2131493206;
    public static final int add_room_name_big_front = 2131493207;
    public static final int add_scene_area = 2131493209;
    public static final int add_scene_fail = 2131493210;
    public static final int add_scene_success = 2131493211;
    public static final int add_scene_theme = 2131493212;
    public static final int add_shortcut = 2131493213;
    public static final int add_smart_lock_btn_next = 2131493214;
    public static final int add_smart_lock_count_down_btn_next = 2131493215;
    public static final int add_smart_lock_count_down_image = 2131493216;
    public static final int add_smart_lock_count_down_layout = 2131493217;
    public static final int add_smart_lock_count_down_line = 2131493218;
    public static final int add_smart_lock_count_down_text = 2131493219;
    public static final int add_smart_lock_count_down_tip_layout = 2131493220;
    public static final int add_smart_lock_count_down_title = 2131493221;
    public static final int add_smart_lock_failure_line = 2131493222;
    public static final int add_smart_lock_failure_title = 2131493223;
    public static final int add_smart_lock_gateway_image = 2131493224;
    public static final int add_smart_lock_image = 2131493225;
    public static final int add_smart_lock_line = 2131493226;
    public static final int add_smart_lock_lock_image = 2131493227;
    public static final int add_smart_lock_tip = 2131493228;
    public static final int add_subclass_device_agreement_btn = 2131493229;
    public static final int add_subclass_device_cancel_btn = 2131493230;
    public static final int add_subclass_device_err_bg = 2131493231;
    public static final int add_subclass_device_err_msg = 2131493232;
    public static final int add_subclass_device_err_msg1 = 2131493233;
    public static final int add_subclass_device_err_tip = 2131493234;
    public static final int add_subclass_device_retry_btn = 2131493235;
    public static final int add_title = 2131493236;
    public static final int addautoupgrade_switch_btn = 2131493237;
    public static final int addautoupgrade_switch_des = 2131493238;
    public static final int addautoupgrade_switch_name = 2131493239;
    public static final int addbridge_list_back = 2131493240;
    public static final int addbridge_list_lv = 2131493241;
    public static final int addbridge_list_title = 2131493242;
    public static final int aftersale_app_bar = 2131493246;
    public static final int aftersale_root = 2131493247;
    public static final int agree = 2131493248;
    public static final int ahods_scrollView = 2131493268;
    public static final int album_back = 2131493314;
    public static final int album_detail_root = 2131493315;
    public static final int album_finish = 2131493316;
    public static final int album_item_header_bar = 2131493317;
    public static final int album_root = 2131493318;
    public static final int album_title = 2131493319;
    public static final int album_title_bar = 2131493320;
    public static final int albumviewpager = 2131493321;
    public static final int alertTitle = 2131493322;
    public static final int all = 2131493323;
    public static final int allsize_textview = 2131493327;
    public static final int always = 2131493328;
    public static final int anchored_sheet = 2131493329;
    public static final int anim_circle = 2131493331;
    public static final int answer_select_content = 2131493333;
    public static final int answer_select_image = 2131493334;
    public static final int app_add = 2131493335;
    public static final int app_add_divider = 2131493336;
    public static final int app_bar = 2131493337;
    public static final int app_bar_layout = 2131493340;
    public static final int app_icon = 2131493342;
    public static final int app_linelayout = 2131493343;
    public static final int app_title = 2131493347;
    public static final int appbar = 2131493348;
    public static final int appsize_textview = 2131493352;
    public static final int arrow = 2131493355;
    public static final int arrowImage = 2131493356;
    public static final int async = 2131493359;
    public static final int attr_name = 2131493360;
    public static final int attr_orignal_price = 2131493361;
    public static final int attr_photo = 2131493362;
    public static final int attr_price = 2131493363;
    public static final int audio_and_children_img = 2131493364;
    public static final int audio_and_children_label = 2131493365;
    public static final int audio_and_children_layout = 2131493366;
    public static final int audio_and_children_name = 2131493367;
    public static final int author_HeadImage = 2131493368;
    public static final int author_appBar_Image = 2131493369;
    public static final int author_empty = 2131493370;
    public static final int author_homepage_sub_tab = 2131493371;
    public static final int author_name = 2131493372;
    public static final int author_scenar = 2131493373;
    public static final int author_scenario_site = 2131493374;
    public static final int author_scenario_view = 2131493375;
    public static final int author_secenario_brown = 2131493376;
    public static final int author_sighn = 2131493377;
    public static final int author_theme_num = 2131493378;
    public static final int author_title = 2131493379;
    public static final int author_user_name = 2131493380;
    public static final int author_view_pager = 2131493381;
    public static final int authro1 = 2131493382;
    public static final int authro_detail = 2131493383;
    public static final int authro_scenario_time = 2131493384;
    public static final int auto = 2131493385;
    public static final int auto_upgrade_topline_8dp = 2131493392;
    public static final int automatic = 2131493393;
    public static final int autoupgrade_layoutarea = 2131493394;
    public static final int autoupgrade_switch_btn = 2131493395;
    public static final int autoupgrade_switch_des = 2131493396;
    public static final int autoupgrade_switch_item = 2131493397;
    public static final int autoupgrade_switch_layout = 2131493398;
    public static final int autoupgrade_switch_line = 2131493399;
    public static final int autoupgrade_switch_name = 2131493400;
    /**
     * backSrcollView takes 2131493429, ahead of back_btn, because 'S' sorts before '_'. A name
     * that differs only in case or separator still gets its own number.
     */
    public static final int backSrcollView = 2131493429;
    public static final int back_btn = 2131493430;
    public static final int back_icon = 2131493431;
    public static final int back_img = 2131493432;
    public static final int back_img_add = 2131493433;
    public static final int back_img_command = 2131493434;
    public static final int back_to_homepage = 2131493436;
    public static final int back_to_homepage_layout = 2131493437;
    public static final int back_to_vassistant = 2131493438;
    public static final int back_top;
    public static final int background = 2131493440;
    public static final int backgroundFore = 2131493441;
    public static final int background_device_select_empty = 2131493442;
    public static final int background_img = 2131493443;
    public static final int background_layout = 2131493444;
    public static final int banner_common_home_ads_dot = 2131493447;
    public static final int banner_common_top_ads_layout = 2131493448;
    public static final int banner_common_vp_top_ads = 2131493449;
    public static final int banner_dot = 2131493450;
    public static final int banner_layout = 2131493455;
    public static final int banner_pageview = 2131493460;
    public static final int banners = 2131493463;
    public static final int barrier = 2131493464;
    public static final int baseGeneralTitleView = 2131493465;
    public static final int base_custom_dialog_btn_cancel = 2131493466;
    public static final int base_custom_dialog_btn_fl = 2131493467;
    public static final int base_custom_dialog_btn_ok = 2131493468;
    public static final int base_custom_dialog_btn_rl = 2131493469;
    public static final int base_custom_dialog_btn_slip_view = 2131493470;
    public static final int base_custom_dialog_container = 2131493471;
    public static final int base_custom_dialog_title = 2131493472;
    public static final int base_device_conrtol_detection_insert_view = 2131493473;
    public static final int base_device_conrtol_detection_view = 2131493474;
    public static final int base_device_dialog_btn_cancle = 2131493475;
    public static final int base_device_dialog_btn_ok = 2131493476;
    public static final int base_device_dialog_btn_single = 2131493477;
    public static final int base_device_dialog_container = 2131493478;
    public static final int base_device_dialog_left_title = 2131493479;
    public static final int base_device_dialog_subtitle = 2131493480;
    public static final int base_device_dialog_title = 2131493481;
    public static final int base_device_layout_title_nps = 2131493482;
    public static final int base_device_layout_title_setting = 2131493483;
    public static final int base_device_single_btn_dialog_btn = 2131493484;
    public static final int base_device_single_btn_dialog_container = 2131493485;
    public static final int base_device_single_btn_dialog_title = 2131493486;
    public static final int base_dialog_button_group = 2131493487;
    public static final int base_dialog_button_left_divider = 2131493488;
    public static final int base_dialog_button_right_divider = 2131493489;
    public static final int base_dialog_center_button = 2131493490;
    public static final int base_dialog_container = 2131493491;
    public static final int base_dialog_custom_view = 2131493492;
    public static final int base_dialog_layout = 2131493493;
    public static final int base_dialog_left_button = 2131493494;
    public static final int base_dialog_right_button = 2131493495;
    public static final int base_dialog_sub_title = 2131493496;
    public static final int base_dialog_title = 2131493497;
    public static final int base_ifttt_activity_container_fl = 2131493498;
    public static final int base_ifttt_root = 2131493499;
    public static final int base_image = 2131493500;
    public static final int base_layout = 2131493501;
    public static final int base_recommend_bottom_llayout = 2131493503;
    public static final int base_recommend_rlayout;
    public static final int base_recommend_root_rlayout;
    public static final int batch_scroll = 2131493506;
    public static final int battery = 2131493509;
    public static final int battery_box_p = 2131493510;
    public static final int battery_box_title = 2131493511;
    public static final int battery_box_tx = 2131493512;
    public static final int battery_glasses_p = 2131493513;
    public static final int battery_glasses_title = 2131493514;
    public static final int battery_glasses_tx = 2131493515;
    public static final int battery_p = 2131493516;
    public static final int battery_show = 2131493517;
    public static final int battery_x = 2131493518;
    public static final int belong_room = 2131493520;
    public static final int best_home_bottom_space = 2131493523;
    public static final int best_item_horizon_recycler_view;
    public static final int best_iv_goods_big_ad_img = 2131493525;
    public static final int big_ad;
    public static final int big_ad_card;
    public static final int big_ad_item;
    /**
     * The highest id shown, 2131493533 = 0x7F0C029D, entry 669. Entry indexes fit in 16 bits, so
     * one type block holds at most 65536 ids.
     */
    public static final int bind_process_info = 2131493533;
    /**
     * These values are lower than CollectionBackLayout, even though they are declared last.
     * Numbering follows case-sensitive character order of the names: "BOTTOM_" comes before
     * "BaseQuickAdapter_", then "BuyMusic", then "Collection", then all lowercase names. The
     * position of a declaration in this file says nothing about its value. Moving or adding lines
     * here does not renumber anything.
     */
    public static final int BuyMusicBackLayout = 2131492871;
    public static final int BuyMusicBackView = 2131492872;
    public static final int BuyMusicIconImageViewDefault = 2131492873;
    public static final int BuyMusicIconOne = 2131492874;
    public static final int BuyMusicIconThree = 2131492875;
    public static final int BuyMusicIconTwo = 2131492876;
    public static final int BuyMusicNameTextView = 2131492877;
    public static final int BaseQuickAdapter_databinding_support = 2131492867;
    public static final int BaseQuickAdapter_dragging_support = 2131492868;
    public static final int BaseQuickAdapter_swiping_support = 2131492869;
    public static final int BaseQuickAdapter_viewholder_support = 2131492870;
    /**
     * This is the lowest id shown, 2131492865 = 0x7F0C0001, entry 1 of the block. BOTTOM_START
     * follows at entry 2.
     */
    public static final int BOTTOM_END = 2131492865;
    public static final int BOTTOM_START = 2131492866;
}
