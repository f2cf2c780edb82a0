package com.huawei.iotplatform.appcommon.securitycontrol;

/**
 * Layout ids go to LayoutInflater.inflate or Activity.setContentView. Each inflation builds a new
 * view tree, and ids from R$id resolve only inside the tree that was inflated.
 */
public final class R$layout {
    /**
     * The abc_ entries run without gaps from 2131755008 to 2131755035, which is 28 ids. After
     * abc_tooltip the values jump to 2131755146, so no layout id may be computed by offset from
     * another.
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
    public static final int activity_endisable_service = 2131755146;
    public static final int custom_dialog = 2131755440;
    public static final int hms_download_progress = 2131756013;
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
    /**
     * security_custom_dialog is 2131756643 and custom_dialog is 2131755440, so they are separate
     * layouts. Swapping them inflates a different tree, where findViewById returns null for any id
     * that tree lacks.
     */
    public static final int security_custom_dialog = 2131756643;
    public static final int select_dialog_item_material = 2131756647;
    public static final int select_dialog_multichoice_material = 2131756648;
    public static final int select_dialog_singlechoice_material = 2131756649;
    public static final int support_simple_spinner_dropdown_item = 2131756702;
    public static final int upsdk_app_dl_progress_dialog = 2131756743;
    public static final int upsdk_ota_update_view = 2131756744;
    /**
     * The four verify_code_ layouts are consecutive, 2131756751 to 2131756754, in name order:
     * dialog, input_view, item, request_view.
     */
    public static final int verify_code_dialog = 2131756751;
    public static final int verify_code_input_view = 2131756752;
    public static final int verify_code_item = 2131756753;
    public static final int verify_code_request_view = 2131756754;
}
