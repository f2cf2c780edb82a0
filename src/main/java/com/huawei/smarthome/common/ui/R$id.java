package com.huawei.smarthome.common.ui;

/**
 * Holds the integer view ids this module uses, one public static final int per name. The class has
 * no instance state, so everything is read through the class.
 */
public final class R$id {
    /**
     * Values rise strictly from this first field to the last, so every name has a different id.
     * The order follows the names sorted by character code, which puts all-uppercase names ahead
     * of lowercase ones.
     */
    public static final int BOTTOM_END = 2131492865;
    public static final int BOTTOM_START = 2131492866;
    /**
     * Names are case-sensitive. FILL and fill further down are separate fields with different
     * values (2131492888 and 2131495076). Using one in place of the other points at a different
     * view.
     */
    public static final int FILL = 2131492888;
    public static final int FILL_AND_STROKE = 2131492889;
    public static final int STROKE = 2131492925;
    public static final int TOP_END = 2131492934;
    public static final int TOP_START = 2131492935;
    public static final int accessibility_action_clickable_span = 2131492969;
    /**
     * The 32 custom action ids from _0 to _31 fill one unbroken range, 2131492971 to 2131493002.
     * Within that range they are ordered by name text, not by the number in the name.
     */
    public static final int accessibility_custom_action_0 = 2131492971;
    public static final int accessibility_custom_action_1 = 2131492972;
    /**
     * _10 comes right after _1 because the names are compared as text.
     */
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
     * _2 follows _29 in the list, and its value is 2131492983, eleven above _1. Any mapping from N
     * to id has to name each field.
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
    /**
     * _31 is the last custom action. Its value is 2131492996, which is not the top of the range,
     * because _4 to _9 sort after it.
     */
    public static final int accessibility_custom_action_31 = 2131492996;
    public static final int accessibility_custom_action_4 = 2131492997;
    public static final int accessibility_custom_action_5 = 2131492998;
    public static final int accessibility_custom_action_6 = 2131492999;
    public static final int accessibility_custom_action_7 = 2131493000;
    public static final int accessibility_custom_action_8 = 2131493001;
    public static final int accessibility_custom_action_9 = 2131493002;
    /**
     * action, action0 and action_bar are three separate ids. The digit sorts before the
     * underscore, so action0 sits between the other two.
     */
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
    /**
     * actions comes after action_text because '_' sorts before 's'. There is a gap of one between
     * their values (2131493032 and 2131493034).
     */
    public static final int actions = 2131493034;
    public static final int activity_chooser_view_content = 2131493049;
    public static final int add = 2131493122;
    /**
     * Names that contain uppercase letters keep their exact casing. A reference has to match it
     * character for character, for example alertTitle and not alerttitle.
     */
    public static final int alertTitle = 2131493322;
    public static final int allsize_textview = 2131493327;
    public static final int always = 2131493328;
    public static final int appsize_textview = 2131493352;
    public static final int arrow = 2131493355;
    public static final int async = 2131493359;
    public static final int auto = 2131493385;
    public static final int back_icon = 2131493431;
    public static final int base_dialog_container = 2131493491;
    public static final int base_dialog_layout = 2131493493;
    public static final int blocking = 2131493536;
    public static final int bottom = 2131493582;
    public static final int bottomPanel = 2131493585;
    public static final int btn_layout = 2131493675;
    public static final int bubble = 2131493698;
    public static final int buttonPanel = 2131493713;
    public static final int button_cancle = 2131493715;
    public static final int button_ok = 2131493729;
    public static final int button_space = 2131493734;
    public static final int cancel_action = 2131493750;
    public static final int cancel_bg = 2131493751;
    public static final int cancel_button = 2131493753;
    public static final int cancel_imageview = 2131493754;
    public static final int cancel_text = 2131493756;
    public static final int center = 2131493835;
    public static final int changeSizeFirst = 2131493860;
    public static final int checkbox = 2131493875;
    public static final int checked = 2131493876;
    public static final int chip = 2131493878;
    public static final int chip_group = 2131493879;
    public static final int chronometer = 2131493886;
    public static final int classic = 2131493893;
    public static final int clear_text = 2131493900;
    public static final int common_ui_name_warning_text = 2131494007;
    public static final int common_ui_name_warning_view = 2131494008;
    public static final int common_user_confirm_dialog_btn_cancle = 2131494013;
    public static final int common_user_confirm_dialog_btn_comfirm = 2131494014;
    public static final int common_user_confirm_dialog_btn_delete = 2131494015;
    public static final int common_user_confirm_dialog_comment = 2131494016;
    public static final int common_user_confirm_dialog_title = 2131494017;
    public static final int confirm_button = 2131494030;
    public static final int container = 2131494067;
    public static final int content = 2131494071;
    public static final int contentPanel = 2131494073;
    public static final int content_layout = 2131494076;
    public static final int content_textview = 2131494080;
    public static final int coordinator = 2131494093;
    public static final int custom = 2131494217;
    public static final int customPanel = 2131494219;
    public static final int custom_button_alert_dialog_first_button = 2131494224;
    public static final int custom_button_alert_dialog_message = 2131494225;
    public static final int custom_button_alert_dialog_second_button = 2131494226;
    public static final int custom_button_alert_dialog_third_button = 2131494227;
    public static final int custom_button_alert_dialog_title = 2131494228;
    public static final int custom_message = 2131494248;
    public static final int cut = 2131494259;
    public static final int dark = 2131494268;
    public static final int date_picker_actions = 2131494277;
    public static final int decor_content_parent = 2131494286;
    public static final int default_activity_button = 2131494287;
    public static final int design_bottom_sheet = 2131494313;
    public static final int design_menu_item_action_area = 2131494314;
    public static final int design_menu_item_action_area_stub = 2131494315;
    public static final int design_menu_item_text = 2131494316;
    public static final int design_navigation_view = 2131494317;
    public static final int dialog_btn_cancel = 2131494673;
    public static final int dialog_btn_ok = 2131494676;
    public static final int dialog_btn_rl = 2131494678;
    public static final int dialog_btn_slip_view = 2131494679;
    public static final int dialog_button = 2131494680;
    public static final int dialog_check_item_ll = 2131494682;
    public static final int dialog_content_et = 2131494688;
    public static final int dialog_content_tv_primary = 2131494691;
    public static final int dialog_content_tv_second_1 = 2131494692;
    public static final int dialog_content_tv_second_2 = 2131494693;
    public static final int dialog_content_tv_second_3 = 2131494694;
    public static final int dialog_content_tv_second_4 = 2131494695;
    public static final int dialog_content_underline = 2131494696;
    public static final int dialog_custom_content_layout = 2131494697;
    public static final int dialog_ifttt_log_calendarV = 2131494714;
    public static final int dialog_list_check_item_divider = 2131494716;
    public static final int dialog_list_radio_item_divider = 2131494717;
    public static final int dialog_radio_item_ll = 2131494734;
    public static final int disable_checked = 2131494751;
    public static final int disable_off = 2131494752;
    public static final int disable_on = 2131494753;
    public static final int disable_unchecked = 2131494754;
    public static final int divider = 2131494759;
    public static final int dot = 2131494783;
    public static final int downCenter = 2131494790;
    public static final int downRight = 2131494791;
    public static final int download_info_progress = 2131494795;
    public static final int dropdown_menu = 2131494810;
    public static final int edit_query = 2131494827;
    public static final int emui_list_twoline_without_right_element_summary = 2131494850;
    public static final int emui_list_twoline_without_right_element_text = 2131494851;
    public static final int enable_service_text = 2131494852;
    public static final int end = 2131494895;
    public static final int end_padder = 2131494896;
    public static final int et_verify_code = 2131494935;
    public static final int expand_activities_button = 2131494959;
    public static final int expanded_menu = 2131494961;
    public static final int extend_fragment = 2131494965;
    public static final int fade = 2131494969;
    public static final int fast = 2131495039;
    /**
     * This is the lowercase fill, not FILL near the top of the class. filled and filledRing follow
     * it as separate ids.
     */
    public static final int fill = 2131495076;
    public static final int fill_view = 2131495079;
    public static final int filled = 2131495080;
    public static final int filledRing = 2131495081;
    public static final int filter_chip = 2131495086;
    public static final int fixed = 2131495115;
    public static final int floating_large = 2131495126;
    public static final int floating_medium = 2131495127;
    public static final int floating_small = 2131495128;
    public static final int focused_checked = 2131495135;
    public static final int focused_unchecked = 2131495136;
    public static final int forever = 2131495168;
    public static final int fragment_container_view_tag = 2131495178;
    public static final int ghost_view = 2131495215;
    public static final int ghost_view_holder = 2131495216;
    public static final int gone = 2131495241;
    public static final int group_divider = 2131495260;
    public static final int headline = 2131495334;
    public static final int hms_message_text = 2131495407;
    public static final int hms_progress_bar = 2131495408;
    public static final int hms_progress_text = 2131495409;
    public static final int home = 2131495437;
    public static final int hover_checked = 2131495619;
    public static final int hover_unchecked = 2131495620;
    public static final int hw_refresh_progressbar = 2131495757;
    public static final int hwadvancednumberpicker_decrement = 2131495763;
    public static final int hwadvancednumberpicker_increment = 2131495764;
    public static final int hwadvancednumberpicker_input = 2131495765;
    public static final int hwadvancednumberpicker_textview = 2131495766;
    public static final int hwappbarpattern_cancel_icon = 2131495767;
    public static final int hwappbarpattern_cancel_icon_container = 2131495768;
    public static final int hwappbarpattern_favorites_icon = 2131495769;
    public static final int hwappbarpattern_favorites_icon_container = 2131495770;
    public static final int hwappbarpattern_imagebutton1 = 2131495771;
    public static final int hwappbarpattern_imagebutton2 = 2131495772;
    public static final int hwappbarpattern_imagebutton3 = 2131495773;
    public static final int hwappbarpattern_imagebutton4 = 2131495774;
    public static final int hwappbarpattern_layout_cancle_icon = 2131495775;
    public static final int hwappbarpattern_layout_favorites_icon = 2131495776;
    public static final int hwappbarpattern_layout_item = 2131495777;
    public static final int hwappbarpattern_layout_logo_icon = 2131495778;
    public static final int hwappbarpattern_layout_menu_icon = 2131495779;
    public static final int hwappbarpattern_layout_navigation_icon = 2131495780;
    public static final int hwappbarpattern_layout_ok_icon = 2131495781;
    public static final int hwappbarpattern_layout_third_icon = 2131495782;
    public static final int hwappbarpattern_logo_icon = 2131495783;
    public static final int hwappbarpattern_logo_icon_container = 2131495784;
    public static final int hwappbarpattern_menu_icon = 2131495785;
    public static final int hwappbarpattern_menu_icon_container = 2131495786;
    public static final int hwappbarpattern_navigation_icon = 2131495787;
    public static final int hwappbarpattern_navigation_icon_container = 2131495788;
    public static final int hwappbarpattern_ok_icon = 2131495789;
    public static final int hwappbarpattern_ok_icon_container = 2131495790;
    public static final int hwappbarpattern_right_buttons_layout = 2131495791;
    public static final int hwappbarpattern_right_texts = 2131495792;
    public static final int hwappbarpattern_right_texts_layout = 2131495793;
    public static final int hwappbarpattern_spinner = 2131495794;
    public static final int hwappbarpattern_spinner_container = 2131495795;
    public static final int hwappbarpattern_subtab = 2131495796;
    public static final int hwappbarpattern_subtab_container = 2131495797;
    public static final int hwappbarpattern_subtitle = 2131495798;
    public static final int hwappbarpattern_third_icon = 2131495799;
    public static final int hwappbarpattern_third_icon_container = 2131495800;
    public static final int hwappbarpattern_title = 2131495801;
    public static final int hwappbarpattern_title_container = 2131495802;
    public static final int hwedittext_edit = 2131495819;
    public static final int hwedittext_edit_code_instantiate = 2131495820;
    public static final int hwedittext_error_layout_linear = 2131495821;
    public static final int hwedittext_icon = 2131495822;
    public static final int hwedittext_text_assist = 2131495823;
    public static final int hwfab_expand_menu_button = 2131495824;
    public static final int hwfab_label = 2131495825;
    /**
     * The uppercase P in hwid_auth_Progressbar sorts before the lowercase names that follow, which
     * is why it sits first in the hwid_auth group.
     */
    public static final int hwid_auth_Progressbar = 2131495826;
    public static final int hwid_auth_close_imageview = 2131495827;
    public static final int hwid_auth_loading = 2131495828;
    public static final int hwid_auth_title_text = 2131495829;
    public static final int hwid_auth_top_view = 2131495830;
    public static final int hwid_auth_webView = 2131495831;
    public static final int hwid_button_theme_full_title = 2131495832;
    public static final int hwid_button_theme_no_title = 2131495833;
    public static final int hwid_color_policy_black = 2131495834;
    public static final int hwid_color_policy_blue = 2131495835;
    public static final int hwid_color_policy_gray = 2131495836;
    public static final int hwid_color_policy_red = 2131495837;
    public static final int hwid_color_policy_white = 2131495838;
    public static final int hwid_color_policy_white_with_border = 2131495839;
    public static final int hwid_corner_radius_large = 2131495840;
    public static final int hwid_corner_radius_medium = 2131495841;
    public static final int hwid_corner_radius_small = 2131495842;
    /**
     * hwlispattern_micro_animation is spelled differently from the hwlistpattern names below. It
     * sorts ahead of all of them, and references have to use this exact spelling.
     */
    public static final int hwlispattern_micro_animation = 2131495843;
    public static final int hwlistpattern_arrow = 2131495844;
    public static final int hwlistpattern_button = 2131495845;
    public static final int hwlistpattern_checkbox = 2131495846;
    public static final int hwlistpattern_child_text = 2131495847;
    public static final int hwlistpattern_group_icon = 2131495848;
    public static final int hwlistpattern_group_text = 2131495849;
    public static final int hwlistpattern_guide_horizontal = 2131495850;
    public static final int hwlistpattern_icon = 2131495851;
    public static final int hwlistpattern_icon1 = 2131495852;
    public static final int hwlistpattern_icon2 = 2131495853;
    public static final int hwlistpattern_icon3 = 2131495854;
    public static final int hwlistpattern_icon4 = 2131495855;
    public static final int hwlistpattern_icon_24 = 2131495856;
    public static final int hwlistpattern_icon_48 = 2131495857;
    public static final int hwlistpattern_icon_left = 2131495858;
    public static final int hwlistpattern_icon_right = 2131495859;
    public static final int hwlistpattern_icon_shape = 2131495860;
    public static final int hwlistpattern_label_text = 2131495861;
    public static final int hwlistpattern_label_text1 = 2131495862;
    public static final int hwlistpattern_label_text2 = 2131495863;
    public static final int hwlistpattern_label_text3 = 2131495864;
    public static final int hwlistpattern_layout_linear = 2131495865;
    public static final int hwlistpattern_linear_layout = 2131495866;
    public static final int hwlistpattern_ll = 2131495867;
    public static final int hwlistpattern_long_text = 2131495868;
    public static final int hwlistpattern_msg = 2131495869;
    public static final int hwlistpattern_preference_layout = 2131495870;
    public static final int hwlistpattern_progressbar = 2131495871;
    public static final int hwlistpattern_progressbar_icon = 2131495872;
    public static final int hwlistpattern_progressbar_layout = 2131495873;
    public static final int hwlistpattern_progressbar_subtitle = 2131495874;
    public static final int hwlistpattern_progressbar_title = 2131495875;
    public static final int hwlistpattern_radiobutton = 2131495876;
    public static final int hwlistpattern_right_area = 2131495877;
    public static final int hwlistpattern_right_icon1 = 2131495878;
    public static final int hwlistpattern_right_icon2 = 2131495879;
    public static final int hwlistpattern_seekbar = 2131495880;
    public static final int hwlistpattern_seekbar_icon_left = 2131495881;
    public static final int hwlistpattern_seekbar_icon_right = 2131495882;
    public static final int hwlistpattern_seekbar_subtitle = 2131495883;
    public static final int hwlistpattern_seekbar_title = 2131495884;
    public static final int hwlistpattern_spinner = 2131495885;
    public static final int hwlistpattern_summary = 2131495886;
    public static final int hwlistpattern_summary1 = 2131495887;
    public static final int hwlistpattern_summary2 = 2131495888;
    public static final int hwlistpattern_summary3 = 2131495889;
    public static final int hwlistpattern_summary_layout = 2131495890;
    public static final int hwlistpattern_summary_tag = 2131495891;
    public static final int hwlistpattern_summary_tag1 = 2131495892;
    public static final int hwlistpattern_summary_tag2 = 2131495893;
    public static final int hwlistpattern_switch = 2131495894;
    public static final int hwlistpattern_text = 2131495895;
    public static final int hwlistpattern_text1 = 2131495896;
    public static final int hwlistpattern_text2 = 2131495897;
    public static final int hwlistpattern_text3 = 2131495898;
    public static final int hwlistpattern_text_right = 2131495899;
    public static final int hwlistpattern_time_left = 2131495900;
    public static final int hwlistpattern_title = 2131495901;
    public static final int hwlistpattern_title1 = 2131495902;
    public static final int hwlistpattern_title2 = 2131495903;
    public static final int hwlistpattern_title3 = 2131495904;
    public static final int hwrecyclerview_visible_flag = 2131495907;
    public static final int hwsearchview_back_button = 2131495908;
    public static final int hwsearchview_barcode_button = 2131495909;
    public static final int hwsearchview_intelligent_button = 2131495910;
    public static final int hwsearchview_search_bar = 2131495911;
    public static final int hwsearchview_search_plate_container = 2131495912;
    public static final int hwsearchview_search_src_icon = 2131495913;
    public static final int hwsearchview_search_text_button = 2131495914;
    public static final int hwsearchview_spinner = 2131495915;
    public static final int hwsearchview_start_title = 2131495916;
    public static final int hwsearchview_voice_button = 2131495917;
    public static final int hwsubheader_action_right = 2131495920;
    public static final int hwsubheader_action_right_container = 2131495921;
    public static final int hwsubheader_guide_horizontal = 2131495922;
    public static final int hwsubheader_header = 2131495923;
    public static final int hwsubheader_icon_left = 2131495924;
    public static final int hwsubheader_layout_background = 2131495925;
    public static final int hwsubheader_left_container = 2131495926;
    public static final int hwsubheader_more_arrow = 2131495927;
    public static final int hwsubheader_more_arrow_container = 2131495928;
    public static final int hwsubheader_more_container = 2131495929;
    public static final int hwsubheader_more_text = 2131495930;
    public static final int hwsubheader_progress_right = 2131495931;
    public static final int hwsubheader_recyclerview = 2131495932;
    public static final int hwsubheader_right_container = 2131495933;
    public static final int hwsubheader_right_icon1 = 2131495934;
    public static final int hwsubheader_right_icon2 = 2131495935;
    public static final int hwsubheader_right_icon3 = 2131495936;
    public static final int hwsubheader_right_icon_container = 2131495937;
    public static final int hwsubheader_space = 2131495938;
    public static final int hwsubheader_space_before = 2131495939;
    public static final int hwsubheader_spinner_left = 2131495940;
    public static final int hwsubheader_spinner_right = 2131495941;
    /**
     * The value skips one here: 2131495941 is followed by 2131495943. Iterating over the
     * hwsubheader ids by value would hit a number that belongs to none of the names shown.
     */
    public static final int hwsubheader_title_description = 2131495943;
    public static final int hwsubheader_title_left = 2131495944;
    public static final int hwsubheader_title_left_container = 2131495945;
    public static final int hwsubheader_view_guide = 2131495946;
    public static final int hwsubtab_function_icon = 2131495947;
    public static final int hwsubtab_view_container = 2131495948;
    public static final int hwswiperefreshlayout_headview = 2131495949;
    public static final int hwswiperefreshlayout_layout = 2131495950;
    public static final int hwswiperefreshlayout_progressbar = 2131495951;
    public static final int hwswiperefreshlayout_textview = 2131495952;
    public static final int hwtimepicker = 2131495954;
    public static final int hwtimepicker_ampm = 2131495955;
    public static final int hwtimepicker_button_layout = 2131495956;
    public static final int hwtimepicker_hour = 2131495957;
    public static final int hwtimepicker_layout = 2131495958;
    public static final int hwtimepicker_ll = 2131495959;
    public static final int hwtimepicker_minute = 2131495960;
    public static final int hwtimepicker_negative_btn = 2131495961;
    public static final int hwtimepicker_positive_btn = 2131495962;
    public static final int hwtimepicker_title = 2131495963;
    public static final int hwtimepicker_title_layout = 2131495964;
    public static final int icon = 2131495975;
    public static final int icon1 = 2131495976;
    public static final int icon_group = 2131495980;
    public static final int ifttt_dialog_list_recycler_view = 2131496001;
    public static final int image = 2131496008;
    public static final int info = 2131496062;
    public static final int invisible = 2131496078;
    public static final int italic = 2131496080;
    public static final int item_select_cb = 2131496189;
    public static final int item_select_rb = 2131496191;
    public static final int item_select_rl = 2131496192;
    public static final int item_select_tv = 2131496193;
    public static final int item_touch_helper_previous_elevation = 2131496206;
    public static final int iv_verify_code = 2131496360;
    public static final int labeled = 2131496382;
    public static final int large = 2131496457;
    public static final int largeLabel = 2131496458;
    public static final int layout_calendar_item_tv_time = 2131496476;
    public static final int layout_right = 2131496522;
    public static final int left = 2131496552;
    public static final int left_text = 2131496574;
    public static final int light = 2131496578;
    public static final int light_icon = 2131496588;
    public static final int line1 = 2131496614;
    /**
     * line1 and line3 are consecutive values, 2131496614 and 2131496615. No line2 field exists, so
     * code cannot derive a middle id from these two.
     */
    public static final int line3 = 2131496615;
    public static final int linear = 2131496631;
    public static final int listMode = 2131496651;
    public static final int list_item = 2131496659;
    public static final int ll_bt_dialog = 2131496710;
    public static final int ll_verify_code = 2131496834;
    public static final int load_dialog_msg = 2131496851;
    public static final int load_dialog_progress_bar = 2131496852;
    public static final int main_text = 2131496996;
    public static final int masked = 2131497012;
    public static final int media_actions = 2131497014;
    public static final int medium = 2131497015;
    public static final int message = 2131497026;
    public static final int middle = 2131497056;
    public static final int mine_red_pot = 2131497071;
    public static final int mini = 2131497087;
    public static final int modify_device_room_name = 2131497101;
    public static final int month_grid = 2131497105;
    public static final int month_navigation_bar = 2131497106;
    public static final int month_navigation_fragment_toggle = 2131497107;
    public static final int month_navigation_next = 2131497108;
    public static final int month_navigation_previous = 2131497109;
    public static final int month_title = 2131497110;
    public static final int most_right_text = 2131497123;
    public static final int mtrl_calendar_day_selector_frame = 2131497151;
    public static final int mtrl_calendar_days_of_week = 2131497152;
    public static final int mtrl_calendar_frame = 2131497153;
    public static final int mtrl_calendar_main_pane = 2131497154;
    public static final int mtrl_calendar_months = 2131497155;
    public static final int mtrl_calendar_selection_frame = 2131497156;
    public static final int mtrl_calendar_text_input_frame = 2131497157;
    public static final int mtrl_calendar_year_selector_frame = 2131497158;
    public static final int mtrl_card_checked_layer_id = 2131497159;
    public static final int mtrl_child_content_container = 2131497160;
    public static final int mtrl_internal_children_alpha_tag = 2131497161;
    public static final int mtrl_picker_fullscreen = 2131497162;
    public static final int mtrl_picker_header = 2131497163;
    public static final int mtrl_picker_header_selection_text = 2131497164;
    public static final int mtrl_picker_header_title_and_selection = 2131497165;
    public static final int mtrl_picker_header_toggle = 2131497166;
    public static final int mtrl_picker_text_input_date = 2131497167;
    public static final int mtrl_picker_text_input_range_end = 2131497168;
    public static final int mtrl_picker_text_input_range_start = 2131497169;
    public static final int mtrl_picker_title_text = 2131497170;
    public static final int multiply = 2131497193;
    public static final int name_layout = 2131497240;
    public static final int name_textview = 2131497243;
    public static final int navigation_header_container = 2131497246;
    public static final int negative = 2131497250;
    public static final int never = 2131497268;
    public static final int noRing = 2131497310;
    public static final int none = 2131497356;
    public static final int normal = 2131497358;
    public static final int notification_background = 2131497374;
    public static final int notification_main_column = 2131497375;
    public static final int notification_main_column_container = 2131497376;
    public static final int off = 2131497409;
    public static final int off2on = 2131497410;
    public static final int ok_text = 2131497426;
    public static final int on = 2131497434;
    public static final int on2off = 2131497435;
    public static final int outline = 2131497479;
    public static final int packed = 2131497497;
    public static final int parallax = 2131497507;
    public static final int parent = 2131497508;
    public static final int parentPanel = 2131497509;
    public static final int parent_matrix = 2131497512;
    public static final int password_toggle = 2131497514;
    public static final int percent = 2131497523;
    public static final int pin = 2131497569;
    public static final int popup_window_content = 2131497618;
    public static final int popup_window_image_view = 2131497619;
    public static final int popup_window_text_view = 2131497620;
    public static final int positive = 2131497622;
    public static final int progress_bar = 2131497674;
    public static final int progress_circular = 2131497675;
    public static final int progress_horizontal = 2131497677;
    public static final int qr_tip = 2131497725;
    public static final int radio = 2131497739;
    public static final int rb_selected_location = 2131497759;
    public static final int right = 2131497871;
    public static final int right_icon = 2131497889;
    public static final int right_side = 2131497895;
    public static final int right_text = 2131497900;
    public static final int right_text_with_arrow = 2131497901;
    public static final int rounded = 2131498069;
    public static final int save_non_transition_alpha = 2131498094;
    public static final int save_overlay_view = 2131498095;
    public static final int scale = 2131498099;
    public static final int screen = 2131498188;
    public static final int scrollIndicatorDown = 2131498190;
    public static final int scrollIndicatorUp = 2131498191;
    public static final int scrollView = 2131498192;
    public static final int scroll_layout = 2131498196;
    public static final int scrollable = 2131498200;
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
    public static final int selected = 2131498277;
    public static final int shortcut = 2131498426;
    public static final int single_icon = 2131498463;
    public static final int size_layout = 2131498467;
    public static final int slide = 2131498477;
    public static final int slow = 2131498484;
    public static final int small = 2131498485;
    public static final int smallLabel = 2131498486;
    public static final int smallest = 2131498489;
    public static final int snackbar_action = 2131498536;
    public static final int snackbar_text = 2131498537;
    public static final int space = 2131498562;
    public static final int spacer = 2131498566;
    public static final int split_action_bar = 2131498610;
    public static final int spread = 2131498611;
    public static final int spread_inside = 2131498612;
    public static final int src_atop = 2131498614;
    public static final int src_in = 2131498615;
    public static final int src_over = 2131498616;
    public static final int start = 2131498621;
    public static final int start_icon = 2131498623;
    public static final int status_bar_latest_event_content = 2131498642;
    public static final int stretch = 2131498667;
    public static final int sub_header_title = 2131498680;
    public static final int sub_singleline = 2131498683;
    public static final int sub_text = 2131498685;
    public static final int submenuarrow = 2131498689;
    public static final int submit_area = 2131498690;
    public static final int summary = 2131498696;
    public static final int switch_checked = 2131498755;
    public static final int switch_checked_dark = 2131498756;
    public static final int switch_checked_translucent = 2131498757;
    public static final int switch_layout = 2131498765;
    public static final int switch_unchecked = 2131498803;
    public static final int switch_unchecked_dark = 2131498804;
    public static final int switch_unchecked_translucent = 2131498805;
    public static final int switch_widget = 2131498809;
    public static final int sync_health_data_message = 2131498818;
    public static final int sync_health_data_tip = 2131498819;
    public static final int sync_health_data_title = 2131498820;
    public static final int tabMode = 2131498825;
    public static final int tag_accessibility_actions = 2131498837;
    public static final int tag_accessibility_clickable_spans = 2131498838;
    public static final int tag_accessibility_heading = 2131498839;
    public static final int tag_accessibility_pane_title = 2131498840;
    public static final int tag_screen_reader_focusable = 2131498842;
    public static final int tag_transition_group = 2131498843;
    public static final int tag_unhandled_key_event_manager = 2131498844;
    public static final int tag_unhandled_key_listeners = 2131498845;
    public static final int test_checkbox_android_button_tint = 2131498869;
    public static final int test_checkbox_app_button_tint = 2131498870;
    public static final int text = 2131498871;
    public static final int text1 = 2131498872;
    public static final int text2 = 2131498873;
    public static final int textSpacerNoButtons = 2131498875;
    public static final int textSpacerNoTitle = 2131498876;
    public static final int text_input_end_icon = 2131498891;
    public static final int text_input_start_icon = 2131498892;
    public static final int textinput_counter = 2131498902;
    public static final int textinput_error = 2131498903;
    public static final int textinput_helper_text = 2131498904;
    public static final int third_app_dl_progress_text = 2131498912;
    public static final int third_app_dl_progressbar = 2131498913;
    public static final int third_app_warn_text = 2131498914;
    public static final int tickRing = 2131498966;
    public static final int tile_item_last = 2131498967;
    public static final int time = 2131498969;
    public static final int time_today = 2131499002;
    public static final int time_view_layout_gv = 2131499005;
    public static final int time_view_layout_img_left = 2131499006;
    public static final int time_view_layout_img_right = 2131499007;
    public static final int time_view_layout_tv_time = 2131499008;
    public static final int timing_item_select = 2131499018;
    public static final int timing_item_text = 2131499019;
    public static final int title = 2131499036;
    public static final int titleDividerNoCustom = 2131499037;
    public static final int title_left = 2131499049;
    public static final int title_ll = 2131499051;
    public static final int title_template = 2131499055;
    public static final int title_tv = 2131499057;
    public static final int top = 2131499073;
    public static final int topPanel = 2131499074;
    public static final int top_icon = 2131499078;
    public static final int touch_outside = 2131499085;
    public static final int transition_current_scene = 2131499101;
    public static final int transition_layout_save = 2131499102;
    public static final int transition_position = 2131499103;
    public static final int transition_scene_layoutid_cache = 2131499104;
    public static final int transition_transform = 2131499105;
    public static final int translucent = 2131499106;
    public static final int tv_left_time = 2131499294;
    public static final int tv_no_receive_verify_code = 2131499332;
    public static final int tv_right_txt = 2131499385;
    public static final int tv_sub_title = 2131499470;
    public static final int tv_verify_code = 2131499516;
    public static final int unchecked = 2131499557;
    public static final int uniform = 2131499561;
    public static final int unlabeled = 2131499565;
    public static final int up = 2131499567;
    public static final int verify_code_dialog_btn_cancel = 2131499670;
    public static final int verify_code_dialog_btn_ok = 2131499671;
    public static final int verify_code_dialog_btn_rl = 2131499672;
    public static final int verify_code_dialog_btn_single = 2131499673;
    public static final int verify_code_dialog_btn_slip_view = 2131499674;
    public static final int verify_code_dialog_container = 2131499675;
    public static final int verify_code_title = 2131499676;
    public static final int verify_code_title_fl = 2131499677;
    public static final int version_layout = 2131499678;
    public static final int version_textview = 2131499680;
    public static final int verticalOffset = 2131499681;
    public static final int view_offset_helper = 2131499699;
    public static final int visible = 2131499720;
    public static final int visible_removing_fragment_view_tag = 2131499721;
    public static final int white = 2131499823;
    public static final int wrap = 2131499867;
    public static final int wrapFirst = 2131499868;
    /**
     * This is the last field and the largest value, 2131499869. Every id in the class is positive
     * and lies between 2131492865 and this value.
     */
    public static final int wrap_content = 2131499869;
}
