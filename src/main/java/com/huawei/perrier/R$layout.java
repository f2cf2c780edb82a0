package com.huawei.perrier;

/**
 * Each field is an Android resource ID that packs three parts into one int: package in the top
 * byte, type in the next byte, entry in the low 16 bits. For example, 2131755008 is 0x7F100000:
 * package 0x7F, type 0x10, entry 0. Every value in this class shares type 0x10, which is what
 * marks them as layouts. Pass these only to layout-taking calls such as setContentView or
 * LayoutInflater.inflate. A string or mipmap ID with the same low bits is a different resource.
 */
public final class R$layout {
    /**
     * Because these are static final int constants, javac copies the number into every class that
     * reads it. Changing a value here without recompiling all of those callers leaves them holding
     * the old ID, and it then resolves to the wrong resource or throws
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
     * Entry numbers do not run on continuously. abc_tooltip is entry 0x1B (2131755035), while
     * activity_click_guide is entry 0x4D (2131755085). Never derive one ID by adding an offset to
     * another; always reference the named field.
     */
    public static final int abc_tooltip = 2131755035;

    /**
     * IDs rise in the same order as the names sort alphabetically. New names therefore shift the
     * numbers of everything that sorts after them, which is another reason to use names rather
     * than stored numbers.
     */
    public static final int activity_click_guide = 2131755085;

    public static final int activity_device_setting = 2131755123;

    public static final int activity_fiji_device_setting = 2131755169;

    public static final int activity_fiji_main_page = 2131755170;

    public static final int activity_fiji_pair_new_device = 2131755171;

    public static final int activity_hdrecord = 2131755183;

    public static final int activity_intellect_greet = 2131755209;

    public static final int activity_intellect_volume = 2131755210;

    public static final int activity_intellect_wear = 2131755211;

    public static final int activity_language_setting = 2131755214;

    public static final int activity_main_page_activity = 2131755225;

    public static final int activity_nps = 2131755251;

    public static final int activity_ota = 2131755261;

    public static final int activity_ota_check = 2131755262;

    public static final int activity_ota_fiji = 2131755263;

    public static final int activity_saving_mode = 2131755293;

    public static final int activity_view_touchsettings = 2131755334;

    public static final int base_view_radiobutton = 2131755386;

    public static final int base_widget_subtablayout = 2131755387;

    public static final int custom_dialog = 2131755440;

    public static final int custom_list_dialog = 2131755460;

    public static final int custom_list_item = 2131755461;

    /**
     * This layout and fiji_main_page_content_pad hold adjacent entries (2131755609 and 2131755610)
     * but are distinct resources. Picking one must be done by the caller, because nothing here
     * selects between them.
     */
    public static final int fiji_main_page_content = 2131755609;

    public static final int fiji_main_page_content_pad = 2131755610;

    public static final int fragment_touchsettings_double_click = 2131755640;

    public static final int fragment_touchsettings_short_press = 2131755641;

    public static final int fragment_touchsettings_slide = 2131755642;

    public static final int language_adapter = 2131756339;

    public static final int more_info = 2131756496;

    public static final int notification_action = 2131756542;

    public static final int notification_action_tombstone = 2131756543;

    public static final int notification_content_view = 2131756544;

    public static final int notification_template_custom_big = 2131756552;

    public static final int notification_template_icon_group = 2131756553;

    public static final int notification_template_part_chronometer = 2131756557;

    public static final int notification_template_part_time = 2131756558;

    public static final int notification_update = 2131756559;

    public static final int nps_answer_layout = 2131756560;

    public static final int nps_anwser_item = 2131756561;

    public static final int nps_feedback_item = 2131756564;

    public static final int nps_footer_view = 2131756565;

    public static final int nps_list_diviver = 2131756566;

    public static final int nps_list_item_diviver = 2131756567;

    public static final int nps_title_item = 2131756569;

    public static final int perrier_custom_dialog = 2131756582;

    public static final int perrier_custom_dialog_item = 2131756583;

    public static final int perrier_custom_dialog_item_choose = 2131756584;

    public static final int perrier_custom_dialog_new = 2131756585;

    public static final int perrier_custom_dialog_title_item_picker_button = 2131756586;

    public static final int perrier_custom_dialog_user_nonentity = 2131756587;

    public static final int perrier_custom_whether_open_ble_dialog = 2131756588;

    public static final int perrier_dialog_add_device_binding = 2131756589;

    public static final int perrier_hwlistpattern_simple_list_item_singleline = 2131756590;

    public static final int perrier_toast_hub = 2131756591;

    public static final int perrier_toast_new = 2131756592;

    public static final int perrier_wait_dialog = 2131756593;

    public static final int select_dialog_item_material = 2131756647;

    public static final int select_dialog_multichoice_material = 2131756648;

    public static final int select_dialog_singlechoice_material = 2131756649;

    public static final int support_simple_spinner_dropdown_item = 2131756702;

    public static final int toast_view = 2131756733;

    public static final int widget_advanced_button_layout = 2131756793;
}
