package com.huawei.smarthome.operation;

/**
 * Resource IDs for property animators. They are of type 0x02, so every value starts with 0x7F02:
 * 2130837504 is 0x7F020000.
 */
public final class R$animator {
    /**
     * The numbers in this class run with no gaps from entry 0 to entry 0x36. A new value must come
     * from the resource table, not from the next integer in sequence.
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
    /**
     * The _dark and _translucent variants have their own IDs. A caller picks a variant by choosing
     * the field; one ID is never derived from another.
     */
    public static final int hwradiobutton_bg_enter = 2130837522;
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
