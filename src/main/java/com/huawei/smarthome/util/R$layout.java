package com.huawei.smarthome.util;

/**
 * Holds layout resource IDs, passed to setContentView or LayoutInflater.inflate. Each value has
 * the Android 0xPPTTEEEE form of package, type and entry. For example, 2131755008 is 0x7F100000:
 * package 0x7F, type 0x10 for layouts, entry 0.
 */
public final class R$layout {

    /**
     * Every field is a compile-time constant, so javac copies the number into each class that
     * reads it, and a changed value reaches only code compiled afterwards. An ID that disagrees
     * with the packaged resource table inflates another layout or throws
     * Resources.NotFoundException.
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

    /**
     * abc_tooltip is 0x7F10001B, entry 27. It closes a run of 28 consecutive abc_ IDs that began
     * at entry 0, because their names sort next to each other.
     */
    public static final int abc_tooltip = 2131755035;

    /**
     * Neighbouring fields need not differ by one: this is entry 138 (0x8A), right after entry 27.
     * Nothing may rely on the spacing between fields, only on each ID matching the packaged table.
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
     * Field names equal the layout file names under res/layout. Renaming a file renames its
     * constant, so stale Java references fail at compile time rather than at run time.
     */
    public static final int hms_download_progress = 2131756013;

    public static final int hwid_auth_webview = 2131756102;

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

    public static final int support_simple_spinner_dropdown_item = 2131756702;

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

    public static final int toast_new = 2131756732;

    public static final int upsdk_app_dl_progress_dialog = 2131756743;

    public static final int upsdk_ota_update_view = 2131756744;

    public static final int verify_code_dialog = 2131756751;

    public static final int verify_code_input_view = 2131756752;

    public static final int verify_code_item = 2131756753;

    /**
     * verify_code_request_view, 2131756754, is 0x7F1006D2, entry 1746. The entry field is 16 bits,
     * so one package's layout type holds at most 65536 entries.
     */
    public static final int verify_code_request_view = 2131756754;
}
