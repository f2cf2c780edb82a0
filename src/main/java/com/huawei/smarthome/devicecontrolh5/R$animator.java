package com.huawei.smarthome.devicecontrolh5;

/**
 * These are animator resource IDs in the 0x7F02 type range. For example,
 * design_appbar_state_list_animator is 2130837504 = 0x7F020000, at entry 0. They belong to a
 * different type from the R$anim IDs, so do not substitute one for the other.
 */
public final class R$animator {
    /**
     * The state list animator and motion spec entries here are also animator resources, not anim
     * resources. They share the 0x7F02 prefix.
     */
    public static final int design_appbar_state_list_animator = 2130837504;
    public static final int design_fab_hide_motion_spec = 2130837505;
    public static final int design_fab_show_motion_spec = 2130837506;
    public static final int hwcheckbox_edge_anim_enter = 2130837507;
    public static final int hwcheckbox_edge_anim_exit = 2130837508;
    public static final int hwcheckbox_inner_anim_enter = 2130837509;
    public static final int hwcheckbox_inner_anim_exit = 2130837510;
    public static final int hwcheckbox_inner_bg_2_off = 2130837511;
    public static final int hwcheckbox_inner_bg_2_on = 2130837512;
    public static final int hwcheckbox_on_bg_path_enter = 2130837513;
    public static final int hwcheckbox_on_bg_path_exit = 2130837514;
    public static final int hwcheckbox_path_on_anim_exit = 2130837515;
    public static final int hwfab_close_anim_lite = 2130837516;
    public static final int hwfab_item_close_anim_lite = 2130837517;
    public static final int hwfab_item_label_close_anim_lite = 2130837518;
    public static final int hwfab_item_label_open_anim_lite = 2130837519;
    public static final int hwfab_item_open_anim_lite = 2130837520;
    public static final int hwfab_open_anim_lite = 2130837521;
    public static final int hwradiobutton_bg_enter = 2130837522;
    /**
     * The _dark and _translucent variants are separate IDs. Each one is its own entry and is
     * chosen explicitly by the caller, one apart in index (2130837522, 2130837523, 2130837524).
     */
    public static final int hwradiobutton_bg_enter_dark = 2130837523;
    public static final int hwradiobutton_bg_enter_translucent = 2130837524;
    public static final int hwradiobutton_bg_exit = 2130837525;
    public static final int hwradiobutton_bg_exit_dark = 2130837526;
    public static final int hwradiobutton_bg_exit_translucent = 2130837527;
    public static final int hwradiobutton_inner_bg_2_off = 2130837528;
    public static final int hwradiobutton_inner_bg_2_off_dark = 2130837529;
    public static final int hwradiobutton_inner_bg_2_off_translucent = 2130837530;
    public static final int hwradiobutton_inner_bg_2_on = 2130837531;
    public static final int hwradiobutton_inner_bg_2_on_dark = 2130837532;
    public static final int hwradiobutton_inner_bg_2_on_translucent = 2130837533;
    public static final int hwradiobutton_scale_enter = 2130837534;
    public static final int hwradiobutton_scale_exit = 2130837535;
    public static final int hwradiobutton_touch_scale = 2130837536;
    public static final int hwswitch_track_2_off = 2130837537;
    public static final int hwswitch_track_2_off_dark = 2130837538;
    public static final int hwswitch_track_2_off_translucent = 2130837539;
    public static final int hwswitch_track_2_on = 2130837540;
    public static final int hwswitch_track_2_on_dark = 2130837541;
    public static final int hwswitch_track_2_on_translucent = 2130837542;
    /**
     * The border set lists only _dark and _translucent variants, with no plain variant. Code that
     * builds a name for each of the three themes would find no border entry for the plain theme.
     */
    public static final int hwswitch_track_border_2_off_dark = 2130837543;
    public static final int hwswitch_track_border_2_off_translucent = 2130837544;
    public static final int hwswitch_track_border_2_on_dark = 2130837545;
    public static final int hwswitch_track_border_2_on_translucent = 2130837546;
    public static final int mtrl_btn_state_list_anim = 2130837547;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837548;
    public static final int mtrl_card_state_list_anim = 2130837549;
    public static final int mtrl_chip_state_list_anim = 2130837550;
    public static final int mtrl_extended_fab_change_size_motion_spec = 2130837551;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837552;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837553;
    public static final int mtrl_extended_fab_state_list_animator = 2130837554;
    public static final int mtrl_fab_hide_motion_spec = 2130837555;
    public static final int mtrl_fab_show_motion_spec = 2130837556;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837557;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837558;
}
