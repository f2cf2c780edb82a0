package com.huawei.smarthome.common.ui;

/**
 * Each constant is a layout resource ID. It is passed to calls such as LayoutInflater.inflate or
 * Activity.setContentView, and it must match the entry in the compiled resource table of the same
 * build. Values follow the Android 0xPPTTEEEE packing: package byte, type byte, then a 16-bit
 * entry index. For example, 2131755008 is 0x7F100000: package 0x7F, type 0x10, entry 0.
 */
public final class R$layout {
    /**
     * These fields are static final int constants initialised with literals, so javac inlines them
     * into every class that reads them. A class compiled against one set of values keeps those
     * numbers until it is recompiled. Editing a value here without regenerating the resource table
     * makes inflate load a different layout or throw Resources.NotFoundException.
     */
    public static final int abc_action_bar_title_item = 2131755008;
    public static final int abc_action_bar_up_container = 2131755009;
    public static final int abc_action_menu_item_layout = 2131755010;
    public static final int abc_action_menu_layout = 2131755011;
    public static final int abc_action_mode_bar = 2131755012;
    public static final int abc_action_mode_close_item_material = 2131755013;
    public static final int abc_activity_chooser_view = 2131755014;
    public static final int abc_activity_chooser_view_list_item = 2131755015;
    public static final int abc_alert_dialog_button_bar_material = 2131755016;
    public static final int abc_alert_dialog_material = 2131755017;
    public static final int abc_alert_dialog_title_material = 2131755018;
    public static final int abc_cascading_menu_item_layout = 2131755019;
    public static final int abc_dialog_title_material = 2131755020;
    public static final int abc_expanded_menu_layout = 2131755021;
    public static final int abc_list_menu_item_checkbox = 2131755022;
    public static final int abc_list_menu_item_icon = 2131755023;
    public static final int abc_list_menu_item_layout = 2131755024;
    public static final int abc_list_menu_item_radio = 2131755025;
    public static final int abc_popup_menu_header_item_layout = 2131755026;
    public static final int abc_popup_menu_item_layout = 2131755027;
    public static final int abc_screen_content_include = 2131755028;
    public static final int abc_screen_simple = 2131755029;
    public static final int abc_screen_simple_overlay_action_mode = 2131755030;
    public static final int abc_screen_toolbar = 2131755031;
    public static final int abc_search_dropdown_item_icons_2line = 2131755032;
    public static final int abc_search_view = 2131755033;
    public static final int abc_select_dialog_material = 2131755034;
    public static final int abc_tooltip = 2131755035;
    /**
     * Jumps in the sequence, such as 2131755035 to 2131755146, are not errors. The skipped entry
     * indices belong to layouts that share type 0x10 but are not listed in this class. The table
     * reserves those numbers, so a new field must not reuse one of them.
     */
    public static final int activity_endisable_service = 2131755146;
    public static final int custom_dialog = 2131755440;
    public static final int design_bottom_navigation_item = 2131755475;
    public static final int design_bottom_sheet_dialog = 2131755476;
    public static final int design_layout_snackbar = 2131755477;
    public static final int design_layout_snackbar_include = 2131755478;
    public static final int design_layout_tab_icon = 2131755479;
    public static final int design_layout_tab_text = 2131755480;
    public static final int design_menu_item_action_area = 2131755481;
    public static final int design_navigation_item = 2131755482;
    public static final int design_navigation_item_header = 2131755483;
    public static final int design_navigation_item_separator = 2131755484;
    public static final int design_navigation_item_subheader = 2131755485;
    public static final int design_navigation_menu = 2131755486;
    public static final int design_navigation_menu_item = 2131755487;
    public static final int design_text_input_end_icon = 2131755488;
    public static final int design_text_input_start_icon = 2131755489;
    /**
     * Entry 2131755560 is skipped between this field and the next. Every ID in this class must
     * stay unique within the layout type, because two names with one value would inflate the same
     * file.
     */
    public static final int emui_list_singleline_with_left_image_element = 2131755559;
    public static final int emui_list_singleline_with_right_element_and_circle_red = 2131755561;
    public static final int emui_list_singleline_with_right_element_and_circle_red_bottom = 2131755562;
    public static final int emui_list_singleline_with_right_element_and_circle_red_center = 2131755563;
    public static final int emui_list_singleline_with_right_element_and_circle_red_top = 2131755564;
    public static final int emui_list_singleline_with_right_element_health = 2131755565;
    public static final int emui_list_singleline_with_right_element_setting = 2131755566;
    public static final int emui_list_singleline_with_right_hwswitch = 2131755567;
    public static final int emui_list_singleline_with_right_hwswitch_invalid = 2131755568;
    public static final int emui_list_singleline_with_rihgt_arrow = 2131755569;
    public static final int emui_list_twoline_medinu_without_right_element = 2131755571;
    public static final int emui_list_twoline_with_right_arrow = 2131755572;
    public static final int emui_list_twoline_with_right_arrow_large_three_fonts = 2131755574;
    public static final int emui_list_twoline_with_right_arrow_large_two_fonts = 2131755575;
    public static final int emui_list_twoline_with_right_hwswitch = 2131755576;
    public static final int emui_list_twoline_without_right_element = 2131755578;
    public static final int emui_list_with_right_arrow = 2131755579;
    public static final int emui_list_with_right_arrow_family_group = 2131755580;
    public static final int emui_list_with_right_element_oversea_setting = 2131755581;
    /**
     * From here the numbers jump by several hundred. The entry index is a 16-bit field, so within
     * one package and type it can reach 0xFFFF, which is 65535 layouts. The largest ID here is
     * 0x7F1007F2, well inside that range.
     */
    public static final int hms_download_progress = 2131756013;
    public static final int hwadvancednumberpicker = 2131756059;
    public static final int hwappbarpattern_cancel_icon_layout = 2131756060;
    public static final int hwappbarpattern_favorites_icon_layout = 2131756061;
    public static final int hwappbarpattern_logo_icon_layout = 2131756062;
    public static final int hwappbarpattern_menu_icon_layout = 2131756063;
    public static final int hwappbarpattern_navigation_icon_layout = 2131756064;
    public static final int hwappbarpattern_ok_icon_layout = 2131756065;
    public static final int hwappbarpattern_right_buttons_layout = 2131756066;
    public static final int hwappbarpattern_right_texts_layout = 2131756067;
    public static final int hwappbarpattern_right_without_texts_layout = 2131756068;
    public static final int hwappbarpattern_spinner_layout = 2131756069;
    public static final int hwappbarpattern_spinner_title_layout = 2131756070;
    public static final int hwappbarpattern_subtab_layout = 2131756071;
    public static final int hwappbarpattern_third_icon_layout = 2131756072;
    public static final int hwbottomnavigationview_auxiliary_popup_layout = 2131756074;
    public static final int hwbottomnavigationview_item_layout = 2131756075;
    public static final int hwedittext_help_text_layout_bubble = 2131756078;
    public static final int hwedittext_help_text_layout_bubble_dark = 2131756079;
    public static final int hwedittext_help_text_layout_bubble_translucent = 2131756080;
    public static final int hwedittext_help_text_layout_bubble_white = 2131756081;
    public static final int hwedittext_help_text_layout_bubble_white_dark = 2131756082;
    public static final int hwedittext_help_text_layout_bubble_white_translucent = 2131756083;
    public static final int hwedittext_help_text_layout_linear = 2131756084;
    public static final int hwedittext_help_text_layout_linear_dark = 2131756085;
    public static final int hwedittext_help_text_layout_linear_translucent = 2131756086;
    public static final int hwedittext_help_text_layout_space = 2131756087;
    public static final int hwedittext_help_text_layout_space_dark = 2131756088;
    public static final int hwedittext_help_text_layout_space_translucent = 2131756089;
    public static final int hwedittext_icon_text_layout_bubble = 2131756090;
    public static final int hwedittext_icon_text_layout_bubble_dark = 2131756091;
    public static final int hwedittext_icon_text_layout_bubble_translucent = 2131756092;
    public static final int hwedittext_icon_text_layout_bubble_white = 2131756093;
    public static final int hwedittext_icon_text_layout_bubble_white_dark = 2131756094;
    public static final int hwedittext_icon_text_layout_bubble_white_translucent = 2131756095;
    public static final int hwedittext_icon_text_layout_linear = 2131756096;
    public static final int hwedittext_icon_text_layout_linear_dark = 2131756097;
    public static final int hwedittext_icon_text_layout_linear_translucent = 2131756098;
    public static final int hwedittext_icon_text_layout_space = 2131756099;
    public static final int hwedittext_icon_text_layout_space_dark = 2131756100;
    public static final int hwedittext_icon_text_layout_space_translucent = 2131756101;
    public static final int hwid_auth_webview = 2131756102;
    public static final int hwlistpattern_expandablelistview_child = 2131756103;
    public static final int hwlistpattern_expandablelistview_group = 2131756104;
    public static final int hwlistpattern_left_image_96_text = 2131756105;
    public static final int hwlistpattern_left_img_16 = 2131756106;
    public static final int hwlistpattern_left_img_40 = 2131756107;
    public static final int hwlistpattern_left_img_64 = 2131756108;
    public static final int hwlistpattern_left_img_96 = 2131756109;
    public static final int hwlistpattern_left_lable_text = 2131756110;
    public static final int hwlistpattern_long_text = 2131756111;
    public static final int hwlistpattern_only_right_button = 2131756112;
    public static final int hwlistpattern_only_right_checkbox = 2131756113;
    public static final int hwlistpattern_only_right_image = 2131756114;
    public static final int hwlistpattern_only_right_image_24 = 2131756115;
    public static final int hwlistpattern_only_right_radiobutton = 2131756116;
    public static final int hwlistpattern_only_right_spinner = 2131756117;
    public static final int hwlistpattern_only_right_switch = 2131756118;
    public static final int hwlistpattern_only_right_text = 2131756119;
    public static final int hwlistpattern_only_right_text_arrow = 2131756120;
    public static final int hwlistpattern_only_right_text_imagebutton = 2131756121;
    public static final int hwlistpattern_only_two_right_imagebutton = 2131756122;
    public static final int hwlistpattern_progressbar_large = 2131756123;
    public static final int hwlistpattern_progressbar_small = 2131756124;
    public static final int hwlistpattern_right_only_arrow = 2131756125;
    public static final int hwlistpattern_seekbar_four = 2131756126;
    public static final int hwlistpattern_seekbar_one = 2131756127;
    public static final int hwlistpattern_seekbar_three = 2131756128;
    public static final int hwlistpattern_seekbar_two = 2131756129;
    public static final int hwlistpattern_simple_list_item_singleline = 2131756130;
    public static final int hwlistpattern_simple_list_item_threelines = 2131756131;
    public static final int hwlistpattern_simple_list_item_twolines = 2131756132;
    public static final int hwlistpattern_single_drag = 2131756133;
    public static final int hwlistpattern_single_img_24 = 2131756134;
    public static final int hwlistpattern_single_img_24_with_right_element = 2131756135;
    public static final int hwlistpattern_single_img_40_with_right_element = 2131756136;
    public static final int hwlistpattern_single_text_image_msg = 2131756137;
    public static final int hwlistpattern_single_text_new_msg = 2131756138;
    public static final int hwlistpattern_singleline_with_right_checkbox = 2131756139;
    public static final int hwlistpattern_singleline_with_right_element = 2131756140;
    public static final int hwlistpattern_singleline_with_right_switch = 2131756141;
    public static final int hwlistpattern_special_1 = 2131756142;
    public static final int hwlistpattern_special_2 = 2131756143;
    public static final int hwlistpattern_special_3 = 2131756144;
    public static final int hwlistpattern_special_4 = 2131756145;
    public static final int hwlistpattern_special_5 = 2131756146;
    public static final int hwlistpattern_special_6 = 2131756147;
    public static final int hwlistpattern_swipe_item = 2131756148;
    public static final int hwlistpattern_swipe_item_four = 2131756149;
    public static final int hwlistpattern_text_expandable = 2131756150;
    public static final int hwlistpattern_threelines_with_right_element = 2131756151;
    public static final int hwlistpattern_two_line_left_img_40 = 2131756152;
    public static final int hwlistpattern_twolines_img_40_with_right_element = 2131756153;
    public static final int hwlistpattern_twolines_with_right_element = 2131756154;
    public static final int hwsearchview_back_icon_hint_search_view = 2131756155;
    public static final int hwsearchview_back_icon_hint_search_view_translucent = 2131756156;
    public static final int hwsearchview_icon_hint_scan_intelligent_search_view = 2131756157;
    public static final int hwsearchview_icon_hint_scan_intelligent_search_view_translucent = 2131756158;
    public static final int hwsearchview_icon_hint_scan_search_view = 2131756159;
    public static final int hwsearchview_icon_hint_scan_search_view_translucent = 2131756160;
    public static final int hwsearchview_icon_hint_search_view = 2131756161;
    public static final int hwsearchview_icon_hint_search_view_dark = 2131756162;
    public static final int hwsearchview_icon_hint_search_view_translucent = 2131756163;
    public static final int hwsearchview_icon_hint_text_inner_search_view = 2131756164;
    public static final int hwsearchview_icon_hint_text_inner_search_view_translucent = 2131756165;
    public static final int hwsearchview_icon_hint_text_search_view = 2131756166;
    public static final int hwsearchview_icon_hint_text_search_view_translucent = 2131756167;
    public static final int hwsearchview_icon_hint_voice_search_view = 2131756168;
    public static final int hwsearchview_icon_hint_voice_search_view_dark = 2131756169;
    public static final int hwsearchview_icon_hint_voice_search_view_translucent = 2131756170;
    public static final int hwsearchview_one_icon_with_big_title_search_view = 2131756171;
    public static final int hwsearchview_one_icon_with_big_title_search_view_translucent = 2131756172;
    public static final int hwsearchview_spinner_icon_hint_search_view = 2131756173;
    public static final int hwsearchview_spinner_icon_hint_search_view_translucent = 2131756174;
    public static final int hwsearchview_two_icon_with_big_title_search_view = 2131756175;
    public static final int hwsearchview_two_icon_with_big_title_search_view_translucent = 2131756176;
    public static final int hwsearchview_with_big_spinner_search_view = 2131756177;
    public static final int hwsearchview_with_big_spinner_search_view_translucent = 2131756178;
    public static final int hwsearchview_with_big_title_search_view = 2131756179;
    public static final int hwsearchview_with_big_title_search_view_translucent = 2131756180;
    public static final int hwspinner_dropdown_hint_emui = 2131756181;
    public static final int hwspinner_dropdown_item = 2131756182;
    public static final int hwspinner_dropdown_item_autotext = 2131756183;
    public static final int hwspinner_dropdown_item_autotext_dark = 2131756184;
    public static final int hwspinner_dropdown_item_autotext_translucent = 2131756185;
    public static final int hwspinner_dropdown_item_dark = 2131756186;
    public static final int hwspinner_dropdown_item_image = 2131756187;
    public static final int hwspinner_dropdown_item_image_dark = 2131756188;
    public static final int hwspinner_dropdown_item_image_translucent = 2131756189;
    public static final int hwspinner_dropdown_item_translucent = 2131756190;
    public static final int hwspinner_item = 2131756191;
    public static final int hwspinner_item_dark = 2131756192;
    public static final int hwspinner_item_translucent = 2131756193;
    public static final int hwsubheader_icon_title_action = 2131756195;
    public static final int hwsubheader_icon_title_single_list = 2131756196;
    public static final int hwsubheader_layout = 2131756197;
    public static final int hwsubheader_progressbar = 2131756198;
    public static final int hwsubheader_progressbar_grid = 2131756199;
    public static final int hwsubheader_spinner_action_grid = 2131756200;
    public static final int hwsubheader_spinner_list = 2131756201;
    public static final int hwsubheader_spliter = 2131756202;
    public static final int hwsubheader_title = 2131756203;
    public static final int hwsubheader_title_action = 2131756204;
    public static final int hwsubheader_title_action_grid = 2131756205;
    public static final int hwsubheader_title_action_overlength = 2131756206;
    public static final int hwsubheader_title_action_with_right_element = 2131756207;
    public static final int hwsubheader_title_description = 2131756208;
    public static final int hwsubheader_title_description_action_grid = 2131756209;
    public static final int hwsubheader_title_description_more_grid = 2131756210;
    public static final int hwsubheader_title_description_more_grid_icon = 2131756211;
    public static final int hwsubheader_title_description_progress_grid = 2131756212;
    public static final int hwsubheader_title_description_three_icon_grid = 2131756213;
    public static final int hwsubheader_title_more = 2131756214;
    public static final int hwsubheader_title_more_grid = 2131756215;
    public static final int hwsubheader_title_more_grid_icon = 2131756216;
    public static final int hwsubheader_title_more_icon = 2131756217;
    public static final int hwsubheader_title_single = 2131756219;
    public static final int hwsubheader_title_single_list = 2131756220;
    public static final int hwsubheader_title_three_icon = 2131756221;
    public static final int hwsubheader_title_three_icon_grid = 2131756222;
    public static final int hwsubtab_content = 2131756223;
    public static final int hwsubtab_content_headline = 2131756224;
    public static final int hwswiperefreshlayout_headview_layout = 2131756225;
    public static final int hwtimepicker = 2131756226;
    public static final int hwtimepicker_dialog = 2131756227;
    /**
     * IDs in this group sit at entry indices 0x7D1 and up and are contiguous. Even so, adjacency
     * of two values says nothing about any relation between the layouts themselves.
     */
    public static final int mtrl_alert_dialog = 2131756497;
    public static final int mtrl_alert_dialog_actions = 2131756498;
    public static final int mtrl_alert_dialog_title = 2131756499;
    public static final int mtrl_alert_select_dialog_item = 2131756500;
    public static final int mtrl_alert_select_dialog_multichoice = 2131756501;
    public static final int mtrl_alert_select_dialog_singlechoice = 2131756502;
    public static final int mtrl_calendar_day = 2131756503;
    public static final int mtrl_calendar_day_of_week = 2131756504;
    public static final int mtrl_calendar_days_of_week = 2131756505;
    public static final int mtrl_calendar_horizontal = 2131756506;
    public static final int mtrl_calendar_month = 2131756507;
    public static final int mtrl_calendar_month_labeled = 2131756508;
    public static final int mtrl_calendar_month_navigation = 2131756509;
    public static final int mtrl_calendar_months = 2131756510;
    public static final int mtrl_calendar_vertical = 2131756511;
    public static final int mtrl_calendar_year = 2131756512;
    public static final int mtrl_layout_snackbar = 2131756513;
    public static final int mtrl_layout_snackbar_include = 2131756514;
    public static final int mtrl_picker_actions = 2131756515;
    public static final int mtrl_picker_dialog = 2131756516;
    public static final int mtrl_picker_fullscreen = 2131756517;
    public static final int mtrl_picker_header_dialog = 2131756518;
    public static final int mtrl_picker_header_fullscreen = 2131756519;
    public static final int mtrl_picker_header_selection_text = 2131756520;
    public static final int mtrl_picker_header_title_text = 2131756521;
    public static final int mtrl_picker_header_toggle = 2131756522;
    public static final int mtrl_picker_text_input_date = 2131756523;
    public static final int mtrl_picker_text_input_date_range = 2131756524;
    public static final int notification_action = 2131756542;
    public static final int notification_action_tombstone = 2131756543;
    public static final int notification_media_action = 2131756546;
    public static final int notification_media_cancel_action = 2131756547;
    public static final int notification_template_big_media = 2131756548;
    public static final int notification_template_big_media_custom = 2131756549;
    public static final int notification_template_big_media_narrow = 2131756550;
    public static final int notification_template_big_media_narrow_custom = 2131756551;
    public static final int notification_template_custom_big = 2131756552;
    public static final int notification_template_icon_group = 2131756553;
    public static final int notification_template_lines_media = 2131756554;
    public static final int notification_template_media = 2131756555;
    public static final int notification_template_media_custom = 2131756556;
    public static final int notification_template_part_chronometer = 2131756557;
    public static final int notification_template_part_time = 2131756558;
    public static final int security_custom_dialog = 2131756643;
    public static final int select_dialog_item_material = 2131756647;
    public static final int select_dialog_multichoice_material = 2131756648;
    public static final int select_dialog_singlechoice_material = 2131756649;
    public static final int smarthome_emui_list_singleline_with_right_element = 2131756682;
    public static final int smarthome_list_twolines_with_right_element_scan = 2131756683;
    public static final int support_simple_spinner_dropdown_item = 2131756702;
    /**
     * Names with a test prefix are ordinary layout IDs like the rest. Nothing in this class marks
     * them as restricted to tests, and they resolve at run time like any other entry.
     */
    public static final int test_action_chip = 2131756709;
    public static final int test_design_checkbox = 2131756710;
    public static final int test_reflow_chipgroup = 2131756711;
    public static final int test_toolbar = 2131756712;
    public static final int test_toolbar_custom_background = 2131756713;
    public static final int test_toolbar_elevation = 2131756714;
    public static final int test_toolbar_surface = 2131756715;
    public static final int text_view_with_line_height_from_appearance = 2131756716;
    public static final int text_view_with_line_height_from_layout = 2131756717;
    public static final int text_view_with_line_height_from_style = 2131756718;
    public static final int text_view_with_theme_line_height = 2131756719;
    public static final int text_view_without_line_height = 2131756720;
    /**
     * Because the value is inlined at compile time, renaming this field is safe for callers only
     * if they are recompiled together with this class. Changing only the number breaks callers
     * silently, with no compile error.
     */
    public static final int toast_new = 2131756732;
    public static final int upsdk_app_dl_progress_dialog = 2131756743;
    public static final int upsdk_ota_update_view = 2131756744;
    public static final int verify_code_dialog = 2131756751;
    public static final int verify_code_input_view = 2131756752;
    public static final int verify_code_item = 2131756753;
    public static final int verify_code_request_view = 2131756754;
    /**
     * Fields from here on are not in ascending ID order and sit below values already declared
     * above. Java does not require any ordering, and lookups go by the exact number, never by
     * position. Code must not assume these constants are sorted or contiguous, for example to loop
     * over a range of layouts.
     */
    public static final int alert_dialog = 2131755370;
    public static final int base_dialog_layout = 2131755385;
    public static final int common_dialog_user_confirm_layout = 2131755425;
    public static final int custom_button_alert_dialog = 2131755438;
    public static final int dialog_edittext_view = 2131755530;
    public static final int dialog_ifttt_log_calendar = 2131755533;
    public static final int dialog_list = 2131755534;
    public static final int dialog_list_check_item = 2131755535;
    public static final int dialog_list_radio_item = 2131755536;
    public static final int dialog_text_view = 2131755545;
    public static final int emui_list_twoline_item = 2131755570;
    public static final int hwappbarpattern_title_item_layout = 2131756073;
    public static final int layout_calendar_item = 2131756353;
    public static final int layout_modify_location_room_item = 2131756406;
    public static final int layout_sync_health_data = 2131756457;
    public static final int layout_timing_repeat_item_view = 2131756464;
    public static final int permission_goto_setting = 2131756577;
    public static final int qr_common_title_bar = 2131756604;
    public static final int time_view_layout = 2131756730;
    public static final int view_loading_dialog = 2131756762;
}
