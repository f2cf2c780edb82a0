package com.huawei.perrier;

/**
 * Each constant is a view or resource identifier that is looked up at runtime, for example with
 * findViewById. The values rise strictly with the names in sorted order. Renumbering one entry by
 * hand would break that order and could collide with an identifier of another resource type.
 */
public final class R$id {
    /**
     * Upper-case names such as FILL and STROKE come before every lower-case name because the sort
     * is by character code. Their values are also the lowest in the class.
     */
    public static final int FILL = 2131492888;
    public static final int STROKE = 2131492925;
    public static final int about = 2131492951;
    public static final int accessibility_action_clickable_span = 2131492969;
    /**
     * The numbered custom actions are sorted as text, not as numbers. That puts 10 through 19
     * between 1 and 2, and their values follow that text order. Code that loops over these actions
     * must not assume action_n equals action_0 plus n.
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
    /**
     * This value comes after action_19 and before action_20 because of the text ordering. So
     * action_2 minus action_0 is 12, not 2.
     */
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
     * Gaps between neighbouring values, such as 2131493002 to 2131493016 here, are normal. The
     * skipped numbers belong to identifiers that are not listed in this class, so code must not
     * step from one value to reach the next.
     */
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
    public static final int actions = 2131493034;
    public static final int activity_chooser_view_content = 2131493049;
    public static final int add = 2131493122;
    public static final int alertTitle = 2131493322;
    /**
     * Names like always, never, forever, gone and invisible share the identifier space with view
     * identifiers. Two constants in this class never have the same value, so a switch over these
     * identifiers stays unambiguous.
     */
    public static final int always = 2131493328;
    public static final int answer_select_content = 2131493333;
    public static final int answer_select_image = 2131493334;
    public static final int async = 2131493359;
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
    public static final int blocking = 2131493536;
    public static final int bottom = 2131493582;
    public static final int bottom_lay = 2131493591;
    public static final int btn_cancel_download = 2131493653;
    public static final int btn_cancel_update = 2131493654;
    public static final int btn_check_update = 2131493655;
    public static final int btn_checking = 2131493656;
    public static final int btn_download = 2131493664;
    public static final int btn_known = 2131493674;
    public static final int btn_success = 2131493693;
    public static final int btn_update = 2131493696;
    public static final int bubble_type = 2131493708;
    public static final int butt = 2131493711;
    public static final int buttonPanel = 2131493713;
    public static final int button_type = 2131493736;
    public static final int cardView = 2131493759;
    public static final int card_button_type = 2131493764;
    public static final int card_type = 2131493785;
    public static final int check_image = 2131493868;
    public static final int check_name = 2131493869;
    public static final int check_ota_info = 2131493872;
    public static final int check_sub_name = 2131493873;
    public static final int checkbox = 2131493875;
    public static final int checked = 2131493876;
    public static final int chronometer = 2131493886;
    public static final int circle_check_view = 2131493887;
    public static final int circle_current_version = 2131493888;
    public static final int click_card_container = 2131493901;
    public static final int click_card_framelayout = 2131493903;
    public static final int click_guide = 2131493904;
    public static final int click_guide_msg = 2131493905;
    public static final int club = 2131493924;
    public static final int column_layout = 2131493975;
    public static final int connect_state = 2131494038;
    public static final int container = 2131494067;
    public static final int content = 2131494071;
    public static final int contentPanel = 2131494073;
    public static final int content_layout = 2131494076;
    public static final int content_type = 2131494082;
    public static final int count_btn = 2131494098;
    public static final int current_version_view = 2131494201;
    public static final int custom = 2131494217;
    public static final int customPanel = 2131494219;
    public static final int decor_content_parent = 2131494286;
    public static final int default_activity_button = 2131494287;
    public static final int delete_device = 2131494296;
    public static final int delete_device_line = 2131494298;
    public static final int device_setting = 2131494568;
    public static final int device_settings = 2131494574;
    public static final int dialog_add_device_binding_image = 2131494663;
    public static final int dialog_add_device_binding_text = 2131494664;
    public static final int dialog_agreemessage = 2131494665;
    public static final int dialog_button = 2131494680;
    public static final int dialog_checkbox = 2131494683;
    public static final int dialog_checkbox_layout = 2131494684;
    public static final int dialog_content = 2131494686;
    public static final int dialog_device_title = 2131494704;
    public static final int dialog_list_view = 2131494718;
    public static final int dialog_logic_meet_all = 2131494719;
    public static final int dialog_logic_meet_all_rb = 2131494720;
    public static final int dialog_logic_meet_all_text = 2131494721;
    public static final int dialog_logic_meet_any = 2131494722;
    public static final int dialog_logic_meet_any_rb = 2131494723;
    public static final int dialog_logic_meet_any_text = 2131494724;
    public static final int dialog_message = 2131494725;
    public static final int dialog_message_dual_auth = 2131494729;
    public static final int dialog_message_key_guard = 2131494730;
    public static final int dialog_message_root = 2131494731;
    public static final int dialog_title = 2131494736;
    public static final int dialog_title_message_button_bottom_layout = 2131494738;
    public static final int dialog_title_message_button_button_layout = 2131494739;
    public static final int dialog_title_message_button_title = 2131494741;
    public static final int dialog_title_message_negative_button = 2131494742;
    public static final int divider = 2131494759;
    public static final int dividing_line = 2131494769;
    /**
     * The double-click, long-press, short-press and slide entries form matching left and right
     * groups. Code that pairs a left view with its right partner has to pick each constant by
     * name, because the two sides do not sit at a fixed distance apart.
     */
    public static final int double_click_left = 2131494786;
    public static final int double_click_left_content = 2131494787;
    public static final int double_click_right = 2131494788;
    public static final int double_click_right_content = 2131494789;
    public static final int edit_query = 2131494827;
    public static final int end = 2131494895;
    public static final int expand_activities_button = 2131494959;
    public static final int expanded_menu = 2131494961;
    public static final int faq = 2131495007;
    public static final int feeback_text = 2131495041;
    public static final int find_glasses = 2131495094;
    public static final int force_update = 2131495166;
    public static final int forever = 2131495168;
    public static final int gone = 2131495241;
    public static final int group_divider = 2131495260;
    public static final int guide_img = 2131495270;
    public static final int guide_title = 2131495273;
    public static final int hd_record = 2131495312;
    public static final int hd_record_button = 2131495313;
    public static final int hd_record_switch = 2131495314;
    public static final int hd_recording = 2131495315;
    public static final int hdrecord_item = 2131495316;
    public static final int help = 2131495350;
    public static final int home = 2131495437;
    public static final int hotline_line = 2131495594;
    public static final int hwSubTabViewContainer = 2131495638;
    public static final int hw_cardview = 2131495646;
    public static final int hwlistpattern_text = 2131495895;
    public static final int hwsubtab_function_icon = 2131495947;
    public static final int icon = 2131495975;
    public static final int icon_group = 2131495980;
    public static final int image = 2131496008;
    public static final int image_margin = 2131496019;
    public static final int img_tips_ota_update = 2131496045;
    public static final int info = 2131496062;
    public static final int intellect_volume_button = 2131496073;
    public static final int intellect_volume_item = 2131496074;
    public static final int intellect_volume_switch = 2131496075;
    public static final int invisible = 2131496078;
    public static final int italic = 2131496080;
    public static final int item_height_version = 2131496131;
    public static final int item_touch_helper_previous_elevation = 2131496206;
    public static final int ivLogo = 2131496217;
    public static final int ivNotification = 2131496218;
    public static final int ivUpdate = 2131496219;
    public static final int iv_battery = 2131496231;
    public static final int iv_home_glasses = 2131496285;
    public static final int language_listview = 2131496452;
    public static final int language_setting = 2131496453;
    public static final int language_setting_content = 2131496454;
    public static final int left = 2131496552;
    /**
     * Each gesture group lists an option container followed by its choices in alphabetical order,
     * for example left_double_click, then _no, _play_pause, _voice. A new choice is placed by its
     * name, which moves the values of the entries after it.
     */
    public static final int left_double_click = 2131496564;
    public static final int left_double_click_no = 2131496565;
    public static final int left_double_click_play_pause = 2131496566;
    public static final int left_double_click_voice = 2131496567;
    public static final int left_slide = 2131496570;
    public static final int left_slide_last_or_next = 2131496571;
    public static final int left_slide_none = 2131496572;
    public static final int left_slide_volume_control = 2131496573;
    public static final int line = 2131496613;
    public static final int line1 = 2131496614;
    public static final int line3 = 2131496615;
    public static final int line_battery = 2131496617;
    public static final int linear = 2131496631;
    public static final int linearlayout = 2131496643;
    public static final int listMode = 2131496651;
    public static final int list_content = 2131496653;
    public static final int list_item = 2131496659;
    public static final int list_select_image = 2131496670;
    public static final int ll_dialog = 2131496740;
    public static final int ll_list_content = 2131496774;
    public static final int ll_new_version = 2131496783;
    public static final int ll_progress = 2131496789;
    public static final int ll_title = 2131496829;
    public static final int loading_connect = 2131496864;
    public static final int logo_layout = 2131496896;
    public static final int long_hold = 2131496901;
    public static final int long_hold_face_translate = 2131496902;
    public static final int long_hold_no = 2131496903;
    public static final int long_hold_voice_memo = 2131496904;
    public static final int long_press_left = 2131496905;
    public static final int long_press_left_content = 2131496906;
    public static final int main_page_title = 2131496995;
    public static final int message = 2131497026;
    public static final int more = 2131497112;
    public static final int more_info = 2131497117;
    public static final int more_info_imageview = 2131497118;
    public static final int more_setting = 2131497120;
    public static final int multiply = 2131497193;
    public static final int negative_btn = 2131497251;
    public static final int never = 2131497268;
    public static final int new_version_title = 2131497279;
    public static final int new_version_view = 2131497280;
    public static final int none = 2131497356;
    public static final int normal = 2131497358;
    public static final int notification_background = 2131497374;
    public static final int notification_main_column = 2131497375;
    public static final int notification_main_column_container = 2131497376;
    public static final int nps_commit = 2131497379;
    public static final int nps_recyclerview = 2131497385;
    public static final int nps_title_tv = 2131497386;
    public static final int off = 2131497409;
    public static final int on = 2131497434;
    public static final int option_button = 2131497457;
    public static final int ota_points_layout = 2131497463;
    public static final int ota_title = 2131497464;
    public static final int packed = 2131497497;
    public static final int pair_device_des2 = 2131497505;
    public static final int pair_new_device = 2131497506;
    public static final int parent = 2131497508;
    public static final int parentPanel = 2131497509;
    public static final int pbNotification = 2131497516;
    public static final int pb_ota = 2131497518;
    public static final int percent = 2131497523;
    public static final int perception_button = 2131497524;
    public static final int perception_item = 2131497525;
    public static final int perception_switch = 2131497526;
    public static final int phone_call = 2131497565;
    public static final int positive_btn = 2131497623;
    public static final int progress_circular = 2131497675;
    public static final int progress_horizontal = 2131497677;
    public static final int radial = 2131497738;
    public static final int radio = 2131497739;
    public static final int radio_btn = 2131497743;
    public static final int radio_btn_rel = 2131497744;
    public static final int reback = 2131497778;
    public static final int reback_layout = 2131497779;
    public static final int rebackfiji = 2131497780;
    public static final int reconnect = 2131497791;
    public static final int relative_layout0 = 2131497826;
    public static final int respect_button = 2131497857;
    public static final int respect_switch = 2131497858;
    public static final int right = 2131497871;
    /**
     * The right-side gesture choices mirror the left-side ones in the same suffix order. Their
     * differences from the group head match the left side here, but only because the names line
     * up.
     */
    public static final int right_double_click = 2131497885;
    public static final int right_double_click_no = 2131497886;
    public static final int right_double_click_play_pause = 2131497887;
    public static final int right_double_click_voice = 2131497888;
    public static final int right_icon = 2131497889;
    public static final int right_side = 2131497895;
    public static final int right_slide = 2131497896;
    public static final int right_slide_last_or_next = 2131497897;
    public static final int right_slide_none = 2131497898;
    public static final int right_slide_volume_control = 2131497899;
    public static final int ripple_view = 2131497902;
    public static final int rl_language_setting = 2131497961;
    public static final int rl_nps_tips = 2131497968;
    public static final int root_content_layout = 2131498062;
    public static final int round = 2131498068;
    public static final int saving_mode_button = 2131498096;
    public static final int screen = 2131498188;
    public static final int scrollIndicatorDown = 2131498190;
    public static final int scrollIndicatorUp = 2131498191;
    public static final int scrollView = 2131498192;
    public static final int search_badge = 2131498207;
    public static final int search_bar = 2131498208;
    public static final int search_button = 2131498209;
    public static final int search_close_btn = 2131498210;
    public static final int search_edit_frame = 2131498214;
    public static final int search_go_btn = 2131498217;
    public static final int search_mag_icon = 2131498226;
    public static final int search_plate = 2131498228;
    public static final int search_src_text = 2131498234;
    public static final int search_voice_btn = 2131498237;
    public static final int select_dialog_listview = 2131498274;
    public static final int select_view = 2131498276;
    public static final int short_press_left = 2131498424;
    public static final int short_press_left_content = 2131498425;
    public static final int shortcut = 2131498426;
    public static final int size_new_version = 2131498468;
    public static final int slide_left = 2131498478;
    public static final int slide_left_content = 2131498479;
    public static final int slide_right = 2131498480;
    public static final int slide_right_content = 2131498481;
    public static final int smart_respect = 2131498490;
    public static final int solid = 2131498548;
    public static final int solid_line = 2131498549;
    public static final int spacer = 2131498566;
    public static final int split_action_bar = 2131498610;
    public static final int spread = 2131498611;
    public static final int spread_inside = 2131498612;
    public static final int square = 2131498613;
    public static final int src_atop = 2131498614;
    public static final int src_in = 2131498615;
    public static final int src_over = 2131498616;
    public static final int start = 2131498621;
    public static final int state = 2131498635;
    public static final int submenuarrow = 2131498689;
    public static final int submit_area = 2131498690;
    public static final int sweep = 2131498712;
    public static final int tabMode = 2131498825;
    public static final int tab_layout = 2131498827;
    public static final int tag_accessibility_actions = 2131498837;
    public static final int tag_accessibility_clickable_spans = 2131498838;
    public static final int tag_accessibility_heading = 2131498839;
    public static final int tag_accessibility_pane_title = 2131498840;
    public static final int tag_screen_reader_focusable = 2131498842;
    public static final int tag_transition_group = 2131498843;
    public static final int tag_unhandled_key_event_manager = 2131498844;
    public static final int tag_unhandled_key_listeners = 2131498845;
    public static final int telephone_hotline = 2131498860;
    public static final int text = 2131498871;
    public static final int text2 = 2131498873;
    public static final int textSpacerNoButtons = 2131498875;
    public static final int textSpacerNoTitle = 2131498876;
    public static final int text_view = 2131498899;
    public static final int time = 2131498969;
    public static final int title = 2131499036;
    public static final int titleDividerNoCustom = 2131499037;
    public static final int title_divider = 2131499046;
    public static final int title_language = 2131499047;
    public static final int title_template = 2131499055;
    public static final int toolbar = 2131499071;
    public static final int top = 2131499073;
    public static final int topPanel = 2131499074;
    public static final int tvLabel = 2131499118;
    public static final int tvStatus = 2131499120;
    public static final int tvTime = 2131499121;
    public static final int tvTip = 2131499122;
    public static final int tvTips = 2131499123;
    public static final int tvTitle = 2131499124;
    public static final int tv_change_log_empty = 2131499170;
    public static final int tv_change_log_msg = 2131499171;
    public static final int tv_current_version = 2131499202;
    public static final int tv_message_toast = 2131499313;
    public static final int tv_new_version = 2131499326;
    public static final int tv_nps_tip_content = 2131499335;
    public static final int tv_nps_tip_no = 2131499336;
    public static final int tv_nps_tip_ok = 2131499337;
    public static final int tv_nps_tip_title = 2131499338;
    public static final int tv_ota_points1 = 2131499346;
    public static final int tv_progress_num = 2131499361;
    public static final int unchecked = 2131499557;
    public static final int uniform = 2131499561;
    public static final int up = 2131499567;
    public static final int update = 2131499568;
    public static final int update_arrow = 2131499569;
    public static final int version_size_view = 2131499679;
    public static final int view_pager = 2131499700;
    /**
     * The misspelled name is the key that layouts use to refer to this view. Correcting the
     * spelling here alone would leave those references unmatched.
     */
    public static final int wating_dialog_msg = 2131499782;
    public static final int wear_detection = 2131499787;
    public static final int wrap = 2131499867;
    public static final int wrap_content = 2131499869;
}
