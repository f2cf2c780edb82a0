package com.huawei.smarthome.devicecontrolh5;

/**
 * Drawable resource ID constants.
 */
public final class R$drawable {
    /**
     * Each field is a compile-time constant, so javac copies its value into every class that reads
     * it. Changing a value here does not reach callers that were already compiled; they keep the
     * old number until they are rebuilt. For the same reason the fields can be used as switch case
     * labels. Every value must be unique: if two names share one number, both resolve to the same
     * drawable. The values follow the Android resource ID layout 0xPPTTEEEE. For example,
     * 2131297581 is 0x7F09052D: package byte 0x7F, type byte 0x09, and entry 0x052D, which is
     * 1325. Every field in this class shares the 0x7F09 prefix, so only the low 16 bits differ.
     */
    public static final int history_mbb_icon_b = 2131297581;
    public static final int history_mbb_icon_d = 2131297582;
    public static final int home_glassses = 2131297585;
    public static final int home_mbb_local_control_load_fail = 2131297593;
    /**
     * Declaration order does not follow numeric order. The four fields above use 2131297581 to
     * 2131297593, while this run starts lower at 2131297492 (entry 0x04D4, or 1236). Nothing reads
     * the fields by position, only by value, so reordering lines is harmless but changing a number
     * is not. This run steps by one from 2131297492 to 2131297580, which is 89 values for 89
     * names. It then continues directly into history_mbb_icon_b at 2131297581.
     */
    public static final int hiscenario_progressbar_refresh = 2131297492;
    public static final int hiscenario_public_arrow_down = 2131297493;
    public static final int hiscenario_public_arrow_up = 2131297494;
    public static final int hiscenario_public_sift = 2131297495;
    public static final int hiscenario_radiobutton_dialog = 2131297496;
    public static final int hiscenario_radiobutton_expand_dialog = 2131297497;
    public static final int hiscenario_rank_view_bg = 2131297498;
    public static final int hiscenario_rb_off = 2131297499;
    public static final int hiscenario_rb_on = 2131297500;
    public static final int hiscenario_recommend_scene_picture = 2131297501;
    public static final int hiscenario_rect_bg_theme_detail = 2131297502;
    public static final int hiscenario_recycler_switch_bg_off = 2131297503;
    public static final int hiscenario_recycler_switch_bg_on = 2131297504;
    public static final int hiscenario_recycler_view_bg_no_bottom = 2131297505;
    public static final int hiscenario_recyclerview_bg = 2131297506;
    public static final int hiscenario_recyclerview_bg_bottom_radius = 2131297507;
    public static final int hiscenario_recyclerview_bg_no_radius = 2131297508;
    public static final int hiscenario_recyclerview_bg_top_radius = 2131297509;
    public static final int hiscenario_remmend_scene_add_banner_bg = 2131297510;
    public static final int hiscenario_round_corner = 2131297511;
    public static final int hiscenario_scenario_status_tip = 2131297512;
    public static final int hiscenario_scene_create_def_bg = 2131297513;
    public static final int hiscenario_scene_create_def_icon = 2131297514;
    public static final int hiscenario_scene_create_name_default_icon = 2131297515;
    public static final int hiscenario_scene_create_name_edit_default = 2131297516;
    public static final int hiscenario_scene_create_name_edit_hant = 2131297517;
    public static final int hiscenario_scene_create_name_edit_other = 2131297518;
    public static final int hiscenario_search_no_result = 2131297519;
    /**
     * Callers compile against these field names exactly as spelled. Renaming one here breaks every
     * reference to it, even though the value is unchanged.
     */
    public static final int hiscenario_secen_name_icon_image_bule = 2131297520;
    public static final int hiscenario_secen_name_icon_image_red = 2131297521;
    public static final int hiscenario_seekbar_slider_track_bg = 2131297522;
    public static final int hiscenario_send_message = 2131297523;
    public static final int hiscenario_settings_right_arrow = 2131297524;
    public static final int hiscenario_shape_add_scene_bg = 2131297525;
    public static final int hiscenario_shape_add_scene_fail_bg = 2131297526;
    public static final int hiscenario_shape_button = 2131297527;
    public static final int hiscenario_shape_card_progress_bg = 2131297528;
    public static final int hiscenario_shape_data_sync_corners = 2131297529;
    public static final int hiscenario_shape_found_type_bg = 2131297530;
    public static final int hiscenario_shape_more_bg = 2131297531;
    public static final int hiscenario_shape_permission_description_item = 2131297532;
    public static final int hiscenario_shape_project_rlist_bg = 2131297533;
    public static final int hiscenario_shape_ranking = 2131297534;
    public static final int hiscenario_shape_ranking_bottom = 2131297535;
    public static final int hiscenario_shape_red_see_project = 2131297536;
    public static final int hiscenario_shape_see_project = 2131297537;
    public static final int hiscenario_shape_theme_bg = 2131297538;
    public static final int hiscenario_shape_toast = 2131297539;
    public static final int hiscenario_shape_white = 2131297540;
    public static final int hiscenario_share_copyurl = 2131297541;
    public static final int hiscenario_share_moments = 2131297542;
    public static final int hiscenario_share_more = 2131297543;
    public static final int hiscenario_share_wechat = 2131297544;
    public static final int hiscenario_sharebtn_copyurl = 2131297545;
    public static final int hiscenario_sharebtn_copyurl_indicator = 2131297546;
    public static final int hiscenario_sharebtn_copyurl_normal = 2131297547;
    public static final int hiscenario_sharebtn_moments = 2131297548;
    public static final int hiscenario_sharebtn_moments_indicator = 2131297549;
    public static final int hiscenario_sharebtn_moments_normal = 2131297550;
    public static final int hiscenario_sharebtn_more = 2131297551;
    public static final int hiscenario_sharebtn_more_indicator = 2131297552;
    public static final int hiscenario_sharebtn_more_normal = 2131297553;
    public static final int hiscenario_sharebtn_wechat = 2131297554;
    public static final int hiscenario_sharebtn_wechat_indicator = 2131297555;
    public static final int hiscenario_sharebtn_wechat_normal = 2131297556;
    public static final int hiscenario_state_list_drawable_back = 2131297557;
    public static final int hiscenario_state_list_drawable_cancel = 2131297558;
    public static final int hiscenario_state_list_drawable_confirm = 2131297559;
    public static final int hiscenario_state_list_drawable_more = 2131297560;
    public static final int hiscenario_state_list_drawable_reset = 2131297561;
    public static final int hiscenario_subtab_text_custom = 2131297562;
    public static final int hiscenario_switch_off_bg = 2131297563;
    public static final int hiscenario_switch_on_bg = 2131297564;
    public static final int hiscenario_switch_thumb_with_border = 2131297565;
    public static final int hiscenario_system_capability_tips = 2131297566;
    public static final int hiscenario_text_view_underline = 2131297567;
    public static final int hiscenario_theme_author_bg = 2131297568;
    public static final int hiscenario_theme_card_bottom_mask = 2131297569;
    public static final int hiscenario_theme_detail_bg = 2131297570;
    public static final int hiscenario_tip_close = 2131297571;
    public static final int hiscenario_tips_left = 2131297572;
    public static final int hiscenario_tips_left_down = 2131297573;
    public static final int hiscenario_tips_middle = 2131297574;
    public static final int hiscenario_tips_middle_down = 2131297575;
    public static final int hiscenario_tips_right = 2131297576;
    public static final int hiscenario_tips_right_down = 2131297577;
    public static final int hiscenario_voice_control_bg = 2131297578;
    public static final int hiscenario_voice_control_item_bg = 2131297579;
    public static final int hiscenario_voice_control_item_error_bg = 2131297580;

    /**
     * Numbering resumes at 2131297608, which is 28 above the last hiscenario value of 2131297580.
     * IDs are not contiguous across name groups, so an ID must never be computed by adding an
     * offset to a neighbouring field. Always refer to the named constant.
     */
    public static final int hwadvancednumberpicker_shape_focused = 2131297608;
    /**
     * The _dark and _translucent names are separate fields with their own values, here 2131297609
     * and 2131297610 next to the base 2131297608. Nothing in this class maps a base name to its
     * variants, so the caller must choose which field to use.
     */
    public static final int hwadvancednumberpicker_shape_focused_dark = 2131297609;
    public static final int hwadvancednumberpicker_shape_focused_translucent = 2131297610;
    public static final int hwadvancednumberpicker_shape_hovered_or_pressed = 2131297611;
    public static final int hwadvancednumberpicker_shape_hovered_or_pressed_dark = 2131297612;
    public static final int hwadvancednumberpicker_shape_hovered_or_pressed_translucent = 2131297613;
    public static final int hwadvancednumberpicker_shape_pressed = 2131297614;
    public static final int hwadvancednumberpicker_shape_pressed_dark = 2131297615;
    public static final int hwadvancednumberpicker_shape_pressed_translucent = 2131297616;
    public static final int hwadvancednumberpicker_state_middle_selector = 2131297617;
    public static final int hwadvancednumberpicker_state_middle_selector_dark = 2131297618;
    public static final int hwadvancednumberpicker_state_middle_selector_translucent = 2131297619;
    public static final int hwalphaindexerlistview_bg_label = 2131297620;
    public static final int hwalphaindexerlistview_bg_label_dark = 2131297621;
    public static final int hwalphaindexerlistview_bg_label_translucent = 2131297622;
    public static final int hwalphaindexerlistview_text_bg_focus = 2131297623;
    public static final int hwalphaindexerlistview_text_bg_focus_dark = 2131297624;
    public static final int hwalphaindexerlistview_text_bg_focus_translucent = 2131297625;
    public static final int hwalphaindexerlistview_text_bg_hover = 2131297626;
    public static final int hwalphaindexerlistview_text_bg_hover_dark = 2131297627;
    public static final int hwalphaindexerlistview_text_bg_hover_translucent = 2131297628;
    public static final int hwalphaindexerlistview_text_bg_select = 2131297629;
    public static final int hwalphaindexerlistview_text_bg_select_dark = 2131297630;
    public static final int hwalphaindexerlistview_text_bg_select_translucent = 2131297631;
    public static final int hwappbarpattern_back = 2131297632;
    public static final int hwappbarpattern_back_disable = 2131297633;
    public static final int hwappbarpattern_cancel = 2131297634;
    public static final int hwappbarpattern_cancel_disable = 2131297635;
    public static final int hwappbarpattern_favorites = 2131297636;
    public static final int hwappbarpattern_focus_shape = 2131297637;
    public static final int hwappbarpattern_focus_shape_dark = 2131297638;
    public static final int hwappbarpattern_focus_shape_translucent = 2131297639;
    public static final int hwappbarpattern_hovered_or_pressed_shape = 2131297640;
    public static final int hwappbarpattern_hovered_or_pressed_shape_dark = 2131297641;
    public static final int hwappbarpattern_hovered_or_pressed_shape_translucent = 2131297642;
    public static final int hwappbarpattern_ok = 2131297643;
    public static final int hwappbarpattern_ok_disable = 2131297644;
    public static final int hwappbarpattern_press_shape = 2131297645;
    public static final int hwappbarpattern_press_shape_dark = 2131297646;
    public static final int hwappbarpattern_press_shape_translucent = 2131297647;
    public static final int hwappbarpattern_selector_item_bg = 2131297648;
    public static final int hwappbarpattern_selector_item_bg_dark = 2131297649;
    public static final int hwappbarpattern_selector_item_bg_translucent = 2131297650;
    public static final int hwappbarpattern_selector_public_back = 2131297651;
    public static final int hwappbarpattern_selector_public_cancel = 2131297652;
    public static final int hwappbarpattern_selector_public_ok = 2131297653;
    /**
     * Only a _dark variant follows these names, with no _translucent one. The set of suffixes is
     * not the same for every group, so code that builds a name from a base plus a suffix cannot
     * assume every combination exists.
     */
    public static final int hwbottomnavigationview_divider_horizontal = 2131297654;
    public static final int hwbottomnavigationview_divider_horizontal_dark = 2131297655;
    public static final int hwbottomnavigationview_divider_vertical = 2131297656;
    public static final int hwbottomnavigationview_divider_vertical_dark = 2131297657;
    public static final int hwbottomnavigationview_item_background_focus = 2131297658;
    public static final int hwbottomnavigationview_item_background_focus_dark = 2131297659;
    public static final int hwbottomnavigationview_item_background_hovered_or_pressed = 2131297660;
    public static final int hwbottomnavigationview_item_background_hovered_or_pressed_dark = 2131297661;
    public static final int hwbottomnavigationview_item_background_press = 2131297662;
    public static final int hwbottomnavigationview_item_background_press_dark = 2131297663;
    public static final int hwbottomnavigationview_item_background_selector = 2131297664;
    public static final int hwbottomnavigationview_item_background_selector_dark = 2131297665;
    public static final int hwbottomnavigationview_popup_item_bg = 2131297666;
    /**
     * The hwbutton group mixes size (small), state (focused, pressed, hovered_or_pressed) and
     * variant (dark, translucent) words in differing orders. Examples are
     * hwbutton_borderless_dark_focused and hwbutton_borderless_small_translucent_focused. Look a
     * name up as written rather than assembling it from parts.
     */
    public static final int hwbutton_borderless = 2131297667;
    public static final int hwbutton_borderless_dark_focused = 2131297668;
    public static final int hwbutton_borderless_dark_hovered_or_pressed = 2131297669;
    public static final int hwbutton_borderless_dark_pressed = 2131297670;
    public static final int hwbutton_borderless_focused = 2131297671;
    public static final int hwbutton_borderless_hovered_or_pressed = 2131297672;
    public static final int hwbutton_borderless_pressed = 2131297673;
    public static final int hwbutton_borderless_small = 2131297674;
    public static final int hwbutton_borderless_small_dark_focused = 2131297675;
    public static final int hwbutton_borderless_small_dark_hovered_or_pressed = 2131297676;
    public static final int hwbutton_borderless_small_dark_pressed = 2131297677;
    public static final int hwbutton_borderless_small_focused = 2131297678;
    public static final int hwbutton_borderless_small_hovered_or_pressed = 2131297679;
    public static final int hwbutton_borderless_small_pressed = 2131297680;
    public static final int hwbutton_borderless_small_translucent_focused = 2131297681;
    public static final int hwbutton_borderless_small_translucent_hovered_or_pressed = 2131297682;
    public static final int hwbutton_borderless_small_translucent_pressed = 2131297683;
    public static final int hwbutton_borderless_translucent_focused = 2131297684;
    public static final int hwbutton_borderless_translucent_hovered_or_pressed = 2131297685;
    public static final int hwbutton_borderless_translucent_pressed = 2131297686;
    public static final int hwbutton_custom_small_emui = 2131297687;
    public static final int hwbutton_custom_small_emui_drawable = 2131297688;
    public static final int hwbutton_custom_small_emui_pressed_layer = 2131297689;
    public static final int hwbutton_default_emui = 2131297690;
    public static final int hwbutton_default_emui_dark = 2131297691;
    public static final int hwbutton_default_emui_disable_drawable = 2131297692;
    public static final int hwbutton_default_emui_disable_drawable_dark = 2131297693;
    public static final int hwbutton_default_emui_disable_drawable_translucent = 2131297694;
    public static final int hwbutton_default_emui_drawable = 2131297695;
    public static final int hwbutton_default_emui_drawable_dark = 2131297696;
    public static final int hwbutton_default_emui_drawable_translucent = 2131297697;
    public static final int hwbutton_default_emui_pressed_layer = 2131297698;
    public static final int hwbutton_default_emui_pressed_layer_dark = 2131297699;
    public static final int hwbutton_default_emui_pressed_layer_translucent = 2131297700;
    public static final int hwbutton_default_emui_translucent = 2131297701;
    public static final int hwbutton_default_small_emui = 2131297702;
    public static final int hwbutton_default_small_emui_dark = 2131297703;
    public static final int hwbutton_default_small_emui_disable_drawable = 2131297704;
    public static final int hwbutton_default_small_emui_disable_drawable_dark = 2131297705;
    public static final int hwbutton_default_small_emui_disable_drawable_translucent = 2131297706;
    public static final int hwbutton_default_small_emui_drawable = 2131297707;
    public static final int hwbutton_default_small_emui_drawable_dark = 2131297708;
    public static final int hwbutton_default_small_emui_drawable_translucent = 2131297709;
    public static final int hwbutton_default_small_emui_pressed_layer = 2131297710;
    public static final int hwbutton_default_small_emui_pressed_layer_dark = 2131297711;
    public static final int hwbutton_default_small_emui_pressed_layer_translucent = 2131297712;
    public static final int hwbutton_default_small_emui_translucent = 2131297713;
    public static final int hwbutton_emphasize_emui = 2131297714;
    public static final int hwbutton_emphasize_emui_dark = 2131297715;
    public static final int hwbutton_emphasize_emui_disable_drawable = 2131297716;
    public static final int hwbutton_emphasize_emui_disable_drawable_dark = 2131297717;
    public static final int hwbutton_emphasize_emui_disable_drawable_translucent = 2131297718;
    public static final int hwbutton_emphasize_emui_drawable = 2131297719;
    public static final int hwbutton_emphasize_emui_drawable_dark = 2131297720;
    public static final int hwbutton_emphasize_emui_drawable_translucent = 2131297721;
    public static final int hwbutton_emphasize_emui_pressed_layer = 2131297722;
    public static final int hwbutton_emphasize_emui_pressed_layer_dark = 2131297723;
    public static final int hwbutton_emphasize_emui_pressed_layer_translucent = 2131297724;
    public static final int hwbutton_emphasize_emui_translucent = 2131297725;
    /**
     * The fiji entries come only as base and _dark forms, with no _translucent and no
     * pressed_layer entries. They span six values, 2131297726 to 2131297731, against twelve for
     * each emui group around them.
     */
    public static final int hwbutton_emphasize_fiji = 2131297726;
    public static final int hwbutton_emphasize_fiji_dark = 2131297727;
    public static final int hwbutton_emphasize_fiji_disable_drawable = 2131297728;
    public static final int hwbutton_emphasize_fiji_disable_drawable_dark = 2131297729;
    public static final int hwbutton_emphasize_fiji_drawable = 2131297730;
    public static final int hwbutton_emphasize_fiji_drawable_dark = 2131297731;
    public static final int hwbutton_emphasize_small_emui = 2131297732;
    public static final int hwbutton_emphasize_small_emui_dark = 2131297733;
    public static final int hwbutton_emphasize_small_emui_disable_drawable = 2131297734;
    public static final int hwbutton_emphasize_small_emui_disable_drawable_dark = 2131297735;
    public static final int hwbutton_emphasize_small_emui_disable_drawable_translucent = 2131297736;
    public static final int hwbutton_emphasize_small_emui_drawable = 2131297737;
    public static final int hwbutton_emphasize_small_emui_drawable_dark = 2131297738;
    public static final int hwbutton_emphasize_small_emui_drawable_translucent = 2131297739;
    public static final int hwbutton_emphasize_small_emui_pressed_layer = 2131297740;
    public static final int hwbutton_emphasize_small_emui_pressed_layer_dark = 2131297741;
    public static final int hwbutton_emphasize_small_emui_pressed_layer_translucent = 2131297742;
    public static final int hwbutton_emphasize_small_emui_translucent = 2131297743;
    public static final int hwbutton_focused_outer_stroke = 2131297744;
    public static final int hwbutton_focused_outer_stroke_dark = 2131297745;
    public static final int hwbutton_focused_outer_stroke_dark_small = 2131297746;
    public static final int hwbutton_focused_outer_stroke_small = 2131297747;
    public static final int hwbutton_focused_outer_stroke_translucent = 2131297748;
    public static final int hwbutton_focused_outer_stroke_translucent_small = 2131297749;
    public static final int hwbutton_selector_borderless_emui = 2131297750;
    public static final int hwbutton_selector_borderless_emui_dark = 2131297751;
    public static final int hwbutton_selector_borderless_emui_small = 2131297752;
    public static final int hwbutton_selector_borderless_emui_small_dark = 2131297753;
    public static final int hwbutton_selector_borderless_emui_small_translucent = 2131297754;
    public static final int hwbutton_selector_borderless_emui_translucent = 2131297755;
    public static final int hwcheckbox_focused_bg_large = 2131297756;
    public static final int hwcheckbox_focused_bg_large_dark = 2131297757;
    public static final int hwcheckbox_focused_bg_large_translucent = 2131297758;
    public static final int hwcheckbox_focused_bg_normal = 2131297759;
    public static final int hwcheckbox_focused_bg_normal_dark = 2131297760;
    public static final int hwcheckbox_focused_bg_normal_translucent = 2131297761;
    public static final int hwcheckbox_focused_bg_small = 2131297762;
    public static final int hwcheckbox_focused_bg_small_dark = 2131297763;
    public static final int hwcheckbox_focused_bg_small_translucent = 2131297764;
    public static final int hwcheckbox_hovered_bg_large = 2131297765;
    public static final int hwcheckbox_hovered_bg_large_dark = 2131297766;
    public static final int hwcheckbox_hovered_bg_large_translucent = 2131297767;
    public static final int hwcheckbox_hovered_bg_normal = 2131297768;
    public static final int hwcheckbox_hovered_bg_normal_dark = 2131297769;
    public static final int hwcheckbox_hovered_bg_normal_translucent = 2131297770;
    public static final int hwcheckbox_hovered_bg_small = 2131297771;
    public static final int hwcheckbox_hovered_bg_small_dark = 2131297772;
    public static final int hwcheckbox_hovered_bg_small_translucent = 2131297773;
    /**
     * off2on names sit alongside the plain off names below as separate constants. Each is its own
     * entry, and nothing here links one to another.
     */
    public static final int hwcheckbox_off2on_large = 2131297774;
    public static final int hwcheckbox_off2on_large_dark = 2131297775;
    public static final int hwcheckbox_off2on_large_translucent = 2131297776;
    public static final int hwcheckbox_off2on_normal = 2131297777;
    public static final int hwcheckbox_off2on_normal_dark = 2131297778;
    public static final int hwcheckbox_off2on_normal_translucent = 2131297779;
    public static final int hwcheckbox_off2on_small = 2131297780;
    public static final int hwcheckbox_off2on_small_dark = 2131297781;
    public static final int hwcheckbox_off2on_small_translucent = 2131297782;
    /**
     * Here "dark" comes before the size word (hwcheckbox_off_dark_large), while most other
     * hwcheckbox fields put the variant last (hwcheckbox_off_focused_large_dark). Searching by a
     * trailing _dark suffix alone will miss these three fields.
     */
    public static final int hwcheckbox_off_dark_large = 2131297783;
    public static final int hwcheckbox_off_dark_normal = 2131297784;
    public static final int hwcheckbox_off_dark_small = 2131297785;
    public static final int hwcheckbox_off_disable_dark_large = 2131297786;
    public static final int hwcheckbox_off_disable_dark_normal = 2131297787;
    public static final int hwcheckbox_off_disable_dark_small = 2131297788;
    /**
     * Disabled names exist with a _translucent form and a separate dark form written as
     * off_disable_dark_*, again with "dark" placed before the size word.
     */
    public static final int hwcheckbox_off_disable_large = 2131297789;
    public static final int hwcheckbox_off_disable_large_translucent = 2131297790;
    public static final int hwcheckbox_off_disable_normal = 2131297791;
    public static final int hwcheckbox_off_disable_normal_translucent = 2131297792;
    public static final int hwcheckbox_off_disable_small = 2131297793;
    public static final int hwcheckbox_off_disable_small_translucent = 2131297794;
    public static final int hwcheckbox_off_disabled_focused_large = 2131297795;
    public static final int hwcheckbox_off_disabled_focused_large_dark = 2131297796;
    public static final int hwcheckbox_off_disabled_focused_large_translucent = 2131297797;
    public static final int hwcheckbox_off_disabled_focused_normal = 2131297798;
    public static final int hwcheckbox_off_disabled_focused_normal_dark = 2131297799;
    public static final int hwcheckbox_off_disabled_focused_normal_translucent = 2131297800;
    public static final int hwcheckbox_off_disabled_focused_small = 2131297801;
    public static final int hwcheckbox_off_disabled_focused_small_dark = 2131297802;
    public static final int hwcheckbox_off_disabled_focused_small_translucent = 2131297803;
    public static final int hwcheckbox_off_focused_large = 2131297804;
    public static final int hwcheckbox_off_focused_large_dark = 2131297805;
    public static final int hwcheckbox_off_focused_large_translucent = 2131297806;
    public static final int hwcheckbox_off_focused_normal = 2131297807;
    public static final int hwcheckbox_off_focused_normal_dark = 2131297808;
    public static final int hwcheckbox_off_focused_normal_translucent = 2131297809;
    public static final int hwcheckbox_off_focused_small = 2131297810;
    public static final int hwcheckbox_off_focused_small_dark = 2131297811;
    public static final int hwcheckbox_off_focused_small_translucent = 2131297812;
    public static final int hwcheckbox_off_hover_large = 2131297813;
    public static final int hwcheckbox_off_hover_large_dark = 2131297814;
    public static final int hwcheckbox_off_hover_large_translucent = 2131297815;
    public static final int hwcheckbox_off_hover_normal = 2131297816;
    public static final int hwcheckbox_off_hover_normal_dark = 2131297817;
    public static final int hwcheckbox_off_hover_normal_translucent = 2131297818;
    public static final int hwcheckbox_off_hover_small = 2131297819;
    public static final int hwcheckbox_off_hover_small_dark = 2131297820;
    public static final int hwcheckbox_off_hover_small_translucent = 2131297821;
    /**
     * hwcheckbox_off_large and hwcheckbox_off_normal have no _dark counterpart with that spelling.
     * The dark equivalents are declared above as hwcheckbox_off_dark_large and
     * hwcheckbox_off_dark_normal.
     */
    public static final int hwcheckbox_off_large = 2131297822;
    public static final int hwcheckbox_off_large_translucent = 2131297823;
    /**
     * This is the highest value in the class: 2131297824, which is 0x7F090620, entry 1568. It
     * still fits well inside a signed int, since all resource IDs here stay below 2147483647.
     */
    public static final int hwcheckbox_off_normal = 2131297824;
}
